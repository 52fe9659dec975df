/*
 * Robolectric tests of the forgotten-password and change-password screens, with the result checked
 * by logging in again on the login screen. forget() opens the reset screen by route and fills
 * phone, new password and confirmation; each test then taps either the code button or confirm and
 * waits for the dialog text. logInOnLoginScreen returns either the error shown or the name of the
 * screen that follows, so old and new passwords can be compared after each change.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.PeopleTesting.dialogText;
import static com.galmeto.dripopcircle.business.PeopleTesting.logInOnLoginScreen;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static org.junit.Assert.assertEquals;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.dripopcircle.ui.activity.MainActivity;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.StartEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Passwords: a forgotten one reset by the texted code and a changed one; afterwards the login
 * screen takes the new password and refuses the old. Refused: another confirmation, a phone with
 * no account, a wrong code, a wrong old password.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * PayTesting.logIn's account is expected under this number with password 123456, as the change
     * tests log in with both.
     */
    private static final String PHONE = "13900000001";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Fills the three fields but taps nothing, so each caller picks which button to test.
     */
    private ForgetPasswordActivity forget(String phone, String password, String confirmation) throws Exception {
        ForgetPasswordActivity forget = MiscTesting.openRoute(standIn, "/navigateTo/forgetPasswordActivity", ForgetPasswordActivity.class);
        type(forget, R.id.edit_user_phone, phone);
        type(forget, R.id.edit_new_pwd, password);
        type(forget, R.id.edit_confirm_pwd, confirmation);
        return forget;
    }

    @Test
    public void aForgottenPasswordIsResetByTheTextedCode() throws Exception {
        standIn.server.users.add(PHONE, "123456", "王店长");
        ForgetPasswordActivity forget = forget(PHONE, "new654321", "new654321");
        tap(forget, R.id.tv_get_dynamic_password);
        StartEndpoints start = standIn.server.endpoints(StartEndpoints.class);
        // Waits until the server has issued a code for the phone, then types that code.
        standIn.await(() -> start.code(PHONE) != null);
        type(forget, R.id.edit_verification_code, start.code(PHONE));
        tap(forget, R.id.btn_confirm);
        standIn.await(() -> "密码找回成功，直接登录！".equals(dialogText()));

        assertEquals("账号或密码错误", logInOnLoginScreen(standIn, PHONE, "123456"));
        // The old password now fails and the new one leads on to the guide screen.
        assertEquals(".business.GuideViewActivity", logInOnLoginScreen(standIn, PHONE, "new654321"));
    }

    @Test
    public void aResetIsRefusedForAnotherConfirmationAPhoneWithoutAccountOrAWrongCode() throws Exception {
        standIn.server.users.add(PHONE, "123456", "王店长");
        ForgetPasswordActivity forget = forget(PHONE, "new654321", "new654322");
        // Mismatched passwords are refused straight away, with no code requested and no wait.
        tap(forget, R.id.btn_confirm);
        assertEquals("两次输入密码不一致！", dialogText());

        // A phone without an account is refused when the code is asked for.
        tap(forget("13900000002", "new654321", "new654321"), R.id.tv_get_dynamic_password);
        standIn.await(() -> "该手机号尚未注册".equals(dialogText()));

        forget = forget(PHONE, "new654321", "new654321");
        type(forget, R.id.edit_verification_code, "000000");
        tap(forget, R.id.btn_confirm);
        standIn.await(() -> "验证码错误".equals(dialogText()));
        // After the wrong code the original password still logs in.
        assertEquals(".business.GuideViewActivity", logInOnLoginScreen(standIn, PHONE, "123456"));
    }

    @Test
    public void aChangedPasswordNeedsTheOldOneAndReplacesIt() throws Exception {
        PayTesting.logIn(standIn);
        ChangePasswordActivity change = MiscTesting.openRoute(standIn, "/navigateTo/changePasswordActivity", ChangePasswordActivity.class);
        type(change, R.id.edit_old_pwd, "111111");
        type(change, R.id.edit_new_password, "abc12345");
        type(change, R.id.edit_sure_new_password, "abc12345");
        tap(change, R.id.btn_confirm);
        // A wrong old password is refused; the new-password fields stay filled, so only the old
        // one is retyped.
        standIn.await(() -> "原密码错误".equals(dialogText()));

        type(change, R.id.edit_old_pwd, "123456");
        tap(change, R.id.btn_confirm);
        standIn.await(() -> "密码修改成功，下次登录请使用新密码！".equals(dialogText()));
        assertEquals("账号或密码错误", logInOnLoginScreen(standIn, PHONE, "123456"));
        assertEquals(".business.GuideViewActivity", logInOnLoginScreen(standIn, PHONE, "abc12345"));
    }

    @Test
    public void withoutTheStoredUserInfoAChangeGoesBackToLogin() throws Exception {
        PayTesting.logIn(standIn);
        // Clearing the stored user info JSON makes confirm send the user to LoginActivity instead
        // of changing the password.
        UserPrefs.setUserInfoJson(App.getInstance(), "");
        ChangePasswordActivity change = MiscTesting.openRoute(standIn, "/navigateTo/changePasswordActivity", ChangePasswordActivity.class);
        type(change, R.id.edit_old_pwd, "123456");
        type(change, R.id.edit_new_password, "abc12345");
        type(change, R.id.edit_sure_new_password, "abc12345");
        tap(change, R.id.btn_confirm);
        assertEquals(LoginActivity.class.getName(), PayTesting.nextScreen(standIn).getComponent().getClassName());
    }
}
