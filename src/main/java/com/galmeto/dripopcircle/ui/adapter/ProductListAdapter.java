/*
 * Binds a product row: the name goes into the text view, and the image URL is loaded with Glide
 * into the image view, center-cropped and without a fade-in.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.user.ProductListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    public  ProductListAdapter(@LayoutRes int layoutResId, @Nullable List<ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        helper.setText(R.id.tv_department_name,StringUtils.safeText(item.getName()));
        // Glide is bound to the application context from App, not the adapter's context, so these
        // loads follow the application's lifetime rather than the screen's and are not cancelled
        // when the screen goes away.
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImgUrl())
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_department));
    }
}
