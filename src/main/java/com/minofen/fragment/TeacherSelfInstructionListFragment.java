/*
 * Shows a teacher's list of instructions: onCreateView inflates the layout, sets the alert text's
 * typeface, fills instructionList with one fixed entry and binds that list to a ListView through
 * TeacherSelfInstructionListAdapter.
 */
package com.minofen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.TeacherSelfInstructionListAdapter;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherSelfInstructionListObject;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelfInstructionListFragment extends Fragment {
    public TeacherSelfInstructionListObject object;
    ListView listInstruction;
    TextView txtDataAlret, txtactionTitale;
    TeacherSelfInstructionListAdapter adapter;
    /**
     * Kept as a field, so it lives as long as the fragment instance, not just as long as its view.
     */
    private List<TeacherSelfInstructionListObject> instructionList = new ArrayList<TeacherSelfInstructionListObject>();
    CoordinatorLayout coordinatorLayout;
    Activity act;
    Intent intent;
    Toolbar mToolbar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_instruction_teacher_self, container, false);

        getActivity();


        coordinatorLayout = (CoordinatorLayout) v.findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView)v.findViewById(R.id.txt_instructionTeacher_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // Clearing first keeps a rebuilt view, such as one shown again from the back stack, at one
        // entry instead of adding another copy each time.
        instructionList.clear();
        instructionList.add(new TeacherSelfInstructionListObject(1, "Please submit your class report", "Ravi Kumar","17-09-2017"));


        listInstruction = (ListView) v.findViewById(R.id.lst_instructionTeacherlist);
        // A fully transparent drawable, so nothing is drawn below the last row when the list is
        // overscrolled.
        listInstruction.setOverscrollFooter(new ColorDrawable(0x00000000));
        adapter = new TeacherSelfInstructionListAdapter(getActivity(), instructionList);
        listInstruction.setAdapter(adapter);

        return v;
    }





}
