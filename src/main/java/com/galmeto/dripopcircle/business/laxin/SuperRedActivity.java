/*
 * Shows a referral screen. On creation it fetches referral info from the server, fills the views
 * from it (content tabs with images, a QR code or a phone entry form, a query button and a policy
 * link), and then fetches policy info to decide whether to flag a changed reward policy. A
 * ScreenshotObserver started in initView reports each screenshot to the server and shows a warning
 * dialog; it is stopped in onDestroy. User taps go through onViewClicked, where some actions pass
 * a RateLimiter first. A single Dialog field is shared by the activation and warning dialogs, and
 * each new dialog replaces the previous one. In every response handler, status 200 succeeds, 499
 * logs the user out and any other status toasts the server message.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CommonLxContentBean;
import com.galmeto.dripopcircle.bean.HfLxInfoBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.zfblaxin.QueryPhoneNoActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxRbAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ScreenshotObserver;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.request.PostRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SuperRedActivity extends BaseActivity {

    public static final String TAG = SuperRedActivity.class.getSimpleName();

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.edit_customer_phone)
    EditTextField editCustomerPhone;
    @BindView(R.id.ll_get_code)
    LinearLayout llGetCode;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.iv_new)
    ImageView ivNewVersion;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.stv_query)
    SuperTextView stvQuery;
    @BindView(R.id.tv_scan_attention)
    TextView tvScanAttention;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tyj_lx)
    TextView tvTyjLx;

    /**
     * Read from the "menu_type" extra, which gives 0 when it is absent, and sent as the request
     * type in requestPolicyInfo.
     */
    private Integer menuType;
    private UserBean user;
    /**
     * Stays null when no user is stored. In that case the policy-change check, the free-fee check
     * and the storing of an activated code are all skipped.
     */
    private Long userId;
    /**
     * Shared by the query, get-code and policy clicks; a click is dropped whenever check() returns
     * true.
     */
    private RateLimiter clickGuard;
    /**
     * Last parsed referral-info response. updateViewsFromInfo and the query click both read its
     * body later.
     */
    private HfLxInfoBean lxInfo;
    /**
     * setupContentList replaces this list, and each item click replaces it again with a rebuilt
     * list carrying new selection flags; the adapter is given the same objects.
     */
    List<CommonLxContentBean> contentList = new ArrayList<>();
    /**
     * Taken from the info body and attached to the phone submission only when it is present.
     */
    private Long qrcodeId;
    private ScreenshotObserver helper;
    private String policyLink;
    /**
     * policyEffectId and businessId both come from the policy response. Together with userId they
     * form the key under which the last seen policy version is stored.
     */
    private Long policyEffectId;
    private Long businessId;
    /**
     * Holds whichever dialog is current. Both show methods dismiss and drop the previous dialog
     * before building a new one, and onDestroy dismisses whatever is left.
     */
    private Dialog dialog;

    /**
     * Order matters here: views are bound before initView uses them, and the info request runs
     * last so that its callback finds the views ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_red);
        ButterKnife.bind(this);
        // The observer is fetched before initView, which starts it through initHelperCallback.
        helper = ScreenshotObserver.getInstance();
        initView();
        requestLxInfo();
    }

    private void initView() {
        clickGuard = new RateLimiter();
        Intent intent = getIntent();
        user = UserPrefs.getUserInfo(this);
        if (user != null) {
            userId = user.getUserId();
        }
        menuType = intent.getIntExtra("menu_type", 0);
        tvTitle.setText("支付宝拉新");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        mRecycleView.setFocusable(false);
        mRecycleView.setFocusableInTouchMode(false);
        ivProtocolDown.setFocusable(false);
        ivProtocolDown.setFocusableInTouchMode(false);
        initHelperCallback();
    }

    /**
     * Each screenshot the observer reports triggers submitLxRequest. Observing continues until
     * onDestroy calls stopObserving.
     */
    private void initHelperCallback() {
        if (helper != null) {
            helper.startObserving(this, path -> submitLxRequest(path));
        }
    }

    /**
     * Posts an empty JSON body to the info URL. On status 200 with a body, it saves qrcodeId,
     * fills the views and only then requests policy info. This order is required:
     * requestPolicyInfo shows the policy banner only if updateViewsFromInfo has already made
     * tvRight visible. A null parse result is ignored silently.
     */
    private void requestLxInfo() {
        PostRequest<String> params = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().zfbHbLxInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");
        params.execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String result = response.body();
                lxInfo = GsonUtils.getGson().fromJson(result, HfLxInfoBean.class);
                if (lxInfo == null) {
                    return;
                }
                int status = lxInfo.getStatus();
                switch (status) {
                    case 200:
                        HfLxInfoBean.BodyBean body = lxInfo.getBody();
                        if (body != null) {
                            qrcodeId = body.getQrcodeId();
                            updateViewsFromInfo();
                            requestPolicyInfo();
                        }
                        break;
                    // Status 499 logs the user out and opens the login screen; any other non-200
                    // status toasts the message from the server.
                    case 499:
                        AppUtils.logoutAndGoToLogin(SuperRedActivity.this, true);
                        break;
                    default:
                        String message = lxInfo.getMessage();
                        showToast(StringUtils.nullToEmpty(message));
                        break;
                }
            }
        });
    }

    /**
     * Sends menuType as the request type. On status 200 it records businessId and policyEffectId,
     * then asks SpHelper whether the version stored under the key userId+businessId differs from
     * policyEffectId. For example, userId 12 and businessId 3 give the key "123". The banner with
     * the prompt and the "new" marker appears only when that check is true and tvRight is visible,
     * which means a policy link exists.
     */
    private void requestPolicyInfo() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.type = menuType;
        String requestStr = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> params = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().policyByIdUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestStr);
        params.execute(new DialogCallback<String>(this, requestStr) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 200:
                        AppInfoBean appInfoBean = resultBean.getBody();
                        if (appInfoBean == null) {
                            break;
                        }
                        businessId = appInfoBean.getBusinessId();
                        policyEffectId = appInfoBean.getPolicyHadefficeId();
                        String prompt = appInfoBean.getPrompt();
                        // Without a user id the version key cannot be built, so the banner check
                        // is skipped. businessId and policyEffectId stay set for the policy click
                        // handler.
                        if (userId == null) {
                            return;
                        }
                        boolean policyChanged = SpHelper.isPolicyChanged(String.valueOf(userId) + String.valueOf(businessId), policyEffectId);
                        if (tvRight.getVisibility() == View.VISIBLE && policyChanged) {
                            //检测到活动有更新时
                            llPolicy.setVisibility(View.VISIBLE);
                            tvPolicyDesc.setText(StringUtils.nullToEmpty(prompt));
                            ivNewVersion.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(SuperRedActivity.this, true);
                        break;
                    default:
                        String message = resultBean.getMessage();
                        showToast(StringUtils.nullToEmpty(message));
                        break;
                }
            }
        });
    }

    /**
     * Fills the screen from the info body. An isPhoneQuery value of 1 shows the query button. An
     * isRecordPhone value of 1 shows the phone form instead of the QR code; any other value shows
     * the QR code with a scan hint. For both flags, null counts the same as "not 1".
     */
    private void updateViewsFromInfo() {
        if (lxInfo == null) {
            return;
        }
        HfLxInfoBean.BodyBean body = lxInfo.getBody();
        if (body == null) {
            return;
        }
        setupContentList(body);
        policyLink = body.getPolicyLink();
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }
        Integer isPhoneQuery = body.getIsPhoneQuery();
        Integer isRecordPhone = body.getIsRecordPhone();
        if (isPhoneQuery != null && isPhoneQuery == 1) {
            stvQuery.setVisibility(View.VISIBLE);
        } else {
            stvQuery.setVisibility(View.GONE);
        }
        if (isRecordPhone != null && isRecordPhone == 1) {
            llInputInfo.setVisibility(View.VISIBLE);
            ivQrcode.setVisibility(View.GONE);
        } else {
            llInputInfo.setVisibility(View.GONE);
            ivQrcode.setVisibility(View.VISIBLE);
            tvScanAttention.setTextColor(getResources().getColor(R.color.color_666666));
            tvScanAttention.setText(getResources().getString(R.string.use_zfb_scan));
            // Clearing the compound drawables leaves the hint as plain text. The same three calls
            // run again after a successful phone submission.
            tvScanAttention.setCompoundDrawables(null, null, null, null);
        }
        String qrcode = body.getQrcode();
        // Runs before the QR code is drawn and may open the activation dialog.
        checkFreeFeeQrcode(body);
        Integer yebTyjUsed = body.getYebtyjIsUsed();
        if (yebTyjUsed != null && yebTyjUsed == 1) {
            tvTyjLx.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(qrcode)) {
            // Drawing is posted to the main looper, so it runs after the current callback has
            // returned.
            new Handler(mActivity.getMainLooper()).post(() -> {
                showQrcode(qrcode);
            });
        }
    }

    /**
     * Only bodies of type 1 are checked. The activation dialog appears when the code stored for
     * this user differs from the current qrcode, for example when nothing is stored yet or the
     * server sent a new code. openAlipayCode stores the code, so the dialog stops appearing for
     * that code afterwards.
     */
    private void checkFreeFeeQrcode(HfLxInfoBean.BodyBean body) {
        int freeFee = body.getType();
        if (freeFee == 1) {
            String qrcode = body.getQrcode();
            if (userId == null || TextUtils.isEmpty(qrcode)) {
                return;
            }
            String freeFeeCode = SpHelper.getUserString("super_red_free_fee_code" + userId);
            if (!qrcode.equals(freeFeeCode)) {
                showNoQrcodeDialog(qrcode);
            }
        }
    }

    /**
     * If some app handles the alipays scheme, the code is stored under the per-user key before
     * launching, and a platform URI carrying the URL-encoded code is then opened. Otherwise an
     * alert asks the user; the positive button opens a web page in a browser and the negative
     * button only dismisses.
     */
    private void openAlipayCode(String freeFeeCode) {
        boolean alipayInstalled = isAlipayInstalled();
        if (alipayInstalled) {
            // 已安装
            if (userId == null) {
                return;
            }
            SpHelper.setQRCode("super_red_free_fee_code" + userId, freeFeeCode);
            Intent intent = new Intent("android.intent.action.VIEW");

            // URLEncoder.encode(freeFeeCode) 二维码的内容url转码
            Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000067&url="+URLEncoder.encode(freeFeeCode));
            intent.setData(uri);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的",new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            Uri uri = Uri.parse("https://m.alipay.com");
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    private boolean isAlipayInstalled(){
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = Uri.parse("alipays://");
        intent.setData(uri);
        List<ResolveInfo> resolveinfoList = packageManager.queryIntentActivities(intent, 64);
        if(resolveinfoList!=null&&resolveinfoList.size()>0){
            return true;
        }
        return false;
    }

    /**
     * Encodes the string into a 500 by 500 pixel bitmap and sets it on the ImageView. Because this
     * touches a view, callers post it to the main looper.
     */
    private void showQrcode(String qrcodeStr) {
        Bitmap bitmap = QrCodeUtils.encodeQrCode(qrcodeStr, 500, 500, null);
        ivQrcode.setImageBitmap(bitmap);
    }

    /**
     * Reports the screenshot through postBaseRequest, using the screenshot request type and the
     * current time text. It then shows the attention dialog at once, without waiting for the
     * response.
     */
    private void submitLxRequest(String path) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.type = AppConstants.SCREENSHOT_REQUEST_TYPE;
        baseRequestBean.timeText = DateUtils.getNowTimeText();
        postBaseRequest(baseRequestBean);
        showAttentionDialog();
    }

    /**
     * Reached only after the click handler has checked the number. On status 200 the form is
     * swapped for the QR view, matching the branch taken in updateViewsFromInfo when isRecordPhone
     * is not 1, and the keyboard is hidden.
     */
    private void submitPhoneNo(String phoneNo) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.phoneNo = phoneNo;
        // When the info response gave no qrcodeId, this field is left unassigned.
        if (qrcodeId != null) {
            baseRequestBean.qrcodeId = qrcodeId;
        }
        String requestStr = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> params = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().saveZfbHbPhoneUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestStr);
        params.execute(new DialogCallback<String>(this, requestStr) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 200:
                        llInputInfo.setVisibility(View.GONE);
                        ivQrcode.setVisibility(View.VISIBLE);
                        tvScanAttention.setTextColor(getResources().getColor(R.color.color_666666));
                        tvScanAttention.setText(getResources().getString(R.string.use_zfb_scan));
                        tvScanAttention.setCompoundDrawables(null, null, null, null);
                        KeyboardUtils.hideSoftInputView(editCustomerPhone);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(SuperRedActivity.this, true);
                        break;
                    default:
                        String message = resultBean.getMessage();
                        showToast(StringUtils.nullToEmpty(message));
                        break;
                }
            }
        });
    }

    /**
     * Sends the bean as JSON to addJpInfoUrl. A success changes nothing on screen, 499 logs the
     * user out, and any other status toasts the message.
     */
    private void postBaseRequest(BaseRequestBean baseRequestBean) {
        String requestStr = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> params = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().addJpInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestStr);
        params.execute(new DialogCallback<String>(this, requestStr) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 200:

                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(SuperRedActivity.this, true);
                        break;
                    default:
                        String message = resultBean.getMessage();
                        showToast(StringUtils.nullToEmpty(message));
                        break;
                }
            }
        });
    }

    /**
     * Returns early for a null or empty list, leaving both the field and the recycler unchanged.
     * Otherwise the grid gets one column per item, so all tabs share a single row; for example, 3
     * items give 3 columns. A single item hides the tab row, but its image still loads. The first
     * item is marked selected before the adapter is built so it shows as active.
     */
    private void setupContentList(HfLxInfoBean.BodyBean body) {
        List<CommonLxContentBean> contentList = body.getContentList();
        if (contentList == null) {
            return;
        }
        int size = contentList.size();
        if (size == 0) {
            return;
        }
        if (size == 1) {
            mRecycleView.setVisibility(View.GONE);
        }
        new Handler(mActivity.getMainLooper()).post(() -> {
            loadFirstImage(contentList);
        });
        // The local list shadows the field. This assignment makes the click handler work on the
        // same list the adapter shows.
        this.contentList = contentList;
        contentList.get(0).setSelected(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, size);
        mRecycleView.setLayoutManager(gridLayoutManager);
        ZfbLxRbAdapter rbAdapter = new ZfbLxRbAdapter(R.layout.item_zfblx_layout, contentList);
        mRecycleView.setAdapter(rbAdapter);
        rbAdapter.setOnItemClickListener((adapter, view, position) -> {
            onContentItemClick(rbAdapter,adapter,view,position);
        });
    }

    /**
     * The unusable-activity check runs inside the method because the load is posted and may run
     * after the activity has gone.
     */
    private void loadFirstImage(List<CommonLxContentBean> commonLxContentBeans) {
        if (isActivityUnusable(this)) {
            return;
        }
        CommonLxContentBean commonLxContentBean = commonLxContentBeans.get(0);
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image loads at full size.
        // DiskCacheStrategy.ALL keeps both the source and the transformed data on disk.
        Glide.with(this).load(commonLxContentBean.getUrl()).apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivProtocolDown);
    }

    /**
     * Same load as loadFirstImage, but for a chosen item. Both methods draw into ivProtocolDown,
     * so a later load replaces the earlier one in that view.
     */
    private void loadContentImage(CommonLxContentBean commonLxContentBean) {
        if (isActivityUnusable(this)) {
            return;
        }
        Glide.with(this).load(commonLxContentBean.getUrl()).apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivProtocolDown);
    }

    /**
     * Ignores positions outside the list: with 3 items, position 3 gives 4 > 3 and returns. For a
     * tapped item with a non-empty url, its image load is posted. The method then builds a new
     * list in which only the tapped item is selected and passes it to setNewData so the tab
     * highlights refresh. contentList points to that new list afterwards.
     */
    private void onContentItemClick(ZfbLxRbAdapter rbAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (contentList.size() == 0) {
            return;
        }
        if (position + 1 > contentList.size()) {
            return;
        }
        CommonLxContentBean commonLxContentBean = contentList.get(position);
        if (commonLxContentBean != null && !TextUtils.isEmpty(commonLxContentBean.getUrl())) {
            new Handler(mActivity.getMainLooper()).post(() -> {
                loadContentImage(commonLxContentBean);
            });
        }
        List<CommonLxContentBean> tempList = new ArrayList<>();
        for(int i = 0; i< contentList.size(); i++) {
            CommonLxContentBean bean = contentList.get(i);
            if (i == position) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            tempList.add(bean);
        }
        contentList = tempList;
        rbAdapter.setNewData(contentList);
    }

    /**
     * Dispatches the bound clicks. Query, get-code and policy clicks pass through clickGuard
     * first; the title and tyj clicks skip it.
     */
    @OnClick({R.id.stv_query, R.id.tv_title, R.id.ll_get_code, R.id.tv_right, R.id.tv_tyj_lx })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_query:
                if (clickGuard.check()) {
                    return;
                }
                if (lxInfo != null) {
                    Intent intent = new Intent(SuperRedActivity.this, QueryPhoneNoActivity.class);
                    HfLxInfoBean.BodyBean body = lxInfo.getBody();
                    if (body != null) {
                        // "string_num" carries the phone query count from the info body. The query
                        // screen still opens when the body is null, just without that extra.
                        intent.putExtra("string_num",body.getPhoneQueryTimes());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.ll_get_code:
                if (clickGuard.check()) {
                    return;
                }
                // The number must pass AppUtils.isPhoneNumber; otherwise a toast is shown and
                // nothing is sent.
                String phone = editCustomerPhone.getText().toString();
                if (!AppUtils.isPhoneNumber(phone)) {
                    showToast(getString(R.string.input_correct_phon_no));
                    return;
                }
                submitPhoneNo(phone);
                break;
            case R.id.tv_right:
                if (clickGuard.check()) {
                    return;
                }
                if (!TextUtils.isEmpty(policyLink)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink).navigation();

                    // Hides the banner 300 ms later, posted on llPolicy, while the web page opens.
                    llPolicy.postDelayed(() -> {
                        hidePolicyViews();
                    }, 300);
                    // Stores the current policy version under the same userId+businessId key that
                    // requestPolicyInfo reads. The banner then stays hidden on later visits until
                    // policyEffectId changes.
                    if (businessId != null && policyEffectId != null) {
                        SpHelper.setPolicy("" + userId + businessId, String.valueOf(policyEffectId));
                    }
                }
                break;
            case R.id.tv_tyj_lx:
                startActivity(new Intent(this,YebTyjLxActivity.class));
                break;
            default:
                break;
        }
    }

    private void hidePolicyViews() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    /**
     * Stops screenshot observing so that no reports are sent once the screen is gone, and
     * dismisses any dialog still open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.stopObserving();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces any current dialog with the activation dialog. The back key can close it, but a tap
     * outside cannot. The activate button opens the code and then dismisses; the cancel button
     * only dismisses. The dialog is shown only when its window exists and the activity is not
     * finishing.
     */
    public void showNoQrcodeDialog(final String qrcodeStr) {
        if (dialog != null) {
            dismissDialog();
            dialog = null;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_no_qrcode_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        if (window != null) {
            SuperTextView modifyEnter = window.findViewById(R.id.sb_modify_enter);
            TextView textContent = window.findViewById(R.id.tv_content);
            SuperTextView cancelLayout = window.findViewById(R.id.stv_cancel);

            textContent.setText(R.string.active_code_attention);

            modifyEnter.setCenterString("去激活");

            modifyEnter.setOnClickListener(v -> onActivateClick(qrcodeStr,v));

            cancelLayout.setOnClickListener(v -> onCancelClick(v));

            if (!this.isFinishing()) {
                dialog.show();
            }
        }
    }

    private void onActivateClick(String qrcodeStr, View v) {
        openAlipayCode(qrcodeStr);
        dismissDialog();
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    /**
     * Dismisses the dialog without clearing the field; the show methods set it to null themselves
     * before building a new one.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the warning dialog shown after a screenshot. Neither the back key nor an outside tap
     * closes it, so the button is the only way out. It is shown only while the activity is not
     * finishing.
     */
    private void showAttentionDialog() {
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
        Window window = dialog.getWindow(); //找到dialog的窗口
        if (window != null) {
            SuperButton modifyEnter = window.findViewById(R.id.sb_modify_enter);
            TextView textContent = window.findViewById(R.id.tv_content);
            textContent.setText("为保证您的拉新结佣率，请使用APP内二维码进行拉新，不允许截图拉新");
            modifyEnter.setText("我知道了");
            modifyEnter.setOnClickListener(v -> onKnowClick(v));
        }
        if (!this.isFinishing()) {
            if (dialog != null) {
                dialog.show(); //展示Dialog
            }
        }
    }

    private void onKnowClick(View v) {
        dismissDialog();
    }
}
