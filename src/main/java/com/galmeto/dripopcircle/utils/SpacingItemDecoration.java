/*
 * Gives each RecyclerView item the same spacing on its left, right and bottom, and adds top
 * spacing only above the first item, so neighbouring items sit one spacing apart.
 */
package com.galmeto.dripopcircle.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    public SpacingItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The superclass call clears outRect to zero, so every item except the first keeps a top
        // of 0.
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Only the first item also gets spacing above it
        if (parent.getChildAdapterPosition(view) == 0){
            outRect.top = spacing;
        }
    }
}
