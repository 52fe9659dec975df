/*
 * Lets a merchant pick a different entry type while changing an existing application. The bean in
 * the "type_modify" extra supplies a merchant type code and an account id. highlightMerchantType
 * turns the code into icon and click-handler assignments for the three image views. Each handler
 * then routes through ARouter to its own base-info screen with entry_type 4, sending the existing
 * bean only when that screen matches the stored code, and the account id only when it is known.
 * One RateLimiter is shared by the three handlers, and the step indicator stays on its first step.
 */
package com.galmeto.dripopcircle.business.entering.wxrz;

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
 * 修改入驻资料界面
 */
@Route(path = "/navigateTo/WxModifyEntryTypeActivity")
public class WxModifyEntryTypeActivity extends BaseActivity {

    public static final String TAG = WxModifyEntryTypeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view)
    StepViewLayout stepView;             //步骤条组件
    @BindView(R.id.iv_enterprise_enter)
    ImageView ivEnterpriseEnter;
    @BindView(R.id.iv_unit_enter)
    ImageView ivUnitEnter;
    @BindView(R.id.iv_natural_enter)
    ImageView ivNaturalEnter;

    /**
     * Merchant type code copied from the bean body in highlightMerchantType; each open handler
     * compares it with its own code to decide whether to forward the existing bean.
     */
    private String merchantType;
    /**
     * Entry data received through the "type_modify" extra; it is null when the extra is absent,
     * and then this class sets no icons or click handlers on the three image views.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * The same instance serves all three open handlers, and each returns at once when check()
     * reports true.
     */
    private RateLimiter clickFilter;
    private Intent intent;
    /**
     * Stays null unless the bean has a body; its null check picks which of the two route builds
     * each handler uses.
     */
    private Long accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_modify_entry_type);
        ButterKnife.bind(this);
        initView();
        initStepView();
    }

    /**
     * 初始化
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        initStepView();
        clickFilter = new RateLimiter();

        //获取传递过来的数据，更改选择的入驻类型
        intent = getIntent();
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        if (entryInfo != null) {
            highlightMerchantType();
        }

        if (entryInfo != null && entryInfo.getBody() != null) {
            accountId = entryInfo.getBody().getAccountId();
        }
    }

    private void highlightMerchantType() {
        WsEntryInfoBean.BodyBean entryInfoBody = entryInfo.getBody();
        if (entryInfoBody == null) return;
        merchantType = entryInfoBody.getMerchantType();
        // The codes match the handler that forwards the bean: "01" goes with openNaturalBaseInfo,
        // "02" with openUnitBaseInfo and "03" with openEnterpriseBaseInfo. Any other code gives
        // the views no icons or listeners here.
        switch (merchantType) {
            case "01":
                bindEntryTypeIcons(ivUnitEnter, ivNaturalEnter, ivEnterpriseEnter);
                break;
            case "02":
                bindEntryTypeIcons(ivUnitEnter, ivEnterpriseEnter, ivNaturalEnter);
                break;
            case "03":
                bindEntryTypeIcons(ivEnterpriseEnter, ivUnitEnter, ivNaturalEnter);
                break;
        }
    }

    /**
     * The role follows argument position, not the view: the first argument gets the enterprise
     * icon and openEnterpriseBaseInfo, the second the unit icon and handler, and the third the
     * natural ones. For "03" the views are passed in their own order; for "01" the unit view takes
     * the enterprise role, the natural view the unit role and the enterprise view the natural
     * role. The parameters shadow the fields of the same names.
     */
    private void bindEntryTypeIcons(ImageView ivEnterpriseEnter, ImageView ivUnitEnter, ImageView ivNaturalEnter) {
        if (entryInfo == null) return;

        ivEnterpriseEnter.setImageDrawable(ContextCompat.getDrawable(
                getApplicationContext(), R.mipmap.enterprise_disorder));
        ivUnitEnter.setImageDrawable(ContextCompat.getDrawable(
                getApplicationContext(), R.mipmap.unit_disorder));
        ivNaturalEnter.setImageDrawable(ContextCompat.getDrawable(
                getApplicationContext(), R.drawable.natural_disorder));

        ivEnterpriseEnter.setOnClickListener(view -> openEnterpriseBaseInfo(view));
        ivUnitEnter.setOnClickListener(view -> openUnitBaseInfo(view));
        ivNaturalEnter.setOnClickListener(view -> openNaturalBaseInfo(view));
    }

    /**
     * 初始化stepviewLayout
     */
    private void initStepView() {
        // Position 0 marks the first of the four labels as current, matching the "ing" icon that
        // only the first entry gets while the other three use "un_complete".
        stepView.setComplectingPosition(0);
        String[] texts = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] defRes = new Drawable[]{ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepView.setStepViewTexts(texts, -1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(defRes);
    }

    /**
     * Tapping the title closes this screen.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title) {
            finish();
        }
    }

    /**
     * Forwards the stored bean only when it was filed as "03"; for any other stored type the
     * enterprise screen receives a null "type_modify" extra.
     */
    private void openEnterpriseBaseInfo(View view) {
        if (clickFilter.check()) return;

        WsEntryInfoBean entryInfoBean = null;
        if (merchantType.equals("03")) {
            entryInfoBean = entryInfo;
        }

        // Two branches are needed because withLong takes a primitive long, so a null accountId
        // would throw on unboxing; otherwise both branches send the same extras.
        if (accountId == null) {
            ARouter.getInstance()
                    .build("/navigateTo/WxEnterBaseInfoActivity")
                    .withInt("entry_type",
                            4)
                    .withSerializable("type_modify", entryInfoBean)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/navigateTo/WxEnterBaseInfoActivity")
                    .withInt("entry_type",
                            4)
                    .withLong("wx_account_id", accountId)
                    .withSerializable("type_modify", entryInfoBean)
                    .navigation();
        }
    }

    /**
     * Same flow as openEnterpriseBaseInfo, but it targets the unit screen and forwards the bean
     * only for stored code "02".
     */
    private void openUnitBaseInfo(View view) {
        if (clickFilter.check()) return;

        WsEntryInfoBean entryInfoBean = null;
        if (merchantType.equals("02")) {
            entryInfoBean = entryInfo;
        }

        if (accountId == null) {
            ARouter.getInstance().build("/navigateTo/WxUnitBaseInfoActivity")
                    .withInt("entry_type",
                            4)
                    .withSerializable("type_modify", entryInfoBean)
                    .navigation();
        } else {
            ARouter.getInstance().build("/navigateTo/WxUnitBaseInfoActivity")
                    .withInt("entry_type",
                            4)
                    .withLong("wx_account_id", accountId)
                    .withSerializable("type_modify", entryInfoBean)
                    .navigation();
        }
    }

    /**
     * Same flow for the natural screen, forwarding the bean only for stored code "01".
     */
    private void openNaturalBaseInfo(View view) {
        if (clickFilter.check()) return;

        WsEntryInfoBean entryInfoBean = null;
        if (merchantType.equals("01")) {
            entryInfoBean = entryInfo;
        }

        if (accountId == null) {
            ARouter.getInstance().build("/navigateTo/WxNaturalBaseInfoActivity")
                    .withInt("entry_type",
                            4)
                    .withSerializable("type_modify", entryInfoBean)
                    .navigation();
        } else {
            ARouter.getInstance().build("/navigateTo/WxNaturalBaseInfoActivity")
                    .withInt("entry_type",
                            4)
                    .withLong("wx_account_id", accountId)
                    .withSerializable("type_modify", entryInfoBean)
                    .navigation();
        }
    }
}
