package com.galmeto.dripopcircle.business.laxin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.LaxinB;
import com.galmeto.dripopcircle.business.jdlx.JDWebLxCodeActivity;
import com.galmeto.dripopcircle.business.yyblaxin.YYBLxCodeActivity;
import com.galmeto.standin.LaxinBEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The promotion code screens: each shows the code the server gives the user for its activity. */
@RunWith(RobolectricTestRunner.class)
public class LxCodeScreensTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachCodeScreenShowsTheUsersCodeForItsActivity() {
        long userId = LaxinB.logIn(standIn, "13800000001", "Li Lei", 7).get("userId").getAsLong();
        LaxinBEndpoints laxin = standIn.server.part(LaxinBEndpoints.class);
        Map<String, Class<? extends Activity>> screens = Map.of("aqy", AQYLxActivity.class, "etc", ETCLxActivity.class,
                "mtwm", MtwmLxCodeActivity.class, "yebtyj", YebTyjLxActivity.class, "zsyh", ZsyhLxActivity.class,
                "jdweb", JDWebLxCodeActivity.class, "yyb", YYBLxCodeActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> screen : screens.entrySet()) {
            JsonObject activity = new JsonObject();
            activity.addProperty("link", "https://lx.example/" + screen.getKey());
            laxin.activities.put(screen.getKey(), activity);
            ImageView code = Robolectric.buildActivity(screen.getValue()).setup().get().findViewById(R.id.iv_qrcode);
            standIn.await(() -> LaxinB.qrText(code) != null);
            assertEquals(screen.getKey(), "https://lx.example/" + screen.getKey() + "?uid=" + userId, LaxinB.qrText(code));
            assertEquals(View.VISIBLE, code.getVisibility());
        }
    }
}
