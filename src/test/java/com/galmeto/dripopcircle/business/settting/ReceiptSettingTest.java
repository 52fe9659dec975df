/*
 * Checks the receipt-settings screen against the app info held by the rule's server. A fee URL
 * makes the rate row appear, and tapping it opens the web screen with the login token appended.
 * The contract row stays hidden until a contract URL is added and the screen is opened again. The
 * appInfo object is shared, so each property added changes what the next opening of the screen
 * reads.
 */
package com.galmeto.dripopcircle.business.settting;

import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.x5Web.ActivityWebActivity;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Receipt settings: the rows the app info offers open their pages; the collection channels by route. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptSettingTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theRateAndContractRowsOpenTheirPages() throws Exception {
        // The token is kept because the expected fee link must end with it as a query parameter.
        String token = logIn(standIn).get("token").getAsString();
        JsonObject appInfo = standIn.server.endpoints(StartEndpoints.class).appInfo;
        appInfo.addProperty("stagingFeeUrl", "https://example.com/fee");
        ReceiptSettingActivity screen = openRoute(standIn, "/navigateTo/ReceiptSettingActivity", ReceiptSettingActivity.class);
        standIn.await(() -> screen.findViewById(R.id.ll_rate_set).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_jdbt).getVisibility());

        tap(screen, R.id.ll_rate_set);
        Intent page = nextScreen(standIn);
        assertEquals(ActivityWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/fee?token=" + token, page.getStringExtra("linkUrl"));
        tap(screen, R.id.ll_collection_channel);
        assertEquals(RateChannelActivity.class.getName(), nextScreen(standIn).getComponent().getClassName());

        // This change only reaches a screen opened afterwards, hence the second opening; the
        // contract link is expected exactly as given, with no token added.
        appInfo.addProperty("jdbtContractUrl", "https://example.com/jdbt");
        ReceiptSettingActivity again = openRoute(standIn, "/navigateTo/ReceiptSettingActivity", ReceiptSettingActivity.class);
        standIn.await(() -> again.findViewById(R.id.ll_jdbt).getVisibility() == View.VISIBLE);
        tap(again, R.id.ll_jdbt);
        assertEquals("https://example.com/jdbt", nextScreen(standIn).getStringExtra("linkUrl"));
    }
}
