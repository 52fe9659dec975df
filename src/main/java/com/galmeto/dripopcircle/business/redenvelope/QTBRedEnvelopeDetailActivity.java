/*
 * Shows the amount and a protocol image for one red envelope, identified by the long group_id
 * extra of the launching Intent. onCreate sets the title and calls requestRedDetail, which posts
 * the id to qtbDetailUrl. A 200 reply with a body goes to showRedDetail, which sets the amount
 * text and queues loadProtocolImage on the main looper to fill the image with Glide. A missing or
 * zero id sends no request, so the layout's defaults stay.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.QTBRedDetailBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

@Route(path = "/navigateTo/QTBRedEnvelopeDetailActivity")
public class QTBRedEnvelopeDetailActivity extends BaseActivity {
    public static final String TAG = QTBRedEnvelopeDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qtbred_envelope_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // 0 is the fallback when the extra is absent, and requestRedDetail treats it as no
        // envelope.
        long groupId = intent.getLongExtra("group_id", 0);

        tvTitle.setText("红包详情");
        requestRedDetail(groupId);
    }

    /**
     * 显示红包详情
     */
    private void showRedDetail(QTBRedDetailBean.BodyBean bodyBean) {
        // A null amount shows as empty text; the URL is read here and captured by the posted
        // lambda.
        String protocolImg = bodyBean.getUrl();

        tvMoney.setText(StringUtils.nullToEmpty(bodyBean.getAmount()));

        // Posting to the main looper makes Glide's into() call run on the main thread, whichever
        // thread delivered the callback.
        new Handler(activity.getMainLooper()).post(() -> {
            loadProtocolImage(protocolImg);
        });
    }

    /**
     * 请求红包详情
     */
    private void requestRedDetail(long groupId) {
        // Zero doubles as the missing-id marker: no request is sent and no message is shown.
        if (groupId == 0) {
            return;
        }

        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.groupId = groupId;
        String requestStr = GsonUtils.getGson().toJson(bean);
        OkGo.<String>post(ApiUrls.getInstance().qtbDetailUrl)
                .tag(QTBRedEnvelopeDetailActivity.this)
                .isSpliceUrl(true)
                .upJson(requestStr)
                .execute(new DialogCallback<String>(QTBRedEnvelopeDetailActivity.this, requestStr) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        QTBRedDetailBean bean = GsonUtils.getGson().fromJson(response.body(), QTBRedDetailBean.class);
                        if (bean == null) {
                            return;
                        }
                        // 200 with a body shows the details, 499 sends the user to login, and any
                        // other status shows the server's message.
                        switch (bean.getStatus()) {
                            case 200:
                                QTBRedDetailBean.BodyBean bodyBean = bean.getBody();
                                if (bodyBean != null) {
                                    showRedDetail(bodyBean);
                                }
                                break;

                            case 499:
                                AppUtils.toLogin(QTBRedEnvelopeDetailActivity.this, true);
                                break;

                            default:
                                QTBRedEnvelopeDetailActivity.this.showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Integer.MIN_VALUE in override is Glide's Target.SIZE_ORIGINAL, so the image loads at full
     * size; the application context ties the load to the app rather than this activity, and
     * DiskCacheStrategy.ALL caches both the source and the decoded data.
     */
    private void loadProtocolImage(String imagePath) {
        Glide.with(getApplicationContext()).load(imagePath)
                .apply(new RequestOptions().override(Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate())
                .into(ivProtocolDown);
    }

    /**
     * Only the title is wired here, and tapping it closes the screen.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
