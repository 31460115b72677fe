/*
 * Shows student detail records as selectable RecyclerView rows whose selection set, rollList,
 * comes from the caller and is changed in place, so the caller sees each selection.
 * onBindViewHolder fills the name and roll number, picks a picture or a default icon by gender,
 * and reads the "tedate" flag from the "TeAttendence" preferences to decide whether the toggle can
 * be tapped. A tap stores "tesave" as true in the same preferences, then adds or removes the
 * student id and swaps the drawable. Nothing reads "tedate" again until a row is rebound, so the
 * caller must call refreshrecyclerview after changing it.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.FeesListStudentDetailsListObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherFeesStudentSelctionlistAdapter extends RecyclerView.Adapter<TeacherFeesStudentSelctionlistAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    List<FeesListStudentDetailsListObject> arrofStudent;
    /**
     * Used to open the preferences both when binding and when handling a tap.
     */
    private Activity activity;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private boolean handledClick;
    /**
     * This empty list is replaced by the constructor argument; a null argument makes contains
     * throw NullPointerException when the first row is bound.
     */
    List<String> rollList= new ArrayList<>();


    public  TeacherFeesStudentSelctionlistAdapter(Activity activity, List<FeesListStudentDetailsListObject> arrofStudent, List<String> rollList ) {
        super();
        this.arrofStudent = arrofStudent;
        this.activity = activity;
        this.rollList = rollList;
    }

    @Override
    public TeacherFeesStudentSelctionlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_addteacher_student_attendencelsit, parent, false);
        return new TeacherFeesStudentSelctionlistAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TeacherFeesStudentSelctionlistAdapter.ViewHolder holder,  final int position) {
        Utils.Log("tt...");


        final FeesListStudentDetailsListObject st1 = arrofStudent.get(position);


        holder.txtStname.setText(st1.getStudentName());
        holder.txtStname.setTypeface(AppController.tazRegular);
        holder.txtStRollno.setText(st1.getStudentRollno());
        holder.txtStRollno.setTypeface(AppController.tazRegular);
        String studentGender = st1.getStudentGender();

        // The gender must be non-null, because equals is called on it. Only "female" and "male"
        // set an image. Any other value leaves the image empty.
        Picasso.get().cancelRequest(holder.imgStProfile);
        // Clearing first stops a recycled holder from keeping the previous student's picture while
        // loading or when no gender branch matches.
        holder.imgStProfile.setImageDrawable(null);
        // Example: an empty URL with gender "male" shows the male icon; a null URL reaches the
        // last branch with the same result.
        if (st1.getStudentProfilepic() != null && st1.getStudentProfilepic().length() > 0)
        {
            if (studentGender.equals("female"))
            {
                Picasso.get().load(st1.getStudentProfilepic()).error(R.drawable.ic_st_female).transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_female).into(holder.imgStProfile);
            }
            if (studentGender.equals("male"))
            {
                Picasso.get().load(st1.getStudentProfilepic()).error(R.drawable.ic_st_male).transform(new CircleTransform())
                        .placeholder(R.drawable.ic_st_male).into(holder.imgStProfile);
            }
        }
        else
        if ("".equals(st1.getStudentProfilepic()))
        {

            if (studentGender.equals("female"))
            {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            }
            if (studentGender.equals("male"))
            {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            }
        }
        else
        {
            if (studentGender.equals("female"))
            {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
            }
            if (studentGender.equals("male"))
            {
                holder.imgStProfile.setImageResource(R.drawable.ic_st_male);
            }
        }

        // Membership is checked by student id, not roll number, although the row shows the roll
        // number.
        if (rollList.contains(st1.getStudentId())) {
            holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
        } else {
            holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
        }

        // Read on every bind; when "tedate" is true the toggle is disabled and taps do nothing,
        // and a missing key counts as false.
        sharedPreferences = this.activity.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        Boolean date =sharedPreferences.getBoolean("tedate", false);
        if(date)
        {
            holder.imgAttendence.setClickable(false);
            holder.imgAttendence.setFocusable(false);
            holder.imgAttendence.setFocusableInTouchMode(false);
            holder.imgAttendence.setEnabled(false);
        }
        else
        {
            holder.imgAttendence.setClickable(true);
            holder.imgAttendence.setFocusable(true);
            // Touch-mode focus stays off in both branches, so the first tap acts as a click
            // instead of only taking focus.
            holder.imgAttendence.setFocusableInTouchMode(false);
            holder.imgAttendence.setEnabled(true);
        }


        holder.imgAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handledClick = true;
                // commit() writes synchronously before the id is toggled.
                sharedPreferences = TeacherFeesStudentSelctionlistAdapter.this.activity.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("tesave", handledClick);
                editor.commit();

                // Example: with rollList ["3"], tapping id "3" removes it and shows the true
                // drawable; tapping id "5" adds it and shows the false drawable.
                if (rollList.contains(st1.getStudentId())) {
                    rollList.remove(st1.getStudentId());
                    holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
                    Utils.Log("rollList>>>>>>>.."+rollList);

                }
                else {
                    rollList.add(st1.getStudentId());
                    holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
                    Utils.Log("rollList<<<<<<<<<.."+ rollList);

                }
            }
        });

    }

    /**
     * Rebinds every row, which rereads rollList and "tedate".
     */
    public void refreshrecyclerview(){
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return arrofStudent.size();
    }

    /**
     * Not static, so each holder keeps a reference to this adapter; the view is stored as its own
     * tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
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
            itemView.setTag(itemView);
            Utils.Log("view...");

        }

    }




}
