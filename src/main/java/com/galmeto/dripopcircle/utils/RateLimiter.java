package com.galmeto.dripopcircle.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 延迟允许
 */
public class RateLimiter {
    /**
     * Holds one record per distinct key for the limiter's lifetime.
     */
    private List<CallRecord> records = new ArrayList<>();
    private int delayTime = 1000;

    public boolean check() {
        // check() restores the 1000 default; a value from checkWithDelay stays in effect for later
        // checkWithKey calls.
        delayTime = 1000;
        // The key is the call site (class, method and line): frame 1 of a new Throwable on every VM
        // (a thread's stack trace starts with a different number of the VM's own frames on Android).
        return checkWithKey(new Throwable().getStackTrace()[1]);
    }

    public boolean checkWithDelay(int delayTime) {
        this.delayTime = delayTime;
        return checkWithKey(new Throwable().getStackTrace()[1]);
    }

    public boolean checkWithKey(Object key) {
        boolean result;
        String k;
        if (key == null) {
            // Without a key, a method name read at a fixed stack depth is used, so adding or
            // removing call layers changes the key.
            k = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            k = key.toString();
        }
        for (CallRecord record : records) {
            if (record.getKey().equals(k)) {
                result = record.isAllowed(delayTime);
                return result;
            }
        }
        CallRecord record = new CallRecord(k);
        records.add(record);
        result = record.isAllowed(delayTime);
        return result;
    }
}
