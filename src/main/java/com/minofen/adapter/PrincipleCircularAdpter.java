/*
 * Binds a list of StudentListCircularObject items to rows that show a title, content and date.
 * getView reuses a row the list hands back when there is one, reading its ViewHolderItem from the
 * view tag. Otherwise it inflates a new row and caches its three TextViews in a fresh holder. Each
 * bind also writes the bound item's circular id into the CitcularId field, so that field holds the
 * id of whichever row was bound last, not of a row the user picked.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.StudentListCircularObject;

import java.util.List;

public class PrincipleCircularAdpter extends BaseAdapter {

    private Activity activity;

    List<StudentListCircularObject> circularItems;

    MyDbSource myDbSource;

    Cursor cursor;

    Intent i;
    int CitcularId;

    public PrincipleCircularAdpter(Activity activity, List<StudentListCircularObject> circularItems) {
        this.activity = activity;
        this.circularItems = circularItems;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so changes to it show only after the list view is told to
        // refresh, for example through notifyDataSetChanged.
        return circularItems.size();
    }

    @Override
    public Object getItem(int location) {
        return circularItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes whenever items are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        myDbSource = new MyDbSource(activity);
        ViewHolderItem viewHolderItem = null;
        View rowView = convertView;
        // A null convertView means no recycled row is available. The holder must be stored as the
        // tag here because the else branch casts the tag back to ViewHolderItem.
        if (convertView == null) {
            viewHolderItem = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.row_student_circular_list, parent, false);
            viewHolderItem.txtTitale = (TextView) rowView.findViewById(R.id.txt_cir_titale);
            viewHolderItem.txtContent = (TextView) rowView.findViewById(R.id.txt_cir_content);
            viewHolderItem.txtDate = (TextView) rowView.findViewById(R.id.txt_cir_date);
            rowView.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        StudentListCircularObject studentListGateObj = circularItems.get(position);
        viewHolderItem.txtTitale.setText(studentListGateObj.getTitle());
        viewHolderItem.txtContent.setText(studentListGateObj.getContent());
        viewHolderItem.txtDate.setText(studentListGateObj.getDate());
        CitcularId = studentListGateObj.getCircularId();


        // Typefaces are reapplied on every bind, including reused rows, so whatever
        // AppController.tazRegular holds at bind time is what the row shows.
        viewHolderItem.txtTitale.setTypeface(AppController.tazRegular);
        viewHolderItem.txtContent.setTypeface(AppController.tazRegular);
        viewHolderItem.txtDate.setTypeface(AppController.tazRegular);
        return rowView;
    }

    static class ViewHolderItem {
        TextView txtTitale, txtContent, txtDate;
    }
}
