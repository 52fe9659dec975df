package com.galmeto.dripopcircle.utils;

import android.provider.Settings;

import com.galmeto.dripopcircle.app.App;

/**
 * 设备标识: the id the server records for this device. Apps may no longer read the IMEI, so it
 * is the device's Android id, the same for every call on this device and app signing key.
 */
public class DeviceUtils {

    public static String getDeviceId() {
        return StringUtils.nullToEmpty(Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getImei() {
        return getDeviceId();
    }

    public static String getAmeNumber() {
        return getDeviceId();
    }
}
