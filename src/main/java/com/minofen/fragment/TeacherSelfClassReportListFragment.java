/*
 * Inflates the teacher's class report screen and applies the app's regular typeface to its alert
 * text. It loads no data and sets no listeners, so the screen shows only what its layout declares.
 */
package com.minofen.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

public class TeacherSelfClassReportListFragment extends Fragment {
    TextView txtDataAlret;

    public TeacherSelfClassReportListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.list_classreport_teacher_self, container, false);
        getActivity();
        txtDataAlret = (TextView) view.findViewById(R.id.txt_circular_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        return view;
    }
}
