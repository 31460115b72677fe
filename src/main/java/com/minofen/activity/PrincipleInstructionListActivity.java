/*
 * Keeps an in-memory list of instructions behind a ListView, seeded with one entry. The add button
 * starts the add screen for a result. onActivityResult inserts the returned object at the top and
 * refreshes the adapter. Nothing is saved or fetched, so the list holds only what this activity
 * instance has gathered.
 */
package com.minofen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.PrinciplepublicInstructionForTeacherListAdapter;
import com.minofen.connection.AppController;
import com.minofen.objects.PrincipleInstructionForTeacherListObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the principal's instructions for teachers and adds the ones returned under "object" by
 * PrincipleAddInstructionsforTeacherActivity.
 */
public class PrincipleInstructionListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Matched in onActivityResult so that only results from the add screen are taken.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    /**
     * Shared with the adapter, so changes here show once notifyDataSetChanged is called.
     */
    private List<PrincipleInstructionForTeacherListObject> instructionList = new ArrayList<>();
    PrinciplepublicInstructionForTeacherListAdapter adapter;
    TextView txtAddInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principle_instruction_list);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtAddInstruction = (TextView) findViewById(R.id.btn_instruction_add);
        txtAddInstruction.setTypeface(AppController.tazRegular);
        // The activity is the click listener for this one view only, so onClick does not check
        // which view was clicked.
        txtAddInstruction.setOnClickListener(this);

        // Starts with one fixed sample entry.
        instructionList.add(new PrincipleInstructionForTeacherListObject(1, 1, "Arun Shah",
                "Submit the unit test marks by Friday", "15-09-2017"));
        ListView listInstruction = (ListView) findViewById(R.id.lst_instruction);
        adapter = new PrinciplepublicInstructionForTeacherListAdapter(this, instructionList);
        listInstruction.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        startActivityForResult(new Intent(this, PrincipleAddInstructionsforTeacherActivity.class), ENTER_DATA_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without the "object" extra, leave the list unchanged.
        if (resultCode == RESULT_OK && requestCode == ENTER_DATA_REQUEST_CODE && data.hasExtra("object")) {
            // Newest first.
            instructionList.add(0, (PrincipleInstructionForTeacherListObject) data.getSerializableExtra("object"));
            // Needed after the insert: the adapter holds the same list and learns of the change
            // only through this call.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
