/*
 * Feeds a list view with one row per entry, showing only the name from getTename and hiding the
 * roll-number and dash views of the shared row layout. getView reuses recycled rows through the
 * ViewHolder kept in the row's tag, so views are looked up once per inflated row, and the list
 * passed in is read directly on every call.
 */
package com.minofen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfDiirectroyObject;

import java.util.List;

public class SchoolTeacherListAdapter extends BaseAdapter {
    List<SchoolListOfDiirectroyObject> teacherArrList;
    private LayoutInflater layoutInflater;

    public SchoolTeacherListAdapter(Context aContext, List<SchoolListOfDiirectroyObject> teachetArrList) {
        this.teacherArrList = teachetArrList;
        layoutInflater = LayoutInflater.from(aContext);
    }
    @Override
    public int getCount() {
        return teacherArrList.size();
    }

    @Override
    public Object getItem(int position) {
        return teacherArrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Caches the three text views of one row so that a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView txtRollnoname;
        TextView txtDeash;
        TextView  txtStudentName;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // No parent is passed, so layout params declared on the row's root are not applied to
            // the inflated row.
            convertView = layoutInflater.inflate(R.layout.row_school_rollno_list, null);

            holder = new ViewHolder();
            holder.txtRollnoname = (TextView) convertView.findViewById(R.id.txt_rollno_name);
            holder.txtStudentName = (TextView) convertView.findViewById(R.id.txt_student_name);
            holder.txtDeash = (TextView) convertView.findViewById(R.id.txt_deash);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both views are hidden on every bind, new or recycled, so the dash and roll number never
        // show; getTename must be non-null or toString throws.
        holder.txtDeash.setVisibility(View.GONE);
        holder.txtRollnoname.setVisibility(View.GONE);
        holder.txtStudentName.setText(teacherArrList.get(position).getTename().toString());
        holder.txtRollnoname.setTypeface(AppController.tazRegular);
        holder.txtStudentName.setTypeface(AppController.tazRegular);

        return convertView;
    }

}
