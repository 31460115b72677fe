/*
 * Shows roll numbers from 1 upward as tappable labels and keeps a roll list shared with the caller
 * in step with taps: a tapped number is added to it or removed from it. Labels in the list get a
 * red circle, the others the present background. Like the student list adapter, it reads "tedate"
 * from the "TeAttendence" preferences to disable taps and writes "tesave" true whenever a label is
 * tapped.
 */
package com.minofen.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttendenceOnlineAdapter extends RecyclerView.Adapter<TeacherAttendenceOnlineAdapter.ViewHolder> {
    private Context context;
    private List<String> labels;
    List<String> rollList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private boolean handledClick;

    /**
     * i is an exclusive upper bound: i = 5 gives labels "1" to "4", and i of 1 or less gives an
     * empty list.
     */
    public TeacherAttendenceOnlineAdapter(int i, List<String> rollList, Context context) {
        this.rollList = rollList;
        this.context = context;

        labels = new ArrayList<>(i);
        for (int x = 1; x < i; x++) {
            labels.add(String.valueOf(x));
        }
    }

    public TeacherAttendenceOnlineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_student_rollno_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String label = labels.get(position);
        holder.txtsStrollno.setText(label);

        // The label at position p is the text of p + 1, the same key the click handler adds or
        // removes.
        if (rollList.contains(label)) {
            // Text is white in both states; only the background tells marked from unmarked.
            holder.txtsStrollno.setTextColor(0xffffffff);
            holder.txtsStrollno.setBackgroundResource(R.drawable.circle_red_background);
        } else {
            holder.txtsStrollno.setBackgroundResource(R.drawable.app_attendence_present);
            holder.txtsStrollno.setTextColor(0xffffffff);
        }

        // Read on every bind, so refreshrecyclerview applies a changed flag to all visible labels.
        sharedPreferences = context.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        Boolean dateSelected = sharedPreferences.getBoolean("tedate", false);

        if (dateSelected) {
            holder.txtsStrollno.setClickable(false);
            holder.txtsStrollno.setFocusable(false);
            holder.txtsStrollno.setFocusableInTouchMode(false);
            holder.txtsStrollno.setEnabled(false);
        } else {
            holder.txtsStrollno.setClickable(true);
            holder.txtsStrollno.setFocusable(true);
            // Touch-mode focus stays off, so a single tap fires the click.
            holder.txtsStrollno.setFocusableInTouchMode(false);
            holder.txtsStrollno.setEnabled(true);
        }

         holder.txtsStrollno.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 handledClick = true;
                 sharedPreferences = context.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                 editor = sharedPreferences.edit();
                 editor.putBoolean("tesave", handledClick);
                 editor.commit();
                // position + 1 rebuilds the label from the position captured at bind: position 0
                // toggles "1", which matches the label because labels run consecutively from 1.
                if (rollList.contains(String.valueOf(position + 1))) {
                    rollList.remove(String.valueOf(position + 1));
                    holder.txtsStrollno.setBackgroundResource(R.drawable.app_attendence_present);
                    holder.txtsStrollno.setTextColor(0xffffffff);
                } else {
                    rollList.add(String.valueOf(position + 1));
                    holder.txtsStrollno.setBackgroundResource(R.drawable.circle_red_background);
                    holder.txtsStrollno.setTextColor(0xffffffff);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public void refreshrecyclerview() {
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtsStrollno;

        public ViewHolder(View itemView) {
            super(itemView);
            txtsStrollno = (TextView) itemView.findViewById(R.id.txt_num);
            txtsStrollno.setTypeface(AppController.tazRegular);
        }
    }
}
