/*
 * Shows date wheels built on NumberPicker, where the library draws its own WheelView. The month
 * wheel holds 0 to 11 and its formatter adds one. Every wheel change clamps the date to the range
 * and refreshes all wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served by any registry): one wheel
 * (NumberPicker) per field the builder's type shows, under the app's custom layout (or a
 * cancel/confirm bar), shown over the decor view or in a dialog. returnData hands the wheels'
 * date to the OnTimeSelectListener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final FrameLayout rootView;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private Dialog dialog;
    private View clickView;
    private boolean keyBackCancelable = true;
    private boolean showing;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(options.backgroundId);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                    && keyBackCancelable && showing) {
                dismiss();
                return true;
            }
            return false;
        });

        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            content.addView(createDefaultBar());
        }
        LinearLayout wheelRow = new LinearLayout(options.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                wheels[i] = createWheel(i);
                wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        content.addView(wheelRow);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private View createDefaultBar() {
        LinearLayout bar = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(options.context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    private NumberPicker createWheel(int index) {
        NumberPicker wheel = new NumberPicker(options.context);
        final String label = options.labels[index] == null ? "" : options.labels[index];
        final int offset = index == 1 ? 1 : 0;
        wheel.setFormatter(value -> (value + offset) + label);
        // NumberPicker.setTextSize exists only from API 29, so on older devices contentTextSize is
        // ignored here, while the library's wheels apply it on every version.
        if (options.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(options.contentTextSize * wheel.getResources().getDisplayMetrics().scaledDensity);
        }
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
        return wheel;
    }

    private void onWheelChanged(int index, int value) {
        if (index == 2) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // A day past the new month's end becomes its last day.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        updateWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void clampToRange() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void updateWheels() {
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 0, 1, 0, 0, 0};
        int[] max = {endYear, 11, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setMinValue(min[i]);
                wheels[i].setMaxValue(max[i]);
                wheels[i].setValue(current.get(FIELDS[i]));
            }
        }
    }

    /** Moves the wheels to the given date. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            // Fields without a wheel are not chosen by the user: they are reset.
            if (wheels[i] == null && i > 0) {
                current.set(FIELDS[i], i == 2 ? 1 : 0);
            }
        }
        clampToRange();
        updateWheels();
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        this.keyBackCancelable = isCancelable;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (options.dialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            dialog.setCancelable(keyBackCancelable);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
            return;
        }
        // The picker is added at once, without the slide-in animation the library plays.
        ViewGroup parent = options.decorView;
        if (parent == null) {
            parent = ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    /** Shows the picker for v, which returnData hands back to the listener. */
    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // The view is removed at once, whereas the library first plays its slide-out animation and
        // removes the view when that animation ends.
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
