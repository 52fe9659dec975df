/*
 * Drives the free-interest instalment flow through its screens against the server held by the
 * StandIn rule: the form, the stage picker, the pay code screen and the payment result.
 * formOf10In6 brings the form to one fixed state, 10.00 over 6 terms with phone and goods typed
 * in, and both tests go on from there. Screens do not hand results to each other here, so the
 * helper builds the stage picker from the intent the form started and feeds the picker's result
 * back by hand. Orders are read and paid through pay(standIn), the same store the app's requests
 * reach.
 */
package com.galmeto.dripopcircle.business.freeinterest;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.open;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.business.cashier.ReceiptStatusActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Free-interest instalments: the merchant bears the fees; a stage too small per term can't be picked. */
@RunWith(RobolectricTestRunner.class)
public class FreeInterestBuyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The form with 10.00 over 6 terms (12 terms are too small to pick) and the goods filled in. */
    private FreeInterestBuyActivity formOf10In6() throws Exception {
        logIn(standIn);
        FreeInterestBuyActivity buy = open(standIn, "/navigateTo/FreeInterestBuyActivity", FreeInterestBuyActivity.class);
        type(buy, R.id.edit_money_num, "10");
        // With an amount typed, tapping the bottom bar starts the stage picker; nextScreen returns
        // the intent it started.
        buy.findViewById(R.id.ll_bottom).performClick();
        Intent toStages = nextScreen(standIn);
        FreeInterestSelectStageActivity stages = Robolectric.buildActivity(FreeInterestSelectStageActivity.class, toStages).setup().get();
        RecyclerView list = stages.findViewById(R.id.rv_select_stage_num);
        // The stage list fills asynchronously from the server; waiting for more than three rows
        // makes sure positions 1 and 2 both exist.
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // 12 terms of 10.00 is under the 1.00 a term takes: covered, and a tap picks nothing
        list.scrollToPosition(2);
        // Idling the main looper runs the layout pass the scroll asks for; without it
        // findViewHolderForAdapterPosition can return null for the row.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The picker staying open is how the test sees that the covered row was refused.
        assertFalse(stages.isFinishing());
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picker's result code and intent are passed to the form by hand; 10.00 over 6 terms
        // is 1.67 a term, enough to be picked.
        shadowOf(buy).receiveResult(toStages, shadowOf(stages).getResultCode(), shadowOf(stages).getResultIntent());
        assertEquals("6期", text(buy, R.id.tv_stage_num));

        type(buy, R.id.edit_customer_phone, "13712345678");
        type(buy, R.id.edit_goods_brand, "小米");
        type(buy, R.id.edit_goods_model, "10");
        type(buy, R.id.edit_goods_imei, "861234567890999");
        // Lets any work queued on the main looper within the next four seconds run before the form
        // is handed to a test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return buy;
    }

    @Test
    public void anOpenStageMakesAnOrderWhoseCodeShowsTheMerchantsFeeUntilItIsPaid() throws Exception {
        // Tapping the QR-code area submits the form; the code screen is built from the intent it
        // starts, and the order read next is the only one in the store.
        formOf10In6().findViewById(R.id.rl_qr_code).performClick();
        ActivityController<FreeInterestBuyCodeActivity> code =
                Robolectric.buildActivity(FreeInterestBuyCodeActivity.class, nextScreen(standIn)).setup();
        JsonObject order = pay(standIn).orders.values().iterator().next();
        assertEquals(6, order.get("stagingNum").getAsInt());
        // The customer's fee shows 0.00 on each of the 6 terms, while the channel field shows
        // 0.51.
        assertEquals("¥0.51", text(code.get(), R.id.tv_channel_real));
        assertEquals("¥0.00X6期", text(code.get(), R.id.tv_sxf));
        // The QR image must decode to exactly the qrcode string the server stored on the order.
        assertEquals(order.get("qrcode").getAsString(), qrText(code.get().findViewById(R.id.iv_stage_code)));
        // A refresh before payment only gets the no-result toast; the wait covers the asynchronous
        // answer.
        tap(code.get(), R.id.tv_refresh_code);
        standIn.await(() -> "未查询到结果".equals(ShadowToast.getTextOfLatestToast()));
        // Once the store marks the order paid, the same refresh moves on, and the started intent
        // carries the query result under install_pay_result with pay status 1.
        pay(standIn).pay(order.get("orderId").getAsLong(), "李四");
        tap(code.get(), R.id.tv_refresh_code);
        QueryPayResultBean paid = (QueryPayResultBean) nextScreen(standIn).getSerializableExtra("install_pay_result");
        assertEquals(1, paid.getBody().getPayStatus());
        // The code screen finishes itself on success; destroy tears it down at the end of the
        // test.
        assertTrue(code.get().isFinishing());
        code.destroy();
    }

    @Test
    public void theFormRefusesAWrongPhoneAlipayAccountOrImeiAndAnAccountWithoutItsHolder() throws Exception {
        // Each submission below has exactly one bad field, since the field checked before it is
        // typed back to a valid value first.
        FreeInterestBuyActivity buy = formOf10In6();
        type(buy, R.id.edit_customer_phone, "1371234");
        assertEquals("请输入正确的手机号码！", submit(buy));
        type(buy, R.id.edit_customer_phone, "13712345678");
        type(buy, R.id.edit_zfb_account, "lisi");
        assertEquals("请输入正确的支付宝账号！", submit(buy));
        type(buy, R.id.edit_zfb_account, "lisi@example.com");
        // An Alipay account with no customer name raises a dialog rather than a toast, so the
        // dialog's content view is read instead.
        tap(buy, R.id.rl_qr_code);
        assertEquals("请输入顾客姓名，便于支付宝打款认证",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        type(buy, R.id.edit_customer_name, "李四");
        type(buy, R.id.edit_goods_imei, "861");
        assertEquals("请输入正确的商品IMEI/MEID编码！", submit(buy));
        // None of the refused submissions reached the server as an order.
        assertTrue(pay(standIn).orders.isEmpty());
        // An amount of 0 is caught earlier, when the stage picker is asked for, with the
        // stage-money message from the string resources.
        type(buy, R.id.edit_money_num, "0");
        tap(buy, R.id.ll_bottom);
        assertEquals(buy.getString(R.string.input_correct_stage_money), toast(standIn));
    }

    /**
     * Taps the QR-code area as a submit and returns the latest toast seen by the rule; called only
     * where a refusal toast is expected.
     */
    private String submit(FreeInterestBuyActivity buy) {
        tap(buy, R.id.rl_qr_code);
        return toast(standIn);
    }
}
