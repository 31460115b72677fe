/*
 * Lists every student a teacher can start a chat with in a RecyclerView, with a text filter on the
 * student's name. arrofStudent is the full source, and mFilteredarrDirList is the displayed list,
 * which starts as the same list and is replaced by publishResults after each filter run.
 * getItemCount and onBindViewHolder read only the displayed list. Each bind shows the name, roll
 * number and a circular profile picture or gender placeholder, using the same row layout as the
 * last-chat list.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherGetStudentListforChatObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeachergetChatStudentAllListAdapter extends RecyclerView.Adapter<TeachergetChatStudentAllListAdapter.ViewHolder> implements Filterable {

    List<TeacherGetStudentListforChatObject> arrofStudent;
    private Activity activity;
    /**
     * Public and reassigned on each filter run; once a filter has run, a position the RecyclerView
     * reports refers to this list, not to arrofStudent.
     */
    public List<TeacherGetStudentListforChatObject> mFilteredarrDirList;


    public TeachergetChatStudentAllListAdapter(Activity applicationcontext, List<TeacherGetStudentListforChatObject> arrofStudent) {
        this.arrofStudent = arrofStudent;
        this.activity = applicationcontext;
        mFilteredarrDirList = arrofStudent;
    }

    @Override
    public TeachergetChatStudentAllListAdapter.ViewHolder onCreateViewHolder(ViewGroup itemView,
                                                                             int viewType) {
        View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.row_teacher_get_student_chat_list, itemView, false);
        return new TeachergetChatStudentAllListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TeachergetChatStudentAllListAdapter.ViewHolder holder, int position) {

        holder.txtStname.setText(mFilteredarrDirList.get(position).getTegetStName());
        holder.txtStname.setTypeface(AppController.tazBold);

        holder.txtStRollno.setText(mFilteredarrDirList.get(position).getTegetStuRollno());
        holder.txtStRollno.setTypeface(AppController.tazRegular);

        // Only the typeface is set on the time view; this list binds no text to it.
        holder.txtStchatTime.setTypeface(AppController.tazRegular);

        String getGetStudentStGender = mFilteredarrDirList.get(position).getTegetStGender();

        mFilteredarrDirList.get(position).getTegetStGender();
        mFilteredarrDirList.get(position).getTegetStuRollno();
        mFilteredarrDirList.get(position).getTegetStuId();
        mFilteredarrDirList.get(position).getTegetStSectionid();
        mFilteredarrDirList.get(position).getTegetStTeacherid();
        mFilteredarrDirList.get(position).getTegetStClassid();
        mFilteredarrDirList.get(position).getTegetStuId();

        // Profile picture if there is one, otherwise the gender placeholder
        Picasso.get().cancelRequest(holder.imgStProfile);
        // Recycled holders may still have a Picasso load queued for another student, so that
        // request was cancelled above and the image is cleared here before a new one is chosen. A
        // gender other than exactly "female" or "male" leaves the image blank.
        holder.imgStProfile.setImageDrawable(null);
        // A non-empty URL is fetched and cropped to a circle, with the matching gender icon shown
        // while loading and on failure; an empty string and null both show the icon without a
        // download.
        if (mFilteredarrDirList.get(position).getTegetStProfilepic() != null && mFilteredarrDirList.get(position).getTegetStProfilepic().length() > 0) {

            if (getGetStudentStGender.equals("female")) {
                Picasso.get()
                        .load(mFilteredarrDirList.get(position).getTegetStProfilepic())
                        .error(R.drawable.ic_st_female)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_female)
                        .into(holder.imgStProfile);
            } else if (getGetStudentStGender.equals("male")) {
                Picasso.get()
                        .load(mFilteredarrDirList.get(position).getTegetStProfilepic())
                        .error(R.drawable.ic_st_male)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_male)
                        .into(holder.imgStProfile);
            }
        } else if ("".equals(mFilteredarrDirList.get(position).getTegetStProfilepic())) {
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

    public void refreshrecyclerview() {
        this.notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<TeacherGetStudentListforChatObject> chosenList;
                // An empty query hands back the source list itself, not a copy, so later changes
                // to arrofStudent show after a refresh.
                if (charString.isEmpty()) {
                    // an empty query shows the full list
                    chosenList = arrofStudent;
                } else {
                    ArrayList<TeacherGetStudentListforChatObject> filteredList = new ArrayList<>();
                    // Case-insensitive substring match on the name, e.g. "an" keeps "Anita" and
                    // "Rohan" but not "Ravi".
                    for (TeacherGetStudentListforChatObject row : arrofStudent) {
                        // match on student name
                        if (row.getTegetStName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    chosenList = filteredList;
                }

                // The chosen list is returned in FilterResults.
                // publishResults assigns it and redraws.
                FilterResults filterResults = new FilterResults();
                // performFiltering runs on a worker thread, so it only fills FilterResults, and
                // the displayed list is swapped on the main thread.
                filterResults.values = chosenList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mFilteredarrDirList = (ArrayList<TeacherGetStudentListforChatObject>) results.values;
                notifyDataSetChanged();

            }
        };
    }


    @Override
    public int getItemCount() {
        // Size of the displayed list, so it drops while a filter is active.
        return mFilteredarrDirList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStname, txtStRollno, txtStchatTime;
        private ImageView imgAttendence, imgStProfile;

        public ViewHolder(View itemView) {
            super(itemView);
            txtStname = itemView.findViewById(R.id.txt_st_name);
            // Cast to CircleImageView but stored as a plain ImageView, since Picasso and
            // setImageResource need only an ImageView.
            imgStProfile = (CircleImageView) itemView.findViewById(R.id.img_stu_profile);
            txtStRollno = itemView.findViewById(R.id.txt_st_rollno);
            txtStchatTime = itemView.findViewById(R.id.txt_st_chat_time);
            itemView.setTag(this.itemView);
            Utils.Log("view...");
        }
    }
}
