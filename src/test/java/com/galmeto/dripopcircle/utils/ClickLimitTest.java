package com.galmeto.dripopcircle.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galmeto.dripopcircle.utils.debounce.DebouncedClickListener;
import com.galmeto.dripopcircle.utils.debounce.ViewClickDebouncer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Repeated taps: RateLimiter answers true (drop) inside its window, the debouncers drop the call. */
@RunWith(RobolectricTestRunner.class)
public class ClickLimitTest {

    private static void advance(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    @Test
    public void rateLimiterDropsCallsInsideItsWindow() {
        RateLimiter limiter = new RateLimiter();
        // a repeated tap comes through the same call site; each site has its own record
        BooleanSupplier tap = () -> limiter.check();
        BooleanSupplier slowTap = () -> limiter.checkWithDelay(3000);
        assertFalse(tap.getAsBoolean());
        advance(999);
        assertTrue(tap.getAsBoolean());
        advance(1);
        assertFalse(tap.getAsBoolean());

        assertFalse(slowTap.getAsBoolean());
        advance(2500);
        assertTrue(slowTap.getAsBoolean());
        advance(500);
        assertFalse(slowTap.getAsBoolean());
    }

    @Test
    public void rateLimiterKeysAreSeparate() {
        RateLimiter limiter = new RateLimiter();
        assertFalse(limiter.checkWithKey("scan"));
        assertFalse(limiter.checkWithKey("code"));
        assertTrue(limiter.checkWithKey("scan"));
        // without a key, two call sites in one method (two buttons of one click handler) are apart
        assertFalse(limiter.check());
        assertFalse(limiter.check());
    }

    @Test
    public void debouncedListenersPassOneClickPerWindow() throws InterruptedException {
        // The debouncers read the wall clock, so real time passes here.
        int[] clicks = new int[1];
        View.OnClickListener listener = new DebouncedClickListener(v -> clicks[0]++, 100);
        listener.onClick(null);
        listener.onClick(null);
        assertEquals(1, clicks[0]);
        Thread.sleep(150);
        listener.onClick(null);
        assertEquals(2, clicks[0]);

        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        view.setOnClickListener(v -> clicks[0]++);
        ViewClickDebouncer.setDelayForViews(100, view);
        view.performClick();
        view.performClick();
        assertEquals(3, clicks[0]);
        Thread.sleep(150);
        view.performClick();
        assertEquals(4, clicks[0]);
    }
}
