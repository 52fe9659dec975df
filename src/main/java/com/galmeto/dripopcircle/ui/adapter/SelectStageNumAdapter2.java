package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.StageItemBean;

import java.util.List;

/**
 * Same layout and rules as SelectStageNumAdapter.
 */
public class SelectStageNumAdapter2 extends BaseQuickAdapter<StageItemBean, BaseViewHolder> {
    public SelectStageNumAdapter2(@LayoutRes int layoutResId,@Nullable List<StageItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StageItemBean item) {
        // Example: terminallyPay 100.5 and stagingNum 12 give "100.5X12期".
        helper.setText(R.id.tv_stage, item.getStagingNum()+"期")
                .setText(R.id.tv_total, item.getTerminallyPay()+"X"+item.getStagingNum()+"期")
                .setText(R.id.tv_sxf, "¥"+item.getHbPoundage()+"X"+item.getStagingNum()+"期")
                .setText(R.id.tv_fwf, "¥"+item.getXpPoundage()+"X"+item.getStagingNum()+"期")
                .setText(R.id.tv_channel_real, "¥"+item.getCompanyPayPoundage());
        TextView tvChannelDiscount = helper.getView(R.id.tv_channel_discount);
        Integer discountPoundage = item.getDiscountPoundage();
        // A null or zero discount hides the struck-through original fee.
        if (discountPoundage == null || 0 == discountPoundage) {
            tvChannelDiscount.setVisibility(View.GONE);
        }else {
            tvChannelDiscount.setText("¥"+item.getPayPoundage());
            tvChannelDiscount.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags, so anti-aliasing is set again with the
            // strike-through.
            tvChannelDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            tvChannelDiscount.setVisibility(View.VISIBLE);
        }

        Integer isDisabled = item.getIsDisabled();//是否禁用期数 0禁用 1不禁用
        View cover = helper.getView(R.id.cover);
        // Only 0 and 1 change the cover; null or any other value leaves its current visibility.
        if (isDisabled != null && isDisabled == 0) {
            cover.setVisibility(View.VISIBLE);
        }else if (isDisabled != null && 1 == isDisabled){
            cover.setVisibility(View.GONE);
        }

    }
}
