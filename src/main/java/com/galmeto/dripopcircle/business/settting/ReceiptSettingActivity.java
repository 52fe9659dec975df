/*
 * Shows the receipt settings screen. On creation it posts the shared request bean to the app-info
 * endpoint. From a status-200 reply it keeps a fee URL and a contract URL, and reveals the row for
 * each one that is non-empty. Tapping those rows opens the stored URL in ActivityWebActivity, with
 * the saved token added to the fee link; a third row routes to the rate-channel screen, and the
 * title closes the screen. The URLs arrive only with the asynchronous reply, so a row tapped
 * before then does nothing.
 */
package com.galmeto.dripopcircle.business.settting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.business.x5Web.ActivityWebActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

@Route(path = "/navigateTo/ReceiptSettingActivity")
public class ReceiptSettingActivity extends BaseActivity {

  public static final String TAG = ReceiptSettingActivity.class.getSimpleName();

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.ll_jdbt)
  LinearLayout llJdbtfq;

  @BindView(R.id.ll_rate_set)
  LinearLayout llRate;

  // guards against rapid repeated clicks
  private RateLimiter clickGuard;
  /**
   * Both URLs stay null until a successful app-info reply fills them, and every click path checks
   * them for emptiness before use.
   */
  private String feeUrl;
  private String jdbtUrl;
  /**
   * Read once in initView and reused for every fee-page launch; it is not read again while this
   * screen stays open.
   */
  private String token;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receipt_setting);
    ButterKnife.bind(this);

    Window window = getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);

    initView();
    loadSettings();
    clickGuard = new RateLimiter();
  }

  private void initView() {
    tvTitle.setText("收款设置");
    token = SignUtils.getToken();
  }

  private void loadSettings() {
    BaseRequestBean requestBean = BaseRequestBean.getInstance();
    String json = GsonUtils.getGson().toJson(requestBean);

    // tag(this) ties the request to this activity so it can be cancelled by tag, and
    // isSpliceUrl(true) makes OkGo put its common params on the URL while the JSON goes in the
    // body.
    PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().appInfoUrl)
        .tag(this)
        .isSpliceUrl(true)
        .upJson(json);

    request.execute(new DialogCallback<String>(this, json, true) {
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
      }

      @Override
      public void onSuccess(Response<String> response) {
        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);

        // A body that parses to null ends the handler silently and leaves both rows unchanged.
        if (resultBean == null) {
          return;
        }

        int status = resultBean.getStatus();

        switch (status) {
          case 200:
            AppInfoBean appInfoBean = resultBean.getBody();
            if (appInfoBean != null) {
              feeUrl = appInfoBean.getStagingFeeUrl();
              jdbtUrl = appInfoBean.getJdbtContractUrl();
            }

            // Rows are only ever made visible here and never hidden, so a reply that lacks a URL
            // leaves that row in its layout state.
            if (!TextUtils.isEmpty(feeUrl)) {
              llRate.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(jdbtUrl)) {
              llJdbtfq.setVisibility(View.VISIBLE);
            }

            break;

          // Status 499 logs the user out and returns to the login screen, and any other non-200
          // status only shows the server message.
          case 499:
            AppUtils.logoutAndGoToLogin(ReceiptSettingActivity.this, false);
            break;

          default:
            ReceiptSettingActivity.this.showToast(resultBean.getMessage());
            break;
        }
      }
    });

  }

  @OnClick({R.id.tv_title, R.id.ll_rate_set, R.id.ll_jdbt, R.id.ll_collection_channel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_title:
        finish();
        break;

      case R.id.ll_rate_set:
        // A true result from the guard drops this tap, and the other two navigation rows use the
        // same check.
        if (clickGuard.check()) {
          return;
        }

        if (!TextUtils.isEmpty(feeUrl) && !TextUtils.isEmpty(token)) {
          Intent intent = new Intent(ReceiptSettingActivity.this, ActivityWebActivity.class);
          // For example, a feeUrl of /fee with token abc gives /fee?token=abc; the token is added
          // without encoding, and both values must be non-empty.
          String linkUrl = feeUrl + "?token=" + token;
          intent.putExtra("linkUrl", linkUrl);
          startActivity(intent);
        }
        break;

      case R.id.ll_jdbt:
        if (clickGuard.check()) {
          return;
        }

        if(!TextUtils.isEmpty(jdbtUrl)) {
          Intent intent = new Intent(ReceiptSettingActivity.this, ActivityWebActivity.class);
          intent.putExtra("linkUrl", jdbtUrl);
          startActivity(intent);
        }
        break;

      case R.id.ll_collection_channel:
        if (clickGuard.check()) {
          return;
        }

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/RateChannelActivity").navigation();
        break;
    }
  }
}
