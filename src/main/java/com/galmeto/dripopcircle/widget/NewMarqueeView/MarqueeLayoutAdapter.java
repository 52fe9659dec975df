/*
 * Holds the item list and turns each item into a view: subclasses give the layout and fill it, and
 * a click on an item view reports the view and its position to whatever listener is set at click
 * time.
 */
package com.galmeto.dripopcircle.widget.NewMarqueeView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 跑马灯的条目适配器：子类给出条目布局并绑定每条数据
 */
public abstract class MarqueeLayoutAdapter<T> {
    private final List<T> data;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MarqueeLayoutAdapter(List<T> data) {
        this.data = data;
    }

    public abstract int getItemLayoutId();

    protected abstract void initView(View viewHandler, int position, T data);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    int getCount() {
        // A null list counts as empty, so setAdapter then adds no children.
        return data == null ? 0 : data.size();
    }

    View createView(ViewGroup parent, final int position) {
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // view.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        initView(view, position, data.get(position));
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }
}
