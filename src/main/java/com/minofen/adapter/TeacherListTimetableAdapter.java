/*
 * Feeds a list view with one timetable row per entry of the list handed to the constructor. The
 * list is held by reference, so getCount and getView read its current contents on each call.
 * getView inflates a row only when the list view offers no recycled row. It keeps the looked-up
 * child views in a holder stored as the row's tag. On every call it refills the start time,
 * subject and place text and reapplies the shared AppController typeface.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListTimtableObject;

import java.util.List;

// Adapter help for teacher timetable adapter
public class TeacherListTimetableAdapter extends BaseAdapter {
    /**
     * Rows come from this list in order; it must not be null, or getCount throws.
     */
    List<TeacherListTimtableObject>timetableviewItems;
    private Activity activity;

    String[] sku;
     public TeacherListTimetableAdapter(Activity activity, List<TeacherListTimtableObject> timetableviewItems){
         this.timetableviewItems=timetableviewItems;
         this.activity=activity;
    }
    @Override
    public int getCount() {
        // An empty list gives zero rows, and getView is then never called.
        return timetableviewItems.size();
    }

    @Override
    public Object getItem(int position) {
        return timetableviewItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
       final ViewHolderItem viewHolder;
        // A null convertView means no row is available for reuse; a fresh row is inflated and its
        // child views are looked up once and cached in the holder.
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            vi = inflater.inflate(R.layout.row_timtable_list, parent, false);
            viewHolder.txtmonStarttime=(TextView)vi.findViewById(R.id.txt_start_time);
            viewHolder.txtmonSubject=(TextView)vi.findViewById(R.id.txt_subject_time);
            viewHolder.linColor=(LinearLayout)vi.findViewById(R.id.lin_row_color);
            viewHolder.txtmonDesc=(TextView)vi.findViewById(R.id.txt_desc_time);
            vi.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder from the branch above, so no findViewById
            // calls are repeated.
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // The typeface is reapplied on every bind, for new and recycled rows alike.
        viewHolder.txtmonSubject.setTypeface(AppController.tazRegular);
        viewHolder.txtmonStarttime.setTypeface(AppController.tazRegular);
        viewHolder.txtmonDesc.setTypeface(AppController.tazRegular);

        // Every text is overwritten here, so a recycled row never shows values left from the entry
        // it displayed before.
        TeacherListTimtableObject rowlist=timetableviewItems.get(position);
            viewHolder.txtmonStarttime.setText(rowlist.getStartTime());
            viewHolder.txtmonSubject.setText(rowlist.getSubjectname());
            viewHolder.txtmonDesc.setText(rowlist.getPlace());


        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return vi;
    }
    /**
     * Caches the row's child views so binding avoids repeated lookups; static so it holds no
     * reference to the adapter.
     */
    static class ViewHolderItem {
        TextView txtmonSubject,txtmonStarttime,txtmonDesc;
        LinearLayout linColor;

    }
    
}
