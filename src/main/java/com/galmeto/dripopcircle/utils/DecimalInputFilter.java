package com.galmeto.dripopcircle.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤: an amount field keeps digits with at most one point and two decimals. An edit
 * that would leave anything else is refused whole; a point typed first becomes "0.".
 */
public class DecimalInputFilter implements InputFilter {

    private static final Pattern AMOUNT = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (AMOUNT.matcher(result).matches()) {
            if (result.startsWith(".") && dstart == 0 && end > start && source.charAt(start) == '.') {
                return "0" + source.subSequence(start, end);
            }
            return null;
        }
        return "";
    }
}
