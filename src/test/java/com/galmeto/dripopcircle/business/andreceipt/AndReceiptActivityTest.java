/*
 * Drives the scan-to-receive flow under Robolectric. A logged-in user types an amount on
 * AndReceiptActivity and taps the scan row, and the scanner screen built from the next started
 * intent must show the amount as ¥88.00. Feeding a code to ZBarView then either leaves a paid
 * order on the StandIn server and starts F2FReceiptSuccessActivity, or raises a dialog carrying
 * the receipt_failure text. Both tests go through the scanner helper, whose fixed ¥88.00 check
 * only holds for the amount "88".
 */
package com.galmeto.dripopcircle.business.andreceipt;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.f2fpay.F2FReceiptSuccessActivity;
import com.google.gson.JsonObject;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Receipt by scan: the amount, then the customer's payment code; paid, the success screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AndReceiptActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Each screen is built from the intent the step before it started, read through nextScreen, so
     * the log-in, the route navigation and the taps must come in this order. The price assertion
     * ties every caller to the amount 88.
     */
    private ScanCodeReceiptActivity scanner(String amount) throws Exception {
        logIn(standIn);
        ARouter.getInstance().build("/navigateTo/AndReceiptActivity").navigation();
        Activity receipt = Robolectric.buildActivity(AndReceiptActivity.class, nextScreen(standIn)).setup().get();
        type(receipt, R.id.edit_receive_money_amount, amount);
        receipt.findViewById(R.id.rl_scan_code).performClick();
        ScanCodeReceiptActivity scan = Robolectric.buildActivity(ScanCodeReceiptActivity.class, nextScreen(standIn)).setup().get();
        assertEquals("¥88.00", text(scan, R.id.tv_receipt_money));
        return scan;
    }

    @Test
    public void aPaymentCodeForTheAmountPaysAndTheSuccessScreenOpens() throws Exception {
        ScanCodeReceiptActivity scan = scanner("88");
        ((ZBarView) scan.findViewById(R.id.zbarview)).scan("134567890123456789");
        Intent success = nextScreen(standIn);
        assertEquals(F2FReceiptSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The server keeps its orders as JSON values in a map, and the test takes the first one.
        // Its money must read 88.00 and its payStatus must be 1.
        JsonObject order = pay(standIn).orders.values().iterator().next();
        assertEquals("88.00", order.get("money").getAsString());
        assertEquals(1, order.get("payStatus").getAsInt());
    }

    @Test
    public void aCodeThatIsNoPaymentCodeShowsTheFailure() throws Exception {
        ScanCodeReceiptActivity scan = scanner("88");
        ((ZBarView) scan.findViewById(R.id.zbarview)).scan("hello");
        // Waits until any dialog exists, then compares its tv_content text with the app's
        // receipt_failure string resource.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.receipt_failure),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }
}
