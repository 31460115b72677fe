/*
 * Shows a checkable list of section names. The checked state lives on each
 * SchoolListOfSectionObject, not in the CheckBox widget. getView reads isCheckbox to tick the box
 * and colour the name (app_green when checked, black otherwise). setCheckBox inverts that flag for
 * one position and triggers a redraw. getAllData exposes the same list, so the caller can collect
 * the ticked sections.
 */
package com.minofen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfSectionObject;

import java.util.List;

public class TeacherListOfSectionCircularAdapter extends BaseAdapter {
    private Context activity;
    private List<SchoolListOfSectionObject> data;
    /**
     * Held by this instance only, created from its own context.
     */
    private LayoutInflater inflater = null;
    /**
     * These two fields hold the last bound row rather than per-call locals, and each getView call
     * replaces them.
     */
    private ViewHolder viewHolder;
    private View vi;

    public TeacherListOfSectionCircularAdapter(Context a,List<SchoolListOfSectionObject> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Gives back the position as a boxed Integer rather than the section object, so the item
        // has to be read from getAllData().
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        vi = convertView;

        SchoolListOfSectionObject sectionObject = data.get(position);

        // The ViewHolder and the typeface are set up only on first inflation; a recycled row
        // reuses them through its tag.
        if (convertView == null) {

            vi = inflater.inflate(R.layout.row_school_circular_section_list, null);

            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) vi.findViewById(R.id.check_section);
            viewHolder.name = (TextView) vi.findViewById(R.id.txt_section_name);
            viewHolder.name.setTypeface(AppController.tazRegular);
            vi.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        String sectionName = sectionObject.getSectionName();



        viewHolder.name.setText(sectionName);

        // Both branches write the box and the colour, so a recycled row never shows the previous
        // section's tick.
        if (sectionObject.isCheckbox()) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.app_green));
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.black));
        }

        return vi;
    }

    public List<SchoolListOfSectionObject> getAllData() {
        return data;
    }

    /**
     * Flips the flag, for example true to false, and redraws; an out-of-range position makes
     * List.get throw IndexOutOfBoundsException.
     */
    public void setCheckBox(int position) {
        SchoolListOfSectionObject mObjectSection = data.get(position);
        mObjectSection.setCheckbox(!mObjectSection.isCheckbox());
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView name;
        CheckBox checkBox;
    }

}
