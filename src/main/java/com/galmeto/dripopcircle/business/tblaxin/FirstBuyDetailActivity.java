/*
 * Shows the first-purchase detail list for the date passed in the "date_time" intent extra.
 * onCreate binds the views, initView prepares the list and an empty-state view, and loadData posts
 * a type-1 query. On status 200, loadData hands the returned rows to showData, which builds the
 * adapter once and attaches it. Status 499 logs the user out and any other status shows the server
 * message as a toast. The tv_right button opens FirstLoginDetailActivity with the same date extra.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.content.Intent;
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
import com.galmeto.dripopcircle.ui.adapter.FirstBuyAdapter;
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
 * @Describe 首购明细
 */
@Route(path = "/navigateTo/FirstBuyDetailActivity")
public class FirstBuyDetailActivity extends BaseActivity {

    public static final String TAG = FirstBuyDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Inflated once in initView and given to the adapter when the adapter is created, so an empty
     * result list shows the "无任何首购记录" notice.
     */
    private View emptyView;
    private FirstBuyAdapter adapter;

    /**
     * Starts as an empty list so the first adapter is built on a non-null list; it is replaced by
     * the server list whenever non-null rows arrive.
     */
    List<LxDataDetailBean.BodyBean.DataBean> dataList = new ArrayList<>();

    private void initView() {
        tvTitle.setText("首购明细");
        // Inflated against the RecyclerView's parent with attachToRoot false, so it takes that
        // parent's layout params but is not added to it; the adapter decides where it appears.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) rvList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("无任何首购记录");
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        rvList.setLayoutManager(manager);
        // Pull-to-refresh, over-scroll drag and load-more are all switched off, so the user cannot
        // start the listener below by pulling the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // With no date there is no request and no adapter, so the list stays blank instead of
        // showing the empty view.
        String date = getIntent().getStringExtra("date_time");
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // queryDate and type are set on the bean from getInstance on every call, before it is
        // serialized. Type 1 here and type 2 in FirstLoginDetailActivity tell apart the two
        // queries sent to the same lxDataDetailUrl.
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.queryDate = date;
        bean.type = 1;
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
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // If Gson returns null, for example for an empty body, the callback ends
                        // without any message.
                        LxDataDetailBean listBean = GsonUtils.getGson().fromJson(response.body(),
                                LxDataDetailBean.class);
                        if (listBean == null) return;
                        int code = listBean.getStatus();
                        switch (code) {
                            case 200:
                                LxDataDetailBean.BodyBean body = listBean.getBody();
                                // A missing body leaves the previously shown rows in place.
                                if (body != null) {
                                    List<LxDataDetailBean.BodyBean.DataBean> list =
                                            body.getData();
                                    showData(list);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(FirstBuyDetailActivity.this, true);
                                break;
                            default:
                                showToast(listBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showData(List<LxDataDetailBean.BodyBean.DataBean> list) {
        // The adapter is created only on the first successful load, so the empty view is attached
        // only once.
        if (adapter == null) {
            adapter = new FirstBuyAdapter(R.layout.item_first_buy_layout, dataList);
            adapter.setEmptyView(emptyView);
        }
        // A null list keeps the current rows. A non-null empty list clears them and lets the empty
        // view show.
        if (list != null) {
            dataList = list;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
        // This runs on every call, so each later load attaches the same adapter again.
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_buy_detail);
        // The order matters: the views must be bound before initView uses them, and initView must
        // create emptyView before loadData's callback can build the adapter.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // Forwards the same date so the login-detail screen queries the same day.
                startActivity(new Intent(this, FirstLoginDetailActivity.class).putExtra("date_time", getIntent().getStringExtra("date_time")));
            default:
                break;
        }
    }
}
