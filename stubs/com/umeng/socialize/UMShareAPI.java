package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for UMeng share's UMShareAPI (a vendor service, not served): keeps the record of the
 * shares made (getShares), as no share platform can be reached here.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private final List<ShareAction> shares = new ArrayList<>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    void record(ShareAction action) {
        shares.add(action);
    }

    public List<ShareAction> getShares() {
        return shares;
    }

    /** No share platform's screen returns here: nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Holds no platform resources to free. */
    public void release() {
    }
}
