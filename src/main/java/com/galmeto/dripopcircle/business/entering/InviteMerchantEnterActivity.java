/*
 * Screen that asks the server for a merchant invite code as soon as it is created and shows that
 * code as a QR image. The response follows the same status handling as the other screens: 200
 * draws the code, 499 logs out to the login screen, and any other status shows the server message.
 * Drawing is posted to the main looper, and the image view is made visible only when the code is
 * non-empty. Tapping the title closes the screen.
 */
package com.galmeto.dripopcircle.business.entering;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.MerchantInviteCodeBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * @describe 邀请商户，生成邀请二维码
 */
public class InviteMerchantEnterActivity extends BaseActivity {

    public static final String TAG = InviteMerchantEnterActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviate_merchant_enter);
        ButterKnife.bind(this);
        initView();
        requestInviteCode();
    }

    private void initView(){
        tvTitle.setText("邀请商户");
    }

    /**
     * 获取邀请码，请求参数存储在requestBean对象中
     */
    private void requestInviteCode() {
        // The body is whatever BaseRequestBean.getInstance() returns, serialised unchanged; no
        // fields are set here.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().merchantInviteCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        MerchantInviteCodeBean merchantInviteCodeBean = GsonUtils.getGson().fromJson(response.body(), MerchantInviteCodeBean.class);
                        // A body that parses to null ends the callback without any message.
                        if (merchantInviteCodeBean == null) {
                            return;
                        }
                        int resultCode = merchantInviteCodeBean.getStatus();
                        switch (resultCode) {
                            case 200:
                                // 请求成功
                                showInviteCode(merchantInviteCodeBean);
                                break;

                            case 499:
                                AppUtils.logoutAndGoToLogin(InviteMerchantEnterActivity.this, true);
                                break;

                            default:
                                InviteMerchantEnterActivity.this.showMessage(StringUtils.nullToEmpty(merchantInviteCodeBean.getMessage()));
                                break;
                        }
                    }
                });
    }
    /**
     * 显示邀请二维码
     */
    private void showInviteCode(MerchantInviteCodeBean merchantInviteCodeBean) {
        MerchantInviteCodeBean.BodyBean body = merchantInviteCodeBean.getBody();
        String inviteCode;
        // A missing body returns without drawing; an empty code is still passed on to showQrCode,
        // but this code does not make the image view visible for it.
        if (body != null) {
            inviteCode = body.getInviteCode();
            if (!TextUtils.isEmpty(inviteCode)) {
                ivQrcode.setVisibility(View.VISIBLE);
            }
        } else {
            return;
        }
        // Posting to a handler on the main looper runs showQrCode on the UI thread after this
        // callback returns.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(() -> showQrCode(inviteCode));
    }
    /**
     * 根据邀请码生成二维码并显示
     */
    private void showQrCode(String qrCode) {
        // The bitmap from QrCodeUtils.encodeQrCode replaces whatever image the view held before.
        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(qrCode, 400, 400, null));
    }
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        // Only the title is a click target here, and tapping it finishes the activity.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
