/*
 * Shows the face-to-face pay screen by inflating its layout on creation through the app's shared
 * base activity, with no further logic.
 */
package com.galmeto.dripopcircle.business.f2fpay;

import android.os.Bundle;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;

public class F2FPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f2_fpay);
    }
}
