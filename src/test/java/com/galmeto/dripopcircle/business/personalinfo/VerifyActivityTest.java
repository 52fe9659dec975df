package com.galmeto.dripopcircle.business.personalinfo;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static org.junit.Assert.assertEquals;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After face verification: a verified user without a collection account goes on to bind one when the
 * verification was started from the red envelopes, and to the certificate otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private String nextAfterVerification() {
        JsonObject me = logIn(standIn);
        me.addProperty("isTrueName", 1);
        me.addProperty("bindStatus", 0);
        Robolectric.buildActivity(VerifyActivity.class).setup();
        return nextScreen(standIn).getComponent().getClassName();
    }

    @Test
    public void fromTheRedEnvelopesItGoesOnToTheCollectionAccount() {
        App.getInstance().fromRedEnvelope = true;
        assertEquals(CollectionAccountActivity.class.getName(), nextAfterVerification());
    }

    @Test
    public void otherwiseItShowsTheCertificate() {
        assertEquals(CertInfoActivity.class.getName(), nextAfterVerification());
    }
}
