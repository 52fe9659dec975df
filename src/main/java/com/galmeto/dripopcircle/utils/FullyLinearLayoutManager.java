package com.galmeto.dripopcircle.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * For a list inside a scrolling page: the list does not scroll on its own in its orientation, so
 * it measures all its items and the page scrolls them with the rest.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
