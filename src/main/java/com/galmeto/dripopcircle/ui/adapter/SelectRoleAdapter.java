/*
 * Binds users into a role picker: each row shows the real name, a combined short name and post
 * name line, and a circular avatar.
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
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class SelectRoleAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public SelectRoleAdapter(@LayoutRes int layoutResId,@Nullable List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // Joined as shortName-postName, each part through safeText, e.g. "Sales-Clerk".
        helper.setText(R.id.tv_role_name, StringUtils.safeText(item.getRealname()))
                .setText(R.id.tv_role_position, StringUtils.safeText(item.getShortName()) + "-" + StringUtils.safeText(item.getPostName()));

        //头像
        Glide.with(mContext)
                .load(item.getHeadimgUrl())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.headportrait)
                        .dontAnimate())
                .into((ImageView)helper.getView(R.id.tv_role_head));
    }
}
