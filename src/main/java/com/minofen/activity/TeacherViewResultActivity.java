/*
 * Displays one result entry passed in as a serialized object and lets the user open its
 * attachment. onCreate fills the standard and class labels and picks which views to show by file
 * type. An image is shown inline and opens a full-screen viewer when tapped, a PDF shows a link,
 * and an empty type hides all attachment views. Tapping the PDF link asks the media scanner to
 * index the documents folders, then starts a PDF viewer on a file in a fixed subfolder named after
 * the last segment of the attachment path. The back arrow and its surrounding row both close the
 * screen.
 */
package com.minofen.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.objects.TeacherListResultObject;
import com.squareup.picasso.Picasso;

import java.io.File;

public class TeacherViewResultActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    Activity act;
    ImageView imgResult, btnBack;
    LinearLayout linerBack;
    TextView modulename, txtResultstandername, txtResultclassname, txtResultstander, txtResultclass,
    txtline, txtResultdate, txtDailog, txtpdfDownload;
    CoordinatorLayout coordinatorLayout;
    /**
     * Filetype and PathFile are copied from the passed object in onCreate, while result holds the
     * file name derived from PathFile on each PDF tap.
     */
    String Filetype, result,PathFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_result_view);
        act = TeacherViewResultActivity.this;
        getSupportActionBar();
        // Passing DISPLAY_SHOW_CUSTOM as the only option hides the default title and home views
        // and shows the custom layout set on the next line.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        modulename = (TextView) findViewById(R.id.module_name);
        modulename.setText(getResources().getString(R.string.module_result));
        modulename.setTypeface(AppController.tazRegular);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnBack.setOnTouchListener(this);
        linerBack = (LinearLayout) findViewById(R.id.liner_back);
        linerBack.setOnTouchListener(this);
        linerBack.setOnClickListener(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtResultstandername = (TextView) findViewById(R.id.txt_result_satnedername);
        txtResultstandername.setTypeface(AppController.tazRegular);
        txtResultclassname = (TextView) findViewById(R.id.txt_result_classname);
        txtResultclassname.setTypeface(AppController.tazRegular);
        txtResultstander = (TextView) findViewById(R.id.txt_result_satander);
        txtResultstander.setTypeface(AppController.tazRegular);
        txtResultclass = (TextView) findViewById(R.id.txt_result_class);
        txtResultclass.setTypeface(AppController.tazRegular);
        txtline = (TextView) findViewById(R.id.txt_line);
        txtpdfDownload = (TextView) findViewById(R.id.txt_pdfdownload);
        txtpdfDownload.setOnClickListener(this);
        txtDailog = (TextView) findViewById(R.id.txt_img_dialog);
        imgResult = (ImageView) findViewById(R.id.img_result);
        txtline = (TextView) findViewById(R.id.txt_line);

        // The attachment type and path read below both come from this object, which is sent under
        // the "AddResultobj" key.
        final TeacherListResultObject object = (TeacherListResultObject) getIntent().getSerializableExtra("AddResultobj");
        Filetype = object.getFiletype();
        txtResultstandername.setText(object.getResultSatnderd());
        txtResultclassname.setText(object.getResultClass());

        Filetype = object.getFiletype();
        PathFile = object.getImagePath();
        // Each type is compared with a string resource, so it must match exactly; a type that
        // matches none of the three branches leaves the views as the layout defines them.
        if (Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
            txtDailog.setText(getResources().getString(R.string.str_click_here_image));
            imgResult.setVisibility(View.VISIBLE);
            txtpdfDownload.setVisibility(View.GONE);
            // Picasso is asked to load only when the path is non-empty; otherwise the visible
            // image view stays blank.
            if (object.getImagePath() != null && object.getImagePath().length() > 0) {
                Picasso.get().load(object.getImagePath()).into(imgResult);
            }
        } else if (Filetype.equals("")) {
            txtDailog.setText("");
            txtline.setVisibility(View.GONE);
            txtpdfDownload.setVisibility(View.GONE);
            imgResult.setVisibility(View.GONE);
        } else if (Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
            txtDailog.setText(getResources().getString(R.string.str_click_here_doc));
            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
            txtpdfDownload.setVisibility(View.VISIBLE);
            imgResult.setVisibility(View.GONE);
        }

            // The listener is attached for every type, but the image view is GONE in the empty and
            // PDF cases, so only an image result can actually be tapped.
            imgResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(act, ViewCircularImageAttchmentActivity.class);
                    // ViewCircularImageAttchmentActivity reads its image URL from this same
                    // "picture" key.
                    intent.putExtra("picture", object.getImagePath());
                    TeacherViewResultActivity.this.act.startActivity(intent);
                }
            });
    }

    @Override
    public void onClick(View view) {
        if (view == btnBack) {
            finish();
        } else if (view == linerBack) {
            finish();
        } else if (view == txtpdfDownload) {
            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
            refreshGallery();

            // Keeps only the text after the last slash, so "uploads/r/term1.pdf" gives
            // "term1.pdf"; when there is no slash, lastIndexOf returns -1 and adding 1 keeps the
            // whole path.
            result = PathFile.substring(PathFile.lastIndexOf("/") + 1);
            // The file is looked up in a fixed subfolder of the public Documents directory, and
            // only the derived name changes between taps.
            File file = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            + "/Schoolapp Pdf/" + result);
            // The same path is announced twice, once by broadcast and once through
            // MediaScannerConnection. Its completion callback is empty, so the viewer below starts
            // without waiting for either scan to finish.
            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                    "file://" +
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            + "/Schoolapp Pdf/" + result)));

            MediaScannerConnection.scanFile(act,
                    new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            + "/Schoolapp Pdf/" + result}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            // These flags pass read and write access on the file URI to whichever app handles the
            // PDF view intent.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            act.startActivity(intent);
        }
    }

    /**
     * Requests a media scan of the whole public Documents directory on KitKat and later, then a
     * scan of the PDF subfolder on every version.
     */
    public void refreshGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
            mediaScanIntent.setData(contentUri);
            act.sendBroadcast(mediaScanIntent);
        }

        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                        + "/Schoolapp Pdf"))));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == btnBack) {
            finish();
        } else if (v.getId() == R.id.liner_back) {
            finish();
        }
        // The event is reported as handled whether or not one of the two back views matched.
        return true;
    }
}
