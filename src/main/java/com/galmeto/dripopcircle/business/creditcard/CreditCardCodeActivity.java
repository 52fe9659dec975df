/*
 * Shows the QR code for applying for one credit card product. onCreate takes the product from the
 * launching intent and asks the server for card info. The reply decides whether the user first
 * sees an authorization panel (when an auth URL is given) or the phone-digits form, and it may
 * enable a reward-policy link. Finishing authorization in the web page returns a token through
 * onActivityResult, which requests card info again with that token. Submitting the phone digits
 * places an order, and the link in its reply is drawn as a QR code. The fields filled by the info
 * reply are read later by the click handler and the image code.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.AddCreditCardOrderBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditCardInfoBean;
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;

@Route(path = "/navigateTo/CreditCardCodeActivity")
public class CreditCardCodeActivity extends BaseActivity {
    public static final String TAG = CreditCardCodeActivity.class.getSimpleName();
    /**
     * 信用卡二维码获取
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_qr_layout)
    LinearLayout llQrLayout;
    @BindView(R.id.edit_phone_head)
    EditText editPhoneHead;
    @BindView(R.id.edit_phone_end)
    EditText editPhoneEnd;
    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    /**
     * 信用卡信息
     */
    private CreditCardInfoBean cardInfo;
    /**
     * tbUrl and policyLink come from the card-info reply and stay null until it arrives, so their
     * buttons do nothing before then. tbToken is set only by the authorization result.
     */
    private String tbUrl, policyLink, tbToken;
    private Intent intent;
    private CreditCardListBean.BodyBean.DataBean cardData;
    private RateLimiter clickGuard;
    /**
     * Used both when opening the auth page and when matching its result. A result under any other
     * code is ignored.
     */
    private final int REQUEST_CODE = 1005;
    /**
     * Link from the card-info reply. showQrCode compares the order's link with it to avoid
     * redrawing the same code.
     */
    private String linkUrl;


    /**
     * Once an order succeeds, reveals the QR area and hides the phone form; a missing body or
     * empty link returns without changing the screen. The code is redrawn only when the order's
     * link differs from the card-info link that loadTipImage already drew. If both are "A", the
     * existing image stays; if the order returns "B", "B" is encoded.
     */
    private void showQrCode(AddCreditCardOrderBean addCreditCardOrderBean) {
        AddCreditCardOrderBean.BodyBean body = addCreditCardOrderBean.getBody();
        if (body == null || TextUtils.isEmpty(body.getLinkUrl())) {
            return;
        }
        final String linkUrl = body.getLinkUrl();
        llQrLayout.setVisibility(View.VISIBLE);
        llInputInfo.setVisibility(View.GONE);
        if (!linkUrl.equals(this.linkUrl)) {
            // The local linkUrl shadows the field, which stays unchanged here. The render is
            // posted to the main looper, so it runs as a separate main-thread message.
            new Handler(activity.getMainLooper()).post(() -> renderQrCode(linkUrl));
        }
    }

    /**
     * Applies a status-200 card-info reply to the screen; a null body leaves everything as it was.
     */
    private void applyCardInfo() {
        CreditCardInfoBean.BodyBean body = cardInfo.getBody();
        if (body == null) {
            return;
        }
        tbUrl = body.getTbUrl();
        policyLink = body.getPolicyLink();
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }
        // A non-empty auth URL means authorization comes first, so the auth panel replaces the
        // phone form. Otherwise the form is shown directly.
        if (!TextUtils.isEmpty(tbUrl)) {
            llAuth.setVisibility(View.VISIBLE);
            llInputInfo.setVisibility(View.GONE);
        } else {
            llAuth.setVisibility(View.GONE);
            llInputInfo.setVisibility(View.VISIBLE);
        }
        this.linkUrl = body.getLinkUrl();
        String tipImgUrl = body.getTipImgUrl();
        if (!TextUtils.isEmpty(this.linkUrl)) {
            ivQrcode.setVisibility(View.VISIBLE);
        }
        // The tip image and the QR code for the linkUrl field are drawn together in a later
        // main-thread message.
        new Handler(activity.getMainLooper()).post(() -> loadTipImage(tipImgUrl));
    }


    /**
     * Requests card info for the current product. onCreate calls this only after checking
     * cardData, and the token is added once authorization has returned one. Status 200 updates the
     * screen, 499 logs out and opens the login page, and any other status shows the server message
     * as a toast. A body that parses to null is ignored.
     */
    private void fetchCardInfo() {
        String requestInfo;
        BaseRequestBean baseRequestInfo = BaseRequestBean.getInstance();
        baseRequestInfo.productId = cardData.getProductId();
        if (!TextUtils.isEmpty(tbToken)) {
            baseRequestInfo.tbtoken = tbToken;
        }
        requestInfo = GsonUtils.getGson().toJson(baseRequestInfo);
        OkGo.<String>post(ApiUrls.getInstance().creditCardInfoUrl)//
                .tag(this)
                .isSpliceUrl(true)//
                .upJson(requestInfo)//
                .execute(new DialogCallback<String>(this, requestInfo) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        cardInfo = GsonUtils.getGson().fromJson(response.body(), CreditCardInfoBean.class);
                        if (cardInfo == null) {
                            return;
                        }
                        int status = cardInfo.getStatus();
                        switch (status) {
                            case 200:
                                applyCardInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CreditCardCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.safeString(cardInfo.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 显示二维码
     */
    private void renderQrCode(String content) {
        // Encodes content into a 400 by 400 bitmap and shows it in the QR image view.
        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(content, 400, 400, null));
    }

    /**
     * Despite taking url, this method draws the QR code from the linkUrl field; url only feeds the
     * tip image. Glide loads that image at its original size, with DiskCacheStrategy.ALL caching
     * and no fade-in.
     */
    private void loadTipImage(String url) {
        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(linkUrl, 400, 400, null));
        //使用Glide加载图片
        Glide.with(getApplicationContext())
                .load(url)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(ivProtocolDown);
    }

    /**
     * Moves input to the second phone field once the first holds exactly three characters. Only
     * editPhoneHead uses this watcher.
     */
    class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This runs after every edit, so any change that leaves three characters in the first
            // field moves focus again, even while the user is correcting it.
            if (editPhoneHead.getText().toString().length() == 3) {
                editPhoneEnd.requestFocus();
                // Placing the cursor after the existing text makes typing append.
                editPhoneEnd.setSelection(editPhoneEnd.getText().toString().length());
            }
        }
    }

    /**
     * Sends the phone characters with the product id to create an order. On status 200 the
     * returned link becomes the QR code; 499 logs out, and other statuses show the message as a
     * toast.
     */
    private void submitPhoneForQrCode() {
        String requestInfo;
        String phone = editPhoneHead.getText().toString() + editPhoneEnd.getText().toString();
        // The two fields together must give exactly seven characters, for example "138" plus
        // "1234". The length check already rejects empty input, so both cases end in the same
        // toast.
        if (TextUtils.isEmpty(phone) || phone.length() != 7) {
            showToast(getString(R.string.view_credit_card_code));
            return;
        }
        // cardData can be null when the activity was opened without a product, because onCreate
        // returns early but leaves the views usable.
        if (cardData == null) {
            showToast("信用卡信息有误，请稍后重试！");
            return;
        }
        BaseRequestBean baseRequestInfo = BaseRequestBean.getInstance();
        baseRequestInfo.productId = cardData.getProductId();
        baseRequestInfo.phoneNo = phone;
        requestInfo = GsonUtils.getGson().toJson(baseRequestInfo);
        OkGo.<String>post(ApiUrls.getInstance().addCreditCardOrderUrl)//
                .tag(this)
                .isSpliceUrl(true)//
                .upJson(requestInfo)//
                .execute(new DialogCallback<String>(this, requestInfo) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        AddCreditCardOrderBean addCreditCardOrderBean = GsonUtils.getGson().fromJson(response.body(), AddCreditCardOrderBean.class);
                        if (addCreditCardOrderBean == null) {
                            return;
                        }
                        int status = addCreditCardOrderBean.getStatus();
                        switch (status) {
                            case 200:
                                showQrCode(addCreditCardOrderBean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CreditCardCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.safeString(addCreditCardOrderBean.getMessage()));
                                break;
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a token result from the auth page counts, so both codes must match. The token is
        // then sent with a new card-info request, and its reply may switch the panels again.
        if (resultCode == AppConstants.TB_TOKEN_RESULT_CODE && requestCode == REQUEST_CODE) {
            tbToken = (String) data.getSerializableExtra("tbToken");
            fetchCardInfo();
        }
        // The base class receives every result, whether or not it matched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_code);
        ButterKnife.bind(this);
        clickGuard = new RateLimiter();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        intent = getIntent();
        // The caller passes the product under "request_bean". Without it the page keeps its
        // default views and sends no request.
        cardData = (CreditCardListBean.BodyBean.DataBean) intent.getSerializableExtra("request_bean");
        if (cardData == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        tvTitle.setText(StringUtils.safeString(cardData.getName()));
        PhoneTextWatcher mWatcher = new PhoneTextWatcher();
        editPhoneHead.addTextChangedListener(mWatcher);
        fetchCardInfo();
    }

    @OnClick({R.id.tv_title,
            R.id.sb_get_qr_code, R.id.tv_right, R.id.sb_auth})
    public void onViewClicked(View view) {
        // Tapping the title acts as back and closes the page.
        switch (view.getId()) {
            case R.id.tv_title:
                this.finish();
                break;
            case R.id.sb_get_qr_code:
                KeyboardUtils.hideSoftInput(this);
                // The keyboard is hidden either way. When clickGuard.check() returns true, the
                // click is dropped, which limits repeated order submissions.
                if (this.clickGuard.check()) {
                    return;
                }
                submitPhoneForQrCode();
                break;
            case R.id.tv_right:
                // Before the card-info reply arrives, policyLink is null and the tap does nothing.
                if (!TextUtils.isEmpty(policyLink)) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity")//
                            .withString("linkUrl", policyLink).navigation();
                }
                break;
            case R.id.sb_auth:
                if (this.clickGuard.check()) {
                    return;
                }
                if (!TextUtils.isEmpty(tbUrl)) {
                    // The page is opened for a result with login_tb set to 2, so its token comes
                    // back to onActivityResult under REQUEST_CODE.
                    ARouter.getInstance().build("/navigateTo/TbLxWebActivity")//
                            .withString("linkUrl", tbUrl)//
                            .withInt("login_tb", 2)//
                            .navigation(this, REQUEST_CODE);
                }
                break;
        }
    }
}
