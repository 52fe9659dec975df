/*
 * Binds one activity entry per list row: name, time range, summary and a cover image, with a
 * status label whose colour and text depend on two fields. The activity status (1, 2 or 3) picks a
 * base colour for tv_status first. The type field then decides what tv_status and tv_time actually
 * show. For type 1 and for type 2 with non-empty status text, that step replaces the colour chosen
 * earlier.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.ActListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ActListAdapter extends BaseQuickAdapter<ActListBean.BodyBean.DataBean, BaseViewHolder> {

    public ActListAdapter(@LayoutRes int layoutResId, @Nullable List<ActListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActListBean.BodyBean.DataBean item) {
        int actStatus = item.getActStatus();
        // status text color: 1 red, 2 blue, 3 grey
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Any status other than 1, 2 or 3 leaves tv_status with whatever colour the row already
        // had.
        if (actStatus == 1) {
            tvStatus.setTextColor(Color.parseColor("#E53636"));
        } else if (actStatus == 2) {
            tvStatus.setTextColor(Color.parseColor("#208FEC"));
        } else if (actStatus == 3) {
            tvStatus.setTextColor(Color.parseColor("#999999"));
        }
        helper
                .setText(R.id.tv_activity_name, StringUtils.orEmpty(item.getActName()))
                .setText(R.id.tv_time, StringUtils.orEmpty(item.getActTimeStartStop()))
                .setText(R.id.tv_activity_summary, StringUtils.orEmpty(item.getShareAbstract()));
        // This is the same view as tvStatus; both names point to R.id.tv_status.
        TextView txtStatus = helper.getView(R.id.tv_status);
        TextView txtDate = helper.getView(R.id.tv_time);

        int stat = item.getType();
        // Type 2 shows the status text in red followed by a grey bracketed label. For example, a
        // 3-character status text gives pre_len 3, so characters 0–3 are red and characters 3 to
        // the end are grey. If the status text is empty, both views keep what was set above.
        if (2 == stat) {
            String text_status = item.getActStatusText();//            报名类状态使用活动状态
            if (!TextUtils.isEmpty(text_status)) {
                int pre_len = text_status.length();
                // String.format with no arguments just returns the literal, since it has no format
                // specifiers.
                String append = String.format("(报名类活动)");
                String statusText = text_status + append;
                SpannableString spannableString = new SpannableString(statusText);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour fixed to its range, so it does not
                // spread into text inserted at either edge.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e53636")), 0, pre_len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), pre_len, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtDate.setText(StringUtils.orEmpty(item.getActTimeStartStop()));
                txtStatus.setText(spannableString);
            }
        } else if (1 == stat) {
            // Type 1 replaces the colour from actStatus with grey and shows the issue time instead
            // of the start/stop range.
            txtStatus.setText("(展示类活动)");
            txtStatus.setTextColor(Color.parseColor("#999999"));
            txtDate.setText(StringUtils.orEmpty(item.getIssueTimeText()));
        } else if (3 == stat) {
            // Type 3 blanks both views, including the time range written by the chained setText
            // above.
            txtStatus.setText("");
            txtDate.setText("");
        }

        // The application context ties the load to no screen lifecycle; centerCrop fills iv_cover
        // and dontAnimate skips the fade-in.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getShareLogo())
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_cover));

    }
}
