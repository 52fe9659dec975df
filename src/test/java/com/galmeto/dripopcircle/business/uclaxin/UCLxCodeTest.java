/*
 * Checks the UC code screen against one seeded activity. While the user has not signed in to
 * Taobao, the screen shows its no-code block and a toast. Its web button opens the activity's
 * sign-in link, and a new intent that carries `tbToken` makes the screen draw a QR of the activity
 * link with the user id.
 */
package com.galmeto.dripopcircle.business.uclaxin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.LaxinTesting;
import com.galmeto.standin.OtherLaxinEndpoints;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** UC: no code until the user has signed in to Taobao; the sign-in page hands the token back. */
@RunWith(RobolectricTestRunner.class)
public class UCLxCodeTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theCodeFollowsTheTaobaoSignIn() throws Exception {
        // Logs in with a phone, a name and the value 7, which later tests in this document also
        // pass to `LaxinTesting.logIn`.
        long userId = LaxinTesting.logIn(standIn, "13800000031", "Li Lei", 7).get("userId").getAsLong();
        // `tburl` is the link the sign-in button must open, and `link` is the base that the QR
        // text builds on.
        standIn.server.endpoints(OtherLaxinEndpoints.class).activities.put("uc", JsonParser.parseString(
                "{link: 'https://lx.example/uc', tburl: 'https://lx.example/tb/login'}").getAsJsonObject());
        ActivityController<UCLxCodeActivity> controller = Robolectric.buildActivity(UCLxCodeActivity.class).setup();
        UCLxCodeActivity screen = controller.get();
        // The sign-in toast is the sign that the screen's start-up request has answered.
        standIn.await(() -> "请先登录淘宝账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_code).getVisibility());

        screen.findViewById(R.id.stv_web).performClick();
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://lx.example/tb/login", signIn.getStringExtra("linkUrl"));

        // `newIntent` delivers the token to the running screen the way a finished sign-in page
        // returns, without building a new instance.
        controller.newIntent(new Intent().putExtra("tbToken", "tb-token-1"));
        ImageView code = screen.findViewById(R.id.iv_qrcode);
        standIn.await(() -> LaxinTesting.qrText(code) != null);
        // The code is the activity link followed by `?uid=` and the logged-in id, and the no-code
        // block is hidden once the code shows.
        assertEquals("https://lx.example/uc?uid=" + userId, LaxinTesting.qrText(code));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_code).getVisibility());
    }
}
