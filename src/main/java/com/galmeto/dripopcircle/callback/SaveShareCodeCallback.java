/*
 * Callback that receives the layout to save and share as a code image.
 */
package com.galmeto.dripopcircle.callback;

import android.view.ViewGroup;

public interface SaveShareCodeCallback {
    void saveAndShare(ViewGroup layout);
}
