/*
 * Lists IMEI strings, one per row, each shown in tv_multi_imei after passing through
 * StringUtils.toDisplayText.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class MultiIMEIAdapter extends BaseQuickAdapter<String, ScaleBaseViewHolder> {

    public MultiIMEIAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, String s) {
        bindImei(helper, s);
    }

    /**
     * The list element itself is the text; the adapter keeps no other state per row.
     */
    protected void bindImei(ScaleBaseViewHolder helper, String item) {
        TextView multi_imei = helper.getView(R.id.tv_multi_imei);
        multi_imei.setText(StringUtils.toDisplayText(item));
    }
}
