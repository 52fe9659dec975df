/*
 * Lets the user enter an amount to receive through Alipay and requests a payment code for it. A
 * valid amount must pass a rate check in onViewClicked. submitReceipt then posts the amount as
 * JSON, and a 200 response that carries a pay code opens ZfbReceiptCodeActivity with the whole
 * response under "request_bean". The screen stays registered on EventBus from onCreate to
 * onDestroy, so the "receive_success" event posted by ZfbReceiptStatusActivity can clear the
 * amount for the next receipt.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HbconsumePayCodeBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付宝 收款 界面
 */
@Route(path = "/navigateTo/ZfbReceiptActivity")
public class ZfbReceiptActivity extends BaseActivity {

    public static final String TAG = ZfbReceiptActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_receive_money_amount)
    DecimalEditText editReceiveMoneyAmount;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    private AttentionView attentionView;
    /**
     * Consulted only after the amount is valid, so rejected input does not count toward the limit.
     */
    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_receipt);
        ButterKnife.bind(this);
        attentionView = new AttentionView(this);
        clickGuard = new RateLimiter();
        // Undone in onDestroy, because the bus keeps a reference to each registered subscriber and
        // would otherwise keep delivering events to this finished activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tvRight.setText("红包账单");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("支付宝收款");

        InputFilter[] decimalInputFilter = new InputFilter[1];
        decimalInputFilter[0] = new DecimalInputFilter();
        // setFilters replaces any filters the field already had, so DecimalInputFilter is the only
        // one active.
        editReceiveMoneyAmount.setFilters(decimalInputFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Runs on the main thread because it touches views. Only the "receive_success" type resets
        // the field, and the focus request lets the user type the next amount straight away.
        if (event.getType().equals("receive_success")) {
            editReceiveMoneyAmount.setText("");
            editReceiveMoneyAmount.requestFocus();
        }
    }

    @OnClick({R.id.btn_next_step, R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:

                String money = editReceiveMoneyAmount.getText().toString();
                boolean isNum = PriceFormatUtils.isDecimal(money);
                // Short-circuit evaluation means Double.valueOf is reached only for strings that
                // isDecimal accepts. Zero is rejected as well, so "0.00" shows the toast.
                if (!isNum || Double.valueOf(money) <= 0) {
                    showToast("请输入正确的收款金额！");
                    return;
                }
                // When checkWithDelay(2500) returns true the tap is skipped with no message, so a
                // quick second tap sends no second request.
                if (clickGuard.checkWithDelay(2500)) {
                    break;
                }
                submitReceipt(money);
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, RedEnvelopBillActivity.class));
                break;
            case R.id.tv_title:
                finish();
                break;
        }
    }

    /**
     * 提交收款请求
     * @param money 收款金额
     */
    private void submitReceipt(final String money) {
        // payMoney is set on the bean from BaseRequestBean.getInstance, and the serialized string
        // is used both as the request body and as the DialogCallback argument.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.payMoney = money;
        String body = GsonUtils.getGson().toJson(requestBean);

        // The request is tagged with this activity so OkGo can cancel it by tag. isSpliceUrl(true)
        // puts any params on the URL, while the JSON goes in the body.
        PostRequest<String> request =
                OkGo.<String>post(ApiUrls.getInstance().hbconsumePayCodeUrl)
                        .tag(this)
                        .isSpliceUrl(true)
                        .upJson(body);

        request.execute(new DialogCallback<String>(this, body) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String responseBodyStr = response.body();
                HbconsumePayCodeBean bean = GsonUtils.getGson().fromJson(responseBodyStr, HbconsumePayCodeBean.class);
                // An empty response body parses to null and is ignored without feedback.
                if (bean == null) {
                    return;
                }

                switch (bean.getStatus()) {
                    case 200:

                        HbconsumePayCodeBean.BodyBean body = bean.getBody();
                        // A 200 with no body or no pay code shows nothing, because the next screen
                        // needs the code to draw its QR image.
                        if (body == null || TextUtils.isEmpty(body.getPayCode())) {
                            return;
                        }
                        // This key must match the one ZfbReceiptCodeActivity reads with
                        // getSerializableExtra.
                        ARouter.getInstance().build("/navigateTo/ZfbReceiptCodeActivity")
                                .withSerializable("request_bean", bean)
                                .navigation();
                        break;
                    case 499:
                        // Status 499 goes to AppUtils.logoutAndGoToLogin instead of showing a
                        // message.
                        AppUtils.logoutAndGoToLogin(ZfbReceiptActivity.this, true);
                        break;
                    default:
                        attentionView.setContent(bean.getMessage());
                        break;
                }
            }
        });
    }
}
