/*
 * Stores and reads string values by key in one private shared-preferences file. A value saved with
 * setPreferences is what a later getPreferences call with the same key returns, and a key never
 * saved reads back as the empty default.
 */
package com.minofen.fcmnotification;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationPreferences {
	private static String TAG = NotificationPreferences.class.getSimpleName();
	public void setPreferences(Context ctx, String key, String value) {
		SharedPreferences sharedPreferences = ctx.getSharedPreferences(
				"Edinivnotifi", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes to disk before returning, so a read that follows sees the value; its
		// success flag is ignored.
		editor.commit();
	}

	public String getPreferences(Context ctx, String key) {
		SharedPreferences sharedPreferences = ctx.getSharedPreferences(
				"Edinivnotifi", Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}

}
