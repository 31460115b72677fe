package com.minofen.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shared helpers: debug logging and the one app-wide progress dialog.
 */
public class Utils {

    private static final String TAG = "minofen";

    /**
     * Row numbers "1", "2", ... used as the first column of the result list. The list must not have
     * more rows than there are entries here.
     */
    public static final String[] num = new String[100];

    static {
        for (int i = 0; i < num.length; i++) {
            num[i] = String.valueOf(i + 1);
        }
    }

    /**
     * The dialog shown by showProgress. Only one is kept: showing a new one closes the previous.
     */
    private static ProgressDialog progressDialog;

    public static void Log(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Shows a modal, non-cancelable progress dialog. It stays up until dismissProgress is called,
     * so every callback path of the request it covers must call dismissProgress.
     */
    public static void showProgress(Context context, String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Closes the dialog from showProgress, if any. Safe to call when nothing is shown, and after
     * the screen that showed it has gone.
     */
    public static void dismissProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The dialog's window was already removed with its activity.
            }
            progressDialog = null;
        }
    }
}
