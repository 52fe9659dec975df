/*
 * Drives the verification-code dialog through Robolectric with RxJava's computation scheduler
 * replaced by a TestScheduler, so the countdown only moves when the test advances it. A tap on the
 * code label calls the listener's onRequestCode, which asks a VerifyCodeViewModel to send a code.
 * When the view model reports success, the test's own observer starts the dialog's countdown.
 * After the countdown runs out, the code the server issued for the phone is typed and submitted,
 * and the listener records it.
 */
package com.galmeto.dripopcircle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.viewmodel.VerifyCodeViewModel;
import com.galmeto.standin.StartEndpoints;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeDialogTest {

    @Rule
    public StandIn standIn = new StandIn();

    @After
    public void resetSchedulers() {
        // Drops the computation-scheduler hook set inside the test, so the next test gets RxJava's
        // real schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void requestsACodeCountsDownUntilItMayResendAndSubmitsWhatWasTyped() {
        String phone = "13800000001";
        standIn.server.users.add(phone, "123456", "李雷");
        TestScheduler clock = new TestScheduler();
        // The hook must be set before the dialog is built, so that any timer RxJava later creates
        // on the computation scheduler runs on this clock and fires only on triggerActions or
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        VerifyCodeDialog dialog = new VerifyCodeDialog(activity);
        VerifyCodeViewModel codes = new VerifyCodeViewModel();
        // The test itself links a successful send result to startCountdown; a failed result leaves
        // the dialog untouched.
        codes.getOpenCodeResult().observeForever(result -> {
            if (result.isSuccess()) {
                dialog.startCountdown();
            }
        });
        List<String> submitted = new ArrayList<>();
        dialog.setOnVerifyListener(new VerifyCodeDialog.VerifyListener() {
            @Override
            public void onSubmit(String code) {
                submitted.add(code);
            }

            @Override
            public void onRequestCode() {
                codes.sendVerifyCode(phone, 3);
            }
        });
        dialog.setPhoneNumber(phone);
        dialog.show();
        TextView codeView = dialog.findViewById(R.id.tv_code);
        // The shown number keeps the first three and last four of its eleven digits and masks the
        // middle four with asterisks.
        assertEquals("138****0001", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());

        codeView.performClick();
        // The countdown's first tick is due at once on the test clock.
        standIn.await(() -> {
            clock.triggerActions();
            return !codeView.isEnabled();
        });
        // After the first tick, 59 seconds are left before the label enables a resend.
        assertEquals("再次发送59s", codeView.getText().toString());

        // Advancing 59 seconds runs the remaining ticks. Idling the main looper then lets any work
        // queued there run before the label is checked.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codeView.isEnabled());
        assertEquals("发送验证码", codeView.getText().toString());

        String sent = standIn.server.endpoints(StartEndpoints.class).code(phone);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(sent);
        dialog.findViewById(R.id.btn_submit).performClick();
        // Exactly the typed code reaches onSubmit, once, and submitting does not close the dialog.
        assertEquals(List.of(sent), submitted);
        assertTrue(dialog.isShowing());
    }
}
