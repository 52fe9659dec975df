package com.galmeto.dripopcircle.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.standin.PeopleEndpoints;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Helpers of the people part's tests (accounts, staff, teams, attendance, missions). */
public final class PeopleTesting {

    private PeopleTesting() {
    }

    public static PeopleEndpoints people(StandIn standIn) {
        return standIn.server.part(PeopleEndpoints.class);
    }

    /** A tap at a person's pace: the screens let one tap a second through (RateLimiter). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** The message of the dialog shown last (tv_content), or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(App.getInstance(), screen)).setup().get();
    }

    /** Logs in on the login screen: the name of the screen it opens, or the message it shows. */
    public static String logInOnLoginScreen(StandIn standIn, String phone, String password) {
        Dialog before = ShadowDialog.getLatestDialog();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PayTesting.type(login, R.id.edit_phone_no, phone);
        PayTesting.type(login, R.id.edit_account_password, password);
        tap(login, R.id.cb_agree);
        tap(login, R.id.btn_login);
        String[] result = new String[1];
        standIn.await(() -> {
            Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
            result[0] = next != null ? next.getComponent().getShortClassName()
                    : ShadowDialog.getLatestDialog() != before ? dialogText() : null;
            return result[0] != null;
        });
        return result[0];
    }

    /** Picks the item from the bottom pop-up list shown last (stores, posts). */
    public static void pickInWindow(String item) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = window.getContentView().findViewById(R.id.rv_select_stage_num);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (item.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_stage_num)).getText())) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no " + item);
    }
}
