package com.galmeto.dripopcircle.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galmeto.dripopcircle.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Server links open the screen they name, with their query as extras, or the web screen. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    public static class TargetScreen extends Activity {
    }

    public static class WebScreen extends Activity {
    }

    @Test
    public void routeLinksCarryTheirQueryAndWebLinksOpenTheWebScreen() throws Exception {
        new StandIn().route("/navigateTo/commonLxBusinessActivity", TargetScreen.class)
                .route("/navigateTo/activityWebActivity", WebScreen.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LinkRouter.getInstance().openLinkWithType(activity, "/navigateTo/commonLxBusinessActivity?businessId=12&from=home", null, "拉新", 3);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetScreen.class.getName(), screen.getComponent().getClassName());
        assertEquals(12L, screen.getLongExtra("businessId", 0L));
        assertEquals("home", screen.getStringExtra("from"));
        assertEquals("拉新", screen.getStringExtra("title"));
        assertEquals(3, screen.getIntExtra("menu_type", 0));

        LinkRouter.getInstance().openLink(activity, "https://h5.example.com/act?id=7", null, null);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebScreen.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example.com/act?id=7", web.getStringExtra("linkUrl"));
    }
}
