/*
 * Binds staff into a management list run in one of two modes held in type: on-staff rows flag
 * stopped users in red, pending rows carry a fixed pending label. Every row also shows name, post,
 * a tag when the user's own type is 1, and an avatar.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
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
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class StaffManageAdapter extends  BaseQuickAdapter<UserBean, BaseViewHolder> {

    private int type;//type:1在职员工，2待审核

    public StaffManageAdapter(@LayoutRes int layoutResId, int type,@Nullable List<UserBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.tv_staff_name, StringUtils.safeText(item.getRealname()))
        .setText(R.id.tv_staff_position, StringUtils.safeText(item.getPostName()));
        TextView sateTv = helper.getView(R.id.tv_staff_state);
        if (item.getType() == 1) {
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
        }
        // Mode 1 clears the state text for active users so a recycled row drops an old label; mode
        // 2 overwrites text and colour; any other mode leaves the label untouched.
        if (type == 1) {
            sateTv.setTextColor(Color.parseColor("#f25542"));
            Integer isUsed = item.getIsUsed();
            if (null!= isUsed && isUsed == 0) {//是否停用 0停用 1开启
                sateTv.setText("已停职");
            }else
                sateTv.setText("");
        }else if(type == 2) {
            sateTv.setText("待审核");
            sateTv.setTextColor(Color.parseColor("#1bf07a"));

        }


        //头像
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getHeadimgUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.headportrait)
                        .centerCrop()
                        .dontAnimate())
                .into((ImageView)helper.getView(R.id.iv_staff_head));
    }

    public int getType() {
        return type;
    }

    /**
     * A new mode only affects rows bound after the change, so callers must refresh the list for it
     * to show.
     */
    public void setType(int type) {
        this.type = type;
    }
}
