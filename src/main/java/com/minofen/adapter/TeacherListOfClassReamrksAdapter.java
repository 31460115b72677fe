/*
 * Lists class names in a ListView using the row_reamaks_teacher_classlist layout. The inflater is
 * created once from the constructor's context. getView inflates a row only when no recycled view
 * is passed. It caches the name TextView and the row container in a ViewHolder tag, then writes
 * the class name and the typeface.
 */
package com.minofen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfClassObject;

import java.util.List;

public class TeacherListOfClassReamrksAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes the caller makes to this list show up after the list redraws.
     */
    List<SchoolListOfClassObject> ClassList;


    private LayoutInflater layoutInflater;

    public TeacherListOfClassReamrksAdapter(Context context, List<SchoolListOfClassObject> admin_Student_List) {
       this.ClassList = admin_Student_List;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ClassList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the class object itself, so a click handler can read the selected class straight
        // from the adapter.
        return ClassList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view already carries its ViewHolder tag, so views are looked up only on first
        // inflation.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.row_reamaks_teacher_classlist, null);

            holder = new ViewHolder();
            holder.txtCalssname = (TextView) view.findViewById(R.id.txt_class_name);
            holder.linerMain = (RelativeLayout) view.findViewById(R.id.liner_classlist);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        final SchoolListOfClassObject mObjerct = ClassList.get(position);

        holder.txtCalssname.setText(mObjerct.getClassName());
        // Applied on every bind as well as after inflation, so every row uses the app typeface.
        holder.txtCalssname.setTypeface(AppController.tazRegular);

        return view;
    }

    static class ViewHolder {
        TextView txtCalssname;
        RelativeLayout linerMain;
    }
}
