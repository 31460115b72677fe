/*
 * Shows a teacher's leave requests in a ListView backed by a public static list, and redraws it
 * when the app-wide observable signals a leave refresh. onCreateView registers the fragment with
 * the AppController's observer and onDestroyView removes it, so notifications only arrive while
 * the view exists. Each time the view is created, the list is reset to one entry built in
 * onCreateView.
 */
package com.minofen.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.adapter.TeacherListApplyLeaveAdapter;
import com.minofen.common.ObserverID;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListLeaveApplyObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TeacherLeaveRequestFragment extends Fragment implements Observer {

    private ListView lstLeave;
    /**
     * Static and public, so it outlives each fragment instance and can be changed from outside;
     * the adapter and update() both read this same instance.
     */
    public static List<TeacherListLeaveApplyObject> reqLeaveItems =new ArrayList<>();
    private TeacherListApplyLeaveAdapter applyLeaveAdapter;
    CoordinatorLayout coordinatorLayout;
    Intent intent;

    public TeacherListLeaveApplyObject object;
    AppController appController;
    TextView txtDataAlret;

    public TeacherLeaveRequestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.list_teacher_leave_request, container, false);

        appController = (AppController) getActivity().getApplication();
        // Paired with deleteObserver in onDestroyView; without that the observable would keep
        // notifying a fragment whose views are gone.
        appController.getObserver().addObserver(this);

        txtDataAlret = (TextView) rootView.findViewById(R.id.txt_leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        // Cleared before adding so recreating the view does not stack duplicate entries in the
        // static list.
        reqLeaveItems.clear();
        reqLeaveItems.add(new TeacherListLeaveApplyObject(1,"1","Sick Leave",
                "03-09-2017","05-09-2017",   getResources().getString(R.string.str_peanding_leave_tab),"Due to weakness,I am not able to work",
                "01-09-2017"));

        lstLeave = (ListView) rootView.findViewById(R.id.lst_te_leave_apply);
        lstLeave.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));

        applyLeaveAdapter = new TeacherListApplyLeaveAdapter(getActivity(), reqLeaveItems);
        lstLeave.setAdapter(applyLeaveAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        appController.getObserver().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Every observer receives every notification, so only the leave-refresh id is acted on and
        // other values are ignored.
        if (AppController.getInstance().getObserver().getValue() == ObserverID.TeacherLeaverefeshadpter) {


            // A detached fragment has no activity to post to, so the refresh is dropped.
            if(getActivity() ==null){
                return;
            }
            // java.util.Observable notifies on the calling thread, so the adapter and view changes
            // are posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    applyLeaveAdapter.notifyDataSetChanged();
                    // An empty list shows the alert text; any entry hides it.
                    txtDataAlret.setVisibility(reqLeaveItems.size() > 0 ? View.GONE : View.VISIBLE);

                }
            });

        }
    }
}
