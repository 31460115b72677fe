/*
 * Builds and posts one homework entry for a teacher (class, section, subject, description and an
 * optional attachment) and hands a summary object back to the starting activity. onCreate reads
 * the teacher and class from the launching intent. The gallery, file and camera pickers return
 * through onActivityResult, which leaves the attachment as Base64 text in strFilleUpload and its
 * kind in strFiletype. Class, section and subject lists come from Volley requests, are written
 * through MyDbSource, reloaded into in-memory lists and shown in dialogs that set ClassId,
 * SectionId and SubjectId. Submitting validates the form and posts once, and a section must be
 * picked before subjects load.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.android.volley.Request;
import com.android.volley.Response;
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
import com.minofen.helper.MyDbSource;
import com.minofen.objects.SchoolListOfClassObject;
import com.minofen.objects.SchoolListOfSectionObject;
import com.minofen.objects.SchoolListOfSubjectObject;
import com.minofen.objects.TeacherListHomeworkObject;
import com.minofen.views.CatLoadingView;
import com.minofen.views.FilePath;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for the class, section, subject and submit labels, so one
 * onClick dispatches on which view was tapped. btnhomeAttchment is also given this listener in
 * onCreate, but a later setOnClickListener call replaces it with its own handler, since a view
 * keeps only the last listener set on it.
 */
public class TeacherAddHomeworkActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar mToolbar;
    /**
     * edtupladlist shows the chosen attachment's name. On submit its text is compared with the
     * str_uploa_list string: any other text routes the request through AddHomeworkwithProgress,
     * and the unchanged string routes it through addHomework.
     */
    TextView txtactionTitale, txtSubjctselection, edtupladlist, txtClassselection, txtSectionselection, txtadminhomeUpload;
    ImageButton btnhomeAttchment;
    ImageView imgGallery, imgFile, imgCamera, imgUploaded;
    EditText edthomeDesc;

    /**
     * The first three strings and strClassName come from the launching intent's extras.
     * strSectionName and strSubjectName are filled by the list dialogs when a row is tapped.
     */
    String teacheri_user_type, teacher_id, teacheName, strClassName, strSectionName, strSubjectName;
    Intent intent;
    CatLoadingView mView;
    Drawable icForwrd;

    CoordinatorLayout coordinatorLayout;
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    SchoolListSubjectAdapter schoolListSubjectAdapter;
    SchoolListOfClassAdapter schoolListOfClassAdapter;
    SchoolListSectionAdapter schoolListSectionAdapter;
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<>();
    List<SchoolListOfClassObject> classlist = new ArrayList<>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();

    /**
     * homeworkcreateDate holds today's date as dd-MM-yyyy, and both success handlers parse it back
     * with the same pattern, so the two patterns must stay identical.
     */
    String loginSchoolid, homeworkcreateDate;
    LinearLayout layoutImgUpload;

    /**
     * onActivityResult returns early for this code, so a result under it never touches the
     * attachment fields.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    /**
     * strFilleUpload holds the attachment as Base64 text and strFiletype the matching resource
     * string. A null or empty strFilleUpload makes both request bodies send empty strings for the
     * attachment and for its type.
     */
    String strFilleUpload, strPdfpath, strImgUpload, strFiletype;
    Activity act;
    MyDbSource myDbSource;
    /**
     * cursor is shared by Saveclasslist, Savesectionlist and Savesubjectlist, each of which
     * reassigns and closes it. returnCursor is used by the file-pick branch to read the display
     * name and size.
     */
    Cursor cursor, returnCursor;
    /**
     * ClassId starts from the teClassid extra, while SectionId and SubjectId stay 0 until a row is
     * tapped in their dialogs. Both success handlers treat all three being 0 as a reply to log,
     * and then leave the screen open.
     */
    int ClassId, SectionId, SubjectId;
    /**
     * One ContentValues instance is reused for every cached row. Each insert or update is followed
     * by clear(), so the keys of one row never carry into the next class, section or subject row.
     */
    ContentValues contentValues;
    Uri PickFilepath, ImagefilePath;
    /**
     * destFolder is the cache-directory path of the compressed image copy, and it is passed back
     * as the homework's image path on success. allFilepath is the path resolved for a document
     * pick, and realPath is the resolved source path of an image.
     */
    String destFolder, fullfilename, realPath, allFilepath;
    /**
     * The three activity-result codes must stay distinct from each other and from
     * ENTER_DATA_REQUEST_CODE, because onActivityResult chooses its branch on them alone.
     * STORAGE_PERMISSION_CODE is the only permission code onRequestPermissionsResult reacts to.
     */
    private int PICK_IMAGE_REQUEST = 2;
    private int PICK_FILE_REQUEST = 3;
    private int PICK_CAMERA_REQUEST = 4;
    private int STORAGE_PERMISSION_CODE = 23;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_add_homework);

        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // getExtras() must not be null, or every read below throws. A missing string key yields
        // null, and a missing teClassid makes getInt return 0, the same value an unpicked class
        // would have.
        intent = getIntent();
        teacheri_user_type = intent.getExtras().getString("user_type");
        teacher_id = intent.getExtras().getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        ClassId = intent.getExtras().getInt("teClassid");
        strClassName = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        // mView is created once and reused. It is shown and dismissed around each request made by
        // AddHomeworkwithProgress.
        mView = new CatLoadingView();

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat ft = new SimpleDateFormat("dd-MM-yyyy");
        homeworkcreateDate = ft.format(calendar.getTime());

        // icForwrd is drawn at the right end of the class, section and subject labels once a row
        // has been chosen in each dialog.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);

        // These three labels send taps to this activity's onClick, which starts the matching
        // Volley fetch. The subject label checks the section label first.
        txtClassselection = (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSubjctselection = (TextView) findViewById(R.id.txt_subject_selection);
        txtSubjctselection.setTypeface(AppController.tazRegular);
        txtSubjctselection.setOnClickListener(this);

        edthomeDesc = (EditText) findViewById(R.id.edt_adminhome_desc);
        edthomeDesc.setTypeface(AppController.tazRegular);
        // Reassigns homeworkcreateDate from a fresh Date with the same dd-MM-yyyy pattern. This
        // later value is the one the success handlers parse.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        homeworkcreateDate = dateFormat.format(new Date());
        txtadminhomeUpload = (TextView) findViewById(R.id.txt_adminhome_upload);
        txtadminhomeUpload.setTypeface(AppController.tazRegular);


        btnhomeAttchment = (ImageButton) findViewById(R.id.img_adminhome_uplaod);
        btnhomeAttchment.setOnClickListener(this);
        // The button's word, laid over it in the layout (the next view in its frame), hides and
        // shows with it.
        btnhomeAttchment.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                ((ViewGroup) btnhomeAttchment.getParent()).getChildAt(1).setVisibility(btnhomeAttchment.getVisibility()));
        // imgUploaded stays hidden until an image or camera pick. It then takes the place of
        // btnhomeAttchment as a preview.
        imgUploaded = (ImageView) findViewById(R.id.img_adminhome_uplaodimg);

        edtupladlist = (TextView) findViewById(R.id.edt_adminhome_uploadlist);
        edtupladlist.setTypeface(AppController.tazRegular);

        layoutImgUpload = (LinearLayout) findViewById(R.id.layout_imgUpload);

        txtadminhomeUpload.setOnClickListener(this);

        edthomeDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Clearing the error on every edit removes any error set on the description as soon as
            // the user types. The watcher's other two callbacks are left empty.
            @Override
            public void afterTextChanged(Editable s) {
                edthomeDesc.setError(null);
            }
        });

        // Tapping the attachment-name label pulses the button with fade_in and forwards to
        // layoutImgUpload's listener through callOnClick, so both routes open the same chooser
        // dialog.
        edtupladlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animateButton = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnhomeAttchment.startAnimation(animateButton);
                layoutImgUpload.callOnClick();
            }
        });


        // Builds a fresh chooser dialog on every tap. imgGallery, imgFile and imgCamera are
        // reassigned to that dialog's views, so they refer to the most recently opened dialog.
        layoutImgUpload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // custom dialog
                final Dialog dialog = new Dialog(act);
                dialog.setContentView(R.layout.admin_result_custom_dialog);
                dialog.setTitle("Choose File For Upload");

                imgGallery = (ImageView) dialog.findViewById(R.id.btn_gallery);
                Animation animateImgscaled1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imgGallery.startAnimation(animateImgscaled1);
                imgGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The gallery chooser opens, and the dialog closes, only when read-storage
                        // permission is already held. requestStoragePermission is called
                        // afterwards in either case, so a user who grants it must tap again to
                        // pick.
                        if (isReadStorageAllowed()) {
                            chooseImage();
                            dialog.cancel();
                        }

                        requestStoragePermission();
                    }
                });
                imgFile = (ImageView) dialog.findViewById(R.id.btn_file);
                imgFile.startAnimation(animateImgscaled1);

                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same permission gate as the gallery button, but the file chooser accepts
                        // any MIME type, and its result lands in the PICK_FILE_REQUEST branch.
                        if (isReadStorageAllowed()) {
                            showFileChooser();
                            dialog.cancel();
                        }
                        requestStoragePermission();

                    }
                });
                imgCamera = (ImageView) dialog.findViewById(R.id.btn_camera);
                imgCamera.startAnimation(animateImgscaled1);
                imgCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Check whether the app has permission to use the camera.
                        if (ContextCompat.checkSelfPermission(act, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // This request uses code 0, which onRequestPermissionsResult does not
                            // handle, so nothing runs on grant. The dialog closes, and the camera
                            // opens only on a later tap once CAMERA is held.
                            ActivityCompat.requestPermissions(act,
                                    new String[]{android.Manifest.permission.CAMERA,
                                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    0);
                            dialog.cancel();
                        } else {
                            TakeCameraPic();
                            dialog.cancel();
                        }
                    }
                });

                // The layout's OK button is relabelled with str_cancle and only closes the dialog
                // without picking anything.
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setText(getResources().getString(R.string.str_cancle));
                dialogButton.setTypeface(AppController.tazRegular);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });


                dialog.show();

            }
        });
        // Replaces the onClick(this) listener set earlier in onCreate. Taps on the button pulse it
        // and open the chooser through layoutImgUpload, the same path the name label takes.
        btnhomeAttchment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animateButton = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnhomeAttchment.startAnimation(animateButton);
                layoutImgUpload.callOnClick();
            }
        });

    }
    private void chooseImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and then as Base64 with DEFAULT flags, which
     * insert line breaks, so every image source, PNG included, is sent as JPEG bytes. Base64 turns
     * each 3 bytes into 4 characters, so a 30,000-byte JPEG becomes 40,000 characters before line
     * breaks.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        Utils.Log("Decode" + encodedImage);
        return encodedImage;
    }
    /**
     * Reads the MediaStore DATA column for the URI and returns null when the query yields no row.
     * The cursor is closed before returning in both cases.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * Offers every MIME type but only openable content. The picked URI returns under
     * PICK_FILE_REQUEST, where its MIME type decides how it is attached.
     */
    private void showFileChooser() {

        Intent intent = new Intent();
//sets the select file to all types of files
        intent.setType("*/*");
//allows to select data and return it
        intent.setAction(Intent.ACTION_GET_CONTENT);
//starts new activity to select file and return data
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, "Choose File"), PICK_FILE_REQUEST);

    }

    /**
     * No output URI is passed, so the camera app returns only a small bitmap in the result's
     * "data" extra, which is what the PICK_CAMERA_REQUEST branch reads.
     */
    private void TakeCameraPic() {
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                PICK_CAMERA_REQUEST);
    }

    /**
     * Streams the file through a Base64OutputStream into memory and returns the text, so a
     * document is sent whole inside the JSON body. On a missing file or a read error it returns an
     * empty string, because encodedFile is assigned only after the stream has been closed.
     */
    public String getStringFile(File f) {
        InputStream inputStream = null;
        String encodedFile = "";
        try {
            inputStream = new FileInputStream(f.getAbsolutePath());

            // The loop reads until -1, so this buffer only sets the chunk size, and a file of any
            // length is encoded in 10,240-byte pieces.
            byte[] buffer = new byte[10240]; //specify the size to allow
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);

            while ((bytesRead = inputStream.read(buffer)) != -1)
                output64.write(buffer, 0, bytesRead);
            // Closing the Base64 stream flushes the last partial group and its padding into
            // output. Reading output before this call could lose the tail of the encoding.
            output64.close();


            // toString() turns the buffered bytes into text with the platform charset, which reads
            // them unchanged because Base64 output is plain ASCII.
            encodedFile = output.toString();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encodedFile;
    }

    /**
     * Saves the bitmap into the device's shared image store under the title "Title" and parses the
     * returned string into a Uri, so every camera shot adds a new entry there. The camera branch
     * needs this Uri to get a path it can resolve and compress.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Content URIs ask the resolver for their stored type, and any other scheme is mapped from its
     * lowercased file extension. For a file URI ending in Notes.PDF, the extension PDF becomes
     * pdf, which maps to application/pdf, while an unknown extension gives null.
     */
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
        Utils.Log("type.............." + mimeType);

        return mimeType;
    }

    /**
     * Handles results from the gallery, file and camera pickers. A branch that succeeds leaves
     * strFilleUpload, strFiletype and the name label describing one attachment and replaces any
     * earlier pick. A cancelled pick, whose resultCode is not RESULT_OK, leaves the previous
     * attachment untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A picker can return RESULT_OK with no Intent. Every branch below reads data, so this
            // early return keeps them from running on null.
            if (data == null) {
                //no data present
                return;
            }
            if (requestCode == ENTER_DATA_REQUEST_CODE) return;
            if (requestCode == PICK_IMAGE_REQUEST) {
                // Passes the URI to ImageFilePath.getPath, builds a cache path with the same file
                // name, compresses into it, and encodes that copy. Two picks with the same file
                // name share one cache path.
                PickFilepath = data.getData();
                realPath = ImageFilePath.getPath(act, data.getData());
                Utils.Log("realPath Fie,,,,," + realPath);
                File file = new File(realPath);
                Utils.Log("file Fie,,,,," + file);
                destFolder = getCacheDir().getAbsolutePath() + "/" + file.getName();
                Utils.Log("destFolder Fie,,,,," + destFolder);
                VolleyImageUtils.compress(realPath, destFolder, 1024, 1024, 80);
                String strname = data.getData().getLastPathSegment();
                edtupladlist.setText(strname);

                // The preview and the upload both come from the compressed cache copy, not from
                // the original file.
                Bitmap bm = BitmapFactory.decodeFile(new File(destFolder).getAbsolutePath());

                strFilleUpload = getStringImage(bm);

                strFiletype = getResources().getString(R.string.str_file_type_img);

                // Hiding the button also hides the word laid over it, through the layout listener
                // set in onCreate, and the preview image takes its place.
                btnhomeAttchment.setVisibility(View.GONE);
                imgUploaded.setVisibility(View.VISIBLE);
                imgUploaded.setImageBitmap(bm);

            } else if (requestCode == PICK_FILE_REQUEST) {

                // The path returned by FilePath.getPath decides whether a document can be read.
                // When it is null, the document branches below show a toast and attach nothing.
                Uri selectedFileUri = data.getData();
                PickFilepath = data.getData();
                Utils.Log("file.." + PickFilepath);
                try {
                    allFilepath = FilePath.getPath(this, selectedFileUri);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    Utils.Log("selectedFileUri");
                }

                Utils.Log("selectedFileUri,,,," + selectedFileUri);
                ContentResolver cR;
                String type = "";
                // Content URIs take their type from the resolver and also open a cursor for the
                // display name and size. Other schemes fall back to the file extension, as in
                // getMimeType.
                if (selectedFileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                    cR = this.getContentResolver();
                    type = cR.getType(selectedFileUri);
                    // The display name and size are only logged. The name shown to the user comes
                    // from the file path below. returnCursor is a field and is closed after this.
                    returnCursor = cR.query(selectedFileUri, null, null, null, null);
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    Utils.Log("returnCursor,,,," + returnCursor);
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    returnCursor.moveToFirst();
                    Utils.Log("\\\\" + returnCursor.getString(nameIndex));
                    Utils.Log("///" + Long.toString(returnCursor.getLong(sizeIndex)));
                    returnCursor.close();

                } else {
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(selectedFileUri.toString());
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
                }
                Utils.Log("type.............." + type);
                // A null type from either lookup becomes "", so the equals checks below run on a
                // non-null string and simply match nothing.
                if (type == null) type = "";
                // These checks are separate ifs rather than an else-if chain, but type holds one
                // value, so at most one of them runs. A type not listed, such as
                // application/msword for older .doc files, matches none, and the attachment fields
                // and the label keep whatever an earlier pick set.
                if (type.equals("text/plain")) {
                    Utils.Log("text,,,,,,,,");
                    // With no readable path, only the toast is shown. The extension checks below
                    // feed log lines and a second path lookup whose result is logged. For a last
                    // segment report.docx, .doc and .docx both match at index 6 and the rest give
                    // -1, so the second lookup is skipped.
                    if (allFilepath == null) {

                        Toast.makeText(this, "Please move your .txt file to internal storage and retry", Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,," + selectedFileUri);
                        fullfilename = selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:" + fullfilename);
                        int pdffile = fullfilename.toLowerCase().indexOf(".pdf");
                        int docFile = fullfilename.toLowerCase().indexOf(".doc");
                        int docxFile = fullfilename.toLowerCase().indexOf(".docx");
                        int pptFile = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtFile = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected " + pdffile + " File " + docFile + " Name:" + docxFile);
                        if (pdffile == -1 && docFile == -1 && docxFile == -1 && pptFile == -1 && txtFile == -1) {
                            try {
                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // Takes the text after the last '/'. For /a/b/notes.txt, lastIndexOf gives
                        // 4 and the name is notes.txt, and a path with no '/' gives -1 + 1 = 0 and
                        // keeps the whole string.
                        fullfilename = allFilepath.substring(allFilepath.lastIndexOf('/') + 1);
                        edtupladlist.setText(fullfilename);
                        Utils.Log("allFilepath,,,," + allFilepath);
                        File jba = new File(allFilepath);
                        // The whole document is Base64-encoded in memory here. An unreadable file
                        // yields "", which the submit code sends as empty attachment fields.
                        strFilleUpload = getStringFile(jba);
                        Utils.Log("uppppppp,,,," + strFilleUpload);
                        strFiletype = getResources().getString(R.string.str_file_type_text);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + jba.getName();
                        Utils.Log("pdf Flder,,," + cachePath);

                    }
                }
                // Same flow as the text branch, matched on the PDF type string. Only the stored
                // strFiletype differs.
                if (type.equals("application/pdf")) {
                    Utils.Log("pdf,,,,,,,,");
                    if (allFilepath == null) {

                        Toast.makeText(this, "Please move your .pdf file to internal storage and retry", Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,," + selectedFileUri);
                        fullfilename = selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:" + fullfilename);
                        int pdffile = fullfilename.toLowerCase().indexOf(".pdf");
                        int docFile = fullfilename.toLowerCase().indexOf(".doc");
                        int docxFile = fullfilename.toLowerCase().indexOf(".docx");
                        int pptFile = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtFile = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected " + pdffile + " File " + docFile + " Name:" + docxFile);
                        if (pdffile == -1 && docFile == -1 && docxFile == -1 && pptFile == -1 && txtFile == -1) {
                            try {
                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        fullfilename = allFilepath.substring(allFilepath.lastIndexOf('/') + 1);
                        edtupladlist.setText(fullfilename);
                        Utils.Log("allFilepath,,,," + allFilepath);
                        File jba = new File(allFilepath);
                        strFilleUpload = getStringFile(jba);

                        strFiletype = getResources().getString(R.string.str_file_type_pdf);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + jba.getName();
                        Utils.Log("pdf Flder,,," + cachePath);

                    }

                }
                // Matches only the Office Open XML word-processing type used by .docx files, and
                // stores str_file_type_docx as the kind.
                if (type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                    Utils.Log("msword,,,,,,,,");
                    if (allFilepath == null) {

                        Toast.makeText(this, "Please move your .msword file to internal storage and retry", Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,," + selectedFileUri);
                        fullfilename = selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:" + fullfilename);
                        Utils.Log("displayName,,,," + returnCursor);
                        int pdffile = fullfilename.toLowerCase().indexOf(".pdf");
                        int docFile = fullfilename.toLowerCase().indexOf(".doc");
                        int docxFile = fullfilename.toLowerCase().indexOf(".docx");
                        int pptFile = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtFile = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected " + pdffile + " File " + docFile + " Name:" + docxFile);
                        if (pdffile == -1 && docFile == -1 && docxFile == -1 && pptFile == -1 && txtFile == -1) {
                            try {
                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        fullfilename = allFilepath.substring(allFilepath.lastIndexOf('/') + 1);
                        edtupladlist.setText(fullfilename);
                        Utils.Log("allFilepath,,,," + allFilepath);
                        File jba = new File(allFilepath);
                        strFilleUpload = getStringFile(jba);
                        Utils.Log("uppppppp,,,," + strFilleUpload);
                        strFiletype = getResources().getString(R.string.str_file_type_docx);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + jba.getName();
                        Utils.Log("docx Flder,,," + cachePath);

                    }

                }
                // Matches only the Office Open XML presentation type used by .pptx files, and
                // stores str_file_type_ppt as the kind.
                if (type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                    Utils.Log("ppt,,,,,,,,");
                    if (allFilepath == null) {

                        Toast.makeText(this, "Please move your .msword file to internal storage and retry", Toast.LENGTH_LONG).show();
                        Utils.Log("selectedFileUri,,,," + selectedFileUri);
                        fullfilename = selectedFileUri.getLastPathSegment();
                        Utils.Log("Selected File Name:" + fullfilename);
                        Utils.Log("displayName,,,," + returnCursor);
                        int pdffile = fullfilename.toLowerCase().indexOf(".pdf");
                        int docFile = fullfilename.toLowerCase().indexOf(".doc");
                        int docxFile = fullfilename.toLowerCase().indexOf(".docx");
                        int pptFile = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtFile = fullfilename.toLowerCase().indexOf(".txt");
                        Utils.Log("Selected " + pdffile + " File " + docFile + " Name:" + docxFile);
                        if (pdffile == -1 && docFile == -1 && docxFile == -1 && pptFile == -1 && txtFile == -1) {
                            try {
                                String selectedFilePath = FilePath.getPath(this, selectedFileUri);
                                Utils.Log("selectedFilePath,,,," + selectedFilePath);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        fullfilename = allFilepath.substring(allFilepath.lastIndexOf('/') + 1);
                        edtupladlist.setText(fullfilename);
                        Utils.Log("edtupladlist,,,," + edtupladlist.getText().toString());
                        File jba = new File(allFilepath);
                        strFilleUpload = getStringFile(jba);
                        Utils.Log("uppppppp,,,," + strFilleUpload);
                        strFiletype = getResources().getString(R.string.str_file_type_ppt);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + jba.getName();
                        Utils.Log("docx Flder,,," + cachePath);

                    }

                }

                // PNG, JPEG and image/jpg picks from the file chooser repeat the gallery flow:
                // resolve the path, compress into the cache, decode, encode as JPEG Base64, and
                // swap the button for the preview.
                if (type.equals("image/png")) {
                    Utils.Log("image,,,,,,,,");
                    realPath = ImageFilePath.getPath(act, data.getData());
                    Utils.Log("realPath Fie,,,,," + realPath);
                    File file = new File(realPath);
                    Utils.Log("file Fie,,,,," + file);
                    destFolder = getCacheDir().getAbsolutePath() + "/" + file.getName();
                    Utils.Log("destFolder Fie,,,,," + destFolder);
                    VolleyImageUtils.compress(realPath, destFolder, 1024, 1024, 80);
                    String strname = data.getData().getLastPathSegment();
                    edtupladlist.setText(strname);

                    Bitmap bm = BitmapFactory.decodeFile(new File(destFolder).getAbsolutePath());

                    strFilleUpload = getStringImage(bm);

                    strFiletype = getResources().getString(R.string.str_file_type_img);

                    btnhomeAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bm);

                }
                if (type.equals("image/jpeg")) {
                    Utils.Log("image,,,,,,,,");
                    realPath = ImageFilePath.getPath(act, data.getData());
                    Utils.Log("realPath Fie,,,,," + realPath);
                    File file = new File(realPath);
                    Utils.Log("file Fie,,,,," + file);
                    destFolder = getCacheDir().getAbsolutePath() + "/" + file.getName();
                    Utils.Log("destFolder Fie,,,,," + destFolder);
                    VolleyImageUtils.compress(realPath, destFolder, 1024, 1024, 80);
                    String strname = data.getData().getLastPathSegment();
                    edtupladlist.setText(strname);
                    Utils.Log(".......0" + file.getName());
                    File jba = new File(destFolder);
                    Utils.Log(".......1" + jba.getName());
                    Bitmap bm = BitmapFactory.decodeFile(jba.getAbsolutePath());

                    strFilleUpload = getStringImage(bm);
                    strFiletype = getResources().getString(R.string.str_file_type_img);

                    btnhomeAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bm);

                }
                if (type.equals("image/jpg")) {
                    Utils.Log("image,,,,,,,,");
                    realPath = ImageFilePath.getPath(act, data.getData());
                    Utils.Log("realPath Fie,,,,," + realPath);
                    File file = new File(realPath);
                    Utils.Log("file Fie,,,,," + file);
                    destFolder = getCacheDir().getAbsolutePath() + "/" + file.getName();
                    Utils.Log("destFolder Fie,,,,," + destFolder);
                    VolleyImageUtils.compress(realPath, destFolder, 1024, 1024, 80);
                    String strname = data.getData().getLastPathSegment();
                    edtupladlist.setText(strname);

                    Bitmap bm = BitmapFactory.decodeFile(new File(destFolder).getAbsolutePath());

                    strFilleUpload = getStringImage(bm);

                    strFiletype = getResources().getString(R.string.str_file_type_img);

                    btnhomeAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bm);

                }

            } else if (requestCode == PICK_CAMERA_REQUEST) {

                // The result's "data" extra holds the small bitmap the camera app returned, and it
                // is the only image this branch receives.
                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                Utils.Log("Bitmap..." + imageBitmap);
                // The bitmap is written to the shared image store first so that a file path exists
                // to resolve and compress into the cache, which gives destFolder a file name.
                Uri tempUri = getImageUri(getApplicationContext(), imageBitmap);
                Utils.Log("Uri,..,.," + tempUri);
                realPath = ImageFilePath.getPath(act, tempUri);
                Utils.Log("realPath,..,.," + realPath);
                File file = new File(realPath);
                Utils.Log("file Fie,,,,," + file);
                destFolder = getCacheDir().getAbsolutePath() + "/" + file.getName();
                Utils.Log("destFolder Fie,,,,," + destFolder);
                VolleyImageUtils.compress(realPath, destFolder, 1024, 1024, 80);
                Utils.Log("Extra..." + extras);
                // The upload is encoded from the in-memory camera bitmap, not from the compressed
                // cache copy. The cache copy supplies only the name shown and the image path
                // returned on success.
                strFilleUpload = getStringImage(imageBitmap);
                String filenamestr = "";
                strFiletype = getResources().getString(R.string.str_file_type_img);

                // Same last-'/' split as the document branches, so the cache path's final segment
                // becomes the label text.
                filenamestr = destFolder.substring(destFolder.lastIndexOf("/") + 1);
                Utils.Log("str...." + strFilleUpload);
                Utils.Log("filename...." + filenamestr);
                edtupladlist.setText(filenamestr);
                imgUploaded.setImageBitmap(imageBitmap);
                imgUploaded.setVisibility(View.VISIBLE);

                btnhomeAttchment.setVisibility(View.GONE);


            }
        }
    }

    /**
     * Sends the homework when onClick finds no attachment name on the label, using the shared
     * Utils progress dialog. AddHomeworkwithProgress builds the same body but uses CatLoadingView
     * and a delayed finish.
     */
    private void addHomework() {

        // The description is trimmed before sending. onClick has already stopped a description
        // that trims to empty.
        String HomeworkDesc = edthomeDesc.getText().toString().trim();
        // Ids are sent as decimal strings, so an unpicked SectionId or SubjectId goes out as "0".
        String ParamCalssId = String.valueOf(ClassId);
        String ParamSectionId = String.valueOf(SectionId);
        String ParamSubjectId = String.valueOf(SubjectId);
        Utils.showProgress(act, getResources().getString(R.string.str_loader));


        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonBody.put(AppConfigApi.strClssId, ParamCalssId);
            jsonBody.put(AppConfigApi.strSectionId, ParamSectionId);
            jsonBody.put(AppConfigApi.strSubjectId, ParamSubjectId);
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
            jsonBody.put(AppConfigApi.strGetParamaddHomeworkClassDesc, HomeworkDesc);

            // A null or empty strFilleUpload sends "" for both the attachment and its type, so the
            // body carries both keys in either case.
            if (strFilleUpload != null && strFilleUpload.length() > 0) {
                // If attachment string is not empty
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkAttchFille, strFilleUpload);
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkFileType, strFiletype);

            } else {
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkAttchFille, "");
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkFileType, "");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Add Homework.............." + jsonBody);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetAddHomework, jsonBody, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Add Homework reponse .............." + response);
                // With all three ids at 0, the reply is only logged: the progress closes, no
                // result is set, and the screen stays open. Any other mix of ids builds the
                // summary object and finishes.
                if (ClassId == 0 && SectionId == 0 && SubjectId == 0) {
                    Utils.dismissProgress();
                } else {
                    // Parses the stored dd-MM-yyyy date back and splits it. A created date whose
                    // day part is 05 gives HomeworkDate "05", and the month becomes its short name
                    // in the default locale.
                    SimpleDateFormat sdfFrom = new SimpleDateFormat("dd-MM-yyyy");
                    Date createdDate = null;
                    try {
                        createdDate = sdfFrom.parse(homeworkcreateDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(createdDate);
                    SimpleDateFormat monthParseFormat = new SimpleDateFormat("MMM");
                    SimpleDateFormat newDateFormat = new SimpleDateFormat("dd");
                    String Mounth = monthParseFormat.format(cal.getTime());
                    String HomeworkDate = newDateFormat.format(cal.getTime());

                    TeacherListHomeworkObject teacherListHomeworkObject = new TeacherListHomeworkObject();
                    teacherListHomeworkObject.setSubject(txtSubjctselection.getText().toString());
                    teacherListHomeworkObject.setDate(homeworkcreateDate);
                    teacherListHomeworkObject.setHomeworkDate(HomeworkDate);
                    teacherListHomeworkObject.setHomeworkMounth(Mounth);
                    teacherListHomeworkObject.setDecription(HomeworkDesc);
                    teacherListHomeworkObject.setTeachername(teacheName);
                    // destFolder is set only by image and camera picks, so after a document pick
                    // or with no attachment it holds null unless an image was picked earlier on
                    // this screen.
                    teacherListHomeworkObject.setImagePath(destFolder);
                    teacherListHomeworkObject.setFiletype(strFiletype);
                    teacherListHomeworkObject.setHomeworkClassname(strClassName);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("object", teacherListHomeworkObject);

                    // setResult runs before finish() so the caller receives the object under the
                    // "object" key.
                    setResult(RESULT_OK, returnIntent);
                    finish();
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
                // isInternetOn shows the failure dialog itself when a network is up, or the
                // no-internet snackbar when one reports disconnected. Its return value is not
                // needed here.
                isInternetOn();

            }
        }) {


        };
        // The new request is queued under the addHomework tag, right after cancelPendingRequests
        // is called with that same tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addHomework);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.addHomework);
    }

    /**
     * Used when an attachment name is on the label. It posts the same body as addHomework, shows
     * CatLoadingView while waiting, and shows the success snackbar before leaving.
     */
    private void AddHomeworkwithProgress() {

        // The loading view is shown through the support fragment manager with an empty tag, and
        // each response path below calls dismiss on it.
        mView.show(getSupportFragmentManager(), "");
        String HomeworkDesc = edthomeDesc.getText().toString().trim();
        String ParamCalssId = String.valueOf(ClassId);
        String ParamSectionId = String.valueOf(SectionId);
        String ParamSubjectId = String.valueOf(SubjectId);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonBody.put(AppConfigApi.strClssId, ParamCalssId);
            jsonBody.put(AppConfigApi.strSectionId, ParamSectionId);
            jsonBody.put(AppConfigApi.strSubjectId, ParamSubjectId);
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
            jsonBody.put(AppConfigApi.strGetParamaddHomeworkClassDesc, HomeworkDesc);

            if (strFilleUpload != null && strFilleUpload.length() > 0) {
                // If attachment string is not empty
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkAttchFille, strFilleUpload);
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkFileType, strFiletype);

            } else {
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkAttchFille, "");
                jsonBody.put(AppConfigApi.strGetParamaddHomeworkFileType, "");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Add Homework.............." + jsonBody);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetAddHomework, jsonBody, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("jsonObject.............." + response);
                if (ClassId == 0 && SectionId == 0 && SubjectId == 0) {
                    mView.dismiss();
                } else {

                    SimpleDateFormat sdfFrom = new SimpleDateFormat("dd-MM-yyyy");
                    Date createdDate = null;
                    try {
                        createdDate = sdfFrom.parse(homeworkcreateDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(createdDate);
                    SimpleDateFormat monthParseFormat = new SimpleDateFormat("MMM");
                    SimpleDateFormat newDateFormat = new SimpleDateFormat("dd");
                    String Mounth = monthParseFormat.format(cal.getTime());
                    String HomeworkDate = newDateFormat.format(cal.getTime());

                    TeacherListHomeworkObject teacherListHomeworkObject = new TeacherListHomeworkObject();
                    teacherListHomeworkObject.setSubject(txtSubjctselection.getText().toString());
                    teacherListHomeworkObject.setDate(homeworkcreateDate);
                    teacherListHomeworkObject.setHomeworkDate(HomeworkDate);
                    teacherListHomeworkObject.setHomeworkMounth(Mounth);
                    teacherListHomeworkObject.setDecription(HomeworkDesc);
                    teacherListHomeworkObject.setTeachername(teacheName);
                    teacherListHomeworkObject.setImagePath(destFolder);
                    teacherListHomeworkObject.setFiletype(strFiletype);
                    teacherListHomeworkObject.setHomeworkClassname(strClassName);

                    // The loading view is dismissed and the success snackbar shown first. The
                    // result is set and the screen finished 1000 ms later, so the snackbar is
                    // visible before the activity closes.
                    mView.dismiss();
                    Addmsg();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("object", teacherListHomeworkObject);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }, 1000);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("Error .........." + error);
                mView.dismiss();
                // isInternetOn shows the failure dialog itself and returns true when a network is
                // up. When it returns false, this shows the same dialog, next to the no-internet
                // snackbar if a network reported disconnected.
                if (!isInternetOn()) {
                    UploadFaiedalterDailogMsg();
                }

            }
        }) {


        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.addHomework);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.addHomework);
    }

    /**
     * Dispatches taps from the labels registered with this listener. The submit label validates
     * before choosing a send method, and the subject label needs a section first.
     */
    @Override
    public void onClick(View v) {


        if (v == txtadminhomeUpload) {

            // flagClass becomes 1 when any required field is still unset. Every check runs, so
            // each unset field is colored at once before the decision below.
            int flagClass = 0;
            // A section or subject label still showing its hint string counts as unpicked. The
            // class is not checked here, because ClassId starts from the launching intent.
            if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {

                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                flagClass = 1;
            }
            if (txtSubjctselection.getText().toString().equals(getString(R.string.subject_spinner_hint))) {

                txtSubjctselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                flagClass = 1;
            }
            // An empty description only sets the flag. A description of only spaces, such as "   "
            // with length 3, passes this first check, trims to 0 below, and the method returns
            // without sending.
            if (edthomeDesc.getText().toString().length() == 0) {
                edthomeDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                flagClass = 1;
            }
            if (edthomeDesc.getText().toString().trim().length() == 0) {
                edthomeDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            }

            // The choice depends on the label text, not on strFilleUpload, so any name other than
            // str_uploa_list routes the request to AddHomeworkwithProgress.
            if ((flagClass == 0)) {
                if (!edtupladlist.getText().toString().trim().equals(getString(R.string.str_uploa_list))) {
                    AddHomeworkwithProgress();
                    Utils.Log("Yes Uploaded");
                } else {
                    addHomework();
                    Utils.Log("Not Uploaded");
                }
            }

        } else if (v == imgGallery) {
            Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            btnhomeAttchment.startAnimation(rotate);
            chooseImage();

        } else if (v == imgFile) {

        } else if (v == txtClassselection) {
            getClasseList();
        } else if (v == txtSectionselection) {
            getSectionList();
        } else if (v == txtSubjctselection) {

                // Subjects are fetched per section, so a section label still showing its hint is
                // colored instead and no request is sent.
                if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                    txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                } else {
                    GetSubjectList();
                }


        }

    }


    /**
     * Builds the section dialog with a new adapter over the sectionlist field. getSectionList
     * calls this before filling the list, so schoolListSectionAdapter exists when it later calls
     * notifyDataSetChanged.
     */
    private void showDialogSectionlist() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) dialogView.findViewById(R.id.lst_sectionlist_data);

        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);


        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped row's id and name go into SectionId and strSectionName, the label turns
                // black with the forward icon, and the dialog closes. The green highlight on the
                // row shows only until the dialog closes.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);

                TextView section = (TextView) view.findViewById(R.id.txt_section_name);

                SectionId = schoolListOfSectionObject.getSectionId();
                strSectionName = schoolListOfSectionObject.getSectionName();
                section.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(strSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);


            }
        });
        TextView dialogButton = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        dialogButton.setTypeface(AppController.tazRegular);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();

    }

    /**
     * Same pattern for classes. The adapter wraps classlist, which getClasseList fills after this
     * dialog is shown.
     */
    private void showDialogClasslist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_classlist, null);
        final ListView listClass = (ListView) dialogView.findViewById(R.id.lst_calsslist_data);

        schoolListOfClassAdapter = new SchoolListOfClassAdapter(act, classlist);
        listClass.setAdapter(schoolListOfClassAdapter);


        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfClassObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                TextView classname = (TextView) view.findViewById(R.id.txt_class_name);
                ClassId = schoolListOfClassObject.getClassid();
                strClassName = schoolListOfClassObject.getClassName();
                classname.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtClassselection.setTextColor(getResources().getColor(R.color.black));

                txtClassselection.setText(strClassName);
                txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Picking a class puts the section label back to its hint, so the subject fetch
                // and submit treat the section as unpicked until one is chosen again. SectionId
                // itself keeps its last value.
                txtSectionselection.setText(getString(R.string.section_spinner_hint));
            }
        });
        TextView dialogButton = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        dialogButton.setTypeface(AppController.tazRegular);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Same pattern for subjects over subjectlist. Picking a row sets SubjectId and strSubjectName.
     */
    private void showDialogSubjectlist() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_subjectlist, null);
        final ListView listSubject = (ListView) dialogView.findViewById(R.id.lst_subjectlist_data);
        schoolListSubjectAdapter = new SchoolListSubjectAdapter(act, subjectlist);
        listSubject.setAdapter(schoolListSubjectAdapter);


        listSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSubjectObject = (SchoolListOfSubjectObject) listSubject.getItemAtPosition(position);
                TextView subjectname = (TextView) view.findViewById(R.id.txt_subject_name);
                SubjectId = schoolListOfSubjectObject.getSubjectId();
                strSubjectName = schoolListOfSubjectObject.getSubjectName();
                subjectname.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSubjctselection.setTextColor(getResources().getColor(R.color.black));
                txtSubjctselection.setText(strSubjectName);
                txtSubjctselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);


            }
        });
        TextView dialogButton = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        dialogButton.setTypeface(AppController.tazRegular);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();

    }

    /**
     * Posts the teacher id and, on reply, caches the returned classes and refreshes the class
     * dialog. On failure it shows the dialog from cached rows instead.
     */
    private void getClasseList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

//----------------------------Volly Request Posting--------------------------------------
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.dismissProgress();
                // The dialog is shown before the reply is parsed because showing it creates
                // schoolListOfClassAdapter. The loop below fills classlist and then notifies that
                // adapter, so the dialog opens with the old list and updates in place.
                showDialogClasslist();

                JSONArray jsonArray = new JSONArray();
                String resonse = null;
                try {
                    // getString also succeeds for an array value and returns its text, so only a
                    // literal "false" skips the array read. A missing key throws, which leaves
                    // jsonArray empty, and then no rows are written.
                    resonse = jsonObject.getString("response");
                    if (!resonse.equalsIgnoreCase("false")) {
                        jsonArray = jsonObject.getJSONArray("response");
                        // myDbSource.delete is called for the class table only when an array
                        // arrived, so a "false" reply leaves the table as it was.
                        myDbSource.delete("class");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty array skips both the writes and notifyDataSetChanged, so the dialog
                // keeps the list it opened with.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        try {
                            JSONObject data = jsonArray.getJSONObject(i);
                            String class_id = data.getString("class_id");
                            String class_name = data.getString("class_name");
                            contentValues.put("class_id", class_id);
                            contentValues.put("class_teacher_id", teacher_id);
                            contentValues.put("class_name", class_name);
                            // Counts the existing rows with this class_id, escaped with
                            // sqlEscapeString, then inserts when there are none and updates
                            // otherwise. Each row is tagged with the current teacher id so
                            // Saveclasslist can filter by it.
                            String query = "select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(class_id);
                            Cursor c = myDbSource.getQueryResult(query);
                            int rows = c.getCount();
                            c.close();
                            if (rows <= 0) {
                                myDbSource.insert("class", null, contentValues);
                                contentValues.clear();

                            } else {
                                myDbSource.update("class", contentValues, "class_id = " + DatabaseUtils.sqlEscapeString(class_id));
                                contentValues.clear();
                            }
                            // Reloads classlist from the table after every row, so by the end of
                            // the loop it holds every stored row for this teacher.
                            Saveclasslist();

                        } catch (JSONException e) {
                        }

                    }

                    // After the loop, the adapter created in showDialogClasslist is told the list
                    // changed, so the open dialog redraws.
                    schoolListOfClassAdapter.notifyDataSetChanged();

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // On a network or server error the dialog still opens, filled from the rows the class
            // table already holds, after isInternetOn has shown its dialog or snackbar.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                isInternetOn();
                showDialogClasslist();
                Saveclasslist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getClasslist);
    }

    /**
     * Rebuilds classlist from this teacher's class rows, sorted by class_name read as an integer.
     * Names 10, 9 and 2 come out as 2, 9, 10, where text order would give 10, 2, 9. SQLite casts a
     * name with no leading digits to 0, so such names sort first.
     */
    private void Saveclasslist() {

        String SELECT_ALL_QUERY = "SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY CAST(" + "class_name" + " AS INTEGER)" + " ASC";
        cursor = myDbSource.getQueryResult(SELECT_ALL_QUERY);
        classlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classObject = new SchoolListOfClassObject();
                classObject.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                classObject.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                classObject.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));

                classlist.add(classObject);
            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * Sends the class id and the teacher id. The reply is cached in the section table and shown in
     * the section dialog, with the same dialog-first order and failure fallback as getClasseList.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put(AppConfigApi.strClssId, ClassId);
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

//----------------------------Volly Request Posting--------------------------------------
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonBody, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.dismissProgress();
                showDialogSectionlist();

                JSONArray jsonArray = new JSONArray();
                String resonse = null;
                try {
                    resonse = jsonObject.getString("response");
                    if (!resonse.equalsIgnoreCase("false")) {
                        jsonArray = jsonObject.getJSONArray("response");
                        myDbSource.delete("section");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {


                        try {
                            JSONObject data = jsonArray.getJSONObject(i);
                            int section_id = data.getInt("section_id");
                            int class_id = data.getInt("class_id");
                            String section_alies = data.getString("section_alies");
                            String section_name = data.getString("section_name");

                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            contentValues.put("section_teacher_id", teacher_id);
                            // The integer id is wrapped in quotes, so id 12 gives section_id =
                            // '12', and the same text serves as the update's where clause.
                            String query1 = "select * from section WHERE  section_id = " + "'" + section_id + "'";
                            Cursor c = myDbSource.getQueryResult(query1);
                            int rows = c.getCount();
                            c.close();
                            if (rows <= 0) {

                                myDbSource.insert("section", null, contentValues);
                                contentValues.clear();


                            } else {
                                myDbSource.update("section", contentValues, "section_id = " + "'" + section_id + "'");
                                contentValues.clear();

                            }

                            Savesectionlist();

                        } catch (JSONException e) {
                        }

                    }
                    schoolListSectionAdapter.notifyDataSetChanged();

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSectionList);
    }

    /**
     * Reads every section row in descending id order, with no filter by class or teacher, so the
     * dialog lists all cached sections.
     */
    private void Savesectionlist() {

        String SELECT_ALL_QUERY = "SELECT * FROM section ORDER BY section_id DESC";
        cursor = myDbSource.getQueryResult(SELECT_ALL_QUERY);
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject sectionObject = new SchoolListOfSectionObject();
                sectionObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                sectionObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                sectionObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                sectionObject.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                sectionObject.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));


                sectionlist.add(sectionObject);
            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * Sends the class, teacher and section ids. The reply is cached in the subject table and shown
     * in the subject dialog, in the same order as the class and section fetches.
     */
    private void GetSubjectList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put(AppConfigApi.strClssId, ClassId);
            jsonBody.put(AppConfigApi.strTeacherId, teacher_id);
            jsonBody.put(AppConfigApi.strSectionId, SectionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

//----------------------------Volly Request Posting--------------------------------------
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, AppConfigApi.strGetSubjectList, jsonBody, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.dismissProgress();
                showDialogSubjectlist();

                JSONArray jsonArray = new JSONArray();
                String resonse = null;
                try {
                    resonse = jsonObject.getString("response");
                    if (!resonse.equalsIgnoreCase("false")) {
                        jsonArray = jsonObject.getJSONArray("response");
                        myDbSource.delete("subject");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        try {
                            JSONObject data = jsonArray.getJSONObject(i);
                            int subject_id = data.getInt("subject_id");
                            String subject_name = data.getString("subject_name");
                            // The reply carries no class id, so each subject row is stored with
                            // the ClassId current at the time of the fetch.
                            int class_id = ClassId;
                            contentValues.put("subject_id", subject_id);
                            contentValues.put("subject_name", subject_name);
                            contentValues.put("class_id", class_id);
                            contentValues.put("teacher_id", teacher_id);
                            String query = "select * from subject WHERE  subject_id = " + "'" + subject_id + "'";
                            Cursor c = myDbSource.getQueryResult(query);

                            int rows = c.getCount();
                            c.close();

                            if (rows <= 0) {

                                myDbSource.insert("subject", null, contentValues);
                                contentValues.clear();
                            } else {

                                myDbSource.update("subject", contentValues, "subject_id = " + "'" + subject_id + "'");
                                contentValues.clear();
                            }

                            Savesubjectlist();

                        } catch (JSONException e) {
                        }

                    }

                    schoolListSubjectAdapter.notifyDataSetChanged();

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                showDialogSubjectlist();
                Savesubjectlist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.getSubjectsList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSubjectsList);
    }

    /**
     * Reads every cached subject row in descending id order, with no filter by class, section or
     * teacher.
     */
    private void Savesubjectlist() {

        String SELECT_ALL_QUERY = "SELECT * FROM subject ORDER BY subject_id DESC";
        cursor = myDbSource.getQueryResult(SELECT_ALL_QUERY);
        subjectlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSubjectObject subjectObject = new SchoolListOfSubjectObject();
                subjectObject.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                subjectObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                subjectObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                subjectObject.setSubjectName(cursor.getString(cursor.getColumnIndex("subject_name")));

                subjectlist.add(subjectObject);
            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * Shows the str_sorry_try_again alert unless the activity is finishing. The OK button has no
     * action of its own, and the dialog closes on tap as AlertDialog buttons do.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alterDialog;
        alterDialog = new AlertDialog.Builder(act).create();

        alterDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));

        alterDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (!((Activity) this).isFinishing()) {
            alterDialog.show();
        } else {
            alterDialog.dismiss();
        }

    }

    /**
     * Looks up the MediaStore DATA column through the activity-managed query. Any exception, such
     * as a missing column or an empty cursor, falls back to the URI's own path part.
     */
    public String getRealPathFromURI(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return contentUri.getPath();
        }
    }

    public static String getAbsolutePath(Activity activity, Uri uri) {
        String path = null;
        if (uri.toString().startsWith("content")) {

            String[] proj = {MediaStore.Files.FileColumns.DATA};
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            if (cursor != null)
                cursor.close();
        } else if (uri.toString().startsWith("file")) {
            path = uri.toString().replace("file://", "");
        }
        return path;
    }

    /**
     * Reports whether the mobile network (type 0, TYPE_MOBILE) or the Wi-Fi network (type 1,
     * TYPE_WIFI) is connected or connecting. As a side effect it shows the failure dialog when one
     * is, and the no-internet snackbar when either reports disconnected.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // Check for network connections

        NetworkInfo mobileInfo = connec.getNetworkInfo(0);
        // A missing mobile network is read as UNKNOWN so the checks below can compare its state.
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
        // Either network being connected or connecting counts as online. Mobile DISCONNECTED with
        // Wi-Fi CONNECTED takes this branch and returns true.
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {

            // connected, so the request itself failed
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (mobileState == NetworkInfo.State.DISCONNECTED ||
                connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
            // Reached when neither network is up and at least one reports DISCONNECTED. Other
            // states, such as both SUSPENDED, fall through to the final false with no message.
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Shows the no-internet message with a retry action whose listener is empty, so tapping it
     * only closes the bar and resends nothing.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Shows the success message after a homework post. The action text is empty, so no action
     * button is visible.
     */
    private void Addmsg() {

        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_homewok_succes), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * The toolbar's up arrow finishes without calling setResult, so the caller receives
     * RESULT_CANCELED and no object.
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


        // The rationale result is not used. Storage is asked for below on its own or together
        // with CAMERA, so only one request is pending at a time.
        ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE);


        //And finally ask for the permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CAMERA)) {
            // Asks for read storage under STORAGE_PERMISSION_CODE only when the system says a
            // CAMERA rationale should be shown. That is the one request whose answer
            // onRequestPermissionsResult logs.
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }


        /////////////////Camera Permission///////////////////////////////////////

        if (ActivityCompat.shouldShowRequestPermissionRationale(act,
                Manifest.permission.CAMERA)) {

            // When a CAMERA rationale is due, a toast explains it and no combined request is made.
            Toast.makeText(act, "CAMERA permission allows us to Access CAMERA app", Toast.LENGTH_LONG).show();

        } else {

            // Otherwise storage and camera are requested together under RequestPermissionCode,
            // whose answer onRequestPermissionsResult does not handle.
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, RequestPermissionCode);

        }


    }

    //This method will be called when the permission is allowed or denied
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Granting only logs, so the user has to tap the gallery or file button again to
                // open the chooser.
                Utils.Log("Permission granted now you can read the storage");
            } else {
                //Logging if permission is not granted
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

    /**
     * Request code for the combined storage and camera request. It must differ from
     * STORAGE_PERMISSION_CODE and from the camera button's code 0 for their answers to be told
     * apart.
     */
    public static final int RequestPermissionCode = 14;

}
