/*
 * Shows each video in the given list as a list row with its name, a thumbnail decoded from the
 * video's file path, and a play icon. getView inflates a row only when none is being recycled and
 * caches the row's views in a holder type declared in SchoolListVideoAdapter, so recycled rows
 * skip the view lookups. getCount and getItem read the caller's list directly, so the rows follow
 * whatever that list holds when the list view next asks.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListEventVideolObject;

import java.io.File;
import java.util.List;

public class TeacherAddVideoListAdapter extends BaseAdapter {
    private Activity activity;
    List<SchoolListEventVideolObject> arrVideo;
    SchoolListVideoAdapter.ViewHolderItem viewHolder;
    File rootFile;
    MyDbSource myDbSource;
    String result, content;
    ContentValues contentValues;
    Cursor cursor;
    Intent i;

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it show up
     * on the next layout.
     */
    public TeacherAddVideoListAdapter(Activity activity, List<SchoolListEventVideolObject> arrVideo) {
        this.activity = activity;
        this.arrVideo = arrVideo;
    }

    @Override
    public int getCount() {
        return arrVideo.size();
    }

    @Override
    public Object getItem(int position) {
        return arrVideo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new MyDbSource and ContentValues are built on every bind and replace the earlier
        // instances held in the fields.
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        SchoolListVideoAdapter.ViewHolderItem viewHolder;
        // Views are looked up only when a row is first inflated; the holder stored in the tag lets
        // a recycled row reuse them.
        if (convertView == null) {
            viewHolder = new SchoolListVideoAdapter.ViewHolderItem();
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.row_school_event_list, parent, false);
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.imgPlay = (ImageView) convertView.findViewById(R.id.img_play);
            viewHolder.imgVideo = (ImageView) convertView.findViewById(R.id.img_videothumb);
            // The typeface is set once at inflation because it stays on the TextView when the row
            // is recycled.
            viewHolder.txtName.setTypeface(AppController.tazRegular);
            viewHolder.txtVideoid = (TextView) convertView.findViewById(R.id.txt_video_id);
            viewHolder.cirPersentage = (ProgressBar) convertView.findViewById(R.id.progressBar2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SchoolListVideoAdapter.ViewHolderItem) convertView.getTag();
        }
        final SchoolListEventVideolObject object = arrVideo.get(i);
        viewHolder.txtName.setText(object.getVideoName());
        // The thumbnail is decoded synchronously on every bind from the video's path; if the frame
        // cannot be read, createVideoThumbnail returns null, which clears the image.
        viewHolder.imgVideo.setImageBitmap(ThumbnailUtils.createVideoThumbnail(object.getVideoUri(), 2));
        viewHolder.imgPlay.setBackgroundResource(R.drawable.ic_player);

        return convertView;
    }

    static class ViewHolderItem {
        TextView txtName, txtVideoid, txtVideourl,txtDownload;
        ImageView imgPlay, imgVideo;
        ProgressBar cirPersentage;
    }
}
