/*
 * Lets a merchant pick the entry type to change, starting from the entry info passed in under
 * "type_modify" by the status screen. The step indicator is set to its first step. When the extra
 * is present, its merchantType of "01" or "07" decides which image gets the enterprise click
 * handler and which gets the unit one. Each handler forwards to a base-info route with entry_type
 * 3, the saved account id if there is one, and the entry info only when the chosen type matches
 * the current one.
 */
package com.galmeto.dripopcircle.business.entering.zftrz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.StepViewLayout;

/**
 * The route path is the one the status screen navigates to with the entry info extra.
 */
@Route(path = "/navigateTo/AlipayModifyEnterTypeActivity")
public class ZftModifyEnterTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_enterprise_enter)
    ImageView ivEnterprise;

    @BindView(R.id.iv_unit_enter)
    ImageView ivUnitEnter;
    public static final String TAG = ZftModifyEnterTypeActivity.class.getSimpleName();


    /**
     * Read once from the launching intent; when the extra is absent it stays null, and this class
     * then attaches no click handlers to the two images.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * Assigned before the handlers are attached, so it is non-null whenever onEnterpriseClicked or
     * onUnitClicked runs.
     */
    private String merchantType;
    private Intent intent;
    private RateLimiter clickFilter;
    /**
     * Boxed so that null can mean no account id, in which case the handlers leave out the
     * zft_account_id extra.
     */
    private Long zftAccountId;
    @BindView(R.id.step_view)
    StepViewLayout mStepView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_modify_enter_type);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        clickFilter = new RateLimiter();

        initStepView();

        intent = getIntent();
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        if (entryInfo != null) {
            applyMerchantType();
        }

        if (entryInfo != null && entryInfo.getBody() != null) {
            zftAccountId = entryInfo.getBody().getZftAccountId();
        }

    }

    private void applyMerchantType() {
        WsEntryInfoBean.BodyBean bodyBean = entryInfo.getBody();
        if (bodyBean == null) return;

        //修改界面样式
        merchantType = bodyBean.getMerchantType();
        // A merchantType other than 01 or 07 matches no case, so neither image gets a listener
        // here.
        switch (merchantType) {
            case "01":
                highlightType(ivEnterprise, ivUnitEnter);
                break;
            case "07":
                highlightType(ivUnitEnter, ivEnterprise);
                break;
        }
    }

    /**
     * The first image always gets the enterprise_disorder picture and the enterprise handler; the
     * second gets the unit_disorder picture and the unit handler.
     */
    private void highlightType(ImageView ivHighlite, ImageView ivDisorder) {
        if (entryInfo == null) return;
        ivHighlite.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.enterprise_disorder));
        ivDisorder.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.unit_disorder));

        ivHighlite.setOnClickListener(this::onEnterpriseClicked);
        ivDisorder.setOnClickListener(this::onUnitClicked);
    }

    private void initStepView() {
        // Position 0, with the ing icon on the first step and un_complete on the other three,
        // marks this screen as the first of four steps.
        mStepView.setComplectingPosition(0);

        String[] stepsTitle = new String[] {"入驻类型", "基本信息", "添加账户","提交申请"};
        Drawable[] iconStates = new Drawable[]{
                ContextCompat.getDrawable(this,R.drawable.ing),
                ContextCompat.getDrawable(this,R.drawable.un_complete),
                ContextCompat.getDrawable(this,R.drawable.un_complete),
                ContextCompat.getDrawable(this,R.drawable.un_complete)};
        mStepView.setStepViewTexts(stepsTitle,-1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this,R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this,R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this,R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this,R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(iconStates);
    }


    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 跳转企业入驻
     */
    private void onEnterpriseClicked(View view) {
        if (clickFilter.check()) return;

        // Existing data is passed on only when the current type is 01; for a 07 merchant choosing
        // enterprise, the next screen gets null under type_modify.
        WsEntryInfoBean entryInfo1 = null;
        if (this.merchantType.equals("01")) {
            entryInfo1 = entryInfo;
        }
        // Both branches set entry_type 3; they differ only in whether zft_account_id is added.
        if (zftAccountId == null) {
            ARouter.getInstance().build("/navigateTo/ZftEnterBaseInfoActivity")
                    .withInt("entry_type", 3)
                    .withSerializable("type_modify", entryInfo1)
                    .navigation();

        } else {
            ARouter.getInstance().build("/navigateTo/ZftEnterBaseInfoActivity")
                    .withInt("entry_type", 3)
                    .withLong("zft_account_id", zftAccountId)
                    .withSerializable("type_modify", entryInfo1)
                    .navigation();
        }
    }

    /**
     * 单位入驻
     */
    private void onUnitClicked(View view) {
        if (clickFilter.check()) return;

        WsEntryInfoBean entryInfo1 = null;
        // Mirrors the enterprise case: the entry info goes forward only when the current type is
        // 07.
        if (this.merchantType.equals("07")) {
            entryInfo1 = entryInfo;
        }
        if (zftAccountId == null) {
            ARouter.getInstance().build("/navigateTo/ZftUnitBaseInfoActivity")
                    .withInt("entry_type", 3)
                    .withSerializable("type_modify", entryInfo1)
                    .navigation();
        } else {
            ARouter.getInstance().build("/navigateTo/ZftUnitBaseInfoActivity")
                    .withInt("entry_type", 3)
                    .withLong("zft_account_id", zftAccountId)
                    .withSerializable("type_modify", entryInfo1)
                    .navigation();
        }
    }


}
