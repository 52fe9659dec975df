package com.galmeto.dripopcircle.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;

/**
 * System settings, opened from the user centre: logging out, which clears the stored user and
 * returns to the login screen.
 */
@Route(path = "/navigateTo/systemSettingActivity")
public class SystemSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("系统设置");
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_logout).setOnClickListener(view -> AppUtils.logoutAndGoToLogin(this, false));
    }
}
