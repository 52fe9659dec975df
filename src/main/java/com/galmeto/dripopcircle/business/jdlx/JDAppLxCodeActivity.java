/*
 * Shows a new-customer activity screen for the signed-in user, with a QR code, a content image
 * and, when one is offered, a reward policy link. onCreate binds views, tints the title bar and
 * status bar, then fetchActInfo loads the activity details. If the reply asks for a region,
 * showAreaDialog opens a blocking region picker; confirming posts the chosen areaCode through
 * submitAreaCode and, on success, fetches the details again. Otherwise bindActInfo fills the page
 * and shows a new-policy tip when the stored policy id for this user and business has changed, and
 * opening the policy records the current id.
 */
package com.galmeto.dripopcircle.business.jdlx;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ActInfoBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.SelectAddrAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;

import java.util.List;

/* 京东商城App拉新 */
public class JDAppLxCodeActivity extends BaseActivity {

    public static final String TAG = JDAppLxCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.iv_new)
    ImageView ivNewVersion;

    /**
     * Policy page address from the last reply; the right-hand button acts only when it is
     * non-empty.
     */
    private String policyLink;
    /**
     * Region code picked in the dialog. Confirm refuses to submit while it is empty.
     */
    private String areaCode;
    private ActInfoBean actInfo;
    /**
     * Created once and reused if the region dialog is shown again.
     */
    private Dialog dialog;
    /**
     * These three ids build the key and value under which the last viewed policy is stored.
     */
    private Long policyEffectId;
    private Long businessId;
    private Long userId;

    private void initView() {
        tvTitle.setText("京东商城App拉新");
        getIntent();

        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_e4191f));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_e4191f));

    }

    /**
     * Runs only for status 200 replies. It returns early when the body or the user id is null,
     * leaving the scroll content hidden. It either opens the region dialog or fills the page,
     * never both.
     */
    private void bindActInfo() {
        ActInfoBean.BodyBean body = actInfo.getBody();
        if (body != null) {
            businessId = body.getBusinessId();
            policyEffectId = body.getPolicyHadefficeId();
            String prompt = body.getPrompt();
            userId = UserPrefs.getUserInfo(this).getUserId();
            if (userId == null) {
                return;
            }
            // The key joins the user id and business id as text, so user 12 and business 5 give
            // "125". It must match the key written in onViewClicked.
            boolean isPolicyChanged = SpHelper.isPolicyChanged(userId + "" + businessId, policyEffectId);
            Integer isShowArea = body.getIsShowArea();
            // A null flag counts as no region request, so the page content is shown.
            if (isShowArea != null && isShowArea == 1) {
                showAreaDialog(body.getAreaList());
            } else {
                String areaName = body.getAreaName();
                if (!TextUtils.isEmpty(areaName)) {
                    tvProvince.setText("当前有效地区：" + areaName);
                }
                scrollView.setVisibility(View.VISIBLE);
                policyLink = body.getPolicyLink();
                if (!TextUtils.isEmpty(policyLink)) {
                    tvRight.setText(getResources().getString(R.string.reward_policy));
                    tvRight.setVisibility(View.VISIBLE);
                }
                // The tip appears only when the policy button above is shown.
                if (tvRight.getVisibility() == View.VISIBLE && isPolicyChanged) {
                    llPolicy.setBackgroundColor(getResources().getColor(R.color.color_e4191f));
                    llPolicy.setVisibility(View.VISIBLE);
                    tvPolicyDesc.setText(StringUtils.decodeText(prompt));
                    ivNewVersion.setVisibility(View.VISIBLE);
                }

                String qrcode = body.getQrcode();
                String contenturl = body.getContenturl();
                Integer codeIsImg = body.getCodeIsImg();
                // The QR view is made visible only for a non-empty code, but the image loading
                // below runs in every case.
                if (!TextUtils.isEmpty(qrcode)) {
                    ivQrcode.setVisibility(View.VISIBLE);
                }
                // Loading is posted to the main thread's queue, so it runs after this callback has
                // returned.
                Handler mHandler = new Handler(activity.getMainLooper());
                mHandler.post(() -> loadQrCode(codeIsImg, qrcode, contenturl));
            }
        }
    }

    private void fetchActInfo() {
        // The shared request bean is serialized without setting any field here.
        BaseRequestBean instance = BaseRequestBean.getInstance();

        String bodyEntity = GsonUtils.getGson().toJson(instance);
        String url = ApiUrls.getInstance().jdLxActInfoUrl;

        com.lzy.okgo.OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(bodyEntity)
                .execute(new DialogCallback<String>(this, bodyEntity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The parsed reply is kept in actInfo, so bindActInfo reads the latest
                        // response.
                        actInfo = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                        if (actInfo == null) {
                            return;
                        }
                        int status = actInfo.getStatus();
                        switch (status) {
                            case 200:
                                bindActInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(JDAppLxCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.decodeText(actInfo.getMessage()));
                        }
                    }
                });
    }

    /**
     * Does nothing for a null or empty list, so the page stays hidden. The dialog ignores back and
     * outside taps. It closes only through cancel, which also finishes the activity, or through an
     * area the server accepts.
     */
    private void showAreaDialog(List<ActInfoBean.BodyBean.AreaListBean> areaList) {
        if (areaList == null || areaList.size() == 0) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        // The layout is set again on each call, so the views and listeners below belong to the
        // current showing.
        dialog.setContentView(R.layout.dialog_jd_select_addr_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            TextView stvCancel = window.findViewById(R.id.stv_cancel);
            TextView stvConfirm = window.findViewById(R.id.stv_confirm);
            TextView tvSelectAddr = window.findViewById(R.id.tv_select_addr);
            LinearLayout llSelectAddr = window.findViewById(R.id.ll_select_addr);
            TextView tvError = window.findViewById(R.id.tv_error_info);
            RecyclerView recycleView = window.findViewById(R.id.recycleView);
            ImageView ivMore = window.findViewById(R.id.iv_more);

            recycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));

            SelectAddrAdapter adapter = new SelectAddrAdapter(R.layout.item_jd_addr_layout, areaList);
            recycleView.setAdapter(adapter);
            // Picking a row records the area and collapses the list; tapping the selection row
            // expands it again.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                onAreaSelected(areaList, tvSelectAddr, recycleView, ivMore, adapter1, view, position);
            });
            llSelectAddr.setOnClickListener(view -> {
                recycleView.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.drawable.more_up);
            });
            // 取消选择
            stvCancel.setOnClickListener(v -> dismissDialogAndFinish(v));

            // 确认选择
            stvConfirm.setOnClickListener(v -> onConfirmClick(tvError, v));
            // The dialog is not shown on an activity that is already finishing.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Cancel closes the screen only when a dialog exists.
     */
    private void dismissDialogAndFinish(View v) {
        if (dialog != null) {
            dialog.dismiss();
            finish();
        }
    }

    private void onConfirmClick(TextView tvError, View v) {
        if (TextUtils.isEmpty(areaCode)) {
            showToast("请选择您开展业务的地区");
        } else {
            submitAreaCode(areaCode, tvError);
        }
    }

    private void onAreaSelected(List<ActInfoBean.BodyBean.AreaListBean> areaList, TextView tvSelectAddr, RecyclerView recycleView, ImageView ivMore, BaseQuickAdapter adapter1, View view, int position) {
        // position + 1 > size means the position is past the end. For example, with 3 areas a
        // position of 3 returns at once.
        if (areaList.size() == 0 || position + 1 > areaList.size()) {
            return;
        }
        ActInfoBean.BodyBean.AreaListBean areaCodeBean = areaList.get(position);
        tvSelectAddr.setText(areaCodeBean.getAreaName());
        // Stored in the field that onConfirmClick checks, then the list is hidden and the arrow
        // turned down.
        areaCode = areaCodeBean.getAreaCode();
        recycleView.setVisibility(View.INVISIBLE);
        ivMore.setImageResource(R.drawable.more_down);
    }

    /**
     * A codeType of 0 draws qrcode as text into a 400 by 400 bitmap, 1 loads qrcode as an image
     * address, and null or any other value leaves the QR view unset. The content image is loaded
     * in every case.
     */
    private void loadQrCode(Integer codeType, String qrcode, String contenturl) {
        if (codeType != null && codeType == 0) {
            Bitmap bitmap = QrCodeUtils.encodeQrCode(qrcode, 400, 400, null);
            ivQrcode.setImageBitmap(bitmap);
        } else if (codeType != null && 1 == codeType) {
            // In Glide, Integer.MIN_VALUE as the override size asks for the original image size.
            // ALL caches both source and resized data on disk.
            Glide.with(getApplicationContext()).load(qrcode)
                    .apply(new RequestOptions().dontAnimate().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivQrcode);
        }
        Glide.with(getApplicationContext()).load(contenturl)
                .apply(new RequestOptions().dontAnimate().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivProtocolDown);
    }

    /**
     * Sets areaCode on the shared request bean and posts it. A 200 reply with an empty errMsg
     * closes the dialog and fetches the activity details again, so the page is rebuilt for the
     * chosen area. A non-empty errMsg is shown inside the dialog, which stays open.
     */
    private void submitAreaCode(String areaCode, TextView tvError) {
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.areaCode = areaCode;

        String bodyEntity = GsonUtils.getGson().toJson(instance);
        String url = ApiUrls.getInstance().submitZsyhAreaUrl;

        com.lzy.okgo.OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(bodyEntity)
                .execute(new DialogCallback<String>(this, bodyEntity) {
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
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                String errMsg = resultBean.getBody().getErrMsg();
                                if (TextUtils.isEmpty(errMsg)) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    fetchActInfo();
                                } else {
                                    tvError.setText(errMsg);
                                    tvError.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(JDAppLxCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.decodeText(resultBean.getMessage()));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdlx_app_code);
        ButterKnife.bind(this);
        initView();
        fetchActInfo();
    }


    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // The policy button acts only when a policy link exists.
                if (!TextUtils.isEmpty(policyLink)) {
                    // 奖励政策
                    ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink).navigation();

                    // 隐藏版本
                    llPolicy.postDelayed(() -> hidePolicyPanel(), 300);
                    // Records the current policy id under the same key that bindActInfo passes to
                    // isPolicyChanged. This is skipped when either id is null.
                    if (businessId != null && policyEffectId != null) {
                        SpHelper.setPolicy(userId + "" + businessId, String.valueOf(policyEffectId));
                    }
                }
                break;
        }
    }

    /**
     * Runs 300 ms after the policy page is opened.
     */
    private void hidePolicyPanel() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Pending image loads for both views are cleared before the activity is torn down.
        Glide.with(getApplicationContext()).clear(ivQrcode);
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }
}
