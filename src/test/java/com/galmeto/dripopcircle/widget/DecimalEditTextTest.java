/*
 * Robolectric test that types into a DecimalEditText with real key events and checks which
 * characters end up in its text.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalEditTextTest {

    @Test
    public void takesDigitsAndOnePointFromTheKeyboardAndDropsLetters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DecimalEditText amount = new DecimalEditText(activity);
        activity.setContentView(amount);
        amount.requestFocus();
        // Each key is sent as a down event and then an up event. The letter is expected to be
        // dropped, so 1, A, 2, period, 5 leaves 12.5.
        for (int code : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        assertEquals("12.5", amount.getText().toString());
    }
}
