/*
 * Shows each menu entry as a name above a center-cropped image, using the huabei mipmap as the
 * placeholder while the image URL loads.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.CommonMenuListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class UnOpenMenuAdapter extends BaseQuickAdapter<CommonMenuListBean, BaseViewHolder> {
    public UnOpenMenuAdapter(@LayoutRes int layoutResId, @Nullable List<CommonMenuListBean > data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMenuListBean item) {
        helper.setText(R.id.tv_department_name, StringUtils.safeText(item.getName()));

        // Glide gets the application context here, so the load follows the application's lifecycle
        // rather than the screen that holds the list.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.huabei).centerCrop().dontAnimate())
                .into((android.widget.ImageView) helper.getView(R.id.iv_department));
    }
}
