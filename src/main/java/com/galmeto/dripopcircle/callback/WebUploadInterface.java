/*
 * Callback that receives the file chooser's ValueCallback, which is used to return the URIs the
 * user picks.
 */
package com.galmeto.dripopcircle.callback;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

public interface WebUploadInterface {

    void uploadFile(ValueCallback<Uri[]> filePathCallback);
}
