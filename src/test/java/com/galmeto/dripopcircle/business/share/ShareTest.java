/*
 * Checks the activity-sharing screens against a seeded server. Two activities and one customer
 * sign-up are created before each test. The tests then drive the list to the detail or the web
 * page, search by name with paging, copy a page link from its pop-up, and look up a customer's
 * sign-ups by phone. Each assertion rests on those seeded values: row order, the sign-up count of
 * 1, the activity type that picks the screen, and the URLs.
 */
package com.galmeto.dripopcircle.business.share;

import static com.galmeto.dripopcircle.business.MiscTesting.follow;
import static com.galmeto.dripopcircle.business.MiscTesting.misc;
import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.MiscTesting.row;
import static com.galmeto.dripopcircle.business.MiscTesting.scrollToEnd;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;

/** Activities to share: the list and the search, a detail shared to WeChat, an H5 page's share pop-up, the customers' sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The single sign-up belongs to activity 41 and phone 13700000007, which the detail's count
     * and the phone lookup below depend on.
     */
    @Before
    public void activities() {
        logIn(standIn);
        activity(41, "春季焕新", 2, "https://example.com/act/41");
        activity(42, "会员日", 3, "https://example.com/act/42");
        JsonObject take = new JsonObject();
        take.addProperty("custPhone", "13700000007");
        take.addProperty("custName", "赵女士");
        take.addProperty("actId", 41);
        take.addProperty("actTakeTime", "2024/03/02 10:00:00");
        misc(standIn).actTakes.add(take);
    }

    /**
     * The same url fills activeUrl, actUrl and shareUrl, so whichever field a screen uses, the
     * copied link equals it; type 2 rows open the detail screen and type 3 rows open the web
     * screen in these tests.
     */
    private void activity(long actId, String name, int type, String url) {
        JsonObject activity = new JsonObject();
        activity.addProperty("actId", actId);
        activity.addProperty("actName", name);
        activity.addProperty("type", type);
        activity.addProperty("actStatus", 1);
        activity.addProperty("actStatusText", "进行中");
        activity.addProperty("activeUrl", url);
        activity.addProperty("actUrl", url);
        activity.addProperty("shareTitle", name);
        activity.addProperty("shareUrl", url);
        misc(standIn).activities.add(activity);
    }

    @Test
    public void aListedActivityIsSharedToWeChat() throws Exception {
        ShareListActivity list = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_share_list);
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        assertEquals("春季焕新", ((TextView) row(rows, 0).findViewById(R.id.tv_activity_name)).getText().toString());
        row(rows, 0).performClick();
        ShareActivity detail = follow(standIn, ShareActivity.class);
        // Activity 41 has one seeded sign-up, so the count text shows 1.
        standIn.await(() -> "报名人数:1".equals(text(detail, R.id.tv_sign_num)));
        detail.findViewById(R.id.ll_wx).performClick();
        // The share is checked in three places: the share API's record, the server's list of
        // shares and the toast shown afterwards.
        standIn.await(() -> UMShareAPI.get(detail).getShares().size() == 1);
        assertEquals(1, misc(standIn).shares.size());
        assertEquals("成功了", toast(standIn));
    }

    @Test
    public void theSearchFindsByName() throws Exception {
        SearchShareActivity search = openRoute(standIn, "/navigateTo/SearchShareActivity", SearchShareActivity.class);
        // Of the two seeded names only activity 42's contains the query, so exactly one result is
        // expected.
        type(search, R.id.edit_search_content, "会员");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView rows = search.findViewById(R.id.rv_search_result);
        standIn.await(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("会员日", ((TextView) row(rows, 0).findViewById(R.id.tv_activity_name)).getText().toString());
    }

    @Test
    public void aSearchsNextPageIsAddedOnce() throws Exception {
        // The eleven extra names all match the query, giving 12 matches with activity 42: a first
        // page of 10, as the await below expects, then a second page of 2.
        for (int i = 1; i <= 11; i++) {
            activity(50 + i, "会员周" + i, 2, "https://example.com/act/" + (50 + i));
        }
        SearchShareActivity search = openRoute(standIn, "/navigateTo/SearchShareActivity", SearchShareActivity.class);
        type(search, R.id.edit_search_content, "会员");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView rows = search.findViewById(R.id.rv_search_result);
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows);
        // Waiting until no HTTP call is running or queued, then idling the main looper, lets any
        // repeated page request land before counting; 12 proves the second page was appended just
        // once, where a repeat would give 14.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        standIn.await(() -> rows.getAdapter().getItemCount() > 10 && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void anH5ActivityOpensItsPageWhoseLinkIsCopied() throws Exception {
        ShareListActivity list = Robolectric.buildActivity(ShareListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_share_list);
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        // Row 1 is activity 42, of type 3, which opens the web screen rather than the detail.
        row(rows, 1).performClick();
        ShareWebActivity page = follow(standIn, ShareWebActivity.class);
        page.findViewById(R.id.tv_right).performClick();
        // The share pop-up is the latest popup window shown, and its copy option writes the link
        // to the clipboard.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/act/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aMembersSignUpsAreShownAndOthersRefused() throws Exception {
        ViewDataActivity query = openRoute(standIn, "/navigateTo/ViewDataActivity", ViewDataActivity.class);
        // A seven-digit number fails the phone format check, so no lookup is made.
        type(query, R.id.edit_phone, "1370000");
        query.findViewById(R.id.btn_query).performClick();
        assertEquals("请输入正确的手机号！", toast(standIn));
        // Clearing the recorded toasts keeps the next assertion from matching this earlier
        // message.
        ShadowToast.reset();
        // A valid phone with no seeded sign-up gets the not-a-member answer.
        type(query, R.id.edit_phone, "13700000008");
        query.findViewById(R.id.btn_query).performClick();
        assertEquals("该客户不是会员", toast(standIn));
        // The seeded phone opens the result screen, whose first row carries the seeded name and
        // activity 41's name.
        type(query, R.id.edit_phone, "13700000007");
        query.findViewById(R.id.btn_query).performClick();
        ViewDataResultActivity result = follow(standIn, ViewDataResultActivity.class);
        assertTrue(text(result, R.id.tv_phone).endsWith("13700000007"));
        RecyclerView rows = result.findViewById(R.id.recyclerView);
        assertEquals("报名称呼：赵女士", ((TextView) row(rows, 0).findViewById(R.id.tv_apply_name)).getText().toString());
        assertEquals("春季焕新", ((TextView) row(rows, 0).findViewById(R.id.tv_activity_name)).getText().toString());
    }
}
