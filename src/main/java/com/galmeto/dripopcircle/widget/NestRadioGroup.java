/*
 * Keeps a single RadioButton checked across a layout tree of any depth. After inflation, each
 * RadioButton found gets one shared handler. That handler unchecks the previous button by its id
 * and reports the new id to the group's listener. checkedId holds that id, and NO_ID means none is
 * checked.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可嵌套的单选组：RadioButton 可以放在任意层级的子布局里，同一时刻只有一个被选中
 */
public class NestRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs once here, so it covers the buttons inflated from the layout.
        bindButtons(this);
    }

    private void bindButtons(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                if (button.isChecked()) {
                    // If several buttons start checked, the last one found in depth-first order
                    // becomes checkedId.
                    checkedId = button.getId();
                }
                // This replaces any listener the button had before.
                button.setOnCheckedChangeListener(this::onButtonChecked);
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        // The flag stays set while the previous button is unchecked, so any checked-change that
        // call raises is ignored.
        protectFromCheckedChange = true;
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            // findViewById searches the whole subtree, so a previous button inside a nested layout
            // is still found.
            View previous = findViewById(checkedId);
            if (previous instanceof RadioButton) {
                ((RadioButton) previous).setChecked(false);
            }
        }
        protectFromCheckedChange = false;
        checkedId = button.getId();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }
}
