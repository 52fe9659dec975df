/*
 * An EditText whose keyboard offers digits and a decimal point. The input type is set after super,
 * so it overrides any inputType given in XML.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 金额输入框：只接受数字和小数点，小数位数由调用方设置的 DecimalInputFilter 限制
 */
public class DecimalEditText extends AppCompatEditText {

    public DecimalEditText(Context context) {
        super(context);
        // No signed flag is set, so no minus sign can be typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
