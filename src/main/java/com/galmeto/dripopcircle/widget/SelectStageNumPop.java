/*
 * Bottom sheet that lists stage items in a RecyclerView through JDSelectStageAdapter. Tapping an
 * item passes its StageItemBean to the host activity's SelectStageNumCallback and closes the
 * sheet, while cancel only closes it. The adapter and the click handler share the one list given
 * to the constructor.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.StageItemBean;
import com.galmeto.dripopcircle.callback.SelectStageNumCallback;
import com.galmeto.dripopcircle.ui.adapter.JDSelectStageAdapter;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * @purpose 选择期数
 */
public class SelectStageNumPop extends BottomPopupView {
    SelectStageNumCallback callback;
    List<StageItemBean> mList;

    /**
     * The activity must implement SelectStageNumCallback, or the cast throws ClassCastException.
     * The list is kept by reference.
     */
    public SelectStageNumPop(@NonNull Activity context, List<StageItemBean> list) {
        super(context);
        callback = (SelectStageNumCallback) context;
        this.mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_stage_num_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rv_select_stage_num);
        SuperTextView stvCancel = findViewById(R.id.stv_cancel);
        stvCancel.setOnClickListener(v -> dismiss());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        JDSelectStageAdapter adapter = new JDSelectStageAdapter(R.layout.item_select_stage_num_layout, mList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // These checks ignore taps when the list is empty or the position lies past its end.
            // For example, position 3 with 3 items gives 4 > 3, so the handler returns without
            // calling back.
            if (mList.size() == 0)
                return;
            if (position + 1 > mList.size()) {
                return;
            }
            StageItemBean bean = mList.get(position);
            callback.selectItem(bean);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

}
