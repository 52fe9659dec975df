/*
 * Robolectric tests drive the message-centre screen and AnnouncementActivity against the StandIn
 * rule's server. Each test seeds that server's endpoint collections, builds the activity and waits
 * with standIn.await for rows that load asynchronously. It then taps rows and checks the Intent
 * that nextScreen returns. The endpoints are read back afterwards to check what the screen
 * reported, such as read marks and view records. Seeding comes before setup, because the lists are
 * awaited straight after it with no further trigger.
 */
package com.galmeto.dripopcircle.ui.activity;

import static com.galmeto.dripopcircle.business.LaxinTesting.pull;
import static com.galmeto.dripopcircle.business.LaxinTesting.rows;
import static com.galmeto.dripopcircle.business.MiscTesting.row;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.bill.BillDetailActivity;
import com.galmeto.dripopcircle.business.x5Web.ActivityWebActivity;
import com.galmeto.standin.StandInServer;
import com.galmeto.standin.StartEndpoints;
import com.galmeto.standin.UiEndpoints;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message centre (announcements read and unread, the user's messages) and the company notices, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own StandIn
     * and server state.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The id feeds noticeId, the start-time day and the last path segment of linkUrl, so notice(2,
     * ...) yields a link ending in /notice/2, which is what tapping the second row must open. The
     * "0" prefix gives a two-digit day only for ids 1 to 9.
     */
    private static JsonObject notice(long id, String title) {
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeId", id);
        notice.addProperty("title", title);
        notice.addProperty("startTime", "2024-05-0" + id + " 09:00");
        notice.addProperty("linkUrl", "https://example.com/notice/" + id);
        return notice;
    }

    @Test
    public void anOpenedAnnouncementIsReadAndItsViewsReported() throws Exception {
        logIn(standIn);
        UiEndpoints ui = standIn.server.endpoints(UiEndpoints.class);
        ui.notices.add(notice(1, "五一活动"));
        ui.notices.add(notice(2, "系统升级"));
        // The route only starts an Intent; nextScreen takes it, so the activity below is built
        // with exactly what the route produced.
        ARouter.getInstance().build("/navigateTo/messageCenterActivity").navigation();
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class, nextScreen(standIn)).setup();
        MessageCenterActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.rv_announce_list);
        // Rows load asynchronously, so the count is awaited; both seeded notices start unread,
        // hence an unread badge of 2.
        standIn.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", text(screen, R.id.tv_unread_num));

        // Row 1 is the second seeded notice, as the link checked below confirms.
        row(list, 1).performClick();
        Intent page = nextScreen(standIn);
        assertEquals(ActivityWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/notice/2", page.getStringExtra("linkUrl"));
        // Read marks are kept per user id; getOrDefault with an empty set keeps the check false
        // instead of throwing until this user's first mark exists.
        standIn.await(() -> ui.readNotices.getOrDefault(standIn.server.users.all().get(0).get("userId").getAsLong(), java.util.Set.of()).contains(2L));
        // After pausing and resuming, the unread badge must drop from 2 to 1.
        controller.pause().resume();
        standIn.await(() -> "1".equals(text(screen, R.id.tv_unread_num)));
        // A delta of 0 demands exact alpha: the read row dims to 0.5 while the unread one stays at
        // 1.
        assertEquals(0.5f, ((TextView) row(list, 1).findViewById(R.id.tv_title)).getAlpha(), 0f);
        assertEquals(1f, ((TextView) row(list, 0).findViewById(R.id.tv_title)).getAlpha(), 0f);

        // Leaving the screen sends the view records; the first must carry dataType 4 and a
        // dataIdList JSON string naming dataId 2, the one notice opened.
        screen.onBackPressed();
        StartEndpoints start = standIn.server.endpoints(StartEndpoints.class);
        standIn.await(() -> !start.contentRecords.isEmpty());
        assertEquals(4, start.contentRecords.get(0).get("dataType").getAsInt());
        assertTrue(start.contentRecords.get(0).get("dataIdList").getAsString().contains("\"dataId\":2"));
    }

    @Test
    public void theUsersMessagesOpenTheirBills() throws Exception {
        JsonObject me = logIn(standIn);
        JsonObject message = new JsonObject();
        message.addProperty("relId", "880001");
        message.addProperty("typeText", "收款成功");
        message.addProperty("money", "128.00");
        message.addProperty("content", "微信收款");
        standIn.server.endpoints(UiEndpoints.class).messages.put(me.get("userId").getAsLong(), new java.util.ArrayList<>(java.util.List.of(message)));
        // Built without an Intent, unlike the announcement test.
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();

        // Switching to the message tab must hide the announcement refresh layout and load the
        // user's messages into rv_notice_list.
        screen.findViewById(R.id.rb_notice).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_notice_list);
        standIn.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.srl_announce).getVisibility());
        // The row text joins typeText, money and content with single spaces.
        assertEquals("收款成功 128.00 微信收款", rows(list).get(0));
        row(list, 0).performClick();
        Intent bill = nextScreen(standIn);
        assertEquals(BillDetailActivity.class.getName(), bill.getComponent().getClassName());
        // The string relId 880001 arrives as a long orderId extra; the default 0 would come back
        // if the extra were missing or of another type.
        assertEquals(880001L, bill.getLongExtra("orderId", 0));
    }

    @Test
    public void companyNoticesLoadPageByPage() throws Exception {
        logIn(standIn);
        UiEndpoints ui = standIn.server.endpoints(UiEndpoints.class);
        // Twelve notices make a full first page of 10 and a second page of 2, the counts awaited
        // below.
        for (int i = 1; i <= 12; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "公告" + i);
            notice.addProperty("linkUrl", "https://example.com/company/" + i);
            ui.companyNotices.add(notice);
        }
        ARouter.getInstance().build("/navigateTo/announcementActivity").navigation();
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, nextScreen(standIn)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_company_notice_list);
        // The adapter may still be unset when polling starts, so it is null-checked before
        // counting.
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        row(list, 0);
        // Scrolling far past the end reaches the bottom and loads the next page, raising the count
        // from 10 to 12.
        list.scrollBy(0, 100_000);
        standIn.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("公告12", rows(list).get(11));
        // Passing true refreshes, which starts again from the first page and drops the count back
        // to 10; false, used in the next test, loads more.
        pull(screen.findViewById(R.id.refreshLayout), true);
        standIn.await(() -> list.getAdapter().getItemCount() == 10);
        row(list, 1).performClick();
        assertEquals("https://example.com/company/2", nextScreen(standIn).getStringExtra("linkUrl"));
    }

    @Test
    public void aFailedLoadMoreOfCompanyNoticesEndsAndTheNextOneLoadsThatPage() throws Exception {
        logIn(standIn);
        UiEndpoints ui = standIn.server.endpoints(UiEndpoints.class);
        for (int i = 1; i <= 12; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "公告" + i);
            ui.companyNotices.add(notice);
        }
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_company_notice_list);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // The normal handler is kept so it can be put back once the failing load has finished.
        StandInServer.Handler notices = standIn.server.handler("/notice/companyNoticeList");
        standIn.server.on("/notice/companyNoticeList", call -> {
            throw new IllegalStateException("server down");
        });
        row(list, 0);
        list.scrollBy(0, 100_000);
        // The failed load-more is over once the layout stops loading.
        standIn.await(() -> !refresh.isLoading());
        standIn.server.on("/notice/companyNoticeList", notices);
        pull(refresh, false);
        standIn.await(() -> list.getAdapter().getItemCount() == 12);
        // Index 10 holding notice 11 shows that the retry asked for the second page again instead
        // of skipping to a third.
        assertEquals("公告11", rows(list).get(10));
    }

    @Test
    public void anExpiredSessionGoesBackToLogin() throws Exception {
        logIn(standIn);
        // With the session ended on the server, the screen's first request comes back as expired,
        // which must open LoginActivity.
        standIn.server.users.endSession(standIn.server.users.all().get(0));
        Robolectric.buildActivity(MessageCenterActivity.class).setup();
        Intent login = nextScreen(standIn);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
