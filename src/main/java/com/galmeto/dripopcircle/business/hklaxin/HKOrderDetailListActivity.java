/*
 * Shows a list of orders for the criteria passed in the launching intent, and opens an order's
 * detail screen when a row is tapped. onCreate binds views, initView reads the criteria and
 * disables pull gestures, loadOrders posts them as JSON, and a successful reply goes to
 * showOrders. showOrders creates the adapter on first use. It then replaces or appends rows
 * depending on pageNo, which this class never changes from 1.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HKOrderListBean;
import com.galmeto.dripopcircle.bean.HKRequestBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.HKOrderListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.SpacingItemDecoration;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/navigateTo/HKOrderDetailListActivity")
public class HKOrderDetailListActivity extends BaseActivity {

    public static final String TAG = HKOrderDetailListActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_company_notice_list)
    RecyclerView rvCompanyNoticeList;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Null until the first successful response, so the empty view only appears after a reply
     * arrives.
     */
    private HKOrderListAdapter adapter;
    private View emptyView;
    /**
     * Backs the adapter and is what item clicks index into; a page-1 response replaces it with the
     * server's list.
     */
    private List<HKOrderListBean.BodyBean.DataBean> dataList = new ArrayList<>();
    /**
     * Criteria from the intent; if null, loadOrders returns without sending anything.
     */
    private HKRequestBean requestBean;
    private Intent intent;

    /**
     * Value 1 selects the replace branch in showOrders; nothing here increments it.
     */
    private int pageNo = 1;


    private void initView() {
        tvTitle.setText("订单列表");
        // Inflated against the list's parent only for layout params and not attached; the adapter
        // attaches it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvCompanyNoticeList.getParent(), false);
        TextView tvMsg = emptyView.findViewById(R.id.tv_attention);
        tvMsg.setText("暂无数据");

        intent = getIntent();
        // The extra key must match what the launching screen puts in the intent.
        requestBean = (HKRequestBean) intent.getSerializableExtra("hktc_data_bean");
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvCompanyNoticeList.setLayoutManager(manager);

        // Pull-to-refresh and load-more are off, so orders load once per onCreate.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void loadOrders() {
        if (requestBean == null) return;
        // The local name shadows the field, so this.requestBean below is the intent's criteria
        // copied into the object from getInstance.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.productId = this.requestBean.getProductId();
        requestBean.queryDate = this.requestBean.getQueryDate();
        requestBean.type = this.requestBean.getType();

        // The JSON string is both the POST body and passed to DialogCallback; the request is
        // tagged with this activity.
        String data = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().hkOrderUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(data)
                .execute(new DialogCallback<String>(this, data) {

            @Override
            public void onError(Response<String> response) {
                // Stops any refresh or load indicator on failure.
                super.onError(response);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response<String> response) {

                // Gson returns null for an empty body, which the next check turns into a silent
                // return.
                HKOrderListBean listBean = GsonUtils.getGson().fromJson(response.body(), HKOrderListBean.class);

                if (listBean == null) return;

                // Status 200 shows the body's data, 499 logs the user out and goes to login, and
                // any other status shows the server message as a toast.
                int status = listBean.getStatus();
                switch (status) {
                    case 200:
                        List<HKOrderListBean.BodyBean.DataBean> bodyBeans = listBean.getBody().getData();
                        showOrders(bodyBeans);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(HKOrderDetailListActivity.this, true);
                        break;
                    default:
                        HKOrderDetailListActivity.this.showToast(listBean.getMessage());
                        break;
                }
            }
        });
    }


    private void showOrders(final List<HKOrderListBean.BodyBean.DataBean> dataBeanList) {
        // Built once, on the first response, so the 20-unit spacing decoration is added only once
        // rather than stacked on every reply.
        if (adapter == null) {
            adapter = new HKOrderListAdapter(R.layout.item_hk_order_list_layout, dataList);
            adapter.setEmptyView(emptyView);
            rvCompanyNoticeList.addItemDecoration(new SpacingItemDecoration(20));
            rvCompanyNoticeList.setAdapter(adapter);
        }

        // On page 1, dataList is pointed at the new list so click positions match the rows shown;
        // a reply of 3 orders makes positions 0 to 2 valid.
        if (pageNo == 1) {
            dataList.clear();
            dataList = dataBeanList;
            adapter.setNewData(dataBeanList);
            adapter.notifyDataSetChanged();
        } else {
            // 有分页数据(上啦加载)
            adapter.addData(dataBeanList);
            adapter.notifyDataSetChanged();
        }

        // Set again on each response, replacing the earlier listener.
        adapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rejects positions outside dataList; with 3 orders, position 3 gives 4 > 3 and returns.
        if (dataList.size() == 0 || position + 1 > dataList.size()) return;
        // The id travels as a Serializable extra named orderId to the detail route.
        Long orderId = dataList.get(position).getOrderId();

        ARouter.getInstance().build("/navigateTo/HKOrderDetailActivity")
                .withSerializable("orderId", orderId)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before binding, fields must be bound before
        // initView, and initView must set requestBean before loadOrders.
        setContentView(R.layout.activity_hkorder_list);
        ButterKnife.bind(this);

        initView();

        loadOrders();
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }

    }

}
