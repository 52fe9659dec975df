package com.galmeto.dripopcircle.business;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.standin.PeopleEndpoints;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Helpers of the tests about people (accounts, staff, teams, attendance, missions). */
public final class PeopleTesting {

    private PeopleTesting() {
    }

    public static PeopleEndpoints people(StandIn standIn) {
        return standIn.server.endpoints(PeopleEndpoints.class);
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
                assertFalse(window.isShowing());
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** The camera hands back its photo (the picture library opens at most once in 800 ms). */
    public static void photo(Activity screen, File file) throws Exception {
        Thread.sleep(850);
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The list's items (its empty view aside); none while the screen has not set its adapter. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The views of the class on the screen (the picker's wheels and buttons), in order. */
    public static List<View> views(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
