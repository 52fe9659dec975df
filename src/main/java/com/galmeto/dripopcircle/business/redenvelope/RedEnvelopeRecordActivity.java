/*
 * Shows the user's red-envelope records as a paged, pull-to-refresh list with a total amount, and
 * walks a tapped record through the steps needed to receive it. Each page is fetched by
 * loadRecords with the current pageNo and passed to bindRecords, which replaces the list on page 1
 * and appends to it on later pages. A tap on a record with inStatus 0 or 1 checks certification,
 * then account binding, then signing; it then calls checkTaxShowUrl and shows a receive dialog.
 * The open button of that dialog posts to receiveOperUrl and, on success, opens the detail page.
 * Both the attention dialog and the receive dialog are held in the single dialog field.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.RedPackageBean;
import com.galmeto.dripopcircle.bean.RedPacketRecordListBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.RedPacketRecordAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeRecordActivity extends BaseActivity {

    public static final String TAG = RedEnvelopeRecordActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created lazily by the first successful bindRecords, over the same dataList instance, so the
     * list is changed in place and never replaced.
     */
    private RedPacketRecordAdapter adapter;
    /**
     * The one Dialog used for both the attention prompt and the receive prompt; dismissDialog also
     * clears this reference, but the two cancel handlers only dismiss it.
     */
    private Dialog dialog;
    /**
     * 1-based page requested next; load-more increments it before the request, and a failed
     * load-more decrements it again.
     */
    private int pageNo = 1;
    /**
     * Backing list of the adapter, which is built over this list; bindRecords clears and appends
     * to it.
     */
    private List<RedPackageBean> dataList = new ArrayList<>();
    private LinearLayout headView;
    /**
     * Set as the adapter's empty view when the adapter is first created.
     */
    private LinearLayout noDataView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope_record);
        // Must run before initView, which uses the bound views tvTitle, mRecycleView and
        // mRefreshLayout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismisses and drops any open dialog before the window goes away, then clears the flag
        // that handleVerifyDialogClick sets when it opens certification.
        dismissDialog();
        App.getInstance().realNamePrgFlag = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so the list is fetched again after returning from
        // certification, account binding or the signing page. The request starts again from
        // page 1.
        pageNo = 1;
        loadRecords();
        super.onResume();
    }

    private void initView() {

        tvTitle.setText("红包记录");


        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(wrapContentLinearLayoutManager);

        // Inflated with the RecyclerView's parent so layout params resolve, without being attached
        // to it.
        headView = (LinearLayout) getLayoutInflater().inflate(R.layout.bill_head_view, (ViewGroup) mRecycleView.getParent(), false);
        noDataView = (LinearLayout) getLayoutInflater().inflate(R.layout.bill_no_data_view, (ViewGroup) mRecycleView.getParent(), false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        // Refresh resets pageNo to 1 and load-more increments it; both then call loadRecords,
        // whose callbacks end the gesture through finishRefresh.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

    }

    /**
     * Called after any parsed status and on error.
     */
    private void finishRefresh() {
        // One request path serves both gestures, so the method ends only the one that is in
        // progress; if neither is active, nothing happens.
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * The request body is the object from BaseRequestBean.getInstance() with pageNo set, sent as
     * JSON; the same JSON is also given to DialogCallback.
     */
    private void loadRecords() {
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.pageNo = pageNo;
        String requestBodyJson = GsonUtils.getGson().toJson(instance);
        (OkGo.<String>post(ApiUrls.getInstance().redpacketRecordListUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestBodyJson)
                .execute(new DialogCallback<String>(this, requestBodyJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; for example, if page 3 fails, pageNo goes back to 2 and
                        // the next load-more requests 3. The pageNo > 1 guard keeps it from
                        // dropping below 1.
                        if (mRefreshLayout.isLoading() && pageNo > 1) {
                            pageNo--;
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<String> responseJson) {
                        RedPacketRecordListBean response = GsonUtils.getGson().fromJson(responseJson.body(), RedPacketRecordListBean.class);
                        // Gson gives null for an empty body; in that case none of the status
                        // handling below runs, including finishRefresh.
                        if (response == null) {
                            return;
                        }
                        int status = response.getStatus();
                        switch (status) {
                            case 200:
                                RedPacketRecordListBean.BodyBean body = response.getBody();
                                if (body != null) {
                                    // The total is shown as the server's string, unformatted.
                                    String amountTotal = body.getAmountTotal();
                                    tvTotalAmount.setText(amountTotal);
                                    List<RedPackageBean> hbList = body.getHbList();
                                    // Binds the list only when the body is present; the page state
                                    // is kept as it was.
                                    bindRecords(hbList);
                                }
                                finishRefresh();
                                break;
                            // Status 499 ends the gesture and then hands off to
                            // logoutAndGoToLogin.
                            case 499:
                                finishRefresh();
                                AppUtils.logoutAndGoToLogin(RedEnvelopeRecordActivity.this, true);
                                break;
                            default:
                                // Any other status is handled like a network error: load-more is
                                // rolled back, and the server message is shown.
                                if (mRefreshLayout.isLoading() && pageNo > 1) {
                                    pageNo--;
                                }
                                finishRefresh();
                                showToast(response.getMessage());
                                break;
                        }
                    }
                });
    }


    /**
     * Reached only from the open button of the receive dialog; the detail page opens only when
     * receiveOperUrl answers 200, with groupId passed as group_id.
     */
    private void navigateToDetail(Long groupId) {
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.groupId = groupId;
        String requestBodyJson = GsonUtils.getGson().toJson(instance);
        (OkGo.<String>post(ApiUrls.getInstance().receiveOperUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestBodyJson)
                .execute(new DialogCallback<String>(this, requestBodyJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> responseJson) {
                        ResultBean response = GsonUtils.getGson().fromJson(responseJson.body(), ResultBean.class);
                        if (response == null) {
                            return;
                        }
                        int status = response.getStatus();
                        switch (status) {
                            case 200:
                                ARouter.getInstance().build("/navigateTo/RedEnvelopeDetailActivity").withLong("group_id", groupId).navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RedEnvelopeRecordActivity.this, true);
                                break;
                            default:
                                showToast(response.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field: this.dataList is the adapter's list and dataList is the
     * page just fetched. For example, with 10 rows shown and a 10-row page 2, the list grows to
     * 20, while a page-1 reload cuts it back to that page alone.
     */
    private void bindRecords(List<RedPackageBean> dataList) {
        if (adapter == null) {
            adapter = new RedPacketRecordAdapter(R.layout.item_red_packet_layout, this.dataList);
            adapter.setEmptyView(noDataView);
            mRecycleView.setAdapter(adapter);
        }
        if (pageNo == 1) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();
        } else {
            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
        // The click listener is set again after each bind.
        adapter.setOnItemClickListener(this::onRecordItemClick);


    }

    private void onRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps on positions the list no longer holds; for example, with 5 rows, position 5
        // gives 6 > 5 and returns.
        if (dataList.size() == 0 || position + 1 > dataList.size()) {
            return;
        }
        RedPackageBean redPackage = dataList.get(position);
        redPackage.getSmbindStatus();
        int inStatus = redPackage.getInStatus();
        int redpacketChannel = redPackage.getRedpacketChannel();
        Integer isSign = redPackage.getIsSign();
        int isTrueName = redPackage.getIsTrueName();
        Integer zfbBindStatus = redPackage.getZfbBindStatus();
        String yzhSignUrl = redPackage.getYzhSignUrl();
        // inStatus 0 and 1 go through the checks below, 2 and 3 open the detail page directly, and
        // any other value does nothing.
        switch (inStatus) {
            case 0:
            case 1:
                // The checks run in a fixed order (certification, then account binding, then
                // signing), and the first failing check stops the tap. A null zfbBindStatus or
                // isSign counts as passing that check.
                if (isTrueName != 1) {
                    showAttentionDialog(1, redPackage, "领取红包要求先完成实名信息认证");
                    break;
                }
                if (zfbBindStatus != null && zfbBindStatus == 0) {
                    showAttentionDialog(2, redPackage, "您尚未绑定您的支付宝收款账号，请在绑定后重新领取；");
                    break;
                }
                //未签约时先打开签约页面
                if (3 == redpacketChannel && isSign != null && isSign == 0) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity").withString("linkUrl", yzhSignUrl).navigation();
                } else {
                    //检测是否支持领取
                    checkRedEnvelopeStatus(redPackage);
                }
                break;
            case 2:
            case 3:
                ARouter.getInstance().build("/navigateTo/RedEnvelopeDetailActivity").withLong("group_id", redPackage.getGroupId()).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the record's groupId to checkTaxShowUrl; on 200 the body's showFlag decides whether
     * the tax note is shown, and a missing body passes null, which hides it.
     */
    private void checkRedEnvelopeStatus(RedPackageBean redPackage) {
        if (redPackage == null) {
            return;
        }
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.groupId = redPackage.getGroupId();
        String requestBodyJson = GsonUtils.getGson().toJson(instance);
        (OkGo.<String>post(ApiUrls.getInstance().checkTaxShowUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestBodyJson)
                .execute(new DialogCallback<String>(this, requestBodyJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> responseJson) {
                        ResultBean response = GsonUtils.getGson().fromJson(responseJson.body(), ResultBean.class);
                        if (response == null) {
                            return;
                        }
                        int status = response.getStatus();
                        switch (status) {
                            case 200:
                                AppInfoBean body = response.getBody();
                                if (body != null) {
                                    showReceiveDialog(redPackage, body.getShowFlag());
                                } else {
                                    showReceiveDialog(redPackage, null);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RedEnvelopeRecordActivity.this, true);
                                break;
                            default:
                                showToast(response.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showAttentionDialog(int type, RedPackageBean redPackage, String content) {
        // Calling dismissDialog clears the reference, so the null check below always builds a new
        // Dialog here.
        if (dialog != null) {
            dismissDialog();
        }

        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_red_attention_msg);
        // Both touch-outside and back are disabled, so only the two buttons close the prompt.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        if (null != window) {
            SuperTextView sb_modify_enter = window.findViewById(R.id.sb_modify_enter);
            TextView tv_content = window.findViewById(R.id.tv_content);
            SuperTextView stv_cancel = window.findViewById(R.id.stv_cancel);
            tv_content.setText(content);
            // Type 1 leads to certification and type 2 to account binding; any other type keeps
            // the layout's default button text.
            if (type == 1) {
                sb_modify_enter.setCenterString("立即认证");
            } else if (type == 2) {
                sb_modify_enter.setCenterString("马上前往");
            }
            stv_cancel.setOnClickListener(v -> onAttentionCancelClick(v));
            sb_modify_enter.setOnClickListener(v -> handleVerifyDialogClick(type, v));
            // Skips showing when the activity is finishing, since a dialog cannot be attached to a
            // window that is going away.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Only dismisses, so the dialog field still refers to this Dialog, and showReceiveDialog may
     * reuse it.
     */
    private void onAttentionCancelClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void handleVerifyDialogClick(int type, View view) {
        if (type == 1) {
            ARouter.getInstance().build("/navigateTo/VerifyCertActivity").navigation();
            // The flag is set after the certification page is opened and is cleared again in
            // onDestroy.
            App.getInstance().realNamePrgFlag = true;
        } else if (type == 2) {
            ARouter.getInstance().build("/navigateTo/CollectionAccountActivity").navigation();
        }
        dismissDialog();
    }

    /**
     * Reuses the current Dialog object if one exists and replaces its content view. The tax
     * description is visible only when showFlag equals 1; null and any other value hide it.
     */
    private void showReceiveDialog(RedPackageBean redPackage, Integer showFlag) {
        if (redPackage == null) {
            return;
        }
        if (this.dialog == null) {
            this.dialog = new Dialog(this, R.style.DialogStyle);
        }
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.dialog_receive_red_envelope);
        this.dialog.setCanceledOnTouchOutside(false);
        Window window = this.dialog.getWindow();
        if (null != window) {
            ImageView iv_open = window.findViewById(R.id.iv_open);
            ImageView iv_red_cancel = window.findViewById(R.id.iv_red_cancel);
            TextView tv_red_name = window.findViewById(R.id.tv_red_name);
            TextView tv_tax_desc = window.findViewById(R.id.tv_tax_desc);
            tv_red_name.setText(StringUtils.safeText(redPackage.getName()));
            if (showFlag != null && showFlag == 1) {
                tv_tax_desc.setVisibility(View.VISIBLE);
            } else {
                tv_tax_desc.setVisibility(View.GONE);
            }
            iv_open.setOnClickListener(v -> onOpenRedEnvelopeClick(redPackage, v));
            iv_red_cancel.setOnClickListener(v -> onReceiveCancelClick(v));
            if (!isFinishing()) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    private void onOpenRedEnvelopeClick(RedPackageBean redPackage, View view) {
        long groupId = redPackage.getGroupId();
        // A groupId of 0 skips the receive request, but the dialog is still dismissed.
        if (groupId != 0) {
            navigateToDetail(groupId);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onReceiveCancelClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadRecords();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        loadRecords();
    }

    /**
     * The title view doubles as a back button and finishes the activity.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title) {
            this.finish();
        }

    }
}
