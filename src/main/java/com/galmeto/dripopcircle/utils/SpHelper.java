package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.LocationBean;

/**
 * 本地存储: the app's settings and records in the private "ppqz.xml" preferences (the file
 * UserPrefs keeps the user in), under the AppConstants keys or the key a caller builds.
 */
public class SpHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(AppConstants.PPQZ_XML_FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(App.getContext());
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The text stored under key, or null when there is none. */
    public static String get(String key) {
        return prefs().getString(key, null);
    }

    public static String getRawValue(String key) {
        return get(key);
    }

    public static String getUserString(String key) {
        return get(key);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Records an ad's display state (a date, or a date with "_unread") under the caller's key. */
    public static void setAdId(String key, String value) {
        putString(key, value);
    }

    public static void setId(String key, String value) {
        putString(key, value);
    }

    /** The last code handed to Alipay under the caller's key. */
    public static void setQRCode(String key, String code) {
        putString(key, code);
    }

    /** Records the policy id the user has seen for key (user id and business id joined). */
    public static void setPolicy(String key, String policyId) {
        putString(AppConstants.POLICY_KEY + key, policyId);
    }

    /** True when policyId differs from the one recorded for key, or none is recorded yet. */
    public static boolean isPolicyChanged(String key, Object policyId) {
        return !String.valueOf(policyId).equals(prefs().getString(AppConstants.POLICY_KEY + key, null));
    }

    /** Stores the location as JSON under key; null removes it. */
    public static void setLocation(String key, LocationBean location) {
        if (location == null) {
            prefs().edit().remove(key).apply();
        } else {
            putString(key, GsonUtils.getGson().toJson(location));
        }
    }

    /** The location stored under key, or null. */
    public static LocationBean getLocation(String key) {
        String json = get(key);
        return StringUtils.isEmpty(json) ? null : GsonUtils.getGson().fromJson(json, LocationBean.class);
    }

    public static void setLongitude(String longitude) {
        putString(AppConstants.LONGITUDE_KEY, longitude);
    }

    public static String getLongitude() {
        return prefs().getString(AppConstants.LONGITUDE_KEY, "");
    }

    public static void setLatitude(String latitude) {
        putString(AppConstants.LATITUDE_KEY, latitude);
    }

    public static String getLatitude() {
        return prefs().getString(AppConstants.LATITUDE_KEY, "");
    }

    public static void setNotificationSwitch(boolean on) {
        putBoolean(AppConstants.NOTIFICATION_SWITCH_KEY, on);
    }

    /** Whether received payments are spoken; on until switched off. */
    public static boolean getVoiceSwitch() {
        return prefs().getBoolean(AppConstants.VOICE_SWITCH_KEY, true);
    }

    public static boolean isVoiceBroadcastOn() {
        return getVoiceSwitch();
    }

    /** The update the user put off today: today's date followed by the version. */
    public static void setSkippedVersion(String dateAndVersion) {
        putString(AppConstants.NEW_VERSION_KEY, dateAndVersion);
    }

    public static String getSkippedVersion() {
        return prefs().getString(AppConstants.NEW_VERSION_KEY, "");
    }

    public static void setPopupFlag(boolean shown) {
        putBoolean("popup_flag", shown);
    }

    /** Marks that the user has seen the first-login guide. */
    public static void setCashierShown(String userId) {
        putString(AppConstants.NEW_CASHIER_SHOW_KEY + userId, userId);
    }

    /** "" until setCashierShown ran for this user. */
    public static String getCashierShown(String userId) {
        return prefs().getString(AppConstants.NEW_CASHIER_SHOW_KEY + userId, "");
    }
}
