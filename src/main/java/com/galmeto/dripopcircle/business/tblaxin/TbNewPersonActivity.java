/*
 * Shows a promotional screen whose content comes from one POST request. onCreate and onNewIntent
 * read a token from the launching Intent and pass it to loadActInfo. loadActInfo sends the encoded
 * request and hands a status-200 reply to showActInfo. showActInfo switches the screen between two
 * layouts: a generated QR code with an image below it, or a cover image with a web button. It also
 * stores the page address in tbUrl; the web button opens TblaxinWebActivity with that address, and
 * that activity routes back here with a new token, which starts another request.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.ActInfoBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class TbNewPersonActivity extends BaseActivity {
    public static final String TAG = TbNewPersonActivity.class.getSimpleName();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.btn_go_web)
    Button btnGoWeb;
    @BindView(R.id.iv_protocol_cover)
    ImageView ivProtocolCover;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.tv_scan_attention)
    TextView tvScanAttention;
    @BindView(R.id.tv_authorized_attention)
    TextView tvAuthorizedAttention;
    /**
     * Page address from the last reply that had a body; it stays null until showActInfo runs, so
     * the web button does nothing before the first response arrives.
     */
    private String tbUrl;
    /**
     * Created in onCreate before any click can arrive; onViewClicked drops a web-button click
     * whenever its check() returns true.
     */
    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_new_person);
        ButterKnife.bind(this);
        ViewUtils.setupRootView(this, R.id.layout_root);
        // FLAG_SECURE keeps this window out of screenshots, screen recordings and the recent-apps
        // preview, so the QR code shown here cannot be captured from the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        clickGuard = new RateLimiter();
        Intent intent = getIntent();
        // A missing extra yields null, which loadActInfo treats like an empty token and so leaves
        // the request's token field untouched.
        String tbtoken = (String) intent.getSerializableExtra("tbToken");
        String title = (String) intent.getSerializableExtra("title");
        loadActInfo(tbtoken);
        // The title extra is optional; when it is null or empty a fixed default title is shown
        // instead.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else{
            tvTitle.setText("手淘拉新");
        }
    }

    private void loadActInfo(String tbToken) {
        BaseRequestBean instance = BaseRequestBean.getInstance();
        // Only a non-empty token overwrites tbtoken, so a request made without one carries
        // whatever value the returned instance already held.
        if (!TextUtils.isEmpty(tbToken)){
            instance.tbtoken = tbToken;
        }
        String encodeString = RequestEncoder.getInstance().encode(instance);
        // Tagging the request with this activity lets OkGo find and cancel it by that tag; the
        // encoded string is sent as the JSON body.
        PostRequest<String> post = OkGo.<String>post(AppConfig.getInstance().actInfoUrl).tag(this);
        PostRequest<String> keepJson = post.isSpliceUrl(true);
        keepJson.upJson(encodeString).execute(new DialogCallback<String>(this, encodeString) {

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // A null reply body parses to null, and the reply is then ignored with no message
                // shown.
                ActInfoBean actInfoBean = gson.fromJson(response.body(), ActInfoBean.class);
                if (actInfoBean != null) {
                    // Status 200 shows the content and 499 hands over to the login-expired
                    // handling. Any other status shows the server's message as a toast, so a reply
                    // with status 500 and message text displays that text.
                    switch (actInfoBean.getStatus()) {
                        case 200:
                            showActInfo(actInfoBean);
                            break;
                        case 499:
                            SessionUtils.handleLoginExpired(TbNewPersonActivity.this, true);
                            break;
                        default:
                            TbNewPersonActivity.this.showToast(StringUtils.safeString(actInfoBean.getMessage()));
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request gets only the callback's default error handling; nothing on
                // this screen changes.
                super.onError(response);
            }
        });
    }

    private void showActInfo(ActInfoBean actInfoBean) {
        ActInfoBean.BodyBean body = actInfoBean.getBody();
        // Without a body the screen keeps whatever it showed before, and tbUrl keeps its old
        // value.
        if (body != null) {
            String qrcode = body.getQrcode();
            String contenturl = body.getContenturl();
            tbUrl = body.getTburl();
            String errInfo = body.getErrInfo();
            // With a QR code show it and the lower image, otherwise show the cover image and the web button
            if (!TextUtils.isEmpty(qrcode)) {
                btnGoWeb.setVisibility(View.GONE);
                tvAuthorizedAttention.setVisibility(View.GONE);
                llCover.setVisibility(View.GONE);
                ivQrcode.setVisibility(View.VISIBLE);
                tvScanAttention.setVisibility(View.VISIBLE);
                llDown.setVisibility(View.VISIBLE);
                // The image work is posted to the main looper's queue, so it runs after the
                // current callback has returned.
                Handler mainHandler = new Handler(mContext.getMainLooper());
                mainHandler.post(() -> {
                    // The QR bitmap is built at 400 by 400 pixels; the image under it is loaded
                    // through Glide with all disk caching enabled.
                    Bitmap bitmap = QrCodeUtils.createQrCode(qrcode, 400, 400, null);
                    ivQrcode.setImageBitmap(bitmap);
                    Glide.with(getApplicationContext()).load(contenturl).diskCacheStrategy(DiskCacheStrategy.ALL).centerInside().into(ivProtocolDown);
                });
            } else {
                // Both branches set each of the six views explicitly, so a later reply can switch
                // the layout either way without leaving a view visible from the previous one.
                ivQrcode.setVisibility(View.GONE);
                tvScanAttention.setVisibility(View.GONE);
                tvAuthorizedAttention.setVisibility(View.VISIBLE);
                btnGoWeb.setVisibility(View.VISIBLE);
                llCover.setVisibility(View.VISIBLE);
                llDown.setVisibility(View.GONE);
                Handler mainHandler = new Handler(mContext.getMainLooper());
                mainHandler.post(() -> {
                    Glide.with(getApplicationContext()).load(contenturl).diskCacheStrategy(DiskCacheStrategy.ALL).centerInside().into(ivProtocolCover);
                });
            }
            // errInfo is shown only when there is no QR code, so a reply carrying both a code and
            // errInfo shows the code without the message.
            if (TextUtils.isEmpty(qrcode) && !TextUtils.isEmpty(errInfo)) {
                showToast(errInfo);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the token is read here; the title set in onCreate stays as it was.
        String tbtoken = (String) intent.getSerializableExtra("tbToken");
        loadActInfo(tbtoken);
        super.onNewIntent(intent);
    }

    @OnClick({R.id.btn_back,R.id.btn_go_web,R.id.ll_head})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_go_web:
                // A true result from check() means the click is dropped before any navigation.
                if (clickGuard.check()){
                    return;
                }
                // An empty address means no reply has supplied one yet, so the click is ignored.
                if (!TextUtils.isEmpty(tbUrl)){
                    ARouter.getInstance().build("/navigateTo/TblaxinWebActivity")
                            .withString("linkUrl", tbUrl)
                            .navigation();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing both Glide targets stops pending loads into image views that are about to be
        // destroyed.
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        Glide.with(getApplicationContext()).clear(ivProtocolCover);
        super.onDestroy();
    }
}
