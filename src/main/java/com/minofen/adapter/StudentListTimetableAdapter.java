/*
 * Binds timetable entries from StudentListTimtableObject to row_timtable_list rows, each showing a
 * start time, a subject name and a place. New rows look up their three views once and keep them in
 * a tag-held holder. Every getView call resets the fonts and the texts, so recycled rows show only
 * the current entry. The list passed to the constructor is kept by reference and sets the row
 * count and order.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentListTimtableObject;

import java.util.List;

public class StudentListTimetableAdapter extends BaseAdapter {

    List<StudentListTimtableObject> timetableviewItems;
    String[] sku;
    private Activity activity;

    public StudentListTimetableAdapter(Activity activity, List<StudentListTimtableObject> arrHome) {

        this.timetableviewItems = arrHome;
        this.activity = activity;

    }

    @Override
    public int getCount() {
        // The count is the size of the list given at construction, so a null list fails here.
        return timetableviewItems.size();
    }

    @Override
    public Object getItem(int location) {
        return timetableviewItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolderItem;
        View view = convertView;
        if (convertView == null) {

            viewHolderItem = new ViewHolderItem();

            // Inflating with the parent and attachToRoot false keeps the row's XML layout params
            // without adding the row to the list.
            view = activity.getLayoutInflater().inflate(R.layout.row_timtable_list, parent, false);

            viewHolderItem.txtmonStarttime = (TextView) view.findViewById(R.id.txt_start_time);
            viewHolderItem.txtmonSubject = (TextView) view.findViewById(R.id.txt_subject_name);
            viewHolderItem.txtmonDesc = (TextView) view.findViewById(R.id.txt_desc_name);

            view.setTag(viewHolderItem);
        } else {
            // Recycled rows give back the holder stored in their tag, so no view lookup is
            // repeated.
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        viewHolderItem.txtmonSubject.setTypeface(AppController.tazRegular);
        viewHolderItem.txtmonStarttime.setTypeface(AppController.tazRegular);
        viewHolderItem.txtmonDesc.setTypeface(AppController.tazRegular);

        StudentListTimtableObject mObject = timetableviewItems.get(position);

        viewHolderItem.txtmonStarttime.setText(mObject.getStartTime());
        viewHolderItem.txtmonSubject.setText(mObject.getSubjectname());
        // The third text view shows the entry's place.
        viewHolderItem.txtmonDesc.setText(mObject.getPlace());



        return view;
    }

    /**
     * The holder keeps the three views found when a row is first inflated.
     */
    static class ViewHolderItem {
        TextView txtmonStarttime, txtmonSubject, txtmonDesc;

    }
}
