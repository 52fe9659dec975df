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
        return checkWithKey(null);
    }

    public boolean checkWithDelay(int delayTime) {
        this.delayTime = delayTime;
        return checkWithKey(null);
    }

    public boolean checkWithKey(Object key) {
        boolean result;
        String k;
        if (key == null) {
            // Without a key, the call site of check() or checkWithDelay() is used (class, method
            // and line): frame 2 of a new Throwable on every VM, where a thread's stack trace starts
            // with a different number of the VM's own frames (Android's has two more).
            k = new Throwable().getStackTrace()[2].toString();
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
