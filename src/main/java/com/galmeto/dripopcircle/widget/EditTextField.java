/*
 * Adds nothing to AppCompatEditText; the two constructors let it be built in code or inflated from
 * XML.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 表单输入框
 */
public class EditTextField extends AppCompatEditText {

    public EditTextField(Context context) {
        super(context);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
