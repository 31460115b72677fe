/*
 * Collects card details for paying one fee and shows the fee amount as the total. onCreate reads
 * the fee object from the "Feesobj" extra, wires the inputs, and attaches watchers that clear an
 * input's error marker whenever its text changes. Tapping the expiry field opens
 * DatePickerFragment, a month-and-year picker whose onDateSet writes the chosen values into this
 * activity's fields and the expiry input. Tapping the pay text plays an animation and recolours
 * the hints of empty inputs. The fragment reaches the activity through getActivity(), so it must
 * be shown from this class.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentFeeListObject;

import java.util.Calendar;

public class StudentFeesPaymentTransferActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    Activity act;
    TextView txtactionTitale;
    /**
     * Expiry pieces written by DatePickerFragment.onDateSet: ApiMounth is a two-digit month,
     * ApiYear is the year as text and Mounth is the English month name. All three stay null until
     * a date is picked.
     */
    String ApiMounth,ApiYear,Mounth;
    EditText txtCardNumValue,txtNameofCardPerson,txtExpriDateValue,txtCvcValue;
    TextView txtNameofCard,txtSecurePay,txtCardNo,txtExpriDate,txtCvc,txtPurchse,txtCardImage,txtTotalamount,txtTotalamountValue,txtCardDeatils;

    Intent intent;
    StudentFeeListObject object;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_payment_transfer);
        act= StudentFeesPaymentTransferActivity.this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // Every later use of the fee, starting with the total amount below, dereferences this
        // object, so the caller must put it in the Intent.
        object = (StudentFeeListObject) getIntent().getSerializableExtra("Feesobj");


        txtCardDeatils= (TextView) findViewById(R.id.txtCardDeatils);

        txtTotalamount= (TextView) findViewById(R.id.txtTotalamount);
        txtTotalamountValue= (TextView) findViewById(R.id.txtTotalamountValue);
        // The amount string is shown exactly as received, with no trimming or formatting.
        txtTotalamountValue.setText(object.getFeesAmount());

        txtCardNumValue= (EditText) findViewById(R.id.txtCardNumValue);
        txtNameofCardPerson= (EditText) findViewById(R.id.txtNameofCardPerson);
        txtExpriDateValue= (EditText) findViewById(R.id.txtExpriDateValue);
        txtCvcValue= (EditText) findViewById(R.id.txtCvcValue);
        txtPurchse= (TextView) findViewById(R.id.txtPay);

        txtTotalamount.setTypeface(AppController.tazRegular);
        txtTotalamountValue.setTypeface(AppController.tazRegular);
        txtCardNumValue.setTypeface(AppController.tazRegular);
        txtNameofCardPerson.setTypeface(AppController.tazRegular);
        txtExpriDateValue.setTypeface(AppController.tazRegular);
        txtCvcValue.setTypeface(AppController.tazRegular);
        txtPurchse.setTypeface(AppController.tazRegular);


        txtCardDeatils.setTypeface(AppController.tazRegular);

        txtPurchse.setOnClickListener(this);
        // A click on the expiry input is routed to onClick, which opens the month picker.
        txtExpriDateValue.setOnClickListener(this);

        // Each watcher here acts only in afterTextChanged, where it removes the field's error icon
        // and message on any edit; the other two callbacks are required by the interface and are
        // left empty.
        txtExpriDateValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text set by the date picker also reaches this callback, so a picked expiry
                // clears an earlier error just as typing does.
                txtExpriDateValue.setError(null);

            }
        });

        txtNameofCardPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                txtNameofCardPerson.setError(null);

            }
        });

        txtCardNumValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                txtCardNumValue.setError(null);

            }
        });
        txtCardNumValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                txtCardNumValue.setError(null);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onClick(View view) {
        // The fade-in animation plays on every tap, whether or not the fields are filled.
        if (view==txtPurchse)
        {

            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
            txtPurchse.startAnimation(animation);

            // An empty field only has its hint recoloured with bg_apsent_leave, and the tap does
            // nothing more. Card number and expiry are trimmed before the length check, so spaces
            // alone count as empty.
            if (txtCardNumValue.getText().toString().trim().length() ==0)
            {
                txtCardNumValue.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }
            if (txtExpriDateValue.getText().toString().trim().length() ==0)
            {
                txtExpriDateValue.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }
            // Name and CVC are measured without trimming, so a value made only of spaces counts as
            // filled.
            if(txtNameofCardPerson.getText().toString().length() ==0)
            {
                txtNameofCardPerson.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }
            if(txtCvcValue.getText().toString().length() ==0)
            {
                txtCvcValue.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }
        }else if (view ==txtExpriDateValue)
        {
            // Shown through getFragmentManager because DatePickerFragment extends
            // android.app.DialogFragment rather than the support class; the tag lets the manager
            // find the instance later.
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.show(getFragmentManager(), "datepicker");

        }


    }



    /**
     * Static with a public no-argument constructor so the framework can recreate it after a
     * configuration change without holding the activity.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        public DatePickerFragment() {
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker

            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // The third argument is passed through as the dialog theme, the fragment itself is the
            // date-set listener, and the picker opens on today's date.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), 3, this, year, month, day) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // getIdentifier looks up the platform day spinner by name and returns 0 if no
                    // such id exists, and findViewById can still return null for picker styles
                    // without spinners. Either way the dialog still works, just with the day left
                    // visible.
                    int dayId = getContext().getResources().getIdentifier("android:id/day", null, null);
                    if(dayId != 0){
                        View dayPicker = findViewById(dayId);
                        if(dayPicker != null){
                            //Hide the day spinner
                            dayPicker.setVisibility(View.GONE);
                        }
                    }
                }
            };


            return dialog;


        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The cast requires the host to be StudentFeesPaymentTransferActivity; any other host
            // throws ClassCastException.
            StudentFeesPaymentTransferActivity activity = (StudentFeesPaymentTransferActivity) getActivity();
            // The local ApiMounth starts from the activity's current value. A month outside 0 to
            // 11 therefore keeps the previous two-digit string while Mounth becomes empty.
            String Mounth, ApiMounth = activity.ApiMounth, ApiYear;

            // DatePicker months are zero-based, so month 0 gives "January" and "01", month 4 gives
            // "May" and "05", and month 11 gives "December" and "12".
            if (month == 0) {
                Mounth = "January";
                ApiMounth = "01";
            } else if (month == 1) {
                Mounth = "February";
                ApiMounth = "02";
            } else if (month == 2) {
                Mounth = "March";
                ApiMounth = "03";
            } else if (month == 3) {
                Mounth = "April";
                ApiMounth = "04";
            } else if (month == 4) {
                Mounth = "May";
                ApiMounth = "05";
            } else if (month == 5) {
                Mounth = "June";
                ApiMounth = "06";
            } else if (month == 6) {
                Mounth = "July";
                ApiMounth = "07";
            } else if (month == 7) {
                Mounth = "August";
                ApiMounth = "08";
            } else if (month == 8) {
                Mounth = "September";
                ApiMounth = "09";
            } else if (month == 9) {
                Mounth = "October";
                ApiMounth = "10";
            } else if (month == 10) {
                Mounth = "November";
                ApiMounth = "11";
            } else if (month == 11) {
                Mounth = "December";
                ApiMounth = "12";
            } else {
                Mounth = "";
            }

            ApiYear = String.valueOf(year);
            activity.Mounth = Mounth;
            activity.ApiMounth = ApiMounth;
            activity.ApiYear = ApiYear;
            // The input shows the two-digit month, a spaced slash and the full year, so month 4
            // with year y reads "05 / y". Setting this text also fires the expiry watcher, which
            // clears any error on the field.
            activity.txtExpriDateValue.setText(ApiMounth + " / " + ApiYear);
            Utils.Log("Mount,,Year,,," + Mounth + " " + ApiYear + " " +ApiMounth);

        }
    }

}
