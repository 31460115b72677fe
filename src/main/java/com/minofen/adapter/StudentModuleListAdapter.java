/*
 * Fills a grid of module tiles from StudentListModuleObject entries, each tile showing a name, an
 * image resource and a notification badge. The constructor accepts only a
 * StudentsModuleListActivity and takes its inflater from that activity's layout inflater service.
 * getView inflates a fresh row_studentmodule_gried view on every call and does not reuse
 * convertView, so each tile is built from scratch. getItem returns the typed entry, which getView
 * uses for every field.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.activity.StudentsModuleListActivity;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentListModuleObject;

import java.util.ArrayList;

public class StudentModuleListAdapter extends BaseAdapter {


    /**
     * The empty list here is replaced in the constructor by the caller's list, which is then used
     * directly.
     */
    ArrayList<StudentListModuleObject> arrHome = new ArrayList<>();
    /**
     * Each adapter keeps its own inflater, taken from the activity it was built with.
     */
    private LayoutInflater inflater;
    private Activity activity;
    Intent stuIntent;
    SharedPreferences notificationshare;
    Context context;

    public StudentModuleListAdapter(StudentsModuleListActivity ctx, ArrayList<StudentListModuleObject> data) {

        activity = ctx;
        arrHome = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrHome.size();
    }

    /**
     * Returning the typed object instead of Object lets getView call the getters without casts.
     */
    @Override
    public StudentListModuleObject getItem(int position) {
        return arrHome.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView txt_moduleName, txt_notificount;
        ImageView img_moduleImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder only gathers this call's views; it is not stored as a tag, since no row is
        // reused.
        Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.row_studentmodule_gried, null);
        holder.txt_moduleName = (TextView) rowView.findViewById(R.id.txt_menu_modulename);
        holder.txt_moduleName.setTypeface(AppController.tazRegular);
        holder.img_moduleImage = (ImageView) rowView.findViewById(R.id.img_menu_module);
        holder.txt_notificount = (TextView) rowView.findViewById(R.id.txt_notification_count);
        holder.txt_notificount.setTypeface(AppController.tazRegular);

        holder.txt_moduleName.setText(getItem(position).getName());
        // getImage must return a drawable resource id, since it goes straight to setImageResource.
        holder.img_moduleImage.setImageResource(getItem(position).getImage());

        // Any count above zero shows the badge, for example 3 shows "3". Zero or a negative count
        // hides it with GONE, so it takes no space.
        if (getItem(position).getNotiCount() > 0) {
            holder.txt_notificount.setVisibility(View.VISIBLE);
        } else {
            holder.txt_notificount.setVisibility(View.GONE);
        }

        // The text is set even when the badge is hidden.
        holder.txt_notificount.setText(String.valueOf(getItem(position).getNotiCount()));


        return rowView;
    }

}
