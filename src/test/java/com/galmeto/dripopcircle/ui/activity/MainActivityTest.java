/*
 * Tests the guide, the main screen and its tabs with a user already saved in UserPrefs and a live
 * session on the StandIn rule's server. setUp registers the account, starts its session, and saves
 * the server's view of it as the local UserBean. It also adds one hot menu entry to the home data,
 * so the home tab has a known item. Tests build activities, click through tabs and menus, and wait
 * for text in the view tree, dialogs or started intents, which appear only after server replies.
 */
package com.galmeto.dripopcircle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.GuideViewActivity;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The start endpoints, whose home data, orders, latest release and red-envelope counts the
     * tests adjust.
     */
    private StartEndpoints start;
    /**
     * Id of the logged-in account, used to tie orders and red-envelope counts to this user.
     */
    private long userId;

    /** A logged-in user, as the login screen leaves one. */
    @Before
    public void setUp() throws Exception {
        JsonObject account = standIn.server.users.add("13800000001", "123456", "李雷");
        account.addProperty("companyFullName", "滴泡圈科技");
        standIn.server.users.startSession(account);
        userId = account.get("userId").getAsLong();
        // Stores the server's view of the account, parsed with the app's own Gson, as the saved
        // user, so the local and server data agree.
        UserPrefs.setUserInfo(App.getInstance(), GsonUtils.getGson().fromJson(standIn.server.users.view(account), UserBean.class));
        start = standIn.server.endpoints(StartEndpoints.class);
        // One hot menu entry with a route link. Its name is the text the tests search for on the
        // home tab.
        JsonObject menu = new JsonObject();
        menu.addProperty("menuId", 7L);
        menu.addProperty("name", "系统设置");
        menu.addProperty("type", 1);
        menu.addProperty("link", "/navigateTo/systemSettingActivity");
        JsonArray hotMenus = new JsonArray();
        hotMenus.add(menu);
        start.home.add("hotMenuList", hotMenus);
    }

    /**
     * Depth-first search from view for the first TextView whose text equals text exactly. Returns
     * null when none matches, for example before the home data has loaded.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen started, past the permission request the home tab makes for location. */
    private Intent awaitNextScreen() {
        Intent[] next = new Intent[1];
        // Each poll removes one intent from the queue. An intent without a component is consumed,
        // and the next poll looks at the following one.
        standIn.await(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    private void click(Activity activity, int id) {
        // Draining the main looper after the click lets work the click posted run before the next
        // step.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGuideLeadsToTheMainScreenOnTheThirdTap() {
        // The guide counts taps: the first two start nothing, and the third starts MainActivity.
        GuideViewActivity guide = Robolectric.buildActivity(GuideViewActivity.class).setup().get();
        click(guide, R.id.iv_guide);
        click(guide, R.id.iv_guide);
        assertNull(shadowOf(guide).getNextStartedActivity());
        click(guide, R.id.iv_guide);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenChecksThroughTheServerAndItsTabsShowTheServersData() {
        // Two unclaimed red envelopes for this user make the main screen show the reminder dialog.
        start.unclaimedRedEnvelopes.put(userId, 2);
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        // An order dated today with 12 paid and 0 refunded gives the data tab a received total of
        // "12.00".
        order.addProperty("date", DateUtils.getCurrentDate());
        order.addProperty("channel", "支付宝");
        order.addProperty("payMoney", 12);
        order.addProperty("refundMoney", 0);
        start.orders.add(order);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the reminder dialog and the home tab's menu item, since they come from
        // separate replies.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(main.getWindow().getDecorView(), "系统设置") != null);
        // Each start-up check reaches the server exactly once; the path serves as the assertion
        // message.
        for (String check : new String[]{"/open/checkUpdate", "/contract/open/checkSign", "/entry/fzftShowCheck", "/open/appInfo"}) {
            assertEquals(check, 1, standIn.server.answered(check));
        }
        assertEquals("你有红包未领取，请前往“我的红包”领取",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The reminder is dismissed before the other tabs are opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        click(main, R.id.rb_data);
        // The received amount is shown with two decimals.
        standIn.await(() -> "12.00".equals(((TextView) main.findViewById(R.id.tv_receive_money)).getText().toString()));
        click(main, R.id.rb_mine);
        // The mine tab shows the companyFullName given to the account in setUp.
        standIn.await(() -> "滴泡圈科技".equals(((TextView) main.findViewById(R.id.tv_company_name)).getText().toString()));
    }

    @Test
    public void aRecreatedMainScreenShowsTheTabsItHeldOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the data tab first means two tabs exist before the recreate.
        click(controller.get(), R.id.rb_data);
        controller.recreate();  // e.g. the phone is turned
        // Idling lets the restored tabs attach before the frame's children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = controller.get().findViewById(R.id.frame_layout);
        assertEquals(2, frame.getChildCount());  // the home and data tabs, the data tab shown
        assertEquals(View.GONE, frame.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, frame.getChildAt(1).getVisibility());
    }

    @Test
    public void aReleaseWithoutANoteIsOfferedWithAnEmptyNote() {
        JsonObject release = new JsonObject();
        // The release carries a version but no issureNote, and the update dialog it brings up
        // shows an empty note.
        release.addProperty("appVersion", "99.0.0");
        start.latestRelease = release;
        Robolectric.buildActivity(MainActivity.class).setup();
        standIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_note) != null);
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_note)).getText().toString());
    }

    @Test
    public void aHomeMenuEntryOpensItsRoute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        standIn.await(() -> findText(main.getWindow().getDecorView(), "系统设置") != null);
        View item = findText(main.getWindow().getDecorView(), "系统设置");
        // Climbs from the matched text to the row view that is a direct child of the RecyclerView,
        // which is the view that gets clicked.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The entry's link routes to SystemSettingActivity.
        assertEquals(SystemSettingActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }

    @Test
    public void theUserCentreLogsOutToTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_mine);
        click(main, R.id.ll_setting);
        Intent settings = awaitNextScreen();
        // The settings screen is built from the intent captured after the mine tab's settings row
        // was tapped.
        SystemSettingActivity setting = Robolectric.buildActivity(SystemSettingActivity.class, settings).setup().get();
        click(setting, R.id.btn_logout);
        // Logging out clears the saved user and starts the login screen.
        assertNull(UserPrefs.getUserInfo(setting));
        assertEquals(LoginActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }
}
