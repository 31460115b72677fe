/*
 * Shows one row per circular from the list given to the constructor, with its title, content and
 * date. getView follows the holder pattern: it inflates and caches the three text views only when
 * no recycled row is offered. It then sets the texts and typeface on every call. Each bind also
 * writes the row's circular id into a field shared across all rows.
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
import com.minofen.objects.TeacherSelfCircularListObject;

import java.util.List;

public class TeacherSelfCircularListAdapter extends BaseAdapter {
    private Activity activity;
    List<TeacherSelfCircularListObject> Cirarr;
    MyDbSource myDbSource;
    Intent intent;
    /**
     * Overwritten on every getView call, so it only holds the id of the most recently bound row,
     * not the row the user touches.
     */
    int CitcularId;

    /**
     * The list is kept by reference, and its size and contents are read live by getCount and
     * getView.
     */
    public TeacherSelfCircularListAdapter(Activity activity, List<TeacherSelfCircularListObject> cirlist) {
        this.activity = activity;
        this.Cirarr = cirlist;
    }

    @Override
    public int getCount() {
        return Cirarr.size();
    }

    @Override
    public Object getItem(int position) {
        return Cirarr.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        myDbSource = new MyDbSource(activity);
        View vi = convertView;
        final ViewHolderItem viewHolder;
        // Views are looked up only for newly inflated rows; recycled rows bring their holder along
        // as the tag.
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            vi = inflater.inflate(R.layout.row_circular_list_teacher_self, parent, false);
            viewHolder.txtTitale = (TextView) vi.findViewById(R.id.txt_cir_titale);
            viewHolder.txtContent = (TextView) vi.findViewById(R.id.txt_cir_content);
            viewHolder.txtDate = (TextView) vi.findViewById(R.id.txt_cir_date);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        TeacherSelfCircularListObject CircularObjet = Cirarr.get(position);

        // All three texts are overwritten on every bind, so reused rows show only the current
        // circular.
        viewHolder.txtTitale.setText(CircularObjet.getCirTitale());
        viewHolder.txtContent.setText(CircularObjet.getCirDesc());
        viewHolder.txtDate.setText(CircularObjet.getCirDate());
         // Rows are bound in whatever order the list view draws them, so after scrolling this
         // reflects the last row drawn.
         CitcularId = CircularObjet.getCirid();

        // The typeface is applied after the texts and repeated for every row bound.
        viewHolder.txtTitale.setTypeface(AppController.tazRegular);
        viewHolder.txtContent.setTypeface(AppController.tazRegular);
        viewHolder.txtDate.setTypeface(AppController.tazRegular);
        return vi;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so it shifts if entries are added or removed.
        return position;
    }

    static class ViewHolderItem {
        TextView txtTitale, txtContent, txtDate;
    }
}
