/*
 * Binds a list of plain strings to pick-list rows, each shown in the row's tv_stage_num view.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

/**
 * Lists plain names (stores, positions, staff types) for selection, one per row.
 */
public class SelectPositionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectPositionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text goes through StringUtils.safeText first; the layout passed in must contain
        // tv_stage_num.
        helper.setText(R.id.tv_stage_num, StringUtils.safeText(item));
    }
}
