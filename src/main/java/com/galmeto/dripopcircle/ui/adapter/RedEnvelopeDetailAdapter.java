/*
 * Binds one rank row of a red packet's recipient list. Four display flags, read from the detail
 * body when the adapter is built, decide for every row whether the amount, the rank badge, the
 * department and the salesman name appear. The typeface passed in is used for rank numbers from 4
 * up. The flags are copied once, so showing a body with other settings needs a new adapter.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Typeface;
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
import com.galmeto.dripopcircle.bean.RedpacketDetailInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class RedEnvelopeDetailAdapter extends BaseQuickAdapter<RedpacketDetailInfoBean.BodyBean.RankListBean, BaseViewHolder> {
    /**
     * Used only on the numeric rank text, for ranks shown as digits rather than medals.
     */
    private Typeface iconTypeface;
    /**
     * Each flag is compared with 1: 1 shows its part and any other value hides it.
     */
    private Integer departmentNameFlag, salesmanNameFlag, amountFlag, sortFlag;

    public RedEnvelopeDetailAdapter(@LayoutRes int layoutResId, @Nullable List<RedpacketDetailInfoBean.BodyBean.RankListBean> data, RedpacketDetailInfoBean.BodyBean bean, Typeface typeface) {
        super(layoutResId, data);
        this.departmentNameFlag = bean.getIsDepartmentName();
        this.salesmanNameFlag = bean.getIsSalesmanName();
        this.amountFlag = bean.getIsAmount();
        this.sortFlag = bean.getIsSort();
        this.iconTypeface = typeface;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RedpacketDetailInfoBean.BodyBean.RankListBean item) {
        ImageView ivRank = baseViewHolder.getView(R.id.iv_rank);
        TextView tvRank = baseViewHolder.getView(R.id.tv_rank);
        TextView tvUserName = baseViewHolder.getView(R.id.tv_user_name);
        TextView tvGetAmount = baseViewHolder.getView(R.id.tv_get_amount);
        LinearLayout llRank = baseViewHolder.getView(R.id.ll_rank);

        int rankNo = item.getRankNo();
        // All four flags are unboxed below, so the row is bound only when each one is non-null;
        // otherwise convert leaves the views as they are.
        if (departmentNameFlag != null && amountFlag != null && sortFlag != null && salesmanNameFlag != null) {
            if (amountFlag == 1) {
                tvGetAmount.setText(StringUtils.safeText(item.getAmountText()));
                tvGetAmount.setVisibility(View.VISIBLE);
            } else {
                tvGetAmount.setVisibility(View.GONE);
            }

            if (sortFlag == 1) {
                // Ranks 1 to 3 get a medal image instead of digits. For example, rank 2 shows the
                // second-place drawable and hides the text.
                if (rankNo <= 3) {
                    if (rankNo == 1) {
                        ivRank.setImageResource(R.drawable.rank_first);
                    } else if (rankNo == 2) {
                        ivRank.setImageResource(R.drawable.rank_sec);
                    } else if (rankNo == 3) {
                        ivRank.setImageResource(R.drawable.rank_thir);
                    }
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                } else {
                    // Ranks from 4 up show their number as text in the supplied typeface; for
                    // example, rank 7 shows "7" and hides the medal image.
                    tvRank.setTypeface(iconTypeface);
                    tvRank.setText(String.valueOf(rankNo));
                    ivRank.setVisibility(View.GONE);
                    tvRank.setVisibility(View.VISIBLE);
                }
                llRank.setVisibility(View.VISIBLE);
            } else {
                llRank.setVisibility(View.GONE);
            }

            // The label joins the parts with a slash only when both are shown. Department D and
            // salesman S give "D/S", the salesman alone gives "S", and neither flag gives an empty
            // label.
            StringBuilder stringBuilder = new StringBuilder();
            if (departmentNameFlag == 1) {
                stringBuilder.append(item.getDepartmentName());
                if (salesmanNameFlag == 1) {
                    stringBuilder.append("/" + item.getSalesmanName());
                }
            } else {
                if (salesmanNameFlag == 1) {
                    stringBuilder.append(item.getSalesmanName());
                }
            }
            tvUserName.setText(stringBuilder.toString());

            // Uses the adapter's context, unlike the application-context loads in the other
            // adapters. Crops the head image to a circle and shows the default portrait while it
            // loads.
            Glide.with(mContext).load(item.getHeadImg())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.headportrait).dontAnimate())
                    .into((ImageView) baseViewHolder.getView(R.id.iv_default_head));
        }
    }
}
