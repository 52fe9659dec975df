/*
 * Robolectric tests of the promotion code screens, each run against the server held by the standIn
 * rule. Every test logs a user in through LaxinTesting, fills the OtherLaxinEndpoints collections
 * (activities, policies, businesses, superRed) and only then builds the screen, so the data is in
 * place when the screen is created. Screens load asynchronously, so each check first waits with
 * standIn.await and then asserts on views. A shown code is read back with LaxinTesting.qrText and
 * is expected to be the seeded link followed by "?uid=" and the logged-in user's id.
 */
package com.galmeto.dripopcircle.business.laxin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.CommonBean;
import com.galmeto.dripopcircle.business.LaxinTesting;
import com.galmeto.dripopcircle.business.jdlx.JDWebLxCodeActivity;
import com.galmeto.dripopcircle.business.yyblaxin.YYBLxCodeActivity;
import com.galmeto.standin.OtherLaxinEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.Map;

/** The promotion code screens: each shows the code the server gives the user for its activity. */
@RunWith(RobolectricTestRunner.class)
public class LxCodeScreensTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachCodeScreenShowsTheUsersCodeForItsActivity() {
        // The returned account's userId is kept because every expected QR text ends with it.
        long userId = LaxinTesting.logIn(standIn, "13800000001", "Li Lei", 7).get("userId").getAsLong();
        OtherLaxinEndpoints laxin = standIn.server.endpoints(OtherLaxinEndpoints.class);
        // Each key is used both as the server's activity key and as the link's last path segment;
        // Map.of gives no iteration order, so every pass sets up and checks its own screen without
        // relying on an earlier one.
        Map<String, Class<? extends Activity>> screens = Map.of("aqy", AQYLxActivity.class, "etc", ETCLxActivity.class,
                "mtwm", MtwmLxCodeActivity.class, "yebtyj", YebTyjLxActivity.class, "zsyh", ZsyhLxActivity.class,
                "jdweb", JDWebLxCodeActivity.class, "yyb", YYBLxCodeActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            JsonObject activity = new JsonObject();
            activity.addProperty("link", "https://lx.example/" + screen.getKey());
            laxin.activities.put(screen.getKey(), activity);
            // setup() drives the activity through create, start and resume; the code view is taken
            // at once, though its image may still be loading.
            ImageView code = Robolectric.buildActivity(screen.getValue()).setup().get().findViewById(R.id.iv_qrcode);
            // Waits until qrText yields a value, since the image arrives after the screen's
            // asynchronous load.
            standIn.await(() -> LaxinTesting.qrText(code) != null);
            assertEquals(screen.getKey(), "https://lx.example/" + screen.getKey() + "?uid=" + userId, LaxinTesting.qrText(code));
            assertEquals(View.VISIBLE, code.getVisibility());
        }
    }

    @Test
    public void aChangedPolicyIsFlaggedUntilItIsOpened() throws Exception {
        LaxinTesting.logIn(standIn, "13800000002", "Han Meimei", 7);
        OtherLaxinEndpoints laxin = standIn.server.endpoints(OtherLaxinEndpoints.class);
        JsonObject activity = new JsonObject();
        activity.addProperty("link", "https://lx.example/aqy");
        activity.addProperty("policyLink", "https://lx.example/aqy/policy");
        laxin.activities.put("aqy", activity);
        // The policy's prompt is the text the tip is expected to show below.
        laxin.policies.put(0, JsonParser.parseString("{businessId: 3, policyHadefficeId: 9, prompt: '新政策'}").getAsJsonObject());

        AQYLxActivity screen = Robolectric.buildActivity(AQYLxActivity.class).setup().get();
        View tip = screen.findViewById(R.id.ll_policy);
        // Waits for the tip because it appears after the policy data is loaded, not during
        // setup().
        standIn.await(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("新政策", ((TextView) screen.findViewById(R.id.tv_policy_desc)).getText().toString());
        TextView policy = screen.findViewById(R.id.tv_right);
        assertEquals("奖励政策", policy.getText().toString());
        // Opening the policy starts a web screen whose "linkUrl" extra is the activity's
        // policyLink.
        policy.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://lx.example/aqy/policy", web.getStringExtra("linkUrl"));
        // Advances the main looper clock by 300 ms so work posted with a delay up to then runs
        // before the tip is expected to be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, tip.getVisibility());

        // the same policy again: no tip
        AQYLxActivity again = Robolectric.buildActivity(AQYLxActivity.class).setup().get();
        // Waiting until the server has answered getPolicyById twice, once per screen, makes sure
        // the second screen has its reply; checking earlier would pass merely because nothing had
        // loaded yet.
        standIn.await(() -> standIn.server.answered("/toblx/getPolicyById") == 2);
        LaxinTesting.settle(standIn);
        assertEquals(View.GONE, again.findViewById(R.id.ll_policy).getVisibility());
    }

    @Test
    public void anActivityWithoutCodeOrClosedSaysSo() {
        LaxinTesting.logIn(standIn, "13800000003", "Wang Wu", 7);
        // An activity record with no link is what drives the no-code panel.
        standIn.server.endpoints(OtherLaxinEndpoints.class).activities.put("zsyh", new JsonObject());
        ZsyhLxActivity noCode = Robolectric.buildActivity(ZsyhLxActivity.class).setup().get();
        standIn.await(() -> noCode.findViewById(R.id.ll_no_code).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noCode.findViewById(R.id.ll_qrcode).getVisibility());

        // No "etc" activity is registered in this test, so the ETC screen is expected to show the
        // closed-activity toast.
        Robolectric.buildActivity(ETCLxActivity.class).setup();
        standIn.await(() -> ShadowToast.showedToast("活动暂未开放"));
    }

    @Test
    public void theOperationStepsAndTheFamilyNumberCode() throws Exception {
        LaxinTesting.logIn(standIn, "13800000004", "Zhao Liu", 7);
        // Business 5 carries two operation steps, which become the two tabs awaited below.
        standIn.server.endpoints(OtherLaxinEndpoints.class).businesses.put(5L, JsonParser.parseString("{businessName: '信用卡',"
                + " operationProcess: [{name: '开卡', url: 'https://lx.example/1.png'}, {name: '激活', url: 'https://lx.example/2.png'}]}").getAsJsonObject());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OperationProcedureActivity.class)
                .putExtra("request_bean", new CommonBean("#1677FF", 5L));
        OperationProcedureActivity steps = Robolectric.buildActivity(OperationProcedureActivity.class, open).setup().get();
        RecyclerView tabs = steps.findViewById(R.id.recycleView);
        standIn.await(() -> tabs.getChildCount() == 2);
        assertEquals("激活", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_department_name)).getText().toString());
        // Initially the first tab's underline is shown; clicking the second tab moves the
        // underline to it and hides the first.
        assertEquals(View.VISIBLE, tabs.getChildAt(0).findViewById(R.id.line).getVisibility());
        tabs.getChildAt(1).performClick();
        standIn.await(() -> tabs.getChildAt(1).findViewById(R.id.line).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabs.getChildAt(0).findViewById(R.id.line).getVisibility());

        // The family number screen needs no seeding: its code is expected to be the class's own
        // ALIPAY_URL.
        QqhCodeActivity family = Robolectric.buildActivity(QqhCodeActivity.class).setup().get();
        ImageView code = family.findViewById(R.id.iv_qrcode);
        standIn.await(() -> LaxinTesting.qrText(code) != null);
        assertEquals(QqhCodeActivity.ALIPAY_URL, LaxinTesting.qrText(code));
    }

    @Test
    public void theCodeShowsOnceTheCustomersPhoneIsRecorded() {
        long userId = LaxinTesting.logIn(standIn, "13800000005", "Sun Qi", 7).get("userId").getAsLong();
        OtherLaxinEndpoints laxin = standIn.server.endpoints(OtherLaxinEndpoints.class);
        // isRecordPhone set to 1 on both the business and superRed puts the phone form in front of
        // the code on both screens.
        laxin.businesses.put(9L, JsonParser.parseString("{businessName: '京东金融', headColor: '#1677FF', backColor: '#FFFFFF',"
                + " isImg: 0, isRecordPhone: 1, isLx: 0, link: 'https://lx.example/biz9'}").getAsJsonObject());
        laxin.superRed.add("link", new JsonPrimitive("https://lx.example/red"));
        laxin.superRed.addProperty("isRecordPhone", 1);
        Intent business = new Intent(RuntimeEnvironment.getApplication(), CommonLxBusinessActivity.class).putExtra("businessId", 9L);
        Activity[] screens = {Robolectric.buildActivity(CommonLxBusinessActivity.class, business).setup().get(),
                Robolectric.buildActivity(SuperRedActivity.class).setup().get()};
        // submits, links and screens are indexed together: entry i is the button that submits the
        // phone on screen i and the link its code must hold.
        int[] submits = {R.id.tv_scan_attention, R.id.ll_get_code};
        String[] links = {"https://lx.example/biz9", "https://lx.example/red"};
        for (int i = 0; i < 2; i++) {
            Activity screen = screens[i];
            View form = screen.findViewById(R.id.ll_input_info);
            standIn.await(() -> form.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.iv_qrcode).getVisibility());
            ((TextView) screen.findViewById(R.id.edit_customer_phone)).setText("1391234");
            screen.findViewById(submits[i]).performClick();
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((TextView) screen.findViewById(R.id.edit_customer_phone)).setText("13912345678");
            screen.findViewById(submits[i]).performClick();
            // An eleven-digit number is accepted: the form hides, then the code shows the link
            // with the user's id appended.
            standIn.await(() -> form.getVisibility() == View.GONE);
            ImageView code = screen.findViewById(R.id.iv_qrcode);
            assertEquals(View.VISIBLE, code.getVisibility());
            assertEquals(links[i] + "?uid=" + userId, LaxinTesting.qrText(code));
        }
        // One phone is recorded per screen, so the server holds two.
        assertEquals(2, laxin.phones.size());
    }

    @Test
    public void aFreeFeeRedEnvelopeWithoutItsCodeStillOpens() {
        LaxinTesting.logIn(standIn, "13800000006", "Zhou Ba", 7);
        JsonObject red = standIn.server.endpoints(OtherLaxinEndpoints.class).superRed;
        red.addProperty("type", 1);
        // type 1 with isRecordPhone but no link seeded; the test only requires the phone form to
        // appear, so missing code data must not stop the screen opening.
        red.addProperty("isRecordPhone", 1);
        View form = Robolectric.buildActivity(SuperRedActivity.class).setup().get().findViewById(R.id.ll_input_info);
        standIn.await(() -> form.getVisibility() == View.VISIBLE);
    }
}
