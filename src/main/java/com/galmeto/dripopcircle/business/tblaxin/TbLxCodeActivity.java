/*
 * Shows a referral QR-code screen. On creation it posts the passed token to the activity-info
 * endpoint. On a 200 reply, bindActInfo uses isClose to pick one of three layouts: a closed
 * notice, a QR code with a rules image, or a web-entry button. After that, fetchBusinessInfo
 * decides whether to show a new-policy banner. Fields filled by these replies (tbUrl, policyLink,
 * isClose, businessId, policyId, userId) stay null until the matching reply arrives, and the click
 * handler and the ScreenshotObserver callback read them later. The observer started in onCreate
 * and the Glide load into ivProtocolDown are both released in onDestroy.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.ActInfoBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.ScreenshotObserver;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;

import java.util.List;

// 淘宝拉新
@Route(path = "/navigateTo/TbLaxinActivity")
public class TbLxCodeActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.btn_go_web)
    Button btnGoWeb;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.tv_scan_attention)
    TextView tvScanAttention;
    @BindView(R.id.tv_authorized_attention)
    TextView tvAuthorizedAttention;

    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.iv_new)
    ImageView ivNewVersion;

    public static final String TAG = TbLxCodeActivity.class.getSimpleName();
    private AttentionView attentionView;
    /**
     * Shared instance from ScreenshotObserver.getInstance(). It is started in requestTimeText and
     * stopped in onDestroy, and these calls must stay paired because the registered callback
     * refers to this activity.
     */
    private ScreenshotObserver configLoader;
    /**
     * Taken from the activity-info reply; the btn_go_web click navigates only when this is
     * non-empty.
     */
    private String tbUrl;
    //  防止太过频繁请求
    private RateLimiter fastClickFilter;
    //    是否关闭拉新功能  0表示关闭 1表示未关闭
    private Integer isClose;
    /**
     * Only one dialog is held: showAttentionDialog dismisses and drops the previous one before
     * building a new one.
     */
    private Dialog dialog;
    /**
     * A non-empty link makes tvRight visible, and fetchBusinessInfo later requires that visibility
     * before it shows the banner.
     */
    private String policyLink;
    /**
     * Read from the "menu_type" extra, defaulting to 0, and sent as the request type by
     * fetchBusinessInfo.
     */
    private Integer menuType;
    /**
     * businessId, policyId and userId are filled by fetchBusinessInfo; together they build the key
     * under which the last seen policy id is stored.
     */
    private Long businessId;
    private Long policyId;
    private Long userId;

    /**
     * Encodes qrcode into a 400x400 bitmap and then loads the rules image. bindActInfo posts this
     * only when isClose is 1 and qrcode is non-empty.
     */
    private void showQrCode(String qrcode, String contenturl) {
        //  二维码
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(qrcode, 400, 400, null);
        ivQrcode.setImageBitmap(qrCodeBitmap);
        //规则正文部分
        Glide.with(getApplicationContext())
                .load(contenturl)
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(ivProtocolDown);
    }

    /**
     * Same rules-image request without the QR code; used when isClose is 1 but no qrcode came
     * back.
     */
    private void loadProtocolImage(String contenturl) {
        //规则正文部分
        Glide.with(getApplicationContext())
                .load(contenturl)
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(ivProtocolDown);
    }

    /**
     * Callback from configLoader. It builds a request with type ALIAS_INTEGER_V2 and the current
     * time, but reports it to addJpInfoUrl and shows the warning dialog only when isClose is 1.
     * With isClose 0, or null because the reply has not arrived yet, nothing happens.
     */
    private void onTimeFetched(String timeText) {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.type = AppConstants.ALIAS_INTEGER_V2;
        requestBean.timeText = DateUtils.getTimeText();
        if (isClose != null && isClose == 1) {
            submitRequestBean(requestBean);
            showAttentionDialog();
        }
    }

    /**
     * Hides the banner and the new badge; runs 300 ms after the policy page is opened.
     */
    private void hidePolicyViews() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    // 隐藏关注对话框
    private void dismissDialog(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A null or empty list does nothing. Only the first entry is shown, and only if it is
     * non-empty; later entries are ignored.
     */
    private void showWarning(List<String> warnList) {
        if (warnList == null || warnList.size() == 0) {
            return;
        }
        String warning = warnList.get(0);
        if (!TextUtils.isEmpty(warning)) {
            attentionView.setContent(warning, "我知道了");
        }
    }

    //  提示截图关注对话框
    private void showAttentionDialog() {
        // Dismissing and clearing first means repeated triggers replace the dialog rather than
        // stacking several, so the check that follows always builds a new one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_fragment_atten_msg);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, so the button's dismissDialog is the only
        // way out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // If the window is null, the text and button are left unset but the dialog is still shown.
        if (window != null) {
            SuperButton sbEnter = window.findViewById(R.id.sb_modify_enter);
            TextView tvContent = window.findViewById(R.id.tv_content);
            tvContent.setText("为保证您的拉新结佣率，请使用APP内二维码进行拉新，不允许截图拉新");
            sbEnter.setText("我知道了");
            sbEnter.setOnClickListener(v -> dismissDialog(v));
        }
        // A dialog shown on an activity that is finishing can fail to attach its window, so
        // showing is skipped then.
        if (!isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 15 sp at a scaledDensity of 3.0 gives 45.5, which truncates to
     * 45.
     */
    private int spToPx(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Posts the bean as JSON to addJpInfoUrl, tagged with this activity. Only the status is
     * inspected: 200 does nothing, 499 logs out and returns to login, and any other status toasts
     * the server message. A reply that parses to null is ignored.
     */
    private void submitRequestBean(BaseRequestBean requestBean) {
        String hasScreenJson = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().addJpInfoUrl)//
                .tag(this)//
                .isSpliceUrl(true)//
                .upJson(hasScreenJson)//
                .execute(new DialogCallback<String>(TbLxCodeActivity.this, hasScreenJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean baseBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (baseBean != null) {
                            int status = baseBean.getStatus();
                            switch (status) {
                                case 200:
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(TbLxCodeActivity.this, true);
                                    break;
                                default:
                                    showToast(StringUtils.toDisplayText(baseBean.getMessage()));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * A null body returns early and leaves every view and field as it was.
     */
    private void bindActInfo(ActInfoBean actInfoBean) {
        ActInfoBean.BodyBean body = actInfoBean.getBody();
        if (body == null) {
            return;
        }
        policyLink = body.getPolicyLink();
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }
        String qrcode = body.getQrcode();
        String contenturl = body.getContenturl();
        tbUrl = body.getTburl();
        String errInfo = body.getErrInfo();
        // isClose picks the layout: 0 shows the closed notice, 1 shows the QR or web button, and
        // null or any other value leaves the visibilities as inflated.
        isClose = body.getIsClose();
        //显示二维码或则授权
        if (isClose != null && isClose == 0) {
            llAttention.setVisibility(View.GONE);
            tvAuthorizedAttention.setVisibility(View.VISIBLE);
            SpannableString sp = new SpannableString("鉴于您的拉新成功率存在风控异常，所以暂时关闭了您的拉新功能\n" +
                    "\n" +
                    "如有疑问请联系星河社区客服");
            // The first sentence is 29 characters followed by two newlines. The span 0–30
            // therefore covers the sentence and the first newline, and 31 onward covers the
            // contact line. Editing this text means recomputing both offsets.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ffde00")), 31, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(spToPx(this, 15)), 0, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(spToPx(this, 17)), 31, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAuthorizedAttention.setText(sp);
            // The image load is posted to the main looper, so it runs after the current binding
            // pass finishes.
            Handler handler = new Handler(activity.getMainLooper());
            handler.post(() -> {
                loadAttentionImage(contenturl);
            });
        } else if (isClose != null && isClose == 1) {
            // A non-empty qrcode shows the QR block. An empty one hides it and shows the button
            // that opens tbUrl.
            if (!TextUtils.isEmpty(qrcode)) {
                btnGoWeb.setVisibility(View.GONE);
                tvAuthorizedAttention.setVisibility(View.GONE);
                llQrcode.setVisibility(View.VISIBLE);
                ivTitle.setVisibility(View.VISIBLE);
                llAttention.setVisibility(View.VISIBLE);
                Handler handler = new Handler(activity.getMainLooper());
                handler.post(() -> {
                    showQrCode(qrcode, contenturl);
                });
            } else {
                llQrcode.setVisibility(View.GONE);
                ivTitle.setVisibility(View.GONE);
                llAttention.setVisibility(View.GONE);
                tvAuthorizedAttention.setVisibility(View.VISIBLE);
                btnGoWeb.setVisibility(View.VISIBLE);
                Handler handler = new Handler(activity.getMainLooper());
                handler.post(() -> {
                    loadProtocolImage(contenturl);
                });
            }
        }
        // The errInfo toast depends only on qrcode being empty, whatever isClose is.
        if (TextUtils.isEmpty(qrcode)) {
            if (!TextUtils.isEmpty(errInfo)) {
                showToast(errInfo);
            }
        }
        List<String> warnList = body.getWarnList();
        showWarning(warnList);
    }

    /**
     * Adds tbtoken only when it is non-empty. On 200, bindActInfo runs before fetchBusinessInfo
     * because the banner check reads the tvRight visibility that bindActInfo sets.
     */
    private void fetchActInfo(String tbToken) {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        if (!TextUtils.isEmpty(tbToken)) {
            requestBean.tbtoken = tbToken;
        }
        String hasScreenJson = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().getActInfoUrl)//
                .tag(this)//
                .isSpliceUrl(true)//
                .upJson(hasScreenJson)//
                .execute(new DialogCallback<String>(TbLxCodeActivity.this, hasScreenJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ActInfoBean actInfoBean = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                        if (actInfoBean != null) {
                            int status = actInfoBean.getStatus();
                            switch (status) {
                                case 200:
                                    bindActInfo(actInfoBean);
                                    fetchBusinessInfo();
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(TbLxCodeActivity.this, true);
                                    break;
                                default:
                                    showToast(StringUtils.toDisplayText(actInfoBean.getMessage()));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Returns early without a type. Otherwise it fetches the business and policy ids for menuType
     * and shows the banner when the stored policy id differs.
     */
    private void fetchBusinessInfo() {
        if (menuType == null) return;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.type = menuType;
        String requestBeanJson = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().policyByIdUrl)//
                .tag(this)//
                .isSpliceUrl(true)//
                .upJson(requestBeanJson)//
                .execute(new DialogCallback<String>(this, requestBeanJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean infoBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (infoBean != null) {
                            int status = infoBean.getStatus();
                            switch (status) {
                                case 200:
                                    AppInfoBean body = infoBean.getBody();
                                    if (body == null) {
                                        break;
                                    }
                                    businessId = body.getBusinessId();
                                    policyId = body.getPolicyHadefficeId();
                                    String prompt = body.getPrompt();
                                    UserBean userBean = UserPrefs.getUserInfo(TbLxCodeActivity.this);
                                    userId = userBean.getUserId();
                                    // Returning here leaves onSuccess without showing the banner.
                                    if (userId == null) return;
                                    // The key is the two ids concatenated, so userId 12 and
                                    // businessId 5 give "125". The tv_right click stores policyId
                                    // under the same key, so the banner appears only until the
                                    // user opens the policy.
                                    boolean changed = SpHelper.isPolicyChanged(String.valueOf(userId) + String.valueOf(businessId), policyId);
                                    // The banner needs both a visible policy link and a changed
                                    // policy.
                                    if (tvRight.getVisibility() == View.VISIBLE && changed) {
                                        llPolicy.setBackgroundColor(getResources().getColor(R.color.color_f07919));
                                        llPolicy.setVisibility(View.VISIBLE);
                                        tvPolicyDesc.setText(StringUtils.toDisplayText(prompt));
                                        ivNewVersion.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(TbLxCodeActivity.this, true);
                                    break;
                                default:
                                    showToast(StringUtils.toDisplayText(infoBean.getMessage()));
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Registers onTimeFetched with the observer; onDestroy stops it.
     */
    private void requestTimeText() {
        configLoader.startObserving(this, timeText -> {
            onTimeFetched(timeText);
        });
    }

    /**
     * Same request as loadProtocolImage; used for the closed branch.
     */
    private void loadAttentionImage(String contenturl) {
        //规则正文部分
        Glide.with(getApplicationContext())
                .load(contenturl)
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(ivProtocolDown);
    }

    /**
     * Views are bound before any use. menuType is read before fetchActInfo because that request's
     * success chain calls fetchBusinessInfo, which reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_new_person);
        ButterKnife.bind(this);
        attentionView=new AttentionView(this);
        configLoader = ScreenshotObserver.getInstance();
        fastClickFilter = new RateLimiter();
        // 拿到从上一个页面传过来的参数
        Intent intent = getIntent();
        // A missing extra casts to null, and fetchActInfo then sends no token.
        String tbToken = (String) intent.getSerializableExtra("tbToken");
        String title = (String) intent.getSerializableExtra("title");
        menuType = intent.getIntExtra("menu_type", 0);
        fetchActInfo(tbToken);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("手淘拉新");
        }
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_f07919));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_f07919));
        requestTimeText();
    }

    /**
     * Only the token is re-read here; the title and menuType keep their values, and the reply
     * rebinds the views.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 拿到从上一个页面传过来的参数
        String tbToken = (String) intent.getSerializableExtra("tbToken");
        fetchActInfo(tbToken);
        super.onNewIntent(intent);

    }

    @OnClick({R.id.tv_title, R.id.btn_go_web, R.id.tv_right})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_title) {
            finish();
        } else if (v.getId() == R.id.btn_go_web) {
            // Navigates only when check() returns false and tbUrl is known.
            if (!fastClickFilter.check() && !TextUtils.isEmpty(tbUrl)) {
                ARouter.getInstance()//
                        .build("/navigateTo/TbLxWebActivity")//
                        .withString("linkUrl", tbUrl)//
                        .withInt("login_tb", 0)//
                        .navigation();
            }
        } else if (v.getId() == R.id.tv_right) {
            if (!fastClickFilter.check() && !TextUtils.isEmpty(policyLink)) {
                ARouter.getInstance()//
                        .build("/navigateTo/activityWebActivity")//
                        .withString("linkUrl", policyLink)//
                        .navigation();
                // The banner is hidden through a 300 ms delay posted on llPolicy rather than at
                // once.
                llPolicy.postDelayed(()->{
                    hidePolicyViews();
                },300);
                // The id is stored only once fetchBusinessInfo has filled both ids; the key is
                // built the same way as in the changed check.
                if (businessId != null && policyId != null) {
                    // 点击之后存贮当前的政策id
                    SpHelper.setPolicy("" + userId + businessId, String.valueOf(policyId));
                }
            }
        }
    }

    /**
     * Clears the Glide target and stops the observer before the base teardown.
     */
    @Override
    protected void onDestroy() {
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        configLoader.stopObserving();
        super.onDestroy();
    }
}
