/*
 * Shows selectable tab entries, each a name whose size and underline depend on the item's selected
 * flag.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CommonLxContentBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ZfbLxRbAdapter extends BaseQuickAdapter<CommonLxContentBean, BaseViewHolder> {



    public ZfbLxRbAdapter(@LayoutRes int layoutResId, @Nullable List<CommonLxContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonLxContentBean item) {
        helper.setText(R.id.tv_department_name, StringUtils.safeText(item.getName()));
        TextView textView = helper.getView(R.id.tv_department_name);
        View  view = helper.getView(R.id.line);
        // Each branch sets both the line visibility and the text size, in sp, so a recycled row
        // never keeps its previous selection look.
        if (item.isSelected()) {   //选中项
            view.setVisibility(View.VISIBLE);
            textView.setTextSize(14);
        } else {  //其他项
            textView.setTextSize(12);
            view.setVisibility(View.GONE);
        }




    }
}
