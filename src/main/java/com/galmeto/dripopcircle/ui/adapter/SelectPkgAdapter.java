/*
 * Shows package groups, each with an icon, a title and a nested three-column grid of its items. A
 * click in any grid reaches the hosting SelectContractPkgActivity through the SelectOperInterface
 * it implements, by calling checkMenuClick with the clicked item. The grid's layout manager and
 * adapter are rebuilt on every bind, and the click lambda captures that bind's items list, so a
 * click resolves against the row it was bound with.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealListInfoBean;
import com.galmeto.dripopcircle.business.contract.SelectContractPkgActivity;
import com.galmeto.dripopcircle.callback.SelectOperInterface;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class SelectPkgAdapter extends BaseQuickAdapter<MealListInfoBean.BodyBean.MealListBean, BaseViewHolder> {
    /**
     * The owning activity, held as its callback interface; it receives the item clicks of every
     * nested grid.
     */
    private SelectOperInterface operInterface;

    public SelectPkgAdapter(@LayoutRes int layoutResId, @Nullable List<MealListInfoBean.BodyBean.MealListBean> data, SelectContractPkgActivity selectContractPkgActivity) {
        super(layoutResId, data);
        operInterface = selectContractPkgActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MealListInfoBean.BodyBean.MealListBean item) {
        String name = item.getName();
        // An empty name clears the icon, title and grid of this row and skips the rest of the bind.
        if (TextUtils.isEmpty(name)) {
            helper.setImageDrawable(R.id.iv_merchant, null);
            helper.setText(R.id.tv_title, "");
            ((RecyclerView) helper.getView(R.id.rv_operator)).setAdapter(null);
            return;
        }
        ImageView ivMerchant = helper.getView(R.id.iv_merchant);
        // The icon is picked by the first of three substrings found in the name; a name with none
        // of them leaves whatever image the recycled view already showed.
        if (name.contains("移动")) {
            ivMerchant.setImageResource(R.drawable.zgyd);
        }else if (name.contains("联通")) {
            ivMerchant.setImageResource(R.drawable.zglt);
        }else if (name.contains("电信")) {
            ivMerchant.setImageResource(R.drawable.zgdx);
        }
        helper.setText(R.id.tv_title, StringUtils.safeText(item.getName()));
        List<MealListInfoBean.BodyBean.MealListBean.ItemsBean> items = item.getItems();
        RecyclerView rvOperator = helper.getView(R.id.rv_operator);
        rvOperator.setLayoutManager(new GridLayoutManager(mContext, 3));
        OperatorAdapter operatorAdapter = new OperatorAdapter(R.layout.item_operator_layout, items);
        operatorAdapter.setOnItemClickListener((adapter, view, position) -> onOperatorClick(items, adapter, view, position));
        rvOperator.setAdapter(operatorAdapter);
    }

    private void onOperatorClick(List<MealListInfoBean.BodyBean.MealListBean.ItemsBean> list, BaseQuickAdapter adapter, View view, int position) {
        // Drops clicks on an empty list or a position past its end: with three items, position 3
        // gives 3 + 1 > 3 and nothing is reported.
        if (list.size() == 0) {
            return;
        }
        if (position + 1 > list.size()) {
            return;
        }
        MealListInfoBean.BodyBean.MealListBean.ItemsBean itemsBean = list.get(position);
        operInterface.checkMenuClick(itemsBean);
    }
}
