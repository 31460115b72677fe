/*
 * Shows a grid of roll-number cells and lets the teacher toggle each number in or out of a
 * selection list. The first constructor builds the labels once, as the strings "1" to
 * countNumber-1. rollList holds the selected numbers as strings and is the caller's own list, so
 * each toggle changes it in place. A selected cell gets the red circle background, an unselected
 * one the present background, and both use white text.
 */
package com.minofen.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;

import java.util.ArrayList;
import java.util.List;

public class TeacherAddFeesStudentListAdaper extends RecyclerView.Adapter<TeacherAddFeesStudentListAdaper.ViewHolder> {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    private List<String> labels;
    private boolean handledClick;
    private Context context;

    List<String>rollList = new ArrayList<>();

    public TeacherAddFeesStudentListAdaper(int countNumber, List<String>rollList, Context context) {
        this.rollList = rollList;
        this.context = context;
        labels = new ArrayList<>(countNumber);
        // The loop starts at 1 and stops before countNumber, so countNumber 5 gives four cells
        // labelled 1 to 4, and countNumber 1 or less gives none.
        for (int i = 1; i < countNumber; i++){

            labels.add(String.valueOf(i));
        }
    }
    public TeacherAddFeesStudentListAdaper(Context context)
        {
            this.context = context;

        }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_student_rollno_item, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final String studentRollNo = labels.get(position);

        holder.txtsStrollno.setText(studentRollNo);

        // Membership is checked on every bind so that a recycled holder shows this number's state,
        // not the state of the cell it showed before.
        if (rollList.contains(studentRollNo)) {
            holder.txtsStrollno.setTextColor(Color.WHITE);
            holder.txtsStrollno.setBackgroundResource(R.drawable.circle_red_background);
        } else {
            holder.txtsStrollno.setBackgroundResource(R.drawable.app_attendence_present);
            holder.txtsStrollno.setTextColor(Color.WHITE);
            }


        holder.txtsStrollno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // position + 1 rebuilds the same string as this position's label, since label
                    // i holds i + 1; the click restyles the cell directly instead of rebinding it.
                    if (rollList.contains(String.valueOf(position + 1))) {

                        rollList.remove(String.valueOf(position + 1));
                        holder.txtsStrollno.setBackgroundResource(R.drawable.app_attendence_present);
                        holder.txtsStrollno.setTextColor(Color.WHITE);

                    } else {
                        rollList.add(String.valueOf(position + 1));
                        holder.txtsStrollno.setBackgroundResource(R.drawable.circle_red_background);
                        holder.txtsStrollno.setTextColor(Color.WHITE);

                    }


            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtsStrollno;

        public ViewHolder(View itemView) {
            super(itemView);

            txtsStrollno = (TextView) itemView.findViewById(R.id.txt_num);
            txtsStrollno.setTypeface(AppController.tazRegular);
        }
    }

    /**
     * Triggers a full rebind, for example after the caller replaces the contents of rollList.
     */
    public void refreshrecyclerview() {
        this.notifyDataSetChanged();
    }

}
