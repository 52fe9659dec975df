package com.galmeto.dripopcircle;

import android.os.Bundle;

import com.galmeto.dripopcircle.dialog.EnvironmentDialog;
import com.galmeto.dripopcircle.ui.base.BaseActivity;

/**
 * The test build's environment screen, opened from the user centre's environment switch: it offers
 * the server switch and closes with it.
 */
public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EnvironmentDialog environmentDialog = new EnvironmentDialog(this);
        environmentDialog.setOnDismissListener(dialog -> finish());
        environmentDialog.show();
    }
}
