package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener (not served by any registry):
 * receives the date each time a wheel moves.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
