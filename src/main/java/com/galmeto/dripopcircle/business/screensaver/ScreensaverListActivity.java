/*
 * Shows a paged list of screen-break service orders and lets the user switch between their own
 * orders and the whole store's. onResume, pull-to-refresh, load-more and the scope toggle each set
 * pageNo and call loadOrders, which posts the page number and viewScope and passes a status-200
 * reply to showOrders. showOrders builds the adapter on first use, then either replaces the list
 * (page 1) or appends to it (later pages), and stopRefreshing closes whichever indicator is
 * running. All these paths share pageNo, so each reply is checked against the page it asked for.
 * Requests are tagged with the activity so onDestroy can cancel them.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ScreenOrderListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ScreensaverListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/****
 * 碎屏保修订单
 */
public class ScreensaverListActivity extends BaseActivity {

    public static final String TAG = ScreensaverListActivity.class.getSimpleName();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.rv_screensaver_list)
    RecyclerView rvScreensaverList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page to request next; 1 means the list is rebuilt, and higher numbers append to it.
     */
    private int pageNo = 1;
    private Integer viewScope = 1;   //1 查看自己的  2 查看全店的
    private ScreensaverListAdapter adapter;
    /**
     * Backing list of the orders shown; it is replaced whenever page 1 arrives, and the item click
     * handler reads it to find the order id.
     */
    private List<ScreenOrderListBean.BodyBean.DataBean> orderList = new ArrayList<>();
    /**
     * Shown by the adapter when it has no rows.
     */
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver_list);
        ButterKnife.bind(this);
        ViewUtils.applyRootInset(this, R.id.layout_root);
        initView();
    }

    private void initView() {
        tvTitle.setText("我的碎屏服务");
        tvRight.setText("看全店");
        tvRight.setVisibility(View.VISIBLE);
        // Inflated against the list's parent without attaching, so it gets that parent's layout
        // params; the adapter places it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvScreensaverList.getParent(), false);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        // A pull resets to the first page so the reply replaces the whole list.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            pageNo = 1;
            loadOrders();
        });

        mRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
            // Load-more advances the page before loading; onError steps it back if that page
            // fails, e.g. 2 becomes 3 and then returns to 2.
            pageNo++;
            loadOrders();
        });


        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvScreensaverList.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from a detail screen;
        // it also performs the first load, since onCreate does not load.
        pageNo = 1;
        loadOrders();
    }


    /**
     * 获取订单列表数据
     */
    private void loadOrders() {
        // Fields are set on the object returned by getInstance and then encoded into the JSON
        // body.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.pageNo = pageNo;
        // Captured so the callbacks can tell whether pageNo has moved on while this request was in
        // flight.
        final int requestedPage = pageNo;
        baseRequestBean.type = viewScope;
        String baseRequestString = RequestEncoder.getInstance().encode(baseRequestBean);

        // Tagged with the activity so the cancelTag call in onDestroy can stop it.
        PostRequest request = ((PostRequest) OkGo.post(AppConfig.getInstance().screensaverOrderListUrl).tag(this)).isSpliceUrl(true).upJson(baseRequestString);
        request.execute(new DialogCallback<String>(ScreensaverListActivity.this, baseRequestString) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                ScreenOrderListBean bean = gson.fromJson(response.body(), ScreenOrderListBean.class);
                // Every parsed status stops the refresh indicators; 499 goes to the session handler,
                // and any other status shows the server message.
                if (bean != null) {
                    switch (bean.getStatus()) {
                        case 200:
                            // Replies for a page other than the one now current are stale and not shown.
                            if (requestedPage == pageNo) {
                                // For example, a page-2 load-more still pending when a
                                // pull-to-refresh sets pageNo back to 1 is dropped here.
                                showOrders(bean.getBody().getData());
                            }
                            stopRefreshing();
                            break;
                        case 499:
                            SessionUtils.handleUnauthorized(ScreensaverListActivity.this, true);
                            stopRefreshing();
                            break;
                        default:
                            showToast(bean.getMessage());
                            stopRefreshing();
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more goes back one page so the next attempt asks for it again.
                if (requestedPage > 1 && requestedPage == pageNo) {
                    // This runs only while pageNo still equals the failed page, so a failure that
                    // arrives after a refresh has reset pageNo to 1 leaves it untouched.
                    pageNo--;
                }
                // Indicators stop on failure as well as on success.
                stopRefreshing();
            }

        });
    }

    /**
     * Binds one page of orders. The first call creates the adapter, empty view and divider once;
     * after that, page 1 replaces the data and later pages are appended.
     */
    private void showOrders(List<ScreenOrderListBean.BodyBean.DataBean> data) {
        if (adapter == null) {
            adapter = new ScreensaverListAdapter(R.layout.item_screen_list_layout, orderList);
            adapter.setEmptyView(emptyView);
            DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.rv_divider_line));
            rvScreensaverList.addItemDecoration(divider);
            rvScreensaverList.setAdapter(adapter);
        }
        // Decided by the current pageNo, which onSuccess has already confirmed equals the
        // requested page.
        if (pageNo == 1) {
            orderList = data;
            adapter.setNewData(orderList);
        } else {
            adapter.addData(data);
        }
        // Opens the detail screen for the tapped order, passing its id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderList.size() != 0) {
                    // 跳转维修订单详情页面
                    if ((position + 1) > orderList.size()) {
                        return;
                    }

                    long orderId = orderList.get(position).getOrderId();

                    ARouter.getInstance().build("/navigateTo/ScreensaverDetailActivity")
                            .withLong("orderId", orderId)
                            .navigation();
                }
            }
        });
    }

    /**
     * Each indicator is finished only if it is running, so the success, session and error paths
     * can all make this one call.
     */
    private void stopRefreshing() {
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadMore();
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
    }


    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                // Toggles between scope 1 and 2, swaps the title and button text to match, and
                // reloads from page 1 so the other scope's orders replace the current ones.
                if (viewScope == 1) {
                    viewScope = 2;
                    tvRight.setText("看自己");
                    tvTitle.setText("全店碎屏服务");
                } else {
                    viewScope = 1;
                    tvRight.setText("看全店");
                    tvTitle.setText("我的碎屏服务");
                }
                pageNo = 1;
                loadOrders();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity in loadOrders, so no callback runs after
        // the views are gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
