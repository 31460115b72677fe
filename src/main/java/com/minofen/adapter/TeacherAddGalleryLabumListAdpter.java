/*
 * Shows picked image URIs in a RecyclerView through Glide and highlights those found in
 * selected_usersList. mData is the list the caller passed in, so swapData, removeData and
 * removeItemAtPosition change that same list before telling the RecyclerView what changed. The
 * selection list is only read while binding, so rows must be rebound before a change to it shows
 * in their highlight.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.minofen.R;
import com.minofen.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class TeacherAddGalleryLabumListAdpter extends RecyclerView.Adapter<TeacherAddGalleryLabumListAdpter.ViewHolder> {

    public List<Uri> mData;
    public ArrayList<Uri> selected_usersList = new ArrayList<>();
    public List<Uri> mSelection;
    Activity activity;

    public TeacherAddGalleryLabumListAdpter(Activity activity,List<Uri> data, ArrayList<Uri> selected_usersList) {
        mData = data;
        this.activity = activity;
        mSelection = new ArrayList<>();
        this.selected_usersList = selected_usersList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_app_custom_gallery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Uri imageUri = mData.get(position);
        Utils.Log("View Set////////////////////////////////////"+imageUri);
        Glide.with(holder.mImageView.getContext())
                .load(imageUri)
                .into(holder.mImageView);

        // The highlight colour goes on both the row layout and the image view, and the else branch
        // resets both to white so a recycled holder drops the previous item's highlight.
        if (selected_usersList.contains(mData.get(position))) {
            holder.linerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.gallery_trans));
            holder.mImageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.gallery_trans));
        } else {
            holder.linerLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.mImageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
    }
    public void removeData(List<Uri> data) {
        // The equality check skips the work when data holds the same elements in the same order; a
        // null argument removes nothing but still refreshes every row.
        if (!mData.equals(data)) {
            if (data != null) {
                mData.removeAll(data);
            }
            notifyDataSetChanged();
        }
    }
    public void removeItemAtPosition(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // The range change after the removal rebinds the rows from the removed position onward at
        // their shifted positions.
        notifyItemRangeChanged(position, mData.size());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void swapData(List<Uri> data) {
        if (!mData.equals(data)) {
            // mData is cleared and refilled rather than replaced, so the list object the caller
            // passed in holds the new contents too; a null argument leaves it empty.
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageView;
        private final LinearLayout linerLayout;
        private ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.img_add_gallery);
            linerLayout = (LinearLayout) itemView.findViewById(R.id.liner_layout);
        }
    }
}
