/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a popup that inflates its
 * getImplLayoutId() content, shows it over the current activity in a full-screen Dialog, calls
 * onCreate once and onShow on each show, and on dismiss() removes itself and tells its callback.
 * The stand-in draws no animation.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;
    private FrameLayout contentFrame;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the content sits in the full-screen popup; each kind of popup places it its own way. */
    abstract FrameLayout.LayoutParams contentLayoutParams();

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            createContent();
            created = true;
            onCreate();
        }
        contentFrame.setLayoutParams(contentLayoutParams());
        setBackgroundColor(0x7F000000);
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                        return;
                    }
                    if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                        BasePopupView.this.dismiss();
                    }
                }
            };
            dialog.setCancelable(false);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (dialog.getWindow() != null) {
            if (Boolean.TRUE.equals(popupInfo.isMoveUpToKeyboard)) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            if (!popupInfo.isRequestFocus) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        dialog.show();
        onShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            openSoftInput();
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    private void createContent() {
        final int maxHeight = getMaxHeight();
        contentFrame = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (maxHeight > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size > 0 ? Math.min(size, maxHeight) : maxHeight, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // A touch on the content stays there; a touch on the shadow around it may dismiss.
        contentFrame.setClickable(true);
        if (getImplLayoutId() != 0) {
            contentFrame.addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentFrame, false));
        }
        addView(contentFrame, contentLayoutParams());
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        });
    }

    private void openSoftInput() {
        View focus = findFocus();
        if (!(focus instanceof EditText)) {
            focus = findFirstEditText(this);
        }
        if (focus != null) {
            focus.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static View findFirstEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    FrameLayout contentView() {
        return contentFrame;
    }

    static FrameLayout.LayoutParams wrap(int width, int gravity) {
        return new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

}
