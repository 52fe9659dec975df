/*
 * Shows DialogEnterProtocol through an XPopup builder and checks its texts, its two buttons and
 * its agreement check box. The listener and the texts are set after the popup has been shown.
 * isProtocolAgreed follows the box while the box is visible. Once the box is hidden it returns
 * true, whatever the box's checked state.
 */
package com.galmeto.dripopcircle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogEnterProtocolTest {

    @Test
    public void needsTheBoxCheckedWhileItShowsAndReportsEachButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogEnterProtocol dialog = new DialogEnterProtocol(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        List<String> clicks = new ArrayList<>();
        dialog.setOnSelectListener(new DialogEnterProtocol.SelectListener() {
            @Override
            public void onLeftClick() {
                clicks.add("left");
            }

            @Override
            public void onRightClick() {
                clicks.add("right");
            }
        });
        dialog.setProtocolText("《入驻协议》");
        // An empty left text hides the left button instead of showing a blank one, as the GONE
        // check below confirms.
        dialog.setLeftText("");
        dialog.setRightText("同意并继续");

        assertEquals(View.GONE, dialog.findViewById(R.id.sb_left).getVisibility());
        assertEquals("同意并继续", ((TextView) dialog.findViewById(R.id.sb_right)).getText().toString());
        // The box starts unchecked, so agreement is false until the box is ticked.
        assertFalse(dialog.isProtocolAgreed());
        ((CheckBox) dialog.findViewById(R.id.check_agree)).setChecked(true);
        assertTrue(dialog.isProtocolAgreed());

        // The left button is gone but still reports its click, because performClick calls the
        // listener regardless of visibility.
        dialog.findViewById(R.id.sb_right).performClick();
        dialog.findViewById(R.id.sb_left).performClick();
        assertEquals(List.of("right", "left"), clicks);

        // Without the box there is nothing to agree to.
        ((CheckBox) dialog.findViewById(R.id.check_agree)).setChecked(false);
        // The box was unchecked first, so the true result below can only come from hiding it.
        dialog.setCheckBoxVisibility(View.GONE);
        assertTrue(dialog.isProtocolAgreed());
    }
}
