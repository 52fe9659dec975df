/*
 * Checks that the code screen draws the merchant's code string, seeded on the payment store after
 * login, as a QR image that decodes back to the same string.
 */
package com.galmeto.dripopcircle.business.hbte;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HbteCodeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theMerchantsLimitRaiseCodeShowsAsAQrCode() {
        logIn(standIn);
        pay(standIn).huabeitieCode = "https://render.alipay.com/p/hbtie?merchant=13900000001";
        HbteCodeActivity hbte = Robolectric.buildActivity(HbteCodeActivity.class).setup().get();
        ImageView code = hbte.findViewById(R.id.iv_qrcode);
        // The image is drawn asynchronously; decoding waits until it holds a bitmap.
        standIn.await(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals(pay(standIn).huabeitieCode, qrTextOf(code));
    }

    /**
     * Wraps qrText so that a decoding failure fails the test as an AssertionError carrying the
     * cause.
     */
    private static String qrTextOf(ImageView code) {
        try {
            return qrText(code);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
