/*
 * Shows CommonDialog on a Robolectric activity and checks that its chained setters fill the title,
 * content and agree views of its inflated layout. It also checks that each button calls its own
 * SelectListener method. Clicks are recorded in order, and the dialog is still showing after both
 * of them.
 */
package com.galmeto.dripopcircle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void showsItsTextsFromTheInflatedLayoutAndReportsEachButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // Each setter returns the dialog, so setup chains before show(). The texts are then read
        // back through the layout's view ids.
        CommonDialog dialog = new CommonDialog(activity)
                .setTitleText("Agreement")
                .setContentText("Please read the terms")
                .setAgreeText("Agree")
                .setOnSelectListener(new CommonDialog.SelectListener() {
                    @Override
                    public void onRefuse() {
                        clicks.add("refuse");
                    }

                    @Override
                    public void onAgree() {
                        clicks.add("agree");
                    }
                });
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("Agreement", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Please read the terms", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Agree", ((TextView) dialog.findViewById(R.id.tv_agree)).getText().toString());

        // Agree is clicked before refuse, so the recorded order shows each button is wired to its
        // own callback rather than both to one.
        dialog.findViewById(R.id.tv_agree).performClick();
        dialog.findViewById(R.id.tv_refuse).performClick();
        assertEquals(List.of("agree", "refuse"), clicks);
        // The dialog leaves dismissing to its listener.
        assertTrue(dialog.isShowing());
    }
}
