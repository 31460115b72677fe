/*
 * Lists every account stored in the local "login" table and lets the user start adding another.
 * onCreate binds an adapter to arrUserProfile first, and SaveProfile then clears and refills that
 * same list from the database and notifies the adapter. The add button opens the login screen
 * flagged as the add-account path. A connectivity check reports the network state with a dialog or
 * a snackbar.
 */
package com.minofen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.AppListAddAccountAdapter;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.AppListUserObject;
import com.minofen.views.AESCrypt;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class AppAddAcountActivity extends AppCompatActivity implements View.OnClickListener {


    Toolbar mToolbar;
    TextView txtactionTitale;
    Activity act;
    Intent intent;
    Animation animFadein;


    TextView btnAddaccpunt;
    ListView listaddAccount;
    AppListAddAccountAdapter ListAdapter;
    /**
     * The adapter holds this exact list, so SaveProfile mutates it in place rather than replacing
     * it, and the adapter sees the new rows.
     */
    private List<AppListUserObject> arrUserProfile = new ArrayList<>();

    Cursor cursor;
    MyDbSource myDbSource;
    ContentValues contentValues;
    String Useremailid;

    /**
     * The key passed to AESCrypt.decrypt for each row's stored password.
     */
    String EncryPwd = "encryPwd";
    String decryPwd;

    CoordinatorLayout coordinatorLayout;

    Boolean isComeFromMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_app_add_user_acount);
        act = this;
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        if(mToolbar!=null)
        {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        btnAddaccpunt = (TextView)findViewById(R.id.btn_add_account);
        btnAddaccpunt.setOnClickListener(this);
        btnAddaccpunt.setTypeface(AppController.tazRegular);

        intent =getIntent();
        // When the "CpmetoMenu" extra is absent, the default true applies and "Useremail" is read.
        // When it is false, Useremailid stays null and the adapter receives null.
        isComeFromMenu = getIntent().getBooleanExtra("CpmetoMenu",true);

        if(isComeFromMenu)
            Useremailid = intent.getExtras().getString("Useremail");

        listaddAccount=(ListView)findViewById(R.id.lst_account);
        listaddAccount.setOverscrollFooter(new ColorDrawable(0));

        // The adapter is built before SaveProfile runs, because SaveProfile ends by calling
        // notifyDataSetChanged on it.
        ListAdapter=new AppListAddAccountAdapter(AppAddAcountActivity.this,arrUserProfile,Useremailid);
        listaddAccount.setAdapter(ListAdapter);
        listaddAccount.setLongClickable(true);

        SaveProfile();
    }



    @Override
    public void onClick(View v) {
        // Only the add button has this activity as its click listener, so checking the view's
        // identity is enough to pick the case.
        if (v==btnAddaccpunt)
        {
            animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fade_in);
            btnAddaccpunt.startAnimation(animFadein);

                    // The flags are the reverse of the splash's pair: false for isComeFrommSplash
                    // and true for isAddbtn.
                    intent = new Intent(act, AppLoginActivity.class);
                    intent.putExtra("isComeFrommSplash",false);
                    intent.putExtra("isAddbtn",true);
                    startActivity(intent);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void SaveProfile() {

        // Each column read by name in the loop below must exist in the login table.
        cursor=myDbSource.getQueryResult("SELECT * FROM login");
        arrUserProfile.clear();

        // On an empty table moveToFirst returns false, the list stays empty after the clear, and
        // the adapter shows no rows.
        if(cursor.moveToFirst())
        {
            do {

                AppListUserObject list = new AppListUserObject();
                list.setEmail(cursor.getString(cursor.getColumnIndex("user_emailid")));
                list.setLoginId(cursor.getString(cursor.getColumnIndex("login_id")));
                // A decryption failure is swallowed, and that row then gets a null password.
                try {
                    decryPwd = AESCrypt.decrypt(EncryPwd, cursor.getString(cursor.getColumnIndex("user_pwd")));
                } catch (GeneralSecurityException e) {
                    decryPwd = null;
                }
                list.setPassword(decryPwd);
                list.setUserType(cursor.getString(cursor.getColumnIndex("user_type")));
                list.setTeacherId(cursor.getString(cursor.getColumnIndex("teacher_id")));
                list.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                list.setPrincipleId(cursor.getString(cursor.getColumnIndex("principal_id")));
                list.setGcm_id(cursor.getString(cursor.getColumnIndex("gcm_id")));
                // Only a stored value of exactly 1 counts as logged in. A value of 0 or any other
                // value gives false.
                list.setLoginIn(cursor.getInt(cursor.getColumnIndex("loginin")) == 1);



                arrUserProfile.add(list);
            }while(cursor.moveToNext());
        }
        // The cursor is closed whether or not any rows were read.
        cursor.close();

        // This call is needed because the list was changed without the adapter being told.
        ListAdapter.notifyDataSetChanged();

    }

    private void UploadFaiedalterDailogMsg()
    {
        AlertDialog alertDailog= new AlertDialog.Builder(act).create();
        alertDailog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        // The button's listener is empty. Pressing OK only dismisses the dialog, which AlertDialog
        // buttons do by default.
        alertDailog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDailog.show();
    }

    /**
     * Reads network types 0 and 1, which are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. It
     * returns true if either is connected or connecting. Otherwise it returns false, showing the
     * snackbar only if either is disconnected. For example, mobile DISCONNECTED and wifi CONNECTED
     * takes the first branch and returns true.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // Check for network connections
        if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED ) {

            // The isFinishing check stops a dialog from being shown on an activity that is being
            // torn down.
            if(!act.isFinishing())
                UploadFaiedalterDailogMsg();
            return true;

        }else if ( connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED  || connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED  ) {
            Snackbar();
            return false;
        }
        return false;
    }

    private void Snackbar() {
        // The snackbar is anchored to coordinatorLayout. Its retry listener is empty, so tapping
        // the action only dismisses the snackbar.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // R.id.snackbar_text is the support library's message view inside the snackbar layout; it
        // is looked up here to recolour the message.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

}
