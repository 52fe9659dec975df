/*
 * Shows a credit-purchase check code as a QR image and lets the user ask the server whether it has
 * been verified. initView reads the YYFDeliverBean passed under "deliver_bean", keeps its check
 * code id and renders its check URL. The query button posts that id, and a 200 reply with a result
 * type opens YyfResultPop. verifyResult copies the result type and the matching channel list into
 * the same bean, passes it on to CreditBuyModeActivity and closes this screen. The title,
 * order-record and query clicks share onViewClicked, and a RateLimiter guards the two clicks that
 * start work.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ChannelListBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.YYFDeliverBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.VerifyResultCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.YyfResultPop;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * <pre>
 *     desc  ：信用购机界面
 * </pre>
 */
@Route(path = "/navigateTo/YYFQueryActivity")
public class YYFQueryActivity extends BaseActivity implements VerifyResultCallback {

  // 全局的TAG,用于打印等操作
  public static final String TAG = YYFQueryActivity.class.getSimpleName();

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.iv_code)
  ImageView ivCode;

  private Intent intent;
  // 二维码多次查询的验证码
  private String checkCodeId;
  // 二维码状态及回调Bean
  private YYFDeliverBean deliverBean;
  // 防止重复点击
  private RateLimiter rateLimiter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_yyfquery);
    // Binding must come before initView, which writes to tvTitle, tvRight and ivCode.
    ButterKnife.bind(this);
    initView();
  }

  /**
   * 初始化界面和数据
   */
  private void initView() {
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
    rateLimiter = new RateLimiter();
    tvTitle.setText("信用购机");
    tvRight.setText("订单记录");
    tvRight.setVisibility(View.VISIBLE);

    intent = getIntent();
    deliverBean = (YYFDeliverBean) intent.getSerializableExtra("deliver_bean");
    // Without a bean, checkCodeId stays null and no QR code is drawn, so later query taps return
    // without sending anything.
    if (deliverBean == null) {
      return;
    }
    checkCodeId = deliverBean.getHbyyfCheckCodeId();
    // 信用购机验证码二维码的Url
    String hbyyfCheckUrl = deliverBean.getHbyyfCheckUrl();
    if (!TextUtils.isEmpty(hbyyfCheckUrl)) {
      // Posting to the main looper defers drawing the QR code until onCreate has returned, instead
      // of encoding it inline.
      new Handler(activity.getMainLooper()).post(() -> showQrCode(hbyyfCheckUrl));
    }
  }

  /**
   * 展示二维码
   * @param hbyyfCheckUrl 二维码链接
   */
  private void showQrCode(String hbyyfCheckUrl) {
    // Encodes the check URL into a QR bitmap and shows it in ivCode.
    ivCode.setImageBitmap(QrCodeUtils.encodeQrCode(hbyyfCheckUrl, 384, 384, null));
  }

  /**
   * 查询二维码的验证结果
   */
  private void queryCheckResult() {
    // checkCodeId is null when no bean arrived or the bean carried no id, and the query is then
    // skipped without a message.
    if (checkCodeId == null) {
      return;
    }
    BaseRequestBean requestBean = BaseRequestBean.getInstance();
    requestBean.hbyyfCheckCodeId = checkCodeId;
    final String json = GsonUtils.getGson().toJson(requestBean);
    // tag(this) ties the request to this activity, so it can be cancelled through OkGo by that
    // tag.
    OkGo.<String>post(ApiUrls.getInstance().hbyyfCheckQueryUrl)
      .tag(this)
      .isSpliceUrl(true)
      .upJson(json)
      .execute(new DialogCallback<String>(this, json,true) {
        @Override
        public void onError(Response<String> response) {
          super.onError(response);
        }
        @Override
        public void onSuccess(Response<String> response) {
          ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
          // A body that Gson parses to null ends the handling with no toast.
          if (resultBean == null) {
            return;
          }
          int status = resultBean.getStatus();
          switch (status) {
            case 200://请求成功
              AppInfoBean body = resultBean.getBody();
              // A missing body or a missing result type also ends silently, so no popup appears.
              if (body == null || body.getResultType() == null) {
                return;
              }
              Integer resultType = body.getResultType();
              //弹出对话框，用于展示验证结果
              new XPopup.Builder(activity)
                .autoOpenSoftInput(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new YyfResultPop(YYFQueryActivity.this,resultType))
                .show();
              break;
            // 499 logs the user out and opens the login screen, and every other status shows the
            // server's message as a toast.
            case 499:
              AppUtils.logoutAndGoToLogin(YYFQueryActivity.this, true);
              break;
            default://请求失败
              String message = resultBean.getMessage();
              showToast(message);
              break;
          }
        }
      });
  }

  /**
   * 按钮的点击事件
   * @param view View对象
   */
  @OnClick({R.id.tv_right, R.id.tv_title, R.id.sb_query})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_right:     //右上角的按钮，点击跳转到订单记录页面
        //防重复点击
        if (rateLimiter.check()) {
          return;
        }
        Intent intent = new Intent(this, CreditBuyRecordActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_title:     //左上角的按钮，点击返回到上一界面
        finish();
        break;
      case R.id.sb_query:     //点击查询验证结果
        //防重复点击
        if (rateLimiter.check()) {
          return;
        }
        queryCheckResult();
        break;
    }
  }

  /**
   * 验证结果回调：按结果类型设置渠道列表，跳转到信用购机方式界面并关闭本界面
   * @param resultType  验证结果类型
   */
  @Override
  public void verifyResult(Integer resultType) {
    deliverBean.setResultType(resultType);
    List<ChannelListBean> channelList;
    // Type 2 selects the Ysq channel list and type 3 the Yyf list. Any other value, for example 1,
    // keeps whatever channel list the bean already had.
    if (resultType == 2) {
      channelList = deliverBean.getChannelListYsq();
      deliverBean.setChannelList(channelList);
    } else if (resultType == 3) {
      channelList = deliverBean.getChannelListYyf();
      deliverBean.setChannelList(channelList);
    }
    // The updated bean travels to the next screen under the same "deliver_bean" key, and finish
    // removes this screen from the back stack.
    ARouter.getInstance().build("/navigateTo/CreditBuyModeActivity").withSerializable("deliver_bean", deliverBean).navigation();
    finish();
  }
}
