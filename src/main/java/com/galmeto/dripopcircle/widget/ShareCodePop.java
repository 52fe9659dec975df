/*
 * Centred dialog that shows a share card built from an HKQrCodeBean body: a QR bitmap made from
 * the body's QR text, a cover image loaded by Glide, a title and a description. Once the views are
 * filled, it reports LoadFinishCallback.loadingSuccess to the host. The save button requests
 * WRITE_EXTERNAL_STORAGE. On a grant it hides the message area, hands the card container to
 * SaveShareCodeCallback.saveAndShare and closes. The context must be an Activity that implements
 * both callback interfaces.
 */
package com.galmeto.dripopcircle.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.HKQrCodeBean;
import com.galmeto.dripopcircle.callback.LoadFinishCallback;
import com.galmeto.dripopcircle.callback.SaveShareCodeCallback;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaopu.address.address.Toast.ToastUtils;

/**
 * @purpose 分享二维码弹框
 */
public class ShareCodePop extends CenterPopupView {
    private HKQrCodeBean qrCodeBean;
    SaveShareCodeCallback callback;
    LoadFinishCallback loadFinishCallback;
    private Context mContext;

    /**
     * Both casts happen here, so a context that lacks either interface throws ClassCastException
     * immediately. The save handler later also casts mContext to Activity for RxPermissions.
     */
    public ShareCodePop(@NonNull Context context, @NonNull HKQrCodeBean qrCodeBean) {
        super(context);
        mContext = context;
        callback = (SaveShareCodeCallback) context;
        loadFinishCallback = (LoadFinishCallback) context;
        this.qrCodeBean = qrCodeBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_code_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ViewGroup messageGroup = findViewById(R.id.ll_attention_dialog_msg);
        SuperButton saveBtn = findViewById(R.id.sb_confirm);
        ImageView iv_close = findViewById(R.id.iv_close);
        LinearLayout ll_content = findViewById(R.id.ll_content);
        ImageView iv_card = findViewById(R.id.iv_card);
        TextView tv_card_title = findViewById(R.id.tv_card_title);
        TextView tv_card_desc = findViewById(R.id.tv_card_desc);
        ImageView iv_code = findViewById(R.id.iv_code);
        HKQrCodeBean.BodyBean body = qrCodeBean.getBody();
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        // Without a body nothing is filled in, loadingSuccess is not reported and the save button
        // gets no listener; the close button works either way.
        if (body == null) {
            return;
        }
        String imgUrl = body.getImgUrl();
        String abstracts = body.getAbstracts();
        String qrCode = body.getQrCode();
        String name = body.getName();
        // QrCodeUtils.encodeQrCode renders the QR text into a 430 by 430 pixel bitmap.
        Bitmap bitmap = QrCodeUtils.encodeQrCode(qrCode, 430, 430, null);
        iv_code.setImageBitmap(bitmap);
        // The request is tied to the application context, not to this view. DiskCacheStrategy.DATA
        // keeps the downloaded source data on disk, and dontAnimate shows the image without a
        // fade.
        Glide.with(App.getInstance().getApplicationContext())
                .load(imgUrl)
                .apply(new RequestOptions().dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(iv_card);
        tv_card_title.setText(StringUtils.safeText(name));
        tv_card_desc.setText(StringUtils.safeText(abstracts));
        // This is reported as soon as the fields are set. Because the Glide load runs
        // asynchronously, the cover image may not have arrived yet.
        loadFinishCallback.loadingSuccess();

        saveBtn.setOnClickListener(v -> {
            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            // The message group is made INVISIBLE, not GONE, so it keeps its space
                            // in the layout while saveAndShare receives ll_content.
                            messageGroup.setVisibility(View.INVISIBLE);
                            callback.saveAndShare(ll_content);
                            dismiss();
                        } else {
                            // A refusal only shows a toast and leaves the dialog open, so the user
                            // can tap save again.
                            ToastUtils.showShortToast("请开启相关权限");
                        }

                    });

        });

    }
}
