/*
 * Adapts a list of subject objects into one text row per item, showing each subject name in the
 * shared regular typeface. A row is inflated only when no recycled view is given. Its TextView is
 * cached in a ViewHolder kept as the view's tag, so recycled rows skip findViewById and only get
 * new text.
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
import com.minofen.objects.SchoolListOfSubjectObject;

import java.util.List;

public class SchoolListSubjectAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference, so getCount and getItem follow the caller's list; the caller must call
     * notifyDataSetChanged after changing it.
     */
    List<SchoolListOfSubjectObject> subjectList;


    public SchoolListSubjectAdapter(Context context, List<SchoolListOfSubjectObject> arrayList) {
        this.subjectList =arrayList;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return subjectList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return subjectList.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to subjects and shift if items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_school_subject_list, null);
            holder = new ViewHolder();
            holder.txtSubjectname = (TextView) convertView.findViewById(R.id.txt_subject_name);
            holder.txtSubjectname.setTypeface(AppController.tazRegular);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getSubjectName() must not be null, or toString() throws a NullPointerException while the
        // row is drawn.
        holder.txtSubjectname.setText(subjectList.get(position).getSubjectName().toString());
        // Reapplied on every bind, for fresh and recycled rows alike.
        holder.txtSubjectname.setTypeface(AppController.tazRegular);

        return convertView;
    }
    static class ViewHolder {
        TextView txtSubjectname;

    }
}
