package com.minofen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.minofen.activity.AppLoginActivity;
import com.minofen.connection.AppController;
import com.minofen.connection.SessionManager;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Base of the job tests: the school-server stand-in runs on this machine, and the app's host
 * setting points at it before the app's URLs are built.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static final SchoolServer SERVER = SchoolServer.start(0);

    static {
        System.setProperty("minofen.host", SERVER.host());
    }

    /**
     * Starts Picasso's provider, declared in the manifest, which gives Picasso.get() its context;
     * Robolectric starts no provider by itself. Forgets FileProvider's roots of the last test.
     */
    @Before
    public void startPicassoProvider() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // FileProvider keeps each authority's roots for the whole process, and here each test has
        // a storage folder of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Each test starts from the school as the stand-in's data file has it. */
    @Before
    public void freshSchool() throws Exception {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/school.json"), StandardCharsets.UTF_8)) {
            JsonObject fresh = new JsonParser().parse(in).getAsJsonObject();
            synchronized (SERVER) {
                for (String table : new ArrayList<>(SERVER.data.keySet())) {
                    SERVER.data.remove(table);
                }
                for (Map.Entry<String, JsonElement> table : fresh.entrySet()) {
                    SERVER.data.add(table.getKey(), table.getValue());
                }
            }
        }
    }

    /** The requests this test's app has sent and not yet had answered. */
    private static AtomicInteger out;

    @Before
    public void countRequests() {
        final AtomicInteger sent = new AtomicInteger();
        out = sent;
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.incrementAndGet();
            } else if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_FINISHED) {
                sent.decrementAndGet();
            }
        });
    }

    /** Waits until every request the app sent has been answered. */
    protected static void settle() {
        waitUntil(() -> out.get() == 0);
    }

    /** Requests still out when a test ends must not answer into the next test's app. */
    @After
    public void cancelRequests() {
        com.android.volley.RequestQueue queue = AppController.getInstance().getRequestQueue();
        queue.cancelAll(request -> true);
        queue.stop();
    }

    /**
     * Runs the main looper, where Volley delivers replies, until the condition holds; its clock goes
     * on as the test waits. The condition
     * is read while the stand-in answers no request, so it may look into the stand-in's tables.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                synchronized (SERVER) {
                    if (Boolean.TRUE.equals(condition.call())) {
                        return;
                    }
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Starts the activity as the intent that the app itself built would. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    /** The intent the activity started next, which the test then runs. */
    protected static Intent next(Activity from, Class<? extends Activity> expected) {
        final Activity a = from;
        waitUntil(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        if (!i.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + i.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return i;
    }

    /**
     * Opens the login screen as the splash does, or, once an account is signed in, as the saved
     * accounts' "add" button does; signs in, and returns the intent it starts.
     */
    protected static Intent login(String email, String password, Class<? extends Activity> dashboard) {
        boolean first = new SessionManager().getPreferences(RuntimeEnvironment.getApplication(), "status").isEmpty();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppLoginActivity.class);
        i.putExtra("isComeFrommSplash", first);
        i.putExtra("isAddbtn", !first);
        AppLoginActivity login = start(AppLoginActivity.class, i);
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
            // what earlier screens started: the sign-in's dashboard comes after it
        }
        ((EditText) login.findViewById(R.id.edt_login_uemaid)).setText(email);
        ((EditText) login.findViewById(R.id.edt_login_upassword)).setText(password);
        tap(login.findViewById(R.id.btn_login_signin));
        return next(login, dashboard);
    }

    /**
     * A finger's tap: the main looper runs the windows' layout, the view must be shown with a size
     * on the screen, and the touch lands at its middle through the window's root, so a view that
     * covers it takes the tap.
     */
    protected static void tap(View v) {
        touch(v, 50);
    }

    /** Where the view is on the screen, once laid out; a finger can reach it only if it is shown there with a size. */
    private static Rect onScreen(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.isEmpty()) {
            fail("not on screen for a finger: " + v);
        }
        return r;
    }

    /** A finger swiping the view from its right edge to its left, as to turn a page. */
    protected static void swipeLeft(View v) {
        Rect r = onScreen(v);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        float y = r.exactCenterY();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.right - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            float x = r.right - 10 - (r.width() - 20) * step / 10f;
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(),
                    step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        frames(root);
    }

    /** A finger held on the view until the long press is taken. */
    protected static void longTap(View v) {
        touch(v, ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View v, long held) {
        Rect r = onScreen(v);
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        // A list takes the click once the row's pressed state has shown; a page or drawer slides.
        frames(root);
    }

    /** Opens the screen's drawer with the toolbar's menu button, as a finger would. */
    protected static NavigationView drawer(Activity a) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        frames(nav.getRootView());
        Toolbar bar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                tap(bar.getChildAt(i));
            }
        }
        return nav;
    }

    /**
     * Lets 40 frames pass. What slides (a drawer, a pager's page) moves as frames are drawn, and
     * here nothing draws, so each frame's scroll is run.
     */
    private static void frames(View root) {
        for (int frame = 0; frame < 40; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            scroll(root);
        }
    }

    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Opens the drawer and taps its item that shows the text. */
    protected static void drawer(Activity a, String item) {
        tapRow((ViewGroup) drawer(a).getChildAt(0), item);
    }

    /** Taps the tab at that position in the tab bar; its page slides in. */
    protected static void tapTab(Activity a, int tabBar, int position) {
        tap(((ViewGroup) ((ViewGroup) a.findViewById(tabBar)).getChildAt(0)).getChildAt(position));
    }

    /** Taps the toolbar's action that shows the title. */
    protected static void tapMenu(Activity a, String title) {
        tapRow((ViewGroup) a.findViewById(R.id.toolbar), title);
    }

    /** Taps the row or cell laid out on screen that shows the text. */
    protected static void tapRow(ViewGroup list, String text) {
        tap(row(list, text));
    }

    /** The row or cell laid out on screen that shows the text, the list scrolled to it as a finger would. */
    protected static View row(ViewGroup list, String text) {
        int count = list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                : list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : 0;
        for (int p = -1; p < count; p++) {
            if (p >= 0 && list instanceof AdapterView) {
                ((AdapterView<?>) list).setSelection(p);
            } else if (p >= 0) {
                ((RecyclerView) list).scrollToPosition(p);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row on screen shows " + text);
    }

    /**
     * The label shows the text, and the value stands beside it on the screen's line, or right
     * under it at its left edge.
     */
    protected static void beside(Activity a, int label, String text, int value) {
        Rect l = onScreen(a.findViewById(label));
        Rect v = onScreen(a.findViewById(value));
        assertEquals(text, ((TextView) a.findViewById(label)).getText().toString());
        if (l.top != v.top && (Math.abs(v.top - l.bottom) > 1 || l.left != v.left)) {
            fail(text + " at " + l + ", its value at " + v);
        }
    }

    /** The text view shown on screen with a size whose text is the word. */
    protected static TextView word(View root, String word) {
        if (root instanceof TextView && root.isShown() && root.getWidth() > 0 && root.getHeight() > 0
                && ((TextView) root).getText().toString().equals(word)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = word(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the word shown on the screen; the touch goes to what the word stands on. */
    protected static void tapWord(Activity a, String text) {
        TextView shown = word(a.getWindow().getDecorView(), text);
        assertNotNull("no word on screen: " + text, shown);
        tap(shown);
    }

    /** Whether some TextView on the screen shows the text. */
    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
