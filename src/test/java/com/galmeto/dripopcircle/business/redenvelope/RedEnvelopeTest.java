/*
 * Exercises the red-envelope screens against packets seeded into the misc endpoints' list. Before
 * every test the logged-in user is real-named and bound to Alipay. Group 8 then holds two packets:
 * the user's own 8.88, not yet received and carrying an image url, and a colleague's 12.00,
 * already received. Tests open the list or records screens, tap rows and dialogs, and follow each
 * screen the app starts, checking both the screen text and the server's packet records.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import static com.galmeto.dripopcircle.business.MiscTesting.follow;
import static com.galmeto.dripopcircle.business.MiscTesting.misc;
import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.MiscTesting.row;
import static com.galmeto.dripopcircle.business.MiscTesting.scrollToEnd;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.ui.adapter.RedEnvelopeAdapter;
import com.galmeto.standin.ScreensaverEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Red envelopes: the list, receiving one and its detail, the rules before receiving, the records, QTB's detail. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {

    @Rule
    public StandIn standIn = new StandIn();

    private JsonObject me;

    @Before
    public void packets() throws Exception {
        me = logIn(standIn);
        me.addProperty("isTrueName", 1);
        me.addProperty("bindStatus", 1);
        me.addProperty("zfbName", "支付宝用户5678");
        JsonObject colleague = standIn.server.users.add("13900000002", "123456", "李收银");
        packet(me, 8, "8.88", 0).addProperty("url", "http://127.0.0.1/qtb.png");
        packet(colleague, 8, "12.00", 1);
    }

    /**
     * Appends a packet for the given user to the server's list and returns it, so the caller can
     * add fields such as the url.
     */
    private JsonObject packet(JsonObject user, long groupId, String amount, int receiveStatus) {
        JsonObject packet = new JsonObject();
        packet.addProperty("groupId", groupId);
        packet.add("userId", user.get("userId"));
        packet.addProperty("name", "季度冲刺红包");
        packet.addProperty("type", 1);
        packet.addProperty("amount", amount);
        packet.addProperty("receiveStatus", receiveStatus);
        misc(standIn).redPackets.add(packet);
        return packet;
    }

    private RedEnvelopeListActivity openList() throws Exception {
        RedEnvelopeListActivity list = openRoute(standIn, "/navigateTo/RedEnvelopeListActivity", RedEnvelopeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_red_envelope);
        // Waits for at least one row, since the adapter is set and filled only after the list
        // answer arrives.
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aPacketIsReceivedAndItsDetailRanksTheColleaguesAsThePacketWasSetToShow() throws Exception {
        JsonObject mine = misc(standIn).redPackets.get(0);
        // These flags make the detail show the colleague's department and name and sort the
        // ranking, while isAmount 0 hides the amounts.
        for (String flag : new String[]{"isDepartmentName", "isSalesmanName", "isSort"}) {
            mine.addProperty(flag, 1);
        }
        mine.addProperty("isAmount", 0);
        standIn.server.users.byPhone("13900000002").get(0).addProperty("departmentId", 3);
        // The department held by the screensaver endpoints supplies the name shown before the
        // colleague's name.
        standIn.server.endpoints(ScreensaverEndpoints.class).departments.put(3L, JsonParser.parseString("{departmentId: 3, departmentName: '越秀店'}").getAsJsonObject());
        RedEnvelopeListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_red_envelope);
        assertEquals("待领取", ((TextView) row(rows, 0).findViewById(R.id.tv_red_attention)).getText().toString());
        row(rows, 0).performClick();
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("季度冲刺红包", ((TextView) dialog.findViewById(R.id.tv_red_name)).getText().toString());
        // Opening the packet in the dialog is what receives it; the server's record reads 1 right
        // after.
        dialog.findViewById(R.id.iv_open).performClick();

        RedEnvelopeDetailActivity detail = follow(standIn, RedEnvelopeDetailActivity.class);
        assertEquals(1, misc(standIn).redPackets.get(0).get("receiveStatus").getAsInt());
        standIn.await(() -> "8.88".equals(text(detail, R.id.tv_red_amount)));
        // Once the user's packet turns to 1, both packets of group 8 count as received, giving 2
        // of 2.
        assertEquals("已领取2/2个", text(detail, R.id.tv_status_info));
        RecyclerView ranks = detail.findViewById(R.id.rv_red_detail);
        assertEquals(2, ranks.getAdapter().getItemCount());
        // The colleague's 12.00 ranks above the user's 8.88 and is shown as department/name; the
        // amount view is gone because isAmount is 0.
        assertEquals("越秀店/李收银", ((TextView) row(ranks, 0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, row(ranks, 0).findViewById(R.id.tv_get_amount).getVisibility());
    }

    @Test
    public void aPacketAsksForTheRealNameThenTheAlipayAccountFirst() throws Exception {
        me.addProperty("isTrueName", 0);
        RedEnvelopeListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_red_envelope);
        row(rows, 0).performClick();
        assertEquals("领取红包要求先完成实名信息认证",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        me.addProperty("isTrueName", 1);
        me.addProperty("bindStatus", 0);
        // Reloads the list with the new state; waiting on the first item's bind status makes sure
        // the reload has landed before the second tap.
        list.onNewIntent(list.getIntent());
        standIn.await(() -> ((RedEnvelopeAdapter) rows.getAdapter()).getItem(0).getZfbBindStatus() == 0);
        row(rows, 0).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().startsWith("您尚未绑定"));
        // Neither refused tap may reach the receive endpoint.
        assertEquals(0, standIn.server.answered("/redpacket/receiveOper"));
    }

    @Test
    public void theRecordsShowTheReceivedTotal() throws Exception {
        // Group 9 adds a received 6.00 packet; the total counts only this one, not the unreceived
        // 8.88 of group 8, and the received row comes first.
        packet(me, 9, "6.00", 1);
        RedEnvelopeListActivity list = openList();
        list.findViewById(R.id.tv_right).performClick();
        RedEnvelopeRecordActivity records = follow(standIn, RedEnvelopeRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recycleView);
        standIn.await(() -> "6.00".equals(text(records, R.id.tv_total_amount)));
        assertEquals("已到账", ((TextView) row(rows, 0).findViewById(R.id.tv_receive_red)).getText().toString());
        assertEquals("领取红包", ((TextView) row(rows, 1).findViewById(R.id.tv_receive_red)).getText().toString());
    }

    @Test
    public void theRecordsOfMorePagesAreShownOnceAfterTheUserComesBack() throws Exception {
        // Twelve received packets, groups 20 to 31, plus the user's group 8 packet make 13
        // records; the first page shows 10, and scrolling to the end loads the other 3.
        for (long groupId = 20; groupId < 32; groupId++) {
            packet(me, groupId, "1.00", 1);
        }
        ActivityController<RedEnvelopeRecordActivity> records = Robolectric.buildActivity(RedEnvelopeRecordActivity.class).setup();
        RecyclerView rows = records.get().findViewById(R.id.recycleView);
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows);
        standIn.await(() -> rows.getAdapter().getItemCount() == 13);
        // Coming back reloads from the first page, so the count must fall back to 10 rather than
        // grow by repeating the later pages.
        records.pause().resume();
        standIn.await(() -> rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void qtbDetailShowsTheAmount() throws Exception {
        // Group 8 is where the user's own 8.88 packet sits.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/QTBRedEnvelopeDetailActivity").withLong("group_id", 8).navigation();
        QTBRedEnvelopeDetailActivity detail = follow(standIn, QTBRedEnvelopeDetailActivity.class);
        standIn.await(() -> "8.88".equals(text(detail, R.id.tv_money)));
    }

    @Test
    public void theDaysPopUpShowsOnceAndItsExposureIsReported() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("adId", 3);
        ad.addProperty("imgUrl", standIn.server.baseUrl() + "/ad.png");
        ad.addProperty("pushTimes", 2);
        ad.addProperty("pushRule", 1);
        misc(standIn).redAds.add(ad);
        openList();
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_ad) != null);
        standIn.await(() -> standIn.server.answered("/ad/contentDataRecordSingle") == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        // Clears the record of the closed dialog, so any dialog found later comes from the second
        // opening.
        ShadowDialog.reset();

        RedEnvelopeListActivity again = openList();
        // popList is read by reflection only to know that the second opening has handled the ad
        // answer, so the null check below is not made too early.
        Field popList = RedEnvelopeListActivity.class.getDeclaredField("popList");
        popList.setAccessible(true);
        standIn.await(() -> {
            try {
                return popList.get(again) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertNull(ShadowDialog.getLatestDialog());
    }
}
