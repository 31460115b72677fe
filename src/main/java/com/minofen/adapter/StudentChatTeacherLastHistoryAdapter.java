/*
 * Lists the student's chat partners with each teacher's name, last message, a time or date stamp
 * and a profile picture, and narrows that list by a typed query. Rows are bound from
 * mFilteredarrTeacherList, which starts as the same list object as arrTeacherlist and is replaced
 * by the filter's result on the UI thread before notifyDataSetChanged redraws. Pictures load
 * through Picasso with a gender-based icon as placeholder, and row clicks go to one listener field
 * shared by every holder.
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
import com.minofen.objects.StudentLastChatHistoryList;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StudentChatTeacherLastHistoryAdapter extends RecyclerView.Adapter<StudentChatTeacherLastHistoryAdapter.ViewHolder>implements Filterable {


    private Activity activity;
    List<StudentLastChatHistoryList> arrTeacherlist;
    /**
     * The list actually shown: getItemCount and onBindViewHolder read this one, while the filter
     * always searches arrTeacherlist.
     */
    public List<StudentLastChatHistoryList> mFilteredarrTeacherList;


    public StudentChatTeacherLastHistoryAdapter(Activity activity, List<StudentLastChatHistoryList> arrTeacherlist) {
        this.arrTeacherlist = arrTeacherlist;
        this.activity = activity;
        this.mFilteredarrTeacherList = arrTeacherlist;


    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtTechername, txtLstMsg,  txtTechatTime,txtNotiCount;
        private CircleImageView imgProfile;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTechername = (TextView) itemView.findViewById(R.id.txt_teacher_name);
            imgProfile = (CircleImageView) itemView.findViewById(R.id.img_te_profile);
            txtLstMsg = (TextView) itemView.findViewById(R.id.txx_last_msg);
            txtTechatTime = (TextView) itemView.findViewById(R.id.txt_te_chat_time);
            txtNotiCount = (TextView) itemView.findViewById(R.id.txt_notification_count);


            itemView.setTag(itemView);
            // The row itself is the click target, and the click is passed on with the holder's
            // current adapter position.
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reflects the row's position at click time, and nothing happens
            // while no listener is set.
            if (clickListener!= null) clickListener.onItemClick(view, getAdapterPosition());
        }

        /**
         * This writes the adapter-wide clickListener field, not one per holder, so the last holder
         * to set it decides what every row's click does.
         */
        public void setItemClickListener(ItemClickListener itemClickListener) {
            clickListener = itemClickListener;
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView adds
        // it to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_student_teacher_list_last_history_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.txtTechername.setText(mFilteredarrTeacherList.get(position).getLastTeName());
        holder.txtTechername.setTypeface(AppController.tazBold);
        holder.txtLstMsg.setText(mFilteredarrTeacherList.get(position).getLastMsg());
        holder.txtLstMsg.setTypeface(AppController.tazRegular);
        holder.txtTechatTime.setTypeface(AppController.tazRegular);
        holder.txtNotiCount.setTypeface(AppController.tazRegular);


        String teGender = mFilteredarrTeacherList.get(position).getLastTeGender();
        mFilteredarrTeacherList.get(position).getLastTeId();
        Utils.Log("pic,,,"+mFilteredarrTeacherList.get(position).getLastTeImg());

        // The stamp rule: today is formatted with the pattern "d MMM" (unpadded day, short month
        // name, default locale); if the stored last-message date, trimmed, equals that text the
        // row shows getLastMsgTime, otherwise it shows the stored date. The stored date must be
        // non-null.
        calendar = Calendar.getInstance();
        df = new SimpleDateFormat("d MMM");
        String formattedDate = df.format(calendar.getTime());
        Utils.Log(formattedDate);

        // messages from today show the time, older ones the date
        if (mFilteredarrTeacherList.get(position).getLastMsgDate().toString().trim().equals(formattedDate)){
            holder.txtTechatTime.setText(mFilteredarrTeacherList.get(position).getLastMsgTime());

        }else
        {
            holder.txtTechatTime.setText(mFilteredarrTeacherList.get(position).getLastMsgDate());
        }
        // Gender is compared exactly and case-sensitively, and it must be non-null. Values other
        // than "female" and "male" leave the image empty.
        String gnd = teGender;
        // Cancelling any pending load and clearing the image first keeps a recycled holder from
        // showing the previous row's picture or receiving that row's late result.
        Picasso.get().cancelRequest(holder.imgProfile);
        holder.imgProfile.setImageDrawable(null);
        // A non-empty URL is loaded and cropped to a circle, with the gender icon as both
        // placeholder and error image.
        if (mFilteredarrTeacherList.get(position).getLastTeImg()!= null && mFilteredarrTeacherList.get(position).getLastTeImg().length() > 0) {
            if (gnd.equals("female")) {
                Picasso.get().load(mFilteredarrTeacherList.get(position).getLastTeImg())
                        .error(R.drawable.ic_te_female)
                        .transform(new CircleTransform()).placeholder(R.drawable.ic_te_female)
                        .into(holder.imgProfile);
            } else if (gnd.equals("male")) {

                Picasso.get().load(mFilteredarrTeacherList.get(position).getLastTeImg())
                .error(R.drawable.ic_te_male)
                        .transform(new CircleTransform()).placeholder(R.drawable.ic_te_male)
                .into(holder.imgProfile);
            }
        } else {

            // With a null or empty URL the gender icon is set directly, without going through
            // Picasso.
            if ("".equals(mFilteredarrTeacherList.get(position).getLastTeImg())) {
                if (gnd.equals("female")) {
                    holder.imgProfile.setImageResource(R.drawable.ic_te_female);

                } else if (gnd.equals("male")) {

                    holder.imgProfile.setImageResource(R.drawable.ic_te_male);
                }
            }else {
                if (gnd.equals("female")) {

                    holder.imgProfile.setImageResource(R.drawable.ic_te_female);

                } else if (gnd.equals("male")) {

                    holder.imgProfile.setImageResource(R.drawable.ic_te_male);
                }
            }

        }


        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

    }



    @Override
    public int getItemCount() {
        return mFilteredarrTeacherList.size();
    }




    /**
     * One listener for the whole adapter, null until a holder sets it; onClick checks for null
     * before calling it.
     */
    ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(View v, int position);

    }

    /**
     * Shared by all binds; onBindViewHolder assigns both anew before using them.
     */
    SimpleDateFormat df;
    Calendar calendar;


    //Filter Search
    @Override
    public Filter getFilter() {
        // A new Filter is built on every call, and it searches the full arrTeacherlist, so each
        // query starts from all entries rather than narrowing the last result.
        return new Filter() {
            //runs on a background thread
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is case-insensitive: query, teacher name and last message are
                // lower-cased with the default locale, and an entry is kept if either field
                // contains the query, e.g. query "Exam" keeps an entry whose last message is "exam
                // on monday". Names and messages must be non-null.
                String charString = charSequence.toString().toLowerCase();
                List<StudentLastChatHistoryList> result;
                // An empty query hands back the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = arrTeacherlist;
                } else {
                    ArrayList<StudentLastChatHistoryList> filteredList = new ArrayList<>();
                    for (StudentLastChatHistoryList androidVersions : arrTeacherlist) {
                        String name = androidVersions.getLastTeName().toLowerCase();
                        String msg = androidVersions.getLastMsg().toLowerCase();
                        if (name.contains(charString) || msg.contains(charString)) {
                            filteredList.add(androidVersions);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            //runs on a UI thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list and redraws all rows, so positions taken before the swap no
                // longer refer to the same entries.
                mFilteredarrTeacherList = (ArrayList<StudentLastChatHistoryList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
