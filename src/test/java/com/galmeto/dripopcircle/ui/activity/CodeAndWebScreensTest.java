/*
 * Exercises three screens, each fed by the StandIn rule's server or by an ARouter route.
 * GrantVipActivity, opened after logIn, renders a QR code from the card the UI endpoints return,
 * and the test reads that code back with qrText. With no card set, the server's message is toasted
 * instead. ScanGoodsCodeActivity and WebActivity are opened by navigating their route and building
 * the activity from the intent that nextScreen hands back.
 */
package com.galmeto.dripopcircle.ui.activity;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.ui.web.WebActivity;
import com.galmeto.standin.UiEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/** The VIP card's code, the goods-code scanner handing back what it read, and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class CodeAndWebScreensTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void grantVipShowsTheCardAndTheStaffMembersCode() throws Exception {
        JsonObject me = logIn(standIn);
        JsonObject card = new JsonObject();
        card.addProperty("cardName", "瀑布会员卡");
        card.addProperty("receiveUrl", "https://example.com/card/receive/5");
        // Setting vipCard before the screen opens makes the card request answer with this object.
        standIn.server.endpoints(UiEndpoints.class).vipCard = card;

        GrantVipActivity screen = Robolectric.buildActivity(GrantVipActivity.class).setup().get();
        ImageView code = screen.findViewById(R.id.iv_stage_code);
        // The code image is drawn only after the card reply arrives, so the test waits for a
        // drawable.
        standIn.await(() -> code.getDrawable() != null);
        assertEquals("瀑布会员卡", text(screen, R.id.tv_card_name));
        // The QR text is the card's receiveUrl plus a spreadUserId parameter holding the logged-in
        // user's id. For example, user 42 gives receive/5?spreadUserId=42.
        assertEquals("https://example.com/card/receive/5?spreadUserId=" + me.get("userId").getAsLong(), qrText(code));
        // 1f is the highest window brightness, and it is compared with zero tolerance.
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void noVipCardShowsTheServersMessage() throws Exception {
        logIn(standIn);
        GrantVipActivity screen = Robolectric.buildActivity(GrantVipActivity.class).setup().get();
        // With vipCard left unset, the server's refusal is toasted, the root layout still shows,
        // and no code image is drawn.
        assertEquals("商户尚未开通会员卡", toast(standIn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_root).getVisibility());
        assertEquals(null, ((ImageView) screen.findViewById(R.id.iv_stage_code)).getDrawable());
    }

    @Test
    public void theScannerHandsTheReadGoodsCodeBack() throws Exception {
        // The route sets scan_type 2, which the screen shows as the barcode option checked, with
        // the barcode tip in its scan box.
        ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity").withInt("scan_type", 2).navigation();
        ScanGoodsCodeActivity screen = Robolectric.buildActivity(ScanGoodsCodeActivity.class, nextScreen(standIn)).setup().get();
        ZBarView scanner = screen.findViewById(R.id.zbarview);
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_bar)).isChecked());
        assertEquals(screen.getString(R.string.scan_barcode_tip), scanner.getScanBoxView().getText().toString());

        // A successful scan of this digit string finishes the screen with result code 100 and the
        // same string under "goods_code".
        assertTrue(scanner.scan("869012345678901"));
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals("869012345678901", shadowOf(screen).getResultIntent().getStringExtra("goods_code"));
    }

    @Test
    public void theWebScreenLoadsTheLinkedPage() throws Exception {
        // The page address is built on the server's base URL and passed to the route as "linkUrl".
        String link = standIn.server.baseUrl() + "/h5/notice/3";
        ARouter.getInstance().build("/navigateTo/webActivity").withString("linkUrl", link).navigation();
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, nextScreen(standIn)).setup().get();
        // The WebView is read as the first child of frame_layout rather than by an id.
        WebView page = (WebView) ((FrameLayout) screen.findViewById(R.id.frame_layout)).getChildAt(0);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        assertEquals("公告详情", text(screen, R.id.tv_title));
    }
}
