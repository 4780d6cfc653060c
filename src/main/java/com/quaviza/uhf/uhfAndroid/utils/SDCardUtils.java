package com.quaviza.uhf.uhfAndroid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

/**
 * External storage checks, app folders on it, and saving streams and bitmaps there.
 */
public class SDCardUtils {

    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's external files folder of the given type (e.g. Environment.DIRECTORY_DOWNLOADS). */
    public static String getSDCardFilePath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** The app's external cache folder. */
    public static String getSDCardCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** Copies the stream into the file, creating its folders, and closes the stream. */
    public static void saveInputStreamToSDCard(InputStream in, String path) throws IOException {
        try {
            FileUtils.copyInputStreamToFile(in, new File(path));
        } finally {
            in.close();
        }
    }

    /** Writes the bitmap as a JPEG (quality 100) to the file, creating its folders. */
    public static void compressBitmapToSDCard(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }
}
