package com.galmeto.dripopcircle.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows an ID number with its middle hidden: all but the first SHOWN_HEAD and last SHOWN_TAIL
 * characters appear as '*' ("110101********1234"). Only the display changes; the field's text
 * stays what was typed. With mask false the number shows whole.
 */
public class IdMaskTransformation implements TransformationMethod {

    static final int SHOWN_HEAD = 6;
    static final int SHOWN_TAIL = 4;

    private final boolean mask;

    public IdMaskTransformation(boolean mask) {
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return mask ? new Masked(source) : source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    private static class Masked implements CharSequence {
        private final CharSequence source;

        Masked(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return index >= SHOWN_HEAD && index < source.length() - SHOWN_TAIL ? '*' : source.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return toString().substring(start, end);
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(length());
            for (int i = 0; i < length(); i++) {
                text.append(charAt(i));
            }
            return text.toString();
        }
    }
}
