/*
 * Shows one business's sign-up page: it reads a business id from the launching intent, posts for
 * that business's settings, and paints the title, colors, step tabs, guide image and a QR code
 * from the reply. Once that reply is bound, a second request fetches the reward policy and shows a
 * "new policy" banner when SpHelper reports a change for this user and business. When the reply
 * asks for a phone number first, the QR code stays hidden until submitPhoneNo succeeds. When
 * polling is on, an Rx interval timer posts requestQrCode to the main thread on each tick to
 * refresh the code. The paused, requestingQrCode and timerDisposable fields decide whether a tick
 * sends a request and whether the timer is restarted or stopped.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BussInfoBean;
import com.galmeto.dripopcircle.bean.CommonLxContentBean;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.zfblaxin.QueryPhoneNoActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.location.BaiduLocator;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxRbAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DeviceUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.rclayout.RCRelativeLayout;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonLxBusinessActivity extends BaseActivity {
    public static final String TAG = CommonLxBusinessActivity.class.getSimpleName();
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_title_content)
    FrameLayout frameLayoutTitle;
    @BindView(R.id.tv_scan_attention)
    SuperTextView tvScanAttention;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.edit_customer_phone)
    EditText editCustomerPhone;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.stv_query)
    SuperTextView stvQuery; // 连续手机号查询次数按钮
    @BindView(R.id.rl_code_bg)
    RCRelativeLayout rlCodeBg;
    @BindView(R.id.iv_protocol_down) // 手机号功能协议图片
    ImageView ivProtocolDown;
    @BindView(R.id.iv_new) // 新版本红点
    ImageView ivNewVersion;
    /**
     * userId, infoBusinessId and policyId are filled by requestResultInfo and later form the key
     * under which onViewClicked saves the opened policy id.
     */
    private Long userId;
    private Long infoBusinessId;
    private Long policyId;
    private Integer menuType;
    /**
     * 0L means the intent carried no business id; requestBusinessInfo and submitPhoneNo return
     * early on it.
     */
    private Long businessId = 0L;
    /**
     * Step entries shown as tabs; every tab tap replaces this with a rebuilt list in which only
     * one entry is selected.
     */
    private List<CommonLxContentBean> contentBeans;
    private BaiduLocator locationHelper;
    /**
     * Shared by the query and policy buttons; a click is dropped whenever check() returns true.
     */
    private RateLimiter clickGuard;
    /**
     * Non-empty only when the business reply had a policy link; it decides whether the policy
     * button shows and whether tapping it opens anything.
     */
    private String policyLink;
    private Integer phoneQueryTimes;// 连续查询次数
    /**
     * Non-null while the polling timer runs; startScanTimer refuses to start a second one, so code
     * that changes the interval must dispose and null it first.
     */
    private Disposable timerDisposable;
    /**
     * Set in onPause and cleared in onResume; the timer keeps ticking in the background, but
     * requestQrCode skips its request while this is true.
     */
    private boolean paused = false;
    /**
     * Kept from the business reply because requestResultInfo paints the policy banner with it
     * after bindBusinessInfo has returned.
     */
    private String headColor;
    /**
     * Kept so the hint text can be restored when a phone submission succeeds.
     */
    private String copywriting;
    /**
     * True from the moment a refresh request is queued until its callback runs, so a tick that
     * lands mid-request is skipped instead of stacking a second call.
     */
    private boolean requestingQrCode = false;
    /**
     * Overwritten by startScanTimer with the interval in milliseconds, e.g. 10000 for the
     * fallback.
     */
    private int scanInterval = 10; // 扫码获取间隔
    private LocationBean currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_lx_business);
        // Binding must come before initView, which reads the bound RecyclerView and image views.
        ButterKnife.bind(this);
        clickGuard = new RateLimiter();
        initView();
    }

    /**
     * Applies a successful business reply to the screen. policyLink and the policy button's
     * visibility are set here before requestResultInfo runs, and headColor, copywriting and
     * phoneQueryTimes are kept for later handlers. Color.parseColor throws on text it cannot
     * parse, so backColor and headColor must be valid color strings.
     */
    private void bindBusinessInfo(BussInfoBean.BodyBean body) {
        setupContentList(body.getOperationProcess());
        policyLink = body.getPolicyLink();
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }
        Integer isImg = body.getIsImg();// 0-二维码，1-图片
        String headUrl = body.getImgUrl();
        // Example: with dynamicQrCode "abc" the shown value is "abc" and the next line forces
        // isImg to 0, so it is drawn as a generated bitmap; with no dynamic code, both qrCode and
        // isImg come from the static fields unchanged.
        String qrCode = TextUtils.isEmpty(body.getDynamicQrCode()) ? body.getQrCode() : body.getDynamicQrCode();
        isImg = TextUtils.isEmpty(body.getDynamicQrCode()) ? isImg : 0; // 若有动态二维码则二维码为0
        copywriting = body.getCopywriting();
        String businessName = body.getBusinessName();
        headColor = body.getHeadColor();
        String qrCodeColor = body.getBorderColor();
        String backColor = body.getBackColor();
        phoneQueryTimes = body.getPhoneQueryTimes();
        mRecycleView.setBackgroundColor(Color.parseColor(backColor));
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, Color.parseColor(headColor));
        frameLayoutTitle.setBackgroundColor(Color.parseColor(headColor));
        if (!TextUtils.isEmpty(qrCodeColor)) {
            rlCodeBg.setBackgroundColor(Color.parseColor(qrCodeColor));
        }
        tvTitle.setText(businessName);
        Integer isPhoneQuery = body.getIsPhoneQuery();// 是否显示手机号查询 0-隐藏，1-显示
        Integer isRecordPhone = body.getIsRecordPhone();// 是否记录手机号 0-不记录，1-记录
        // A null flag counts as hidden; the query button takes the header color so it matches the
        // title bar.
        if (isPhoneQuery != null && isPhoneQuery == 1) {
            stvQuery.setBackgroundColor(Color.parseColor(headColor));
            stvQuery.setVisibility(View.VISIBLE);
        } else {
            stvQuery.setVisibility(View.GONE);
        }
        // With phone recording on, the QR code stays hidden until submitPhoneNo gets a 200;
        // otherwise the code shows at once and the hint switches to the copywriting with its left
        // icon removed.
        if (isRecordPhone != null && isRecordPhone == 1) { // 记录手机号
            llInputInfo.setVisibility(View.VISIBLE);
            ivQrcode.setVisibility(View.GONE);
        } else { // 不记录
            KeyboardUtils.hideSoftInputView(editCustomerPhone);
            llInputInfo.setVisibility(View.GONE);
            ivQrcode.setVisibility(View.VISIBLE);
            tvScanAttention.setCenterString(StringUtils.toSafeString(copywriting));
            tvScanAttention.setCenterTvDrawableLeft(null);
            tvScanAttention.setCenterTextColor(getResources().getColor(R.color.color_666666));
        }
        // Image loads are posted to the main looper and so run after this method returns;
        // loadHeadImage rechecks the activity for that reason.
        new Handler(activity.getMainLooper()).post(() -> {
            loadHeadImage(headUrl);
        });
        // An empty code only shows a toast, and then no polling timer starts either, since
        // startScanTimer sits in the else branch.
        if (TextUtils.isEmpty(qrCode)) {
            showToast(getString(R.string.temp_no_qrcode));
        } else {
            // isImg 1 means qrCode is an image address loaded by Glide; 0 means qrCode is text
            // encoded locally into a 400 by 400 bitmap; any other value draws nothing.
            if (1 == isImg) {
                new Handler(activity.getMainLooper()).post(() -> {
                    loadQrImage(qrCode);
                });
            } else if (isImg == 0) { // 二维码
                new Handler(activity.getMainLooper()).post(() -> {
                    loadQrBitmap(qrCode);
                });
            }
            // 是否自动刷新二维码，1为轮询，0为不轮询
            if (body.getIsLx() == 1) { // 查询二维码
                // getScanTime is taken as seconds here; startScanTimer turns it into milliseconds.
                startScanTimer(body.getScanTime());// 开启定时器
            }
        }
    }

    /**
     * Skips the load when BaseActivity.isActivityUnusable reports true, since this call arrives
     * later through a posted Handler message.
     */
    private void loadHeadImage(String headUrl) {
        if (BaseActivity.isActivityUnusable(this)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate();
        Glide.with(this)
                .load(headUrl)
                .apply(requestOptions)
                .into(ivHead);
    }

    /**
     * 请求业务信息
     */
    private void requestBusinessInfo() {
        if (0L == businessId) { // 数据有误，直接退出
            return;
        }
        // The request carries the business id and the device id; the reply is parsed as
        // BussInfoBean whatever its status.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.businessId = businessId;
        requestBean.imei = DeviceUtils.getDeviceId();
        String postBody = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().businessInfoUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(postBody)
                .execute(new DialogCallback<String>(this, postBody) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BussInfoBean bussInfoBean = GsonUtils.getGson().fromJson(response.body(), BussInfoBean.class);
                        // A reply that parses to null is ignored without any message.
                        if (bussInfoBean == null) {
                            return;
                        }
                        // Status 200 binds the body and only then asks for policy info, so the
                        // policy request never runs before the business is bound; 499 logs the
                        // user out and opens login; any other status shows the server message.
                        switch (bussInfoBean.getStatus()) {
                            case 200:
                                final BussInfoBean.BodyBean body = bussInfoBean.getBody();
                                if (body != null) {
                                    bindBusinessInfo(body);
                                    requestResultInfo();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CommonLxBusinessActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(bussInfoBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 请求政策信息
     */
    private void requestResultInfo() {
        // Asks for the reward policy of this business, sending the menu type read from the intent.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.type = menuType;
        requestBean.businessId = businessId;
        String postBody = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().policyByIdUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(postBody)
                .execute(new DialogCallback<String>(this, postBody) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean bussInfoBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (bussInfoBean == null) {
                            return;
                        }
                        switch (bussInfoBean.getStatus()) {
                            case 200:
                                final AppInfoBean body = bussInfoBean.getBody();
                                if (body == null) {
                                    break;
                                }
                                // Stored for the policy button, which saves them when the user
                                // opens the link.
                                infoBusinessId = body.getBusinessId();
                                policyId = body.getPolicyHadefficeId();
                                String prompt = body.getPrompt();
                                UserBean userInfo = UserPrefs.getUserInfo(CommonLxBusinessActivity.this);
                                userId = userInfo.getUserId();
                                // Without a logged-in user id there is no key to check, so the
                                // banner logic is skipped.
                                if (userId == null) {
                                    return;
                                }
                                // The key joins the two ids as text, e.g. userId 12 and businessId
                                // 345 give "12345"; onViewClicked saves under the same joined key.
                                // The banner appears only when the policy button is visible,
                                // meaning a policy link exists, and SpHelper reports a change for
                                // this policyId.
                                boolean hadPolicy = SpHelper.isPolicyChanged(String.valueOf(userId) + String.valueOf(infoBusinessId), policyId);
                                if (tvRight.getVisibility() == View.VISIBLE && hadPolicy) {
                                    llPolicy.setBackgroundColor(Color.parseColor(headColor));
                                    llPolicy.setVisibility(View.VISIBLE);
                                    tvPolicyDesc.setText(StringUtils.toSafeString(prompt));
                                    ivNewVersion.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CommonLxBusinessActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(bussInfoBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 内容列表
     *
     * @param contentList
     */
    private void setupContentList(List<CommonLxContentBean> contentList) {
        // A null or empty list hides the tabs and leaves contentBeans unset, so no guide image is
        // loaded.
        if (contentList == null || contentList.size() == 0) {
            mRecycleView.setVisibility(View.GONE);
            return;
        }
        // A single entry still gets its guide image but no tab row, since one tab has nothing to
        // switch to.
        if (contentList.size() == 1) {
            mRecycleView.setVisibility(View.GONE);
        }
        new Handler(activity.getMainLooper()).post(() -> {
            loadFirstProtocolImage(contentList);
        });
        int length = contentList.size();
        contentBeans = contentList;
        // The first entry starts selected to match the image loaded above.
        contentList.get(0).setSelected(true);
        // Span count equals the item count, so all tabs sit in one row; e.g. three steps give a
        // three-column grid with a single row.
        GridLayoutManager manager = new GridLayoutManager(this, length);
        mRecycleView.setLayoutManager(manager);
        ZfbLxRbAdapter adapter = new ZfbLxRbAdapter(R.layout.item_common_layout, contentBeans);
        mRecycleView.setAdapter(adapter);
        // The adapter is passed along because the click handler pushes the rebuilt list back into
        // it.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onContentItemClick(adapter, baseAdapter, view, position);
        });
    }

    /**
     * Loads qrCode as an image address; ALL disk caching keeps both the source and the resized
     * result.
     */
    private void loadQrImage(String qrCode) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(this)
                .load(qrCode)
                .apply(requestOptions)
                .into(ivQrcode);
    }

    private void loadQrBitmap(String qrCode) {
        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(qrCode, 400, 400, null));
    }

    /**
     * Shows the first step's image as the default guide. Integer.MIN_VALUE is Glide's
     * original-size value, so the image is not scaled to the view, and RGB_565 uses two bytes per
     * pixel instead of four, halving memory.
     */
    private void loadFirstProtocolImage(List<CommonLxContentBean> contentList) {
        if (BaseActivity.isActivityUnusable(this)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565);
        Glide.with(this)
                .load(contentList.get(0).getUrl())
                .apply(requestOptions)
                .into(ivProtocolDown);
    }

    /**
     * Same options as loadFirstProtocolImage, applied to the tapped step.
     */
    private void loadProtocolImage(CommonLxContentBean contentBean) {
        if (BaseActivity.isActivityUnusable(this)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565);
        Glide.with(this)
                .load(contentBean.getUrl())
                .apply(requestOptions)
                .into(ivProtocolDown);
    }

    /**
     * 点击content item
     *
     * @param adapter
     * @param baseAdapter
     * @param view
     * @param position
     */
    private void onContentItemClick(ZfbLxRbAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        // Drops an out-of-range position: with 3 entries, positions 0 to 2 pass and 3 returns.
        if (contentBeans.size() == 0 || (position + 1) > contentBeans.size()) {
            return;
        }
        CommonLxContentBean contentBean = contentBeans.get(position);
        // An entry without a URL keeps the previous image but still becomes the selected tab.
        if (contentBean != null && !TextUtils.isEmpty(contentBean.getUrl())) {
            new Handler(activity.getMainLooper()).post(() -> {
                loadProtocolImage(contentBean);
            });
        }
        // Rebuilds the list with only the tapped entry selected, e.g. tapping position 1 of three
        // leaves flags false, true, false, then hands it to the adapter through setNewData so the
        // tabs redraw.
        List<CommonLxContentBean> adapterList = new ArrayList<>();
        CommonLxContentBean itemBean = null;
        for (int i = 0; i < contentBeans.size(); i++) {
            itemBean = contentBeans.get(i);
            if (i == position) {
                itemBean.setSelected(true);
            } else {
                itemBean.setSelected(false);
            }
            adapterList.add(itemBean);
        }
        contentBeans = adapterList;
        adapter.setNewData(contentBeans);
    }

    @OnClick({R.id.tv_scan_attention, R.id.stv_query, R.id.tv_right, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_attention:
                // In QR mode, with the code shown and the input hidden, the hint view is only text
                // and taps are ignored; in input mode it acts as the submit button.
                if (ivQrcode.getVisibility() == View.VISIBLE && llInputInfo.getVisibility() != View.VISIBLE) {
                    return;
                }
                String phoneNo = editCustomerPhone.getText().toString();
                // The number is sent only when AppUtils.isPhoneNumber accepts it; otherwise a
                // toast asks for a correct one.
                if (!AppUtils.isPhoneNumber(phoneNo)) {
                    showToast(getString(R.string.input_correct_phon_no));
                    return;
                } else {
                    submitPhoneNo(phoneNo);
                }
                break;
            case R.id.stv_query:
                // 防止重复点击
                if (clickGuard.check()) {
                    break;
                }
                Intent intent = new Intent(this, QueryPhoneNoActivity.class);
                // The query screen receives the consecutive lookup count from the business reply
                // under the key string_num.
                intent.putExtra("string_num", phoneQueryTimes);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // 防止重复点击
                if (clickGuard.check()) {
                    break;
                }
                // Opens the link through the in-app web page route, hides the banner 300 ms later,
                // and saves policyId under the same joined key that requestResultInfo passes to
                // isPolicyChanged.
                if (!TextUtils.isEmpty(policyLink)) {
                    com.alibaba.android.arouter.launcher.ARouter
                            .getInstance()
                            .build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();
                    llPolicy.postDelayed(() -> hidePolicy(), 300);
                    // Both ids stay null until requestResultInfo succeeds, and in that case
                    // nothing is saved.
                    if (infoBusinessId != null && policyId != null) {
                        SpHelper.setPolicy("" + userId + infoBusinessId, String.valueOf(policyId));
                    }
                }
                break;
            case R.id.tv_title:
                finish();
                break;
        }
    }

    private void hidePolicy() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    /**
     * 定时器
     *
     * @param atLong
     * @throws Exception
     */
    private void onScanTimerTick(Long atLong) throws Exception {
        // Observable.interval emits on RxJava's computation scheduler, so each tick is posted to
        // the main looper before it touches views or starts a request; the tick count itself is
        // not used.
        new Handler(activity.getMainLooper()).post(this::requestQrCode);
    }

    private void startLocation() {
        locationHelper = ((App) getApplication()).locationService;
        locationHelper.registerListener(locationListener);// 注冊监听器
        locationHelper.applyOption(locationHelper.getDefaultOption());// 配置定位参数
        locationHelper.startIfIdle();// 开始定位
        LogUtils.debug("----", "开始定位");
        new Handler().postDelayed(() -> {
            onLocationTimeout();
        }, 10_000);// 10s超时
    }

    /**
     * 定位超时
     */
    private void onLocationTimeout() {
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onConnectHotSpotMessage(String logMessage, int iFlag) {
            super.onConnectHotSpotMessage(logMessage, iFlag);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
        }

        @Override
        public void onReceiveLocation(final BDLocation loc) {
            if (loc == null || loc.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            String city = loc.getCity();
            String province = loc.getProvince();
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province)) {
                String provinceCode = AppUtils.getProvinceIdByName(activity, province);
                String cityCode = AppUtils.getCityIdByName(activity, city);
                LocationBean locationBean = new LocationBean(
                        province,
                        provinceCode,
                        city,
                        cityCode);
                CommonLxBusinessActivity.this.currentLocation = locationBean;
                locationHelper.unregisterListener(locationListener);
                locationHelper.stopIfRunning();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Converts seconds to milliseconds: scanTime 5 gives 5000 ms, while 0 or a negative value
     * falls back to 10000 ms. The first tick fires after one full period, not at once. It returns
     * early while a timer exists, so callers that change the interval dispose and null
     * timerDisposable first.
     */
    private void startScanTimer(int scanTime) {
        if (timerDisposable != null) {
            return;
        }
        int aovidMills = 0;
        if (scanTime > 0) {
            aovidMills = scanTime * 1000;
        } else {
            aovidMills = 10 * 1000;
        }
        scanInterval = aovidMills;
        timerDisposable = Observable.interval(aovidMills, TimeUnit.MILLISECONDS).subscribe(this::onScanTimerTick);
    }

    /**
     * Re-fetches the business info on each tick to refresh the code and the polling settings;
     * nothing is sent while paused or while an earlier refresh is still pending.
     */
    private void requestQrCode() {
        if (paused) {
            return;
        }
        if (requestingQrCode) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.businessId = businessId;
        requestBean.imei = DeviceUtils.getDeviceId();
        String postBody = GsonUtils.getGson().toJson(requestBean);
        // Set before the request is enqueued; the callbacks below clear it.
        requestingQrCode = true;
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().businessInfoUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(postBody)
                .execute(new DialogCallback<String>(this, postBody) {
                    // These copies do the same work as the activity's loaders; the lambdas in
                    // onSuccess below call these.
                    private void loadQrImage(String qrCode) {
                        RequestOptions requestOptions = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate();
                        Glide.with(CommonLxBusinessActivity.this)
                                .load(qrCode)
                                .apply(requestOptions)
                                .into(ivQrcode);
                    }

                    private void loadQrBitmap(String qrCode) {
                        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(qrCode, 400, 400, null));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Cleared on failure too, otherwise every later tick would be skipped.
                        requestingQrCode = false;
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cleared before parsing, so a null or unexpected reply does not block
                        // later ticks.
                        requestingQrCode = false;
                        BussInfoBean bussInfoBean = GsonUtils.getGson().fromJson(response.body(), BussInfoBean.class);
                        if (bussInfoBean == null) {
                            return;
                        }
                        switch (bussInfoBean.getStatus()) {
                            case 200:
                                final BussInfoBean.BodyBean body = bussInfoBean.getBody();
                                if (body != null) {
                                    Integer isImg = body.getIsImg();// 0-二维码，1-图片
                                    String qrCode = TextUtils.isEmpty(body.getDynamicQrCode()) ? body.getQrCode() : body.getDynamicQrCode();
                                    isImg = TextUtils.isEmpty(body.getDynamicQrCode()) ? isImg : 0; // 若有动态二维码则二维码为0
                                    // Same choice as in bindBusinessInfo; here an empty code shows
                                    // a toast, but the polling settings below are still applied.
                                    if (TextUtils.isEmpty(qrCode)) {
                                        showToast(getString(R.string.temp_no_qrcode));
                                    } else {
                                        if (1 == isImg) {
                                            new Handler(activity.getMainLooper()).post(() -> {
                                                loadQrImage(qrCode);
                                            });
                                        } else if (isImg == 0) { // 二维码
                                            new Handler(activity.getMainLooper()).post(() -> {
                                                loadQrBitmap(qrCode);
                                            });
                                        }
                                    }
                                    // 是否自动刷新二维码，1为轮询，0为不轮询
                                    if (body.getIsLx() == 0) { // 关闭定时器
                                        // With isLx 0 the timer is disposed and nulled, and
                                        // nothing on this screen restarts it afterwards.
                                        if (timerDisposable != null) {
                                            timerDisposable.dispose();
                                            timerDisposable = null;
                                        }
                                    } else {
                                        // When the reported scan time differs from scanInterval,
                                        // the running timer is disposed and nulled first, since
                                        // startScanTimer would otherwise return without changing
                                        // it.
                                        if (scanInterval == body.getScanTime()) { // 不处理
                                        } else {
                                            if (timerDisposable != null) {
                                                timerDisposable.dispose();
                                                timerDisposable = null;
                                            }
                                            startScanTimer(body.getScanTime());
                                        }
                                    }
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CommonLxBusinessActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(bussInfoBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the interval so no tick posts work for a destroyed activity.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * 提交手机号
     *
     * @param phoneNo
     */
    private void submitPhoneNo(String phoneNo) {
        if (0L == businessId) { // 数据有误，直接退出
            return;
        }
        // Sends the typed number together with the business id.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.phoneNo = phoneNo;
        requestBean.businessId = businessId;
        String postBody = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().saveBusinessPhoneUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(postBody)
                .execute(new DialogCallback<String>(this, postBody) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        switch (resultBean.getStatus()) {
                            // A 200 switches from input mode to QR mode: input hidden, code shown,
                            // hint restored to the copywriting in grey, keyboard closed. Other
                            // statuses leave the input visible for another try.
                            case 200:
                                // 显示二维码，切换提示文字
                                llInputInfo.setVisibility(View.GONE);
                                ivQrcode.setVisibility(View.VISIBLE);
                                tvScanAttention.setCenterTextColor(getResources().getColor(R.color.color_666666));
                                tvScanAttention.setCenterString(StringUtils.toSafeString(copywriting));
                                tvScanAttention.setCenterTvDrawableLeft(null);
                                KeyboardUtils.hideSoftInputView(editCustomerPhone);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CommonLxBusinessActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(resultBean.getMessage()));
                                break;
                        }
                    }
                });
    }


    private void initView() {
        clickGuard = new RateLimiter();
        Intent intent = getIntent();
        // A missing businessId extra reads as 0, which shows a toast and skips the business
        // request, leaving the screen unfilled.
        businessId = intent.getLongExtra("businessId", 0L);
        // menu_type defaults to 0 and is sent as the type in the policy request.
        menuType = intent.getIntExtra("menu_type", 0);
        if (0 == businessId) {
            showToast("数据获取有误，请稍后再试！");
            return;
        }
        mRecycleView.setFocusable(false);
        mRecycleView.setFocusableInTouchMode(false);
        ivProtocolDown.setFocusable(false);
        ivProtocolDown.setFocusableInTouchMode(false);
        requestBusinessInfo();
    }
}
