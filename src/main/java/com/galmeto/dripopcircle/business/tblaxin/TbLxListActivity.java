/*
 * Shows a paged list of records fetched by POST from the lxDataUrl endpoint, with pull-to-refresh,
 * load-more on scroll and a tap-through to a detail screen. onCreate binds the views, initView
 * wires the refresh and load-more listeners, and loadData then requests the current page. The
 * callback either shows a toast, sends the user to login, or passes the body's list to showData,
 * which creates the adapter on the first response and then replaces or appends rows. The page
 * field is shared state across all of these: refresh resets it to 1, load-more increments it
 * before the request, a failed request rolls it back, and showData reads it to choose between
 * replacing and appending.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.LxDataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.LaxinListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TbLxListActivity extends BaseActivity {

    public static final String TAG = TbLxListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    private View emptyView;
    private LaxinListAdapter adapter;
    private TextView footerView;
    /**
     * 1-based page number sent as pageNo; showData treats 1 as "replace the list" and anything
     * higher as "append".
     */
    private int page = 1;
    /**
     * List that item clicks look rows up in by position; showData swaps in a new list whenever
     * page 1 arrives.
     */
    List<LxDataBean.BodyBean.DataBean> dataList = new ArrayList<>();

    private void initView() {
        tvTitle.setText("手淘拉新数据");
        tvRight.setText("全店拉新");
        // Inflated against the list's parent only for layout params (attach is false); the adapter
        // shows it when it has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvTip = emptyView.findViewById(R.id.tv_attention);
        tvTip.setText("暂无任何拉新记录");
        //刷新
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An earlier empty page turns load-more off in showData, so a refresh must turn it
                // back on.
                mRefreshLayout.setEnableLoadMore(true);
                footerView.setText("上滑显示更多数据");
                page = 1;
                loadData();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; if the request fails, onError steps it back, so
                // a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;
                loadData();
                // Hidden while the next page loads; showData makes it visible again when a
                // response is shown.
                footerView.setVisibility(View.INVISIBLE);
            }
        });
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);
        // Assigned after the listeners are registered; that works because they read footerView
        // only when a gesture fires, after initView has returned.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }

    private void loadData() {
        // The fields of the instance from getInstance are overwritten on every call, so each
        // request carries the current page.
        BaseRequestBean base = BaseRequestBean.getInstance();
        base.pageNo = page;
        base.type = AppConstants.LAXIN_DATA_TYPE;
        base.versionFlag = 2;
        String requestJson = GsonUtils.getGson().toJson(base);
        ((PostRequest) OkGo.post(ApiUrls.getInstance().lxDataUrl).tag(this)).isSpliceUrl(true).upJson(requestJson).execute(new DialogCallback<String>(this, requestJson) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Roll back only a load-more page; page 1 stays 1 so a retry still asks for the
                // first page.
                if (page > 1) {
                    page--;
                }
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A null parse result ends handling here; the indicators were already stopped
                // above.
                LxDataBean dataBean = GsonUtils.getGson().fromJson(response.body(), LxDataBean.class);
                if (dataBean == null) {
                    return;
                }
                // Status 200 shows the data, 499 sends the user to login, and any other status
                // shows the server's message as a toast.
                switch (dataBean.getStatus()) {
                    default:
                        showToast(dataBean.getMessage());
                        break;
                    case 200:
                        if (dataBean.getBody() != null) {
                            LxDataBean.BodyBean bodyBean = dataBean.getBody();
                            // A viewFlag of 1 reveals the right-hand text, which opens
                            // TbLxAllListActivity.
                            if (1 == bodyBean.getViewFlag()) {
                                tvRight.setVisibility(View.VISIBLE);
                            } else {
                                tvRight.setVisibility(View.GONE);
                            }
                            List<LxDataBean.BodyBean.DataBean> list = bodyBean.getData();
                            // A null list is handled by showData the same way as an empty one.
                            showData(list);
                        }
                        break;
                    case 499:
                        AppUtils.toLogin(TbLxListActivity.this, true);
                        break;
                }
            }
        });
    }

    private void showData(List<LxDataBean.BodyBean.DataBean> dataBeans) {
        // The adapter is built once, on the first response, with the empty view and footer
        // attached before it is set on the list.
        if (adapter == null) {
            adapter = new LaxinListAdapter(R.layout.item_tblx_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // An empty page means the end: for example, if page 3 comes back empty, the footer shows
        // the end-of-data text and load-more stays off until a refresh resets page to 1.
        if (dataBeans == null || dataBeans.size() == 0) {
            // Only a first page clears the rows, so a refresh that returns nothing empties the
            // list and lets the empty view appear.
            if (page == 1) {
                dataList = new ArrayList<>();
                adapter.setNewData(dataList);
            }
            footerView.setText("没有更多数据了");
            footerView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // A first page replaces everything, and its first row is flagged as the head row.
            if (page == 1) {
                // 第一条标记为头部
                dataBeans.get(0).setHead(true);
                dataList = dataBeans;
                adapter.setNewData(dataBeans);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addData(dataBeans);
                adapter.notifyDataSetChanged();
            }
            //设置RecyclerView点击监听
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    if (0 == dataList.size()) {
                        return;
                    }
                    // Ignores positions past the end of dataList, e.g. position 5 when dataList
                    // has 5 rows.
                    if (position + 1 > dataList.size()) {
                        return;
                    }
                    LxDataBean.BodyBean.DataBean dataModel = dataList.get(position);
                    // Rows with no time text have nothing to pass to the detail screen, so the tap
                    // is ignored.
                    if (null == dataModel || TextUtils.isEmpty(dataModel.getTimeText())) {
                        return;
                    }
                    String dateStr = dataModel.getTimeText();
                    switch (view.getId()) {
                        // Both halves of a row open the same detail route, passing the row's time
                        // text as date_time.
                        case R.id.ll_left:
                        case R.id.ll_right:
                            // 拉新详情界面
                            ARouter.getInstance().build("/navigateTo/FirstBuyDetailActivity")
                                    .withString("date_time", dateStr)
                                    .navigation();
                            break;
                    }
                }
            });
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_laxin_list);
        // Must run before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        // First request uses page 1.
        loadData();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title doubles as a back button.
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, TbLxAllListActivity.class));
                break;
        }
    }
}
