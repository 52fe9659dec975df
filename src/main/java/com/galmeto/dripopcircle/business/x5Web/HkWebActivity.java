/*
 * Hosts a web page opened by route with a "linkUrl" extra and wires it to native features.
 * initWebView builds the view, registers JsBridge under the name "WebContrl" and loads the URL.
 * Page scripts call bridge methods, and the answers go back by calling named page functions
 * through evaluateJavascript, or through a javascript: URL below SDK 18. File uploads start in
 * uploadFile, which stores the page's callback and opens the camera, the gallery or video capture;
 * onActivityResult, or onResume after a cancel, must then deliver a value and clear the callback.
 * Location requests attach a listener to the application-wide locator and detach it after the
 * first good fix or on destroy.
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
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.WebReceiveTitleInterface;
import com.galmeto.dripopcircle.callback.WebUploadInterface;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.location.BaiduLocator;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.DeviceUtils;
import com.galmeto.dripopcircle.utils.FileProviderUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.ImageSaver;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.PermissionSetPop;
import com.githang.statusbar.StatusBarCompat;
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

@Route(path = "/navigateTo/HkWebActivity")
public class HkWebActivity extends BaseActivity implements WebReceiveTitleInterface, WebUploadInterface {
    public static final String TAG = HkWebActivity.class.getSimpleName();
    /**
     * Fallback upload result for when a capture returns no data intent. It is read by
     * handleFileChooserResult and by the single-Uri branch of onActivityResult.
     */
    private Uri cameraUri;
    /**
     * Pending page file-chooser callbacks, in single-Uri and array form. Each must get exactly one
     * value and then be set to null, because onActivityResult, handleFileChooserResult and
     * onResume all test for null to decide whether a value is still owed.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request codes that let onActivityResult tell image picker or camera results apart from video
     * capture results.
     */
    private static final int REQUEST_IMAGE_CODE = 100;
    private static final int REQUEST_VIDEO_CODE = 120;
    private X5WebView webView;
    private BaiduLocator locationClient;

    private ViewGroup frameLayout;
    private Long userId;
    /**
     * Below 18 the code injects script by loading a javascript: URL; from 18 on it uses
     * evaluateJavascript and drops the returned value.
     */
    final int sdkVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Set by onPageFinished when the URL contains "vedio"; uploadFile then starts video capture
     * instead of the photo and album sheet.
     */
    private boolean isVideoPage = false;
    /**
     * Set to 1 while a camera permission request is in flight, so the onResume that follows the
     * permission dialog does not cancel the pending upload callback. It goes back to 0 on denial
     * and at the start of every onActivityResult.
     */
    private int chooserState = 0;

    //定位监听器
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        // Builds a readable diagnosis from the pair of locType and diagnosticType and only logs
        // it. Pairs not listed here log just the prefix, and the diagnosticType 5 branch joins the
        // message without a newline.
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuilder diagnosticInfo = new StringBuilder(256);
            diagnosticInfo.append("诊断结果: ");
            if (locType == 161) { // 网络定位成功
                if (diagnosticType == 1) {
                    diagnosticInfo.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                } else if (diagnosticType == 2) {
                    diagnosticInfo.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                }
            } else if (locType == 67) { // 离线定位失败
                if (diagnosticType == 3) {
                    diagnosticInfo.append("定位失败，请您检查您的网络状态");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) { // 定位失败
                if (diagnosticType == 4) {
                    diagnosticInfo.append("定位失败，无法获取任何有效定位依据");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                } else if (diagnosticType == 5) {
                    diagnosticInfo.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    diagnosticInfo.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    diagnosticInfo.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                } else if (diagnosticType == 7) {
                    diagnosticInfo.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                } else if (diagnosticType == 9) {
                    diagnosticInfo.append("定位失败，无法获取任何有效定位依据");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) { // 定位失败
                if (diagnosticType == 8) {
                    diagnosticInfo.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    diagnosticInfo.append("\n");
                    diagnosticInfo.append(diagnosticMessage);
                }
            }
            LogUtils.e(TAG, "定位诊断:" + diagnosticInfo.toString());
        }

        // Sends the page a JSON object. A null location or a server error gives
        // {"locationState":2} and keeps listening. Otherwise it sends locationState 5 with
        // province and city, for example {"locationState":5,"provinceName":"…","cityName":"…"},
        // then unregisters and stops, so each startLocation yields at most one success.
        @Override
        public void onReceiveLocation(BDLocation location) {
            Map<String,Object> locationParam = new HashMap<>();

            if (null == location || location.getLocType() == BDLocation.TypeServerError) {
                locationParam.put("locationState", 2);
                String locationStr = GsonUtils.getGson().toJson(locationParam);
                sendLocationToPage(locationStr);
                return;
            }
            locationParam.put("locationState", 5);
            locationParam.put("provinceName", location.getProvince());
            locationParam.put("cityName", location.getCity());
            String locationStr = GsonUtils.getGson().toJson(locationParam);
            sendLocationToPage(locationStr);
            // 拿到位置后停止定位
            locationClient.unregisterListener(locationListener);
            locationClient.stopIfRunning();
        }
    };

    /**
     * The locator lives on App and is shared, so this registration must be undone;
     * onReceiveLocation and onDestroy do that. The default option is applied before starting so
     * the run uses it.
     */
    private void startLocation(){
        this.locationClient = ((App)getApplication()).locationService;
        this.locationClient.registerListener(locationListener);
        locationClient.applyOption(locationClient.getDefaultOption());
        locationClient.startIfIdle();
        LogUtils.d(TAG, "开始定位");
    }

    /**
     * Runs only for RESULT_OK image results whose array callback is set. Sources overwrite each
     * other in order: ClipData fills an array with every item, then a non-null data string
     * replaces it with one Uri, then each PictureSelector entry replaces it again, so the last
     * selected media wins. A compressed file becomes a FileProvider Uri; otherwise the raw path is
     * parsed. If nothing is found, cameraUri is used if set. The callback is always called, even
     * with null, and then cleared.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (requestCode == REQUEST_IMAGE_CODE) {
            if (null == uploadMessageAboveL) {
                return;
            }
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    //判断点击的是否为拍照
                    results = cameraUri == null ? null : new Uri[]{cameraUri};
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
                    if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    for (LocalMedia media : selectList) {
                        Uri uri = TextUtils.isEmpty(
                                media.getCompressPath())
                                ? Uri.parse(media.getPath()) :
                                FileProviderUtils.getUriForFile(this, new File(media.getCompressPath())
                                );
                        results = new Uri[]{uri};
                    }

                }
            }
            if (results == null && cameraUri != null) {
                results = new Uri[]{cameraUri};
            }
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }


    /**
     * Quality 1 requests high quality, and the duration limit is in seconds. The result returns
     * under REQUEST_VIDEO_CODE.
     */
    private void startVideoCapture() {
        Intent videoCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//限制时长
        startActivityForResult(videoCaptureIntent, REQUEST_VIDEO_CODE);
    }

    /**
     * chooserState is raised before the request because the system permission dialog pauses and
     * resumes this activity. Only on a grant does PictureSelector open the camera with
     * compression, and its result comes back under REQUEST_IMAGE_CODE. Errors from the permission
     * stream are ignored.
     */
    private void requestCameraPermission() {
        chooserState = 1;
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (!granted) {
                    chooserState = 0;
                    showToast("请开启相机权限");
                } else {
                    PictureSelector.create(HkWebActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .isWeChatStyle(true)// 是否开启微信图片选择风格
                            .imageEngine(ImageEngineFactory.getInstance())// 外部传入图片加载引擎
                            .selectionMode(PictureConfig.SINGLE)
                            .isCompress(true)
                            .isEnableCrop(false)
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .circleDimmedLayer(false)// 是否开启圆形裁剪
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .forResult(REQUEST_IMAGE_CODE);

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


    /**
     * The JSON is wrapped in single quotes as the one argument of the page function
     * didGotLocationToFunctionMethodName; any script result is ignored.
     */
    private void sendLocationToPage(String locationStr) {
        if (sdkVersion < 18) {
            webView.loadUrl("javascript:didGotLocationToFunctionMethodName('" + locationStr + "')");
        } else {
            webView.evaluateJavascript("javascript:didGotLocationToFunctionMethodName('" + locationStr + "')", s -> {

            });
        }
    }


    /**
     * Exposed to page scripts as "WebContrl". Methods that touch views, the WebView or permissions
     * hop to the UI thread with runOnUiThread before doing the work.
     */
    public class JsBridge {
        private Context context;
        X5WebView webView;

        public JsBridge(Context context, X5WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        @JavascriptInterface
        public String getMessage(String value) {
            // Returns the argument with "world !" appended; nothing else happens.
            return value + "world !";
        }

        @JavascriptInterface
        public void toastMessage(String value) {
            // Only logs the value; no toast is shown.
            Log.i("toastMessage", "传递过来的值是： " + value);
        }

        /**
         * The context is the HkWebActivity passed in initWebView, so the cast holds and the page
         * closes this screen.
         */
        @JavascriptInterface
        public void finish() {
            ((Activity) context).finish();
        }

        /**
         * Starts the permission and location flow in the background unless the activity is
         * finishing. The real location reaches the page later through
         * didGotLocationToFunctionMethodName; the returned string is only an echo.
         */
        @JavascriptInterface
        public String getPosition(String locationMsg) {
            //开启定位
            if (!isFinishing())
                runOnUiThread(() -> requestLocationPermission());
            return locationMsg + "world !";
        }

        @JavascriptInterface
        public void saveBase64Img(String imgMsg) {

            // Expects a data URL; the bitmap is null when decoding fails and is passed on as it
            // is.
            Bitmap bitmap = decodeBase64Image(imgMsg);
            ImageSaver.saveBitmap(HkWebActivity.this, bitmap);

        }

        /**
         * Answers the page by calling its getAppAMENumble function; see pushAmeNumber.
         */
        @JavascriptInterface
        public void getAMENumApp() {
            LogUtils.e("h5 调用...");
            runOnUiThread(() -> {
                pushAmeNumber();
            });
        }

        /**
         * 用于存储web检测到用户接受隐私是版本号
         */
        @JavascriptInterface
        public void savePolicyVersion(String versionType, String policyVersion) {
            // The key is userId concatenated with versionType, for example 42 and "privacy" give
            // "42privacy". While userId is unset, the prefix is the text "null".
            if (TextUtils.isEmpty(versionType) || TextUtils.isEmpty(policyVersion)) return;
            SpHelper.setPolicy(userId + versionType, policyVersion);
        }

        /**
         * 用于取出保存的版本号,判断是否为最新的隐私政策
         */
        @JavascriptInterface
        public void judgePolicyVersion(String businessID, String policyID) {
            if (TextUtils.isEmpty(businessID)) return;
            // An empty policyID becomes null. A non-numeric one makes Long.valueOf throw
            // NumberFormatException, which leaves this call before anything is posted.
            Long newPolicyVersion = TextUtils.isEmpty(policyID) ? null : Long.valueOf(policyID);
            runOnUiThread(() -> {
                checkPolicyVersion(businessID, newPolicyVersion);
            });

        }

        @JavascriptInterface
        public void setStatusBarColor(String colorValue) {
            // Colour parsing and the status bar change both happen on the UI thread; see
            // applyStatusBarColor.
            runOnUiThread(() -> {
                applyStatusBarColor(colorValue);
            });

        }


        /**
         * 推送AME号码到h5
         */
        private void pushAmeNumber() {
            // Pushes the value from DeviceUtils into the page function getAppAMENumble as a quoted
            // string.
            if (sdkVersion < 18) {
                webView.loadUrl("javascript:getAppAMENumble('" + DeviceUtils.getAmeNumber() + "')");
            } else {
                webView.evaluateJavascript("javascript:getAppAMENumble('" + DeviceUtils.getAmeNumber() + "')", s -> {

                });
            }
        }

        /**
         * RxPermissions emits one Boolean for both location permissions, true only when all are
         * granted. A grant starts location. A denial shows PermissionSetPop and tells the page
         * {"locationState":0}. Stream errors are only logged.
         */
        private void requestLocationPermission() {
            try {

                new RxPermissions(HkWebActivity.this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                ).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startLocation();
                        } else {

                            new com.lxj.xpopup.XPopup.Builder(HkWebActivity.this)
                                    .isRequestFocus(false)
                                    .asCustom(new PermissionSetPop(HkWebActivity.this))
                                    .show();
                            Map<String, Object> locationParam = new HashMap<>();
                            //授权失败。定位失败
                            locationParam.put("locationState", 0);
                            String locationStr = GsonUtils.getGson().toJson(locationParam);
                            sendLocationToPage(locationStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, e.toString());
            }


        }

        /**
         * 检测版本号是否一致
         *
         * @param businessID
         * @param newPolicyVersion 新的
         */
        private void checkPolicyVersion(String businessID, Long newPolicyVersion) {
            // The page function getPolicyShow gets "1" when SpHelper reports a change for the key
            // userId+businessID, otherwise "0".
            boolean isChange = SpHelper.isPolicyChanged(userId + businessID, newPolicyVersion);
            String isShow = isChange ? "1" : "0";
            if (sdkVersion < 18) {
                webView.loadUrl("javascript:getPolicyShow('" + isShow + "')");
            } else {
                webView.evaluateJavascript("javascript:getPolicyShow('" + isShow + "')", s -> {

                });
            }

        }

        private void applyStatusBarColor(String colorStr) {
            try {
                // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or colour names
                // and throws on anything else; the catch below logs and leaves the bar unchanged.
                StatusBarCompat.setStatusBarColor(HkWebActivity.this, Color.parseColor(colorStr));
            } catch (Exception e) {
                LogUtils.e(TAG, "状态栏颜色解析储出错，色值为" + colorStr);
            }
        }
    }


    /**
     * The sheet index is ignored; the permission check leads to the camera.
     */
    private void takePhoto(int position) {
        requestCameraPermission();
    }

    /**
     * Single image, no compression, so handleFileChooserResult falls back to media.getPath() for
     * this result.
     */
    private void openGallery4(int position) {
        // 进入相册
        PictureSelector.create(HkWebActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .imageEngine(ImageEngineFactory.getInstance())// 外部传入图片加载引擎
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(false)
                .isEnableCrop(false)// 是否裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(REQUEST_IMAGE_CODE);
    }

    // 从base64编码解析图像
    public Bitmap decodeBase64Image(String imgBase64Code) {
        Bitmap bitmap = null;
        try {
            //解析base64编码（前缀不同）
            String[] d = imgBase64Code.split(",");
            // Takes the part after the first comma, for example "data:image/png;base64,AAAA" gives
            // "AAAA". A string with no comma, or null, throws inside the try and yields null.
            // Bytes that are not an image make decodeByteArray return null.
            byte[] imageBytes = Base64.decode(d[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result ends the chooser flow, so the onResume that follows may cancel callbacks that
        // are still pending.
        chooserState = 0;
        // On cancel only the single-Uri callback is cleared here; a pending array callback is
        // cancelled by onResume, which runs after this method.
        if (resultCode != RESULT_OK) {
            if (resultCode ==RESULT_CANCELED) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

            }

            return;
        }
        switch (requestCode) {
            case REQUEST_IMAGE_CODE:
                // Image results go to handleFileChooserResult for the array form; the single form
                // gets the intent data or falls back to cameraUri.
                if (null == uploadMessage && null == uploadMessageAboveL) return;
                Uri result = intent == null ? null : intent.getData();
                if (uploadMessageAboveL != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    if (result == null) {
                        uploadMessage.onReceiveValue(cameraUri);
                    } else {
                        uploadMessage.onReceiveValue(result);
                    }
                    uploadMessage = null;
                }

                break;
            // 开启视频拍摄
            case REQUEST_VIDEO_CODE:
                if (uploadMessage == null && uploadMessageAboveL == null) return;
                // The data Uri is wrapped as is, so the array callback can receive an array
                // holding one null when the intent has no data.
                Uri videoResult = intent == null ? null : intent.getData();
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{videoResult});
                    uploadMessageAboveL = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(videoResult);
                    uploadMessage = null;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web view is created in code and added to this container, so frameLayout must be set
        // before initContent.
        setContentView(R.layout.activity_hk_web);
        frameLayout = findViewById(R.id.frame_layout);
        initContent();
    }


    /**
     * The view is detached before being destroyed. The location listener is unregistered because
     * the locator is application-wide and the listener refers to this activity.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();

            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
        //摧毁定位
        if (locationClient != null) {
            // 关闭定位
            locationClient.unregisterListener(locationListener);
            locationClient.stopIfRunning();
        }

        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back in the page history; the activity's normal back handling runs only
        // when there is no history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //网页内容回退
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                //默认触发回退栈
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reuses the existing view for a new "linkUrl". A null intent or an uninitialised view returns
     * before super is called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent == null) return;
        if (webView == null) return;
        String url = intent.getStringExtra("linkUrl");
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
        super.onNewIntent(intent);
    }


    /**
     * tel: URLs and URLs matching the "808" check below are handed to the system with ACTION_VIEW
     * instead of staying in the page.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        //处理拨打电话功能
        if (TextUtils.isEmpty(url)) return;
        isVideoPage = url.contains("vedio") ? true : false;
        String tel = "tel";
        if (url.trim().startsWith(tel)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            try {
                if (url.lastIndexOf(":") + 1 < url.lastIndexOf("/")) {
                    if (url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")).equals("808")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns from the file picker arrive in onActivityResult before this method runs, so
     * callbacks that are still set here were never answered. Sending them null, unless the camera
     * permission flow is open, lets the page's file input finish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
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
     * Hardware acceleration is requested at the window level before the web view is built; any
     * failure is ignored.
     */
    public void initContent() {
        // 开启硬件加速
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {

        }


        initWebView();

    }


    /**
     * Without an intent no view is created. With an empty URL the bridge is already registered,
     * but only a toast is shown. userId and hiding the progress bar are reached only when stored
     * user info exists.
     */
    private void initWebView() {
        Intent intent = getIntent();
        if (intent == null) return;
        //加载子Web
        webView = new X5WebView(this, null);
        frameLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.addJavascriptInterface(new JsBridge(this, webView), "WebContrl");
        String url = intent.getStringExtra("linkUrl");
        if (TextUtils.isEmpty(url)) {
            showToast("数据有误，请稍后重试");
            return;
        }
        webView.loadUrl(url);
        UserBean userBean = UserPrefs.getUserInfo(this);
        if (userBean == null) return;
        userId = userBean.getUserId();
        //隐藏进度条
        webView.hideProgressBar();
    }

    /**
     * Page titles are received but not used.
     */
    @Override
    public void onReceiveTitle(WebView webView, String title) {

    }


    /**
     * The callback is stored before anything is launched, so every later path can deliver to it.
     * Both pending callbacks go to the sheet, and each item forwards its index to takePhoto or
     * openGallery4.
     */
    @Override
    public void uploadFile(ValueCallback<Uri[]> filePathCallback) {
        uploadMessageAboveL = filePathCallback;
        if (isVideoPage) {//视频拍摄
            startVideoCapture();
        } else {//图库拍照
            ActionSheetDialog dialog = new ActionSheetDialog(this).setFileCallbacks(uploadMessage,uploadMessageAboveL).setCancelable(true).setCanceledOnTouchOutside(true);
            dialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, where -> takePhoto(where))
                    .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, where -> openGallery4(where))
                    .show();
        }
    }


}
