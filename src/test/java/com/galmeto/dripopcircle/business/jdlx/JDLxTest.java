/*
 * Checks the JD mall acquisition screens against activities seeded into OtherLaxinEndpoints after
 * login: a list of web activities, the web and app code screens with a reward-policy notice, and
 * the area choice that must come before the app code is shown. Seeds are written as lenient JSON,
 * single-quoted with bare keys, which JsonParser.parseString accepts. The tests put a jdweb entry
 * before building the web code screen and a jd entry before the app code screen, each read when
 * its screen is built.
 */
package com.galmeto.dripopcircle.business.jdlx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** JD mall: the web activities listed by the server, and the app code that needs an area first. */
@RunWith(RobolectricTestRunner.class)
public class JDLxTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theListedActivityOpensItsPage() throws Exception {
        LaxinTesting.logIn(standIn, "13800000021", "Li Lei", 7);
        standIn.server.endpoints(OtherLaxinEndpoints.class).jdWebActivities.add(JsonParser.parseString(
                "{title: '京东网页拉新', descriptions: '新用户下单', linkUrl: 'https://lx.example/jdweb'}"));
        JDLxListActivity screen = Robolectric.buildActivity(JDLxListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        // The list fills asynchronously; one child means the single seeded activity has been
        // bound.
        standIn.await(() -> list.getChildCount() == 1);
        assertEquals("京东网页拉新", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(0).performClick();
        // Tapping the row starts a screen whose intent carries the activity's linkUrl; Robolectric
        // records it as the next started activity.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://lx.example/jdweb", page.getStringExtra("linkUrl"));
    }

    @Test
    public void theWebCodeTellsOfANewRewardPolicy() {
        LaxinTesting.logIn(standIn, "13800000023", "Lin Tao", 7);
        standIn.server.endpoints(OtherLaxinEndpoints.class).activities.put("jdweb", JsonParser.parseString("{link: 'https://lx.example/jdweb',"
                + " policyLink: 'https://lx.example/policy', businessId: 5, policyHadefficeId: 2, prompt: '奖励已调整'}").getAsJsonObject());
        JDWebLxCodeActivity screen = Robolectric.buildActivity(JDWebLxCodeActivity.class).setup().get();
        // The title bar's right-hand item turns visible once the entry with policy fields has
        // loaded; the policy bar and the prompt text are checked after that.
        standIn.await(() -> screen.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_policy).getVisibility());
        assertEquals("奖励已调整", ((TextView) screen.findViewById(R.id.tv_policy_desc)).getText().toString());
    }

    @Test
    public void theAppCodeTellsOfANewRewardPolicy() {
        LaxinTesting.logIn(standIn, "13800000024", "Zhou Min", 7);
        standIn.server.endpoints(OtherLaxinEndpoints.class).activities.put("jd", JsonParser.parseString("{link: 'https://lx.example/jd', codeIsImg: 0,"
                + " policyLink: 'https://lx.example/policy', businessId: 6, policyHadefficeId: 3, prompt: '奖励已调整'}").getAsJsonObject());
        JDAppLxCodeActivity screen = Robolectric.buildActivity(JDAppLxCodeActivity.class).setup().get();
        // The app code entry carries the same policy fields and codeIsImg 0, and shows the same
        // policy bar.
        standIn.await(() -> screen.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_policy).getVisibility());
    }

    @Test
    public void theCodeWaitsForAnAreaToBeChosen() {
        long userId = LaxinTesting.logIn(standIn, "13800000022", "Han Meimei", 7).get("userId").getAsLong();
        standIn.server.endpoints(OtherLaxinEndpoints.class).activities.put("jd", JsonParser.parseString("{link: 'https://lx.example/jd', codeIsImg: 0,"
                + " areaList: [{areaName: '广东', areaCode: '44'}, {areaName: '北京', areaCode: '11'}]}").getAsJsonObject());
        JDAppLxCodeActivity screen = Robolectric.buildActivity(JDAppLxCodeActivity.class).setup().get();
        // An entry with an areaList opens an area dialog first, and the page's scroll view stays
        // GONE until an area is confirmed.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog areas = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, screen.findViewById(R.id.scrollView).getVisibility());

        areas.findViewById(R.id.stv_confirm).performClick();
        // Confirming with no area chosen only raises a toast and leaves the dialog open.
        assertEquals("请选择您开展业务的地区", ShadowToast.getTextOfLatestToast());

        areas.findViewById(R.id.ll_select_addr).performClick();
        RecyclerView list = areas.findViewById(R.id.recycleView);
        // The dialog's list is laid out by hand so a view holder exists; position 1 is the second
        // area in areaList.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("北京", ((TextView) areas.findViewById(R.id.tv_select_addr)).getText().toString());
        areas.findViewById(R.id.stv_confirm).performClick();

        ImageView code = screen.findViewById(R.id.iv_qrcode);
        // The QR is drawn asynchronously; once it decodes, it is the entry's link with the user's
        // id appended as the uid parameter.
        standIn.await(() -> LaxinTesting.qrText(code) != null);
        assertEquals("https://lx.example/jd?uid=" + userId, LaxinTesting.qrText(code));
        assertEquals("当前有效地区：北京", ((TextView) screen.findViewById(R.id.tv_province)).getText().toString());
        // Confirming a chosen area shows it as the current area and dismisses the dialog.
        assertEquals(false, areas.isShowing());
    }
}
