/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from this app's callers:
 * told when the user pulls the layout up, past the end of its content, to load more.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
