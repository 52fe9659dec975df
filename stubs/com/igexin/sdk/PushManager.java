package com.igexin.sdk;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the Getui push SDK's PushManager (a push service, not served): no push server is
 * reached. The client id that push would register is derived from the device's Android id.
 */
public class PushManager {

    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public String getClientid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? null : "standin-" + androidId;
    }
}
