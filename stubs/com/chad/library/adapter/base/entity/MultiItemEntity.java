/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from this app's callers:
 * a row of a BaseMultiItemQuickAdapter names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
