package com.galmeto.dripopcircle.utils;

import java.text.NumberFormat;
import java.util.regex.Pattern;

/**
 * 描述：数字处理
 */

public class PriceFormatUtils
{

    /**
     * double转换分到元，并过滤出两位小数
     *
     * @param money
     * @return
     */
    public static String formatDoubleFen(
            double money)
    {
        // A double becomes text such as "1234.0", giving "12.34". Large values print as "1.0E10",
        // which parseDouble still reads.
        return formatFenString(money + "");

    }


    /**
     * int转换分到元，并过滤出两位小数 不带 ￥
     *
     * @param money
     * @return
     */
    public static String formatIntFen(
            int money)
    {
        return formatFenString(String.valueOf(money));
    }

    /**
     * long转换分到元，并过滤出两位小数 不带 ￥
     *
     * @param money
     * @return
     */
    public static String formatLongFen(
            long money)
    {
        return formatFenString(String.valueOf(money));
    }

    /**
     * 将string类型的分转换为 元 并保留两位小数 不带 ￥
     *
     * @param money
     * @return
     */
    public static String formatFenString(
            String money)
    {
        // Empty input gives "0.00". Non-numeric text throws NumberFormatException.
        if ( StringUtils.isEmpty(money) )
        {
            return "0.00";
        }
        else
        {
            // %.2f uses the default locale, so the decimal separator can differ. For example, 1234
            // fen gives "12.34" and 5 fen gives "0.05".
            return String.format("%.2f", Double.parseDouble(money) / 100);
        }
    }

    /**
     * int转换
     * 输入分 输出带￥的元并保留两位小数
     *
     * @param money
     * @return
     */
    public static String formatFenWithSymbolInt(
            int money)
    {
        return formatFenWithSymbol(String.valueOf(money));
    }


    /**
     * long转换
     * 输入分 输出带￥的元并保留两位小数
     *
     * @param money
     * @return
     */
    public static String formatFenWithSymbolLong(
            long money)
    {
        return formatFenWithSymbol(String.valueOf(money));
    }


    /**
     * string类型分转带￥的元 并保留两位小数
     *
     * @param money
     * @return
     */
    public static String formatFenWithSymbol(
            String money)
    {
        if ( StringUtils.isEmpty(money) )
        {
            return "\u00a5 0.00";
        }
        else
        {
            // For example, "150" fen gives "¥1.50".
            return "\u00a5" + String.format("%.2f", Double.parseDouble(money) / 100);
        }
    }

    // 将金额分转换为元并保留两位小数
    public static String formatFen(
            String money)
    {
        if ( StringUtils.isEmpty(money) )
        {
            return "0.00";
        }
        else
        {
            // Same conversion as formatFenString: "1234" gives "12.34".
            return String.format("%.2f", Double.parseDouble(money) / 100);
        }
    }

    /**
     * 功能：把传过来的double类型的参数转换成百分数，并保留两位小数;
     */
    public static String formatPercent(
            double parm_percentage)
    {
        // The percent format multiplies by 100, so 0.1234 gives "12.34%". With at most three
        // integer digits, the higher digits are cut: 12.5 gives "250%".
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMaximumIntegerDigits(3);
        nt.setMaximumFractionDigits(2); // 保留两位小数
        return nt.format(parm_percentage);

    }

    /**
     * 判断是否为小数 是 返回true 否 返回false
     *
     * @param pStr
     * @return
     */
    public static boolean isDecimal(
            String pStr)
    {
        if ( ( null == pStr ) || ( "".equals(pStr) ) )
        {
            return false;
        }
        // The pattern allows an optional sign, then digits with at most one dot, so plain integers
        // such as "12" match too.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+(\\.\\d*)?|\\.\\d+)$");
        return pattern.matcher(pStr).matches();
    }

    /**
     * 判断是否为整数 是 返回true 否 返回false
     *
     * @param pStr
     * @return
     */
    public static boolean isInteger(
            String pStr)
    {
        if ( ( null == pStr ) || ( "".equals(pStr) ) )
        {
            return false;
        }
        // An optional sign followed by digits only. Values outside the int or long range still
        // match.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(pStr).matches();
    }

    /**
     * 判断是否为纯数字 是 返回true 否 返回false
     *
     * @param str
     * @return
     */
    public static boolean isAllDigits(
            String str)
    {
        // A null str throws NullPointerException, and an empty string returns true.
        // Character.isDigit also accepts non-ASCII digits.
        for ( int i = 0; i < str.length(); i++ )
        {
            if ( !Character.isDigit(str.charAt(i)) )
            {
                return false;
            }
        }
        return true;
    }
}
