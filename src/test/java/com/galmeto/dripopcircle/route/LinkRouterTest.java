/*
 * Checks how LinkRouter turns a link into a started activity from a plain host Activity. Paths
 * under /navigateTo/ name a screen, and their query parameters are copied into extras with a type
 * the target reads: businessId as a long, scan_type as an int. An absolute web address instead
 * opens ActivityWebActivity with the address in "linkUrl". A caller's Bundle is added to those
 * extras. openLinkWithType's title and menu-type arguments arrive as "title" and "menu_type".
 */
package com.galmeto.dripopcircle.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.ui.activity.MessageCenterActivity;
import com.galmeto.dripopcircle.business.x5Web.ActivityWebActivity;
import com.galmeto.dripopcircle.ui.web.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Server links open the screen they name, with their query as extras, or the web screen. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void routeLinksCarryTheirQueryAndWebLinksOpenTheWebScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The two trailing arguments become the "title" and "menu_type" extras, beside the extras
        // taken from the query.
        LinkRouter.getInstance().openLinkWithType(activity, "/navigateTo/messageCenterActivity?businessId=12&from=home", null, "拉新", 3);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), screen.getComponent().getClassName());
        // businessId=12 must be stored as a long. An int extra under the same key would make
        // getLongExtra return the default 0.
        assertEquals(12L, screen.getLongExtra("businessId", 0L));
        assertEquals("home", screen.getStringExtra("from"));
        assertEquals("拉新", screen.getStringExtra("title"));
        assertEquals(3, screen.getIntExtra("menu_type", 0));

        // openLink without a type, given a full web address rather than a route: the web screen
        // receives the whole address, query included.
        LinkRouter.getInstance().openLink(activity, "https://h5.example.com/act?id=7", null, null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example.com/act?id=7", web.getStringExtra("linkUrl"));
    }

    @Test
    public void theCallersBundleIsAddedToTheLinksOwnExtras() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("img_link", "https://img.example.com/a.png");

        // Even when a bundle is passed, the link still lands in "linkUrl", and the bundle's
        // entries sit beside it.
        LinkRouter.getInstance().openLinkWithType(activity, "https://h5.example.com/act", extras, "活动", 3);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.example.com/act", web.getStringExtra("linkUrl"));
        assertEquals("https://img.example.com/a.png", web.getStringExtra("img_link"));
    }

    @Test
    public void anAddressInAQueryKeepsThePathAndWholeNumbersGoInTheTypeTheScreenReads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The query value is itself an address with a colon and slashes. The whole of it must
        // reach linkUrl unsplit, and this route picks WebActivity, not ActivityWebActivity.
        LinkRouter.getInstance().openLink(activity, "/navigateTo/webActivity?linkUrl=https://h5.example.com/page.html", null, null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example.com/page.html", web.getStringExtra("linkUrl"));

        LinkRouter.getInstance().openLink(activity, "/navigateTo/scanGoodsCodeActivity?scan_type=2", null, null);
        // scan_type=2 must arrive as an int, because getIntExtra returns the default -1 for an
        // absent key or one of another type.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("scan_type", -1));
    }
}
