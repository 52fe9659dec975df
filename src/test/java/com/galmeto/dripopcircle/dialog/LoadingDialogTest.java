/*
 * Checks LoadingDialog's static helpers. showLoadingWithMessage shows one dialog with the given
 * tip, a second call while it is showing only changes that dialog's tip, and dismissLoading closes
 * it. The helpers do not return the dialog, so the test reaches it through Robolectric's record of
 * the last dialog shown.
 */
package com.galmeto.dripopcircle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsOneDialogWhoseTipFollowsTheLatestCallAndDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingDialog.showLoadingWithMessage(activity, "加载中");
        // This is the only handle on the dialog, because showLoadingWithMessage returns nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());

        // A second call while it shows reuses the dialog and only changes the tip.
        LoadingDialog.showLoadingWithMessage(activity, "提交中");
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("提交中", ((TextView) dialog.findViewById(R.id.tipTextView)).getText().toString());

        // dismissLoading is given the same activity that showed the dialog.
        LoadingDialog.dismissLoading(activity);
        assertFalse(dialog.isShowing());
    }
}
