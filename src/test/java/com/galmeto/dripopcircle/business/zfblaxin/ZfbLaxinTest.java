/*
 * Covers the Alipay acquisition screens. The free-fee code screen asks for the customer's phone or
 * form according to the seeded activity flags, the phone query screen checks numbers locally and
 * counts server queries against a daily limit, and the code, mode and list screens show the user's
 * codes and per-day and per-store figures. The red-envelope receipt flow creates an order, draws
 * its pay code and shows the result once paid. Tests seed the server's laxin records, build
 * screens from the intents previous screens started, and wait for answers, toasts or idle HTTP
 * calls before asserting. `day` seeds free-fee figures, and `ask` runs one phone query.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import static com.galmeto.dripopcircle.business.LaxinTesting.laxin;
import static com.galmeto.dripopcircle.business.LaxinTesting.manager;
import static com.galmeto.dripopcircle.business.LaxinTesting.pull;
import static com.galmeto.dripopcircle.business.LaxinTesting.rows;
import static com.galmeto.dripopcircle.business.LaxinTesting.staff;
import static com.galmeto.dripopcircle.business.LaxinTesting.texts;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.LaxinTesting;
import com.galmeto.dripopcircle.business.tblaxin.TbLxCodeActivity;
import com.galmeto.standin.LaxinEndpoints;
import com.galmeto.standin.Reply;
import com.galmeto.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import okhttp3.Dispatcher;

/** Alipay acquisition: the free-fee code with its phone and form steps, the phone query, the data lists. */
@RunWith(RobolectricTestRunner.class)
public class ZfbLaxinTest {

    /**
     * A fresh rule per test, so seeded laxin records never carry over between tests.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theFreeFeeCodeFirstTakesTheCustomerPhoneThenShowsTheStaffCode() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        // `isRecordPhone` 1 makes the screen collect the customer's phone before it shows the
        // code.
        laxin(standIn).freeFeeAct.addProperty("isRecordPhone", 1);
        ZfbLxFreeFeeCodeActivity code = Robolectric.buildActivity(ZfbLxFreeFeeCodeActivity.class).setup().get();
        standIn.await(() -> code.findViewById(R.id.ll_input_info).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, code.findViewById(R.id.iv_qrcode).getVisibility());

        // Seven digits are refused with a toast, and no code appears.
        type(code, R.id.edit_customer_phone, "1380000");
        code.findViewById(R.id.ll_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Two seconds pass on the main looper before the retry, as `ask` also does before every
        // query.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(code, R.id.edit_customer_phone, "13800000009");
        code.findViewById(R.id.ll_get_code).performClick();
        standIn.await(() -> code.findViewById(R.id.iv_qrcode).getVisibility() == View.VISIBLE);
        // The accepted phone is stored as the first customer record.
        assertEquals("13800000009", laxin(standIn).customers.get(0).get("phoneNo").getAsString());
        // The staff code is the configured link with `?salesman=` and the user id.
        assertEquals("https://qr.alipay.com/hf?salesman=" + me, qrText(code.findViewById(R.id.iv_qrcode)));
    }

    @Test
    public void anInactiveCodeAsksForTheCustomerFormAndSendsIt() {
        logIn(standIn);
        JsonObject act = laxin(standIn).freeFeeAct;
        // With `type` 1 and `lxType` 2, the screen asks for a form that has one required name
        // field.
        act.addProperty("type", 1);
        act.addProperty("lxType", 2);
        act.addProperty("isRecordPhone", 1);
        act.add("ybFormList", JsonParser.parseString("[{\"key\":\"name\",\"label\":\"姓名\",\"must\":1}]"));
        ZfbLxFreeFeeCodeActivity code = Robolectric.buildActivity(ZfbLxFreeFeeCodeActivity.class).setup().get();
        // The screen's start ends with the policy answer (none for this business); its toast must
        // not land beside the form's answer.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && "暂无该业务的政策".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling the dialog that carries `stv_cancel` leaves the form dialog as the latest
        // one.
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_cancel).performClick();

        Dialog form = ShadowDialog.getLatestDialog();
        RecyclerView fields = form.findViewById(R.id.rv);
        // `rows` is called for its effect on the list, so that child 0 exists; its text is not
        // used.
        rows(fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.edit_content)).setText("李顾客");
        // `sb_agree` submits the form, and the server stores it as a report.
        form.findViewById(R.id.sb_agree).performClick();
        standIn.await(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, code.findViewById(R.id.iv_qrcode).getVisibility());
        JsonObject sent = laxin(standIn).reports.get(0);
        // The stored report has kind `form` and the name that was typed.
        assertEquals("form 李顾客", sent.get("report").getAsString() + " " + sent.get("name").getAsString());
    }

    @Test
    public void aCodeNeedingNoActivationAsksForTheCustomerFormAtOnce() {
        logIn(standIn);
        JsonObject act = laxin(standIn).freeFeeAct;
        // Without `type` 1 the same form flags open the form dialog at once, found by its
        // `sb_agree`.
        act.addProperty("lxType", 2);
        act.addProperty("isRecordPhone", 1);
        act.add("ybFormList", JsonParser.parseString("[{\"key\":\"name\",\"label\":\"姓名\",\"must\":1}]"));
        Robolectric.buildActivity(ZfbLxFreeFeeCodeActivity.class).setup();
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sb_agree) != null);
    }

    @Test
    public void aPhoneQueryIsCheckedHereAnsweredByTheServerAndLimitedPerDay() {
        logIn(standIn);
        LaxinEndpoints laxin = laxin(standIn);
        // A daily limit of 2, which the query screen shows in `tv_times`.
        laxin.phoneQueryTimes = 2;
        laxin.alipayPhones.add("13800000001");
        ZfbLxFreeFeeCodeActivity code = Robolectric.buildActivity(ZfbLxFreeFeeCodeActivity.class).setup().get();
        standIn.await(() -> code.findViewById(R.id.stv_query).getVisibility() == View.VISIBLE);
        code.findViewById(R.id.stv_query).performClick();
        QueryPhoneNoActivity query = Robolectric.buildActivity(QueryPhoneNoActivity.class, nextScreen(standIn, code)).setup().get();
        assertEquals("每天最多查询2次;", text(query, R.id.tv_times));

        // A short number is refused on the screen itself, and its toast is what `ask` returns.
        assertEquals("请输入正确的手机号！", ask(query, "1380000"));
        // A number listed in `alipayPhones` is answered as already an Alipay user.
        ask(query, "13800000001");
        standIn.await(() -> "13800000001".equals(text(query, R.id.tv_phone)));
        assertEquals("该手机号已是支付宝用户，不可拉新", text(query, R.id.tv_result));
        // A number that is not listed is answered as available for acquisition.
        ask(query, "13800000002");
        standIn.await(() -> "该手机号可拉新".equals(text(query, R.id.tv_result)));
        // The third server query goes past the limit of 2 and gets the used-up toast.
        ask(query, "13800000003");
        standIn.await(() -> "今日查询次数已用完".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAlipayCodeScreensShowTheUsersCodeAndLeadToTheQueryAndTheData() {
        long me = logIn(standIn).get("userId").getAsLong();
        // The query limit is set to 3 here, so the query screen must show 3.
        laxin(standIn).phoneQueryTimes = 3;
        ZfbLxCodeActivity code = Robolectric.buildActivity(ZfbLxCodeActivity.class).setup().get();
        standIn.await(() -> LaxinTesting.qrText(code.findViewById(R.id.iv_qrcode)) != null);
        assertEquals("https://qr.alipay.com/zfb?salesman=" + me, LaxinTesting.qrText(code.findViewById(R.id.iv_qrcode)));
        // The Alipay code screen also shows the consume-bill action.
        assertEquals(View.VISIBLE, code.findViewById(R.id.stv_consume_bill).getVisibility());
        code.findViewById(R.id.stv_query).performClick();
        QueryPhoneNoActivity query = Robolectric.buildActivity(QueryPhoneNoActivity.class, nextScreen(standIn, code)).setup().get();
        assertEquals("每天最多查询3次;", text(query, R.id.tv_times));

        // The YEB screen draws its own code from a separate link and sends its data button to the
        // free-fee list.
        YEBLxCodeActivity yeb = Robolectric.buildActivity(YEBLxCodeActivity.class).setup().get();
        standIn.await(() -> LaxinTesting.qrText(yeb.findViewById(R.id.iv_qrcode)) != null);
        assertEquals("https://qr.alipay.com/yeb?salesman=" + me, LaxinTesting.qrText(yeb.findViewById(R.id.iv_qrcode)));
        yeb.findViewById(R.id.stv_laxin_data).performClick();
        assertEquals(ZfbLxFreeFeeListActivity.class.getName(), nextScreen(standIn, yeb).getComponent().getClassName());
    }

    @Test
    public void theAlipayCustomersComeDayByDayPageByPageAndTheManagerReachesTheStore() {
        long me = manager(standIn, logIn(standIn)).get("userId").getAsLong();
        // Same seeding as the Taobao list, as `zfb` customers: twelve days, plus a second customer
        // today.
        for (int day = 0; day < 12; day++) {
            laxin(standIn).customer(me, "zfb", LocalDate.now().minusDays(day).toString(), "1380000000" + (day % 10));
        }
        laxin(standIn).customer(me, "zfb", LocalDate.now().toString(), "13912345678");

        ZfbLxListActivity list = Robolectric.buildActivity(ZfbLxListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(rows).size() == 11);
        // Today's row is the month-day and its customer count, 2.
        assertEquals(LocalDate.now().toString().substring(5) + " 2", rows(rows).get(0));
        pull(list.findViewById(R.id.refreshLayout), false);
        // A load-more pull brings the remaining days; a further pull puts the end-of-data text in
        // row 12.
        standIn.await(() -> rows(rows).size() == 13);
        pull(list.findViewById(R.id.refreshLayout), false);
        standIn.await(() -> "没有更多数据了".equals(rows(rows).get(12)));
        // `tv_right` takes the manager to the store's Alipay list.
        list.findViewById(R.id.tv_right).performClick();
        assertEquals(ZfbLxAllListActivity.class.getName(), nextScreen(standIn, list).getComponent().getClassName());
    }

    @Test
    public void aFailedPageOfAlipayCustomersEndsTheSpinnerAndComesOnTheNextPull() {
        long me = manager(standIn, logIn(standIn)).get("userId").getAsLong();
        for (int day = 0; day < 12; day++) {
            laxin(standIn).customer(me, "zfb", LocalDate.now().minusDays(day).toString(), "1380000000" + (day % 10));
        }
        ZfbLxListActivity list = Robolectric.buildActivity(ZfbLxListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_laxin_list);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        standIn.await(() -> rows(rows).size() == 11);
        // The working handler is kept so it can be restored after the failing one.
        StandInServer.Handler pages = standIn.server.handler("/tblx/getLxData");
        // Every page request now fails with a server error whose message is shown as a toast.
        standIn.server.on("/tblx/getLxData", call -> Reply.fail(500, "系统繁忙"));
        pull(refresh, false);
        standIn.await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The failed load must end the loading spinner, or the later pull would not start.
        assertFalse(refresh.isLoading());
        // With the handler restored, the same pull brings the page that failed.
        standIn.server.on("/tblx/getLxData", pages);
        pull(refresh, false);
        standIn.await(() -> rows(rows).size() == 13);
    }

    @Test
    public void freeFeeFiguresShowPerDayAndForTheWholeStore() {
        JsonObject owner = logIn(standIn);
        JsonObject clerk = staff(standIn, owner, "13900000002", "张店员");
        String today = LocalDate.now().toString();
        // The owner has 3 write-offs today and 1 yesterday, and the clerk 4 today.
        day(owner, today, 3);
        day(owner, LocalDate.now().minusDays(1).toString(), 1);
        day(clerk, today, 4);

        ZfbLxFreeFeeListActivity mine = Robolectric.buildActivity(ZfbLxFreeFeeListActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(rows).size() == 3);
        // Today's row begins with month-day, the latest marker and 1, followed by the owner's 3
        // write-offs.
        assertTrue(rows(rows).get(0), rows(rows).get(0).startsWith(today.substring(5) + " 最新 1 3 "));
        mine.findViewById(R.id.tv_right).performClick();
        ZfbLxFreeFeeAllListActivity store = Robolectric.buildActivity(ZfbLxFreeFeeAllListActivity.class, nextScreen(standIn, mine)).setup().get();
        RecyclerView staffRows = store.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(staffRows).size() == 2);
        // The store total for today is 3 + 4 = 7.
        assertEquals("7", text(store, R.id.tv_receive_num));
        // The clerk's row shows 1 and 4.
        assertTrue(rows(staffRows).get(1), rows(staffRows).get(1).startsWith("张店员 1 4 "));
    }

    @Test
    public void theStoreAlipayDataCountsEachStaffMembersCustomersThreeDaysBack() {
        JsonObject owner = logIn(standIn);
        JsonObject clerk = staff(standIn, owner, "13900000002", "张店员");
        // Customers dated three days back, which the store screen is expected to show.
        String shown = LocalDate.now().minusDays(3).toString();
        laxin(standIn).customer(clerk.get("userId").getAsLong(), "zfb", shown, "13800000001");
        laxin(standIn).customer(clerk.get("userId").getAsLong(), "zfb", shown, "13800000002");
        // The owner's only customer is a `tb` one, so the owner's Alipay count is 0.
        laxin(standIn).customer(owner.get("userId").getAsLong(), "tb", shown, "13800000003");

        ZfbLxAllListActivity store = Robolectric.buildActivity(ZfbLxAllListActivity.class).setup().get();
        RecyclerView rows = store.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(rows).size() == 2);
        assertEquals("2", text(store, R.id.tv_total_amount));
        // Rows list the owner first, then the clerk with 2.
        assertEquals("[王店长 0, 张店员 2]", rows(rows).toString());
    }

    @Test
    public void theModesListedOpenTheirLinks() throws Exception {
        logIn(standIn);
        JsonObject mode = new JsonObject();
        mode.addProperty("title", "手淘拉新");
        mode.addProperty("descriptions", "新用户首购有奖");
        // A mode's `linkUrl` is a router path, so tapping its row navigates through ARouter.
        mode.addProperty("linkUrl", "/navigateTo/TbLaxinActivity");
        laxin(standIn).zfbModes.add(mode);
        ZfbLxModeActivity modes = Robolectric.buildActivity(ZfbLxModeActivity.class).setup().get();
        RecyclerView rows = modes.findViewById(R.id.recycleview);
        standIn.await(() -> rows(rows).size() == 1);
        assertEquals("手淘拉新 新用户首购有奖", rows(rows).get(0));
        rows.getChildAt(0).performClick();
        // The path opens the Taobao code screen.
        assertEquals(TbLxCodeActivity.class.getName(), nextScreen(standIn, modes).getComponent().getClassName());
    }

    @Test
    public void aRedEnvelopeReceiptShowsItsCodeAndOncePaidItsResult() throws Exception {
        logIn(standIn);
        ZfbReceiptActivity receipt = Robolectric.buildActivity(ZfbReceiptActivity.class).setup().get();
        // An amount of 0 is refused with a toast.
        type(receipt, R.id.edit_receive_money_amount, "0");
        receipt.findViewById(R.id.btn_next_step).performClick();
        assertEquals("请输入正确的收款金额！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // 66.5 is entered, and the next-step tap is repeated after the looper idles.
        type(receipt, R.id.edit_receive_money_amount, "66.5");
        receipt.findViewById(R.id.btn_next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        receipt.findViewById(R.id.btn_next_step).performClick();

        ActivityController<ZfbReceiptCodeActivity> codeScreen = Robolectric.buildActivity(ZfbReceiptCodeActivity.class, nextScreen(standIn, receipt)).setup();
        ZfbReceiptCodeActivity code = codeScreen.get();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waiting until OkGo's client has no running or queued calls makes sure order creation has
        // finished before the order is read.
        standIn.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Exactly one red-envelope order was created.
        assertEquals(1, laxin(standIn).redOrders.size());
        JsonObject order = laxin(standIn).redOrders.values().iterator().next();
        // 66.5 is shown with two decimals as ¥66.50, and the QR is the order's `payCode`.
        assertEquals("¥66.50", text(code, R.id.tv_money));
        assertEquals(order.get("payCode").getAsString(), qrText(code.findViewById(R.id.iv_code)));
        // `payRed` marks the order as paid, so the query below finds a result.
        laxin(standIn).payRed(order.get("orderId").getAsLong(), "李顾客");
        code.findViewById(R.id.btn_query).performClick();
        ZfbReceiptStatusActivity result = Robolectric.buildActivity(ZfbReceiptStatusActivity.class, nextScreen(standIn, code)).setup().get();
        // Querying starts the status screen and finishes the code screen, which is then destroyed.
        assertTrue(code.isFinishing());
        codeScreen.destroy();
        // The status screen's texts include the order number followed by a space, and the payer's
        // name.
        assertTrue(texts(result.findViewById(R.id.layout_root)).contains(order.get("orderNo").getAsString() + " "));
        assertTrue(texts(result.findViewById(R.id.layout_root)).contains("王店长"));
    }

    @Test
    public void theRedEnvelopeBillListsPaidOrdersByDayAndOpensOne() throws Exception {
        JsonObject owner = logIn(standIn);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", 7001L);
        order.addProperty("orderNo", "HB7001");
        order.add("userId", owner.get("userId"));
        order.addProperty("payMoney", "88.00");
        order.addProperty("date", LocalDate.now().toString());
        // Seeded unpaid and then paid through `payRed`, so the bill holds one paid order of 88.00.
        order.addProperty("payStatus", 0);
        laxin(standIn).redOrders.put(7001L, order);
        laxin(standIn).payRed(7001L, "李顾客");

        RedEnvelopBillActivity bills = Robolectric.buildActivity(RedEnvelopBillActivity.class).setup().get();
        RecyclerView rows = bills.findViewById(R.id.rv_red_bill);
        standIn.await(() -> rows(rows).size() == 3);
        // Row 0 is the day header with the day's total, and row 1 is the order, which is tapped
        // next.
        assertEquals(LocalDate.now() + " 合计收款：88.00", rows(rows).get(0));
        rows.getChildAt(1).performClick();
        RedBillDetailActivity bill = Robolectric.buildActivity(RedBillDetailActivity.class, nextScreen(standIn, bills)).setup().get();
        // The detail is awaited by the payer's name, then the amount is checked.
        standIn.await(() -> "李顾客".equals(text(bill, R.id.tv_account)));
        assertEquals("88.00", text(bill, R.id.tv_money_account));
    }

    /**
     * Seeds one free-fee day for a user: its write-off count, plus "1" in each of six text
     * figures.
     */
    private void day(JsonObject user, String date, int writeOff) {
        JsonObject day = new JsonObject();
        day.add("userId", user.get("userId"));
        day.addProperty("date", date);
        day.addProperty("writeOffNum", writeOff);
        for (String figure : new String[]{"t7NumText", "dgcMonthNumText", "realNameNumText", "hfsmt7NumText", "hfbkt1NumText", "hfbkt7NumText"}) {
            day.addProperty(figure, "1");
        }
        laxin(standIn).freeFeeDays.add(day);
    }

    /**
     * Idles two seconds and clears earlier toasts before typing and tapping, so any text returned
     * comes from this query.
     */
    private String ask(QueryPhoneNoActivity query, String phone) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowToast.reset();
        type(query, R.id.edit_phone_no, phone);
        query.findViewById(R.id.btn_query).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
