package com.minofen.views;

import android.content.Context;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * File path of a document picked with the file chooser, or null when it has no local path (the
 * callers then ask the user to move the file to internal storage).
 */
public class FilePath {

    public static String getPath(final Context context, final Uri uri) throws URISyntaxException {
        return ImageFilePath.getPath(context, uri);
    }
}
