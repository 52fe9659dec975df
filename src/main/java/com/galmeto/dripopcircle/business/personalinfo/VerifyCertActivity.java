/*
 * Runs the identity-card verification screen from photo to submission. Tapping the front or back
 * card image may first show an explanation popup, then a camera-or-gallery picker. The chosen
 * image is compressed and posted to an OCR endpoint. A successful recognition fills the on-screen
 * fields and stores the card details in the activity's fields. A single text watcher enables
 * submit only when all four fields have text. Submit checks the ID number, posts every stored
 * detail as JSON and, on success, opens the returned URL through the Alipay app or offers to
 * download it. `idCardType` must be set before the picker returns, because `onActivityResult`
 * reads it to tag the upload.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.IDCardBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.widget.IDCardUploadExpPop;
import com.galmeto.dripopcircle.widget.SelectPicPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

/**
 * @description 实名认证
 */
@Route(path = "/navigateTo/VerifyCertActivity")
public class VerifyCertActivity extends BaseActivity implements SelectPicCallback {
    public final static String TAG = VerifyCertActivity.class.getSimpleName();
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_head_flag)
    ImageView ivHeadFlag;
    @BindView(R.id.group_head_iv)
    Group groupHeadIv;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.group_head_info)
    Group groupHeadInfo;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.tv_head_status)
    TextView tvHeadStatus;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tv_head_content)
    TextView tvHeadContent;
    @BindView(R.id.iv_emblem)
    ImageView ivEmblem;
    @BindView(R.id.iv_emblem_flag)
    ImageView ivEmblemFlag;
    @BindView(R.id.group_emblem_iv)
    Group groupEmblemIv;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_valid)
    TextView tvValid;
    @BindView(R.id.group_emblem_info)
    Group groupEmblemInfo;
    @BindView(R.id.cl_emblem)
    ConstraintLayout clEmblem;
    @BindView(R.id.tv_emblem_status)
    TextView tvEmblemStatus;
    @BindView(R.id.view_emblem)
    View viewEmblem;
    @BindView(R.id.tv_emblem_content)
    TextView tvEmblemContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Card side of the last tapped image: 1 is the front (name and number), 2 is the back (issuer
     * and validity). It is read only when the picker result arrives.
     */
    private int idCardType;
    /**
     * Progress dialog, created on first use in `showProcessDialog` and reused for each later
     * upload. `onDestroy` dismisses it and clears it.
     */
    private Dialog processDialog;
    /**
     * Body of the last OCR response that came back with status 200.
     */
    private IDCardBean.BodyBean cardBody;
    /**
     * Front-side details, set only by a successful front recognition. They stay null until then
     * and are submitted as they are.
     */
    private String certSex, certAddress, certNation, certBirthday;
    /**
     * Back-side details, set only by a successful back recognition.
     */
    private String certOrg, certValidStart, certValidEnd;
    /**
     * Image locations returned by the server (`getFilePath`), not local file paths. These go into
     * the submit request.
     */
    private String frontImagePath, backImagePath;
    /**
     * Guards the submit button: when `check()` returns true, the click is ignored.
     */
    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_cert);
        // Views must be bound before `initView`, which reads them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (processDialog != null) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    private void initView()  {
        tvTitle.setText("实名认证");
        clickGuard = new RateLimiter();
        // 检测认证信息输入情况
        SubmitStateWatcher watcher = new SubmitStateWatcher();
        tvRealName.addTextChangedListener(watcher);
        tvIdNo.addTextChangedListener(watcher);
        tvIssue.addTextChangedListener(watcher);
        tvValid.addTextChangedListener(watcher);
    }

    @OnClick({R.id.tv_title, R.id.iv_head, R.id.iv_head_flag, R.id.iv_emblem,
            R.id.iv_emblem_flag, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the title closes the screen.
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_submit:
                if (clickGuard.check()) return;
                submitCert();
                break;
            case R.id.iv_head:
            case R.id.iv_head_flag:
                // `idCardType` is set right after the popup is requested. The picker result only
                // comes back after user interaction, so the value is already in place by then.
                showUploadTip(ivHeadFlag, 1);
                idCardType = 1;
                break;
            case R.id.iv_emblem:
            case R.id.iv_emblem_flag:
                showUploadTip(ivEmblemFlag, 2);
                idCardType = 2;
                break;
        }
    }

    /**
     * 动态申请相机权限
     */
    public void openCameraWithPermission() {
        // Asks for camera permission each time and opens the camera only after it is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // If permission is refused, a toast is shown and the camera does not open.
                        if (!granted) {
                            showToast(getResources().getString(R.string.camera_permission_close));
                            return;
                        }
                        // Single, compressed image. The result comes back through
                        // `onActivityResult` with `CHOOSE_REQUEST`.
                        PictureSelector.create(VerifyCertActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .isWeChatStyle(true)
                                .imageEngine(ImageEngineFactory.create())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The flag image stays visible until `showResult` hides it. So the explanation popup appears
     * only while that side has no result yet, and its dismissal then opens the picker. A retake
     * after any result goes straight to the picker.
     */
    private void showUploadTip(ImageView ibFlag, int cardType) {
        int resultVisibility = ibFlag.getVisibility();
        if (resultVisibility == View.VISIBLE) {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .autoOpenSoftInput(true)
                    .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            showSelectPicPop();
                        }
                    })
                    .asCustom(new IDCardUploadExpPop(this, cardType))
                    .show();
        } else {
            showSelectPicPop();
        }

    }

    private void uploadIdCard(String imgPath, int cardType) {
        showProcessDialog();
        // The signature is built from an empty body and this timestamp. The same `time` value is
        // sent alongside it, so both must come from this single call.
        long time = SignUtils.getTimestamp();
        try {
            // Multipart request carrying the side number, the image file and the signature fields.
            PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().idCardOcrUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("idCardType", cardType)
                    .params("file", new File(imgPath))
                    .params("time", time)
                    .params("sign", SignUtils.getSignWithBody("", time));
            postRequest.execute(new JsonCallback<String>(this) {
                @Override
                public void onError(Response<String> response) {
                    dismissDialog();
                    showToast("图片上传失败，请重新上传！");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    dismissDialog();
                    // A null parse result ends handling silently, with the progress dialog already
                    // dismissed.
                    IDCardBean idCardBean = GsonUtils.getGson().fromJson(response.body(), IDCardBean.class);
                    if (idCardBean == null) {
                        return;
                    }
                    // 200 means recognized, 499 logs the user out and goes to login, and any other
                    // status shows the server's message.
                    int status = idCardBean.getStatus();
                    switch (status) {
                        case 200:
                            // 图片识别成功
                            dismissDialog();
                            cardBody = idCardBean.getBody();
                            if (cardBody != null) {
                                handleRecognizeResult(cardBody, cardType, imgPath);
                            }
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(VerifyCertActivity.this, true);
                            break;
                        default:
                            showToast(idCardBean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // If building or sending the request throws, the dialog is dismissed and no toast is
            // shown.
            e.printStackTrace();
            dismissDialog();
        }
    }

    /**
     * `getStatus` on the body decides the outcome. 1 stores the details and shows the server
     * image. 0 shows the local photo that failed, together with the server's tips. A null status,
     * or any other value, changes nothing on screen.
     */
    private void handleRecognizeResult(IDCardBean.BodyBean cardBody, int cardType, String sourceImagePath) {
        Integer cardFlag = cardBody.getStatus();
        if (cardFlag == null) return;
        String imgUrl = cardBody.getFilePath();
        if (cardType == 1) {
            if (cardFlag == 1) {
                // 身份证正面照片识别成功
                certSex = cardBody.getCertSex();
                certAddress = cardBody.getCertAddress();
                certNation = cardBody.getCertNation();
                certBirthday = cardBody.getCertBirthday();
                frontImagePath = imgUrl;
                // Setting these texts triggers `SubmitStateWatcher`, which may enable submit.
                showCertInfo(groupHeadIv, groupHeadInfo, tvRealName, tvIdNo, cardBody.getCertName(), cardBody.getCertNo());
                // `Color.parseColor` reads `#AARRGGBB`, so the `80` prefix makes the overlay
                // roughly half transparent.
                showResult(ivHeadFlag, clHead, tvHeadStatus, viewHead, ivHead, imgUrl, "正确", "#801bf07a");
            } else if (cardFlag == 0) {
                showResult(ivHeadFlag, clHead, tvHeadStatus, viewHead, ivHead, sourceImagePath, "错误", "#80f0341b");
                showErrorMessages(groupHeadInfo, groupHeadIv, cardBody.getMsgList(), tvHeadContent);
            }
        } else if (cardType == 2) {
            if (cardFlag == 1) {
                // 身份证反面照片识别成功
                certOrg = cardBody.getCertOrg();
                certValidStart = cardBody.getCertValidStart();
                certValidEnd = cardBody.getCertValidEnd();
                backImagePath = imgUrl;
                // The validity line is start and end joined by a dash, so start "A" and end "B"
                // show as "A-B".
                showCertInfo(groupEmblemIv, groupEmblemInfo, tvIssue, tvValid, cardBody.getCertOrg(), cardBody.getCertValidStart() + "-" + cardBody.getCertValidEnd());
                showResult(ivEmblemFlag, clEmblem, tvEmblemStatus, viewEmblem, ivEmblem, imgUrl, "正确", "#801bf07a");
            } else if (cardFlag == 0) {
                showResult(ivEmblemFlag, clEmblem, tvEmblemStatus, viewEmblem, ivEmblem, sourceImagePath, "错误", "#80f0341b");
                showErrorMessages(groupEmblemInfo, groupEmblemIv, cardBody.getMsgList(), tvEmblemContent);
            }
        }

    }

    private void showProcessDialog() {
        if (processDialog == null) {
            processDialog = new Dialog(this, R.style.DialogStyle);
        }
        // The base context is captured for the key listener, which casts it to `Activity` to check
        // whether the screen is finishing.
        final Context wrapper = ((ContextWrapper) processDialog.getContext()).getBaseContext();
        processDialog.setContentView(R.layout.dialog_idcard_process);
        processDialog.setCanceledOnTouchOutside(false);
        // Touch and plain cancel are both disabled, so only the key listener below can close the
        // dialog early.
        processDialog.setCancelable(false);
        // The dialog is shown only while the activity is not finishing. The content and listener
        // are still set either way.
        if (processDialog.getWindow() != null && processDialog != null && !isFinishing()) {
            processDialog.show();
        }
        // The back key is handled by `onProcessDialogKey`, which also backs out of the screen.
        processDialog.setOnKeyListener((dialog, keyCode, event) ->
                onProcessDialogKey(wrapper, dialog, keyCode, event)
        );
    }

    private void submitCert() {
        String name = tvRealName.getText().toString();
        // Uppercasing turns a lowercase check letter into the form the validity check is given.
        String code = tvIdNo.getText().toString().toUpperCase();
        // Empty fields end the submit silently. Normally the watcher has already disabled the
        // button in that case.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            return;
        }

        if (!AppUtils.isIdCardValid(code)) {
            showToast("证件号码有误，请重新拍照识别");
            return;
        }

        // Every certification field of this bean is overwritten here, so values from an earlier
        // submit do not carry over into these fields.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.nationality = "中国大陆";
        requestBean.certType = "身份证";
        requestBean.certName = name;
        requestBean.certNo = code;
        requestBean.certNation = certNation;
        requestBean.certSex = certSex;
        requestBean.certAddress = certAddress;
        requestBean.certBirthday = certBirthday;
        requestBean.certOrg = certOrg;
        requestBean.certValidStart = certValidStart;
        requestBean.certValidEnd = certValidEnd;
        requestBean.certFrontImg = frontImagePath;
        requestBean.certBackImg = backImagePath;

        // The same JSON string is sent as the body and passed to `DialogCallback`.
        String reqJson = GsonUtils.getGson().toJson(requestBean);

        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().addCertInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(reqJson);
        postRequest.execute(new DialogCallback<String>(this, reqJson) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) return;
                // 200 with a body may open the verification URL, 499 logs out, and anything else
                // shows the server message.
                switch (resultBean.getStatus()) {
                    case 200:
                        AppInfoBean body = resultBean.getBody();
                        if (body == null) return;
                        // An empty URL ends handling with no message to the user.
                        if (!body.getUrl().isEmpty()) {
                            jumpToAlipay(body.getUrl());
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(VerifyCertActivity.this, true);
                        break;
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Swaps the placeholder group for the info group and fills in the two lines.
     */
    private void showCertInfo(Group groupIv, Group groupInfo, TextView tvFirstLine, TextView tvSecondLine, String firstLine, String secondLine) {
        groupIv.setVisibility(View.GONE);
        groupInfo.setVisibility(View.VISIBLE);
        tvFirstLine.setText(firstLine);
        tvSecondLine.setText(secondLine);
    }

    /**
     * Shows the placeholder group again and joins the tips one per line, so ["a", "b"] becomes
     * "a\nb". With a null or empty list it returns before disabling submit, so the button keeps
     * its current state.
     */
    private void showErrorMessages(Group groupInfo, Group groupIv, List<String> tipList, TextView tvContent) {
        groupInfo.setVisibility(View.GONE);
        groupIv.setVisibility(View.VISIBLE);
        if (tipList == null || tipList.size() == 0) return;
        StringBuilder sbTips = new StringBuilder(50);
        for (int i = 0; i < tipList.size(); i++) {
            if (i != tipList.size() - 1) {
                sbTips.append(tipList.get(i)).append("\n");
            } else {
                sbTips.append(tipList.get(i));
            }
        }
        tvContent.setText(sbTips.toString());
        // 验证未通过，实名认证按钮不可点击
        ButtonUtils.setButtonState(btnSubmit, false, R.drawable.shape_next_step_gray_bg);
    }

    private void dismissDialog() {
        // The dialog is not touched once the activity is finishing. `onDestroy` handles that case.
        if (processDialog != null && !isFinishing()) {
            processDialog.dismiss();
        }
    }

    /**
     * Hides the flag and shows the result overlay with its text and tint. The image is loaded with
     * Glide, which accepts both the server URL and a local path.
     */
    private void showResult(ImageView imageView, ConstraintLayout clResult, TextView tvResult, View resultColor, ImageView compareView, String imgUrl, String resultText, String backgroundColor) {
        imageView.setVisibility(View.GONE);
        clResult.setVisibility(View.VISIBLE);
        tvResult.setText(resultText);
        resultColor.setBackgroundColor(Color.parseColor(backgroundColor));
        Glide.with(this)
                .load(imgUrl)
                .into(compareView);
    }

    private boolean onProcessDialogKey(Context context, DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key closes the dialog and then leaves the screen, returning true to consume the
        // key. Other keys return false so the dialog handles them normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && !((Activity) context).isFinishing()) {
                dialog.dismiss();
            }
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or cancelled picks, are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Each returned item is uploaded using its compressed path and the side chosen before
            // the picker opened. With single selection this is normally one item.
            for (LocalMedia localMedia : selectList) {
                uploadIdCard(localMedia.getCompressPath(), idCardType);
            }
        }
    }

    /**
     * 选择拍照/从相册选择
     */
    @Override
    public void selectMethod(int way) {
        // 2 opens the camera and 1 opens the gallery. Any other value does nothing.
        if (way == 2) {
            //相机
            openCameraWithPermission();
        } else if (way == 1) {
            //相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.create())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * A popup that cannot be dismissed by back or outside touch. It gets this activity, which
     * implements `SelectPicCallback`, so `selectMethod` can receive the choice.
     */
    public void showSelectPicPop() {
        new com.lxj.xpopup.XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    /**
     * Keeps the submit button in step with the four result fields. Only `afterTextChanged` does
     * any work.
     */
    class SubmitStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All four must have text: name and number come from the front result, issuer and
            // validity from the back result.
            if (tvRealName.getText().toString().length() > 0 &&
                    tvIdNo.getText().toString().length() > 0 &&
                    tvIssue.getText().toString().length() > 0 &&
                    tvValid.getText().toString().length() > 0) {
                ButtonUtils.setButtonState(btnSubmit, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnSubmit, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    /**
     * If the app is installed, the server URL is encoded into the query of an `alipays` scheme
     * link, and a launch failure shows a toast. Otherwise a dialog offers to open the download
     * page in a browser, or to just close.
     */
    private void jumpToAlipay(String url) {
        if (isAlipayInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                    + URLEncoder.encode(url)));
            try {
                startActivity(intent);
            } catch (Exception e) {
                showToast("支付宝唤起异常，请稍后重试！");
            }
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
                            alipayIntent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(alipayIntent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 判断手机是否安装支付宝
     *
     * @return 是否安装
     */
    private boolean isAlipayInstalled() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return resolveInfoList != null && resolveInfoList.size() > 0;
    }
}
