/*
 * Binds announcement rows, showing title, start time and a rounded image, and dims rows whose read
 * flag is not 0. It also counts how often each notice's row is attached to the window. The counts
 * live in a map keyed by notice id. onViewAttachedToWindow increments them, and takeReadCounts
 * hands the accumulated map to the caller and resets it.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.NoticeMsgListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * readCounts is only touched from the RecyclerView attach callback and takeReadCounts, both
 * normally on the main thread.
 */
public class AnnounceAdapter extends BaseQuickAdapter<NoticeMsgListBean.BodyBean.DataBean, BaseViewHolder> {
    // notice id -> number of times its item was attached to the window
    private HashMap<Long, Integer> readCounts = new HashMap<>();

    public AnnounceAdapter(@LayoutRes int layoutResId, @Nullable List<NoticeMsgListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsgListBean.BodyBean.DataBean item) {

        helper.setText(R.id.tv_title, StringUtils.orEmpty(item.getTitle()))
                .setText(R.id.tv_time, StringUtils.orEmpty(item.getStartTime()));

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Rounded corners use an 80-pixel radius. def_news shows while loading or when the URL is
        // null.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(80))
                .placeholder(R.mipmap.def_news)
                .centerCrop()
                .dontAnimate();
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getImgUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_announcement_content));
        // Only an explicit 0 gives full opacity. A null flag or any other value draws title and
        // time at half opacity.
        final Integer readFlag = item.getReadFlag();
        if (readFlag != null && readFlag == 0) {
            tvTitle.setAlpha(1.0F);
            tvTime.setAlpha(1.0F);
        } else {
            tvTitle.setAlpha(0.5F);
            tvTime.setAlpha(0.5F);
        }
    }


    /**
     * Returns a copy and then clears the internal map, so each call yields only the attaches since
     * the previous call. It returns an empty map if none happened.
     */
    public HashMap<Long, Integer> takeReadCounts() {
        HashMap<Long, Integer> counts = new HashMap<>();
        counts.putAll(readCounts);
        readCounts.clear();
        return counts;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        int layoutPosition = holder.getLayoutPosition();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The position is -1 when the holder has no laid-out position, and the check skips
        // counting in that case.
        int layoutPosition = holder.getLayoutPosition();
        if (layoutPosition >= 0) {
            // A failed lookup, such as a position beyond the current data, is printed and that
            // attach is not counted.
            try {
                NoticeMsgListBean.BodyBean.DataBean dataBean = getData()
                        .get(layoutPosition);
                // Example: the first attach of notice 7 finds null, treats it as 0 and stores 1. A
                // second attach stores 2.
                Integer readCount = readCounts.get(dataBean.getNoticeId());
                if (readCount == null) {
                    readCount = 0;
                }
                readCounts.put(dataBean.getNoticeId(), readCount + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
