/*
 * Covers UnionPay acquisition from store binding to an uploaded code. The account's phone belongs
 * to two store records, so the screen first asks which store to bind, and the choice is recorded
 * on the server. The code button then leads to the upload screen, which refuses an empty upload,
 * takes one picture from the picker result and uploads it. The server's stored code for the user
 * then becomes the `linkUrl` of the screen that follows.
 */
package com.galmeto.dripopcircle.business.ysflx;

import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.LaxinTesting;
import com.galmeto.standin.OtherLaxinEndpoints;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** UnionPay (YSF): the user binds one of its stores, then uploads its own code picture, which becomes its code. */
@RunWith(RobolectricTestRunner.class)
public class YsfLxTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aBoundUserUploadsItsCode() throws Exception {
        // A second record with the same phone, in department 8, is added before login, so the
        // phone has two roles.
        JsonObject otherStore = standIn.server.users.add("13800000051", "123456", "Li Lei");
        otherStore.addProperty("departmentId", 8);
        long userId = LaxinTesting.logIn(standIn, "13800000051", "Li Lei", 7).get("userId").getAsLong();
        OtherLaxinEndpoints laxin = standIn.server.endpoints(OtherLaxinEndpoints.class);
        YsfLxActivity screen = Robolectric.buildActivity(YsfLxActivity.class).setup().get();
        // The store-choice dialog opens on its own once the screen has loaded the roles.
        standIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_department) != null);
        Dialog stores = ShadowDialog.getLatestDialog();
        RecyclerView list = stores.findViewById(R.id.rv_department);
        // Without a measure and layout the dialog's list binds no view holders, and
        // `findViewHolderForAdapterPosition` would return null.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        // the roles of the same phone: stores 8 and 7; pick 8
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        stores.findViewById(R.id.sb_confirm).performClick();
        standIn.await(() -> !stores.isShowing());
        // `ysfBound` maps the user id to the chosen store id.
        assertEquals(Long.valueOf(8), laxin.ysfBound.get(userId));

        screen.findViewById(R.id.tv_code).performClick();
        Intent toUpload = nextScreen(standIn);
        // A first instance with no picture chosen only shows a toast when upload is tapped.
        YsfUploadPicActivity nothingChosen = Robolectric.buildActivity(YsfUploadPicActivity.class, toUpload).setup().get();
        nothingChosen.findViewById(R.id.btn_upload).performClick();
        assertEquals("请选择图片上传", ShadowToast.getTextOfLatestToast());
        // A fresh instance is built from the same intent for the real upload.
        YsfUploadPicActivity upload = Robolectric.buildActivity(YsfUploadPicActivity.class, toUpload).setup().get();

        // Granting storage permission first lets the tap start the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.iv_upload).performClick();
        Intent camera = shadowOf(upload).getNextStartedActivity();
        File photo = File.createTempFile("ysf", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The picker result carries one `LocalMedia` that points at a three-byte temporary file.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // the upload button takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        upload.findViewById(R.id.btn_upload).performClick();

        Intent code = nextScreen(standIn);
        // The started screen shows the code the server stored for this user; the next check rules
        // out both values being empty.
        assertEquals(laxin.ysfCodes.get(userId), code.getStringExtra("linkUrl"));
        assertFalse(code.getStringExtra("linkUrl").isEmpty());
    }
}
