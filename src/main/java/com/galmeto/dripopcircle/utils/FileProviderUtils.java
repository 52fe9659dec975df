package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * A content:// uri for one of the app's files, which other apps (the web page's file chooser,
 * the installer, share targets) may read: served by the FileProvider the manifest declares.
 */
public class FileProviderUtils {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
