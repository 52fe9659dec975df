/*
 * Checks two screens fed by the StandIn server's misc lists, which each test fills before it opens
 * the screen. A benefit seeded in benefits must appear as a row in BenefitListActivity. Clicking
 * that row starts BenefitCenterActivity, whose QR image must encode the benefit's actCodeUrl.
 * GiftCodeActivity must draw a QR code built from the prefix gift:, the user's id and a phone
 * number, and list the seeded gift with its money.
 */
package com.galmeto.dripopcircle.business.benefit;

import static com.galmeto.dripopcircle.business.MiscTesting.follow;
import static com.galmeto.dripopcircle.business.MiscTesting.misc;
import static com.galmeto.dripopcircle.business.MiscTesting.row;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.gift.GiftCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Benefits: the list and a benefit's code; the staff member's gift code with its gifts. */
@RunWith(RobolectricTestRunner.class)
public class BenefitTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theListOpensABenefitWithItsCode() throws Exception {
        logIn(standIn);
        JsonObject benefit = new JsonObject();
        benefit.addProperty("actId", 31);
        benefit.addProperty("actTitle", "新店开业礼");
        benefit.addProperty("actDateInfo", "2024-01-01至2024-12-31");
        benefit.addProperty("actCodeUrl", "https://example.com/benefit/31");
        misc(standIn).benefits.add(benefit);

        BenefitListActivity list = Robolectric.buildActivity(BenefitListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Waits for the adapter's single item and for its row to carry tv_title, because the title
        // is read from that view next.
        standIn.await(() -> rows.getAdapter().getItemCount() == 1 && row(rows, 0).findViewById(R.id.tv_title) != null);
        assertEquals("新店开业礼", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
        row(rows, 0).performClick();
        // follow builds the screen the click started. Its title and QR image arrive
        // asynchronously, hence the waits that follow.
        BenefitCenterActivity center = follow(standIn, BenefitCenterActivity.class);
        standIn.await(() -> "新店开业礼".equals(text(center, R.id.tv_desc)));
        ImageView code = center.findViewById(R.id.iv_qrcode);
        standIn.await(() -> code.getDrawable() != null);
        assertEquals(View.VISIBLE, code.getVisibility());
        // qrText reads back the text encoded in the image, which must equal the seeded actCodeUrl.
        assertEquals("https://example.com/benefit/31", qrText(code));
    }

    @Test
    public void theGiftCodeShowsTheServersCodeAndGifts() throws Exception {
        JsonObject me = logIn(standIn);
        JsonObject gift = new JsonObject();
        gift.addProperty("name", "充电宝");
        gift.addProperty("money", "59.00");
        misc(standIn).gifts.add(gift);

        GiftCodeActivity screen = Robolectric.buildActivity(GiftCodeActivity.class).setup().get();
        ImageView code = screen.findViewById(R.id.iv_gift_qrcode);
        standIn.await(() -> code.getDrawable() != null);
        // The expected code joins gift:, the logged-in user's userId and the number 13900000001
        // with colons.
        assertEquals("gift:" + me.get("userId").getAsLong() + ":13900000001", qrText(code));
        RecyclerView rows = screen.findViewById(R.id.recycleView);
        // Only the first row is checked, against the money of the seeded gift.
        assertEquals("59.00", ((TextView) row(rows, 0).findViewById(R.id.tv_money)).getText().toString());
    }
}
