/*
 * Shows the details of one student fee, passed in as the serialized "Feesobj" extra, and offers
 * payment when the fee is not paid. onCreate binds and styles the views, fills them from the fee
 * object, then picks which status views to show by comparing the fee's status text with two string
 * resources. Tapping the payment text opens StudentFeesPaymentActivity with the same fee object.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentFeeListObject;

public class StudentFeesDetailActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale,txtSuccess,txtPayBefore,txtPayBeforedate,txtPaynow,txtDateLapsed,
            txtStnameTitle,txtStIdTitle,txtSchofeesTitle,txtStclassTitle,txtStstreamTitle,txtPayment,txtPendinfeesTitle
            ,txtTotalfeesTitle,txtFunfeesTitle,txtStname,txtStclass,txtStstream,txtStId,txtPayDate
            ,txtSchofees,txtFunfees,txtPendinfees,txtTotalfees,txtClassName,txtPaydatename;
    ImageView imgSucess;
    LinearLayout linerPaydate;
    /**
     * Intent built when the payment text is tapped; it carries the unchanged fee object.
     */
    Intent iFees;
    /**
     * Fee shown by this screen, taken from the "Feesobj" extra; it must be present, because every
     * getter call below dereferences it.
     */
    StudentFeeListObject object;
    /**
     * Status text that selects one of the three display cases in onCreate.
     */
    String feesSatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_details);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // The screen's data comes only from this serialized extra; nothing is loaded from the
        // network or the database here.
        object=(StudentFeeListObject)getIntent().getSerializableExtra("Feesobj");
        txtStnameTitle=(TextView)findViewById(R.id.txt_titale_stname);
        txtStIdTitle=(TextView)findViewById(R.id.txt_titale_stid);
        txtStclassTitle=(TextView)findViewById(R.id.txt_titale_stclass);
        txtStstreamTitle=(TextView)findViewById(R.id.txt_titale_ststream);
        txtSchofeesTitle=(TextView)findViewById(R.id.txt_titale_stschofees);
        txtPendinfeesTitle=(TextView)findViewById(R.id.txt_titale_stpendingfees);
        txtTotalfeesTitle=(TextView)findViewById(R.id.txt_titale_sttotalfees);
        txtFunfeesTitle=(TextView)findViewById(R.id.txt_titale_stfunfees);
        txtPayDate=(TextView)findViewById(R.id.txt_fees_pay_date);
        txtPaydatename=(TextView)findViewById(R.id.txt_fees_date);
        linerPaydate=(LinearLayout)findViewById(R.id.liner_pay_date);
        // txtClassName and txtStclass are both bound to R.id.txt_stclass, so they refer to the
        // same view, and the class name set below appears there.
        txtClassName=(TextView)findViewById(R.id.txt_stclass);
        txtStname=(TextView)findViewById(R.id.txt_stname);
        txtStclass=(TextView)findViewById(R.id.txt_stclass);
        txtStstream=(TextView)findViewById(R.id.txt_ststream);
        txtStId=(TextView)findViewById(R.id.txt_stid);
        imgSucess=(ImageView)findViewById(R.id.img_success);
        txtFunfees=(TextView)findViewById(R.id.txt_stfunfees);
        txtPendinfees=(TextView)findViewById(R.id.txt_stpendingfees);
        txtTotalfees=(TextView)findViewById(R.id.txt_sttotalfees);
        txtSchofees=(TextView)findViewById(R.id.txt_stschofees);
        txtPayment=(TextView)findViewById(R.id.txt_payment);
        txtSuccess=(TextView)findViewById(R.id.txt_success);
        txtPayBefore=(TextView)findViewById(R.id.txt_pay_before);
        txtPayBeforedate=(TextView)findViewById(R.id.txt_pay_endDate);
        txtPaynow=(TextView)findViewById(R.id.txt_pay_now);
        txtDateLapsed=(TextView)findViewById(R.id.txt_datelapsed);
        txtSuccess.setTypeface(AppController.tazBold);
        txtPayment.setTypeface(AppController.tazRegular);
        txtPayment.setOnClickListener(this);
        txtClassName.setTypeface(AppController.tazRegular);
        txtStnameTitle.setTypeface(AppController.tazRegular);
        txtStIdTitle.setTypeface(AppController.tazRegular);
        txtStclassTitle.setTypeface(AppController.tazRegular);
        txtStstreamTitle.setTypeface(AppController.tazRegular);
        txtPayDate.setTypeface(AppController.tazRegular);
        txtPaydatename.setTypeface(AppController.tazRegular);
        txtSchofeesTitle.setTypeface(AppController.tazRegular);
        txtPendinfeesTitle.setTypeface(AppController.tazRegular);
        txtTotalfeesTitle.setTypeface(AppController.tazRegular);
        txtFunfeesTitle.setTypeface(AppController.tazRegular);
        txtStname.setTypeface(AppController.tazRegular);
        txtStclass.setTypeface(AppController.tazRegular);
        txtStstream.setTypeface(AppController.tazRegular);
        txtStId.setTypeface(AppController.tazRegular);
        txtFunfees.setTypeface(AppController.tazRegular);
        txtPendinfees.setTypeface(AppController.tazRegular);
        txtTotalfees.setTypeface(AppController.tazRegular);
        txtSchofees.setTypeface(AppController.tazRegular);
        txtPayBeforedate.setTypeface(AppController.tazRegular);
        txtPayBefore.setTypeface(AppController.tazRegular);
        txtPaynow.setTypeface(AppController.tazRegular);
        txtDateLapsed.setTypeface(AppController.tazRegular);
        txtStname.setText(object.getFeesStuName());
        txtStId.setText(object.getFeesStuid());
        txtStstream.setText(object.getFeesSectionName());
        txtStclass.setText(object.getFeesStuClassname());
        // The fee title labels the amount row and is also used as the toolbar title two lines
        // below.
        txtSchofeesTitle.setText(object.getFeesTitale());
        txtSchofees.setText(object.getFeesAmount());
        txtactionTitale.setText(object.getFeesTitale());
        txtPayDate.setText(object.getFeesDueDate());
        txtPayBeforedate.setText(object.getFeesEndDate());
        // Must not be null, because the status is the receiver of equals() in the checks that
        // follow.
        feesSatus=object.getFeesSatus();
        // Status matching the paid string: the fee is paid. Show the success image, the message
        // and the paid date.
        if (feesSatus.equals(act.getResources().getString(R.string.str_fees_paid))){
            txtSchofees.setVisibility(View.VISIBLE);
            imgSucess.setVisibility(View.VISIBLE);
            txtSuccess.setVisibility(View.VISIBLE);
            linerPaydate.setVisibility(View.VISIBLE);
        }else if(feesSatus.equals(act.getResources().getString(R.string.str_fees_not_paid))){
            txtSchofees.setVisibility(View.VISIBLE);
            txtSuccess.setVisibility(View.GONE);
            imgSucess.setVisibility(View.GONE);
            txtPaynow.setVisibility(View.VISIBLE);
            txtDateLapsed.setVisibility(View.VISIBLE);
            txtPayment.setVisibility(View.VISIBLE);
        } else {
            txtSchofees.setVisibility(View.VISIBLE);
            txtPayment.setVisibility(View.VISIBLE);
            txtSuccess.setVisibility(View.GONE);
            txtPayBefore.setVisibility(View.VISIBLE);
            txtPayBeforedate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The click is matched by view identity; txtPayment is the only view given this listener,
        // in onCreate.
        if(v==txtPayment){
            iFees=new Intent(act,StudentFeesPaymentActivity.class);
            iFees.putExtra("Feesobj",object);
            startActivity(iFees);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
