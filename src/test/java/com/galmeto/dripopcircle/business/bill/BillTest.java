/*
 * Exercises the bill screens against the StandIn server. Orders are seeded with paidOrder, users
 * are added to server.users, and refund requests are kept in BillEndpoints.refunds keyed by id.
 * The new list is checked for its total, for its switch from the user's own bills to the store's,
 * and for its channel filter. The detail screen drives a refund through request, withdrawal, pass
 * and refusal, with RefundDetailActivity doing the audit. The older BillListActivity groups bills
 * by day and pages them, and LinearLayoutText flattens nested views to text for containment
 * checks.
 */
package com.galmeto.dripopcircle.business.bill;

import static com.galmeto.dripopcircle.business.PayTesting.holds;
import static com.galmeto.dripopcircle.business.LaxinTesting.pull;
import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.open;
import static com.galmeto.dripopcircle.business.PayTesting.paidOrder;
import static com.galmeto.dripopcircle.business.PayTesting.store;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.standin.BillEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Bills: the list with its scope, the detail, a refund asked, withdrawn, audited; the older grouped list. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theListShowsTheDaysBillsOwnOrTheStoresAndOpensADetail() throws Exception {
        JsonObject me = logIn(standIn);
        // The colleague is put in company 7. After the scope switch the total is 38.50, which is
        // this user's 30.00 plus the colleague's 8.50.
        JsonObject colleague = standIn.server.users.add("13900000002", "123456", "李收银");
        colleague.addProperty("companyId", 7);
        store(standIn, me, null);
        paidOrder(standIn, me, 1, "30.00", 1);
        paidOrder(standIn, colleague, 2, "8.50", 2);

        NewBillListActivity list = open(standIn, "/navigateTo/billListActivity", NewBillListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_bill_list);
        standIn.await(() -> rows.getAdapter() != null);
        // Before the switch only the user's own bill counts, so the total is 30.00.
        assertEquals("30.00", text(list, R.id.tv_receive_money));
        // The 订单号: prefix is stripped from tv_account before comparing it with 顾客1.
        assertEquals("顾客1", itemText(rows, 1, R.id.tv_account).replace("订单号:", ""));

        list.findViewById(R.id.tv_right).performClick();
        standIn.await(() -> "38.50".equals(text(list, R.id.tv_receive_money)));
        assertEquals("+8.50", itemText(rows, 1, R.id.tv_money_amount));

        // The row at adapter position 2 must start a screen whose orderId extra is 1, the id given
        // to the user's own 30.00 order.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1L, nextScreen(standIn, list).getLongExtra("orderId", 0));

        // Waits until holds reports channelTypes on the list, and only then opens the channel
        // picker.
        standIn.await(() -> holds(list, "channelTypes"));
        tap(list, R.id.tv_channel_type);
        standIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_select_stage_num);
        // the channels were asked with the list's own scope: the user's own bills' channels
        assertEquals("支付宝", itemText(channels, 0, R.id.tv_stage_num));
        assertEquals(1, channels.getAdapter().getItemCount());
        // Picking the only channel filters the list, so the total falls back to 30.00 and the
        // label shows 支付宝.
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        standIn.await(() -> "30.00".equals(text(list, R.id.tv_receive_money)));
        assertEquals("支付宝", text(list, R.id.tv_channel_type));
    }

    @Test
    public void aRefundOfAColleaguesBillIsPassedByTheManagerAndShownRefundedToItsAccount() throws Exception {
        JsonObject me = logIn(standIn);
        store(standIn, me, 1);
        JsonObject colleague = standIn.server.users.add("13900000002", "123456", "李收银");
        colleague.addProperty("companyId", 7);
        // The bill is created for the colleague, but the logged-in user opens its detail and asks
        // for the refund.
        paidOrder(standIn, colleague, 3, "99.00", 1);
        BillDetailActivity detail = detail(3);
        assertEquals("+99.00", text(detail, R.id.tv_money_account));
        // btn_bottom asks for a refund. After confirm its label turns to 撤回退款申请 while the request
        // is pending.
        detail.findViewById(R.id.btn_bottom).performClick();
        confirm();
        standIn.await(() -> "撤回退款申请".equals(text(detail, R.id.btn_bottom)));

        RefundListActivity refunds = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        RecyclerView rows = refunds.findViewById(R.id.rv_refund_list);
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("99.00", itemText(rows, 0, R.id.tv_money_amount));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The audit screen is built from the intent that the refund row's click started.
        RefundDetailActivity audit = Robolectric.buildActivity(RefundDetailActivity.class, nextScreen(standIn, refunds)).setup().get();
        standIn.await(() -> "待审核".equals(text(audit, R.id.tv_account)));
        assertEquals(View.VISIBLE, audit.findViewById(R.id.ll_button).getVisibility());
        // The receive-account row must contain the colleague's phone, 13900000002.
        assertTrue(new LinearLayoutText(audit.findViewById(R.id.stv_receive_account)).text.contains("13900000002"));
        audit.findViewById(R.id.btn_pass).performClick();
        confirm();
        standIn.await(() -> "已退款".equals(text(audit, R.id.tv_account)));
        // Once the refund has gone through, the audit buttons are hidden.
        assertEquals(View.GONE, audit.findViewById(R.id.ll_button).getVisibility());

        BillDetailActivity after = detail(3);
        assertEquals("已退款", text(after, R.id.tv_bill_state));
        // Reopened, the detail shows the refund as -99.00 where it showed +99.00 before.
        assertEquals("-99.00", text(after, R.id.tv_money_account));
    }

    @Test
    public void aWithdrawnRequestLeavesThePaidBillAndARefusedOneShowsItsReason() {
        JsonObject me = logIn(standIn);
        store(standIn, me, 1);
        paidOrder(standIn, me, 4, "20.00", 2);
        BillDetailActivity detail = detail(4);
        detail.findViewById(R.id.btn_bottom).performClick();
        confirm();
        standIn.await(() -> "撤回退款申请".equals(text(detail, R.id.btn_bottom)));
        // A second tap withdraws the pending request. The label returns to 申请退款 and the server's
        // refunds map is empty again.
        detail.findViewById(R.id.btn_bottom).performClick();
        confirm();
        standIn.await(() -> "申请退款".equals(text(detail, R.id.btn_bottom)));
        assertTrue(standIn.server.endpoints(BillEndpoints.class).refunds.isEmpty());

        // A third tap files a new request. Its key in refunds is the id passed as orderId to the
        // audit screen.
        detail.findViewById(R.id.btn_bottom).performClick();
        confirm();
        standIn.await(() -> !standIn.server.endpoints(BillEndpoints.class).refunds.isEmpty());
        long refundId = standIn.server.endpoints(BillEndpoints.class).refunds.keySet().iterator().next();
        RefundDetailActivity audit = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("orderId", refundId)).setup().get();
        standIn.await(() -> audit.findViewById(R.id.ll_button).getVisibility() == View.VISIBLE);
        audit.findViewById(R.id.btn_reject).performClick();
        confirm();
        standIn.await(() -> "已拒绝".equals(text(audit, R.id.tv_account)));

        BillDetailActivity refused = detail(4);
        LinearLayoutText reasons = new LinearLayoutText(refused.findViewById(R.id.ll_refuse));
        // The refusal text is searched across every text in ll_refuse. The collected text is the
        // failure message.
        assertTrue(reasons.text, reasons.text.contains("拒绝了退款申请"));
        assertEquals("申请退款", text(refused, R.id.btn_bottom));
    }

    @Test
    public void aCashierMayNotAuditAndAnUnknownBillShowsTheServersWord() {
        JsonObject me = logIn(standIn);
        store(standIn, me, 2);
        // Order 77 was never seeded, so the server's 订单不存在 must appear in the latest dialog.
        detail(77);
        assertEquals("订单不存在", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        paidOrder(standIn, me, 5, "5.00", 1);
        BillDetailActivity detail = detail(5);
        detail.findViewById(R.id.btn_bottom).performClick();
        confirm();
        standIn.await(() -> !standIn.server.endpoints(BillEndpoints.class).refunds.isEmpty());
        long refundId = standIn.server.endpoints(BillEndpoints.class).refunds.keySet().iterator().next();
        RefundDetailActivity audit = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("orderId", refundId)).setup().get();
        standIn.await(() -> "待审核".equals(text(audit, R.id.tv_account)));
        // After store(standIn, me, 2), the audit buttons stay hidden even though the request is
        // pending.
        assertEquals(View.GONE, audit.findViewById(R.id.ll_button).getVisibility());
    }

    @Test
    public void theOlderListGroupsTheBillsByDayTenAPage() {
        JsonObject me = logIn(standIn);
        // Eleven orders, ids 6 to 16: one of 12.00 and ten of 3.00. That gives the day's header
        // total 12 + 10 × 3 = 42.00, even though only ten children are listed.
        for (long id = 6; id <= 16; id++) {
            paidOrder(standIn, me, id, id == 6 ? "12.00" : "3.00", id == 6 ? 1 : 3);
        }
        BillListActivity list = Robolectric.buildActivity(BillListActivity.class).setup().get();
        ExpandableListView groups = list.findViewById(R.id.epv_bill_list);
        standIn.await(() -> groups.getExpandableListAdapter() != null);
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(10, groups.getExpandableListAdapter().getChildrenCount(0));
        // getGroupView builds the header directly, without layout, so its total can be read.
        View day = groups.getExpandableListAdapter().getGroupView(0, true, null, groups);
        assertEquals("收款 42.00", ((TextView) day.findViewById(R.id.tv_pay_total)).getText().toString());
        // The last adapter position is the footer view carrying the load-more hint.
        TextView footer = (TextView) groups.getAdapter().getView(groups.getAdapter().getCount() - 1, null, groups);
        assertEquals("上滑显示更多账单", footer.getText().toString());

        // Selecting the footer and idling puts the list at its end before the pull loads the next
        // page.
        groups.setSelection(groups.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(list.findViewById(R.id.refreshLayout), false);
        // The eleventh bill arrives as a second group with one child, and the same footer view now
        // says every bill is shown.
        standIn.await(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(1, groups.getExpandableListAdapter().getChildrenCount(1));
        assertEquals("账单已经显示完了", footer.getText().toString());
    }

    @Test
    public void aHuabeiBillShowsTheCustomersPhone() {
        JsonObject me = logIn(standIn);
        // paidOrder returns the order's JSON, so the customer phone is set on it before the detail
        // opens.
        paidOrder(standIn, me, 17, "600.00", 3).addProperty("custPhone", "13712345678");
        BillDetailActivity detail = detail(17);
        assertTrue(new LinearLayoutText(detail.findViewById(R.id.stv_customer_phone)).text.contains("13712345678"));
    }

    /**
     * Opens BillDetailActivity for one order id and waits until the activity_bill_detail root is
     * visible.
     */
    private BillDetailActivity detail(long orderId) {
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        standIn.await(() -> detail.findViewById(R.id.activity_bill_detail).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Confirms the screen's prompt. */
    private static void confirm() {
        // Clicks stv_register on the dialog shown last, so it must be called right after the tap
        // that raised the prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.stv_register).performClick();
    }

    /** The texts of a container's rows. */
    private static final class LinearLayoutText {
        /**
         * The text of every TextView under the container, each followed by a newline, in child
         * order.
         */
        final String text;

        LinearLayoutText(View container) {
            StringBuilder all = new StringBuilder();
            collect(container, all);
            text = all.toString();
        }

        /**
         * Depth-first: a TextView is appended and not descended into, a ViewGroup is walked child
         * by child, and any other view adds nothing.
         */
        private static void collect(View view, StringBuilder all) {
            if (view instanceof TextView) {
                all.append(((TextView) view).getText()).append('\n');
            } else if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    collect(((android.view.ViewGroup) view).getChildAt(i), all);
                }
            }
        }
    }
}
