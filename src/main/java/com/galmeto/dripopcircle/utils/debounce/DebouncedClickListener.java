/*
 * Wraps another click listener and forwards a click only when more than delayTime milliseconds
 * (500 by default) have passed since the last forwarded click; ignored clicks do not reset the
 * timer.
 */
package com.galmeto.dripopcircle.utils.debounce;

import android.view.View;

/**
 * 创建一个View.OnClickListener的包装类
 */
public class DebouncedClickListener implements View.OnClickListener {
    /**上次点击的时间*/
    private long lastClickTime;
    /**防抖动间隔时间*/
    private long delayTime = 500;
    /** 真正的监听器 */
    private View.OnClickListener delegateListener;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.delegateListener = listener;
    }
    public DebouncedClickListener(View.OnClickListener listener,long delayTime) {
        this.delegateListener = listener;
        this.delayTime=delayTime;
    }


    @Override
    public void onClick(View v) {
        //如果两次点击的时间差大于 延时间隔，则执行被代理的onClick方法
        if ((System.currentTimeMillis() - lastClickTime) > delayTime ) {
            if (delegateListener != null) {
                delegateListener.onClick(v);
            }
            //重新记录这次的点击时间
            lastClickTime = System.currentTimeMillis();
        }
    }

}
