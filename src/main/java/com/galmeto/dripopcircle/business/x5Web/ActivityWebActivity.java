/*
 * Hosts a full-screen X5WebView that loads the URL from the "linkUrl" extra and connects the page
 * to native features. When the page asks for a file, uploadFile stores the page's callback and
 * either records a video or offers camera or gallery picking. The picker result comes back through
 * onActivityResult, which hands it to that callback, while onResume answers any callback still
 * waiting with null once no camera launch is in progress. Page script reaches the activity through
 * JsBridge, registered as "WebContrl", to save base64 images, close the screen or request a
 * position. A position request checks permissions, starts the app-wide location client and reports
 * a JSON status back through the page function didGotLocationToFunctionMethodName.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.callback.WebReceiveTitleInterface;
import com.galmeto.dripopcircle.callback.WebUploadInterface;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.location.BaiduLocator;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.FileProviderUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.ImageSaver;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.widget.PermissionSetPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reachable through the router path below; the two implemented interfaces let the web view push
 * page titles and file-chooser requests into this activity.
 */
@Route(path = "/navigateTo/activityWebActivity")
public class ActivityWebActivity extends BaseActivity implements WebReceiveTitleInterface, WebUploadInterface {
    public static final String TAG = ActivityWebActivity.class.getSimpleName();
    /**
     * Camera and gallery picks both return under this one code, so onActivityResult cannot tell
     * them apart; only recorded video uses the second code.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0x0064;
    private static final int VIDEO_REQUEST_CODE = 0x0078;
    @BindView(R.id.frame_layout)
    FrameLayout mLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private X5WebView webView;
    /**
     * Read once per instance; below 18 the location result is sent to the page with loadUrl
     * instead of evaluateJavascript.
     */
    final int sdkVersion = Build.VERSION.SDK_INT;
    private Uri cameraImageUri;
    /**
     * Holds the "sources_info" extra; the value "6" makes the back key close the activity instead
     * of stepping back through web history.
     */
    private String sourcesInfo;

    /**
     * Stays null until the page first asks for a position, which is why onDestroy checks it before
     * unregistering.
     */
    private BaiduLocator locationClient;
    /**
     * Pending answers for the page's file chooser; each is invoked once, with URIs or null, and
     * then cleared so the page is never answered twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Set to 1 while the camera permission request and the camera are in flight, so that onResume
     * does not cancel the pending callback early; every return through onActivityResult resets it
     * to 0.
     */
    private int chooserState = 0;
    /**
     * Updated on every finished page load and read by uploadFile to choose video recording over
     * the picture sheet.
     */
    private boolean isVideoPage = false;

    // 定位回调
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        /**
         * 得到定位失败的原因。
         * @param diagnosticType 诊断结果
         * @param diagnosticMessage 诊断的消息内容
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            //定位诊断开始
            StringBuffer sb = new StringBuffer(256);
            // The prefix is always appended and the toast is always shown; a locType and
            // diagnosticType pair that matches no branch leaves just the prefix, and each matched
            // pair adds a fixed sentence followed by the location client's own diagnostic text.
            sb.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticType == 1) {
                    //网络定位成功，没有开启GPS
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好").append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    //网络定位成功，没有开启Wi-Fi
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好").append("\n" + diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态").append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    //无法获取任何有效定位依据
                    sb.append("定位失败，无法获取任何有效定位依据").append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位").append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试").append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    //飞行模式下无法获取有效定位依据
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试").append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    //无法获取任何有效定位依据
                    sb.append("定位失败，无法获取任何有效定位依据").append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    //定位开关或定位权限未打开
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限").append("\n" + diagnosticMessage);
                }
            }
            showToast(sb.toString());
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The raw map is serialised by Gson, so a failure becomes {"locationState":2} and a
            // success becomes {"locationState":5,"provinceName":…,"cityName":…}.
            Map locationData = new HashMap();
            // On failure the listener stays registered and the client keeps running, so a later
            // successful fix can still reach the page.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                locationData.put("locationState", 2);
                callJsLocationCallback(GsonUtils.getGson().toJson(locationData));
            } else {
                locationData.put("locationState", 5);
                locationData.put("provinceName", location.getProvince());
                locationData.put("cityName", location.getCity());
                String locationJSONStr;
                locationJSONStr = GsonUtils.getGson().toJson(locationData);
                callJsLocationCallback(locationJSONStr);

                //完成，注销定位
                locationClient.unregisterListener(locationListener);
                locationClient.stopIfRunning();
            }

        }

        @Override
        public void onConnectHotSpotMessage(String path, int status) {
            super.onConnectHotSpotMessage(path, status);
        }
    };

    /**
     * Builds the URI array for the array-style callback: ClipData items first, then the intent's
     * data string replaces them, then each PictureSelector media replaces that, so the last media
     * item wins. With no intent at all, or when nothing was found, the camera URI is used if it is
     * set. The callback is then answered once and cleared.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE && null != uploadMessageAboveL) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    results = cameraImageUri == null ? null : new Uri[]{cameraImageUri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A single data URI takes precedence over multiple ClipData items.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};

                    // 图片、视频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    for (LocalMedia selectMedia : selectList) {
                        Uri media;
                        // A non-empty compressed path is turned into a content URI through
                        // FileProviderUtils; otherwise the library's original path string is
                        // parsed directly as a URI.
                        if (!TextUtils.isEmpty(selectMedia.getCompressPath())) {
                            media = FileProviderUtils.getUriForFile(this, new File(selectMedia.getCompressPath()));
                        }else {
                            media = Uri.parse(selectMedia.getPath());
                        }
                        results = new Uri[]{media};
                    }
                }
            }
            if (results == null && cameraImageUri != null) {
                results = new Uri[]{cameraImageUri};
            }
            // Results may still be null here, which the page receives as an empty choice.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
        return;
    }

    /**
     * Records at high quality (1) for at most 10 seconds; the clip returns under
     * VIDEO_REQUEST_CODE.
     */
    private void startVideoCapture() {
        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(i, VIDEO_REQUEST_CODE);
    }

    /**
     * The state flag is set before the permission dialog appears, so that when the activity
     * resumes after the dialog, onResume leaves the page's callback waiting for the camera result.
     */
    private void requestCameraPermission() {
        chooserState = 1;
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Takes one image and compresses it, leaving images under 100 KB as they
                        // are, with no cropping; the result arrives under
                        // FILE_CHOOSER_REQUEST_CODE and is read in handleFileChooserResult.
                        if (granted) {
                            // 进入相机
                            PictureSelector.create(ActivityWebActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isWeChatStyle(true) // 是否开启微信图片选择风格
                                    .imageEngine(ImageEngineFactory.create())
                                    .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                                    .isCompress(true)// 是否压缩
                                    .isEnableCrop(false)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .circleDimmedLayer(false)
                                    .showCropFrame(false)// 是否显示裁剪边框
                                    .showCropGrid(false)
                                    .forResult(FILE_CHOOSER_REQUEST_CODE);    //结果回调onActivityResult code
                        } else {
                            // Resetting the flag lets the next onResume answer the pending
                            // callback with null, so the page is not left waiting after a denial.
                            chooserState = 0;
                            showToast("请开启相机权限");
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

    private void initView() {

        try {
            // Hardware acceleration is requested before the web view is created; if setting the
            // flag fails, the exception is ignored and loading continues.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {

        }

        // 显示数据
        initWebView();
    }

    /**
     * 回调js的定位方法，传递定位信息过去
     *
     * @param locationJson 定位信息
     */
    private void callJsLocationCallback(String locationJson) {
        // The JSON is placed inside single quotes, so the page function receives it as a string,
        // for example didGotLocationToFunctionMethodName('{"locationState":0}'); the
        // evaluateJavascript return value is ignored.
        if (sdkVersion < 18) {
            String strCall = "javascript:didGotLocationToFunctionMethodName('" + locationJson + "')";
            webView.loadUrl(strCall);
        } else {
            webView.evaluateJavascript(
                    "javascript:didGotLocationToFunctionMethodName('" + locationJson + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
        }
    }

    private void placeholder() {
    }

    /**
     * 显示数据
     */
    private void initWebView() {
        // With no intent nothing is created, so webView stays null; the back key, onNewIntent and
        // onDestroy all check for that.
        Intent intent = getIntent();
        if (intent == null) return;
        //初始化控件
        webView = new X5WebView(this, null);
        // mLayout must already be bound, which is why onCreate runs ButterKnife.bind before
        // initView.
        mLayout.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The bridge is registered before any URL loads so the first page can already call
        // WebContrl.
        webView.addJavascriptInterface(new JsBridge(this, webView), "WebContrl");

        String url = intent.getStringExtra("linkUrl");
        sourcesInfo = intent.getStringExtra("sources_info");
        // With an empty URL the web view and bridge still exist but stay blank, and only a toast
        // is shown.
        if (TextUtils.isEmpty(url)) {
            showToast("数据有误，请稍后重试");
            return;
        }
        webView.loadUrl(url);
        webView.hideProgressBar();
    }

    private void takePhoto(int which) {
        requestCameraPermission();
    }

    /**
     * 配置参数
     */
    private void openGallery2(int which) {
        // Picks one image from the gallery with no compression or cropping; it returns under the
        // same request code as the camera.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isWeChatStyle(true) // 是否开启微信图片选择风格
                .imageEngine(ImageEngineFactory.create())
                .selectionMode(PictureConfig.SINGLE) // 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                .isCompress(false)// 是否压缩
                .isEnableCrop(false)
                .showCropFrame(false)// 是否显示裁剪边框
                .showCropGrid(false)
                .forResult(FILE_CHOOSER_REQUEST_CODE);    //结果回调onActivityResult code
    }

    /**
     * Uses the Application's shared location client; the listener is registered and options are
     * applied before starting, and startIfIdle leaves a client that is already running as it is.
     */
    private void startLocation() {
        //获取定位服务
        locationClient = ((App)getApplication()).locationService;
        //注册监听函数
        locationClient.registerListener(locationListener);
        locationClient.applyOption(locationClient.getDefaultOption());
        locationClient.startIfIdle();

        LogUtils.info(TAG, "开始定位");
    }

    /**
     * 解码base64图片
     */
    public Bitmap decodeBase64Image(String imgBase64) {
        // Expects a data URL of the form "prefix,payload" and decodes the part after the first
        // comma. A missing comma or a null input throws inside the try and yields null, and bytes
        // that are not an image make decodeByteArray return null, so callers must handle a null
        // bitmap.
        Bitmap bitmap = null;
        try {
            byte[] imageBytes = android.util.Base64.decode(imgBase64.split(",")[1],
                    android.util.Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The flag is reset before anything else, so the onResume that follows this callback sees
        // 0 and answers any callback still waiting with null.
        super.onActivityResult(requestCode, resultCode, intent);
        chooserState = 0;
        if (resultCode == RESULT_OK) {
            Uri result;
            if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                // A result with no waiting callback, for example after the page already received
                // null, is dropped.
                if (null == uploadMessage && null == uploadMessageAboveL) return;
                Uri uri = intent == null ? null : intent.getData();
                result = uri;
                if (uploadMessageAboveL != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                    return;
                } else if (uploadMessage != null) {
                    // The single-URI callback falls back to the camera URI when the intent carries
                    // no data.
                    if (result == null) {
                        uploadMessage.onReceiveValue(cameraImageUri);
                    } else {
                        uploadMessage.onReceiveValue(uri);
                    }
                    uploadMessage = null;
                }
            } else if (requestCode == VIDEO_REQUEST_CODE) {
                if (null == uploadMessage && null == uploadMessageAboveL) return;
                // A missing data URI is still wrapped, so the array callback gets a one-element
                // array holding null.
                Uri result2 = intent == null ? null : intent.getData();
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result2});
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result2);
                    uploadMessage = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_activity);
        // Binding must come first because initWebView adds the web view into the bound mLayout.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before it is stopped and destroyed, then the
        // decor view is emptied; the location listener is removed before super.onDestroy.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            ((ViewGroup) ActivityWebActivity.this.getWindow().getDecorView()).removeAllViews();
        }

        // 注销定位
        if (locationClient != null) {
            locationClient.unregisterListener(locationListener);
            locationClient.stopIfRunning();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Pages opened with source "6" close on back regardless of web history; other pages
            // step back while history allows and otherwise fall through to the default back
            // handling.
            if (sourcesInfo != null && sourcesInfo.equals("6")) {
                finish();
                return true;
            }
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the existing web view for a new "linkUrl"; an empty URL leaves the current page,
        // and sourcesInfo keeps the value from the first intent.
        if (intent == null || webView == null)
            return;

        String url = intent.getStringExtra("linkUrl");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        super.onNewIntent(intent);
    }

    /**
     * 加载完成
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // Any URL containing "vedio" marks the page as a video page for the next upload.
        if (TextUtils.isEmpty(url)) return;
        //记录当前页面是否为视频页面，上传文件时据此决定是否录像
        isVideoPage = url.contains("vedio");
        // tel URLs are handed to the system with ACTION_VIEW.
        if (url.trim().startsWith("tel")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            String parts = "";
            try {
                parts = url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/"));
                if (parts.equals("808")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveTitle(WebView view, String title) {
        // Empty titles and titles that AppUtils treats as URLs leave the previous heading in
        // place.
        if (!TextUtils.isEmpty(title) && !AppUtils.isUrlValid(title)) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // With no camera launch in progress, a callback still waiting on resume is answered
            // with null, so the page treats the pick as cancelled; answering also clears it, so
            // the next onResume with nothing waiting does nothing.
            if (chooserState == 0 && uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (chooserState == 0 && uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the title closes the activity.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 上传文件
     */
    @Override
    public void uploadFile(ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored before anything is launched so the result handlers can find it.
        // The action sheet also receives both callback fields as they are at this moment.
        uploadMessageAboveL = filePathCallback;
        if (isVideoPage) {
            startVideoCapture();
        } else {
            // 弹窗提示选择图片还是拍照获取
            (new ActionSheetDialog(this)
                    .setFileCallbacks(uploadMessage, uploadMessageAboveL)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true))
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, which -> takePhoto(which))
                    .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, which -> openGallery2(which))
                    .show();
        }
    }

    /**
     * JS 本地交互类
     */
    public class JsBridge {
        /**
         * Holds the activity as a plain Context; finish casts it back, so it must be constructed
         * with an Activity, as initWebView does.
         */
        private Context context;
        X5WebView webView;

        public JsBridge(Context context, X5WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        @JavascriptInterface
        public void saveBase64Img(String imgBase64) {
            // The bitmap is passed on even when decoding produced null.
            Bitmap bitmap = decodeBase64Image(imgBase64);
            ImageSaver.saveImage(ActivityWebActivity.this, bitmap);
        }

        @JavascriptInterface
        public String getMessage(String message) {
            // Appends a fixed suffix: "hello " returns "hello world !".
            return message + "world !";
        }

        @JavascriptInterface
        public void toastMessage(String message) {
            // Only logs the value; no toast is shown despite the name.
            LogUtils.debug("toastMessage", "传递过来的值是： " + message);
        }

        @JavascriptInterface
        public void finish() {
            ((Activity) context).finish();
        }

        /**
         * The message is ignored; the permission request is moved to the UI thread with
         * runOnUiThread.
         */
        @JavascriptInterface
        public void getPosition(String message) {
            runOnUiThread(() -> requestLocationPermission());
        }

        private void requestLocationPermission() {
            // RxPermissions emits one combined result, true only when both location permissions
            // are granted.
            new RxPermissions(ActivityWebActivity.this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) { }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                //开始定位
                                startLocation();
                            } else {
                                // 弹窗提示去设置权限
                                (new com.lxj.xpopup.XPopup.Builder(ActivityWebActivity.this))
                                        .isRequestFocus(false)
                                        .asCustom(new PermissionSetPop(ActivityWebActivity.this))
                                        .show();

                                // After a denial the page is told {"locationState":0} immediately,
                                // while the settings popup is still showing.
                                Map map = new HashMap();
                                map.put("locationState", 0);
                                String json = GsonUtils.getGson().toJson(map);
                                callJsLocationCallback(json);
                            }
                        }

                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onComplete() { }
                    });
        }
    }

}
