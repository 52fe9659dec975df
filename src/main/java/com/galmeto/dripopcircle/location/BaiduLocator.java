package com.galmeto.dripopcircle.location;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.baidu.location.c_2;
import com.baidu.location.g;

public class BaiduLocator {

    private g client = null;
    private LocationClientOption defaultOption;
    private LocationClientOption customOption;
    private Object lock = new Object();

    public BaiduLocator(Context context) {
        synchronized (lock) {
            // The client is created once per BaiduLocator, already configured with the default
            // option.
            if (client == null) {
                client = new g(context);
                client.o0(getDefaultOption());
            }
        }
    }

    public void stop() {
        if (null != client) {
            client.G();
        }
    }

    public LocationClientOption getDefaultOption() {
        // Built on first use and cached, so every caller gets the same instance. It requests a fix
        // every 1000 ms.
        if (null == defaultOption) {
            defaultOption = new LocationClientOption();
            defaultOption.B(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置定位模式为高精度
            defaultOption.u(LocationConstants.coordBd09ll);
            //设置返回坐标类型
            defaultOption.M(1000);
            //设置发起定位请求的间隔，单位ms
            defaultOption.x(true);
            defaultOption.z(true);
            defaultOption.E(false);
            defaultOption.C(true);
            defaultOption.w(true);
            defaultOption.z(true);
            defaultOption.A(true);
            defaultOption.a(false);
            defaultOption.J(true);
            defaultOption.y(true);
            defaultOption.G(true);
        }
        return defaultOption;
    }

    /**
     * Returns the last option passed to applyOption, or a new empty one.
     */
    public LocationClientOption getCustomOption() {
        if (null == customOption) {
            customOption = new LocationClientOption();
        }
        return customOption;
    }

    public String getLastAddress() {
        if (null != client) {
            return client.U();
        }
        return null;
    }

    public boolean isStarted() {
        return client.X();
    }

    public boolean registerListener(c_2 listener) {
        // A null listener is not registered and yields false.
        boolean isSuccess = false;
        if (listener != null) {
            client.i0(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public boolean isLocating() {
        return client.k0();
    }

    public void requestLocation() {
        if (null != client) {
            client.l0();
        }
    }

    /**
     * A null option is ignored. A running client is stopped first, so the new option takes effect
     * on the next startIfIdle. This always returns false.
     */
    public boolean applyOption(LocationClientOption option) {
        if (option != null) {
            if (client.X()) {
                client.q0();
            }
            this.customOption = option;
            client.o0(option);
        }
        return false;
    }

    /**
     * startIfIdle and stopIfRunning share lock, so their check and their start or stop do not
     * interleave.
     */
    public void startIfIdle() {
        synchronized (lock) {
            if (null != client && !client.X()) {
                client.p0();
            }
        }
    }

    public void stopIfRunning() {
        synchronized (lock) {
            if (client != null) {
                if (client.X()) {
                    client.q0();
                }
            }
        }
    }

    public void unregisterListener(c_2 listener) {
        if (listener != null) {
            client.s0(listener);
        }
    }
}
