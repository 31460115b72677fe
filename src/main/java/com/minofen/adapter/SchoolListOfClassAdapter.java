/*
 * Backs a ListView of class names. getView inflates a row holding a name and a checkbox only when
 * no recycled view is passed, caching both in a ViewHolder kept as the view's tag, and then sets
 * the name for the given position. The typeface is set once at inflation, which is enough because
 * a recycled row keeps its holder's views.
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

public class SchoolListOfClassAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    List<SchoolListOfClassObject> ClassList;

    public SchoolListOfClassAdapter(Context c,List<SchoolListOfClassObject> classList) {

        ClassList = classList;
        layoutInflater = LayoutInflater.from(c);


    }
    @Override
    public int getCount() {
        return ClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return ClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout parameters are not applied
            // against the list.
            convertView = layoutInflater.inflate(R.layout.row_school_class_list, null);
            holder = new ViewHolder();
            holder.txtCalssname = (TextView) convertView.findViewById(R.id.txt_class_name);
            holder.checkClass = (CheckBox) convertView.findViewById(R.id.check_class);
            holder.txtCalssname.setTypeface(AppController.tazRegular);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.

        holder.txtCalssname.setText(ClassList.get(position).getClassName().toString());

        return convertView;
    }

    static class ViewHolder {
        TextView txtCalssname;
        CheckBox checkClass;
    }
}
