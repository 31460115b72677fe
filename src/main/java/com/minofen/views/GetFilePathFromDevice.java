package com.minofen.views;

import android.content.Context;
import android.net.Uri;

/**
 * File path of a picked video, used for its thumbnail; null when it has no local path.
 */
public class GetFilePathFromDevice {

    public static String getPath(final Context context, final Uri uri) {
        return ImageFilePath.getPath(context, uri);
    }
}
