/*
 * Shows leave applications in a ListView, one row per TeacherListLeaveApplyObject, with type,
 * subject, start, end and apply dates, status text and a status icon. getView reuses recycled
 * rows: it looks up the views once, keeps them in a ViewHolderItem stored as the row's tag, and
 * later calls read that tag instead of searching again. The icon is chosen by comparing the
 * displayed status with two string resources, and any other value gets a third icon.
 */
package com.minofen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListLeaveApplyObject;

import java.util.List;

public class TeacherListApplyLeaveAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount and getItem read it directly, so the caller must call
     * notifyDataSetChanged after changing it.
     */
    List<TeacherListLeaveApplyObject> reqLeavearr;
    /**
     * Built from the constructor context; getView also uses its context to resolve the status
     * strings.
     */
    private LayoutInflater inflater;



    public TeacherListApplyLeaveAdapter(Context context, List<TeacherListLeaveApplyObject> reqLeavearr) {
        this.reqLeavearr = reqLeavearr;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return reqLeavearr.size();
    }

    @Override
    public Object getItem(int position) {
        return reqLeavearr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        // A new row is inflated only when no recycled view is given; the row is inflated with a
        // null parent, so it gets no layout params from the list.
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            convertView = inflater.inflate(R.layout.row_teacher_applyleave_list,null);
            viewHolder.txtLeaveId = (TextView)convertView.findViewById(R.id.txt_lev_type);
            viewHolder.txtLeaveType=(TextView)convertView.findViewById(R.id.txt_leave_subject);
            viewHolder.txtLeavStartDate = (TextView) convertView.findViewById(R.id.txt_leave_satrtdate);
            viewHolder.txtLeavAplyDate = (TextView)convertView.findViewById(R.id.txt_leave_applydate);
            viewHolder.txtStatus = (TextView) convertView.findViewById(R.id.txtstaus_value);
            viewHolder.txtEndDate = (TextView) convertView.findViewById(R.id.txt_apply_leave_enddate);
            viewHolder.txtTo = (TextView) convertView.findViewById(R.id.txt_to);
            viewHolder.txtSatatustext = (TextView) convertView.findViewById(R.id.txtststus);
            viewHolder.imgLeaveresponse = (ImageView) convertView.findViewById(R.id.imgleave_response);
            // Stores the holder so a recycled row skips the findViewById calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // Typefaces are set on every call, for new and recycled rows alike.
        viewHolder.txtTo.setTypeface(AppController.tazRegular);
        viewHolder.txtLeaveId.setTypeface(AppController.tazRegular);
        viewHolder.txtLeaveType.setTypeface(AppController.tazRegular);
        viewHolder.txtSatatustext.setTypeface(AppController.tazRegular);
        viewHolder.txtLeavStartDate.setTypeface(AppController.tazRegular);
        viewHolder.txtEndDate.setTypeface(AppController.tazRegular);
        viewHolder.txtLeavAplyDate.setTypeface(AppController.tazRegular);
        viewHolder.txtStatus.setTypeface(AppController.tazRegular);

        TeacherListLeaveApplyObject rowItem = (TeacherListLeaveApplyObject) getItem(position);
        // txtLeaveId receives the leave type and txtLeaveType receives the subject.
        viewHolder.txtLeaveId.setText(rowItem.getLeaveType());
        viewHolder.txtLeaveType.setText(rowItem.getLeaveSubject());
        viewHolder.txtLeavStartDate.setText(rowItem.getStartDate());
        viewHolder.txtEndDate.setText(rowItem.getEndDate());
        viewHolder.txtLeavAplyDate.setText(rowItem.getLevaeapplyDate());
        viewHolder.txtStatus.setText(rowItem.getLeaveStatus());

        // Exact, case-sensitive text match: the approve string gives the approve circle, the
        // reject string gives the reject circle, and anything else, empty included, gives the
        // third circle. Each branch sets an image, so a recycled row never keeps an old icon.
        if (viewHolder.txtStatus.getText().toString().equals(inflater.getContext().getResources().getString(R.string.str_leave_satus_approve)))  {
            viewHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_approve_circle);
        }
        else
         if (viewHolder.txtStatus.getText().toString().equals(inflater.getContext().getResources().getString(R.string.str_reject_leave_tab))) {
            viewHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_reject_circle);
         }
        else
         {
            viewHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_padding_circle);
        }
        return convertView;
    }

    static class ViewHolderItem {
        TextView txtLeaveId,txtLeaveType, txtLeavStartDate,txtEndDate,txtLeavAplyDate, txtSatatustext,txtTo, txtStatus;
        ImageView imgLeaveresponse ;
    }
}
