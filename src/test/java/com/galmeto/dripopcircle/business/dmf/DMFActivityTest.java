/*
 * Drives face-to-face pay under Robolectric. An amount typed into `DMFActivity` leads to a
 * receipt-code screen showing the order the in-process pay endpoints created. The server then
 * marks that order paid, and a state query leads to the result screen. The second test checks that
 * bad input is refused with a toast before any order is created.
 */
package com.galmeto.dripopcircle.business.dmf;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Face-to-face pay: amount, the order's QR code, the customer's payment, the result. */
@RunWith(RobolectricTestRunner.class)
public class DMFActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aQrCodeOrderShowsItsCodeAndOncePaidItsResult() throws Exception {
        logIn(standIn);
        DMFActivity dmf = Robolectric.buildActivity(DMFActivity.class).setup().get();
        // Typed as 12.5, shown on the code screen as 12.50.
        type(dmf, R.id.edit_receive_money_amount, "12.5");
        dmf.findViewById(R.id.rl_qr_code).performClick();

        ActivityController<DMFReceiptCodeActivity> code =
                Robolectric.buildActivity(DMFReceiptCodeActivity.class, nextScreen(standIn)).setup();
        // Only one order exists at this point, so the first value is the one just created.
        JsonObject order = pay(standIn).orders.values().iterator().next();
        assertEquals("12.50", text(code.get(), R.id.tv_receive_money));
        assertEquals(order.get("qrcode").getAsString(), qrText(code.get().findViewById(R.id.iv_code)));

        // Marks the order paid by the named payer on the server side; the query click then
        // launches the state screen.
        pay(standIn).pay(order.get("orderId").getAsLong(), "李顾客");
        code.get().findViewById(R.id.tv_query_state).performClick();
        // The Intent is captured before the code screen is destroyed, then used to build the state
        // screen.
        Intent result = nextScreen(standIn);
        code.destroy();
        DMFReceiptStateActivity state = Robolectric.buildActivity(DMFReceiptStateActivity.class, result).setup().get();
        assertEquals("12.50", text(state, R.id.tv_real_pay));
        assertEquals("李顾客", text(state, R.id.tv_payment_account));
    }

    @Test
    public void anAmountOfNothingOrAShortImeiIsRefusedBeforeAnyOrder() {
        logIn(standIn);
        // An amount of 0 is refused; with a valid amount of 8, a three-character IMEI is refused
        // instead.
        assertEquals("请输入正确的收款金额！", refusal("0", ""));
        assertEquals("请输入正确的商品IMEI/MEID编码！", refusal("8", "123"));
        assertTrue(pay(standIn).orders.isEmpty());
    }

    /**
     * Builds a new screen for each attempt, enters the amount and IMEI, clicks, and returns the
     * latest toast text.
     */
    private String refusal(String amount, String imei) {
        DMFActivity dmf = Robolectric.buildActivity(DMFActivity.class).setup().get();
        type(dmf, R.id.edit_receive_money_amount, amount);
        type(dmf, R.id.edit_goods_imei, imei);
        dmf.findViewById(R.id.rl_qr_code).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
