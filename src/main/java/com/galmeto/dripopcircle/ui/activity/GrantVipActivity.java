/*
 * Shows a membership card to hand out. It fetches the card's spread info and fills in the card
 * name, background, company logo and a QR code built from the spread code, then raises this window
 * to full brightness. onCreate binds views and hides the root layout, and initView sets the title
 * and starts loadCardInfo. Both callbacks of that request make the root visible again, so the
 * screen appears only after a response or an error. Status 200 fills the card, 499 logs out to the
 * login screen, and other statuses show the server's message.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.CardSpreadInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RoundedCornersTransformation;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * <pre>
 *     desc   : 会员卡发放
 * </pre>
 */
public class GrantVipActivity extends BaseActivity  {
    public static final String TAG = GrantVipActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_vip_card_bg)
    ImageView ivVipCardBg;
    @BindView(R.id.iv_stage_code)
    ImageView ivStageCode;
    @BindView(R.id.ll_vip_card)
    LinearLayout llVIPCard;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    /**
     * Hidden in onCreate and shown again by either request callback.
     */
    @BindView(R.id.layout_root)
    LinearLayout rootView;


    private void initView() {
        tvTitle.setText("会员卡发放");
        loadCardInfo();
    }

    private void loadCardInfo() {
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().cardSpreadInfoUrl).tag(this);
        // Sends an empty body; nothing from the screen is posted.
        postRequest.isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rootView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Made visible before parsing, so the layout appears even when the body is
                        // null or has no spread info.
                        rootView.setVisibility(View.VISIBLE);
                        CardSpreadInfoBean cardSpreadInfoBean = GsonUtils.getGson().fromJson(response.body(), CardSpreadInfoBean.class);
                        if (cardSpreadInfoBean == null) {
                            return;
                        }
                        switch (cardSpreadInfoBean.getStatus()) {
                            case 200:
                                CardSpreadInfoBean.BodyBean bodyBean = cardSpreadInfoBean.getBody();
                                // A missing body or spread info leaves the card views as the
                                // layout defines them.
                                if (null == bodyBean || null == bodyBean.getSpreadInfo()) {
                                    break;
                                }
                                // The card name goes through nullToEmpty; Glide loads the
                                // background with the application context and 30-unit rounded
                                // corners, and loads the logo with the app icon as placeholder.
                                CardSpreadInfoBean.BodyBean.SpreadInfoBean spreadInfoBean = bodyBean.getSpreadInfo();
                                //卡名
                                tvCardName.setText(StringUtils.nullToEmpty(spreadInfoBean.getCardName()));
                                //卡背景
                                com.bumptech.glide.Glide.with(getApplicationContext())
                                        .load(spreadInfoBean.getBackgroundUrl())
                                        .apply(new RequestOptions().transform(new RoundedCornersTransformation(getApplicationContext(), 30.0F)).dontAnimate())
                                        .into(ivVipCardBg);
                                //公司logo
                                com.bumptech.glide.Glide.with(getApplicationContext())
                                        .load(spreadInfoBean.getLogoUrl())
                                        .apply(new RequestOptions().placeholder(R.mipmap.app_icon).dontAnimate())
                                        .into(ivCompanyLogo);

                                //生成二维码
                                Bitmap stageCode = QrCodeUtils.encodeQrCode(spreadInfoBean.getSpreadCode(), 400, 400, null);
                                // The bitmap just above is encoded at 400 by 400 from the spread
                                // code and shown as is.
                                ivStageCode.setImageBitmap(stageCode);
                                // 设置屏幕为最大亮度
                                setMaxBrightness(GrantVipActivity.this);
                                // Brightness is raised only after a successful fill, so a failed
                                // load leaves it unchanged.
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(GrantVipActivity.this, true);
                                break;
                            default:
                                showToast(cardSpreadInfoBean.getMessage());
                                break;
                        }

                    }
                });
    }

    /**
     * 设置屏幕为最大亮度
     */
    private void setMaxBrightness(Activity context) {
        // screenBrightness is a fraction from 0 to 1 that applies to this window only, and 1 means
        // full brightness.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.screenBrightness = 1;
        context.getWindow().setAttributes(lp);
    }


    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        // The title acts as back; with no default branch, any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grant_vip);
        ButterKnife.bind(this);
        // Hidden until loadCardInfo gets a response, so the empty card layout is not shown while
        // the request runs.
        rootView.setVisibility(View.INVISIBLE);

        initView();
    }
}
