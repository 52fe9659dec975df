/*
 * Shows a paged list of new-user referral records, fetched page by page from a POST endpoint into
 * a pull-to-refresh RecyclerView. onCreate binds the views, sets up the refresh layout, footer and
 * empty view in initView, then requests page 1. Refresh and load-more listeners change the shared
 * pageNo and call requestList. Its callback parses the JSON, toggles the team entry by a flag from
 * the server and hands the page to renderList. renderList appends or replaces the data and re-arms
 * paging. pageNo, dataList, adapter and footerView are the state these steps share. The title acts
 * as a back button and tvRight opens the team summary screen.
 */
package com.galmeto.dripopcircle.business.partner;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.LxDataBean;
import com.galmeto.dripopcircle.bean.LxDataBean.BodyBean.DataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.LaxinListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 手淘拉新列表页
 */
public class TblxPartnerListActivity extends BaseActivity {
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
    public static final String TAG = TblxPartnerListActivity.class.getSimpleName();

    /**
     * 1-based page index, shared by the listeners, the request and renderList; renderList reads it
     * after a response to decide between replacing and appending.
     */
    private int pageNo = 1;
    private LaxinListAdapter adapter;
    /**
     * Backing list for the adapter; renderList replaces it whenever page 1 arrives, and the item
     * click handler reads from it by position.
     */
    List<DataBean> dataList = new ArrayList<>();
    private View emptyView;
    private TextView footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tblx_partner_list);
        ButterKnife.bind(this);

        // initView must run first: the request callback uses the refresh layout and the adapter
        // setup uses emptyView and footerView.
        initView();
        requestList();

    }

    private void initView() {
        tvTitle.setText("手淘拉新");
        tvRight.setText("团队拉新");

        // The empty view is inflated against the RecyclerView's parent for layout params but not
        // attached, because the adapter shows it itself when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tv = emptyView.findViewById(R.id.tv_attention);
        tv.setText("暂无任何拉新记录");

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh undoes what an exhausted list did: it re-enables load-more, restores
                // the footer prompt and restarts from page 1.
                mRefreshLayout.setEnableLoadMore(true);
                footerView.setText("上滑显示更多数据");
                pageNo = 1;
                requestList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is incremented before the request; if the request fails, onError steps it
                // back so the next pull asks for the same page again.
                pageNo += 1;
                requestList();//加载数据
                footerView.setVisibility(View.INVISIBLE);
            }
        });
        final WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);
        // The footer is created last, but the listeners above only touch it when they fire, after
        // initView has returned.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }


    private void requestList() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // The page number and list type are written onto the object from getInstance and
        // serialized at once, so the JSON reflects the state at the moment of the call.
        baseRequestBean.pageNo = pageNo;
        baseRequestBean.type = AppConstants.TYPE_TBLX_PARTNER;
        String requestJsonStr = GsonUtils.getGson().toJson(baseRequestBean);
        ((PostRequest) (com.lzy.okgo.OkGo.post(ApiUrls.getInstance().lxPageDataUrl).tag(this)).isSpliceUrl(true)).upJson(requestJsonStr).execute(new DialogCallback<String>(this, requestJsonStr) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment from load-more, e.g. a failed page 3 leaves pageNo at 2;
                // page 1 is never taken below 1.
                if (pageNo > 1) pageNo -= 1;

                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The spinners are stopped before parsing, so they also stop when the body parses
                // to null or the status is not 200.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                LxDataBean lxDataBean = GsonUtils.getGson().fromJson(response.body(), LxDataBean.class);
                if (lxDataBean == null) return;

                int resultCode = lxDataBean.getStatus();
                switch (resultCode) {
                    case 200:
                        if (null == lxDataBean.getBody()) {
                            // 接口未返回数据
                            return;
                        }
                        LxDataBean.BodyBean body = lxDataBean.getBody();
                        // tvRight is re-evaluated on every successful page, so the last response
                        // decides whether the team summary entry is shown.
                        if (1 == body.getViewFlag()) {
                            //团队拉新入口点击可见（0:否 1:是）
                            tvRight.setVisibility(View.VISIBLE);
                        } else {
                            tvRight.setVisibility(View.GONE);
                        }
                        List<DataBean> list = body.getData();

                        // A null data list is passed on too; renderList treats it like an empty
                        // page.
                        renderList(list);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        break;
                    case 499:
                        // 登录超时
                        AppUtils.logoutAndGoToLogin(TblxPartnerListActivity.this, true);
                        break;
                    // Any status other than 200 or 499 only shows the server message, and the list
                    // and pageNo are left as they were.
                    default:
                        showToast(lxDataBean.getMessage());
                        break;
                }
            }
        });
    }

    private void renderList(List<DataBean> body) {
        // The adapter is built once, on the first response, around the current dataList, with the
        // empty view and footer attached.
        if (adapter == null) {
            adapter = new LaxinListAdapter(R.layout.item_tblx_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // A null or empty page ends paging. An empty page 1 clears the list. The footer says there
        // is no more data, and the method returns before the click listener is touched.
        if (body == null || body.size() == 0) {
            // Only page 1 clears the list when it comes back empty; an empty later page keeps the
            // rows already shown.
            if (pageNo == 1) {
                dataList = new ArrayList<>();
                adapter.setNewData(dataList);
            }
            footerView.setText("没有更多数据了");
            footerView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        // Page 1 replaces the data and marks its first item as the head, e.g. a refresh returning
        // 10 rows shows just those 10 with row 0 flagged; later pages are appended below.
        if (pageNo == 1) {
            body.get(0).setHead(true);
            dataList = body;
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(body);
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on every non-empty page, replacing the previous one, and reads
        // dataList as it stands when clicked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position + 1 <= size is the same as position < size, so get(position) stays in
                // range, e.g. size 5 allows positions 0 to 4.
                if (dataList.size() != 0 && position + 1 <= dataList.size()) {
                    DataBean bean = dataList.get(position);
                    if (bean == null) return;
                    // Rows without a time text do nothing, since the detail screens are opened
                    // with that text as their only argument.
                    if (TextUtils.isEmpty(bean.getTimeText())){return;}
                    String timeText = bean.getTimeText();

                    switch (view.getId()) {
                        // Both detail screens are opened by route path, passing the row's time
                        // text under the key date_time.
                        case R.id.ll_left: { // 手淘拉新首单详情
                            ARouter.getInstance()
                                    .build("/navigateTo/FirstBuyDetailActivity")
                                    .withString("date_time", timeText)
                                    .navigation();
                        }
                        break;
                        case R.id.ll_right: { // 手淘拉新首登详情
                            ARouter.getInstance()
                                    .build("/navigateTo/FirstLoginDetailActivity")
                                    .withString("date_time", timeText)
                                    .navigation();
                        }
                        break;
                    }

                }
            }
        });
        // The footer was hidden when load-more started; it is shown again once a non-empty page
        // has been added.
        footerView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        // Only tv_title and tv_right are bound to this handler, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.tv_title: {
                finish();
            }
            break;

            case R.id.tv_right: { // 总表
                Intent intent = new Intent(this, TblxPartnerAllListActivity.class);
                startActivity(intent);
            }
            break;
        }
    }
}
