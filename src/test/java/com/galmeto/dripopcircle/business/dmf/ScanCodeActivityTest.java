/*
 * Drives the scan-to-collect flow under Robolectric. openScanner logs in, types an amount on
 * DMFActivity and taps the scan row, then builds ScanCodeActivity from the intent that tap
 * started. Each test hands ZBarView a string as if the camera had read it. It then checks either
 * the receipt screen built from the next started intent together with the order the server stored,
 * or the text of the dialog that refusal waits for.
 */
package com.galmeto.dripopcircle.business.dmf;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.standin.StartEndpoints;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Face-to-face pay by the customer's payment code: scanned, submitted, polled until paid. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * logIn must run before DMFActivity is built so the screen finds a merchant. The returned
     * controller is already set up, so each caller destroys it when done.
     */
    private ActivityController<ScanCodeActivity> openScanner(String amount) throws Exception {
        logIn(standIn);
        DMFActivity dmf = Robolectric.buildActivity(DMFActivity.class).setup().get();
        type(dmf, R.id.edit_receive_money_amount, amount);
        dmf.findViewById(R.id.rl_scan_code).performClick();
        // Built from the intent the scan-row tap started, so the scanner receives exactly what
        // DMFActivity handed on.
        return Robolectric.buildActivity(ScanCodeActivity.class, nextScreen(standIn)).setup();
    }

    @Test
    public void aScannedPaymentCodePaysTheOrderAndTheResultShows() throws Exception {
        ActivityController<ScanCodeActivity> scan = openScanner("30");
        ((ZBarView) scan.get().findViewById(R.id.zbarview)).scan("286512345678901234");
        // the screen polls the order 5 s after the code was taken
        Intent result = nextScreen(standIn);
        // The scanner is destroyed, but its intent is kept and reused below to open a second
        // scanner for the same amount.
        scan.destroy();
        DMFReceiptStateActivity state = Robolectric.buildActivity(DMFReceiptStateActivity.class, result).setup().get();
        assertEquals("30.00", text(state, R.id.tv_real_pay));
        assertEquals("顾客1234", text(state, R.id.tv_payment_account));
        // Reads payStatus off the first stored order; after one successful scan the test expects
        // it to be 1.
        assertEquals(1, pay(standIn).orders.values().iterator().next().get("payStatus").getAsInt());

        // the same order scanned again is refused, and the day's receipts count it once
        ActivityController<ScanCodeActivity> again = Robolectric.buildActivity(ScanCodeActivity.class, scan.getIntent()).setup();
        ((ZBarView) again.get().findViewById(R.id.zbarview)).scan("286512345678905678");
        // The second scan, after the order was paid, must end in this dialog rather than in
        // another receipt.
        assertEquals("该订单已支付，请勿重复收款", refusal());
        // Still one order after two scans, so the refused scan added none.
        assertEquals(1, standIn.server.endpoints(StartEndpoints.class).orders.size());
        again.destroy();
    }

    private String refusal() {
        // Polls through StandIn.await until the latest dialog has a btn_confirm, which tells the
        // refusal apart from any other dialog shown in the meantime.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aCodeThatIsNoPaymentCodeShowsTheServersRefusal() throws Exception {
        ActivityController<ScanCodeActivity> scan = openScanner("30");
        ((ZBarView) scan.get().findViewById(R.id.zbarview)).scan("https://example.com/not-a-code");
        // A plain URL is refused with this text, read through the same dialog wait as the
        // repeat-payment case.
        assertEquals("无效的付款码，请顾客刷新付款码后重试", refusal());
        scan.destroy();
    }
}
