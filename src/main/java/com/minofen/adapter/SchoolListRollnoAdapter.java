/*
 * Lists roll numbers beside student names in a ListView. getView inflates a row only when no
 * recycled view is given, caching its three TextViews in a ViewHolder kept as the tag. It then
 * sets the roll number and name from the item at that position, each converted with toString. The
 * typeface is applied on every call, including for reused rows.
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
import com.minofen.objects.SchoolListOfRollnoObject;

import java.util.List;

public class SchoolListRollnoAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    List<SchoolListOfRollnoObject>rollnoList;

    public SchoolListRollnoAdapter(Context c,List<SchoolListOfRollnoObject> rollnoList) {

        this.rollnoList = rollnoList;
        layoutInflater = LayoutInflater.from(c);


    }
    @Override
    public int getCount() {
        return rollnoList.size();
    }

    @Override
    public Object getItem(int position) {
        return rollnoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent means the row root's layout parameters are not applied against the
            // list.
            convertView = layoutInflater.inflate(R.layout.row_school_rollno_list, null);
            holder = new ViewHolder();
            holder.txtRollnoname = (TextView) convertView.findViewById(R.id.txt_rollno_name);
            holder.txtStudentName = (TextView) convertView.findViewById(R.id.txt_student_name);
            holder.txtDeash = (TextView) convertView.findViewById(R.id.txt_deash);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.

        holder.txtRollnoname.setText(rollnoList.get(position).getRollno().toString());
        // getStudentName, like getRollno above, must return non-null, since toString is called on
        // the result.
        holder.txtStudentName.setText(rollnoList.get(position).getStudentName().toString());
        holder.txtRollnoname.setTypeface(AppController.tazRegular);
        holder.txtStudentName.setTypeface(AppController.tazRegular);


        return convertView;
    }

    static class ViewHolder {
        TextView txtRollnoname,txtStudentName,txtDeash;

    }
}
