package com.minofen.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Locale;

/**
 * The database ships prebuilt in assets. onCreate and onUpgrade are empty, so the schema comes
 * entirely from that file.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    private String DATABASE_PATH;
    private static String DATABASE_NAME = "SakshiGroup.sqlite";
    private static final Integer Version = 2;
    Context mcontext;

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, Version);
        mcontext = context;
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        // The copy runs during construction, so the file is in place before any handle is opened.
        createDB();
    }
    @Override
    public void onOpen(SQLiteDatabase sqLiteDatabase) {
        super.onOpen(sqLiteDatabase);
        // Turning write-ahead logging off keeps all data in the single .sqlite file, which is the
        // only file exportDatabase copies.
        sqLiteDatabase.disableWriteAheadLogging();
    }
    /**
     * This method is used to create database if it not created.
     */
    public void createDB() {
        if (!DbExists()) {
            // Opening the database first creates the databases folder and an empty file, so the
            // FileOutputStream below can open the target; the copy then overwrites it.
            this.getReadableDatabase();
            this.close();

            copyDataBase();

        } else {
            Log.i("Database Exist", "");
        }
    }

    /**
     * This method is used to make sure database exist at the place where it is supposed
     * to be.
     *
     * @return exist true or false
     */
    private boolean DbExists() {
        SQLiteDatabase checkDb = null;
        String myPath;
        try {
            if (Build.VERSION.SDK_INT >= 4.2) {
                myPath = mcontext.getApplicationInfo().dataDir + "/databases/" + DATABASE_NAME;
            } else {
                myPath = "/data/data/" + mcontext.getPackageName() + "/databases/" + DATABASE_NAME;
            }
            File f = new File(myPath);
            if (!f.exists()) {
                return false;
            } else {
                checkDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
                checkDb.setLocale(Locale.getDefault());
                checkDb.setLockingEnabled(true);
                // Stamping the file with Version makes the helper treat it as current, so onCreate
                // and onUpgrade are not called on the copied data.
                checkDb.setVersion(Version);
            }
        } catch (Exception e) {
            Log.e("SqlHelper",  "Database Not Found");
        }
        if (checkDb != null) {
            checkDb.close();
        }
        // Only true if the open succeeded. A file that exists but cannot be opened counts as
        // missing and is overwritten by the copy.
        return checkDb != null;
    }
    public void checkDatabaseVersion(){

    }
    /**
     * Copies your database from your local assets-folder to the just created empty
     * database in the system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copyDataBase() {

        String outFileName = DATABASE_PATH + DATABASE_NAME;
        try {
            InputStream myInput = mcontext.getAssets().open(DATABASE_NAME);

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024 * 2];
            int length;
            // Copies in 2048-byte chunks until read returns -1 at end of stream.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
            Log.i("Database copied", "");

        } catch (IOException e) {
            // An IOException, such as a missing asset, is only logged and leaves the empty
            // database in place.
            Log.i("not copied", e.toString());
        }
    }

    /**
     * To export the database file from app data/data/package name/databases to external storage
     */
    @SuppressWarnings("resource")
    public void exportDatabase() {
        String currentDBPath = Environment.getDataDirectory() + "/data/" + mcontext.getPackageName() + "/databases/" + DATABASE_NAME;
        File currentDB = new File(currentDBPath);

        File file = new File(Environment.getExternalStorageDirectory()
                + "/Ringtones", "");
        if (!file.exists()) {
            file.mkdirs();
        }
        File destinationFile = new File(file, currentDB.getName());

        try {
            // createNewFile returns false if the file already exists; the FileOutputStream in
            // copyFile truncates it either way.
            destinationFile.createNewFile();
            copyFile(currentDB, destinationFile);
        } catch (IOException e) {
            Log.e("mypck", e.getMessage(), e);

        }
    }

    void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = new FileInputStream(sourceFile).getChannel();
        FileChannel destination = new FileOutputStream(destFile).getChannel();

        try {
            // Copies from offset 0 up to the source size found at this moment.
            source.transferTo(0, source.size(), destination);
        } finally {
            if (source != null)
                source.close();
            if (destination != null)
                destination.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
