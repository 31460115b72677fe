/*
 * Supplies the principal dashboard's module rows, each with a name, an icon resource and a
 * notification count badge. getView inflates a new row on every call rather than reusing
 * convertView. The Holder built there therefore only groups lookups for that single bind and is
 * never stored. Items come from the list passed to the constructor, which replaces the empty list
 * the field starts with.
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
import com.minofen.objects.PrincipleDashboradModuleObject;

import java.util.ArrayList;

public class PrincipleModuleListAdapter extends BaseAdapter {

    ArrayList<PrincipleDashboradModuleObject> arrHome = new ArrayList<PrincipleDashboradModuleObject>();

    private Activity activity;

    /**
     * Each adapter keeps its own inflater, taken from the activity it was built with.
     */
    private LayoutInflater inflater = null;

    public PrincipleModuleListAdapter(Activity activity, ArrayList<PrincipleDashboradModuleObject> arrHome) {
        this.activity = activity;
        this.arrHome = arrHome;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrHome.size();
    }

    /**
     * Returns the concrete item type, so getView can call the module getters without a cast.
     */
    @Override
    public PrincipleDashboradModuleObject getItem(int position) {
        return arrHome.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        Holder holder = new Holder();
        View rowView;
        // Inflating against viewGroup with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the list.
        rowView = inflater.inflate(R.layout.row_principle_module_list, viewGroup, false);
        holder.txt_moduleName = (TextView) rowView.findViewById(R.id.txt_menu_modulename);
        holder.txt_moduleName.setTypeface(AppController.tazRegular);
        holder.img_moduleImage = (ImageView) rowView.findViewById(R.id.img_menu_module);
        holder.txt_notificount = (TextView) rowView.findViewById(R.id.txt_notification_count);
        holder.txt_notificount.setTypeface(AppController.tazRegular);

        holder.txt_moduleName.setText(getItem(position).getPrincipleModuleName());
        // getPrincipleModuleImage must hold a drawable resource id, as it goes straight to
        // setImageResource.
        holder.img_moduleImage.setImageResource(getItem(position).getPrincipleModuleImage());
        // The badge shows only for a positive count. A count of 3 makes it visible with the text
        // 3, while 0 or a negative value hides it with GONE so it takes no space. The text is
        // still written while hidden.
        if (getItem(position).getPrinicipleNoticount() > 0) {
            holder.txt_notificount.setVisibility(View.VISIBLE);
        } else {
            holder.txt_notificount.setVisibility(View.GONE);
        }
        holder.txt_notificount.setText(String.valueOf(getItem(position).getPrinicipleNoticount()));
        return rowView;
    }

    public class Holder {
        TextView txt_moduleName, txt_notificount;
        ImageView img_moduleImage;
    }
}
