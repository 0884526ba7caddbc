/*
 * Makes a smaller upright JPEG copy of a picked photo for upload, reads a photo's EXIF rotation,
 * and downloads a picture from a URL. saveBitmap reads the size alone, decodes at a power-of-two
 * sample, scales and rotates with one matrix, and then writes into the cache folder. It calls
 * readPictureDegree for the rotation. Every failure along the way returns the input path, so the
 * caller always gets a path it can use. netUrlPicToBmp stands alone and does network work on the
 * calling thread.
 */
package com.norroza.secret_chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Picture helpers: a compressed copy of a picked photo for upload, and a picture fetched from a
 * URL.
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";
    /** The longer side of a compressed copy, in pixels. */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality (0 to 100) passed to Bitmap.compress for every copy.
     */
    private static final int QUALITY = 80;

    private ImageUtils() {
    }

    /**
     * Writes a compressed JPEG copy of the picture at path (at most 1280 px on the longer side,
     * turned upright by its EXIF orientation) into the app's cache folder and returns the copy's
     * path. When the file can't be read as a picture the original path is returned.
     */
    public static String saveBitmap(Context context, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels, so a huge photo costs no memory here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that is not a picture leaves the sizes at zero or below, so the original path
        // goes back untouched.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Doubles the sample until the decoded longer side is at most twice MAX_SIDE. Example:
        // 4000x3000 gives 4000 > 2560, so sample becomes 2, and 2000 ≤ 2560 stops the loop. The
        // matrix then does the fine scaling.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        // A fresh Options object clears inJustDecodeBounds, so this decode returns real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        if (longer > MAX_SIDE) {
            // Example: a decoded longer side of 2000 gives a scale of 1280 / 2000 = 0.64, which
            // brings it back to 1280.
            float scale = MAX_SIDE / (float) longer;
            matrix.postScale(scale, scale);
        }
        int degree = readPictureDegree(path);
        if (degree != 0) {
            // postRotate comes after postScale, so one createBitmap call both shrinks and turns
            // the picture.
            matrix.postRotate(degree);
        }
        if (!matrix.isIdentity()) {
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same object when nothing changes. Recycling only a
            // distinct source keeps the bitmap that is still in use alive.
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }

        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return path;
        }
        // The millisecond time together with the path's hash keeps names apart when the same photo
        // is compressed more than once.
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(path.hashCode()) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            os.flush();
        } catch (IOException e) {
            Log.w(TAG, "saveBitmap: " + e.getMessage());
            return path;
        } finally {
            // Recycles in every case, after a successful write and after an IOException, because
            // the bitmap is never needed once the file is written.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /** The rotation (0, 90, 180, 270) that the picture's EXIF data asks for. */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag falls back to ORIENTATION_NORMAL. Mirrored and transverse orientations
            // also end in the default branch and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file counts as upright, so saveBitmap then only scales.
            return 0;
        }
    }

    /**
     * Downloads the picture at url and decodes it; blocks until done, so call it off the main
     * thread. Returns null when the URL is empty, can't be reached or is not a picture.
     */
    public static Bitmap netUrlPicToBmp(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Waits at most 10 s to connect and 15 s between reads, so a dead host gives null
            // instead of hanging.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setDoInput(true);
            conn.connect();
            // Any status other than 200, including redirects that are not followed, gives null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream is = conn.getInputStream()) {
                // decodeStream returns null when the body is not a picture, and that null is
                // returned as is.
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            Log.w(TAG, "netUrlPicToBmp " + url + ": " + e);
            return null;
        } finally {
            // The finally block also runs after the early returns, so the connection is always
            // released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
