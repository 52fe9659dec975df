/*
 * Checks that EnvironmentDialog's confirm button rewrites the shared App.baseUrl from the host
 * typed into the field, and that its cancel button leaves the URL alone. App.baseUrl is static, so
 * each test records its value before acting. The first test puts the original value back when it
 * ends.
 */
package com.galmeto.dripopcircle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentDialogTest {

    @Test
    public void refusesAnEmptyAddressThenPointsTheAppAtTheOneEnteredWithTheDefaultPort() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String before = App.baseUrl;
        EnvironmentDialog dialog = new EnvironmentDialog(activity);
        dialog.show();

        // With the field empty, confirm changes nothing and the URL stays as it was.
        dialog.findViewById(R.id.stv_register).performClick();
        assertEquals(before, App.baseUrl);

        ((EditText) dialog.findViewById(R.id.edit_api)).setText(" 10.0.2.2 ");
        // The spaces around the host are trimmed and a scheme and port 8080 are added, giving the
        // URL asserted next. The dialog closes after a valid entry.
        dialog.findViewById(R.id.stv_register).performClick();
        assertEquals("http://10.0.2.2:8080", App.baseUrl);
        assertFalse(dialog.isShowing());
        // Restores the static value so later tests in the same run see the original base URL.
        App.baseUrl = before;
    }

    @Test
    public void cancelLeavesTheAddressAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String before = App.baseUrl;
        EnvironmentDialog dialog = new EnvironmentDialog(activity);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.edit_api)).setText("10.0.2.2");
        // The field holds a valid host, so an unchanged URL shows that cancel ignores the entry;
        // the entry was not refused.
        dialog.findViewById(R.id.stv_cancel).performClick();
        assertEquals(before, App.baseUrl);
        assertTrue(!dialog.isShowing());
    }
}
