/*
 * Hosts a web page in an X5 WebView and connects it to native features. onCreate binds the views,
 * reads the logged-in user's token, builds the WebView and loads the data bean's link with the
 * token appended, and onNewIntent reloads it the same way. Upload requests from the page are kept
 * in uploadMessage or filePathCallback, served by the camera or the video recorder, and answered
 * in onActivityResult, while callbackFlag tells onResume when a pending callback should get an
 * empty result. The share icon fetches a QR code for the product and shows it in a popup, and
 * saveAndShare renders a layout to an image file and shares it.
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
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HKQrCodeBean;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.LoadFinishCallback;
import com.galmeto.dripopcircle.callback.SaveShareCodeCallback;
import com.galmeto.dripopcircle.dialog.LoadingDialog;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.FileProviderUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.ImageSaver;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.ShareCodePop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Registered with ARouter so other screens can open this activity by this route string.
 */
@Route(path = "/navigateTo/BrowserHeadActivity")
public class BrowserHeadActivity extends BaseActivity implements SaveShareCodeCallback, LoadFinishCallback {
    /**
     * 日志标识符：类的简单类名
     */
    public static final String TAG = BrowserHeadActivity.class.getSimpleName();
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Share-QR icon: initWebView only shows it, and onNewIntent shows it or hides it, depending on
     * whether the data bean's isQrCode is 1.
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Shows the page title, and a tap on it runs the same logic as the back key.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Container found in initView that the WebView is added to at runtime, and the parent that
     * onDestroy detaches it from.
     */
    private ViewGroup webViewContainer;
    /**
     * 当前加载的 WebView 实例：X5WebView
     */
    private X5WebView webView;
    /**
     * Single-URI callback from the openFileChooser entry points; it is set to null after it is
     * answered so that onResume does not answer it again.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Request code shared by the PictureSelector camera and handleFileChooserResult; 120 marks
     * results from the video recorder.
     */
    private final static int REQUEST_CODE_PICK = 100;
    private final static int REQUEST_CODE_VIDEO = 120;
    /**
     * Multi-URI callback from onShowFileChooser; onActivityResult serves it before uploadMessage
     * when both are set.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Fallback URI given to either callback when a successful result carries no usable data.
     */
    private Uri cameraUri;
    /**
     * 回调标志：为 0 时在 onResume 中向文件选择回调回传空结果
     */
    private int callbackFlag = 0;
    /**
     * Comes from the "hktc_data_bean" intent extra and supplies the link URL, the QR flag and the
     * product id.
     */
    private HKTCListBean.BodyBean.DataBean dataBean;
    /**
     * Sent to the QR endpoint and used as the file name of the shared image; while it is null,
     * requestShareCode sends nothing.
     */
    private Long productId;
    /**
     * Holds the last QR response; showShareCodePop does nothing while it is null.
     */
    private HKQrCodeBean qrCodeBean;
    private String sharePath;
    private Intent launchIntent;
    /**
     * Recomputed after every page finishes; it picks video capture instead of the photo camera for
     * the next upload request.
     */
    private boolean isVideoMode = false;
    /**
     * When check() returns true, onViewClicked drops the tap.
     */
    private RateLimiter clickFilter;
    /**
     * Appended to the page URL and replaced with *** in the page-finished log.
     */
    private String token;
    private UserBean currentUser;

    /**
     * Saves the layout to a file named after productId and asks the media scanner to index it. It
     * then sends the file to the system share chooser as a FileProviderUtils URI, with read
     * permission granted so the receiving app can open it.
     */
    private void shareImage(ViewGroup webviewLayout) {
        sharePath = ImageSaver.saveViewToFile(BrowserHeadActivity.this, webviewLayout, String.valueOf(productId));
        LogUtils.debug(TAG, sharePath);
        // If the media-scanner broadcast fails, the error is printed and sharing still goes ahead.
        try {
            File file = new File(sharePath);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri imageUri = FileProviderUtils.getUriForFile(this, new File(sharePath));
        LogUtils.debug(TAG, imageUri.toString());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到 "));

    }

    /**
     * Builds the URI array for filePathCallback from a picker result. Later sources overwrite
     * earlier ones: clip items first, then the data string, then each PictureSelector entry. For
     * example, two clip items plus one compressed photo give a one-element array holding that
     * photo's URI. Once past the guard, the callback is answered, with cameraUri as the fallback.
     */
    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PICK || filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                // A result with no intent at all is taken as a camera capture.
                results = cameraUri == null ? null : new Uri[]{cameraUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    Uri mediaUri;
                    // The compressed file is preferred and wrapped as a FileProvider URI;
                    // otherwise the original path is parsed as it stands.
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        mediaUri = FileProviderUtils.getUriForFile(this, new File(media.getCompressPath()));
                    } else {
                        mediaUri = Uri.parse(media.getPath());
                    }
                    results = new Uri[]{mediaUri};
                }
            }
        }

        if (results == null && cameraUri != null) {
            results = new Uri[]{cameraUri};
        }
        // Answering and then clearing the callback keeps the page from waiting and stops onResume
        // from answering it a second time.
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    /**
     * Opens the system recorder with EXTRA_VIDEO_QUALITY 1 and a 10-second duration limit; the
     * result comes back under REQUEST_CODE_VIDEO.
     */
    private void startVideoCapture() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(takeVideoIntent, REQUEST_CODE_VIDEO);
    }

    private void showShareCodePop() {
        if (qrCodeBean == null) {
            return;
        }
        // The popup is built from qrCodeBean, and neither the back key nor an outside tap closes
        // it.
        new com.lxj.xpopup.XPopup.Builder(activity)
                .autoOpenSoftInput(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new ShareCodePop(activity, qrCodeBean))
                .show();
    }

    /**
     * Asks for the camera permission, then opens PictureSelector's camera for one compressed,
     * uncropped photo under REQUEST_CODE_PICK. On denial it resets callbackFlag to 0, so the next
     * onResume answers the pending upload callback with null and the page is not left waiting.
     */
    private void requestCameraPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            callbackFlag = 0;
                            showToast("请开启相机权限");
                        } else {
                            PictureSelector.create(BrowserHeadActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)// 是否开启微信图片选册风格
                                    .imageEngine(ImageEngineFactory.create())   // 外部传入图片加载引擎
                                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                    .isCompress(true)// 是否压缩
                                    .isEnableCrop(false) // 是否裁剪
                                    .minimumCompressSize(100) // 小于100kb的图片不压缩
                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪边框
                                    .showCropGrid(false)// 是否显示裁剪网格
                                    .forResult(REQUEST_CODE_PICK);  // 结果回调onActivityResult code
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
     * Reads the stored user and token. Without them it shows a toast, but onCreate still builds
     * the WebView, which then skips loading because the token is empty.
     */
    private void initView() {
        webViewContainer = findViewById(R.id.webView1);
        currentUser = UserPrefs.getUserInfo(this);
        if (currentUser != null) {
            token = currentUser.getToken();
        }
        // Created before the login check, so the click handlers always find a filter even when
        // login fails.
        clickFilter = new RateLimiter();
        if (currentUser == null || TextUtils.isEmpty(token)) {
            showToast("登录出错");
            return;
        }

    }

    /**
     * Creates the WebView in code and sets its cache, database and geolocation directories and
     * 100% text zoom. It adds the WebView to the container and registers the JS bridge and both
     * clients, and only then loads the URL, so the first page already has the bridge and clients.
     */
    private void initWebView() {
        launchIntent = getIntent();
        webView = new X5WebView(this, null);

        // 隐藏水平方向滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 隐藏竖直方向滚动条
        webView.setVerticalScrollBarEnabled(false);
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        //设置文字缩放比例
        webSettings.setTextZoom(100);
        //设置定位数据库路径
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());

        webViewContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Pages call the JsBridge methods through the global object named WebContrl.
        webView.addJavascriptInterface(new JsBridge(this, webView), "WebContrl");
        webView.setWebChromeClient(new BrowserHeadActivity.WebChromeClientImpl());
        webView.setWebViewClient(new WebViewClientImpl());

        if (launchIntent != null) {
            dataBean = (HKTCListBean.BodyBean.DataBean) launchIntent.getSerializableExtra("hktc_data_bean");
        }
        if (dataBean != null && !TextUtils.isEmpty(token)) {
            String linkUrl = dataBean.getLinkUrl();
            Integer isQrCode = dataBean.getIsQrCode();
            productId = dataBean.getProductId();
            // This path can only show the icon; when isQrCode is not 1 it leaves the icon's layout
            // visibility unchanged.
            if (isQrCode != null && isQrCode == 1) {
                ivRight.setVisibility(View.VISIBLE);
            }
            // The token is added directly after linkUrl with no separator, so the link must
            // already end where the token value goes.
            String finalLoadUrl = linkUrl + token;
            webView.loadUrl(finalLoadUrl);
        }
    }

    /**
     * 将 base64 字符串解码为 Bitmap
     */
    public Bitmap decodeBase64Image(String base64) {
        // Decodes only the text after the first comma, as in a data URI. Input without a comma,
        // null input or bytes that are not an image all end with null being returned.
        Bitmap bitmap = null;
        try {
            String[] parts = base64.split(",");
            // 将base64字符串转换为bitmap即可
            byte[] bytes = Base64.decode(parts[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Closes the loading dialog that a tap on the share icon opened.
     */
    @Override
    public void loadingSuccess() {
        LoadingDialog.dismissLoading(this);
    }

    /**
     * Routes a finished picker or recording back to the pending callback. callbackFlag is reset
     * first, so the onResume that follows may answer any callback still left. When the picker is
     * cancelled, only uploadMessage is answered here, and a pending filePathCallback is answered
     * with null by onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackFlag = 0;
        if (resultCode == Activity.RESULT_OK) {//resultcode是setResult里面设置的code值
            if (requestCode == REQUEST_CODE_PICK) {
                if (null == uploadMessage && null == filePathCallback) {
                    return;
                }

                Uri result = data == null ? null : data.getData();

                if (this.filePathCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    if (result == null) {
                        // The picker returned no data URI, so the camera fallback is used.
                        uploadMessage.onReceiveValue(cameraUri);
                    } else {
                        uploadMessage.onReceiveValue(result);
                    }
                    uploadMessage = null;
                }
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                if (null == uploadMessage && null == filePathCallback) {
                    return;
                }
                Uri result = data == null ? null : data.getData();
                if (filePathCallback != null) {
                    // A recording with no returned URI still answers the callback, with a
                    // one-element array holding null.
                    filePathCallback.onReceiveValue(new Uri[]{result});
                    filePathCallback = null;
                } else if (null != uploadMessage) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_head);
        // Binding must come before configureWindowAndLoad, because initWebView uses ivRight.
        ButterKnife.bind(this);
        // initView must run first, because initWebView checks the token it sets.
        initView();
        configureWindowAndLoad();

    }

    @Override
    public void onDestroy() {
        // The teardown is skipped when the WebView was never created or was never attached.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
            // 强制清除所有View
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back in the page history when it can and otherwise closes the screen;
        // both branches consume the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 16) {
                    refreshWebView(webView);
                }
                return true;
            } else {
                finish();
                return true;
            }
        }
        // onViewClicked passes a null event, but only with KEYCODE_BACK, which returns above
        // before this check is reached.
        if (event == null) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (webView != null) {
                // An intent without the extra sets dataBean to null and leaves the current page
                // loaded.
                dataBean = (HKTCListBean.BodyBean.DataBean) intent.getSerializableExtra("hktc_data_bean");
                if (dataBean != null && !TextUtils.isEmpty(token)) {
                    String linkUrl = dataBean.getLinkUrl();
                    Integer isQrCode = dataBean.getIsQrCode();
                    productId = dataBean.getProductId();
                    // Unlike initWebView, this path also hides the share icon when isQrCode is not
                    // 1.
                    ivRight.setVisibility(isQrCode != null && isQrCode == 1 ? View.VISIBLE : View.GONE);
                    String finalLoadUrl = linkUrl + token;
                    webView.loadUrl(finalLoadUrl);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // callbackFlag 为 0 时向未完成的文件选择回调回传空结果
        if (callbackFlag == 0) {
            // Exceptions from the WebView callbacks are printed, so they cannot break the resume.
            try {
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (null != uploadMessage) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshWebView(X5WebView webView) {
    }

    /**
     * 内部类：JsBridge
     */
    public class JsBridge {
        /**
         * finish() casts this back to an Activity, so the bridge has to be built with one, as
         * initWebView does.
         */
        private Context context;
        X5WebView webView;

        public JsBridge(Context context, X5WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        /**
         * Echoes the argument followed by "world !": "hello " gives "hello world !".
         */
        @JavascriptInterface
        public String getMessage(String msg) {
            return msg + "world !";
        }


        @JavascriptInterface
        public void finish() {
            Activity activity = (Activity) context;
            activity.finish();
        }

        @JavascriptInterface
        public void saveBase64Img(String base64Value) {
            // When decoding fails, the null bitmap is still passed to ImageSaver.
            Bitmap bitmap = decodeBase64Image(base64Value);
            ImageSaver.saveBitmap(BrowserHeadActivity.this, bitmap);
        }

        @JavascriptInterface
        public void toastMessage(String msg) {
            // Only logs the text; no toast is shown.
            LogUtils.debug("toastMessage", "传递过来的值是： " + msg);
        }
    }

    /**
     * Webview回调
     */
    public class WebChromeClientImpl extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Passed through StringUtils.safeText before it is shown in the header.
            tvTitle.setText(StringUtils.safeText(title));
            super.onReceivedTitle(view, title);
        }

        /**
         * Shared path for the single-URI entry points. It stores the callback and sets
         * callbackFlag to 1 so onResume leaves it pending, then opens video capture or the camera
         * according to isVideoMode.
         */
        public void openUploadChooser(ValueCallback<Uri> uploadMsg) {
            uploadMessage = uploadMsg;
            callbackFlag = 1;
            if (isVideoMode) {// 图片视频选择
                startVideoCapture();
            } else {
                requestCameraPermission();
            }
        }

        //为WebView添加文件上传功能
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openUploadChooser(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            openUploadChooser(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // fileChooserParams is not read; only isVideoMode decides between video and photo.
            BrowserHeadActivity.this.filePathCallback = filePathCallback;
            callbackFlag = 1;
            if (isVideoMode) {// 图片视频选择
                startVideoCapture();
            } else {
                requestCameraPermission();
            }
            // Returning true tells the WebView that the callback will be answered later.
            return true;
        }
    }

    private class WebViewClientImpl extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // The URL may be null here, so the masking checks it before calling replace.
            LogUtils.debug(s == null || TextUtils.isEmpty(token) ? s : s.replace(token, "***"));
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Set from the substring "vedio" in the finished URL, and read by the next
            // file-chooser request.
            isVideoMode = s.contains("vedio");
            // A tel link is handed to the system viewer instead of staying in the WebView.
            if (s.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(s));
                startActivity(intent);
            } else {
                try {
                    String target = s.substring(s.lastIndexOf(":") + 1, s.lastIndexOf("/"));
                    if (target.equals("808")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(s));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.iv_right, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // A rate-limited tap returns before the loading dialog opens.
                if (clickFilter.check()) {
                    return;
                }
                //分享二维码
                LoadingDialog.showLoadingDialog(this, "", false);
                requestShareCode();
                break;
            case R.id.tv_title:
                if (clickFilter.check()) {
                    return;
                }
                // A title tap reuses the back-key logic with a null event, so it goes back in the
                // page or closes the screen.
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void saveAndShare(ViewGroup webViewLayout) {
        int width = webViewLayout.getWidth();
        int height = webViewLayout.getHeight();
        // Lays the view out at its current size before capture, so that an off-screen layout has
        // real bounds.
        ImageSaver.layoutView(webViewLayout, width, height);
        Runnable shareImageRunnable = () -> shareImage(webViewLayout);
        // Posts the capture to the current thread's looper, so it runs after this call returns and
        // the layout pass above takes effect first.
        new android.os.Handler().post(shareImageRunnable);
    }

    /**
     * 二维码接口
     */
    public void requestShareCode() {
        // Without a product id no request is made.
        if (productId == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.productId = productId;
        // The JSON body carries productId, and the request below is tagged with this activity.
        String jsonParam = GsonUtils.getGson().toJson(requestBean);
        PostRequest postRequest = ((PostRequest)
                com.lzy.okgo.OkGo.post(ApiUrls.getInstance().hkQrCodeUrl)
                        .tag(this))
                .isSpliceUrl(true)
                .upJson(jsonParam);
        postRequest.execute(new DialogCallback<String>(this, jsonParam) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String responseBody = response.body();
                qrCodeBean = GsonUtils.getGson().fromJson(responseBody, HKQrCodeBean.class);
                // A body that Gson parses to null stops here with no message.
                if (qrCodeBean == null) return;
                int status = qrCodeBean.getStatus();
                // 200 shows the QR popup, 499 logs the user out to the login screen, and any other
                // status shows the server's message.
                switch (status) {
                    case 200:
                        showShareCodePop();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(BrowserHeadActivity.this, true);
                        break;
                    default:
                        showToast(qrCodeBean.getMessage());
                }
            }
        });
    }

    /**
     * Asks for a hardware-accelerated window before the WebView is built. A failure there is
     * ignored, so initWebView still runs.
     */
    public void configureWindowAndLoad() {
        try {
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        initWebView();
    }

}
