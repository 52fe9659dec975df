package com.galmeto.dripopcircle.business.x5Web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.PayTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theActivityPageLoadsItsLinkAndShowsItsTitle() {
        String url = standIn.server.baseUrl() + "/h5/activity.html";
        ActivityWebActivity page = Robolectric.buildActivity(ActivityWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWebActivity.class).putExtra("linkUrl", url)).setup().get();
        X5WebView x5 = (X5WebView) ((FrameLayout) page.findViewById(R.id.frame_layout)).getChildAt(0);
        WebView system = (WebView) x5.getView();
        assertEquals(url, shadowOf(system).getLastLoadedUrl());
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "春季活动");
        assertEquals("春季活动", PayTesting.text(page, R.id.tv_title));
    }
}
