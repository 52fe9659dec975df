/*
 * Shows a paged list of credit-purchase orders in a pull-to-refresh RecyclerView and opens an
 * order's detail screen when a row is tapped. onCreate binds the views, sets up the list and
 * refresh callbacks, then loads page 1. A pull-down resets pageNo to 1 and a pull-up increments
 * it, and loadOrders then posts that page number as JSON. A 200 reply goes to showOrders, which
 * replaces the list on page 1 and appends otherwise, while 499 logs the user out. Any other status
 * or a network error goes to onLoadFailed, which rolls pageNo back; pageNo and orders are shared
 * state across all these paths.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditBuyOrderListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CreditBuyRecordAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.SpacingItemDecoration;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CreditBuyRecordActivity extends BaseActivity {
    public static final String TAG = CreditBuyRecordActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;


    private View emptyView;
    private CreditBuyRecordAdapter recordAdapter;
    /**
     * The list the item-click handler indexes into; on page 1 it becomes the list object returned
     * by the server.
     */
    private List<CreditBuyOrderListBean.BodyBean.DataBean> orders = new ArrayList<>();
    /**
     * One-based page number sent to the server, changed before each request starts and rolled back
     * by onLoadFailed.
     */
    private int pageNo = 1;


    private void initView() {
        tvTitle.setText("信用购机订单记录");

        // Inflated against the RecyclerView's parent with attach set to false, so it gets layout
        // params without being added to the tree; the adapter displays it when it has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) mRecycleView.getParent(), false);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);

        mRefreshLayout.setEnableRefresh(true);
        // With auto load-more, reaching the bottom of the list triggers onLoadMore without a pull
        // gesture.
        mRefreshLayout.setEnableAutoLoadMore(true);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void loadOrders() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // pageNo is the only field this screen sets on the request bean before it is serialized.
        baseRequestBean.pageNo = pageNo;
        String data = GsonUtils.getGson().toJson(baseRequestBean);

        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().creditbuyOrderListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(data);
        request.execute(new DialogCallback<String>(this, data) {
            @Override
            public void onSuccess(Response<String> response) {
                CreditBuyOrderListBean orderListBean = GsonUtils.getGson().fromJson(response.body(),
                        CreditBuyOrderListBean.class);
                // An empty or unparseable body gives null, and then neither the list nor the
                // refresh indicators are touched.
                if (orderListBean == null) {
                    return;
                }
                int status = orderListBean.getStatus();
                switch (status) {
                    case 200:
                        // 展示数据
                        CreditBuyOrderListBean.BodyBean body = orderListBean.getBody();
                        showOrders(body);
                        // Both finish calls run because this success path serves refresh and
                        // load-more alike, and only one of them is active at a time.
                        mRefreshLayout.finishRefresh(); //关闭下拉刷新
                        mRefreshLayout.finishLoadMore();   //关闭上拉加载
                        break;
                    case 499:
                        //异地登录
                        AppUtils.logoutAndGoToLogin(CreditBuyRecordActivity.this, true);
                        break;
                    default:
                        //失败
                        showToast(orderListBean.getMessage());
                        onLoadFailed();
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        // Example: a load-more that raised pageNo from 2 to 3 and then failed puts it back to 2,
        // so the next pull asks for page 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo -= 1;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void showOrders(CreditBuyOrderListBean.BodyBean body) {
        // A reply without a body leaves the adapter and orders unchanged.
        if (body == null) {
            return;
        }
        List<CreditBuyOrderListBean.BodyBean.DataBean> data = body.getData();

        // The adapter is created on the first successful reply, using that page's data, so the
        // empty view and the 16 spacing decoration are added only once.
        if (recordAdapter == null) {
            recordAdapter = new CreditBuyRecordAdapter(R.layout.item_credit_buy_layout, data);
            recordAdapter.setEmptyView(emptyView);
            mRecycleView.setAdapter(recordAdapter);
            mRecycleView.addItemDecoration(new SpacingItemDecoration(16));
        }

        // Page 1 replaces the whole list, which covers both the first load and pull-to-refresh;
        // later pages are appended.
        if (pageNo == 1) {
            orders.clear();
            orders = data;
            recordAdapter.setNewData(orders);
            recordAdapter.notifyDataSetChanged();
        } else {
            recordAdapter.addData(data);
            recordAdapter.notifyDataSetChanged();
        }

        // 点击进入订单详情
        recordAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position + 1 > size rejects any position past the end; for example, position 5 with 5
        // orders returns without navigating.
        if (orders.size() == 0 || position + 1 > orders.size()) {
            return;
        }
        Long orderId = orders.get(position).getOrderId();
        // The route path must match the one the detail activity registers, and orderId travels as
        // a long extra named orderId.
        ARouter.getInstance().build("/navigateTo/CreditBuyOrderDetailActivity")
                .withLong("orderId", orderId)
                .navigation();

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Reset before loading so that showOrders replaces the list instead of appending.
        pageNo = 1;
        loadOrders();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onLoadFailed undoes this if the page can't be fetched.
        pageNo += 1;
        loadOrders();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_buy_record);
        ButterKnife.bind(this);
        initView();

        // First load, with pageNo still at its initial value of 1.
        loadOrders();
    }


    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        // Only the title is handled here: tapping it closes this screen.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }
}
