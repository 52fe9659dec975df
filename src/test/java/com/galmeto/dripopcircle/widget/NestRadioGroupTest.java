/*
 * Robolectric test that NestRadioGroup keeps a single RadioButton checked even when each button
 * sits inside its own LinearLayout rather than directly in the group. It also checks that the
 * listener gets the id of each newly checked button.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NestRadioGroupTest {

    @Test
    public void keepsOneCheckedAcrossNestedLayoutsAndReportsEachChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous subclass adds the nested buttons in its initializer and then calls
        // onFinishInflate itself, since no layout is inflated here. The group is expected to find
        // its buttons at that point.
        NestRadioGroup group = new NestRadioGroup(activity) {
            {
                // Two tabs, each inside its own layout, as the main tab bar nests them.
                for (int id = 1; id <= 2; id++) {
                    LinearLayout cell = new LinearLayout(activity);
                    RadioButton button = new RadioButton(activity);
                    button.setId(id);
                    // Button 1 starts checked, so the first click on button 2 is a real change.
                    // The reported list ends as 2 then 1, with no entry for the initial state.
                    button.setChecked(id == 1);
                    cell.addView(button);
                    addView(cell);
                }
                onFinishInflate();
            }
        };
        List<Integer> reported = new ArrayList<>();
        group.setOnCheckedChangeListener((g, checkedId) -> reported.add(checkedId));
        RadioButton first = group.findViewById(1);
        RadioButton second = group.findViewById(2);

        second.performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        first.performClick();
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
        assertEquals(List.of(2, 1), reported);
    }
}
