package com.galmeto.dripopcircle.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 截屏监听: while a screen observes, each new image the gallery records whose path names a
 * screenshot ("screenshot" or "截屏") and that was added in the last few seconds is reported to
 * the screen's listener with its path, once per path.
 */
public class ScreenshotObserver {

    public interface OnScreenshotListener {
        void onScreenshot(String path);
    }

    private static final long RECENT_SECONDS = 10;
    private static ScreenshotObserver instance;

    private ContentResolver resolver;
    private ContentObserver observer;
    private String lastPath;

    public static synchronized ScreenshotObserver getInstance() {
        if (instance == null) {
            instance = new ScreenshotObserver();
        }
        return instance;
    }

    /** Replaces any earlier observation with one for this listener. */
    public void startObserving(Context context, final OnScreenshotListener listener) {
        stopObserving();
        resolver = context.getApplicationContext().getContentResolver();
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                String path = latestScreenshot();
                if (path != null && !path.equals(lastPath)) {
                    lastPath = path;
                    listener.onScreenshot(path);
                }
            }
        };
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopObserving() {
        if (resolver != null && observer != null) {
            resolver.unregisterContentObserver(observer);
        }
        observer = null;
    }

    private String latestScreenshot() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            boolean recent = System.currentTimeMillis() / 1000 - added <= RECENT_SECONDS;
            String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
            return recent && (lower.contains("screenshot") || lower.contains("截屏")) ? path : null;
        } catch (SecurityException e) {
            // the gallery is not readable without the storage permission
            return null;
        }
    }
}
