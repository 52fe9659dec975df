/*
 * Shows one activity's details and lets the user share it to WeChat or open it in a browser. The
 * activity id arrives as the long extra "orderId". onCreate binds views, requests permissions and
 * sets up the embedded X5 web view. Every onResume posts the id to the detail endpoint, and a 200
 * reply fills the header views, stores the activity URL and loads it into the web view. Share taps
 * post the id with a channel number to the share-info endpoint and hand the returned link, title,
 * thumbnail and text to the Umeng share SDK. Both requests log the user out on status 499 and
 * toast the server message on other non-200 statuses; with id 0 neither request is sent.
 */
package com.galmeto.dripopcircle.business.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import common.ui.toast.ToastHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ActDetailBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ShareInfoBean;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/navigateTo/ShareActivity")
public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.tv_view_person_num)
    TextView tvViewPersonNum;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.ll_sign_num)
    LinearLayout llSignNum;
    @BindView(R.id.web)
    X5WebView mWebView;
    private WebSettings webSettings;
    /**
     * Activity page URL from the last successful detail response; empty until then, which the
     * browser button checks before launching a viewer.
     */
    private String activityUrl;

    private Intent intent;
    private Long orderId;
    /**
     * Last parsed detail response, replaced on every successful request even when its status is
     * not 200.
     */
    private ActDetailBean actDetail;

    /**
     * Sets the header texts; the right-hand label opens the sign-up data screen through
     * onViewClicked.
     */
    private void initView() {
        tvTitle.setText("活动详情");
        tvRight.setText("查看报名");
        tvRight.setVisibility(View.VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        requestPermissions();
        intent = getIntent();
        // A missing extra yields 0, which makes both loadActDetail and requestShare return without
        // sending anything.
        orderId = intent.getLongExtra("orderId", 0);
        // The web view is configured here, before the first detail load, which happens in onResume
        // right after onCreate.
        initWebView();
        initView();

    }

    private void requestPermissions() {
        // On API 23 and later all listed permissions are asked for at once with request code 123;
        // older versions grant manifest permissions at install time, so nothing is asked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW};
            ActivityCompat.requestPermissions(this, permissions, 123);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Umeng share callback used by both WeChat channels; each outcome only shows a short toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.show("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastHelper.show("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.show("取消");
        }
    };

    /**
     * Click dispatcher wired through ButterKnife; the numbers passed to requestShare map 2 to
     * SHARE_MEDIA.WEIXIN and 1 to WEIXIN_CIRCLE.
     */
    @OnClick({R.id.test_share, R.id.ll_wx, R.id.ll_wx_circle, R.id.ll_browser, R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // Opens the sign-up data screen through ARouter without passing the activity id.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/ViewDataActivity")
                        .navigation();
                break;
            case R.id.ll_wx:
                requestShare(2);
                break;
            case R.id.ll_wx_circle:
                requestShare(1);
                break;
            case R.id.ll_browser:
                // 跳转系统浏览器
                if (TextUtils.isEmpty(activityUrl)) {
                    showToast("数据有误，请稍后重试！");
                    return;
                }
                // An implicit VIEW intent lets the system pick an app that can open the activity
                // URL.
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri = Uri.parse(activityUrl);
                intent.setData(uri);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the Umeng SDK can finish share or auth flows it started in another
        // app; the super call keeps normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share instance for this activity before the web view is torn down.
        UMShareAPI.get(this).release();
        if (mWebView != null) {
            // 销毁webView
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            mWebView.destroy();
        }
    }

    /**
     * Builds a Umeng web-link card from the share-info body and opens the share flow for the given
     * platform. A null body shows a toast instead of sharing, and outcome toasts come from
     * shareListener.
     */
    private void share2(SHARE_MEDIA platform ,ShareInfoBean.BodyBean fxText) {
        if (fxText == null) {
            showToast("暂无分享信息");
            return;
        }
        UMWeb umWeb = new UMWeb(fxText.getShareUrl());        //网址分享
        umWeb.setTitle(fxText.getShareTitle());    //分享title标题
        umWeb.setThumb(new UMImage(ShareActivity.this, fxText.getSharePic()));  //缩略图标
        umWeb.setDescription(fxText.getShareContent());//分享描述内容
        new ShareAction(ShareActivity.this).withMedia(umWeb)
                .setPlatform(platform)
                .setCallback(shareListener).share();
    }

    /**
     * Fills the header from a detail response whose status was 200; a null body changes nothing.
     * Type 2 shows the status text in red with a grey suffix plus the start–stop time, and type 1
     * shows a fixed label plus the issue time. The sign-up count row is hidden only for type 1.
     */
    private void bindActivityDetail(ActDetailBean actDetail2) {
        ActDetailBean.BodyBean bodyBean = actDetail2.getBody();
        if (bodyBean != null) {
            int actStatus = bodyBean.getActStatus();
            int type = bodyBean.getType();//1 展示 2报名
            // Stored for the browser button; the same URL is loaded into the web view below.
            activityUrl = bodyBean.getActUrl();
            tvActivityName.setText(StringUtils.safeText(bodyBean.getActName()));
            if (2 == type) {
                String actStatusText = bodyBean.getActStatusText();
                SpannableString spannableString = null;
                if (!TextUtils.isEmpty(actStatusText)) {
                    // For a 3-character status text, len is 3: characters 0 to 2 get the red span
                    // and the suffix from index 3 to the end gets the grey one. An empty status
                    // text leaves tvStatus showing whatever it showed before.
                    int len = actStatusText.length();
                    String strTemp = actStatusText + "(报名类活动)";
                    spannableString = new SpannableString(strTemp);
                    spannableString
                            .setSpan(new ForegroundColorSpan(Color.parseColor("#e53636")), 0, len,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString
                            .setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), len,
                                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvStatus.setText(spannableString);
                }
                tvTime.setText(StringUtils.safeText(bodyBean.getActTimeStartStop()));
            } else if (1 == type) {
                tvStatus.setText("(展示类活动)");
                tvTime.setText(StringUtils.safeText(bodyBean.getIssueTimeText()));
            }
            // Cover image from the share logo, cropped to fill the view with no fade-in.
            Glide.with(this).load(bodyBean.getShareLogo()).apply(new RequestOptions().centerCrop().dontAnimate()).into(ivCover);
            tvViewNum.setText(buildCountText("浏览次数:", bodyBean.getPvNum()));
            tvViewPersonNum.setText(buildCountText("浏览人数:", bodyBean.getUvNum()));
            // Runs on every successful detail response, so each onResume reloads the page as well.
            mWebView.loadUrl(bodyBean.getActUrl());


            if (type == 1) {
                llSignNum.setVisibility(View.GONE);
            } else {
                llSignNum.setVisibility(View.VISIBLE);
                tvSignNum.setText(buildCountText("报名人数:", bodyBean.getTakeNum()));
            }

            // Base text colour by actStatus 1, 2 or 3; other values keep the current colour. The
            // ForegroundColorSpans set above take precedence for the ranges they cover, so this
            // colour shows on text without a span, such as the type 1 label.
            if (actStatus == 1) {
                tvStatus.setTextColor(Color.parseColor("#E53636"));
            } else if (actStatus == 2) {
                tvStatus.setTextColor(Color.parseColor("#208FEC"));
            } else if (actStatus == 3) {
                tvStatus.setTextColor(Color.parseColor("#999999"));
            }

        }

    }

    /**
     * 分享调用
     *
     * @param channelType 1微信朋友圈  2微信好友
     */
    private void requestShare(int channelType) {
        // With no activity id nothing is sent. Otherwise the id and channel are set on the
        // BaseRequestBean instance, serialized as the JSON body and posted to the share-info URL.
        // The channel, captured by the callback, decides which WeChat target share2 uses; other
        // channel values parse the reply but share nothing.
        if (orderId == null || orderId == 0) {
            return;
        }
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.actId = orderId;
        instance.channel = channelType;
        String json = GsonUtils.getGson().toJson(instance);
        PostRequest<String> request = (PostRequest<String>) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().actShareInfoUrl).tag(this)).isSpliceUrl(true).upJson(json);
        request.execute(new DialogCallback<String>(this, json) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                ShareInfoBean shareInfoBean2 = GsonUtils.getGson().fromJson(body, ShareInfoBean.class);
                // A body that parses to null, such as an empty string, is dropped without a toast.
                if (shareInfoBean2 == null) return;
                int status = shareInfoBean2.getStatus();
                switch (status) {
                    case 200:
                        ShareInfoBean.BodyBean fxText = shareInfoBean2.getBody();
                        // 微信朋友圈分享
                        if (channelType == 1) {
                            share2(SHARE_MEDIA.WEIXIN_CIRCLE,fxText);
                        } else if (channelType == 2) {
                            // 微信分享
                            share2(SHARE_MEDIA.WEIXIN,fxText);
                        }

                        break;
                    // Status 499 ends the session: the app logs out and shows the login screen.
                    case 499:
                        AppUtils.logoutAndGoToLogin(ShareActivity.this, true);
                        break;
                    default:
                        showToast(shareInfoBean2.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading on every resume means the detail is fetched again whenever the user returns
        // here, for example after a share or the browser.
        loadActDetail();
        super.onResume();
    }

    /**
     * Same request pattern as requestShare but without a channel. A 200 reply is bound to the
     * views, 499 logs out and any other status toasts the server message.
     */
    private void loadActDetail() {
        if (orderId == null || orderId == 0) {
            return;
        }
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.actId = orderId;
        String json = GsonUtils.getGson().toJson(instance);
        PostRequest<String> request = (PostRequest<String>) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().actDetailUrl).tag(this)).isSpliceUrl(true).upJson(json);
        request.execute(new DialogCallback<String>(this, json) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);


            }

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                actDetail = GsonUtils.getGson().fromJson(body, ActDetailBean.class);
                if (actDetail == null) return;
                int status = actDetail.getStatus();
                switch (status) {
                    case 200:
                        bindActivityDetail(actDetail);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ShareActivity.this, true);
                        break;
                    default:
                        showToast(actDetail.getMessage());
                        break;
                }
            }
        });

    }

    /**
     * Builds a label such as "浏览次数:12" (length 7): characters 0–3 get dark grey, index 4 (the
     * colon) keeps the view's colour, and 5 to 7 colour the number blue. The fixed offsets assume
     * a five-character tag; a combined string shorter than five characters would make setSpan
     * throw.
     */
    private SpannableString buildCountText(String tag, int number) {
        SpannableString spannableString = new SpannableString(tag + number);
        spannableString
                .setSpan(new ForegroundColorSpan(Color.parseColor("#444444")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString
                .setSpan(new ForegroundColorSpan(Color.parseColor("#208fec")), 5, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Sets up the X5 web view with JavaScript, DOM storage, app cache and automatic image loading
     * on. It reads past the cache with LOAD_NO_CACHE and keeps every link inside this view.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 支持自动打开
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图像
        webSettings.setLoadsImagesAutomatically(true);
        // 设置默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置应用程序缓存是否可用
        webSettings.setAppCacheEnabled(true);
        // 存储打开、LocalStorage(HTML5的本地存储)
        webSettings.setDomStorageEnabled(true);
        //设置此属性,可以让webView支持文件访问
        webSettings.setAllowFileAccess(true);
        // 不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The two file-URL access settings are applied only above API 15.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same web view and consumed by returning true, so
            // navigation never leaves the screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
    }
}
