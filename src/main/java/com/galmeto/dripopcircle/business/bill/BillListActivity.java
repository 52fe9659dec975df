/*
 * Shows a paged, expandable list of bills: each body entry of a response supplies a group header
 * (its order total) and that group's child rows (its order page list). onResume, pull-to-refresh
 * and the scope toggle reset pageNo to 1 and call loadBills(1), while load-more increments pageNo
 * and calls loadBills(2). loadBills posts the user's ids, scope and page, parses the reply, and on
 * status 200 hands it to showBills. showBills merges rows into orderTotalList and orderPageLists,
 * the two lists the adapter reads. Failures go through endFailedLoad, which closes the indicator
 * and rolls pageNo back after a failed load-more.
 */
package com.galmeto.dripopcircle.business.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BillDetailListItemOldBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.BillExpandableAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity {
    public static final String TAG = BillListActivity.class.getSimpleName();

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.ll_emptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.activity_bill_list)
    LinearLayout activityBillList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.epv_bill_list)
    ExpandableListView mEpvBillList;

    /**
     * Sent as the request flag; onViewClicked toggles it between 1 and 2 and reloads from page 1.
     */
    private Long scope = 1L;
    private UserBean user;
    /**
     * One-based page to request. It is raised before a load-more and lowered again in
     * endFailedLoad if that load fails, so a retry asks for the same page.
     */
    private int pageNo = 1;
    private BillDetailListItemOldBean billDetail;
    /**
     * Both lists are handed to the adapter when it is built and are never reassigned, so they are
     * changed in place and followed by notifyDataSetChanged; they are cleared and appended
     * together.
     */
    private ArrayList<BillDetailListItemOldBean.BodyBean.OrderTotalBean> orderTotalList = new ArrayList<>();
    private ArrayList<List<BillDetailListItemOldBean.BodyBean.OrderPageListBean>> orderPageLists = new ArrayList<>();
    private BillExpandableAdapter adapter;
    /**
     * Footer row under the list, inflated in initViews; it shows the end-of-list or pull-up hint
     * and is hidden while a load-more is running.
     */
    private TextView bottomMsgView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        // Binding must come before initViews, which reads tvTitle, tvRight, refreshLayout and
        // mEpvBillList.
        ButterKnife.bind(this);
        ViewUtils.setupRootLayout(this, R.id.activity_bill_list);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen rebuilds from page 1 rather than appending; notifying after
        // the clear stops the adapter showing rows that are no longer in its lists.
        pageNo = 1;
        orderTotalList.clear();
        orderPageLists.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadBills(1);
    }

    /**
     * Mode 1 is a first-page load or refresh and mode 2 is a load-more. Mode only picks which
     * refreshLayout call follows a response and whether the footer is shown again. With no
     * cached user, nothing is sent.
     */
    private void loadBills(final int mode) {
        // The cached user is re-read on every call, so the ids reflect the current login; with no
        // user nothing is posted.
        user = UserPrefs.getUserInfo(this);
        if (user != null) {
            // The request carries company, user and department ids, the scope flag and the current
            // page.
            BaseRequestBean requestBean = BaseRequestBean.getInstance();
            requestBean.companyId = user.getCompanyId();
            requestBean.userId = user.getUserId();
            requestBean.departmentId = user.getDepartmentId();
            requestBean.flag = scope;
            requestBean.pageNo = pageNo;

            String json = RequestEncoder.getInstance().encode(requestBean);
            // Tagging with the activity lets onDestroy cancel this request through cancelTag.
            PostRequest<String> request = OkGo.<String>post(AppConfig.getInstance().billListUrl)
                    .tag(this);

            request.isSpliceUrl(true)
                    .upJson(json)
                    .execute(new DialogCallback<String>(this, json) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            try {
                                // A malformed body sets billDetail to null in the catch; a body
                                // that Gson parses to null, such as an empty one, also reaches
                                // endFailedLoad.
                                billDetail = gson.fromJson(response.body(),
                                        BillDetailListItemOldBean.class);
                            } catch (JsonSyntaxException e) {
                                billDetail = null;
                                showToast("数据格式异常，请稍后重试！");
                            }
                            if (billDetail == null) {
                                endFailedLoad(mode);
                                return;
                            }
                            // 200 renders the page, 499 closes the indicator and passes to
                            // SessionUtils.handleInvalidSession, and any other status shows the
                            // server's message.
                            switch (billDetail.getStatus()) {
                                case 200:
                                    if (1 == mode) {
                                        showBills(billDetail);
                                        refreshLayout.finishRefresh();
                                    } else if (2 == mode) {
                                        showBills(billDetail);
                                        refreshLayout.finishLoadMore();
                                        // Shows the footer again, which the load-more listener
                                        // hid.
                                        bottomMsgView.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 499:
                                    endFailedLoad(mode);
                                    SessionUtils.handleInvalidSession(BillListActivity.this, true);
                                    break;
                                default:
                                    endFailedLoad(mode);
                                    showToast(billDetail.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The base callback's error handling runs first, then the indicator
                            // for this mode is closed.
                            super.onError(response);
                            endFailedLoad(mode);
                        }

                    });
        }


    }

    /**
     * Closes whichever indicator the mode opened. For a failed load-more it also undoes the
     * listener's pageNo++, e.g. a request for page 3 fails, pageNo returns to 2, and the next pull
     * asks for 3 again.
     */
    private void endFailedLoad(int mode) {
        if (1 == mode) {
            refreshLayout.finishRefresh();
        } else if (2 == mode) {
            pageNo--;
            refreshLayout.finishLoadMore();
            bottomMsgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any exception while merging data or wiring the list is caught at the end and shown as a
     * toast.
     */
    private void showBills(BillDetailListItemOldBean billDetail) {
        try {

            // A missing or empty body counts as end of data: the footer shows the end message and
            // load-more is turned off.
            if (billDetail == null || billDetail.getBody() == null || billDetail.getBody().size() == 0) {
                bottomMsgView.setText("账单已经显示完了");
                refreshLayout.setEnableLoadMore(false);
                return;
            }

            // Collects this response's group totals and child lists, skipping null ones.
            ArrayList<BillDetailListItemOldBean.BodyBean.OrderTotalBean> lastOrderTotalList = new ArrayList<>();
            ArrayList<List<BillDetailListItemOldBean.BodyBean.OrderPageListBean>> lastOrderPageLists = new ArrayList<>();
            for (int i = 0; i < billDetail.getBody().size(); i++) {
                if (billDetail.getBody().get(i).getOrderTotal() != null) {
                    lastOrderTotalList.add(billDetail.getBody().get(i).getOrderTotal());
                }
                List<BillDetailListItemOldBean.BodyBean.OrderPageListBean> orderPageList = billDetail.getBody().get(i).getOrderPageList();
                if (orderPageList != null) {
                    lastOrderPageLists.add(orderPageList);
                }
            }
            boolean adapterCreated = false;
            // The first usable response builds the adapter over the activity's lists; if either
            // collected list is empty, no adapter is made yet.
            if (adapter == null) {

                if (lastOrderTotalList.size() == 0 || lastOrderPageLists.size() == 0) {
                    return;
                }
                orderTotalList.addAll(lastOrderTotalList);
                orderPageLists.addAll(lastOrderPageLists);

                adapter = new BillExpandableAdapter(orderTotalList,
                        orderPageLists,
                        BillListActivity.this);
                mEpvBillList.setEmptyView(findViewById(R.id.ll_emptyView));
                mEpvBillList.setAdapter(adapter);
                // Records that the lists already hold this page, so the append branch below does
                // not add it a second time.
                adapterCreated = true;
                mEpvBillList.setGroupIndicator(null);

            }


            // isMore: 2 means every bill is loaded, 1 means more pages are available
            if (billDetail.getBody().size() != 0) {
                // Only the first body entry's isMore sets the footer; a value other than 1 or 2
                // leaves the footer and load-more as they were.
                Integer isMore = billDetail.getBody().get(0).getOrderTotal().getIsMore();
                if (2 == isMore) {
                    bottomMsgView.setText("账单已经显示完了");
                    refreshLayout.setEnableLoadMore(false);
                } else if (1 == isMore) {

                    bottomMsgView.setText("上滑显示更多账单");
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                bottomMsgView.setText("账单已经显示完了");
                refreshLayout.setEnableLoadMore(false);

            }


            // Page 1 replaces the whole list and later pages append. When the adapter was just
            // built on page 1, this clears the lists and refills them with the same rows, so
            // nothing is doubled.
            if (pageNo == 1) {

                if (lastOrderTotalList.size() == 0 || lastOrderPageLists.size() == 0) {
                    return;
                }
                orderTotalList.clear();
                orderPageLists.clear();
                orderTotalList.addAll(lastOrderTotalList);
                orderPageLists.addAll(lastOrderPageLists);
                adapter.notifyDataSetChanged();

            } else if (!adapterCreated) {


                // From page 2 on, append only when the adapter already existed before this
                // response.
                if (lastOrderTotalList.size() == 0 || lastOrderPageLists.size() == 0) {
                    return;
                }
                orderTotalList.addAll(lastOrderTotalList);
                orderPageLists.addAll(lastOrderPageLists);
                adapter.notifyDataSetChanged();

            }
            // Groups added through notifyDataSetChanged start collapsed, so every group is
            // expanded after each update.
            for (int i = 0; i < orderPageLists.size(); i++) {
                mEpvBillList.expandGroup(i);
            }
            // Consuming group clicks keeps the groups from collapsing.
            mEpvBillList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                return true;
            });
            mEpvBillList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

                // Ignores taps while there is no data for the tapped group.
                if (orderPageLists.size() == 0 || orderPageLists.get(groupPosition).size() == 0) {
                    return true;
                }

                try {
                    // Opens the detail screen through ARouter with the tapped row's order id; a
                    // lookup failure is only logged.
                    long orderId = orderPageLists.get(groupPosition).get(childPosition).getOrderId();
                    ARouter.getInstance().build("/navigateTo/billDetailActivity")
                            .withLong("orderId", orderId)
                            .navigation();


                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            });


        } catch (Exception e) {
            showToast("数据异常，请稍后重试！");
        }

    }

    /**
     * Sets the title texts, the refresh and load-more listeners and the list footer once, at
     * creation.
     */
    private void initViews() {
        tvTitle.setText("我的账单明细");

        user = UserPrefs.getUserInfo(this);

        tvRight.setText("看全店");
        tvRight.setVisibility(View.VISIBLE);

        // refresh and load-more behaviour of the list
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            pageNo = 1;
            loadBills(1);
        });

        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshlayout -> {
            // The page advances before loading; endFailedLoad rolls it back if the load fails.
            pageNo++;

            bottomMsgView.setVisibility(View.INVISIBLE);

            loadBills(2);
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Inflated without a parent and added once as the list footer; loadBills and showBills
        // later change only its text and visibility.
        bottomMsgView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_msg, null);
        mEpvBillList.addFooterView(bottomMsgView);


    }


    @OnClick({R.id.btn_back, R.id.iv_right, R.id.tv_right, R.id.ll_emptyView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                // Toggles scope between 1 and 2 and swaps the label and title texts, then clears
                // the shown rows and reloads page 1 with the new flag.
                if (scope == 1) {
                    scope = 2L;
                    tvRight.setText("看自己");
                    tvTitle.setText("全店账单明细");
                } else {
                    scope = 1L;
                    tvRight.setText("看全店");
                    tvTitle.setText("我的账单明细");
                }
                orderTotalList.clear();
                orderPageLists.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageNo=1;
                loadBills(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this activity, so no callback runs against
        // views after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}
