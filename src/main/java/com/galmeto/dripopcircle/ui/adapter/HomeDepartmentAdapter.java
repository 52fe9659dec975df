/*
 * Shows home menu entries as a name, an image loaded by Glide with a placeholder, and a badge with
 * the count of unfinished items.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class HomeDepartmentAdapter extends BaseQuickAdapter<CommonMenuListBean, BaseViewHolder> {

    public HomeDepartmentAdapter(@LayoutRes int layoutResId, @Nullable List<CommonMenuListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMenuListBean item) {
        helper.setText(R.id.tv_department_name, StringUtils.safeString(item.getName()));
        // The placeholder drawable fills the image view until Glide delivers the loaded image.
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImgUrl())
               .apply(new RequestOptions().placeholder(R.drawable.xygj)
                                 .centerCrop()
                                 .dontAnimate())
               .into(((ImageView)helper.getView(R.id.iv_department)));
        TextView tvUnreadNum = ((TextView)helper.getView(R.id.tv_unread_num));

        // The badge shows only for a positive count. For example, a count of 3 becomes the text 3
        // and the badge is made visible. A count of 0 or below clears the text and hides the
        // badge, so a recycled row does not keep an old number.
        int notFinishNum = item.getNotFinishNum();
        if(notFinishNum>0){
            tvUnreadNum.setText(notFinishNum+"");
            tvUnreadNum.setVisibility(View.VISIBLE);
        }else{
            tvUnreadNum.setText("");
            tvUnreadNum.setVisibility(View.GONE);
        }
    }
}
