/*
 * Replaces each given view's current click listener with a DebouncedClickListener wrapped around
 * it. It reaches that listener through reflection on View's internal listener info, calling
 * getListenerInfo and reading and writing its mOnClickListener field.
 */
package com.galmeto.dripopcircle.utils.debounce;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 使用反射的方式 为所有View.OnClickListener的子类添加防抖动功能
 */
public class ViewClickDebouncer {
    /**
     * 为当前的View 设置 View.OnClickListener
     * @param delayTime 防抖动间隔时间
     */
    public static void setDelayForViews(long delayTime,View... views){
        for (View view : views) {
            setDelayForView(view,delayTime);
        }
    }
    /**
     * Reads the listener present at call time, so it must run after setOnClickListener; with no
     * listener set, the wrapper holds null and clicks do nothing. Calling it twice wraps the
     * wrapper, so both intervals apply. Any reflection failure is printed and leaves the view
     * unchanged.
     */
    public static void setDelayForView(View view,long delayTime)  {
        try {
            Method listenerInfoMethod = Class.forName("android.view.View").getDeclaredMethod("getListenerInfo");
            listenerInfoMethod.setAccessible(true);//私有属性可反射

            Object listenerInfo = listenerInfoMethod.invoke(view);

            Field mOnClickListener =Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            mOnClickListener.setAccessible(true);
            //获取onClickListener
            View.OnClickListener onClickListener = (View.OnClickListener) mOnClickListener.get(listenerInfo);
            //将 listener 包装成 防抖动的Listener
            mOnClickListener.set(listenerInfo,new DebouncedClickListener(onClickListener,delayTime));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setDelayForViews with a fixed 1000 ms interval.
     */
    public static void setDefaultDelayForViews(View... views){
        for (View view : views) {
            setDelayForView(view,1000L);
        }
    }

}
