/*
 * Full-screen popup window over a tinted background, holding a vertical list of strings and a
 * cancel button. The adapter is built on the window's own items list, so setItems refills that
 * list in place and notifies the adapter rather than making a new one. Item clicks go to a
 * listener the caller installs on the adapter; cancel only dismisses.
 */
package com.galmeto.dripopcircle.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.adapter.SelectPositionAdapter;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectStageWindow extends PopupWindow {
    private SelectPositionAdapter adapter;
    private SuperTextView cancelView;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * The adapter is constructed with this list, and setItems mutates it in place rather than
     * reassigning the field.
     */
    private List<String> items = new ArrayList<>();

    public SelectStageWindow(Context context) {
        this.context = context;
        View inflate = View.inflate(context, R.layout.popwindow_select_bottom, null);
        // Width and height are the full screen size, so the tinted background covers everything
        // behind the list.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        setContentView(inflate);
        setWidth(widthPixels);
        setHeight(heightPixels);
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(-1308622848));
        this.recyclerView = inflate.findViewById(R.id.rv_select_stage_num);
        this.cancelView = inflate.findViewById(R.id.stv_cancel);
        this.cancelView.setOnClickListener(view -> onCancelClicked(view));
        this.adapter = new SelectPositionAdapter(R.layout.item_select_stage_num_layout, this.items);
        this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        this.recyclerView.setAdapter(this.adapter);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Clears before copying, so a null list throws from addAll and leaves the window empty.
     */
    public void setItems(List<String> list) {
        this.items.clear();
        this.items.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.adapter.setOnItemClickListener(onItemClickListener);
    }
}
