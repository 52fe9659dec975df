/*
 * Shows the price of the YanGan package and starts the payment step. onCreate binds the views,
 * creates the click throttle and calls initView, which fills the title bar and posts to
 * yanganMoneyUrl to load the price. Every click goes through onViewClicked. There the next-step
 * button calls requestPayCode, which posts to yanganCodeUrl and, on success, opens the
 * installment-code route with the response body and the page title as extras. Both responses are
 * handled the same way: status 200 updates the screen, 499 logs the user out to the login screen,
 * and any other status shows the server message.
 */
package com.galmeto.dripopcircle.business.yangan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.ui.toast.ToastHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.GetYanGanMoneyBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.lzy.okgo.OkGo;

/**
 * 烟感套餐：显示金额并请求付款码
 **/
public class YanGanActivity extends BaseActivity {

    public static final String TAG = YanGanActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Gate for the next-step button. It is created in onCreate, before any click can arrive, and
     * checked with a 3000 ms window.
     */
    private RateLimiter clickThrottle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yan_gan);
        // Must run before initView, which writes tvTitle, tvRight and tvPrice; without binding,
        // those fields would still be null here.
        ButterKnife.bind(this);
        clickThrottle = new RateLimiter();
        initView();
    }

    private void initView() {
        tvTitle.setText("烟感套餐");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("账单明细");
        // Posts an empty JSON body tagged with this activity. The price appears only once
        // onSuccess runs, so until then tvPrice shows whatever the layout gives it.
        OkGo.<String>post(ApiUrls.getInstance().yanganMoneyUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        GetYanGanMoneyBean result = GsonUtils.getGson().fromJson(response.body(), GetYanGanMoneyBean.class);
                        // A null parse result, such as from an empty body, ends the callback with
                        // no message.
                        if (result == null) {
                            return;
                        }
                        // Status 200 shows the money after a ¥ sign, so a money of 99 displays as
                        // ¥99. Status 499 ends the session through logoutAndGoToLogin. Any other
                        // status toasts the server message.
                        switch (result.getStatus()) {
                            case 200:
                                tvPrice.setText("¥" + result.getBody().getMoney());
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(YanGanActivity.this, true);
                                break;
                            default:
                                ToastHelper.show(result.getMessage());
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.tv_next_step})
    public void onViewClicked(View view) {
        // All three bound views share this handler, so the branch is chosen by view id. The title
        // text doubles as a back control that finishes the activity.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                ARouter.getInstance().build("/navigateTo/billListActivity").navigation();
                break;
            case R.id.tv_next_step:
                // The pay-code request goes out only when checkWithDelay(3000) returns false.
                if (!clickThrottle.checkWithDelay(3000)) {
                    requestPayCode();
                }
                break;
        }
    }

    /**
     * 请求分期付款码
     */
    private void requestPayCode() {
        // Same empty-body post pattern as the price request, but it targets yanganCodeUrl and uses
        // the three-argument DialogCallback.
        OkGo.<String>post(ApiUrls.getInstance().yanganCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "", true) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        PayCodeBean yanganPayCodeBean = GsonUtils.getGson().fromJson(response.body(), PayCodeBean.class);
                        if (yanganPayCodeBean == null) {
                            return;
                        }
                        switch (yanganPayCodeBean.getStatus()) {
                            case 200:
                                PayCodeBean.BodyBean payBody = yanganPayCodeBean.getBody();
                                // A 200 response with no body stops here, without navigating or
                                // showing a message.
                                if (payBody == null) {
                                    return;
                                }
                                // Passes the body as a Serializable under request_bean and the
                                // current title text under title. YanGanCodeActivity reads extras
                                // under these same two keys.
                                ARouter.getInstance()
                                        .build("/navigateTo/installmentCodeActivity")
                                        .withSerializable("request_bean", payBody)
                                        .withString("title", tvTitle.getText().toString())
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(YanGanActivity.this, true);
                                break;
                            default:
                                showToast(yanganPayCodeBean.getMessage());
                                break;
                        }
                    }
                });
    }
}
