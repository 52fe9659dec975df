/*
 * Tests the help screen, opened by route after logIn, and the version-update and about screens it
 * leads to. The server's latest release decides whether the new-version mark shows and what the
 * update button says. For a newer release, the upgrade tap saves the package published on the
 * server and starts an install intent pointing at the saved file. The about screen fills its
 * fields from the server's about object.
 */
package com.galmeto.dripopcircle.ui.activity;

import static com.galmeto.dripopcircle.business.MiscTesting.follow;
import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.standin.InfraEndpoints;
import com.galmeto.standin.StartEndpoints;
import com.galmeto.standin.UiEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Help and feedback: the new-version mark, the version update with its download, about us. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Each test logs in before opening the help route; openRoute returns the HelpActivity that the
     * route starts.
     */
    private HelpActivity openHelp() throws Exception {
        logIn(standIn);
        return openRoute(standIn, "/navigateTo/helpActivity", HelpActivity.class);
    }

    @Test
    public void aNewVersionIsMarkedDownloadedAndOpenedForInstall() throws Exception {
        JsonObject release = new JsonObject();
        release.addProperty("appVersion", "2.3.0");
        // issureUrl points at a path on the same server, published just below with known content,
        // so the saved file can be checked byte for byte.
        release.addProperty("issureUrl", standIn.server.baseUrl() + "/download/pubu-2.3.0.apk");
        release.addProperty("issureNote", "新增会员卡;修复已知问题");
        // latestRelease is what the update check answers with. Version 2.3.0 gets the new-version
        // mark here, while 2.0.0 in the next test does not.
        standIn.server.endpoints(StartEndpoints.class).latestRelease = release;
        standIn.server.endpoints(InfraEndpoints.class).publish("/download/pubu-2.3.0.apk", "package 2.3.0");
        // Granted before the screen opens, as the upgrade tap later saves the package to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HelpActivity help = openHelp();
        // The mark appears only once the update check has answered, hence the wait.
        standIn.await(() -> help.findViewById(R.id.iv_new_version).getVisibility() == View.VISIBLE);
        help.findViewById(R.id.ll_version).performClick();
        VersionUpdateActivity update = follow(standIn, VersionUpdateActivity.class);
        Button button = update.findViewById(R.id.btn_update);
        // The button is only enabled with text once the update screen's own check has returned.
        standIn.await(() -> button.isEnabled() && button.getText().length() > 0);
        assertEquals("有新版本2.3.0", button.getText().toString());

        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The note's semicolon becomes a line break in the dialog: "A;B" shows as "A", a newline,
        // then "B".
        assertEquals("新增会员卡\n修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_note)).getText().toString());
        dialog.findViewById(R.id.tv_upgrade).performClick();
        // The upgrade tap saves the package and then starts the installer, and nextScreen yields
        // that intent.
        Intent install = nextScreen(standIn);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path is the saved file. Reading it back as UTF-8 gives the exact text
        // published above, so the whole download arrived.
        assertEquals("package 2.3.0", new String(Files.readAllBytes(Paths.get(install.getData().getPath())), "UTF-8"));
    }

    @Test
    public void anOlderReleaseIsNotMarkedNorOfferedAndTheAppsVersionShows() throws Exception {
        JsonObject release = new JsonObject();
        release.addProperty("appVersion", "2.0.0");
        standIn.server.endpoints(StartEndpoints.class).latestRelease = release;
        HelpActivity help = openHelp();
        // Waiting for exactly one checkUpdate answer makes sure the help screen's check has run
        // before its mark is asserted GONE.
        standIn.await(() -> standIn.server.answered("/open/checkUpdate") == 1);
        help.findViewById(R.id.ll_version).performClick();
        VersionUpdateActivity update = follow(standIn, VersionUpdateActivity.class);
        Button button = update.findViewById(R.id.btn_update);
        // For 2.0.0, the button shows the up-to-date text and stays disabled.
        standIn.await(() -> "当前已是最新版本".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        // The current-version line is "v" followed by AppConstants.APP_VERSION_NAME, after the
        // label.
        assertEquals("当前版本：v" + AppConstants.APP_VERSION_NAME, text(update, R.id.tv_current_version));
        assertEquals(View.GONE, help.findViewById(R.id.iv_new_version).getVisibility());
    }

    @Test
    public void aboutUsShowsTheServersText() throws Exception {
        // about is an object the endpoints already hold; the test adds properties to it instead of
        // replacing it.
        JsonObject about = standIn.server.endpoints(UiEndpoints.class).about;
        about.addProperty("remarks", "瀑布圈子为门店提供收款与营销服务");
        about.addProperty("serverPhone", "400-800-1234");
        about.addProperty("businessCooperate", "bd@example.com");
        HelpActivity help = openHelp();

        help.findViewById(R.id.tv_about_pubu).performClick();
        AboutPubuActivity screen = follow(standIn, AboutPubuActivity.class);
        // The test waits for the root view to turn visible before reading any field.
        standIn.await(() -> screen.findViewById(R.id.activity_about_pubu).getVisibility() == View.VISIBLE);
        assertEquals("瀑布圈子为门店提供收款与营销服务", text(screen, R.id.tv_desc));
        assertEquals("400-800-1234", text(screen, R.id.tv_contact_us));
        assertEquals("bd@example.com", text(screen, R.id.tv_business_cooperation));
        // No property set here fills tv_phone, so it stays empty.
        assertTrue(text(screen, R.id.tv_phone).isEmpty());
    }
}
