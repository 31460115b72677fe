/*
 * Lists the students linked to one fee record, showing each student's name, id, picture and a
 * toggle icon. A tap on the icon adds or removes that student's id in a list shared with the
 * caller and records "tesave" true in the "TeAttendence" preferences. A tap anywhere else on the
 * row goes from the holder's own click handler to a listener the adapter installs on each bind.
 * That listener opens TeacherAddFeesPendingCommentActivity with every fee field given to the
 * constructor plus the clicked student's id.
 */
package com.minofen.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.activity.TeacherAddFeesPendingCommentActivity;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherFeesPendingStudentListObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherFeesPendingHistoryOfStudentAdapter extends RecyclerView.Adapter<TeacherFeesPendingHistoryOfStudentAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's argument, so toggles change the caller's list.
     */
    List<String> rollList = new ArrayList<>();
    List<TeacherFeesPendingStudentListObject> arrofStudent;
    private Context mContext;
    /**
     * Static and not read by the holders; each holder keeps its own listener, set when it is
     * bound, so a row click is handled by the adapter that bound that row.
     */
    static ItemClickListener clickListener;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private boolean handledClick;
    /**
     * Given once at construction and passed unchanged as extras on every row click.
     */
    String feesid, feesTitle, feesReason, feesAmount, feesComment, feesStartdate, feesDuedate, feesClassid, feesSectionId, feesSchoolid;

    public TeacherFeesPendingHistoryOfStudentAdapter(Context mContext,
                                                     List<TeacherFeesPendingStudentListObject> arrofStudent,
                                                     List<String> rollList,
                                                     String feesid, String feesTitle, String feesReason, String feesAmount,
                                                     String feesComment, String feesStartdate, String feesDuedate, String feesClassid,
                                                     String feesSectionId, String feesSchoolid) {
        this.arrofStudent = arrofStudent;
        this.rollList = rollList;
        this.feesid = feesid;
        this.feesTitle = feesTitle;
        this.feesReason = feesReason;
        this.feesAmount = feesAmount;
        this.feesComment = feesComment;
        this.feesClassid = feesClassid;
        this.feesSectionId = feesSectionId;
        this.feesSchoolid = feesSchoolid;
        this.feesStartdate = feesStartdate;
        this.feesDuedate = feesDuedate;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_addteacher_student_attendencelsit, null);
        ViewHolder viewHolder = new ViewHolder(itemView, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final TeacherFeesPendingStudentListObject object = arrofStudent.get(i);
        viewHolder.txtStname.setText(object.getFeesStudentName());
        viewHolder.txtStname.setTypeface(AppController.tazRegular);

        // The roll number column shows the student id, the same key used for the toggle.
        viewHolder.txtStRollno.setText(object.getFeesStudentId());
        viewHolder.txtStRollno.setTypeface(AppController.tazRegular);

        // Cancelling stops an earlier load meant for a recycled view from landing after the new
        // image is set.
        Picasso.get().cancelRequest(viewHolder.imgStProfile);
        // Every branch shows the female icon; a non-empty URL also loads through Picasso, with
        // that icon as placeholder and error image.
        if (object.getFeesStudentImg() != null && object.getFeesStudentImg().length() > 0) {
            Picasso.get().load(object.getFeesStudentImg())
                    .error(R.drawable.ic_st_female)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_st_female)
                    .into(viewHolder.imgStProfile);
        } else if ("".equals(object.getFeesStudentImg())) {

            viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);

        } else {
            viewHolder.imgStProfile.setImageResource(R.drawable.ic_st_female);
        }

        // Membership is tested by student id and recomputed on each bind.
        if (rollList.contains(object.getFeesStudentId())) {
            viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
        } else {
            viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
        }

        // Replaced on every bind, so a recycled holder opens the screen for the student it now
        // shows.
        viewHolder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Resolve the clicked student from the row's current position
                TeacherFeesPendingStudentListObject clicked =
                        pos >= 0 && pos < arrofStudent.size() ? arrofStudent.get(pos) : object;
                Intent intent = new Intent(v.getContext(), TeacherAddFeesPendingCommentActivity.class);
                intent.putExtra("feesId", feesid);
                intent.putExtra("feesClassid", feesClassid);
                intent.putExtra("feesSectionId", feesSectionId);
                intent.putExtra("feesSchoolid", feesSchoolid);
                intent.putExtra("feesTitle", feesTitle);
                intent.putExtra("feesReason", feesReason);
                intent.putExtra("feesStartdate", feesStartdate);
                intent.putExtra("feesDuedate", feesDuedate);
                intent.putExtra("feesAmount", feesAmount);
                intent.putExtra("feesComment", feesComment);
                // This is the only extra that differs from row to row.
                intent.putExtra("feesStudentId", clicked.getFeesStudentId());
                v.getContext().startActivity(intent);
            }
        });

        // The toggle mirrors the attendance list: the second tap undoes the first, and the icon is
        // changed without notifying the adapter.
        viewHolder.imgAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handledClick = true;
                sharedPreferences = view.getContext().getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
                editor.putBoolean("tesave", handledClick);
                editor.commit();

                if (rollList.contains(object.getFeesStudentId())) {
                    rollList.remove(object.getFeesStudentId());
                    viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_true_dp);
                } else {
                    rollList.add(object.getFeesStudentId());
                    viewHolder.imgAttendence.setBackgroundResource(R.drawable.ic_test_ans_false_dp);
                }
            }
        });
    }

    public void refreshrecyclerview() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrofStudent.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtStname;
        private TextView txtStRollno;
        private ImageView imgStProfile;
        private ImageView imgAttendence;
        private ItemClickListener clickListener;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            txtStname = (TextView) itemView.findViewById(R.id.txt_st_name);
            txtStRollno = (TextView) itemView.findViewById(R.id.txt_st_rollno);
            imgStProfile = (CircleImageView) itemView.findViewById(R.id.img_stu_profile);
            imgAttendence = (ImageView) itemView.findViewById(R.id.img_atten);
            // The tag holds the item view itself.
            itemView.setTag(itemView);
            // Any tap on the row outside the toggle icon reaches onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks that arrive before this row has been bound are ignored.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

        /**
         * Writes this holder's own field, so the new listener applies to this holder only.
         */
        public void setItemClickListener(ItemClickListener ic) {
            clickListener = ic;
        }
    }

    /**
     * pos is the holder's adapter position at the moment of the click, which can be -1.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}
