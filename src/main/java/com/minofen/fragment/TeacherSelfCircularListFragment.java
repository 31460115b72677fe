/*
 * Shows a list of the teacher's own circulars, built here from one fixed sample entry, and opens
 * the detail screen for the entry the user taps.
 */
package com.minofen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.minofen.R;
import com.minofen.activity.TeacherSelfCircularDetailActivity;
import com.minofen.adapter.TeacherSelfCircularListAdapter;
import com.minofen.objects.TeacherSelfCircularListObject;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelfCircularListFragment extends Fragment {
    Intent intent;
    TeacherSelfCircularListAdapter adapter;
    private TeacherSelfCircularListObject object;
    private List<TeacherSelfCircularListObject> cirarrList = new ArrayList<TeacherSelfCircularListObject>();
    ListView lstCir;

    public TeacherSelfCircularListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_circular_teacher_self, container, false);
        getActivity();

        // Clearing before adding keeps the list at one entry when the view is recreated, since the
        // list field outlives the view.
        cirarrList.clear();
        cirarrList.add(new TeacherSelfCircularListObject(1, "Meeting for Acme", "BE present for meeting at my Office", "Alex Morgan", "17-09-2017"));

        lstCir = (ListView) view.findViewById(R.id.lst_Cir);
        lstCir.setOverscrollFooter(new ColorDrawable(0x00000000));/*remove listview bottom fading graphics*/
        adapter = new TeacherSelfCircularListAdapter(getActivity(), cirarrList);
        lstCir.setAdapter(adapter);
        lstCir.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The tapped entry is passed whole to the detail activity under the key "Cirobj".
                object = (TeacherSelfCircularListObject) lstCir.getItemAtPosition(position);
                intent = new Intent(getActivity(), TeacherSelfCircularDetailActivity.class);
                intent.putExtra("Cirobj", object);
                getActivity().startActivity(intent);

            }
        });

        return view;
    }
}
