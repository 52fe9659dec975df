/*
 * Robolectric tests for popups that report back to their host activity through callback interfaces
 * rather than a listener argument. The host implements all three callbacks and records each answer
 * as a string in one list. FormDataListInfoPop is checked for required-field and pattern
 * validation. ChooseRefundMethodPop is checked for how its second argument limits the refund
 * choice, and ChooseServicingWayPop for closing as soon as a way is picked.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.YbFormInfoBean;
import com.galmeto.dripopcircle.callback.ChooseRefundMethodCallback;
import com.galmeto.dripopcircle.callback.ChooseServicingWayCallback;
import com.galmeto.dripopcircle.callback.InputInfoCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormAndChoicePopupsTest {

    /**
     * None of these popups is given a callback object, so their answers can only reach this
     * activity through the context passed to each popup.
     */
    public static class HostActivity extends Activity implements InputInfoCallback, ChooseRefundMethodCallback, ChooseServicingWayCallback {
        final List<Object> answers = new ArrayList<>();

        @Override
        public void input(List<YbFormInfoBean> infoBeans) {
            for (YbFormInfoBean info : infoBeans) {
                answers.add(info.getKey() + "=" + info.getInputInfo());
            }
        }

        @Override
        public void chooseRefundMethod(Integer type) {
            answers.add("refund " + type);
        }

        @Override
        public void chooseWay(Integer type) {
            answers.add("way " + type);
        }
    }

    /**
     * One activity per test instance is shared by every popup a test shows, so answers from
     * several popups pile up in order.
     */
    private final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

    private Dialog show(BasePopupView pop) {
        new XPopup.Builder(host).asCustom(pop).show();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theFormRefusesAnEmptyRequiredFieldAndOneThatBreaksItsPatternThenHandsOverWhatWasTyped() {
        // Two fields are parsed from JSON. Phone is required (must 1), and its pattern allows 1
        // followed by ten digits. Remark is optional, with a digits-only pattern.
        List<YbFormInfoBean> form = new Gson().fromJson("[{\"key\":\"phone\",\"label\":\"手机号\",\"must\":1,\"regex\":\"1\\\\d{10}\",\"message\":\"手机号格式不正确\"},"
                + "{\"key\":\"remark\",\"label\":\"备注\",\"must\":0,\"regex\":\"\\\\d+\"}]", new TypeToken<List<YbFormInfoBean>>() { }.getType());
        Dialog dialog = show(new FormDataListInfoPop(host, form));
        RecyclerView rows = dialog.findViewById(R.id.rv);
        // The list's rows exist only after a measure and layout pass, so the test runs one by hand
        // before looking up children 0 and 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        EditText phone = rows.getChildAt(0).findViewById(R.id.edit_content);
        assertEquals("请输入手机号", phone.getHint().toString());

        dialog.findViewById(R.id.sb_agree).performClick();
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the eleven-digit pattern, so the message given in the JSON is toasted
        // and nothing is handed to the host.
        phone.setText("1380000");
        dialog.findViewById(R.id.sb_agree).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(host.answers.isEmpty());

        // An optional field's pattern is not applied.
        phone.setText("13800000003");
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_content)).setText("无");
        dialog.findViewById(R.id.sb_agree).performClick();
        // Both fields are reported in list order, each as key=typed text.
        assertEquals(List.of("phone=13800000003", "remark=无"), host.answers);
    }

    @Test
    public void refundOfAnInstalmentOrderIsOnlineOnlyAndServiceFeeChoiceClosesAtOnce() {
        // With 2, the offline option is disabled and online is preselected with its description.
        // Confirming reports a refund entry and closes the popup.
        Dialog dialog = show(new ChooseRefundMethodPop(host, 2));
        assertFalse(dialog.findViewById(R.id.rb_offline).isEnabled());
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_online)).isChecked());
        assertEquals(host.getString(R.string.online_refund_yyf_desc), ((TextView) dialog.findViewById(R.id.tv_refund_desc)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());

        dialog = show(new ChooseRefundMethodPop(host, 1));
        dialog.findViewById(R.id.rb_offline).performClick();
        assertEquals(host.getString(R.string.offline_refund_desc), ((TextView) dialog.findViewById(R.id.tv_refund_desc)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();

        // A null second argument is accepted. Clicking the merchant-pay option reports way 1 and
        // closes with no confirm press.
        dialog = show(new ChooseServicingWayPop(host, null));
        dialog.findViewById(R.id.rb_merchant_pay).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("refund 2", "refund 1", "way 1"), host.answers);
    }
}
