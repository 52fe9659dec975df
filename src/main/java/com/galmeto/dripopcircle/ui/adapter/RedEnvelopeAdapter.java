/*
 * Draws each red packet card from two fields. type chooses between a colleague's packet and the
 * user's own, and receiveStatus chooses the background for the user's own. Name, send time and
 * type text are set first. Each branch then overwrites or clears the texts it does not use, so
 * recycled rows never show stale labels.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.RedPackageBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class RedEnvelopeAdapter extends BaseQuickAdapter<RedPackageBean, BaseViewHolder> {
    public RedEnvelopeAdapter(@LayoutRes int layoutResId, @Nullable List<RedPackageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RedPackageBean item) {
        baseViewHolder.setText(R.id.tv_red_name, item.getName())
                .setText(R.id.tv_time, item.getSendTimeText())
                .setText(R.id.tv_red_type, item.getTypeText());

        Integer receiveStatus = item.getReceiveStatus();
        Integer type = item.getType();
        // Type 0 uses the no-envelope background, blanks the attention and name texts set above,
        // and fills the two fixed notice texts instead.
        if (type != null && type == 0) {
            baseViewHolder.setImageResource(R.id.iv_red_bg, R.drawable.no_red_envelop);
            baseViewHolder.setText(R.id.tv_red_attention, "")
                    .setText(R.id.tv_red_name, "")
                    .setText(R.id.tv_no_attention, "快看看大家领了多少钱")
                    .setText(R.id.tv_no_red_title, "您的同事收到一个红包");
        } else {
            baseViewHolder.setText(R.id.tv_no_attention, "")
                    .setText(R.id.tv_no_red_title, "");
            // receiveStatus 1 shows the received background. Null or any other value shows the
            // unopened background, and both cases show the status text.
            if (receiveStatus != null && receiveStatus == 1) {
                baseViewHolder.setImageResource(R.id.iv_red_bg, R.drawable.tb_red_received);
                baseViewHolder.setText(R.id.tv_red_attention, StringUtils.safeText(item.getHbStatusText()));
            } else {
                baseViewHolder.setImageResource(R.id.iv_red_bg, R.drawable.red_package_bg);
                baseViewHolder.setText(R.id.tv_red_attention, StringUtils.safeText(item.getHbStatusText()));
            }
        }
    }

}
