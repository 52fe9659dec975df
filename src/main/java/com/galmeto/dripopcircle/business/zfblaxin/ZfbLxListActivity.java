/*
 * Shows a paged list of records fetched from lxDataUrl inside a pull-to-refresh layout. The title
 * closes the screen, and the right-hand label opens ZfbLxAllListActivity. onCreate binds views,
 * sets up the refresh and load-more listeners in initView, then requests page 1. The field pageNo
 * is shared by every step: refresh sets it to 1, load-more raises it before requesting, and
 * restorePageAfterFailure lowers it after a network error or any status other than 200 and 499. A
 * parsed 200 response with a body sets the right label from the view flag and passes the rows to
 * renderLaxinList, which replaces the rows on page 1 and appends later pages.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.LxDataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLaxinAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZfbLxListActivity extends BaseActivity {
    public static final String TAG = ZfbLxCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Created on the first rendered response and reused after that.
     */
    private ZfbLaxinAdapter adapter;
    /**
     * Footer row of the adapter. Its text and visibility tell whether more pages can be loaded.
     */
    private TextView footerView;
    private View emptyView;

    /**
     * Page number sent with the next request, starting at 1.
     */
    private int pageNo = 1;
    /**
     * Initial backing list for the adapter, replaced by the server list whenever page 1 loads.
     */
    List<LxDataBean.BodyBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_laxin_list);
        // Has to run before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
        loadLaxinList();
    }

    private void initView() {
        tvTitle.setText("支付宝拉新数据");
        tvRight.setText("全店拉新");
        // Inflated against the list's parent without attaching, so it gets layout params. The
        // adapter shows it when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_attention);
        tvEmpty.setText("暂无任何拉新记录");

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on after an empty page disabled it, and restores the footer
                // text before page 1 is fetched again.
                mRefreshLayout.setEnableLoadMore(true);
                footerView.setText("上滑显示更多数据");
                pageNo = 1;
                loadLaxinList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is hidden while the next page loads. pageNo rises first so the
                // request asks for that page, e.g. from 1 to 2 after the first page.
                footerView.setVisibility(View.INVISIBLE);
                pageNo++;
                loadLaxinList();
            }
        });
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);
        // Inflated here, before either listener that reads it can fire.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_msg, null);
    }

    private void loadLaxinList() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Sets the page, the list type constant and a version flag of 2 on the object from
        // BaseRequestBean.getInstance(), right before it is serialized.
        requestBean.pageNo = pageNo;
        requestBean.type = AppConstants.TYPE_ZFB_LAXIN;
        requestBean.versionFlag = 2;
        String json = GsonUtils.getGson().toJson(requestBean);
        // Tagged with the activity; the JSON string is posted as the body.
        PostRequest<String> postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().lxDataUrl).tag(this)).isSpliceUrl(true).upJson(json);
        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // On a network failure, undoes the page increment so the next load-more retries
                // the same page.
                restorePageAfterFailure();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LxDataBean baseResponse = GsonUtils.getGson().fromJson(response.body(), LxDataBean.class);
                // An unparsable body finishes the refresh layout and returns here.
                if (baseResponse == null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                // Status 200 renders the body, 499 logs out to the login screen, and any other
                // status shows the server message and restores the page. Each branch ends the
                // refresh and load-more animations itself.
                int code = baseResponse.getStatus();
                switch (code) {
                    case 200:
                        LxDataBean.BodyBean bodyBean = baseResponse.getBody();
                        if (bodyBean != null) {
                            List<LxDataBean.BodyBean.DataBean> dataList = bodyBean.getData();
                            int viewFlag = bodyBean.getViewFlag();
                            // A view flag of 1 shows the right-hand label; any other value hides
                            // it.
                            if (1 == viewFlag) {
                                tvRight.setVisibility(View.VISIBLE);
                            } else {
                                tvRight.setVisibility(View.GONE);
                            }
                            renderLaxinList(dataList);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZfbLxListActivity.this, true);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    default:
                        showToast(baseResponse.getMessage());
                        restorePageAfterFailure();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                }
            }
        });
    }

    /**
     * Lowers pageNo only when it is above 1, so a failed first page stays at 1 while a failed page
     * 3 goes back to 2. The footer is shown again because onLoadMore hid it.
     */
    private void restorePageAfterFailure() {
        if (pageNo > 1) {
            pageNo--;
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the adapter on first use with the empty view and footer attached, then shows the
     * page according to pageNo.
     */
    private void renderLaxinList(List<LxDataBean.BodyBean.DataBean> dataList) {
        if (adapter == null) {
            adapter = new ZfbLaxinAdapter(R.layout.item_zfb_laxin_layout, this.dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // A null or empty page, on any page number, shows the end-of-data footer; on page 1 it
        // also clears the rows already shown.
        if (dataList == null || dataList.size() == 0) {
            if (pageNo == 1) {
                this.dataList = new ArrayList<>();
                adapter.setNewData(this.dataList);
            }
            footerView.setText("没有更多数据了");
            footerView.setVisibility(View.VISIBLE);
            // No more load-more requests are made until a pull-to-refresh re-enables it.
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            if (pageNo == 1) {
                // Page 1 replaces the shown rows, so the field and the adapter then hold the same
                // list.
                this.dataList = dataList;
                adapter.setNewData(dataList);
                adapter.notifyDataSetChanged();
            } else {
                // Later pages are appended, so 10 rows on page 1 and 10 on page 2 make 20 rows.
                adapter.addData(dataList);
                adapter.notifyDataSetChanged();
            }
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A title click finishes the activity; the right-hand label opens ZfbLxAllListActivity.
     */
    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ZfbLxAllListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
