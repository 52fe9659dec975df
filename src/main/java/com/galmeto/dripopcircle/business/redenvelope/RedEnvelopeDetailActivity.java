/*
 * Shows one red envelope after a group id arrives in the launching Intent. onCreate binds the
 * views, applies fixed styling and posts the group id to the detail endpoint. A 200 reply fills
 * the claim section and the ranking list. A 499 reply logs the user out, and any other status
 * shows the server message as a toast. Taps on the title close the screen, and taps on the right
 * text open a reusable tax notice dialog. onDestroy dismisses that dialog.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.RedpacketDetailInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.RedEnvelopeDetailAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * @describe 红包详情
 */

@Route(path = "/navigateTo/RedEnvelopeDetailActivity")
public class RedEnvelopeDetailActivity extends BaseActivity {
    public static final String TAG = RedEnvelopeDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_default_head)
    ImageView ivDefaultHead;
    @BindView(R.id.tv_red_name)
    TextView tvRedName;
    @BindView(R.id.tv_red_amount)
    TextView tvRedAmount;
    @BindView(R.id.tv_status_info)
    TextView tvStatusInfo;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rv_red_detail)
    RecyclerView rvRedDetail;
    @BindView(R.id.tv_tax_desc)
    TextView tvTaxHint;
    @BindView(R.id.tv_change_zfb)
    TextView tvChangeInfo;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.ll_red)
    LinearLayout llRed;
    @BindView(R.id.ll_not_mine)
    LinearLayout llNoRed;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;

    /**
     * Created on the first non-empty ranking list only; later calls to bindRankList keep this
     * adapter and do not hand it new data.
     */
    private RedEnvelopeDetailAdapter redDetailAdapter;
    //个税提示弹窗
    private Dialog attentionDialog;

    //排名列表使用的自定义字体
    private Typeface dinTypeface;


    /**
     * Must run after ButterKnife.bind, because it reads the bound views.
     */
    private void initView() {
        tvTitle.setText("红包详情");
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_f25542));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_f25542));

        // The typeface is loaded before any request is made, so bindRankList can pass it to the
        // adapter.
        dinTypeface = Typeface.createFromAsset(getAssets(), "DINEngschrift.otf");
        WrapContentLinearLayoutManager wcllm = new WrapContentLinearLayoutManager(RedEnvelopeDetailActivity.this, RecyclerView.VERTICAL, false);
        rvRedDetail.setLayoutManager(wcllm);

        SpannableString ss = new SpannableString(getResources().getString(R.string.fix_change));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1b90f0"));
        // Colors characters 13 through 21 of the string resource. The resource must be at least 22
        // characters long, or setSpan throws.
        ss.setSpan(colorSpan, 13, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChangeInfo.setText(ss);
    }

    /**
     * A type of 0 shows the "not mine" layout and 1 shows the claimed amount. Any other type
     * leaves visibility as the layout set it, while the status text is still updated.
     */
    private void updateBody (final RedpacketDetailInfoBean.BodyBean body){
        tvStatusInfo.setText(StringUtils.safeString(body.getStatisInfo()));
        body.getIsTaxShow();
        final String zfbImage = body.getZfbPhoto();
        int zfbState = body.getType();
        String taxAmount = body.getTaxAmountText();
        if (zfbState == 0) {//无权领取
            llRed.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
            llNoRed.setVisibility(View.VISIBLE);
        } else if (1 == zfbState){//领取到红包
            llNoRed.setVisibility(View.GONE);
            llRed.setVisibility(View.VISIBLE);
            tvAttention.setVisibility(View.VISIBLE);
            tvNickName.setText(body.getZfbInfo());
            tvRedName.setText(StringUtils.safeString(body.getName()));
            tvRedAmount.setText(StringUtils.safeString(body.getAlipayAmountText()));
            SpannableString ss = new SpannableString(getResources().getString(R.string.attention_red_status));
            ForegroundColorSpan colorSpanTax = new ForegroundColorSpan(Color.parseColor("#F25542"));
            // Colors characters 3 through 8 of the notice string, so that resource needs at least
            // 9 characters.
            ss.setSpan(colorSpanTax,3,9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAttention.setText(ss);

            //在主线程加载头像
            new Handler(activity.getMainLooper()).post(() -> loadAvatar(zfbImage));
            //有个税金额时显示个税信息
            if (!TextUtils.isEmpty(taxAmount)) {
                // For example, a taxAmount of "3.50" gives "含个税金额：¥ 3.50" with a no-break space
                // after the sign. When the amount is empty, the text view keeps its layout text.
                String fixAmount = "含个税金额：" + "\u00A5 " + taxAmount;
                tvTaxHint.setText(fixAmount);
            }
        }
    }


    /**
     * 用户获取的红包详情
     */
    private void requestRedDetail(long groupId) {
        // 0 is the default onCreate uses when the Intent has no "group_id", so no request is sent
        // and only the static styling from initView shows.
        if (groupId == 0) {
            return;
        }

        BaseRequestBean redPacketDetailBean = BaseRequestBean.getInstance();
        redPacketDetailBean.groupId = groupId;
        String requestBody = GsonUtils.getGson().toJson(redPacketDetailBean);
        // Tagging the request with this activity lets OkGo requests be found or cancelled by that
        // tag.
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().redpacketDetailInfoUrl).tag(this);
        request.isSpliceUrl(true).upJson(requestBody).execute(new DialogCallback<String>(RedEnvelopeDetailActivity.this, requestBody) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The whole response is parsed before the status is checked. A null parse result
                // ends handling silently, with no toast.
                RedpacketDetailInfoBean infoBeam = GsonUtils.getGson().fromJson(response.body(), RedpacketDetailInfoBean.class);
                if (infoBeam == null) {
                    return;
                }
                int requestStatus = infoBeam.getStatus();
                RedpacketDetailInfoBean.BodyBean body;
                switch (requestStatus) {
                    case 200:
                        body = infoBeam.getBody();
                        if (body == null) {
                            return;
                        }

                        // The claim section is filled before the list. bindRankList does nothing
                        // on an empty list, so the claim section still shows.
                        updateBody(body);
                        bindRankList(body);
                        break;
                    case 499:
                        // 499 is handled as a session failure: the user is sent to login instead
                        // of being shown the message.
                        AppUtils.logoutAndGoToLogin(RedEnvelopeDetailActivity.this, true);
                        break;
                    default:
                        RedEnvelopeDetailActivity.this.showToast(infoBeam.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 初始化红包排名数据表
     */
    private void bindRankList(final RedpacketDetailInfoBean.BodyBean body) {
        // Null and empty lists both return before the adapter is created, so the RecyclerView
        // stays without an adapter.
        List<RedpacketDetailInfoBean.BodyBean.RankListBean> rankList = body.getRankList();
        if (null == rankList || rankList.size() == 0) {
            return;
        }
        // Each entry's rank is written into the list itself. For example, a list of three gets
        // ranks 1, 2 and 3 in server order.
        for (int i = 0; i < rankList.size(); i++) {
            //排名是从1开始的
            rankList.get(i).setRankNo(i + 1);
        }

        if (redDetailAdapter == null) {
            redDetailAdapter = new RedEnvelopeDetailAdapter(R.layout.item_red_envelope_detail_layout, rankList, body, dinTypeface);
            rvRedDetail.setAdapter(redDetailAdapter);
        }
    }

    private void loadAvatar(final String url) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        // Glide is given the application context, so the request is tied to the application rather
        // than to this activity. The placeholder icon shows until the image loads, or stays if the
        // url fails.
        Glide.with(getApplicationContext()).load(url)
                .apply(options.placeholder(R.mipmap.app_icon_code))
                .into(ivDefaultHead);
    }

    /**
     * 隐藏个税提示弹窗
     */
    private void dismissDialog(View view) {
        // The view argument is ignored, which lets onDestroy call this with null.
        if (attentionDialog != null) {
            attentionDialog.dismiss();
        }
    }

    /**
     * 显示个税提示弹窗
     */
    private void showAttentionDialog() {
        if (attentionDialog == null) {
            attentionDialog = new Dialog(this, R.style.DialogStyle);
        }
        // The content view is set again on each call, so the text and the listener are attached to
        // the views that are current for this showing.
        attentionDialog.setContentView(R.layout.dialog_fragment_atten_msg);
        attentionDialog.setCanceledOnTouchOutside(false);
        Window attentionWindow = attentionDialog.getWindow();
        if (attentionWindow != null) {
            TextView tvContent = attentionWindow.findViewById(R.id.tv_content);
            // The found view must be a SuperButton, or the cast throws ClassCastException.
            Button btnOk = (SuperButton) attentionWindow.findViewById(R.id.sb_modify_enter);
            btnOk.setText(getResources().getString(R.string.i_know));
            tvContent.setText(getResources().getString(R.string.tax_attention));
            btnOk.setOnClickListener(v -> {
                dismissDialog(v);
            });
            // Skipping show while the activity is finishing avoids showing a dialog over a window
            // that is being torn down.
            if (!isFinishing() && attentionDialog != null) {
                attentionDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope_detail);
        // Binding must come before initView and the request, because both write to the bound
        // views.
        ButterKnife.bind(this);
        long groupId = getIntent().getLongExtra("group_id", 0);
        initView();
        requestRedDetail(groupId);
    }


    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title view acts as a back control and closes the screen.
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                showAttentionDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not outlive the activity's
        // window.
        dismissDialog(null);
        super.onDestroy();
    }
}
