/*
 * Shows a paged list of the signed-in user's own new-customer records fetched from the server.
 * onCreate binds views, sets up the refresh layout and asks for page 1. Pull-to-refresh resets
 * pageNo to 1 and load-more raises it; both call requestPersonalData, whose success callback
 * passes the rows to bindData. pageNo is shared state: the request sends it, bindData reads it to
 * choose between replacing and appending, and onError rolls it back. A status of 499 logs the user
 * out, and the reply's viewFlag decides whether the whole-store button is shown.
 */
package com.galmeto.dripopcircle.business.jdjrlx;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.JDLXPersonalBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.JDLxPersonalAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/* 京东白条拉新数据 */
@Route(path = "/navigateTo/JDLXPersonalDataActivity")
public class JDBTLxPersonalDataActivity extends BaseActivity {

    public static final String TAG = JDBTLxPersonalDataActivity.class.getSimpleName();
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
     * Page sent with the next request. It starts at 1, is reset to 1 by refresh, is raised by
     * load-more and is lowered again when a request past page 1 fails.
     */
    private int pageNo = 1;
    /**
     * Rows shown by the adapter. Page 1 replaces this reference with the server's list, while
     * later pages are appended through the adapter.
     */
    List<JDLXPersonalBean.BodyBean.DataBean> dataList = new ArrayList<>();
    private View emptyView;
    private JDLxPersonalAdapter adapter;
    private TextView footerView;

    private void initView() {
        tvTitle.setText("京东白条拉新数据");
        tvRight.setText("全店拉新");
        // Inflated against the list's parent without attaching it, so the adapter can show it when
        // there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText(R.string.temp_no_record);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);
        // Footer shared with the adapter. Its text switches between the pull-up hint and the
        // end-of-data message.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }

    /* 获取个人拉新数据*/
    private void requestPersonalData() {
        // The shared request bean is reused, so only pageNo is set here before it is serialized as
        // the JSON body.
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.pageNo = pageNo;

        String bodyEntity = GsonUtils.getGson().toJson(instance);
        String url = ApiUrls.getInstance().jdjrLxDataOwnUrl;

        com.lzy.okgo.OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(bodyEntity)
                .execute(new DialogCallback<String>(this, bodyEntity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore so the same page is asked for
                        // again; page 1 is never lowered. Example: a failure on page 3 leaves
                        // pageNo at 2, and the next load-more asks for 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Both animations are stopped because either a refresh or a load-more may
                        // have started this request.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        JDLXPersonalBean jdlxPersonalBean = GsonUtils.getGson().fromJson(response.body(), JDLXPersonalBean.class);
                        // An unparseable or empty body ends here with the indicators already
                        // stopped and the list unchanged.
                        if (jdlxPersonalBean == null) {
                            return;
                        }
                        int status = jdlxPersonalBean.getStatus();
                        switch (status) {
                            case 200:
                                if (jdlxPersonalBean.getBody() == null) {
                                    return;
                                }
                                JDLXPersonalBean.BodyBean body = jdlxPersonalBean.getBody();
                                // The whole-store button is shown only when viewFlag equals 1.
                                if (1 == body.getViewFlag()) {
                                    tvRight.setVisibility(View.VISIBLE);
                                } else {
                                    tvRight.setVisibility(View.GONE);
                                }

                                List<JDLXPersonalBean.BodyBean.DataBean> data = body.getData();
                                bindData(data);
                                mRefreshLayout.finishRefresh(); //加载完成
                                mRefreshLayout.finishLoadMore();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(JDBTLxPersonalDataActivity.this, true);
                                break;
                            default:
                                showToast(jdlxPersonalBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Creates the adapter on the first response, wrapping dataList with the empty view and footer.
     * A null or empty page ends paging: on page 1 it also clears the list so the empty view shows,
     * and in every such case the footer reports no more data and load-more stays off until the
     * next refresh.
     */
    private void bindData(List<JDLXPersonalBean.BodyBean.DataBean> rows) {
        if (adapter == null) {
            adapter = new JDLxPersonalAdapter(R.layout.item_jdlx_personal_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        if (rows == null || rows.size() == 0) {
            if (pageNo == 1) {
                dataList = new ArrayList<>();
                adapter.setNewData(dataList);
            }
            footerView.setText(getString(R.string.no_more_data));
            footerView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        if (pageNo == 1) {
            // Only the first row of the first page is flagged as head, so appended pages never add
            // another one.
            rows.get(0).setHead(true);
            dataList = rows;
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(rows);
            adapter.notifyDataSetChanged();
        }
        // Shows the footer again after onLoadMore hid it.
        footerView.setVisibility(View.VISIBLE);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Turns load-more back on, since an empty page may have turned it off, and restores the
        // pull-up hint before asking for page 1 again.
        mRefreshLayout.setEnableLoadMore(true);
        footerView.setText(R.string.up_get_more_data);
        pageNo = 1;
        requestPersonalData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        requestPersonalData();
        // The footer is hidden while the next page loads; bindData shows it again when rows
        // arrive.
        footerView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdlxpersonal_data);
        ButterKnife.bind(this);
        initView();
        // The first load runs once views and listeners are ready, with pageNo still at 1.
        requestPersonalData();
    }


    /**
     * The title text closes the screen, and the right-hand text opens the whole-store data screen
     * by its route path.
     */
    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                ARouter.getInstance().build("/navigateTo/JDBTLxAllDataActivity").navigation();
                break;

        }
    }
}
