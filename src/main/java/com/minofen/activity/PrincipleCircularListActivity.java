/*
 * Shows the principal's circulars in a list, opens a detail screen on tap, deletes an entry after
 * a yes/no dialog on long press, and adds entries returned by PrincipleAddCircularActivity.
 * cirarrList is the adapter's data: each change to it is followed by notifyDataSetChanged and by
 * showing the empty-list message only when no rows remain. New circulars arrive in
 * onActivityResult under the extra key "object" for request code ENTER_DATA_REQUEST_CODE and are
 * placed at the top.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.PrincipleCircularListAdapter;
import com.minofen.connection.AppController;
import com.minofen.objects.PrincipleCircularListObject;

import java.util.ArrayList;
import java.util.List;

public class PrincipleCircularListActivity extends AppCompatActivity implements View.OnClickListener {
    Activity act;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    TextView txtactionTitale;
    TextView txtAddCircular,txtDataAlret;
    /**
     * Shared with the adapter, so changes made here appear only after notifyDataSetChanged.
     */
    private List<PrincipleCircularListObject> cirarrList = new ArrayList<>();
    ListView listCircular;
    Intent intent;
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    PrincipleCircularListObject circularObject;
    PrincipleCircularListAdapter adapter;
    /**
     * Row chosen by the most recent long press.
     */
    public  PrincipleCircularListObject object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_circular_list);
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
        txtDataAlret =(TextView)findViewById(R.id.txt_Cir_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        txtAddCircular= (TextView)findViewById(R.id.btn_Cir_add);
        txtAddCircular.setTypeface(AppController.tazRegular);
        txtAddCircular.setOnClickListener(this);

        // One hard-coded circular so the list has a row on first display.
        cirarrList.add(new PrincipleCircularListObject(1,"Kiran Mehta","Meeting for upcoming new semester"
        ,"BE present for meeting at my Office","17-09-2017","12(A)"
        ));
        listCircular =(ListView)findViewById(R.id.lst_Cir);
        // A fully transparent drawable, so no footer shade is drawn past the last row.
        listCircular.setOverscrollFooter(new ColorDrawable(0x00000000));
         adapter =new PrincipleCircularListAdapter(this, cirarrList);
        listCircular.setAdapter(adapter);

        listCircular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped circular is passed whole under key "Cirobj" to the detail screen.
                circularObject = (PrincipleCircularListObject) listCircular.getItemAtPosition(position);
                intent =new Intent(act,PrincipleCircularListDeatilsActivity.class);
                intent.putExtra("Cirobj",circularObject);
                act.startActivity(intent);
            }
        });
        listCircular.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {

                object = (PrincipleCircularListObject) listCircular.getItemAtPosition(i);
                final Dialog dialog =new Dialog(act);
                dialog. requestWindowFeature(Window. FEATURE_NO_TITLE);
                dialog .setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txtAlert;

                txtAlert= (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtAlert.setTypeface(AppController.tazRegular);
                txtAlert.setText(getResources().getString(R.string.str_remove_list_row));

                TextView txtnagative;
                txtnagative= (TextView) dialog.findViewById(R.id.txt_nagative);
                txtnagative.setTypeface(AppController.tazRegular);
                txtnagative.setText(getResources().getString(R.string.str_no));
                TextView txtPositive;

                txtPositive= (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositive.setTypeface(AppController.tazRegular);
                txtPositive.setText(getResources().getString(R.string.str_yes));

                txtnagative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                txtPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Removing by index shifts later rows up; the adapter is refreshed and the
                        // empty message appears once the last row is gone.
                        cirarrList.remove(i);
                        adapter.notifyDataSetChanged();
                        txtDataAlret.setVisibility(cirarrList.size()>0?View.GONE:View.VISIBLE);
                    }
                });

                dialog.show();



                // Returning true consumes the long press, so the tap handler does not also open
                // the detail screen.
                return true;
            }
        });


    }
    @Override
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
     * Only the add button is registered with this listener, so any click here starts the add
     * screen with the request code checked in onActivityResult.
     */
    @Override
    public void onClick(View view) {
        intent =new Intent(act,PrincipleAddCircularActivity.class);
        startActivityForResult(intent,ENTER_DATA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request code is handled; leaving the add screen by its up
        // arrow finishes without a result and adds nothing.
        if(resultCode ==RESULT_OK && requestCode==ENTER_DATA_REQUEST_CODE )
        {
            if(data.hasExtra("object"))
            {
                PrincipleCircularListObject object= (PrincipleCircularListObject)data.getSerializableExtra("object");
                // Index 0 puts the newest circular at the top of the list.
                cirarrList.add(0,object);
                adapter.notifyDataSetChanged();
                txtDataAlret.setVisibility(cirarrList.size()>0?View.GONE:View.VISIBLE);
            }


        }
    }
}
