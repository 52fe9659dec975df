/*
 * Shows two account balances fetched from the server when the screen opens. onCreate binds the
 * views, sets the title, then posts one balance request. A status-200 reply goes to
 * showAccountBalances, which fills the "wait" row from the entry of account type 1 and the "pre"
 * row from type 2. Status 499 logs the user out to the login screen, and any other status toasts
 * the server message. The two question icons open an anchored popup with explanatory text, and
 * tapping the title closes the screen.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.JDbtfqBalanceBean;
import com.galmeto.dripopcircle.bean.JDbtfqBalanceBean.BodyBean.AccountListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttachQuestionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class JDAccountBalanceActivity extends BaseActivity {


    public static final String TAG = JDAccountBalanceActivity.class.getSimpleName();

    /**
     * The title view doubles as the back control: a tap on it finishes the activity instead of
     * only showing text.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_wait_question)
    ImageView ivWaitQustion;
    @BindView(R.id.iv_pre_question)
    ImageView ivPreQuestion;
    /**
     * The next three views show the account of type 1; the three after them show type 2.
     */
    @BindView(R.id.tv_total_amount)
    TextView tvWaitTotalAmount;
    @BindView(R.id.tv_available_money)
    TextView tvWaitAvalable;
    @BindView(R.id.tv_freeze_money)
    TextView tvWaitFreeze;
    @BindView(R.id.tv_pre_total_amount)
    TextView tvPreTotal;
    @BindView(R.id.tv_pre_available_money)
    TextView tvPreAvailable;
    @BindView(R.id.tv_pre_freeze_money)
    TextView tvPreFreeze;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdaccount_balance);
        // Views must be bound before initView and the request, because both the title setup and
        // the response handler write to these bound fields.
        ButterKnife.bind(this);
        initView();
        requestBalance();
    }

    private void initView() {
        tvTitle.setText("京东账户余额");
    }

    /**
     * One handler serves all three click targets, dispatched by view id; the two icons differ only
     * in the anchor view and the string resource passed to the popup.
     */
    @OnClick({R.id.tv_title, R.id.iv_wait_question, R.id.iv_pre_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                this.finish();
                break;
            case R.id.iv_wait_question:
                showQuestionPopup(ivWaitQustion, activity.getResources().getString(R.string.jd_wait_question));
                break;
            case R.id.iv_pre_question:
                showQuestionPopup(ivPreQuestion, activity.getResources().getString(R.string.jd_pre_question));
                break;
        }
    }

    /**
     * Walks every entry in the account list and writes only types 1 and 2; null or other types are
     * skipped, and if a type appears twice the later entry overwrites the earlier one's text.
     */
    private void showAccountBalances(JDbtfqBalanceBean balanceBean) {
        try {
            List<AccountListBean> accountList = balanceBean.getBody().getAccountList();
            for (AccountListBean accountListBean : accountList) {
                Integer accountType = accountListBean.getAccountType();
                if (accountType != null && accountType.equals(1)) {
                    String allAmountText = accountListBean.getAllAmountText();
                    SpannableString headStyle = new SpannableString(allAmountText);
                    // Scales only index 0 to 60% size; for a six-character amount text, character
                    // 0 is drawn smaller and characters 1 to 5 keep full size. A null text makes
                    // the SpannableString constructor throw and an empty one makes setSpan throw,
                    // and both land in the catch.
                    headStyle.setSpan(new RelativeSizeSpan(0.6f), 0, 1
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvWaitTotalAmount.setText(headStyle);
                    // The detail texts pass through StringUtils.safeString, while the total text
                    // above is used as is.
                    tvWaitAvalable.setText(StringUtils.safeString(accountListBean.getAvailableAmountText()));
                    tvWaitFreeze.setText(StringUtils.safeString(accountListBean.getFrozenAmountText()));
                } else if (accountType != null && accountType.equals(2)) {
                    String allAmountText = accountListBean.getAllAmountText();
                    SpannableString headStyle = new SpannableString(allAmountText);
                    headStyle.setSpan(new RelativeSizeSpan(0.6f), 0, 1
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPreTotal.setText(headStyle);
                    tvPreAvailable.setText(StringUtils.safeString(accountListBean.getAvailableAmountText()));
                    tvPreFreeze.setText(StringUtils.safeString(accountListBean.getFrozenAmountText()));
                }
            }
        } catch (Exception e) {
            showToast("数据有误，请稍后重试！");
        }
    }

    /**
     * Posts the serialized BaseRequestBean as the JSON body, tagged with this activity; no fields
     * are set on it here, so it carries only what getInstance supplies.
     */
    private void requestBalance() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().jdbtfqBalanceUrl).tag(this))
                .isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(this, json, true) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson gives null for an empty body, and then the reply is dropped without
                        // any message.
                        JDbtfqBalanceBean balanceBean = GsonUtils.getGson().fromJson(response.body(), JDbtfqBalanceBean.class);
                        if (balanceBean == null) {
                            return;
                        }
                        int status = balanceBean.getStatus();
                        switch (status) {
                            case 200:
                                showAccountBalances(balanceBean);
                                break;
                            // 499 is handled as an ended session: the user is logged out and sent
                            // to login.
                            case 499:
                                AppUtils.logoutAndGoToLogin(JDAccountBalanceActivity.this, true);
                                break;
                            default:
                                JDAccountBalanceActivity.this.showToast(StringUtils.safeString(balanceBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * Attaches a custom popup that shows showTip below anchorView. It is aligned to the anchor
     * rather than centred horizontally, lifted by 10 and shown with no animation.
     */
    private void showQuestionPopup(ImageView anchorView, String showTip) {
        new com.lxj.xpopup.XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isCenterHorizontal(false)
                .offsetY(-10)
                .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                .atView(anchorView)
                .asCustom(new AttachQuestionPopupView(activity, showTip))
                .show();
    }
}
