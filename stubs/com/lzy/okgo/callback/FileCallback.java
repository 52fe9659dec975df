// Stand-in for OkGo 3's FileCallback (com.lzy.okgo.callback): writes the response body to a file in the
// download folder of external storage, reporting progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileName;

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // With no name given, this stub always takes the url's last path segment; OkGo's own
            // FileCallback first looks for a file name in the Content-Disposition header.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final Progress progress = new Progress();
                progress.fraction = total > 0 ? (float) done / total : 0f;
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
            }
        }
        final Progress progress = new Progress();
        progress.fraction = 1f;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
        return file;
    }
}
