/*
 * Lists fee history rows: the title, the amount as "Rs." followed by the value, and the due date
 * after "Due date : ". It creates and reads TeacherListLeaveAdapter's ViewHolderItem, so
 * txtLStuName holds the fee title, txtLStuRollno the amount and txtLAplyDate the due date. Rows
 * are recycled through the view tag.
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
import com.minofen.objects.TeacherFeesHistoryListObject;

import java.util.List;

public class TeacherListFeesHiostoryAdapter extends BaseAdapter {
    List<TeacherFeesHistoryListObject> arrfeesHistory;
    private LayoutInflater inflater;
    Context context;

    public TeacherListFeesHiostoryAdapter(Context context,
                                          List<TeacherFeesHistoryListObject> arrfeesHistory) {

        this.arrfeesHistory = arrfeesHistory;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return arrfeesHistory.size();
    }

    @Override
    public Object getItem(int position) {
        return arrfeesHistory.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder class created below must match the cast in the recycled branch, since both
        // use TeacherListLeaveAdapter.ViewHolderItem.
        final TeacherListLeaveAdapter.ViewHolderItem itemHolder;
        if (convertView == null) {
            itemHolder = new TeacherListLeaveAdapter.ViewHolderItem();
            convertView = inflater.inflate(R.layout.row_teacher_fees_history_list, null);
            itemHolder.txtLStuName = ((TextView) convertView.findViewById(R.id.txt_stu_name));
            itemHolder.txtLAplyDate = ((TextView) convertView.findViewById(R.id.txt_leave_applydate));
            itemHolder.txtLStuRollno = ((TextView) convertView.findViewById(R.id.txt_stu_id));
            itemHolder.imgLeaveresponse = ((ImageView) convertView.findViewById(R.id.imgleave_response));

            // Typefaces are set only at inflation. Recycled rows keep them because every row comes
            // from this same path.
            itemHolder.txtLStuName.setTypeface(AppController.tazRegular);
            itemHolder.txtLAplyDate.setTypeface(AppController.tazRegular);

            itemHolder.txtLStuRollno.setTypeface(AppController.tazRegular);
            convertView.setTag(itemHolder);


        } else {
            itemHolder = (TeacherListLeaveAdapter.ViewHolderItem) convertView.getTag();
        }
        TeacherFeesHistoryListObject teacherFeesHistory = arrfeesHistory.get(position);

        itemHolder.txtLStuName.setText(teacherFeesHistory.getFeesTitle());
        // Example: an amount of 1500 shows as "Rs.1500". The getter's value is concatenated as is,
        // with no space or number formatting.
        itemHolder.txtLStuRollno.setText("Rs."+teacherFeesHistory.getFeesAmount());
        itemHolder.txtLAplyDate.setText("Due date : "+teacherFeesHistory.getFeesDuedate());

        return convertView;
    }

    static class ViewHolderItem {
        TextView txtLStuName, txtLAplyDate,
                txtLStuRollno, txtLStatus,txtRollnoi;
        ImageView imgLeaveresponse;

    }
}
