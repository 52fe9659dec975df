/*
 * Shows a QR code for the signed-in user's company, department type and department, with the
 * company's name above it; the code's content is the JSON of a RegisterCodeBean built from those
 * three ids.
 */
package com.galmeto.dripopcircle.business.register;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.RegisterCodeBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;

/**
 * 员工注册码：当前用户所在企业和部门的二维码，新员工在注册页（RegisterActivity）扫描它
 */
@Route(path = "/navigateTo/RegistrationCodeActivity")
public class RegistrationCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_code);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("员工注册码");
        tvTitle.setOnClickListener(v -> finish());
        UserBean user = UserPrefs.getUserInfo(this);
        // Without saved user info the screen keeps only its title and shows a toast; no company
        // name or code is drawn.
        if (user == null) {
            showToast(getString(R.string.try_again_later));
            return;
        }
        TextView tvCompanyName = findViewById(R.id.tv_company_name);
        tvCompanyName.setText(StringUtils.safeText(user.getCompanyFullName()));
        RegisterCodeBean codeBean = new RegisterCodeBean(user.getCompanyId(), user.getDepartmentTypeId(), user.getDepartmentId());
        ImageView ivCode = findViewById(R.id.iv_code);
        // The code is drawn at 600 by 600 pixels from the serialized bean, so any change to
        // RegisterCodeBean's fields changes what a scanner reads.
        ivCode.setImageBitmap(QrCodeUtils.createQrCode(GsonUtils.getGson().toJson(codeBean), 600, 600, null));
    }
}
