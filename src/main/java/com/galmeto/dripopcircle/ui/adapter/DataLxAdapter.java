/*
 * Renders each menu entry as a name plus an image loaded through Glide, one row per entry as
 * BaseQuickAdapter binds it.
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
import com.galmeto.dripopcircle.bean.DataMenuBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class DataLxAdapter extends BaseQuickAdapter<DataMenuBean.BodyBean.DataBean,BaseViewHolder> {

    public DataLxAdapter(@LayoutRes int layoutResId, @Nullable List<DataMenuBean.BodyBean.DataBean> data) {
        super(layoutResId,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DataMenuBean.BodyBean.DataBean item) {
        helper.setText(R.id.tv_department_name, StringUtils.safeString(item.getName()));
        // Glide is bound to the application context, so loads are not tied to the hosting screen's
        // lifecycle. The placeholder shows until the image arrives, and dontAnimate skips the fade
        // so recycled rows switch images at once.
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImgUrl())
               .apply(new RequestOptions().placeholder(R.mipmap.huabei)
                                 .centerCrop()
                                 .dontAnimate())
               .into(((ImageView)helper.getView(R.id.iv_department)));
    }
}
