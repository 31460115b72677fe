/*
 * Feeds a ListView of polls, one row per item showing the title, the teacher's name after a "By  "
 * prefix, and the date split into a day field and a month field. getView inflates row_poll_list
 * only when no recycled view is given, keeping the four TextViews in a ViewHolderItem stored as
 * the view's tag. It then rebinds the text and typeface for the item at that position.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentPollListObject;

import java.util.List;

public class StudenteacherPolllistAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * This is the caller's list, held by reference, so the caller's later edits appear after
     * notifyDataSetChanged; getItem and getView index it directly.
     */
    List<StudentPollListObject> arrPolllist;

    public StudenteacherPolllistAdapter(Activity activity, List<StudentPollListObject> arrPolllist) {

        this.arrPolllist = arrPolllist;
        this.activity = activity;

    }
    @Override
    public int getCount() {
        return arrPolllist.size();
    }

    @Override
    public Object getItem(int position) {
        return arrPolllist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolder;

        if (convertView == null) {
            // inflate the layout
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();

            convertView = inflater.inflate(R.layout.row_poll_list, parent, false);

            viewHolder.txtpollTitle       =   (TextView) convertView.findViewById(R.id.txt_poll_title);
            viewHolder.txtpollTecherName       =   (TextView) convertView.findViewById(R.id.txt_poll_teachername);
            viewHolder.txtpollDate       =   (TextView) convertView.findViewById(R.id.txt_poll_date);
            viewHolder.txtpollMounth       =   (TextView) convertView.findViewById(R.id.txt_poll_mounth);
            // store the holder with the view.
            convertView.setTag(viewHolder);
        } else {
            // we've just been given a holder
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        // The typeface is set on every bind, not only at inflation, so all four views carry the
        // shared font whether the row is new or recycled.
        viewHolder.txtpollTitle.setTypeface(AppController.tazRegular);
        viewHolder.txtpollTecherName.setTypeface(AppController.tazRegular);
        viewHolder.txtpollDate.setTypeface(AppController.tazRegular);
        viewHolder.txtpollMounth.setTypeface(AppController.tazRegular);

        StudentPollListObject objSchoolList = arrPolllist.get(position);

        viewHolder.txtpollTitle.setText(objSchoolList.getPollTitle());
        // String concatenation puts two spaces after "By"; a null teacher name would show as the
        // text null after the prefix.
        viewHolder.txtpollTecherName.setText("By  " + objSchoolList.getPollByTeachername());
        viewHolder.txtpollDate.setText(objSchoolList.getPollDatenum());
        viewHolder.txtpollMounth.setText(objSchoolList.getPollDateMounth());


        return convertView;
    }

    static class ViewHolderItem {

        TextView txtpollTitle;
        TextView txtpollTecherName;
        TextView txtpollDate;
        TextView txtpollMounth;
    }
}
