/*
 * A process-wide singleton that, once init has run, receives each uncaught exception from any
 * thread. It writes the stack trace, with the time, app version and device, to a new file and then
 * passes the same exception on to the handler that was installed before it. Saving runs first
 * because the previous handler may end the process.
 */
package com.quaviza.uhf.uhfAndroid.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Writes every uncaught exception to a ".trace" file in PATH, then hands it to the previous
 * handler. The start screens offer to upload those files and delete them.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String PATH = Environment.getExternalStorageDirectory().getPath() + "/clmAndroid/crash/";

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /** Installs this handler for the process. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        // Guards against a second init call: without it, the previous handler would be set to this
        // one and uncaughtException would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;
        }
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while saving is only printed, so the previous handler still runs.
        try {
            saveTrace(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveTrace(Throwable ex) throws Exception {
        File dir = new File(PATH);
        // If the folder is missing and cannot be made, the crash is not recorded.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        String version = "";
        try {
            // A failed lookup leaves the version line empty instead of stopping the save.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date now = new Date();
        File file = new File(dir, DateFormatPattern.cameraDateFormat.format(now) + ".trace");
        FileWriter writer = new FileWriter(file);
        try {
            writer.write("time: " + DateFormatPattern.formatyyyyMMddHHmmss(now) + "\n");
            writer.write("app version: " + version + "\n");
            writer.write("device: " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n");
            writer.write(stack.toString());
        } finally {
            // Closing in finally releases the file even when a write fails.
            writer.close();
        }
    }
}
