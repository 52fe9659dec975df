package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for UMeng share's ShareAction (a vendor service, not served): no WeChat is reached.
 * share() records the link with UMShareAPI and reports the result on the main thread: an error
 * when there is no platform or no link to share, else success.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }

    public void share() {
        final boolean valid = platform != null && media != null && media.toUrl() != null && !media.toUrl().isEmpty();
        if (valid) {
            UMShareAPI.get(activity).record(this);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            callback.onStart(platform);
            if (valid) {
                callback.onResult(platform);
            } else {
                callback.onError(platform, new IllegalArgumentException("nothing to share"));
            }
        });
    }
}
