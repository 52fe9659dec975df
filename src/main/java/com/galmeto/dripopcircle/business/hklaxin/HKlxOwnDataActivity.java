/*
 * Shows statistics, one page at a time, for one product passed in as an intent extra, and sends
 * taps on the list to detail or store-wide screens. initView reads the product bean, fills the
 * header and wires pull-to-refresh and load-more, then loadDetails posts pageNo and productId and
 * hands the page to showDetails. pageNo is shared state: onRefresh sets it to 1, onLoadMore
 * increments it before loading, and a failed load steps it back. The first page replaces the list
 * and flags its first row as head; later pages are appended, and an empty page turns load-more off
 * until the next refresh.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HKOwnCountDataBean;
import com.galmeto.dripopcircle.bean.HKRequestBean;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.HKOwnDataListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 号卡套餐-自营订单统计数据列表
 */
@Route(path = "/navigateTo/HKlxOwnDataActivity")
public class HKlxOwnDataActivity extends BaseActivity {
    public static final String TAG = HKlxOwnDataActivity.class.getSimpleName();
    @BindView(R.id.iv_title_goods_icon)
    ImageView ivTitleGoodsIcon;
    @BindView(R.id.tv_title_goods_name)
    TextView tvTitleGoodsName;
    @BindView(R.id.tv_title_goods_desc)
    TextView tvTitleGoodsDesc;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the "hktc_data_bean" extra; when it is null the header stays blank and no request
     * is ever sent.
     */
    private HKTCListBean.BodyBean.DataBean goodsBean;
    /**
     * One-based page index; see onLoadMore and the failure branches for how it moves.
     */
    private int pageNo = 1;
    private View emptyView;
    List<HKOwnCountDataBean.BodyBean.DataBean> dataList = new ArrayList<>();
    /**
     * Footer text view whose text is switched by onRefresh and showDetails and whose visibility
     * changes around each load.
     */
    private TextView footerView;
    private Intent intent;
    private HKOwnDataListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hklx_data);
        ButterKnife.bind(this);
        initView();
        loadDetails();
    }

    private void initView() {
        tvTitle.setText("订单统计");
        tvRight.setText("全店订单数");

        intent = getIntent();
        // Expected to be the DataBean that HKTCOrderListActivity sends under the same key.
        goodsBean = (HKTCListBean.BodyBean.DataBean) intent.getSerializableExtra("hktc_data_bean");
        showGoodsInfo(goodsBean);

        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无数据");

        mRefreshLayout.setEnableRefresh(true);
        // Auto load-more lets the layout ask for the next page when the list is scrolled to its
        // end.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaxinList.setLayoutManager(manager);
        // Inflated with no parent, then attached to the adapter as its footer when the adapter is
        // first created.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }

    private void showGoodsInfo(HKTCListBean.BodyBean.DataBean goodsBean) {
        if (null == goodsBean)
            return;

        tvTitleGoodsName.setText(StringUtils.nullToEmpty(goodsBean.getName()));
        tvTitleGoodsDesc.setText(StringUtils.nullToEmpty(goodsBean.getAbstracts()));
        // The image is center-cropped into the header icon without the default animation.
        Glide.with(this)
                .load(goodsBean.getImgUrl())
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .into(ivTitleGoodsIcon);
    }

    private void loadDetails() {
        if (null == goodsBean || null == goodsBean.getProductId())
            return;

        BaseRequestBean instance = BaseRequestBean.getInstance();
        // pageNo is sent as it stands; onLoadMore has already incremented it for the next page.
        instance.pageNo = pageNo;
        instance.productId = goodsBean.getProductId();
        String bodyStr = GsonUtils.getGson().toJson(instance);

        PostRequest<String> listRequest = OkGo.<String>post(ApiUrls.getInstance().hkDataUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(bodyStr);

        listRequest.execute(new DialogCallback<String>(this, bodyStr) {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are stopped first, so they also stop when parsing yields null
                // and the method returns.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                HKOwnCountDataBean listBean = GsonUtils.getGson().fromJson(response.body(), HKOwnCountDataBean.class);
                if (null == listBean)
                    return;

                switch (listBean.getStatus()) {
                    case 200:
                        if (listBean.getBody() != null) {
                            HKOwnCountDataBean.BodyBean body = listBean.getBody();
                            // viewFlag 1 shows the store-wide link in the title bar; any other
                            // value hides it.
                            if (1 == body.getViewFlag()) {
                                tvRight.setVisibility(View.VISIBLE);
                            } else {
                                tvRight.setVisibility(View.GONE);
                            }

                            List<HKOwnCountDataBean.BodyBean.DataBean> list = body.getData();
                            showDetails(list);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(HKlxOwnDataActivity.this, true);
                        break;
                    default:
                        // A rejected page is rolled back: if load-more moved pageNo from 2 to 3,
                        // it returns to 2 so the next load-more asks for 3 again; page 1 is never
                        // decremented.
                        if (pageNo > 1)
                            pageNo--;
                        HKlxOwnDataActivity.this.showToast(listBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as for an error status, so a network failure does not skip a page.
                if (pageNo > 1)
                    pageNo--;
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void showDetails(List<HKOwnCountDataBean.BodyBean.DataBean> list) {
        if (null == adapter) {
            // The first call creates the adapter over the current dataList, with the empty view
            // and footer attached.
            adapter = new HKOwnDataListAdapter(R.layout.item_hklx_own_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }

        // A null or empty page marks the end of the data. On later pages it returns before touching
        // the adapter data, so the earlier pages stay shown; on page 1 the list is cleared.
        if (null == list || list.size() == 0) {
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
            // The first row of page 1 is flagged as head; later pages are appended without any
            // head flag.
            list.get(0).setHead(true);
            dataList = list;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            // Appended after the rows already held by the adapter, keeping earlier pages in place.
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }
        // Set again after each page; the handler indexes into dataList, not into this page's list.
        adapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
        footerView.setVisibility(View.VISIBLE);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Index guard: position must be below dataList's size. For example, with 5 rows only
        // indexes 0 to 4 pass.
        if (dataList.size() == 0 || position + 1 > dataList.size())
            return;
        HKOwnCountDataBean.BodyBean.DataBean dataBean = dataList.get(position);
        // Rows without a date cannot be queried, so the tap is ignored.
        if (null == dataBean || TextUtils.isEmpty(dataBean.getLxDate()))
            return;
        String lxDate = dataBean.getLxDate();
        HKRequestBean request = new HKRequestBean();
        // goodsBean is non-null here, because the adapter only exists after loadDetails passed its
        // null check.
        request.setProductId(goodsBean.getProductId());
        request.setQueryDate(lxDate);

        // The tapped cell picks the detail type: ll_left gives 1, ll_middle 2 and ll_right 3, and
        // each case opens the same detail screen with the request under "hktc_data_bean".
        switch (view.getId()) {
            case R.id.ll_left:
                request.setType(1);
                ARouter.getInstance().build("/navigateTo/HKOrderDetailListActivity")
                        .withSerializable("hktc_data_bean", request)
                        .navigation();
                break;
            case R.id.ll_middle:
                request.setType(2);
                ARouter.getInstance().build("/navigateTo/HKOrderDetailListActivity")
                        .withSerializable("hktc_data_bean", request)
                        .navigation();
                break;
            case R.id.ll_right:
                request.setType(3);
                ARouter.getInstance().build("/navigateTo/HKOrderDetailListActivity")
                        .withSerializable("hktc_data_bean", request)
                        .navigation();
                break;
            default:
                break;
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // An empty page may have switched load-more off, so a refresh turns it back on and resets
        // the footer hint before asking for page 1.
        mRefreshLayout.setEnableLoadMore(true);
        footerView.setText("上滑显示更多数据");
        pageNo = 1;
        loadDetails();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so loadDetails sends the next page; the callbacks undo it
        // on failure.
        pageNo++;
        loadDetails();
        // Hidden while the page loads; showDetails makes it visible again.
        footerView.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The title view acts as the back control and closes the screen.
                finish();
                break;
            case R.id.tv_right:
                //全店订单统计
                ARouter.getInstance().build("/navigateTo/HKlxAllDataActivity")
                        .withSerializable("hktc_data_bean", goodsBean)
                        .navigation();
                break;
            default:
                break;
        }
    }
}
