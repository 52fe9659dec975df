package com.galmeto.dripopcircle.utils;

import android.os.SystemClock;

/**
 * RateLimiter's record of one key: when a call under it last went through.
 */
class CallRecord {

    private final String key;
    /** Elapsed time of the last call that went through; none yet at the start. */
    private long lastTime = Long.MIN_VALUE;

    CallRecord(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }

    /**
     * Answers RateLimiter's question for a new call: true when it comes less than delayTime ms
     * after the last call that went through (the caller drops it); otherwise the call goes
     * through, is recorded, and the answer is false.
     */
    boolean isAllowed(int delayTime) {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != Long.MIN_VALUE && now - lastTime < delayTime) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
