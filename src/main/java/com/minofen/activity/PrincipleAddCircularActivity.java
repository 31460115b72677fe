/*
 * Collects a new circular's title, description and date, then hands it back to the activity that
 * started it as a result instead of storing it. onCreate wires the views, fills the date field
 * with today in dd-MM-yyyy and keeps the start of today in currentdate. onClick sends taps on the
 * date field, its row or its icon to selectDate, which opens a picker limited to today onward and
 * writes the chosen day back into the same field. The upload button packs the three fields into a
 * PrincipleCircularListObject under the extra key "object" and finishes with RESULT_OK. The date
 * field's text is the only place the chosen date is kept between these steps.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.PrincipleCircularListObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PrincipleAddCircularActivity extends AppCompatActivity implements View.OnClickListener{

    Activity act;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    TextView txtactionTitale;
    EditText edtCirTital,edtCirDesc,edtCirDate;
    ImageView imgcirDate;
    TextView txtCirAdd;
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    LinearLayout linerdateClick;
    /**
     * df and formattedDate give the field its first text; currentdate is the picker's lower bound
     * and is set once in onCreate, not refreshed later.
     */
    SimpleDateFormat df;
    String formattedDate;
    Date currentdate;

    /**
     * Today's year, 0-based month and day, reloaded on every selectDate call and used only as the
     * picker's starting selection.
     */
    private int admincirYear;
    private int admincirMonth;
    private int admincirDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_add_circular);
        act=this;
        mToolbar =(Toolbar)findViewById(R.id.toolbar);
        if(mToolbar!=null){
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale=(TextView)findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        coordinatorLayout =(CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        edtCirTital=(EditText)findViewById(R.id.edt_admin_cir_title);
        edtCirTital.setTypeface(AppController.tazRegular);

        edtCirDesc=(EditText)findViewById(R.id.edt_admin_cir_desc);
        edtCirDesc.setTypeface(AppController.tazRegular);

        edtCirDate=(EditText)findViewById(R.id.edt_admin_cir_date);
        edtCirDate.setTypeface(AppController.tazRegular);
        edtCirDate.setOnClickListener(this);

        linerdateClick=(LinearLayout)findViewById(R.id.liner_date);
        linerdateClick.setOnClickListener(this);

        // The field starts with today's date so the form can be sent without opening the picker;
        // dd-MM-yyyy matches what onDateSet writes, e.g. the 7th of March shows as 07-03-yyyy.
        Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        edtCirDate.setText(formattedDate);
        currentdate = getDate();
        // The multi-line text class lets the description wrap and accept line breaks.
        edtCirDesc.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // The icon, the date field and the surrounding row all open the same picker; see onClick.
        imgcirDate=(ImageButton)findViewById(R.id.img_admin_cir_date);
        imgcirDate.setOnClickListener(this);

        txtCirAdd=(TextView)findViewById(R.id.btn_admin_cir_upload);
        txtCirAdd.setTypeface(AppController.tazRegular);
        txtCirAdd.setOnClickListener(this);


        // Each of the three watchers only clears the error marker on its own field after an edit;
        // the before and on hooks are required by the interface and left empty.
        edtCirDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edtCirDesc.setError(null);
            }
        });

        edtCirTital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edtCirTital.setError(null);
            }
        });
        edtCirDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                edtCirDate.setError(null);
            }
        });
    }
    /**
     * Returns today at midnight in the default time zone: formatting with only day, month and year
     * drops the clock time, and parsing that text back gives the start of the day. Locale.US keeps
     * the month abbreviation readable by the same formatter. If parsing fails, the current instant
     * with its time is returned instead.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

            // Submit path: only date, title and description come from the form, each trimmed; the
            // class label, user id and user name are fixed values. Nothing is validated; the
            // object goes back under key "object" and the screen closes with RESULT_OK.
            if (view == txtCirAdd) {

                PrincipleCircularListObject object =new PrincipleCircularListObject();
                object.setCirClassName("11(A)");
                object.setCircularDate(edtCirDate.getText().toString().trim());
                object.setCircularTitale(edtCirTital.getText().toString().trim());
                object.setCircularMsg(edtCirDesc.getText().toString().trim());
                object.setCircularfUserId(1);
                object.setCircularUserName("Kiran Mehta");

                Intent intent =new Intent();
                intent.putExtra("object",object);
                setResult(Activity.RESULT_OK,intent);
                finish();

            }else if(view == edtCirDate)
            {

                // Tapping the date field would otherwise raise the keyboard over the picker, so it
                // is hidden from this view's window first.
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                selectDate();
            }
            else if(view==linerdateClick)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                selectDate();
            }
            else if(view==imgcirDate)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                selectDate();
            }
    }
    /**
     * The up arrow closes the screen without setting a result, so the caller gets RESULT_CANCELED
     * and adds nothing.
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
    @SuppressWarnings("deprecation")
    private void selectDate() {
        // The picker opens on today; Calendar.MONTH is 0-based, which is also what
        // DatePickerDialog expects.
        final Calendar c = Calendar.getInstance();
        admincirYear = c.get(Calendar.YEAR);
        admincirMonth = c.get(Calendar.MONTH);
        admincirDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog =new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                edtCirDate.setTextColor(getResources().getColor(R.color.black));

                // The listener gets a 0-based month, so it is raised by one before being shown.
                monthOfYear++;
                // The four checks run in order and a later match overwrites the text, so every
                // case ends zero-padded as dd-MM-yyyy: day 5 with month 3 matches the first three
                // and ends as 05-03-yyyy from the third; day 5 with month 11 matches only the
                // second, 05-11-yyyy; day 15 with month 3 matches only the first, 15-03-yyyy; day
                // 15 with month 11 matches only the last.
                if (monthOfYear < 10 )
                {
                    edtCirDate.setText(dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                }
                if (dayOfMonth < 10 )
                {
                    edtCirDate.setText("0" + dayOfMonth + "-" + monthOfYear + "-" + year);
                }
                if (monthOfYear < 10  && dayOfMonth < 10 )
                {
                    edtCirDate.setText("0" + dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                }
                if (monthOfYear > 9 && dayOfMonth > 9)
                {
                    edtCirDate.setText(dayOfMonth + "-" + monthOfYear + "-" + year);
                }


            }
        },admincirYear,admincirMonth,admincirDay);
        // Days before currentdate, the start of today from getDate, are disabled, so only today or
        // later can be chosen.
        datePickerDialog.getDatePicker().setMinDate(currentdate.getTime());
        datePickerDialog.show();
    }

}
