/*
 * Shows one teacher resource passed in the intent under "Resourceobj" and lets the user open,
 * download or pick its attachment. onCreate fills the views from that object, loads the saved
 * download state for the resource from the local resource_downloadpdf table into txtDownloadtrach
 * through SaveResourList, and then shows or hides the buttons according to the file type. onClick
 * routes taps on three views: when the label reads "Yes" it opens the local copy under the
 * external storage folder with a viewer intent, and otherwise it checks storage permission and the
 * network and hands the address to ProgressBack. ProgressBack copies the file on a worker thread
 * and, on success, sets the label to "Yes" and writes the row back, so the next visit opens the
 * file instead of downloading it. The fields result, floderName, uripdf and Filetype are shared
 * state read by both the click paths and the task.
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
import android.net.NetworkInfo.State;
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
import com.minofen.objects.TeacherListResourceObject;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The activity is its own View.OnClickListener, so taps on txtpdfDownload, txtshowImag and
 * txtshowattchment all arrive in the single onClick method, which tells them apart by comparing
 * the view reference.
 */
public class ViewResourceDetailActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView imgClass;
    Activity act;
    /**
     * Holds the cursor opened by SaveResourList; that method closes it before onCreate continues,
     * so no cursor stays open between calls.
     */
    Cursor cursor;
    TextView txtMsg;
    TextView txtDate;
    TextView txtDesc;
    /**
     * Second open button. onCreate hides it for each known file type and for a null or empty
     * Filetype, and it becomes visible again after a successful download in ProgressBack or on the
     * generic download path in onClick.
     */
    TextView txtpdfDownload;
    TextView txtshowImag;
    TextView txtactionTitale;
    TextView txthomeworkClassname;
    /**
     * Request code handed to requestPermissions; onRequestPermissionsResult ignores callbacks that
     * carry any other code.
     */
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Request code for the any-type picker started by FilinSystem, kept apart from the 1 used by
     * the typed picker methods.
     */
    private int FILE_MANAGER=2;
    /**
     * txtDownloadtrach doubles as the download state: its text is loaded from the table, and only
     * the exact string "Yes" selects the open paths over the download paths in onCreate and
     * onClick.
     */
    TextView txtSubject,txtsubName, txtBy, txtTeachername, txtDownloadtrach,txtshowattchment, txtDailog, txtDivider;
    public static final String TAG = ViewResourceDetailActivity.class.getSimpleName();
    /**
     * uripdf is the attachment address from the resource object, and its part after the last slash
     * becomes the local file name. Filetype is compared against the str_file_type_* strings to
     * choose a branch.
     */
    String uripdf, Downloadtrack, Filetype;
    Toolbar mToolbar;
    TeacherListResourceObject object;
    /**
     * floderName is the sub folder placed after the fixed folder under external storage; it is set
     * once in onCreate and used by every path builder, by ProgressBack and by the scan broadcasts.
     */
    String floderName,foldernameattchment;
    CoordinatorLayout coordinatorLayout;
    /**
     * Local file name cut from uripdf. Each click path assigns it before use, and ProgressBack
     * reads this field rather than its own second argument, so it must be set before execute is
     * called and must not change while the task runs.
     */
    String result;
    MyDbSource myDbSource;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    File fileattchment;
    WebView webView;
    /**
     * One map reused for the insert or update in ProgressBack.onPostExecute; it is cleared after
     * each write so keys from one save never carry into the next.
     */
    ContentValues contentValues;
    /**
     * Key of this resource in the local table; a value of 0 makes onCreate treat the resource as
     * not downloaded.
     */
    int resourceId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_resource_detail);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar title is hidden in favour of the module_name text view, and the up arrow is
        // shown; its tap arrives in onOptionsItemSelected as android.R.id.home.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtsubName = (TextView) findViewById(R.id.txt_home_sub);
        txtMsg = (TextView) findViewById(R.id.txt_home_msg);
        txtpdfDownload = (TextView) findViewById(R.id.txt_pdfdownload);
        txtpdfDownload.setOnClickListener(this);
        // Must be set before any path is built: each file, folder and scan path in this class is
        // the external storage root, then the fixed folder, then this value, then the file name.
        floderName = "/Ediniv attachment/";
        // Precondition: the caller must put a TeacherListResourceObject under "Resourceobj",
        // because every getter call below dereferences it.
        object = (TeacherListResourceObject) getIntent().getSerializableExtra("Resourceobj");
        txtDailog = (TextView) findViewById(R.id.txt_img_dialog);
        txtBy = (TextView) findViewById(R.id.txt_by);
        txtBy.setTypeface(AppController.tazRegular);
        txthomeworkClassname = (TextView) findViewById(R.id.txt_home_classname);
        txthomeworkClassname.setTypeface(AppController.tazRegular);
        // Builds the class line from two spans, the str_class label in black followed by a space
        // and the class name in app_font_color, both appended into the same TextView.
        Spannable sbThem = new SpannableString(getResources().getString(R.string.str_class));
        sbThem.setSpan(new ForegroundColorSpan(Color.BLACK),
                0, sbThem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.setText(sbThem);
        Spannable textClassName = new SpannableString(" " + object.getResourClassname());
        textClassName.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_font_color)), 0, textClassName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.append(textClassName);
        txtDate = (TextView) findViewById(R.id.txt_stud_home_date);
        txtDesc = (TextView) findViewById(R.id.txt_stud_home_deatil);
        txtSubject = (TextView) findViewById(R.id.txt_stud_home_subject);
        txtTeachername = (TextView) findViewById(R.id.txt_stud_home_personname);
        imgClass = (ImageView) findViewById(R.id.img_Home_work_Detail);
        txtDownloadtrach=(TextView) findViewById(R.id.txt_downloadtrack);
        txtshowattchment=(TextView) findViewById(R.id.txt_show_attchment);
        txtshowattchment.setOnClickListener(this);
        txtDivider=(TextView) findViewById(R.id.txt_divider);
        txtshowImag=(TextView) findViewById(R.id.txt_showimg);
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
        // Shows a global progress dialog; each branch of the Filetype chain below ends with
        // Utils.dismissProgress, so the dialog closes whichever type arrives.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        // resourceId has to be read before SaveResourList runs, because its query selects by this
        // value.
        resourceId = object.getResourId();

        txtDate.setText(object.getDate());
        txtDesc.setText(object.getResourDecription());
        txtTeachername.setText(object.getResourTeachername());
        Filetype = object.getResourFiletype();
        uripdf = object.getResourImagePath();
        Downloadtrack = object.getResourdownloadPdf();
        Utils.Log("..............." + uripdf);
        Utils.Log("Track..............." + Downloadtrack);
        Utils.Log("Filetype ,,,." + Filetype);

        // Loads the stored download_pdf value for this resource into txtDownloadtrach; when no row
        // matches, the label keeps whatever text the layout gives it.
        SaveResourList();
        Utils.Log("Track :>>>>>>>>>>>>>>>>>"+txtDownloadtrach.getText().toString());
        // A zero id forces the label to "null", so the check below cannot match "Yes" and the
        // download wording is shown.
        if(resourceId==0){
            txtDownloadtrach.setText("null");

        }
        Utils.Log("Track :>>>>>>>>>>>>>>>>>"+txtDownloadtrach.getText().toString());

        // Example: a stored download_pdf of "Yes" gives the show attachment text; any other stored
        // value, no row, or the forced "null" gives the download text.
        if(txtDownloadtrach.getText().toString().equals("Yes")){
            txtshowattchment.setText(getResources().getString(R.string.str_show_attachment));

        }else {
            txtshowattchment.setText(getResources().getString(R.string.str_download));

        }
        // Chooses the layout by file type. Images use txtshowImag and a separate viewer screen,
        // while pdf, text, ppt, docx and video share txtshowattchment, whose click path decides
        // between opening the local copy and downloading it.
        if(Filetype!=null && Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
            imgClass.setVisibility(View.GONE);
            txtpdfDownload.setVisibility(View.GONE);
            txtshowImag.setVisibility(View.VISIBLE);
            txtshowImag.setText(getResources().getString(R.string.str_show_attchemnt));
            txtshowattchment.setVisibility(View.GONE);
            if (object.getResourImagePath() != null && object.getResourImagePath().length() > 0) {
                // Picasso loads the image asynchronously into imgClass; a null or empty path skips
                // the request entirely.
                Picasso.get().load(object.getResourImagePath()).into(imgClass);
            }
            Utils.dismissProgress();

        }  else {
            if (Filetype!=null && Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                txtpdfDownload.setVisibility(View.GONE);
                txtshowattchment.setVisibility(View.VISIBLE);
                imgClass.setVisibility(View.GONE);
                Utils.dismissProgress();
            } else{
                if (Filetype!=null && Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
                    txtpdfDownload.setVisibility(View.GONE);
                    txtshowattchment.setVisibility(View.VISIBLE);
                    imgClass.setVisibility(View.GONE);
                    Utils.dismissProgress();

                }else{
                    if (Filetype!=null && Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
                        txtpdfDownload.setVisibility(View.GONE);
                        txtshowattchment.setVisibility(View.VISIBLE);
                        imgClass.setVisibility(View.GONE);
                        Utils.dismissProgress();
                    }    else{
                        if (Filetype!=null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                            txtpdfDownload.setVisibility(View.GONE);
                            txtshowattchment.setVisibility(View.VISIBLE);
                            imgClass.setVisibility(View.GONE);
                            Utils.dismissProgress();
                        }  else{
                            if (Filetype!=null && Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
                                txtpdfDownload.setVisibility(View.GONE);
                                txtshowattchment.setVisibility(View.VISIBLE);
                                imgClass.setVisibility(View.GONE);
                                Utils.dismissProgress();
                            }else{
                                // A null type and an empty type get the same treatment: the dialog
                                // text is cleared, the divider is shown and the image and open
                                // button are hidden.
                                if (Filetype == null) {
                                    txtDailog.setText("");
                                    txtDivider.setVisibility(View.VISIBLE);
                                    txtpdfDownload.setVisibility(View.GONE);
                                    imgClass.setVisibility(View.GONE);
                                    Utils.dismissProgress();
                                }else {
                                    if (Filetype!=null && Filetype.equals("")) {
                                        txtDailog.setText("");
                                        txtDivider.setVisibility(View.VISIBLE);
                                        txtpdfDownload.setVisibility(View.GONE);
                                        imgClass.setVisibility(View.GONE);
                                        Utils.dismissProgress();
                                    } else {
                                        // An unrecognised type only hides the image, so
                                        // txtpdfDownload keeps its layout visibility and its click
                                        // path reaches the generic download branch.
                                        imgClass.setVisibility(View.GONE);
                                        Utils.dismissProgress();
                                    }
                                }
                            }
                        }
                    }
                }


            }
        }

    }

    /**
     * Opens a chooser for ACTION_GET_CONTENT with the storage root as data; it is started with
     * startActivity, so no picked result comes back to this activity.
     */
    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        Uri uri = Uri.fromFile(Environment.getExternalStorageDirectory());
            intent.setData(uri);
        startActivity(intent.createChooser(intent, "Open Folder"));
    }

    /**
     * Each typed picker asks for an openable document through ACTION_GET_CONTENT wrapped in a
     * chooser with an empty title, and all of them use request code 1.
     */
    private void showFileChooserPdf() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setType("/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_CLEAR_TOP alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);

    }
    /**
     * Same pattern as the other typed pickers, filtered to the presentation MIME type.
     */
    private void showFileChooserPpt(){

        Intent intent = new Intent();
        intent.setType("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }

    /**
     * Same pattern as the other typed pickers, filtered to the word processing document MIME type.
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
     * Same pattern as the other typed pickers, filtered to text/plain.
     */
    private void showFileChooserText() {
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, ""), 1);
    }


    //  check the internet.
    public final boolean isInternetOn() {

        // Indexes 0 and 1 are the ConnectivityManager TYPE_MOBILE and TYPE_WIFI constants.
        // Connected or connecting on either counts as online. Otherwise, if either reports
        // DISCONNECTED, Snackbar shows the no-internet bar; when both infos are missing and map to
        // UNKNOWN it returns false without any message. Example: mobile UNKNOWN and wifi
        // DISCONNECTED gives the bar and false.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == State.CONNECTED || // 3g
                stateOf(connec.getNetworkInfo(0)) == State.CONNECTING || // 3g
                stateOf(connec.getNetworkInfo(1)) == State.CONNECTING || // wifi
                stateOf(connec.getNetworkInfo(1)) == State.CONNECTED ) { //wifi
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == State.DISCONNECTED || // 3g
                stateOf(connec.getNetworkInfo(1)) == State.DISCONNECTED) {
            Snackbar();
        }
        return false;
    }

    /**
     * Maps a missing NetworkInfo, as on a device without that network type, to UNKNOWN so the
     * state comparisons never call getState on null.
     */
    private static State stateOf(android.net.NetworkInfo info) {
        return info == null ? State.UNKNOWN : info.getState();
    }
    /**
     * No-internet bar used by isInternetOn; it hides webView before showing. The retry action has
     * an empty handler, so tapping it only dismisses the bar.
     */
    private void Snackbar(){
        webView.setVisibility(View.GONE);
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Looks up the message view inside the Snackbar layout by the design library's
        // snackbar_text id so the message text can be recoloured.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Dispatches by view identity. For each type a "Yes" label means the file is already on disk
     * and is opened from the local folder; any other label starts the download flow or, with no
     * address, the file picker.
     */
    @Override
    public void onClick(View v) {
        // txtpdfDownload does nothing unless the label already reads "Yes"; it then opens the
        // local copy by type, and an unrecognised type runs the generic download again.
        if(v==txtpdfDownload){
            if (txtDownloadtrach.getText().toString().equals("Yes")) {
                if (Filetype!= null && Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    // Example: uripdf "a/b/notes.pdf" gives "notes.pdf"; with no slash,
                    // lastIndexOf is -1, the start index becomes 0 and the whole string is kept.
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    // Local copy path, built the same way ProgressBack writes it: storage root,
                    // fixed folder, floderName, then the file name.
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    // Both the legacy scan broadcast and MediaScannerConnection are asked to index
                    // the file so other apps can find it; the completion callback is empty, so
                    // nothing waits for the scan to end.
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    // getUriForFile needs the authority declared for the FileProvider in the
                    // manifest and throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; it runs on every version, although only the N
                    // branch uses its result.
                    Uri pdfPath = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    Utils.Log("Urrrr" + pdfPath);
                    Utils.Log("fill" + fileattchment);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // From Android N a file URI handed to another app throws
                    // FileUriExposedException, so the content URI with read and write grants is
                    // used there; older versions receive the plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(pdfPath, "application/pdf");
                        // NO_HISTORY keeps the viewer out of the back stack once the user leaves
                        // it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // Throws ActivityNotFoundException when no installed app handles
                    // application/pdf.
                    startActivity(intent);
                } else {

                    // Plain text follows the same steps as the pdf branch with the MIME type
                    // text/plain.
                    if (Filetype!= null && Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
                        txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                        refreshGallery();
                        result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                        fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                        MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                        Uri pdfPath = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                        Utils.Log("Urrrr" + pdfPath);
                        Utils.Log("fill" + fileattchment);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setDataAndType(pdfPath, "text/plain");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            intent.setDataAndType(Uri.fromFile(fileattchment), "text/plain");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        startActivity(intent);
                    }else{
                       if (Filetype!= null && Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
                            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                            refreshGallery();
                            result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                            fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                            MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                            Uri pdfPath = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                            Utils.Log("Urrrr" + pdfPath);
                            Utils.Log("fill" + fileattchment);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setDataAndType(pdfPath, "video/*");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            } else {
                                intent.setDataAndType(Uri.fromFile(fileattchment), "video/*");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            startActivity(intent);
                        } else {
                            // Presentation: after the scan, either the app named by the fixed
                            // package id is launched or Openppt offers to get it. The launch
                            // intent carries no data, so the app opens on its own start screen
                            // rather than on this file.
                            if (Filetype!= null && Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
                                txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                                refreshGallery();
                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                                MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });
                                Utils.Log("Urrrr"+"......................");
                               // The installed check for the fixed package id alone decides
                               // between launching that app and showing the offer dialog.
                               boolean isAppInstalled = AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.powerpoint");
                                if(isAppInstalled){
                                    Utils.Log("Do something");
                                    // getLaunchIntentForPackage builds the intent for the
                                    // package's launcher activity; no file URI or grant is
                                    // attached.
                                    Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint");
                                    startActivity(LaunchIntent);
                                }else{
                                    Openppt();
                                }
                            } else {
                                // Document mirrors the presentation branch, using the word
                                // processing package id and Opendoc.
                                if (Filetype!= null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                                    refreshGallery();
                                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {

                                        }
                                    });
                                    boolean isAppInstalled = AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.word");
                                    if(isAppInstalled){
                                        Utils.Log("Do something");
                                        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word");
                                        startActivity(LaunchIntent);
                                    }else{
                                        Opendoc();
                                    }
                                } else {

                                    // Any other type is downloaded again when read permission is
                                    // held. mkdir creates only the last folder level and returns
                                    // false if it already exists or its parent is missing; in that
                                    // case the global progress dialog is dismissed, and
                                    // ProgressBack later creates the full chain with mkdirs.
                                    if (isReadStorageAllowed()) {
                                        File att = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                                        if (!att.mkdir()) {
                                            Utils.dismissProgress();
                                        }
                                        // isInternetOnis shows its own bar when offline. When
                                        // online, the download bar is shown and the task started;
                                        // isInternetOn is then called with the same checks that
                                        // just passed, and its return value is not used.
                                        if (isInternetOnis()) {
                                            Utils.Log("Downloadyy");
                                            SnackbarForDownload();
                                            txtshowattchment.setEnabled(true);
                                            isInternetOn();
                                            result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                            // pass the uripdf and result in Background to show progress.
                                            ProgressBack progressBack = new ProgressBack(act);
                                            // result is assigned just above because ProgressBack
                                            // reads that field; the second argument passed here is
                                            // not read by doInBackground.
                                            progressBack.execute(uripdf, result);

                                        } else {
                                            txtshowattchment.setEnabled(true);
                                        }
                                    }
                                    // The permission request runs whether or not the permission is
                                    // already held; the callback only logs, so after granting the
                                    // user must tap again to start a download.
                                    requestStoragePermission();
                                    refreshGallery();
                                    txtpdfDownload.setVisibility(View.VISIBLE);
                                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                                    // The label and the open button switch to the downloaded state
                                    // here without waiting for the task; only
                                    // ProgressBack.onPostExecute writes that state to the table,
                                    // so this change lasts only until the screen is rebuilt.
                                    txtDownloadtrach.setText("Yes");

                                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }else if(v==txtshowImag){
            // Opens the image in ViewResourceImageAttchmentActivity, passing the remote path as
            // the "picture" extra; nothing is saved locally on this path.
            if(Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
                Intent intent = new Intent(act, ViewResourceImageAttchmentActivity.class);
                intent.putExtra("picture", object.getResourImagePath());
                act.startActivity(intent);
            }
        }else if(v==txtshowattchment){
            // Same type chain as txtpdfDownload, but here the label check sits inside each type,
            // so a file not yet downloaded is fetched from this button.
            if (Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    Uri pdfPath = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(pdfPath, "application/pdf");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.setDataAndType(Uri.fromFile(fileattchment), "application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(intent);
                } else {
                    Utils.Log("mmmm" + uripdf);
                    // A null address means there is nothing to fetch: the button text changes to
                    // Download and FilinSystem offers to pick a file from device storage instead.
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {

                        txtshowattchment.setEnabled(true);
                        Utils.Log("Download");
                        // The download proceeds only when read permission is already held;
                        // otherwise only the permission request below runs.
                        if (isReadStorageAllowed()) {
                            File att = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                            if (!att.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();
                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                // pass the uripdf and result in Background to show progress.
                                ProgressBack progressBack = new ProgressBack(act);
                                progressBack.execute(uripdf, result);

                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();
                    }
                }
            }else {
                // Text uses the same open or download split as pdf; its download path starts the
                // task without first showing the download bar.
                if (Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
                    if (txtDownloadtrach.getText().toString().equals("Yes")) {
                        Toast.makeText(act, "Issssssssssssss no Me", Toast.LENGTH_LONG);
                        txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                        refreshGallery();
                        result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                        fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                        MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        Uri pdfPath = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setDataAndType(pdfPath, "text/plain");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            intent.setDataAndType(Uri.fromFile(fileattchment), "text/plain");
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        act.startActivity(intent);
                    } else {
                        Utils.Log("mmmm" + uripdf);
                        if (uripdf == null) {
                            txtshowattchment.setText("Download");
                            FilinSystem();
                        } else {
                            if (isReadStorageAllowed()) {
                                File att = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                                if (!att.mkdir()) {
                                    Utils.dismissProgress();
                                }
                                if (isInternetOnis()) {
                                    Utils.Log("Downloadyy");

                                    txtshowattchment.setEnabled(true);
                                    isInternetOn();
                                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                    // pass the uripdf and result in Background to show progress.
                                    ProgressBack progressBack = new ProgressBack(act);
                                    progressBack.execute(uripdf, result);

                                } else {
                                    txtshowattchment.setEnabled(true);
                                }
                            }
                            requestStoragePermission();
                        }
                    }
                }else{
                    if (Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
                        if (txtDownloadtrach.getText().toString().equals("Yes")) {
                            Toast.makeText(act, "Issssssssssssss no Me", Toast.LENGTH_LONG);
                            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                            refreshGallery();
                            result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                            fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                            MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            Uri pdfPath = FileProvider.getUriForFile(act, "com.minofen.provider", fileattchment);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setDataAndType(pdfPath, "video/*");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            } else {
                                intent.setDataAndType(Uri.fromFile(fileattchment), "video/*");
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            act.startActivity(intent);
                        } else {
                            Utils.Log("mmmm" + uripdf);
                            if (uripdf == null) {
                                txtshowattchment.setText("Download");
                                FilinSystem();
                            } else {
                                if (isReadStorageAllowed()) {
                                    File att = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                                    if (!att.mkdir()) {
                                        Utils.dismissProgress();
                                    }
                                    if (isInternetOnis()) {
                                        Utils.Log("Downloadyy");

                                        txtshowattchment.setEnabled(true);
                                        isInternetOn();
                                        result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                        // pass the uripdf and result in Background to show progress.
                                        ProgressBack progressBack = new ProgressBack(act);
                                        progressBack.execute(uripdf, result);

                                    } else {
                                        txtshowattchment.setEnabled(true);
                                    }
                                }
                                requestStoragePermission();
                            }
                        }
                    }
                    else{
                        // Presentation opens through the installed app check and downloads through
                        // the same ProgressBack flow as pdf, download bar included.
                        if (Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
                            if (txtDownloadtrach.getText().toString().equals("Yes")) {
                                txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                                refreshGallery();
                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                                MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });
                                boolean isAppInstalled = AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.powerpoint");
                                if (isAppInstalled) {
                                    Utils.Log("Do something");
                                    Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint");
                                    startActivity(LaunchIntent);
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
                                        File att = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                                        if (!att.mkdir()) {
                                            Utils.dismissProgress();
                                        }
                                        if (isInternetOnis()) {
                                            Utils.Log("Downloadyy");
                                            SnackbarForDownload();
                                            txtshowattchment.setEnabled(true);
                                            isInternetOn();
                                            result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                            // pass the uripdf and result in Background to show progress.
                                            ProgressBack progressBack = new ProgressBack(act);
                                            progressBack.execute(uripdf, result);

                                        } else {
                                            txtshowattchment.setEnabled(true);
                                        }
                                    }
                                    requestStoragePermission();

                                }
                            }

                        }else {
                            // Document mirrors the presentation branch with the word processing
                            // package id and Opendoc.
                            if (Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                                    refreshGallery();
                                    result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
                                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
                                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {

                                        }
                                    });
                                    boolean isAppInstalled = AppController.isAppInstalled(getApplicationContext(), "com.microsoft.office.word");
                                    if (isAppInstalled) {
                                        Utils.Log("Do something");
                                        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word");
                                        startActivity(LaunchIntent);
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
                                            File att = new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName);
                                            if (!att.mkdir()) {
                                                Utils.dismissProgress();
                                            }
                                            if (isInternetOnis()) {
                                                Utils.Log("Downloadyy");
                                                SnackbarForDownload();
                                                txtshowattchment.setEnabled(true);
                                                isInternetOn();
                                                result = uripdf.substring(uripdf.lastIndexOf("/") + 1);
                                                // pass the uripdf and result in Background to show progress.
                                                ProgressBack progressBack = new ProgressBack(act);
                                                progressBack.execute(uripdf, result);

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
                }
            }

        }

    }

    /**
     * Only the toolbar up arrow is handled, by finishing this screen; every other item goes to the
     * superclass.
     */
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
     * Downloads uripdf into the local folder off the main thread while a cancelable progress
     * dialog is shown, then records the finished download. It reads the outer fields floderName,
     * result and uripdf, so they must stay unchanged while it runs.
     */
    private class ProgressBack extends AsyncTask<String, String, String> {
        // Progress Dialog
        private ProgressDialog mProgressDialog;

        public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
        private Context context;

        public ProgressBack(Context context) {
            this.context = context;

            // The dialog is built in the constructor from the given context, which is the
            // activity, so it can attach to the activity's window.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Downloading file..");
            mProgressDialog.setCancelable(true);
        }

        /**
         * before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... url) {
            try {
                // Creates the whole folder chain with mkdirs when missing; its return value is not
                // checked, so a failed create surfaces as an IOException once the output stream
                // opens.
                String targetFileName = Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName;

                File file = new File(targetFileName);
                //Create new Directory
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Only url[0] is used; MalformedURLException is an IOException, so a bad address
                // also ends in the error return.
                URL url1 = new URL(url[0]);
                HttpURLConnection c = (HttpURLConnection) url1.openConnection();
                c.setRequestMethod("GET");
                // setDoOutput(false) keeps this a plain GET with no request body.
                c.setDoOutput(false);
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    // connect sends the request; for an error status getInputStream throws, and
                    // since the output file is opened first, an empty file is left behind and the
                    // error path is taken.
                    c.connect();
                    // The target name is the outer result field, not url[1]; an existing file with
                    // that name is truncated and overwritten.
                    fos = new FileOutputStream(new File(file, result));
                    is = c.getInputStream();

                    // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream;
                    // for example, a 2500 byte body could arrive as reads of 1024, 1024 and 452
                    // before -1.
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    // Nested finally blocks close the input, then the output, then disconnect, so
                    // an exception in one close still lets the later steps run.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } finally {
                            c.disconnect();
                        }
                    }
                }

                // The scan requests go out from the worker thread, which is allowed because
                // sendBroadcast can be called from any thread.
                refreshGallery();
                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName)));


            } catch (IOException e) {
                // An IOException is logged and its text returned, so onPostExecute can tell a
                // failed copy from a good one.
                Log.d("Error....", e.toString());
                // A non-null return tells onPostExecute the copy failed; the null return below
                // means success.
                return e.toString();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }


        @Override
        protected void onPostExecute(String files_path) {

            // Any non-null value is an exception text: the dialog closes, a try-again bar is
            // shown, and the saved state and buttons stay as they were.
            if (files_path != null) {
                mProgressDialog.dismiss();
                Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG).show();
                return;
            }
            // On success, txtshowattchment is swapped for txtpdfDownload in its opened state and
            // the label set to "Yes", so the next tap on either path opens the local file.
            SnackbarForDownloadComplte();
            txtshowattchment.setVisibility(View.GONE);
            refreshGallery();
            RefreshAttchment();
            txtpdfDownload.setVisibility(View.VISIBLE);
            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
            txtDownloadtrach.setText("Yes");
            new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result);
            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result)));
            MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });


            // Upsert keyed by resource_id: the select decides between insert and update, and
            // either way the label text "Yes" is saved as download_pdf for SaveResourList to read
            // on the next visit.
            contentValues.put("resource_id", resourceId);
            contentValues.put("download_uri",uripdf);
            contentValues.put("download_pdf",txtDownloadtrach.getText().toString());
            // Example: resourceId 42 gives the condition resource_id = '42'; a count of 0 leads to
            // insert, any other count to update of the matching rows.
            String sql = "select * from resource_downloadpdf WHERE  resource_id = '" + resourceId + "'";
            Cursor cursor = MyDbSource.getQueryResult(sql);
            if (cursor.getCount() <= 0) {
                MyDbSource.insert("resource_downloadpdf", null, contentValues);
                contentValues.clear();
            } else {
                MyDbSource.update("resource_downloadpdf", contentValues, "resource_id" + " = '" + resourceId + "'");
                contentValues.clear();
            }
            cursor.close();
            // The dialog is dismissed last, after the row has been written and the cursor closed.
            mProgressDialog.dismiss();

        }

    }

    // asks the media scanner to rescan the storage.
    public void refreshGallery() {
        // On KITKAT and above a scan broadcast for the storage root is sent first; on every
        // version a second broadcast targets the attachment folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
            act.sendBroadcast(intent);
        }
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName))));
    }

    /**
     * checkSelfPermission reports READ_EXTERNAL_STORAGE; below API 23 a permission declared in the
     * manifest reads as granted.
     */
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

        // The rationale check has an empty body, so the request below is made in every case
        // without an explanation shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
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

                // Both outcomes only log; no download is resumed from here, so a grant takes
                // effect on the user's next tap.
                Utils.Log("Permission granted now you can read the storage");
            } else {
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

    //  check the internet.
    public final boolean isInternetOnis() {

        // Same state checks as isInternetOn, but offline it shows SnackbarInetrnet, which leaves
        // webView alone, and it reads the service through act.
        ConnectivityManager connec = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (stateOf(connec.getNetworkInfo(0)) == State.CONNECTED || // 3g
                stateOf(connec.getNetworkInfo(0)) == State.CONNECTING || // 3g
                stateOf(connec.getNetworkInfo(1)) == State.CONNECTING || // wifi
                stateOf(connec.getNetworkInfo(1)) == State.CONNECTED ) { //wifi
            return true;
        } else if (stateOf(connec.getNetworkInfo(0)) == State.DISCONNECTED || // 3g
                stateOf(connec.getNetworkInfo(1)) == State.DISCONNECTED) {
            SnackbarInetrnet();

        }
        return false;
    }

    /**
     * Offline bar for the download paths, with the str_no_internet text and a retry action whose
     * empty handler only dismisses the bar.
     */
    private void SnackbarInetrnet() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Announces that a download is starting; the OK action only dismisses the bar.
     */
    private void SnackbarForDownload() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_download), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Shown from onPostExecute after a successful copy; the OK action only dismisses the bar.
     */
    private void SnackbarForDownloadComplte() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_download_complte), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Sends the same broadcasts as refreshGallery; below KITKAT it only logs before the folder
     * scan.
     */
    public void RefreshAttchment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
            act.sendBroadcast(intent);
        } else { // < 4.4
            Utils.Log("ACTION_MEDIA_MOUNTED,.,,,,,,,,,,,,,,,,,,,,,,,,");
        }
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Ediniv/" + floderName))));
    }
    // reads the stored download status of this resource from the local DB.
    private void SaveResourList() {
        // clearComposingText leaves the label text in place; the text is replaced only when a row
        // is found.
        txtDownloadtrach.clearComposingText();
        // Example: resourceId 7 selects the rows with resource_id 7. The loop overwrites the label
        // for each row, so with several rows the download_pdf of the last one wins.
        String sql = "SELECT * FROM resource_downloadpdf WHERE resource_id = " + resourceId;
        cursor = myDbSource.getQueryResult(sql);
        if (cursor.moveToFirst()) {
            do {
                txtDownloadtrach.setText(cursor.getString(cursor.getColumnIndex("download_pdf")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Dialog shown when the presentation app is missing: cancel closes it, and the positive button
     * opens the store listing for the fixed package id, first through the market scheme and, if no
     * app handles that, through the store web page.
     */
    private void Openppt() {
        AlertDialog.Builder adb = new AlertDialog.Builder(ViewResourceDetailActivity.this);
        adb.setTitle("Power Point");
        adb.setMessage(act.getResources().getString(R.string.str_open_ppt));
        adb.setNegativeButton(act.getResources().getString(R.string.str_cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        adb.setPositiveButton(act.getResources().getString(R.string.str_get_ppt_app), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.microsoft.office.powerpoint" + "&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.microsoft.office.powerpoint" + "&hl=en")));
                }
            }
        });
        AlertDialog alert = adb.create();
        alert.show();
    }

    // offers to get the Word app when it is not installed.
    private void Opendoc() {
        // Same dialog for the word processing app: cancel closes it, and the positive button tries
        // the market scheme first and falls back to the store web page on
        // ActivityNotFoundException.
        AlertDialog.Builder adb = new AlertDialog.Builder(ViewResourceDetailActivity.this);
        adb.setTitle("Microsoft Word");
        adb.setMessage(act.getResources().getString(R.string.str_open_doc));
        adb.setNegativeButton(act.getResources().getString(R.string.str_cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        adb.setPositiveButton(act.getResources().getString(R.string.str_get_word_app), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.microsoft.office.word" + "&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.microsoft.office.word" + "&hl=en")));
                }
            }
        });
        AlertDialog alert = adb.create();
        alert.show();
    }


    // lets the user pick the file from the device storage
    private void FilinSystem (){
        // Uses the framework AlertDialog rather than the support one; the OK button closes it and
        // starts a chooser for any MIME type, whose result comes back with request code
        // FILE_MANAGER.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_fileinsystem));
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.cancel();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        Intent destIntent = Intent.createChooser(intent, "");
                        startActivityForResult(destIntent, FILE_MANAGER);

                    }
                });
        alertDialog.show();
    }
}
