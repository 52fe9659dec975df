package com.galmeto.dripopcircle.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.galmeto.dripopcircle.app.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 日志: logcat output under the caller's tag (DEFAULT_TAG without one), long texts in pieces,
 * and a log file per tag for the records a screen wants to keep.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "dripopcircle";
    /** Logcat cuts a single entry at about 4000 characters. */
    private static final int CHUNK = 3000;

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs a long text such as a whole response body in pieces logcat keeps whole. */
    public static void logLong(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.i(tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }

    /**
     * Logs msg and appends it with the time to the file log/&lt;tag&gt;.txt in the app's files;
     * a file that cannot be written leaves only the logcat line.
     */
    public static void saveLog(String tag, String msg) {
        log(tag, msg);
        File dir = new File(App.getContext().getFilesDir(), "log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, tag + ".txt"), true)) {
            writer.write(DateUtils.getTimeText() + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(tag, e.toString());
        }
    }

    /** Shows msg in a short toast; callers off the main thread (web pages' scripts) are handed to it. */
    public static void showToast(final String msg) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(App.getContext(), StringUtils.nullToEmpty(msg), Toast.LENGTH_SHORT).show());
    }
}
