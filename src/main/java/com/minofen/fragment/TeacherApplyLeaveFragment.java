/*
 * Runs a teacher's leave request form: a leave type picked from a dialog list, a start and an end
 * date picked through date pickers, and a subject. onCreateView must run first, because it binds
 * the views and sets df, formattedDate and currentdate, which the pickers and the Apply check rely
 * on. onClick routes every tap: date views hide the keyboard and open a picker, the leave-type
 * label opens the dialog, and Apply validates the form. A valid form becomes a
 * TeacherListLeaveApplyObject placed first in TeacherLeaveRequestFragment.reqLeaveItems, an
 * observer value is set, the form resets and the first tab is selected.
 */
package com.minofen.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.SchoolListTypeOfLeaveAdapter;
import com.minofen.common.ObserverID;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfLeaveTypeObject;
import com.minofen.objects.TeacherListLeaveApplyObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for every tappable view, so onClick tells them apart by comparing
 * view references.
 */
public class TeacherApplyLeaveFragment extends Fragment implements View.OnClickListener{

    TextView btnApply;
    EditText edtreqSubject;
    EditText edtreqSdate,edtreqEdate;
    LinearLayout relReqLone,linReqLone,relReqLtwo;
    ImageButton imgSdate,imgEdate;
    TextView txtdateTo,txtLeavetypeselection;
    CoordinatorLayout coordinatorLayout;

    ScrollView scroReqLeav;
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Intent intent;
    int applyleavid;
    /**
     * Formatter and parser for the dd-MM-yyyy text in both date fields; it is set in onCreateView
     * and reused by the Apply check, so it is null until the view has been created.
     */
    SimpleDateFormat df;
    /**
     * Today's date as dd-MM-yyyy, captured once in onCreateView; the date fields are reset to it
     * after each apply, so it stays the day the view was created even if the fragment stays open
     * longer.
     */
    String formattedDate;
    Drawable icForwrd;
    String reqLeaveType,reqLeaveSubject,reqLeaveStarDate,reqLeaveEndDate,leaveStustus;
    /**
     * leavecreateDate holds the same dd-MM-yyyy day text as formattedDate and is stored as the
     * creation day of each applied item.
     */
    String leavecreateDate,StudentID,StudentClassId,loginSchoolid;
    /**
     * Backing list for the leave-type dialog's adapter; it is cleared and refilled each time the
     * dialog opens, so entries do not pile up across openings.
     */
    List<SchoolListOfLeaveTypeObject> leavetypeList = new ArrayList<>();
    /**
     * Today's year, zero-based month and day, refreshed before each picker opens and passed to it
     * as the initial selection.
     */
    private int lYear,lDay,lMonth;
    /**
     * Start of today from getDate(); both pickers use it as their minimum selectable date.
     */
    Date currentdate;
    SchoolListTypeOfLeaveAdapter schoolLeavetypeListAdapter;
    /**
     * Id and name of the last leave type tapped in the dialog; the name is also written into
     * txtLeavetypeselection, which is the value applyLeave actually reads.
     */
    int LeavetypeId;
    String Leavetypename;
    public SchoolListOfLeaveTypeObject schoolListOfLeaveTypeObject;

    public TeacherApplyLeaveFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.teacher_apply_for_leave, container, false);
        coordinatorLayout=(CoordinatorLayout)v.findViewById(R.id.coordinatorLayout);

        imgSdate=(ImageButton)v.findViewById(R.id.img_leave_stardate);
        imgSdate.setOnClickListener(this);
        imgEdate=(ImageButton)v.findViewById(R.id.img_leave_enddate);
        imgEdate.setOnClickListener(this);

        scroReqLeav=(ScrollView)v.findViewById(R.id.scro_req_leav);

        txtLeavetypeselection=(TextView)v.findViewById(R.id.txt_leavetype_selection);
        // The label starts as the hint text, and the Apply check compares the label with this same
        // string to detect that no leave type has been picked.
        txtLeavetypeselection.setText(getActivity().getResources().getString(R.string.leave_spinner_hint));
        txtLeavetypeselection.setTextColor(getActivity().getResources().getColor(R.color.app_font_color));
        txtLeavetypeselection.setOnClickListener(this);
        txtLeavetypeselection.setTypeface(AppController.tazRegular);

        linReqLone=(LinearLayout)v.findViewById(R.id.lin_reql_one);
        // Both rows open a picker on tap, as the date fields and icons do: relReqLone opens the
        // start date picker and relReqLtwo opens the end date picker.
        relReqLone=(LinearLayout)v.findViewById(R.id.rel_reql_one);
        relReqLone.setOnClickListener(this);

        relReqLtwo=(LinearLayout)v.findViewById(R.id.rel_req_leave);
        relReqLtwo.setOnClickListener(this);
        txtdateTo=(TextView)v.findViewById(R.id.txtdateto);
        txtdateTo.setTypeface(AppController.tazRegular);

        edtreqSubject=(EditText)v.findViewById(R.id.edt_leave_subject);
        txtLeavetypeselection.setTextColor(getActivity().getResources().getColor(R.color.app_font_color));

        edtreqSubject.setTypeface(AppController.tazRegular);

        edtreqSdate=(EditText)v.findViewById(R.id.edt_leave_stardate);
        edtreqSdate.setTypeface(AppController.tazRegular);
        edtreqSdate.setOnClickListener(this);

        edtreqEdate=(EditText)v.findViewById(R.id.edt_leave_enddate);
        edtreqEdate.setTypeface(AppController.tazRegular);
        edtreqEdate.setOnClickListener(this);

        btnApply=(TextView) v.findViewById(R.id.btn_leave_apply);
        btnApply.setTypeface(AppController.tazRegular);
        btnApply.setOnClickListener(this);

        // Both date fields start on today, so a form left untouched applies with the start and end
        // both on the current day.
        Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        edtreqSdate.setText(formattedDate);
        edtreqEdate.setText(formattedDate);
        currentdate= getDate();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        leavecreateDate=dateFormat.format(c.getTime());

        // Any change to the end date, including one written by the picker, clears its error and
        // turns its text back from the red that Apply sets when it falls before the start date.
        edtreqEdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }
            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                edtreqEdate.setError(null);
                edtreqEdate.setTextColor(getActivity().getResources().getColor(R.color.app_font_color));
            }
        });
        // Changing the start date clears only its own error; the end date's red colour resets only
        // when the end date text itself changes.
        edtreqSdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }
            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                edtreqSdate.setError(null);
            }
        });
        edtreqSubject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }
            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                edtreqSubject.setError(null);
            }
        });
        return v;
    }

    /**
     * Formats the current moment as dd-MM-yyyy and parses it back, which drops the time of day and
     * leaves midnight at the start of today in the default time zone. If parsing fails, the
     * exception is printed and the current moment, time included, is returned instead.
     */
    public static Date getDate() {
        Date myDate=new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String dateStr = sdf.format(new Date());
            myDate = sdf.parse(dateStr);
        }
        catch (ParseException pe) {
            pe.printStackTrace();
        }
        return myDate;
    }
    /**
     * Opens a date picker preset to today for the start date, with days before currentdate
     * blocked. The chosen day is written into edtreqSdate as zero-padded dd-MM-yyyy, so df can
     * parse it on Apply.
     */
    private void selectstartDate() {

        // To show current date in the datepicker
        Calendar mcurrentDate = Calendar.getInstance();
        lYear = mcurrentDate.get(Calendar.YEAR);
        lMonth = mcurrentDate.get(Calendar.MONTH);
        lDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // The picker's month is zero-based, so 1 is added first. The four checks then
                // overwrite each other and the last one that matches wins: day 5 with month index
                // 2 becomes month 3, matches the first three checks and ends as 05-03- followed by
                // the year, while day 15 with month index 11 matches only the last check.
                selectedmonth = selectedmonth + 1;

                if (selectedmonth < 10){
                    edtreqSdate.setText(selectedday + "-" + "0" + selectedmonth + "-" + (selectedyear));
                }
                if (selectedday < 10){
                    edtreqSdate.setText("0"  + selectedday  +"-" + selectedmonth +"-" +(selectedyear));
                }
                if (selectedmonth < 10 && selectedday < 10 ) {
                    edtreqSdate.setText("0" + selectedday + "-" + "0" + selectedmonth + "-" + (selectedyear));
                }
                if (selectedmonth > 9 && selectedday > 9 ) {
                    edtreqSdate.setText( selectedday + "-" +  selectedmonth + "-" + (selectedyear));
                }
            }
        }, lYear, lMonth, lDay);
        // currentdate is the start of today, so today stays selectable while earlier days are
        // blocked; this depends on onCreateView having set currentdate before any picker opens.
        mDatePicker.getDatePicker().setMinDate(currentdate.getTime());
        mDatePicker.show();

    }

    /**
     * Same flow as selectstartDate but writing into edtreqEdate; the picker's minimum is today
     * rather than the chosen start date, so an end date before the start is caught only by the
     * Apply check.
     */
    private void selectendDate() {

        // To show current date in the datepicker
        Calendar mcurrentDate = Calendar.getInstance();
        lYear = mcurrentDate.get(Calendar.YEAR);
        lMonth = mcurrentDate.get(Calendar.MONTH);
        lDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // Uses the same one-based month and padding as the start picker, so the end date
                // text always ends up as dd-MM-yyyy too.
                selectedmonth = selectedmonth + 1;

                if (selectedmonth < 10){
                    edtreqEdate.setText(selectedday + "-" + "0" + selectedmonth + "-" + (selectedyear));
                }
                if (selectedday < 10){
                    edtreqEdate.setText("0"  + selectedday  +"-" + selectedmonth +"-" +(selectedyear));
                }
                if (selectedmonth < 10 && selectedday < 10 ) {
                    edtreqEdate.setText("0" + selectedday + "-" + "0" + selectedmonth + "-" + (selectedyear));
                }
                if (selectedmonth > 9 && selectedday > 9 ) {
                    edtreqEdate.setText( selectedday + "-" +  selectedmonth + "-" + (selectedyear));
                }
            }
        }, lYear, lMonth, lDay);
        mDatePicker.getDatePicker().setMinDate(currentdate.getTime());
        mDatePicker.show();
    }

    /**
     * Only passes the result on to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Called only from the Apply branch of onClick, after validation passes. It reads the form's
     * current text, builds a TeacherListLeaveApplyObject whose status is the pending-tab string
     * and whose creation day is leavecreateDate, inserts it into the shared static list, then sets
     * the TeacherLeaverefeshadpter value on the app observer.
     */
    private void applyLeave(){

        leaveStustus=getActivity().getResources().getString(R.string.str_peanding_leave_tab);

        // Only the subject is trimmed; the date fields are taken exactly as the pickers wrote
        // them.
        reqLeaveSubject=edtreqSubject.getText().toString().trim();
        reqLeaveStarDate=edtreqSdate.getText().toString();
        reqLeaveEndDate=edtreqEdate.getText().toString();
        String.valueOf(LeavetypeId);
        // The leave type comes from the label text set by the dialog; the hint comparison in
        // onClick stops the hint text itself from reaching this point.
        reqLeaveType=txtLeavetypeselection.getText().toString();

        Utils.dismissProgress();
        TeacherListLeaveApplyObject item = new TeacherListLeaveApplyObject(
                1,
                "2",
                reqLeaveType,
                reqLeaveStarDate,
                reqLeaveEndDate,
                leaveStustus,
                reqLeaveSubject,
                leavecreateDate
        );
        // Index 0 puts the newest request at the top of the shared list.
        TeacherLeaveRequestFragment.reqLeaveItems.add(0,item);
        AppController.getInstance().getObserver().setValue(ObserverID.TeacherLeaverefeshadpter);
    }

    /**
     * Builds and shows a title-less dialog listing the leave types; tapping a row records the
     * choice and closes the dialog, and the close text closes it without a choice.
     */
    private void showDialogLeavetype() {
        final Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before any content is set, so this has to come before
        // setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.alterdialog_leavetypelist, null);
        leavetypeList.clear();

        leavetypeList.add(new SchoolListOfLeaveTypeObject(
                1,
                "Sick Leave",
                true
        ));
        leavetypeList.add(new SchoolListOfLeaveTypeObject(
                1,
                "Medical Leave",
                true
        ));

        final ListView listLeavetype = (ListView) dialog_layout.findViewById(R.id.lst_leavetypelist_data);
        schoolLeavetypeListAdapter = new SchoolListTypeOfLeaveAdapter(getActivity(), leavetypeList);
        listLeavetype.setAdapter(schoolLeavetypeListAdapter);

        // Reads the tapped object from the list view, turns that row's name green, closes the
        // dialog and shows the name in black on the label; since the label no longer matches the
        // hint, the leave-type check on Apply passes.
        listLeavetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View itemlay, int position, long id) {
                schoolListOfLeaveTypeObject = (SchoolListOfLeaveTypeObject) (listLeavetype

                        .getItemAtPosition(position));
                TextView txt_leavetype_name = (TextView) itemlay.findViewById(R.id.txt_leavetype_name);
                LeavetypeId = (schoolListOfLeaveTypeObject.getLeavetypeId());
                Leavetypename = (schoolListOfLeaveTypeObject.getLeaveType());
                txt_leavetype_name.setTextColor(getActivity().getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtLeavetypeselection.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtLeavetypeselection.setText(Leavetypename);
                txtLeavetypeselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });

        TextView txtClosedialog = (TextView) dialog_layout.findViewById(R.id.txt_dialog_close);
        txtClosedialog.setTypeface(AppController.tazRegular);
        txtClosedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialog_layout);
        dialog.show();
    }


    /**
     * Each branch is a separate if that compares the clicked view by reference. The six date
     * triggers hide the soft keyboard before opening a picker, so it does not stay over the
     * dialog.
     */
    @Override
    public void onClick(View view) {
          if (view == relReqLone){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectstartDate();
        }
        if (view == relReqLtwo){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectendDate();
        }
        if (view == edtreqSdate){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectstartDate();
        }
        if (view == edtreqEdate){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectendDate();
        }
        if (view == imgSdate){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectstartDate();
        }
        if (view == imgEdate){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            selectendDate();
        }
        // Apply runs every check before acting, so all bad fields turn red together; cancel
        // gathers the failures.
        if (view == btnApply){
            Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_in);
            btnApply.startAnimation(anim);

            boolean cancel = false;
            // An unchanged label still holds the hint text, which means no leave type has been
            // picked.
            if (txtLeavetypeselection.getText().toString().equals(getActivity().getResources().getString(R.string.leave_spinner_hint))){
                txtLeavetypeselection.setTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            // The red is applied to the hint, which shows only while the field is empty.
            if ( edtreqSdate.getText().toString().length() == 0){
                edtreqSdate.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            if ( edtreqEdate.getText().toString().length() == 0){
                edtreqEdate.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                cancel = true;
            }
            // An end date before the start date is shown in red.
            try {
                // If either date text is empty, parse throws and this comparison is skipped, but
                // the emptiness checks above have already set cancel in that case. Equal dates
                // pass because before is strict.
                if (df.parse(edtreqEdate.getText().toString()).before(df.parse(edtreqSdate.getText().toString()))){
                    edtreqEdate.setTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                    cancel = true;
                }
            }
            catch (ParseException pe) {
                pe.printStackTrace();
            }
            // An empty or blank subject ends the click here without applying; a blank one is
            // cleared so the red hint shows. The fields above have already been recoloured by then.
            if (edtreqSubject.getText().toString().length() == 0 || edtreqSubject.getText().toString().trim().length() == 0){
                edtreqSubject.setText("");
                edtreqSubject.setHintTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
                return;
            }
            // After a successful apply, the form returns to its starting state: the hint label, an
            // empty subject, and both dates on formattedDate. Setting the dates also fires the
            // watchers, which clear the end date's red.
            if (!cancel){
                applyLeave();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                txtLeavetypeselection.setText(getActivity().getResources().getString(R.string.leave_spinner_hint));
                txtLeavetypeselection.setTextColor(getActivity().getResources().getColor(R.color.app_font_color));
                edtreqSubject.setTextColor(getActivity().getResources().getColor(R.color.app_font_color));
                edtreqSubject.setText("");
                edtreqSdate.setText(formattedDate);
                edtreqEdate.setText(formattedDate);
                // Looks up the host activity's tab bar by id, so this fragment needs an activity
                // whose layout has R.id.tabs with at least one tab.
                TabLayout tab = (TabLayout)getActivity().findViewById(R.id.tabs);
                tab.getTabAt(0).select();  //this helps to move another tab after leave apply
           }
        }
        // Tapping the leave-type label opens the list dialog.
        if (view == txtLeavetypeselection){
            showDialogLeavetype();
        }
    }

}
