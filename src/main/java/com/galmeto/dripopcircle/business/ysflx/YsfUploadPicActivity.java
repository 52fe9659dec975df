/*
 * Lets the user photograph a QR code, preview it and upload it, then opens the page that shows the
 * resulting link. Tapping the upload image or the right-hand title text asks for storage
 * permission and opens a single-shot camera. The camera result comes back in onActivityResult,
 * which stores the path in imagePath and previews it in ivUpload. The upload button posts that
 * file with the user's id, and a 200 reply carrying a file path routes to
 * /navigateTo/YsfLxCodeActivity and closes this screen. imagePath is the only state linking
 * capture to upload, so an upload without a picture is refused.
 */
package com.galmeto.dripopcircle.business.ysflx;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

@Route(path = "/navigateTo/YsfUploadPicActivity")
public class YsfUploadPicActivity extends BaseActivity {

    public static final String TAG = YsfLxActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;

    /**
     * Read from UserPrefs in onCreate; its id is sent as the userId form field of the upload.
     */
    private UserBean user;
    /**
     * Created on the first tap of the example link and reused on later taps; null until then.
     */
    private Dialog exampleDialog;
    /**
     * Local path of the latest camera result; the upload button checks this for null or empty
     * before posting.
     */
    private String imagePath;
    /**
     * One limiter shared by the camera, example and upload branches of onViewClicked, so a tap on
     * one can hold back a quick tap on another.
     */
    private RateLimiter clickGuard;


    /**
     * The null check matters because the dialog exists only after showExampleDialog has run once.
     */
    private void dismissDialog(View view) {
        if (exampleDialog != null) {
            exampleDialog.dismiss();
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is requested; the camera opens once that permission is granted,
     * and a refusal only shows a toast.
     */
    private void openCameraWithPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean granted) {
                if (granted) {
                    // SINGLE mode with CHOOSE_REQUEST means the captured image is delivered to
                    // onActivityResult under that request code.
                    PictureSelector.create(YsfUploadPicActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .isWeChatStyle(true)
                            .imageEngine(ImageEngineFactory.getInstance())
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                } else {
                    showToast(getResources().getString(R.string.storage_permission_close));
                }
            }

            // A failure inside the permission request is reported with a general message, unlike
            // the plain refusal above.
            @Override
            public void onError(@NonNull Throwable e) {
                showToast(getResources().getString(R.string.some_permission_close));

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showExampleDialog() {
        // The same Dialog object is kept, but the layout and close listener below are set again on
        // every call.
        if (exampleDialog == null) {
            exampleDialog = new Dialog(YsfUploadPicActivity.this, R.style.DialogStyle);
        }
        exampleDialog.setCancelable(false);
        // Setting the content view each time inflates a fresh layout, so the close button must be
        // looked up again after this line.
        exampleDialog.setContentView(R.layout.dialog_code_example);
        exampleDialog.setCanceledOnTouchOutside(false);

        Window window = exampleDialog.getWindow();
        if (window != null) {
            // The close button exists only in dialog_code_example, so it is looked up through the
            // dialog's window rather than the activity.
            ImageView imageView = window.findViewById(R.id.iv_red_cancel);

            imageView.setOnClickListener(view -> dismissDialog(view));

            // Avoids showing a dialog on an activity that is already finishing, where there is no
            // live window to attach it to.
            if (!isFinishing()) {
                exampleDialog.show();
            }
        }

    }

    private void uploadQrCode() {
        try {
            // The file is added as a params entry, so OkGo sends the request as a multipart form
            // with userId and the picture.
            PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().ysfQrCodeUrl)//上传图片使用的是post请求
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("userId", user.getUserId())
                    .params("file", new File(imagePath));
            post.execute(new DialogCallback<String>(YsfUploadPicActivity.this, "", true) {

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    // A body that does not parse to an object ends the callback with no message to
                    // the user.
                    ResultBean object = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                    if (object == null) {
                        return;
                    }
                    switch (object.getStatus()) {
                        case 200:
                            // Both a body and a non-empty filePath are needed; with either missing
                            // the user only sees an error toast and stays on this screen.
                            if (object.getBody() != null && !TextUtils.isEmpty(object.getBody().getFilePath())) {
                                // The server's file path is passed on as linkUrl, and finish()
                                // removes this screen so back does not return to the upload form.
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/YsfLxCodeActivity")
                                        .withString("linkUrl", object.getBody().getFilePath())
                                        .navigation();
                                finish();
                            } else {
                                showToast("数据有误，请稍后再试");
                            }
                            break;
                        // Status 499 signs the user out and goes to login; other statuses are
                        // ignored without a message.
                        case 499:
                            AppUtils.logoutAndGoToLogin(YsfUploadPicActivity.this, true);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {

                }
            });
        } catch (Exception e) {
            // Any exception while building or queuing the request, such as a null user, is only
            // printed and the user gets no feedback.
            e.printStackTrace();
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera returns a result code other than RESULT_OK, so imagePath and the
        // preview keep their earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // In SINGLE mode the list normally holds one item; with more, the last path
                    // wins.
                    for (LocalMedia media : selectList) {
                        imagePath = media.getPath();
                        // imagePath is overwritten before this check, so an empty path also leaves
                        // the upload button refusing until a new picture is taken.
                        if (TextUtils.isEmpty(imagePath)) {
                            showToast("获取图片出错！");
                            return;
                        }
                        // Loads through the application context, so the request is not bound to
                        // this activity; onDestroy clears it by hand.
                        Glide.with(getApplicationContext())
                                .load(imagePath)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate())
                                .into(ivUpload);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysf_code_pic);
        ButterKnife.bind(this);
        user = UserPrefs.getUserInfo(this);
        tvTitle.setText("我的二维码上传");

        // Must exist before any click reaches onViewClicked, which calls check() on it without a
        // null test.
        clickGuard = new RateLimiter();
    }


    @OnClick({R.id.tv_title, R.id.iv_upload, R.id.tv_right, R.id.tv_example, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
            case R.id.tv_right:
                // When check() returns true the tap is dropped; the title tap below skips this
                // guard, so leaving is never held back.
                if (clickGuard.check()) return;
                openCameraWithPermission();
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_example:
                if (clickGuard.check()) return;
                showExampleDialog();
                break;

            case R.id.btn_upload:
                if (clickGuard.check()) return;
                // Blocks uploading before a picture has been taken or after a camera result with
                // an empty path.
                if (TextUtils.isEmpty(imagePath)) {
                    showToast("请选择图片上传");
                } else {
                    uploadQrCode();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending preview load into ivUpload, because the application-context request
        // would otherwise outlive this activity.
        Glide.with(getApplicationContext()).clear(ivUpload);
        super.onDestroy();
    }
}
