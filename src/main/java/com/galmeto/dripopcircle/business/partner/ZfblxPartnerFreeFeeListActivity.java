/*
 * Shows the user's own records page by page, with pull-to-refresh and load-more, and opens the
 * team screen when the server allows it. onCreate binds the views, sets up the refresh layout and
 * footer in initView, then requests page 1. pageNo is the shared cursor. Refresh resets it to 1,
 * load-more increments it before requesting, and the error and failed-status paths step it back so
 * the same page is asked for again. applyData replaces the list on page 1 and appends on later
 * pages. It also turns load-more off once an empty page arrives.
 */
package com.galmeto.dripopcircle.business.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HfLxDataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxFreeFeeAdapter;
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

public class ZfblxPartnerFreeFeeListActivity extends BaseActivity {
    public static final String TAG = ZfblxPartnerFreeFeeListActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    /**
     * Created on the first 200 response with a body, whether or not that page has rows.
     */
    private ZfbLxFreeFeeAdapter adapter;
    /**
     * 1-based. It changes before the request is sent, so when the response arrives it already
     * names the page that was fetched.
     */
    private int pageNo = 1;
    /**
     * The adapter's first backing list. After a non-empty page 1 it points at that page's list,
     * and later pages are added through the adapter.
     */
    List<HfLxDataBean.BodyBean.DataBean> dataList = new ArrayList<>();
    private View emptyView;
    /**
     * Inflated at the end of initView with no parent. The listeners above use it, which works only
     * because they fire on later gestures, after initView has returned.
     */
    private TextView footerView;

    private void initView() {
        tvTitle.setText("支付宝拉新");
        tvRight.setText("团队拉新");
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无任何拉新记录");
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since applyData disables it after an empty page. It
                // also resets the footer text before refetching from page 1.
                mRefreshLayout.setEnableLoadMore(true);
                footerView.setText("上滑显示更多数据");
                pageNo = 1;
                requestPage();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request. If the request fails, onError or the non-200
                // branch steps it back. For example, a failed request for page 3 leaves pageNo at
                // 2, so the next load-more asks for page 3 again.
                pageNo++;
                requestPage();
                // Hidden while a page loads. applyData shows it again once a 200 response with a
                // body arrives.
                footerView.setVisibility(View.INVISIBLE);
            }
        });
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvLaxinList.setLayoutManager(linearLayoutManager);
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }

    private void requestPage() {
        BaseRequestBean baseQuestBean = BaseRequestBean.getInstance();
        baseQuestBean.pageNo=pageNo;
        String json= GsonUtils.getGson().toJson(baseQuestBean);
         com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().hhrHfLxDataUrl)
                .tag(this)
                .isSpliceUrl(true).upJson(json)
                .execute(new DialogCallback<String>(this,json) {
                    // Both finish calls run whichever gesture started the request, so any running
                    // indicator stops.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Never goes below 1. A failed page 1 keeps pageNo at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        HfLxDataBean hbBean =
                                GsonUtils.getGson().fromJson(response.body(),
                                        HfLxDataBean.class);
                        // A null parse result stops both indicators and nothing else. pageNo is
                        // not stepped back on this path.
                        if (hbBean == null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        switch (hbBean.getStatus()) {
                            case 200:
                                if (hbBean.getBody() != null) {
                                    HfLxDataBean.BodyBean body = hbBean.getBody();
                                    // The team entry is only shown when the server allows it
                                    if (1 == body.getViewFlag()) {
                                        tvRight.setVisibility(View.VISIBLE);
                                    } else {
                                        tvRight.setVisibility(View.GONE);
                                    }
                                    // The list may be null; applyData treats null the same as an
                                    // empty page.
                                    List<HfLxDataBean.BodyBean.DataBean> hbData = body.getData();
                                    applyData(hbData);

                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfblxPartnerFreeFeeListActivity.this, true);
                                break;
                            default:
                                // Same rollback as onError, so the next load-more retries the
                                // failed page.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                showToast(hbBean.getMessage());
                                break;
                        }
                        // Reached after every status, including 499, so the indicators always stop
                        // once a parsed response is handled.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Page 1 marks its first row as head and becomes the adapter's list; later pages are appended.
     * For example, a refresh returning 10 rows shows those 10 with the first as head. A load-more
     * returning 5 makes 15. A further empty page keeps the 15 and ends paging.
     */
    private void applyData(List<HfLxDataBean.BodyBean.DataBean> body) {
        // Built on the first call, even for an empty page, so the empty and footer views are
        // attached before any rows are applied.
        if (adapter == null) {
            adapter = new ZfbLxFreeFeeAdapter(R.layout.item_zfblx_freefee_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // A null or empty page shows the end-of-data footer and returns early. On page 1 the list
        // is cleared; otherwise rows already loaded stay in the list.
        if (body == null || body.size() == 0) {
            if (pageNo == 1) {
                dataList = new ArrayList<>();
                adapter.setNewData(dataList);
            }
            footerView.setText("没有更多数据了");
            footerView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        if (pageNo == 1) {
            // Only the first row of page 1 is flagged; setHead is not called for rows on later
            // pages.
            body.get(0).setHead(true);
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
        setContentView(R.layout.activity_zfblx_partner_free_fee_list);
        ButterKnife.bind(this);
        initView();
        requestPage();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // tv_right is hidden unless the last 200 response had a viewFlag of 1, so this
                // branch runs only while it is visible.
                startActivity(new Intent(this, ZfblxPartnerFreeFeeAllListActivity.class));
                break;
            default:
                break;
        }
    }
}
