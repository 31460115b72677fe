package com.minofen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as a phone does, against the school-server stand-in (started by JobTest), and
 * shows what is on the screen: prints the activity showing and writes target/screen.png.
 *
 *     mvn -q test -Dtest=StartApp                              (the splash, then the login screen)
 *     mvn -q test -Dtest=StartApp -Dlogin=tom@school.test      (signs in: that user's dashboard)
 *
 * -Dpassword=... gives another password than the stand-in's pass123. Not a test of the suite: its
 * name keeps it out of a plain "mvn test".
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp extends JobTest {

    @Test
    public void run() throws Exception {
        // The manifest's launcher activity, opened with the intent the phone's home screen uses.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity showing = open(launch);
        System.out.println("Launched: " + showing.getClass().getName());

        // The splash opens the login screen after 3 seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        showing = follow(showing);

        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            ((EditText) showing.findViewById(R.id.edt_login_uemaid)).setText(login);
            ((EditText) showing.findViewById(R.id.edt_login_upassword))
                    .setText(System.getProperty("password", "pass123"));
            tap(showing.findViewById(R.id.btn_login_signin));
            settle();
            showing = follow(showing);
        }

        settle();
        File png = new File("target/screen.png").getAbsoluteFile();
        draw(showing, png);
        System.out.println("Showing: " + showing.getClass().getName());
        System.out.println("Screen:  " + png);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens, in turn, each screen the showing one starts, as the phone would. */
    private static Activity follow(Activity showing) throws ClassNotFoundException {
        Intent next;
        while ((next = Shadows.shadowOf(showing).getNextStartedActivity()) != null) {
            showing = open(next);
            System.out.println("Opened:   " + showing.getClass().getName());
            settle();
        }
        return showing;
    }


    private static void draw(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
