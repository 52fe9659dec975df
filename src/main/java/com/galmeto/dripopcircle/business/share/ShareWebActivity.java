/*
 * Shows an activity's web page and offers a bottom share sheet over it. onCreate reads the
 * activity id and the page address from the intent and loads the page. The title bar's right text
 * opens SharePopView, and its click handler does one of four things: asks the server for share
 * info and hands it to Umeng for WeChat, opens the page in the browser, or copies its address. The
 * share path runs from requestShare to the OkGo callback to ShareAction, and the result comes back
 * through onActivityResult into shareListener.
 */
package com.galmeto.dripopcircle.business.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ShareInfoBean;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.widget.SharePopView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import common.ui.toast.ToastHelper;

/**
 * An H5 activity of the share list (type 3): its page ("linkUrl") with a share pop-up
 * (SharePopView) to WeChat friends or moments (the activity's share info, as ShareActivity shares
 * it), the browser, or the clipboard. "orderId" is the activity's actId.
 */
@Route(path = "/navigateTo/ShareWebActivity")
public class ShareWebActivity extends BaseActivity {

    /**
     * Kept as a field so onDestroy can destroy it.
     */
    private X5WebView webView;
    /**
     * Replaced by a new pop-up on each tap of the share text; onShareItemClick dismisses the
     * latest one.
     */
    private SharePopView sharePop;
    /**
     * Read from the "orderId" extra; it is 0 when the extra is missing, which makes requestShare
     * do nothing.
     */
    private long actId;
    /**
     * May be null or empty: then no page loads and the browser item does nothing.
     */
    private String linkUrl;

    /**
     * Receives the outcome of the Umeng share started in requestShare; every outcome except the
     * start shows a short toast.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_web);
        actId = getIntent().getLongExtra("orderId", 0);
        linkUrl = getIntent().getStringExtra("linkUrl");
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("活动详情");
        // Tapping the title closes the screen, so the title acts as the back button.
        tvTitle.setOnClickListener(v -> finish());
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("分享");
        tvRight.setOnClickListener(v -> showSharePop());
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient replaces the one X5WebView sets in its constructor, so this screen
        // gets no page-finished forwarding; links still load inside the view.
        webView.setWebViewClient(new WebViewClient());
        // An empty address leaves the view blank instead of loading an empty URL.
        if (!TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
        }
    }

    private void showSharePop() {
        // The method reference keeps click routing in this class, where the item ids are mapped to
        // actions.
        sharePop = new SharePopView(this, this::onShareItemClick);
        sharePop.showAtLocation((View) findViewById(R.id.layout_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void onShareItemClick(View view) {
        sharePop.dismiss();
        // Items map to actions by view id: both WeChat items fetch share info first, and the other
        // two use linkUrl directly.
        switch (view.getId()) {
            case R.id.ll_wx:
                // Channel 2 selects WeChat friends; requestShare maps any value other than 1 to
                // SHARE_MEDIA.WEIXIN.
                requestShare(2);
                break;
            case R.id.ll_wx_circle:
                // Channel 1 selects WeChat moments (SHARE_MEDIA.WEIXIN_CIRCLE).
                requestShare(1);
                break;
            case R.id.ll_browser:
                if (!TextUtils.isEmpty(linkUrl)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
                }
                break;
            case R.id.ll_copy_url:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("linkUrl", linkUrl));
                showToast("链接已复制");
                break;
            default:
                break;
        }
    }

    private void requestShare(int channelType) {
        // Without an activity id there is nothing to ask the server for, so the tap does nothing
        // and shows no message.
        if (actId == 0) {
            return;
        }
        // The body is the app's common request bean with only the activity id and the channel set
        // here, serialized with the app's Gson.
        BaseRequestBean instance = BaseRequestBean.getInstance();
        instance.actId = actId;
        instance.channel = channelType;
        String json = GsonUtils.getGson().toJson(instance);
        // The call is tagged with this activity so it can be found by tag later. The JSON goes as
        // the body, and isSpliceUrl(true) also asks OkGo to append any params to the URL.
        OkGo.<String>post(ApiUrls.getInstance().actShareInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson returns null for an empty body, and the next check turns that into
                        // a silent return.
                        ShareInfoBean shareInfoBean = GsonUtils.getGson().fromJson(response.body(), ShareInfoBean.class);
                        if (shareInfoBean == null) {
                            return;
                        }
                        // Status 200 carries the share info, 499 ends the session and sends the
                        // user to login, and any other status shows the server's message.
                        switch (shareInfoBean.getStatus()) {
                            case 200:
                                ShareInfoBean.BodyBean body = shareInfoBean.getBody();
                                if (body == null) {
                                    showToast("暂无分享信息");
                                    return;
                                }
                                // The share is a web link card: its address, title, thumbnail and
                                // text all come from the server's answer, not from linkUrl.
                                UMWeb umWeb = new UMWeb(body.getShareUrl());
                                umWeb.setTitle(body.getShareTitle());
                                umWeb.setThumb(new UMImage(ShareWebActivity.this, body.getSharePic()));
                                umWeb.setDescription(body.getShareContent());
                                // The channel from the tapped item picks the WeChat target, and
                                // shareListener reports the outcome.
                                new ShareAction(ShareWebActivity.this).withMedia(umWeb)
                                        .setPlatform(channelType == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener).share();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ShareWebActivity.this, true);
                                break;
                            default:
                                showToast(shareInfoBean.getMessage());
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result to finish the share and call shareListener, so the
        // result is forwarded after the framework has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, so its page stops and its resources
        // are released along with the screen.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
