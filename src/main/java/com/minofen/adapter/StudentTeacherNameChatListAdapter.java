/*
 * Lists teachers for chat in a RecyclerView and narrows the list by a search text. Two lists share
 * the work: arrTeacherlist keeps every teacher, while mFilteredarrTeacherList is what getItemCount
 * and onBindViewHolder read. The second one starts as the same list, and the Filter replaces it
 * with matches before redrawing all rows. Each row shows a name, a post and a profile picture or
 * gender drawable, and row taps go through one adapter-wide ItemClickListener.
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
import com.minofen.connection.AppController;
import com.minofen.objects.StudentForTeachersNameChatListObject;
import com.minofen.views.CircleTransform;
import com.minofen.views.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StudentTeacherNameChatListAdapter extends RecyclerView.Adapter<StudentTeacherNameChatListAdapter.ViewHolder> implements Filterable {
    List<StudentForTeachersNameChatListObject> arrTeacherlist;
    private Activity activity;

    /**
     * The list the rows are drawn from; it is public and reassigned by the filter, so outside
     * readers see the current matches.
     */
    public List<StudentForTeachersNameChatListObject> mFilteredarrTeacherList;

    public StudentTeacherNameChatListAdapter(Activity activity, List<StudentForTeachersNameChatListObject> arrTeacherlist) {
        this.arrTeacherlist = arrTeacherlist;
        this.activity = activity;
        // Both fields point at the same list at first, so before any filtering the rows show every
        // teacher in the given order.
        this.mFilteredarrTeacherList = arrTeacherlist;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_student_teacher_name_list_for_chat, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.txtTechername.setText(mFilteredarrTeacherList.get(position).getTeacherName());
        viewHolder.txtTechername.setTypeface(AppController.tazBold);

        viewHolder.txtTeacherPost.setText(mFilteredarrTeacherList.get(position).getTeacherPost());
        viewHolder.txtTeacherPost.setTypeface(AppController.tazRegular);

        // Only the font of the time field is set here; its text stays as the layout gives it.
        viewHolder.txtTechatTime.setTypeface(AppController.tazRegular);


        final String teacherGender = mFilteredarrTeacherList.get(position).getTeacherGender();
        mFilteredarrTeacherList.get(position).getTeacherGender();
        mFilteredarrTeacherList.get(position).getTeacherPost();
        mFilteredarrTeacherList.get(position).getTeacherId();


        // A non-empty picture path is loaded as a circle, with the gender drawable as placeholder
        // and error image. A gender other than "female" or "male" leaves the image empty.
        Picasso.get().cancelRequest(viewHolder.imgProfile);
        // Cancelling any Picasso load still tied to this recycled view and clearing it keeps an
        // earlier teacher's picture out of this row.
        viewHolder.imgProfile.setImageDrawable(null);
        if (mFilteredarrTeacherList.get(position).getTeacherProfilepic() != null && mFilteredarrTeacherList.get(position).getTeacherProfilepic().length() > 0) {
            if (teacherGender.equals("female")) {

                Picasso.get()
                        .load(mFilteredarrTeacherList.get(position).getTeacherProfilepic())
                        .error(R.drawable.ic_te_female)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_te_female).into(viewHolder.imgProfile);

            } else if (teacherGender.equals("male")) {
                Picasso.get()
                        .load(mFilteredarrTeacherList.get(position).getTeacherProfilepic())
                        .error(R.drawable.ic_te_male)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_te_male).into(viewHolder.imgProfile);

            }
        } else {
            // Reached when the path is null or empty; both branches set the same gender drawable,
            // and any other gender leaves the image cleared.
            if ("".equals(mFilteredarrTeacherList.get(position).getTeacherProfilepic())) {
                if (teacherGender.equals("female")) {
                    viewHolder.imgProfile.setImageResource(R.drawable.ic_te_female);

                } else if (teacherGender.equals("male")) {
                    viewHolder.imgProfile.setImageResource(R.drawable.ic_te_male);

                }
            } else {
                if (teacherGender.equals("female")) {
                    viewHolder.imgProfile.setImageResource(R.drawable.ic_te_female);

                } else if (teacherGender.equals("male")) {
                    viewHolder.imgProfile.setImageResource(R.drawable.ic_te_male);

                }
            }

        }

        // Each bind replaces the adapter-wide listener with one that does nothing, so row taps
        // have no effect.
        viewHolder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return mFilteredarrTeacherList.size();
    }

    @Override
    public Filter getFilter() {
        // As with android.widget.Filter, performFiltering runs off the main thread and
        // publishResults runs on it, so the list the rows read is only swapped on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<StudentForTeachersNameChatListObject> matches;
                // An empty query gives back the full list itself, not a copy.
                if (charString.isEmpty()) {
                    matches = arrTeacherlist;
                } else {
                    ArrayList<StudentForTeachersNameChatListObject> filteredList = new ArrayList<>();
                    for (StudentForTeachersNameChatListObject teacher : arrTeacherlist) {

                        // Case-insensitive substring match on name or post: the query "math" keeps
                        // a teacher whose post is "Mathematics" and drops one whose post is
                        // "Physics".
                        if (teacher.getTeacherName().toLowerCase().contains(charString.toLowerCase()) || teacher.getTeacherPost().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(teacher);
                        }
                    }
                    matches = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only stores a list of teachers in
                // values.
                mFilteredarrTeacherList = (List<StudentForTeachersNameChatListObject>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtTechername;
        private CircularImageView imgProfile;
        private TextView txtTeacherPost;
        private TextView txtTechatTime;

        public ViewHolder(View v) {
            super(v);

            txtTechername = (TextView) v.findViewById(R.id.txt_teacher_name);
            imgProfile = (CircularImageView) v.findViewById(R.id.img_te_profile);
            txtTeacherPost = (TextView) v.findViewById(R.id.txt_teacher_poistion);
            txtTechatTime = (TextView) v.findViewById(R.id.txt_te_chat_time);

            //Handle item click
            v.setTag(itemView);
            // The whole row takes taps; its tag is set to the row view itself.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes on the tap with the holder's current adapter position; with no listener set
            // the tap is ignored.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            // Writes the adapter's single clickListener field, not a per-row one, so the last row
            // bound sets the listener for every row.
            clickListener = itemClickListener;
        }
    }

    /**
     * Shared by every ViewHolder and null until the first bind.
     */
    ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
