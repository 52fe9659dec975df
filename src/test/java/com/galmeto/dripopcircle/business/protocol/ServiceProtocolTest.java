/*
 * Seeds per-user lists on the misc endpoints, keyed by the logged-in user's id, then opens each
 * screen by its route. It waits until the RecyclerView holds both seeded rows and checks how each
 * row is drawn. The contracts test pairs a signed contract (type 2, with a sign link) with a
 * downloadable one (type 1, with a download link). So the download label shows on the second row
 * only, and tapping that row hands its download link to the next screen as the "linkUrl" extra.
 * The channels test reads the check state from the drawable resource the row's image was created
 * from.
 */
package com.galmeto.dripopcircle.business.protocol;

import static com.galmeto.dripopcircle.business.MiscTesting.misc;
import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.MiscTesting.row;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.settting.RateChannelActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's signed contracts (opened in the web screen), and the collection channels of the receipt settings. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProtocolTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theSignedContractsOpenTheirLink() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        JsonArray contracts = new JsonArray();
        JsonObject signed = new JsonObject();
        signed.addProperty("contractName", "收款服务协议");
        signed.addProperty("contractType", 2);
        signed.addProperty("signUrl", "https://example.com/contract/9");
        contracts.add(signed);
        JsonObject download = new JsonObject();
        download.addProperty("contractName", "分期服务协议");
        download.addProperty("contractType", 1);
        download.addProperty("downloadUrl", "https://example.com/contract/10.pdf");
        contracts.add(download);
        // Keyed by the user id from the login, so the screen finds the list only when it asks as
        // that user.
        misc(standIn).signedContracts.put(me, contracts);

        ServiceProtocolActivity screen = openRoute(standIn, "/navigateTo/SignedServiceProtocolActivity", ServiceProtocolActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Both rows are awaited before either is read, since the list arrives after the screen
        // opens.
        standIn.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_down).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tv_down).getVisibility());
        row(rows, 1).performClick();
        assertEquals("https://example.com/contract/10.pdf", nextScreen(standIn).getStringExtra("linkUrl"));
    }

    @Test
    public void theCollectionChannelsShowWhichIsChecked() throws Exception {
        long me = logIn(standIn).get("userId").getAsLong();
        JsonArray channels = new JsonArray();
        for (String name : new String[]{"支付宝直连", "网商银行"}) {
            JsonObject channel = new JsonObject();
            channel.addProperty("isvTypeName", name);
            // The array is still empty when the first channel is built, so only that one gets 1:
            // the first channel is checked and the second is not.
            channel.addProperty("isChecked", channels.size() == 0 ? 1 : 0);
            channels.add(channel);
        }
        misc(standIn).channels.put(me, channels);
        RateChannelActivity screen = openRoute(standIn, "/navigateTo/RateChannelActivity", RateChannelActivity.class);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        standIn.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("网商银行", ((TextView) row(rows, 1).findViewById(R.id.tv_collection_account_name)).getText().toString());
        ImageView checked = row(rows, 0).findViewById(R.id.iv_state);
        // Compares the resource id the drawable was created from, which tells the checked image
        // apart without comparing pixels.
        assertEquals(R.drawable.st_check, org.robolectric.Shadows.shadowOf(checked.getDrawable()).getCreatedFromResId());
    }
}
