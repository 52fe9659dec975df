/*
 * Renders menu groups as rows, each with a title and a nested four-column grid, and supports drag
 * reordering and swipe removal. Types 4 and 8 share one layout, and convert casts each entity to
 * the bean for its type. Grid clicks are range-checked and forwarded to the hosting activity.
 * onMove and onSwiped edit the same list the adapter was built with and then notify it.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CashMenuListBean;
import com.galmeto.dripopcircle.bean.CommonMenuListBean;
import com.galmeto.dripopcircle.bean.SpreadMenuListBean;
import com.galmeto.dripopcircle.business.useless.UselessActivity;
import com.galmeto.dripopcircle.callback.CheckMenuInterface;
import com.galmeto.dripopcircle.callback.MyItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UselessMultipleItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    private Context context;
    private CheckMenuInterface checkMenuCallback;
    /**
     * Assigned the same reference passed to super(data), so swaps and removals here change the
     * rows the adapter draws.
     */
    private List<MultiItemEntity > items = new ArrayList<>();

    /**
     * The activity is both the context for the grid layout managers and the receiver of menu
     * clicks, so it must implement CheckMenuInterface.
     */
    public UselessMultipleItemAdapter(List<MultiItemEntity> data, UselessActivity mFragmentActivity) {
        super(data);
        this.context=mFragmentActivity;
        this.checkMenuCallback=mFragmentActivity;
        this.items=data;

        // Both types inflate the same layout, so only the title, the cast and the menu list tell
        // them apart in convert.
        addItemType(4,R.layout.item_home_department_layout);
        addItemType(8,R.layout.item_home_department_layout);


    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 4://收银工具
                // The cast assumes every type-4 entity is a CashMenuListBean; any other class
                // would throw ClassCastException.
                final List<CommonMenuListBean > cashMenuList =((CashMenuListBean)item).getBody();
                RecyclerView cashMenuRv= helper.getView(R.id.rv_home_department);

                helper.setText(R.id.tv_item_title,"收银工具");
                // A new layout manager and grid adapter are built on every bind and replace
                // whatever the recycled row showed before.
                cashMenuRv.setLayoutManager(new GridLayoutManager(context, 4));
                BaseQuickAdapter<CommonMenuListBean , BaseViewHolder> mCashMenuAdatper
                        =new HomeDepartmentAdapter(R.layout.item_home_gridview_layout,cashMenuList);
                mCashMenuAdatper.setOnItemClickListener((adapter, view, position)
                        ->onCashMenuItemClick(cashMenuList,adapter,view,position));
                cashMenuRv.setAdapter(mCashMenuAdatper);
                break;
            case 8://推广任务
                // As with type 4, the cast assumes every type-8 entity is a SpreadMenuListBean.
                final List<CommonMenuListBean> spreadMenuList =((SpreadMenuListBean)item).getBody();
                RecyclerView spreadMenuRv =helper.getView(R.id.rv_home_department);
                helper.setText(R.id.tv_item_title,"推广任务");
                spreadMenuRv.setLayoutManager(new GridLayoutManager(context, 4));
                BaseQuickAdapter<CommonMenuListBean,BaseViewHolder> spreadMenuAdapter
                        =new HomeDepartmentAdapter(R.layout.item_home_gridview_layout,spreadMenuList);
                spreadMenuAdapter.setOnItemClickListener((adapter, view, position)
                ->onSpreadMenuItemClick(spreadMenuList,adapter,view,position));
                spreadMenuRv.setAdapter(spreadMenuAdapter);
                break;
        }

    }

    private void onCashMenuItemClick(List menus, BaseQuickAdapter adapter, View view, int position) {
        if (menus.size() == 0)return;
        // position+1 > size means position is at or past the end. With 3 menus, position 3 gives 4
        // > 3 and the click is dropped.
        if (position+1 > menus.size()) return;

        CommonMenuListBean  menu = (CommonMenuListBean) menus.get(position);
        checkMenuCallback.checkMenuClick(menu);
    }

    private void onSpreadMenuItemClick(List menus, BaseQuickAdapter adapter, View view, int position) {
        if (menus.size() == 0)return;
        if (position+1 > menus.size()) return;

        CommonMenuListBean  menu = (CommonMenuListBean) menus.get(position);
        checkMenuCallback.checkMenuClick(menu);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // A drag from or onto the last position is ignored, so the final entry stays in place.
        if(fromPosition == items.size() - 1){
            return;
        }
        if(toPosition == items.size() - 1){
            return;
        }
        // Adjacent swaps shift the run between the two positions. Moving from 1 to 3 swaps (1,2)
        // and then (2,3), so the dragged item lands at 3 and the old items 2 and 3 move to 1 and
        // 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // The list is changed before notifying, so the adapter already sees the smaller size when
        // it animates the removal.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
