/*
 * Shows the first-login detail list for the date in the "date_time" extra. It uses the same
 * endpoint and response bean as FirstBuyDetailActivity, but sends type 2. onCreate binds the
 * views, builds the list and empty view, and runs loadData. Pull-to-refresh keeps its default
 * setting, so pulling down runs loadData again. Every exit from loadData and from its callbacks
 * calls finishRefresh, so the refresh indicator always stops.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.LxDataDetailBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.FirstLoginAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 首登明细
 */
@Route(path = "/navigateTo/FirstLoginDetailActivity")
public class FirstLoginDetailActivity extends BaseActivity {

    public static final String TAG = FirstLoginDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private View emptyView;
    private FirstLoginAdapter adapter;

    List<LxDataDetailBean.BodyBean.DataBean> dataList = new ArrayList<>();

    private void initView() {
        // The title and the empty text are set in code, not taken from the layout.
        tvTitle.setText("支付宝首登明细");
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) rvList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("无支付宝首登记录");
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        rvList.setLayoutManager(manager);
        // setEnableRefresh is not called, so pulling down stays on and reruns loadData through the
        // listener below; load-more and over-scroll drag are off.
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    /**
     * Returns without a request when the extra is missing or empty. In that case no adapter is
     * attached.
     */
    private void loadData() {
        String date = getIntent().getStringExtra("date_time");
        if (TextUtils.isEmpty(date)) {
            // Stops a refresh started by a pull even though no request is made.
            mRefreshLayout.finishRefresh();
            return;
        }
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.queryDate = date;
        // Type 2 asks lxDataDetailUrl for login records, while the first-buy screen sends type 1
        // to the same URL.
        bean.type = 2;
        String jsonBody = GsonUtils.getGson().toJson(bean);
        // 请求接口
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().lxDataDetailUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(jsonBody)
                .execute(new DialogCallback<String>(this, jsonBody, true) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Stops the refresh indicator after the base class has handled the error.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The refresh is finished before parsing, so the indicator stops even when
                        // the response cannot be used.
                        mRefreshLayout.finishRefresh();
                        LxDataDetailBean listBean = GsonUtils.getGson().fromJson(response.body(),
                                LxDataDetailBean.class);
                        // A body that parses to null ends here without a message.
                        if (listBean == null) return;
                        int code = listBean.getStatus();
                        switch (code) {
                            case 200:
                                LxDataDetailBean.BodyBean body = listBean.getBody();
                                if (body != null) {
                                    List<LxDataDetailBean.BodyBean.DataBean> list =
                                            body.getData();
                                    showData(list);
                                }
                                break;
                            // Status 499 logs the user out and returns to the login screen.
                            case 499:
                                AppUtils.logoutAndGoToLogin(FirstLoginDetailActivity.this, true);
                                break;
                            default:
                                showToast(listBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showData(List<LxDataDetailBean.BodyBean.DataBean> list) {
        if (adapter == null) {
            // The first adapter is built on the initially empty dataList and gets the empty view,
            // which shows until rows arrive.
            adapter = new FirstLoginAdapter(R.layout.item_first_login_layout, dataList);
            adapter.setEmptyView(emptyView);
        }
        // A null list keeps the previous rows. A non-null list replaces both dataList and the
        // adapter's data.
        if (list != null) {
            dataList = list;
            adapter.setNewData(list);
        }
        // Attaches the adapter again on every successful call.
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    /**
     * Only the title is a click target here, and tapping it closes the screen.
     */
    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }
}
