/*
 * Shows a list of order data rows fetched for one operator code and sends a tap on a row to one of
 * three outcomes. onCreate binds views, initView sets defaults and listeners, and loadOrders posts
 * the operator code as JSON. The same loadOrders runs again on pull-to-refresh and whenever the
 * radio selection changes. On status 200 showOrders creates the adapter once and replaces its
 * data; 499 logs out, and any other status toasts the server message. A tapped row opens the
 * own-data screen when supplier is 1, shows the no-data dialog when isSee is 0, or opens a web
 * page built from dataUrl plus the current token when isSee is 1.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.HKlxOrderAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.SpacingItemDecoration;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.NoDataAttentionView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 号卡套餐订单数据列表
 */
public class HKTCOrderListActivity extends BaseActivity {
    public static final String TAG = HKTCOrderListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.rg_operator)
    RadioGroup mRadioGroup;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Replaced by each successful load; the click handlers read the list captured in showOrders
     * rather than this field.
     */
    List<HKTCListBean.BodyBean.DataBean> dataList = new ArrayList<>();
    private View emptyView;
    private HKlxOrderAdapter adapter;
    //运营商类型
    private Integer operator;
    private NoDataAttentionView noDataView;
    /**
     * Fetched again from SignUtils.getToken() on every row tap, just before it is appended to
     * dataUrl.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hktcorder_list);
        ButterKnife.bind(this);
        initView();
        loadOrders();
    }

    private void initView() {
        tvTitle.setText("号卡套餐订单数据");
        tvRight.setVisibility(View.VISIBLE);
        //默认运营商类型
        operator = 10;

        // Built once and reused; the click handlers show it for rows whose isSee is 0.
        noDataView = new NoDataAttentionView(this);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);

        // Each change of checked button reloads with a new operator code; see onOperatorChanged.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onOperatorChanged(group, checkedId));

        mRefreshLayout.setEnableOverScrollDrag(true);
        // Only pull-to-refresh is enabled, and no page number is sent, so each load replaces the
        // whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // Inflated against the list's parent without attaching it; the adapter shows it when its
        // data is empty, once showOrders has created the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) mRecycleView.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无数据");
    }

    private void loadOrders() {
        BaseRequestBean instance = BaseRequestBean.getInstance();
        // The operator code from the radio group, 10 by default, is written into the request
        // object before it is serialized as the JSON body.
        instance.operator = operator;
        String bodyStr = GsonUtils.getGson().toJson(instance);

        // Tagged with this activity so OkGo can find the request by that tag.
        PostRequest<String> listRequest = OkGo.<String>post(ApiUrls.getInstance().hkDataListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(bodyStr);

        listRequest.execute(new DialogCallback<String>(this, bodyStr) {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh indicator is stopped before parsing, so it also stops when the body
                // parses to null and the method returns early.
                mRefreshLayout.finishRefresh();
                HKTCListBean listBean = GsonUtils.getGson().fromJson(response.body(), HKTCListBean.class);
                if (null == listBean)
                    return;

                switch (listBean.getStatus()) {
                    case 200:
                        mRefreshLayout.finishRefresh();
                        // Example: a 200 reply with an empty data array still reaches showOrders
                        // and leaves the empty view showing; a null data field makes showOrders
                        // return without changing the rows on screen.
                        showOrders(listBean);
                        break;
                    case 499:
                        // A 499 status ends the session through AppUtils and goes to login instead
                        // of showing data.
                        AppUtils.logoutAndGoToLogin(HKTCOrderListActivity.this, true);
                        break;
                    default:
                        HKTCOrderListActivity.this.showToast(StringUtils.nullToEmpty(listBean.getMessage()));
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request leaves the previous rows as they were and only stops the
                // refresh indicator.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void showOrders(HKTCListBean listBean) {
        // Assumes a 200 reply carries a body; only the data list inside it is checked for null.
        List<HKTCListBean.BodyBean.DataBean> list = listBean.getBody().getData();
        if (null == list)
            return;

        // The adapter, its empty view and the 20-unit item spacing are set up only on the first
        // successful load; adding the decoration on every load would stack the spacing.
        if (null == adapter) {
            adapter = new HKlxOrderAdapter(R.layout.item_hktc_order_layout, list);
            adapter.setEmptyView(emptyView);
            mRecycleView.addItemDecoration(new SpacingItemDecoration(20));
            mRecycleView.setAdapter(adapter);
        }
        // Later loads swap the data inside the same adapter, so the RecyclerView keeps its adapter
        // and decoration.
        dataList = list;
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();

        // Set again on each load, replacing the previous listener, so taps always check the list
        // from the latest load.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //防止数据删除，点击越界
                if (list.size() == 0 || position + 1 > list.size())
                    return;
                HKTCListBean.BodyBean.DataBean goodsBean = list.get(position);
                if (null == goodsBean) {
                    return;
                }
                //供应商 =1:自营
                Integer supplier = goodsBean.getSupplier();
                Integer isSee = goodsBean.getIsSee();
                String dataUrl = goodsBean.getDataUrl();
                token = SignUtils.getToken();

                // Checked in order: supplier 1 wins even if isSee is 0, and a row with isSee 1 but
                // an empty dataUrl or no token does nothing.
                if (null != supplier && supplier.equals(1)) {
                    //[自营-自营数据]--展示门店数据页面
                    ARouter.getInstance().build("/navigateTo/HKlxOwnDataActivity")
                            .withSerializable("hktc_data_bean", goodsBean)
                            .navigation();
                } else if (null != isSee && isSee.equals(0)) {
                    //不能查看的数据
                    if (noDataView != null) {
                        noDataView.showDialog();
                    }
                } else if (null != isSee && isSee.equals(1)
                        && !TextUtils.isEmpty(dataUrl) && !TextUtils.isEmpty(token)) {
                    //pureUrl + token
                    String linkUrl = dataUrl + token;
                    // The token is appended with no separator, so dataUrl must already end where
                    // the token belongs.
                    ARouter.getInstance().build("/navigateTo/HkWebActivity")
                            .withString("linkUrl", linkUrl)
                            .navigation();
                }
            }
        });

        // Whole-row taps follow the same three-way routing as the child-view taps above.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止数据删除，点击越界
                if (list.size() == 0 || position + 1 > list.size())
                    return;

                HKTCListBean.BodyBean.DataBean goodsBean = list.get(position);
                if (null == goodsBean) {
                    return;
                }
                //供应商 =1:自营
                Integer supplier = goodsBean.getSupplier();
                Integer isSee = goodsBean.getIsSee();
                String dataUrl = goodsBean.getDataUrl();
                token = SignUtils.getToken();

                if (null != supplier && supplier.equals(1)) {
                    //[自营-自营数据]--展示门店数据页面
                    ARouter.getInstance().build("/navigateTo/HKlxOwnDataActivity")
                            .withSerializable("hktc_data_bean", goodsBean)
                            .navigation();
                } else if (null != isSee && isSee.equals(0)) {
                    //notSee 不能查看的数据
                    if (noDataView != null) {
                        noDataView.showDialog();
                    }
                } else if (null != isSee && isSee.equals(1)
                        && !TextUtils.isEmpty(dataUrl) && !TextUtils.isEmpty(token)) {
                    //pureUrl + token
                    String linkUrl = dataUrl + token;
                    ARouter.getInstance().build("/navigateTo/HkWebActivity")
                            .withString("linkUrl", linkUrl)
                            .navigation();
                }
            }
        });
    }

    private void onOperatorChanged(RadioGroup group, int checkedId) {
        // Buttons rb_dx, rb_lt and rb_yd set codes 8, 9 and 10, where 10 is also the default from
        // initView; any other id leaves operator unchanged and sends no request.
        switch (checkedId) {
            case R.id.rb_dx:
                operator = 8;
                loadOrders();
                break;
            case R.id.rb_lt:
                operator = 9;
                loadOrders();
                break;
            case R.id.rb_yd:
                operator = 10;
                loadOrders();
                break;
            default:
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Ignores the layout argument and reloads the current operator's list; the success or
        // error callback stops the indicator.
        loadOrders();
    }


    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The title view acts as the back control and closes the screen.
                finish();
                break;
            case R.id.tv_right:
                // Tapping the right text, made visible in initView, has no action here.
                break;
            default:
                break;
        }
    }
}
