/*
 * Fills a read-only detail view from the circular object carried in the launching intent, then
 * applies the app's regular typeface to the action-bar title and to every field.
 */
package com.minofen.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.PrincipleCircularListObject;

/**
 * Shows one of the principal's circulars, passed as a PrincipleCircularListObject under "Cirobj".
 */
public class PrincipleCircularListDeatilsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_circular_deatils);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The extra is required. With no "Cirobj" the cast yields null, and the first getter call
        // below throws a NullPointerException.
        PrincipleCircularListObject cirObj = (PrincipleCircularListObject) getIntent().getSerializableExtra("Cirobj");

        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        TextView txtDetitale = (TextView) findViewById(R.id.txt_cirdetail_subject);
        TextView txtDedate = (TextView) findViewById(R.id.txt_cirdetail_date);
        TextView txtDecontent = (TextView) findViewById(R.id.txt_cirdetail_content);
        TextView txtClassName = (TextView) findViewById(R.id.txt_cirdetail_class);
        TextView txtByName = (TextView) findViewById(R.id.txt_cir_teacher_name);
        txtDetitale.setText(cirObj.getCircularTitale());
        txtDedate.setText(cirObj.getCircularDate());
        txtDecontent.setText(cirObj.getCircularMsg());
        txtClassName.setText(cirObj.getCirClassName());
        txtByName.setText(cirObj.getCircularUserName());
        // The action-bar title is in this loop as well, so every text view on the screen uses one
        // typeface. A new field must be added to this array to match.
        for (TextView txt : new TextView[]{txtactionTitale, txtDetitale, txtDedate, txtDecontent, txtClassName, txtByName}) {
            txt.setTypeface(AppController.tazRegular);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, the same as Back; other items go to the default handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
