/*
 * Tracks one loading dialog in the static instance. showLoadingDialog builds and shows a new
 * dialog only when none is showing; otherwise it just replaces the tip text on the visible one.
 * dismissLoading closes it and clears the reference. Both entry points skip work when the given
 * Activity is finishing. dismissLoading also drops the reference without dismissing when the
 * dialog's own Activity is finishing. The window is 70% of the display width, with a transparent
 * decor background.
 */
package com.galmeto.dripopcircle.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;

public class LoadingDialog extends Dialog {
    /**
     * Shared by all callers and bound to the Context that created it; every dismiss path,
     * including the exception path, sets it to null.
     */
    private static LoadingDialog instance;
    private boolean cancelable;
    private TextView tipView;
    private String tipMessage;

    public LoadingDialog(final Context context, boolean cancelable, String message) {
        super(context);
        this.cancelable = cancelable;
        this.tipMessage = message;
        getContext().setTheme(R.style.MyDialogStyle);
        setContentView(R.layout.dialog_loading);
        setupWindow();
        this.tipView = findViewById(R.id.tipTextView);
        if (!TextUtils.isEmpty(message)) {
            this.tipView.setVisibility(View.VISIBLE);
            updateTip(message);
        }
    }

    public static void dismissLoading(Context context) {
        try {
            // A finishing caller Activity only clears the reference; the dialog itself is not
            // dismissed here.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                instance = null;
                return;
            }
            // An instance that exists but is not showing is left as is; the next showLoadingDialog
            // replaces it.
            if (instance != null && instance.isShowing()) {
                Context dialogContext = instance.getContext();
                // If the dialog's own Activity is finishing, dismiss is skipped and only the
                // reference is dropped.
                if (dialogContext != null && (dialogContext instanceof Activity) && ((Activity) dialogContext).isFinishing()) {
                    instance = null;
                    return;
                }
                instance.dismiss();
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
    }

    private void updateTip(String message) {
        this.tipMessage = message;
        if (this.tipView != null) {
            this.tipView.setText(message);
        }
    }

    private void setupWindow() {
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(false);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: a 1080 px wide display gives attributes.width = (int) 756.0 = 756 px; the cast
        // drops any fraction.
        double width = defaultDisplay.getWidth();
        Double.isNaN(width);
        attributes.width = (int) (width * 0.7d);
        Window window = getWindow();
        window.setAttributes(attributes);
        // Alpha 0 hides the window's default background, leaving only what the layout draws.
        window.getDecorView().getBackground().setAlpha(0);
    }

    public static void showLoading(Context context) {
        // All three shortcuts make the dialog cancelable with the back key.
        showLoadingDialog(context, null, true);
    }

    public static void showLoadingWithResId(Context context, int resId) {
        showLoadingDialog(context, context.getResources().getString(resId), true);
    }

    public static void showLoadingWithMessage(Context context, String message) {
        showLoadingDialog(context, message, true);
    }

    public static void showLoadingDialog(Context context, String message, boolean cancelable) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // A new dialog takes the given cancelable flag, Context and message. A dialog already
        // showing keeps its flag and Context and only gets new tip text; a null message there
        // clears the shown text.
        if (instance == null || !instance.isShowing()) {
            instance = new LoadingDialog(context, cancelable, message);
            instance.show();
            return;
        }
        instance.updateTip(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }
}
