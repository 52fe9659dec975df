/*
 * Lists card types, writing each card's name and showing an offline marker for cards that are not
 * in use.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CreditCardListBean;

import java.util.List;

public class SelectCardTypeAdapter extends BaseQuickAdapter<CreditCardListBean.BodyBean.DataBean, BaseViewHolder> {

    public SelectCardTypeAdapter(@LayoutRes int layoutResId, @Nullable List<CreditCardListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CreditCardListBean.BodyBean.DataBean item) {
        // The name is set as it stands, without passing through safeText like the other adapters'
        // texts.
        baseViewHolder.setText(R.id.tv_stage_num,item.getName());
        View view_tv =baseViewHolder.getView(R.id.tv_offline);
        // isUsed 0 shows the tv_offline marker and 1 hides it; for example, a card with isUsed 0
        // appears with the marker visible.
        int isUsed = item.getIsUsed();
        if (isUsed == 0){
            view_tv.setVisibility(View.VISIBLE);
        }else if(isUsed ==1){
            view_tv.setVisibility(View.GONE);
        }
    }
}
