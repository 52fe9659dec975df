/*
 * Shows the page named by the "linkUrl" extra in an X5 web view placed inside mFrameLayout, and
 * answers the page's upload requests with a camera photo, a gallery image or a recorded video.
 * Page script reaches native code through the "WebContrl" bridge, and the chrome client sets the
 * title bar from the page title. A pending page callback is held in filePathCallback (array form)
 * or uploadMessage (single form). It stays there until onActivityResult delivers a result, or
 * until onResume answers null while no pick is pending. isVideoPage is refreshed on each finished
 * page and decides whether a request records video or offers photo choices.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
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

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.business.x5Web.ActionSheetDialog;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ImageSaver;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.FileProviderUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

@Route(path = "/navigateTo/WsRepairActivity")
public class WsRepairActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    private X5WebView webView;

    /**
     * Shared by the camera capture and the gallery pick, so handleFileChooserResult handles the
     * results of both.
     */
    private static final int REQUEST_CODE_PICK = 100;
    private static final int REQUEST_CODE_VIDEO = 120;
    /**
     * Set by onShowFileChooser; each delivery path answers it once and then clears it, so the page
     * never gets a second answer.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-URI callback from the openFileChooser route; it is cleared after each delivery, like
     * filePathCallback.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Sent as the fallback URI when a result carries no data.
     */
    private Uri cameraUri;
    /**
     * True when the last finished URL contains "vedio"; file requests then go straight to video
     * capture.
     */
    private boolean isVideoPage = false;

    /**
     * Holds 1 while a camera permission request is running and 0 otherwise; onResume cancels
     * pending callbacks only at 0, and onActivityResult resets it to 0.
     */
    private int pendingState = 0;

    /**
     * Latest URL from the "linkUrl" extra; onNewIntent replaces it.
     */
    private String linkUrl;

    /**
     * Marks a pick as pending before asking for the camera permission, so the pause and resume
     * around the system prompt do not make onResume cancel the page's callback. When permission is
     * granted it opens the PictureSelector camera for one compressed image with cropping off, and
     * the result arrives in onActivityResult under REQUEST_CODE_PICK.
     */
    private void openCameraWithPermission() {
        pendingState = 1;
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            // On denial, clearing the flag lets the next onResume answer the page
                            // with null.
                            pendingState = 0;
                            showToast("请开启相机权限");
                        } else {
                            com.luck.picture.lib.PictureSelector.create(WsRepairActivity.this)
                                    .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                                    .isWeChatStyle(true)                // 是否开启微信图片选择风格
                                    .imageEngine(ImageEngineFactory.getEngine())                   // 图片加载引擎
                                    .selectionMode(com.luck.picture.lib.config.PictureConfig.SINGLE)       // 单选
                                    .isCompress(true)                   // 是否压缩
                                    .isEnableCrop(false)//是否裁剪
                                    .minimumCompressSize(100)           // 小于100kb的图片不压缩
                                    .circleDimmedLayer(false)        // 是否圆形裁剪
                                    .showCropFrame(false)           // 是否显示裁剪矩形边框
                                    .showCropGrid(false)            // 是否显示裁剪矩形网格
                                    .forResult(REQUEST_CODE_PICK);
                        }
                    }

                    // An error leaves pendingState at 1, so onResume will not cancel the pending
                    // callback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {

        // Returns before any web view is built when no user info is stored; webView then stays
        // null, which is why onNewIntent and onDestroy test it.
        if (UserPrefs.getUserInfo(this) == null) {
            showToast("登录出错");
            return;
        }
        try {
            // If hardware acceleration cannot be enabled, the failure is ignored and the page
            // still loads.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
            // 无法开启硬件加速时忽略
        }

        initWebView();
    }

    /**
     * Builds the web view in code, so mFrameLayout must already be bound. The bridge and both
     * clients are attached before the first loadUrl, so the first page already has them.
     */
    private void initWebView() {
        Intent intent = getIntent();
        webView = new X5WebView(this, null);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setAppCachePath(getDir("appcache", 0).getPath());
        // Fixes text scaling at 100 percent, so the system font size does not resize page text.
        webSetting.setTextZoom(100);
        webSetting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        mFrameLayout.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Page script calls the bridge methods through the global name "WebContrl".
        webView.addJavascriptInterface(new WebJsInterface(this, webView), "WebContrl");
        webView.setWebChromeClient(new WsChromeClient());
        webView.setWebViewClient(new WsWebViewClient());

        if (intent != null) {
            linkUrl = intent.getStringExtra("linkUrl");
        }
        webView.hideProgressBar();
        // A missing or empty extra loads nothing and leaves the view blank.
        if (!android.text.TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
        }

    }

    /**
     * Expects a data URI such as "data:image/png;base64,AAAA" and decodes split[1], the text after
     * the first comma. Input with no comma makes split[1] throw; the exception is caught and the
     * method returns null. Bytes that are not an image also yield null from BitmapFactory.
     */
    public Bitmap decodeBase64Image(String base64Image) {
        try {
            String[] split = base64Image.split(",");
            // Flag 0 is Base64.DEFAULT.
            byte[] decoderBytes = Base64.decode(split[1], 0);
            return BitmapFactory.decodeByteArray(decoderBytes, 0, decoderBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Tapping the title closes the page; the binding calls this overload and then the no-argument
     * overload on each tap.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_title) {
            finish();
        }
    }

    public class WebJsInterface {
        private Context activity;
        X5WebView webView;

        WebJsInterface(Context context, X5WebView webView) {
            this.activity = context;
            this.webView = webView;
        }

        @JavascriptInterface
        public void finish() {
            ((Activity) activity).finish();
        }

        @JavascriptInterface
        public String getMessage(String content) {
            // Returns the argument with "world !" appended, so "hello " gives "hello world !".
            return content + "world !";
        }


        @JavascriptInterface
        public void toastMessage(String content) {
            // Only logs the value; no toast is shown.
            Log.i("toastMessage", "传递过来的值是： " + content);
        }

        @JavascriptInterface
        public void saveBase64Img(String content) {
            // The bitmap can be null on bad input, and it is passed to ImageSaver as is.
            Bitmap cummunityBitmap = decodeBase64Image(content);
            ImageSaver.saveBitmap(WsRepairActivity.this, cummunityBitmap);
        }
    }

    /**
     * 处理 Android 5.0 以上的文件选择结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Acts only on the pick request while an array callback is pending. URIs are taken in
        // rising precedence, each source replacing the previous one: ClipData items, then the data
        // string, then PictureSelector media. With several media items, the last one wins. A
        // compressed file is shared through FileProviderUtils; otherwise the raw media path is
        // parsed. If nothing is found, the camera URI is sent.
        if (requestCode != REQUEST_CODE_PICK || filePathCallback == null) {
            return;
        }

        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                // 没有返回数据时使用拍照的Uri
                results = new Uri[]{cameraUri};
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

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : mediaList) {
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        results = new Uri[]{FileProviderUtils.getUriForFile(this, new File(media.getCompressPath()))};
                    } else {
                        results = new Uri[]{Uri.parse(media.getPath())};
                    }
                }
            }
        }

        if (results == null) {
            results = new Uri[]{cameraUri};
        }
        filePathCallback.onReceiveValue(results);
        // Cleared after delivery so onResume does not answer a second time.
        filePathCallback = null;
    }

    /**
     * 开始录制视频
     */
    private void startVideoCapture() {
        // EXTRA_VIDEO_QUALITY 1 asks for high quality, and EXTRA_DURATION_LIMIT caps recording at
        // 10 seconds. pendingState is not set here, because onActivityResult runs before onResume
        // on return and the result is delivered first.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }

    /**
     * 实现文件选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result ends the pending state, so a later onResume may cancel whatever callback is
        // still open.
        pendingState = 0;

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK) {
                // Nothing to answer when the page has no pending callback.
                if (uploadMessage == null && filePathCallback == null) {
                    return;
                }

                Uri uri = data == null ? null : data.getData();
                // The array callback takes priority, and handleFileChooserResult chooses its URIs.
                if (filePathCallback != null) {
                    // Android 5.0以上
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    // Android 5.0以下
                    if (uri == null) {
                        // With no URI in the result, the camera URI is sent instead.
                        uploadMessage.onReceiveValue(cameraUri);
                        uploadMessage = null;
                    } else {
                        uploadMessage.onReceiveValue(uri);
                        uploadMessage = null;
                    }

                }
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                if (uploadMessage == null && filePathCallback == null) {
                    return;
                }
                Uri uri = data == null ? null : data.getData();

                // Sends the recorded video's URI, which is null when the capture returned no data.
                if (filePathCallback != null) {
                    // Android 5.0以上
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    filePathCallback = null;

                } else if (uploadMessage != null) {
                    // Android 5.0以下
                    uploadMessage.onReceiveValue(uri);
                    uploadMessage = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) { // 文件选择取消
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }

    /**
     * 横屏时切回竖屏
     */
    @Override
    protected void onPause() {
        super.onPause();
        Configuration configuration = getResources().getConfiguration();
        int ori = configuration.orientation;
        // Requests portrait whenever the activity pauses in landscape; onResume does the same.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no pick pending, any callback still open is answered with null, so the page's file
        // input is released instead of waiting. Exceptions are only logged.
        if (pendingState == 0) {
            try {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Configuration configuration = getResources().getConfiguration();
        int ori = configuration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Checks each finished URL and sends phone links, and URLs whose last segment before the path
     * is "808", to an outside app.
     */
    private class WsWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            LogUtils.log(s);
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Updated on every finished page, so a later file request follows the most recent
            // page.
            isVideoPage = s.contains("vedio");
            // tel URLs go to the system handler through ACTION_VIEW.
            if (s.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse(s);
                intent.setData(data);
                startActivity(intent);
            } else {
                try {
                    String regex = s.substring(s.lastIndexOf(":") + 1, s.lastIndexOf("/"));
                    if (regex.equals("808")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(s);
                        intent.setData(data);
                        startActivity(intent);
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Sets the title bar from the page title and answers both file chooser routes.
     */
    public class WsChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            tvTitle.setText(StringUtils.toDisplayText(title));
            super.onReceivedTitle(view, title);
        }

        /**
         * Android 5.0以上获取图片文件
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Keeps the callback for onActivityResult or onResume; returning true tells the web
            // view that this callback will be answered.
            WsRepairActivity.this.filePathCallback = filePathCallback;
            if (isVideoPage) {//视频页面直接录制视频
                startVideoCapture();
                return true;
            }
            {
                // Offers camera or gallery; both send their result to onActivityResult under
                // REQUEST_CODE_PICK. The dialog is also given both callbacks.
                new ActionSheetDialog(WsRepairActivity.this)
                        .setFileCallbacks(uploadMessage, filePathCallback)//设置文件回调
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, which -> takePhotoAction(which))
                        .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, which -> openGalleryAction(which)).show();
            }
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                    String capture) {
            // Older single-URI route, with no choice dialog: the request goes straight to video
            // capture or the camera.
            WsRepairActivity.this.uploadMessage = uploadFile;
            if (isVideoPage) {
                startVideoCapture();
            } else {
                openCameraWithPermission();
            }

        }

        private void takePhotoAction(int which) {
            openCameraWithPermission();
        }

        private void openGalleryAction(int which) {
            // Compression is off here, unlike the camera path, and pendingState is left unchanged;
            // the result comes back under REQUEST_CODE_PICK.
            com.luck.picture.lib.PictureSelector.create(WsRepairActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)                // 是否开启微信图片选择风格
                    .imageEngine(ImageEngineFactory.getEngine())   // 图片加载引擎
                    .selectionMode(PictureConfig.SINGLE)                 // 单选
                    .isCompress(false)//是否压缩
                    .isEnableCrop(false)//是否裁剪
                    .showCropFrame(false)           // 是否显示裁剪矩形边框
                    .showCropGrid(false)            // 是否显示裁剪矩形网格
                    .forResult(REQUEST_CODE_PICK);

        }
    }

    private void initData() {

    }

    /**
     * Empty; the binding calls it right after onViewClicked(View) on each title tap.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked() {
        // 标题点击由 onViewClicked(View) 处理
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_repair);
        // Views must be bound before initView, since initWebView adds the web view to
        // mFrameLayout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras, then reloads
        // when a URL is present.
        setIntent(intent);
        if (intent != null) {
            linkUrl = intent.getStringExtra("linkUrl");
        }
        if (webView != null && !android.text.TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the web view before destroying it and clears the window's views; this is
        // skipped when initView stopped early and no web view exists.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
        super.onDestroy();
    }

}
