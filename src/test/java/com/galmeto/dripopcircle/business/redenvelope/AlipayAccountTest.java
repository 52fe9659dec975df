/*
 * Covers the Alipay binding screen and the identity screen, each reached by route after login,
 * with fields set beforehand on the server's user object. The first test sees the bound state, has
 * a malformed account refused and saves a valid one. It then unbinds through the pop-up and checks
 * that the server's bind status went to 0. The second test has a short ID number refused, then
 * saves a valid one, which finishes the screen and marks the user as real-named on the server.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Alipay account the red envelopes are paid to, and the identity that receiving asks for. */
@RunWith(RobolectricTestRunner.class)
public class AlipayAccountTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theAccountIsCheckedSavedAndUnbound() throws Exception {
        JsonObject me = logIn(standIn);
        me.addProperty("bindStatus", 1);
        me.addProperty("zfbName", "支付宝用户5678");
        BindAlipayActivity screen = openRoute(standIn, "/navigateTo/BindAlipayActivity", BindAlipayActivity.class);
        // The bound Alipay name set on the server must appear before any change is tried.
        standIn.await(() -> "支付宝用户5678".equals(text(screen, R.id.authorize_status)));

        type(screen, R.id.edit_zfb_account, "alipay-shop");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的支付宝账号！", toast(standIn));
        // Clears the recorded toasts, so the next toast read comes from the next tap alone.
        ShadowToast.reset();
        type(screen, R.id.edit_zfb_account, "shop@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btn_save).performClick();
        standIn.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("修改成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The saved account reaches the server's user as its Alipay logon id.
        assertEquals("shop@example.com", me.get("alipayLogonId").getAsString());

        screen.findViewById(R.id.ll_bind).performClick();
        // The unbind pop-up is shown through the main looper, so the looper is run before the
        // latest pop-up window is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.stv_unbind).performClick();
        standIn.await(() -> "未授权".equals(text(screen, R.id.authorize_status)));
        assertEquals(0, me.get("bindStatus").getAsInt());
    }

    @Test
    public void theIdentityIsSavedAndTheAccountIsRealNamed() throws Exception {
        JsonObject me = logIn(standIn);
        BindInfoActivity screen = openRoute(standIn, "/navigateTo/BindInfoActivity", BindInfoActivity.class);
        type(screen, R.id.edit_real_name, "王小明");
        // Seventeen characters, one short of an 18-character ID number.
        type(screen, R.id.edit_idcard_no, "11010519491231002");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写正确的姓名和身份证号", toast(standIn));
        ShadowToast.reset();
        // With the final X the eighteen characters pass the ID check digit: the weighted sum of
        // the first 17 digits is 167, 167 mod 11 is 2, and remainder 2 maps to X.
        type(screen, R.id.edit_idcard_no, "11010519491231002X");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("信息保存成功", toast(standIn));
        assertTrue(screen.isFinishing());
        assertEquals(1, me.get("isTrueName").getAsInt());
    }
}
