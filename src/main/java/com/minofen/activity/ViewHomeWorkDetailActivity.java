/*
 * Displays a homework or classwork entry and handles its attachment. onCreate calls readItem to
 * fill the shared item fields, binds them to the views and, from the file type and path, shows at
 * most one of two attachment labels. Taps go through onClick: an image opens the screen returned
 * by imageViewer with the remote path. Any other file is opened from its local copy if that
 * exists; otherwise storage permission is requested, or the ProgressBack task downloads the file
 * and then relabels the button. A subclass changes only the two hooks, readItem and imageViewer.
 */
package com.minofen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListHomeworkObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows one homework passed in the "Homeworkobj" extra (a TeacherListHomeworkObject; the student
 * and teacher homework lists both start it). An image attachment opens in
 * ViewHomeworkImageAttchmentActivity. Any other attachment is downloaded once into
 * <external storage>/Ediniv/Ediniv attachment/ and opened from there with an outside viewer.
 */
public class ViewHomeWorkDetailActivity extends AppCompatActivity implements View.OnClickListener {

    Activity act;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    TextView txtactionTitale, txtClassname, txtDate, txtSubject, txtDesc, txtTeachername;
    TextView txtshowattchment, txtshowImag;
    /**
     * Filled by readItem before any view is bound; Filetype and uripdf also drive the attachment
     * branch in onCreate and the later click and download logic.
     */
    String itemClassname, itemDate, itemSubject, itemDesc, itemTeachername, Filetype, uripdf;
    /**
     * The local copy of a non-image attachment, named after the last path part of uripdf. Its
     * existence is what marks the attachment as downloaded.
     */
    File fileattchment;
    private int STORAGE_PERMISSION_CODE = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_homework_detail);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // Must run before the spans and attachment checks below, which all read the fields it
        // sets; overriding it lets a subclass load a different object into the same fields.
        readItem();

        txtClassname = (TextView) findViewById(R.id.txt_home_classname);
        txtDate = (TextView) findViewById(R.id.txt_stud_home_date);
        txtSubject = (TextView) findViewById(R.id.txt_stud_home_subject);
        txtDesc = (TextView) findViewById(R.id.txt_stud_home_deatil);
        txtTeachername = (TextView) findViewById(R.id.txt_stud_home_personname);
        txtshowattchment = (TextView) findViewById(R.id.txt_show_attchment);
        txtshowImag = (TextView) findViewById(R.id.txt_showimg);
        txtClassname.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtSubject.setTypeface(AppController.tazRegular);
        txtDesc.setTypeface(AppController.tazRegular);
        txtTeachername.setTypeface(AppController.tazRegular);
        txtshowattchment.setTypeface(AppController.tazRegular);
        txtshowImag.setTypeface(AppController.tazRegular);
        txtshowattchment.setOnClickListener(this);
        txtshowImag.setOnClickListener(this);

        // "Class" in black, then the class name in the app font colour.
        Spannable label = new SpannableString(getResources().getString(R.string.str_class));
        label.setSpan(new ForegroundColorSpan(Color.BLACK), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtClassname.setText(label);
        // The leading space separates the name from the label; a null class name would show as the
        // text null through string concatenation.
        Spannable className = new SpannableString(" " + itemClassname);
        className.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_font_color)), 0, className.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtClassname.append(className);

        txtDate.setText(itemDate);
        txtSubject.setText(itemSubject);
        txtDesc.setText(itemDesc);
        txtTeachername.setText(itemTeachername);
        Utils.Log("Attachment " + Filetype + " : " + uripdf);

        // Null is tested before length, so a missing path or type hides both labels instead of
        // throwing.
        if (uripdf == null || uripdf.length() == 0 || Filetype == null || Filetype.length() == 0) {
            // no attachment
            txtshowattchment.setVisibility(View.GONE);
            txtshowImag.setVisibility(View.GONE);
        } else if (Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
            txtshowattchment.setVisibility(View.GONE);
            txtshowImag.setVisibility(View.VISIBLE);
            txtshowImag.setText(getResources().getString(R.string.str_show_attchemnt));
        } else {
            txtshowImag.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            // The local name is the text after the last slash of the path, so a/b/notes.pdf gives
            // notes.pdf; a path with no slash gives index -1 plus 1, which is the whole string.
            // Two paths ending in the same name map to one local file.
            fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/Ediniv attachment/"
                    + uripdf.substring(uripdf.lastIndexOf("/") + 1));
            // The label is chosen once here and changes again only after a successful download.
            txtshowattchment.setText(getResources().getString(fileattchment.exists()
                    ? R.string.str_show_attachment : R.string.str_download));
        }
    }

    /** Reads the homework from its extra, which is required: without it this throws. */
    protected void readItem() {
        TeacherListHomeworkObject object = (TeacherListHomeworkObject) getIntent().getSerializableExtra("Homeworkobj");
        itemClassname = object.getHomeworkClassname();
        itemDate = object.getDate();
        itemSubject = object.getSubject();
        itemDesc = object.getDecription();
        itemTeachername = object.getTeachername();
        Filetype = object.getFiletype();
        uripdf = object.getImagePath();
    }

    /** The screen that shows an image attachment. */
    protected Class<? extends Activity> imageViewer() {
        return ViewHomeworkImageAttchmentActivity.class;
    }

    @Override
    public void onClick(View v) {
        if (v == txtshowImag) {
            Intent intent = new Intent(act, imageViewer());
            intent.putExtra("picture", uripdf);
            startActivity(intent);
        } else if (v == txtshowattchment) {
            // fileattchment is only set in the non-image branch of onCreate, which is also the
            // only branch that makes this label visible, so it is set whenever this runs.
            if (fileattchment.exists()) {
                openAttachment();
            } else if (ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // After the user grants it, a second tap starts the download.
                ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            } else {
                // The path is passed as the task's single argument and read back as url[0].
                new ProgressBack().execute(uripdf);
            }
        }
    }

    /**
     * Opens the local copy with whatever app handles its type. The FileProvider authority must
     * match the one declared for the app.
     */
    private void openAttachment() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N on, handing a file URI to another app throws, so a content URI from the
        // FileProvider is used there; older versions take the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment), mimeType());
        } else {
            intent.setDataAndType(Uri.fromFile(fileattchment), mimeType());
        }
        // The read grant lets the receiving app open the content URI; no-history keeps the viewer
        // off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showSnackbar(getResources().getString(R.string.str_no_app_to_open));
        }
    }

    private String mimeType() {
        if (Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
            return "application/pdf";
        } else if (Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
            return "text/plain";
        } else if (Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
            return "video/*";
        } else if (Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
            return "application/vnd.ms-powerpoint";
        } else if (Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
            return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        }
        return "*/*";
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        // The text view is found by the design library's own snackbar text id so its colour can be
        // changed.
        TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies url[0] into fileattchment on a worker thread. A failed copy deletes the partial
     * file, so the attachment still counts as not downloaded.
     */
    private class ProgressBack extends AsyncTask<String, Void, Boolean> {
        /**
         * Created and shown in onPreExecute and dismissed in onPostExecute, both on the main
         * thread; it cannot be cancelled, so the screen waits for the download to end.
         */
        private ProgressDialog mProgressDialog;

        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(act);
            mProgressDialog.setMessage(getResources().getString(R.string.str_download));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... url) {
            HttpURLConnection c = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // Creates the folder path if needed; its result is ignored because a missing
                // folder makes the FileOutputStream constructor throw, which lands in the catch
                // block.
                fileattchment.getParentFile().mkdirs();
                // For an HTTP error status getInputStream throws an IOException, so the error path
                // below also covers server failures.
                c = (HttpURLConnection) new URL(url[0]).openConnection();
                is = c.getInputStream();
                fos = new FileOutputStream(fileattchment);
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes actually read.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                // Closing inside the try means a failed write of the last bytes is caught and the
                // partial file deleted; the close calls in finally then only matter on the error
                // path.
                fos.close();
                is.close();
                return true;
            } catch (IOException e) {
                Utils.Log("Attachment download failed " + e);
                // Deleting the partial file keeps exists() false, so the label stays on download
                // and the next tap tries again.
                fileattchment.delete();
                return false;
            } finally {
                // Runs on both paths; closeQuietly swallows close errors so they cannot replace
                // the returned result.
                closeQuietly(fos);
                closeQuietly(is);
                if (c != null) {
                    c.disconnect();
                }
            }
        }

        private void closeQuietly(Closeable stream) {
            if (stream == null) {
                return;
            }
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            mProgressDialog.dismiss();
            if (done) {
                // The new label matches the file now existing, so the next tap opens it instead of
                // downloading.
                txtshowattchment.setText(getResources().getString(R.string.str_show_attachment));
                showSnackbar(getResources().getString(R.string.str_download_complte));
            } else {
                showSnackbar(getResources().getString(R.string.str_sorry_try_again));
            }
        }
    }
}
