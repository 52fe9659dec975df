/*
 * Shows the face-to-face receipt success screen by inflating its layout on creation, extending
 * AppCompatActivity directly instead of the app's base activity.
 */
package com.galmeto.dripopcircle.business.f2fpay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galmeto.dripopcircle.R;

public class F2FReceiptSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f2_freceipt_success);
    }
}
