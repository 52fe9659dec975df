package com.galmeto.dripopcircle.business;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.standin.MiscEndpoints;

import org.robolectric.Robolectric;

/** What the smaller features' screen tests share: its server data, a screen opened by its route, a list row, a load-more. */
public final class MiscTesting {

    private MiscTesting() {
    }

    public static MiscEndpoints misc(StandIn standIn) {
        return standIn.server.endpoints(MiscEndpoints.class);
    }

    /** Opens the screen of the route as the app does (ARouter), with the route's extras. */
    public static <T extends Activity> T openRoute(StandIn standIn, String path, Class<T> screen) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return follow(standIn, screen);
    }

    /** Opens the screen the app started last (by a route or an Intent). */
    public static <T extends Activity> T follow(StandIn standIn, Class<T> screen) {
        return Robolectric.buildActivity(screen, PayTesting.nextScreen(standIn)).setup().get();
    }

    /** The user scrolls the list, laid out shorter than its rows, to its end: a load-more. */
    public static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100);
        list.scrollBy(0, 100_000);
    }

    /** The row's view at the position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
