/*
 * Renders the same menu bean as HomeDepartmentAdapter with the same name, image and
 * unfinished-count badge, but loads the image without a placeholder.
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

public class HomeHotAdapter extends BaseQuickAdapter<CommonMenuListBean, BaseViewHolder> {

    public HomeHotAdapter(@LayoutRes int layoutResId, @Nullable List<CommonMenuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonMenuListBean item) {
        helper.setText(R.id.tv_department_name, StringUtils.safeString(item.getName()));
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImgUrl())
               .apply(new RequestOptions().centerCrop().dontAnimate())
               .into(((ImageView)helper.getView(R.id.iv_department)));
        TextView tvUnreadNum = ((TextView)helper.getView(R.id.tv_unread_num));

        int notFinishNum = item.getNotFinishNum();
        // Adding an empty string turns the int count into text. Passing the int straight to
        // setText would be read as a string resource id. A count of 5 shows 5 in a visible badge,
        // while 0 or below empties the badge and hides it.
        if(notFinishNum>0){
            tvUnreadNum.setText(notFinishNum+"");
            tvUnreadNum.setVisibility(View.VISIBLE);
        }else{
            tvUnreadNum.setText("");
            tvUnreadNum.setVisibility(View.GONE);
        }
    }
}
