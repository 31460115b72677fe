/*
 * Builds one cell per module entry, showing its name, its image resource and a notification count
 * badge. Unlike the holder-based adapters, getView ignores convertView and inflates a new view on
 * every call. It uses the LayoutInflater obtained once in the constructor. The badge is hidden
 * when the entry's count is zero or less.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TecherListModuleObject;

import java.util.ArrayList;

public class TeacherModuleListAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Held by this instance only, created from its own activity.
     */
    private LayoutInflater inflater = null;
    /**
     * The constructor replaces this initial empty list with the caller's list, which is kept by
     * reference.
     */
    ArrayList<TecherListModuleObject> arrHome = new ArrayList<TecherListModuleObject>();

    public TeacherModuleListAdapter(Activity a, ArrayList<TecherListModuleObject> list) {
        activity = a;
        arrHome =list;
        // Fetched once from the activity's system services and reused by every getView call.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return arrHome.size();
    }

    public TecherListModuleObject getItem(int position) {
        return arrHome.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(final int pos, View convertView, final ViewGroup viewGroup) {
        final Holder holder = new Holder();
        View rowView;
        // A new view is inflated on each call, so no state carries over from earlier cells.
        rowView = inflater.inflate(R.layout.row_studentmodule_gried, viewGroup, false);
        holder.txt_moduleName = (TextView)rowView.findViewById(R.id.txt_menu_modulename);
        holder.txt_moduleName.setTypeface(AppController.tazRegular);
        holder.img_moduleImage= (ImageView)rowView.findViewById(R.id.img_menu_module);
        holder.txt_notificount=(TextView)rowView.findViewById(R.id.txt_notification_count);
        holder.txt_notificount.setTypeface(AppController.tazRegular);
        holder.txt_moduleName.setText(getItem(pos).getName());
        holder.img_moduleImage.setImageResource(getItem(pos).getImage());
        // Only a positive count shows the badge. For example, 3 shows "3", while 0 or a negative
        // value hides it with GONE, which also frees its space in the layout.
        if(getItem(pos).getNotiCount()>0){

            holder.txt_notificount.setVisibility(View.VISIBLE);
        }
        else {
            holder.txt_notificount.setVisibility(View.GONE);

        }

        // The text is set whatever the visibility, so a hidden badge still holds the number, for
        // example "0".
        holder.txt_notificount.setText(String.valueOf(getItem(pos).getNotiCount()));

        return rowView;
    }

    /**
     * Built fresh per call and never attached as a tag, so it only groups the lookups inside
     * getView.
     */
    public class Holder {
        TextView txt_moduleName,txt_notificount;
        ImageView img_moduleImage;

    }
}
