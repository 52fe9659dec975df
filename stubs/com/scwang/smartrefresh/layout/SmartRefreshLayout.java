/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from this app's callers:
 * a layout around one scrolling content view. A drag down while the content is at its top starts
 * a refresh and calls the OnRefreshListener; a drag up while the content is at its end, or (with
 * auto load-more) a scroll of a RecyclerView content to its end, starts a load-more and calls the
 * OnLoadMoreListener. finishRefresh/finishLoadMore end them. The stand-in draws no header or
 * footer and does not over-scroll.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByCaller;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByCaller = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** The stand-in neither over-scrolls nor moves its content while loading: these options have no effect. */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on, unless the caller has set it itself. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByCaller) {
            // Here a null listener turns load-more back off; SmartRefreshLayout itself only ever
            // turns it on from this setter, so a null listener leaves it as it was.
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The stub ends the refresh at once; SmartRefreshLayout's own finishRefresh ends it after
        // a short delay and a closing animation of the header.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = directionOf(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = directionOf(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = dragDirection != 0 ? dragDirection : directionOf(ev.getY() - downY);
                dragDirection = 0;
                if (direction > 0) {
                    startRefresh();
                } else if (direction < 0) {
                    startLoadMore();
                }
                return true;
            default:
                dragDirection = 0;
                return super.onTouchEvent(ev);
        }
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its end, else 0. */
    private int directionOf(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        boolean atTop = content == null || !content.canScrollVertically(-1);
        boolean atEnd = content == null || !content.canScrollVertically(1);
        // Here any pull past the touch slop counts once released; SmartRefreshLayout itself starts
        // a refresh only when the header was pulled past its trigger height before release.
        if (dy > touchSlop && enableRefresh && atTop) {
            return 1;
        }
        boolean contentFull = content != null && (content.canScrollVertically(-1) || content.canScrollVertically(1));
        if (dy < -touchSlop && enableLoadMore && atEnd && (contentFull || enableLoadMoreWhenContentNotFull)) {
            return -1;
        }
        return 0;
    }
}
