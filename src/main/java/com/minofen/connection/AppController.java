/*
 * Application subclass that, in onCreate, records itself for getInstance, creates an AppObserver
 * and loads three Typefaces into static fields. It also owns one Volley queue, made on first use,
 * to which addToRequestQueue adds requests tagged by an int code or a fixed text.
 */
package com.minofen.connection;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.minofen.common.AppObserver;
import com.minofen.views.FontsOverride;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    /**
     * Named in full because this package's own RequestQueue class would otherwise shadow Volley's.
     */
    private com.android.volley.RequestQueue mRequestQueue;

    private static AppController mInstance;

    public  static Typeface tazRegular;
    public  static Typeface tazBold;
    public  static Typeface tazMedium;
    private AppObserver observer;

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files load before onCreate or any class in
        // them is used.
        MultiDex.install(this);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set first in onCreate; getInstance and the static fonts hold null until then.
        mInstance = this;
        observer = new AppObserver(getApplicationContext());
        tazRegular = Typeface.createFromAsset(getAssets(),"fonts/HELR45W.ttf");
        tazBold = Typeface.createFromAsset(getAssets(),"fonts/HelveticaNeueMedium.ttf");
        tazMedium = Typeface.createFromAsset(getAssets(),"fonts/HLL.ttf");
        FontsOverride.setDefaultFont(this,"MONOSPACE", "fonts/HELR45W.ttf");
    }

    public AppObserver getObserver() { return observer; }

    public static synchronized AppController getInstance() { return mInstance; }

    public com.android.volley.RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public void addToRequestQueue(Request request, int tag) {
        request.setShouldCache(false);
        // 60000 ms timeout with 0 retries, so a request fails once after a minute without reply;
        // the 1.0 backoff multiplier never applies.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        // A tag of 0 becomes 111, so RequestQueue.getLogin (0) is queued under 111 and must be
        // cancelled with 111.
        request.setTag(tag == 0 ? 111 : tag);
        getRequestQueue().add(request);
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


    public <T> void addToRequestQueue(Request<T> req) {
        // Requests added this way all share the text tag 'gplaces', so cancelling that tag removes
        // them together.
        req.setTag("gplaces");
        getRequestQueue().add(req);
    }

    private void initializeFonts() {
        tazRegular = Typeface.createFromAsset(getAssets(),"fonts/HELR45W.ttf");
        tazBold = Typeface.createFromAsset(getAssets(),"fonts/HELR65W.ttf");
    }

    public static boolean isAppInstalled(Context context,String packageName)
    {
        PackageManager pm = context.getPackageManager();
        boolean installed=false;
        try
        {
            pm.getApplicationInfo(packageName, 0);
            installed =true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            installed =false;
        }
        return installed;
    }

}
