/*
 * Robolectric test of the several-IMEI screen. The goods_code extra is split on commas into the
 * IMEI fields by position, and the next-step button joins the filled fields back with commas as
 * the result, refusing a short entry such as 123. "A1234,,C7890" leaves the second field empty and
 * puts C7890 in the third; once E5555 is added in the fifth, the result skips the empty fields.
 */
package com.galmeto.dripopcircle.business.cashier;

import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galmeto.dripopcircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Several IMEIs: the given ones fill the fields; the filled ones go back joined, a short one is refused. */
@RunWith(RobolectricTestRunner.class)
public class MultiIMEIActivityTest {

    @Test
    public void theFilledImeisGoBackJoinedAndAShortOneIsRefused() {
        // The empty middle entry still takes a position, so C7890 lands in the third field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiIMEIActivity.class).putExtra("goods_code", "A1234,,C7890");
        MultiIMEIActivity screen = Robolectric.buildActivity(MultiIMEIActivity.class, intent).setup().get();
        assertEquals("C7890", text(screen, R.id.edit_imei3));
        // 123 is too short, so the button shows the IMEI toast and the screen stays open.
        type(screen, R.id.edit_imei5, "123");
        screen.findViewById(R.id.btn_next_step).performClick();
        assertEquals("请输入正确的商品IMEI/MEID编码!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.edit_imei5, "E5555");
        // Like the idle at the end, this turns ButterKnife's clicks back on after the refused tap,
        // so the second tap is taken.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_next_step).performClick();
        // Result code 100, with the non-empty fields joined in field order; the empty second field
        // is left out.
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("A1234,C7890,E5555", shadowOf(screen).getResultIntent().getStringExtra("goods_code"));
        // turns ButterKnife's clicks on again for the tests after this one
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
