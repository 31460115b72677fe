// Stand-in for the app's sign-in-with-Facebook screen, which SchoolDirectroyDeatilsActivity's chat
// button opens (with no extras). That sign-in goes through an outside service that is not rebuilt
// here, so this screen only says so; Back finishes it as for any activity.
package com.minofen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AppWithFacebookLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("Sign-in with Facebook is not available here.");
        setContentView(message);
    }
}
