/*
 * Shows a fixed no-data message under a toolbar whose Up button closes the screen; nothing is
 * loaded or passed in.
 */
package com.minofen.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

/**
 * Placeholder screen for guests (opened from the guest menu's Gallery entry) that only says there
 * is nothing to show. It reads no extras. Up or Back closes it.
 */
public class AppnoDataActivity extends AppCompatActivity {

    Toolbar mToolbar;
    TextView txtactionTitale, txtNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_no_data);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is optional in the layout; without it no action bar is set and Up is never
        // offered.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtNoData = (TextView) findViewById(R.id.txt_no_data);
        txtNoData.setTypeface(AppController.tazRegular);
        // The message comes from a string resource and is set once; nothing here changes it later.
        txtNoData.setText(getResources().getString(R.string.str_no_data_available));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up is handled here; other items fall through to the default handler, which returns
        // its own result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
