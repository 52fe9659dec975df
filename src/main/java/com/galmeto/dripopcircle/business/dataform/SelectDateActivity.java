/*
 * Lets the user choose a begin and an end day and returns them to the caller. initView splits the
 * "date_time" extra into the two dates and labels the radio buttons with them; the checked button
 * sets selectionMode, which decides whether a wheel change updates beginDate or endDate. onCreate
 * sets the min and max calendars before showPicker builds the year-month-day picker from them. The
 * right-hand button rejects spans over 31 days, orders the pair by the sign of daysBetween, and
 * finishes with result 100 and a "date_time" extra of the form first,second.
 */
package com.galmeto.dripopcircle.business.dataform;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/navigateTo/SelectDateActivity")
public class SelectDateActivity extends BaseActivity {
    public static final String TAG = SelectDateActivity.class.getSimpleName();

    @BindView(R.id.rb_begin)
    RadioButton rbBegin;
    @BindView(R.id.rb_end)
    RadioButton rbEnd;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;

    private TimePickerView pickerView;

    /**
     * beginDate and endDate are what confirm returns; beginCalendar only seeds the picker's
     * starting position.
     */
    private Date beginDate = null;
    private Date endDate = null;
    private Calendar beginCalendar = null;
    private Calendar endCalendar = null;
    private Calendar maxCalendar;
    private Calendar minCalendar;
    /**
     * 1 edits the begin date and 2 the end date; starts at 1.
     */
    private Integer selectionMode = 1;

    private void initView() {
        String dateText = getIntent().getStringExtra("date_time");
        // With no dates to edit, the page shows a toast and closes.
        if (TextUtils.isEmpty(dateText)) {
            showToast("数据异常，请稍后重试");
            finish();
            return;
        }
        // date_time is expected as "begin,end", with each part parsable by DateUtils.
        String beginDateText = dateText.split(",")[0];
        String endDateText = dateText.split(",")[1];
        // The buttons first show the text as passed; a pick or a recheck rewrites it in
        // yyyy-MM-dd.
        rbBegin.setText(beginDateText);
        rbEnd.setText(endDateText);

        beginDate = DateUtils.parseCalendar(dateText.split(",")[0]).getTime();
        endDate = DateUtils.parseCalendar(dateText.split(",")[1]).getTime();

        beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(beginDate);

        endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        rgSelect.setOnCheckedChangeListener((group, checkedId) -> {
            onCheckedChanged(group, checkedId);
        });
    }

    /**
     * Switching buttons also moves the picker's wheels to that end's stored date, so editing
     * resumes from the value being changed.
     */
    private void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_begin:
                selectionMode = 1;
                rbBegin.setText(formatDate(beginDate));
                Calendar begin = Calendar.getInstance();
                begin.setTime(beginDate);
                pickerView.setDate(begin);
                break;
            case R.id.rb_end:
                selectionMode = 2;
                rbEnd.setText(formatDate(endDate));
                Calendar end = Calendar.getInstance();
                end.setTime(endDate);
                pickerView.setDate(end);
                break;
        }
    }

    /**
     * Final-select callback of the picker; it writes beginDate whatever selectionMode is.
     */
    private void onPickerSelected(Date date, View v) {
        beginDate = date;
        rbBegin.setText(formatDate(date));
    }

    /**
     * Fires on every wheel change, so the chosen end is updated live without a confirm inside the
     * picker.
     */
    private void onDateSelected(Date date) {
        if (1 == selectionMode) {
            beginDate = date;
            rbBegin.setText(formatDate(date));
        } else if (2 == selectionMode) {
            endDate = date;
            rbEnd.setText(formatDate(date));
        }
    }

    /**
     * Replaces any earlier picker and needs beginCalendar, minCalendar and maxCalendar already
     * set; the range runs from the minimum day set in onCreate up to the time the activity was
     * created.
     */
    private void showPicker() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            onPickerSelected(date, v);
        }).setTimeSelectChangeListener(date -> {
            onDateSelected(date);
        }).setLayoutRes(R.layout.pickerview_custom_time, v -> {

        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.WHITE).setContentTextSize(18).setDate(beginCalendar).isCenterLabel(false)
                .setRangDate(minCalendar, maxCalendar).setDecorView(layoutFrame)
                .setBackgroundId(0xffffff).setOutSideCancelable(false).build();

        pickerView.show(rbBegin);
        pickerView.setKeyBackCancelable(false);
    }

    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        ButterKnife.bind(this);
        // 设置最小时间
        minCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 0 is January.
        minCalendar.set(2016, 0, 23);
        // 设置最大时间
        maxCalendar = Calendar.getInstance();

        initView();

        showPicker();
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // endDate normally comes from the extra; this fallback makes a one-day range at
                // beginDate.
                if (endDate == null) {
                    endDate = beginDate;
                }
                int between = DateUtils.daysBetween(beginDate, endDate);
                // Spans of up to 31 days in either direction pass; a count of 32 or -32 shows the
                // toast and keeps the page open.
                if (Math.abs(between) > 31) {
                    showToast("时间区间相差最大31天");
                    return;
                }
                String dateTime;
                // A negative count puts endDate first in the string; zero or a positive count
                // keeps beginDate first.
                if (between < 0) {
                    dateTime = formatDate(endDate) + "," + formatDate(beginDate);
                } else {
                    dateTime = formatDate(beginDate) + "," + formatDate(endDate);
                }
                Intent intent = new Intent();
                intent.putExtra("date_time", dateTime);
                // Result 100 with "date_time" is the pair that DataFormActivity.onActivityResult
                // accepts.
                setResult(100, intent);
                finish();
                break;
        }
    }
}
