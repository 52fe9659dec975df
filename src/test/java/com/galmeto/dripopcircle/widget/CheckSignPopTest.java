/*
 * Robolectric tests for CheckSignPop, the popup that asks the user to sign or refuse a contract.
 * Each test shows the popup through XPopup on a fresh activity, clicks its buttons, and checks
 * which OnSelectListener callbacks fired and in what order. The calls list is shared by every
 * popup shown within one test method, so later assertions also see earlier entries. JUnit builds a
 * new test instance for each method, so the list starts empty in each test.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.appinfo.SignItemBean;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckSignPopTest {

    /**
     * Each callback appends one tagged entry here, so a single list comparison checks both which
     * callbacks ran and their order.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Sets up a new activity, shows the popup on it, and returns the dialog Robolectric recorded
     * last as this popup's window. A second call therefore never reuses the first popup's views.
     */
    private Dialog show(SignItemBean item) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new XPopup.Builder(activity).asCustom(new CheckSignPop(activity, item, new CheckSignPop.OnSelectListener() {
            @Override
            public void onApplyNow(CheckSignPop pop, SignItemBean signItem) {
                calls.add("apply " + signItem.getContractName());
            }

            @Override
            public void onExit(CheckSignPop pop, SignItemBean signItem) {
                calls.add("exit");
            }

            @Override
            public void onLater(CheckSignPop pop, SignItemBean signItem) {
                calls.add("later");
            }

            @Override
            public void onNeedContactManager(CheckSignPop pop, String userInfo) {
                calls.add("contact " + userInfo);
            }
        })).show();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds a contract of type 2 with the given versionFlag and no deadline or user info, which
     * the first test expects to give the plain sign-or-refuse layout. Tests set further fields
     * before showing it.
     */
    private static SignItemBean protocol(int versionFlag) {
        SignItemBean item = new SignItemBean();
        item.setContractName("服务协议");
        item.setContractType(2);
        item.setVersionFlag(versionFlag);
        return item;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void signingNeedsTheBoxCheckedAndRefusingAsksOnceMoreBeforeExit() {
        Dialog dialog = show(protocol(1));
        assertEquals("不同意", text(dialog, R.id.sb_left));
        assertTrue(text(dialog, R.id.tv_protocol).contains("《服务协议》"));

        // The right (sign) button must not reach the listener while the agree box is unchecked.
        dialog.findViewById(R.id.sb_right).performClick();
        assertTrue(calls.isEmpty());
        ((CheckBox) dialog.findViewById(R.id.check_agree)).setChecked(true);
        dialog.findViewById(R.id.sb_right).performClick();
        assertEquals(List.of("apply 服务协议"), calls);

        // The first refusal does not exit: it relabels both buttons and shows the attention text.
        // Only a second left click calls onExit and dismisses the popup.
        dialog.findViewById(R.id.sb_left).performClick();
        assertEquals("退出", text(dialog, R.id.sb_left));
        assertEquals("再看看", text(dialog, R.id.sb_right));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_attention).getVisibility());
        dialog.findViewById(R.id.sb_left).performClick();
        assertEquals(List.of("apply 服务协议", "exit"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDeadlineOffersLaterAndAStaffUserIsSentToTheManager() {
        SignItemBean due = protocol(1);
        due.setGdDate("2025-01-01");
        Dialog dialog = show(due);
        assertTrue(text(dialog, R.id.tv_desc).contains("2025-01-01"));
        // With a deadline set, the description includes it, and the left button calls onLater and
        // closes instead of asking again.
        dialog.findViewById(R.id.sb_left).performClick();
        assertFalse(dialog.isShowing());

        // With user info set, only the left button is shown. Clicking it reports contact with that
        // info, after the earlier later entry in the shared list.
        SignItemBean staff = protocol(1);
        staff.setUserInfo("13800000000");
        dialog = show(staff);
        assertEquals("知道了", text(dialog, R.id.sb_left));
        assertEquals(View.GONE, dialog.findViewById(R.id.sb_right).getVisibility());
        dialog.findViewById(R.id.sb_left).performClick();
        assertEquals(List.of("later", "contact 13800000000"), calls);
    }
}
