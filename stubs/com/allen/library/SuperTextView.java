/*
 * Stand-in for SuperTextView (com.allen.library), written from this app's callers: a row with a
 * left, a centre and a right text (set from code or from the layout's sLeftTextString,
 * sCenterTextString and sRightTextString attributes), and a switch at its right end once the code
 * uses one. A click on the row reaches the OnSuperTextViewClickListener.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private Switch switchView;
    private OnSwitchCheckedChangeListener switchCheckedChangeListener;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these three text attributes are read from the layout. The library's SuperTextView
        // also takes others, such as text colours and sizes, which this stub ignores.
        leftTextView = addText(attrs, "sLeftTextString", RelativeLayout.ALIGN_PARENT_START);
        centerTextView = addText(attrs, "sCenterTextString", RelativeLayout.CENTER_HORIZONTAL);
        rightTextView = addText(attrs, "sRightTextString", RelativeLayout.ALIGN_PARENT_END);
    }

    private TextView addText(AttributeSet attrs, String attrName, int rule) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        int attrId = getResources().getIdentifier(attrName, "attr", getContext().getPackageName());
        if (attrs != null && attrId != 0) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{attrId});
            textView.setText(array.getText(0));
            array.recycle();
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(textView, params);
        return textView;
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftTextView.setText(string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
        return this;
    }

    /** Puts the drawable at the start of the centre text; null removes it. */
    public SuperTextView setCenterTvDrawableLeft(Drawable drawable) {
        Drawable[] drawables = centerTextView.getCompoundDrawablesRelative();
        centerTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : (View.OnClickListener) v -> listener.onClickListener(SuperTextView.this));
        return this;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView().isChecked();
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchCheckedChangeListener = listener;
        switchView();
        return this;
    }

    /** The switch at the row's right end, made the first time the code uses it; the right text moves to its left. */
    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            switchView.setId(View.generateViewId());
            switchView.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (switchCheckedChangeListener != null) {
                    switchCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            addView(switchView, params);
            LayoutParams rightParams = (LayoutParams) rightTextView.getLayoutParams();
            rightParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            rightParams.addRule(RelativeLayout.START_OF, switchView.getId());
            rightTextView.setLayoutParams(rightParams);
        }
        return switchView;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
