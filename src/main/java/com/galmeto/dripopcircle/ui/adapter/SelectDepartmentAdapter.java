/*
 * Binds UserBean rows into a department picker list: each row shows the item's short name and
 * marks it as chosen or not through text colour and a check icon. Selection is read from the
 * item's own select flag on every bind, so code that changes that flag must refresh the row for
 * the look to follow.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class SelectDepartmentAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public SelectDepartmentAdapter(@LayoutRes int layoutResId,@Nullable List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        boolean select = item.isSelect();
        TextView textView = helper.getView(R.id.tv_department_name);
        textView.setText(StringUtils.safeText(item.getShortName()));
        ImageView iv = helper.getView(R.id.iv_right);
        // Both branches set the colour and the icon, so a recycled row never keeps the previous
        // item's selected look.
        if (select) { // true
            textView.setTextColor(Color.parseColor("#1b90f0"));
            iv.setImageResource(R.drawable.select_pay_method_check);
        } else { // false
            textView.setTextColor(Color.parseColor("#666666"));
            iv.setImageResource(R.drawable.select_pay_method_uncheck);
        }
    }
}
