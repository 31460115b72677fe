/*
 * Lets the user pick a payment method for a fee before card entry. onCreate fills a list with four
 * fixed methods, each a label and an icon resource, and binds it through
 * StudentFeesPaymentMethodListAdapter. Tapping a row reveals the Next text and tells the adapter
 * which position is selected. Next opens StudentFeesPaymentTransferActivity, passing along the fee
 * object received under the "Feesobj" key.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.StudentFeesPaymentMethodListAdapter;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentFeeListObject;
import com.minofen.objects.StudentFeesPaymentMethodListObject;

import java.util.ArrayList;
import java.util.List;

public class StudentFeesPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar mToolbar;
    Activity act;
    TextView txtactionTitale,txtPayTitale,txtNext;
    ListView lstFees;
    /**
     * Backing list for the adapter; rows are added once in onCreate and never removed, so
     * positions 0 to 3 follow the order of the add calls.
     */
    private List<StudentFeesPaymentMethodListObject> arrFeespayment = new ArrayList<>();
    StudentFeesPaymentMethodListAdapter feespaymethodAdpter;
    public StudentFeesPaymentMethodListObject object;
    StudentFeeListObject feesObject;

    Intent iFees;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_payment);
        act=StudentFeesPaymentActivity.this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        txtPayTitale= (TextView) findViewById(R.id.txt_payment_titale);
        txtPayTitale.setTypeface(AppController.tazBold);

        txtNext= (TextView) findViewById(R.id.txt_next);
        txtNext.setTypeface(AppController.tazRegular);
        // The activity itself is the click listener; onClick tells Next apart by comparing view
        // identity with this field.
        txtNext.setOnClickListener(this);

        feesObject = (StudentFeeListObject) getIntent().getSerializableExtra("Feesobj");


        // The order here is the on-screen order: Visacard sits at position 0 and Discover at
        // position 3.
        arrFeespayment.add(new StudentFeesPaymentMethodListObject("Visacard",R.drawable.ic_pay_visa));
        arrFeespayment.add(new StudentFeesPaymentMethodListObject("Mastercard",R.drawable.ic_pay_mastercard));
        arrFeespayment.add(new StudentFeesPaymentMethodListObject("Paypal",R.drawable.ic_pay_paypal));
        arrFeespayment.add(new StudentFeesPaymentMethodListObject("Discover",R.drawable.ic_pay_discover));

        lstFees= (ListView) findViewById(R.id.lst_payment);
        // An ARGB colour of 0 is fully transparent, so no footer shade is drawn when the list is
        // over-scrolled.
        lstFees.setOverscrollFooter(new ColorDrawable(0));
        feespaymethodAdpter= new StudentFeesPaymentMethodListAdapter(act,arrFeespayment);
        lstFees.setAdapter(feespaymethodAdpter);


        lstFees.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                // Next keeps the visibility the layout gives it until a first row is tapped and
                // stays visible afterwards. setSelectedIndex records the newest tap, so tapping
                // position 2 marks the Paypal row.
                txtNext.setVisibility(View.VISIBLE);
                feespaymethodAdpter.setSelectedIndex(position);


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
        // txtNext is the only view registered with this listener, so this branch is the only path
        // that leaves the screen forward.
        if (view ==txtNext)
        {
            iFees = new Intent(act,StudentFeesPaymentTransferActivity.class);
            iFees.putExtra("Feesobj",feesObject);
            startActivity(iFees);
        }
    }
}
