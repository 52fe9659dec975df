package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.xiaopu.address.address.bean.CityBean;

import java.util.List;

/**
 * City rows of a province; a city is the last level picked, so no row shows the arrow.
 */
public class SelectCityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public SelectCityAdapter(@LayoutRes int layoutResId, @Nullable List<CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.tv_address, StringUtils.safeText(item.getName()));
        helper.getView(R.id.iv_more).setVisibility(View.GONE);
    }
}
