/*
 * Stand-in for SuperButton (com.allen.library), written from this app's callers: a Button that the
 * layouts name; its text, background and clicks are the Button's own.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
