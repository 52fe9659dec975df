/*
 * Reads a money amount typed into a decimal-filtered field, checks it, asks for camera permission
 * and then opens the scan screen by route with the amount set on the request bean.
 */
package com.galmeto.dripopcircle.business.andreceipt;

import android.Manifest;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.githang.statusbar.StatusBarCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 扫码收款: takes the amount, then ScanCodeReceiptActivity scans the customer's payment code and
 * submits both, passing the amount in a BaseRequestBean under "request_bean".
 */
@Route(path = "/navigateTo/AndReceiptActivity")
public class AndReceiptActivity extends BaseActivity {

    private DecimalEditText editReceiveMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_and_receipt);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("扫码收款");
        tvTitle.setOnClickListener(v -> finish());
        editReceiveMoney = findViewById(R.id.edit_receive_money_amount);
        // DecimalInputFilter limits what can be typed; scanReceipt still checks the text, since a
        // filter does not stop an empty field.
        editReceiveMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
        findViewById(R.id.rl_scan_code).setOnClickListener(v -> scanReceipt());
    }

    private void scanReceipt() {
        String amount = editReceiveMoney.getText().toString();
        // Short-circuit order matters: Double.valueOf runs only after isDecimal accepts the text,
        // and an accepted amount of 0 or below is still refused.
        if (!PriceFormatUtils.isDecimal(amount) || Double.valueOf(amount) <= 0) {
            showToast(getString(R.string.input_correct_amount));
            return;
        }
        // The permission answer arrives later in the callback; amount is the text read at tap
        // time, so later edits are not sent, and a refusal only shows a toast.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                showToast(getString(R.string.camera_permission_close));
                return;
            }
            BaseRequestBean requestBean = BaseRequestBean.getInstance();
            // For example, the text 12.5 becomes money 12.5.
            requestBean.money = Double.parseDouble(amount);
            ARouter.getInstance().build("/navigateTo/ScanCodeReceiptActivity")
                    .withSerializable("request_bean", requestBean)
                    .navigation();
        });
    }
}
