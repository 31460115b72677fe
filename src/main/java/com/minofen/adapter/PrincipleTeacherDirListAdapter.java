/*
 * Feeds a RecyclerView with the school's teacher directory, showing each teacher's name and a
 * round profile image. Tapping a row opens PrincipleTeaherAttendenceshowActivity with that teacher
 * as an extra. Two lists are kept: arrDir holds every teacher and mFilteredarrDirList holds what
 * is shown, and both start as the same list. getFilter matches a query against name and post and
 * swaps the shown list, after which binding and clicks index the filtered list. Click handling
 * goes through one adapter-wide clickListener field that each bind overwrites.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.activity.PrincipleTeaherAttendenceshowActivity;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfDiirectroyObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PrincipleTeacherDirListAdapter extends RecyclerView.Adapter<PrincipleTeacherDirListAdapter.ViewHolder>
        implements Filterable {

    /**
     * Full, unfiltered source list; the filter always reads from it, so clearing the query brings
     * every teacher back.
     */
    List<SchoolListOfDiirectroyObject> arrDir;

    private Activity activity;

    /**
     * The list currently displayed; getItemCount, binding and click lookups all index into it.
     */
    private List<SchoolListOfDiirectroyObject> mFilteredarrDirList;

    /**
     * Shared by all holders: whichever listener was set last is the one every row's click calls.
     */
    ItemClickListener clickListener;

    public PrincipleTeacherDirListAdapter(Activity activity, List<SchoolListOfDiirectroyObject> arrDir) {
        this.arrDir = arrDir;
        this.activity = activity;
        this.mFilteredarrDirList = arrDir;
    }

    @Override
    public PrincipleTeacherDirListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_school_directroy_list, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PrincipleTeacherDirListAdapter.ViewHolder holder, final int position) {

        // Name and typeface are written on each bind because holders are recycled across
        // positions.
        holder.txtTechername.setText(mFilteredarrDirList.get(position).getTename());
        holder.txtTechername.setTypeface(AppController.tazRegular);

        final String t_gender = mFilteredarrDirList.get(position).getTeGender();

        // A non-empty image URL is loaded through Picasso, with the gender drawable as placeholder
        // and error image. Only the exact values "female" and "male" set an image; any other
        // gender leaves imgProfile empty. t_gender must not be null.
        Picasso.get().cancelRequest(holder.imgProfile);
        // After any request still pending for this recycled view is cancelled, the image is
        // cleared. A row whose gender matches neither value then shows nothing instead of the
        // previous teacher's picture.
        holder.imgProfile.setImageDrawable(null);
        if (mFilteredarrDirList.get(position).getTechimg() != null && mFilteredarrDirList.get(position).getTechimg().length() > 0) {
            if (t_gender.equals("female")) {
                Picasso.get().load(mFilteredarrDirList.get(position).getTechimg())
                        .error(R.drawable.ic_te_female)                      // optional
                        .transform(new CircleTransform())          // optional
                        .placeholder(R.drawable.ic_te_female)           // optional
                        .into(holder.imgProfile);
            } else if (t_gender.equals("male")) {
                Picasso.get().load(mFilteredarrDirList.get(position).getTechimg())
                        .error(R.drawable.ic_te_male)                      // optional
                        .transform(new CircleTransform())          // optional
                        .placeholder(R.drawable.ic_te_male)           // optional
                        .into(holder.imgProfile);
            }
        } else if ("".equals(mFilteredarrDirList.get(position).getTechimg())) {
            if (t_gender.equals("female")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_female);
            } else if (t_gender.equals("male")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_male);
            }
        } else  {
            if (t_gender.equals("female")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_female);
            } else if (t_gender.equals("male")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_male);
            }
        }
        // Each bind installs an equivalent listener. Because it reads the position passed in by
        // the clicked holder, the last one set still opens the row that was tapped.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // getAdapterPosition gives NO_POSITION while the item is being removed or the data
                // is being refreshed; the click is then dropped instead of indexing the list with
                // -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                final SchoolListOfDiirectroyObject schoolObj = mFilteredarrDirList.get(pos);
                Intent intent = new Intent(activity, PrincipleTeaherAttendenceshowActivity.class);
                // The teacher object travels as an extra under the key Teobj, which the receiving
                // activity must use to read it back.
                intent.putExtra("Teobj", schoolObj);
                activity.startActivity(intent);

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtTechername;
        private ImageView imgProfile;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTechername = itemView.findViewById(R.id.txt_teacher_name);
            // The cast requires img_te_profile in row_school_directroy_list to be a
            // CircleImageView.
            imgProfile = (CircleImageView) itemView.findViewById(R.id.img_te_profile);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition reflects moves and filtering that happened after the bind, unlike
            // the position captured in onBindViewHolder.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredarrDirList.size();
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Runs on a background thread. An empty query returns the full list itself.
                // Otherwise each teacher whose name or post contains the query, ignoring case, is
                // kept, so ma matches both a name Mary and a post Maths. getTename and getTechPost
                // must not return null.
                String charString = charSequence.toString();
                List<SchoolListOfDiirectroyObject> result;
                if (charString.isEmpty()) {
                    result = arrDir;
                } else {
                    List<SchoolListOfDiirectroyObject> filteredList = new ArrayList<>();
                    for (SchoolListOfDiirectroyObject arrItem : arrDir) {

                        if (arrItem.getTename().toLowerCase().contains(charString.toLowerCase()) || arrItem.getTechPost().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(arrItem);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread: the new list replaces the shown one, and
                // notifyDataSetChanged rebinds every visible row.
                mFilteredarrDirList = (ArrayList<SchoolListOfDiirectroyObject>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
