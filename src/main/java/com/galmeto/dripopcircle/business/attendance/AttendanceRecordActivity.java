/*
 * Shows the current user's clock-in records for one month as a paged list, fetched from the
 * clock-in page endpoint. onCreate creates dataList and then calls initView, which reads the
 * stored user, wires the refresh layout and adapter, and requests page 1 of the current month.
 * Pull-to-refresh and a month choice reset pageNo to 1, while load-more increments it before the
 * request. All three triggers go through loadData, whose type argument (1 for a first page, 2 for
 * load-more) decides which loading indicator to close and whether a failure rolls pageNo back.
 */
package com.galmeto.dripopcircle.business.attendance;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ClockPageBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.AttendanceRecordAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttendanceRecordActivity extends BaseActivity {

    public static final String TAG = AttendanceRecordActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_cur_month)
    TextView tvSelectedMonth;
    @BindView(R.id.rv_attendance)
    RecyclerView rvAttendance;

    // 防重再点击设置
    private RateLimiter clickGuard;
    /**
     * Month sent as startDate on every request; it starts from DateUtils.getCurrentMonth() and
     * after a picker choice holds monthFormat output in yyyy-MM form.
     */
    private String selectedMonth;
    private SimpleDateFormat monthFormat;
    private List<ClockPageBean.BodyBean.ItemsBean> dataList;
    private View emptyView;
    /**
     * Page number sent with each request and shared by refresh, load-more and month selection; it
     * starts at 1, so the first load in initView asks for page 1 without resetting it.
     */
    private Integer pageNo = 1;
    private TimePickerView timePicker;

    private AttendanceRecordAdapter adapter;

    private void initView() {
        tvTitle.setText("签到记录");
        UserBean userInfo = UserPrefs.getUserInfo(this);
        // Without a stored user the method stops here, so clickGuard stays null, no listeners or
        // adapter are set up and nothing is loaded.
        if (userInfo == null) {
            return;
        }
        clickGuard = new RateLimiter();
        selectedMonth = DateUtils.getCurrentMonth();

        monthFormat = new SimpleDateFormat("yyyy-MM");
        tvSelectedMonth.setText(selectedMonth);

        tvUserName.setText(StringUtils.nullToEmpty(userInfo.getRealname()));
        //从服务器获取头像
        Glide.with(this)
                .load(userInfo.getHeadimgUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.headportrait).dontAnimate())
                .into(ivHead);
        // Inflated against rvAttendance's parent only to get matching layout params; attachToRoot
        // is false, so the adapter decides where the view appears.
        emptyView = getLayoutInflater().inflate(R.layout.attendance_empty_view,
                (ViewGroup) rvAttendance.getParent(), false);
        srLayout.setEnableRefresh(true);
        srLayout.setEnableAutoLoadMore(true);
        srLayout.setEnableOverScrollDrag(false);

        srLayout.setOnRefreshListener(this::onRefresh);
        srLayout.setOnLoadMoreListener(this::onLoadMore);

        initRecyclerView();

        loadData(selectedMonth, 1);
    }

    /**
     * type 1 is a first-page load (initial, refresh or month change) and type 2 is a load-more; it
     * selects which indicator onFinish closes and whether errors undo the pageNo increment.
     */
    private void loadData(String startDate, int type) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.pageNo = pageNo;
        baseRequestBean.startDate = startDate;
        final String json = GsonUtils.getGson().toJson(baseRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().clockinPageUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json, true) {

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Undoes onLoadMore's increment so the next load-more asks for the same
                        // page again: pageNo goes from 2 to 3 before the request and back to 2 on
                        // error.
                        if (2 == type) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Month changes also use type 1, so finishRefresh is called even when no
                        // pull-to-refresh was started.
                        if (1 == type) {
                            srLayout.finishRefresh();
                        } else if (2 == type) {
                            srLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ClockPageBean bean = GsonUtils.getGson().fromJson(response.body(), ClockPageBean.class);
                        if (bean == null) {
                            return;
                        }
                        switch (bean.getStatus()) {
                            case 200:
                                ClockPageBean.BodyBean body = bean.getBody();
                                if (body == null) {
                                    return;
                                }
                                List<ClockPageBean.BodyBean.ItemsBean> items = body.getItems();
                                // The branch follows pageNo, not type: page 1 replaces the whole
                                // list, and later pages are appended to what the adapter already
                                // holds.
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(items);
                                    adapter.setNewData(dataList);
                                } else {
                                    adapter.addData(items);
                                }
                                break;
                            case 499:
                                // Status 499 logs the user out and opens the login screen.
                                AppUtils.logoutAndGoToLogin(AttendanceRecordActivity.this, true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                // Any status other than 200 and 499 on a load-more rolls pageNo
                                // back, the same way onError does.
                                if (2 == type) {
                                    pageNo--;
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Called once from initView, after emptyView exists and after onCreate has created dataList.
     */
    private void initRecyclerView() {
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvAttendance.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new AttendanceRecordAdapter(R.layout.item_all_record_layout, dataList);
            adapter.setEmptyView(emptyView);
            rvAttendance.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    private void showMonthPicker() {
        // Builds a fresh picker on every call; the type array enables only the year and month
        // columns, and a confirmed choice goes to onTimeSelected.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, this::onTimeSelected)
                .setTimeSelectChangeListener(date -> LogUtils.log("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(false)
                .build();
        timePicker.show();
    }

    private void onTimeSelected(Date date, View v) {
        // For example, a date in month 3 is formatted as yyyy-03 and becomes the new startDate.
        selectedMonth = monthFormat.format(date);
        tvSelectedMonth.setText(monthFormat.format(date));
        // Reset to page 1 so the response replaces the list instead of adding to the previous
        // month's records.
        pageNo = 1;
        loadData(selectedMonth, 1);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadData(selectedMonth, 1);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request; loadData's callbacks decrement it again on error or on a
        // non-200 status.
        pageNo++;
        loadData(selectedMonth, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_record);
        ButterKnife.bind(this);
        // 移除Theme中的背景图片
        getWindow().setBackgroundDrawable(null);
        // Must exist before initView, because initRecyclerView hands this list to the adapter and
        // loadData clears and refills it.
        dataList = new ArrayList<>();
        initView();
    }

    @OnClick({R.id.tv_title, R.id.tv_cur_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title view acts as the back control.
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_cur_month:
                // clickGuard is null when no user was stored; a true result from check() also
                // drops the click.
                if (clickGuard == null || clickGuard.check()) {
                    return;
                }
                showMonthPicker();
                break;
        }
    }
}
