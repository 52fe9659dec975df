/*
 * Shows the signed-in user's red-packet list and, on entry, a queue of ad popups. onResume and
 * onNewIntent reset pageNo to 1 and reload, while pull-to-refresh raises pageNo and
 * handleRedPackageList puts each later page in front of what is shown. Tapping an entry goes
 * through onRedPackageClick's checks, then checkAndReceive opens the receive dialog, and opening
 * it calls checkGroupAndOpenDetail, which navigates to the detail screen. One shared Dialog field
 * serves the attention and receive dialogs. Ad popups loaded by loadPopList are walked one at a
 * time by showNextPop and showAdPopup through adIndex, and adViewDismiss moves the walk on.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.PopListBean;
import com.galmeto.dripopcircle.bean.RedAdBean;
import com.galmeto.dripopcircle.bean.RedPackageBean;
import com.galmeto.dripopcircle.bean.RedpacketListInfoBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.DialogDismissInterface;
import com.galmeto.dripopcircle.ui.adapter.RedEnvelopeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.NeedReadView;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包
 */
@Route(path = "/navigateTo/RedEnvelopeListActivity")
public class RedEnvelopeListActivity extends BaseActivity implements DialogDismissInterface {

    /**
     * Used as the log tag when an exposure report fails.
     */
    public static final String TAG = RedEnvelopeListActivity.class.getSimpleName();
    private RedEnvelopeAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_red_envelope)
    RecyclerView rvRedEnvelope;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds the entries shown, in display order; click positions index into it, so it is replaced
     * with the merged list on every non-empty page.
     */
    private List<RedPackageBean> redPackageList = new ArrayList<>();
    /**
     * Page to request next: 1 after onResume or onNewIntent, raised by each pull-to-refresh,
     * lowered again when that request fails.
     */
    private int pageNo = 1;
    /**
     * Single dialog shared by the attention and receive popups; showAttentionDialog rebuilds it,
     * while showReceiveDialog reuses it and swaps its content view.
     */
    private Dialog dialog;
    private NeedReadView needReadView;
    private View emptyView;
    /**
     * Its check() returning true makes the records tap be ignored.
     */
    private RateLimiter clickFilter;
    /**
     * Position in popList of the next ad to try; showAdPopup advances it before inspecting the
     * entry.
     */
    private int adIndex;
    /**
     * Set in loadPopList and used in the preference key that records which ads were shown.
     */
    private Long userId;
    private List<PopListBean> popList;
    /**
     * Dismissed and cleared in onDestroy with the main dialog.
     */
    private Dialog pendingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope_list);
        ButterKnife.bind(this);
        // Makes the window background transparent so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        // Ads load only once per instance, while the list itself loads in onResume, which runs
        // after onCreate.
        loadPopList();
    }

    private void onAttentionCancel(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onAttentionAction(int verifyType, View view) {
        // Type 1 opens identity verification and sets App's fromRedEnvelope flag, which onDestroy
        // clears; type 2 opens the collection-account screen.
        if (verifyType == 1) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/VerifyCertActivity").navigation();
            App.getInstance().fromRedEnvelope = true;
        } else if (verifyType == 2) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/CollectionAccountActivity").navigation();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onReceiveOpen(RedPackageBean packageBean, int position, View view) {
        Long groupId = packageBean.getGroupId();
        // A null or zero groupId skips the request, but the dialog is still dismissed.
        if (groupId != null && groupId != 0) {
            checkGroupAndOpenDetail(groupId, position);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onReceiveCancel(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Asks the tax-display endpoint about this packet's group. On 200 it opens the receive dialog
     * with the body's showFlag, or with null when there is no body; 499 logs the user out, and any
     * other status shows the server message.
     */
    private void checkAndReceive(RedPackageBean packageBean, int position) {
        if (packageBean == null) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.groupId = packageBean.getGroupId();
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().checkTaxShowUrl)
                .tag(this))
                .isSpliceUrl(true);
        request
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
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
                                AppInfoBean body = resultBean.getBody();
                                if (body != null) {
                                    Integer showFlag = body.getShowFlag();
                                    showReceiveDialog(packageBean, position, showFlag);
                                } else {
                                    showReceiveDialog(packageBean, position, null);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RedEnvelopeListActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Posts the group id to the receive endpoint; only status 200 goes on to the detail screen,
     * passing the same group id as "group_id".
     */
    private void checkGroupAndOpenDetail(Long groupId, int position) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.groupId = groupId;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().receiveOperUrl)
                .tag(this))
                .isSpliceUrl(true);
        request
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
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
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/RedEnvelopeDetailActivity")
                                        .withLong("group_id", groupId)
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RedEnvelopeListActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * @param verifyType 1: 身份认证   2: 添加支付宝
     */
    private void showAttentionDialog(int verifyType, RedPackageBean packageBean, String attention) {
        // Any earlier dialog is dismissed and dropped, so the null check below always builds a
        // fresh one for the attention content.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_red_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        if (window != null) {
            SuperTextView sbModifyEnter = window.findViewById(R.id.sb_modify_enter);
            TextView tvContent = window.findViewById(R.id.tv_content);
            SuperTextView stvCancel = window.findViewById(R.id.stv_cancel);
            tvContent.setText(attention);
            if (verifyType == 1) {
                sbModifyEnter.setCenterString("立即认证");
            } else if (verifyType == 2) {
                sbModifyEnter.setCenterString("马上前往");
            }
            stvCancel.setOnClickListener(view -> onAttentionCancel(view));
            sbModifyEnter.setOnClickListener(view -> onAttentionAction(verifyType, view));
            // Showing a dialog on a finishing activity is avoided by this guard.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * 领取红包弹窗
     */
    private void showReceiveDialog(RedPackageBean dataBean, int position, Integer showFlag) {
        if (dataBean == null) {
            return;
        }
        // Reuses the current dialog if there is one; setContentView replaces whatever content it
        // showed before.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_receive_red_envelope);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            ImageView ivOpen = window.findViewById(R.id.iv_open);
            TextView tvRedName = window.findViewById(R.id.tv_red_name);
            TextView tvTaxDesc = window.findViewById(R.id.tv_tax_desc);
            ImageView ivRedCancel = window.findViewById(R.id.iv_red_cancel);
            String name = dataBean.getName();
            tvRedName.setText(StringUtils.nullToEmpty(name));

            // The tax line is shown only when showFlag is exactly 1; null, 0 or any other value
            // hides it.
            if (showFlag != null) {
                if (showFlag == 1) {
                    tvTaxDesc.setVisibility(View.VISIBLE);
                } else {
                    tvTaxDesc.setVisibility(View.GONE);
                }
            } else {
                tvTaxDesc.setVisibility(View.GONE);
            }

            ivOpen.setOnClickListener(view -> onReceiveOpen(dataBean, position, view));
            ivRedCancel.setOnClickListener(view -> onReceiveCancel(view));
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    private void showAdPopup() {
        if (popList == null || popList.size() == 0) {
            return;
        }
        // adIndex moves on before the null and image checks, so an entry is never tried twice.
        PopListBean bean = popList.get(adIndex);
        adIndex++;
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            needReadView = new NeedReadView(this, userId);
            Long adId = bean.getAdId();
            Integer pushTimes = bean.getPushTimes();
            Integer pushRule = bean.getPushRule();
            String today = DateUtils.getCurrentDate();
            // The preference key "red_ad" + userId + adId is per user and per ad, so each account
            // keeps its own display record.
            if (pushTimes == null || pushRule == null || adId == null) {
                return;
            }
            if (userId == null)
                return;
            // pushTimes 1 with rule 1 shows every time; with rule 2 it shows only while no value
            // is stored under the key, which this branch reads but never writes. pushTimes 2 with
            // rule 1 shows once per day: the stored date is compared with today, and today is
            // written when shown. Any other pushTimes or rule moves on to the next ad.
            switch (pushTimes) {
                case 1:
                    if (1 == pushRule) {
                        needReadView.setBean(bean);
                    } else if (2 == pushRule) {
                        String rawValue = SpHelper.getRawValue("red_ad" + userId + adId);
                        if (!TextUtils.isEmpty(rawValue)) {
                            showNextPop();
                        } else {
                            needReadView.setBean(bean);
                        }
                    } else {
                        showNextPop();
                    }
                    break;
                case 2:
                    if (1 == pushRule) {
                        String rawValue = SpHelper.getRawValue("red_ad" + userId + adId);
                        if (TextUtils.isEmpty(rawValue) || !rawValue.equals(today)) {
                            needReadView.setBean(bean);
                            SpHelper.setAdId("red_ad" + userId + adId, today);
                        } else {
                            showNextPop();
                        }
                    } else if (2 == pushRule) {
                        // Rule 2 stores today + "_unread". A stored value holding "_unread" but a
                        // different date shows the ad again and restamps it; if it holds today it
                        // is skipped; a value without "_unread" is always skipped.
                        String rawValue = SpHelper.getRawValue("red_ad" + userId + adId);
                        if (TextUtils.isEmpty(rawValue)) {
                            needReadView.setBean(bean);
                            SpHelper.setAdId("red_ad" + userId + adId, today + "_" + "unread");
                        } else {
                            if (rawValue.contains("_unread")) {
                                if (rawValue.contains(today)) {
                                    showNextPop();
                                } else {
                                    needReadView.setBean(bean);
                                    SpHelper.setAdId("red_ad" + userId + adId, today + "_" + "unread");
                                }
                            } else {
                                showNextPop();
                            }
                        }
                    } else {
                        showNextPop();
                    }
                    break;
                default:
                    showNextPop();
                    break;
            }
        }
    }

    private void initView() {
        tvTitle.setText("红包");
        tvRight.setText("红包记录");
        tvRight.setVisibility(View.VISIBLE);
        // Load-more is off, so pull-to-refresh is the only paging trigger.
        clickFilter = new RateLimiter();
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRedEnvelope.setLayoutManager(mLayoutManager);
        mRefreshLayout.setEnableLoadMore(false);
        // Inflated against the list's parent for layout params without being attached; it is
        // handed to the adapter once the adapter exists.
        emptyView = getLayoutInflater().inflate(R.layout.red_empty_view, (ViewGroup) rvRedEnvelope.getParent(), false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each pull asks for the next page; the result is placed above the current
                // entries.
                pageNo++;
                loadRedPackageList(pageNo);
            }
        });
    }

    private void loadPopList() {
        // Ads need a stored user with an id, since userId is part of the display-record key;
        // without one no ads load.
        UserBean userBean = UserPrefs.getUserInfo(this);
        if (userBean == null) {
            return;
        }
        userId = userBean.getUserId();
        if (userId == null) {
            return;
        }
        PostRequest request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().adListUrl)
                .tag(this))
                .isSpliceUrl(true);
        // Sends an empty JSON body; on 200 the slip list is stored and the first ad is tried.
        request
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        RedAdBean resultBean = GsonUtils.getGson().fromJson(response.body(), RedAdBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                RedAdBean.BodyBean body = resultBean.getBody();
                                if (body == null) {
                                    return;
                                }
                                popList = body.getSlipList();
                                showNextPop();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RedEnvelopeListActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * curPageNo is captured per request, so a failure rolls pageNo back only if it still equals
     * that page; a reset to 1 in the meantime is left alone. Example: pageNo 3 fails, so pageNo
     * returns to 2 and the next pull asks for 3 again.
     */
    private void loadRedPackageList(int curPageNo) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.pageNo = curPageNo;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().redpacketListInfoUrl)
                .tag(this))
                .isSpliceUrl(true);
        request
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Stops both indicators so the pull spinner does not stay visible after a
                        // failure.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        if (curPageNo > 1 && pageNo == curPageNo) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        RedpacketListInfoBean resultBean = GsonUtils.getGson().fromJson(response.body(), RedpacketListInfoBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                handleRedPackageList(resultBean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RedEnvelopeListActivity.this, true);
                                break;
                            default:
                                mRefreshLayout.finishRefresh();
                                // Same rollback as in onError; a 499 logout leaves pageNo
                                // unchanged.
                                if (curPageNo > 1 && pageNo == curPageNo) {
                                    pageNo--;
                                }
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Creates the adapter on the first response, bound to redPackageList and the empty view, so
     * the empty view appears even when the first page has no data.
     */
    private void handleRedPackageList(RedpacketListInfoBean redpacketListInfoBean) {
        RedpacketListInfoBean.BodyBean body = redpacketListInfoBean.getBody();
        if (body == null) {
            this.mRefreshLayout.finishRefresh();
            return;
        }
        this.mRefreshLayout.finishRefresh();
        List<RedPackageBean> list = body.getData();
        if (adapter == null) {
            adapter = new RedEnvelopeAdapter(R.layout.item_red_envelope_layout, redPackageList);
            adapter.setEmptyView(emptyView);
            rvRedEnvelope.setAdapter(adapter);
        }
        // An empty page leaves the shown list untouched.
        if (list == null || list.size() == 0) {
            this.mRefreshLayout.finishRefresh();
            return;
        }
        // Uses the field pageNo, not the requested page; page 1 replaces the list and scrolls to
        // the last item.
        if (pageNo == 1) {
            redPackageList = list;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            rvRedEnvelope.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            // siz is the new page's count; after the old entries are appended, the new ones fill
            // positions 0 to siz-1 and the first old entry sits at siz. Example: 5 new plus 10 old
            // gives 15 items, and scrolling to 5 keeps the earlier top item in view.
            int siz = list.size();
            // older pages are put in front of the entries already shown
            boolean addAll = list.addAll(redPackageList);
            if (addAll) {
                redPackageList = list;
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                this.mRefreshLayout.finishRefresh();
                rvRedEnvelope.scrollToPosition(siz);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) rvRedEnvelope.getLayoutManager());
                // Offset 0 pins that item to the top edge, not merely into view.
                layoutManager.scrollToPositionWithOffset(siz, 0);
            }
        }
        // Re-set on each non-empty response so the listener uses the latest body's isTrueName.
        adapter.setOnItemClickListener((adapter, view, position) -> onRedPackageClick(body, adapter, view, position));
    }

    /**
     * Red package list click
     */
    private void onRedPackageClick(RedpacketListInfoBean.BodyBean body, BaseQuickAdapter adapter, View view, int position) {
        // Rejects clicks when the list is empty or the position is past its end, e.g. position 3
        // with 3 entries.
        if (redPackageList.size() == 0) {
            return;
        }
        if (position + 1 > redPackageList.size()) {
            return;
        }
        RedPackageBean packageBean = redPackageList.get(position);
        // The real-name status comes from the page body and is copied onto the item before it is
        // read.
        packageBean.setIsTrueName(body.getIsTrueName());

        Integer receiveStatus = packageBean.getReceiveStatus();
        Integer type = packageBean.getType();
        Long groupId = packageBean.getGroupId();
        packageBean.getSmbindStatus();
        int redpacketChannel = packageBean.getRedpacketChannel();
        Integer zfbBindStatus = packageBean.getZfbBindStatus();
        int trueName = packageBean.getIsTrueName();
        Integer isSign = packageBean.getIsSign();
        String yzhSignUrl = packageBean.getYzhSignUrl();

        // Received packets (status 1) open the detail screen. For unreceived ones (status 0), type
        // 0 also opens detail. Otherwise the checks run in order: real-name not 1 shows attention
        // type 1, zfbBindStatus 0 shows attention type 2, channel 3 with isSign 0 opens yzhSignUrl
        // in the web screen, and only then does checkAndReceive run. A null or other status does
        // nothing.
        if (receiveStatus != null && receiveStatus == 1) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/RedEnvelopeDetailActivity")
                    .withLong("group_id", groupId)
                    .navigation();
        } else if (receiveStatus != null && receiveStatus == 0) {
            if (type != null && type == 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/RedEnvelopeDetailActivity")
                        .withLong("group_id", groupId)
                        .navigation();
                return;
            }
            if (trueName != 1) {
                showAttentionDialog(1, packageBean, "领取红包要求先完成实名信息认证");
                return;
            }
            if (zfbBindStatus != null && zfbBindStatus == 0) {
                showAttentionDialog(2, packageBean, "您尚未绑定您的支付宝收款账号，请在绑定后重新领取；");
                return;
            }
            if (3 == redpacketChannel && isSign != null && isSign == 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                        .withString("linkUrl", yzhSignUrl)
                        .navigation();
                return;
            }

            checkAndReceive(packageBean, position);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the flag set when verification was opened from here, and dismisses both dialogs
        // before super.onDestroy so none stays attached to a destroyed window.
        App.getInstance().fromRedEnvelope = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (pendingDialog != null) {
            pendingDialog.dismiss();
            pendingDialog = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            // The title view acts as the back control and closes the screen.
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                if (clickFilter.check())
                    return;
                startActivity(new Intent(this, RedEnvelopeRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Posts itemType, dataType and dataId to the content-record endpoint. Errors are only logged,
     * and a successful reply is parsed but changes nothing on screen.
     */
    public void reportAdExposure(@NonNull Integer itemType, @NonNull Integer dataType, @NonNull Long dataID) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.dataType = dataType;
        baseRequestBean.itemType = itemType;
        baseRequestBean.dataId = dataID;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().contentDataRecordSingleUrl)
                .tag(this))
                .isSpliceUrl(true);
        request
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.e(TAG, response.toString());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (result == null) {
                            return;
                        }
                    }
                });
    }

    @Override
    public void adViewDismiss() {
        showNextPop();
    }

    public void showNextPop() {
        // Goes on while adIndex has not reached the list size; a null or empty list passes here
        // but showAdPopup returns at once. Example: 3 ads and adIndex 3 stops the walk.
        if (popList == null || popList.size() == 0 || popList.size() != adIndex) {
            showAdPopup();
        }
    }

    @Override
    public void adDialogExposed(Integer itemType, Long adID) {
        // Reports the exposure under the red-envelope ad data type.
        reportAdExposure(itemType, AppConstants.DATA_TYPE_RED_ENVELOPE_AD, adID);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads from page 1, discarding any older pages merged in.
        pageNo = 1;
        loadRedPackageList(pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        loadRedPackageList(pageNo);
    }
}
