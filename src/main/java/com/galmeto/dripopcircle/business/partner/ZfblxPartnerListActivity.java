/*
 * Shows a paged list of referral records with pull-to-refresh and load-more. onCreate binds the
 * views, initView wires up the refresh layout, footer and empty view, and loadData posts the
 * current pageIndex. Its callback hands each page to showList, which creates the adapter on first
 * use and then either replaces or appends items. pageIndex is the state all of these share: a
 * refresh resets it to 1, a load-more raises it, and a failed load-more lowers it again. The
 * server's viewFlag decides whether the team entry in the title bar is shown.
 */
package com.galmeto.dripopcircle.business.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.LxDataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLaxinAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZfblxPartnerListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Inflated once at the end of initView and attached as the adapter footer; its text switches
     * between the pull-up hint and the no-more-data message.
     */
    private TextView footerView;
    private View emptyView;

    /**
     * 1-based page number sent as pageNo. A refresh sets it to 1, a load-more adds 1, and a failed
     * request on a later page subtracts 1 so the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private ZfbLaxinAdapter adapter;
    /**
     * Backing list handed to the adapter when it is created; showList replaces this reference
     * whenever page 1 arrives.
     */
    List<LxDataBean.BodyBean.DataBean> dataList = new ArrayList<>();

    public static final String TAG = ZfblxPartnerListActivity.class.getSimpleName();

    private void initView() {
        tvTitle.setText("支付宝拉新");
        tvRight.setText("团队拉新");

        // Inflating against the list's parent with attachToRoot false gives the empty view proper
        // layout params without adding it to the hierarchy; the adapter shows it when it has no
        // items.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView attentionView = emptyView.findViewById(R.id.tv_attention);
        attentionView.setText("暂无任何拉新记录");

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshLayout.setEnableLoadMore(true);
                footerView.setText("上滑显示更多数据");
                pageIndex = 1;
                loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is hidden while a page loads; showList or onError makes it visible
                // again.
                footerView.setVisibility(View.INVISIBLE);
                pageIndex += 1;
                loadData();
            }
        });
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        rvLaxinList.setLayoutManager(linearLayoutManager);

        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_msg, null);

    }

    private void loadData() {

        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.pageNo = pageIndex;
        // pageNo and type are set before serialization, so the JSON carries the current page.
        baseRequestBean.type = AppConstants.ALIAS_INTEGER_K2;

        String body = GsonUtils.getGson().toJson(baseRequestBean);

        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().lxPageDataUrl).tag(this)
                .isSpliceUrl(true).upJson(body).execute(new DialogCallback<String>(this, body) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back the increment made in onLoadMore. For example, if page 3 fails,
                // pageIndex drops from 3 to 2 and the next pull-up asks for page 3 again. Nothing
                // is rolled back on page 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    footerView.setVisibility(View.VISIBLE);
                }
                // Both indicators are stopped because the same request serves both refresh and
                // load-more.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LxDataBean taxInfoBean = GsonUtils.getGson().fromJson(response.body(), LxDataBean.class);
                // A response that parses to null only stops the indicators; the list stays as it
                // was.
                if (taxInfoBean == null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    return;
                }

                int status = taxInfoBean.getStatus();
                switch (status) {
                    case 200:
                        LxDataBean.BodyBean body = taxInfoBean.getBody();
                        if (body != null) {
                            List<LxDataBean.BodyBean.DataBean> data = body.getData();
                            // A viewFlag of 1 shows the team entry; any other value hides it.
                            int viewFlag = body.getViewFlag();
                            if (1==viewFlag){
                                //显示
                                tvRight.setVisibility(View.VISIBLE);
                            }else {
                                tvRight.setVisibility(View.GONE);
                            }
                            showList(data);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    // Status 499 logs the user out and opens the login screen.
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZfblxPartnerListActivity.this, true);
                        break;
                    default:
                        showToast(taxInfoBean.getMessage());
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                }
            }
        });
    }

    /**
     * The adapter is built once, on the first response, with the empty view and footer attached.
     */
    private void showList(List<LxDataBean.BodyBean.DataBean> body) {
        if (null == adapter) {
            adapter = new ZfbLaxinAdapter(R.layout.item_zfb_laxin_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // A null or empty page switches the footer to the no-more-data text. On page 1 the list is
        // cleared; otherwise the items already shown stay.
        if (null == body || body.size() == 0) {
            if (pageIndex == 1) {
                dataList = new ArrayList<>();
                adapter.setNewData(dataList);
            }
            footerView.setText("没有更多数据了");
            footerView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        // Page 1 replaces both the shown content and the dataList reference. Later pages append: a
        // second page of 10 after a first page of 10 leaves 20 rows.
        if (pageIndex == 1) {
            dataList = body;
            adapter.setNewData(body);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(body);
            adapter.notifyDataSetChanged();
        }
        footerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfblx_partner_list);
        // Views must be bound before initView, which uses them; the first loadData then fetches
        // page 1.
        ButterKnife.bind(this);
        initView();

        loadData();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the title closes the screen; tapping the right-hand text opens the team
            // list.
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ZfblxPartnerAllListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
