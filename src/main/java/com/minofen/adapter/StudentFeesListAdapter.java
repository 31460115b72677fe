/*
 * Builds one list row per fee: title, start and end dates, a "Paid on" line, and a status icon
 * with panels picked by comparing the fee's status text with the app's paid and not-paid strings.
 * getView reuses recycled rows through the holder stored in the row's tag. Each bind first resets
 * the views an earlier row may have shown and then applies the branch for the status.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentFeeListObject;

import java.util.List;

/**
 * Fee rows marked by status. An unrecognised status gets no icon and the paid panels; not paid
 * gets its own icon and panels.
 */
public class StudentFeesListAdapter extends BaseAdapter {
    Activity activity;
    List<StudentFeeListObject> arrStFees;
    public StudentFeesListAdapter(Activity activity, List<StudentFeeListObject> arrStFees) {
        this.arrStFees = arrStFees;
        this.activity = activity;

    }
    @Override
    public int getCount() {
        return arrStFees.size();
    }

    @Override
    public Object getItem(int position) {
        return arrStFees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Cached row views, looked up once when a row is inflated and reused on every later bind of
     * that row.
     */
    static class ViewHolderItem {

        TextView txtFeesTitale, txtSuccess,txtTo;
        TextView txtFeesStartDate;
        TextView txtFeesDueDate, txtFeesEndDate;
        LinearLayout linerPaid;
        LinearLayout  LinerPending,LinerMisssed;
        ImageView imgFeesSatus;
        TextView txtMsg;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolderItem viewHolder;
        if (view == null) {
            viewHolder = new ViewHolderItem();
            // inflate the layout
            LayoutInflater inflater = activity.getLayoutInflater();
            // Passing the parent with attach set to false gives the row the parent's layout params
            // without adding it, since the list adds it.
            view = inflater.inflate(R.layout.row_student_fees_list, parent, false);
            viewHolder.txtFeesTitale = (TextView) view.findViewById(R.id.txt_fees_titale);
            viewHolder.txtFeesStartDate = (TextView) view.findViewById(R.id.txt_fees_start_date);
            viewHolder.txtFeesDueDate = (TextView) view.findViewById(R.id.txt_fees_due_date);
            viewHolder.txtFeesEndDate = (TextView) view.findViewById(R.id.txt_fees_end_date);
            viewHolder.txtTo = (TextView) view.findViewById(R.id.txt_to);
            viewHolder.imgFeesSatus = (ImageView) view.findViewById(R.id.img_fees_status);
            viewHolder.linerPaid = (LinearLayout) view.findViewById(R.id.liner_paid);
            viewHolder.LinerPending = (LinearLayout) view.findViewById(R.id.liner_pending);
            viewHolder.LinerMisssed = (LinearLayout) view.findViewById(R.id.liner_missed);
            viewHolder.txtMsg = (TextView) view.findViewById(R.id.txt_msg);

            // store the holder with the view.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) view.getTag();
        }
        final StudentFeeListObject fees = arrStFees.get(position);
        Utils.Log("?????"+fees.getFeesAmount());
        viewHolder.txtFeesTitale.setText(fees.getFeesTitale());
        viewHolder.txtFeesStartDate.setText(fees.getFeesStartDate());
        viewHolder.txtFeesEndDate.setText(fees.getFeesEndDate());
        // The due date gets the "Paid on : " prefix on every row, whatever the status.
        viewHolder.txtFeesDueDate.setText("Paid on : "+fees.getFeesDueDate());

        viewHolder.txtTo.setTypeface(AppController.tazRegular);
        viewHolder.txtFeesTitale.setTypeface(AppController.tazRegular);

        viewHolder.txtFeesStartDate.setTypeface(AppController.tazRegular);
        viewHolder.txtFeesDueDate.setTypeface(AppController.tazRegular);
        viewHolder.txtFeesEndDate.setTypeface(AppController.tazRegular);
        viewHolder.txtMsg.setTypeface(AppController.tazRegular);
        String satus = fees.getFeesSatus();
        // The missed panel and message are hidden on each bind so that a recycled row from a
        // not-paid fee does not keep them; only the not-paid branch shows them again.
        viewHolder.LinerMisssed.setVisibility(View.GONE);
        viewHolder.txtMsg.setVisibility(View.GONE);
        // Status is compared exactly, case included, with the text of string resources; a null
        // status throws here.
        if (satus.equals(activity.getResources().getString(R.string.str_fees_paid))){
            viewHolder.imgFeesSatus.setImageResource(R.drawable.app_leave_approve_circle);
            // The pending panel is hidden in each of the three branches, so no status shows it.
            viewHolder.LinerPending.setVisibility(View.GONE);
            viewHolder.linerPaid.setVisibility(View.VISIBLE);
        }else if (satus.equals(activity.getResources().getString(R.string.str_fees_not_paid))){

            viewHolder.imgFeesSatus.setImageResource(R.drawable.ic_fees_unpaid_circle);
            viewHolder.LinerPending.setVisibility(View.GONE);
            viewHolder.linerPaid.setVisibility(View.GONE);
            viewHolder.LinerMisssed.setVisibility(View.VISIBLE);
            viewHolder.txtMsg.setVisibility(View.VISIBLE);

        }else
        {
            // Any other status gets no icon, as it is not known to be paid.
            viewHolder.imgFeesSatus.setImageDrawable(null);
            viewHolder.LinerPending.setVisibility(View.GONE);
            viewHolder.linerPaid.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
