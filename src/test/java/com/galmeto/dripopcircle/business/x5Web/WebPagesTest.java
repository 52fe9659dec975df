/*
 * Exercises the screens that host web pages in an `X5WebView`. Each test reaches the system
 * `WebView` under the X5 wrapper and uses Robolectric's shadow to read the URL last loaded, the
 * `WebContrl` JavaScript bridge and the JavaScript last evaluated. Bridge methods are called by
 * reflection with the arguments a page's script would pass, and results are checked through
 * toasts, dialogs and later page loads. Server data is seeded through the endpoints objects, and
 * login goes through the shared payment helpers.
 */
package com.galmeto.dripopcircle.business.x5Web;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.MiscTesting.follow;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.standin.OtherLaxinEndpoints;
import com.galmeto.standin.LaxinEndpoints;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theActivityPageLoadsItsLinkAndShowsItsTitle() {
        // A page on the rule's own server, so the URL can be compared exactly after loading.
        String url = standIn.server.baseUrl() + "/h5/activity.html";
        ActivityWebActivity page = Robolectric.buildActivity(ActivityWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWebActivity.class).putExtra("linkUrl", url)).setup().get();
        // The screen puts the X5 view as the first child of `frame_layout`.
        X5WebView x5 = (X5WebView) ((FrameLayout) page.findViewById(R.id.frame_layout)).getChildAt(0);
        WebView system = (WebView) x5.getView();
        assertEquals(url, shadowOf(system).getLastLoadedUrl());
        // Firing `onReceivedTitle` on the chrome client stands in for the page reporting its
        // title; the screen copies it into `tv_title`.
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "春季活动");
        assertEquals("春季活动", PayTesting.text(page, R.id.tv_title));
    }

    @Test
    public void aBusinessPageShowsTheCallersCodePageAndItsPolicyAndSavesItsPicture() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        // Business 8 gets a page link and a policy link, and the screen is opened with that id.
        standIn.server.endpoints(OtherLaxinEndpoints.class).businesses.put(8L, JsonParser.parseString("{businessName: '宽带拉新', headColor: '#1677FF',"
                + " link: 'https://example.com/h5/broadband', policyLink: 'https://example.com/policy', isShow: 1}").getAsJsonObject());
        CommonH5LxActivity page = Robolectric.buildActivity(CommonH5LxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonH5LxActivity.class).putExtra("businessId", 8L)).setup().get();
        WebView system = (WebView) ((X5WebView) ((FrameLayout) page.findViewById(R.id.frame_layout)).getChildAt(0)).getView();
        // The loaded URL is the business link with `?uid=` and the caller's id; it is awaited
        // because the business record is fetched first.
        standIn.await(() -> ("https://example.com/h5/broadband?uid=" + me).equals(shadowOf(system).getLastLoadedUrl()));
        assertEquals("宽带拉新", PayTesting.text(page, R.id.tv_title));

        // The bridge is only reachable as an `Object` through the shadow, hence the reflective
        // calls below.
        Object bridge = shadowOf(system).getJavascriptInterface("WebContrl");
        // A base64 PNG data URI, in the form the page would pass; the toast that follows confirms
        // the picture was saved.
        bridge.getClass().getMethod("saveBase64Img", String.class).invoke(bridge, "data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        assertEquals("图片已保存到相册", toast(standIn));
        bridge.getClass().getMethod("toastMessage", String.class).invoke(bridge, "已领取");
        assertEquals("已领取", toast(standIn));

        // The right-hand title action starts a screen whose `linkUrl` is the business's policy
        // link.
        tap(page, R.id.tv_right);
        assertEquals("https://example.com/policy", nextScreen(standIn).getStringExtra("linkUrl"));
    }

    /** The system web view under the X5 one the screen put in the container. */
    private static WebView page(Activity screen, int container) {
        // Shared lookup: the X5 view is the first child of the given container, and its `getView`
        // is the system `WebView`.
        return (WebView) ((X5WebView) ((ViewGroup) screen.findViewById(container)).getChildAt(0)).getView();
    }

    @Test
    public void theElemeRebatePageOpensOnceTaobaoHasAuthorisedTheSalesman() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        // The route is followed to `ElmRebateWebActivity`, which `follow` then builds.
        ARouter.getInstance().build("/navigateTo/RedEnvelopWebActivity").navigation();
        ElmRebateWebActivity screen = follow(standIn, ElmRebateWebActivity.class);
        assertEquals("饿了么返利", PayTesting.text(screen, R.id.tv_title));
        // An agreement dialog comes up first, and its `sb_agree` must be tapped before the
        // authorisation page is used.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sb_agree) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_agree).performClick();
        WebView web = page(screen, R.id.webView);
        String authPage = shadowOf(web).getLastLoadedUrl();
        Object bridge = shadowOf(web).getJavascriptInterface("WebContrl");
        // A code that the server does not know is refused with a toast, and no page load follows.
        bridge.getClass().getMethod("getCode", String.class).invoke(bridge, "forged");
        assertEquals("授权失败，请重新授权", toast(standIn));
        // The real code is read from the authorisation page's body, the same way `tokenOfPage`
        // reads a token.
        try (InputStream in = new URL(authPage).openStream()) {
            Matcher code = Pattern.compile("getCode\\('(\\w+)'\\)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            code.find();
            bridge.getClass().getMethod("getCode", String.class).invoke(bridge, code.group(1));
        }
        // Only after an accepted code does the web view load the rebate page with the user id.
        standIn.await(() -> ("https://example.com/eleme/fanli?uid=" + me).equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void aHongKongCardPageShowsItsShareCode() throws Exception {
        JsonObject account = logIn(standIn);
        // A product with `isQrCode` 1, which the share dialog below relies on.
        JsonObject product = JsonParser.parseString("{productId: 21, name: '港卡畅享', abstracts: '月租8元', operator: 1,"
                + " linkUrl: 'https://example.com/hk/21', isQrCode: 1}").getAsJsonObject();
        standIn.server.endpoints(LaxinEndpoints.class).products.add(product);
        // The same JSON is turned into the bean class with Gson and passed as a serializable
        // extra, as the screen expects.
        ARouter.getInstance().build("/navigateTo/BrowserHeadActivity")
                .withSerializable("hktc_data_bean", new Gson().fromJson(product, HKTCListBean.BodyBean.DataBean.class)).navigation();
        BrowserHeadActivity screen = follow(standIn, BrowserHeadActivity.class);
        // The page URL is the product link with the login token appended directly, with no
        // separator.
        assertEquals("https://example.com/hk/21" + account.get("token").getAsString(), shadowOf(page(screen, R.id.webView1)).getLastLoadedUrl());
        tap(screen, R.id.iv_right);
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
        assertEquals("港卡畅享", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_card_title)).getText().toString());
        // The share QR is the product link with `?salesman=` and the user id, which differs from
        // the page URL above.
        assertEquals("https://example.com/hk/21?salesman=" + account.get("userId").getAsLong(),
                qrText((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_code)));
    }

    @Test
    public void aHongKongPageKeepsThePrivacyPolicyItsUserAccepted() throws Exception {
        logIn(standIn);
        ARouter.getInstance().build("/navigateTo/HkWebActivity").withString("linkUrl", "https://example.com/hk/apply").navigation();
        HkWebActivity screen = follow(standIn, HkWebActivity.class);
        WebView web = page(screen, R.id.frame_layout);
        assertEquals("https://example.com/hk/apply", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("WebContrl");
        // Version 3 is saved for key `hk`; asking about version 3 then evaluates
        // `getPolicyShow('0')`, and asking about version 4 evaluates `getPolicyShow('1')`.
        bridge.getClass().getMethod("savePolicyVersion", String.class, String.class).invoke(bridge, "hk", "3");
        bridge.getClass().getMethod("judgePolicyVersion", String.class, String.class).invoke(bridge, "hk", "3");
        standIn.await(() -> "javascript:getPolicyShow('0')".equals(shadowOf(web).getLastEvaluatedJavascript()));
        bridge.getClass().getMethod("judgePolicyVersion", String.class, String.class).invoke(bridge, "hk", "4");
        standIn.await(() -> "javascript:getPolicyShow('1')".equals(shadowOf(web).getLastEvaluatedJavascript()));
    }
}
