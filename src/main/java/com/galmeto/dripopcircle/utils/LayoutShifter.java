package com.galmeto.dripopcircle.utils;

import android.view.View;

/**
 * Makes room for the keyboard on the login and registration screens: the logo slides up out of
 * sight and the form below it takes its place; restore brings both back.
 */
public class LayoutShifter {

    private static final long DURATION = 200;

    public static void shiftUp(View logo, View content) {
        int distance = -logo.getHeight();
        logo.animate().translationY(distance).alpha(0f).setDuration(DURATION).start();
        content.animate().translationY(distance).setDuration(DURATION).start();
    }

    public static void restore(View logo, View content) {
        logo.animate().translationY(0f).alpha(1f).setDuration(DURATION).start();
        content.animate().translationY(0f).setDuration(DURATION).start();
    }

    public static void shiftDown(View logo, View content) {
        restore(logo, content);
    }
}
