/*
 * Binds one collection channel per row: its type name as text, and a checked or unchecked icon
 * from the item's isChecked value. The icon reflects only the data item, so it changes when
 * isChecked changes on the item and the row is rebound.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ZfbAccountInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class RateChannelAdapter extends BaseQuickAdapter<ZfbAccountInfoBean.BodyBean.DataBean, BaseViewHolder> {
    public RateChannelAdapter(@LayoutRes int layoutResId, @Nullable List<ZfbAccountInfoBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZfbAccountInfoBean.BodyBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_collection_account_name, StringUtils.safeText(item.getIsvTypeName()));

        // Held as an Integer so the null check below runs before the value is unboxed for the
        // comparison with 1.
        Integer isChecked = item.getIsChecked();
        ImageView imageView = baseViewHolder.getView(R.id.iv_state);
        // 1 sets the checked icon. A null, 0 or any other value sets the unchecked icon,
        // so a recycled view never keeps the image it already had.
        if (isChecked != null && isChecked == 1) {
            imageView.setImageResource(R.drawable.st_check);
        } else {
            imageView.setImageResource(R.drawable.st_uncheck);
        }
    }
}
