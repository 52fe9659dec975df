/*
 * Hosts an X5 web page whose address comes from the server: loadAppInfo posts a request and,
 * depending on isAuth, either loads the link page or shows an authorization popup, after which
 * prepayAuth loads authUrl. Page script talks back through the WebContrl bridge; getCode posts the
 * returned code to the server, whose reply supplies the link page to load. File inputs in the page
 * store their ValueCallback and open a camera/gallery sheet, and the picked media returns through
 * onActivityResult to that callback. chooserState is 1 while the camera permission and camera flow
 * run, so that onResume does not release the pending callback meanwhile.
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
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.AuthCallback;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.FileProviderUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.ImageSaver;
import com.galmeto.dripopcircle.widget.AuthPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Implements AuthCallback, whose prepayAuth loads the stored authUrl into the web view.
 */
public class ElmRebateWebActivity extends BaseActivity implements AuthCallback {

    /**
     * Request codes tell results apart in onActivityResult; both the camera and the gallery
     * pickers report under REQUEST_CODE_GALLERY.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 0x78; //文件选择
    private static final int REQUEST_CODE_GALLERY = 0x64; //拍照或相册
    public static final String TAG = ElmRebateWebActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled from the loadAppInfo or requestAuthByCode reply, and reused by onNewIntent to reload
     * the page.
     */
    private String linkUrl;
    private String authUrl;
    /**
     * 1 from openCameraWithPermission until onActivityResult or a permission denial resets it;
     * while it is 1, onResume leaves pending file callbacks alone.
     */
    private int chooserState = 0;
    /**
     * Each callback field is set to null right after onReceiveValue is called on it, so a file
     * request gets a single answer.
     */
    private ValueCallback<Uri> uploadMessage;  // 表单的数据信息（5.0以下）
    private ValueCallback<Uri[]> uploadMessageArray; // 表单的(5.0以上，包括5.0)
    /**
     * Fallback answer when a picker result carries no data URI.
     */
    private Uri cameraUri;
    /**
     * 是否可以后退
     */
    private boolean canGoBack = true;
    private X5WebView webView;
    private Intent intent;
    public boolean enabled = true;
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置页面内容
        setContentView(R.layout.activity_elm_rebate);
        ButterKnife.bind(this);
        // The X5WebView is created in code and added to this container in initWebView, so the
        // container must be looked up before setupPage runs.
        container = findViewById(R.id.webView);
        setupPage();

    }

    /**
     * loadAppInfo only starts an asynchronous request; its success handler uses webView, which
     * initWebView creates right after in this same call.
     */
    public void setupPage() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            // A missing or empty title extra falls back to the default title.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setText("饿了么返利");
            } else {
                tvTitle.setText(title);
            }

        }
        loadAppInfo();
        initWebView();
        // Build.VERSION.SDK is a string, so it is parsed; if parsing throws, the exception is
        // swallowed and the window flag is not set.
        try {
            // 开启硬件加速
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(0x1000000, 0x1000000);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取数据
     */
    private void loadAppInfo() {
        // Posts an empty JSON body; the reply decides which page is shown first.
        PostRequest photoReq = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().elemefanliInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");
        photoReq.execute(new DialogCallback<String>(ElmRebateWebActivity.this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                // 200 uses the body, 499 logs the user out and sends them to login, and any other
                // status shows the server message.
                switch (status) {
                    case 200:
                        AppInfoBean body = resultBean.getBody();
                        // isAuth 1 with a link loads the link; isAuth 0 with an auth URL shows the
                        // popup; any other mix, such as a null isAuth or empty URLs, loads
                        // nothing.
                        Integer isAuth = body.getIsAuth();
                        authUrl = body.getAuthUrl();
                        linkUrl = body.getLinkUrl();
                        // 已授权过,且有地址，则直接加载链接
                        if (isAuth != null && isAuth.equals(1) && !TextUtils.isEmpty(linkUrl)) {
                            webView.loadUrl(linkUrl);
                        } else if (isAuth != null && isAuth.equals(0) && !TextUtils.isEmpty(authUrl)) {
                            // 未授权，弹出授权提示
                            showAuthDialog();
                        }

                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ElmRebateWebActivity.this, true);
                        break;
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 弹出授权提示框
     */
    private void showAuthDialog() {
        // The popup can't be closed by back or an outside touch; its key listener sends back
        // presses to handleKeyBack, which closes the whole screen.
        new com.lxj.xpopup.XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new AuthPop(context))
                .show()
                .setOnKeyListener((view, keyCode, event) -> handleKeyBack(view, keyCode, event));
    }

    /**
     * 处理返回键
     *
     * @param view
     * @param keyCode
     * @param event
     * @return
     */
    private boolean handleKeyBack(View view, int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) finishes the screen; returning false leaves
        // the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reset on every result, since onActivityResult runs before onResume, so the following
        // onResume may release any callback still pending.
        chooserState = 0;
        if (resultCode == RESULT_OK) { // 因为成功拍照和选择照片 返回值都是int型的RESULT_OK，所以分别判断
            if (requestCode == REQUEST_CODE_GALLERY) { //相册或拍照
                // Nothing to answer if no file request is pending.
                if (uploadMessage == null && uploadMessageArray == null) {
                    return;
                }
                Uri uri = intent == null ? null : intent.getData();

                //此处需要判断是5.0以上还是5.0以下，因为处理方式不一样
                if (uploadMessageArray != null) {
                    // The array callback gets the parsed picker result from
                    // handleFileChooserResult.
                    handleFileChooserResult(requestCode, resultCode, intent);
                } else {
                    if (uploadMessage != null) {
                        //5.0以下
                        if (uri == null) {
                            // With no data URI in the result, the legacy callback gets cameraUri
                            // instead.
                            uploadMessage.onReceiveValue(cameraUri);
                        } else {
                            uploadMessage.onReceiveValue(uri);
                        }
                        uploadMessage = null;
                    }
                }
            } else if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
                if (uploadMessage == null && uploadMessageArray == null) {
                    return;
                }
                Uri uri = intent == null ? null : intent.getData();
                //此处需要判断是5.0以上还是5.0以下，因为处理方式不一样
                if (uploadMessageArray != null) {
                    // The single returned URI is wrapped in a one-element array.
                    uploadMessageArray.onReceiveValue(new Uri[]{uri}); //将intent中获取的uri交给uploadMessageArray接口
                } else {
                    if (uploadMessage != null) {
                        //5.0以下
                        uploadMessage.onReceiveValue(uri);
                        uploadMessage = null;
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Only the legacy callback is answered here; a pending array callback is released with
            // null by the onResume that follows, because chooserState is now 0.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

        }

    }

    /**
     * 打开相机
     */
    private void openCameraWithPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // Set before the permission dialog appears, because that dialog pauses and resumes the
        // screen and onResume would otherwise cancel the pending upload.
        chooserState = 1;
        permissions.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // The camera result comes back under REQUEST_CODE_GALLERY and so takes
                            // the same path as a gallery pick.
                            PictureSelector.create(ElmRebateWebActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                                    .imageEngine(ImageEngineFactory.getInstance())// 外部传入图片加载引擎，必传项
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCompress(true)// 是否压缩
                                    .isEnableCrop(false)// 是否裁剪，裁剪单张才有效
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .circleDimmedLayer(false)// 裁剪是否圆形头像效果
                                    .showCropFrame(false)// 是否显示裁剪外边框，圆形一直为true
                                    .showCropGrid(false)// 是否显示裁剪网格线，圆形裁剪时，一直为false
                                    .forResult(REQUEST_CODE_GALLERY);//结果回调onActivityResult code
                        } else {
                            // On denial the flag goes back to 0 so that the next onResume releases
                            // the pending callback.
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

    /**
     * 弹出一个 ActionSheetDialog 供用户选择从相机还是从相册选择图片
     */
    private void showActionSheetDialog() {
        // Offers camera or gallery; both handlers ignore the which index.
        new ActionSheetDialog(this)
                .setFileCallbacks(uploadMessage, uploadMessageArray)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, which -> openCameraFromSheet(which))
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, which -> openGalleryFromSheet(which))
                .show();
    }

    /**
     * 从 ActionSheetDialog 打开相机
     *
     * @param which
     */
    private void openCameraFromSheet(int which) {
        openCameraWithPermission();
    }

    /**
     * 从 ActionSheetDialog 打开图片
     *
     * @param which
     */
    private void openGalleryFromSheet(int which) {
        // Single uncompressed gallery pick, returned under REQUEST_CODE_GALLERY.
        PictureSelector.create(ElmRebateWebActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .imageEngine(ImageEngineFactory.getInstance())//外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(false)// 是否压缩
                .isEnableCrop(false)
                .showCropFrame(false)// 是否显示裁剪外边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .forResult(REQUEST_CODE_GALLERY);
    }

    /**
     * h5配置
     */
    private void initWebView() {
        intent = getIntent();
        webView = new X5WebView(this, null);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块

        // The extension can be null, so it is checked before use.
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }

        WebSettings webSetting = webView.getSettings();

        // 设置缓存路径
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        // 设置数据库路径
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        // 固定文字缩放比例
        webSetting.setTextZoom(100);
        // 设置地理定位数据库路径
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());

        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 注入 JS 接口
        X5WebView finalWebView = webView;
        // Exposes WebBridge to page script under the name WebContrl; only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(new WebBridge(ElmRebateWebActivity.this, finalWebView), "WebContrl");

        //设置网页html5的file-upload控件的回调
        webView.setWebChromeClient(chromeClient);

        webView.hideProgressBar();

        // Loads only if linkUrl is already set; on first creation the address arrives later
        // through loadAppInfo.
        if (!TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
        }
    }


    /**
     * 处理网页中的文件选择
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        // 5.0以下的文件选择，不做处理
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                    String capture) {
        }

        public void openFileChooserNoType(ValueCallback<Uri> uploadFile) {
        }

        public void openFileChooserWithType(ValueCallback<Uri> uploadFile,
                                            String acceptType) {
        }

        // Stores the page's callback and returns true to tell the web view that this code will
        // answer it, after the sheet choice and picker result.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> uploadFile,
                                         final FileChooserParams fileChooserParams) {
            //在这处理5.0和5.0以上版本的网页控件
            uploadMessageArray = uploadFile;
            showActionSheetDialog();
            return true;
        }
    };

    /**
     * 解码图片base64字符串
     *
     * @param base64Img
     * @return
     */
    public Bitmap decodeBase64Bitmap(String base64Img) {
        Bitmap bitmap = null;
        try {
            // Expects a data URL such as "data:image/png;base64,<payload>": split(",")[1] keeps
            // the text after the first comma. With no comma the index throws, the exception is
            // caught and null is returned; decodeByteArray also returns null for bytes it can't
            // decode.
            byte[] base64Bytes = Base64.decode(base64Img.split(",")[1], Base64.DEFAULT);//将字符串转换为byte数组
            bitmap = BitmapFactory.decodeByteArray(base64Bytes, 0, base64Bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 释放未完成的文件选择回调
        if (chooserState == 0) {
            try {
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                    uploadMessageArray = null;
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


    @Override
    public void onDestroy() {
        // Cookies are cleared and the view is removed from its parent before destroy, only if it
        // is still attached; below API 21 the clear is synced with CookieSyncManager, later with
        // flush.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                if (Build.VERSION.SDK_INT < 21) {
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();

                } else {
                    CookieManager.getInstance().removeAllCookie();
                    CookieManager.getInstance().flush();
                }
                ((ViewGroup) parent).removeView(webView);
                webView.destroy();
                webView = null;
                // Also empties the window's decor view.
                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                decorView.removeAllViews();
            }

        }

        super.onDestroy();
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once, whatever the page history; canGoBack is not consulted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void prepayAuth() {
        // Loads the auth page only if loadAppInfo supplied a non-empty authUrl.
        if (!TextUtils.isEmpty(authUrl)) {
            webView.loadUrl(authUrl);
        }
    }

    /**
     * Methods the page's JavaScript calls through the WebContrl object.
     */
    public class WebBridge {
        private Context context;
        X5WebView webView;

        public WebBridge(Context context, X5WebView x5WebView) {
            this.context = context;
            this.webView = x5WebView;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @JavascriptInterface
        public String getMessage(String name) {
            // Appends "world !" to the argument, e.g. "hello " gives "hello world !".
            return name + "world !";
        }

        @JavascriptInterface
        public void getCode(String code) {
            // An empty code ends the flow with a toast and closes the screen; otherwise the code
            // is sent to the server.
            if (TextUtils.isEmpty(code)) {
                showToast("授权失败，请重新授权");
                ElmRebateWebActivity.this.finish();
            } else {
                requestAuthByCode(code);// 使用code获取用户数据
            }
        }

        @JavascriptInterface
        public void canBack(boolean canBack) {
            canGoBack = canBack;
        }

        @JavascriptInterface
        public void toastMessage(String msg) {
            Log.i("toastMessage", "传递过来的值是： " + msg);
        }


        @JavascriptInterface
        public void finish() {
            ((Activity) context).finish();
        }

        @JavascriptInterface
        public void saveBase64Img(String base64Img) {
            // bitmap is null when decoding fails, and it is passed to ImageSaver as is.
            Bitmap bitmap = decodeBase64Bitmap(base64Img);// base64解码成bitmap
            ImageSaver.saveImage(ElmRebateWebActivity.this, bitmap);
        }

    }

    /**
     * 用code获取用户数据
     *
     * @param code
     */
    private void requestAuthByCode(String code) {
        // authCode is set on the shared instance from getInstance, which is then serialized as the
        // request body.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.authCode = code;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest photoReq = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().elemefanliTbauthUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        photoReq.execute(new DialogCallback<String>(ElmRebateWebActivity.this, json) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 200:
                        AppInfoBean body = resultBean.getBody();
                        // The returned link replaces the auth page in the same web view.
                        linkUrl = body.getLinkUrl();
                        webView.loadUrl(linkUrl);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ElmRebateWebActivity.this, true);
                        break;
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuse of this screen with a new intent reloads the link page, once its address is known.
        if (intent != null && webView != null && !TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
        }
    }

    /**
     * 处理5.0之后的选图结果
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Handles only gallery-code results that have an array callback waiting.
        if (requestCode != REQUEST_CODE_GALLERY || uploadMessageArray == null) {
            return;
        }
        // A non-OK result answers with cameraUri, or with null when that is unset.
        if (resultCode != RESULT_OK) {
            uploadMessageArray.onReceiveValue(cameraUri == null ? null : new Uri[]{cameraUri});
            uploadMessageArray = null;
            return;
        }
        // 判断拍照回调
        if (intent == null) {
            uploadMessageArray.onReceiveValue(cameraUri == null ? null : new Uri[]{cameraUri});
            uploadMessageArray = null;
            return;
        }

        Uri[] actionUris = null;
        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();
        // Clip data fills the array first, a data string then replaces it, and picker results
        // replace it again, so the last source found wins.
        if (clipData != null) {
            actionUris = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                actionUris[i] = item.getUri();
            }
        }

        if (dataString != null) {
            actionUris = new Uri[]{Uri.parse(dataString)};
        }

        // Each LocalMedia replaces the array, so only the last item is sent; SINGLE selection mode
        // gives one item.
        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(intent);
        for (LocalMedia localMedia : localMedias) {
            // Prefers the compressed file, e.g. a compress path of /x/a.jpg is sent as a
            // FileProvider URI for that file.
            String path = localMedia.getCompressPath();
            File file;
            if (!TextUtils.isEmpty(path)) {
                file = new File(localMedia.getCompressPath());
                actionUris = new Uri[]{FileProviderUtils.getUriForFile(this, file)};
            } else {
                Uri pathUri = Uri.parse(localMedia.getPath());
                actionUris = new Uri[]{pathUri.getScheme() == null
                        ? FileProviderUtils.getUriForFile(this, new File(localMedia.getPath())) : pathUri};
            }
        }

        // Falls back to cameraUri only if no source gave a result.
        if (actionUris == null && cameraUri != null) {
            actionUris = new Uri[]{cameraUri};
        }
        // actionUris may still be null here, which the web view treats as a cancel.
        uploadMessageArray.onReceiveValue(actionUris);
        uploadMessageArray = null;

    }
}
