/*
 * Lists students with their name, roll number, profile picture and a toggle icon, and lets a tap
 * on the icon add or remove that student's roll number in a roll list shared with the caller. The
 * caller's list is the source: a copy of it, filterList, is what gets shown, and filter rebuilds
 * that copy from the source. The roll list is held by reference, so the caller reads the marked
 * students straight from it after taps. A "TeAttendence" preferences file links the adapter to
 * other screens: "tedate" true disables every toggle, and any tap writes "tesave" true.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.StudentDetailsListObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherAttendenceListOnlineAdapter extends RecyclerView.Adapter<TeacherAttendenceListOnlineAdapter.ViewHolder> {
    /**
     * This empty list is replaced by the constructor's argument, so toggles act on the caller's
     * list.
     */
    List<String> rollList = new ArrayList<>();
    List<StudentDetailsListObject> arrofStudent;
    private Activity activity;
    /**
     * Every position the adapter hands out indexes this list, not arrofStudent; arrofStudent stays
     * whole so filter can always start from the full set.
     */
    List<StudentDetailsListObject> filterList;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private boolean handledClick;

    public TeacherAttendenceListOnlineAdapter(Activity activity, List<StudentDetailsListObject> arrofStudent,
                                              List<String> rollList) {
        this.arrofStudent = arrofStudent;
        this.activity = activity;
        this.rollList = rollList;
        filterList = new ArrayList<>();
        this.filterList.addAll(arrofStudent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_addteacher_student_attendencelsit, parent, false);

        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // The position indexes the filtered list, so after filtering, position 0 is the first
        // match, not the first student.
        final StudentDetailsListObject object = filterList.get(i);
        viewHolder.txtStname.setText(object.getStudentName());
        viewHolder.txtStname.setTypeface(AppController.tazRegular);

        viewHolder.txtStRollno.setText(object.getStudentRollno());
        viewHolder.txtStRollno.setTypeface(AppController.tazRegular);
        final String studentgender = object.getStudentGender();

        // studentgender must be non-null. Any value other than "female", "male" or "" leaves the
        // image empty.
        Picasso.get().cancelRequest(viewHolder.imgStProfile);
        // Clearing first stops a recycled row from keeping the previous student's picture while
        // the branches below pick a new one.
        viewHolder.imgStProfile.setImageDrawable(null);
        // A non-empty URL is loaded through Picasso with the gender icon as placeholder and error
        // image; an empty or null URL shows the gender icon directly. For example, a null picture
        // and gender "male" skip the first two branches and reach ic_st_male below.
        if (object.getStudentProfilepic() != null && object.getStudentProfilepic().length() > 0) {
            if (studentgender.equals("female")) {
                Picasso.get().load(object.getStudentProfilepic())
                        .error(R.drawable.ic_st_female)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_female)
                        .into(viewHolder.imgStProfile);
            } else if (studentgender.equals("male")) {
                Picasso.get().load(object.getStudentProfilepic())
                        .error(R.drawable.ic_st_male)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_male)
                        .into(viewHolder.imgStProfile);
            } else if (studentgender.equals("")) {
                // With a URL but no gender, the URL is not loaded and the generic icon is shown.
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        } else if ("".equals(object.getStudentProfilepic())) {
            if (studentgender.equals("female")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            } else if (studentgender.equals("male")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            } else if (studentgender.equals("")) {
                viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
            }
        } else if (studentgender.equals("female")) {
            viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);
        } else if (studentgender.equals("male")) {
            viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_male);
        } else if (studentgender.equals("")) {
            viewHolder.imgStProfile.setImageResource(R.drawable.ic_user_defult);
        }

        // The icon is recomputed from the shared list on every bind, so a recycled row always
        // matches the current marks.
        if (rollList.contains(object.getStudentRollno())) {
            viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
        } else {
            viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
        }

        // The flag is read again on each bind, so refreshrecyclerview applies a changed value to
        // every visible row.
        sharedPreferences = activity.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        Boolean dateSelected = sharedPreferences.getBoolean("tedate", false);

        if (dateSelected) {
            viewHolder.imgAttendence.setClickable(false);
            viewHolder.imgAttendence.setFocusable(false);
            viewHolder.imgAttendence.setFocusableInTouchMode(false);
            viewHolder.imgAttendence.setEnabled(false);
        } else {
            viewHolder.imgAttendence.setClickable(true);
            viewHolder.imgAttendence.setFocusable(true);
            // Touch-mode focus stays off in both branches, so one tap fires the click instead of
            // first taking focus.
            viewHolder.imgAttendence.setFocusableInTouchMode(false);
            viewHolder.imgAttendence.setEnabled(true);
        }

        // A new listener is set on each bind, so it captures this bind's student and holder and a
        // recycled row toggles the right roll number.
        viewHolder.imgAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes "tesave" synchronously before the toggle, so a reader of the
                // preferences sees the change at once.
                handledClick = true;
                sharedPreferences = activity.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("tesave", handledClick);
                editor.commit();

                // Tapping twice restores the first state; the icon is changed in place without
                // notifying the adapter.
                if (rollList.contains(object.getStudentRollno())) {
                    rollList.remove(object.getStudentRollno());
                    viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
                } else {
                    rollList.add(object.getStudentRollno());
                    viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
                }
            }
        });
    }

    /**
     * Rebinding every row re-reads both the shared roll list and the "tedate" flag.
     */
    public void refreshrecyclerview() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of throwing when the filtered list is null.
        return (null != filterList ? filterList.size() : 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStname;
        private TextView txtStRollno;
        private ImageView imgStProfile;
        private ImageView imgAttendence;

        public ViewHolder(View itemView) {
            super(itemView);
            txtStname = (TextView) itemView.findViewById(R.id.txt_st_name);
            txtStRollno = (TextView) itemView.findViewById(R.id.txt_st_rollno);
            imgStProfile = (CircleImageView) itemView.findViewById(R.id.img_stu_profile);
            imgAttendence = (ImageView) itemView.findViewById(R.id.img_atten);
            // The tag holds the item view itself.
            itemView.setTag(itemView);
        }
    }

    /**
     * Matches the text case-insensitively against name or email. Null or empty text restores the
     * whole list. The matches are gathered on a worker thread; the shown list is replaced and
     * notified on the UI thread, because the adapter reads it there.
     */
    public void filter(final String text) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<StudentDetailsListObject> result = new ArrayList<>();
                if (TextUtils.isEmpty(text)) {
                    result.addAll(arrofStudent);
                } else {
                    for (StudentDetailsListObject object : arrofStudent) {
                        // Both name and email must be non-null here. Text "AN" is lowered to "an"
                        // and matches a name such as "Joann".
                        if (object.getStudentName().toLowerCase().contains(text.toLowerCase()) ||
                                object.getStudentEmail().toLowerCase().contains(text.toLowerCase())) {
                            result.add(object);
                        }
                    }
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The same list instance is cleared and refilled rather than replaced, so
                        // onBindViewHolder keeps reading the field it already uses.
                        filterList.clear();
                        filterList.addAll(result);
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
