/*
 * Hosts an X5 web page for one business and wires it to native features. onCreate reads
 * businessId, menu type and an optional link from the intent and builds the web view. It then
 * requests business info, and only after a 200 response does it request app info, because the
 * second step reads state the first one set: headColor and the visibility of the policy button.
 * JavaScript reaches the activity through the WebContrl bridge. Page file uploads go to
 * PictureSelector for the camera or the gallery and come back through uploadMessage or
 * uploadMessageAboveL in onActivityResult, while resumeState decides whether onResume cancels a
 * pending callback.
 */
package com.galmeto.dripopcircle.business.x5Web;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BussInfoBean;
import com.galmeto.dripopcircle.bean.CommonBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.laxin.CommonLxBusinessActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.WebReceiveTitleInterface;
import com.galmeto.dripopcircle.callback.WebUploadInterface;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DeviceUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.ImageSaver;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class CommonH5LxActivity extends BaseActivity implements WebReceiveTitleInterface, WebUploadInterface {
    public static final String TAG = CommonLxBusinessActivity.class.getSimpleName();
    @BindView(R.id.iv_new)
    ImageView ivNewVersion;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.btn_introduce)
    TextView btnOperProducer;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    /**
     * Colour string taken from business info; the status bar, title area, intro button and policy
     * banner all pass it to Color.parseColor, so it must be in a form that method accepts, such as
     * "#FF6600", before any of them run.
     */
    private String headColor;
    private Integer menuType;
    private X5WebView webView;
    private Intent intent;
    private Long businessId;
    private String policyLink;
    /**
     * Single-Uri file chooser callback; each path that answers it sets it back to null so it is
     * answered at most once.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Multi-Uri file chooser callback stored by uploadFile; it is answered with onReceiveValue and
     * then cleared.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private RateLimiter clickFilter;
    /**
     * Uri of the latest camera capture, set in onActivityResult for code 100 and used as the
     * result when the returned intent carries no data.
     */
    private Uri cameraImageUri;
    /**
     * Set to 1 while the camera permission prompt is open; onResume cancels pending upload
     * callbacks only while this is 0, so a pause and resume caused by the prompt does not abort
     * the page's pending upload.
     */
    private int resumeState = 0;
    public boolean resultHandled = true;

    /**
     * Business id, policy id and user id saved by loadAppInfo; together they form the preference
     * key for the "policy seen" state that the policy click updates.
     */
    private Long responseBusinessId;
    private Long policyId;
    private Long userId;
    /**
     * Set by the page through canBack; when false, onKeyDown ignores every key.
     */
    private boolean backEnabled = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_h5_lx);
        ButterKnife.bind(this);
        clickFilter = new RateLimiter();
        // initView must run first: it reads businessId from the intent and creates webView, and
        // loadBusinessInfo sends that id.
        initView();

        loadBusinessInfo();
    }

    /**
     * Posts businessId to the business H5 info endpoint; DialogCallback receives the request JSON,
     * and the body is parsed as BussInfoBean.
     */
    private void loadBusinessInfo() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.businessId = businessId;
        String json = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().businessH5InfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(CommonH5LxActivity.this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonResult = response.body();
                        BussInfoBean bussInfoBean = GsonUtils.getGson().fromJson(jsonResult, BussInfoBean.class);
                        if (bussInfoBean == null) {
                            return;
                        }
                        int status = bussInfoBean.getStatus();
                        // 200 applies the body and then chains loadAppInfo, 499 logs the user out
                        // and opens login, and any other status shows the server message.
                        switch (status) {
                            case 200:
                                BussInfoBean.BodyBean body = bussInfoBean.getBody();
                                if (body == null) {
                                    return;
                                }
                                applyBusinessInfo(body);
                                // Runs only after applyBusinessInfo, because loadAppInfo reads
                                // headColor and the tvRight visibility that were set there.
                                loadAppInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CommonH5LxActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.nullToEmpty(bussInfoBean.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Posts menuType and businessId to the business info endpoint, then decides from the returned
     * policy data whether to show the new-policy banner.
     */
    private void loadAppInfo() {

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.type = menuType;
        requestBean.businessId = businessId;
        String json = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().businessInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(CommonH5LxActivity.this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonResult = response.body();
                        ResultBean resultBean = GsonUtils.getGson().fromJson(jsonResult, ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:

                                AppInfoBean body = resultBean.getBody();
                                if (body == null) {
                                    break;
                                }
                                responseBusinessId = body.getBusinessId();
                                policyId = body.getPolicyHadefficeId();
                                String prompt = body.getPrompt();
                                //处理红点显示
                                UserBean userInfo = UserPrefs.getUserInfo(CommonH5LxActivity.this);
                                userId = userInfo.getUserId();
                                if (userId == null) {
                                    return;
                                }
                                // The key is the user id followed by the business id as text, so
                                // user 12 with business 34 gives "1234"; the policy click stores
                                // policyId under the same key.
                                boolean policyChanged = SpHelper.isPolicyChanged(userId + String.valueOf(responseBusinessId), policyId);
                                // The banner and red dot appear only when the policy button is
                                // visible, meaning policyLink was non-empty, and SpHelper reports
                                // a change.
                                if (tvRight.getVisibility() == View.VISIBLE) {
                                    if (policyChanged) {
                                        llPolicy.setBackgroundColor(Color.parseColor(headColor));
                                        llPolicy.setVisibility(View.VISIBLE);
                                        tvPolicyDesc.setText(StringUtils.nullToEmpty(prompt));
                                        ivNewVersion.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CommonH5LxActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.nullToEmpty(resultBean.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Hides the banner and red dot; the policy click calls it after a delay.
     */
    private void hidePolicyBanner() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    /**
     * The type argument is ignored; it is here so the method fits the action sheet item callback.
     */
    private void takePhoto(int type) {
        // 当获取相机权限后再跳转
        requestCameraPermissionAndOpen();
    }

    /**
     * Opens a single-image gallery picker without compression or crop; the result arrives in
     * onActivityResult with request code 102.
     */
    private void openGallery3(int type) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .imageEngine(ImageEngineFactory.createEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(false)
                .isEnableCrop(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(102);
    }

    /**
     * Delivers the camera result, request code 100, to the multi-Uri callback. A data string takes
     * precedence over clip items because it is assigned last. With no data at all, the camera Uri
     * is sent instead.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (uploadMessageAboveL == null) {
                return;
            }
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    results = cameraImageUri == null ? null : new Uri[]{cameraImageUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    // Copies every clip item Uri, so three picked items give an array of three.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Always answers and clears the callback; when nothing was resolved it falls back to
            // the camera Uri, or to null if that Uri is also unset.
            if (results != null) {
                uploadMessageAboveL.onReceiveValue(results);
                uploadMessageAboveL = null;
            } else {
                Uri[] uris = cameraImageUri == null ? null : new Uri[]{cameraImageUri};
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * Sets resumeState before asking for the permission, so that the resume following the prompt
     * does not cancel the pending upload.
     */
    private void requestCameraPermissionAndOpen() {
        resumeState = 1;
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            // On denial the state goes back to 0, so the next onResume cancels the
                            // page's pending upload.
                            resumeState = 0;
                            showToast("请开启相机权限");
                        } else {
                            // Opens the camera with compression enabled, skipping files under the
                            // minimumCompressSize threshold; the result comes back with request
                            // code 100.
                            PictureSelector.create(CommonH5LxActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)
                                    .imageEngine(ImageEngineFactory.createEngine())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCompress(true)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(100)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .forResult(100);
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


    //界面初始化
    private void initView() {
        // Requests hardware acceleration for the window; the try block absorbs a failure when
        // Build.VERSION.SDK cannot be parsed as a number.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        setupWebView();
    }

    /**
     * Applies server settings. The intro button is shown only when isShow is exactly 1, the policy
     * button when policyLink is non-empty, and the QR code link is loaded into the page. The
     * header colour and title are set last.
     */
    private void applyBusinessInfo(BussInfoBean.BodyBean bussInfoBean) {
        Integer isShow = bussInfoBean.getIsShow();
        if (isShow != null && isShow.equals(1)) {
            btnOperProducer.setVisibility(View.VISIBLE);
        } else {
            btnOperProducer.setVisibility(View.GONE);
        }

        //活动政策显示
        policyLink = bussInfoBean.getPolicyLink();
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }
        //二维码链接
        String qrCode = bussInfoBean.getQrCode();
        // When there is no QR code link, or the web view was never created, a toast is shown
        // instead.
        if (!TextUtils.isEmpty(qrCode) && webView != null) {
            webView.loadUrl(qrCode);
        } else {
            showToast(getString(R.string.temp_no_qrcode));
        }
        //业务名称
        String businessName = bussInfoBean.getBusinessName();
        headColor = bussInfoBean.getHeadColor();
        StatusBarCompat.setStatusBarColor(this, Color.parseColor(headColor));
        frameTitleContent.setBackgroundColor(Color.parseColor(headColor));
        btnOperProducer.setBackgroundColor(Color.parseColor(headColor));
        tvTitle.setText(businessName);
    }

    /**
     * Reads the intent extras and builds the X5 web view inside frameLayout. A linkUrl extra, when
     * present, is loaded at once.
     */
    private void setupWebView() {
        intent = getIntent();

        if (intent != null) {
            businessId = intent.getLongExtra("businessId", 0L);
        }
        menuType = intent.getIntExtra("menu_type", 0);
        businessId = intent.getLongExtra("businessId", 0L);
        // A businessId of 0 means the extra was absent; the method returns before creating the web
        // view, so webView stays null.
        if (0L == businessId) {
            showToast(getString(R.string.data_error));
            return;
        }

        webView = new X5WebView(this, null);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        WebSettings webSetting = webView.getSettings();
        // getDir with mode 0 creates app-private directories for the cache, database and
        // geolocation storage.
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        // A zoom of 100 keeps page text at its own size no matter what the system font scale is.
        webSetting.setTextZoom(100);
        webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());

        frameLayout.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 在webview中注册js调用
        JsBridge jsBridge = new JsBridge(this, webView);
        // The page calls the bridge methods as WebContrl.<name>(...) from JavaScript.
        webView.addJavascriptInterface(jsBridge, "WebContrl");
        String url = intent.getStringExtra("linkUrl");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webView.hideProgressBar();
    }

    /**
     * Takes the text after the first comma of a data URL, for example "data:image/png;base64,AAAA"
     * gives "AAAA", and decodes it; any failure, including an input with no comma, returns null.
     */
    public Bitmap decodeBase64Bitmap(String imagestring) {
        Bitmap bitmap = null;
        byte[] imageBytes;
        try {
            imageBytes = Base64.decode(imagestring.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Routes picker results back to the page. Code 100 is the camera, 102 is the gallery and 101
     * is a plain chooser. A cancelled result answers only the single-Uri callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared here because onActivityResult runs before onResume, so by the time onResume runs
        // every delivered result has already answered its callback.
        resumeState = 0;

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 100:

                    if (uploadMessage == null && uploadMessageAboveL == null) {
                        return;
                    }
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    if (media != null && !media.isEmpty()) {
                        // Uses the compressed file when PictureSelector produced one, otherwise
                        // the original path.
                        String path = media.get(0).isCompressed() ? media.get(0).getCompressPath() : media.get(0).getPath();
                        if (!TextUtils.isEmpty(path)) {
                            cameraImageUri = path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
                        }
                    }
                    Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
                    // The multi-Uri callback takes precedence. The single-Uri callback gets the
                    // returned data, or the camera Uri when there is none.
                    if (uploadMessageAboveL != null) {
                        handleFileChooserResult(requestCode, resultCode, data);
                    } else if (uploadMessage != null) {
                        LogUtils.info("result", "" + result);
                        if (result == null) {
                            uploadMessage.onReceiveValue(cameraImageUri);
                            uploadMessage = null;
                            LogUtils.info("imageUri", "" + cameraImageUri);
                        } else {
                            uploadMessage.onReceiveValue(result);
                            uploadMessage = null;
                        }
                    }
                    resultHandled = true;
                    break;

                // Gallery result: each pending callback gets the returned Uri, the multi-Uri one
                // as a one-element array.
                case 102:

                    if (uploadMessage == null && uploadMessageAboveL == null) {
                        return;
                    }
                    Uri result2 = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;

                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(result2);
                        uploadMessage = null;
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(new Uri[]{result2});
                        uploadMessageAboveL = null;
                    }
                    break;
                case 101:
                    if (uploadMessage == null && uploadMessageAboveL == null) {
                        LogUtils.log(TAG, "onActivityResult null");
                        return;
                    }
                    // imagePathUrl is null unless the result was OK and data was returned.
                    Uri imagePathUrl = data != null && resultCode == Activity.RESULT_OK ? data
                            .getData() : null;
                    LogUtils.log(TAG, "onActivityResult path=" + imagePathUrl.getPath());
                    if (uploadMessageAboveL != null) {
                        if (resultCode == Activity.RESULT_OK) {
                            LogUtils.log(TAG, "onActivityResult 1");
                            uploadMessageAboveL.onReceiveValue(new Uri[]{imagePathUrl});
                        } else {
                            LogUtils.log(TAG, "onActivityResult 2");
                            uploadMessageAboveL.onReceiveValue(new Uri[]{});
                            uploadMessageAboveL = null;
                        }
                    } else {
                        if (uploadMessage != null) {
                            if (resultCode == Activity.RESULT_OK) {
                                uploadMessage.onReceiveValue(imagePathUrl);
                                uploadMessage = null;
                            } else {
                                LogUtils.log(TAG, "onActivityResult 4");
                                uploadMessage.onReceiveValue(Uri.EMPTY);
                                uploadMessage = null;
                            }
                        }
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }

    }

    @Override
    protected void onDestroy() {

        // The page is blanked and its history cleared, and the view is detached from its parent
        // before destroy, so no attached view is destroyed.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has disabled back, every key returns false without reaching the web view
        // or super.
        if (!backEnabled) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back walks the page history first; only when there is none does the activity handle
            // the key.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();

                if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                    onWebGoBack(webView);
                }

                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onWebGoBack(com.tencent.smtt.sdk.WebView webView) {

    }

    /**
     * Reuses the existing web view for a new linkUrl when the activity is brought back with a
     * fresh intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String url = intent.getStringExtra("linkUrl");
        if (!TextUtils.isEmpty(url)) {
            if (webView != null) {
                webView.loadUrl(url);
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no camera prompt outstanding, any upload callback that is still pending gets null,
        // which ends the page's pending file request.
        if (resumeState == 0) {
            try {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class JsBridge {
        private Context context;
        WebView webView;

        public JsBridge(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        @JavascriptInterface
        public void finish() {
            ((Activity) context).finish();
        }

        @JavascriptInterface
        public void toastMessage(String title) {
            LogUtils.showToast(title);
        }

        /**
         * Returns its argument unchanged to the caller.
         */
        @JavascriptInterface
        public String getMessage(String text) {
            return text;
        }

        @JavascriptInterface
        public void getAMENumApp() {
            // Bridge calls arrive off the main thread, and script evaluation on the web view is
            // posted to the UI thread.
            runOnUiThread(this::sendAmeNumber);
        }

        @JavascriptInterface
        public void canBack(boolean canBack) {
            // Lets the page turn back key handling on or off; see onKeyDown.
            backEnabled = canBack;
        }

        private void sendAmeNumber() {
            // Before API 18 the script runs through loadUrl; from 18 on it uses evaluateJavascript
            // and ignores the result. The number is passed as a single-quoted string argument.
            if (Build.VERSION.SDK_INT < 18) {
                webView.loadUrl("javascript:getAppAMENumble('" + DeviceUtils.getAmeNumber() + "')");
            } else {
                webView.evaluateJavascript("javascript:getAppAMENumble('" + DeviceUtils.getAmeNumber() + "')", value -> {
                });
            }
        }

        @JavascriptInterface
        public void saveBase64Img(String base64) {
            // Decodes the data URL sent by the page and passes the bitmap to ImageSaver; the
            // bitmap is null when decoding failed.
            Bitmap bitmap = decodeBase64Bitmap(base64);
            ImageSaver.saveBitmap(CommonH5LxActivity.this, bitmap);

        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {

    }

    @Override
    public void onReceiveTitle(WebView webView, String data) {

    }

    /**
     * Stores the page's callback and offers camera or album. The action sheet also receives both
     * callback fields.
     */
    @Override
    public void uploadFile(ValueCallback<Uri[]> filePathCallback) {
        uploadMessageAboveL = filePathCallback;
        new ActionSheetDialog(CommonH5LxActivity.this)
                .setFileCallbacks(uploadMessage, uploadMessageAboveL)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue,
                        this::takePhoto)
                .addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue,
                        this::openGallery3)
                .show();
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.btn_introduce})
    public void onViewClicked(View view) {
        // The title closes the activity. The intro button opens the procedure screen with the
        // header colour and business id, then falls through into the policy case.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_introduce:
                // The intro screen opens only when check() returns false.
                if (!clickFilter.check()) {
                    CommonBean commonBean = new CommonBean(headColor, businessId);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/navigateTo/OperationProcedureActivity")
                            .withSerializable("request_bean", commonBean)
                            .navigation();
                }
                // 继续处理活动政策
            case R.id.tv_right:
                // Reached both from a policy click and by fall-through from the intro button; when
                // check() returns true, no policy page opens.
                if (clickFilter.check()) {
                    return;
                }
                //优惠政策
                if (!TextUtils.isEmpty(policyLink)) {

                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();
                    if (responseBusinessId != null && policyId != null) {
                        // Stores the current policyId under the same key that loadAppInfo checks,
                        // so the banner is not shown again for this policy.
                        SpHelper.setPolicy(userId + "" + responseBusinessId, String.valueOf(policyId));
                    }
                    // The banner is hidden 300 ms after navigation starts, not immediately.
                    llPolicy.postDelayed(() -> {
                        hidePolicyBanner();
                    }, 300L);
                }
                break;
        }
    }
}
