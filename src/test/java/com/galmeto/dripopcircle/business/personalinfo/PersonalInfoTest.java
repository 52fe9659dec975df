/*
 * Drives the personal-info screen under Robolectric against the StandIn rule's server: each test
 * logs in, opens the screen by its route, waits for the seeded name, then taps, types and reads
 * dialogs as a user would. The JSON object returned by the login is read back after the app's
 * requests, so assertions on it check what the server holds, while UserPrefs shows what the app
 * kept locally. In the first test the name change must come before the phone change, because the
 * reopened screen is expected to show both new values together.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.PeopleTesting.dialogText;
import static com.galmeto.dripopcircle.business.PeopleTesting.logInOnLoginScreen;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static com.galmeto.dripopcircle.business.PeopleTesting.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.dripopcircle.business.entering.EntryScreens;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.dripopcircle.ui.activity.MainActivity;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Personal info: the name and the phone changed from it (the phone by a code texted to the new
 * one and the login password; the login screen then takes the new phone), the head picture
 * uploaded, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * Differs from the logged-in account's phone, which the change must replace; the login screen
     * is later expected to accept it with the unchanged password.
     */
    private static final String NEW_PHONE = "13900000002";

    @Rule
    public StandIn standIn = new StandIn();

    private JsonObject account;
    private PersonalInfoActivity info;

    @Before
    public void setUp() throws Exception {
        account = PayTesting.logIn(standIn);
        info = MiscTesting.openRoute(standIn, "/navigateTo/personalInfoActivity", PersonalInfoActivity.class);
        // The rows fill in only after the profile answer arrives, so every test starts once the
        // name row shows the seeded name.
        standIn.await(() -> "王店长".contentEquals(right(R.id.stv_user_name)));
    }

    /** The value a row of the screen shows (its right text). */
    private CharSequence right(int row) {
        // Index 2 is taken as the value text among the row's TextViews; if the row layout gains or
        // loses a TextView ahead of it, every read here lands on a different view.
        return ((TextView) views(info.findViewById(row), TextView.class).get(2)).getText();
    }

    @Test
    public void theNameAndThePhoneAreChanged() throws Exception {
        tap(info, R.id.stv_user_name);
        ChangeNameActivity name = MiscTesting.follow(standIn, ChangeNameActivity.class);
        assertEquals("王店长", PayTesting.text(name, R.id.edit_user_name));
        // An empty name must leave save disabled before a real name is typed.
        type(name, R.id.edit_user_name, "");
        assertFalse(name.findViewById(R.id.btn_save).isEnabled());
        type(name, R.id.edit_user_name, "王经理");
        tap(name, R.id.btn_save);
        standIn.await(() -> "修改成功".equals(dialogText()));
        assertEquals("王经理", account.get("realname").getAsString());

        tap(info, R.id.stv_user_phone);
        ChangePhoneActivity phone = MiscTesting.follow(standIn, ChangePhoneActivity.class);
        // Seven digits is too short for a mobile number, so asking for a code is refused with the
        // format message.
        type(phone, R.id.edit_phone_no, "1390000");
        tap(phone, R.id.tv_get_dynamic_password);
        assertEquals("请输入正确格式的手机号！", dialogText());
        type(phone, R.id.edit_phone_no, NEW_PHONE);
        tap(phone, R.id.tv_get_dynamic_password);
        StartEndpoints start = standIn.server.endpoints(StartEndpoints.class);
        // The code exists only once the server has handled the request, so it is read from the
        // server's endpoints, not from the screen.
        standIn.await(() -> start.code(NEW_PHONE) != null);
        type(phone, R.id.edit_verification_code, start.code(NEW_PHONE));
        // A valid code with a wrong login password must still be refused; the right password
        // follows.
        type(phone, R.id.edit_old_password, "654321");
        tap(phone, R.id.btn_save);
        standIn.await(() -> "登录密码错误".equals(dialogText()));
        type(phone, R.id.edit_old_password, "123456");
        tap(phone, R.id.btn_save);
        standIn.await(() -> "修改成功".equals(dialogText()));
        assertEquals(NEW_PHONE, UserPrefs.getUserInfo(App.getInstance()).getPhone());

        // Reopened so the rows load afresh instead of being read from the screen that was already
        // showing.
        info = MiscTesting.openRoute(standIn, "/navigateTo/personalInfoActivity", PersonalInfoActivity.class);
        standIn.await(() -> NEW_PHONE.contentEquals(right(R.id.stv_user_phone)) && "王经理".contentEquals(right(R.id.stv_user_name)));
        assertEquals(".business.GuideViewActivity", logInOnLoginScreen(standIn, NEW_PHONE, "123456"));
    }

    @Test
    public void theHeadPictureIsUploadedAndLogoutEndsTheSession() throws Exception {
        tap(info, R.id.ll_user_head);
        new EntryScreens(standIn).pickFromAlbum(info, EntryScreens.photo("head"));
        standIn.await(() -> "修改成功".equals(dialogText()));
        assertTrue(account.get("headimgUrl").getAsString().contains("/tobUser/head/"));
        assertEquals(account.get("headimgUrl").getAsString(), UserPrefs.getUserInfo(App.getInstance()).getHeadimgUrl());

        // Logout must hand over to the login screen, finish this one, clear the locally kept user
        // and drop the token from the server's account.
        tap(info, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), PayTesting.nextScreen(standIn).getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertNull(UserPrefs.getUserInfo(App.getInstance()));
        assertFalse(account.has("token"));
    }
}
