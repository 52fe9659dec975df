/*
 * Shows a payment QR code for an order passed in by the caller and waits for that order to be
 * paid. onCreate builds a Timer and its polling task; loadPayInfo then reads the "request_bean"
 * extra, draws the code, raises screen brightness and starts the timer. The timer task calls
 * pollPayResult in the background, and the title-bar icon calls queryPayResult on demand. Both
 * post the order id, and on status 200 with payStatus 1 they open the receipt status page with the
 * response and finish. onDestroy stops the timer and cancels the requests tagged with this
 * activity.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BankPayCode;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示二维码收款码页面
 */
public class ReceiptCodeActivity extends BaseActivity {
  public static final String TAG = ReceiptCodeActivity.class.getSimpleName();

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
  @BindView(R.id.iv_code)
  ImageView ivCode;
  @BindView(R.id.tv_pay_method)
  TextView tvPayMethod;
  @BindView(R.id.tv_pay_attention)
  TextView tvPayAttention;
  @BindView(R.id.tv_receive_money)
  TextView tvReceiveMoney;
  @BindView(R.id.activity_receipt_code)
  LinearLayout activityReceiptCode;

  /**
   * orderId
   */
  private Long orderId;
  /**
   * 定时器
   */
  private Timer pollTimer;
  /**
   * 定时任务
   */
  private TimerTask pollTask;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_receipt_code);
    ViewUtils.initRootView(this, R.id.activity_receipt_code);
    ButterKnife.bind(this);

    // The task has to exist before loadPayInfo runs, because loadPayInfo schedules it. A TimerTask
    // can be scheduled only once, so loadPayInfo must not run a second time on the same instance.
    pollTimer = new Timer();
    pollTask = new TimerTask() {
      @Override
      public void run() {
        //查询支付结果
        pollPayResult();
      }
    };

    loadPayInfo();
    initTitleBar();
  }

  private void loadPayInfo() {
    // Without a "request_bean" extra, nothing is shown or scheduled and orderId stays null, so
    // both query methods return at once. With the extra, the timer runs at a fixed delay: the
    // first poll comes about 5 s after scheduling, and each later poll comes about 2 s after the
    // previous one started, so at roughly 5, 7 and 9 s, until onDestroy cancels the timer.
    BankPayCode.BodyBean payCode = (BankPayCode.BodyBean) getIntent().getSerializableExtra("request_bean");
    if (payCode != null) {
      tvReceiveMoney.setText(StringUtils.safeText(payCode.getPayMoney()));
      // When isPayWx equals 2 and a notPayWx text is present, that text replaces the payment note
      // and the method line names Alipay only. Otherwise the layout's own texts stay.
      if ((2L == payCode.getIsPayWx()) && (!TextUtils.isEmpty(payCode.getNotPayWx()))) {
        tvPayAttention.setText(StringUtils.safeText(payCode.getNotPayWx()));
        tvPayMethod.setText("请顾客使用支付宝扫码支付；");
      }

      // The QR bitmap is drawn at 400 by 400 pixels from the pay info's qrcode string.
      Bitmap bp = QrCodeUtils.createQrBitmap(payCode.getQrcode(), 400, 400, null);
      ivCode.setImageBitmap(bp);
      //提升屏幕亮度
      setMaxBrightness(this);
      //订单ID
      orderId = payCode.getOrderId();

      //启动后台定时器查询服务端支付订单结果
      if (pollTimer != null && pollTask != null) {
        //延迟5s后，开始执行计划任务，每隔2秒执行一次查询
        pollTimer.schedule(pollTask, 5000, 2000);
      }
    }
  }


  private void initTitleBar() {
    tvTitle.setText("收款二维码");
    // The right-hand slot of the title bar shows only the search icon, and clicking it runs
    // queryPayResult.
    tvRight.setVisibility(View.GONE);
    ivRight.setVisibility(View.VISIBLE);
    ivRight.setImageResource(R.mipmap.find_white);
  }

  @OnClick({R.id.btn_back, R.id.iv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.iv_right:
        //查询支付结果
        queryPayResult();
        break;
      default:
        break;
    }
  }

  /**
   * 查询订单支付状态，点击标题栏右侧按钮时调用
   */
  private void queryPayResult() {
    // orderId is set only when loadPayInfo finds pay info, so a tap without it sends no request.
    if (orderId == null) {
      return;
    }
    // The manual query sends the encoded body through a DialogCallback built with that same body.
    // Unlike the poll, it carries no time or sign parameters.
    BaseRequestBean baseRequest = BaseRequestBean.getInstance();
    baseRequest.orderId = orderId;
    String reqstring = RequestEncoder.getInstance().encode(baseRequest);
    //获取网络请求响应
    OkGo.<String>post(AppConfig.getInstance().queryPayResultUrl)
            .tag(this)
            .isSpliceUrl(true)
            .upJson(reqstring)
            .execute(new DialogCallback<String>(this, reqstring) {
              @Override
              public void onSuccess(Response<String> response) {
                String responseData = response.body();
                QueryPayResultBean responseBean = new Gson().fromJson(responseData, QueryPayResultBean.class);
                if (responseBean == null) {
                  return;
                }
                // Status 200 with any payStatus other than 1 shows the no-result message, so each
                // tap gets feedback. Status 499 goes to SessionUtils.onSessionExpired, and any
                // other status shows the server's message.
                switch (responseBean.getStatus()) {
                  case 200:
                    //订单支付成功
                    if (responseBean.getBody().getPayStatus() == 1) {
                      ARouter.getInstance()
                              .build("/navigateTo/receiptStatusActivity")
                              .withSerializable("install_pay_result", responseBean)
                              .navigation();
                      // Finishing after navigation removes this page from the back stack, so going
                      // back from the status page does not return to the QR code.
                      finish();
                    } else {
                      showMessage(getString(R.string.query_no_result));
                    }
                    break;
                  case 499:
                    SessionUtils.onSessionExpired(ReceiptCodeActivity.this, true);
                    break;
                  default:
                    showMessage(responseBean.getMessage());
                    break;
                }
              }

              @Override
              public void onError(Response<String> response) {
                super.onError(response);
              }
            });
  }

  /**
   * 1.对该订单状态进行轮询查询，
   * 2.收到支付成功通知时，跳转到支付成功的界面
   * 3.退出收款码所在页面，需要关闭支付结果定时器
   */
  private void pollPayResult() {
    // Runs on the Timer's background thread on every tick. It returns without a request when
    // orderId is missing or NetworkUtils reports no connection, and the next tick tries again.
    if (orderId == null) {
      return;
    }

    //判断当前是否联网，未联网则不进行支付结果查询
    if (!NetworkUtils.isConnected()) {
      return;
    }

    BaseRequestBean baseRequest = BaseRequestBean.getInstance();
    baseRequest.orderId = orderId;
    String reqstring = RequestEncoder.getInstance().encode(baseRequest);
    // The time parameter and the sign are both built from this one timestamp, with the sign
    // computed over the encoded body, so the two values must come from the same call.
    long timestamp = SignUtils.timestamp();
    //获取网络请求响应
    OkGo.<String>post(AppConfig.getInstance().pollPayResultUrl)
            .tag(this)
            .isSpliceUrl(true)
            .params("time", timestamp)
            .params("sign", SignUtils.sign(reqstring, timestamp))
            .upJson(reqstring)
            .execute(new JsonCallback<String>(this) {
              @Override
              public void onSuccess(Response<String> response) {
                String responseData = response.body();

                QueryPayResultBean responseBean = new Gson().fromJson(responseData, QueryPayResultBean.class);
                if (responseBean == null) {
                  return;
                }
                switch (responseBean.getStatus()) {
                  case 200:
                    // Here an unpaid result shows nothing, whereas a status other than 200 or 499
                    // shows its message again on every tick.
                    if (responseBean.getBody().getPayStatus() == 1) {
                      //跳转到订单支付结果页面
                      ARouter.getInstance()
                              .build("/navigateTo/receiptStatusActivity")
                              .withSerializable("install_pay_result", responseBean)
                              .navigation();
                      // This finish leads to onDestroy, where the timer is cancelled and the
                      // tagged requests are dropped.
                      finish();
                    }
                    break;
                  case 499:
                    SessionUtils.onSessionExpired(ReceiptCodeActivity.this, true);
                    break;
                  default:
                    showMessage(responseBean.getMessage());
                    break;
                }
              }

              @Override
              public void onError(Response<String> response) {
                super.onError(response);
              }
            });
  }


  /**
   * 提升二维码屏幕亮度
   */
  private void setMaxBrightness(Activity activity) {
    final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
    // 1f is full brightness. It applies to this window only and overrides the system setting while
    // the window is shown.
    attributes.screenBrightness = 1f;
    activity.getWindow().setAttributes(attributes);
  }

  @Override
  protected void onDestroy() {
    // Timer.cancel stops further ticks. cancelTag then drops the requests already issued from
    // either query method, since every request here is tagged with this activity.
    if (pollTimer != null) {
      pollTimer.cancel();
      pollTimer = null;
    }
    //取消当前Activity所有网络请求
    OkGo.getInstance().cancelTag(this);
    super.onDestroy();
  }
}
