package com.minofen.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Database Helper class to access SQLite database.
 */
public class MyDbSource {
    /**
     * db and dbHelper are static and shared by every instance. Each constructor call replaces
     * them, and the static methods fail with a NullPointerException until a constructor has run.
     */
    private String DATABASE_PATH;
    private static String DATABASE_NAME = "SakshiGroup.sqlite";
    public static SqliteHelper dbHelper;
    public static SQLiteDatabase db;
    /**
     * Contructor to initialize database helper
     */
    public MyDbSource(Context context) {
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        try {
            dbHelper = new SqliteHelper(context);
            // Building SqliteHelper copies the bundled database first, so this open finds the
            // copied file. The handle is closed at once; the helper's writable one is used below.
            SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH + DATABASE_NAME, null).close();
            db = dbHelper.getWritableDatabase();


        } catch (Exception e) {
            // Failures are only logged, so db and dbHelper may still be null afterwards.
            Log.w(" ERROR is :", "------" + e.toString());
        }
    }

    /**
     * This method in used to insert the record into a table
     *
     * @param TABLE_NAME    name of the table where record is to be inserted
     * @param nullColumHack column which can have null values
     * @param contentValues values which are going to insert into database
     */
    public static long insert(String TABLE_NAME, String nullColumHack, ContentValues contentValues) {
        // Each write fetches the writable database again, so it works after closeDB; the helper
        // reopens a closed handle.
        db = dbHelper.getWritableDatabase();
        return db.insert(TABLE_NAME, nullColumHack, contentValues);
    }

    /**
     * replace is one of the SQLiteDatabase CONFLICT_* constants.
     */
    public void insertWithOnConflict(String TABLE_NAME, String nullColumHack, ContentValues contentValues, int replace) {
        db = dbHelper.getWritableDatabase();
        db.insertWithOnConflict(TABLE_NAME, nullColumHack, contentValues, replace);
    }

    /**
     * This method is used to update a record in the database
     *
     * @param TABLE_NAME     name of the table
     * @param contentValues  values which are going to update in the table.
     * @param whereCondition where condition to update the record.
     * @param whereArgs      values bound, in order, to the ? placeholders in whereCondition.
     */
    public static int update(String TABLE_NAME, ContentValues contentValues, String whereCondition, String... whereArgs) {
        db = dbHelper.getWritableDatabase();
        // A null condition updates every row.
        return db.update(TABLE_NAME, contentValues, whereCondition, whereArgs);
    }

    /**
     * This method is used to delete a entire table data.
     *
     * @param TABLE_NAME name of the table
     */
    public static void delete(String TABLE_NAME) {
        db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    public void deleteWithWhere(String TABLE_NAME, String whereCondition) {
        db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, whereCondition, null);
    }

    /**
     * This method is used to close database connection.
     */
    public boolean closeDB() {
        // This closes only the shared handle. executeSQL and getQueryResult fetch it again from
        // the helper, which reopens a closed handle.
        if (db.isOpen())
            db.close();
        return true;
    }

    /**
     * This methode is used to manually execute a query
     *
     * @param query query which is to be executed
     */
    public void executeSQL(String query) {
        db = dbHelper.getWritableDatabase();
        db.execSQL(query);
    }

    /**
     * This methode is used to retrieve records from a table
     *
     * @param query query which is to be executed to retrieve a record
     * @param args  values bound, in order, to the ? placeholders in query.
     * @return record
     */
    public static Cursor getQueryResult(String query, String... args) {
        // The caller owns the returned Cursor and must close it.
        db = dbHelper.getWritableDatabase();
        return db.rawQuery(query, args);
    }
}
