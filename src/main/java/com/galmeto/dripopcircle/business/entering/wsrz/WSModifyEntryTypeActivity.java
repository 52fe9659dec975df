/*
 * Lets a merchant choose again between enterprise entry and unit entry while modifying an existing
 * application, which arrives as a WsEntryInfoBean under "type_modify". onCreate binds the views,
 * and initView then builds the four-step header and reads the bean. Click handlers go on the two
 * choice images only when the body's merchant type is "02" or "03". Each handler is rate limited
 * and opens the matching base-info screen. It forwards the bean only when the chosen route matches
 * the current merchant type, and it adds the account id when one exists. Tapping the title closes
 * the screen.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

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

@Route(path = "/navigateTo/WSModifyEntryTypeActivity")
public class WSModifyEntryTypeActivity extends BaseActivity {
    public static final String TAG = WSModifyEntryTypeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_enterprise_enter)
    ImageView ivEnterpriseEnter;
    @BindView(R.id.iv_unit_enter)
    ImageView ivUnitEnter;

    @BindView(R.id.step_view)
    StepViewLayout mStepView;

    /**
     * When check() returns true, the click handlers treat the tap as too soon and ignore it.
     */
    private RateLimiter clickDebouncer;

    private Intent intent;//从页面传来的数据

    /**
     * Set only in applyMerchantType, and click handlers are attached only after it matched "02" or
     * "03", so it is non-null whenever a handler runs.
     */
    private String merchantType;//商家类型

    /** 从页面传来的入驻信息 */
    private WsEntryInfoBean entryInfo;

    /** 账户ID */
    private Long wstlAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wsmodify_entry_type);
        // Binding must come before initView, which uses tvTitle, mStepView and the two image
        // views.
        ButterKnife.bind(this);
        initView();
    }

    /** 初始化view */
    private void initView() {
        tvTitle.setText("商家入驻");
        setupStepView();
        clickDebouncer = new RateLimiter();

        intent = getIntent();
        // This is null when the extra is absent, and then no choice gets a click handler.
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        if (entryInfo != null) {
            applyMerchantType();
        }
        // 账户ID
        if (entryInfo != null && entryInfo.getBody() != null) {
            wstlAccountId = entryInfo.getBody().getWstlAccountId();
        }
    }

    private void applyMerchantType() {
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        if (body == null) {
            return;
        }
        merchantType = body.getMerchantType();
        // The two cases pass the image views to setupEntryChoices in opposite order, so which
        // ImageView gets the enterprise image and handler depends on the type.
        switch (merchantType){
            case  "02":
                setupEntryChoices(ivUnitEnter, ivEnterpriseEnter);
                break;
            case  "03":
                setupEntryChoices(ivEnterpriseEnter, ivUnitEnter);
                break;
            // Any other type leaves both images with their layout defaults and no click handler.
            default:
        }
    }

    /**
     * 根据商家类型设置不同的入驻模式
     */
    private void setupEntryChoices(ImageView radioEnterprise, ImageView radioUnit) {
        if(entryInfo == null){
            return;
        }

        //初始化选项
        radioEnterprise.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.enterprise_disorder));
        radioUnit.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.unit_disorder));

        radioEnterprise.setOnClickListener(this::onEnterpriseClick);
        radioUnit.setOnClickListener(this::onUnitClick);
    }

    /** 设置头部显示 */
    private void setupStepView() {
        // Position 0 marks the first step, the entry type, as current.
        mStepView.setComplectingPosition(0);
        // The titles and drawables must stay the same length, and only the first drawable shows
        // the in-progress icon.
        String[] titles = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] drawables = {
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
        };
        mStepView.setStepViewTexts(titles, -1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    /**
     * 点击企业入驻
     */
    private void onEnterpriseClick(View v) {
        if(clickDebouncer.check())
            return;
        // This local shadows the field. It stays null unless the merchant type is already "03", so
        // the bean is forwarded only when the choice is unchanged.
        WsEntryInfoBean entryInfo = null;
        if (merchantType.equals("03")) {
            entryInfo = this.entryInfo;
        }
        // withLong takes a primitive, so unboxing a null wstlAccountId would throw; the else
        // branch simply omits the extra.
        if (wstlAccountId != null) {
            ARouter.getInstance().build("/navigateTo/WSEnterBaseInfoActivity")
                    .withInt("entry_type", 2)
                    .withLong("wstl_account_id", wstlAccountId)
                    .withSerializable("type_modify", entryInfo)
                    .navigation();
        } else {
            ARouter.getInstance().build("/navigateTo/WSEnterBaseInfoActivity")
                    .withInt("entry_type", 2)
                    .withSerializable("type_modify", entryInfo)
                    .navigation();
        }
    }

    /**
     * 点击单位入驻
     */
    private void onUnitClick(View v) {
        if(clickDebouncer.check())
            return;
        WsEntryInfoBean entryInfo = null;
        // Mirrors onEnterpriseClick, but it forwards the bean only when the current type is "02".
        if (merchantType.equals("02")) {
            entryInfo = this.entryInfo;
        }
        if (wstlAccountId != null) {
            ARouter.getInstance().build("/navigateTo/WSUnitBaseInfoActivity")
                    .withInt("entry_type", 2)
                    .withLong("wstl_account_id", wstlAccountId)
                    .withSerializable("type_modify", entryInfo)
                    .navigation();
        } else {
            ARouter.getInstance().build("/navigateTo/WSUnitBaseInfoActivity")
                    .withInt("entry_type", 2)
                    .withSerializable("type_modify", entryInfo)
                    .navigation();
        }
    }

    /**
     * The binding class attaches a debounced listener to tv_title that calls this method.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
        }
    }
}
