/*
 * Reports whether the device currently has a connected network, read from the system connectivity
 * service's active network, with isNetworkAvailable giving the same answer.
 */
package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galmeto.dripopcircle.app.App;

/**
 * 网络状态
 */
public class NetworkUtils {

    /** True while the device has a connected network. */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives null here, which counts as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }
}
