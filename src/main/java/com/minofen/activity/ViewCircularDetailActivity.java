/*
 * Shows one circular passed in the launching intent under "Cirobj" and lets the user download its
 * attachment to external storage and open it. onCreate fills the views, calls SaveResourList to
 * read the stored download flag for the circular's id from the circular_downloadpdf table into
 * txtDownloadtrach, and picks which buttons to show from the file type. The text of
 * txtDownloadtrach is the state that the click handlers share: "Yes" means the file should be in
 * the attachment folder and is opened with a viewer intent. Any other value starts a ProgressBack
 * download or, when there is no remote path, asks the user to pick a file. ProgressBack writes the
 * file under the name held in result, then sets the flag to "Yes" and inserts or updates the table
 * row, so a later visit opens the file instead of downloading it again.
 */
package com.minofen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minofen.R;
import com.minofen.common.Utils;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.helper.SqliteHelper;
import com.minofen.objects.TeacherListCircularObject;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One onClick serves all three clickable text views, telling them apart by comparing the clicked
 * view with the stored fields. File type, remote path and file name are kept in fields so that
 * onCreate, onClick and ProgressBack all work on the same attachment.
 */
public class ViewCircularDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    /**
     * The circular received from the launching intent. Its id, type, remote path, dates and texts
     * feed every other part of this screen, so it must be non-null from onCreate onward.
     */
    TeacherListCircularObject object;
    Toolbar mToolbar;
    ImageView imgClass;
    /**
     * Set to this in onCreate and used as the Context for dialogs, broadcasts, permission checks
     * and starting activities, including from inside ProgressBack.
     */
    Activity act;
    /**
     * Besides showing text, txtDownloadtrach stores the download flag: its text is compared with
     * "Yes" on every click and copied into the database row once a download completes.
     */
    TextView txtsubName, txtMsg, modulename, txtactionTitale,
            txthomeworkClassname, txtDate, txtDesc, txtSubject, txtBy, txtTeachername, txtpdfDownload, txtDownloadtrach, txtDivider;
    CoordinatorLayout coordinatorLayout;
    /**
     * Reused for every database write in onPostExecute, and cleared after each insert or update so
     * that the next write starts empty.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    TextView txtshowattchment, txtshowImag;
    /**
     * The local copy of the attachment, rebuilt from floderName and result on each click before it
     * is handed to FileProvider or Uri.fromFile.
     */
    File fileattchment;
    Cursor cursor;
    TextView txtDailog;
    WebView webView;
    /**
     * result holds the file name cut from uripdf and names the file that ProgressBack writes.
     * Filetype is compared with the file type string resources, and uripdf is the remote path of
     * the attachment.
     */
    String result, Filetype, uripdf, Downloadtrack;
    /**
     * floderName is appended after "/Ediniv/" under the external storage root, so a file path
     * reads root + "/Ediniv/" + floderName + result, for example root/Ediniv//Ediniv
     * attachment/notes.pdf. File tolerates the doubled slash.
     */
    String floderName, foldernameattchment;
    int resourceId;
    /**
     * Request code passed with the storage permission request and checked again in
     * onRequestPermissionsResult.
     */
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Request code passed with the any-type file chooser started from the FilinSystem dialog.
     */
    private int FILE_MANAGER = 2;

    /**
     * Builds the screen in a fixed order: views first, then the circular from the intent, then the
     * download flag from the database, and last the visibility of each button, which depends on
     * both the file type and the flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_detail_of_circular);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The up arrow is enabled only when the layout has a toolbar. onOptionsItemSelected
        // finishes the activity when it is tapped.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // The database source used by SaveResourList. It is built before the query is run, because
        // the query reads through this instance.
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtsubName = (TextView) findViewById(R.id.txt_home_sub);
        txtMsg = (TextView) findViewById(R.id.txt_home_msg);

        txtpdfDownload = (TextView) findViewById(R.id.txt_pdfdownload);
        // txtpdfDownload is hidden in every file type branch below. It becomes visible only after
        // a download, in onPostExecute or in the fallback branch of onClick.
        txtpdfDownload.setOnClickListener(this);
        // Must be set before any path is built. Every local path in this class, including those in
        // ProgressBack, reads this field.
        floderName = "/Ediniv attachment/";
        // The caller must put a TeacherListCircularObject under "Cirobj". The next line and
        // everything after it dereference object, so a missing extra stops onCreate with a
        // NullPointerException.
        object = (TeacherListCircularObject) getIntent().getSerializableExtra("Cirobj");
        Utils.Log("Classnmaaeeeeee" + object.getCirClassName());

        txtDailog = (TextView) findViewById(R.id.txt_img_dialog);
        txtBy = (TextView) findViewById(R.id.txt_by);
        txtBy.setTypeface(AppController.tazRegular);
        txthomeworkClassname = (TextView) findViewById(R.id.txt_home_classname);
        txthomeworkClassname.setTypeface(AppController.tazRegular);

        // Builds the class label from two spans. The label resource is drawn in black, and a space
        // plus the class name is appended in app_font_color. Each span covers its whole string.
        Spannable str = new SpannableString(getResources().getString(R.string.str_class));
        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.setText(str);

        Spannable str1 = new SpannableString(" " + object.getCirClassName());
        str1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_font_color)), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.append(str1);

        txtDate = (TextView) findViewById(R.id.txt_stud_home_date);
        txtDesc = (TextView) findViewById(R.id.txt_stud_home_deatil);
        txtSubject = (TextView) findViewById(R.id.txt_stud_home_subject);
        txtTeachername = (TextView) findViewById(R.id.txt_stud_home_personname);
        imgClass = (ImageView) findViewById(R.id.img_Home_work_Detail);
        txtDownloadtrach = (TextView) findViewById(R.id.txt_downloadtrack);
        txtshowattchment = (TextView) findViewById(R.id.txt_show_attchment);
        txtshowattchment.setOnClickListener(this);
        txtDivider = (TextView) findViewById(R.id.txt_divider);
        txtshowImag = (TextView) findViewById(R.id.txt_showimg);
        txtshowImag.setOnClickListener(this);

        txtDailog.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtDesc.setTypeface(AppController.tazRegular);
        txtSubject.setTypeface(AppController.tazRegular);
        txtTeachername.setTypeface(AppController.tazRegular);
        txtsubName.setTypeface(AppController.tazRegular);
        txtMsg.setTypeface(AppController.tazRegular);
        txtshowattchment.setTypeface(AppController.tazRegular);
        txtshowattchment.setTypeface(AppController.tazRegular);
        txtshowImag.setTypeface(AppController.tazRegular);
        // The loader is closed again by Utils.dismissProgress in every branch of the file type
        // chain below, so it never stays open once onCreate returns.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        // resourceId has to be set before SaveResourList runs, because its query filters on this
        // id.
        resourceId = object.getCircularId();
        txtDate.setText(object.getDate());
        txtDesc.setText(object.getContent());
        txtSubject.setText(object.getTitle());
        txtTeachername.setText(object.getTecherName());

        Filetype = object.getCirFiletype();
        uripdf = object.getCirImagePath();
        Downloadtrack = object.getCirdownloadPdf();
        // Runs before the label choice below, because it loads the stored flag into
        // txtDownloadtrach. When no row matches, the view keeps its layout text.
        SaveResourList();
        Utils.Log("Track :>>>>>>>>>>>>>>>>>" + object.getCirImagePath());
        // An id of 0 overwrites whatever the query loaded with "null". That value is not "Yes", so
        // the attachment button gets the download label.
        if (resourceId == 0) {
            txtDownloadtrach.setText("null");
        }

        // The label depends only on the flag. "Yes" gives the show-attachment text; any other
        // value, including "null" and the layout default, gives the download text.
        if (txtDownloadtrach.getText().toString().equals("Yes")) {
            txtshowattchment.setText(getResources().getString(R.string.str_show_attachment));
        } else {
            txtshowattchment.setText(getResources().getString(R.string.str_download));
        }
        // Image circulars use txtshowImag instead of txtshowattchment. That button opens the full
        // picture in ViewCircularImageAttchmentActivity. Picasso loads the path only when it is
        // non-empty, and it loads into imgClass, which stays hidden here.
        if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
            imgClass.setVisibility(View.GONE);
            txtpdfDownload.setVisibility(View.GONE);
            txtshowImag.setVisibility(View.VISIBLE);
            txtshowImag.setText(getResources().getString(R.string.str_show_attchemnt));
            txtshowattchment.setVisibility(View.GONE);
            if (object.getCirImagePath() != null && object.getCirImagePath().length() > 0) {
                Picasso.get().load(object.getCirImagePath())
                        .into(imgClass);
            }
            Utils.dismissProgress();

        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        } else if (Filetype == null) {
            txtDailog.setText("");
            txtDivider.setVisibility(View.VISIBLE);
            txtpdfDownload.setVisibility(View.GONE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        } else if (Filetype != null && Filetype.equals("")) {
            txtDailog.setText("");
            txtDivider.setVisibility(View.VISIBLE);
            txtpdfDownload.setVisibility(View.GONE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        } else {
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }

    }

    /**
     * Opens a chooser for ACTION_GET_CONTENT with the external storage root as its data. It is
     * started without a request code, so no result comes back to this activity.
     */
    private void showFileChooser() {
        //Starting a file explorer
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
        startActivity(Intent.createChooser(intent, "Open Folder"));
    }

    //this function is to open the pdf file
    private void showFileChooserPdf() {
        //Starting a pdf explorer
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setType("/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The pdf, ppt, docx and text choosers all use request code 1 and ask for openable content
        // through a chooser with an empty title.
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }

    //this function is to open the ppt file
    private void showFileChooserPpt() {
        //Starting a ppt explorer
        Intent intent = new Intent();
        // MIME type for PowerPoint open-XML (pptx) files.
        intent.setType("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }

    //this function is to open the docx file
    private void showFileChooserDocx() {
        //Starting a docx explorer
        Intent intent = new Intent();
        // MIME type for Word open-XML (docx) files.
        intent.setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }

    //this function is to open the text file
    private void showFileChooserText() {
        //Starting a txt explorer
        Intent intent = new Intent();
        // MIME type for plain text files.
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }

    /**
     * Reads ConnectivityManager network types 0 and 1, which are mobile and Wi-Fi. If either is
     * CONNECTED or CONNECTING it returns true. Otherwise, if either is DISCONNECTED, it shows the
     * no-internet snackbar and returns false. With any other pair of states it returns false
     * silently. Example: mobile missing (UNKNOWN) and Wi-Fi DISCONNECTED leads to the snackbar and
     * false.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Maps a missing NetworkInfo to UNKNOWN, so a network type that the device lacks counts as
     * neither connected nor disconnected.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Hides webView, then shows the no_internet message for LENGTH_LONG. The retry action's
     * listener is empty, so tapping it only dismisses the snackbar.
     */
    private void Snackbar() {
        webView.setVisibility(View.GONE);
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // The message view is found by the support library's snackbar_text id so that its colour
        // can be changed to edt_color.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        // txtpdfDownload does something only when the flag reads "Yes". In that case it opens the
        // local copy for known types or runs the download fallback for any other type. With any
        // other flag, a tap on it has no effect.
        if (v == txtpdfDownload) {
            if (txtDownloadtrach.getText().toString().equals("Yes")) {

                // The open path: take the file name from uripdf, build the local file, ask the
                // media scanner to index it, then start a viewer intent for application/pdf.
                if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    // The name is everything after the last slash. For a path ending in
                    // files/notes.pdf that is "notes.pdf". With no slash, lastIndexOf gives -1, so
                    // +1 makes it 0 and the whole string is kept.
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    // Asks the media scanner to index this one file, first by the broadcast and
                    // then through MediaScannerConnection. The scan callback is empty, so nothing
                    // waits for the scan to finish.
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    // The authority must match a FileProvider declared in the manifest.
                    // getUriForFile throws IllegalArgumentException for a file outside the
                    // provider's configured paths. The URI is built on every version but used only
                    // on N and above.
                    Uri uri = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    Utils.Log("Urrrr" + uri);
                    Utils.Log("fill" + fileattchment);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(uri, "application/pdf");
                        // NO_HISTORY keeps the viewer out of the back stack, so leaving it returns
                        // straight to this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "application/pdf");
                        // setFlags replaces all earlier flags, so only the two grant flags remain
                        // on older versions.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // If no installed app handles the MIME type, startActivity throws
                    // ActivityNotFoundException. This branch has no catch for it.
                    startActivity(intent);

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    Uri uri = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    Utils.Log("Urrrr" + uri);
                    Utils.Log("fill" + fileattchment);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(uri, "text/plain");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "text/plain");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    startActivity(intent);

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    Uri uri = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    Utils.Log("Urrrr" + uri);
                    Utils.Log("fill" + fileattchment);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(uri, "video/*");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "video/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    startActivity(intent);

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    Utils.Log("Urrrr......................");

                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.powerpoint")) {
                        Utils.Log("Do something");
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint"));
                    } else {
                        Openppt();
                    }

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.word")) {
                        Utils.Log("Do something");
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word"));
                    } else {
                        Opendoc();
                    }

                } else {

                    // The download fallback runs only while read permission is held. mkdir returns
                    // false both when the folder already exists and when it cannot be made, and in
                    // both cases only the loader is dismissed. ProgressBack later creates missing
                    // parents with mkdirs.
                    if (isReadStorageAllowed()) {
                        File directory = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                        if (!directory.mkdir()) {
                            Utils.dismissProgress();
                        }
                        // isInternetOnis shows its own snackbar when the device is offline, so the
                        // else branch only re-enables the button.
                        if (isInternetOnis()) {
                            Utils.Log("Downloadyy");
                            SnackbarForDownload();
                            txtshowattchment.setEnabled(true);
                            isInternetOn();
                            String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                            result = FileName;
                            // doInBackground reads only f_url[0]. The output file name comes from
                            // the result field assigned just above, so result must be set before
                            // execute is called.
                            new ProgressBack(act).execute(uripdf, FileName);
                        } else {
                            txtshowattchment.setEnabled(true);
                        }
                    }
                    //Asking for the storage permission
                    requestStoragePermission();
                    // These steps run whether or not a download was started. The flag text becomes
                    // "Yes" in the view only, and the database row is written by onPostExecute
                    // after a full transfer.
                    refreshGallery();
                    txtpdfDownload.setVisibility(View.VISIBLE);
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    txtDownloadtrach.setText("Yes");
                    // Built from result, which this branch assigns only when a download is
                    // started. Otherwise result keeps its value from an earlier click or stays
                    // null.
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                }

            }
        } else if (v == txtshowImag) {
            // Filetype is dereferenced directly. This button is made visible only in onCreate's
            // image branch, where Filetype is known to be non-null.
            if (Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
                // Hands the remote image path to the full-screen viewer under the "picture" key.
                Intent a = new Intent(act, ViewCircularImageAttchmentActivity.class);
                a.putExtra("picture", object.getCirImagePath());
                act.startActivity(a);
            }


        } else if (v == txtshowattchment) {

            // For each type, txtshowattchment either opens the local copy (flag "Yes") or, when no
            // file is stored, downloads it. When there is no remote path, it instead asks the user
            // to pick a file on the device. Filetype is dereferenced, so this button is meant for
            // circulars that have a type.
            if (Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    // Same viewer intent as the pdf open path under txtpdfDownload, built here
                    // through act.
                    Intent target = new Intent(Intent.ACTION_VIEW);
                    Uri uri = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        target.setDataAndType(uri, "application/pdf");
                        target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        target.setDataAndType(Uri.fromFile(fileattchment), "application/pdf");
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(target);

                } else {
                    Utils.Log("mmmm" + uripdf);
                    // A null remote path means there is nothing to download. The button is
                    // relabelled and the FilinSystem dialog offers a file picker instead.
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        txtshowattchment.setEnabled(true);
                        Utils.Log("Download");
                        // The same download sequence as the txtpdfDownload fallback: check
                        // permission, try to create the folder, check the network, show the
                        // download snackbar and start ProgressBack with the name in result.
                        if (isReadStorageAllowed()) {
                            File directory = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                            if (!directory.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();
                                String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                result = FileName;
                                new ProgressBack(act).execute(uripdf, FileName);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        //Asking for the storage permission
                        requestStoragePermission();
                    }
                }

            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_text))) {

                // Text circulars follow the pdf pattern with text/plain as the MIME type.
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    Toast.makeText(act, "Issssssssssssss no Me", Toast.LENGTH_LONG);
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    Intent target = new Intent(Intent.ACTION_VIEW);
                    Uri uri = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        target.setDataAndType(uri, "text/plain");
                        target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        target.setDataAndType(Uri.fromFile(fileattchment), "text/plain");
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(target);

                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        // Unlike the pdf, ppt and docx branches, the text and video download paths
                        // show no download snackbar before starting ProgressBack.
                        if (isReadStorageAllowed()) {
                            File directory = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                            if (!directory.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                txtshowattchment.setEnabled(true);
                                isInternetOn();
                                String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                result = FileName;
                                new ProgressBack(act).execute(uripdf, FileName);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        //Asking for the storage permission
                        requestStoragePermission();
                    }
                }
            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    Toast.makeText(act, "Issssssssssssss no Me", Toast.LENGTH_LONG);
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    Intent target = new Intent(Intent.ACTION_VIEW);
                    Uri uri = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        target.setDataAndType(uri, "video/*");
                        target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        target.setDataAndType(Uri.fromFile(fileattchment), "video/*");
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(target);

                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File directory = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                            if (!directory.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                txtshowattchment.setEnabled(true);
                                isInternetOn();
                                String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                result = FileName;
                                new ProgressBack(act).execute(uripdf, FileName);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        //Asking for the storage permission
                        requestStoragePermission();
                    }
                }
            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
                // Ppt circulars open the presentation app or the Openppt dialog, the same as the
                // txtpdfDownload path.
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.powerpoint")) {
                        Utils.Log("Do something");
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint"));
                    } else {
                        Openppt();
                    }
                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File directory = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                            if (!directory.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();
                                String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                result = FileName;
                                new ProgressBack(act).execute(uripdf, FileName);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        //Asking for the storage permission
                        requestStoragePermission();
                    }
                }
            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                // Docx circulars open the word processor app or the Opendoc dialog, the same as
                // the txtpdfDownload path.
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    result = FileName;
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.word")) {
                        Utils.Log("Do something");
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word"));
                    } else {
                        Opendoc();
                    }
                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File directory = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                            if (!directory.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();
                                String FileName = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                result = FileName;
                                new ProgressBack(act).execute(uripdf, FileName);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        //Asking for the storage permission
                        requestStoragePermission();
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen. Every other
        // item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loads the stored download flag for resourceId into txtDownloadtrach. If several rows match,
     * the last one wins. If none match, the view keeps its layout text. The cursor is closed
     * after the read.
     */
    private void SaveResourList() {
        // clearComposingText removes only input-method composing spans, so the flag text itself
        // stays unchanged until the query overwrites it.
        txtDownloadtrach.clearComposingText();
        // resourceId is an int, so the query text is plain, for example "SELECT * FROM
        // circular_downloadpdf WHERE circular_id = 42".
        String sql = "SELECT * FROM circular_downloadpdf"
                + " WHERE circular_id"
                + " = " + resourceId;
        cursor = myDbSource.getQueryResult(sql);
        if (cursor.moveToFirst()) {
            do {
                txtDownloadtrach.setText(cursor.getString(cursor.getColumnIndex("circular_download_pdf")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Shown when the presentation app is missing. Cancel closes the dialog. The positive button
     * opens the store listing through a market: URI and falls back to the web store page when no
     * app handles that scheme.
     */
    private void Openppt() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Power Point");
        builder.setMessage(act.getResources().getString(R.string.str_open_ppt));
        builder.setNegativeButton(act.getResources().getString(R.string.str_cancle), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(act.getResources().getString(R.string.str_get_ppt_app), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A market: URI is handled only when a store app is installed, and otherwise
                    // throws ActivityNotFoundException, which leads to the https page below.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.microsoft.office.powerpoint" + "&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.microsoft.office.powerpoint" + "&hl=en")));
                }
            }
        });
        builder.create().show();

    }

    /**
     * Same dialog as Openppt for the word processor package, with its own title and message
     * strings.
     */
    private void Opendoc() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Microsoft Word");
        builder.setMessage(act.getResources().getString(R.string.str_open_doc));
        builder.setNegativeButton(act.getResources().getString(R.string.str_cancle), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(act.getResources().getString(R.string.str_get_word_app), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.microsoft.office.word" + "&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.microsoft.office.word" + "&hl=en")));
                }
            }
        });
        builder.create().show();

    }

    /**
     * On KitKat and above, asks the media scanner to index the external storage root. On all
     * versions it then asks for the attachment folder, root + "/Ediniv/" + floderName. It is
     * called before opening files and after downloads so that they show up in other apps.
     */
    public void refreshGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(Environment.getExternalStorageDirectory());
            mediaScanIntent.setData(contentUri);
            act.sendBroadcast(mediaScanIntent);
        }
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName))));
    }

    //We are calling this method to check the permission status
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {

        // shouldShowRequestPermissionRationale returns true after an earlier denial that did not
        // tick never ask again. Its block is empty, so both cases go on to the same request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
        }

        //And finally ask for the permission
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant is only logged. The tap that needed it is not repeated, so the user has
                // to tap the button again to download.
                Utils.Log("Permission granted now you can read the storage");
            } else {
                // A denial is only logged, and the buttons stay as they were.
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

    /**
     * Same network check as isInternetOn, using act's ConnectivityManager. When offline it shows
     * SnackbarInetrnet and leaves webView alone. It returns true for CONNECTED or CONNECTING on
     * mobile or Wi-Fi.
     */
    public final boolean isInternetOnis() {

        ConnectivityManager connec = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.CONNECTED) {

            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(1)) == NetworkInfo.State.DISCONNECTED) {
            SnackbarInetrnet();
            return false;
        }
        return false;
    }

    /**
     * Shows the str_no_internet message with an empty retry action, coloured like the other
     * snackbars in this screen.
     */
    private void SnackbarInetrnet() {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Shown just before ProgressBack starts, with the str_download message and an OK action that
     * only dismisses it.
     */
    private void SnackbarForDownload() {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_download), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Shown by onPostExecute after a full transfer. A failed one shows the try-again snackbar
     * instead.
     */
    private void SnackbarForDownloadComplte() {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_download_complte), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Sends the same two scan broadcasts as refreshGallery and logs a line on versions before
     * KitKat. onPostExecute calls it right after refreshGallery.
     */
    public void RefreshAttchment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(Environment.getExternalStorageDirectory());
            mediaScanIntent.setData(contentUri);
            act.sendBroadcast(mediaScanIntent);
        } else {
            Utils.Log("ACTION_MEDIA_MOUNTED" + ",.,,,,,,,,,,,,,,,,,,,,,,,,");
        }
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName))));
    }

    /**
     * Uses the platform AlertDialog rather than the support one. OK closes it and opens a chooser
     * for any MIME type with request code FILE_MANAGER, so the user can pick a local file when the
     * circular has no remote path.
     */
    private void FilinSystem() {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_fileinsystem));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                Intent chooserIntent = Intent.createChooser(intent, "");
                startActivityForResult(chooserIntent, FILE_MANAGER);
            }
        });
        alertDialog.show();
    }

    //Downloads the attachment into the attachment folder
    private class ProgressBack extends AsyncTask<String, String, String> {
        /**
         * The constant is not read by any code shown in this class.
         */
        public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
        private Context context;
        private ProgressDialog mProgressDialog;

        /**
         * The dialog is made in the constructor and is cancelable. Cancelling only closes the
         * dialog, and the transfer keeps running.
         */
        public ProgressBack(Context context) {
            this.context = context;
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Downloading file..");
            mProgressDialog.setCancelable(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the dialog is already
            // visible when the transfer starts.
            mProgressDialog.show();
        }

        /**
         * doInBackground returns null after a full transfer and the error's text after a failed
         * one, so onPostExecute sets the flag to "Yes" and stores the row only for a full one.
         */
        @Override
        protected String doInBackground(String... f_url) {
            try {
                // The same folder path that onClick builds. mkdirs creates missing parents as
                // well, and its boolean result is ignored.
                File CHK_PATH = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);

                if (!CHK_PATH.exists()) {
                    //create/mkdir the directory
                    CHK_PATH.mkdirs();
                }
                // Only the first argument is read. The file name passed as the second argument is
                // not used, and the output name comes from the result field.
                String urlStr = f_url[0];
                URL url = new URL(urlStr);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                try {
                    con.setRequestMethod("GET");
                    con.setDoOutput(false);
                    // For an HTTP error status, getInputStream below throws an IOException, for
                    // example FileNotFoundException on 404. That lands in the catch and counts as
                    // a failed download.
                    con.connect();
                    File outputFile = new File(CHK_PATH, result);
                    // Opening the stream creates or truncates the file before any bytes arrive, so
                    // a transfer that fails midway leaves a partial or empty file under that name.
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    try {
                        InputStream is = con.getInputStream();
                        try {
                            byte[] buffer = new byte[1024];
                            int len1 = 0;
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // stream. A 2500-byte body is written as 1024, 1024 and then 452
                            // bytes.
                            while ((len1 = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len1);
                            }
                        } finally {
                            // The nested finally blocks close the input, then the file, then the
                            // connection, even when a write throws.
                            is.close();
                        }
                    } finally {
                        fos.close();
                    }
                } finally {
                    con.disconnect();
                }
                // sendBroadcast may be called from this background thread. The folder scan lets
                // the new file appear in other apps.
                refreshGallery();

                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName)));

            } catch (IOException e) {
                // Catches IOException, which includes a malformed URL, and returns its text so
                // onPostExecute reports a failure. Other exception types are not caught here.
                Log.d("Error....", e.toString());
                return e.toString();
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String response) {
            // A non-null response marks a failure. The dialog closes, the try-again snackbar
            // shows, and the flag and the database are left unchanged.
            if (response != null) {
                mProgressDialog.dismiss();
                Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG).show();
                return;
            }
            SnackbarForDownloadComplte();
            // After a download, txtshowattchment is hidden and txtpdfDownload is shown with the
            // show label. From then on, taps go through txtpdfDownload's open path because the
            // flag now reads "Yes".
            txtshowattchment.setVisibility(View.GONE);
            refreshGallery();
            RefreshAttchment();

            txtpdfDownload.setVisibility(View.VISIBLE);
            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
            // The flag is set in the view first, because the row written below copies its value
            // from this view's text.
            txtDownloadtrach.setText("Yes");
            File CHK_PATH = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
            // Indexes the new file once by broadcast and once through MediaScannerConnection, with
            // an empty completion callback.
            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
            MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            // The row stores the circular id, its remote path and the "Yes" flag. SaveResourList
            // reads circular_download_pdf from this row on the next visit.
            contentValues.put("circular_id", resourceId);
            contentValues.put("circular_download_uri", uripdf);
            contentValues.put("circular_download_pdf", txtDownloadtrach.getText().toString());
            // Counts rows for this id to choose between insert and update. With no row it inserts,
            // and with one or more it updates all matching rows. contentValues is cleared in both
            // cases.
            String sql = "select * from circular_downloadpdf WHERE "
                    + " circular_id = '" + resourceId + "'";
            Cursor c = MyDbSource.getQueryResult(sql);
            int cRow = c.getCount();
            c.close();
            if (cRow <= 0) {
                MyDbSource.insert("circular_downloadpdf", null, contentValues);
                contentValues.clear();
            } else {
                MyDbSource.update("circular_downloadpdf", contentValues, "circular_id = '" + resourceId + "'");
                contentValues.clear();
            }
            // Closes the progress dialog only after the database write, so the dialog stays up
            // until the flag is saved.
            mProgressDialog.dismiss();
        }

    }
}
