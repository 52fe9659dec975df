/*
 * Runs the app from its launcher screen against the StandIn rule's server the way a person would:
 * switch the server in the login screen's environment dialog, log in with the seeded account, tap
 * through the guide and open three tabs. Each screen is built from the Intent the app started
 * last, and waits go through standIn.await so that answers delivered on the main looper get
 * handled. show gathers each screen's visible texts into screens, which is printed and written to
 * a file at the end.
 */
package com.galmeto.dripopcircle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.dripopcircle.ui.activity.MainActivity;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's start command (mvn -B test -Dtest=StartApp; not part of the test suite): runs the
 * app in Robolectric against the stand-in server with a demo account, switches the server on the
 * login screen's environment dialog, logs in, taps through the guide and opens the three tabs.
 * What each screen shows is printed and saved to target/start-screens.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public StandIn standIn = new StandIn();

    private final StringBuilder screens = new StringBuilder();

    @Test
    public void start() throws Exception {
        seedDemoData();
        // Points the app away from the rule's server, so the first login screen shows this address
        // and only the environment dialog leads back to the server.
        App.baseUrl = "http://localhost:8080";

        Intent launcher = App.getInstance().getPackageManager().getLaunchIntentForPackage(App.getInstance().getPackageName());
        Activity login = start(launcher);
        show("Login screen (server " + App.baseUrl + ")", login);

        login.findViewById(R.id.tv_switch_environment).performClick();
        // The dialog the switch just opened; its address and port fields take the server's host
        // and port.
        Dialog environment = ShadowDialog.getLatestDialog();
        ((EditText) environment.findViewById(R.id.edit_api)).setText(standIn.server.host());
        ((EditText) environment.findViewById(R.id.edit_port)).setText(standIn.server.port());
        environment.findViewById(R.id.stv_register).performClick();
        // The dialog's button leads to a new login screen, built from the started Intent and shown
        // with the switched address.
        login = start(nextScreen());
        show("Login screen (server " + App.baseUrl + ")", login);

        ((EditText) login.findViewById(R.id.edit_phone_no)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_account_password)).setText("123456");
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Activity guide = start(nextScreen());
        show("Guide (first login)", guide);
        // Each tap is followed by one second of looper time, so the guide's delayed tasks run
        // before the next tap.
        for (int tap = 0; tap < 3; tap++) {
            guide.findViewById(R.id.iv_guide).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Activity main = start(nextScreen());
        // Each tab waits until the server has answered its requests at least once, so show
        // captures loaded data.
        standIn.await(() -> standIn.server.answered("/index") > 0 && standIn.server.answered("/redpacket/getHbUnclaimedNum") > 0);
        show("Main screen, home tab", main);
        main.findViewById(R.id.rb_data).performClick();
        standIn.await(() -> standIn.server.answered("/order/userBillTotal") > 0 && standIn.server.answered("/dataMenu") > 0);
        show("Main screen, data tab", main);
        main.findViewById(R.id.rb_mine).performClick();
        standIn.await(() -> standIn.server.answered("/tobUser/myDetail") > 0);
        show("Main screen, user centre", main);

        // The path is relative to the working directory the test runs in.
        try (FileWriter out = new FileWriter("target/start-screens.txt")) {
            out.write(screens.toString());
        }
        System.out.println(screens);
    }

    private void seedDemoData() {
        JsonObject user = standIn.server.users.add("13800000001", "123456", "演示店员");
        user.addProperty("companyFullName", "演示商户");
        user.addProperty("shortName", "一号店");
        user.addProperty("postName", "店员");
        StartEndpoints start = standIn.server.endpoints(StartEndpoints.class);
        JsonArray hotMenus = new JsonArray();
        String[][] menus = {{"收款码", "/navigateTo/receiptCodeActivity"}, {"账单", "/navigateTo/billListActivity"},
                {"消息中心", "/navigateTo/messageCenterActivity"}, {"公司公告", "/navigateTo/announcementActivity"}};
        for (int i = 0; i < menus.length; i++) {
            JsonObject menu = new JsonObject();
            menu.addProperty("menuId", i + 1);
            menu.addProperty("name", menus[i][0]);
            menu.addProperty("type", 1);
            menu.addProperty("link", menus[i][1]);
            hotMenus.add(menu);
        }
        start.home.add("hotMenuList", hotMenus);
        JsonObject order = new JsonObject();
        // The order carries the seeded user's id and today's date, so it belongs to the logged-in
        // account on the current day.
        order.addProperty("userId", user.get("userId").getAsLong());
        order.addProperty("date", com.galmeto.dripopcircle.utils.DateUtils.getCurrentDate());
        order.addProperty("channel", "支付宝");
        order.addProperty("payMoney", 128.5);
        order.addProperty("refundMoney", 8);
        start.orders.add(order);
        JsonObject dataMenu = new JsonObject();
        dataMenu.addProperty("name", "拉新数据");
        dataMenu.addProperty("link", "/navigateTo/DataFormActivity");
        start.dataMenus.add(dataMenu);
    }

    private Activity start(Intent intent) {
        // setup takes the activity through create, start and resume; await with an already-true
        // condition runs the main looper once and returns.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        standIn.await(() -> true);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The Intent's component names the class to build; a class that cannot be found
            // becomes an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Intent nextScreen() {
        // A one-element array lets the lambda keep the Intent it read. getNextStartedActivity
        // removes what it returns, so each poll consumes one Intent, and those without a component
        // are dropped until one with a component arrives.
        Intent[] next = new Intent[1];
        standIn.await(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    private void show(String title, Activity activity) {
        // Running the looper first lets posted UI updates reach the views before their texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("\n  [dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        // Each entry is "== title (ClassName)" followed by an indented line of texts, e.g. " | a |
        // b" trimmed to "| a | b".
        screens.append("== ").append(title).append(" (").append(activity.getClass().getSimpleName()).append(")\n  ")
                .append(texts.toString().trim()).append("\n");
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText is listed by its hint; the hint can be null, which the next check
            // covers.
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.append(" | ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
