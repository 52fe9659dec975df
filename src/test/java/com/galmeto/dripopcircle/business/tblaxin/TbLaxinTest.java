/*
 * Drives the Taobao acquisition screens under Robolectric, one scenario per test, against the
 * server that the `standIn` rule owns. Each test logs in through shared helpers and seeds the
 * server's laxin records. It then builds a screen directly, or from the intent the previous screen
 * started, and waits with `standIn.await` for asynchronous answers before it asserts on views. In
 * the authorisation scenarios, `tokenOfPage` fetches the page the web view loaded and reads the
 * token out of its body, and handing that token to the web screen's `getToken` is what brings the
 * flow back to a code screen. `open` turns a router path into a built screen the same way for
 * several tests.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import static com.galmeto.dripopcircle.business.LaxinTesting.laxin;
import static com.galmeto.dripopcircle.business.LaxinTesting.manager;
import static com.galmeto.dripopcircle.business.LaxinTesting.pull;
import static com.galmeto.dripopcircle.business.LaxinTesting.rows;
import static com.galmeto.dripopcircle.business.LaxinTesting.staff;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Taobao acquisition: the code behind Taobao's authorisation, the personal and store data, the details. */
@RunWith(RobolectricTestRunner.class)
public class TbLaxinTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets its own rule and, with
     * it, its own server state.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theCodeAppearsOnceTaobaoAuthorisedTheStaffMember() throws Exception {
        // The logged-in user's id; every expected QR text ends with it as the salesman value.
        long me = logIn(standIn).get("userId").getAsLong();
        TbLxCodeActivity code = (TbLxCodeActivity) open("/navigateTo/TbLaxinActivity");
        // Waiting for the web button means the screen's start-up request has answered, so the
        // hidden QR block is checked after that answer and not before it.
        standIn.await(() -> code.findViewById(R.id.btn_go_web).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, code.findViewById(R.id.ll_qrcode).getVisibility());

        code.findViewById(R.id.btn_go_web).performClick();
        // `nextScreen` hands back the intent the code screen started, so the web screen is built
        // with whatever extras the code screen put in it.
        TbLxWebActivity web = Robolectric.buildActivity(TbLxWebActivity.class, nextScreen(standIn, code)).setup().get();
        // The container holds an X5 wrapper whose `getView` is the system `WebView` that
        // Robolectric shadows; the URL it last loaded is fetched again and the token read from it
        // is passed to `getToken`, as the page's script would do.
        web.getToken(tokenOfPage(shadowOf((WebView) ((X5WebView) web.findViewById(R.id.webView)).getView()).getLastLoadedUrl()));
        // `getToken` starts the code screen again, and this new instance is the one expected to
        // draw the QR.
        TbLxCodeActivity authorised = Robolectric.buildActivity(TbLxCodeActivity.class, nextScreen(standIn, web)).setup().get();
        standIn.await(() -> ((ImageView) authorised.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        // `qrText` reads the text back out of the drawn image, so the check covers both the link
        // the server returned and the user id appended to it.
        assertEquals("https://s.click.taobao.com/lx?salesman=" + me, qrText(authorised.findViewById(R.id.iv_qrcode)));
    }

    @Test
    public void aStaffMemberClosedForRiskGetsTheNoticeAndNeitherCodeNorLogin() throws Exception {
        // The logged-in id is put into `closedUsers` before the screen opens, so the screen's
        // first request already sees the account as closed.
        laxin(standIn).closedUsers.add(logIn(standIn).get("userId").getAsLong());
        TbLxCodeActivity code = (TbLxCodeActivity) open("/navigateTo/TbLaxinActivity");
        standIn.await(() -> code.findViewById(R.id.tv_authorized_attention).getVisibility() == View.VISIBLE);
        // Only the opening words of the notice are compared, so later wording in the notice can
        // change without failing this check.
        assertTrue(text(code, R.id.tv_authorized_attention).startsWith("鉴于您的拉新成功率存在风控异常"));
        assertEquals(View.GONE, code.findViewById(R.id.btn_go_web).getVisibility());
        assertNull(((ImageView) code.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void theCodeScreenStopsWatchingForScreenshotsOnceClosed() {
        logIn(standIn);
        ActivityController<TbLxCodeActivity> code = Robolectric.buildActivity(TbLxCodeActivity.class).setup();
        // After `setup`, exactly one content observer watches external images; this is the
        // screenshot watch the screen registers.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        // Driving the lifecycle through destroy must unregister that observer, otherwise the list
        // checked next would still hold it.
        code.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty());
    }

    @Test
    public void theNewPersonScreenGoesThroughItsOwnLoginPage() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        TbNewPersonActivity person = (TbNewPersonActivity) open("/navigateTo/TbNewPersonActivity");
        standIn.await(() -> person.findViewById(R.id.btn_go_web).getVisibility() == View.VISIBLE);

        person.findViewById(R.id.btn_go_web).performClick();
        // This flow uses `TblaxinWebActivity`, whose `webView` is a plain system `WebView`, so the
        // next line reads it without unwrapping an X5 view.
        TblaxinWebActivity web = Robolectric.buildActivity(TblaxinWebActivity.class, nextScreen(standIn, person)).setup().get();
        web.getToken(tokenOfPage(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()));
        TbNewPersonActivity authorised = Robolectric.buildActivity(TbNewPersonActivity.class, nextScreen(standIn, web)).setup().get();
        standIn.await(() -> ((ImageView) authorised.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        assertEquals("https://s.click.taobao.com/lx?salesman=" + me, qrText(authorised.findViewById(R.id.iv_qrcode)));
    }

    @Test
    public void personalDataPagesByDayAndADayOpensItsFirstPurchasesThenItsFirstLogins() throws Exception {
        // `manager` gives the logged-in user the manager role before its id is taken, so the list
        // screen shows that user's own days.
        long me = manager(standIn, logIn(standIn)).get("userId").getAsLong();
        LocalDate today = LocalDate.now();
        // Twelve customers, one per day counting back from today, give twelve day rows; phone
        // numbers end in `day % 10`, so days 0 and 10 share a number but fall on different days.
        for (int day = 0; day < 12; day++) {
            laxin(standIn).customer(me, "tb", today.minusDays(day).toString(), "1380000000" + (day % 10));
        }
        // A second customer for today, and the only one given first-purchase and first-login
        // times, so today's row covers two customers with one of each.
        JsonObject buyer = laxin(standIn).customer(me, "tb", today.toString(), "13912345678");
        buyer.addProperty("firstPurchaseTime", today + " 10:00:00");
        buyer.addProperty("orderNo", "TB20001");
        buyer.addProperty("firstLoginTime", today + " 09:30:00");

        TbLxListActivity list = Robolectric.buildActivity(TbLxListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_laxin_list);
        // Eleven rows before any pull; after one pull there are thirteen, and a second pull turns
        // row 12 into the end-of-data text, which leaves the twelve days in rows 0 to 11.
        standIn.await(() -> rows(rows).size() == 11);
        // One first purchase and one first login among today's two customers is consistent with
        // the two 50% figures; the month-day prefix comes from `substring(5)` of the ISO date.
        assertTrue(rows(rows).get(0), rows(rows).get(0).startsWith(today.toString().substring(5) + " 最新 1 2 50% 50%"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_right).getVisibility());
        // A pull with `false` loads the next page rather than refreshing, which is why the row
        // count grows.
        pull(list.findViewById(R.id.refreshLayout), false);
        standIn.await(() -> rows(rows).size() == 13);
        pull(list.findViewById(R.id.refreshLayout), false);
        standIn.await(() -> "没有更多数据了".equals(rows(rows).get(12)));

        // Tapping the left part of today's row starts the first-purchase detail for that day.
        rows.getChildAt(0).findViewById(R.id.ll_left).performClick();
        FirstBuyDetailActivity detail = Robolectric.buildActivity(FirstBuyDetailActivity.class, nextScreen(standIn, list)).setup().get();
        RecyclerView bought = detail.findViewById(R.id.rv_list);
        // The wait rules out the placeholder row the list shows when it is empty, so the assertion
        // below only ever sees real data.
        standIn.await(() -> rows(bought).size() == 1 && !rows(bought).get(0).contains("无任何"));
        // The phone is masked to its first three and last four digits, and the order number and
        // time are the ones set on the buyer.
        assertEquals("手机号：139****5678 首购订单号：TB20001 首购时间：" + today + " 10:00:00 是否天猫：淘宝", rows(bought).get(0));

        // `tv_right` on the first-purchase detail leads to the first-login detail.
        detail.findViewById(R.id.tv_right).performClick();
        FirstLoginDetailActivity logins = Robolectric.buildActivity(FirstLoginDetailActivity.class, nextScreen(standIn, detail)).setup().get();
        RecyclerView loggedIn = logins.findViewById(R.id.rv_list);
        standIn.await(() -> rows(loggedIn).size() == 1 && !rows(loggedIn).get(0).contains("无支付宝"));
        assertEquals("手机号：139****5678 支付宝首登时间：" + today + " 09:30:00", rows(loggedIn).get(0));
    }

    @Test
    public void aDayOfThePartnersListOpensItsFirstAlipayLogins() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        String today = LocalDate.now().toString();
        // Of the two customers added today, only this one has a first-login time, so the detail
        // must list exactly one row.
        laxin(standIn).customer(me, "tb", today, "13912345678").addProperty("firstLoginTime", today + " 09:30:00");
        laxin(standIn).customer(me, "tb", today, "13912340000");

        // The screen is reached through its route with `date_time` as month-day: `substring(5)`
        // drops the year and its hyphen from the ISO date.
        ARouter.getInstance().build("/navigateTo/FirstLoginDetailActivity").withString("date_time", today.substring(5)).navigation();
        FirstLoginDetailActivity detail = Robolectric.buildActivity(FirstLoginDetailActivity.class, nextScreen(standIn)).setup().get();
        RecyclerView logins = detail.findViewById(R.id.rv_list);
        standIn.await(() -> rows(logins).size() == 1 && !rows(logins).get(0).contains("无支付宝"));
        assertEquals("手机号：139****5678 支付宝首登时间：" + today + " 09:30:00", rows(logins).get(0));
    }

    @Test
    public void theStoreDataShowsEachStaffMemberForTheDayAndTheDayBefore() {
        JsonObject owner = logIn(standIn);
        // `staff` adds a second member under the owner, so the store screen has two people to
        // list.
        JsonObject clerk = staff(standIn, owner, "13900000002", "张店员");
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        // Today brings one customer each for the owner and the clerk, and yesterday one more for
        // the clerk only.
        laxin(standIn).customer(owner.get("userId").getAsLong(), "tb", today, "13800000001");
        laxin(standIn).customer(clerk.get("userId").getAsLong(), "tb", today, "13800000002");
        laxin(standIn).customer(clerk.get("userId").getAsLong(), "tb", yesterday, "13800000003");

        TbLxAllListActivity store = Robolectric.buildActivity(TbLxAllListActivity.class).setup().get();
        RecyclerView rows = store.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(rows).size() == 2);
        // Two effective customers today, one from each member.
        assertEquals("2", text(store, R.id.tv_effective));
        // Row 1 is the clerk's, which puts the owner in row 0.
        assertTrue(rows(rows).get(1), rows(rows).get(1).startsWith("张店员"));
        // `ll_left` steps the store screen back one day, where only the clerk's single customer
        // counts.
        store.findViewById(R.id.ll_left).performClick();
        standIn.await(() -> yesterday.equals(text(store, R.id.tv_date)) && "1".equals(text(store, R.id.tv_effective)));
    }

    /** Opens a route as the app does and builds the screen it starts. */
    static Activity open(String path) {
        // ARouter starts the activity through the application; Robolectric only records the
        // intent, which the next line collects.
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The screen class is loaded by the name in the intent's component, and `setup` runs
            // it through create, start and resume with that same intent.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an assertion instead of surfacing a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** The token Taobao's login page hands its bridge, read from the page as the web view loads it. */
    static String tokenOfPage(String url) throws Exception {
        // The URL the web view loaded is opened again with `java.net.URL`, so the test reads the
        // same page body the view was given.
        try (InputStream in = new URL(url).openStream()) {
            // The token is the run of word characters quoted inside the first `getToken('…')` call
            // in the body; a body without such a call fails the `assertTrue`.
            Matcher token = Pattern.compile("getToken\\('(\\w+)'\\)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(token.find());
            return token.group(1);
        }
    }
}
