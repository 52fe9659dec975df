/*
 * Binds team member records to list rows, each showing the member's real name, a state text and a
 * circular avatar loaded with Glide.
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
import com.galmeto.dripopcircle.bean.MemberInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<MemberInfoBean.BodyBean.DataBean, BaseViewHolder> {


    public TeamMemberAdapter(@LayoutRes int layoutResId, @Nullable List<MemberInfoBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, MemberInfoBean.BodyBean.DataBean item) {

        helper.setText(R.id.tv_staff_name, StringUtils.safeText(item.getRealName()));

        // getIsUsed is compared with null first because it is a boxed number and == 0 would unbox
        // it and throw on null. Any value other than 0 clears the state view, so a recycled row
        // does not keep another member's state.
        if (item.getIsUsed() != null&&item.getIsUsed() == 0){
            helper.setText(R.id.tv_staff_state, item.getIsUsedText());
        }else {
            helper.setText(R.id.tv_staff_state, StringUtils.safeText(""));
        }

        // The avatar is cropped to a circle and shows the headportrait mipmap until the image
        // loads; dontAnimate skips the fade when a reused row changes picture.
        Glide.with(mContext).load(item.getHeadingUrl())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.headportrait).dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_staff_head));
    }

}
