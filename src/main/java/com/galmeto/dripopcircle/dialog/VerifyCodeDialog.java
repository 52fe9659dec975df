/*
 * Dialog for entering a verification code for a masked phone number, with a send-code label that
 * doubles as a countdown. Tapping the label asks the VerifyListener to request a code, and tapping
 * submit passes the typed text to it. The dialog does not start its own timer; starting and
 * stopping it is left to the caller through startCountdown and cancelCountdown. timerDisposable is
 * set while a timer runs and stops startCountdown from launching a second one. Clicks on both
 * views are debounced.
 */
package com.galmeto.dripopcircle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.net.RxSchedulers;
import com.galmeto.dripopcircle.utils.debounce.ViewClickDebouncer;
import com.galmeto.dripopcircle.widget.EditTextField;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class VerifyCodeDialog extends Dialog implements View.OnClickListener {
    private final int countdownSeconds = 60;
    private EditTextField codeInput;
    private TextView codeView;
    private VerifyListener listener;
    private TextView phoneView;
    private Button submitButton;
    private Disposable timerDisposable;

    public interface VerifyListener {
        void onSubmit(String code);

        void onRequestCode();
    }

    public VerifyCodeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_spread_enter);
        initView();
    }

    private void initView() {
        this.phoneView = findViewById(R.id.tv_phone);
        this.codeView = findViewById(R.id.tv_code);
        this.codeInput = findViewById(R.id.et_code);
        this.submitButton = findViewById(R.id.btn_submit);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        this.codeView.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        ViewClickDebouncer.setDefaultDelayForViews(this.codeView, this.submitButton);
    }

    /**
     * Disposing stops further ticks and onComplete. The label keeps its last countdown text and
     * stays disabled until the caller resets it with setCodeText and setCodeEnabled.
     */
    public void cancelCountdown() {
        if (this.timerDisposable != null) {
            this.timerDisposable.dispose();
            this.timerDisposable = null;
        }
    }

    public void setCodeEnabled(boolean enabled) {
        this.codeView.setEnabled(enabled);
    }

    public void setCodeText(CharSequence charSequence) {
        this.codeView.setText(charSequence);
    }

    public void setOnVerifyListener(VerifyListener verifyListener) {
        this.listener = verifyListener;
    }

    /**
     * A null number throws. Only 11-character strings are masked, e.g. "12345678901" becomes
     * "123****8901"; other lengths are shown unchanged.
     */
    public void setPhoneNumber(String phoneNumber) {
        // 11 位号码中间四位打码
        if (phoneNumber.length() == 11) {
            phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
        this.phoneView.setText(phoneNumber);
    }

    public void startCountdown() {
        if (this.timerDisposable == null) {
            // intervalRange(1, 59, 0, 1s) emits 1 through 59, the first one at once and then one
            // per second. onNext shows 60 minus the tick, so the label counts "59s" down to "1s"
            // and completes after the last tick.
            Observable.intervalRange(1L, 59L, 0L, 1L, TimeUnit.SECONDS).compose(RxSchedulers.ioToMain()).subscribe(new Observer<Long>() {
                @Override
                public void onComplete() {
                    VerifyCodeDialog.this.setCodeText("发送验证码");
                    VerifyCodeDialog.this.setCodeEnabled(true);
                    // Clearing the field lets the next startCountdown begin a fresh timer.
                    VerifyCodeDialog.this.timerDisposable = null;
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Storing the disposable here is what the null checks in startCountdown and
                    // cancelCountdown rely on.
                    VerifyCodeDialog.this.timerDisposable = disposable;
                }

                @Override
                public void onNext(Long tick) {
                    VerifyCodeDialog.this.setCodeText("再次发送" + (60 - tick.longValue()) + "s");
                    // The label is disabled again on every tick, so an outside
                    // setCodeEnabled(true) is undone within a second while the timer runs.
                    VerifyCodeDialog.this.setCodeEnabled(false);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The raw input is passed on, possibly empty; no check is done here.
        if (id == R.id.btn_submit) {
            if (this.listener != null) {
                this.listener.onSubmit(this.codeInput.getText().toString());
            }
        } else if (id == R.id.tv_code && this.listener != null) {
            this.listener.onRequestCode();
        }
    }
}
