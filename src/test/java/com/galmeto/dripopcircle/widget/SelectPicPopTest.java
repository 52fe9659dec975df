/*
 * Robolectric tests for SelectPicPop, which reports the picture source through the host activity's
 * SelectPicCallback. The album option, and the camera option once the CAMERA permission is
 * granted, each report a method number and close the popup; cancel closes without reporting
 * anything.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPicPopTest {

    public static class HostActivity extends Activity implements SelectPicCallback {
        final List<Integer> chosen = new ArrayList<>();

        @Override
        public void selectMethod(int method) {
            chosen.add(method);
        }
    }

    /**
     * Each call shows a new popup on the same host, so choices from both popups collect in one
     * list.
     */
    private Dialog show(HostActivity host) {
        new XPopup.Builder(host).asCustom(new SelectPicPop(host)).show();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void reportsTheAlbumAndOnceTheCameraIsGrantedTheCameraThenCloses() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = show(host);
        dialog.findViewById(R.id.stv_album).performClick();
        assertFalse(dialog.isShowing());

        // The permission is granted before the second popup is shown, and the camera choice is
        // expected only after that grant. The list ends with the album as 1 and the camera as 2.
        shadowOf(host).grantPermissions(Manifest.permission.CAMERA);
        dialog = show(host);
        dialog.findViewById(R.id.stv_take_photo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(1, 2), host.chosen);
    }

    @Test
    public void cancelClosesWithoutAChoice() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Dialog dialog = show(host);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.stv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(host.chosen.isEmpty());
    }
}
