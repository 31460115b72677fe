/*
 * Saves and reads strings in the private SharedPreferences file named TeAttendence, which both
 * methods open by name, so a value set under a key is returned for that key.
 */
package com.minofen.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class TeacherAttendencePreferences {
    private static String TAG = TeacherAttendencePreferences.class.getSimpleName();

    public TeacherAttendencePreferences() {
    }

    public void setPreferences(Context mcontext, String key, String values) {
        SharedPreferences settings = mcontext.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, values);
        // commit writes to disk before returning.
        editor.commit();
    }

    /**
     * A key that was never set yields an empty string.
     */
    public String getPreferences(Context mcontext, String key) {
        SharedPreferences settings = mcontext.getSharedPreferences("TeAttendence", Context.MODE_PRIVATE);
        // Get saved data from preferences
        return settings.getString(key, "");
    }
}
