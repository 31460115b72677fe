/*
 * Shows one row per poll, with its title, the creating teacher's name, a day number and a month.
 * getView reuses a recycled row and its holder tag when one is offered, otherwise it inflates a
 * new row and caches its four text views. It then reapplies the shared typeface and rebinds every
 * text on each call.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherPollListObject;

import java.util.List;

public class TeacherPolllistAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference from the constructor, which names the parameter handler; entries map to
     * rows by position.
     */
    List<TeacherPollListObject> arrPolllist;

    public TeacherPolllistAdapter(Activity activity, List<TeacherPollListObject> handler) {
        this.arrPolllist=handler;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return arrPolllist.size();
    }

    @Override
    public Object getItem(int position) {
        return arrPolllist.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        final ViewHolderItem viewHolder;
        // A holder is created only with a newly inflated row; recycled rows return it through
        // getTag.
        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            vi = inflater.inflate(R.layout.row_poll_list, parent, false);
            viewHolder.txtpollTitle = (TextView) vi.findViewById(R.id.txt_poll_title);
            viewHolder.txtpollTecherName = (TextView)vi.findViewById(R.id.txt_poll_teachername);
            viewHolder.txtpollDate = (TextView) vi.findViewById(R.id.txt_poll_date);
            viewHolder.txtpollMounth = (TextView) vi.findViewById(R.id.txt_poll_mounth);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        // The typeface is set again on every bind, not only when the row is first created.
        viewHolder.txtpollTitle.setTypeface(AppController.tazRegular);
        viewHolder.txtpollTecherName.setTypeface(AppController.tazRegular);
        viewHolder.txtpollDate.setTypeface(AppController.tazRegular);
        viewHolder.txtpollMounth.setTypeface(AppController.tazRegular);

        TeacherPollListObject pollListObject=arrPolllist.get(position);

        viewHolder.txtpollTitle.setText(pollListObject.getPollTitle());
        // The teacher name gets a literal prefix "By" followed by two spaces, so an entry with
        // name X shows "By  X".
        viewHolder.txtpollTecherName.setText("By  "+pollListObject.getPollByTeachername());
        // Day and month fill separate views and are set as given, with no date formatting here.
        viewHolder.txtpollDate.setText(pollListObject.getPollDatenum());
        viewHolder.txtpollMounth.setText(pollListObject.getPollDateMounth());

        return vi;
    }
    /**
     * Caches the four text views of a poll row for reuse.
     */
    static class ViewHolderItem {
        TextView txtpollTitle, txtpollTecherName,txtpollDate,txtpollMounth;
    }
}
