/*
 * Adapts a list of section objects into one text row per item, showing the section name in the
 * shared regular typeface. getView inflates a row only when no recycled view is passed in. It
 * caches the row's TextView in a ViewHolder stored as the view's tag, so later calls only reset
 * the text.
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
import com.minofen.objects.SchoolListOfSectionObject;

import java.util.List;

public class SchoolListSectionAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Kept by reference, so count and items are read straight from the caller's list. Changes to
     * that list show after notifyDataSetChanged.
     */
    List<SchoolListOfSectionObject> SectionList;

    public SchoolListSectionAdapter(Context context, List<SchoolListOfSectionObject> arrayList) {
        this.SectionList = arrayList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return SectionList.size();
    }

    @Override
    public Object getItem(int arg0) {
        return SectionList.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_school_section_list, null);
            holder = new ViewHolder();
            holder.txtSectionname = (TextView) convertView.findViewById(R.id.txt_section_name);
            // Set once at inflation; a recycled row keeps this typeface.
            holder.txtSectionname.setTypeface( AppController.tazRegular);
           convertView.setTag(holder);
        } else {
           holder = (ViewHolder) convertView.getTag();
        }

        // getSectionName() must not return null, or toString() throws a NullPointerException.
        holder.txtSectionname.setText(SectionList.get(position).getSectionName().toString());
        return convertView;

     }

    static class ViewHolder {
        TextView txtSectionname;
    }
}
