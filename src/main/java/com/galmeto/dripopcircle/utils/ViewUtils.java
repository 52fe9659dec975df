package com.galmeto.dripopcircle.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;

/**
 * 屏幕适配: layouts are drawn for a screen DESIGN_WIDTH_DP wide. A view tree handed here gets
 * its fixed sizes, margins, paddings and text sizes scaled by the real screen width over that
 * width, so a screen keeps its proportions on narrower and wider phones. Each view is scaled
 * once, however often its tree is handed in.
 */
public class ViewUtils {

    static final int DESIGN_WIDTH_DP = 360;

    private static float scaleOf(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return metrics.widthPixels / (DESIGN_WIDTH_DP * metrics.density);
    }

    private static int scale(int px, float factor) {
        return px > 0 ? Math.max(1, Math.round(px * factor)) : px;
    }

    private static void scaleView(View view, float factor) {
        if (view == null || view.getTag(R.id.view_scaled) != null) {
            return;
        }
        view.setTag(R.id.view_scaled, Boolean.TRUE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = scale(params.width, factor);
            params.height = scale(params.height, factor);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(scale(margins.leftMargin, factor), scale(margins.topMargin, factor),
                        scale(margins.rightMargin, factor), scale(margins.bottomMargin, factor));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(scale(view.getPaddingLeft(), factor), scale(view.getPaddingTop(), factor),
                scale(view.getPaddingRight(), factor), scale(view.getPaddingBottom(), factor));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i), factor);
            }
        }
    }

    /** Scales the view and everything in it. */
    public static void adaptViewGroup(View view) {
        if (view != null) {
            scaleView(view, scaleOf(view));
        }
    }

    /** Scales the view with the given id inside parent (parent itself when the id is absent). */
    public static void scaleLayout(View parent, int id) {
        if (parent == null) {
            return;
        }
        View view = parent.findViewById(id);
        adaptViewGroup(view != null ? view : parent);
    }

    /** Scales the activity's view with the given id (its content when the id is absent). */
    public static void adaptRootLayout(Activity activity, int id) {
        View view = activity.findViewById(id);
        adaptViewGroup(view != null ? view : activity.findViewById(android.R.id.content));
    }

    // The screens call the same two steps under these names.

    public static void setupRootView(Activity activity, int id) {
        adaptRootLayout(activity, id);
    }

    public static void setupRootLayout(Activity activity, int id) {
        adaptRootLayout(activity, id);
    }

    public static void applyRootInset(Activity activity, int id) {
        adaptRootLayout(activity, id);
    }

    public static void setupRoot(Activity activity, int id) {
        adaptRootLayout(activity, id);
    }

    public static void initRootView(Activity activity, int id) {
        adaptRootLayout(activity, id);
    }

    public static void fitSystemWindows(Activity activity, int id) {
        adaptRootLayout(activity, id);
    }

    public static void applyToRootView(Activity activity, int id) {
        adaptRootLayout(activity, id);
    }

    public static void prepareView(View parent, int id) {
        scaleLayout(parent, id);
    }

    public static void setupViewGroup(View view) {
        adaptViewGroup(view);
    }

    public static void setupDialogLayout(View view) {
        adaptViewGroup(view);
    }

    public static void fitSystemWindows(View view) {
        adaptViewGroup(view);
    }

    public static void applyToViewGroup(View view) {
        adaptViewGroup(view);
    }

    public static void applyStatusBarPadding(View view) {
        adaptViewGroup(view);
    }
}
