/*
 * Drives the credit-card screens under Robolectric against the in-process server held by the
 * `StandIn` rule. The tests seed that server's `BillEndpoints` lists of offered cards and card
 * orders, then read what each activity renders. Each test logs in first and seeds data through
 * `offer`, `application` or raw JSON. It then builds the first activity, waits with
 * `standIn.await` for the asynchronous answer, and follows clicks into the next activity through
 * the Intent `nextScreen` returns. Two tests swap a path's handler with `server.on` to answer with
 * a failure or an empty body, and one of them restores the saved handler afterwards.
 */
package com.galmeto.dripopcircle.business.creditcard;

import static com.galmeto.dripopcircle.business.PayTesting.holds;
import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.LaxinTesting.pull;
import static com.galmeto.dripopcircle.business.LaxinTesting.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.standin.BillEndpoints;
import com.galmeto.standin.Reply;
import com.galmeto.standin.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Credit cards: the cards offered, a customer's application code, the own and the store's counts. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    /**
     * JUnit creates a new instance of this class for each test, so every test gets its own rule
     * and server; every helper below reaches the server through this field.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Looks the endpoints up on each call instead of caching them; tests add to and clear its
     * `cards` and `cardOrders` lists directly.
     */
    private BillEndpoints cards() {
        return standIn.server.endpoints(BillEndpoints.class);
    }

    /**
     * Appends one offered card as the JSON the card list serves: `isUsed` is 1 and the image URL
     * is empty on every card. `tbUrl` is added only when non-null; the second test shows a card
     * carrying it opening on the authorization block rather than the phone inputs.
     */
    private void offer(long productId, String name, String tbUrl) {
        JsonObject card = new JsonObject();
        card.addProperty("productId", productId);
        card.addProperty("name", name);
        card.addProperty("describe", "新户首刷礼");
        card.addProperty("imgUrl", "");
        card.addProperty("isUsed", 1);
        if (tbUrl != null) {
            card.addProperty("tbUrl", tbUrl);
        }
        cards().cards.add(card);
    }

    @Test
    public void aCardsApplicationCodeIsShownForTheCustomersPhone() throws Exception {
        logIn(standIn);
        offer(1, "招商银行信用卡", null);
        CardTypeListActivity list = Robolectric.buildActivity(CardTypeListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // The list loads asynchronously, so wait until the adapter exists and holds exactly the
        // one seeded card before reading row 0.
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("招商银行信用卡", itemText(rows, 0, R.id.tv_name));
        // The row click starts the code screen, and `nextScreen` hands back the Intent that click
        // launched, carrying the chosen card.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        CreditCardCodeActivity code = Robolectric.buildActivity(CreditCardCodeActivity.class, nextScreen(standIn, list)).setup().get();
        // The phone inputs turn visible only once the screen has loaded a card with no `tbUrl`.
        standIn.await(() -> code.findViewById(R.id.ll_input_info).getVisibility() == View.VISIBLE);
        type(code, R.id.edit_phone_head, "138");
        // Two tail digits fall short of the four the toast asks for, so the next click is refused
        // on the device and no order reaches the server.
        type(code, R.id.edit_phone_end, "12");
        code.findViewById(R.id.sb_get_qr_code).performClick();
        assertEquals("请输入手机号前三位和后四位", toast(standIn));
        assertTrue(cards().cardOrders.isEmpty());

        type(code, R.id.edit_phone_end, "1234");
        // Moves the Robolectric clock forward one second between the refused click and the retry,
        // so the two clicks are not at the same clock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        code.findViewById(R.id.sb_get_qr_code).performClick();
        standIn.await(() -> code.findViewById(R.id.ll_qr_layout).getVisibility() == View.VISIBLE);
        // The refused click left the order list empty, so the first recorded order is the one this
        // click created.
        JsonObject order = cards().cardOrders.get(0);
        // The phone is sent as the three head digits followed by the four tail digits: 138 and
        // 1234 give 1381234.
        assertEquals("1381234", order.get("phoneNo").getAsString());
        // The QR encodes the server's apply URL with the order id appended; an order id of 7 would
        // decode as .../apply/7.
        assertEquals("https://card.standin.pay/apply/" + order.get("orderId").getAsString(), qrText(code.findViewById(R.id.iv_qrcode)));
    }

    @Test
    public void aBankThatWantsATaobaoLoginAsksForItFirst() {
        logIn(standIn);
        offer(2, "广发银行信用卡", "https://login.taobao.standin/card");
        JsonObject card = cards().cards.get(0).getAsJsonObject();
        // Builds the code screen directly from an Intent whose `request_bean` extra is the seeded
        // card parsed with Gson into the list's data bean, bypassing the list screen.
        CreditCardCodeActivity code = Robolectric.buildActivity(CreditCardCodeActivity.class, new Intent()
                .putExtra("request_bean", new com.google.gson.Gson().fromJson(card, com.galmeto.dripopcircle.bean.CreditCardListBean.BodyBean.DataBean.class)))
                .setup().get();
        standIn.await(() -> code.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE);
        // With the authorization block shown, the phone inputs stay hidden.
        assertEquals(View.GONE, code.findViewById(R.id.ll_input_info).getVisibility());
    }

    /**
     * Records one application for `user`. `orderId` is the list size plus one, so ids run 1, 2, 3
     * in insertion order, and the date is today in yyyy-MM-dd, so it lands in today's row.
     * `approved` becomes `success`.
     */
    private void application(JsonObject user, long productId, boolean approved) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", cards().cardOrders.size() + 1);
        order.addProperty("productId", productId);
        order.add("userId", user.get("userId"));
        order.addProperty("phoneNo", "1380000");
        order.addProperty("lxDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        order.addProperty("success", approved);
        cards().cardOrders.add(order);
    }

    @Test
    public void theOwnDaysAndTheStoresStaffShowTheirApplicationsAndApprovals() {
        JsonObject me = logIn(standIn);
        // `realname` on the logged-in account is the name the store's staff list shows for this
        // user.
        me.addProperty("realname", "王店长");
        offer(3, "中信银行信用卡", null);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Two unapproved applications for today, with ids 1 and 2.
        for (long id = 1; id <= 2; id++) {
            JsonObject order = new JsonObject();
            order.addProperty("orderId", id);
            order.addProperty("productId", 3);
            order.add("userId", me.get("userId"));
            order.addProperty("phoneNo", "1380000");
            order.addProperty("lxDate", today);
            order.addProperty("success", false);
            cards().cardOrders.add(order);
        }
        // After this call today's row counts 2 applications and 1 approval, as the asserts below
        // check.
        cards().cardApproved(2);

        CardOwnDataActivity own = Robolectric.buildActivity(CardOwnDataActivity.class).setup().get();
        RecyclerView days = own.findViewById(R.id.rv_laxin_list);
        // Waits for more than one row; row 0 is today's.
        standIn.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 1);
        assertEquals(today, itemText(days, 0, R.id.tv_date));
        // `tv_day1` holds the day's applications and `tv_data` its approvals: 2 and 1 here.
        assertEquals("2", itemText(days, 0, R.id.tv_day1));
        assertEquals("1", itemText(days, 0, R.id.tv_data));

        // The title's right-hand action opens the store-wide counts.
        own.findViewById(R.id.tv_right).performClick();
        CardAllDataActivity store = Robolectric.buildActivity(CardAllDataActivity.class, nextScreen(standIn, own)).setup().get();
        // The counts arrive with a later answer, so wait on the receive count before reading the
        // approval count.
        standIn.await(() -> "2".equals(text(store, R.id.tv_receive_num)));
        assertEquals("1", text(store, R.id.tv_check_num));
        RecyclerView staff = store.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> staff.getAdapter() != null);
        assertEquals("王店长", itemText(staff, 0, R.id.tv_name));
    }

    @Test
    public void aRefusedRefreshEndsItsSpinnerAndARefreshWithNoApplicationsLeftShowsNone() {
        JsonObject me = logIn(standIn);
        offer(3, "中信银行信用卡", null);
        application(me, 3, true);
        CardOwnDataActivity own = Robolectric.buildActivity(CardOwnDataActivity.class).setup().get();
        RecyclerView days = own.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 1);
        SmartRefreshLayout refresh = own.findViewById(R.id.refreshLayout);

        StandInServer.Handler answer = standIn.server.handler("/tblx/creditCardOrder");
        // Every order request now fails with a 500 and a message; the screen must show that
        // message as a toast and stop the spinner.
        standIn.server.on("/tblx/creditCardOrder", call -> Reply.fail(500, "系统繁忙"));
        pull(refresh, true);
        assertEquals("系统繁忙", toast(standIn));
        assertFalse(refresh.isRefreshing());

        // Puts the saved handler back and empties the orders, so this refresh must replace the
        // rows with an empty list instead of keeping the old ones.
        standIn.server.on("/tblx/creditCardOrder", answer);
        cards().cardOrders.clear();
        pull(refresh, true);
        standIn.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) days.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aRefreshOfTheCardDataAnsweredWithAnEmptyBodyEndsItsSpinner() {
        logIn(standIn);
        offer(1, "招商银行信用卡", null);
        CreditCardDataListActivity list = Robolectric.buildActivity(CreditCardDataListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);

        // The list endpoint now answers with an empty body under a JSON content type; the refresh
        // must still end.
        standIn.server.on("/tblx/creditCardList", call -> Reply.raw("", "application/json;charset=UTF-8"));
        pull(refresh, true);
        // Two answers are expected: one from opening the screen and one from the pull.
        standIn.await(() -> standIn.server.answered("/tblx/creditCardList") == 2);
        settle(standIn);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void theDetailsShowOneCardsOwnDaysAndStoreStaffAndAnotherCardCanBePicked() throws Exception {
        JsonObject me = logIn(standIn);
        me.addProperty("realname", "王店长");
        offer(3, "中信银行信用卡", null);
        offer(4, "浦发银行信用卡", null);
        application(me, 3, false);
        application(me, 3, true);
        // Card 3 gets two applications, one of them approved, and card 4 gets one unapproved,
        // giving 2/1 before the card switch and 1/0 after.
        application(me, 4, false);

        CardOwnDataActivity own = Robolectric.buildActivity(CardOwnDataActivity.class).setup().get();
        // The detail tap uses the loaded card list, so wait until the screen has it.
        standIn.await(() -> holds(own, "cardListBean"));
        tap(own, R.id.ll_data_detail);
        CardOwnDetailActivity detail = Robolectric.buildActivity(CardOwnDetailActivity.class, nextScreen(standIn)).setup().get();
        // The detail opens on the first offered card.
        assertEquals("中信银行信用卡", text(detail, R.id.tv_title_goods_name));
        RecyclerView days = detail.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 1);
        assertEquals("2", itemText(days, 0, R.id.tv_day1));
        assertEquals("1", itemText(days, 0, R.id.tv_data));
        standIn.await(() -> holds(detail, "cardListBean"));
        tap(detail, R.id.ll_change_card);
        // The change-card tap opens a dialog listing the offered cards; row 1 is the second card
        // offered.
        RecyclerView choice = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_type);
        assertEquals("浦发银行信用卡", itemText(choice, 1, R.id.tv_stage_num));
        choice.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the rows are cleared on the pick; the new card's days come with the answer
        standIn.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) days.getAdapter()).getData().size() == 1);
        // The single remaining row counts card 4's one unapproved application.
        assertEquals("0", itemText(days, 0, R.id.tv_data));
        assertEquals("1", itemText(days, 0, R.id.tv_day1));
        assertEquals("浦发银行信用卡", text(detail, R.id.tv_title_goods_name));

        // A new store screen built without an Intent, used to reach the store-wide detail.
        CardAllDataActivity store = Robolectric.buildActivity(CardAllDataActivity.class).setup().get();
        standIn.await(() -> holds(store, "cardList"));
        tap(store, R.id.tv_data_detail);
        CardAllDetailActivity all = Robolectric.buildActivity(CardAllDetailActivity.class, nextScreen(standIn)).setup().get();
        // The figures match card 3's two applications and one approval, not the three applications
        // across both cards.
        standIn.await(() -> "2".equals(text(all, R.id.tv_first_buy)));
        assertEquals("1", text(all, R.id.tv_effective));
        RecyclerView staff = all.findViewById(R.id.rv_laxin_list);
        assertEquals("王店长", itemText(staff, 0, R.id.tv_name));
    }
}
