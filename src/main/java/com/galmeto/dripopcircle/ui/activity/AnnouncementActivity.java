/*
 * Shows a paged list of company notices in a pull-to-refresh RecyclerView and opens a notice's
 * link in a web page when it is tapped. onCreate binds views, and initView wires the refresh
 * layout to onRefresh and onLoadMore. Both of those set pageNo and call loadNotices, which posts
 * pageNo as JSON and passes the parsed list to showNotices. pageNo is shared state: showNotices
 * reads it to decide between replacing and appending, and the error paths undo a load-more
 * increment. The flag passed to loadNotices is 1 for a first load or refresh and 2 for load more.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CompanyNoticeBean;
import com.galmeto.dripopcircle.bean.CompanyNoticeListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CompanyNoticeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 公司公告
 * </pre>
 */
@Route(path = "/navigateTo/announcementActivity")
public class AnnouncementActivity extends BaseActivity {
    public static final String TAG = AnnouncementActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_company_notice_list)
    RecyclerView rvCompanyNoticeList;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private View emptyView;
    private CompanyNoticeAdapter adapter;
    /**
     * Backing list given to the adapter when it is created; showNotices reassigns it to the first
     * page from the server, and onNoticeClicked reads positions from it.
     */
    private List<CompanyNoticeBean> notices = new ArrayList<>();
    /**
     * Page to request next; it starts at 1, is reset to 1 on refresh and is raised by one before
     * each load-more request.
     */
    private int pageNo = 1;
    private void initView() {
        tvTitle.setText("公司公告");
        // Inflated against the list's parent so its layout params fit, but not attached (false);
        // the adapter shows it when there are no items.
        emptyView = getLayoutInflater().inflate(R.layout.notice_empty_view, (ViewGroup) rvCompanyNoticeList.getParent(), false);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCompanyNoticeList.setLayoutManager(wrapContentLinearLayoutManager);

        mRefreshLayout.setEnableRefresh(true);
        // With auto load-more on, onLoadMore fires when the list is scrolled to its end.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * isRefresh chooses how the refresh layout is finished: 1 ends the refresh animation, 2 ends
     * the load-more footer, and any other value finishes neither.
     */
    private void loadNotices(final int isRefresh) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // The request bean comes from getInstance, so the pageNo written here is what gets
        // serialized on the next line.
        baseRequestBean.pageNo = pageNo;

        String param = GsonUtils.getGson().toJson(baseRequestBean);
        // Tagged with this activity, so OkGo can find or cancel the request by that tag.
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().companyNoticeListUrl).tag(this);
        postRequest.isSpliceUrl(true)
                .upJson(param)
                .execute(new DialogCallback<String>(this, param) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isRefresh == 1) {
                            mRefreshLayout.finishRefresh();
                        } else if (isRefresh == 2) {
                            // Rolls back the increment made in onLoadMore so the same page is
                            // asked for again; for example, pageNo 3 fails and returns to 2, and
                            // the next scroll to the end requests 3 again.
                            pageNo -= 1;
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        CompanyNoticeListBean baseListCallback = GsonUtils.getGson().fromJson(response.body(), CompanyNoticeListBean.class);
                        if (baseListCallback == null) {
                            return;
                        }
                        // Status 200 shows the data, 499 logs the user out and sends them to
                        // login, and any other status shows the server message as a toast.
                        switch (baseListCallback.getStatus()) {
                            case 200:
                                showNotices(baseListCallback.getBody());
                                // Boxing 1 and comparing with equals gives the same result as
                                // isRefresh == 1 for this int argument.
                                if (new Integer(1).equals(isRefresh)) { //初次加载或刷新
                                    mRefreshLayout.finishRefresh();
                                } else if (new Integer(2).equals(isRefresh)) { //加载更多
                                    mRefreshLayout.finishLoadMore();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(AnnouncementActivity.this, true);
                                break;
                            default:
                                showToast(baseListCallback.getMessage());
                                if (isRefresh == 1) {
                                    mRefreshLayout.finishRefresh();
                                } else if (isRefresh == 2) {
                                    // Same rollback as in onError, so a page the server refused is
                                    // asked for again on the next load more.
                                    pageNo -= 1;
                                    mRefreshLayout.finishLoadMore();
                                }

                                break;
                        }

                    }

                });
    }

    private void showNotices(final List<CompanyNoticeBean> companyNoticeBeanList) {
        // The adapter is created on the first successful response and attached together with the
        // empty view.
        if (null == adapter) {
            adapter = new CompanyNoticeAdapter(R.layout.item_accouncement_layout, notices);
            adapter.setEmptyView(emptyView);
            rvCompanyNoticeList.setAdapter(adapter);
        }
        // Page 1 replaces the content with the server list; later pages are appended after the
        // rows already shown.
        if (pageNo == 1) {
            notices.clear();
            notices = companyNoticeBeanList;
            adapter.setNewData(notices);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(companyNoticeBeanList);
            adapter.notifyDataSetChanged();
        }

        // Forwards item taps, with their adapter position, to onNoticeClicked.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onNoticeClicked(adapter,view,position);
            }
        });
    }

    private void onNoticeClicked(BaseQuickAdapter adapter, View view, int position) {
        // An empty list or a position past the end is ignored, since position + 1 > size is the
        // same as position >= size.
        if (notices.size() == 0 || (position + 1 > notices.size())) {
            return;
        }

        // A null link makes the tap do nothing; any other value, empty included, is passed to the
        // web page route as the linkUrl extra.
        String url = notices.get(position).getLinkUrl();
        if (null == url) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                .withString("linkUrl", url)
                .navigation();
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, so showNotices replaces the list.
        pageNo = 1;
        loadNotices(1);
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the error paths subtract one again if the load fails.
        pageNo += 1;
        loadNotices(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        ButterKnife.bind(this);

        // Sets the window's own background to transparent, leaving only what the layout draws.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();

        // The first load runs with pageNo at its initial 1, so mode 1 ends the refresh indicator
        // and showNotices replaces the list.
        loadNotices(1);
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        // The title view acts as a back button and closes this screen.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }

}
