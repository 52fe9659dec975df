/*
 * Lists phone model names as plain strings, each set into tv_name as given.
 */
package com.galmeto.dripopcircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;

import java.util.List;

public class SearchPhoneModelAdapter extends BaseQuickAdapter<String, ScaleBaseViewHolder> {

    public SearchPhoneModelAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, String item) {
        bindModel(helper, item);
    }

    /**
     * Unlike most other list adapters here, the string is not passed through
     * StringUtils.toDisplayText.
     */
    protected void bindModel(ScaleBaseViewHolder helper, String item){
        helper.setText(R.id.tv_name,item);
    }
}
