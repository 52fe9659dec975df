/*
 * Shows a QR code that a customer scans with Alipay, styled and gated by lead-generation info
 * fetched from the server. onCreate binds the views, initView reads the stored user id and the
 * menu type, and requestLxInfo loads the info; on status 200 renderLxInfo lays out the page and
 * requestPolicyInfo decides whether to show a new-policy hint. renderLxInfo stores lxType,
 * isRecordPhone and ybFormList before calling handleQrCodeUpdate, because that method and
 * showFormDataPopup read those fields to pick between an activation dialog and a form popup. When
 * the server marks the code for refreshing, an RxJava interval re-requests it and redraws the
 * bitmap. Screenshots taken while the page is in front are reported to the server and answered
 * with a warning dialog.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CommonLxContentBean;
import com.galmeto.dripopcircle.bean.HfLxInfoBean;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.YbFormInfoBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.laxin.QqhCodeActivity;
import com.galmeto.dripopcircle.business.laxin.YebTyjLxActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.InputInfoCallback;
import com.galmeto.dripopcircle.location.BaiduLocator;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxRbAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.DeviceUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.ScreenshotObserver;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.FormDataListInfoPop;
import com.githang.statusbar.StatusBarCompat;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * The InputInfoCallback implementation is input at the end of the class, which sends a filled form
 * list on to submitFormInfo.
 */
public class ZfbLxFreeFeeCodeActivity extends BaseActivity implements InputInfoCallback {
    /**
     * Used as the log tag when full response bodies are logged.
     */
    public static final String TAG = ZfbLxFreeFeeCodeActivity.class.getSimpleName();
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tyj_lx)
    TextView tvTyjLx;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_customer_phone)
    EditTextField editPhone;
    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.ll_get_code)
    LinearLayout llGetCode;
    @BindView(R.id.ll_code)
    LinearLayout llCodebg;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_scan_attention)
    TextView tvScanAttention;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.iv_new)
    ImageView ivNewVersion;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_qqh)
    GifImageView ivQQH;
    @BindView(R.id.stv_query)
    SuperTextView stvQuery;
    /**
     * Parsed result of the first info request. refreshQrCode parses into its own local bean, so
     * stv_query keeps reading phone query times from this first load.
     */
    private HfLxInfoBean lxInfoBean;
    /**
     * copywriting is only set in the lxType 1 branch; submitPhoneNo falls back to the default scan
     * text when it is empty.
     */
    private String headColor, copywriting;
    /**
     * Comes from ScreenshotObserver.getInstance in onCreate, is stopped in onPause and is started
     * again in onResume after a pause.
     */
    private ScreenshotObserver screenShotHelper;
    /**
     * One slot shared by the activation dialog and the screenshot warning. Each show method
     * dismisses and drops whatever dialog is held before building its own, so only one is ever on
     * screen, and dismissDialog closes the current one.
     */
    private Dialog dialog;
    private UserBean userBean;
    /**
     * Stays null when UserPrefs has no user. Then openAlipayPage returns without opening anything
     * and handleQrCodeUpdate skips the saved-code comparison.
     */
    private Long userId;
    /**
     * As used below, check() returning true means the click is dropped.
     */
    private RateLimiter clickFilter;
    /**
     * Replaced by the server list in setupContentList and by a rebuilt list on each item click;
     * after either step exactly one item is marked selected.
     */
    List<CommonLxContentBean> contentList = new ArrayList<>();
    /**
     * 1 means customer data must be collected before the code is shown: the form popup for lxType
     * 2, the phone input row for lxType 1.
     */
    private Integer isRecordPhone;
    /**
     * Only 2 and 1 have a layout branch in renderLxInfo; any other value renders nothing, though
     * the refresh timer can still start.
     */
    private Integer lxType;
    /**
     * Form popup built by showFormDataPopup; dismissed on a successful form submit or on back
     * press.
     */
    private BasePopupView popupView;
    private List<YbFormInfoBean> ybFormList;
    /**
     * Read from the "menu_type" intent extra, defaulting to 0, and sent as the type of the policy
     * request.
     */
    private Integer menuType;
    /**
     * Both come from the policy response. Together with userId they form the SpHelper key that
     * records which policy the user has already opened.
     */
    private Long businessId, policyEffectId;
    /**
     * A non-empty link makes tv_right visible as the reward policy entry; requestPolicyInfo only
     * shows its hint while that entry is visible.
     */
    private String policyLink;
    // ===== 定位相关 =====
    private LocationBean location;
    /**
     * Taken from the App instance in startLocation; the listener below writes location once a
     * result has both province and city.
     */
    private BaiduLocator locationManager;
    // ===== 刷新二维码定时器 =====
    private Disposable scanTimer;
    /**
     * Interval in milliseconds set by the last startScanTimer call; for example a scanTime of 15
     * stores 15000. It keeps its initial value until the timer first starts.
     */
    private int scanIntervalMs = 10;
    /**
     * Set in onPause and cleared in onResume. refreshQrCode ignores ticks while it is true, and
     * onResume uses it so that the first resume after onCreate does not register the screenshot
     * listener a second time.
     */
    private boolean isPaused = false;
    /**
     * Guards against overlapping refresh requests when a tick arrives before the previous
     * response.
     */
    private boolean isRequesting = false;

    /**
     * 跳转支付宝打开链接
     * <p>
     * 流程：
     * 1.判断是否安装支付宝，已安装直接跳转
     * 2.未安装时提示用户下载并安装支付宝
     *
     * @param finUrl 要在支付宝中打开的链接
     */
    private void openAlipayPage(String finUrl) {
        // The install check comes first; only when Alipay is present is the code saved and opened.
        if (isAlipayInstalled()) {
            // Without a user id the code is neither saved nor opened, so the activation dialog
            // will appear again on the next load.
            if (userId == null) {
                return;
            }
            // Written under the same key string that handleQrCodeUpdate reads through
            // SpHelper.getUserString; a match there later skips the activation dialog and goes
            // straight to the form popup.
            SpHelper.setQRCode("zfblx_free_fee_code" + userId, finUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The target link is URL-encoded so its own ?, & and = stay inside the url parameter
            // of the Alipay scheme link instead of splitting it.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(finUrl)));
            startActivity(intent);
        } else {
            //引导用户安装支付宝
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the Alipay mobile site in whatever app handles the web link;
                            // the AlertDialog closes itself after a button press.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 判断用户设备是否安装了支付宝
     *
     * @return true 已安装，false 未安装
     */
    private boolean isAlipayInstalled() {
        // Asks the package manager for activities that can handle the bare alipays scheme; any
        // match counts as installed.
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 64);
        return resolveInfo != null && resolveInfo.size() > 0;
    }

    /**
     * 渲染二维码信息
     */
    private void renderLxInfo() {
        // Expects lxInfoBean to be non-null, which requestLxInfo ensures before calling; a null
        // body leaves the page unchanged and starts no timer.
        HfLxInfoBean.BodyBean body = lxInfoBean.getBody();
        if (body == null) return;
        ybFormList = body.getYbFormList();
        isRecordPhone = body.getIsRecordPhone();
        lxType = body.getLxType();
        // lxType 2 uses fixed local drawables and a fixed green color; lxType 1 below takes its
        // colors, header image and text from the server.
        if (lxType != null && lxType == 2) {
            setupContentList(body);
            policyLink = body.getPolicyLink();
            if (!TextUtils.isEmpty(policyLink)) {
                tvRight.setText(getResources().getString(R.string.reward_policy));
                tvRight.setVisibility(View.VISIBLE);
            }
            ivHead.setImageResource(R.drawable.yb_head_bg);
            llCodebg.setBackgroundResource(R.drawable.yb_code_bg);

            StatusBarCompat.setStatusBarColor(ZfbLxFreeFeeCodeActivity.this, getResources().getColor(R.color.color_05c92));
            stvQuery.setBackgroundColor(getResources().getColor(R.color.color_05c92));
            frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_05c92));
            tvTitle.setText("");
            // A non-empty dynamic code wins over the static one; for example dynamic "" and qrcode
            // "X" gives "X", while dynamic "D" gives "D".
            String qrCode = "";
            if (TextUtils.isEmpty(body.getDynamicQrCode())) {
                qrCode = body.getQrcode();
            } else {
                qrCode = body.getDynamicQrCode();
            }
            int isUsed = body.getQqhIsUsed();
            // Runs before the visibility settings below. It may open a dialog or the form popup,
            // and the popup hides ivQrcode, so the isRecordPhone check further down sets the final
            // visibility of the code.
            handleQrCodeUpdate(body);
            Integer showQuery = body.getIsPhoneQuery();
            if (showQuery != null && showQuery == 1) {
                stvQuery.setVisibility(View.VISIBLE);
            } else {
                stvQuery.setVisibility(View.GONE);
            }
            llInputInfo.setVisibility(View.GONE);
            ivQrcode.setVisibility(View.VISIBLE);
            tvScanAttention.setTextColor(getResources().getColor(R.color.color_666666));
            tvScanAttention.setText(getResources().getString(R.string.use_zfb_scan));
            tvScanAttention.setCompoundDrawables(null, null, null, null);
            // 0 hides the entry image, 1 shows it, and any other value leaves it as it was.
            if (isUsed == 0) {
                ivQQH.setVisibility(View.GONE);
            } else if (isUsed == 1) {
                ivQQH.setVisibility(View.VISIBLE);
            }
            Integer isOpenYeb = body.getYebtyjIsUsed();
            // With isRecordPhone 1 the code stays hidden until submitFormInfo succeeds and makes
            // it visible.
            if (isRecordPhone != null && isRecordPhone == 0) {
                ivQrcode.setVisibility(View.VISIBLE);
            } else if (isRecordPhone != null && isRecordPhone == 1) {
                ivQrcode.setVisibility(View.GONE);
            }
            if (isOpenYeb != null && isOpenYeb == 1) {
                tvTyjLx.setVisibility(View.VISIBLE);
            }
            // The bitmap is encoded later in a message posted to the main looper instead of
            // inline; nothing is drawn when both code fields are empty.
            if (!TextUtils.isEmpty(qrCode)) {
                String excelCode = qrCode;
                new Handler(activity.getMainLooper()).post(() -> showQrCodeBitmap(excelCode));
            }
        } else if (lxType != null && lxType == 1) {
            headColor = body.getHeadColor();
            if (!TextUtils.isEmpty(headColor)) {
                // Color.parseColor needs a #RRGGBB or #AARRGGBB string or a named color, so the
                // server must send one of these forms.
                StatusBarCompat.setStatusBarColor(ZfbLxFreeFeeCodeActivity.this, Color.parseColor(headColor));
                frameTitleContent.setBackgroundColor(Color.parseColor(headColor));
                stvQuery.setBackgroundColor(Color.parseColor(headColor));
            }
            String imgUrl = body.getImgUrl();
            Glide.with(this)
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .override(Integer.MIN_VALUE)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .dontAnimate()
                    )
                    .into(ivHead);
            copywriting = body.getCopywriting();
            // Parse failures of either color are caught and printed so the rest of the rendering
            // continues. backColor is parsed without an emptiness check, so an empty or missing
            // value also ends in the catch.
            try {
                String borderColor = body.getBorderColor();
                if (!TextUtils.isEmpty(borderColor)) {
                    llCodebg.setBackgroundColor(Color.parseColor(borderColor));
                }
                String backColor = body.getBackColor();
                mRecycleView.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tvTitle.setText("");
            setupContentList(body);
            policyLink = body.getPolicyLink();
            if (!TextUtils.isEmpty(policyLink)) {
                tvRight.setText(getResources().getString(R.string.reward_policy));
                tvRight.setVisibility(View.VISIBLE);
            }

            String qrCode = "";
            if (TextUtils.isEmpty(body.getDynamicQrCode())) {
                qrCode = body.getQrcode();
            } else {
                qrCode = body.getDynamicQrCode();
            }
            int isUsed = body.getQqhIsUsed();
            handleQrCodeUpdate(body);
            Integer showQuery = body.getIsPhoneQuery();
            if (showQuery != null && showQuery == 1) {
                stvQuery.setVisibility(View.VISIBLE);
            } else {
                stvQuery.setVisibility(View.GONE);
            }
            // With isRecordPhone 1 the phone input row replaces the code; tapping ll_get_code then
            // submits the number and submitPhoneNo shows the code.
            if (isRecordPhone != null && isRecordPhone == 1) {
                llInputInfo.setVisibility(View.VISIBLE);
                ivQrcode.setVisibility(View.GONE);
            } else {
                llInputInfo.setVisibility(View.GONE);
                ivQrcode.setVisibility(View.VISIBLE);
                tvScanAttention.setTextColor(getResources().getColor(R.color.color_666666));
                tvScanAttention.setText(copywriting);
                tvScanAttention.setCompoundDrawables(null, null, null, null);
            }
            if (isUsed == 0) {
                ivQQH.setVisibility(View.GONE);
            } else if (isUsed == 1) {
                ivQQH.setVisibility(View.VISIBLE);
            }
            Integer isOpenYeb = body.getYebtyjIsUsed();
            if (isOpenYeb != null && isOpenYeb == 1) {
                tvTyjLx.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(qrCode)) {
                String excelCode = qrCode;
                new Handler(activity.getMainLooper()).post(() -> showQrCodeBitmapDelayed(excelCode));
            }
        }
        // Checked after either branch; startScanTimer returns at once if a timer already exists,
        // so repeated renders do not stack timers.
        if (body.getIsLx() == 1) {
            startScanTimer(body.getScanTime());// 开启定时刷新二维码任务
        }
    }

    private void requestLxInfo() {
        BaseRequestBean t = BaseRequestBean.getInstance();
        // The request carries the device IMEI; refreshQrCode sends the same kind of body to the
        // same URL.
        t.imei = DeviceUtils.getImei();

        String json = GsonUtils.getGson().toJson(t);
        // Tagging the request with the activity lets OkGo requests be looked up or cancelled by
        // this tag.
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().hfLxInfoUrl)
                .tag(this);
        // isSpliceUrl(true) keeps any URL parameters on the URL while upJson sends the JSON as the
        // body.
        post.isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.logLong(TAG, response.body());
                        // Status 200 renders the page, 499 logs the user out and opens login, and
                        // any other status shows the server message as a toast.
                        lxInfoBean = GsonUtils.getGson().fromJson(response.body(), HfLxInfoBean.class);
                        if (lxInfoBean == null) return;
                        int status = lxInfoBean.getStatus();
                        switch (status) {
                            case 200:
                                renderLxInfo();
                                // Called after renderLxInfo on purpose: the policy hint checks
                                // tv_right's visibility, which renderLxInfo sets from policyLink.
                                requestPolicyInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(lxInfoBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 请求政策信息，有新政策时显示提示
     */
    private void requestPolicyInfo() {
        BaseRequestBean t = BaseRequestBean.getInstance();
        // The request type is the menu type from the intent, 0 when the extra is missing.
        t.type = menuType;
        String json = GsonUtils.getGson().toJson(t);
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().policyByIdUrl)
                .tag(this);
        post.isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        ResultBean t = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (t == null) return;
                        int status = t.getStatus();
                        switch (status) {
                            case 200:
                                AppInfoBean appIconBody = t.getBody();
                                if (appIconBody == null) {
                                    break;
                                }
                                businessId = appIconBody.getBusinessId();
                                policyEffectId = appIconBody.getPolicyHadefficeId();
                                String prompt = appIconBody.getPrompt();
                                // The key joins the user id and business id as strings; userId 12
                                // and businessId 5 give "125", the same key that the tv_right
                                // click builds when it stores the viewed policy id.
                                boolean changed = SpHelper.isPolicyChanged(String.valueOf(userId) + String.valueOf(businessId), policyEffectId);
                                // The hint shows only when the policy entry is visible and the
                                // stored id differs from the current policy effect id.
                                if (tvRight.getVisibility() == View.VISIBLE && changed) {
                                    llPolicy.setBackgroundColor(getResources().getColor(R.color.color_05c92));
                                    llPolicy.setVisibility(View.VISIBLE);//政策显示
                                    tvPolicyDesc.setText(StringUtils.toSafeString(prompt));
                                    ivNewVersion.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(t.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * A null or empty list returns at once and keeps the previous list, selector and image.
     */
    private void setupContentList(HfLxInfoBean.BodyBean body) {
        List<CommonLxContentBean> contentLists = body.getContentList();
        if (null == contentLists || 0 == contentLists.size()) {
            return;
        }
        // One item needs no selector, so the row is hidden, but that item's image is still loaded
        // below.
        if (contentLists.size() == 1) {
            mRecycleView.setVisibility(View.GONE);
        }
        new Handler(activity.getMainLooper()).post(() -> loadFirstContentImage(contentLists));
        // One column per item puts every entry on a single row.
        int spanCount = contentLists.size();
        contentList = contentLists;
        // The first item is marked selected to match the first image being loaded.
        contentList.get(0).setSelected(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
        mRecycleView.setLayoutManager(layoutManager);
        ZfbLxRbAdapter mAdapter = new ZfbLxRbAdapter(R.layout.item_common_layout, contentList);
        mRecycleView.setAdapter(mAdapter);
        // The adapter made here is captured in the lambda, so onContentItemClicked pushes its new
        // list into the adapter bound to the view.
        mAdapter.setOnItemClickListener((adapter1, view1, position) -> onContentItemClicked(mAdapter, adapter1, view1, position));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_lx_free_fee);
        // Binding must come before initView because initView and every later step write to the
        // bound views.
        ButterKnife.bind(this);
        screenShotHelper = ScreenshotObserver.getInstance();
        // initView reads userId before the request is sent; renderLxInfo and handleQrCodeUpdate
        // depend on it being set.
        initView();
        requestLxInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval so no more ticks post refreshes for this activity.
        if (scanTimer != null) {//取消定时任务，避免内存泄露
            scanTimer.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (screenShotHelper != null) {
            screenShotHelper.stopObserving();
        }
        // Makes pending refresh ticks no-ops until the activity is resumed.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again only after a pause, since initView already registered for the first
        // resume.
        if (isPaused) {
            startScreenshotWatch();
        }
        isPaused = false;
    }

    private void startScreenshotWatch() {
        if (screenShotHelper != null) {
            // Each screenshot builds a report with the screenshot type and the current time text,
            // uploads it and then shows the warning dialog.
            screenShotHelper.startObserving(this, new ScreenshotObserver.OnScreenshotListener() {
                @Override
                public void onScreenshot(String path) {
                    BaseRequestBean s = BaseRequestBean.getInstance();
                    s.type = AppConstants.SCREENSHOT_TYPE;
                    s.timeText = DateUtils.getTimeText();
                    uploadScreenShotInfo(s);
                    showScreenShotWarning();
                }
            });
        }
    }

    private void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * 处理二维码更新逻辑
     */
    private void handleQrCodeUpdate(HfLxInfoBean.BodyBean body) {
        // 只有type=1才处理
        if (body.getType() != 1) {
            // Only body type 1 compares codes; any other type goes straight to the form popup,
            // which itself does something only for lxType 2 with data collection on.
            showFormDataPopup();
            return;
        }

        String newQrCode = body.getQrcode();
        // With no user id or no static code there is nothing to compare, so the form popup is
        // tried directly.
        if (userId == null || newQrCode == null) {
            showFormDataPopup();
            return;
        }

        // Compares against the static qrcode, not the dynamic one. For example saved "A" and new
        // "B" opens the activation dialog, and saved "B" goes to the popup; nothing saved also
        // counts as different.
        String savedQrCode = SpHelper.getUserString("zfblx_free_fee_code" + userId);
        if (!newQrCode.equals(savedQrCode)) {
            showNoQrCodeDialog(newQrCode);
        } else {
            showFormDataPopup();
        }
    }

    /**
     * 展示二维码内容
     */
    private void showQrCodeBitmap(String qrCode) {
        // Encodes the content into a 500 by 500 bitmap; showQrCodeBitmapDelayed and the inner
        // showQrCode in refreshQrCode use the same call.
        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(qrCode, 500, 500, null));
    }

    /**
     * 展示二维码内容
     *
     * @param qrCode 二维码内容
     */
    private void showQrCodeBitmapDelayed(String qrCode) {
        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(qrCode, 500, 500, null));
    }


    // ==================================以下私有方法==========================================

    /**
     * 加载第一张内容图（初始加载）
     *
     * @param contentLists 内容列表
     */
    private void loadFirstContentImage(List<CommonLxContentBean> contentLists) {
        // Skips the load when isActivityUnusable reports true for this activity.
        // DiskCacheStrategy.ALL keeps both source and transformed images, so switching back to an
        // item can load from disk.
        if (isActivityUnusable(this)) return;
        Glide.with(this)
                .load(contentLists.get(0).getUrl())
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(ivProtocolDown);
    }

    /**
     * 加载选中的内容图
     * <p>
     * 用户点击切换不同内容时使用
     *
     * @param contentBean 选中的内容
     */
    private void loadContentImage(CommonLxContentBean contentBean) {
        // Same loading setup as loadFirstContentImage, for the item the user picked.
        if (isActivityUnusable(this)) return;
        Glide.with(this)
                .load(contentBean.getUrl())
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(ivProtocolDown);
    }

    /**
     * 处理内容Item点击事件
     * <p>
     * 处理逻辑：
     * 1.点击指定item，选中item，未点击的都不选中状态
     * 2.更新列表数据
     *
     * @param mAdapter  适配器
     * @param adapter   适配器
     * @param view      视图
     * @param position  指定位置
     */
    private void onContentItemClicked(ZfbLxRbAdapter mAdapter, BaseQuickAdapter adapter, View view, int position) {
        // Clicks on an empty list or at a position past the end are ignored; with 3 items,
        // position 3 gives 4 > 3 and returns.
        if (contentList.size() == 0) {
            return;
        }
        if ((position + 1) > contentList.size()) {
            return;//未找到对象
        }
        CommonLxContentBean clickedItem = contentList.get(position);//当前点击对象
        if (clickedItem != null && !TextUtils.isEmpty(clickedItem.getUrl())) {
            // The image only changes when the clicked item has a non-empty URL, but the selection
            // below moves either way.
            new Handler(activity.getMainLooper()).post(() -> loadContentImage(clickedItem));
        }
        // Rebuilds the list with the same item objects, selecting only the clicked position, and
        // hands it to the adapter so the items redraw.
        List<CommonLxContentBean> newList = new ArrayList<>();//创建一个新的list
        for (int ageIndex = 0; ageIndex < contentList.size(); ageIndex++) {
            CommonLxContentBean item = contentList.get(ageIndex);
            if (ageIndex == position) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            newList.add(item);
        }
        contentList = newList;
        mAdapter.setNewData(contentList);
    }

    /**
     * 隐藏政策提示
     */
    private void hidePolicyEntry() {
        // Hides both the hint row and the new marker; called shortly after the policy page is
        // opened.
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    /**
     * 定时任务执行，刷新二维码
     */
    private void onScanTick(Long aLong) throws Exception {
        // Observable.interval emits on an RxJava background scheduler, so the tick posts to the
        // main looper before refreshQrCode touches views and fields.
        new Handler(activity.getMainLooper()).post(this::refreshQrCode);
    }

    /**
     * 初始化页面数据和控件
     * <p>
     * 设置标题、获取用户信息、配置状态栏等
     */
    private void initView() {
        clickFilter = new RateLimiter();
        // Default status bar color; renderLxInfo replaces it for both lxType branches.
        StatusBarCompat.setStatusBarColor(ZfbLxFreeFeeCodeActivity.this, getResources().getColor(R.color.color_1b90f0));
        Intent intent = getIntent();
        // Uses the "title" extra when it is non-empty, otherwise a fixed default title.
        String titleName = (String) intent.getSerializableExtra("title");
        userBean = UserPrefs.getUserInfo(this);
        if (userBean != null) {
            userId = userBean.getUserId();
        }
        if (!TextUtils.isEmpty(titleName)) {
            tvTitle.setText(titleName);
        } else {
            tvTitle.setText("支付宝拉新");
        }
        // Read once here; requestPolicyInfo sends it as the request type.
        menuType = intent.getIntExtra("menu_type", 0);
        mRecycleView.setFocusable(false);
        mRecycleView.setFocusableInTouchMode(false);
        ivProtocolDown.setFocusable(false);
        ivProtocolDown.setFocusableInTouchMode(false);
        // The screenshot listener is registered here and again on each resume after a pause. Each
        // screenshot is reported to the server and then brings up the warning dialog.
        startScreenshotWatch();
    }

    /**
     * 去激活：在支付宝中打开二维码链接，然后显示表单数据弹窗
     *
     * @param qrcode 二维码
     */
    private void onActivateClicked(String qrcode, View view) {
        // The link is opened first, which also saves it for the current user, then the dialog
        // closes and the form popup is tried.
        openAlipayPage(qrcode);
        dismissDialog();
        showFormDataPopup();
    }

    /**
     * 取消激活
     * <p>
     * 关闭弹窗，显示表单数据弹窗
     */
    private void onDialogCancelClicked(View view) {
        // The code is not saved on cancel, so the activation dialog returns on the next load while
        // the code is unchanged.
        dismissDialog();
        showFormDataPopup();
    }

    /**
     * 关闭截屏提示弹窗
     */
    private void onKnownClicked(View view) {
        // Only closes the screenshot warning; the dialog cannot be closed by back or an outside
        // touch.
        dismissDialog();
    }

    // 启动定位
    private void startLocation() {
        // Uses the locator held by the App instance, registers this class's listener, applies the
        // default option and starts it if it is idle.
        locationManager = ((App) getApplication()).locationService;
        locationManager.registerListener(locationListener);
        locationManager.applyOption(locationManager.getDefaultOption());
        locationManager.startIfIdle();
        LogUtils.logDebug("----", "开始定位");
        // 10秒后超时
        new Handler().postDelayed(() -> onLocationTimeout(), 10000);
    }

    private void onLocationTimeout() {

    }

    // 百度定位回调
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Builds a diagnostic text from the location type and diagnostic code; pairs that are
            // not listed leave only the prefix.
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好")
                            .append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好")
                            .append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态")
                            .append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据")
                            .append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {

                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位")
                            .append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试")
                            .append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试")
                            .append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据")
                            .append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限")
                            .append("\n" + diagnosticMessage);
                }
            }
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null results and results whose type is TypeServerError are ignored and the listener
            // stays registered.
            if (bdLocation == null) return;
            if (bdLocation.getLocType() == BDLocation.TypeServerError) return;
            String city = bdLocation.getCity();  // 市级
            String province = bdLocation.getProvince(); // 省级
            // A result missing either province or city keeps listening. Once both are present, the
            // names are mapped to ids, stored in location, and the locator is stopped and the
            // listener removed.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                String provinceId = AppUtils.getProvinceIdByName(activity, province);
                String cityId = AppUtils.getCityIdByName(activity, city);
                location = new LocationBean(province, provinceId, city, cityId);
                locationManager.unregisterListener(locationListener);
                locationManager.stopIfRunning();
            }
        }
    };

    /**
     * 启动定时刷新二维码任务
     * <p>
     * 根据服务器返回的刷新间隔设置定时任务
     */
    private void startScanTimer(int scanTime) {
        // Returns while a timer exists, so the caller must dispose it and set the field to null
        // before starting a new one.
        if (scanTimer != null) {//已存在定时任务
            return;
        }
        // Server time is in seconds; 15 becomes 15000 ms, and 0 or a negative value falls back to
        // 10000 ms.
        int intervalMs = scanTime > 0 ? scanTime * 1000 : 10000;
        this.scanIntervalMs = intervalMs;
        // Observable.interval emits first after one full period, not at once; each tick goes
        // through onScanTick.
        scanTimer = Observable.interval(intervalMs, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> onScanTick(aLong));
    }

    /**
     * 刷新二维码（定时任务）
     * <p>
     * 定期请求服务器刷新二维码信息
     */
    private void refreshQrCode() {
        // Ticks that arrive while paused or while a refresh is running are dropped, not queued.
        if (isPaused || isRequesting) return;
        // isRequesting becomes true before the request is handed off. onSuccess and onError
        // both clear it, so one failed call never blocks later ticks.
        isRequesting = true;
        BaseRequestBean t = BaseRequestBean.getInstance();
        t.imei = DeviceUtils.getImei();
        String json = GsonUtils.getGson().toJson(t);
        // Uses the same endpoint as the first load but parses into a local bean, so lxInfoBean is
        // not replaced.
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().hfLxInfoUrl)
                .tag(this);
        post.isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isRequesting = false;
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cleared before parsing so that any response body, even one that fails
                        // below, lets the next tick send again.
                        isRequesting = false;
                        LogUtils.logLong(TAG, response.body());
                        HfLxInfoBean lxInfoRefreshBean = GsonUtils.getGson().fromJson(response.body(), HfLxInfoBean.class);
                        if (lxInfoRefreshBean == null) return;
                        int status = lxInfoRefreshBean.getStatus();
                        switch (status) {
                            case 200:
                                HfLxInfoBean.BodyBean bodyBean = lxInfoRefreshBean.getBody();
                                String qrCode = "";
                                // Same choice as renderLxInfo: a non-empty dynamic code is used,
                                // otherwise the static one.
                                if (TextUtils.isEmpty(bodyBean.getDynamicQrCode())) {
                                    qrCode = bodyBean.getQrcode();
                                } else {
                                    qrCode = bodyBean.getDynamicQrCode();
                                }
                                if (!TextUtils.isEmpty(qrCode)) {
                                    String excelCode = qrCode;
                                    new Handler(activity.getMainLooper()).post(() -> showQrCode(excelCode));
                                }
                                // isLx 0 from the server stops refreshing; the field is nulled so
                                // a later startScanTimer is allowed to run.
                                if (bodyBean.getIsLx() == 0) {
                                    if (scanTimer != null) {//取消定时任务
                                        scanTimer.dispose();
                                        scanTimer = null;
                                    }
                                } else {
                                    // When refreshing continues and the stored interval differs
                                    // from the returned scanTime, the timer is disposed and nulled
                                    // first so startScanTimer's guard lets the new interval
                                    // through.
                                    if (scanIntervalMs != bodyBean.getScanTime()) {
                                        if (scanTimer != null) {//取消定时任务
                                            scanTimer.dispose();
                                            scanTimer = null;
                                        }
                                        startScanTimer(bodyBean.getScanTime());
                                    }
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(lxInfoRefreshBean.getMessage()));
                                break;
                        }
                    }

                    // Draws the refreshed code into ivQrcode with the same 500 by 500 encoding.
                    private void showQrCode(String qrCode) {
                        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(qrCode, 500, 500, null));
                    }
                });
    }

    /**
     * 提交表单数据内容
     * <p>
     * 收集并提交用户填写的个人信息
     */
    private void submitFormInfo(List<YbFormInfoBean> ybFormList) {
        // Entries with an empty key or empty input are left out; a repeated key keeps the last
        // value, so "name"="A" then "name"="B" sends only "B".
        HashMap<String, String> keyMap = new HashMap<>();//表单键值
        for (int i = 0; i < ybFormList.size(); i++) {
            YbFormInfoBean formInfoBean = ybFormList.get(i);
            String key = formInfoBean.getKey();
            String inputInfo = formInfoBean.getInputInfo();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(inputInfo)) {
                keyMap.put(key, inputInfo);
            }
        }
        // The body is the plain key map, not a BaseRequestBean, so no IMEI or other base fields go
        // with it.
        String json = GsonUtils.getGson().toJson(keyMap);
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().saveYbjhmInfoUrl)
                .tag(this);
        post.isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) return;
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                // The success toast appears only when a popup exists; the code is
                                // shown either way.
                                if (popupView != null) {
                                    popupView.dismiss();
                                    showToast("提交成功！");
                                }
                                // A successful submit makes the code visible with the default scan
                                // text, ending the hidden state set by renderLxInfo and
                                // showFormDataPopup.
                                ivQrcode.setVisibility(View.VISIBLE);
                                tvScanAttention.setTextColor(getResources().getColor(R.color.color_666666));
                                tvScanAttention.setText(getResources().getString(R.string.use_zfb_scan));
                                tvScanAttention.setCompoundDrawables(null, null, null, null);
                                KeyboardUtils.hideSoftInputView(editPhone);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(resultBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 提交客户手机号
     */
    private void submitPhoneNo(String phoneNo) {
        BaseRequestBean t = BaseRequestBean.getInstance();
        // The number has already been checked with AppUtils.isPhoneNumber in onViewClicked.
        t.phoneNo = phoneNo;
        String json = GsonUtils.getGson().toJson(t);
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().saveZfbPhoneUrl)
                .tag(this);
        post.isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) return;
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                // On success the input row is swapped for the code, using the
                                // server copywriting when present and the default scan text
                                // otherwise.
                                llInputInfo.setVisibility(View.GONE);
                                ivQrcode.setVisibility(View.VISIBLE);
                                tvScanAttention.setTextColor(getResources().getColor(R.color.color_666666));
                                if (!TextUtils.isEmpty(copywriting)) {
                                    tvScanAttention.setText(copywriting);
                                } else {
                                    tvScanAttention.setText(getResources().getString(R.string.use_zfb_scan));
                                }
                                tvScanAttention.setCompoundDrawables(null, null, null, null);
                                KeyboardUtils.hideSoftInputView(editPhone);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(resultBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 显示二维码激活提示弹窗
     */
    public void showNoQrCodeDialog(String qrcode) {
        // Any dialog already held, including a screenshot warning, is dismissed and dropped before
        // a new one is built.
        if (dialog != null) {
            dismissDialog();
            dialog = null;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_no_qrcode_msg);
        // Back and outside touches are disabled, so the user must press one of the two buttons;
        // both go on to showFormDataPopup.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            SuperTextView enterView = window.findViewById(R.id.sb_modify_enter);
            TextView contentView = window.findViewById(R.id.tv_content);
            SuperTextView cancelView = window.findViewById(R.id.stv_cancel);
            // The go-activate button passes the new static code to onActivateClicked, which opens
            // it in Alipay.
            contentView.setText(R.string.active_code_attention);
            enterView.setCenterString("去激活");
            enterView.setOnClickListener(v -> onActivateClicked(qrcode, v));
            cancelView.setOnClickListener(v -> onDialogCancelClicked(v));
            // Showing on a finishing activity is skipped; the dialog stays held in the field.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * 显示表单数据弹窗
     * <p>
     * 收集用户填写的个人信息
     */
    public void showFormDataPopup() {
        // Only lxType 2 with isRecordPhone 1 and a non-empty form list opens the popup; every
        // other case does nothing here.
        if (lxType != null && lxType == 2) {
            if (isRecordPhone != null && isRecordPhone == 1) {
                if (ybFormList != null && ybFormList.size() > 0) {
                    // The code is hidden until submitFormInfo succeeds and shows it again.
                    ivQrcode.setVisibility(View.GONE);
                    (popupView = new com.lxj.xpopup.XPopup.Builder(activity)
                            .moveUpToKeyboard(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(true)
                            .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                                @Override
                                public boolean onBackPressed(BasePopupView popupView) {
                                    // Back press closes the popup and finishes the activity, and
                                    // returning true marks the back press as handled.
                                    ZfbLxFreeFeeCodeActivity.this.popupView.dismiss();
                                    finish();
                                    return true;
                                }
                            })
                            .asCustom(new FormDataListInfoPop(activity, ybFormList)))
                            .show();
                }
            }
        }
    }

    /**
     * Status 200 needs no action; 499 logs out and other statuses show the server message.
     */
    private void uploadScreenShotInfo(BaseRequestBean mScreenShotInfoBean) {
        String json = GsonUtils.getGson().toJson(mScreenShotInfoBean);
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().addJpInfoUrl)
                .tag(this);
        post.isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) return;
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(resultBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    private void showScreenShotWarning() {
        // Replaces whatever dialog is held, including an open activation dialog, with the warning.
        if (dialog != null) {
            dismissDialog();
            dialog = null;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_fragment_atten_msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            SuperButton sb = window.findViewById(R.id.sb_modify_enter);
            TextView textView = window.findViewById(R.id.tv_content);
            textView.setText("为保证您的拉新结佣率，请使用APP内二维码进行拉新，不允许截图拉新");
            sb.setText("我知道了");
            sb.setOnClickListener(this::onKnownClicked);
        }
        // The warning is only shown while the activity is not finishing.
        if (!isFinishing()) {
            if (dialog != null)
                dialog.show();
        }
    }

    /**
     * ButterKnife routes clicks from these six views here; every case except the title and the
     * tv_tyj_lx entry first passes through clickFilter.
     */
    @OnClick({R.id.iv_qqh, R.id.tv_title, R.id.stv_query, R.id.ll_get_code, R.id.tv_tyj_lx, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qqh:
                if (clickFilter.check()) return;
                startActivity(new Intent(this, QqhCodeActivity.class));
                break;
            case R.id.tv_title://退出
                finish();
                break;
            case R.id.ll_get_code:
                // Taps count only while the phone input row is visible, which happens for lxType 1
                // with isRecordPhone 1.
                if (llInputInfo.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (clickFilter.check()) return;//快速点击
                // The number must pass AppUtils.isPhoneNumber; on failure a toast is shown and
                // nothing is sent.
                String phoneNo = editPhone.getText().toString();
                if (!AppUtils.isPhoneNumber(phoneNo)) {
                    showToast(getString(R.string.input_correct_phon_no));
                    return;
                }
                submitPhoneNo(phoneNo);
                break;
            case R.id.tv_right:
                if (clickFilter.check()) return;
                // Opens the policy link through the ARouter web page route, then hides the hint
                // 300 ms later.
                if (!TextUtils.isEmpty(policyLink)) {//政策逻辑
                    ARouter.getInstance()
                            .build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();
                    llPolicy.postDelayed(() -> {
                        hidePolicyEntry();
                    }, 300);
                    // Stores the viewed policy id under userId joined with businessId, the key
                    // requestPolicyInfo checks, so the hint stays hidden until the policy effect
                    // id changes.
                    if (businessId != null && policyEffectId != null) {
                        SpHelper.setPolicy("" + userId + businessId, String.valueOf(policyEffectId));//记录已查看的政策
                    }
                }
                break;
            case R.id.tv_tyj_lx:
                startActivity(new Intent(this, YebTyjLxActivity.class));
                break;
            case R.id.stv_query:
                if (clickFilter.check()) return;
                // Nothing happens until the first info response has been parsed; the query count
                // comes from that first load.
                if (lxInfoBean != null) {
                    Intent intent = new Intent(this, QueryPhoneNoActivity.class);
                    HfLxInfoBean.BodyBean bodyBean = lxInfoBean.getBody();
                    if (bodyBean != null) {
                        intent.putExtra("string_num", bodyBean.getPhoneQueryTimes());
                    }
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the filled form entries and submits them; success dismisses popupView and shows the
     * code.
     */
    @Override
    public void input(List<YbFormInfoBean> ybFormInfoList) {
        submitFormInfo(ybFormInfoList);
    }
}
