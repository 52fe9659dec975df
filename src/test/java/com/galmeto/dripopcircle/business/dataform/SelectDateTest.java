/*
 * Works the date-range screen's wheels. `wheels` gathers the `NumberPicker`s under the frame, and
 * `turn` sets one and fires its change listener as a finger would. The test then checks the begin
 * and end labels, the 31-day refusal and the result Intent.
 */
package com.galmeto.dripopcircle.business.dataform;

import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.MiscTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The date range picked for the bills: the end day moved, handed back in order; more than 31 days refused. */
@RunWith(RobolectricTestRunner.class)
public class SelectDateTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Walks the views depth-first and collects pickers in layout order, so indexes 0, 1 and 2 are
     * the year, month and day wheels `turn` expects; a picker's own children are not searched.
     */
    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Turns the wheel (0 year, 1 month from 0, 2 day) to the value as a finger would. */
    private static void turn(SelectDateActivity screen, int wheel, int value) {
        List<NumberPicker> found = new ArrayList<>();
        wheels(screen.findViewById(R.id.layout_frame), found);
        NumberPicker picker = found.get(wheel);
        int old = picker.getValue();
        picker.setValue(value);
        // `setValue` does not call the change listener, so it is called here by hand with the old
        // and new values.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void theRangeIsPickedAndHandedBackInOrder() throws Exception {
        // Opens with begin 2024-03-10 and end 2024-03-12, passed comma-separated.
        ARouter.getInstance().build("/navigateTo/SelectDateActivity").withString("date_time", "2024-03-10,2024-03-12").navigation();
        SelectDateActivity screen = MiscTesting.follow(standIn, SelectDateActivity.class);
        // Begin is the active side, so the day wheel moves it to 2024-03-05.
        turn(screen, 2, 5);
        assertEquals("2024-03-05", text(screen, R.id.rb_begin));
        screen.findViewById(R.id.rb_end).performClick();
        // The month wheel counts from 0, so 4 is May: the end becomes 2024-05-12, 68 days after
        // the begin and over the 31-day limit.
        turn(screen, 1, 4);
        assertEquals("2024-05-12", text(screen, R.id.rb_end));
        tap(screen, R.id.tv_right);
        assertEquals("时间区间相差最大31天", toast(standIn));

        turn(screen, 1, 1);
        // The end becomes 2024-02-10, now before the begin, and 24 days away in leap year 2024,
        // inside the limit.
        turn(screen, 2, 10);
        tap(screen, R.id.tv_right);
        assertEquals(100, shadowOf(screen).getResultCode());
        // The earlier date comes first in the result even though it was set as the end.
        assertEquals("2024-02-10,2024-03-05", shadowOf(screen).getResultIntent().getStringExtra("date_time"));
    }
}
