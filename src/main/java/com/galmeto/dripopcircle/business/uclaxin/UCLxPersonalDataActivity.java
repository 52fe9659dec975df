/*
 * Shows a paged list of records from the ucLxDataUrl endpoint, with pull-to-refresh and load-more.
 * onCreate binds the views, initView wires the refresh layout and inflates the empty view and
 * footer, and loadData posts the current page number. Its success handler passes the rows to
 * showData, which builds the adapter on first use and then replaces or appends rows. The page
 * field is shared by the two listeners, loadData and showData: refresh resets it to 1, load-more
 * increments it, and a failed request steps it back. Only status 200 updates the list; 499 logs
 * out, and any other status shows the server message.
 */
package com.galmeto.dripopcircle.business.uclaxin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.UCLxDataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.UCLxPersonalAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/navigateTo/UCLxPersonalDataActivity")
public class UCLxPersonalDataActivity extends BaseActivity {

    public static final String TAG = UCLxPersonalDataActivity.class.getSimpleName();
    private UCLxPersonalAdapter adapter;
    /**
     * Page number sent as pageNo. It starts at 1, and showData also reads it to decide between
     * replacing and appending rows.
     */
    private int page = 1;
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
     * Rows held for the adapter. showData assigns a different list to this field on each page-1
     * response rather than changing the existing one.
     */
    List<UCLxDataBean.BodyBean.DataBean> dataList = new ArrayList<>();
    /**
     * Inflated once in initView and handed to the adapter as its empty view, so an empty list
     * shows the no-records text instead of a blank area.
     */
    private View emptyView;
    /**
     * Footer row attached to the adapter. Its text and visibility tell the user whether more pages
     * can be loaded.
     */
    private TextView footerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uclx_personal_data);
        // Binding has to follow setContentView because the views are looked up in the window
        // content, and initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        tvTitle.setText("UC拉新");
        tvRight.setText("全店拉新");

        //本地空视图
        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the list's parent so it gets layout params, but not attached, because
        // the adapter places it itself.
        emptyView = inflater.inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无任何拉新记录");

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh re-enables load-more and restores the footer hint because an earlier
                // empty page disables load-more. Without this, the list could not page again after
                // reaching the end.
                mRefreshLayout.setEnableLoadMore(true);
                footerText.setText("上滑显示更多数据");
                page = 1;
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is bumped before the request so loadData sends the next page. onError
                // steps it back: if page 2 fails, page returns to 1, and the next load-more asks
                // for page 2 again.
                page++;
                loadData();
                footerText.setVisibility(View.INVISIBLE);
            }
        });
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);

        // The footer is created at the end of initView, before any listener can fire, because the
        // listeners and showData read footerText.
        footerText = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
    }

    private void loadData() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // The page is written into the request bean just before serialization, so the body carries
        // whatever page holds at call time.
        requestBean.pageNo = page;

        String reqParams = GsonUtils.getGson().toJson(requestBean);

        // Tagging the request with this activity lets requests be cancelled by that tag.
        PostRequest baseRequest = (PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().ucLxDataUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(reqParams);
        baseRequest.execute(new DialogCallback<String>(this, reqParams) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only pages above 1 are rolled back, so page never drops below 1, and a failed
                // refresh stays on page 1.
                if (page > 1) {
                    page--;
                }
                // Both spinners are stopped because the same handler serves refresh and load-more,
                // and either one may be in progress.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                UCLxDataBean personalBill = GsonUtils.getGson().fromJson(response.body(), UCLxDataBean.class);
                // A null parse result ends the handler with the spinners already stopped and the
                // list untouched.
                if (personalBill == null) return;
                int status = personalBill.getStatus();
                switch (status) {
                    case 200:
                        UCLxDataBean.BodyBean body = personalBill.getBody();
                        // 是否显示全店拉新
                        if (body != null) {
                            // The right-hand button is shown only when viewFlag equals 1 and is
                            // hidden for any other value.
                            if (1 == body.getViewFlag()) {
                                tvRight.setVisibility(View.VISIBLE);
                            } else {
                                tvRight.setVisibility(View.GONE);
                            }
                            List<UCLxDataBean.BodyBean.DataBean> dataBeanList = body.getData();
                            showData(dataBeanList);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }

                        break;
                    case 499:
                        // Status 499 ends the session and moves to the login screen without
                        // touching the list.
                        AppUtils.logoutAndGoToLogin(UCLxPersonalDataActivity.this,true);
                        break;
                    default:
                        showToast(personalBill.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * The adapter is built on the first response, so the empty view and footer are attached once.
     * A null or empty page shows "没有更多数据了" and, on page 1, clears the rows. Page 1 replaces the
     * rows, and later pages append.
     */
    private void showData(List<UCLxDataBean.BodyBean.DataBean> dataBeanList) {
        if (adapter == null) {
            adapter = new UCLxPersonalAdapter(R.layout.item_uclx_personal_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerText);
            rvLaxinList.setAdapter(adapter);
        }
        // Turning off load-more in this branch is what stops further page requests once a page
        // comes back null or empty.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            if (page == 1) {
                dataList = new ArrayList<>();
                adapter.setNewData(dataList);
            }
            footerText.setText("没有更多数据了");
            footerText.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
        } else if (page == 1) {
            // Only the first row of a page-1 result gets the head flag; appended pages never set
            // it.
            dataBeanList.get(0).setHead(true);
            dataList = dataBeanList;
            adapter.setNewData(dataBeanList);
            adapter.notifyDataSetChanged();
        } else {
            // Later pages are appended to the adapter data, so pages stay in request order, with
            // page 2 rows following page 1 rows.
            adapter.addData(dataBeanList);
            adapter.notifyDataSetChanged();
        }
        // Runs for every branch, undoing the INVISIBLE state set when load-more started.
        footerText.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        // Tapping the title closes the screen; the right-hand button opens the all-data screen by
        // its ARouter path.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                ARouter.getInstance().build("/navigateTo/UCLxAllDataActivity").navigation();
                break;
            default:
                break;
        }
    }
}
