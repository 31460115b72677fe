/*
 * Lists leave requests with student name, roll number and apply date, and shows a circle icon for
 * the request's status. The status text is compared with two string resources. The approve string
 * selects the approve circle, the reject-tab string selects the reject circle, and any other value
 * selects the pending circle. Rows are recycled through the ViewHolderItem kept in the view tag,
 * and TeacherListFeesHiostoryAdapter uses this same holder class.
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
import com.minofen.objects.TeacherListLeaveObject;

import java.util.List;

public class TeacherListLeaveAdapter extends BaseAdapter {
    List<TeacherListLeaveObject> adminLeave;
    private LayoutInflater inflater;

    Context context;

    public TeacherListLeaveAdapter(Context context, List<TeacherListLeaveObject> adminLeave) {

        this.adminLeave = adminLeave;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return adminLeave.size();

    }

    @Override
    public Object getItem(int position) {
        return adminLeave.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolderItem itemHolder;
        if (convertView == null) {
            itemHolder = new ViewHolderItem();
            // The views are looked up once here and cached in the tag.
            convertView = inflater.inflate(R.layout.row_admin_leave_list, null);
            itemHolder.txtLStuName = ((TextView) convertView.findViewById(R.id.txt_stu_name));
            itemHolder.txtLAplyDate = ((TextView) convertView.findViewById(R.id.txt_leave_applydate));
            itemHolder.txtLStuRollno = ((TextView) convertView.findViewById(R.id.txt_stu_id));
            itemHolder.txtRollnoi = ((TextView) convertView.findViewById(R.id.txt_stu_rollno));
            itemHolder.imgLeaveresponse = ((ImageView) convertView.findViewById(R.id.imgleave_response));

            // Typefaces are applied only at inflation, since recycled rows already carry them.
            itemHolder.txtLStuName.setTypeface(AppController.tazRegular);
            itemHolder.txtLAplyDate.setTypeface(AppController.tazRegular);

            itemHolder.txtLStuRollno.setTypeface(AppController.tazRegular);
            itemHolder.txtRollnoi.setTypeface(AppController.tazRegular);
            convertView.setTag(itemHolder);


        } else {
            itemHolder = (ViewHolderItem) convertView.getTag();
        }
        TeacherListLeaveObject adLeavelst = adminLeave.get(position);

        itemHolder.txtLStuName.setText(adLeavelst.getAdStuName());
        itemHolder.txtLStuRollno.setText(adLeavelst.getAdStuRollno());
        itemHolder.txtLAplyDate.setText(adLeavelst.getAdLDate());


        // getAdLStatus must not be null, because equals is called on it. The match is exact
        // against the resource strings, so a status that differs in case or wording gets the
        // pending circle.
        if (adLeavelst.getAdLStatus().equals(inflater.getContext().getResources().getString(R.string.str_leave_satus_approve))) {
            itemHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_approve_circle);

        } else if (adLeavelst.getAdLStatus().equals(inflater.getContext().getResources().getString(R.string.str_reject_leave_tab)))

            itemHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_reject_circle);

        else
            itemHolder.imgLeaveresponse.setImageResource(R.drawable.app_leave_padding_circle);


        return convertView;
    }

    /**
     * Shared holder. Its field names also serve the fee history rows, where they hold the fee
     * title, amount and due date.
     */
    static class ViewHolderItem {
        TextView txtLStuName, txtLAplyDate,
                txtLStuRollno, txtLStatus, txtRollnoi;
        ImageView imgLeaveresponse;

    }
}
