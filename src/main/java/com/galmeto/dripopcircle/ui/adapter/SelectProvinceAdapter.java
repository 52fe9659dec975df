/*
 * Lists provinces for an address picker, each with a name and a trailing arrow whose visibility
 * depends on the province and on the source code given at construction.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.xiaopu.address.address.bean.ProvinceBean;

import java.util.List;

public class SelectProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    private int source;
    public SelectProvinceAdapter(@LayoutRes int layoutResId, @Nullable List<ProvinceBean> data, int source) {
        super(layoutResId, data);
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tv_address, StringUtils.safeText(item.getName()));
        View moreView = helper.getView(R.id.iv_more);
        String specialCity="" +
                "北京市" +
                "上海市" +
                "天津市" +
                "重庆市" +
                "香港特别行政区" +
                "澳门特别行政区";
        // The name is looked up as a substring of the six joined names, so those places hide the
        // arrow while keeping its space (INVISIBLE).
        if (specialCity.contains(item.getName())) moreView.setVisibility(View.INVISIBLE);
        else moreView.setVisibility(View.VISIBLE);

        // Runs after the check above so that source 3 removes the arrow and its space on every
        // row, whatever the name.
        if (3 == source) {
            moreView.setVisibility(View.GONE);
        }
    }
}
