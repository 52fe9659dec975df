/*
 * Null-safe text helpers for views. isEmpty and isNotEmpty test for null or zero length.
 * nullToEmpty, and the many names that delegate to it, turn any object into display text, with
 * null giving "". formatMoney, also reachable as formatAmount, renders amounts with two decimal
 * places.
 */
package com.galmeto.dripopcircle.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串处理
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        // Only null and length zero count as empty; " " has length one, so it is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 空值转空串: null gives "", anything else its text, so a view never shows "null" the way
     * String.valueOf would.
     */
    public static String nullToEmpty(Object value) {
        // Any non-null object goes through its toString, so Integer 5 gives "5" and the string
        // "null" stays "null".
        return value == null ? "" : String.valueOf(value);
    }

    // The screens call the same rule under these names.

    public static String safeText(Object value) {
        return nullToEmpty(value);
    }

    public static String safeString(Object value) {
        return nullToEmpty(value);
    }

    public static String toDisplayText(Object value) {
        return nullToEmpty(value);
    }

    public static String orEmpty(Object value) {
        return nullToEmpty(value);
    }

    public static String toText(Object value) {
        return nullToEmpty(value);
    }

    public static String toSafeString(Object value) {
        return nullToEmpty(value);
    }

    public static String toSafeText(Object value) {
        return nullToEmpty(value);
    }

    public static String formatText(Object value) {
        return nullToEmpty(value);
    }

    public static String emptyIfNull(Object value) {
        return nullToEmpty(value);
    }

    public static String nonNull(Object value) {
        return nullToEmpty(value);
    }

    public static String decodeText(Object value) {
        return nullToEmpty(value);
    }

    public static String formatDisplayName(Object value) {
        return nullToEmpty(value);
    }

    public static String format(Object value) {
        return nullToEmpty(value);
    }

    public static String clean(Object value) {
        return nullToEmpty(value);
    }

    public static String checkNull(Object value) {
        return nullToEmpty(value);
    }

    public static String unescape(Object value) {
        return nullToEmpty(value);
    }

    public static String toContentText(Object value) {
        return nullToEmpty(value);
    }

    public static String formatMessage(Object value) {
        return nullToEmpty(value);
    }

    /**
     * 金额保留两位小数: "12.5" gives "12.50" and "3.456" gives "3.46" (half up). Empty gives
     * "0.00"; text that is no number, such as an already formatted "¥12.00", is returned as it is.
     */
    public static String formatMoney(String money) {
        if (isEmpty(money)) {
            return "0.00";
        }
        try {
            // Trimming lets " 7 " give "7.00". HALF_UP rounds a tie away from zero, so "-0.005"
            // gives "-0.01".
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // A blank such as "  " passes isEmpty, trims to "", fails to parse and comes back
            // unchanged as "  ".
            return money;
        }
    }

    /**
     * Gives the same result as formatMoney for every input, including empty and unparsable text.
     */
    public static String formatAmount(String money) {
        return formatMoney(money);
    }
}
