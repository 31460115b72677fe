/*
 * Lists event videos and lets a tap either play a saved copy or download it first. Each row's
 * txtVideoid text holds the download flag. With "Yes", a tap opens the saved file in a video
 * viewer; otherwise it starts ProgressBack. ProgressBack writes the file off the main thread. On
 * success, markDownloaded stores the video in the school_moment_videos table, reloads the whole
 * list from that table and redraws it. Media-scanner broadcasts and scans are sent along the way
 * so gallery apps can find the saved file.
 */
package com.minofen.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListEventVideolObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SchoolListVideoAdapter extends BaseAdapter {
    /**
     * Holds the holder of the row built most recently; getView copies it into a final local so
     * each click listener keeps its own row's holder.
     */
    ViewHolderItem viewHolder;

    /**
     * The caller's list object itself; SaveVideolist clears and refills it in place, so the
     * caller's list also ends up holding the table rows.
     */
    List<SchoolListEventVideolObject> arrVideo;
    File rootFile;

    private Activity activity;
    String result;
    Intent intent;
    Cursor cursor;
    /**
     * Shared by markDownloaded; it is cleared after each insert or update so the next download
     * starts with no values.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    String content;

    public SchoolListVideoAdapter(Activity activity, List<SchoolListEventVideolObject> arrayList) {
        this.activity = activity;
        arrVideo = arrayList;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Both are created again on every getView call, so markDownloaded and SaveVideolist use
        // whichever instances the most recent row build made.
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        View vi = convertView;

        if (convertView == null) {
            viewHolder = new ViewHolderItem();
            vi = activity.getLayoutInflater().inflate(R.layout.row_school_event_list, parent, false);
            viewHolder.txtName = (TextView) vi.findViewById(R.id.txt_name);
            viewHolder.imgPlay = (ImageView) vi.findViewById(R.id.img_play);
            viewHolder.imgVideo = (ImageView) vi.findViewById(R.id.img_videothumb);
            viewHolder.txtName.setTypeface(AppController.tazRegular);
            viewHolder.txtVideoid = (TextView) vi.findViewById(R.id.txt_video_id);
            viewHolder.cirPersentage = (ProgressBar) vi.findViewById(R.id.progressBar2);
            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        final SchoolListEventVideolObject objVideo = arrVideo.get(position);
        viewHolder.txtName.setText(objVideo.getVideoName());
        // The download flag is kept in a TextView, and the check below and the click listener read
        // it back from that view rather than from the item. A null flag shows as empty text and
        // counts as not downloaded.
        viewHolder.txtVideoid.setText(objVideo.getDownladVideo());

        // Only the exact string "Yes" counts as downloaded; those rows get a transparent play
        // background, and every other value shows ic_player.
        if (viewHolder.txtVideoid.getText().toString().equals("Yes")) {
            viewHolder.imgPlay.setBackgroundColor(Color.TRANSPARENT);
        } else {
            viewHolder.imgPlay.setBackgroundResource(R.drawable.ic_player);
        }
        vi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        final ViewHolderItem finalViewHolder = viewHolder;
        // The branch follows the flag the row currently shows. markDownloaded sets it to "Yes"
        // after a finished download, so the next tap plays the file instead of downloading it
        // again.
        vi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (finalViewHolder.txtVideoid.getText().toString().equals("Yes")) {
                        refreshGallery();
                        Toast.makeText(activity, "is Downloaded", Toast.LENGTH_LONG).show();

                        String videoURI = objVideo.getVideoUri().toString();
                        // The saved file's name is the text after the last '/'. For
                        // ".../media/clip.mp4" it is "clip.mp4"; a URI with no '/' gives the whole
                        // string, since lastIndexOf returns -1 and the substring starts at 0.
                        result = videoURI.substring(videoURI.lastIndexOf("/") + 1);
                        // Same folder and name that ProgressBack writes to, so the viewer opens
                        // the copy saved on this device.
                        File system = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Ediniv Video/" + result);

                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Ediniv Video/" + result)));
                        String filelocation = result;
                        String[] filelocationArray = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+ "/Ediniv Video/" + filelocation};
                        MediaScannerConnection.scanFile(activity, filelocationArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {}});

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(system), "video/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "is Not Downloaded", Toast.LENGTH_LONG).show();
                        String videoURI = objVideo.getVideoUri().toString();
                        result = videoURI.substring(videoURI.lastIndexOf("/") + 1);

                        // execute() returns right away. The scans, the "Yes" flag and the database
                        // row are written by markDownloaded once the whole file is written.
                        ProgressBack s = new ProgressBack(activity, objVideo, finalViewHolder);
                        // The task downloads index 0 and saves it under the name at index 1.
                        String[] strfullurl = new String[]{videoURI, result};
                        s.execute(strfullurl);
                }
            }
        });


        return vi;
    }

    /** Shows the row as downloaded and stores its "Yes" flag; result is the file's name. */
    private void markDownloaded(SchoolListEventVideolObject objVideo, ViewHolderItem finalViewHolder, String result) {
                        File sys = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Ediniv Video/" + result);
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Ediniv Video/" + result)));
                        Utils.Log("file **" + sys);

                        String filelocation = result;
                        String[] filelocationArray = {Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Ediniv Video/" + filelocation};
                        MediaScannerConnection.scanFile(activity, filelocationArray, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {}
                        });
                        refreshGallery();
                        finalViewHolder.imgPlay.setBackgroundColor(Color.TRANSPARENT);
                        // Writing "Yes" into the row is what switches its next tap to playback.
                        finalViewHolder.txtVideoid.setText("Yes");
                        contentValues.put("video_id",objVideo.getVideoId());
                        contentValues.put("video_title",objVideo.getVideoName());
                        contentValues.put("video_desc",objVideo.getVideoDesc());
                        contentValues.put("video_url",objVideo.getVideoUri());
                        contentValues.put("created_date",objVideo.getVideoDate());
                        contentValues.put("download_video","Yes");

                        // Looks up an existing row for this video_id to decide between insert and
                        // update, so downloading the same video again updates its row instead of
                        // adding a second one.
                        cursor=MyDbSource.getQueryResult("select * from school_moment_videos WHERE  video_id" +" = '" + objVideo.getVideoId() + "'");
                        // A count of zero means no stored row for this id.
                        if (cursor.getCount()<=0)
                        {
                            MyDbSource.insert("school_moment_videos", null, contentValues);
                            contentValues.clear();
                        }
                        else
                        {
                            MyDbSource.update("school_moment_videos",contentValues,"video_id" +" = '" + objVideo.getVideoId() + "'");
                            contentValues.clear();
                        }
                        cursor.close();
                        // Replaces the adapter's list with the table contents and redraws it.
                        SaveVideolist();
                        notifyDataSetChanged();
    }

    private void SaveVideolist() {
        // Rows come back with the highest video_id first, so after a download the list follows the
        // table's order rather than the order the adapter was given.
        cursor = myDbSource.getQueryResult("SELECT * FROM " + "school_moment_videos" + " ORDER BY video_id" + " DESC");
        arrVideo.clear();
        // An empty table leaves the list empty, because moveToFirst returns false and the loop
        // never runs.
        if (cursor.moveToFirst()) {
            do {
                SchoolListEventVideolObject video = new SchoolListEventVideolObject();
                video.setVideoDate(cursor.getString(cursor.getColumnIndex("created_date")));
                video.setVideoId(cursor.getInt(cursor.getColumnIndex("video_id")));
                video.setVideoName(cursor.getString(cursor.getColumnIndex("video_title")));
                video.setVideoDesc(cursor.getString(cursor.getColumnIndex("video_desc")));
                video.setVideoUri(cursor.getString(cursor.getColumnIndex("video_url")));
                video.setDownladVideo(cursor.getString(cursor.getColumnIndex("download_video")));
                arrVideo.add(video);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void downloadFile(String videoURI, String filename) {
        try {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            String path = extStorageDirectory + File.separator + "Video";
            rootFile = new File(path);
            rootFile.mkdir();
            URL url = new URL(videoURI);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoOutput(false);
            con.connect();
            FileOutputStream fos = new FileOutputStream(new File(rootFile, filename));
            InputStream is = con.getInputStream();
            byte[] buffer = new byte[1024];
            int len1 = 0;

            while ((len1 = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            fos.close();

        } catch (IOException e) {
            Log.d("Error....", e.toString());
            return;
        }

    }

    /**
     * Background download that shows a progress dialog while the video is written to
     * Pictures/Ediniv Video/<name>. Only a full download marks the row downloaded; a failed one
     * says sorry.
     */
    private class ProgressBack extends AsyncTask<String, String, String> {
        private Context context;
        public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
        private ProgressDialog mProgressDialog;
        private SchoolListEventVideolObject video;
        private ViewHolderItem holder;

        public ProgressBack(Context context, SchoolListEventVideolObject video, ViewHolderItem holder) {
            this.context = context;
            this.video = video;
            this.holder = holder;

            mProgressDialog = new ProgressDialog(this.context);
            mProgressDialog.setMessage("Downloading file..");

            // Dismissing the dialog with back closes only the dialog; the task keeps running and
            // onPostExecute still follows.
            mProgressDialog.setCancelable(true);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the dialog is up
            // before any bytes are fetched.
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... Url) {
            try {


                // If the folder can't be created, the FileOutputStream below throws
                // FileNotFoundException, an IOException, and the task returns null.
                File rootPath = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Ediniv Video"));
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                }
                // Url[0] is the remote address and Url[1] the local file name, as packed by
                // getView.
                URL url = new URL(Url[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                try {
                    con.setRequestMethod("GET");
                    con.setDoOutput(false);
                    con.connect();
                    FileOutputStream fileOutput = new FileOutputStream(new File(rootPath, Url[1]));
                    InputStream inputStream = null;
                    try {
                        // For an HTTP error status of 400 or above, getInputStream throws an
                        // IOException, so error pages are never saved as video files.
                        inputStream = con.getInputStream();
                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutput.write(buffer, 0, bufferLength);

                        }
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } finally {
                            fileOutput.close();
                        }
                    }
                } finally {
                    con.disconnect();
                }
                refreshGallery();
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+Environment.getExternalStorageDirectory())));
                // Returning the file name signals success to onPostExecute; any IOException on the
                // way, from connecting, reading or writing, falls through to null.
                return Url[1];
            } catch (IOException e) {
                Log.d("Error....", e.toString());

            }
            return null;
        }


        @Override
        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String name) {
            // The dialog is closed on both outcomes before the result is handled.
            mProgressDialog.dismiss();
            if (name != null) {
                markDownloaded(video, holder, name);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.str_sorry_try_again), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Sends scan broadcasts for the Pictures folder on API 19 and above, and for the video
     * subfolder on every version, so the media store can pick up new files.
     */
    public void refreshGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Ediniv Video"))));

    }


    /**
     * Stored as each row view's tag so a recycled row reuses its looked-up views.
     */
    static class ViewHolderItem {
        TextView txtName;
        TextView txtDownload;
        ImageView imgVideo;
        ImageView imgPlay;
        ProgressBar cirPersentage;
        TextView txtVideourl;
        TextView txtVideoid;
    }
}
