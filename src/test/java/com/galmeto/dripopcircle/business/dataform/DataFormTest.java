/*
 * Drives the store's transaction report under Robolectric. Departments are seeded into the
 * in-process server's `ScreensaverEndpoints` and receipts into `StartEndpoints`. The report is
 * then opened through its router path, and the tests read the totals it renders. The first test
 * switches from the day to the month through the calendar popup and opens a sub-department's
 * report from a row. The second confirms the popup untouched, and the third opens the report
 * without setting a department on the account.
 */
package com.galmeto.dripopcircle.business.dataform;

import static com.galmeto.dripopcircle.business.MiscTesting.follow;
import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.MiscTesting.row;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.standin.ScreensaverEndpoints;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The store's transaction report: the day's and the month's figures, a department's own report. */
@RunWith(RobolectricTestRunner.class)
public class DataFormTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Stores a department keyed by id as lenient JSON with unquoted keys and a single-quoted name;
     * `parentId` is written only when non-null, so passing null makes a top-level department.
     */
    private void department(long id, String name, Long parentId) {
        standIn.server.endpoints(ScreensaverEndpoints.class).departments.put(id, JsonParser.parseString("{departmentId: " + id + ", departmentName: '"
                + name + "', virtualDepartment: false" + (parentId == null ? "" : ", parentId: " + parentId) + "}").getAsJsonObject());
    }

    /**
     * Adds one receipt for the account on `date`; each carries a refund of 1, so the three
     * receipts below give a month refund of 3.00.
     */
    private void receipt(JsonObject account, String date, String money) {
        standIn.server.endpoints(StartEndpoints.class).orders.add(JsonParser.parseString("{userId: " + account.get("userId") + ", date: '" + date
                + "', channel: '支付宝', payMoney: " + money + ", refundMoney: 1}").getAsJsonObject());
    }

    @Test
    public void theStoreShowsTheDayOrTheMonthAndOpensADepartment() throws Exception {
        JsonObject me = logIn(standIn);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject colleague = standIn.server.users.add("13900000002", "123456", "李店员");
        department(1, "旗舰店", null);
        department(2, "一组", 1L);
        department(3, "二组", 1L);
        me.addProperty("departmentId", 1);
        colleague.addProperty("departmentId", 2);
        receipt(me, today, "100");
        receipt(colleague, today, "50");
        // A third receipt on the first of this month: `substring(0, 8)` keeps "yyyy-MM-" and 01 is
        // appended.
        receipt(colleague, today.substring(0, 8) + "01", "20");
        // On the first of a month that receipt also falls today, so the day total is 100 + 50 + 20
        // = 170.00; on any other day it is 150.00.
        String dayTotal = today.endsWith("-01") ? "170.00" : "150.00";

        DataFormActivity store = openRoute(standIn, "/navigateTo/DataFormActivity", DataFormActivity.class);
        // The account sits in department 1, whose total includes the colleague's receipts from its
        // sub-department 2.
        standIn.await(() -> dayTotal.equals(text(store, R.id.tv_receive_money)));
        assertEquals("旗舰店", text(store, R.id.tv_department_name));
        assertEquals(today, text(store, R.id.tv_current_date));
        tap(store, R.id.iv_calender);
        standIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // This option switches the picker to months; confirming reloads all three receipts,
        // 170.00, and the date reads as yyyy-MM.
        picker.findViewById(R.id.tv_regular).performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        standIn.await(() -> "170.00".equals(text(store, R.id.tv_receive_money)));
        assertEquals(today.substring(0, 7), text(store, R.id.tv_current_date));
        assertEquals("3.00", text(store, R.id.tv_refund_money));

        RecyclerView rows = store.findViewById(R.id.rv_data_form);
        // Row 0 is department 2 with the colleague's month receipts, 50 + 20 = 70.00.
        assertEquals("70.00", ((TextView) row(rows, 0).findViewById(R.id.tv_receipt_money)).getText().toString());
        row(rows, 1).performClick();  // no one works in 二组: nothing opens
        row(rows, 0).performClick();
        // A row with staff opens another report screen for that department, reached through the
        // router.
        DataFormActivity group = follow(standIn, DataFormActivity.class);
        standIn.await(() -> "一组".equals(text(group, R.id.tv_department_name)));
        assertEquals("70.00", text(group, R.id.tv_receive_money));
        // The sub-department's report shows the control for going up a level.
        assertEquals(View.VISIBLE, group.findViewById(R.id.ll_view_higher).getVisibility());
    }

    @Test
    public void theDayPickerConfirmedUntouchedKeepsTheDay() throws Exception {
        JsonObject me = logIn(standIn);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        department(1, "旗舰店", null);
        me.addProperty("departmentId", 1);
        receipt(me, today, "100");
        DataFormActivity store = openRoute(standIn, "/navigateTo/DataFormActivity", DataFormActivity.class);
        standIn.await(() -> "100.00".equals(text(store, R.id.tv_receive_money)));
        tap(store, R.id.iv_calender);
        standIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        // With no option touched, confirming keeps today's full date instead of switching to the
        // month.
        assertEquals(today, text(store, R.id.tv_current_date));
    }

    @Test
    public void anAccountOfNoStoreIsRefused() throws Exception {
        logIn(standIn);
        openRoute(standIn, "/navigateTo/DataFormActivity", DataFormActivity.class);
        // The logged-in account carries no `departmentId`, so the report is refused with this
        // toast.
        assertEquals("暂无门店数据", toast(standIn));
    }
}
