/*
 * Shows transaction totals (received and refunded amounts) for one department and date, with a
 * list of sub-departments that each open another instance of this same screen. onCreate hides the
 * root layout, and initView picks the date: today, or the one carried in the "request_bean" extra.
 * It then calls loadDataForm, which posts the query and, on a 200 status, hands the parsed report
 * to showReport to fill the totals and the list. A calendar popup lets the user pick a day or a
 * month, and its confirm button rewrites tvCurrentDate and reloads. The popup's listeners share
 * pickerMode, selectedDate and currentCalendar, which showDatePopup resets each time it opens.
 */
package com.galmeto.dripopcircle.business.dataform;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.DataReportBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.DataFormListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/navigateTo/DataFormActivity")
public class DataFormActivity extends BaseActivity {

    public static final String TAG = DataFormActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;             //动态标题
    @BindView(R.id.rv_data_form)
    RecyclerView rvDataForm;
    @BindView(R.id.layout_root)
    LinearLayout rootView;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;    //部门名称
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;      //实收金额
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;       //退款金额
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    /**
     * Made visible only when the report says there is a level above; tapping it finishes this
     * page.
     */
    @BindView(R.id.ll_view_higher)
    LinearLayout viewHigher;

    /**
     * Created on the first successful report and reused afterwards, so later loads only swap its
     * data.
     */
    private DataFormListAdapter listAdapter;

    //列表为空时显示的view
    private View emptyView;
    //弹出视图
    private PopupWindow popupWindow;
    //防止快速点击选择器
    private RateLimiter clickThrottle;

    /**
     * Rebuilt each time the popup opens or the mode is switched. The previous instance has dismiss()
     * called on it before it is replaced.
     */
    private TimePickerView pickerView;

    /**
     * The date parsed from tvCurrentDate when the popup opens; every picker starts here, and
     * confirm falls back to it when no date was reported.
     */
    private Calendar currentCalendar;
    /**
     * Scroll range shared by every picker built in the popup, from the fixed earliest day set in
     * showDatePopup up to the moment the popup opened.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private String currentDateText;
    /**
     * The last date the active picker reported; cleared on opening and on each mode switch, so
     * confirm uses currentCalendar until the new wheels move.
     */
    private Date selectedDate;

    //从上一页面传递过来的部门及日期
    private DataReportBean.BodyBean.DataBean.ChildrenDataReportDtosBean requestBean;
    //调用选择日期的回请求值
    private final int requestCode = 105;

    //日期选择器的模式：3 按日，2 按月
    private Integer pickerMode = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only this activity's request code together with result 100, the same result code
        // and "date_time" extra that SelectDateActivity sets on confirm; the text is sent
        // unchanged to loadDataForm and shown as the date.
        if (requestCode == this.requestCode && 100 == resultCode) {
            String dateTime = data.getStringExtra("date_time");
            loadDataForm(dateTime);
            tvCurrentDate.setText(dateTime);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_form);
        ButterKnife.bind(this);

        // Kept invisible until the first request ends, in success or in error, so empty totals are
        // not shown while loading.
        rootView.setVisibility(View.INVISIBLE);
        //节流的时间次数
        clickThrottle = new RateLimiter();

        initView();
    }

    private void initView() {
        tvTitle.setText("全店交易数据统计");
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) rvDataForm.getParent(), false);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this,
                OrientationHelper.VERTICAL, false);
        rvDataForm.setLayoutManager(manager);
        rvDataForm.setNestedScrollingEnabled(false);

        // The list rows in showReport open this screen with this extra; without it the page loads
        // today formatted with mode 3, i.e. yyyy-MM-dd.
        requestBean = (DataReportBean.BodyBean.DataBean.ChildrenDataReportDtosBean) getIntent().getSerializableExtra("request_bean");
        if (requestBean == null) {
            loadDataForm(formatDate(new Date(System.currentTimeMillis()), 3));
            tvCurrentDate.setText(formatDate(new Date(System.currentTimeMillis()), 3));
        } else {
            loadDataForm(requestBean.getSearchTimeText());
            tvCurrentDate.setText(StringUtils.nullToEmpty(requestBean.getSearchTimeText()));
        }
    }

    /**
     * Builds the query on the object from BaseRequestBean.getInstance(), serialises it with Gson
     * and posts it as a JSON body. Without a requestBean only searchTimeText is assigned;
     * departmentId and virtualDepartment are set only when a parent row supplied them.
     */
    private void loadDataForm(String dateTime) {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        //如果从上一页面请求的日期id为空，代表：自己请求自己，仅仅时间发生变化
        if (requestBean == null) {
            bean.searchTimeText = dateTime;
        } else {
            //如果不为空，代表：从上一页面跳转过来，并请求下一级的日期和id
            bean.searchTimeText = dateTime;
            bean.departmentId = requestBean.getDepartmentId();
            bean.virtualDepartment = requestBean.isVirtualDepartment();
        }

        String json = GsonUtils.getGson().toJson(bean);
        // Tagged with this activity so OkGo can cancel the request by tag.
        PostRequest request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().dataReportUrl)
                .tag(this)).isSpliceUrl(true).upJson(json);

        request.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Made visible before parsing, so the page shows even when the body yields no
                // report.
                rootView.setVisibility(View.VISIBLE);
                DataReportBean dataReportBean = GsonUtils.getGson().fromJson(response.body(), DataReportBean.class);

                if (dataReportBean == null) return;

                // 200 fills the page, 499 logs out and goes to the login screen, and any other
                // status just shows the server's message.
                switch (dataReportBean.getStatus()) {
                    case 200:
                        showReport(dataReportBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(DataFormActivity.this, true);
                        break;
                    default:
                        showToast(dataReportBean.getMessage());
                }
            }
        });
    }

    /**
     * A missing body or data leaves the page as it was; a null children list still updates the
     * totals but leaves the list unchanged.
     */
    private void showReport(final DataReportBean bean) {
        if (bean.getBody() == null || bean.getBody().getData() == null) return;
        final DataReportBean.BodyBean.DataBean data = bean.getBody().getData();
        //UI
        tvDepartmentName.setText(StringUtils.nullToEmpty(data.getDepartmentName()));
        tvRefundMoney.setText(StringUtils.nullToEmpty(data.getRefundMoneyText()));
        tvReceiveMoney.setText(StringUtils.nullToEmpty(data.getPayMoneyText()));
        //显示返回上一级节点的按钮
        if (data.isShowBefore()) {
            // This code only turns the button on; its starting visibility comes from the layout.
            viewHigher.setVisibility(View.VISIBLE);
        }
        //下级节点
        final List<DataReportBean.BodyBean.DataBean.ChildrenDataReportDtosBean> children = data.getChildrenDataReportDtos();
        if (children == null) return;

        if (listAdapter == null) {
            listAdapter = new DataFormListAdapter(R.layout.item_data_form_layout, children);
            // The empty view is attached once with the adapter, so an empty children list shows it
            // in place of rows.
            listAdapter.setEmptyView(emptyView);
            rvDataForm.setAdapter(listAdapter);
        } else {
            listAdapter.setNewData(children);
            listAdapter.notifyDataSetChanged();
        }
        // Re-registered on every load so the handler reads the children list of the latest report.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //无下级返回
                if (children.size() == 0 || position + 1 > children.size()) return;
                //下级没有员工，也直接返回
                if (!children.get(position).isExistUsers()) return;
                // A tap continues only for an in-range row whose department has users; e.g. with 3
                // children, position 3 returns because 3 + 1 > 3.
                DataReportBean.BodyBean.DataBean.ChildrenDataReportDtosBean nextBean = children.get(position);
                //把当前页的时间传给下级页面
                nextBean.setSearchTimeText(tvCurrentDate.getText().toString());
                // Opens a fresh instance of this screen through the router; its initView reads
                // nextBean from "request_bean" and loads that department for the date copied from
                // tvCurrentDate.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/DataFormActivity")
                        .withSerializable("request_bean", nextBean).navigation();
            }
        });
    }

    /**
     * Mode 3 gives yyyy-MM-dd and any other value, here 2, gives yyyy-MM; a new SimpleDateFormat
     * is made per call in the default locale and time zone.
     */
    private String formatDate(Date date, Integer mode) {
        SimpleDateFormat simpleDateFormat;
        if (3 == mode) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        }
        return simpleDateFormat.format(date);
    }

    @OnClick({R.id.iv_calender, R.id.ll_view_higher, R.id.tv_title})
    public void onViewClicked(View view) {
        // The title and the higher-level row both just finish, returning to whatever screen lies
        // below in the stack. The calendar icon goes through clickThrottle, and a click is dropped
        // whenever check() returns true.
        switch (view.getId()) {
            case R.id.ll_view_higher:
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_calender:
                //防止快速点击
                if (clickThrottle.check()) return;
                showDatePopup();
                break;
        }
    }

    //PopWindow
    private void showDatePopup() {
        //保存当前的时间，
        currentDateText = tvCurrentDate.getText().toString();
        // Cleared so that confirming without touching a wheel uses currentCalendar.
        selectedDate = null;
        currentCalendar = DateUtils.parseCalendar(currentDateText);
        //设置开始时间，控件可滚动的范围
        startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 0 is January; this is the earliest
        // selectable day.
        startCalendar.set(2016, 0, 23);
        //设置结束时间，控件可滚动的范围
        endCalendar = Calendar.getInstance();

        // A popup left from an earlier open is dismissed before the new one replaces it.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final ViewGroup root = findViewById(R.id.layout_root);
        // The root's first child is only the anchor for showAtLocation; the popup itself is placed
        // by gravity.
        final View parentView = root.getChildAt(0);

        View contentView = View.inflate(this, R.layout.popwindow_select_date, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Sized to the full screen so its translucent background covers the page behind the
        // picker.
        popupWindow = new PopupWindow(contentView, screenWidth,
                screenHeight);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    // Cancel closes the popup without touching tvCurrentDate or reloading.
                    popupWindow.dismiss();
                }
            }
        });


        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        //切换月份和天的按钮
        final TextView tvRegular = contentView.findViewById(R.id.tv_regular);
        FrameLayout layoutFrame = contentView.findViewById(R.id.layout_frame);

        // The shown text sets the starting mode. Longer than the 7 characters of yyyy-MM means a
        // day was shown, so the year-month-day picker (mode 3) opens; otherwise the year-month
        // picker (mode 2). A yyyy-MM-dd text has 10 characters and takes the first branch.
        if (currentDateText.length() > "yyyy-MM".length()) {
            if (pickerView != null) {
                pickerView.dismiss();
            }
            pickerMode = 3;
            // Both the final-select and the wheel-change callbacks store into selectedDate.
            // setDecorView puts the picker inside the popup's frame, and neither outside taps nor
            // the back key dismiss the picker.
            pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    selectedDate = date;
                }
            }).setTimeSelectChangeListener(date -> onMonthDateSelected(date)).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                @Override
                public void customLayout(View v) {

                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(Color.WHITE).setContentTextSize(18).setDate(currentCalendar).isCenterLabel(false)
                    .setRangDate(startCalendar, endCalendar).setDecorView(layoutFrame)
                    .setBackgroundId(0).setOutSideCancelable(false).build();

            pickerView.show();
            pickerView.setKeyBackCancelable(false);
            // The toggle's label offers a switch to month selection.
            tvRegular.setText("按月选择");

        } else {
            if (pickerView != null) {
                pickerView.dismiss();
            }

            pickerMode = 2;
            pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    selectedDate = date;
                }
            }).setTimeSelectChangeListener(date -> onDaySelected(date)).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                @Override
                public void customLayout(View v) {
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(Color.WHITE).setContentTextSize(18).setDate(currentCalendar).isCenterLabel(false)
                    .setRangDate(startCalendar, endCalendar).setDecorView(layoutFrame)
                    .setBackgroundId(0).setOutSideCancelable(false).build();

            pickerView.setKeyBackCancelable(false);
            pickerView.show();
            tvRegular.setText("按日选择");
        }

        // Swaps between mode 2 and mode 3 by dismissing the current picker and building the other
        // kind, which again starts from currentCalendar; selectedDate is cleared so a confirm
        // right after the switch uses currentCalendar.
        tvRegular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDate = null;
                if (2 == pickerMode) {
                    if (pickerView != null) {
                        pickerView.dismiss();
                    }
                    pickerMode = 3;
                    pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(DataFormActivity.this, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    selectedDate = date;
                                }
                            }).setTimeSelectChangeListener(date -> onMonthPicked(date)).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                                @Override
                                public void customLayout(View v) {
                                }
                            })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .setDividerColor(Color.WHITE).setContentTextSize(18).setDate(currentCalendar).isCenterLabel(false)
                            .setRangDate(startCalendar, endCalendar).setDecorView(layoutFrame)
                            .setBackgroundId(0).setOutSideCancelable(false).build()

                    ;
                    pickerView.show();
                    pickerView.setKeyBackCancelable(false);
                    tvRegular.setText("按月选择");

                } else if (3 == pickerMode) {
                    if (pickerView != null) {
                        pickerView.dismiss();
                    }
                    pickerMode = 2;
                    pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(DataFormActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            selectedDate = date;
                        }
                    }).setTimeSelectChangeListener(date -> onDayPicked(date)).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                        @Override
                        public void customLayout(View v) {

                        }
                    }).setType(new boolean[]{true, true, false, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .setDividerColor(Color.WHITE).setContentTextSize(18).setDate(currentCalendar).isCenterLabel(false)
                            .setRangDate(startCalendar, endCalendar).setDecorView(layoutFrame)
                            .setBackgroundId(0).setOutSideCancelable(false).build();

                    pickerView.setKeyBackCancelable(false);
                    pickerView.show();
                    tvRegular.setText("按日选择");
                }
            }

            private void onMonthPicked(Date date) {
                selectedDate = date;
            }

            private void onDayPicked(Date date) {
                selectedDate = date;
            }
        });

        // Confirm formats in the current pickerMode. Switching to month mode and confirming with
        // untouched wheels turns a shown yyyy-MM-dd into yyyy-MM of the same month; the page then
        // reloads and the popup closes.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDate != null) {
                    tvCurrentDate.setText(formatDate(selectedDate, pickerMode));
                } else {
                    tvCurrentDate.setText(formatDate(currentCalendar.getTime(), pickerMode));
                }
                loadDataForm(tvCurrentDate.getText().toString());
                if (popupWindow != null) popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // A translucent black backdrop drawn behind the picker.
        ColorDrawable dw = new ColorDrawable(0xB2000000);
        popupWindow.setBackgroundDrawable(dw);
        // Posted to the root view's message queue, so the popup is shown after the current click
        // handling and all setup above have finished.
        findViewById(R.id.layout_root).post(() -> showPopupAt(parentView));
    }

    /**
     * Wheel-change callback of the day-mode picker built when the popup opens; it only records the
     * date for the confirm button.
     */
    private void onMonthDateSelected(Date date) {
        selectedDate = date;
    }

    /**
     * Wheel-change callback of the month-mode picker built when the popup opens; it likewise only
     * records the date.
     */
    private void onDaySelected(Date date) {
        selectedDate = date;
    }

    private void showPopupAt(View view) {
        // Shows the full-screen popup at bottom centre with the animation style set in
        // showDatePopup.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
