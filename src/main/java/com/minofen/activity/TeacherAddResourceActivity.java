/*
 * Lets a teacher post a resource for one class and section: a description plus an optional
 * attached image, camera photo, PDF, Word, PowerPoint, text or MP4 file, sent to the server as a
 * multipart POST. onCreate reads the teacher and school from the launching intent and wires the
 * views. The attach dialog starts a picker, and onActivityResult turns its answer into the shared
 * fields yourFile, mimeType, strFiletype and destFolder, and shows a preview. Class and section
 * lists come from the server, are cached in local SQLite tables and are shown in dialogs. The
 * submit click checks the form, and MultipartAddResource hands a TeacherListResourceObject back to
 * the caller through setResult.
 */
package com.minofen.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.minofen.R;
import com.minofen.adapter.SchoolListOfClassAdapter;
import com.minofen.adapter.SchoolListSectionAdapter;
import com.minofen.adapter.SchoolListSubjectAdapter;
import com.minofen.common.Utils;
import com.minofen.connection.AppConfigApi;
import com.minofen.connection.AppController;
import com.minofen.connection.RequestQueue;
import com.minofen.connection.VolleyMultipartRequest;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfClassObject;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.SchoolListOfSubjectObject;
import com.minofen.objects.TeacherListResourceObject;
import com.minofen.views.CatLoadingView;
import com.minofen.views.FilePath;
import com.minofen.views.GetFilePathFromDevice;
import com.minofen.views.ImageFilePath;
import com.minofen.views.VolleyImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State moves through fields rather than parameters. The picker result, the chosen class and
 * section, and the description are all read later by the upload request's callbacks, which run
 * only after the user taps submit.
 */
public class TeacherAddResourceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onActivityResult ignores results carrying this code. The pickers started in this class use
     * codes 2, 3 and 4, set in chooseImage, showFileChooser and TakeCameraPic.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Toolbar mToolbar;
    EditText edtresDesc;
    TextView txtSectionselection,txtadminresUpload,edtupladlist;
    TextView txtClassselection,txtSubjctselection,txtactionTitale;
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    /**
     * These are the backing lists for the dialog adapters. Saveclasslist and Savesectionlist clear
     * them and refill them from the SQLite tables, and the adapters are built over these same list
     * objects each time a dialog opens.
     */
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<>();
    List<SchoolListOfClassObject> classlist = new ArrayList<>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    SchoolListOfClassAdapter schoolListOfClassAdapter;
    SchoolListSectionAdapter schoolListSectionAdapter;
    SchoolListSubjectAdapter schoolListSubjectAdapter;
    Drawable icForwrd;
    /**
     * ClassId starts from the teClassid extra and changes only in the class dialog. SectionId
     * stays 0 until a section is picked. When both are 0, the upload success handlers only hide
     * the loader and keep the screen open.
     */
    int SubjectId, ClassId, SectionId;
    /**
     * destFolder is the cache-directory copy of a picked image, and it is also passed back as the
     * resource's image path. The PDF, Word, PowerPoint, text and video branches do not assign it,
     * so there it keeps whatever an earlier image pick left, or null. rescreateDate holds today's
     * date as dd-MM-yyyy.
     */
    String strClassName, strSectionName, strSubjectName, destFolder, mimeType, rescreateDate, fullfilename, loginSchoolid;
    /**
     * strFiletype holds the type label, taken from string resources, that is sent with the upload.
     * allFilepath is the local path resolved for the last pick. strFilleUpload gates the file
     * fields in addResource and is reset to an empty string when a video is rejected.
     */
    String strFilleUpload, strFiletype, strPdfpath, allFilepath, strImgUpload;
    MyDbSource myDbSource;
    /**
     * cursor is shared by Saveclasslist and Savesectionlist, and each closes it before returning.
     * contentValues is one instance reused for every row the list loaders write, which is why each
     * insert or update is followed by clear().
     */
    Cursor cursor;
    ContentValues contentValues;
    String teacheri_user_type, teacher_id, teacheName;
    Intent intent;
    Activity act;
    CoordinatorLayout coordinatorLayout;
    CatLoadingView mView;
    ImageButton btnresAttchment;
    ImageView imgUploaded,imgGallery,imgFile,imgCamera;
    LinearLayout layoutImgUpload;
    /**
     * This is the file the multipart upload reads. Each successful picker branch points it at the
     * picked or cached file, and a video over the size limit sets it to null. getParams and
     * getByteData call yourFile.getName(), so it must be set before MultipartAddResource runs.
     */
    File yourFile;
    /**
     * These are request codes for startActivityForResult, and onActivityResult tells picker
     * results apart by them. STORAGE_PERMISSION_CODE is the only permission code that
     * onRequestPermissionsResult checks.
     */
    private int PICK_IMAGE_REQUEST = 2;
    private int PICK_VIDEO_REQUEST = 5;
    private int PICK_FILE_REQUEST = 3;
    private int PICK_CAMERA_REQUEST = 4;
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * This is the request code used when the camera permission is asked for by
     * requestStoragePermission. The permission result callback does not act on it.
     */
    public static final int RequestPermissionCode = 14;
    private static String algorithm = "AES";
    static SecretKey yourKey;
    /**
     * PickFilepath keeps the last picked URI, which the video branch resolves again to build its
     * thumbnail. returnCursor holds the provider row queried for a picked document and is closed
     * in that same branch.
     */
    Uri PickFilepath, ImagefilePath;
    Cursor returnCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_resource);
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        /*Intent Get Data*/
        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // getExtras() returns null when the launching intent carries no extras. This screen must
        // therefore be started with a bundle holding user_type, teacher_id, teacher_name,
        // teClassid, CalssName and loginSchoolid. A missing teClassid reads as 0, and missing
        // strings read as null.
        intent = getIntent();
        teacheri_user_type = intent.getExtras().getString("user_type");
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        ClassId = intent.getExtras().getInt("teClassid");
        strClassName = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        mView = new CatLoadingView();
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        rescreateDate = df.format(c.getTime());
        // The forward arrow becomes the right-hand drawable of the class and section labels once a
        // choice is made in their dialogs.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);
        txtClassselection = findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        txtSectionselection = findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        edtresDesc = findViewById(R.id.edt_adminres_desc);
        edtresDesc.setTypeface(AppController.tazRegular);
        // rescreateDate is set a second time, from a new Date in the same dd-MM-yyyy pattern. This
        // later value is the one the upload handlers parse back into a day and a month.
        SimpleDateFormat dff = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        rescreateDate = dff.format(date);
        txtadminresUpload = findViewById(R.id.txt_adminres_upload);
        txtadminresUpload.setTypeface(AppController.tazRegular);
        btnresAttchment = findViewById(R.id.img_adminres_uplaod);
        btnresAttchment.setOnClickListener(this);
        // The button's word, laid over it in the layout (the next view in its frame), hides and
        // shows with it.
        btnresAttchment.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                ((ViewGroup) btnresAttchment.getParent()).getChildAt(1).setVisibility(btnresAttchment.getVisibility()));
        imgUploaded = findViewById(R.id.img_adminres_uplaodimg);
        edtupladlist = findViewById(R.id.edt_adminres_uploadlist);
        edtupladlist.setTypeface(AppController.tazRegular);
        layoutImgUpload = findViewById(R.id.layout_imgUpload);
        // The submit label goes to this activity's onClick, which validates the form and starts
        // the upload.
        txtadminresUpload.setOnClickListener(this);
        edtresDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts here: it removes any error marker on the description
                // as soon as the text is edited.
                edtresDesc.setError(null);
            }
        });
        // Tapping the file name label acts like tapping the attach button. It fades the button in
        // and forwards the click to layoutImgUpload, whose listener opens the choose-file dialog.
        edtupladlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnresAttchment.startAnimation(myFadeInAnimation);
                layoutImgUpload.callOnClick();
            }
        });
        layoutImgUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. The imgGallery, imgFile and imgCamera fields
                // are re-pointed to its views each time, so they always refer to the most recent
                // dialog.
                final Dialog dialog = new Dialog(act);
                dialog.setContentView(R.layout.admin_result_custom_dialog);
                dialog.setTitle("Choose File For Upload");
                imgGallery = (ImageView) dialog.findViewById(R.id.btn_gallery);
                Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imgGallery.startAnimation(myFadeInAnimation);
                imgGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The permission request runs whether or not read access is already held;
                        // the picture chooser opens and the dialog closes only when it is held.
                        if (isReadStorageAllowed()) {
                            chooseImage();
                            dialog.cancel();
                        }
                        requestStoragePermission();
                    }
                });
                imgFile = (ImageView) dialog.findViewById(R.id.btn_file);
                imgFile.startAnimation(myFadeInAnimation);
                // This follows the same order as the gallery choice, except that with read access
                // the general file chooser opens. Its answer comes back under PICK_FILE_REQUEST.
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isReadStorageAllowed()) {
                            showFileChooser();
                            dialog.cancel();
                        }
                        requestStoragePermission();
                    }
                });
               /*  Requesting for Camera   */
               imgCamera = (ImageView) dialog.findViewById(R.id.btn_camera);
               imgCamera.startAnimation(myFadeInAnimation);
                imgCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the camera permission is missing, this asks for camera and
                        // write-storage access and closes the dialog without opening the camera.
                        // The user taps Camera again after granting. Request code 0 is not handled
                        // in onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(act,new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},0 );
                            dialog.cancel();
                        }else {
                            TakeCameraPic();
                            dialog.cancel();
                        }
                    }
                });
                // The dialog's OK button is relabelled with the cancel string and only closes the
                // dialog.
                final Button button = (Button) dialog.findViewById(R.id.dialogButtonOK);
               button.setText(getResources().getString(R.string.str_cancle));
                button.setTypeface(AppController.tazRegular);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        // This replaces the listener set on btnresAttchment earlier in onCreate, because a view
        // holds a single click listener. The activity's onClick therefore never receives this
        // button, and a tap opens the choose-file dialog instead.
        btnresAttchment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnresAttchment.startAnimation(myFadeInAnimation);
                layoutImgUpload.callOnClick();
            }
        });
    }

    /**
     * Reads the file in a single call, sized by available(). Any IOException is printed and the
     * array allocated so far is returned, which is an empty one if the file could not be opened.
     */
    byte[] fileToBytes(File file) {
        byte[] bytes = new byte[0];
        try (FileInputStream fis = new FileInputStream(file)) {
            bytes = new byte[fis.available()];
             fis.read(bytes);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return bytes;
    }
    /**
     * Opens any app that can supply an image. The answer arrives in onActivityResult under
     * PICK_IMAGE_REQUEST.
     */
    private void chooseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }
    /**
     * Encodes the bitmap as JPEG at quality 100 and returns the bytes as Base64 text.
     * Base64.DEFAULT inserts a line break every 76 output characters, so long images come back as
     * many lines.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();

        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        Utils.Log("Decode"+encodedImage);
        return encodedImage;
    }

    /**
     * Looks up the MediaStore DATA column for the URI and returns null when the query finds no
     * row. The cursor is closed before returning in both cases.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if(cursor.moveToFirst()){;
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, "Choose File"), PICK_FILE_REQUEST);
    }

    /**
     * No output URI is supplied, so the camera app returns only a small bitmap in the result's
     * data extra. The PICK_CAMERA_REQUEST branch saves that bitmap to MediaStore to obtain a file.
     */
    private void TakeCameraPic() {
        Intent intent  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, PICK_CAMERA_REQUEST);
    }

    /**
     * Streams the file through a Base64OutputStream 1024 bytes at a time with NO_WRAP, so the text
     * has no line breaks. close() must come before toString because it flushes the last partial
     * group with padding. For example, a 5-byte file gives 8 characters, the last being '='. A
     * missing or unreadable file yields an empty string.
     */
    public String getStringFile(File f) {
        InputStream inputStream = null;
        String encodedFile= "", lastVal;
        try {
            inputStream = new FileInputStream(f.getAbsolutePath());
            Utils.Log("filesize...."+f.length());
            byte[] buffer = new byte[1024];
            Utils.Log("buffer...."+buffer);
            ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(bytesOutputStream, android.util.Base64.NO_WRAP);

            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }

            output64.close();
            encodedFile =  bytesOutputStream.toString();
        }
        catch (FileNotFoundException e1 ) {
            e1.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }   
        lastVal = encodedFile;
        return lastVal;
    }

    /**
     * Saves the bitmap as a new MediaStore image titled Title and returns the content URI string
     * that the insert gave back, parsed into a Uri. The camera branch uses this to turn the
     * returned thumbnail into something ImageFilePath can resolve to a path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public String getMimeType(Uri uri) {
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        Utils.Log("type.............."+mimeType);
        return mimeType;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are acted on only when the picker returned OK with an intent. A cancelled picker
        // or missing data leaves every field and the preview as they were.
        if ((resultCode == Activity.RESULT_OK) && (data != null) && (requestCode != ENTER_DATA_REQUEST_CODE)) {
            // In the gallery branch, mimeType is fixed to image/jpg whatever the picked image's
            // real type is. The path is resolved through ImageFilePath, the image is compressed
            // into the cache, and the preview button swaps for the image view.
            if ((requestCode == PICK_IMAGE_REQUEST) ) {
                mimeType = "image/jpg";
                PickFilepath = data.getData();
                allFilepath = ImageFilePath.getPath(act, data.getData());
                Utils.Log("allFilepath Fie,,,,,"+allFilepath);
                File displayFile = new File(allFilepath);
                Utils.Log("file Fie,,,,,"+displayFile);
                // The compressed copy keeps the original file name but sits in the app cache
                // directory. yourFile is pointed at this copy, so the preview and the upload both
                // use it rather than the original.
                destFolder= getCacheDir().getAbsolutePath()+"/"+displayFile.getName() ;
                Utils.Log("destFolder Fie,,,,,"+destFolder);
                VolleyImageUtils.compress(allFilepath, destFolder, 1024,1024,80);
                String ImageName = data.getData().getLastPathSegment();
                edtupladlist.setText(ImageName);
                File imgFile = new  File(destFolder);
                yourFile = imgFile;
                Bitmap myBitmap = BitmapFactory.decodeFile(yourFile.getAbsolutePath());
                strFiletype =  getResources().getString(R.string.str_file_type_img);
                btnresAttchment.setVisibility(View.GONE);
                imgUploaded.setVisibility(View.VISIBLE);
                imgUploaded.setImageBitmap(myBitmap) ;
            }
            else if  (requestCode == PICK_FILE_REQUEST) {
                // In the general chooser branch, the path and MIME type are worked out first. Each
                // supported MIME type then gets its own block below.
                Uri selectedFileUri = data.getData();
                PickFilepath = data.getData();
                Utils.Log("file.."+PickFilepath);
                try {
                    // If resolving the path throws URISyntaxException, allFilepath keeps its value
                    // from the previous pick.
                    allFilepath = FilePath.getPath(this, selectedFileUri);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    Utils.Log("selectedFileUri");
                }
                Utils.Log("selectedFileUri,,,,"+PickFilepath);
                String mime;
                // Content URIs take their type from the provider and are queried for display name
                // and size, which are only logged. Other URIs fall back to the extension found in
                // the URI string.
                if (selectedFileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                    ContentResolver cR = getContentResolver();
                     mime= cR.getType(selectedFileUri);
                    returnCursor = cR.query(selectedFileUri, null, null, null, null);
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    Utils.Log("returnCursor,,,,"+returnCursor);
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    returnCursor.moveToFirst();
                    Utils.Log("\\\\"+returnCursor.getString(nameIndex));
                    String sizeOrigin= Long.toString(returnCursor.getLong(sizeIndex));

                    Utils.Log("///"+sizeOrigin);
                    returnCursor.close();
                } else {
                    String fileExtension
                            = MimeTypeMap.getFileExtensionFromUrl(selectedFileUri.toString());
                    mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                              fileExtension.toLowerCase());
                }
                Utils.Log("type.............."+mime);
                // With no known type, mime becomes empty so the equals checks below cannot throw.
                // None of them matches, and the pick leaves the fields and the label unchanged.
                if (mime == null) {
                    mime = "";
                }
                // The MIME blocks are separate ifs rather than else-ifs, but one string can equal
                // at most one of the constants, so only one block runs per pick.
                if (mime.equals("text/plain")) {
                    Utils.Log("text,,,,,,,,");
                    mimeType = "text/plain";
                    // Without a local path the pick cannot be opened as a File, so the user is
                    // asked to move it to internal storage. yourFile and the label stay as they
                    // were.
                    if (allFilepath == null) {
                        Toast.makeText(this, "Please move your .txt file to internal storage and retry", Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,," + selectedFileUri);

                        fullfilename = selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:" + fullfilename);
                        // These index checks only decide whether a second path lookup runs, and
                        // its result is only logged. The lookup runs just when the name holds none
                        // of the listed extensions. For example, 'notes.txt' gives txtIndex 5 and
                        // skips it, while a name such as '1234' gives -1 everywhere and runs it.
                        // '.doc' also matches inside '.docx'.
                        int pdfIndex = fullfilename.toLowerCase().indexOf(".pdf");
                        int docIndex = fullfilename.toLowerCase().indexOf(".doc");
                        int docxIndex = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxIndex = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtIndex = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected " + pdfIndex + " File " + docIndex + " Name:" + docxIndex);
                        if (pdfIndex == -1) {
                            if (docIndex == -1) {
                                if (docxIndex == -1) {
                                    if (pptxIndex == -1) {
                                        if (txtIndex ==-1) {
                                            try {
                                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                                            } catch (URISyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Utils.Log("allFilepath,,,," + allFilepath);
                        // A text file is sent as it is. The cache path is only computed and
                        // logged, and no preview image is set, so the attach button stays visible.
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype = getResources().getString(R.string.str_file_type_text);
                        String cacheFile = getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                        Utils.Log("pdf Flder,,,"+cacheFile);
                    }
                }
                    // In the MP4 branch, a video with a resolved path is size-checked before it is
                    // accepted. If the path could not be resolved, only the toast and the logged
                    // lookup happen.
                    if (mime.equals("video/mp4")) {
                        mimeType = "video/mp4";
                        if(allFilepath == null) {
                            Toast.makeText(this,"Please move your .video file to internal storage and retry",Toast.LENGTH_LONG).show();
                            fullfilename = selectedFileUri.getLastPathSegment();
                            int pdfIndex = fullfilename.toLowerCase().indexOf(".pdf");
                            int docIndex = fullfilename.toLowerCase().indexOf(".doc");
                            int docxIndex = fullfilename.toLowerCase().indexOf(".docx");
                            int pptxIndex = fullfilename.toLowerCase().indexOf(".pptx");
                            int txtIndex = fullfilename.toLowerCase().indexOf(".txt");
                            int mp4Index = fullfilename.toLowerCase().indexOf(".mp4");
                            Utils.Log("Selected " + pdfIndex + " File " + docIndex + " Name:" + docxIndex);
                            if (pdfIndex == -1) {
                                if (docIndex == -1) {
                                    if (docxIndex == -1) {
                                        if (pptxIndex == -1) {
                                            if (txtIndex == -1) {
                                                if (mp4Index== -1) {
                                                    try {
                                                        String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                                        Utils.Log("selectedFilePath,,,," + selectedFilePath);
                                                    } catch (URISyntaxException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }else {
                            // The display name is everything after the last slash, so
                            // '/sdcard/Movies/clip.mp4' gives 'clip.mp4'.
                            fullfilename =  allFilepath.substring(allFilepath.lastIndexOf('/')+1);
                            edtupladlist.setText(fullfilename);
                            yourFile = new File(allFilepath);
                            Utils.Log("yourFile,,,,"+yourFile);
                            // The bytes read here are only logged. getByteData reads the file
                            // again when the upload is built.
                            byte[] originalBytes = readBytesFromFile(yourFile);
                            Utils.Log("bytes......."+originalBytes);
                            long l = yourFile.length();
                            // Size in whole kilobytes uses integer division, then the limit check
                            // runs on that number. A 15,728,640-byte video gives 15360 KB and is
                            // accepted. A 26,214,400-byte one gives 25600 KB, which is above
                            // 20178, and is rejected.
                            long kb =l/1024;
                           int inter = Integer.parseInt(String.valueOf(kb));
                            Utils.Log("Size....."+inter);
                            Utils.Log("Length....."+yourFile.length());
                            if (inter <= 20178) {
                                   Utils.Log("FileSmall,,***************,,");
                                   // The thumbnail comes from the path resolved for the picked URI
                                   // at MICRO_KIND size. createVideoThumbnail returns null when it
                                   // cannot read the video, and the image view then shows nothing.
                                   String selectedImagePath = GetFilePathFromDevice.getPath(this, PickFilepath);
                                   edtupladlist.setText(yourFile.getName());
                                   strFiletype = getResources().getString(R.string.str_file_type_video);
                                   btnresAttchment.setVisibility(View.GONE);
                                   imgUploaded.setVisibility(View.VISIBLE);
                                   Bitmap b = ThumbnailUtils.createVideoThumbnail(selectedImagePath, MediaStore.Images.Thumbnails.MICRO_KIND);
                                   imgUploaded.setImageBitmap(b);
                                   String cacheFile = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                                   Utils.Log("docx Flder,,," + cacheFile);
                               } else {
                                   // An oversized video clears the pick: yourFile becomes null and
                                   // the label returns to its placeholder text. onClick checks
                                   // that placeholder, so submit starts no upload until another
                                   // file is chosen.
                                   Utils.Log("FileLarge,,***************,,");
                                   btnresAttchment.setVisibility(View.VISIBLE);
                                   imgUploaded.setVisibility(View.GONE);
                                   yourFile = null;
                                   edtupladlist.setText(act.getResources().getString(R.string.str_uploa_list));
                                   strFiletype = "";
                                   strFilleUpload = "";
                                   FileSizeChecked();
                               }

                        }
                    }
                // PDF, Word and PowerPoint picks follow the text pattern. With a path, yourFile
                // points at the original file and strFiletype gets the matching resource label.
                // Without one, only the toast and the logged lookup happen.
                if (mime.equals("application/pdf")) {
                    mimeType = "application/pdf";
                    Utils.Log("pdf,,,,,,,,");
                    if(allFilepath == null) {
                        Toast.makeText(this,"Please move your .pdf file to internal storage and retry",Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,,"+selectedFileUri);
                        fullfilename =  selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:"+fullfilename);
                        int pdfIndex = fullfilename.toLowerCase().indexOf(".pdf");
                        int docIndex = fullfilename.toLowerCase().indexOf(".doc");
                        int docxIndex = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxIndex = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtIndex = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected "+pdfIndex+" File "+docIndex+" Name:"+docxIndex);
                        if (pdfIndex == -1) {
                            if(docIndex == -1) {
                                if (docxIndex == -1) {
                                    if (pptxIndex == -1) {
                                        if (txtIndex == -1) {
                                            try {
                                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                                            } catch (URISyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype =  getResources().getString(R.string.str_file_type_pdf);
                        String cacheFile = getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                        Utils.Log("pdf Flder,,,"+cacheFile);
                    }
                }
                // Only the .docx MIME type is matched here. The older .doc type is not among the
                // handled values, so such a pick changes nothing.
                if (mime.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    Utils.Log("msword,,,,,,,,");
                    if(allFilepath == null) {
                        Toast.makeText(this,"Please move your .msword file to internal storage and retry",Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,,"+selectedFileUri);
                        fullfilename =  selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:"+fullfilename);
                        Utils.Log("displayName,,,,"+returnCursor);
                        int pdfIndex = fullfilename.toLowerCase().indexOf(".pdf");
                        int docIndex = fullfilename.toLowerCase().indexOf(".doc");
                        int docxIndex = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxIndex = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtIndex = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected "+pdfIndex+" File "+docIndex+" Name:"+docxIndex);
                        if (pdfIndex == -1) {
                            if(docIndex == -1) {
                                if (docxIndex == -1) {
                                    if (pptxIndex == -1) {
                                        if (txtIndex == -1) {
                                            try {
                                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                                            } catch (URISyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype =  getResources().getString(R.string.str_file_type_docx);
                        String cacheFile = getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                        Utils.Log("docx Flder,,,"+cacheFile);
                    }
                }
                // Likewise only .pptx is handled. Any other MIME type falls through every block
                // without changing state.
                if (mime.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                    Utils.Log("ppt,,,,,,,,");
                    if(allFilepath == null) {
                        Toast.makeText(this,"Please move your .msword file to internal storage and retry",Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,,"+selectedFileUri);
                        fullfilename =  selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:"+fullfilename);
                        Utils.Log("displayName,,,,"+returnCursor);
                        int pdfIndex = fullfilename.toLowerCase().indexOf(".pdf");
                        int docIndex = fullfilename.toLowerCase().indexOf(".doc");
                        int docxIndex = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxIndex = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtIndex = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected "+pdfIndex+" File "+docIndex+" Name:"+docxIndex);
                        if (pdfIndex == -1) {
                            if(docIndex == -1) {
                                if (docxIndex == -1) {
                                    if (pptxIndex == -1) {
                                        if (txtIndex == -1) {
                                            try {
                                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                                            } catch (URISyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype =  getResources().getString(R.string.str_file_type_ppt);
                        String cacheFile = getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                        Utils.Log("docx Flder,,,"+cacheFile);
                    }
                }
                // Images picked through the general chooser resolve their path again through
                // ImageFilePath, which overwrites the FilePath result. They are then compressed
                // into the cache and previewed.
                if (mime.equals("image/png")) {
                    mimeType = "image/png";
                    Utils.Log("image,,,,,,,,");
                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    Utils.Log("allFilepath Fie,,,,,"+allFilepath);
                    yourFile = new File(allFilepath);
                    Utils.Log("file Fie,,,,,"+yourFile);
                    destFolder= getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                    Utils.Log("destFolder Fie,,,,,"+destFolder);
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024,1024,80);
                    String ImageName = data.getData().getLastPathSegment();
                    edtupladlist.setText(yourFile.getName());
                    // Unlike the gallery branch, yourFile stays the original file here. The upload
                    // therefore sends the uncompressed bytes, while the compressed cache copy only
                    // feeds the preview and destFolder.
                    File imgFile = new  File(destFolder);
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    strFiletype =  getResources().getString(R.string.str_file_type_img);
                    btnresAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(myBitmap) ;
                }

                // image/jpeg and image/jpg get identical handling. Only the mimeType string sent
                // with the upload part differs.
                if (mime.equals("image/jpeg")) {
                    mimeType = "image/jpeg";
                    Utils.Log("image,,,,,,,,");
                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    Utils.Log("allFilepath Fie,,,,,"+allFilepath);
                    yourFile = new File(allFilepath);
                    Utils.Log("file Fie,,,,,"+yourFile);
                    destFolder= getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                    Utils.Log("destFolder Fie,,,,,"+destFolder);
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024,1024,80);
                    String ImageName = data.getData().getLastPathSegment();
                    edtupladlist.setText(yourFile.getName());
                    File imgFile = new  File(destFolder);
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    strFiletype =  getResources().getString(R.string.str_file_type_img);
                    btnresAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(myBitmap) ;
                }
                if (mime.equals("image/jpg")) {
                    mimeType = "image/jpg";
                    Utils.Log("image,,,,,,,,");
                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    Utils.Log("allFilepath Fie,,,,,"+allFilepath);
                    yourFile = new File(allFilepath);
                    Utils.Log("file Fie,,,,,"+yourFile);
                    destFolder= getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                    Utils.Log("destFolder Fie,,,,,"+destFolder);
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024,1024,80);
                    String ImageName = data.getData().getLastPathSegment();
                    edtupladlist.setText(yourFile.getName());
                    File imgFile = new  File(destFolder);
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    strFiletype =  getResources().getString(R.string.str_file_type_img);
                    btnresAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(myBitmap) ;
                }
            }
            else if (requestCode == PICK_CAMERA_REQUEST) {
                // In the camera branch, the small bitmap from the data extra is stored in
                // MediaStore to get a real path. That file is compressed into the cache, and
                // yourFile stays pointed at the MediaStore file.
                mimeType = "image/jpg";
                Bundle extras = data.getExtras();
                final Bitmap photo = (Bitmap) extras.get("data");
                Utils.Log("Bitmap..."+photo);
                Uri tempUri = getImageUri(getApplicationContext(), photo);
                Utils.Log("Uri,..,.,"+tempUri);
                allFilepath = ImageFilePath.getPath(act, tempUri);
                Utils.Log("allFilepath,..,.,"+allFilepath);
                yourFile = new File(allFilepath);
                Utils.Log("file Fie,,,,,"+yourFile);
                destFolder= getCacheDir().getAbsolutePath()+"/"+yourFile.getName() ;
                Utils.Log("destFolder Fie,,,,,"+destFolder);
                VolleyImageUtils.compress(allFilepath, destFolder, 1024,1024,80);
                Utils.Log("Extra..."+extras);
                strFiletype =  getResources().getString(R.string.str_file_type_img);
                // Filename is the last path segment of the cache copy, which carries the same name
                // as the MediaStore file.
                String Filename = destFolder.substring(destFolder.lastIndexOf("/")+1);
                Utils.Log("str...."+strFilleUpload);
                Utils.Log("filename...."+Filename);
                edtupladlist.setText(Filename);
                // The preview shows the thumbnail bitmap returned by the camera app, not the
                // compressed copy.
                imgUploaded.setImageBitmap(photo);
                imgUploaded.setVisibility(View.VISIBLE);
                btnresAttchment.setVisibility(View.GONE);
            }
        }
    }

    /*Adding Homework by Teacher */
    private void addResource() {
        // Builds a JSON body from the form and posts it to strgetAddHomework. Its success path
        // builds the same result object as MultipartAddResource, but it finishes at once instead
        // of after a delay.
        String ResDesc = edtresDesc.getText().toString().trim();
        String ClaID = String.valueOf(ClassId);
        String Sectrionid = String.valueOf(SectionId);
        /*Showing Progress Dailog*/
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            obj.put(AppConfigApi.strClssId, ClaID);
            obj.put(AppConfigApi.strSectionId, Sectrionid);
            obj.put(AppConfigApi.strTeacherId, teacher_id);
            obj.put(AppConfigApi.strResTitle,ResDesc);
            // The file fields carry strFiletype and strFilleUpload only when strFilleUpload holds
            // text. Otherwise both keys are sent as empty strings, so the body always contains
            // them.
            if((strFilleUpload != null) && (strFilleUpload.length() > 0)) {
                obj.put(AppConfigApi.strResFileType,strFiletype);
                obj.put(AppConfigApi.strResFile,strFilleUpload);
            }
            else {
                obj.put(AppConfigApi.strResFile, "");
                obj.put(AppConfigApi.strResFileType,"");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Add Res.............." + obj);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strgetAddHomework, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("Add Res reponse .............."+response);
                        // Both ids still being 0 means no class or section was ever chosen. The
                        // loader is hidden and the screen stays open with no result set.
                        if((ClassId == 0 && (SectionId== 0))) {
                            Utils.dismissProgress();
                        }
                        else {
                            // rescreateDate is parsed back with the same dd-MM-yyyy pattern that
                            // produced it in onCreate, so parsing succeeds for that value. MMM
                            // then gives the short month name in the default locale and dd the
                            // two-digit day, for example 'Mar' and '07'.
                            SimpleDateFormat dfff = new SimpleDateFormat("dd-MM-yyyy");
                            Date dateMonth = null;
                            try {
                                dateMonth = dfff.parse(rescreateDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(dateMonth);
                            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
                            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                            String month = monthFormat.format(cal.getTime());
                            String MonthDay = dayFormat.format(cal.getTime());
                            TeacherListResourceObject listResourceObject = new TeacherListResourceObject();
                            listResourceObject.setDate(rescreateDate);
                            listResourceObject.setResourDate(MonthDay);
                            listResourceObject.setResourMounth(month);
                            listResourceObject.setResourDecription(ResDesc);
                            listResourceObject.setResourTeachername(teacheName);
                            listResourceObject.setResourImagePath(destFolder);
                            listResourceObject.setResourFiletype(strFiletype);
                            listResourceObject.setResourClassname(strClassName);
                            // setResult must run before finish so that the caller receives the
                            // object, under the key 'object', when this screen closes.
                            Intent intent = new Intent();
                            intent.putExtra("object", listResourceObject);
                            setResult(RESULT_OK, intent);
                            finish();//finishing activity
                            Utils.dismissProgress();
                            Addmsg();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                Utils.Log("Error .........." + error);
                Utils.Log("oh  It me..............");
                isInternetOn();
            }
        }) {
        };
        // Any request still pending under the addResource tag is cancelled before this one is
        // queued under the same tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addResource);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.addResource);
    }

    /**
     * Posts the form fields from getParams and the file part from getByteData to strTeAddResource
     * as one multipart request. VolleyMultipartRequest calls both overrides, so yourFile,
     * strFiletype and mimeType must already hold the current pick when the request is sent.
     */
    private void MultipartAddResource() {
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest (Request.Method.POST,AppConfigApi.strTeAddResource,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The body is decoded with the platform default charset and must be a JSON
                        // object with response, status and file_type keys. A missing key or a
                        // non-JSON body lands in the catch, which hides the loader and shows the
                        // upload-failed dialog.
                        String resultResponse = new String(response.data);
                        Utils.Log("response......"+response);
                        try {
                            JSONObject result = new JSONObject(resultResponse);
                            Utils.Log("result......" + result);
                            String status = result.getString("response");
                            String message = result.getString("status");
                            String fileType = result.getString("file_type");
                            if (ClassId == 0 && (SectionId== 0)) {
                                Utils.Log("result......" + result);
                                Utils.dismissProgress();
                            }
                            else {
                                SimpleDateFormat dfff = new SimpleDateFormat("dd-MM-yyyy");
                                Date dateMonth = null;
                                try {
                                    dateMonth = dfff.parse(rescreateDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(dateMonth);
                                SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
                                SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                                String month = monthFormat.format(cal.getTime());
                                String MonthDay = dayFormat.format(cal.getTime());
                                TeacherListResourceObject listResourceObject = new TeacherListResourceObject();
                                listResourceObject.setDate(rescreateDate);
                                listResourceObject.setResourDate(MonthDay);
                                listResourceObject.setResourMounth(month);
                                listResourceObject.setResourDecription(edtresDesc.getText().toString().trim());
                                listResourceObject.setResourTeachername(teacheName);
                                listResourceObject.setResourImagePath(destFolder);
                                listResourceObject.setResourFiletype(strFiletype);
                                listResourceObject.setResourClassname(strClassName);
                                // The success snackbar is shown first. The result is returned one
                                // second later through the delayed runnable, so the message is on
                                // screen before the activity closes.
                                Utils.dismissProgress();
                                Addmsg();
                                final TeacherListResourceObject finalListResourceObject = listResourceObject;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        intent.putExtra("object", finalListResourceObject);
                                        setResult(RESULT_OK, intent);
                                        finish();//finishing activity
                                    }
                                }, 1000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.dismissProgress();
                            UploadFaiedalterDailogMsg();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("Error"+error);
                Utils.dismissProgress();
                // With no HTTP response, the message is chosen from the error's class.
                // TimeoutError gives 'Request timeout', NoConnectionError gives 'Failed to connect
                // server', and anything else keeps 'Unknown error'. A server body is parsed but
                // not used further. The message is only logged, and isInternetOn decides what the
                // user sees.
                NetworkResponse networkResponse = error.networkResponse;
                String errorMessage = "Unknown error";
                if (networkResponse == null) {
                    if (error.getClass().equals(TimeoutError.class)) {
                        errorMessage = "Request timeout";
                    } else if (error.getClass().equals(NoConnectionError.class)) {
                        errorMessage = "Failed to connect server";
                    }
                } else {
                    String result = new String(networkResponse.data);
                    try {
                         JSONObject jsonObject = new JSONObject(result);
                     } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Utils.Log("Error"+errorMessage);
                error.printStackTrace();
                isInternetOn();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Numbers go as decimal strings, so ClassId 12 becomes "12". File.getName() never
                // returns null, so the type field carries strFiletype whenever the file's path
                // ends in a name.
                Map<String, String> params = new HashMap<>();
                String ResDesc = edtresDesc.getText().toString().trim();
                String ClaID = String.valueOf(ClassId);
                String Sectrionid = String.valueOf(SectionId);
                params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
                params.put(AppConfigApi.strClssId, ClaID);
                params.put(AppConfigApi.strSectionId, Sectrionid);
                params.put(AppConfigApi.strTeacherId, teacher_id);
                params.put(AppConfigApi.strResTitle,ResDesc);
                if((yourFile.getName() != null) && (yourFile.getName().length() > 0)) {
                    params.put(AppConfigApi.strResFileType, strFiletype);
                } else {
                    params.put(AppConfigApi.strResFileType, "");
                }
                Utils.Log("Add Res.............." + params);
                return params;
            }
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
               // The whole file is loaded into memory and attached under strResFile, together with
               // its name and the mimeType chosen in onActivityResult.
               byte[] originalBytes = readBytesFromFile(yourFile);
                Utils.Log("bytes......."+originalBytes);
                Utils.Log("filename......."+yourFile.getName());
                Utils.Log("Type......."+mimeType);
                Utils.Log("Nmaefile6...."+yourFile);
                if ((yourFile.getName() != null) && (yourFile.getName().length() > 0)) {
                    params.put(AppConfigApi.strResFile, new DataPart(yourFile.getName(),originalBytes,mimeType));
                } else {
                    params.put(AppConfigApi.strResFile, new DataPart("",originalBytes,""));

                }
                Utils.Log("Add Res2.............." + params);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are added to the multipart request.
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        AppController.getInstance().addToRequestQueue(multipartRequest,RequestQueue.addResource);
    }

    @Override
    public void onClick(View v) {
        if (v == txtadminresUpload) {
            String strError = getString(R.string.section_spinner_hint);
            boolean check = false;
            // A section label that still shows its hint means no section has been chosen since the
            // screen opened or since the class last changed. The label turns red and check blocks
            // the upload.
            if (txtSectionselection.getText().toString().equals(strError)) {
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                check = true;
            }
            /*Edittext*/
            if (edtresDesc.getText().toString().length() == 0) {
                edtresDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                check = true;
            }
            // A description made only of spaces passes the length check above but fails this
            // trimmed one. For example, '   ' has length 3 but trims to 0, and the method returns
            // with only the hint recoloured.
            if (edtresDesc.getText().toString().trim().length() == 0) {
                edtresDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            }
            if(check == false) {
                // The upload starts only when the file label no longer shows its placeholder,
                // which happens once a pick has set a name. A placeholder label leads only to a
                // log line. The class is not validated here and keeps the intent's value unless
                // changed.
                if (!edtupladlist.getText().toString().trim().equals(getString(R.string.str_uploa_list))) {
                    MultipartAddResource();
                    Utils.Log("Yes Uploaded");
                }
                else {
                    Utils.Log("Not Uploaded");
                }
            }
        }
        else if(v == imgGallery) {
            Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            btnresAttchment.startAnimation(myFadeInAnimation);
            chooseImage();
        }
        else if(v == imgFile) {
        }
        else if(v == txtClassselection) {
            // The class and section lists are fetched from the server on each tap. Their dialog
            // opens when the response or the error arrives.
            getClasseList();
        }
        else if(v == txtSectionselection) {
            getSectionList();
        }
    }

    /*Showing Sectionlist  Dailog*/
    private void showDialogSectionlist() {
        // The dialog is shown with the current contents of sectionlist. getSectionList refills
        // that list and calls notifyDataSetChanged after this dialog is already on screen.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        ListView listSection  = (ListView) dialogView.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act,sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row stores its id and name in SectionId and strSectionName, which the
                // upload reads. It also resets the label colour that onClick may have turned red.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView textView = (TextView) view.findViewById(R.id.txt_section_name);
                SectionId = schoolListOfSectionObject.getSectionId();
                strSectionName = schoolListOfSectionObject.getSectionName();
                textView.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(strSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });

        final TextView txtclose = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        txtclose.setTypeface(AppController.tazRegular);
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }
    /*Showing Classeslist  Dailog*/
    private void showDialogClasslist() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_classlist, null);
        ListView listClass  = (ListView) dialogView.findViewById(R.id.lst_calsslist_data);
        // Like the section dialog, this adapter is created fresh over classlist each time. The
        // class loader's notifyDataSetChanged relies on this adapter existing, so this method must
        // run before that loop.
        schoolListOfClassAdapter = new SchoolListOfClassAdapter(act,classlist);
        listClass.setAdapter(schoolListOfClassAdapter);
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                schoolListOfClassObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                TextView textView = (TextView) view.findViewById(R.id.txt_class_name);
                ClassId = schoolListOfClassObject.getClassid();
                strClassName = schoolListOfClassObject.getClassName();
                textView.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtClassselection.setTextColor(getResources().getColor(R.color.black));
                txtClassselection.setText(strClassName);
                txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Changing the class resets the section label to its hint, so onClick requires a
                // new section. SectionId itself keeps the old value until a section is picked.
                txtSectionselection.setText(getString(R.string.section_spinner_hint));
            }
        });

        final TextView txtclose = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        txtclose.setTypeface(AppController.tazRegular);
        txtclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();

    }
    /*getting class list */
    private void getClasseList() {
        // Posts the teacher id to strGetClassList, caches the returned classes in the local class
        // table and shows them in a dialog. On any network error, the dialog opens with whatever
        // the table already holds.
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strGetClassList, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        showDialogClasslist();
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // getString coerces a JSON array to its text, so this equals 'false'
                            // only when the server sends that value. In that case the array stays
                            // empty, and the table and list are left as they were.
                            String str_status = response.getString("response");
                            if(!str_status.equalsIgnoreCase("false")) {
                                jsonArray = response.getJSONArray("response");
                                // myDbSource.delete is called on the class table before the new
                                // rows are written.
                                myDbSource.delete("class");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String str_classId = jsonObject.getString("class_id");
                                        String str_className = jsonObject.getString("class_name");
                                        /*store in database*/
                                        contentValues.put("class_id", str_classId);
                                        contentValues.put("class_teacher_id", teacher_id);
                                        contentValues.put("class_name", str_className);
                                        // Each row is an upsert: the escaped class_id is looked
                                        // up, an existing row is updated, and otherwise a new one
                                        // is inserted. clear() after each write keeps one row's
                                        // values from leaking into the next.
                                        String query = "select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(str_classId);
                                        Cursor rowCursor = myDbSource.getQueryResult(query);
                                        int rowCount = rowCursor.getCount();
                                        rowCursor.close();
                                        if (rowCount <= 0) {
                                            myDbSource.insert("class", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("class", contentValues, "class_id = "
                                                    + DatabaseUtils.sqlEscapeString(str_classId));
                                            contentValues.clear();
                                        }
                                        // Saveclasslist runs after every row and rebuilds
                                        // classlist each time. After the last row, the list holds
                                        // the full table for this teacher.
                                        Saveclasslist();
                                    } catch (JSONException e) {

                                    }

                                }
                                schoolListOfClassAdapter.notifyDataSetChanged();
                            }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                isInternetOn();
                // On error the dialog opens first and the list is loaded from the table
                // afterwards. The dialog's adapter sees the refilled list when it next draws,
                // since no notify call is made here.
                showDialogClasslist();
                Saveclasslist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getClasslist);
    }
    /*Fetching saved data from database class*/
    private void Saveclasslist() {
        // Rows are limited to this teacher and sorted by class_name cast to an integer, so '10'
        // comes after '9'. SQLite casts text with no leading number to 0, so 'Nursery', '2' and
        // '10' are listed as 'Nursery', '2', '10'.
        String query = "SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY CAST(class_name AS INTEGER) ASC";
        cursor = myDbSource.getQueryResult(query);
        classlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject schoolListOfClassObject = new SchoolListOfClassObject();
                schoolListOfClassObject.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfClassObject.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                schoolListOfClassObject.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));
                classlist.add(schoolListOfClassObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /*getting section list */
    private void getSectionList() {
        // Sends the current ClassId, which is the intent's class until another is picked, together
        // with the teacher id. The response is cached and shown the same way as the class list.
        Utils.showProgress(act,getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strClssId, ClassId);
            obj.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfigApi.strGetSatnderdList, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        showDialogSectionlist();
                        JSONArray jsonArray = new JSONArray();
                        try {
                            String str_status = response.getString("response");
                            if(!str_status.equalsIgnoreCase("false")) {
                                jsonArray = response.getJSONArray("response");
                                myDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        int sectin_id = jsonObject.getInt("section_id");
                                        int cls_id = jsonObject.getInt("class_id");
                                        String sectionalis = jsonObject.getString("section_alies");
                                        String sctn_Name = jsonObject.getString("section_name");
                                        contentValues.put("section_id", sectin_id);
                                        contentValues.put("section_name", sctn_Name);
                                        contentValues.put("section_alies", sectionalis);
                                        contentValues.put("class_id", cls_id);
                                        contentValues.put("section_teacher_id", teacher_id);
                                        /*Adding & Updating Section List*/
                                        String query = "select * from section WHERE  section_id = '" + sectin_id + "'";
                                        Cursor rowCursor = myDbSource.getQueryResult(query);
                                        int rowCount = rowCursor.getCount();
                                        rowCursor.close();
                                        if (rowCount <= 0) {
                                            myDbSource.insert("section", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("section", contentValues, "section_id = '"
                                                    + sectin_id + "'");
                                            contentValues.clear();
                                        }
                                        Savesectionlist();
                                    } catch (JSONException e) {
                                    }
                                }
                            schoolListSectionAdapter.notifyDataSetChanged();
                            }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                showDialogSectionlist();
                Savesectionlist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSectionList);
    }
    /*Fetching saved data from database section*/
    private void Savesectionlist() {
        // Lists every row of the section table, largest section_id first, without filtering by
        // class or teacher. The table holds whatever remained after myDbSource.delete was called
        // and the following upserts ran.
        String query = "SELECT * FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(query);
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject schoolListOfSectionObject = new SchoolListOfSectionObject();
                schoolListOfSectionObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                schoolListOfSectionObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                schoolListOfSectionObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSectionObject.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                schoolListOfSectionObject.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(schoolListOfSectionObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /**
     * Tells the user that the chosen video was too large. isFinishing keeps the dialog from being
     * shown on a closing activity, and OK only closes it.
     */
    private void FileSizeChecked() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_file_large_reminder));
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        if (!isFinishing()) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }
        /*Upload Faild dialog when failed */
        private void UploadFaiedalterDailogMsg() {
            // Shown after an unreadable upload response and, through isInternetOn, after any
            // request error while a network is up or connecting.
            AlertDialog alertDialog = new AlertDialog.Builder(act).create();
            alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
            alertDialog.setButton(getResources().getString(R.string.str_ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            if (!isFinishing()) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }

    /**
     * Allocates one array of the file's length and fills it with a single read. For a missing
     * file, length() is 0, so an empty array comes back after the open fails. The stream is closed
     * in finally whether or not the read worked.
     */
    private static byte[] readBytesFromFile(File file) {
        FileInputStream fileInputStream = null;
        byte[] bytesArray = null;
        try {
            bytesArray = new byte[(int) file.length()];
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(bytesArray);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytesArray;
    }
    /**
     * Returns the whole file as Base64 text, read in 10240-byte chunks with Base64.DEFAULT, so the
     * result is broken into lines. close() flushes the final padded group before toString.
     */
    public String getPathVideo(Activity activity, File f) {
        InputStream inputStream = null;
        String encodedFile= "", lastVal;
        try {
            inputStream = new FileInputStream(f.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        byte[] buffer = new byte[10240];
        ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
        Base64OutputStream output64 = new Base64OutputStream(bytesOutputStream, android.util.Base64.DEFAULT);
        try {
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            output64.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        encodedFile = bytesOutputStream.toString();

        lastVal = encodedFile;
        return lastVal;
    }
    private void Video(File displayFile) {

    }
    public static String getAbsolutePath(Activity activity, Uri uri) {
        String res = null;
        if(uri.toString().startsWith("content")) // from gallery
        {
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            if(cursor!=null && cursor.moveToFirst()){
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res =  cursor.getString(column_index);
            }
            if(cursor!=null) cursor.close();
        }else if(uri.toString().startsWith("file")) // from File Manager
        {
            res =  uri.toString().replace("file://", "");
        }
        return res;
    }


    /**
     * Returns true when Wi-Fi or mobile data is connected or connecting, and in that case also
     * shows the upload-failed dialog. A disconnected state shows the no-internet snackbar instead.
     * Any other state shows nothing and returns false. Every request error handler in this class
     * calls it to tell the user what went wrong.
     */
    public final boolean isInternetOn() {
        boolean bool = false;
        ConnectivityManager cm = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        android.net.NetworkInfo mobile = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((wifi.getState() == android.net.NetworkInfo.State.CONNECTED)
                || (wifi.getState() == android.net.NetworkInfo.State.CONNECTING)
                || (mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTING)
                || (mobile != null && mobile.getState() == android.net.NetworkInfo.State.CONNECTED)) {
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            bool = true;

        } else if ((wifi.getState() == android.net.NetworkInfo.State.DISCONNECTED)
                || (mobile != null && mobile.getState() == android.net.NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            bool = false;
        }
        return bool;
    }
    private void Snackbar() {
        // The retry action has an empty listener, so tapping it only dismisses the snackbar and
        // nothing is re-sent.
        View.OnClickListener snackOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };

        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), snackOnClickListener);

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    private void Addmsg() {
        View.OnClickListener snackOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        // The action text is empty, so the snackbar shows only the success message with no visible
        // action button.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_homewok_succes), Snackbar.LENGTH_LONG)
                .setAction("", snackOnClickListener);

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Going home finishes without setResult, so the caller receives RESULT_CANCELED and no
        // resource object.
        if (id == android.R.id.home) {
            finish();//finishing activity
            return true;
        }
        return super.onOptionsItemSelected(item);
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
        // Read access is requested with STORAGE_PERMISSION_CODE every time this runs. Camera
        // access is then requested with RequestPermissionCode, unless the system says a rationale
        // should be shown, in which case a toast explains the camera use instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
        }
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CAMERA)) {
            Toast.makeText(act, "CAMERA permission allows us to Access CAMERA app", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, RequestPermissionCode);
        }
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant is only logged and the picker is not reopened, so the user taps the
                // choice again. Results for codes 0 and 14 are not handled here.
                Utils.Log("Permission granted now you can read the storage");
            } else {
                Utils.Log("Oops you just denied the permission");
            }
        }
    }
}
