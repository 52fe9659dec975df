/*
 * Robolectric tests for ShareCodePop, which shows the card from an HKQrCodeBean and, on confirm,
 * hands its content layout to the host's SaveShareCodeCallback. The host also implements
 * LoadFinishCallback. Its one events list records both the loaded signal and the layout object, so
 * the order of the two is checked too.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.HKQrCodeBean;
import com.galmeto.dripopcircle.callback.LoadFinishCallback;
import com.galmeto.dripopcircle.callback.SaveShareCodeCallback;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareCodePopTest {

    public static class HostActivity extends Activity implements SaveShareCodeCallback, LoadFinishCallback {
        final List<Object> events = new ArrayList<>();

        @Override
        public void saveAndShare(ViewGroup layout) {
            events.add(layout);
        }

        @Override
        public void loadingSuccess() {
            events.add("loaded");
        }
    }

    @Test
    public void showsTheCardAndOnceStorageIsGrantedHandsItOverForSavingThenCloses() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Storage write permission is granted before the popup is shown, since the confirm path in
        // this test expects it to be in place.
        shadowOf(host).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gson fills the bean from JSON with a status and a body holding the card's name,
        // abstracts and code text. The name and abstracts become the title and description.
        HKQrCodeBean bean = new Gson().fromJson("{\"status\":200,\"body\":{\"name\":\"办卡有礼\",\"abstracts\":\"扫码办卡\",\"qrCode\":\"https://example.com/card\"}}", HKQrCodeBean.class);
        new XPopup.Builder(host).asCustom(new ShareCodePop(host, bean)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("办卡有礼", ((TextView) dialog.findViewById(R.id.tv_card_title)).getText().toString());
        assertEquals("扫码办卡", ((TextView) dialog.findViewById(R.id.tv_card_desc)).getText().toString());
        dialog.findViewById(R.id.sb_confirm).performClick();

        // The loaded event must come before the layout. The layout passed must equal the dialog's
        // own ll_content view, and the attention message is left INVISIBLE afterwards.
        assertEquals(List.of("loaded", dialog.findViewById(R.id.ll_content)), host.events);
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ll_attention_dialog_msg).getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCodeWithoutItsCardStillClosesWithItsCloseButton() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The JSON gives only a status, so the bean has no body. The popup must still show, and
        // its close icon must still dismiss it.
        HKQrCodeBean bean = new Gson().fromJson("{\"status\":200}", HKQrCodeBean.class);
        new XPopup.Builder(host).asCustom(new ShareCodePop(host, bean)).show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.iv_close).performClick();

        assertFalse(dialog.isShowing());
    }
}
