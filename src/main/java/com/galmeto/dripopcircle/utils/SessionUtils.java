package com.galmeto.dripopcircle.utils;

import android.content.Context;

import java.io.IOException;

/**
 * Session and device helpers some screens call under these names; the work is AppUtils'.
 * handleLoginExpired and its siblings are what a screen does on server status 499: the session
 * ends and the user is sent to login.
 */
public class SessionUtils {

    public static void handleLoginExpired(Context context, boolean showTip) {
        AppUtils.logoutAndGoToLogin(context, showTip);
    }

    public static void handleSessionExpired(Context context, boolean showTip) {
        AppUtils.logoutAndGoToLogin(context, showTip);
    }

    public static void onSessionExpired(Context context, boolean showTip) {
        AppUtils.logoutAndGoToLogin(context, showTip);
    }

    public static void handleInvalidSession(Context context, boolean showTip) {
        AppUtils.logoutAndGoToLogin(context, showTip);
    }

    public static void onSessionInvalid(Context context, boolean showTip) {
        AppUtils.logoutAndGoToLogin(context, showTip);
    }

    public static void handleUnauthorized(Context context, boolean showTip) {
        AppUtils.logoutAndGoToLogin(context, showTip);
    }

    public static boolean isValidPhone(String phone) {
        return AppUtils.isPhoneNumber(phone);
    }

    public static boolean isValidIdCard(String idCard) {
        return AppUtils.isIdCardValid(idCard);
    }

    public static String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    /**
     * Runs a command such as {"chmod", "604", path} and waits for it; a command that cannot run
     * is logged and skipped.
     */
    public static void execShell(String[] command) {
        try {
            Runtime.getRuntime().exec(command).waitFor();
        } catch (IOException e) {
            android.util.Log.e("SessionUtils", e.toString());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void execCommand(String[] command) {
        execShell(command);
    }
}
