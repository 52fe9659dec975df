/*
 * Drives LoginActivity against accounts registered on the StandIn rule's server. Each test starts
 * with one account for PHONE and a freshly built screen. Helpers type into fields, click and drain
 * the main looper, and poll the application for the next started activity, which comes only after
 * a server reply. Outcomes are read from that intent, the user saved in UserPrefs, the newest
 * dialog's tv_content text, and how often the server answered a path.
 */
package com.galmeto.dripopcircle.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.business.GuideViewActivity;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.Reply;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Eleven digits, which the screen's phone check accepts; the "12345" used below is rejected.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public StandIn standIn = new StandIn();

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // add returns the account's JSON object, so a test can register more accounts for the same
        // phone or change one.
        standIn.server.users.add(PHONE, "123456", "李雷");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * setText fires the field's text watchers, so the login button's enabled state updates as if
     * the user had typed.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** A click, then the main looper, where ButterKnife lets the next click through again. */
    private void click(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills both fields before ticking the agreement, since login stays disabled until all three
     * are present.
     */
    private void logIn(String password) {
        type(R.id.edit_phone_no, PHONE);
        type(R.id.edit_account_password, password);
        click(R.id.cb_agree);
        click(R.id.btn_login);
    }

    private Intent awaitNextScreen() {
        // The one-element array carries the found intent out of the lambda, which cannot reassign
        // a local.
        Intent[] next = new Intent[1];
        standIn.await(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Null when no dialog has been shown yet; otherwise the message text of the newest dialog.
     */
    private String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void accountLoginOpensTheGuideOnTheFirstLoginAndTheMainScreenAfter() {
        logIn("123456");
        // The first login of this account opens the guide, and the screen finishes.
        assertEquals(GuideViewActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The token saved locally equals the one the server holds for the account's first record.
        assertEquals(standIn.server.users.byPhone(PHONE).get(0).get("token").getAsString(),
                UserPrefs.getUserInfo(login).getToken());

        // A new screen replaces the finished one. Logging in again with the same account now opens
        // MainActivity instead of the guide.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn("123456");
        assertEquals(MainActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        logIn("654321");
        // The failed reply's message is shown in a dialog, not as a toast.
        standIn.await(() -> "账号或密码错误".equals(shownMessage()));
        assertFalse(login.isFinishing());
        // A failed login starts no screen.
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
    }

    @Test
    public void loginWaitsForAPhoneAndTheAgreementAndChecksThePhoneFirst() {
        // The button stays disabled until phone, password and agreement are all set. The
        // five-digit phone already counts as set here; its format is judged only on the click.
        type(R.id.edit_account_password, "123456");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(R.id.edit_phone_no, "12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        click(R.id.cb_agree);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        // The format check stops the request on the client: the server answers login zero times.
        click(R.id.btn_login);
        assertEquals("请输入正确格式的手机号！", shownMessage());
        assertEquals(0, standIn.server.answered("/open/login"));
    }

    @Test
    public void severalUsersForOnePhoneOpenTheRolePicker() {
        // A second account with the same phone and password, told apart by shortName, makes the
        // login reply carry two users.
        standIn.server.users.add(PHONE, "123456", "李雷").addProperty("shortName", "二号店");
        logIn("123456");
        standIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_select_role) != null);
        RecyclerView roles = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_select_role);
        assertEquals(2, roles.getAdapter().getItemCount());

        // The dialog's list is measured and laid out by hand so that its rows exist as children to
        // click.
        roles.measure(0, 0);
        roles.layout(0, 0, 1000, 1000);
        // Child 1 is the second account, and its shortName ends up in the saved user.
        roles.getChildAt(1).performClick();
        assertEquals(GuideViewActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        assertEquals("二号店", UserPrefs.getUserInfo(login).getShortName());
    }

    @Test
    public void aLoginWithNoRoleToPickShowsANoticeAndStays() {
        // The server answers login as a success with an empty user list, so there is no role to
        // choose.
        standIn.server.on("/open/login", call -> Reply.ok(JsonParser.parseString("{'isRegister':1,'userList':[]}"), "登录成功"));
        logIn("123456");
        standIn.await(() -> "未获取到可登录的角色".equals(shownMessage()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theAppStartedWithAnEndedSessionDropsItAndStartsTheLoginAfresh() {
        // A saved user whose token the server does not know. Opening the screen then clears it,
        // toasts, and starts a new login screen.
        UserPrefs.setUserInfoJson(App.getInstance(), "{\"userId\":1,\"token\":\"ended\"}");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
        assertNull(UserPrefs.getUserInfo(login));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dynamicCodeLoginCountsDownThenLogsInWithTheCodeSent() {
        // Switches to code login before typing, so the code field and the get-code link apply.
        click(R.id.rb_dynamic_login);
        type(R.id.edit_phone_no, PHONE);
        click(R.id.tv_get_dynamic_password);
        TextView countDown = login.findViewById(R.id.tv_get_dynamic_password);
        // The label ends with the countdown suffix only once the code request has succeeded.
        standIn.await(() -> countDown.getText().toString().endsWith("s后重新获取"));
        assertFalse(countDown.isEnabled());

        // The code the server issued for PHONE is read straight from its endpoints.
        type(R.id.edit_dynamic_password, standIn.server.endpoints(StartEndpoints.class).code(PHONE));
        click(R.id.cb_agree);
        // The screen drops a second tap within a second of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(R.id.btn_login);
        assertEquals(GuideViewActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }

    @Test
    public void theEnvironmentSwitchPointsTheAppAtAnotherServer() {
        // Saves the server's base URL and swaps in another. Entering the server's host and port in
        // the dialog must set the URL back.
        String server = App.baseUrl;
        App.baseUrl = "http://localhost:1";
        click(R.id.tv_switch_environment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_api)).setText(standIn.server.host());
        ((EditText) dialog.findViewById(R.id.edit_port)).setText(standIn.server.port());
        dialog.findViewById(R.id.stv_register).performClick();

        assertEquals(server, App.baseUrl);
        // Applying the switch finishes this screen and starts a new login screen.
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), awaitNextScreen().getComponent().getClassName());
    }
}
