/*
 * Fills the JD Baitiao instalment form, picks 6 terms and follows the order from the pay code to
 * the success screen and the account balance. fillForm is shared by both tests and can run more
 * than once in one test, each time on a freshly built form. Orders and payments go through the
 * PayEndpoints on the rule's server, and request counts from server.answered show whether a call
 * was made.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.LaxinTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.standin.PayEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** JD Baitiao instalments: the form, the stage, the customer's pay code, its payment and the balance. */
@RunWith(RobolectricTestRunner.class)
public class JDbtfqTest {

    @Rule
    public StandIn standIn = new StandIn();

    private JDbtfqActivity fillForm(String phone, String imei) {
        // Counting answers before building the form and waiting for the count to rise makes the
        // wait cover this form's own company-info request, even on a second fillForm in the same
        // test.
        int asked = standIn.server.answered("/jdbtfq/companyInfo");
        JDbtfqActivity form = Robolectric.buildActivity(JDbtfqActivity.class).setup().get();
        standIn.await(() -> standIn.server.answered("/jdbtfq/companyInfo") > asked);
        type(form, R.id.edit_receive_money_amount, "1000");
        type(form, R.id.edit_customer_phone, phone);
        type(form, R.id.edit_goods_brand, "华为");
        type(form, R.id.edit_goods_model, "P40");
        type(form, R.id.edit_goods_imei, imei);
        LaxinTesting.settle(standIn);
        form.findViewById(R.id.ll_select_stage).performClick();
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_stage_num) != null);
        RecyclerView stages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_stage_num);
        // The dialog's list is not laid out by itself here, so it is measured and laid out by
        // hand; without that no view holder exists for position 1.
        stages.measure(0, 0);
        stages.layout(0, 0, 400, 800);
        // 3, 6 and 12 terms: take 6
        stages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("6期", text(form, R.id.tv_stage_num));
        return form;
    }

    @Test
    public void thePaidCodeEndsOnTheResultAndCountsInTheBalance() throws Exception {
        long userId = LaxinTesting.logIn(standIn, "13800000041", "Li Lei", 7).get("userId").getAsLong();
        JDbtfqActivity form = fillForm("13912345678", "86543210");
        form.findViewById(R.id.rl_qr_code).performClick();

        JDbtCodeActivity code = Robolectric.buildActivity(JDbtCodeActivity.class, nextScreen(standIn)).setup().get();
        PayEndpoints pay = standIn.server.endpoints(PayEndpoints.class);
        // The order made by submitting is the only one in the store.
        JsonObject order = pay.orders.values().iterator().next();
        assertEquals(userId, order.get("userId").getAsLong());
        // The QR must decode to the pay address built from the order number read back from the
        // store.
        assertEquals("https://jdbt.standin.pay/" + order.get("orderNo").getAsString() + "/1",
                PayTesting.qrText((ImageView) code.findViewById(R.id.iv_stage_code)));
        // 1000 and a 5% fee the customer pays, over 6 terms
        assertEquals("1050.00", text(code, R.id.tv_money_num));

        // After the order is marked paid, the state query starts the success screen, built from
        // the intent it started.
        pay.pay(order.get("orderId").getAsLong(), "张三");
        code.findViewById(R.id.tv_query_state).performClick();
        Intent result = nextScreen(standIn);
        JDbtfqSucActivity success = Robolectric.buildActivity(JDbtfqSucActivity.class, result).setup().get();
        assertEquals("6期", text(success, R.id.tv_stage_detail));

        JDAccountBalanceActivity balance = Robolectric.buildActivity(JDAccountBalanceActivity.class).setup().get();
        standIn.await(() -> text(balance, R.id.tv_available_money).length() > 0);
        // The balance shows the 1000.00 that was entered, not the 1050.00 the customer paid.
        assertEquals("1000.00", text(balance, R.id.tv_available_money));
    }

    @Test
    public void aWrongPhoneOrShortImeiIsRefused() {
        LaxinTesting.logIn(standIn, "13800000042", "Han Meimei", 7);
        // A seven-digit phone is refused with a toast before any order is asked for.
        fillForm("1391234", "86543210").findViewById(R.id.rl_qr_code).performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        // fillForm builds a new form, so this submission differs from the first only in its
        // three-digit IMEI.
        fillForm("13912345678", "865").findViewById(R.id.rl_qr_code).performClick();
        assertEquals("请输入正确的商品IMEI/MEID编码！", ShadowToast.getTextOfLatestToast());
        // Neither refused form reached the pay-code request.
        assertEquals(0, standIn.server.answered("/jdbtfq/payQrCode"));
    }
}
