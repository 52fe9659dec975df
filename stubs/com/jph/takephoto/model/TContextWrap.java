package com.jph.takephoto.model;

import android.app.Activity;

/**
 * Stand-in for TakePhoto's TContextWrap (not served by any registry): the activity a take runs in.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
