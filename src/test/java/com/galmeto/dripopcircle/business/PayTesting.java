package com.galmeto.dripopcircle.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.route.LinkRouter;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.standin.PayEndpoints;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** What the payment screens' tests share: a logged-in merchant, the next screen, texts and codes. */
public final class PayTesting {

    private PayTesting() {
    }

    /** A merchant logged in as the login screen leaves one; returns the account. */
    public static JsonObject logIn(StandIn standIn) {
        JsonObject account = standIn.server.users.add("13900000001", "123456", "王店长");
        standIn.server.users.startSession(account);
        UserPrefs.setUserInfoJson(App.getInstance(), standIn.server.users.view(account).toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return account;
    }

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A paid order of the account, as the cashier screens leave one. */
    public static JsonObject paidOrder(StandIn standIn, JsonObject account, long orderId, String money, int payModel) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", TODAY.replace("-", "") + orderId);
        order.add("userId", account.get("userId"));
        order.addProperty("payModel", payModel);
        order.addProperty("money", money);
        order.addProperty("payStatus", 1);
        order.addProperty("customerName", "顾客" + orderId);
        order.addProperty("enterTime", TODAY + " 10:00:00");
        pay(standIn).orders.put(orderId, order);
        return order;
    }

    /** The account becomes a store member (and its manager with type 1), as the login screen would store it. */
    public static void store(StandIn standIn, JsonObject account, Integer type) {
        account.addProperty("companyId", 7);
        if (type != null) {
            account.addProperty("type", type);
        }
        UserPrefs.setUserInfoJson(App.getInstance(), standIn.server.users.view(account).toString());
    }

    public static PayEndpoints pay(StandIn standIn) {
        return standIn.server.endpoints(PayEndpoints.class);
    }

    /** The screen the app starts next (by a route or an Intent), once the server has answered. */
    public static Intent nextScreen(StandIn standIn) {
        standIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen that the link opens as a home menu opens it (LinkRouter, by its ARouter path), set up. */
    public static <T extends Activity> T open(StandIn standIn, String path, Class<T> screen) {
        LinkRouter.getInstance().openLink(RuntimeEnvironment.getApplication(), path, null, null);
        Intent intent = nextScreen(standIn);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The same, for a screen that an activity starts (started screens are recorded app-wide). */
    public static Intent nextScreen(StandIn standIn, Activity from) {
        return nextScreen(standIn);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of a view in the list's row at position (null while the row or view isn't there), once the list is laid out as on a phone. */
    public static String itemText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        TextView view = row == null ? null : row.itemView.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** A tap as a person makes it: past the screens' guards against quick repeated taps. */
    public static void tap(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Whether the screen holds the server's answer in the field (what its next step checks). */
    public static boolean holds(Activity screen, String answer) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(answer);
            field.setAccessible(true);
            return field.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the toast the screen shows and returns its text. */
    public static String toast(StandIn standIn) {
        standIn.await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text the QR code image in the view carries. */
    public static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
