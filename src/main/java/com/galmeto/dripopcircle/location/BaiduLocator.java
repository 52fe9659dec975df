/*
 * Wraps one location client and its options so screens can register listeners, start and stop
 * updates, and read the last known address. The constructor creates the client and applies the
 * default option. The default option is built once and then cached. applyOption stops a running
 * client before swapping in a new option, and keeps that option as the custom one. The start and
 * stop checks run under a shared lock, so checking isStarted and then starting or stopping is not
 * split by another thread using those same methods. Results reach callers only through listeners
 * registered beforehand, and callers unregister them when done.
 */
package com.galmeto.dripopcircle.location;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

public class BaiduLocator {

    /**
     * Created in the constructor and never reassigned afterwards.
     */
    private LocationClient client = null;
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;
    /**
     * Guards the constructor, startIfIdle and stopIfRunning; stop, requestLocation and applyOption
     * do not take it.
     */
    private Object lock = new Object();

    public BaiduLocator(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getDefaultOption());
            }
        }
    }

    public void stop() {
        if (null != client) {
            client.stop();
        }
    }

    /**
     * Builds the option on the first call and returns the same instance afterwards, so changes a
     * caller makes to it persist for later callers. It asks for high accuracy, BD09LL coordinates,
     * a 1000 ms scan span, GPS, and address, description, POI list and altitude data.
     */
    public LocationClientOption getDefaultOption() {
        if (null == defaultOption) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置定位模式为高精度
            defaultOption.setCoorType(LocationConstants.coordBd09ll);
            //设置返回坐标类型
            defaultOption.setScanSpan(1000);
            //设置发起定位请求的间隔，单位ms
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(true);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setOpenGps(true);
            defaultOption.setIsNeedAltitude(true);
            defaultOption.setNeedNewVersionRgc(true);
        }
        return defaultOption;
    }

    /**
     * Lazily creates an empty option; applyOption replaces it with whichever option was last
     * applied.
     */
    public LocationClientOption getCustomOption() {
        if (null == customOption) {
            customOption = new LocationClientOption();
        }
        return customOption;
    }

    /**
     * Returns the address string of the client's last known fix, or null when there is no client
     * or no fix yet.
     */
    public String getLastAddress() {
        if (null != client) {
            BDLocation location = client.getLastKnownLocation();
            return location != null ? location.getAddrStr() : null;
        }
        return null;
    }

    public boolean isStarted() {
        return client.isStarted();
    }

    /**
     * Returns true only when a non-null listener was handed to the client; a null listener is
     * ignored.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public boolean isLocating() {
        return client.isStarted();
    }

    public void requestLocation() {
        if (null != client) {
            client.requestLocation();
        }
    }

    /**
     * Stops a started client before setting the option and records it as the custom option. A null
     * option changes nothing, and the result is false in every case.
     */
    public boolean applyOption(LocationClientOption option) {
        if (option != null) {
            if (client.isStarted()) {
                client.stop();
            }
            this.customOption = option;
            client.setLocOption(option);
        }
        return false;
    }

    /**
     * Starts only an existing client that is not already running, so repeated calls while it runs
     * do nothing.
     */
    public void startIfIdle() {
        synchronized (lock) {
            if (null != client && !client.isStarted()) {
                client.start();
            }
        }
    }

    /**
     * Stops only a running client. LocationActivity calls this from onStop and after its first
     * usable fix.
     */
    public void stopIfRunning() {
        synchronized (lock) {
            if (client != null) {
                if (client.isStarted()) {
                    client.stop();
                }
            }
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unregisterLocationListener(listener);
        }
    }
}
