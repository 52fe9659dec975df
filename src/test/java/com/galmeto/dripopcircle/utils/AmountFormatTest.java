/*
 * Robolectric tests check PriceFormatUtils and StringUtils on fen strings, longs, yuan strings,
 * ratios and null or empty input.
 */
package com.galmeto.dripopcircle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Price and amount texts: fen to yuan, the yuan symbol, two decimals, and empty values. */
@RunWith(RobolectricTestRunner.class)
public class AmountFormatTest {

    @Test
    public void fenBecomeYuanWithTwoDecimals() {
        assertEquals("12.34", PriceFormatUtils.formatFenString("1234"));
        assertEquals("0.05", PriceFormatUtils.formatLongFen(5L));
        assertEquals("0.00", PriceFormatUtils.formatFenString(""));
        assertEquals("\u00a51.50", PriceFormatUtils.formatFenWithSymbol("150"));
        // Null gives a zero amount, and the symbol form then has a space after the sign, which the
        // non-null 150 fen (1.50) does not.
        assertEquals("\u00a5 0.00", PriceFormatUtils.formatFenWithSymbol(null));
        // The ratio is scaled by 100: 0.1234 becomes 12.34 with a percent sign.
        assertEquals("12.34%", PriceFormatUtils.formatPercent(0.1234));
    }

    @Test
    public void decimalCheckAcceptsNumbersOnly() {
        assertTrue(PriceFormatUtils.isDecimal("12.5"));
        assertTrue(PriceFormatUtils.isDecimal("-3"));
        assertFalse(PriceFormatUtils.isDecimal("1a"));
        assertFalse(PriceFormatUtils.isDecimal(""));
    }

    @Test
    public void yuanAmountsShowTwoDecimalsAndKeepOtherText() {
        assertEquals("12.50", StringUtils.formatMoney("12.5"));
        // Three decimals are rounded to two: 3.456 becomes 3.46.
        assertEquals("3.46", StringUtils.formatAmount("3.456"));
        assertEquals("0.00", StringUtils.formatMoney(null));
        // Text that already starts with the yuan sign comes back unchanged.
        assertEquals("\u00a512.00", StringUtils.formatMoney("\u00a512.00"));
    }

    @Test
    public void missingTextShowsEmptyNotNull() {
        assertEquals("", StringUtils.nullToEmpty(null));
        assertEquals("", StringUtils.toDisplayText(null));
        assertEquals("7", StringUtils.safeString(7L));
        assertTrue(StringUtils.isEmpty(""));
        assertFalse(StringUtils.isNotEmpty(null));
    }
}
