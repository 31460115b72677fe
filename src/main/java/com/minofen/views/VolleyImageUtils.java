package com.minofen.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image down-scaling in the manner of Volley's ImageRequest: decode with a power-of-two sample
 * size, then scale to fit.
 */
public class VolleyImageUtils {

    /**
     * Writes the image at srcPath to destPath as a JPEG of the given quality, scaled down (never
     * up) to fit maxWidth x maxHeight with its aspect ratio kept. Nothing is written if srcPath
     * cannot be decoded.
     */
    public static void compress(String srcPath, String destPath, int maxWidth, int maxHeight, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        if (actualWidth <= 0 || actualHeight <= 0) {
            return;
        }
        float ratio = Math.min(1f, Math.min((float) maxWidth / actualWidth, (float) maxHeight / actualHeight));
        int desiredWidth = Math.max(1, Math.round(actualWidth * ratio));
        int desiredHeight = Math.max(1, Math.round(actualHeight * ratio));

        options.inJustDecodeBounds = false;
        options.inSampleSize = findBestSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
        Bitmap decoded = BitmapFactory.decodeFile(srcPath, options);
        if (decoded == null) {
            return;
        }
        Bitmap bitmap = decoded;
        if (decoded.getWidth() > desiredWidth || decoded.getHeight() > desiredHeight) {
            bitmap = Bitmap.createScaledBitmap(decoded, desiredWidth, desiredHeight, true);
            if (bitmap != decoded) {
                decoded.recycle();
            }
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bitmap.recycle();
        }
    }

    /**
     * Largest power of two that still decodes the image at least as large as the desired size.
     */
    private static int findBestSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        int sampleSize = 1;
        while (actualWidth / (sampleSize * 2) >= desiredWidth && actualHeight / (sampleSize * 2) >= desiredHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
