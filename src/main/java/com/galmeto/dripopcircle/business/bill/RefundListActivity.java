/*
 * Shows a paged, pull-to-refresh list of refunds awaiting audit and opens the detail screen for a
 * tapped row. pageNo is the shared state: onResume and pull-to-refresh set it to 1, load-more
 * increments it, loadRefundList posts it, and failed loads step it back. showRefundList replaces
 * dataList on page 1 and appends to it otherwise. The adapter is created on the first success and
 * reused after that. A tap opens RefundDetailActivity with the row's refundId under the "orderId"
 * extra.
 */
package com.galmeto.dripopcircle.business.bill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.RefundAuditListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.RefundListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款审核列表页
 */

public class RefundListActivity extends BaseActivity {

    public static final String TAG = RefundListActivity.class.getSimpleName();



    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_refund_list)
    RecyclerView rvRefundList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Given to the adapter, which shows it when the list is empty.
     */
    private View emptyView;

    /**
     * Page number sent with the next request. It starts at 1 and is reset to 1 on resume and on
     * refresh.
     */
    private int pageNo = 1;

    private RefundListAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so clearing or filling it changes what the
     * adapter draws.
     */
    private List<RefundAuditListBean.BodyBean.DataBean> dataList = new ArrayList<>();

    private void initView() {
        tvTitle.setText("退款审核");
        // Inflated against the list's parent for layout parameters but not attached; the adapter
        // places it.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvRefundList.getParent(), false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> onLoadMore(refreshLayout));
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRefundList.setLayoutManager(manager);
    }

    /**
     * Stops whichever indicator is running, so it can be called after either a refresh or a
     * load-more.
     */
    private void finishRefreshing() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void loadRefundList() {
        if (null == UserPrefs.getUserInfo(this)) return;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // For example, a third load-more after the first page sends pageNo 4.
        requestBean.pageNo = pageNo;
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().refundAuditListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>(RefundListActivity.this, requestJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // isLoading is checked before finishLoadMore clears it. A failed load-more
                        // rolls the page back, so a failure at page 3 leaves pageNo 2 and the next
                        // load-more asks for page 3 again.
                        if (mRefreshLayout.isLoading()) pageNo--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Read before finishRefreshing, because that call ends the load-more state
                        // this flag depends on.
                        boolean loadingMore = mRefreshLayout.isLoading();
                        finishRefreshing();
                        RefundAuditListBean bean = GsonUtils.getGson().fromJson(response.body(), RefundAuditListBean.class);
                        if (null == bean) return;
                        // 499 logs out and other statuses show the message. Every response
                        // calls finishRefreshing first.
                        switch (bean.getStatus()) {
                            case 200:
                                showRefundList(bean.getBody().getData());
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RefundListActivity.this, true);
                                break;
                            default:
                                // Same rollback as in onError, applied to a failed load-more that
                                // gets a non-200, non-499 status.
                                if (loadingMore) pageNo--;
                                showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }



    private void showRefundList(final List<RefundAuditListBean.BodyBean.DataBean> list) {
        if (null == adapter) {
            adapter = new RefundListAdapter(R.layout.item_refund_list_layout, dataList);
            adapter.setEmptyView(emptyView);
            rvRefundList.setAdapter(adapter);
        }
        // Page 1 replaces the rows, so a refresh or resume never duplicates earlier results. Later
        // pages are appended after them.
        if (pageNo == 1) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }
        // The click listener is set again on every load; each call replaces the previous one.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position must be a valid index. With 3 rows, position 3 gives 4 > 3 and returns.
        if (dataList.size() == 0 || position + 1 > dataList.size()) {
            return;
        }
        long orderId = dataList.get(position).getRefundId();
        ARouter.getInstance().build("/navigateTo/refundDetailActivity")
                .withLong("orderId", orderId)
                .navigation();
    }



    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadRefundList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        loadRefundList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so no callback touches the views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, so an approved or rejected
        // refund drops out of the list.
        pageNo = 1;
        loadRefundList();
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
