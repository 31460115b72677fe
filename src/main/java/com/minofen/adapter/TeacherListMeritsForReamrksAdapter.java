/*
 * Lists numbered merit remarks and highlights one selected row in the app's green colour.
 * selectItem stores the chosen position and calls notifyDataSetChanged. getItemViewType reports
 * that position as a separate view type, so the ListView recycles the selected row apart from the
 * others. Position 0 starts selected.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListMeritsOfReamrksObject;

import java.util.List;

public class TeacherListMeritsForReamrksAdapter extends BaseAdapter {

    private Activity activity;
    List<TeacherListMeritsOfReamrksObject> meritsItems;
    /**
     * Position of the highlighted row. The default 0 highlights the first item, and a position
     * outside the list highlights none.
     */
    private int mSelectedItem = 0;

    private int TAG_UNSELECTED = 0;

    private int TAG_SELECTED = 1;


    public TeacherListMeritsForReamrksAdapter(Activity activity,List<TeacherListMeritsOfReamrksObject> meritsItems) {
        this.meritsItems = meritsItems;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return meritsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return meritsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Sets the selection and asks the list to rebind, so the old and new selected rows change
     * colour.
     */
    public void selectItem(int position) {
        mSelectedItem = position;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Returns 1 for the selected position and 0 otherwise; both values stay below
        // getViewTypeCount.
        return position == mSelectedItem ? TAG_SELECTED : TAG_UNSELECTED;

    }

    @Override
    public int getViewTypeCount() {
        // Two types match TAG_UNSELECTED and TAG_SELECTED. The ListView requires each
        // getItemViewType result to fall between 0 and this count minus one.
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final  TeacherListMeritsForReamrksAdapter.ViewHolderItem itemHolder;
        if (convertView == null) {
            itemHolder = new  TeacherListMeritsForReamrksAdapter.ViewHolderItem();
            convertView = activity.getLayoutInflater().inflate(R.layout.row_merits_admin_list, parent, false);
            itemHolder.txttopicNo = ((TextView) convertView.findViewById(R.id.txt_number_item));
            itemHolder.txtmeritsContent = ((TextView) convertView.findViewById(R.id.txt_merits_content));
            convertView.setTag(itemHolder);

        } else {

            itemHolder = (TeacherListMeritsForReamrksAdapter.ViewHolderItem) convertView.getTag();
        }

        TeacherListMeritsOfReamrksObject teacherMeritsOfReaks = meritsItems.get(position);

        // Example: getNum 3 shows as "3". Converting to a String avoids setText(int), which would
        // treat the number as a resource id.
        itemHolder.txttopicNo.setText(Integer.toString(teacherMeritsOfReaks.getNum()));
        itemHolder.txtmeritsContent.setText(teacherMeritsOfReaks.getMeritsContent());

        itemHolder.txtmeritsContent.setTypeface(AppController.tazRegular);
        itemHolder.txttopicNo.setTypeface(AppController.tazRegular);

        // Only txtmeritsContent changes colour; the number keeps its colour from the layout.
        if (getItemViewType(position) == TAG_SELECTED) {

            itemHolder.txtmeritsContent.setTextColor(activity.getResources().getColor(R.color.app_green));

        } else {
            itemHolder.txtmeritsContent.setTextColor(activity.getResources().getColor(R.color.app_font_color));
        }
        return convertView;
    }


    static class ViewHolderItem {

        TextView txttopicNo, txtmeritsContent;

    }

}
