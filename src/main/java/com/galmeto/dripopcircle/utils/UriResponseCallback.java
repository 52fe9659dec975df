package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.net.Uri;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Downloads the response into a file (as FileCallback does, reporting the same progress) and hands
 * the caller a content uri for it, which the installer may read.
 */
public abstract class UriResponseCallback extends AbsCallback<Uri> {

    private final Context context;

    public UriResponseCallback(Context context) {
        this.context = context;
    }

    @Override
    public Uri convertResponse(okhttp3.Response response) throws Throwable {
        FileCallback download = new FileCallback(null) {
            @Override
            public void onSuccess(Response<File> fileResponse) {
            }

            @Override
            public void downloadProgress(Progress progress) {
                UriResponseCallback.this.downloadProgress(progress);
            }
        };
        return FileProviderUtils.getUriForFile(context, download.convertResponse(response));
    }
}
