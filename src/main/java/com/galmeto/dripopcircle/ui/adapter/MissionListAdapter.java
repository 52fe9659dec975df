/*
 * Shows one TaskListBean.BodyBean.DataBean per row, with a title, a logo and up to two description
 * lines. The first two remark entries fill ll_desc1 and ll_desc2. Each description block is hidden
 * when its entry is absent or empty. The logo is loaded asynchronously with Glide into iv_logo.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.TaskListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.Collections;
import java.util.List;

public class MissionListAdapter extends BaseQuickAdapter<TaskListBean.BodyBean.DataBean, BaseViewHolder> {


    public MissionListAdapter(@LayoutRes int layoutResId, @Nullable List<TaskListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.BodyBean.DataBean item) {


        // An item with a null remark list is bound as if it had no remark entries.
        List<String> remark = item.getRemark();

        if(remark==null){
            remark = Collections.emptyList();
        }


        // StringUtils.toText converts the title before it reaches the view.
        helper.setText(R.id.tv_name, StringUtils.toText(item.getTitle()));

        LinearLayout ll_desc1 = helper.getView(R.id.ll_desc1);
        LinearLayout ll_desc2 = helper.getView(R.id.ll_desc2);

        TextView tv_desc1 = helper.getView(R.id.tv_desc1);
        TextView tv_desc2 = helper.getView(R.id.tv_desc2);


        // Missing remark entries are treated as empty lines.
        String desc1 = remark.size() > 0 ? remark.get(0) : null;
        String desc2 = remark.size() > 1 ? remark.get(1) : null;

        // TextUtils.isEmpty is true for both null and "". So a remark list of ["a"] shows ll_desc1
        // with "a" and hides ll_desc2. An empty first entry hides ll_desc1 even when a second
        // entry exists.
        if (TextUtils.isEmpty(desc1)) {
            ll_desc1.setVisibility(View.GONE);
        } else {
            ll_desc1.setVisibility(View.VISIBLE);
            tv_desc1.setText(desc1);
        }


        // Each block is set to VISIBLE or GONE on every bind, so a recycled row never keeps the
        // previous item's visibility.
        if (TextUtils.isEmpty(desc2)) {
            ll_desc2.setVisibility(View.GONE);
        } else {
            ll_desc2.setVisibility(View.VISIBLE);
            tv_desc2.setText(desc2);
        }

        // The request uses the application context from App.getInstance(). centerCrop fills
        // iv_logo, and dontAnimate skips the transition when a recycled row receives a new image.
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImgUrl()).apply(new RequestOptions().centerCrop().dontAnimate()).into((ImageView) helper.getView(R.id.iv_logo));


    }


}
