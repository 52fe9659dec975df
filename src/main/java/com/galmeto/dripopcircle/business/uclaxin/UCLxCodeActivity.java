/*
 * Shows a QR code with an image for the promotion fetched by POST, or only the image when no code
 * comes back. initView reads the "tbToken" and "title" extras, requests the promotion info,
 * creates the click limiter and sets the header. onNewIntent repeats the request with the new
 * intent's token. A status-200 response goes to handleActInfo, which switches between the code and
 * no-code panels, stores tbUrl and posts the image loading to the main looper. The web button
 * later opens tbUrl through the "/navigateTo/TbLxWebActivity" route, but only if tbUrl is set and
 * the limiter lets the click through.
 */
package com.galmeto.dripopcircle.business.uclaxin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ActInfoBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * UC拉新 二维码页面
 */
@Route(path = "/navigateTo/UCLxCodeActivity")
public class UCLxCodeActivity extends BaseActivity {
    public static final String TAG = UCLxCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_no_code)
    LinearLayout llNoCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.ll_qr_attention)
    LinearLayout llQrAttention;
    //淘宝链接地址
    private String tbUrl;

    //点击限时对象
    private RateLimiter clickGuard;

    private void initView() {
        Intent intent = getIntent();
        // Both extras are read as serializable and cast to String; a missing extra gives null,
        // which loadActInfo and the title check below treat as empty.
        String tbToken = (String) intent.getSerializableExtra("tbToken");
        String title = (String) intent.getSerializableExtra("title");
        //获取UC拉新信息
        loadActInfo(tbToken);

        //初始化点击限时工具对象
        clickGuard = new RateLimiter();
        // With no title extra (null or empty), the default title is shown.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("UC拉新");
        } else {
            tvTitle.setText(title);
        }
        // The right-hand label opens the personal data screen in onViewClicked.
        tvRight.setText(getString(R.string.view_lx_data));
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 对请求活动信息返回的数据进行有效处理
     */
    private void handleActInfo(ActInfoBean actInfoBean) {
        //获取活动信息主体
        ActInfoBean.BodyBean bodyBean = actInfoBean.getBody();
        // A response without a body changes nothing: the panels, the image and tbUrl keep their
        // previous state.
        if (bodyBean != null) {
            //获取二维码地址
            String qrcode = bodyBean.getQrcode();
            //获取图片链接
            String contenturl = bodyBean.getContenturl();
            //获取淘宝链接地址
            tbUrl = bodyBean.getTburl();
            //获取错误提示
            String errInfo = bodyBean.getErrInfo();
            //判断二维码地址是否为空
            if (!TextUtils.isEmpty(qrcode)) {
                // With a code: the no-code panel is hidden, and the code panel and its notice are
                // shown.
                llNoCode.setVisibility(View.GONE);
                llQrcode.setVisibility(View.VISIBLE);
                llQrAttention.setVisibility(View.VISIBLE);
                // Posting to the main looper runs the bitmap encoding and image load after the
                // current callback returns, not inside it.
                new Handler(activity.getMainLooper()).post(() -> {
                    showQrCode(qrcode, contenturl);
                });
            } else {
                //二维码为空
                llNoCode.setVisibility(View.VISIBLE);
                // Without a code, the code panel and its notice are hidden, and only the image
                // from contenturl is shown.
                llQrcode.setVisibility(View.GONE);
                llQrAttention.setVisibility(View.GONE);
                //显示图片链接对应的图片
                new Handler(activity.getMainLooper()).post(() -> {
                    showBannerImage(contenturl);
                });
            }

            // The error text is shown only when there is no code and the server supplied a
            // non-empty errInfo.
            if (TextUtils.isEmpty(qrcode) && !TextUtils.isEmpty(errInfo)) {
                //没有二维码时提示错误信息
                showToast(errInfo);
            }
        }
    }

    /**
     * 加载UC拉新活动信息
     */
    private void loadActInfo(String tbToken) {

        //封装请求参数对象
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // With no token, tbtoken is not written; the body then carries whatever value the object
        // returned by getInstance already holds.
        if (!TextUtils.isEmpty(tbToken)) {
            requestBean.tbtoken = tbToken;
        }
        //调用接口
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().ucLxActInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        // The request runs through DialogCallback, which receives the JSON body it sends.
        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                //解析返回数据
                ActInfoBean actInfoBean = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                // An empty body parses to null and is ignored.
                if (actInfoBean == null) {
                    return;
                }
                int status = actInfoBean.getStatus();
                switch (status) {
                    case 200:
                        // Only status 200 reaches handleActInfo, so the panels and tbUrl change
                        // only on success.
                        handleActInfo(actInfoBean);
                        break;
                    // Status 499 clears the login and goes to the login screen.
                    case 499:
                        //验证失败，清空登录数据，跳转到登录界面
                        AppUtils.logoutAndGoToLogin(UCLxCodeActivity.this, true);
                        break;
                    default:
                        // The server message is passed through StringUtils.toDisplayText before it
                        // is shown.
                        showToast(StringUtils.toDisplayText(actInfoBean.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors are left to DialogCallback's default handling.
                super.onError(response);
            }
        });

    }

    /**
     * 显示二维码及图片
     */
    private void showQrCode(String code, String url) {
        // Encodes the code string into a 400 by 400 pixel bitmap; the last argument is passed as
        // null.
        Bitmap bmQRCode = QrCodeUtils.encodeQrCode(code, 400, 400, null);
        ivQrcode.setImageBitmap(bmQRCode);


        // Uses the application context, so the load is not tied to this activity's lifecycle;
        // onDestroy clears it explicitly. Integer.MIN_VALUE is Glide's original-size value, and
        // ALL caches both the source and the resized image on disk.
        Glide.with(getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)//原图大小加载
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                )
                .into(ivProtocolDown);
    }

    /**
     * 显示图片
     */
    private void showBannerImage(String url) {
        // Loads into the same ivProtocolDown view as showQrCode, so both panels share this one
        // image slot.
        Glide.with(getApplicationContext())
                .load(url)
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)//原图大小加载
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                )
                .into(ivProtocolDown);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uclx_code);
        //绑定注册butterknife
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 重新传入token时加载对应的数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Only the token is read from the new intent; the title and click limiter keep their
        // current values.
        String tbToken = (String) intent.getSerializableExtra("tbToken");
        loadActInfo(tbToken);
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The Glide load was started with the application context, so it is cancelled here;
        // otherwise it could still target this activity's view after the activity is destroyed.
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.stv_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // Opens the personal data screen without closing this one.
                ARouter.getInstance().build("/navigateTo/UCLxPersonalDataActivity").navigation();
                break;
            case R.id.stv_web:
                // When check() returns true, the click is dropped.
                if (clickGuard.check()) {//点击限时
                    return;
                }
                // Until a successful response supplies tbUrl, the button does nothing; login_tb is
                // always sent as 1.
                if (!TextUtils.isEmpty(tbUrl)) {
                    ARouter.getInstance().build("/navigateTo/TbLxWebActivity")
                            .withString("linkUrl", tbUrl)
                            .withInt("login_tb", 1)
                            .navigation();
                }
                break;
        }

    }
}
