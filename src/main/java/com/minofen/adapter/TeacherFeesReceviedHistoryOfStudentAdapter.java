/*
 * Turns a list of fee records into RecyclerView rows that show each student's name, id, round
 * profile picture and a tap-to-toggle image. The toggle state lives in rollList, a list of student
 * ids owned by this adapter: an id in the list shows the false drawable and any other id shows the
 * true drawable. Each tap writes the flag "tesave" into the "TeAttendence" preferences and then
 * adds or removes that row's id. Because the state is kept by id rather than by view, rebinding a
 * recycled row rebuilds its drawable from rollList.
 */
package com.minofen.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherFeesReceviedStudentListObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherFeesReceviedHistoryOfStudentAdapter extends RecyclerView.Adapter<TeacherFeesReceviedHistoryOfStudentAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes appear after refreshrecyclerview.
     */
    List<TeacherFeesReceviedStudentListObject> arrofStudent;
    private Context mContext;
    /**
     * These two fields are reassigned on every tap; only the click listener uses them.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Set to true on a tap and never reset here, so the stored "tesave" value is always true.
     */
    private boolean handledClick;
    /**
     * Starts empty and is filled only by taps, so every row first shows the true drawable.
     */
    List<String> rollList= new ArrayList<>();


    public  TeacherFeesReceviedHistoryOfStudentAdapter(Context mContext, List<TeacherFeesReceviedStudentListObject> arrofStudent) {
        super();
        this.arrofStudent = arrofStudent;
        this.mContext = mContext;

    }

    @Override
    public TeacherFeesReceviedHistoryOfStudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is passed to ViewHolder, which ignores it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_addteacher_student_attendencelsit, null);
        return new TeacherFeesReceviedHistoryOfStudentAdapter.ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(TeacherFeesReceviedHistoryOfStudentAdapter.ViewHolder holder, final int position) {

        final TeacherFeesReceviedStudentListObject st1 = arrofStudent.get(position);

        holder.txtStname.setText(st1.getFeesStudentName());
        holder.txtStname.setTypeface(AppController.tazRegular);
        holder.txtStRollno.setText(st1.getFeesStudentId());
        holder.txtStRollno.setTypeface(AppController.tazRegular);


        // Cancelling first keeps a late download for a student this holder showed before from
        // landing on the new row.
        Picasso.get().cancelRequest(holder.imgStProfile);
        // A non-empty URL is loaded with a circle crop and the female icon as placeholder and
        // error image; a null URL and an empty URL both fall through to the same female icon.
        if (st1.getFeesStudentImg() != null && st1.getFeesStudentImg().length() > 0)
                      {
                                Picasso.get().load(st1.getFeesStudentImg()).error(R.drawable.ic_st_female).transform(new CircleTransform())
                               .placeholder(R.drawable.ic_st_female).into(holder.imgStProfile);
                      }
                      else
                      if ("".equals(st1.getFeesStudentImg())){
                               holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
                        }
                        else {
                                        holder.imgStProfile.setImageResource(R.drawable.ic_st_female);
                        }


        // Example: if rollList holds "12", the row for id "12" shows the false drawable each time
        // it is bound, even after scrolling.
        if (rollList.contains(st1.getFeesStudentId())) {
            holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
        } else {
            holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
        }

        // A new listener is set on every bind and replaces the old one, so a tap always acts on
        // the student bound last.
        holder.imgAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handledClick=true;
                // commit() writes synchronously before the toggle runs, so the flag is stored even
                // if the toggle throws.
                sharedPreferences = v.getContext().getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("tesave",handledClick);
                editor.commit();

                // Example: with rollList empty, tapping id "7" adds it and shows the false
                // drawable; tapping again removes it and shows the true drawable.
                if (rollList.contains(st1.getFeesStudentId()))
                {
                    rollList.remove(st1.getFeesStudentId());
                    holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
                }
                else
                {
                    rollList.add(st1.getFeesStudentId());
                    holder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
                }
            }
        });
    }




    /**
     * Rebinds every row, so each drawable is reapplied from rollList.
     */
    public void refreshrecyclerview(){
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return arrofStudent.size();
    }

    /**
     * The cast to CircleImageView requires img_stu_profile to be that type in the row layout, or
     * binding throws ClassCastException.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView txtStname;
        private TextView txtStRollno;
        private ImageView imgStProfile;
        private ImageView imgAttendence;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            txtStname = (TextView) itemView.findViewById(R.id.txt_st_name);
            txtStRollno = (TextView) itemView.findViewById(R.id.txt_st_rollno);
            imgStProfile = (CircleImageView) itemView.findViewById(R.id.img_stu_profile);
            imgAttendence = (ImageView) itemView.findViewById(R.id.img_atten);


        }

    }


}
