/*
 * Robolectric test for ValidCodePop, the verification-code step before a prepay submit. The popup
 * shows the masked phone, asks the server for a code, and submits the prepay for its order id only
 * with the code the server issued. InfraEndpoints holds the prepay orders, the code issued per
 * order and the ids prepaid. The host's PrepaySubmitCallback counts successful submits.
 */
package com.galmeto.dripopcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.callback.PrepaySubmitCallback;
import com.galmeto.standin.InfraEndpoints;
import com.lxj.xpopup.XPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValidCodePopTest {

    @Rule
    public StandIn standIn = new StandIn();

    public static class HostActivity extends Activity implements PrepaySubmitCallback {
        int submitted;

        @Override
        public void prepaySubmit() {
            submitted++;
        }
    }

    @Test
    public void refusesAnEmptyOrWrongCodeAndRepaysWithTheCodeSentToTheCustomer() {
        InfraEndpoints infra = standIn.server.endpoints(InfraEndpoints.class);
        // Order 42 must be known to the endpoints before the popup asks for a code for it.
        infra.prepayOrders.put(42L, "13800000002");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ValidCodePop pop = new ValidCodePop(host, "138****0002", 42L);
        new XPopup.Builder(host).asCustom(pop).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_valid_desc)).getText().toString().endsWith("138****0002"));

        // Confirming with an empty code field must not reach the submit endpoint at all.
        dialog.findViewById(R.id.sb_confirm).performClick();
        assertEquals(0, standIn.server.answered("/creditbuy/prepaySumbit"));

        dialog.findViewById(R.id.tv_get_dynamic_valid).performClick();
        // The wait ends once a code exists for order 42 and the get-code link is disabled, as it
        // is after a request.
        standIn.await(() -> infra.code(42L) != null && !dialog.findViewById(R.id.tv_get_dynamic_valid).isEnabled());

        EditText code = dialog.findViewById(R.id.edit_valid);
        // Picks a six-digit code that is sure to differ from the issued one: all ones if the
        // issued code is all zeros, otherwise all zeros.
        code.setText("000000".equals(infra.code(42L)) ? "111111" : "000000");
        dialog.findViewById(R.id.sb_confirm).performClick();
        TextView error = dialog.findViewById(R.id.tv_error_info);
        // The error text arrives asynchronously, so the test waits for it before checking its
        // content and that the popup stays open.
        standIn.await(() -> error.getText().length() > 0);
        assertEquals("验证码错误", error.getText().toString());
        assertTrue(dialog.isShowing());

        code.setText(infra.code(42L));
        dialog.findViewById(R.id.sb_confirm).performClick();
        // A correct code must lead to exactly one submit callback, the order id recorded as
        // prepaid, and the popup closed.
        standIn.await(() -> host.submitted == 1);
        assertEquals(List.of(42L), infra.prepaid);
        assertFalse(dialog.isShowing());
    }
}
