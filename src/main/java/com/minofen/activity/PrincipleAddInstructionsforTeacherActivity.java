/*
 * Lets the user pick a teacher from a small fixed list shown in a dialog and type an instruction,
 * then returns both to the calling activity as a PrincipleInstructionForTeacherListObject under
 * the extra key "object" with RESULT_OK. The chosen name is carried by txtTeacherselection: the
 * dialog's item click writes it there and the save button reads it back. The creation date is
 * fixed as dd-MM-yyyy text when onCreate runs, not at the moment of saving.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.SchoolTeacherListAdapter;
import com.minofen.connection.AppController;
import com.minofen.objects.PrincipleInstructionForTeacherListObject;
import com.minofen.objects.SchoolListOfDiirectroyObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrincipleAddInstructionsforTeacherActivity extends AppCompatActivity  implements View.OnClickListener{

    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale;
    TextView txtTeacherselection,txtaddInstruction;
    EditText edtInstructionMsg;
    /**
     * Forward arrow placed at the right of the teacher selector once a choice is made.
     */
    Drawable icForwrd;
    /**
     * Last picked entry and its name, set by the dialog's item click; saving reads the selector's
     * text instead.
     */
    SchoolListOfDiirectroyObject teacherlstObject;
    String strTeacherName;
    SchoolTeacherListAdapter teacherListAdapter;
    /**
     * Backing list for the dialog's adapter, refilled every time the dialog opens.
     */
    private List<SchoolListOfDiirectroyObject> teacherArrList = new ArrayList<>();
    SimpleDateFormat df;
    String formattedDate;
    Date currentdate;
    private static final int ENTER_DATA_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_add_instructionsfor_teacher);
        act=this;
        mToolbar =(Toolbar)findViewById(R.id.toolbar);
        if(mToolbar!=null){
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale=(TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // Loaded once here and attached to the selector by the dialog's click handler.
        icForwrd=act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);
        txtTeacherselection=(TextView)findViewById(R.id.txt_teacher_selection);
        txtaddInstruction=(TextView)findViewById(R.id.btn_instruction_save);

        edtInstructionMsg=(EditText)findViewById(R.id.txt_instruction_msg);

        txtaddInstruction.setOnClickListener(this);
        txtTeacherselection.setOnClickListener(this);

        txtTeacherselection.setTypeface(AppController.tazRegular);
        txtaddInstruction.setTypeface(AppController.tazRegular);
        edtInstructionMsg.setTypeface(AppController.tazRegular);

        // formattedDate becomes the instruction's creation date on save, so it reflects when the
        // screen was opened.
        Calendar c = Calendar.getInstance();
         df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        currentdate = getDate();


    }
    /**
     * Builds a new untitled dialog on every call with a list of teachers; picking a row stores
     * that teacher, closes the dialog and shows the name in the selector, while the close text
     * just dismisses it.
     */
    private void showDialogTeacherlist() {

        final  Dialog dialog =new Dialog(PrincipleAddInstructionsforTeacherActivity.this);
        dialog. requestWindowFeature(Window. FEATURE_NO_TITLE);

        LayoutInflater inflater = getLayoutInflater();
        View view= inflater.inflate(R.layout.alterdialog_rollnolist,null);

        // Clearing first stops repeated openings from stacking duplicate entries; the two entries
        // are hard-coded.
        teacherArrList.clear();
        teacherArrList.add(new SchoolListOfDiirectroyObject("Arun Shah","Maths Teacher",""
                ,"1","male"));
        teacherArrList.add(new SchoolListOfDiirectroyObject("Meena Joshi","Science Teacher",""
                ,"2","female"));


            final ListView listTe =(ListView)view.findViewById(R.id.lst_rollnolist_data);
            teacherListAdapter = new SchoolTeacherListAdapter(act, teacherArrList);
            listTe.setAdapter(teacherListAdapter);

            listTe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // getItemAtPosition returns the adapter's element for the tapped row.
                    teacherlstObject= (SchoolListOfDiirectroyObject) listTe.getItemAtPosition(i);
                    // The row's number and dash views are hidden and its texts recoloured just
                    // before the dialog closes.
                    TextView txtRollNoName = (TextView) view.findViewById(R.id.txt_rollno_name);
                    txtRollNoName.setVisibility(View.GONE);
                    TextView txtStudentName = (TextView) view.findViewById(R.id.txt_student_name);
                    TextView txtDeash = (TextView) view.findViewById(R.id.txt_deash);
                    txtDeash.setVisibility(View.GONE);

                    strTeacherName= teacherlstObject.getTename();
                    txtRollNoName.setTextColor(getResources().getColor(R.color.app_green));
                    txtStudentName.setTextColor(getResources().getColor(R.color.app_green));
                    txtDeash.setTextColor(getResources().getColor(R.color.app_green));

                    // After dismissing, the selector turns black and shows the chosen name with
                    // the arrow on its right.
                    dialog.dismiss();
                    txtTeacherselection.setTextColor(getResources().getColor(R.color.black));
                    txtTeacherselection.setText(strTeacherName);
                    txtTeacherselection.setCompoundDrawablesWithIntrinsicBounds(null,null,icForwrd,null);


                }
            });

        TextView txtdialogClose =(TextView)view.findViewById(R.id.txt_dialog_close);
        txtdialogClose.setTypeface(AppController.tazRegular);
        txtdialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The inflated view is attached only after all its listeners are set, then shown.
        dialog.setContentView(view);
        dialog.show();

    }

    @Override
    public void onClick(View view) {


        // Instruction and teacher ids are fixed numbers and the name is whatever the selector
        // shows, which is its starting layout text if no teacher was picked; nothing is checked
        // before returning the result.
        if (view==txtaddInstruction)
        {
            PrincipleInstructionForTeacherListObject object= new PrincipleInstructionForTeacherListObject();
            object.setInstructionId(1);
            object.setInstructionTeacherId(2);
            object.setInstructionCreatedate(formattedDate);
            object.setInstructionTeacherName(txtTeacherselection.getText().toString().trim());
            object.setInstructionMsg(edtInstructionMsg.getText().toString().trim());

            Intent intent =new Intent();
            intent.putExtra("object",object);
            setResult(Activity.RESULT_OK,intent);
             finish();

        }else if(view==txtTeacherselection)
        {
            showDialogTeacherlist();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The up arrow closes the screen without a result, so the caller receives RESULT_CANCELED.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Same as in the circular screen: today at midnight, or the current instant with its time if
     * parsing fails.
     */
    public static Date getDate() {
        Date today = new Date();
        Date date = today;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            // Parse today's date and time to get rid of unnecessary time values.
            date = formatter.parse(formatter.format(today));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
