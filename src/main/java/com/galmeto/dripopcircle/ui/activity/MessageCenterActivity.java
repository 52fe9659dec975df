/*
 * Shows a two-tab message screen: announcements, loaded in one request with pull-to-refresh, and
 * notices, loaded page by page with pull-to-refresh and load-more. The radio group chooses which
 * SmartRefreshLayout is visible and sets tabType, and onResume reads tabType to reload
 * announcements only while that tab is active. Each load posts a JSON BaseRequestBean with OkGo
 * and parses the reply with Gson. Status 499 logs the user out, and any other non-200 status shows
 * its message as a toast. Tapping an announcement marks it read and opens its link; tapping a
 * notice opens a bill detail by its relId. Leaving through back or the title first reports the
 * adapter's per-announcement read counts in one batch.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BatchReportBean;
import com.galmeto.dripopcircle.bean.MsgListBean;
import com.galmeto.dripopcircle.bean.NoticeMsgListBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.SysMsgDtoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.AnnounceAdapter;
import com.galmeto.dripopcircle.ui.adapter.MessageCenterAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.NestRadioGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息中心
 */
@Route(path = "/navigateTo/messageCenterActivity")
public class MessageCenterActivity extends BaseActivity {
    /**
     * Used as the log tag when the batch read report fails.
     */
    public static final String TAG = MessageCenterActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.srl_announce)
    SmartRefreshLayout mAnnounceRefresh;
    @BindView(R.id.srl_notice)
    SmartRefreshLayout mNoticeRefresh;
    @BindView(R.id.rv_announce_list)
    RecyclerView rvAnnounce;
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNotice;
    @BindView(R.id.rb_announce)
    RadioButton rbAnnounce;
    @BindView(R.id.rb_notice)
    RadioButton rbNotice;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;

    @BindView(R.id.rg_message)
    NestRadioGroup rgMessage;
    private AnnounceAdapter announceAdapter;
    private MessageCenterAdapter noticeAdapter;
    private View announceEmptyView;
    private View noticeEmptyView;
    /**
     * 1 means the announcement tab and 2 the notice tab; only onTabChecked changes it, and
     * onResume reloads only for 1.
     */
    private Integer tabType = 1; // 默认tab公告
    /**
     * One-based page of the notice list. Load-more raises it, refresh and the tab switch reset it
     * to 1, and a failed load rolls it back.
     */
    private int pageNo = 1;
    /**
     * Backs noticeAdapter and is what onNoticeClick indexes into; showNoticeList replaces it with
     * the body of page 1.
     */
    List<SysMsgDtoBean> sysMsgList = new ArrayList<>(); // 通知消息列表


    /**
     * Only the starting backing list of announceAdapter; showAnnounce hands the adapter the
     * server's list instead.
     */
    private List<NoticeMsgListBean.BodyBean.DataBean> announceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this);
        initView();
    }

    private void onNoticeLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request so loadNoticeList asks for the next one, e.g. 1
        // becomes 2; on failure it steps back to 1.
        pageNo += 1;
        loadNoticeList();
    }

    /**
     * Announcements have no paging, so a refresh refetches the whole list; load-more is turned off
     * for this layout in initView.
     */
    private void onAnnounceRefresh(RefreshLayout refreshLayout) {
        loadAnnounceList();
    }

    /**
     * Entering the notice tab resets pageNo to 1, so the first page replaces whatever list was
     * shown; the announcement tab refetches in full on every switch.
     */
    private void onTabChecked(NestRadioGroup nestRadioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_announce:
                mNoticeRefresh.setVisibility(View.GONE);
                mAnnounceRefresh.setVisibility(View.VISIBLE);
                tabType = 1;
                loadAnnounceList();
                break;
            case R.id.rb_notice:
                tabType = 2;
                pageNo = 1;
                mAnnounceRefresh.setVisibility(View.GONE);
                mNoticeRefresh.setVisibility(View.VISIBLE);
                loadNoticeList();
                break;
        }
    }

    private void initView() {
        tvTitle.setText("消息中心");

        // The parent is passed only for layout params and the view is not attached; the adapter
        // shows it while its list is empty.
        announceEmptyView = getLayoutInflater().inflate(R.layout.msg_empty_view, (ViewGroup) rvAnnounce.getParent(), false);
        noticeEmptyView = getLayoutInflater().inflate(R.layout.msg_empty_view, (ViewGroup) rvNotice.getParent(), false);

        // Notices support both pull-to-refresh and automatic load-more at the list end, while
        // announcements below allow refresh only.
        mNoticeRefresh.setEnableRefresh(true);
        mNoticeRefresh.setEnableAutoLoadMore(true);
        mNoticeRefresh.setOnRefreshListener(refreshLayout -> onNoticeRefresh(refreshLayout));
        mNoticeRefresh.setOnLoadMoreListener(refreshLayout -> onNoticeLoadMore(refreshLayout));

        mAnnounceRefresh.setEnableLoadMore(false);
        mAnnounceRefresh.setOnRefreshListener(refreshLayout -> onAnnounceRefresh(refreshLayout));

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAnnounce.setLayoutManager(layoutManager);
        announceAdapter = new AnnounceAdapter(R.layout.item_accouncement_layout, announceList);
        announceAdapter.setEmptyView(announceEmptyView);
        rvAnnounce.setAdapter(announceAdapter);

        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNotice.setLayoutManager(mLayoutManager);
        noticeAdapter = new MessageCenterAdapter(R.layout.item_msg_notice_layout, sysMsgList);
        noticeAdapter.setEmptyView(noticeEmptyView);
        rvNotice.setAdapter(noticeAdapter);

        // No notices are loaded in onCreate; they load on the first check of rb_notice, while
        // announcements load in onResume because tabType starts at 1.
        rgMessage.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first launch as well as on every return to the foreground; the notice tab is
        // never reloaded here.
        if (1 == tabType) {
            loadAnnounceList();
        }

    }

    /**
     * Tells the server one announcement was read. The reply is ignored except that status 499 logs
     * out, and an unparsable or empty body just returns.
     */
    private void markNoticeRead(Long noticeId) {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.noticeId = noticeId;

        String requestJson = GsonUtils.getGson().toJson(bean);

        PostRequest request = OkGo.<String>post(ApiUrls.getInstance().updateNoticeUrl).tag(this);

        request.isSpliceUrl(true).upJson(requestJson).execute(new DialogCallback<String>(this, requestJson) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (result == null) {
                    return;
                }

                // 499 is handled in every request here by logging out and going to the login
                // screen.
                if (result.getStatus() == 499) {
                    AppUtils.logoutAndGoToLogin(MessageCenterActivity.this, true);
                }

            }
        });
    }

    /**
     * 上报本页面的公告已读情况
     */
    private void reportReadStatus() {
        // Entries whose value is null or 0 are dropped, and no request is sent when nothing
        // remains. For example, {10=5, 11=0, 12=null} sends only (10, 5).
        HashMap<Long, Integer> counts = announceAdapter.takeReadCounts();
        if (counts == null || counts.isEmpty()) {
            return;
        }

        List<BatchReportBean> batchReportBeans = new ArrayList<>();
        Set<Map.Entry<Long, Integer>> entries = counts.entrySet();
        for (Map.Entry<Long, Integer> entry : entries) {
            Integer secondTime = entry.getValue();
            if (secondTime == null || secondTime == 0) {
                continue;
            }

            batchReportBeans.add(new BatchReportBean(entry.getKey(), entry.getValue()));
        }

        if (batchReportBeans.isEmpty()) {
            return;
        }

        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.dataType = AppConstants.ALIAS_INTEGER_V4;
        // The batch list is serialized to a JSON string and then placed inside the outer JSON
        // body, so it is encoded twice.
        bean.dataIdList = GsonUtils.getGson().toJson(batchReportBeans);

        String requestJson = GsonUtils.getGson().toJson(bean);

        PostRequest request = OkGo.<String>post(ApiUrls.getInstance().contentDataRecordBatchUrl).tag(this);

        request.isSpliceUrl(true).upJson(requestJson).execute(new DialogCallback<String>(this, requestJson) {

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged and success is ignored, so the report is not retried.
                LogUtils.error(TAG, response.toString());
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    // 加载公告列表
    private void loadAnnounceList() {
        // No page number is set: the announcement list always comes in one request.
        BaseRequestBean bean = BaseRequestBean.getInstance();

        String requestJson = GsonUtils.getGson().toJson(bean);

        PostRequest request = OkGo.<String>post(ApiUrls.getInstance().noticeMsgListUrl).tag(this);

        request.isSpliceUrl(true).upJson(requestJson).execute(new DialogCallback<String>(this, requestJson) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mAnnounceRefresh.finishLoadMore();
                mAnnounceRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                NoticeMsgListBean result = GsonUtils.getGson().fromJson(response.body(), NoticeMsgListBean.class);
                // The refresh indicators are stopped before the status check so they end even for
                // a null body or an error status.
                mAnnounceRefresh.finishLoadMore();
                mAnnounceRefresh.finishRefresh();
                if (result == null) {
                    return;
                }

                switch (result.getStatus()) {
                    case 200:
                        if (result.getBody() != null) {
                            showAnnounce(result.getBody());
                        }

                        mAnnounceRefresh.finishLoadMore();
                        mAnnounceRefresh.finishRefresh();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(MessageCenterActivity.this, true);
                        break;
                    default:
                        showToast(result.getMessage());
                        break;

                }
            }
        });
    }

    /**
     * The unread badge shows only for a positive count. For example, 3 shows "3" and 0 hides it.
     */
    private void showAnnounce(NoticeMsgListBean.BodyBean bodyBean) {
        if (bodyBean == null) {
            return;
        }
        List<NoticeMsgListBean.BodyBean.DataBean> data = bodyBean.getData();

        Integer notReadNum = bodyBean.getNotReadNum();
        if (notReadNum > 0) {
            tvUnreadNum.setText(String.valueOf(notReadNum));
            tvUnreadNum.setVisibility(View.VISIBLE);
        } else {
            tvUnreadNum.setVisibility(View.GONE);
        }

        // setNewData swaps in the server list, and the click listener is rebound with that same
        // list so tap positions index the data now shown.
        announceAdapter.setNewData(data);
        announceAdapter.setOnItemClickListener((adapter, view, position) -> onAnnounceClick(data, adapter, view, position));

    }

    // 加载消息列表
    private void loadNoticeList() {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        // The current pageNo is sent, so callers set or change it before calling.
        bean.pageNo = pageNo;

        String requestJson = GsonUtils.getGson().toJson(bean);

        PostRequest request = OkGo.<String>post(ApiUrls.getInstance().msgListUrl).tag(this);

        request.isSpliceUrl(true).upJson(requestJson).execute(new DialogCallback<String>(this, requestJson) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more is undone so the next attempt asks for the same page. For
                // example, a failed load of page 3 puts pageNo back at 2, and page 1 is never
                // decremented.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                mNoticeRefresh.finishLoadMore();
                mNoticeRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                MsgListBean result = GsonUtils.getGson().fromJson(response.body(), MsgListBean.class);
                mNoticeRefresh.finishLoadMore();
                mNoticeRefresh.finishRefresh();
                if (result == null) {
                    return;
                }

                switch (result.getStatus()) {
                    case 200:
                        if (result.getBody() != null) {
                            showNoticeList(result.getBody());
                        }

                        mNoticeRefresh.finishLoadMore();
                        mNoticeRefresh.finishRefresh();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(MessageCenterActivity.this, true);
                        break;
                    default:
                        showToast(result.getMessage());
                        // Other error statuses roll back the page the same way; 499 does not roll
                        // it back.
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        break;

                }
            }
        });
    }

    /**
     * On page 1 the list and the sysMsgList reference are replaced; later pages are appended
     * through the adapter.
     */
    private void showNoticeList(List<SysMsgDtoBean> body) {
        if (pageNo == 1) {
            sysMsgList = body;
            noticeAdapter.setNewData(sysMsgList);
        } else {
            noticeAdapter.addData(body);
        }
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> onNoticeClick(adapter, view, position));
    }

    // 公告列表项点击事件
    private void onAnnounceClick(List<NoticeMsgListBean.BodyBean.DataBean> data, BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps outside the list. With 3 items, position 3 gives 4 > 3 and returns.
        if (data.size() == 0 || position + 1 > data.size()) {
            return;
        }
        NoticeMsgListBean.BodyBean.DataBean dataBean = data.get(position);

        // The item is marked read before the link check, so items without a link are still marked.
        markNoticeRead(dataBean.getNoticeId());

        String linkUrl = dataBean.getLinkUrl();

        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }

        ARouter.getInstance().build("/navigateTo/activityWebActivity")
                .withString("linkUrl", linkUrl)
                .navigation();
    }

    // 消息列表项点击事件
    private void onNoticeClick(BaseQuickAdapter adapter, View view, int position) {
        if (sysMsgList.size() == 0 || position + 1 > sysMsgList.size()) {
            return;
        }

        // relId is parsed as a long to pass as orderId to the bill detail route.
        long orderId = Long.parseLong(sysMsgList.get(position).getRelId());
        ARouter.getInstance().build("/navigateTo/billDetailActivity")
                .withLong("orderId", orderId)
                .navigation();
    }


    /**
     * A pull-to-refresh always goes back to page 1 and replaces the list.
     */
    private void onNoticeRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadNoticeList();
    }

    @Override
    public void onBackPressed() {
        // Read counts are reported before the screen closes; the title tap below does the same
        // before finish.
        reportReadStatus();

        super.onBackPressed();
    }

    /**
     * The title acts as a back control: it reports read status, then calls finish directly without
     * going through onBackPressed.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                reportReadStatus();
                finish();
                break;
        }
    }
}
