/*
 * Runs the same checks over the JD mall, JD Baitiao, UC and YYB data screens, taken from tables of
 * classes, against counts seeded with laxin.record. Personal screens list the user's days ten at a
 * time, load more on a drag up, and let a manager open the store screen; store screens total the
 * day's counts for the user's department, list each salesman in it and step back a day at a time.
 * The tall-screen qualifier gives each list room to lay out every row, which the text helper needs
 * since it reads bound view holders. Both JD screens of each pair read the JDJR kind.
 */
package com.galmeto.dripopcircle.business.jdlx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.LaxinTesting;
import com.galmeto.dripopcircle.business.jdjrlx.JDBTLxAllDataActivity;
import com.galmeto.dripopcircle.business.jdjrlx.JDBTLxPersonalDataActivity;
import com.galmeto.dripopcircle.business.uclaxin.UCLxAllDataActivity;
import com.galmeto.dripopcircle.business.uclaxin.UCLxPersonalDataActivity;
import com.galmeto.dripopcircle.business.yyblaxin.YYBLxAllDataActivity;
import com.galmeto.dripopcircle.business.yyblaxin.YYBLxPersonalDataActivity;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.standin.OtherLaxinEndpoints;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The acquisition data of JD (mall and Baitiao), UC and YYB: the personal days a page at a time,
 * and the store's salesmen for a day, stepped a day back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LxDataListsTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Reads a text view from the row bound at a position; where no holder is laid out,
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Adds an account with a fixed password and sets its department; department 7 is shared with
     * the logged-in user, 8 is another store.
     */
    private long staff(String phone, String name, long departmentId) {
        JsonObject account = standIn.server.users.add(phone, "123456", name);
        account.addProperty("departmentId", departmentId);
        return account.get("userId").getAsLong();
    }

    /** A drag up on the list's refresh layout: load the next page. */
    private static void dragUp(View refreshLayout) {
        // All three events share one timestamp and an x of 100 while y goes 600, 300, 100, a drag
        // up the screen that makes the refresh layout load the next page.
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }

    @Test
    public void personalDaysComePageByPageAndManagersReachTheStore() throws Exception {
        long userId = LaxinTesting.logIn(standIn, "13800000011", "Li Lei", 7).get("userId").getAsLong();
        // Listing the user as a manager is what lets tv_right open the store screen at the end of
        // each loop.
        standIn.server.endpoints(StartEndpoints.class).managers.add(userId);
        OtherLaxinEndpoints laxin = standIn.server.endpoints(OtherLaxinEndpoints.class);
        // Each row holds the personal screen, the data kind it reads, and the store screen it must
        // open.
        Object[][] screens = {{JDJRLxPersonalDataActivity.class, OtherLaxinEndpoints.JDJR, JDJRLxAllDataActivity.class},
                {JDBTLxPersonalDataActivity.class, OtherLaxinEndpoints.JDJR, JDBTLxAllDataActivity.class},
                {UCLxPersonalDataActivity.class, OtherLaxinEndpoints.UC, UCLxAllDataActivity.class},
                {YYBLxPersonalDataActivity.class, OtherLaxinEndpoints.YYB, YYBLxAllDataActivity.class}};
        String today = DateUtils.getTodayDate();
        String date = today;
        // day and date advance together: day 1 is today with count 1, day 12 is eleven days back
        // with count 12, so a row's count tells its day.
        for (int day = 1; day <= 12; day++, date = DateUtils.getPreviousDay(date)) {
            for (String kind : new String[]{OtherLaxinEndpoints.JDJR, OtherLaxinEndpoints.UC, OtherLaxinEndpoints.YYB}) {
                laxin.record(kind, userId, date, day, "0");
            }
        }
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_laxin_list);
            // 10 days and the footer
            standIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
            // Row 0 is today, and row 9, the tenth day, shows 10.
            assertEquals(today, text(list, 0, R.id.tv_date));
            assertEquals("10", text(list, 9, R.id.tv_receive_num));

            dragUp(activity.findViewById(R.id.refreshLayout));
            // The drag loads the two remaining days: 12 days and the footer make 13, with row 11
            // showing 12.
            standIn.await(() -> list.getAdapter().getItemCount() == 13);
            assertEquals("12", text(list, 11, R.id.tv_receive_num));
            // A second drag finds nothing more, and the footer at position 12 says so.
            dragUp(activity.findViewById(R.id.refreshLayout));
            TextView footer = (TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(12).itemView).getChildAt(0);
            standIn.await(() -> "没有更多数据了".equals(footer.getText().toString()));

            activity.findViewById(R.id.tv_right).performClick();
            // The message names the expected class; the started intent's component must be the
            // store screen from the table.
            assertEquals(screen[2].toString(), ((Class<?>) screen[2]).getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theStoreListsItsSalesmenForTheDayAndStepsBack() {
        // Staff are added before logging in; the colleague shares department 7 with the logged-in
        // user, the other store does not.
        long colleague = staff("13800000013", "Han Meimei", 7);
        long otherStore = staff("13800000014", "Wang Wu", 8);
        long me = LaxinTesting.logIn(standIn, "13800000012", "Li Lei", 7).get("userId").getAsLong();
        OtherLaxinEndpoints laxin = standIn.server.endpoints(OtherLaxinEndpoints.class);
        String today = DateUtils.getTodayDate();
        String yesterday = DateUtils.getPreviousDay(today);
        Object[][] screens = {{JDJRLxAllDataActivity.class, OtherLaxinEndpoints.JDJR}, {JDBTLxAllDataActivity.class, OtherLaxinEndpoints.JDJR},
                {UCLxAllDataActivity.class, OtherLaxinEndpoints.UC}, {YYBLxAllDataActivity.class, OtherLaxinEndpoints.YYB}};
        // For each kind: 3 for the user and 2 for the colleague today, 5 for the other store
        // today, and 1 for the user yesterday.
        for (String kind : new String[]{OtherLaxinEndpoints.JDJR, OtherLaxinEndpoints.UC, OtherLaxinEndpoints.YYB}) {
            laxin.record(kind, me, today, 3, "1");
            laxin.record(kind, colleague, today, 2, "1");
            laxin.record(kind, otherStore, today, 5, "1");
            laxin.record(kind, me, yesterday, 1, "1");
        }
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_laxin_list);
            TextView total = activity.findViewById(R.id.tv_receive_num);
            // Today's total is 5, the user's 3 plus the colleague's 2; the other store's 5 is left
            // out.
            standIn.await(() -> "5".equals(total.getText().toString()));
            assertEquals(today, ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
            // Two rows for the two salesmen of department 7, the colleague first with 2.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Han Meimei", text(list, 0, R.id.tv_name));
            assertEquals("2", text(list, 0, R.id.tv_receive_num));

            // Stepping back one day leaves only the user's record of 1, in a single row dated
            // yesterday.
            activity.findViewById(R.id.ll_left).performClick();
            standIn.await(() -> "1".equals(total.getText().toString()));
            assertEquals(yesterday, ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }
}
