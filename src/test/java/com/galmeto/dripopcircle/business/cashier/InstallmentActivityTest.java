/*
 * Robolectric tests of the Huabei instalment flow against the StandIn server. installmentOf600In12
 * fills the form with 600 and the high-fee 12-term stage, handing the stage screen's result back
 * by hand, and each test carries on from that form. One test makes the order by QR code and checks
 * the total and per-term fee on the code screen before paying it. The other pays by scanning the
 * customer's code and checks the receipt. All amounts follow from 600 plus an 8.5% Huabei fee
 * (51.00) and a 0.6% service fee (3.60), 654.60 in all.
 */
package com.galmeto.dripopcircle.business.cashier;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.open;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.google.gson.JsonObject;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Huabei instalments: the stages offered for the amount (normal or high fee), the order's pay code and fees. */
@RunWith(RobolectricTestRunner.class)
public class InstallmentActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The instalment form with 600.00 over the high-fee 12-term stage picked and the goods filled in. */
    private InstallmentActivity installmentOf600In12() throws Exception {
        logIn(standIn);
        InstallmentActivity installment = open(standIn, "/navigateTo/installmentActivity", InstallmentActivity.class);
        // Waits until the supported-stage text is filled in from the server, then checks that it
        // offers 3, 6 and 12 terms.
        standIn.await(() -> text(installment, R.id.tv_support_num).length() > 0);
        assertEquals("支持3、6、12期分期", text(installment, R.id.tv_support_num));

        type(installment, R.id.edit_money_num, "600");
        // The bottom row starts HighRateActivity. Its intent is kept so that the result can later
        // be delivered against it.
        installment.findViewById(R.id.ll_bottom).performClick();
        Intent toStages = nextScreen(standIn);
        HighRateActivity stages = Robolectric.buildActivity(HighRateActivity.class, toStages).setup().get();
        RecyclerView list = stages.findViewById(R.id.rv_select_stage_num);
        // More than three rows must be loaded before switching to the high-fee rates.
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        stages.findViewById(R.id.rb_high_fee).performClick();
        // Scrolls to the third row and idles the looper so that its view holder exists before it
        // is read and tapped.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // the high-fee 12-term stage: 600 + 8.5% Huabei fee + 0.6% service fee, over 12 terms
        assertEquals("54.55X12期", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_total)).getText().toString());
        // Tapping the row sets the stage screen's result code and intent.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The two activities were built separately, so nothing carries the result between them;
        // the stage screen's result is handed to the form as if that screen had returned.
        shadowOf(installment).receiveResult(toStages, shadowOf(stages).getResultCode(), shadowOf(stages).getResultIntent());
        // The form now shows the 12 terms that were picked.
        assertEquals("12期", text(installment, R.id.tv_stage_num));

        type(installment, R.id.edit_customer_phone, "13712345678");
        type(installment, R.id.edit_goods_brand, "华为");
        type(installment, R.id.edit_goods_model, "P40");
        type(installment, R.id.edit_goods_imei, "861234567890123");
        // Advances the main looper 4 s, running any work scheduled within that time, before the
        // form is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return installment;
    }

    @Test
    public void theChosenHighFeeStageMakesAnOrderWhosePayCodeAndFeesShowUntilPaid() throws Exception {
        InstallmentActivity installment = installmentOf600In12();
        // A 3-digit IMEI replaces the valid one, so the QR tap must be refused with the IMEI toast
        // and no order made.
        type(installment, R.id.edit_goods_imei, "861");
        tap(installment, R.id.rl_qr_code);
        assertEquals("请输入正确的商品IMEI/MEID编码！", toast(standIn));
        assertTrue(pay(standIn).orders.isEmpty());
        type(installment, R.id.edit_goods_imei, "861234567890123");
        tap(installment, R.id.rl_qr_code);
        ActivityController<InstallmentCodeActivity> code =
                Robolectric.buildActivity(InstallmentCodeActivity.class, nextScreen(standIn)).setup();
        JsonObject order = pay(standIn).orders.values().iterator().next();
        // The order carries the full 15-digit IMEI that was typed back in.
        assertEquals("861234567890123", order.get("imei").getAsString());
        // The total is 600 + 51.00 + 3.60 = 654.60.
        assertEquals("654.60", text(code.get(), R.id.tv_total));
        // The per-term fee shown is the Huabei fee alone, 51.00 / 12 = 4.25; the 0.6% service fee
        // is not included in it.
        assertEquals("¥4.25X12期", text(code.get(), R.id.tv_sxf));
        assertEquals(order.get("qrcode").getAsString(), qrText(code.get().findViewById(R.id.iv_stage_code)));
        pay(standIn).pay(order.get("orderId").getAsLong(), "李四");
        // Once the order is paid, refreshing the code leads to the receipt status screen.
        tap(code.get(), R.id.tv_refresh_code);
        assertEquals(ReceiptStatusActivity.class.getName(), nextScreen(standIn).getComponent().getClassName());
        code.destroy();
    }

    @Test
    public void theCustomersScannedCodePaysTheInstalmentsAndTheirStatusShows() throws Exception {
        installmentOf600In12().findViewById(R.id.rl_scan_code).performClick();
        ActivityController<InstallScanActivity> scan =
                Robolectric.buildActivity(InstallScanActivity.class, nextScreen(standIn)).setup();
        ((ZBarView) scan.get().findViewById(R.id.zbarview)).scan("286512345678901234");
        // polled 5 s after the code was taken
        ReceiptStatusActivity receipt = Robolectric.buildActivity(ReceiptStatusActivity.class, nextScreen(standIn)).setup().get();
        scan.destroy();
        // The receipt shows the principal of 600.00 and the per-term amount 654.60 / 12 = 54.55
        // over 12 terms, with a button to start another instalment.
        assertEquals("600.00", text(receipt, R.id.tv_real_pay));
        assertEquals("每期54.55元，共12期", text(receipt, R.id.tv_time));
        assertEquals("继续分期", text(receipt, R.id.btn_continue_receive));
    }
}
