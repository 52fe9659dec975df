/*
 * Shows the user's own records as a paged list. Pull-to-refresh reloads from page 1, and auto
 * load-more appends the next page. pageNo is the shared cursor: onRefresh resets it to 1,
 * onLoadMore increments it, loadData sends it, onError steps it back after a failed later page,
 * and showList uses it to choose between replacing and appending. The reply's viewFlag decides
 * whether tvRight, which opens JDJRLxAllDataActivity, is shown. The footer text and the load-more
 * switch together track whether more pages can be requested.
 */
package com.galmeto.dripopcircle.business.jdlx;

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
import com.galmeto.dripopcircle.bean.JDJRLXPersonalBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.JDJRLxPersonalAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JDJRLxPersonalDataActivity extends BaseActivity {
    public static final String TAG = JDJRLxPersonalDataActivity.class.getSimpleName();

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
    /**
     * A 1-based page number. It is always the page being requested or last requested.
     */
    private int pageNo = 1;
    private JDJRLxPersonalAdapter adapter;
    /**
     * The list given to the adapter when it is created. A page-1 load replaces it with the
     * server's list.
     */
    List<JDJRLXPersonalBean.BodyBean.DataBean> dataList = new ArrayList<>();
    /**
     * Passed to the adapter as its empty view, to be shown when the list has no rows.
     */
    private View emptyView;
    /**
     * Shows either the pull-up-for-more hint or the no-more-data text. Its visibility changes on
     * every load.
     */
    private TextView footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdjrlx_personal_data);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("京东商城拉新数据");
        tvRight.setText("全店拉新");
        // The view is inflated against the RecyclerView's parent so it gets that parent's layout
        // params, but it is not attached to it.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView attentionView = emptyView.findViewById(R.id.tv_attention);
        attentionView.setText(R.string.temp_no_record);

        mRefreshLayout.setEnableRefresh(true);
        // With auto load-more enabled, reaching the end of the list triggers onLoadMore without a
        // pull.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaxinList.setLayoutManager(linearLayoutManager);

        // The parent is null, so the footer gets no layout params from any parent.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }

    private void loadData() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Only pageNo is set here. The other fields are whatever the shared request object already
        // holds.
        requestBean.pageNo = pageNo;
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> requestCall = OkGo.<String>post(ApiUrls.getInstance().jdjrLxDataOwnUrl)
                .tag(this).isSpliceUrl(true).upJson(json);
        requestCall.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                String responseJson = response.body();
                JDJRLXPersonalBean bean = GsonUtils.getGson().fromJson(responseJson, JDJRLXPersonalBean.class);
                // Both indicators are finished for every response, whatever its status or body.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (bean == null) {
                    return;
                }
                int code = bean.getStatus();
                switch (code) {
                    case 200:
                        if (bean.getBody() != null) {
                            JDJRLXPersonalBean.BodyBean bodyBean = bean.getBody();
                            int viewFlag = bodyBean.getViewFlag();
                            // A viewFlag of 1 shows the link to the store-wide screen. Any other
                            // value hides it.
                            if (1 == viewFlag) {
                                tvRight.setVisibility(View.VISIBLE);
                            } else {
                                tvRight.setVisibility(View.GONE);
                            }
                            List<JDJRLXPersonalBean.BodyBean.DataBean> paymentSubList = bodyBean.getData();
                            // showList handles a null or empty list itself.
                            showList(paymentSubList);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(JDJRLxPersonalDataActivity.this,true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the refresh and load-more indicators are stopped here, because
                // onSuccess does not run.
                super.onError(response);
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // This undoes onLoadMore's increment. If load-more raised pageNo from 2 to 3 and
                // that request fails, pageNo goes back to 2, so the next load-more asks for page 3
                // again. Page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                // This re-shows the footer that onLoadMore hid.
                footerView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showList(List<JDJRLXPersonalBean.BodyBean.DataBean> dataList) {
        if (adapter == null) {
            // The adapter is built once, with this.dataList, the empty view and the footer
            // attached. Later calls reuse it.
            adapter = new JDJRLxPersonalAdapter(R.layout.item_jdjrlx_personal_layout, this.dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // A null or empty page shows the no-more-data footer and calls f(false). On page 1 it clears
        // the rows already shown; on later pages they stay.
        if (dataList == null || dataList.size() == 0) {
            if (pageNo == 1) {
                this.dataList = new ArrayList<>();
                adapter.setNewData(this.dataList);
            }
            footerView.setText(getString(R.string.no_more_data));
            footerView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        // A page-1 load replaces every row. Any later page is appended to the rows already shown.
        if (pageNo == 1) {
            // Only the first row of page 1 gets setHead(true). Rows on appended pages never do.
            dataList.get(0).setHead(true);
            this.dataList = dataList;
            adapter.setNewData(this.dataList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(dataList);
            adapter.notifyDataSetChanged();
        }
        // After a non-empty page, the footer keeps its current text, normally the hint set by
        // onRefresh.
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables the load-more that an empty page switched off, restores the hint text, and
     * restarts from page 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        mRefreshLayout.setEnableLoadMore(true);
        footerView.setText(R.string.up_get_more_data);
        pageNo = 1;
        loadData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is increased before the request. onError steps it back if the request
        // fails.
        pageNo++;
        loadData();
        // The footer is hidden while the page loads. showList or onError makes it visible again.
        footerView.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            // Opens the store-wide screen. That screen's tv_right calls finish, which returns
            // here.
            case R.id.tv_right:
                startActivity(new Intent(JDJRLxPersonalDataActivity.this, JDJRLxAllDataActivity.class));
                break;
        }
    }
}
