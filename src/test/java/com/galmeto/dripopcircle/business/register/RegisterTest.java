/*
 * Runs registration end to end through the screens, reading codes from the server's start
 * endpoints once the app has asked for them. The two helpers split the register screen into asking
 * for a code and submitting it with a fixed password and the agreement checked. The staff test
 * runs in three steps in order. First the manager, logged in, opens the registration QR code. Next
 * a scan of that code as a new member leads to registration, login and the personal-info screen,
 * which replaces the session. Last the manager's session is restored to find the member awaiting
 * review.
 */
package com.galmeto.dripopcircle.business.register;

import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.PeopleTesting.dialogText;
import static com.galmeto.dripopcircle.business.PeopleTesting.logInOnLoginScreen;
import static com.galmeto.dripopcircle.business.PeopleTesting.open;
import static com.galmeto.dripopcircle.business.PeopleTesting.people;
import static com.galmeto.dripopcircle.business.PeopleTesting.pickInWindow;
import static com.galmeto.dripopcircle.business.PeopleTesting.rows;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.dripopcircle.business.staffinfo.StaffVerifyListActivity;
import com.galmeto.dripopcircle.ui.activity.MainActivity;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.WxMybankEntryEndpoints;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registration: a new account by the texted code (then logged in, and accepted by the login
 * screen); a phone that has an account and a wrong code refused; the staff registration QR code
 * scanned, the new member registered and logged in, and their store, post and name sent for the
 * manager's review.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Not a user on the server unless a test adds it, so registering it creates a new account.
     */
    private static final String PHONE = "13700000001";

    @Rule
    public StandIn standIn = new StandIn();

    private RegisterInfoActivity askCode(String phone) throws Exception {
        RegisterInfoActivity register = MiscTesting.openRoute(standIn, "/navigateTo/registerInfoActivity", RegisterInfoActivity.class);
        type(register, R.id.edit_register_phone_no, phone);
        tap(register, R.id.tv_get_dynamic_valid);
        // Returns as soon as the code is asked for; callers then wait for the server's code or for
        // the dialog themselves.
        return register;
    }

    private void fillAndSubmit(RegisterInfoActivity register, String code) {
        type(register, R.id.edit_register_verification_code, code);
        type(register, R.id.edit_register_pwd, "abc123");
        tap(register, R.id.cb_agree);
        // The next-step button is enabled only once the code, the password and the agreement are
        // all given; checking it here catches a form that stays locked.
        assertTrue(register.findViewById(R.id.btn_next_step).isEnabled());
        tap(register, R.id.btn_next_step);
    }

    @Test
    public void aNewAccountRegistersByTheTextedCodeThenLogsIn() throws Exception {
        RegisterInfoActivity register = askCode(PHONE);
        StartEndpoints start = standIn.server.endpoints(StartEndpoints.class);
        standIn.await(() -> start.code(PHONE) != null);
        fillAndSubmit(register, start.code(PHONE));
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_login) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_login));

        assertEquals(MainActivity.class.getName(), nextScreen(standIn).getComponent().getClassName());
        assertEquals(PHONE, UserPrefs.getUserInfo(App.getInstance()).getPhone());
        assertTrue(register.isFinishing());
        // The password set at registration must be accepted on the login screen, and 123456, the
        // password used elsewhere, refused.
        assertEquals(".business.GuideViewActivity", logInOnLoginScreen(standIn, PHONE, "abc123"));
        assertEquals("账号或密码错误", logInOnLoginScreen(standIn, PHONE, "123456"));
    }

    @Test
    public void aPhoneWithAnAccountOrAWrongCodeIsRefused() throws Exception {
        // The phone already has an account, so asking for a code must be refused.
        standIn.server.users.add(PHONE, "123456", "李雷");
        askCode(PHONE);
        standIn.await(() -> "该手机号已注册".equals(dialogText()));

        RegisterInfoActivity register = askCode("13700000002");
        standIn.await(() -> standIn.server.endpoints(StartEndpoints.class).code("13700000002") != null);
        // Picks a code that cannot match: 000000, unless the server sent exactly 000000, in which
        // case 111111.
        fillAndSubmit(register, "000000".equals(standIn.server.endpoints(StartEndpoints.class).code("13700000002")) ? "111111" : "000000");
        standIn.await(() -> "验证码错误".equals(dialogText()));
        // A refused code must leave no account for the phone.
        assertTrue(standIn.server.users.byPhone("13700000002").isEmpty());
    }

    @Test
    public void aNewMemberScansTheStaffCodeRegistersAndPicksStoreAndPostForTheManagersReview() throws Exception {
        JsonObject manager = PayTesting.logIn(standIn);
        manager.addProperty("companyId", 3);
        manager.addProperty("departmentTypeId", 1);
        manager.addProperty("departmentId", 7);
        // The app's stored user is rewritten from the server's view, so the app sees the company
        // and department set just above.
        UserPrefs.setUserInfoJson(App.getInstance(), standIn.server.users.view(manager).toString());
        // The manager's stores and posts, keyed by the manager's phone, which the new member types
        // later: store 7 with its single post 71.
        standIn.server.endpoints(WxMybankEntryEndpoints.class).managers.put("13900000001", JsonParser.parseString("{'isYb':1,'departmentList':"
                + "[{'departmentId':7,'departmentName':'越秀店','postList':[{'postId':71,'postName':'店员'}]}]}").getAsJsonObject());
        JsonObject code = new JsonObject();
        code.addProperty("companyId", 3);
        code.addProperty("departmentId", 7);
        // The registration code the server hands out for company 3 and store 7, matching the
        // manager.
        people(standIn).registerCodes.add(code);
        RegistrationCodeActivity codeScreen = MiscTesting.openRoute(standIn, "/navigateTo/RegistrationCodeActivity", RegistrationCodeActivity.class);
        // The QR image is decoded to its text, which is what a scanner would read.
        String scanned = qrText((ImageView) codeScreen.findViewById(R.id.iv_code));

        RegisterActivity scanner = MiscTesting.openRoute(standIn, "/navigateTo/registerActivity", RegisterActivity.class);
        ((ZBarView) scanner.findViewById(R.id.zbarview)).scan(scanned.replace("\"departmentId\":7", "\"departmentId\":8"));
        // A code naming store 8 instead of 7 does not match the company's code and must be
        // refused; once the dialog is closed, the true code is scanned.
        standIn.await(() -> "请扫描本公司的注册二维码".equals(dialogText()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        ((ZBarView) scanner.findViewById(R.id.zbarview)).scan(scanned);
        Intent next = nextScreen(standIn);
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(scanner.isFinishing());
        // The started intent is opened directly, so its extras from the scan carry over.
        RegisterInfoActivity register = open(RegisterInfoActivity.class, next);
        type(register, R.id.edit_register_phone_no, PHONE);
        tap(register, R.id.tv_get_dynamic_valid);
        StartEndpoints start = standIn.server.endpoints(StartEndpoints.class);
        standIn.await(() -> start.code(PHONE) != null);
        fillAndSubmit(register, start.code(PHONE));
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_login) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_login));

        Intent personal = nextScreen(standIn);
        assertEquals(FillPersonalInfoActivity.class.getName(), personal.getComponent().getClassName());
        FillPersonalInfoActivity fill = open(FillPersonalInfoActivity.class, personal);
        tap(fill, R.id.ll_settled_store);
        // Tapping the store row before a manager phone is typed must ask for it, since the stores
        // are fetched by that phone.
        assertEquals("请填写店长手机号！", dialogText());
        type(fill, R.id.edit_user_real_name, "张三");
        type(fill, R.id.edit_manager_phone, "13900000001");
        tap(fill, R.id.ll_settled_store);
        standIn.await(() -> org.robolectric.Shadows.shadowOf(App.getInstance()).getLatestPopupWindow() != null);
        pickInWindow("越秀店");
        tap(fill, R.id.ll_select_position);
        pickInWindow("店员");
        tap(fill, R.id.btn_complete_register);
        standIn.await(() -> dialogText() != null && dialogText().startsWith("已提交审核"));
        JsonObject member = standIn.server.users.byPhone(PHONE).get(0);
        // Post 71 is the only post of store 7, picked above.
        assertEquals(71, member.get("postId").getAsInt());

        // Registration left the new member's session in place, so the manager's session is started
        // again on the server and locally before the review list is opened.
        standIn.server.users.startSession(manager);
        UserPrefs.setUserInfoJson(App.getInstance(), standIn.server.users.view(manager).toString());
        StaffVerifyListActivity review = MiscTesting.openRoute(standIn, "/navigateTo/staffVerifyListActivity", StaffVerifyListActivity.class);
        RecyclerView pending = review.findViewById(R.id.rv_staff_verify);
        standIn.await(() -> rows(pending) == 1);
        // The one pending member must be the one just registered.
        assertEquals("张三", itemText(pending, 0, R.id.tv_staff_name));
    }
}
