/*
 * Shows a checkable list of class names. The checked state lives on each SchoolListOfClassObject,
 * not in the CheckBox widget. getView reads isCheckbox to tick the box and colour the name
 * (app_green when checked, black otherwise). setCheckBox flips that flag for one position and
 * redraws. getAllData returns the same list, so a caller can read which classes are ticked.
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
import com.minofen.objects.SchoolListOfClassObject;

import java.util.List;

public class TeacherListOfClassCircularAdapter extends BaseAdapter {
    private Context activity;
    private List<SchoolListOfClassObject> data;
    /**
     * Held by this instance only, created from its own context.
     */
    private LayoutInflater inflater = null;
    /**
     * These two fields hold the most recently bound row instead of locals, and each getView call
     * overwrites them.
     */
    private ViewHolder viewHolder;
    private View vi;

    public TeacherListOfClassCircularAdapter(Context a,List<SchoolListOfClassObject> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position as a boxed Integer, not the class object, so callers must use
        // getAllData().get(position) to reach the item.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        vi = convertView;

        SchoolListOfClassObject mObjClassList = data.get(position);

        if (convertView == null) {

            vi = inflater.inflate(R.layout.row_school_circular_class_list, null);

            viewHolder = new ViewHolder();
            viewHolder.checkClass=(CheckBox)vi.findViewById(R.id.check_class);
            viewHolder.txtCalssname = (TextView) vi.findViewById(R.id.txt_class_name);
            // The typeface is set only when the row is created, because it stays on the TextView
            // when the row is recycled.
            viewHolder.txtCalssname.setTypeface(AppController.tazRegular);
            vi.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        String classname = mObjClassList.getClassName();

        viewHolder.txtCalssname.setText(classname);

        // Both branches set the box and the colour, so a recycled row drops the state of the class
        // it showed before.
        if(mObjClassList.isCheckbox()){
            viewHolder.checkClass.setChecked(true);
            viewHolder.txtCalssname.setTextColor(activity.getResources().getColor(R.color.app_green));
        }else
        {
            viewHolder.checkClass.setChecked(false);
            viewHolder.txtCalssname.setTextColor(activity.getResources().getColor(R.color.black));
        }

        return vi;
    }

    public List<SchoolListOfClassObject> getAllData() {
        return data;
    }

    /**
     * Toggles the stored flag, so false becomes true and a second call on the same position
     * restores false; List.get throws IndexOutOfBoundsException for a position outside the list.
     */
    public void setCheckBox(int position) {
        SchoolListOfClassObject mObjectSection = data.get(position);
        mObjectSection.setCheckbox(!mObjectSection.isCheckbox());
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView txtCalssname;
        CheckBox checkClass;
    }

}
