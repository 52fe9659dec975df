/*
 * Shows the bill records for a date range, together with received and refunded totals, filtered by
 * scope (own bills when scopeFlag is 1, the whole store when it is 2) and optionally by order
 * channel. onCreate sets both dates to the current date and fetches the channel list. The bill
 * list itself is requested in onResume, so it reloads each time the screen comes forward,
 * including after the date picker returns through onActivityResult. Toggling scope or choosing a
 * channel in the popup reloads at once with the current dates, and tapping a record opens the bill
 * detail route with its orderId.
 */
package com.galmeto.dripopcircle.business.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.galmeto.dripopcircle.bean.OrderChannelTypeListBean;
import com.galmeto.dripopcircle.bean.OrderListNewBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.NewBillListAdapter;
import com.galmeto.dripopcircle.ui.adapter.SelectOrderTypeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/navigateTo/billListActivity")
public class NewBillListActivity extends BaseActivity {
    public static final String TAG = NewBillListActivity.class.getSimpleName();
    /**
     * Passed with the date picker navigation and matched in onActivityResult to recognise that
     * screen's result.
     */
    private final int dateRequestCode = 105;
    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.tv_receive_money)
    TextView tvTotalReceiveMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvTotalRefundMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_channel_type)
    RadioButton tvChannelType;
    @BindView(R.id.ll_title)
    LinearLayout llDate;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    private NewBillListAdapter adapter;
    /**
     * Every click branch first calls check(); a true result drops the click.
     */
    private RateLimiter clickGuard;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Null until a channel is picked in the popup; while it is null, loadBillList sets no channel
     * on the request.
     */
    private Integer channelType;
    private Integer scopeFlag = 1;//1 本人 2全店
    /**
     * The last channel chosen in the popup; passed to SelectOrderTypeAdapter whenever the popup is
     * rebuilt.
     */
    private OrderChannelTypeListBean.BodyBean.DataBean selectedChannel;
    /**
     * Null until loadChannelTypes succeeds, and tapping the channel button does nothing until
     * then.
     */
    private List<OrderChannelTypeListBean.BodyBean.DataBean> channelTypes;
    /**
     * Inflated once in initView and attached to the adapter when the first list arrives.
     */
    private LinearLayout headView, emptyView;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    /**
     * The range sent with every list request. Both dates start as today's date and are replaced
     * only by a date picker result.
     */
    private String beginDate;
    private String endDate;

    /**
     * Inflating with the RecyclerView's parent but without attaching gives the header and empty
     * views proper layout params, while leaving the adapter to add them later.
     */
    private void initView() {
        tvTitle.setText("账单明细");
        tvRight.setText(R.string.view_all_store);
        tvRight.setVisibility(View.VISIBLE);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL,
                false);
        rvBillList.setLayoutManager(layoutManager);
        headView = (LinearLayout) getLayoutInflater().inflate(R.layout.bill_head_view, (ViewGroup) rvBillList
                .getParent(), false);
        emptyView = (LinearLayout) getLayoutInflater().inflate(R.layout.bill_no_data_view, (ViewGroup) rvBillList
                .getParent(), false);

    }

    /**
     * Fills the request from BaseRequestBean.getInstance() with queryDate set to beginDate,
     * endDate, scopeFlag and, when chosen, channelType, then posts it as JSON and parses the
     * reply. Status 200 with a body refreshes the list and totals, 499 goes to
     * AppUtils.handleTokenInvalid, and any other status shows the server message as a toast.
     */
    private void loadBillList(String beginDate, String endDate) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.queryDate = beginDate;
        baseRequestBean.scopeFlag = scopeFlag;
        // Set only when non-null; with no channel chosen, the request keeps whatever channelType
        // getInstance() returned.
        if (channelType != null) baseRequestBean.channelType = channelType;
        baseRequestBean.endDate = endDate;
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().orderListNewUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(body)
                .execute(new DialogCallback<String>(this, body, true) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderListNewBean orderListNewBean = GsonUtils.getGson().fromJson(response.body(),
                                OrderListNewBean.class);
                        // Gson returns null for an empty reply, in which case the screen is left
                        // unchanged.
                        if (orderListNewBean == null) return;
                        switch (orderListNewBean.getStatus()) {
                            case 200:
                                if (orderListNewBean.getBody() != null) showOrderList(orderListNewBean);
                                break;
                            case 499:
                                AppUtils.handleTokenInvalid(NewBillListActivity.this, true);
                                break;
                            default:
                                NewBillListActivity.this.showToast(orderListNewBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Requests the list of order channels once, from onCreate. A successful reply only stores it
     * in channelTypes; the popup is built from that list later, when the channel button is tapped.
     */
    private void loadChannelTypes() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().orderChannelTypeListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(body)
                .execute(new DialogCallback<String>(this, body) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OrderChannelTypeListBean orderChannelTypeListBean = GsonUtils.getGson().fromJson
                                (response.body(), OrderChannelTypeListBean.class);
                        if (orderChannelTypeListBean == null) return;
                        switch (orderChannelTypeListBean.getStatus()) {
                            case 200:
                                OrderChannelTypeListBean.BodyBean body = orderChannelTypeListBean.getBody();
                                // A missing body leaves channelTypes unchanged, so the channel
                                // button keeps doing nothing if the list was never filled.
                                if (body == null) return;
                                channelTypes = body.getData();
                                break;
                            case 499:
                                AppUtils.handleTokenInvalid(NewBillListActivity.this, true);
                                break;
                            default:
                                NewBillListActivity.this.showToast(orderChannelTypeListBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Any open popup is dismissed first so that only one exists. The new popup is sized to the
     * full screen in pixels (1080 by 2340 on a 1080 × 2340 display), lists the channels with
     * SelectOrderTypeAdapter, and hands item clicks to onChannelSelected.
     */
    private void showChannelPopup(final List<OrderChannelTypeListBean.BodyBean.DataBean> data) {
        if (popupWindow != null) popupWindow.dismiss();
        contentView = ((ViewGroup) findViewById(R.id.layout_root)).getChildAt(0);
        View mLay = View.inflate(this, R.layout.popwindow_order_down_type, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        popupWindow = new PopupWindow(mLay, w_screen, h_screen);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RecyclerView rvStageNumberType = mLay.findViewById(R.id.rv_select_stage_num);
        rvStageNumberType.setLayoutManager(new WrapContentLinearLayoutManager(this));
        BaseQuickAdapter adapter = new SelectOrderTypeAdapter(R.layout.item_order_type_layout, data,
                selectedChannel);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onChannelSelected(data, adapter1, view, position);
        });
        rvStageNumberType.setAdapter(adapter);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Showing is posted to layout_root, so it runs in a later main-thread pass rather than
        // inside the click handling, and it drops down under rlHead.
        findViewById(R.id.layout_root).post(() -> showPopup());
    }

    /**
     * Writes the formatted totals, then shows the records. The first call creates the adapter with
     * the header and empty views and attaches it; later calls only swap in the new data.
     */
    private void showOrderList(OrderListNewBean orderListNewBean) {
        OrderListNewBean.BodyBean body = orderListNewBean.getBody();
        OrderListNewBean.BodyBean.OrderTotalBean orderTotal = body.getOrderTotal();
        this.tvTotalReceiveMoney.setText(StringUtils.formatAmount(orderTotal.getPayMoneyTotalText()));
        this.tvTotalRefundMoney.setText(StringUtils.formatAmount(orderTotal.getRefundMoneyTotalText()));
        List<OrderListNewBean.BodyBean.RecordListBean> recordList = body.getRecordList();
        if (adapter == null) {
            adapter = new NewBillListAdapter(R.layout.item_bill_detail_child_layout, recordList);
            adapter.removeAllHeaderView();
            adapter.setHeaderView(headView);
            adapter.setEmptyView(emptyView);
            rvBillList.setAdapter(adapter);
        } else {
            adapter.setNewData(recordList);
        }
        // The listener is set again on every load so that its lambda reads the latest recordList.
        // The bounds check turns away a position past the end: with 3 records, position 3 gives 4
        // > 3 and returns.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (recordList.size() == 0 || position + 1 > recordList.size()) return;
            OrderListNewBean.BodyBean.RecordListBean item = recordList.get(position);
            // Any exception while reading the order id or navigating is printed, and the tap is
            // ignored.
            try {
                long id = item.getOrderId();
                ARouter.getInstance().build("/navigateTo/billDetailActivity").withLong("orderId", id).navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The position is checked against the list the popup was built from; with 5 channels, position
     * 5 gives 6 > 5 and returns. A valid pick stores the channel, shows its text on the button,
     * reloads the list with the current dates, unchecks the radio button so it does not stay
     * selected, and closes the popup.
     */
    private void onChannelSelected(List data, BaseQuickAdapter adapter, View view, int position) {
        if (data.size() == 0 || position + 1 > data.size()) return;
        selectedChannel = (OrderChannelTypeListBean.BodyBean.DataBean) data.get(position);
        channelType = selectedChannel.getChannelType();
        tvChannelType.setText(selectedChannel.getChannelTypeText());
        loadBillList(beginDate, endDate);
        tvChannelType.setChecked(false);
        if (popupWindow != null) popupWindow.dismiss();
    }

    private void showPopup() {
        popupWindow.showAsDropDown(rlHead, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request 105 answered with result code 100. The date_time extra holds the
        // begin and end dates joined by a comma, the same form ll_title sends, so "a,b" gives
        // beginDate "a" and endDate "b". No request is made here because onResume, which Android
        // calls after this, reloads the list.
        if (requestCode == dateRequestCode && 100 == resultCode) {
            String date = data.getStringExtra("date_time");
            beginDate = date.split(",")[0];
            endDate = date.split(",")[1];
            tvBeginDate.setText(beginDate);
            tvEndDate.setText(endDate);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill_list);
        // ButterKnife.bind must follow setContentView, since it looks up the annotated ids in the
        // layout just set.
        ButterKnife.bind(this);
        String strDate = DateUtils.getCurrentDate();
        beginDate = strDate;
        endDate = strDate;
        tvBeginDate.setText(strDate);
        tvEndDate.setText(endDate);
        clickGuard = new RateLimiter();
        initView();
        // Only the channel list is fetched here; the first bill list request comes from onResume.
        loadChannelTypes();
    }

    @OnClick(
            {R.id.tv_title, R.id.tv_right, R.id.tv_channel_type, R.id.ll_title}
    )
    public void onViewClicked(View view) {
        // All four click targets share this method, which branches on the view id, and each branch
        // is gated by clickGuard.
        switch (view.getId()) {
            case R.id.tv_title:
                if (clickGuard.check()) return;
                finish();
                break;
            case R.id.tv_right:
                if (clickGuard.check()) return;
                // Flips between scope 1 and 2, swaps the button and title texts to match, and
                // reloads with the current dates.
                if (scopeFlag == 1) {
                    scopeFlag = 2;
                    tvRight.setText(R.string.view_self);
                    tvTitle.setText(R.string.all_store_bill);
                } else {
                    scopeFlag = 1;
                    tvRight.setText(R.string.view_all_store);
                    tvTitle.setText(R.string.my_bill_detail);
                }
                loadBillList(beginDate, endDate);
                break;
            case R.id.tv_channel_type:
                if (clickGuard.check()) return;
                // Skipped until loadChannelTypes has filled channelTypes.
                if (channelTypes == null) return;
                showChannelPopup(channelTypes);
                break;
            case R.id.ll_title:
                if (clickGuard.check()) return;
                // The dates are read from the visible text, joined as "begin,end" and sent to
                // SelectDateActivity with dateRequestCode so the result reaches onActivityResult.
                // If either date is empty, no navigation happens.
                String inputBeginDate = this.tvBeginDate.getText().toString();
                String inputEndDate = tvEndDate.getText().toString();
                if (TextUtils.isEmpty(inputBeginDate) || TextUtils.isEmpty(inputEndDate)) return;
                ARouter.getInstance().build("/navigateTo/SelectDateActivity").withString("date_time", inputBeginDate +
                        "," + inputEndDate)
                        .navigation(this, dateRequestCode);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading before super.onResume fetches the list on first show and on every return,
        // which is also how a new date range from the picker takes effect.
        loadBillList(beginDate, endDate);
        super.onResume();
    }
}
