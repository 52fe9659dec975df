/*
 * Lets the cashier enter up to five IMEI/MEID codes, typed or scanned, and returns them to the
 * caller as one joined string. onCreate binds the views and then calls initData, which asks for
 * camera permission and pre-fills the fields from a comma-separated "goods_code" extra. Each scan
 * icon opens the scanner route with its own request code, and onActivityResult uses that code to
 * pick the field that receives the scanned text. The next-step button runs confirmImeis, which
 * checks the fields, joins the non-empty ones and returns them under "goods_code" with result code
 * 100 before finishing.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

/**
 * 填写多IMEI页面
 */
public class MultiIMEIActivity extends BaseActivity {
    public static final String TAG = MultiIMEIActivity.class.getSimpleName();
    /**
     * 多IMEI的请求码
     */
    private final int scanRequest1 = 1;
    /**
     * Request codes 1 to 5 tie each scan icon to one field. They are final fields with constant
     * initializers, so onActivityResult can use them as switch case labels. Each must stay
     * distinct, or two fields would receive the same scan.
     */
    private final int scanRequest2 = 2;
    private final int scanRequest3 = 3;
    private final int scanRequest4 = 4;
    private final int scanRequest5 = 5;

    /**
     * Each code field is paired with a scan icon. MultiIMEIActivity_ViewBinding assigns these
     * fields during ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.edit_imei1)
    EditTextField editImei1;
    @BindView(R.id.iv_scan1)
    ImageView ivScan1;
    @BindView(R.id.edit_imei2)
    EditTextField editImei2;
    @BindView(R.id.iv_scan2)
    ImageView ivScan2;
    @BindView(R.id.edit_imei3)
    EditTextField editImei3;
    @BindView(R.id.iv_scan3)
    ImageView ivScan3;
    @BindView(R.id.edit_imei4)
    EditTextField editImei4;
    @BindView(R.id.iv_scan4)
    ImageView ivScan4;
    @BindView(R.id.edit_imei5)
    EditTextField editImei5;
    @BindView(R.id.iv_scan5)
    ImageView ivScan5;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_imei);
        // Binding has to come before initData, because initData writes into tvTitle and the code
        // fields.
        ButterKnife.bind(this);
        ViewUtils.initRootView(this, R.id.activity_multi_imei);
        initData();
    }

    private void initData() {

        tvTitle.setText(R.string.add_multi_imei);
        //动态申请相机权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // A denial only shows a message. The scan icons stay clickable, and the outcome of the
        // request is not kept anywhere.
        rxPermissions.request(new String[]{"android.permission.CAMERA"})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean isGranted) {
                        if (!isGranted) {
                            showMessage("用户拒绝相机权限,无法使用扫描录入！");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The same "goods_code" key that confirmImeis writes is read here, so a comma-joined
        // string of that shape is split back into the fields. A null or empty extra leaves every
        // field as laid out.
        String mutilImeis = getIntent().getStringExtra("goods_code");
        if (!TextUtils.isEmpty(mutilImeis)) {
            List<String> imeis = Arrays.asList(mutilImeis.split(","));
            fillImeiFields(imeis);
        }
    }

    /**
     * 填充IMEI编码
     */
    private void fillImeiFields(List<String> imeis) {
        // A list with no entries changes nothing. For example, "," splits into an empty array and
        // ends here.
        if (imeis == null || imeis.size() == 0) {
            return;
        }

        // Entries map by position to the five fields, and an empty entry leaves its field
        // untouched: "1111,,2222" fills fields 1 and 3. A list shorter than five stops at the
        // first missing index, because get throws and the catch ends the method; "1111,2222" fills
        // only fields 1 and 2. Entries past the fifth are ignored.
        try {
            if (!TextUtils.isEmpty(imeis.get(0))) {
                editImei1.setText(imeis.get(0));
                // Putting the cursor after the last character lets the cashier keep typing at the
                // end of the pre-filled code.
                editImei1.setSelection(editImei1.getText().toString().length());
            }

            if (!TextUtils.isEmpty(imeis.get(1))) {
                editImei2.setText(imeis.get(1));
                editImei2.setSelection(editImei2.getText().toString().length());
            }

            if (!TextUtils.isEmpty(imeis.get(2))) {
                editImei3.setText(imeis.get(2));
                editImei3.setSelection(editImei3.getText().toString().length());
            }

            if (!TextUtils.isEmpty(imeis.get(3))) {
                editImei4.setText(imeis.get(3));
                editImei4.setSelection(editImei4.getText().toString().length());
            }

            if (!TextUtils.isEmpty(imeis.get(4))) {
                editImei5.setText(imeis.get(4));
                editImei5.setSelection(editImei5.getText().toString().length());
            }
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.btn_back, R.id.iv_scan1, R.id.iv_scan2, R.id.iv_scan3,
            R.id.iv_scan4, R.id.iv_scan5, R.id.btn_next_step})
    public void onViewClicked(View view) {
        // Every scan icon opens the same scanner route with scan_type 2. Only the request code
        // differs, and that code alone tells onActivityResult which field to fill.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_scan1:
                //跳转到扫码页面
                ARouter.getInstance()
                        .build("/navigateTo/scanGoodsCodeActivity")
                        .withInt("scan_type", 2)
                        .navigation(this, scanRequest1);
                break;
            case R.id.iv_scan2:
                //跳转到扫码页面
                ARouter.getInstance()
                        .build("/navigateTo/scanGoodsCodeActivity")
                        .withInt("scan_type", 2)
                        .navigation(this, scanRequest2);
                break;
            case R.id.iv_scan3:
                //跳转到扫码页面
                ARouter.getInstance()
                        .build("/navigateTo/scanGoodsCodeActivity")
                        .withInt("scan_type", 2)
                        .navigation(this, scanRequest3);
                break;
            case R.id.iv_scan4:
                //跳转到扫码页面
                ARouter.getInstance()
                        .build("/navigateTo/scanGoodsCodeActivity")
                        .withInt("scan_type", 2)
                        .navigation(this, scanRequest4);
                break;
            case R.id.iv_scan5:
                //跳转到扫码页面
                ARouter.getInstance()
                        .build("/navigateTo/scanGoodsCodeActivity")
                        .withInt("scan_type", 2)
                        .navigation(this, scanRequest5);
                break;
            case R.id.btn_next_step:
                confirmImeis();
                break;
            default:
                break;
        }
    }

    private void confirmImeis() {
        // Fields are checked in order from 1 to 5. A non-empty value shorter than four characters
        // shows an error and returns before any result is set. So "123" in field 3 stops the page
        // from returning, even when fields 1 and 2 are valid. Empty fields are skipped rather than
        // rejected.
        StringBuilder mutimeis = new StringBuilder();
        String imei1 = editImei1.getText().toString();
        String imei2 = editImei2.getText().toString();
        String imei3 = editImei3.getText().toString();
        String imei4 = editImei4.getText().toString();
        String imei5 = editImei5.getText().toString();

        if (!TextUtils.isEmpty(imei1) && (imei1.length() < 4 )) {
            showMessage("请输入正确的商品IMEI/MEID编码!");
            return;
        }

        if (!TextUtils.isEmpty(imei1)) {
            // Each accepted code is formatted with the split_comma resource and appended in field
            // order. An empty field between two filled ones therefore adds nothing to the joined
            // text.
            mutimeis.append(String.format(getResources().getString(R.string.split_comma), imei1));
        }

        if (!TextUtils.isEmpty(imei2) && (imei2.length() < 4 )) {
            showMessage("请输入正确的商品IMEI/MEID编码!");
            return;
        }

        if (!TextUtils.isEmpty(imei2)) {
            mutimeis.append(String.format(getResources().getString(R.string.split_comma), imei2));
        }

        if (!TextUtils.isEmpty(imei3) && (imei3.length() < 4 )) {
            showMessage("请输入正确的商品IMEI/MEID编码!");
            return;
        }

        if (!TextUtils.isEmpty(imei3)) {
            mutimeis.append(String.format(getResources().getString(R.string.split_comma), imei3));
        }

        if (!TextUtils.isEmpty(imei4) && (imei4.length() < 4 )) {
            showMessage("请输入正确的商品IMEI/MEID编码!");
            return;
        }
        if (!TextUtils.isEmpty(imei4)) {
            mutimeis.append(String.format(getResources().getString(R.string.split_comma), imei4));
        }

        if (!TextUtils.isEmpty(imei5) && (imei5.length() < 4 )) {
            showMessage("请输入正确的商品IMEI/MEID编码!");
            return;
        }

        if (!TextUtils.isEmpty(imei5)) {
            mutimeis.append(String.format(getResources().getString(R.string.split_comma), imei5));
        }

        String multi = mutimeis.toString();
        // With every field empty, the page finishes without calling setResult. The caller then
        // gets the default cancelled result instead of result code 100 with an empty string.
        if (TextUtils.isEmpty(multi) || multi.length() == 0) {
            finish();
            return;
        }

        // Removes one trailing character from the joined text. substring needs at least one
        // character here, and the check above guarantees that.
        multi = multi.substring(0, multi.length() - 1);
        // hideKeyboard needs the window token of the focused view, so it runs while the page is
        // still showing, before finish.
        hideKeyboard();

        Intent intent = new Intent();
        intent.putExtra("goods_code", multi);
        // The codes go back under the same "goods_code" key and result code 100 that this page
        // itself expects from the scanner in onActivityResult.
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 fills a field; any other result code leaves the field as it was.
        // The filled field takes focus, and the cursor moves to the end of the scanned text.
        // super.onActivityResult runs after the switch for every request code, known or not.
        switch (requestCode) {
            case scanRequest1:
                if (100 == resultCode) {
                    String scanCode = data.getStringExtra("goods_code");
                    editImei1.requestFocus();
                    editImei1.setText(StringUtils.safeText(scanCode));
                    editImei1.setSelection(editImei1.getText().toString().length());
                }
                break;
            case scanRequest2:
                if (100 == resultCode) {
                    String scanCode = data.getStringExtra("goods_code");
                    editImei2.requestFocus();
                    editImei2.setText(StringUtils.safeText(scanCode));
                    editImei2.setSelection(editImei2.getText().toString().length());
                }
                break;
            case scanRequest3:
                if (100 == resultCode) {
                    String scanCode = data.getStringExtra("goods_code");
                    editImei3.requestFocus();
                    editImei3.setText(StringUtils.safeText(scanCode));
                    editImei3.setSelection(editImei3.getText().toString().length());
                }
                break;
            case scanRequest4:
                if (100 == resultCode) {
                    String scanCode = data.getStringExtra("goods_code");
                    editImei4.requestFocus();
                    editImei4.setText(StringUtils.safeText(scanCode));
                    editImei4.setSelection(editImei4.getText().toString().length());
                }
                break;
            case scanRequest5:
                if (100 == resultCode) {
                    String scanCode = data.getStringExtra("goods_code");
                    editImei5.requestFocus();
                    editImei5.setText(StringUtils.safeText(scanCode));
                    editImei5.setSelection(editImei5.getText().toString().length());
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // The keyboard is closed only when the input method is active and a focused view with a
        // window token exists. HIDE_NOT_ALWAYS keeps the keyboard open if the user explicitly
        // opened it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        /**
         *如果软键盘处于开启状态则将其关闭
         */
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
