/*
 * Robolectric tests that open the cashier against the StandIn rule's server and set the merchant's
 * channel states in the pay endpoints' merchants map, keyed by the logged-in userId. Each flow
 * goes on by building the next screen from the intent nextScreen returns. An order placed by QR
 * code, or by scanning the customer's code, ends on ReceiptStatusActivity, whose amount and
 * customer fields are checked. A refused amount or closed channels must leave the orders map
 * empty. The last tests check how the channel rows react to a merchant who has not applied, and to
 * entries part way through their audit.
 */
package com.galmeto.dripopcircle.business.cashier;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.entering.wsrz.WsSelectEnterTypeActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.ZftCheckStatusActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.ZftSelectEnterTypeActivity;
import com.galmeto.standin.WxMybankEntryEndpoints;
import com.galmeto.standin.ZftWsEntryEndpoints;
import com.galmeto.standin.StandInServer;
import com.google.gson.JsonObject;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cashier: the merchant's channels, the order by QR code or by the customer's code, the receipt status. */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The cashier of a merchant whose WeChat channel is open (4) and Alipay closed (0). */
    private CashierActivity cashier(int wxStatus) throws Exception {
        // Builds the record the server answers for the logged-in merchant. Only wxStatus varies;
        // Alipay is always closed, with the tip text that the closed-channel test expects to see
        // in its dialog.
        JsonObject merchant = new JsonObject();
        merchant.addProperty("wxStatus", wxStatus);
        merchant.addProperty("zftStatus", 0);
        merchant.addProperty("zftTip", "支付宝收款已关闭，请联系客服");
        pay(standIn).merchants.put(logIn(standIn).get("userId").getAsLong(), merchant);
        CashierActivity cashier = open(standIn, "/navigateTo/cashierActivity", CashierActivity.class);
        // Waits for the Alipay row's closed label, which only appears once the merchant query has
        // been answered, so callers start with the channel states already applied.
        standIn.await(() -> "已关闭".equals(text(cashier, R.id.tv_zfb)));
        return cashier;
    }

    @Test
    public void aWeixinQrCodeOrderOncePaidShowsItsReceiptStatus() throws Exception {
        CashierActivity cashier = cashier(4);
        // The merchant record sets nothing for wsjh, and the test expects that row to stay hidden.
        assertEquals(View.GONE, cashier.findViewById(R.id.ll_wsjh).getVisibility());
        type(cashier, R.id.edit_receive_money_amount, "66");
        cashier.findViewById(R.id.rl_qr_code).performClick();
        ActivityController<CashierCodeActivity> code =
                Robolectric.buildActivity(CashierCodeActivity.class, nextScreen(standIn)).setup();
        // Only one order exists, so the first value of the orders map is the order this code
        // screen shows.
        JsonObject order = pay(standIn).orders.values().iterator().next();
        // The typed 66 is shown with two decimals, as 66.00.
        assertEquals("66.00", text(code.get(), R.id.tv_receive_money));
        assertEquals("请顾客使用微信扫码支付", text(code.get(), R.id.tv_pay_method));
        // The decoded QR image must carry the server's qrcode text for this order exactly.
        assertEquals(order.get("qrcode").getAsString(), qrText(code.get().findViewById(R.id.iv_code)));

        // Marks the order paid by the named customer before the status check, so the tap on
        // iv_right finds it paid and starts the receipt screen.
        pay(standIn).pay(order.get("orderId").getAsLong(), "赵顾客");
        code.get().findViewById(R.id.iv_right).performClick();
        Intent status = nextScreen(standIn);
        // a check that finds the order paid says nothing of a missing result
        assertFalse(ShadowToast.showedToast("未查询到结果"));
        code.destroy();
        // The receipt is built from the intent the code screen started, and its fields are checked
        // against the paid order.
        ReceiptStatusActivity receipt = Robolectric.buildActivity(ReceiptStatusActivity.class, status).setup().get();
        assertEquals("66.00", text(receipt, R.id.tv_real_pay));
        assertEquals("赵顾客", text(receipt, R.id.tv_customer_info));
        assertEquals("13900000001", text(receipt, R.id.tv_account));
    }

    @Test
    public void theCustomersScannedCodePaysTheWeixinOrder() throws Exception {
        CashierActivity cashier = cashier(4);
        type(cashier, R.id.edit_receive_money_amount, "9.9");
        cashier.findViewById(R.id.rl_scan_code).performClick();
        ActivityController<CashierScanActivity> scan =
                Robolectric.buildActivity(CashierScanActivity.class, nextScreen(standIn)).setup();
        ((ZBarView) scan.get().findViewById(R.id.zbarview)).scan("134567890123456789");
        // polled 5 s after the code was taken
        ReceiptStatusActivity receipt = Robolectric.buildActivity(ReceiptStatusActivity.class, nextScreen(standIn)).setup().get();
        scan.destroy();
        assertEquals("9.90", text(receipt, R.id.tv_real_pay));
        // The customer label ends in 6789, the last four digits of the scanned code
        // 134567890123456789.
        assertEquals("顾客6789", text(receipt, R.id.tv_customer_info));
    }

    @Test
    public void aCodeTheServerFailedToTakeIsToldAndCanBeScannedAgain() throws Exception {
        CashierActivity cashier = cashier(4);
        type(cashier, R.id.edit_receive_money_amount, "9.9");
        cashier.findViewById(R.id.rl_scan_code).performClick();
        ActivityController<CashierScanActivity> scan =
                Robolectric.buildActivity(CashierScanActivity.class, nextScreen(standIn)).setup();
        ZBarView camera = scan.get().findViewById(R.id.zbarview);
        // Keeps the working handler for the weixinScan path so it can be put back after the
        // failure.
        StandInServer.Handler take = standIn.server.handler("/order/weixinScan");
        // Swaps in a handler that throws an IOException, as a read timeout would, so the app's
        // request fails instead of getting a reply.
        standIn.server.on("/order/weixinScan", call -> {
            throw new java.io.IOException("read timed out");
        });
        camera.scan("134567890123456789");
        assertEquals("请求失败，请检查网络！", toast(standIn));
        // Puts the original handler back before the second scan.
        standIn.server.on("/order/weixinScan", take);
        // scan returns true, showing that the view takes the same code a second time after the
        // failure; this time the order goes through.
        assertTrue(camera.scan("134567890123456789"));
        ReceiptStatusActivity receipt = Robolectric.buildActivity(ReceiptStatusActivity.class, nextScreen(standIn)).setup().get();
        scan.destroy();
        assertEquals("9.90", text(receipt, R.id.tv_real_pay));
    }

    @Test
    public void anAmountLeftAsADotAloneIsRefusedAsAWrongAmount() throws Exception {
        CashierActivity cashier = cashier(4);
        // the field makes a first "." into "0."; the user then deletes the 0
        type(cashier, R.id.edit_receive_money_amount, ".");
        ((EditText) cashier.findViewById(R.id.edit_receive_money_amount)).getText().delete(0, 1);
        // With the text left as ".", the tap must be refused: the toast asks for a correct amount
        // and no order reaches the server.
        cashier.findViewById(R.id.rl_qr_code).performClick();
        assertEquals(cashier.getString(R.string.input_correct_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(pay(standIn).orders.isEmpty());
    }

    @Test
    public void aClosedChannelShowsItsTipAndNoOpenChannelTakesNoOrder() throws Exception {
        // A wxStatus of 0 closes WeChat as well, so both channels are closed.
        CashierActivity cashier = cashier(0);
        // Tapping the closed Alipay row opens a dialog whose content is the merchant's zftTip.
        cashier.findViewById(R.id.ll_zfb).performClick();
        assertEquals("支付宝收款已关闭，请联系客服",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        type(cashier, R.id.edit_receive_money_amount, "66");
        shadowOf(Looper.getMainLooper()).idle();
        cashier.findViewById(R.id.rl_qr_code).performClick();
        // 66 is a valid amount, so the refusal here comes from the channels and not the amount,
        // and no order is created.
        assertEquals("请选择可用的支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(pay(standIn).orders.isEmpty());
    }

    @Test
    public void aMerchantWhoHasNotAppliedStartsTheMybankAndAlipayEntriesFromTheirRows() {
        // wsjh and zft each get status 1 and an apply URL, giving the fields wsjhStatus, wsjhUrl,
        // zftStatus and zftUrl.
        JsonObject merchant = new JsonObject();
        for (String channel : new String[]{"wsjh", "zft"}) {
            merchant.addProperty(channel + "Status", 1);
            merchant.addProperty(channel + "Url", "https://example.com/apply/" + channel);
        }
        pay(standIn).merchants.put(logIn(standIn).get("userId").getAsLong(), merchant);
        CashierActivity cashier = open(standIn, "/navigateTo/cashierActivity", CashierActivity.class);
        // Waits for the not-applied label on the Alipay row, which shows that the merchant query
        // has been answered.
        standIn.await(() -> "未申请".equals(text(cashier, R.id.tv_zfb)));
        // Each row leads to its own select-enter-type screen: the Mybank one for wsjh, and the ZFT
        // one for zfb.
        assertEquals(WsSelectEnterTypeActivity.class.getName(), applyFrom(cashier, R.id.ll_wsjh));
        assertEquals(ZftSelectEnterTypeActivity.class.getName(), applyFrom(cashier, R.id.ll_zfb));
    }

    /** Taps the row, then apply in the dialog that its entry query opens; the screen that opens. */
    private String applyFrom(CashierActivity cashier, int row) {
        tap(cashier, row);
        // The entry query runs after the tap, so this waits for a showing dialog that holds the
        // apply button; a dialog without that button does not count.
        standIn.await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.sb_modify_enter) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_modify_enter).performClick();
        // Returns the class name of the screen that the apply button started.
        return nextScreen(standIn).getComponent().getClassName();
    }

    @Test
    public void theRowsFollowTheEntriesThroughTheAuditAndAlipaysStatusShowsTheWaitForTheMerchantsConfirmation() {
        // Each channel needs an entry keyed "prefix:userId" before audit can move it. wx is set to
        // opened, wstl is held at the channel audit on the account-check step, and zft is held at
        // Alipay's audit with the last argument true.
        long userId = logIn(standIn).get("userId").getAsLong();
        WxMybankEntryEndpoints wxMybank = standIn.server.endpoints(WxMybankEntryEndpoints.class);
        ZftWsEntryEndpoints zftWs = standIn.server.endpoints(ZftWsEntryEndpoints.class);
        wxMybank.entries.put("wx:" + userId, new JsonObject());
        wxMybank.entries.put("wstl:" + userId, new JsonObject());
        zftWs.entries.put("zft:" + userId, new JsonObject());
        wxMybank.audit("wx", userId, WxMybankEntryEndpoints.OPENED, 0, null);
        wxMybank.audit("wstl", userId, WxMybankEntryEndpoints.CHANNEL_AUDIT, WxMybankEntryEndpoints.CHECK_ACCOUNT, null);
        zftWs.audit("zft", userId, ZftWsEntryEndpoints.ALIPAY_AUDIT, null, true);
        CashierActivity cashier = open(standIn, "/navigateTo/cashierActivity", CashierActivity.class);
        // Waits for the Alipay row's awaiting-confirmation label.
        standIn.await(() -> "待确认".equals(text(cashier, R.id.tv_zfb)));
        // The opened WeChat entry hides tv_wx, and the wstl entry held at CHECK_ACCOUNT shows an
        // account-verification label on the wsjh row.
        assertEquals(View.GONE, cashier.findViewById(R.id.tv_wx).getVisibility());
        assertEquals("账户验证", text(cashier, R.id.tv_wsjh));

        tap(cashier, R.id.ll_zfb);
        // Tapping the Alipay row started ZftCheckStatusActivity, which is built from that intent.
        ZftCheckStatusActivity status = Robolectric.buildActivity(ZftCheckStatusActivity.class, nextScreen(standIn)).setup().get();
        FrameLayout steps = status.findViewById(R.id.frame_layout);
        // The step views are only added after the status query answers, so the test waits until
        // the frame has children.
        standIn.await(() -> steps.getChildCount() > 0);
        // Measures the frame at exactly 1080 px wide. The height spec 0 is UNSPECIFIED, so the
        // frame takes its own height, which layout then uses.
        steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        steps.layout(0, 0, 1080, steps.getMeasuredHeight());
        assertTrue(shows(steps, "支付宝待确认"));
    }

    /**
     * Depth-first search for a TextView whose text equals the string. A TextView is compared and
     * not searched further. Any other view that is not a ViewGroup gives false, and a group
     * returns true at the first child that matches. For "支付宝待确认", it succeeds if any step label
     * anywhere in the frame carries that exact text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
