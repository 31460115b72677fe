/*
 * Adapts a list of leave-type objects into one text row per item, showing each leave type's name
 * in the shared regular typeface. getView inflates a row only when no recycled view is passed in.
 * It keeps the row's TextView in a ViewHolder stored as the tag, so reused rows only have their
 * text replaced.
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
import com.minofen.objects.SchoolListOfLeaveTypeObject;

import java.util.List;

public class SchoolListTypeOfLeaveAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Held by reference; count and items come straight from the caller's list, so changes to it
     * need notifyDataSetChanged.
     */
    List<SchoolListOfLeaveTypeObject> LeavetypeList;



    public SchoolListTypeOfLeaveAdapter(Context context, List<SchoolListOfLeaveTypeObject> arrayList) {
        this.LeavetypeList =arrayList;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return LeavetypeList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return LeavetypeList.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so the same leave type gets a different id if the list
        // order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_school_leavetype_list, null);
            holder = new ViewHolder();
            holder.txtLeavetypename = (TextView) convertView.findViewById(R.id.txt_leavetype_name);
            // The typeface is set only when the row is inflated; recycled rows keep it.
            holder.txtLeavetypename.setTypeface(AppController.tazRegular);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getLeaveType() must return a non-null value, or toString() throws a
        // NullPointerException.
        holder.txtLeavetypename.setText(LeavetypeList.get(position).getLeaveType().toString());

        return convertView;
    }

    static class ViewHolder {
        TextView txtLeavetypename;

    }
}
