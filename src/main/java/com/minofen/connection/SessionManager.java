/*
 * Stores and reads string values in the private SharedPreferences file "myloginapp"; each call
 * reopens that file by name, so separate SessionManager instances see the same data.
 */
package com.minofen.connection;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager
{
	private static String TAG = com.minofen.connection.SessionManager.class.getSimpleName();
	
	public void setPreferences(Context context, String key, String value) 
	{
		SharedPreferences settings = context.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes synchronously, blocking the calling thread until the value is saved.
		editor.commit();
	}
	    
	public String getPreferences(Context context, String key) 
	{
		SharedPreferences settings = context.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
		// A key never set reads as the empty string, not null.
		return settings.getString(key, "");
	}
}
