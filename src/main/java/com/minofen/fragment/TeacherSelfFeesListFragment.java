/*
 * Inflates the teacher fee list layout and sets the app's regular typeface on its alert text; no
 * data or adapter is attached.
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

public class TeacherSelfFeesListFragment extends Fragment {
    TextView txtDataAlret;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.list_fees_teacher_self, container, false);

        getActivity();


        txtDataAlret = (TextView)v.findViewById(R.id.txt_circular_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);



        return v;
    }

}
