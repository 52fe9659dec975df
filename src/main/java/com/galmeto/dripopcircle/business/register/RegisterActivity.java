/*
 * Scans a staff registration QR code and turns it into company and department ids that the server
 * has approved. The ZBar camera view opens in onStart, starts spotting codes in onResume, and
 * reports each decoded text to onScanQRCodeSuccess. That method parses the text as JSON and hands
 * it to checkScannedCode, which validates the ids with the server; on status 200,
 * loadDepartmentPosts fetches the department and post lists. When that also succeeds, both beans
 * go to the registration-info screen as extras and this screen finishes. Most failed attempts end
 * in zBarView.startSpot(), called directly or from the shared message dialog, so scanning resumes.
 */
package com.galmeto.dripopcircle.business.register;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.DepartmentPostListBean;
import com.galmeto.dripopcircle.bean.RegisterCodeBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.Response;

/**
 * 注册的第一步：扫码获取企业id
 */
@Route(path = "/navigateTo/registerActivity")
public class RegisterActivity extends BaseActivity implements QRCodeView.Delegate {



    /**
     * Assigned by ButterKnife.bind in onCreate; every bound field is null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.zbarview)
    ZBarView zBarView;
    @BindView(R.id.activity_register)
    LinearLayout activityRegister;

    /**
     * Kept in a field rather than a local because loadDepartmentPosts both sends it and attaches
     * it to the navigation as the "register_request_bean" extra.
     */
    private BaseRequestBean requestBean;
    /**
     * Created on first use by showMessageDialog and reused for every later message.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come before setDelegate, because zBarView is only assigned by the
        // binding.
        ButterKnife.bind(this);
        // Routes the scan callbacks below to this activity.
        zBarView.setDelegate(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("注册");
    }

    @Override
    protected void onStart() {
        // The camera is held only between onStart and onStop, so it is released whenever the
        // screen is not visible; spotting itself is restarted in onResume.
        zBarView.startCamera();
        zBarView.showScanRect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        zBarView.stopCamera();
        super.onStop();
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The camera could not be opened; only a toast is shown and no retry is made here.
        showToast(getResources().getString(R.string.camera_permission_close));
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.log("result:" + result);
        // A 200 ms vibration confirms that a code was read before any parsing happens.
        vibrateDevice();

        // A result that is not valid JSON is rejected with the scan prompt. So is an empty one,
        // for which Gson returns null. Both paths call zBarView.startSpot() before returning.
        RegisterCodeBean registerCode = null;
        try {
            registerCode = GsonUtils.getGson().fromJson(result, RegisterCodeBean.class);
        } catch (JsonSyntaxException e) {
            showMessageDialog(getString(R.string.scan_correct_code));
            zBarView.startSpot();
            return;
        }

        if (registerCode == null) {
            showMessageDialog(getString(R.string.scan_correct_code));
            zBarView.startSpot();
            return;
        }
        //判断是否是这个公司的二维码
        checkScannedCode(registerCode);


    }

    /**
     * Asks the server whether the scanned ids are accepted. Status 200 goes on to the
     * department/post lists. Status 499 logs out to the login screen. Any other status shows the
     * server message in the dialog, whose confirm button calls zBarView.startSpot().
     */
    private void checkScannedCode(final RegisterCodeBean codeBean) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.companyId = codeBean.getCompanyId();
        baseRequestBean.departmentTypeId = codeBean.getDepartmentTypeId();
        baseRequestBean.departmentId = codeBean.getDepartmentId();
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        // The request is tagged with the activity, so the cancelTag call in onDestroy drops it if
        // the screen closes before the reply arrives.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().registerCheckUrl).tag(this).isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(RegisterActivity.this,json) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                // An empty body parses to null, and the callback then returns without any further
                // step.
                if (resultBean == null) return;
                switch (resultBean.getStatus()) {
                    case 200:
                        // Only this status continues the flow; the same codeBean is reused, so the
                        // second request carries the same three ids.
                        loadDepartmentPosts(codeBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(RegisterActivity.this, true);
                        break;
                    default:
                        showMessageDialog(StringUtils.nullToEmpty(resultBean.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // DialogCallback's own error handling runs first, then scanning resumes so another
                // code can be tried.
                zBarView.startSpot();
            }
        });

    }

    /**
     * 根据企业id，获取部门、岗位列表
     */
    private void loadDepartmentPosts(RegisterCodeBean codeBean) {
        // Assigned to the field rather than a local so that the same bean can be attached to the
        // navigation below.
        requestBean = BaseRequestBean.getInstance();
        requestBean.companyId = codeBean.getCompanyId();
        requestBean.departmentId = codeBean.getDepartmentId();
        requestBean.departmentTypeId = codeBean.getDepartmentTypeId();
        String json = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().departmentPostListUrl).tag(this).isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(RegisterActivity.this,json) {


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                zBarView.startSpot();
            }

            @Override
            public void onSuccess(Response<String> response) {
                DepartmentPostListBean resultBean = GsonUtils.getGson().fromJson(response.body(), DepartmentPostListBean.class);
                if (resultBean == null) return;
                switch (resultBean.getStatus()) {
                    case 200:    //成功


                        // Both beans travel as Serializable extras; after login,
                        // RegisterInfoActivity reads "register_request_bean" to choose between the
                        // personal-info route and the main screen.
                        ARouter
                            .getInstance()
                            .build("/navigateTo/registerInfoActivity")
                            .withSerializable("department_post_list_bean",resultBean)
                            .withSerializable("register_request_bean",requestBean)
                            .navigation();
                        // Finishing removes the scanner from the back stack, so pressing back on
                        // the info screen does not return here.
                        finish();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(RegisterActivity.this, false);
                        break;
                    default:
                        // Unlike checkScannedCode, a failure here shows a toast instead of the
                        // dialog, so scanning resumes only through the startSpot call below.
                        showToast(resultBean.getMessage());
                }

                // Runs after every status branch, including after finish() on success.
                zBarView.startSpot();
            }

        });

    }


    /**
     * The dialog's only button: close it, then call zBarView.startSpot().
     */
    private void onDialogConfirmClick(View v) {
        dialog.dismiss();
        zBarView.startSpot();
    }

    /**
     * 显示提示对话框，确认后继续扫码
     */
    private void showMessageDialog(String messageStr) {
        // One Dialog instance serves every message; setContentView inflates the layout again on
        // each call, so the lookups below find the views of the current layout.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        // Outside taps do not close the dialog; the confirm button and the back key both reach
        // zBarView.startSpot().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> zBarView.startSpot());
        Window window = dialog.getWindow();
        // Without a window there are no views to fill in, so nothing is shown.
        if (window == null) return;
        Button btnConfirm = window.findViewById(R.id.btn_confirm);
        TextView tvMessage = window.findViewById(R.id.tv_content);
        tvMessage.setText(messageStr);
        btnConfirm.setOnClickListener(v -> onDialogConfirmClick(v));
        // The guard keeps a late network reply from opening a dialog over a screen that is already
        // closing.
        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * 震动手机
     */
    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
    }

    @Override
    protected void onResume() {
        // Spotting restarts on every resume, for example when the screen comes back from the
        // background.
        zBarView.startSpot();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the scan view, then cancels any pending check or list request tagged with this
        // activity, so neither callback runs against a destroyed screen.
        zBarView.onDestroy();
        com.lzy.okgo.OkGo.getInstance().cancelTag(RegisterActivity.this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        // Tapping the title closes the scanner without registering anything.
        if (view.getId() == R.id.tv_title) {
            finish();
        }
    }
}
