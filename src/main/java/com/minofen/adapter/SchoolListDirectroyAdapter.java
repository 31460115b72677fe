/*
 * Shows a searchable list of directory entries in a RecyclerView, each row with a name and a round
 * profile image. arrDir keeps the full list and mFilteredarrDirList the one on screen; both start
 * as the same list object. The filter from getFilter replaces only the on-screen list, and
 * getItemCount, onBindViewHolder and the click handler all read it. A row click goes from
 * ViewHolder.onClick through the adapter's single clickListener to a handler that opens the
 * details activity with the tapped entry.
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
import com.minofen.activity.SchoolDirectroyDeatilsActivity;
import com.minofen.connection.AppController;
import com.minofen.objects.SchoolListOfDiirectroyObject;
import com.minofen.views.CircleTransform;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SchoolListDirectroyAdapter extends RecyclerView.Adapter<SchoolListDirectroyAdapter.ViewHolder> implements Filterable {
    /**
     * Full, unfiltered list; the filter searches only this one, so clearing the query restores
     * every entry.
     */
    List<SchoolListOfDiirectroyObject> arrDir;
    /**
     * One listener for the whole adapter: each holder's setItemClickListener overwrites it, so the
     * most recent bind supplies the handler every row's click reaches.
     */
    ItemClickListener clickListener;
    private Activity activity;
    private List<SchoolListOfDiirectroyObject> mFilteredarrDirList;
    public SchoolListDirectroyAdapter(Activity activity, List<SchoolListOfDiirectroyObject> arrDir) {
        this.arrDir = arrDir;
        this.activity = activity;
        this.mFilteredarrDirList = arrDir;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_school_directroy_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.txtTechername.setText(mFilteredarrDirList.get(position).getTename());
        holder.txtTechername.setTypeface(AppController.tazRegular);

        final String TeGender = mFilteredarrDirList.get(position).getTeGender();



        // TeGender must not be null, because every branch calls equals on it. Any value other than
        // "female" or "male" leaves imgProfile empty. A non-empty image URL loads through
        // Picasso, with the gender icon used as placeholder and on error. Empty and null URLs show
        // the gender icon directly.
        Picasso.get().cancelRequest(holder.imgProfile);
        // Cancelling the pending load and clearing the image first stops a recycled holder from
        // showing, or later receiving, the previous row's picture.
        holder.imgProfile.setImageDrawable(null);
        if ((mFilteredarrDirList.get(position).getTechimg()!= null) && (!mFilteredarrDirList.get(position).getTechimg().isEmpty())) {

            if (TeGender.equals("female")) {
                Picasso.get().load(mFilteredarrDirList.get(position).getTechimg()).error(R.drawable.ic_te_female).transform(new CircleTransform()).placeholder(R.drawable.ic_te_female).into(holder.imgProfile);

            } else if (TeGender.equals("male")) {
                Picasso.get().load(mFilteredarrDirList.get(position).getTechimg()).error(R.drawable.ic_te_male).transform(new CircleTransform()).placeholder(R.drawable.ic_te_male).into(holder.imgProfile);
            }

        } else if ("".equals(mFilteredarrDirList.get(position).getTechimg())) {
            if (TeGender.equals("female")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_female);
            } else if (TeGender.equals("male")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_male);
            }
        }
         else {
            if (TeGender.equals("female")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_female);
            } else if (TeGender.equals("male")) {
                holder.imgProfile.setImageResource(R.drawable.ic_te_male);
            }
        }

        // The handler looks up the entry by the position passed at click time, not the bound one,
        // so it reads the item from whichever list is filtered now.
        holder.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SchoolListOfDiirectroyObject objetc=mFilteredarrDirList.get(position);
                Intent intent = new Intent(activity, SchoolDirectroyDeatilsActivity.class);
                // The whole entry object travels in the intent under the key SchoolDirobj for the
                // details activity.
                intent.putExtra("SchoolDirobj",objetc);
                activity.startActivity(intent);
            }
        });
    }




    @Override
    public int getItemCount() {
        return mFilteredarrDirList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both the query and each name and post are lower-cased before the substring test,
                // so matching ignores case; e.g. "mat" matches a post of "Maths Teacher".
                String charString = charSequence.toString().toLowerCase();
                List<SchoolListOfDiirectroyObject> resultList;
                if (charString.isEmpty()) {

                    // An empty query hands back the full list object itself rather than a copy.
                    resultList = arrDir;
                } else {
                    ArrayList<SchoolListOfDiirectroyObject> filteredList = new ArrayList<>();

                    for (SchoolListOfDiirectroyObject directoryItem : arrDir) {

                        // The name is tested first and the post only when the name misses;
                        // whichever is reached must be non-null, since toLowerCase is called on
                        // it.
                        if (directoryItem.getTename().toLowerCase().contains(charString) || directoryItem.getTechPost().toLowerCase().contains(charString)) {

                            filteredList.add(directoryItem);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering off the main thread and publishResults on it, so
                // the list swap and refresh happen on the main thread.
                mFilteredarrDirList = (ArrayList<SchoolListOfDiirectroyObject>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView txtTechername;
        private ImageView imgProfile;

        public ViewHolder(View view) {
            super(view);
            txtTechername = (TextView) view.findViewById(R.id.txt_teacher_name);
            imgProfile = (CircleImageView) view.findViewById(R.id.img_te_profile);
            view.setTag(itemView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is no longer bound to an item, so the click is dropped
            // rather than passing an invalid index.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
        public void setItemClickListener(ItemClickListener itemClickListener)
        {
            // Writes the adapter's shared field, not one held by this holder.
            clickListener = itemClickListener;
        }
    }
    public interface ItemClickListener{
        void onItemClick(View v,int pos);
    }
}
