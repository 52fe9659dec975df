/*
 * Lists branch entries, each row showing only the branch name in tv_title, passed through
 * StringUtils.safeText; no state or click handling is kept here.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.BranchListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class WxSelectBankAdapter extends BaseQuickAdapter<BranchListBean, BaseViewHolder> {


    public WxSelectBankAdapter(@LayoutRes int layoutResId, @Nullable List<BranchListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchListBean item) {

        helper.setText(R.id.tv_title, StringUtils.safeText(item.getBranchName()));

    }
}
