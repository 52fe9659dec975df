/*
 * Holds the attribute arrays that the custom views pass when they read their styled attributes.
 * Each array's order fixes the index at which each attribute is read back.
 */
package com.galmeto.dripopcircle;

/**
 * 自定义控件读取的属性数组，下标与控件中 TypedArray 的读取顺序一致（见 res/values/attrs.xml）
 */
public final class StyleableResources {

    private StyleableResources() {
    }

    public static final class StyleableAttributes {
        /** 0: 提示文字，1: 提示颜色 */
        public static final int[] UploadIvView = {R.attr.uploadIvHint, R.attr.uploadIvHintColor};
        /** 0: 是否显示底部分割线，1: 标题文字 */
        public static final int[] UserCenterMultiView = {R.attr.userCenterLine, R.attr.userCenterText};

        private StyleableAttributes() {
        }
    }
}
