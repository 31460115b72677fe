/*
 * Shows one fee record passed in through the launching Intent. onCreate reads a serialized
 * StudentFeeListObject from the "Feesobj" extra and applies the shared regular typeface from
 * AppController to the labels. It writes the fee's title, reasons, amount and dates into the
 * layout and picks a status icon. Tapping the save text hands the same object on, under the same
 * key, so the next screen receives exactly what this one displayed; the toolbar's up arrow closes
 * the screen.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentFeeListObject;

public class StudentFeesHistoryViewActivity extends AppCompatActivity {

    Toolbar mToolbar;
    /**
     * Kept so the anonymous click listener can name this activity as the Intent's context without
     * qualifying the outer class.
     */
    Activity act;
    TextView txtactionTitale;
    ImageView imgFeesSatus;

    TextView txtFeesTitle, txtDate, txtTo, txtFeesValueTitle, txtFeesDesc, txtValueFeesDesc, txtStartDate, txtDueDate, txtFeesAmount, txtFeesMsg, txtFeesValueMsg, txtFeesValueAmount;
    TextView txtSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_history_view);
        act = StudentFeesHistoryViewActivity.this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The action bar's built-in title is switched off and only the up arrow is enabled;
            // its tap arrives in onOptionsItemSelected.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // Cast from the Serializable extra and declared final so the anonymous click listener
        // below can capture it. Every setText call further down dereferences it, so the launching
        // screen must supply this extra.
        final StudentFeeListObject object = (StudentFeeListObject) getIntent().getSerializableExtra("Feesobj");

        txtFeesTitle = (TextView) findViewById(R.id.txt_fees_title);
        txtFeesValueTitle = (TextView) findViewById(R.id.txt_title);
        txtFeesDesc = (TextView) findViewById(R.id.txt_desc);
        txtValueFeesDesc = (TextView) findViewById(R.id.txt_fees_desc);
        txtStartDate = (TextView) findViewById(R.id.txt_fees_start_date);
        txtDueDate = (TextView) findViewById(R.id.txt_fees_due_date);
        txtDate = (TextView) findViewById(R.id.txt_date);
        txtTo = (TextView) findViewById(R.id.txt_fees_to);
        txtFeesAmount = (TextView) findViewById(R.id.txt_amount);
        txtFeesValueAmount = (TextView) findViewById(R.id.txt_fees_amount);
        txtSave = (TextView) findViewById(R.id.txt_fees_save);
        txtFeesMsg = (TextView) findViewById(R.id.txt_fees_msg);
        txtFeesValueMsg = (TextView) findViewById(R.id.txt_msg);
        imgFeesSatus= (ImageView) findViewById(R.id.img_fees_satus);

        txtFeesTitle.setTypeface(AppController.tazRegular);
        txtFeesValueTitle.setTypeface(AppController.tazRegular);
        txtFeesDesc.setTypeface(AppController.tazRegular);
        txtValueFeesDesc.setTypeface(AppController.tazRegular);
        txtStartDate.setTypeface(AppController.tazRegular);
        txtDueDate.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtTo.setTypeface(AppController.tazRegular);
        txtFeesAmount.setTypeface(AppController.tazRegular);
        txtFeesValueAmount.setTypeface(AppController.tazRegular);
        txtSave.setTypeface(AppController.tazRegular);
        txtFeesMsg.setTypeface(AppController.tazRegular);
        txtFeesValueMsg.setTypeface(AppController.tazRegular);
        // The save button leads on to the fee's details and payment.
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iFees = new Intent(act, StudentFeesDetailActivity.class);
                iFees.putExtra("Feesobj", object);
                startActivity(iFees);
            }
        });

       // Each getter result is turned into a String and trimmed, so surrounding spaces never show,
       // and each getter must return a non-null value here.
       txtFeesValueTitle.setText(object.getFeesTitale().toString().trim());
        txtFeesDesc.setText(object.getFeesReasons().toString().trim());
        txtFeesValueAmount.setText(object.getFeesAmount().toString().trim());
        txtStartDate.setText(object.getFeesStartDate().toString().trim());
        txtDueDate.setText(object.getFeesDueDate().toString().trim());
        String satus=object.getFeesSatus().toString().trim();


        // Matching is an exact, case-sensitive equals against the localized string resources after
        // trimming. The stored status text must therefore equal the paid or not-paid string of the
        // current device language to get an icon.
        if (satus.equals(act.getResources().getString(R.string.str_fees_paid)))
        {
            imgFeesSatus.setImageResource(R.drawable.app_leave_approve_circle);
        }else  if (satus.equals(act.getResources().getString(R.string.str_fees_not_paid)))
        {
            imgFeesSatus.setImageResource(R.drawable.ic_fees_unpaid_circle);
        }else {
            // Any other status, including an empty one, clears whatever drawable the layout gave
            // the view rather than showing a wrong icon.
            imgFeesSatus.setImageDrawable(null);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled. finish removes this screen so the user returns to the
        // activity that started it, and every other item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
