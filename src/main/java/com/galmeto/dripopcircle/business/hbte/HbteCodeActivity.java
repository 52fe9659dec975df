/*
 * Screen that requests a code from the server on creation and shows it as a QR image, next to a
 * picture loaded from a returned URL. requestCode posts an empty JSON body. On status 200,
 * showCodeResult checks the body, and when the code is non-empty it queues showCodeAndImage on the
 * main looper, which encodes the QR bitmap and loads the picture with Glide. Status 499 logs out
 * to login; other statuses, and an empty code, show the server message as a toast.
 */
package com.galmeto.dripopcircle.business.hbte;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.HbteCodeBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class HbteCodeActivity extends BaseActivity {
    public static final String TAG = HbteCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;

    /**
     * 初始化UI
     */
    private void initView() {
        tvTitle.setText("花呗提额");
    }

    /**
     * 展示结果
     */
    private void showCodeResult(HbteCodeBean body) {
        // The caller passes the parsed response bean it has already null-checked, so only the
        // inner body is checked here.
        HbteCodeBean.BodyBean bodyBean = body.getBody();
        if (null == bodyBean) {
            return;
        }

        String code = bodyBean.getHuabeitieCode();
        String image = bodyBean.getHuabeitieContent();
        // Only the code decides the branch; the image URL is passed on without a check.
        if (!TextUtils.isEmpty(code)) {
            Handler handler = new Handler(activity.getMainLooper());
            handler.post(() -> {
                showCodeAndImage(code, image);
            });
        } else {
            // An empty code falls back to the outer bean's message instead of drawing anything.
            showToast(StringUtils.safeString(body.getMessage()));
        }
    }

    /**
     * 请求码
     */
    private void requestCode() {
        // The body is an empty JSON string, and the request is tagged with this activity so OkGo
        // can find it by that tag.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().hbtieCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");

        request.execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(Response<String> response) {
                // Errors get only the base DialogCallback handling; nothing on this screen
                // changes.
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                HbteCodeBean bean = GsonUtils.getGson().fromJson(response.body(), HbteCodeBean.class);
                // Gson returns null for a null or empty body, which ends handling here.
                if (null == bean) {
                    return;
                }

                int status = bean.getStatus();
                switch (status) {
                    case 200:
                        showCodeResult(bean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(HbteCodeActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.safeString(bean.getMessage()));
                        break;
                }
            }
        });
    }

    private void showCodeAndImage(String code, String image) {
        // The QR bitmap is always 400 by 400 pixels.
        Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(code, 400, 400, null);
        ivQrcode.setImageBitmap(qrCodeBitmap);

        // The application context ties the load to the app's lifecycle, not this activity's.
        // override(Integer.MIN_VALUE) is Glide's original-size marker, so the image is not scaled
        // down to the view. DiskCacheStrategy.ALL caches both the source and the decoded result,
        // and dontAnimate skips the fade-in.
        Glide.with(getApplicationContext())
                .load(image)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hbte_code);
        ButterKnife.bind(this);

        // Views must be bound before initView and requestCode use them.
        initView();
        requestCode();
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_title) {
            finish();
        }
    }

}
