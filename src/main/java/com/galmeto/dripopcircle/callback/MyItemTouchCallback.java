/*
 * ItemTouchHelper callback for a RecyclerView that lets items be dragged in four directions in a
 * grid or up and down in a list. Moves and swipes are forwarded to an ItemTouchAdapter by adapter
 * position. While an item is selected its background turns light gray. The original background is
 * remembered and restored in clearView, which then notifies the optional OnDragListener.
 * Long-press drag is disabled, so a drag must be started explicitly through
 * ItemTouchHelper.startDrag.
 */
package com.galmeto.dripopcircle.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemTouchCallback  extends ItemTouchHelper.Callback {
    /**
     * 记录拖拽前的背景，用于还原
     */
    private Drawable background = null;
    /**
     * -1 means no background has been captured yet. 0 means the item had no background drawable,
     * so clearView restores color 0, which is transparent. Capture sets either this or background,
     * never both.
     */
    private int bkcolor = -1;

    /**
     * 返回是否可以滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * 返回是否可以长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * 自定义拖拽背景，选中时高亮
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The capture happens only once per callback instance. The first selected item's
            // background is then used for restoring every later item.
            if (background == null && bkcolor == -1) {
                Drawable drawable = viewHolder.itemView.getBackground();
                if (drawable == null) {
                    bkcolor = 0;
                } else {
                    background = drawable;
                }
            }
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        // Called after the highlight is applied, so the base class still receives every state
        // change, including idle.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 清除状态时还原成默认状态
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the alpha that onChildDraw lowers during a swipe, so a recycled view does not
        // stay faded.
        viewHolder.itemView.setAlpha(1.0f);
        //还原默认背景
        if (background != null) {
            viewHolder.itemView.setBackgroundDrawable(background);
        }
        // Only one of the two restore branches can fire, because capture sets either background or
        // bkcolor.
        if (bkcolor != -1) {
            viewHolder.itemView.setBackgroundColor(bkcolor);
        }

        // The listener is optional and is notified after every clear, whether the gesture was a
        // drag or a swipe.
        if (onDragListener != null) {
            onDragListener.onFinishDrag();
        }
    }

    /**
     * 当发生拖动或滑动操作时，触发该回调，当前比例可算出其绘制的透明度
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //侧滑删除项时透明度渐变
            float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // This branch skips super.onChildDraw, so the view is moved by hand here.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    private MyItemTouchCallback.OnDragListener onDragListener;

    public interface OnDragListener {
        /**
         * 完成拖动
         */
        void onFinishDrag();
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public MyItemTouchCallback setOnDragListener(MyItemTouchCallback.OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    /**
     * 自定义拖动与滑动的交互方式
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe directions are 0 in both cases, so only the drag directions depend on the
        // layout manager.
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            //如果是网格视图，则可以上下左右拖动
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }else {
            //如果是列表视图，则可以上下拖动
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    /**
     * 交换位置回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // Returning true tells ItemTouchHelper the move was accepted. The adapter is expected to
        // reorder its data and notify the RecyclerView.
        itemTouchAdapter.onMove(fromPosition, toPosition);
        return true;
    }

    /**
     * 滑动时回调
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int fromPosition = viewHolder.getAdapterPosition();//得到滑动ViewHolder的position
        itemTouchAdapter.onSwiped(fromPosition);
    }

    public interface ItemTouchAdapter {
        /**
         * 移动时的回调
         */
        void onMove(int fromPosition, int toPosition);
        /**
         * 滑动时的回调
         */
        void onSwiped(int position);
    }

    /**
     * It is used without a null check in onMove and onSwiped, so the constructor argument must not
     * be null.
     */
    private ItemTouchAdapter itemTouchAdapter;

    public MyItemTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }
}
