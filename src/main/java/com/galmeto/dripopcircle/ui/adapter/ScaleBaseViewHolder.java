/*
 * Every adapter here uses this holder, so each row view is passed to ViewUtils.scaleLayout with
 * R.id.layout_item once, when its holder is created.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.ViewUtils;

public class ScaleBaseViewHolder extends BaseViewHolder {
    public ScaleBaseViewHolder(View view) {
        super(view);
        ViewUtils.scaleLayout(view, R.id.layout_item);
    }
}
