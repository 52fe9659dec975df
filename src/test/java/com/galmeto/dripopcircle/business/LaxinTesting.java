package com.galmeto.dripopcircle.business;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.LaxinEndpoints;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the laxin screen tests share besides PayTesting: the store's accounts, a logged-in staff
 * member of a store, the list rows as shown and the text of a shown QR code.
 */
public final class LaxinTesting {

    private LaxinTesting() {
    }

    public static LaxinEndpoints laxin(StandIn standIn) {
        return standIn.server.endpoints(LaxinEndpoints.class);
    }

    /** The account manages store 1: it is offered the store's data. */
    public static JsonObject manager(StandIn standIn, JsonObject account) {
        account.addProperty("departmentId", 1);
        standIn.server.endpoints(StartEndpoints.class).managers.add(account.get("userId").getAsLong());
        return account;
    }

    /** A staff member of the manager's store. */
    public static JsonObject staff(StandIn standIn, JsonObject manager, String phone, String name) {
        manager(standIn, manager);
        JsonObject staff = standIn.server.users.add(phone, "123456", name);
        staff.addProperty("departmentId", 1);
        return staff;
    }

    /** The user pulls the list's refresh layout down (refresh) or up (load more). */
    public static void pull(View refreshLayout, boolean down) {
        long time = SystemClock.uptimeMillis();
        float[] ys = down ? new float[]{100, 300, 500} : new float[]{500, 300, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            refreshLayout.onTouchEvent(MotionEvent.obtain(time, time + i * 50, actions[i], 200, ys[i], 0));
        }
    }

    /** The rows the list shows, each as the texts of its views joined by spaces. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The texts the view and its children show, joined by spaces. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString().trim();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static JsonObject logIn(StandIn standIn, String phone, String name, long departmentId) {
        JsonObject account = standIn.server.users.add(phone, "123456", name);
        account.addProperty("departmentId", departmentId);
        standIn.server.users.startSession(account);
        UserPrefs.setUserInfoJson(App.getInstance(), standIn.server.users.view(account).toString());
        return account;
    }

    /** Lets answers already sent reach the screen (for checks that something did not change). */
    public static void settle(StandIn standIn) {
        long end = System.currentTimeMillis() + 300;
        standIn.await(() -> System.currentTimeMillis() > end);
    }

    /** The text of the QR code the image view shows, or null when it shows none. */
    public static String qrText(ImageView view) {
        try {
            return PayTesting.qrText(view);
        } catch (Exception e) {
            return null;
        }
    }
}
