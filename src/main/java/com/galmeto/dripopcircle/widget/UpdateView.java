/*
 * A click listener whose onClick does nothing with the clicked view.
 */
package com.galmeto.dripopcircle.widget;

import android.view.View;

public class UpdateView implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }

}
