/*
 * Shows a teacher's chat threads with students in a RecyclerView and lets the user narrow them
 * with a text filter. arrofStudent is the full source, and mFilteredarrDirList is the displayed
 * list, which starts as the same list. getFilter builds a Filter that picks rows by name or last
 * message, then swaps the displayed list and redraws. getItemCount and onBindViewHolder read only
 * the displayed list, and each bind fills the name, last message, a time-or-date label and a
 * circular picture or gender placeholder.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherLastChatHistoryList;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TeacherStudentChatNameListAdapter extends RecyclerView.Adapter<TeacherStudentChatNameListAdapter.ViewHolder> implements Filterable {

    /**
     * The full list as passed in; filtering reads it but never changes it.
     */
    List<TeacherLastChatHistoryList> arrofStudent;
    private Activity activity;
    /**
     * The rows currently shown; after filtering this may be a new, shorter ArrayList, and
     * RecyclerView positions index into it.
     */
    private List<TeacherLastChatHistoryList> mFilteredarrDirList;
    SimpleDateFormat df;
    Calendar calendar;


    public TeacherStudentChatNameListAdapter(Activity applicationcontext, List<TeacherLastChatHistoryList> arrofStudent) {
        this.arrofStudent = arrofStudent;
        this.activity = applicationcontext;
        mFilteredarrDirList = arrofStudent;
    }

    @Override
    public TeacherStudentChatNameListAdapter.ViewHolder onCreateViewHolder(ViewGroup itemView,
                                                                           int viewType) {
        View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.row_teacher_get_student_chat_list, itemView, false);
        return new TeacherStudentChatNameListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TeacherStudentChatNameListAdapter.ViewHolder holder, int position) {

        holder.txtStname.setText(mFilteredarrDirList.get(position).getLastStName());
        holder.txtStname.setTypeface(AppController.tazBold);

        holder.txtStRollno.setText(mFilteredarrDirList.get(position).getLastMsg());
        holder.txtStRollno.setTypeface(AppController.tazRegular);

        holder.txtStchatTime.setTypeface(AppController.tazRegular);
        holder.txtNotiCount.setTypeface(AppController.tazRegular);

        holder.txtStchatTime.setVisibility(View.VISIBLE);

        mFilteredarrDirList.get(position).getLastStGender();

        String getGetStudentStGender = mFilteredarrDirList.get(position).getLastStGender();

        // Today is formatted as the day without a leading zero plus the short month name in the
        // default locale, e.g. 5 March gives "5 Mar", and compared as text with the trimmed stored
        // date. A stored date in any other pattern never counts as today.
        calendar = Calendar.getInstance();
        df = new SimpleDateFormat("d MMM");
        String currentdate = df.format(calendar.getTime());
        Utils.Log(currentdate);

        // Messages from today show their time, older ones their date
        if (mFilteredarrDirList.get(position).getLastMsgDate().toString().trim().equals(currentdate)) {
            holder.txtStchatTime.setText(mFilteredarrDirList.get(position).getLastMsgTime());
        } else {
            holder.txtStchatTime.setText(mFilteredarrDirList.get(position).getLastMsgDate());

        }

        // Profile picture if there is one, otherwise the gender placeholder
        Picasso.get().cancelRequest(holder.imgStProfile);
        // Holders are recycled, so the pending load for a previous row was cancelled above and the
        // old picture is cleared here. Otherwise a slow download could land in this row, and a
        // gender other than exactly "female" or "male" would keep the last student's image instead
        // of staying blank.
        holder.imgStProfile.setImageDrawable(null);
        // There are three cases: a non-empty URL is loaded with the gender icon shown while
        // loading and on error, while an empty string or a null URL both get the gender icon
        // directly. Gender matching is exact and case-sensitive.
        if (mFilteredarrDirList.get(position).getLstStImg() != null && mFilteredarrDirList.get(position).getLstStImg().length() > 0) {
            if (getGetStudentStGender.equals("female")) {
                Picasso.get()
                        .load(mFilteredarrDirList.get(position).getLstStImg())
                        .error(R.drawable.ic_st_female)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_female)
                        .into(holder.imgStProfile);
            } else if (getGetStudentStGender.equals("male")) {
                Picasso.get()
                        .load(mFilteredarrDirList.get(position).getLstStImg())
                        .error(R.drawable.ic_st_male)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_male)
                        .into(holder.imgStProfile);
            }
        } else if ("".equals(mFilteredarrDirList.get(position).getLstStImg())) {
            if (getGetStudentStGender.equals("female")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (getGetStudentStGender.equals("male")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            }
        } else {
            if (getGetStudentStGender.equals("female")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (getGetStudentStGender.equals("male")) {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            }
        }

    }

    /**
     * Redraws from the displayed list only; if a filter has produced a separate list, changes to
     * arrofStudent appear only after the filter runs again.
     */
    public void refreshrecyclerview() {
        this.notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread, so it only builds a result and leaves
                // mFilteredarrDirList untouched.
                String charString = charSequence.toString();
                List<TeacherLastChatHistoryList> result;
                if (charString.isEmpty()) {
                    // an empty query shows the full list
                    result = arrofStudent;
                } else {
                    ArrayList<TeacherLastChatHistoryList> filteredList = new ArrayList<>();
                    // Uses a case-insensitive substring test on the name or the last message, e.g.
                    // the query "ra" keeps a row named "Rahul" and one whose last message is
                    // "great".
                    for (TeacherLastChatHistoryList row : arrofStudent) {
                        // match on student name or last message
                        if (row.getLastStName().toLowerCase().contains(charString.toLowerCase())
                                || row.getLastMsg().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                // The chosen list is returned in FilterResults.
                // publishResults assigns it and redraws.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so the displayed list is replaced and redrawn there.
                mFilteredarrDirList = (ArrayList<TeacherLastChatHistoryList>) results.values;
                notifyDataSetChanged();

            }
        };
    }


    @Override
    public int getItemCount() {
        // Counts the displayed list, so the row count shrinks while a filter is active.
        return mFilteredarrDirList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStname, txtStRollno, txtStchatTime, txtNotiCount;
        private CircleImageView imgStProfile;

        public ViewHolder(View itemView) {
            super(itemView);
            txtStname = itemView.findViewById(R.id.txt_st_name);
            imgStProfile = itemView.findViewById(R.id.img_stu_profile);
            txtStRollno = itemView.findViewById(R.id.txt_st_rollno);
            txtStchatTime = itemView.findViewById(R.id.txt_st_chat_time);
            txtNotiCount = itemView.findViewById(R.id.txt_notification_count);
            // Tags the row view with itself rather than with this holder.
            itemView.setTag(this.itemView);
            Utils.Log("view...");
        }
    }
}
