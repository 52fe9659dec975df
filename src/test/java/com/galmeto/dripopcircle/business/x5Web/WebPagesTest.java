package com.galmeto.dripopcircle.business.x5Web;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.standin.LaxinBEndpoints;
import com.google.gson.JsonParser;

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

    @Test
    public void aBusinessPageShowsTheCallersCodePageAndItsPolicyAndSavesItsPicture() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        standIn.server.part(LaxinBEndpoints.class).businesses.put(8L, JsonParser.parseString("{businessName: '宽带拉新', headColor: '#1677FF',"
                + " link: 'https://example.com/h5/broadband', policyLink: 'https://example.com/policy', isShow: 1}").getAsJsonObject());
        CommonH5LxActivity page = Robolectric.buildActivity(CommonH5LxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonH5LxActivity.class).putExtra("businessId", 8L)).setup().get();
        WebView system = (WebView) ((X5WebView) ((FrameLayout) page.findViewById(R.id.frame_layout)).getChildAt(0)).getView();
        standIn.await(() -> ("https://example.com/h5/broadband?uid=" + me).equals(shadowOf(system).getLastLoadedUrl()));
        assertEquals("宽带拉新", PayTesting.text(page, R.id.tv_title));

        Object bridge = shadowOf(system).getJavascriptInterface("WebContrl");
        bridge.getClass().getMethod("saveBase64Img", String.class).invoke(bridge, "data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        assertEquals("图片已保存到相册", toast(standIn));
        bridge.getClass().getMethod("toastMessage", String.class).invoke(bridge, "已领取");
        assertEquals("已领取", toast(standIn));

        standIn.route("/navigateTo/activityWebActivity", ActivityWebActivity.class);
        tap(page, R.id.tv_right);
        assertEquals("https://example.com/policy", nextScreen(standIn).getStringExtra("linkUrl"));
    }
}
