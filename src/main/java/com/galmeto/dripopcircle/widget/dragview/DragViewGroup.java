/*
 * Shows an image or GIF, loaded through Glide, on a card that can be dragged inside its parent and
 * slides to the nearer left or right edge when released. On the first touch-down,
 * onInterceptTouchEvent records the press point and caches the parent's size. Once movement passes
 * the touch slop, it takes over the gesture, and onTouchEvent moves the view within that cached
 * size. Taps that stay under the slop reach the background or the close button, and these report
 * to the listener.
 */
package com.galmeto.dripopcircle.widget.dragview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;

import pl.droidsonroids.gif.GifImageView;

public class DragViewGroup extends FrameLayout implements View.OnClickListener {

    // 背景
    private LinearLayout cvParentView;
    private GifImageView gifImageView;
    // 关闭按钮
    private ImageView ivCancleView;

    private Context mContext;
    /**
     * Press point in this view's own coordinates; onTouchEvent subtracts it from each move point
     * so the finger keeps its grip offset on the card.
     */
    private float mDownX;
    private float mDownY;
    private int mRootTopY = 0;
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    /**
     * The parent's size is read only once, on the first down with a parent attached, so later
     * resizes of the parent are not seen.
     */
    private boolean mHasMeasuredParent;

    private ViewGroup parent;
    private OnVideoDragListener onVideoDragListener;

    /**
     * Movement must exceed this in x or y before a press becomes a drag instead of a tap.
     */
    private int minTouchSlop;//最小滑动距离

    public DragViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public DragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        minTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View rootView = layoutInflater.inflate(R.layout.custom_drag_viewgroup, this);
        cvParentView = rootView.findViewById(R.id.cv_parent);
        gifImageView = rootView.findViewById(R.id.iv_video_iamge);
        ivCancleView = rootView.findViewById(R.id.iv_close_tiny_video);

        cvParentView.setOnClickListener(this);
        ivCancleView.setOnClickListener(this);
    }

    /**
     * 松手后吸附到最近的左右边缘
     */
    private void moveHide(int rawX) {
        // Compares the release's screen X with half the parent width; for a parent 1080 wide, a
        // release at raw X 600 goes right. xBy moves by width minus own width minus current X, so
        // 1080-300-500 shifts 280 and the right edge lands flush.
        if (rawX >= mRootMeasuredWidth / 2) {
            animate().setInterpolator(new DecelerateInterpolator()) //desacelerar
                    .setDuration(500)
                    .xBy(mRootMeasuredWidth - getWidth() - getX())
                    .start();
        } else {
            // Left side animates x from its current value to 0 over the same 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void loadImgUrl(String imageUrl) {
        if (gifImageView != null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // The suffix check is case-sensitive, so only "gif" or "GIF" endings take the
                // animated path and other URLs load as a still image; an empty or null URL leaves
                // the current image in place.
                if (imageUrl.endsWith("gif") || imageUrl.endsWith("GIF")) {
                    ((RequestBuilder) Glide.with(mContext)
                            .asGif()
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                            .into(gifImageView);
                } else {
                    Glide.with(App.getInstance().getApplicationContext())
                            .load(imageUrl)
                            .apply(new RequestOptions()
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                            ).into(gifImageView);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Both callbacks pass an empty channel id.
        if (v == cvParentView) {
            if (onVideoDragListener != null) {
                onVideoDragListener.onJoinRoom("");
            }
        } else if (v == ivCancleView) {
            if (onVideoDragListener != null) {
                onVideoDragListener.onCloseRoom("");
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Until a parent is found, the cached size stays 0, which blocks every move in
                // onTouchEvent.
                if (!mHasMeasuredParent) {
                    ViewGroup parent = ((ViewGroup) getParent());
                    if (parent != null) {
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        mRootTopY = parent.getTop();
                        mHasMeasuredParent = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = event.getX() - mDownX;
                float yDistance = event.getY() - mDownY;
                // Returning true takes the rest of the gesture from the children, and later moves
                // go to onTouchEvent; mDownX is kept, so the first handled move already includes
                // the slop distance.
                if (Math.abs(xDistance) > minTouchSlop || Math.abs(yDistance) > minTouchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen coordinate, used only to pick the edge on release.
        int rawX = (int) event.getRawX();
        event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("TAG", "yhhhhhhhh");
                break;
            case MotionEvent.ACTION_MOVE:
                // Skips moving while the parent size is still 0 or the press point lies outside
                // it.
                if (mDownX >= 0 && mDownY >= 0 && mDownX <= mRootMeasuredWidth && mDownY <= mRootMeasuredHeight) {
                    /**
                     * getX() getY()
                     * 获取到的x,y是相对于这个View左上角的x,y坐标（注意：这个View是你正在点击的View，不是最外层的窗口）
                     */
                    float moveX = event.getX() - mDownX;
                    float moveY = event.getY() - mDownY;
                    float viewX = getX();
                    float viewY = getY();
                    // Event coordinates are relative to this view, which moves with the finger, so
                    // the delta from the press point is the slide since the last reposition; with
                    // a press at 40, view at X 100 and a move at 55, x becomes 115.
                    float x = viewX + moveX;
                    float y = viewY + moveY;
                    /**
                     * 判断是否超出X轴屏幕
                     */
                    float viewRightW = mRootMeasuredWidth - this.getWidth();
                    float viewBottomH = mRootMeasuredHeight - this.getHeight();
                    if (x < 0) {
                        x = 0;
                    } else if (x > viewRightW) {
                        x = viewRightW;
                    }
                    /**
                     * 判断是否超出Y轴屏幕
                     */
                    if (y < 0) {
                        y = 0;
                    } else if (y > viewBottomH) {
                        y = viewBottomH;
                    }
                    /**
                     * 改变坐标
                     */
                    setX(x);
                    setY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The release always snaps to an edge, even after a move that was ignored.
                moveHide(rawX);
                break;
        }
        // super still runs so pressed and click handling happen, and returning true keeps the rest
        // of the gesture coming here.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        super.requestDisallowInterceptTouchEvent(b);
    }

    /**
     * A null listener is allowed; taps then do nothing.
     */
    public void setOnVideoDragListener(OnVideoDragListener onVideoDragListener) {
        this.onVideoDragListener = onVideoDragListener;
    }

}
