/*
 * Lets a teacher pick a section, a student and a remark from either a merits list or a
 * needs-improvement list, add a free-text comment, and post the remark to the server. On success
 * the saved remark goes back to the caller as an "object" extra. Each picker works the same way:
 * it fetches its list with Volley and upserts the rows into a local table through MyDbSource. It
 * then reloads the whole table into an in-memory list that backs the picker dialog's adapter, and
 * falls back to the cached table when the request fails. The launching intent decides whether the
 * form starts blank or prefilled. Choices are kept in fields that the save path reads, so a
 * section must be chosen before the roll number list opens, and a section, a roll number and a
 * type before a remark list opens.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListRollnoAdapter;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.TeacherListMeritsForReamrksAdapter;
import com.minofen.adapter.TeacherListNeedsForReamrksAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfClassObject;
import com.minofen.objects.SchoolListOfRollnoObject;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.TeacherListMeritsOfReamrksObject;
import com.minofen.objects.TeacherListNeedsOfReamrksObject;
import com.minofen.objects.TeacherListRemarksObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for the four selector text views, the suggestion text and the
 * save button; onClick routes them by view id, while every dialog installs its own anonymous
 * listeners.
 */
public class TeacherAddRemarksActivity extends AppCompatActivity implements View.OnClickListener{
    Activity act;
    /**
     * Holds the section, roll number, merits and needs tables; the pickers always display what was
     * reloaded from here, so a failed fetch still shows whatever an earlier fetch stored.
     */
    MyDbSource myDbSource;
    /**
     * Shared by Savesectionlist, Saverollnolist, SaveMeriits and SaveNeeds; each assigns a fresh
     * query result here and closes it before returning.
     */
    Cursor cursor;
    Intent intent;
    /**
     * One ContentValues is reused by every upsert loop; each insert or update clears it right
     * after the write, so keys from one row or table do not carry into the next write.
     */
    ContentValues contentValues;
    TextView txtRollselection,txtStanderdselection,txtRemarkstypeselection,txtClassselection,txtEntersuggetion,txtSaveremarks,
            txtSuggestionline,txtactionTitale;
    EditText edtAddremaksCommnets;
    /**
     * Last items tapped in the roll number, section, merits and needs dialogs; the ids and names
     * the rest of the code reads are copied out of them into the plain fields below.
     */
    public SchoolListOfRollnoObject schoolListOfRollnoObject;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    public TeacherListMeritsOfReamrksObject teacherListMeritsOfReamrksObject;
    public TeacherListNeedsOfReamrksObject teacherListNeedsOfReamrksObject;
    /**
     * Backs the roll number dialog's adapter; Saverollnolist clears and refills this same list
     * object, so the adapter built on it sees the new rows after notifyDataSetChanged.
     */
    List<SchoolListOfRollnoObject> rollnolist = new ArrayList<>();
    List<SchoolListOfClassObject> classlist = new ArrayList<>();
    /**
     * Backs the section dialog's adapter and is refilled in place by Savesectionlist.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
   SchoolListRollnoAdapter schoolRollnoListAdapter;
    SchoolListSectionAdapter schoolSectionListAdapter;
     TeacherListMeritsForReamrksAdapter adminmeritsAdapter;
     TeacherListNeedsForReamrksAdapter adminneedimprovAdapter;
    /**
     * Back the merits and needs dialogs and are refilled in place by SaveMeriits and SaveNeeds,
     * ordered by id.
     */
    private List<TeacherListMeritsOfReamrksObject> arrmeritsList = new ArrayList<TeacherListMeritsOfReamrksObject>();
    private List<TeacherListNeedsOfReamrksObject> arrneedList = new ArrayList<TeacherListNeedsOfReamrksObject>();
    private static final int ENTER_DATA_REQUEST_CODE = 1;


    /**
     * strRollno is what the roll selector shows and strStuentId is the id sent to the server; in
     * the prefilled form both come from the "studentID" extra. reamekstype holds the type text
     * that is sent with the remark; it comes from a string resource, not from the on-screen label.
     */
    String strRollno, strStuentId,strStudentName,strClassName,strSectionName,reamekstype,
            teacher_id,reameksTital,loginSchoolid;
    /**
     * reameksId is the chosen merit or need id. A value of 0 means nothing is chosen, and the save
     * button refuses to submit while it is 0. ClassId comes only from the extras.
     */
    int reameksId,ClassId;
    /**
     * SectionId is kept as a string because it is sent in that form and compared with "0".
     * remarkstypeId records which list the current reameksId came from: "merits", "impovment", or
     * whatever the prefill extra supplied.
     */
    String SectionId,remarkstypeId;
    /**
     * Today's date as dd-MM-yyyy, fixed in onCreate; it becomes the date on the remark object
     * returned to the caller.
     */
    String formattedDate;
    Animation animFadein;
    SimpleDateFormat df;
    Date currentdate;
     CoordinatorLayout coordinatorLayout;
     Drawable icForwrd;
    Toolbar mToolbar;
    /**
     * True when the caller passes an existing remark to prefill the form, false for a blank form.
     */
    Boolean reamrksSlection;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_add_remarks);
        act=this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        // The toolbar may be absent from the layout; when it is present it shows only the up
        // arrow, which onOptionsItemSelected handles.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // Forward arrow drawn at the right edge of the section and roll selectors once a value has
        // been picked there.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtClassselection = (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        txtStanderdselection= (TextView) findViewById(R.id.txt_section_selection);
        txtStanderdselection.setOnClickListener(this);
        txtStanderdselection.setTypeface(AppController.tazRegular);
        txtRollselection = (TextView) findViewById(R.id.txt_roll_selection);
        txtRollselection.setOnClickListener(this);
        txtRollselection.setTypeface(AppController.tazRegular);
        txtRemarkstypeselection = (TextView) findViewById(R.id.txt_remarkstype_selection);
        txtRemarkstypeselection.setOnClickListener(this);
        txtRemarkstypeselection.setTypeface(AppController.tazRegular);
        txtEntersuggetion = (TextView) findViewById(R.id.edt_enter_suggetion);
        txtEntersuggetion.setTypeface(AppController.tazRegular);
        txtEntersuggetion.setOnClickListener(this);
        txtSuggestionline = (TextView) findViewById(R.id.txt_suggestion_line);
        edtAddremaksCommnets = (EditText) findViewById(R.id.txt_reamrks_commnets);
        edtAddremaksCommnets.setTypeface(AppController.tazRegular);
        txtSaveremarks = (TextView) findViewById(R.id.btn_remarks_save);
        txtSaveremarks.setOnClickListener(this);
        txtSaveremarks.setTypeface(AppController.tazRegular);
        // Computed once here, so a remark saved after midnight still carries the day the screen
        // was opened.
        Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        // getDate gives today at midnight.
        currentdate=getDate();
        intent = getIntent();
        // getExtras() is dereferenced directly, so the intent must carry extras; a missing
        // "remarksSlect" key reads as false and gives the blank form.
        reamrksSlection = intent.getExtras().getBoolean("remarksSlect");
        // Blank form: only the teacher, class and school are known. SectionId, strStuentId and
        // remarkstypeId stay null and reameksId stays 0 until the user picks them.
        if (reamrksSlection == false){
            teacher_id = intent.getExtras().getString("teacher_id");
            strClassName = intent.getExtras().getString("CalssName");
            ClassId = intent.getExtras().getInt("Calssid");
            loginSchoolid = intent.getExtras().getString("loginSchoolid");
        }else{
            loginSchoolid = intent.getExtras().getString("loginSchoolid");
            teacher_id = intent.getExtras().getString("teacher_id");
            reameksTital = intent.getExtras().getString("remaksTitale");
            reameksId = intent.getExtras().getInt("remaksId");
            ClassId = intent.getExtras().getInt("classID");
            SectionId = intent.getExtras().getString("sectionID");
           // The same extra serves as both the displayed roll number and the student id that is
           // sent.
           strRollno= intent.getExtras().getString("studentID");
            strStuentId = strRollno;
            strClassName = intent.getExtras().getString("CalssName");
            strSectionName = intent.getExtras().getString("SectionName");
            reamekstype = intent.getExtras().getString("reamrksType");
            remarkstypeId= intent.getExtras().getString("remarkstypeId");
            // Putting real values into the selectors makes the hint checks in onClick and
            // SelectRemarksListScreen pass, so the user can save without reopening the section and
            // roll pickers.
            txtStanderdselection.setText(strSectionName);
            txtRollselection.setText(strRollno);
            txtRemarkstypeselection.setText(reamekstype);
        }

     
       Utils.Log("Clsid............."+String.valueOf(ClassId));
    }
/**
 * Returns the current day with its time removed. Today is formatted as dd-MMM-yyyy and parsed back
 * with the same US-locale formatter, so a call at 14:30 yields 00:00 of the same day in the
 * default time zone. If parsing fails, the untouched new Date() is returned, time of day included.
 */
public static Date getDate(){
	 Date strDate = new Date();
	 try{
		 SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
		 String _strDate = sdfDate.format(new Date());
		   strDate = sdfDate.parse(_strDate);
		 
		
	 }catch (ParseException e) {
         e.printStackTrace();
     }
	 return strDate;
    }

    @Override
    public void onClick(View v) {
        // Handles clicks from every view that registered this activity as its listener.
        switch (v.getId()){
            case R.id.liner_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            // The section request needs only the class id and teacher id, so it can run before any
            // other choice is made.
            case R.id.txt_section_selection:
                getSectionList();
                break;

            case R.id.txt_roll_selection:
                // A selector that still shows its hint text counts as unchosen. The roll number
                // request needs SectionId, so without a section the section selector is turned the
                // warning colour and nothing is fetched.
                if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                    txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                } else{
                    GetRollnoList();
                }
                break;

            case R.id.txt_remarkstype_selection:
                // Clears any warning colour a failed save or list check left on the type selector.
                txtRemarkstypeselection.setTextColor(getResources().getColor(R.color.black));
                final Dialog dialog = new Dialog(act);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialog_remarkstypeslist);
              TextView  txtMerits = (TextView) dialog.findViewById(R.id.txt_meriits);
                txtMerits.setTypeface(AppController.tazRegular);
                TextView txtNeeds = (TextView) dialog.findViewById(R.id.txt_needs);
                txtNeeds.setTypeface(AppController.tazRegular);
                LinearLayout liner_merits= (LinearLayout) dialog.findViewById(R.id.liner_merits);
                // These registrations are replaced a few lines below; a view keeps only its last
                // click listener, so the anonymous listeners are the ones that run.
                liner_merits.setOnClickListener(this);
                LinearLayout liner_improvemnt= (LinearLayout) dialog.findViewById(R.id.liner_improvemnt);
                liner_improvemnt.setOnClickListener(this);
                liner_merits.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label comes from str_merits while reamekstype gets
                        // str_reamrk_type_merits. SelectRemarksListScreen compares against the
                        // latter, so the two resources may differ in wording.
                        txtRemarkstypeselection.setText(getResources().getString(R.string.str_merits));
                        txtRemarkstypeselection.setTextColor(getResources().getColor(R.color.black));
                        reamekstype= getResources().getString(R.string.str_reamrk_type_merits);
                        dialog.dismiss();
                        // Opens the matching remark list after the dialog closes; that call first
                        // checks that a section and a roll number are chosen.
                        SelectRemarksListScreen();

                    }
                });
                liner_improvemnt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtRemarkstypeselection.setText(getResources().getString(R.string.str_improvmnet));
                        reamekstype= getResources().getString(R.string.str_reamrks_type_improvmnet);
                        txtRemarkstypeselection.setTextColor(getResources().getColor(R.color.black));
                        dialog.dismiss();
                        SelectRemarksListScreen();
                    }
                });
                // OK closes the type picker and keeps the current type.
                TextView dialogOkButton = (TextView)dialog.findViewById(R.id.dialogButtonOK);
                dialogOkButton.setTypeface(AppController.tazRegular);
                dialogOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;


            case R.id.btn_remarks_save:
                // i turns 1 on any missing choice, so both the section and roll selectors are
                // flagged in a single press before submitting is refused. A zero reameksId blocks
                // the save without any highlight.
                int i=0;
                if (reameksId == 0) {
                    i=1;
                }
                if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                    txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    i=1;
                }

                if (txtRollselection.getText().toString().equals(getString(R.string.rollno_spinner_hint))) {
                    txtRollselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    i=1;
                }
                // A missing type returns at once, after the section and roll checks above have
                // already coloured their selectors.
                if (txtRemarkstypeselection.getText().toString().equals(getString(R.string.reamekstype_spinner_hint))) {
                    txtRemarkstypeselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    return;
                }

                // remarkstypeId chooses the payload: "impovment" posts with the needs id key,
                // anything else with the merits id key. Before reameksId can be non-zero,
                // remarkstypeId has been set either by the prefill extra or by
                // SelectRemarksListScreen.
                if (i==0) {
                        if (remarkstypeId.equals("impovment")) {
                            AddNeedsList();
                        } else
                            AddMeritsList();
                    }



        }
    }
    /**
     * Checks that a section, a roll number and a type are chosen, then fetches the list that
     * matches reamekstype and records in remarkstypeId which list the next picked id comes from.
     * Switching list type discards the previously chosen id and its shown text, so a needs id is
     * not sent under the merits key, or the reverse.
     */
    public void SelectRemarksListScreen(){
        int i=0;
        if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
            txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            i=1;

        }

        if (txtRollselection.getText().toString().equals(getString(R.string.rollno_spinner_hint))) {
            txtRollselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            i=1;

        }
        if (txtRemarkstypeselection.getText().toString().equals(getString(R.string.reamekstype_spinner_hint))) {
            txtRemarkstypeselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));

            return;
        }


        // Compared with the resource text stored in onClick, not with the shown label. Both
        // branches also need i == 0, so with a missing section or roll number nothing is fetched
        // and remarkstypeId is left as it was.
        if (reamekstype.equals(getResources().getString(R.string.str_reamrk_type_merits)) && i==0) {

            Getmeritslist();
            // The reset runs right after the request is queued. The list dialog opens only in the
            // response callback, after this method has returned, so the user's next pick sets
            // reameksId after this reset. Example: previous type "impovment" with id 7 gives
            // reameksId 0 and an empty suggestion; previous type "merits" keeps id 7.
            if ("impovment".equals(remarkstypeId)) {
                reameksId = 0;
                txtEntersuggetion.setText("");
            }
            remarkstypeId= "merits";
        }
        else if (reamekstype.equals(getResources().getString(R.string.str_reamrks_type_improvmnet)) && i==0) {

            Getneedsimprovlist();
            // Negated test: any earlier type other than "impovment", including null on a blank
            // form, clears the id. On a blank form reameksId is already 0, so only the suggestion
            // text changes.
            if (!"impovment".equals(remarkstypeId)) {
                reameksId = 0;
                txtEntersuggetion.setText("");
            }
            remarkstypeId= "impovment";
        }



    }
    /**
     * Builds a new section picker bound to sectionlist. Callers show it before the list is
     * refreshed and later call notifyDataSetChanged on schoolSectionListAdapter, which points to
     * the adapter of the newest dialog.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        final View alertLayout = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView)alertLayout.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(act,sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView txtSeclectionName =(TextView)view.findViewById(R.id.txt_section_name);
                // Stored as a string because SectionId is sent and compared in string form.
                SectionId= String.valueOf(schoolListOfSectionObject.getSectionId());
                strSectionName= schoolListOfSectionObject.getSectionName();
                // Colours the tapped row green just before the dialog closes.
                txtSeclectionName.setTextColor(getResources().getColor(R.color.app_green));

                dialog.dismiss();
                // Restores black in case an earlier check coloured the selector as a warning.
                txtStanderdselection.setTextColor(getResources().getColor(R.color.black));
                txtStanderdselection.setText(strSectionName);
                txtStanderdselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });
        TextView txtClose = (TextView) alertLayout.findViewById(R.id.txt_dialog_close);

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(alertLayout);
        dialog.show();

    }

    /**
     * Same pattern as the section picker, bound to arrmeritsList. A pick stores the merit's id and
     * text, then reveals the suggestion line and a text view that shows the chosen text; the
     * comment box is a separate field.
     */
    private void showDialogMeritslist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        final View alertLayout = inflater.inflate(R.layout.alterdialog_meritslist, null);
        final ListView lstmerits = (ListView) alertLayout.findViewById(R.id.lst_merits_data);
        adminmeritsAdapter = new TeacherListMeritsForReamrksAdapter(act, arrmeritsList);
        lstmerits.setAdapter(adminmeritsAdapter);
        lstmerits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                teacherListMeritsOfReamrksObject = (TeacherListMeritsOfReamrksObject) lstmerits.getItemAtPosition(position);
                TextView txtPhoneno = (TextView) view.findViewById(R.id.txt_merits_content);
                adminmeritsAdapter.selectItem(position);
                // This non-zero id unblocks the save button. remarkstypeId was already set to
                // "merits" by SelectRemarksListScreen before this list was fetched.
                reameksId = teacherListMeritsOfReamrksObject.getNum();
                reameksTital = teacherListMeritsOfReamrksObject.getMeritsContent();
                txtPhoneno.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSuggestionline.setVisibility(View.VISIBLE);
                txtEntersuggetion.setVisibility(View.VISIBLE);
                txtEntersuggetion.setTextColor(getResources().getColor(R.color.black));

                // Shows the chosen merit's text; it is also what the returned remark object
                // carries as its content.
                txtEntersuggetion.setText(reameksTital);
            }
        });
        TextView txtClose = (TextView) alertLayout.findViewById(R.id.txt_dialog_close);
        txtClose.setTypeface(AppController.tazRegular);

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(alertLayout);
        dialog.show();

    }

    /**
     * Mirror of the merits picker over arrneedList. A pick stores the need's id and text in the
     * same reameksId and reameksTital fields.
     */
    private void showDialogNeedslist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        final View alertLayout = inflater.inflate(R.layout.alterdialog_needsimprovelist, null);
        final ListView lstNeedimprove = (ListView) alertLayout.findViewById(R.id.lst_remarks_need_data);
        adminneedimprovAdapter = new TeacherListNeedsForReamrksAdapter(act, arrneedList);
        lstNeedimprove.setAdapter(adminneedimprovAdapter);
        lstNeedimprove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                teacherListNeedsOfReamrksObject = (TeacherListNeedsOfReamrksObject) lstNeedimprove.getItemAtPosition(position);
                TextView txtPhoneno = (TextView) view.findViewById(R.id.txt_needs_content);
                adminneedimprovAdapter.selectItem(position);
                // Shares reameksId with the merits picker; remarkstypeId, set to "impovment"
                // before this list was fetched, tells the save path which key to send it under.
                reameksId = teacherListNeedsOfReamrksObject.getNum();
                reameksTital =teacherListNeedsOfReamrksObject.getNeedContent();
                txtPhoneno.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSuggestionline.setVisibility(View.VISIBLE);
                txtEntersuggetion.setVisibility(View.VISIBLE);
                txtEntersuggetion.setTextColor(getResources().getColor(R.color.black));

                txtEntersuggetion.setText(reameksTital);
            }
        });
        TextView txtClose = (TextView) alertLayout.findViewById(R.id.txt_dialog_close);
        txtClose.setTypeface(AppController.tazRegular);

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(alertLayout);
        dialog.show();

    }

    /**
     * Roll number picker over rollnolist. A pick stores the roll number for display, the student
     * id that is sent, and the name that goes into the returned object.
     */
    private void showDialogRollnolist() {
       final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        final View alertLayout = inflater.inflate(R.layout.alterdialog_rollnolist, null);
        final ListView listRollno = (ListView)alertLayout.findViewById(R.id.lst_rollnolist_data);
        schoolRollnoListAdapter = new SchoolListRollnoAdapter(act,rollnolist);
        listRollno.setAdapter(schoolRollnoListAdapter);
        listRollno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfRollnoObject = (SchoolListOfRollnoObject) listRollno.getItemAtPosition(position);
                TextView txtRollno = (TextView)view.findViewById(R.id.txt_rollno_name);
                TextView txtStudentName=(TextView)view.findViewById(R.id.txt_student_name);
                TextView txtDeash=(TextView)view.findViewById(R.id.txt_deash);

                // On a successful save strRollno and strStuentId go through Integer.parseInt, so
                // both must be decimal integer text.
                strRollno = schoolListOfRollnoObject.getRollno();
                strStuentId= schoolListOfRollnoObject.getStudentID();
                strStudentName= schoolListOfRollnoObject.getStudentName();
                txtRollno.setTextColor(getResources().getColor(R.color.app_green));
                txtStudentName.setTextColor(getResources().getColor(R.color.app_green));
                txtDeash.setTextColor(getResources().getColor(R.color.app_green));


                dialog.dismiss();
                txtRollselection.setTextColor(getResources().getColor(R.color.black));
                txtRollselection.setText(strRollno);
                // Restores black and adds the forward arrow, as the section picker does.
                txtRollselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);

            }
        });
        TextView txtClose = (TextView) alertLayout.findViewById(R.id.txt_dialog_close);
        txtClose.setTypeface(AppController.tazRegular);

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(alertLayout);
        dialog.show();

    }

    /**
     * Posts the class id and teacher id, opens the picker, then merges the reply into the section
     * table and reloads sectionlist from it. The dialog opens as soon as a reply arrives, so for a
     * "false" reply or a reply without "response" it shows sectionlist as it was. On a request
     * error the stored table is loaded instead.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, ClassId);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseobj) {
                        Utils.dismissProgress();
                        showDialogSectionlist();
                        JSONArray jsonarray = new JSONArray();
                        try {
                            // A "false" reply skips parsing. getString returns an array's JSON
                            // text, which never equals "false", so an array passes on to
                            // getJSONArray. A missing key, or any other non-array value, throws;
                            // the catch leaves jsonarray empty.
                            if (!responseobj.getString("response").equalsIgnoreCase("false")) {
 jsonarray = responseobj.getJSONArray("response");
                                // Reached only after the reply parsed as an array, so a "false"
                                // reply or a parse failure leaves the stored rows untouched.
                                myDbSource.delete("section");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonarray.length() > 0) {


                            for (int i = 0; i < jsonarray.length(); i++) {

                                try {
                                    JSONObject jsonObject1 = jsonarray.getJSONObject(i);
                                    // These locals shadow the ClassId and SectionId fields, so
                                    // parsing a row never changes the current choice.
                                    Integer SectionId = jsonObject1.getInt("section_id");
                                    Integer ClassId = jsonObject1.getInt("class_id");
                                    String AliesName = jsonObject1.getString("section_alies");
                                    String SectionnName = jsonObject1.getString("section_name");

                                    contentValues.put("section_id", SectionId);
                                    contentValues.put("section_name", SectionnName);
                                    contentValues.put("section_alies", AliesName);
                                    contentValues.put("class_id", ClassId);
                                    // Each row is stored with the teacher id that made the
                                    // request.
                                    contentValues.put("section_teacher_id", teacher_id);

                                    // Upsert by section_id: insert when no row has that id,
                                    // otherwise update the row that does. The id is placed inside
                                    // quotes in the where text.
                                    if (countRows("select * from section WHERE  section_id = '" + SectionId + "'") <= 0) {

                                        myDbSource.insert("section", null, contentValues);
                                        contentValues.clear();

                                    } else {
                                        myDbSource.update("section", contentValues, "section_id = '" + SectionId + "'");
                                        contentValues.clear();
                                    }
                                    // Reloads the whole table after every row, so for n rows the
                                    // table is read n times and only the last read matters to the
                                    // dialog.
                                    Savesectionlist();

                                } catch (JSONException e) {

                                }

                            }
                            // One refresh after the loop. An empty array skips it, and the dialog
                            // keeps the list it opened with.
                            schoolSectionListAdapter.notifyDataSetChanged();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               Utils.dismissProgress();
                // The return value is ignored here. isInternetOn shows the retry dialog when a
                // network is up, or the no-internet snackbar when one reports disconnected.
                isInternetOn();

                showDialogSectionlist();
                // Falls back to the stored section rows.
                Savesectionlist();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Adds a single form-urlencoded Content-Type header to the request.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // The same tag is passed both to cancelPendingRequests and when this request is queued.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getSectionList);

    }

    private void Savesectionlist() {
        cursor = myDbSource.getQueryResult("SELECT * FROM section ORDER BY section_id DESC");
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject schoolListOfSectionObject1 = new SchoolListOfSectionObject();

                schoolListOfSectionObject1.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                schoolListOfSectionObject1.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                schoolListOfSectionObject1.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSectionObject1.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                schoolListOfSectionObject1.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(schoolListOfSectionObject1);
            } while (cursor.moveToNext());

        }
        cursor.close();

    }

    /**
     * Returns how many rows a query yields and closes its cursor. The upsert loops treat any count
     * above 0 as "row exists, update it".
     */
    private int countRows(String query) {
        Cursor c = myDbSource.getQueryResult(query);
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Same fetch, merge and reload cycle for the students of the chosen class and section in the
     * login school. It needs SectionId, which onClick checks through the section hint before
     * calling.
     */
    private void GetRollnoList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, ClassId);
            jsonObject.put(AppConfigApi.strSectionId, SectionId);
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the request body.
        Utils.Log("Roll Perm ............."+jsonObject);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetRollnoList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseobj) {
                        Utils.Log("Rol ..................."+responseobj);
                        Utils.dismissProgress();
                        showDialogRollnolist();
                        JSONArray jsonarray = new JSONArray();
                        try {
                            // Same "false" test as the section fetch; an array reply passes and is
                            // parsed.
                            if (!responseobj.getString("response").equalsIgnoreCase("false")) {
                                jsonarray = responseobj.getJSONArray("response");
                                // Reached only for an array reply, so a failed or "false" reply
                                // keeps the stored students.
                                myDbSource.delete("rollnolist");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonarray.length() > 0) {


                            for (int i = 0; i < jsonarray.length(); i++) {

                                try {
                                    JSONObject jsonObject1 = jsonarray.getJSONObject(i);
                                    // The ids are read as numbers, while student_roll_number is
                                    // read as text and stored that way.
                                    Integer classid = jsonObject1.getInt("student_class_id");
                                    Integer sectionid = jsonObject1.getInt("student_section_id");
                                    String rollno = jsonObject1.getString("student_roll_number");
                                    Integer studentId = jsonObject1.getInt("student_id");
                                    String sudentname = jsonObject1.getString("student_name");

                                    contentValues.put("student_roll_number", rollno);
                                    contentValues.put("student_id", studentId);
                                    contentValues.put("student_class_id", classid);
                                    contentValues.put("student_section_id", sectionid);
                                    contentValues.put("student_name", sudentname);

                                    // Students are keyed by student_id, so a student whose roll
                                    // number changed is updated in place rather than added twice.
                                    if (countRows("select * from rollnolist WHERE  student_id = '" + studentId + "'") <= 0) {

                                        myDbSource.insert("rollnolist", null, contentValues);
                                        contentValues.clear();

                                    } else {
                                        myDbSource.update("rollnolist", contentValues, "student_id = '" + studentId + "'");
                                        contentValues.clear();
                                    }
                                    // Full reload after every row, as in the section loop.
                                    Saverollnolist();

                                } catch (JSONException e) {

                                }

                            }
                            // A single refresh of the roll number dialog after the loop.
                            schoolRollnoListAdapter.notifyDataSetChanged();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                isInternetOn();

                // On error the picker opens and shows the stored students.
                showDialogRollnolist();
                Saverollnolist();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getRollnoList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getRollnoList);

    }

    /**
     * Fetches the school's merits using only the school id. Here a "false" reply does more than
     * skip parsing: getJSONArray then throws on that string and the outer catch ends the handler.
     * The delete and the refill never run, and the already opened dialog keeps arrmeritsList as it
     * was.
     */
    private void Getmeritslist() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetTeMeritsList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseobj) {
                        Utils.dismissProgress();
                        showDialogMeritslist();
                        JSONArray jsonarray = new JSONArray();
                        try {
                            // Only logs; processing continues to the has check.
                            if (responseobj.getString("response").equalsIgnoreCase("false")) {
                                Utils.Log("kv");
                            }
                            // A missing key makes the getString call above throw first, so this
                            // branch is reached only when "response" exists.
                            if (responseobj.has("response")) {
                                jsonarray = responseobj.getJSONArray("response");

                            }

                            // Reached for any array, including an empty one. For an empty array
                            // delete still runs, but SaveMeriits and notifyDataSetChanged are not
                            // called, so the dialog keeps its old rows until the next reload.
                            myDbSource.delete("remaks_merits_list");
                            if (jsonarray.length() > 0) {


                                for (int i = 0; i < jsonarray.length(); i++) {

                                    try {
                                        JSONObject jsonObject1 = jsonarray.getJSONObject(i);
                                        Integer merits_id = jsonObject1.getInt("merits_id");

                                        String merits_titile = jsonObject1.getString("merits_title");
                                        String CreatedtDate = jsonObject1.getString("created_date");
                                        // A merit with an empty created_date is not stored at all.
                                        if (CreatedtDate != null && !CreatedtDate.isEmpty()) {
                                            // DateFormat.parse reads only as much text as the
                                            // pattern needs, so a value with a time after the
                                            // yyyy-MM-dd part still parses and the time is
                                            // dropped. Text that fails to parse is stored
                                            // unchanged.
                                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                                            Date strDate = null;
                                            try {
                                                strDate = sdfDate.parse(CreatedtDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Rewritten as dd-MM-yyyy, the same pattern
                                            // formattedDate uses.
                                            String sessionStartDate = strDate == null ? CreatedtDate : new SimpleDateFormat("dd-MM-yyyy").format(strDate);

                                            contentValues.put("merits_id", merits_id);
                                            contentValues.put("merits_title", merits_titile);
                                            contentValues.put("created_date", sessionStartDate);


                                            // Upsert keyed by merits_id, as in the other loops.
                                            if (countRows("select * from remaks_merits_list WHERE  merits_id = '" + merits_id + "'") <= 0) {

                                                myDbSource.insert("remaks_merits_list", null, contentValues);
                                                contentValues.clear();

                                            } else {
                                                myDbSource.update("remaks_merits_list", contentValues, "merits_id = '" + merits_id + "'");
                                                contentValues.clear();
                                            }
                                            // Full reload after every stored merit.
                                            SaveMeriits();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                adminmeritsAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // The error path shows the stored merits and refreshes the adapter. isInternetOn
                // runs after the picker is shown, so its alert or snackbar appears over it.
                showDialogMeritslist();
                SaveMeriits();
                adminmeritsAdapter.notifyDataSetChanged();
                isInternetOn();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherMetricsresmarksList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTeacherMetricsresmarksList);

    }

    /**
     * Rebuilds arrmeritsList from the stored table in ascending merits_id order, which is the
     * order the dialog shows.
     */
    private void SaveMeriits() {
        cursor = myDbSource.getQueryResult("SELECT * FROM remaks_merits_list ORDER BY merits_id ASC");
        arrmeritsList.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListMeritsOfReamrksObject teacherListMeritsOfReamrksObject1 = new TeacherListMeritsOfReamrksObject();

                teacherListMeritsOfReamrksObject1.setNum(cursor.getInt(cursor.getColumnIndex("merits_id")));
                teacherListMeritsOfReamrksObject1.setMeritsContent(cursor.getString(cursor.getColumnIndex("merits_title")));
                teacherListMeritsOfReamrksObject1.setMeritsDate(cursor.getString(cursor.getColumnIndex("created_date")));

                arrmeritsList.add(teacherListMeritsOfReamrksObject1);
            } while (cursor.moveToNext());

        }
        cursor.close();
    }

    /**
     * Mirror of Getmeritslist for the needs-improvement list. It also handles a "false" or
     * non-array reply through the outer catch, but it has no empty-date check, so every row with
     * the required keys is stored.
     */
    private void Getneedsimprovlist() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetTeNeedimprovList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseobj) {
                        Utils.dismissProgress();
                        showDialogNeedslist();

                        JSONArray jsonarray = new JSONArray();

                        try {
                            if (responseobj.getString("response").equalsIgnoreCase("false")) {
                                Utils.Log("kv");
                            }
                            if (responseobj.has("response")) {
                                jsonarray = responseobj.getJSONArray("response");

                            }

                            myDbSource.delete("remarks_needs_list");
                            if (jsonarray.length() > 0) {


                                for (int i = 0; i < jsonarray.length(); i++) {

                                    try {
                                        JSONObject jsonObject1 = jsonarray.getJSONObject(i);
                                        Integer improvement_id = jsonObject1.getInt("improvement_id");

                                        String improvement_title = jsonObject1.getString("improvement_title");
                                        // The value is discarded; a missing created_date makes
                                        // this call throw, and the inner catch skips that row.
                                        jsonObject1.getString("created_date");

                                        String CreatedtDate = jsonObject1.getString("created_date");
                                        // An empty or unparseable date fails to parse and is
                                        // stored as it came; a parsed one is rewritten as
                                        // dd-MM-yyyy.
                                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                                        Date strDate = null;
                                        try {
                                            strDate = sdfDate.parse(CreatedtDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        String sessionStartDate = strDate == null ? CreatedtDate : new SimpleDateFormat("dd-MM-yyyy").format(strDate);

                                        contentValues.put("improvement_id", improvement_id);
                                        contentValues.put("improvement_title", improvement_title);
                                        contentValues.put("created_date", sessionStartDate);


                                        // Upsert keyed by improvement_id.
                                        if (countRows("select * from remarks_needs_list WHERE  improvement_id = '" + improvement_id + "'") <= 0) {

                                            myDbSource.insert("remarks_needs_list", null, contentValues);
                                            contentValues.clear();

                                        } else {
                                            myDbSource.update("remarks_needs_list", contentValues, "improvement_id = '" + improvement_id + "'");
                                            contentValues.clear();
                                        }
                                        // Full reload after every stored row.
                                        SaveNeeds();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                adminneedimprovAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On error the stored needs are shown and the adapter is refreshed.
                showDialogNeedslist();
                SaveNeeds();
                adminneedimprovAdapter.notifyDataSetChanged();
                isInternetOn();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherNeedresmarksList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTeacherNeedresmarksList);

    }

    /**
     * Rebuilds arrneedList from the stored table in ascending improvement_id order.
     */
    private void SaveNeeds() {
        cursor = myDbSource.getQueryResult("SELECT * FROM remarks_needs_list ORDER BY improvement_id ASC");
        arrneedList.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListNeedsOfReamrksObject teacherListNeedsOfReamrksObject1 = new TeacherListNeedsOfReamrksObject();

                teacherListNeedsOfReamrksObject1.setNum(cursor.getInt(cursor.getColumnIndex("improvement_id")));
                teacherListNeedsOfReamrksObject1.setNeedContent(cursor.getString(cursor.getColumnIndex("improvement_title")));
                teacherListNeedsOfReamrksObject1.setNeedDate(cursor.getString(cursor.getColumnIndex("created_date")));


                arrneedList.add(teacherListNeedsOfReamrksObject1);
            } while (cursor.moveToNext());

        }
        cursor.close();
    }

    /**
     * Posts the remark with the chosen id under the merits key. On success it returns the remark
     * to the caller and finishes; on failure it shows the retry alert. It posts to the same
     * endpoint as AddNeedsList; the two differ in the id key and in the type value taken from
     * reamekstype.
     */
    private void AddMeritsList() {

        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        // The class id is sent as text here, while the section and roll requests send it as a
        // number.
        String clid= String.valueOf(ClassId);
        Utils.Log("Clsid............."+clid);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(AppConfigApi.strStudentId, strStuentId);
            jsonObject.put(AppConfigApi.strSectionId, SectionId);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
            jsonObject.put(AppConfigApi.strClssId, clid);
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid );
            jsonObject.put(AppConfigApi.strNeedsreamrkstype,reamekstype );
            jsonObject.put(AppConfigApi.strMeritsid, reameksId);
            // The comment is read as it stands when the request is built; the success handler
            // reads the box again for the returned object.
            jsonObject.put(AppConfigApi.strRemarksCommnets, edtAddremaksCommnets.getText().toString());
            Utils.Log("add com :" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.straddTeNeedimprovList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseobj) {
                        Utils.Log(":::" + responseobj);
                      // Failure is shown when the reply's status is not "true", or when ClassId is
                      // 0 and SectionId is "0" together.
                      if (!responseobj.optString("status").equals("true") || (ClassId == 0 &&  SectionId.equals("0"))) {
                          Utils.dismissProgress();
                          UploadFaiedalterDailogMsg();
                      }else {
                          // teacher_id, SectionId, strRollno and strStuentId go through
                          // Integer.parseInt, so each must be decimal integer text or a
                          // NumberFormatException is thrown. In the prefilled form strRollno holds
                          // the student id, and strStudentName stays null unless a roll number was
                          // picked.
                          TeacherListRemarksObject remarksObject = new TeacherListRemarksObject();
                          remarksObject.setTeacherId(Integer.parseInt(teacher_id));
                          remarksObject.setMeritscClassId(ClassId);
                          remarksObject.setMeritsSectionId(Integer.parseInt(SectionId));
                          remarksObject.setClassName(strClassName);
                          remarksObject.setMeritsContent(reameksTital);
                          remarksObject.setRemarksType(reamekstype);
                          remarksObject.setMeritsId(reameksId);
                          remarksObject.setStudentName(strStudentName);
                          remarksObject.setSectionName(strSectionName);
                          remarksObject.setMeritsRollno(Integer.parseInt(strRollno));
                          // Carries the date captured in onCreate, not the time of the reply.
                          remarksObject.setMeritsDate(formattedDate);
                          remarksObject.setComment(edtAddremaksCommnets.getText().toString());
                          remarksObject.setMeritsStudentId(Integer.parseInt(strStuentId));

                          Intent intent = new Intent();
                          intent.putExtra("object", remarksObject);
                          // The result is set before finish, so the caller receives RESULT_OK with
                          // the "object" extra. No failure path sets a result.
                          setResult(Activity.RESULT_OK, intent);
                          finish();
                          Utils.dismissProgress();
                          // The snackbar is requested after finish has been called.
                          Addmsg();
                      }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // If isInternetOn finds a network connected or connecting, it already shows the
                // retry alert itself unless the activity is finishing. Otherwise this call shows
                // it, after the no-internet snackbar when a network reports disconnected.
                if (!isInternetOn()) {
                    UploadFaiedalterDailogMsg();
                }


            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherMetricsList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.addTeacherMetricsList);
    }

    /**
     * Same as AddMeritsList except that the chosen id is sent under the needs key, and the
     * progress indicator is shown after the class id is logged.
     */
    private void AddNeedsList() {

        String clid= String.valueOf(ClassId);
        Utils.Log("Clsid............."+clid);
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(AppConfigApi.strStudentId, strStuentId);
            jsonObject.put(AppConfigApi.strSectionId, SectionId);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
            jsonObject.put(AppConfigApi.strClssId, clid);
            jsonObject.put(AppConfigApi.strUserSchoolid,loginSchoolid );
            jsonObject.put(AppConfigApi.strNeedsreamrkstype,reamekstype );
            jsonObject.put(AppConfigApi.strNeedsid, reameksId);
            jsonObject.put(AppConfigApi.strRemarksCommnets, edtAddremaksCommnets.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("add com :" + jsonObject);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.straddTeNeedimprovList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject responseobj) {
                        Utils.Log(":::" + responseobj);
                      // Same failure test as in AddMeritsList.
                      if (!responseobj.optString("status").equals("true") || (ClassId == 0 &&  SectionId.equals("0"))) {
                          Utils.dismissProgress();
                          UploadFaiedalterDailogMsg();
                      }else {
                          TeacherListRemarksObject remarksObject = new TeacherListRemarksObject();
                          remarksObject.setTeacherId(Integer.parseInt(teacher_id));
                          remarksObject.setMeritscClassId(ClassId);
                          remarksObject.setMeritsSectionId(Integer.parseInt(SectionId));
                          remarksObject.setClassName(strClassName);
                          remarksObject.setMeritsContent(reameksTital);
                          remarksObject.setRemarksType(reamekstype);
                          remarksObject.setMeritsId(reameksId);
                          remarksObject.setStudentName(strStudentName);
                          remarksObject.setSectionName(strSectionName);
                          remarksObject.setMeritsRollno(Integer.parseInt(strRollno));
                          remarksObject.setMeritsDate(formattedDate);
                          // Parsed the same way as in AddMeritsList, with the same integer-text
                          // requirement on all four values.
                          remarksObject.setMeritsStudentId(Integer.parseInt(strStuentId));
                          remarksObject.setComment(edtAddremaksCommnets.getText().toString());

                          Intent intent = new Intent();
                          intent.putExtra("object", remarksObject);
                          // Returns the remark to the caller as RESULT_OK before closing.
                          setResult(Activity.RESULT_OK, intent);
                          finish();
                          Utils.dismissProgress();
                          Addmsg();
                      }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // Same outcome as in AddMeritsList: the retry alert appears whether or not a
                // network is found.
                if (!isInternetOn()) {
                    UploadFaiedalterDailogMsg();
                }


            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherNeedimprovList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.addTeacherNeedimprovList);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Modal "try again" message. Its OK handler is empty; AlertDialog closes itself when a button
     * is pressed, and nothing is retried.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));

        // Setting OK Button
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Showing Alert Message
        alertDialog.show();
    }
    /**
     * Confirms the saved remark with a long snackbar that has an empty action label and a no-op
     * action.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout,getResources().getString(R.string.str_add_reamrks), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View sbView = snackbar.getView();
        // Looks up the support library's snackbar text view to recolour the message.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Rebuilds rollnolist from the stored table ordered by roll number ascending; the student id
     * is read back as text.
     */
    private void Saverollnolist() {
        cursor = myDbSource.getQueryResult("SELECT * FROM rollnolist ORDER BY student_roll_number ASC");
        rollnolist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfRollnoObject schoolListOfRollnoObject1 = new SchoolListOfRollnoObject();

                schoolListOfRollnoObject1.setClassId(cursor.getInt(cursor.getColumnIndex("student_class_id")));
                schoolListOfRollnoObject1.setSectionId(cursor.getInt(cursor.getColumnIndex("student_section_id")));
                schoolListOfRollnoObject1.setRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                schoolListOfRollnoObject1.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                schoolListOfRollnoObject1.setStudentID(cursor.getString(cursor.getColumnIndex("student_id")));

                rollnolist.add(schoolListOfRollnoObject1);
            } while (cursor.moveToNext());

        }
        cursor.close();
    }


    /**
     * Checks network types 0 and 1. If either is connected or connecting, it shows the retry alert
     * (unless finishing) and returns true. If either reports disconnected, it shows the
     * no-internet snackbar and returns false. If neither matches, for example when both infos are
     * null, it returns false without showing anything. Example: type 0 disconnected and type 1
     * connected matches the first test and returns true.
     */
    public final boolean isInternetOn() {

        getBaseContext();
        ConnectivityManager connec = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);

        if (hasState(connec.getNetworkInfo(0), NetworkInfo.State.CONNECTED) ||

                hasState(connec.getNetworkInfo(0), NetworkInfo.State.CONNECTING) ||

                hasState(connec.getNetworkInfo(1), NetworkInfo.State.CONNECTING) ||

                hasState(connec.getNetworkInfo(1), NetworkInfo.State.CONNECTED) ) {

            // A finishing activity can no longer host a new dialog window.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (

                hasState(connec.getNetworkInfo(0), NetworkInfo.State.DISCONNECTED) ||

                        hasState(connec.getNetworkInfo(1), NetworkInfo.State.DISCONNECTED) ) {
            Snackbar();

            return false;
        }

        return false;
    }

    /**
     * A null NetworkInfo never matches, so getNetworkInfo returning null for a type simply fails
     * every check on it.
     */
    private static boolean hasState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }
    /**
     * No-internet snackbar. Its retry action's handler is empty, so tapping it only dismisses the
     * snackbar.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout,getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar up arrow enabled in onCreate; it finishes without setting a result, so
            // the caller receives RESULT_CANCELED.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
