/*
 * Bottom sheet for choosing where a picture comes from. The album row reports 1 to the host
 * activity's SelectPicCallback and closes the sheet. The camera row first requests the CAMERA
 * permission through RxPermissions and reports 2 only when it is granted. Cancel just closes. The
 * same activity serves as the permission owner, the callback and the target of keyboard hiding
 * when the sheet is dismissed.
 */
package com.galmeto.dripopcircle.widget;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;

import common.ui.toast.ToastHelper;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @purpose 选择照片来源弹框
 */
public class SelectPicPop extends BottomPopupView {

    private Activity activity;
    private SelectPicCallback callback;

    /**
     * The activity is cast to SelectPicCallback here, so an activity that does not implement it
     * fails with ClassCastException at construction rather than on the first tap.
     */
    public SelectPicPop(@NonNull Activity context) {
        super(context);
        activity = context;
        callback = (SelectPicCallback) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_pic_pop;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 90 percent of the value XPopupUtils.getWindowHeight returns for this context, truncated to
        // int.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SuperTextView albumRlt = findViewById(R.id.stv_album);
        SuperTextView takePrhotoRlt = findViewById(R.id.stv_take_photo);
        SuperTextView canelRlt = findViewById(R.id.stv_cancel);

        canelRlt.setOnClickListener(v -> dismiss());

        // The album needs no permission, so choice 1 is reported at once and then the sheet is
        // dismissed.
        albumRlt.setOnClickListener(v -> {
            callback.selectMethod(1);
            dismiss();
        });
        takePrhotoRlt.setOnClickListener(v -> {

            // A new RxPermissions is built on each tap, and the sheet stays open while the system
            // asks for the permission.
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    ToastHelper.show(getResources().getString(R.string.camera_permission_close));
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Boolean granted) {
                    // A denial and an error both show the same toast and leave the sheet open.
                    // Only a grant reports 2 and dismisses.
                    if (!granted) {
                        ToastHelper.show(getResources().getString(R.string.camera_permission_close));
                    } else {
                        callback.selectMethod(2);
                        dismiss();
                    }

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                }

            });

        });

    }

    @Override
    protected void onDismiss() {
        // Hides the soft keyboard of the host activity once the popup has been dismissed.
        KeyboardUtils.hideSoftInput(activity);
    }

    @Override
    protected void onShow() {
        super.onShow();

    }
}
