/*
 * Robolectric tests for UpdateDialog, an AsyncTask run with a download URL and a target folder. On
 * success it writes update.apk into the folder, starts a package-install view intent and finishes
 * the activity; on failure it does none of these. The StandIn rule provides the HTTP server and
 * the await helper the tests poll with. TemporaryFolder gives each test its own empty download
 * folder.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.galmeto.dripopcircle.StandIn;
import com.galmeto.standin.InfraEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Rule
    public StandIn standIn = new StandIn();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadsThePackageThenOpensItsInstallAndClosesTheScreen() throws Exception {
        // Publishes a body at this path so the download has something to fetch. The second test
        // publishes nothing at its path, and that is what makes its download fail.
        standIn.server.endpoints(InfraEndpoints.class).publish("/download/app-2.0.apk", "package 2.0");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String dir = folder.getRoot().getPath();

        new UpdateDialog(activity, false).execute(standIn.server.baseUrl() + "/download/app-2.0.apk", dir);
        // Finishing the activity is the last visible step of success, so the test waits for it
        // before reading the file.
        standIn.await(activity::isFinishing);

        File apk = new File(dir, "update.apk");
        assertEquals("package 2.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("update.apk"));
    }

    @Test
    public void aDownloadThatFailsInstallsNothingAndLeavesTheScreenOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog download = new UpdateDialog(activity, false);

        download.execute(standIn.server.baseUrl() + "/download/app-3.0.apk", folder.getRoot().getPath());
        // With no finished activity to wait on, the failure test waits for the task itself to
        // reach FINISHED.
        standIn.await(() -> download.getStatus() == AsyncTask.Status.FINISHED);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
