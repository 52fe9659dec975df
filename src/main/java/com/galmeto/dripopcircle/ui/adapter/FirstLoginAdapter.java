/*
 * Shows one record per row from the same detail bean as FirstBuyAdapter, but only the phone number
 * and the first login time, each after a fixed label.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.LxDataDetailBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class FirstLoginAdapter extends BaseQuickAdapter<LxDataDetailBean.BodyBean.DataBean,BaseViewHolder> {

        public FirstLoginAdapter(@LayoutRes int layoutResId, @Nullable List<LxDataDetailBean.BodyBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LxDataDetailBean.BodyBean.DataBean item) {
            // The login time is written into the view whose id is tv_first_order_no, so the row
            // layout bound here must provide a view with that id.
            helper.setText(R.id.tv_phone,"手机号："+StringUtils.safeString(item.getPhoneNo()))
                  .setText(R.id.tv_first_order_no,"支付宝首登时间："+StringUtils.safeString(item.getZfbFirstLoginTime()));
        }
    }
