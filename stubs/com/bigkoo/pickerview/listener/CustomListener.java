package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (not served by any registry): hands the
 * inflated custom layout to the app so it can wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
