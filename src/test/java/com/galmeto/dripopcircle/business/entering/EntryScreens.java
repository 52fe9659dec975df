package com.galmeto.dripopcircle.business.entering;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** What the merchant does on the entry screens: log in, type, tap, pick from a list, take a picture. */
public final class EntryScreens {

    private final StandIn standIn;
    private static long albumOpened;
    public JsonObject merchant;

    public EntryScreens(StandIn standIn) {
        this.standIn = standIn;
    }

    /** A merchant logged in as the login screen keeps it. */
    public EntryScreens login() {
        merchant = standIn.server.users.add("13800000021", "123456", "王五");
        standIn.server.users.startSession(merchant);
        UserPrefs.setUserInfoJson(App.getInstance(), GsonUtils.getGson().toJson(standIn.server.users.view(merchant)));
        return this;
    }

    public long userId() {
        return merchant.get("userId").getAsLong();
    }

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Opens the screen the last navigation started, as Android would. */
    public <T extends Activity> T follow(Class<T> screen) {
        Intent next = next();
        assertNotNull("no screen opened", next);
        if (!next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName());
        }
        return open(screen, next);
    }

    /** The next screen started (ARouter starts it once its interceptors have run). */
    public Intent next() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            pause();
        }
        return null;
    }

    /**
     * Taps until the screen opens: a screen still loading what the tap hands on refuses the tap
     * (a toast), and the merchant taps again.
     */
    public <T extends Activity> T tapUntilOpened(View view, Class<T> screen) {
        for (int i = 0; i < 20; i++) {
            tap(view);
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                    return follow(screen);
                }
                pause();
            }
        }
        return follow(screen);
    }

    public void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap, past the screens' guard against quick repeated taps. */
    public void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Picks the named items, level by level, from the list dialog shown (address, category, bank). */
    public void pick(String... items) {
        for (String item : items) {
            standIn.await(() -> position(list(), item) >= 0);
            ListView list = list();
            list.performItemClick(null, position(list, item), 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the row once the list it opens has come from the server, and picks the items. */
    public void pickFrom(Activity screen, int row, String... items) {
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> {
            tap(screen, row);
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
        });
        pick(items);
    }

    /** Types the query in the search pop-up shown (bank, branch), waits for the one row found and taps it. */
    public void search(String query) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_temp)).setText(query);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        tap(rows.getChildAt(0));
    }

    private static ListView list() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), ListView.class);
    }

    private static int position(ListView list, String item) {
        ListAdapter adapter = list == null ? null : list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A photo file holding the text. */
    public static File photo(String content) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Taps the slot, chooses the album in the picture pop-up and picks the photo there. */
    public void takePicture(Activity screen, View slot, File photo) throws InterruptedException {
        tap(slot);
        pickFromAlbum(screen, photo);
    }

    public void pickFromAlbum(Activity screen, File photo) throws InterruptedException {
        // the picture library opens at most once in 800 ms (of the wall clock)
        Thread.sleep(Math.max(0, albumOpened + 850 - System.currentTimeMillis()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.stv_album));
        albumOpened = System.currentTimeMillis();
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the album did not open", album);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Photographs both sides of the ID card (the guide pop-up first) on a base-info screen. */
    public void idCard(Activity screen, File front, File back) throws InterruptedException {
        for (int side = 0; side < 2; side++) {
            tap(screen, side == 0 ? R.id.iv_card_rm : R.id.iv_card_gh);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.sb_set));
            pickFromAlbum(screen, side == 0 ? front : back);
            TextView result = screen.findViewById(side == 0 ? R.id.tv_rm_result : R.id.tv_gh_result);
            await(() -> result.getVisibility() == View.VISIBLE);
            result.setVisibility(View.GONE);
        }
    }

    /** Seeds the recognition service with a card and returns its two photos. */
    public File[] knownCard(String name, String number) throws Exception {
        File front = photo("front of " + number);
        File back = photo("back of " + number);
        JsonObject reads = new JsonObject();
        reads.addProperty("certName", name);
        reads.addProperty("certNo", number);
        reads.addProperty("certValidStart", "2020.01.01");
        reads.addProperty("certValidEnd", "2040.01.01");
        com.galmeto.standin.ZftWsEntryEndpoints server = standIn.server.endpoints(com.galmeto.standin.ZftWsEntryEndpoints.class);
        server.idCard(Files.readAllBytes(front.toPath()), reads);
        server.idCard(Files.readAllBytes(back.toPath()), reads);
        return new File[]{front, back};
    }

    public void await(java.util.function.BooleanSupplier done) {
        standIn.await(done);
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
