/*
 * Clears the launcher badge and resets the stored badge counter to 0, then after a three-second
 * delay opens the login screen. The intent flags mark that the login screen was reached from the
 * splash and not from the add-account button.
 */
package com.minofen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.minofen.activity.AppLoginActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AppSplashScreenActivity extends AppCompatActivity {
    public static final  String TAG = AppSplashScreenActivity.class.getSimpleName();
    Activity act;
    Intent i;
    SharedPreferences notificationshare;
    SharedPreferences.Editor Editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_splash_screen);
        act = this;
        // The counter lives under the key "bageCount" in this private preferences file. Zeroing it
        // together with removing the launcher badge keeps the stored count and the icon in step.
        notificationshare = act.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE);
        Editor = notificationshare.edit();

        //for removing count number
        ShortcutBadger.removeCount(act);
        Editor.putInt("bageCount", 0);
        Editor.apply();

        // A Handler built here in onCreate posts to the main looper, so the delayed Runnable runs
        // on the UI thread and may start an activity.
        Handler handler = new Handler();

        // open the login screen after 3 seconds
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
              // The splash is not finished here, so it stays on the back stack beneath the login
              // screen.
              i = new Intent(act, AppLoginActivity.class);
                // The add-account screen sends the opposite pair, false and true, so the login
                // screen can tell the two entry paths apart.
                i.putExtra("isComeFrommSplash",true);
                i.putExtra("isAddbtn",false);
                startActivity(i);
            }
        }, 3000);

    }
}
