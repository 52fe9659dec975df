/*
 * Robolectric tests cover SessionUtils.handleLoginExpired and several AppUtils checks.
 * handleLoginExpired must clear the stored user and token, finish the activity and start
 * LoginActivity. The AppUtils checks cover phone numbers, ID numbers, numeric text and location
 * names.
 */
package com.galmeto.dripopcircle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.dripopcircle.bean.user.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the screens rest on: the end of a session on status 499, and the checks of typed numbers. */
@RunWith(RobolectricTestRunner.class)
public class SessionAndInputRulesTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void expiredLoginClearsTheUserAndOpensLoginOnAFreshTask() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A user and token are stored first so that their clearing below can be observed.
        UserPrefs.setUserInfo(activity, new UserBean());
        UserPrefs.setToken(activity, "t-1");

        SessionUtils.handleLoginExpired(activity, true);

        assertNull(UserPrefs.getUserInfo(activity));
        // The token is cleared to an empty string, not null.
        assertEquals("", UserPrefs.getToken(activity));
        assertTrue(activity.isFinishing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TASK tests that bit alone, whatever other flags the
        // Intent carries.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The user is told by a toast, read back through ShadowToast.
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneAndIdNumbersFollowTheirFormats() {
        assertTrue(AppUtils.isPhoneNumber("13812345678"));
        // A number with 2 as its second digit is refused, and so is one of ten digits.
        assertFalse(AppUtils.isPhoneNumber("12812345678"));
        assertFalse(AppUtils.isPhoneNumber("1381234567"));
        assertTrue(AppUtils.isIdCardValid("11010519491231002X"));
        assertTrue(AppUtils.isIdCardValid("11010519491231002x"));
        // The final character matters: X passes in either case while a 1 in its place fails; the
        // 15-digit form is accepted too.
        assertFalse(AppUtils.isIdCardValid("110105194912310021"));
        assertTrue(AppUtils.isIdCardValid("110105491231002"));
        assertTrue(AppUtils.isNumeric("2020"));
        assertFalse(AppUtils.isNumeric("20a0"));
    }

    @Test
    public void locationNamesGiveTheirDivisionCodes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Names are looked up with the activity as context; an unknown name gives an empty string.
        assertEquals("440000", AppUtils.getProvinceIdByName(activity, "广东省"));
        assertEquals("150000", AppUtils.getProvinceIdByName(activity, "内蒙古自治区"));
        assertEquals("440300", AppUtils.getCityIdByName(activity, "深圳市"));
        assertEquals("220200", AppUtils.getCityIdByName(activity, "吉林市"));
        assertEquals("", AppUtils.getCityIdByName(activity, "Atlantis"));
    }
}
