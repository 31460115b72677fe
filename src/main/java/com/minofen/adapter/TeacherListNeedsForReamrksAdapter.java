/*
 * Feeds a ListView with numbered rows of need texts and highlights one selected row in green.
 * getView inflates row_admin_needimprovment_list only when no recycled view is given, and keeps
 * its two TextViews in a ViewHolderItem stored as the view's tag. selectItem records the
 * highlighted position and asks the list to redraw. getItemViewType then compares each position
 * with that record to pick the text colour. The selection starts at 0, so the first row is
 * highlighted before any selectItem call.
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
import com.minofen.objects.TeacherListNeedsOfReamrksObject;

import java.util.List;

public class TeacherListNeedsForReamrksAdapter extends BaseAdapter {
    private Activity activity;
    List<TeacherListNeedsOfReamrksObject> needimprocItems;

    /**
     * Position of the highlighted row; it is not range-checked, so a value past the end simply
     * matches no row.
     */
    private int mSelectedItem = 0;
    private int TAG_UNSELECTED = 0;
    private int TAG_SELECTED = 1;

    public TeacherListNeedsForReamrksAdapter(Activity a, List<TeacherListNeedsOfReamrksObject> needimprocItems) {
        this.needimprocItems = needimprocItems;
        activity = a;
    }

    @Override
    public int getCount() {
        return needimprocItems.size();
    }

    @Override
    public Object getItem(int position) {
        return needimprocItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * notifyDataSetChanged makes the list call getView again, which re-applies the colours with
     * the new selection.
     */
    public void selectItem(int position) {
        mSelectedItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // The list keeps a separate recycle pool per view type, so getItemViewType must only
        // return values below this count, here TAG_UNSELECTED (0) and TAG_SELECTED (1).
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == mSelectedItem ? TAG_SELECTED : TAG_UNSELECTED);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        ViewHolderItem viewHolder = null;
        if (rowView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.row_admin_needimprovment_list, parent, false);
            viewHolder.txttopicNo = (TextView) rowView.findViewById(R.id.txt_number_item);
            viewHolder.txtneedContent = (TextView) rowView.findViewById(R.id.txt_needs_content);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        TeacherListNeedsOfReamrksObject itemsObject = needimprocItems.get(position);
        // The int is turned into a String first because TextView.setText(int) would treat the
        // number as a string resource id.
        viewHolder.txttopicNo.setText(Integer.toString(itemsObject.getNum()));
        viewHolder.txtneedContent.setText(itemsObject.getNeedContent());
        viewHolder.txtneedContent.setTypeface(AppController.tazRegular);
        viewHolder.txttopicNo.setTypeface(AppController.tazRegular);

        int rowType = getItemViewType(position);

        // Both branches set the colour, so a row never keeps the colour left from its previous
        // binding.
        if (rowType == TAG_SELECTED) {
            viewHolder.txtneedContent.setTextColor(activity.getResources().getColor(R.color.app_green));
        } else {
            viewHolder.txtneedContent.setTextColor(activity.getResources().getColor(R.color.app_font_color));
        }
        return rowView;
    }

    static class ViewHolderItem {
        TextView txttopicNo;
        TextView txtneedContent;
    }

}
