/*
 * Shows a principal's circulars, one row per PrincipleCircularListObject with message, date and
 * title. getView follows the holder pattern: a fresh row is inflated from
 * row_principle_circular_lst and its TextViews are cached in a ViewHolderItem tag, while a
 * recycled row reuses that tag. Text and typeface are written on every bind, so a reused row never
 * keeps the previous item's content.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.PrincipleCircularListObject;

import java.util.List;

public class PrincipleCircularListAdapter extends BaseAdapter {

    private Activity activity;

    List<PrincipleCircularListObject> cirarrList;

    MyDbSource myDbSource;

    Intent i;

    public PrincipleCircularListAdapter(Activity activity, List<PrincipleCircularListObject> cirarrList) {
        this.activity = activity;
        this.cirarrList = cirarrList;
    }

    @Override
    public int getCount() {
        return cirarrList.size();
    }

    @Override
    public Object getItem(int location) {
        return cirarrList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        myDbSource = new MyDbSource(activity);
        ViewHolderItem viewHolderItem = null;
        View rowView = convertView;
        // Inflating with the parent but attachToRoot false gives the row the list's layout params
        // without attaching it; the list adds the returned view itself.
        if (convertView == null) {
            viewHolderItem = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.row_principle_circular_lst, parent, false);
            viewHolderItem.txtCirMsg = (TextView) rowView.findViewById(R.id.txt_cir_content);
            viewHolderItem.txtCirDate = (TextView) rowView.findViewById(R.id.txt_cir_date);
            viewHolderItem.txtCirTitale = (TextView) rowView.findViewById(R.id.txt_cir_titale);
            rowView.setTag(viewHolderItem);
        } else {
            // The cast relies on every row this adapter returns carrying a ViewHolderItem tag, and
            // only the branch above sets one.
            viewHolderItem = (PrincipleCircularListAdapter.ViewHolderItem) convertView.getTag();
        }
        final PrincipleCircularListObject notificationListObj = cirarrList.get(position);
        viewHolderItem.txtCirDate.setText(notificationListObj.getCircularDate());
        viewHolderItem.txtCirMsg.setText(notificationListObj.getCircularMsg());
        viewHolderItem.txtCirTitale.setText(notificationListObj.getCircularTitale());
        viewHolderItem.txtCirDate.setTypeface(AppController.tazRegular);
        viewHolderItem.txtCirMsg.setTypeface(AppController.tazRegular);
        viewHolderItem.txtCirTitale.setTypeface(AppController.tazRegular);
        return rowView;
    }

    static class ViewHolderItem {
        /**
         * The holder is a static nested class, so it keeps no reference to the adapter, even
         * though it lives as long as its row.
         */
        public TextView txtCirMsg, txtCirDate, txtCirTitale;
    }
}
