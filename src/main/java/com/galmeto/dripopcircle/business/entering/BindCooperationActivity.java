/*
 * Links a merchant entry to a partner by reading a QR code, either live from the camera or from a
 * gallery image, and then opening the next entry step. On every resume it asks the server for
 * partner info without a uuid and keeps the reply in cooperInfo for the default-assignment link. A
 * decoded code containing "uuid=" triggers the same request with that uuid, and a 200 reply then
 * routes to one of two entry screens. Gallery images first go through the scan view's decoder; an
 * empty result falls back to a worker thread that tries ZBar and then ZXing on the file. All
 * dialogs share the single dialog field, and camera scanning starts in onStart and stops in onStop
 * and before the wrong-code and default-assignment dialogs.
 */
package com.galmeto.dripopcircle.business.entering;

import android.Manifest;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.dialog.LoadingDialog;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.List;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * 绑定合作商界面
 */
public class BindCooperationActivity extends BaseActivity implements QRCodeView.Delegate {
    public static final String TAG = BindCooperationActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.zbarview)
    ZBarView zBarView;
    @BindView(R.id.sb_default)
    TextView sbDefalut;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    /**
     * Bitmap decoded by the ZXing fallback on the worker thread; kept in a field so onDestroy can
     * recycle it.
     */
    Bitmap decodedBitmap;
    /**
     * Path of the last gallery pick, set in onActivityResult and read by the worker-thread
     * fallback in scanImagePath.
     */
    private String imagePath;

    /**
     * The one dialog shown at a time; dismissDialog clears it to null so the next show builds a
     * new one.
     */
    private Dialog dialog;
    /**
     * Last parsed server reply; the default-assignment link and navigateToEntryType read it, so a
     * request must have succeeded first for them to act on partner data.
     */
    private CooperInfoBean cooperInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_coperation);
        ButterKnife.bind(this);
        initView();

        zBarView.setDelegate(this);
    }

    @Override
    protected void onDestroy() {
        if (decodedBitmap != null) {
            decodedBitmap.recycle();
            decodedBitmap = null;
        }
        zBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // A request without uuid fetches the default partner; its 200 reply only stores cooperInfo
        // and does not navigate.
        requestCooperInfo(null);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks again on every start; RxPermissions emits true only if both permissions are
        // granted, and only then do the camera and continuous spotting begin.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if(granted){
                            zBarView.startCamera();
                            zBarView.startSpotAndShowRect();
                        }else{
                            showToast("无法使用相机！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen leaves view; onStart starts it again.
        zBarView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty result triggers a slower retry of the file at imagePath on a worker thread,
        // under a loading dialog that the result handlers close.
        if (TextUtils.isEmpty(result)) {
            LoadingDialog.showLoadingDialog(this, "", false);
            new Thread(this::scanImagePath).start();
        } else {
            handleDecodedResult(result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(getResources().getString(R.string.camera_permission_close));
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @OnClick({R.id.tv_right, R.id.tv_title, R.id.sb_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Opens a single-image gallery picker with no crop or compression; the pick comes
                // back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(true)
                        .imageEngine(ImageEngineFactory.create())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(false)
                        .isEnableCrop(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_title:
                // The title view acts as the back control.
                finish();
                break;
            case R.id.sb_default:
                // This is the same call made in onStop; restartScanning makes the start calls
                // again if the user chooses to rescan.
                // Nothing is shown until the resume request has returned a partner name.
                if(cooperInfo!=null && cooperInfo.getBody()!=null && !TextUtils.isEmpty(cooperInfo.getBody().getCooperSellerName())){
                    zBarView.stopCamera();
                    showCooperAssignDialog("若未扫描邀请码入驻，则在入驻成功后会被默认分配到指定管理组织“"+cooperInfo.getBody().getCooperSellerName()+"”，若以后需调整，可联系客服解决；");
                }
                break;
        }
    }

    private void initView() {
        tvTitle.setText("关联合作商");
        tvRight.setText("相册");
        tvRight.setVisibility(View.VISIBLE);
        // Underlines the default-assignment link text.
        sbDefalut.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        sbDefalut.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the gallery picker started by the tv_right click.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : selectList) {
                // Stored before decoding because an empty decode result makes onScanQRCodeSuccess
                // retry this same path on a worker thread.
                imagePath = localMedia.getRealPath();
                if (TextUtils.isEmpty(imagePath)) {
                    showToast("获取图片出错！");
                    return;
                }
                // The scan view decodes the file and reports through onScanQRCodeSuccess; single
                // selection mode means the loop normally runs once.
                zBarView.showScanRect();
                zBarView.decodeQRCode(imagePath);
            }

        }
    }

    /**
     * Runs on a worker thread: tries ZBar on an RGB_565 copy first, then ZXing on a downsampled
     * copy, and posts either the text or a not-found message to the UI thread; any exception, such
     * as a null bitmap in the ZXing step, ends in the not-found message.
     */
    private void scanImagePath() {
        try {
            if (TextUtils.isEmpty(imagePath))
                return;
            String decoded = decodeImageFile(imagePath);
            if (!TextUtils.isEmpty(decoded)) {
                handleDecodedResult(decoded);
                return;
            } else {
                String zXingScan = decodeQrWithZxing(imagePath);
                if (!TextUtils.isEmpty(zXingScan)) {
                    handleDecodedResult(zXingScan);
                } else {
                    reportNoQrCode();
                }
            }
        } catch (Exception e) {
            reportNoQrCode();
        }
    }

    private void reportNoQrCode() {
        // Goes through runOnUiThread because it is called from the worker thread that scans the
        // file.
        runOnUiThread(this::showNoQrCodeMessage);
    }

    private void showNoQrCodeMessage() {
        // Closes the loading dialog opened in onScanQRCodeSuccess before signalling failure with a
        // vibration and a toast.
        LoadingDialog.dismissLoading(this);
        vibrate4();
        showToast("未发现二维码");
    }

    private void handleDecodedResult(String result) {
        // Goes through runOnUiThread so both the camera callback and the worker thread can call
        // it.
        runOnUiThread(() -> handleScanText(result));
    }

    private void handleScanText(String result) {
        LoadingDialog.dismissLoading(this);
        vibrate4();
        String uuid = null;
        try {
            // Decodes percent-escapes so an encoded link still matches, for example "uuid%3Dabc"
            // becomes "uuid=abc"; a decode failure nulls the text and leads to the wrong-code
            // dialog.
            result = URLDecoder.decode(result).trim();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        if (!TextUtils.isEmpty(result) && result.contains("uuid=")) {
            // Takes the text after the first "uuid=" up to any later "uuid="; for example,
            // "a?uuid=abc" gives "abc"; an empty uuid ends in the wrong-code dialog.
            String[] split = result.split("uuid=", -1);
            uuid = split[1];
        }
        if (!TextUtils.isEmpty(uuid)) {
            // A found uuid is sent to the server; a 200 reply with it navigates on to entry.
            requestCooperInfo(uuid);
        } else {
            // Scanning pauses behind the dialog, whose confirm button closes this screen.
            zBarView.stopCamera();
            showAttentionDialog("请扫描正确的商户码！");
        }
    }

    /**
     * 重新扫描
     */
    private void restartScanning(View v) {

        // Cancel action of the default-assignment dialog: closes it and resumes the camera scan
        // stopped when that dialog opened.
        dismissDialog();
        zBarView.startCamera();
        zBarView.startSpotAndShowRect();
    }


    /**
     * 跳转入驻类型选择
     */
    private void navigateToEntryType(View view) {
        dismissDialog();
        // Partners whose body has isCanSettleSpread equal to 1 go to the business-type screen, all
        // others, including a null cooperInfo, to the entry-type screen; the same rule is used
        // after a successful uuid request.
        if(cooperInfo!=null && cooperInfo.getBody()!=null && cooperInfo.getBody().getIsCanSettleSpread()==1){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/MYBankSelectBusinessTypeActivity").withSerializable("cooper_info_bean", cooperInfo).navigation();
        }else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/SelectEntryTypeActivity").withSerializable("cooper_info_bean", cooperInfo).navigation();
        }
    }

    public void showCooperAssignDialog(String content) {
        // Any open dialog is dismissed so this one is built fresh with its own layout and buttons.
        if (null != dialog) {
            dismissDialog();
            dialog = null;
        }
        if (null == dialog) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_def_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        if (window != null) {
            SuperTextView stvDefAssign = window.findViewById(R.id.sb_modify_enter);
            TextView tvContent = window.findViewById(R.id.tv_content);
            SuperTextView stvCancel = window.findViewById(R.id.stv_cancel);
            tvContent.setText(content);
            stvDefAssign.setCenterString("继续入驻");
            //重新扫描
            stvCancel.setOnClickListener(v -> restartScanning(v));
            stvDefAssign.setOnClickListener(v -> navigateToEntryType(v));
            // Shows only while the activity is not finishing.
            if (!isFinishing()) {
                dialog.show();
            }

        }
    }


    /**
     * 关闭弹窗,并且关闭当前页面
     */
    private void closeDialogAndFinish(View view) {
        // Confirm action of the attention dialog, so both the error path and the wrong-code path
        // end the screen here.
        dismissDialog();
        finish();
    }


    public void dismissDialog() {
        if (dialog != null) {
            // Nulling the field lets showAttentionDialog and showCooperAssignDialog tell that no
            // dialog is open.
            dialog.dismiss();
            dialog = null;
        }
    }

    public String decodeBitmapBarcode(Bitmap barcodeBmp) throws Exception {
        String decoded = null;
        ImageScanner barcodeScanner = null;
        barcodeScanner = new ImageScanner();
        // 关闭所有码制，只开启二维码
        barcodeScanner.setConfig(0, 0, 0);
        barcodeScanner.setConfig(64, 0, 1);
        int width = barcodeBmp.getWidth();
        int height = barcodeBmp.getHeight();
        // Holds width * height ARGB ints read row by row, so a 1000x1000 image needs 1,000,000
        // ints.
        int[] pixels = new int[width * height];
        barcodeBmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // Wraps the pixels as a packed RGB image and converts it to Y800 grayscale, the format the
        // scanner reads.
        Image barcode = new Image(width, height, "RGB4");
        barcode.setData(pixels);
        barcode = barcode.convert("Y800");

        // scanImage returns the number of symbols found; when several are found the loop keeps the
        // data of the last one, and none leaves null.
        int result = barcodeScanner.scanImage(barcode);
        if (result != 0) {
            SymbolSet barcodeResult = barcodeScanner.getResults();
            for (Symbol sym : barcodeResult) {
                decoded = sym.getData();
            }
        }

        return decoded;

    }

    public String decodeImageFile(String imagePath) throws Exception {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of four, halving memory for large photos.
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap barcode = BitmapFactory.decodeFile(imagePath, bitmapOptions);

        String result = "";
        // A file BitmapFactory cannot decode gives null, and the method then returns an empty
        // string, which the caller treats as not found.
        if (barcode != null)
            result = decodeBitmapBarcode(barcode);

        return result;
    }

    public String decodeQrWithZxing(String filePath) {

        if (TextUtils.isEmpty(filePath))
            return null;

        BinaryBitmap binaryBitmap;
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        //设置编码方式
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        //--二维码解析
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size into options; decodeFile returns no bitmap here.
        options.inJustDecodeBounds = true;
        decodedBitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        // Samples the image down toward about 200 px tall: a 1000 px height gives 5, which
        // BitmapFactory rounds down to a power of two, 4, for a 250 px result; heights under 200
        // give 0 and are raised to 1.
        int sampleSize = (int) (options.outHeight / 200f);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        // Kept in decodedBitmap for onDestroy to recycle; a null result here makes getWidth throw,
        // which scanImagePath catches.
        decodedBitmap = BitmapFactory.decodeFile(filePath, options);
        int[] intArray = new int[decodedBitmap.getWidth() * decodedBitmap.getHeight()];
        decodedBitmap.getPixels(intArray, 0, decodedBitmap.getWidth(), 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight());
        // Luminance source built from the ARGB pixels, then binarized with HybridBinarizer for the
        // reader.
        RGBLuminanceSource source = new RGBLuminanceSource(decodedBitmap.getWidth(), decodedBitmap.getHeight(), intArray);
        binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        // Reads QR codes only; the three decode failures are swallowed and the method returns an
        // empty string.
        com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();

        Result result = null;
        try {
            result = reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
        } catch (ChecksumException e) {
        } catch (FormatException e) {
        }
        if (result == null)
            return "";
        return result.getText();
    }

    private void vibrate4() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for both found and not-found results.
        vibrator.vibrate(200);
    }

    /**
     * 请求合作商信息
     */
    private void requestCooperInfo(String uuid) {
        // The uuid is set only when one is given.
        BaseRequestBean bean = BaseRequestBean.getInstance();
        if (!TextUtils.isEmpty(uuid))
            bean.uuid = uuid;
        String json = GsonUtils.getGson().toJson(bean);
        // The request is tagged with this activity and posts the bean as a JSON body.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().cooperInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // A network or server error shows the attention dialog, whose confirm
                        // closes this screen.
                        String msg = response.message();
                        showAttentionDialog(msg);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String json = response.body();
                        cooperInfo = GsonUtils.getGson().fromJson(json, CooperInfoBean.class);
                        // An empty body parses to null and nothing more happens.
                        if (cooperInfo == null) {
                            return;
                        }
                        //服务器状态
                        int status = cooperInfo.getStatus();
                        switch (status) {
                            case 200://200  成功
                                // Only a scanned uuid navigates; the resume request with no uuid
                                // just stores the reply for the default-assignment link. The uuid
                                // is copied into the body so the next screen receives it.
                                if (!TextUtils.isEmpty(uuid)) {
                                    cooperInfo.getBody().setUuid(uuid);
                                    if(cooperInfo!=null && cooperInfo.getBody()!=null && cooperInfo.getBody().getIsCanSettleSpread()==1){
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/MYBankSelectBusinessTypeActivity").withSerializable("cooper_info_bean", cooperInfo).navigation();
                                    }else {
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/SelectEntryTypeActivity").withSerializable("cooper_info_bean", cooperInfo).navigation();
                                    }

                                }
                                break;
                            case 499://  token失效
                                // Status 499 logs out and returns to login.
                                AppUtils.logoutAndGoToLogin(BindCooperationActivity.this, true);
                                break;
                            default://其余错误状态码
                                showToast(StringUtils.safeString(cooperInfo.getMessage()));
                                break;
                        }
                    }
                });
    }

    private void showAttentionDialog(String msg) {
        // Reuses an open dialog if there is one, replacing its content with this layout.
        if (null == dialog) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            Button btn = window.findViewById(R.id.btn_confirm);
            TextView tvTitle = window.findViewById(R.id.tv_content);
            tvTitle.setText(msg);
            btn.setOnClickListener(v -> closeDialogAndFinish(v));
            if (!isFinishing()) {
                dialog.show();
            }

        }
    }
}
