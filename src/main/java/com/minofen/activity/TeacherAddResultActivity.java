package com.minofen.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.minofen.R;
import com.minofen.connection.AppController;
import com.minofen.helper.MyDbSource;
import com.minofen.objects.TeacherListResultObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Adds a result (standard, class and an optional image or PDF) to the local teacheraddresult
 * table and returns it to TeacherListResultActivity under "object". There is no server script
 * for results, so nothing is sent.
 */
public class TeacherAddResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code given to the picker; onActivityResult ignores results carrying any other code.
     */
    private static final int PICK_FILE_REQUEST = 2;
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtAttach, txtSave;
    EditText edtStanderd, edtClass;
    MyDbSource myDbSource;
    /**
     * The attached file as a file:// address and its type (R.string.str_file_type_img or
     * str_file_type_pdf, the values TeacherViewResultActivity compares); both "" without one.
     */
    String filePath = "", fileType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_result);
        act = this;
        myDbSource = new MyDbSource(act);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a toolbar in the layout no action bar is set, so the up arrow handled in
        // onOptionsItemSelected is never shown.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        edtStanderd = (EditText) findViewById(R.id.edt_result_standerd);
        edtStanderd.setTypeface(AppController.tazRegular);
        edtClass = (EditText) findViewById(R.id.edt_result_class);
        edtClass.setTypeface(AppController.tazRegular);
        txtAttach = (TextView) findViewById(R.id.txt_result_attach);
        txtAttach.setTypeface(AppController.tazRegular);
        txtAttach.setOnClickListener(this);
        txtSave = (TextView) findViewById(R.id.btn_result_save);
        txtSave.setTypeface(AppController.tazRegular);
        txtSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == txtAttach) {
            // The wildcard type plus EXTRA_MIME_TYPES limits the picker to images and PDFs, and
            // CATEGORY_OPENABLE asks only for content that openInputStream can read.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Choose File"), PICK_FILE_REQUEST);
        } else if (v == txtSave) {
            // Both fields are trimmed, so input made only of spaces counts as empty.
            String standerd = edtStanderd.getText().toString().trim();
            String className = edtClass.getText().toString().trim();
            // An empty field is flagged by recolouring its hint and nothing is saved. The standard
            // is checked first, so when both are empty only its hint changes.
            if (standerd.length() == 0) {
                edtStanderd.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            }
            if (className.length() == 0) {
                edtClass.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            }
            saveResult(standerd, className);
        }
    }

    private void saveResult(String standerd, String className) {
        // The new id is one more than the largest stored add_result_id: with ids 3 and 7 stored,
        // the next is 8. IFNULL turns the NULL maximum of an empty table into 0, so the first id
        // is 1.
        Cursor cursor = MyDbSource.getQueryResult("SELECT IFNULL(MAX(add_result_id), 0) + 1 FROM teacheraddresult");
        cursor.moveToFirst();
        int resultId = cursor.getInt(0);
        cursor.close();

        // filePath and fileType are still "" when nothing was attached, so both the row and the
        // returned object then carry empty strings.
        ContentValues contentValues = new ContentValues();
        contentValues.put("add_result_id", resultId);
        contentValues.put("add_result_standerd", standerd);
        contentValues.put("add_result_class", className);
        contentValues.put("result_filepath", filePath);
        contentValues.put("result_filetype", fileType);
        MyDbSource.insert("teacheraddresult", null, contentValues);

        TeacherListResultObject object = new TeacherListResultObject();
        object.setAddresultId(resultId);
        object.setResultSatnderd(standerd);
        object.setResultClass(className);
        object.setImagePath(filePath);
        object.setFiletype(fileType);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("object", object);
        // Backing out through the up arrow instead finishes without setting any result.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Keeps a copy of the picked file under Documents/Schoolapp Pdf, where
     * TeacherViewResultActivity opens PDFs by their file name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an intent without a Uri leaves any earlier
        // attachment in place.
        if (requestCode != PICK_FILE_REQUEST || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String mime = getContentResolver().getType(uri);
        // Every mime type not starting with image/, including a null one, is treated as a PDF.
        String type = mime != null && mime.startsWith("image/") ? getResources().getString(R.string.str_file_type_img)
                : getResources().getString(R.string.str_file_type_pdf);
        // The name joins the current time in milliseconds with .pdf or .jpg chosen from that type,
        // so picks made in different milliseconds never share a name.
        String name = "result_" + System.currentTimeMillis() + (type.equals(getResources().getString(R.string.str_file_type_pdf)) ? ".pdf" : ".jpg");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Schoolapp Pdf");
        File file = new File(folder, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            // The return value of mkdirs is not checked. If the folder is still missing, the
            // FileOutputStream constructor throws an IOException that the catch handles.
            folder.mkdirs();
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            int length;
            // Copies up to 2048 bytes per pass until read returns -1 at the end of the stream.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(out);
            closeQuietly(in);
            file.delete();
            Toast.makeText(act, "Could not attach the file", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
        // The address, the type and the label showing the file name change only after a complete
        // copy.
        filePath = Uri.fromFile(file).toString();
        fileType = type;
        txtAttach.setText(name);
    }

    /**
     * Closes c when it is not null and swallows any IOException thrown by close.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
