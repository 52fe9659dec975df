package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (a device/vendor service, not served): no
 * device or Baidu server is reached. It reports the position set with setStandInLocation (by a
 * test or the start command) to its listeners on the main thread once started, again every scan
 * span; with no position set it reports error 62 (no basis to locate).
 */
public class LocationClient {

    private static BDLocation standInLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastLocation;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = standInLocation;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                if (location == null) {
                    listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 4, "no position set");
                    listener.onReceiveLocation(new BDLocation(BDLocation.TypeCriteriaException, "no position set"));
                } else {
                    lastLocation = location;
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** The position every LocationClient reports from now on (null: none can be found). */
    public static void setStandInLocation(BDLocation location) {
        standInLocation = location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a report now; 0 when it will come, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(report);
        handler.post(report);
        return 0;
    }

    /** The last position this client reported, or null before its first. */
    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }
}
