/*
 * Shows a paged list of red envelope bills grouped by date, and lets the user switch between a
 * personal view and a whole-store view. onCreate binds the views, sets up the refresh layout and
 * list, and calls loadBills. loadBills posts pageNo and viewType as JSON and hands a successful
 * response to showBills. showBills flattens the response into header and item rows through
 * buildSections, replaces the adapter data on page 1 and appends it on later pages. Load-more
 * raises pageNo before the request and the failure paths lower it again, so a retry asks for the
 * same page.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.RedConsumeBean;
import com.galmeto.dripopcircle.bean.RedConsumeBillListSectionBean;
import com.galmeto.dripopcircle.business.redenvelope.RedEnvelopeListActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.RedConsumeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付宝红包账单
 */
public class RedEnvelopBillActivity extends BaseActivity {

    public static final String TAG = RedEnvelopeListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.rv_red_bill)
    RecyclerView rvRedBill;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RedConsumeAdapter adapter;
    /**
     * Page to request next. It starts at 1, rises on load-more, and returns to 1 on refresh or a
     * view switch.
     */
    private int pageNo = 1;//分页
    /**
     * 1 requests the personal bill list and 2 the whole-store list; onViewClicked toggles between
     * the two.
     */
    private int viewType = 1;//默认查看个人账单
    /**
     * Rows used to resolve item clicks by position. showBills replaces them with each first page's
     * rows.
     */
    private List<RedConsumeBillListSectionBean> bills = new ArrayList<>();
    private TextView footerView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelop_bill);
        ButterKnife.bind(this);
        initView();
        loadBills();
    }

    private void initView() {
        tvTitle.setText("红包账单");
        tvRight.setText("切换全店");

        // Inflated without a parent because the adapter attaches it as a footer; showBills sets
        // its text.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_msg, null);
        // Inflated against the list's parent with attachToRoot false, so its layout params suit
        // that container without adding it there. The adapter shows it when it has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvRedBill.getParent(), false);
        // Pull-to-refresh is disabled, so further pages come from the load-more listener. The
        // refresh listener still resets to page 1 if a refresh fires.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        rvRedBill.setLayoutManager(new WrapContentLinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadBills();
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request. onError and the failing branches of
                // onSuccess step it back, so the same page is asked for again.
                pageNo++;
                loadBills();
            }
        });
    }

    /**
     * Flattens the response into one row list. Each date group becomes a header row with the
     * group's date text and statistics, followed by one row per entry. For example, groups with 3
     * and 0 entries give 5 rows: header, 3 items, header. A null bean gives null, and a null or
     * empty group list gives an empty list.
     */
    private List<RedConsumeBillListSectionBean> buildSections(RedConsumeBean redConsumeBean) {
        if (redConsumeBean == null) {
            return null;
        }

        // getBody is not checked here; the only caller runs after onSuccess has confirmed that the
        // body is non-null.
        List<RedConsumeBean.BodyBean.ListBean> list = redConsumeBean.getBody().getList();

        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        List<RedConsumeBillListSectionBean> sections = new ArrayList<>();
        for (int i = 0, iLength = list.size(); i < iLength; i++) {
            // The header is added before its entries are checked, so a date group with no entries
            // still shows its heading.
            sections.add(new RedConsumeBillListSectionBean(true, null, true, list.get(i).getDateText(), list.get(i).getStatisInfo()));

            List<RedConsumeBean.BodyBean.ListBean.DataBean> data = list.get(i).getData();
            if (data == null || data.size() == 0) {
                continue;
            }
            for (int j = 0, jLength = data.size(); j < jLength; j++) {
                sections.add(new RedConsumeBillListSectionBean(data.get(j)));
            }
        }

        return sections;
    }

    private void loadBills() {
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.pageNo = pageNo;
        instance.viewType = viewType;
        // The object from getInstance gets pageNo and viewType written on every call, then is
        // serialised into the JSON request body.
        String json = GsonUtils.getGson().toJson(instance);

        com.lzy.okgo.OkGo
                .<String>post(ApiUrls.getInstance().hbOrderListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Undo the load-more increment so the failed page is requested again; page
                        // 1 is never lowered.
                        if (pageNo > 1) pageNo--;
                        // Both indicators are stopped, because the response does not say whether a
                        // refresh or a load-more started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        String responseStr = response.body();
                        RedConsumeBean bean = GsonUtils.getGson().fromJson(responseStr, RedConsumeBean.class);
                        // A null parse result counts as bad data: the page counter rolls back and
                        // nothing is shown.
                        if (bean == null) {//数据异常
                            if (pageNo > 1) pageNo--;
                            return;
                        }

                        int status = bean.getStatus();
                        switch (status) {
                            case 200:
                                if (bean.getBody() != null) {
                                    int viewFlag = bean.getBody().getViewFlag();
                                    // viewFlag 1 shows the switch button; any other value hides
                                    // it.
                                    if (1 == viewFlag) {
                                        tvRight.setVisibility(View.VISIBLE);
                                    } else {
                                        tvRight.setVisibility(View.GONE);
                                    }
                                    showBills(bean);
                                }
                                break;
                            case 499:
                                //退出登录页面
                                AppUtils.logoutAndGoToLogin(RedEnvelopBillActivity.this, true);
                                break;
                            default:
                                // Any other status rolls the page counter back and shows the
                                // server's message as a toast.
                                if (pageNo > 1) pageNo--;
                                showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showBills(RedConsumeBean bean) {
        List<RedConsumeBillListSectionBean> list = buildSections(bean);
        // Only a null bean gives null here. An empty page still reaches the code below, so an
        // empty first page clears the rows and lets the empty view show.
        if (list == null) {
            return;
        }
        // The adapter is created once, on the first successful response, with that list as its
        // data; later calls reuse it.
        if (adapter == null) {
            adapter = new RedConsumeAdapter(R.layout.item_zfb_red_child_layout, R.layout.item_zfb_red_group_layout, list);
            adapter.setFooterView(footerView);
            adapter.setEmptyView(emptyView);
            rvRedBill.setAdapter(adapter);
        }
        footerView.setText("上滑显示更多账单");
        refreshLayout.setEnableLoadMore(true);

        // Page 1 replaces the rows and points bills at them for click lookups; later pages are
        // appended to the adapter only.
        if (pageNo == 1) {
            bills = list;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        }

        // The listener is set again on every response, and each call replaces the previous one.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the end of bills are ignored instead of indexing out of
                // range.
                if (position + 1 > bills.size()) {
                    return;
                }

                SectionEntity item = bills.get(position);
                // Header rows carry no order, so taps on them are ignored.
                if (item == null || item.isHeader) {
                    return;
                }

                // Non-header rows wrap a DataBean, as built in buildSections. Its order id is
                // passed to the detail screen under the key orderId.
                Long orderId = ((RedConsumeBean.BodyBean.ListBean.DataBean) item.t).getOrderId();
                ARouter.getInstance().build("/navigateTo/RedBillDetailActivity")
                        .withTransition(R.anim.fade_in, android.R.anim.fade_out)
                        .withLong("orderId", orderId)
                        .navigation();
            }
        });
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title://关闭红包页面
                finish();
                break;
            case R.id.tv_right://切换全店
                // Toggles viewType between 1 and 2 and changes the button and title text to match.
                if (viewType == 1) {
                    viewType = 2;//查看店铺账单
                    tvRight.setText("切换个人");
                    tvTitle.setText("全店红包账单");
                } else {
                    viewType = 1;//查看个人账单
                    tvRight.setText("切换全店");
                    tvTitle.setText("红包账单");
                }
                // Clears the click-lookup rows and redraws before requesting page 1 of the other
                // view.
                bills.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                pageNo = 1;
                loadBills();
                break;
        }
    }
}
