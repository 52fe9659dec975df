package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

/**
 * Stand-in for TakePhoto's TakePhoto interface (not served by any registry): takes a photo with
 * the device camera app and hands back the file.
 */
public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Compresses each photo taken to the config's size before it is handed back. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** Asks the camera app for a photo saved at outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
