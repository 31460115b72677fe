/*
 * Shows one circular received through the intent extra "Cirobj": its date, title, content, teacher
 * and class name, plus controls for any attachment. The attachment controls depend on two values:
 * the file-type string, compared against string resources, and a download flag. The flag is kept
 * as the text of txtDownloadtrach, loaded from the local table circular_downloadpdf by
 * SaveResourList. When the flag reads "Yes", onClick opens the local copy, through a FileProvider
 * URI on Android N and later or a file URI before that. Otherwise onClick checks permission and
 * network and runs ProgressBack, which streams the file into a folder on external storage.
 * ProgressBack then writes the "Yes" flag back to the table.
 */
package com.minofen.activity;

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
import com.minofen.objects.StudentListCircularObject;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class StudentViewCircularDetailActivity extends AppCompatActivity implements
        View.OnClickListener {
    /**
     * The activity itself, set first thing in onCreate and used as the Context for dialogs,
     * broadcasts, permissions and the download task.
     */
    Activity act;
    /**
     * txtDownloadtrach is a data holder as well as a view: its text is the download flag, and each
     * open-or-download decision compares that text with "Yes".
     */
    TextView txtsubName, txtMsg,txtpdfDownload,txtDownloadtrach,txtDailog,txtshowattchment,txtDivider,txtshowImag,txtBy;
    TextView txtDate,txtDesc,txtSubject,txtTeachername;
    ImageView imgClass;
    TextView txthomeworkClassname;
    android.support.v7.widget.Toolbar mToolbar;
    TextView txtactionTitale;
    TextView modulename;
    CoordinatorLayout coordinatorLayout;
    MyDbSource myDbSource;
    /**
     * Reused by SaveResourList for each lookup and closed there before the method returns.
     */
    Cursor cursor;
    /**
     * The circular id copied from object. It is the key for every read and write of
     * circular_downloadpdf, and the value 0 forces the flag text to "null".
     */
    int resourceId;
    /**
     * floderName is the subfolder that every local path is built from. uripdf is the remote
     * attachment path. result is the file name, cut from uripdf after its last '/'. Filetype is
     * compared against the file-type string resources.
     */
    String floderName,Filetype,Downloadtrack,uripdf,foldernameattchment,result;
    /**
     * Local copy of the attachment, rebuilt from floderName and result before each open.
     */
    File fileattchment;
    WebView webView;
    /**
     * Deserialized from the "Cirobj" extra. onCreate dereferences it right away, so the starting
     * intent must carry that extra.
     */
    StudentListCircularObject object;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    /**
     * One shared instance for the insert or update in onPostExecute. It is cleared after each
     * write, so values from one download never leak into the next.
     */
    ContentValues contentValues;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so the two must stay equal.
     */
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Request code for the any-type chooser opened from the FilinSystem dialog.
     */
    private int FILE_MANAGER = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_student_circular_deatails_view);
        act = this;
        mToolbar = findViewById(R.id.toolbar);
        // The action bar setup runs only if the layout supplies a toolbar. It hides the built-in
        // title, because the title text lives in module_name, and turns on the up arrow that
        // onOptionsItemSelected handles.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        txtsubName = findViewById(R.id.txt_home_sub);
        txtMsg = findViewById(R.id.txt_home_msg);
        txtpdfDownload  = findViewById(R.id.txt_pdfdownload);
        txtpdfDownload.setOnClickListener(this);
        floderName = "/Ediniv attachment/";
        // The cast assumes the extra holds a StudentListCircularObject; any other Serializable
        // type would throw ClassCastException here.
        object = (StudentListCircularObject) getIntent().getSerializableExtra("Cirobj");
        Utils.Log("Classnmaaeeeeee"+ object.getCirClassname());
        txtDailog = findViewById(R.id.txt_img_dialog);
        txtBy = findViewById(R.id.txt_by);
        txtBy.setTypeface(AppController.tazRegular);
        txthomeworkClassname = findViewById(R.id.txt_home_classname);
        txthomeworkClassname.setTypeface(AppController.tazRegular);
        // The label is built from two spans, so the prefix is black and the class name, appended
        // after one space, uses app_font_color within the same TextView.
        Spannable Message = new SpannableString(getResources().getString(R.string.str_class));
        Message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, Message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.setText(Message);
        Spannable word = new SpannableString(" " + object.getCirClassname());
        word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_font_color)), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.append(word);
        txtDate = findViewById(R.id.txt_stud_home_date);
        txtDesc = findViewById(R.id.txt_stud_home_deatil);
        txtSubject = findViewById(R.id.txt_stud_home_subject);
        txtTeachername = findViewById(R.id.txt_stud_home_personname);
        imgClass = findViewById(R.id.img_Home_work_Detail);
        txtDownloadtrach  = findViewById(R.id.txt_downloadtrack);
        txtshowattchment = findViewById(R.id.txt_show_attchment);
        txtshowattchment.setOnClickListener(this);
        txtDivider = findViewById(R.id.txt_divider);
        txtshowImag = findViewById(R.id.txt_showimg);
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
        // A loader is shown while the fields are filled. Each recognised file-type branch below
        // dismisses it once its views are set.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        resourceId = object.getCircularId();
        txtDate.setText(object.getDate());
        txtDesc.setText(object.getContent());
        txtSubject.setText(object.getTitle());
        txtTeachername.setText(object.getTecherName());
        // Filetype, uripdf and Downloadtrack are read once here. Later clicks use these copies,
        // not the object.
        Filetype = object.getCirFiletype();
        uripdf = object.getCirImagePath();
        Downloadtrack = object.getCirdownloadPdf();
        // SaveResourList must run before the "Yes" test below, because that test reads the flag it
        // loads from the database into txtDownloadtrach.
        SaveResourList();
        Utils.Log("Track :>>>>>>>>>>>>>>>>>" + object.getCirImagePath());
        // Id 0 overwrites whatever SaveResourList loaded with "null". That text never equals
        // "Yes", so the button falls through to the download label.
        if (resourceId == 0){
            txtDownloadtrach.setText("null");
        }
        // The flag decides only the label here. For a circular whose row holds "Yes" the
        // attachment button reads "show attachment"; with no row, or the value "null", it reads
        // "download".
        if (txtDownloadtrach.getText().toString().equals("Yes")){
            txtshowattchment.setText(getResources().getString(R.string.str_show_attachment));
        }else {
            txtshowattchment.setText(getResources().getString(R.string.str_download));
        }
        // For images nothing is downloaded. Picasso still loads the remote image into imgClass
        // even though it is hidden, and the user opens the full view through txtshowImag.
        if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
            imgClass.setVisibility(View.GONE);
            txtpdfDownload.setVisibility(View.GONE);
            txtshowImag.setVisibility(View.VISIBLE);
            txtshowImag.setText(getResources().getString(R.string.str_show_attchemnt));
            txtshowattchment.setVisibility(View.GONE);
            // The path is checked for null and empty so that Picasso.load is never called with an
            // empty path.
            if (object.getCirImagePath() != null && object.getCirImagePath().length() > 0) {
                Picasso.get().load(object.getCirImagePath()).into(imgClass);
            }
            Utils.dismissProgress();
        } else if(Filetype != null &&Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_text))){
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        }else if(Filetype != null &&  Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))){
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_video))){
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }else if (Filetype == null ){
            txtDailog.setText("");
            txtDivider.setVisibility(View.VISIBLE);
            txtpdfDownload.setVisibility(View.GONE);
           imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        }else if (Filetype != null &&  Filetype.equals("")){
            txtDailog.setText("");
            txtDivider.setVisibility(View.VISIBLE);
            txtpdfDownload.setVisibility(View.GONE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        }
        else {
            imgClass.setVisibility(View.GONE);
        }
    }


    /**
     * Opens a GET_CONTENT chooser seeded with the external storage root. It uses startActivity, so
     * no selection is returned to this activity.
     */
    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.fromFile(Environment.getExternalStorageDirectory());
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, "Open Folder"));
    }
    private void showFileChooserPdf() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setType("/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }

    /**
     * Same chooser pattern as the PDF one, limited to the presentation MIME type, with the result
     * under request code 1.
     */
    private void showFileChooserPpt() {
        Intent intent = new Intent();
        intent.setType("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);

    }

    /**
     * Same chooser pattern, limited to the word-processing MIME type, with the result under
     * request code 1.
     */
    private void showFileChooserDocx() {
        Intent intent = new Intent();
        intent.setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);

    }
    /**
     * Same chooser pattern, limited to plain text, with the result under request code 1.
     */
    private void showFileChooserText() {
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }

    /**
     * Checks network types 0 and 1 through stateOf. Any CONNECTED or CONNECTING state on either
     * type returns true. If neither is up but either reports DISCONNECTED, the offline snackbar is
     * shown. Example: type 0 DISCONNECTED and type 1 CONNECTED returns true at the first test,
     * with no snackbar.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getBaseContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec, 0) == NetworkInfo.State.CONNECTED ||
                stateOf(connec, 0) == NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) == NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            return true;
        } else if (stateOf(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                stateOf(connec, 1) == NetworkInfo.State.DISCONNECTED) {

            // Reached only when neither type is connected or connecting and at least one reports
            // DISCONNECTED, so the user sees why nothing happened.
            Snackbar();

            return false;
        }
        // Both states are something else, such as UNKNOWN when the device has neither network
        // type. This returns false without a snackbar.
        return false;
    }

    /**
     * Offline notice used by isInternetOn. It hides webView first, then shows a long snackbar
     * whose retry action has an empty handler, so tapping it only closes the bar.
     */
    private void Snackbar() {

        webView.setVisibility(View.GONE);
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }


    /**
     * One listener serves three views: txtpdfDownload, txtshowImag and txtshowattchment. For
     * documents the flag text decides between opening the file already on disk and downloading it.
     * Each branch rebuilds result and fileattchment from uripdf instead of keeping them from an
     * earlier click.
     */
    @Override
    public void onClick(View v) {
        // The download link is visible only after a download has finished, so its branch works
        // only when the flag already reads "Yes".
        if (v == txtpdfDownload) {

            if (txtDownloadtrach.getText().toString().equals("Yes")) {
                // Opens a local PDF. Before building the viewer intent it marks the link as "show
                // attachment" and asks the media scanner to index the folder and the file.
                if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    // lastIndexOf gives -1 when there is no '/', so +1 becomes 0 and the whole of
                    // uripdf is used as the file name. For a path ending in /files/a.pdf, result
                    // is "a.pdf".
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName + result);
                    // Two scan requests are sent: the old ACTION_MEDIA_SCANNER_SCAN_FILE broadcast
                    // and a MediaScannerConnection scan. The completion callback is empty, so
                    // nothing waits for either.
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                    // The authority string must match the provider declared for the app, and the
                    // file must sit under one of that provider's paths. Otherwise getUriForFile
                    // throws IllegalArgumentException. It runs on every API level, even where the
                    // URI is not used.
                    Uri U = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    Utils.Log("Urrrr" + U);
                    Utils.Log("fill" + fileattchment);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(U, "application/pdf");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // If no installed app handles the MIME type, startActivity throws
                    // ActivityNotFoundException.
                    startActivity(intent);
                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {


                                }
                            });
                    Uri U = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    Utils.Log("Urrrr" + U);
                    Utils.Log("fill" + fileattchment);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(U, "text/plain");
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
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {


                                }
                            });
                    Uri U = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    Utils.Log("Urrrr" + U);
                    Utils.Log("fill" + fileattchment);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(U, "video/*");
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
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {


                                }
                            });
                    Utils.Log("Urrrr......................");

                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.powerpoint")) {
                        //Open the specific App Here
                        Utils.Log("Do something");
                        // getLaunchIntentForPackage opens the app's main screen only; the user
                        // must find the file inside that app.
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint"));
                    } else {
                        Openppt();
                    }
                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });


                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.word")) {
                        //Open the specific App Here
                        Utils.Log("Do something");
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word"));
                    } else {
                        Opendoc();
                    }
                } else {
                    if (isReadStorageAllowed()) {
                        File file = new File(Environment.getExternalStorageDirectory() +
                                "/Ediniv/" + floderName);
                        // mkdir creates one level only. It returns false if the folder already
                        // exists or its parent is missing; in both cases the loader is merely
                        // dismissed. ProgressBack later uses mkdirs, which builds the full path.
                        if (!file.mkdir()) {
                            Utils.dismissProgress();
                        }
                        // isInternetOnis shows its own offline snackbar when it returns false, so
                        // the else branch only re-enables the button.
                        if (isInternetOnis()) {
                            Utils.Log("Downloadyy");
                            SnackbarForDownload();
                            txtshowattchment.setEnabled(true);
                            isInternetOn();

                            result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                            // doInBackground reads just the URL argument. The target file name
                            // comes from the result field, which must be set on the line just
                            // before this.
                            new ProgressBack(act).execute(uripdf, result);

                        } else {
                            txtshowattchment.setEnabled(true);
                        }
                    }
                    // Called whether or not permission is already granted. The request is
                    // asynchronous, so the steps below run before the user answers.
                    requestStoragePermission();

                    this.refreshGallery();
                    txtpdfDownload.setVisibility(View.VISIBLE);
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    // The flag text turns "Yes" here at once, while ProgressBack may still be
                    // running. The database row is written only in onPostExecute after a
                    // successful copy.
                    txtDownloadtrach.setText("Yes");
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                }
            }
        } else if (v == txtshowImag) {
            if (Filetype.equals(getResources().getString(R.string.str_file_type_img))){
                // The remote image path is passed as the "picture" extra. The viewer loads it from
                // the network rather than from a local copy.
                Intent intent = new Intent(act, ViewCircularImageAttchmentActivity.class);
                intent.putExtra("picture", object.getCirImagePath());
                act.startActivity(intent);
            }

        }  else if (v == txtshowattchment) {

            // Filetype.equals is called directly, so this button must never be reachable while
            // Filetype is null.
            if (this.Filetype.equals(getResources().getString(R.string.str_file_type_pdf)) ){
                if (txtDownloadtrach.getText().toString().equals("Yes")){
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName+result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName +  result}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    // The intent is built before the URI here, but the order makes no difference:
                    // the same grant flags and PDF MIME type are set as in the download-link
                    // branch.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri U = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        intent.setDataAndType(U, "application/pdf");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(intent);
                }else {
                    Utils.Log("mmmm"+uripdf);
                    // A null remote path means there is nothing to fetch. The label becomes
                    // "Download" and FilinSystem points the user to a file chooser.
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        txtshowattchment.setEnabled(true);
                        Utils.Log("Download");
                        // Download runs only with read permission granted. Without it, only the
                        // permission request below happens, and the user must tap again after
                        // allowing it.
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() +
                                    "/Ediniv/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }
                            // When online, the "downloading" snackbar is shown before the task
                            // starts, and the task's own progress dialog appears in onPreExecute.
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                new ProgressBack(act).execute(uripdf, result);

                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();

                    }

                }
            }  else if (this.Filetype.equals(getResources().getString(R.string.str_file_type_text)) ){
                if (txtDownloadtrach.getText().toString().equals("Yes")){
                    Toast.makeText(act, "Issssssssssssss no Me",Toast.LENGTH_LONG);
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName+result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName +  result}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri U = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        intent.setDataAndType(U, "text/plain");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "text/plain");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(intent);
                }else {
                    Utils.Log("mmmm"+uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() +
                                    "/Ediniv/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                new ProgressBack(act).execute(uripdf, result);

                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();

                    }

                }
            }else if (this.Filetype.equals(getResources().getString(R.string.str_file_type_video)) ){
                if (txtDownloadtrach.getText().toString().equals("Yes")){
                    Toast.makeText(act, "Issssssssssssss no Me",Toast.LENGTH_LONG);
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName+result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName +  result}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri U = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        intent.setDataAndType(U, "video/*");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "video/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(intent);
                }else {
                    Utils.Log("mmmm"+uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() +
                                    "/Ediniv/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                new ProgressBack(act).execute(uripdf, result);

                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();

                    }

                }
            }else if (this.Filetype.equals(getResources().getString(R.string.str_file_type_ppt)) ){
                if (txtDownloadtrach.getText().toString().equals("Yes")){
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName+result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName +  result}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.powerpoint")) {
                        //Open the specific App Here
                        Utils.Log("Do something");
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint"));
                    } else {
                        Openppt();
                    }

                    }else {
                    Utils.Log("mmmm"+uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() +
                                    "/Ediniv/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                new ProgressBack(act).execute(uripdf, result);

                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();

                    }

                }
            }else if (this.Filetype.equals(getResources().getString(R.string.str_file_type_docx)) ){
                if (txtDownloadtrach.getText().toString().equals("Yes")){
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    this.refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() +
                            "/Ediniv/" + floderName+result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" +
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{
                                    Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName +  result}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    if (AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.word")) {
                        //Open the specific App Here
                        Utils.Log("Do something");
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word"));
                    } else {
                        Opendoc();
                    }

                    }else {
                    Utils.Log("mmmm"+uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() +
                                    "/Ediniv/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                new ProgressBack(act).execute(uripdf, result);

                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();

                    }

                }
            }
        }

    }




    /**
     * Handles the toolbar up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up simply finishes this screen, returning to whatever activity started it.
            case android.R.id.home:
                finish();
                return true;
            default:
                // Every other menu item goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }




    /**
     * Loads the download flag for resourceId into txtDownloadtrach. If several rows match, the
     * loop leaves the last row's value. If none match, the text is left unchanged.
     */
    private void SaveResourList() {
        // clearComposingText drops only IME composing spans, not the text, so a value already in
        // the view stays when no row is found.
        txtDownloadtrach.clearComposingText();
        // resourceId is an int, so the concatenated query can only contain digits for the id.
        String query = "SELECT * FROM circular_downloadpdf WHERE circular_id = " + resourceId;
        cursor = MyDbSource.getQueryResult(query);
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex looks the column up by name; the string read here is what the
                // "Yes" comparisons elsewhere test.
                txtDownloadtrach.setText(cursor.getString(cursor.getColumnIndex("circular_download_pdf")));
            } while (cursor.moveToNext());

        }
        // Closed after the loop. The cursor field keeps a reference to this closed cursor until
        // the next call replaces it.
        cursor.close();
    }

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
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.microsoft.office.powerpoint&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.office.powerpoint&hl=en")));
                }


            }
        });

        // create builds the dialog from the builder; show must follow for it to appear.
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Same dialog flow as Openppt, for the hard-coded word-processing package and its messages.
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
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.microsoft.office.word&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.office.word&hl=en")));
                }


            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }




    // Downloads the attachment into the local folder and records it as downloaded
    private class ProgressBack extends AsyncTask<String, String, String> {
        /**
         * Cancelable, so the back key hides the dialog. No cancel listener is set, so the download
         * keeps running after that.
         */
        private ProgressDialog mProgressDialog;
        /**
         * Kept from the constructor; the task uses the outer activity's fields for paths, views
         * and the database.
         */
        private Context context;
        public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

        /**
         * Must be built on the UI thread, because it creates a ProgressDialog and AsyncTask
         * requires creation there.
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


            mProgressDialog.show();

        }

        @Override
        protected String doInBackground(String... sUrl) {
            try {
                String PATH = String.valueOf(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                File file = new File(PATH);
                // mkdirs creates every missing parent, unlike the single-level mkdir in onClick.
                // Its result is ignored, so a failure surfaces when the output stream is opened.
                if (!file.exists()) {
                    file.mkdirs();
                }
                URL url = new URL(sUrl[0]);
                // openConnection does not connect; connect below sends the request. A non-2xx
                // status makes getInputStream throw, which the IOException handler catches.
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    c.setRequestMethod("GET");
                    c.setDoOutput(false);
                    c.connect();

                    // The output file is opened and truncated before the response stream is read,
                    // so an existing copy with the same name is overwritten.
                    fos = new FileOutputStream(new File(file, result));
                    is = c.getInputStream();
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    // read returns -1 at end of stream. The > 0 test stops the loop there and
                    // writes only the len1 bytes actually read.
                    while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            c.disconnect();
                        }
                    }
                }
                // Both scan requests are sent from the worker thread; sendBroadcast may be called
                // off the main thread.
                refreshGallery();
                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" +
                                Environment.getExternalStorageDirectory()+"/Ediniv/"+floderName)));
            } catch (IOException e) {
                // An IOException is logged and its text is returned, so onPostExecute can tell a
                // failed copy from a full one.
                Log.d("Error....", e.toString());
                return e.toString();
            }

            // Null is the success signal: onPostExecute treats any non-null string as a failure.
            return null;
        }

        /**
         * No publishProgress call is made, so this never runs.
         */
        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {
                mProgressDialog.dismiss();
                Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG).show();
                return;
            }
            // Success path: the download button is hidden, and the link next to it becomes the way
            // to open the file.
            SnackbarForDownloadComplte();
            txtshowattchment.setVisibility(View.GONE);
            StudentViewCircularDetailActivity.this.refreshGallery();
            StudentViewCircularDetailActivity.this.RefreshAttchment();
            txtpdfDownload.setVisibility(View.VISIBLE);
            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
            // The text must read "Yes" before the content values are filled below, because the
            // stored flag is copied from it.
            txtDownloadtrach.setText("Yes");
            new File(Environment.getExternalStorageDirectory() +
                    "/Ediniv/" + floderName + result);
            // Asks the media scanner to index the new file by path, the same way the open branches
            // do.
            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" +
                            Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
            MediaScannerConnection.scanFile(act, new String[]{
                            Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
            // Values for the row: circular id, remote path and the flag text, which is "Yes" by
            // this point.
            contentValues.put("circular_id", resourceId);
            contentValues.put("circular_download_uri", uripdf);
            contentValues.put("circular_download_pdf", txtDownloadtrach.getText().toString());
            // A count query decides between insert and update. For a circular saved for the first
            // time the count is 0 and a row is inserted; a later download of the same id updates
            // that row instead of adding another.
            Cursor countCursor = MyDbSource.getQueryResult("select * from circular_downloadpdf WHERE  circular_id = '" + resourceId + "'");
            int rowCount = countCursor.getCount();
            countCursor.close();
            if (rowCount <= 0) {
                MyDbSource.insert("circular_downloadpdf", null, contentValues);
                contentValues.clear();
            } else {
                MyDbSource.update("circular_downloadpdf", contentValues, "circular_id = '" + resourceId + "'");
                contentValues.clear();
            }
            // The dialog is dismissed last, after the database write.
            mProgressDialog.dismiss();

        }
    }
    /**
     * Asks the media scanner to index the files. On KitKat and later it sends a scan broadcast for
     * the storage root. It then sends another for the attachment folder on every version.
     */
    public void refreshGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = Environment.getExternalStorageDirectory();
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            act.sendBroadcast(mediaScanIntent);
        }
        // This folder-level broadcast is sent on every API level, after the optional root scan.
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/Ediniv/"+ floderName))));

    }
    /**
     * Checks only READ_EXTERNAL_STORAGE. On versions without runtime permissions the check reports
     * the install-time grant.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(act, READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }
    //Requesting permission
    private void requestStoragePermission() {
        // The permission dialog is asynchronous, so the caller keeps running right away. The
        // answer arrives in onRequestPermissionsResult under STORAGE_PERMISSION_CODE.
        ActivityCompat.shouldShowRequestPermissionRationale(act, READ_EXTERNAL_STORAGE);
        //And finally ask for the permission
        ActivityCompat.requestPermissions(act, new String[]{READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }
    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The answer is only logged, and nothing is retried. After granting, the user taps the
        // attachment button again to start the download.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.Log("Permission granted now you can read the storage");
            } else {
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

    /**
     * Same tests as isInternetOn, over network types 0 and 1. When offline it shows
     * SnackbarInetrnet instead of the Snackbar method, and it leaves webView alone.
     */
    public final boolean isInternetOnis() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager)act.getBaseContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec, 0) == NetworkInfo.State.CONNECTED ||
                stateOf(connec, 0) == NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) == NetworkInfo.State.CONNECTING ||
                stateOf(connec, 1) == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            return true;
        } else if (stateOf(connec, 0) == NetworkInfo.State.DISCONNECTED ||
                stateOf(connec, 1) == NetworkInfo.State.DISCONNECTED) {

            // The offline snackbar is shown here, so the callers in onClick only re-enable the
            // button.
            SnackbarInetrnet();

            return false;
        }
        // Reached when neither type is up and neither reports DISCONNECTED, for example when both
        // are UNKNOWN. This returns false without telling the user.
        return false;

    }

    /**
     * getNetworkInfo returns null for a type the device lacks. Mapping that to UNKNOWN keeps the
     * comparisons in both checkers from throwing, and means a missing type counts as neither
     * connected nor disconnected.
     */
    private static NetworkInfo.State stateOf(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * Offline notice from isInternetOnis. Its retry action has an empty handler, so tapping it
     * only dismisses the bar.
     */
    private void SnackbarInetrnet() {

        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        // The message color is set by looking up the snackbar's internal text view by id.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }
    /**
     * Shown just before a download starts. It reuses the str_download label text and an OK action
     * that only closes the bar.
     */
    private void SnackbarForDownload() {

        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_download), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }
    /**
     * Tells the user the download task has ended. It is shown from onPostExecute only when the
     * copy succeeded.
     */
    private void SnackbarForDownloadComplte() {

        // The message uses the str_download_complte resource. The OK action's empty handler only
        // closes the bar.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_download_complte), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok),new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Same scan requests as refreshGallery. The only difference is a log line instead of the root
     * scan on versions before KitKat.
     */
    public void RefreshAttchment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = Environment.getExternalStorageDirectory();
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            act.sendBroadcast(mediaScanIntent);
        } else {
            Utils.Log("ACTION_MEDIA_MOUNTED,.,,,,,,,,,,,,,,,,,,,,,,,,");
        }
        // Sent on every API level, so the attachment folder is always queued for scanning
        // whichever branch ran above.
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/Ediniv/"+ floderName))));
    }
    /**
     * Shown when a document has no remote path. After the message, the OK button opens a chooser
     * for any file type, with the result under request code FILE_MANAGER.
     */
    private void FilinSystem() {
        // Uses the platform android.app.AlertDialog, not the support builder used by Openppt and
        // Opendoc.
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_fileinsystem));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // alertDialog is captured by the listener, so it must stay effectively final. The
                // dialog is closed before the chooser opens.
                alertDialog.cancel();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                Intent chooser = Intent.createChooser(intent, "");
                // The chooser wrapper makes the system show the app picker each time instead of a
                // remembered default.
                startActivityForResult(chooser, FILE_MANAGER);
            }
        });
        alertDialog.show();

    }
    }
