/*
 * Adds no behaviour of its own; every call runs NoDataAttentionView's code.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;

/**
 * 提示弹窗：显示一段提示和一个确定按钮（NoDataAttentionView 的通用名称，行为与其相同）
 */
public class AttentionView extends NoDataAttentionView {

    public AttentionView(Activity activity) {
        super(activity);
    }
}
