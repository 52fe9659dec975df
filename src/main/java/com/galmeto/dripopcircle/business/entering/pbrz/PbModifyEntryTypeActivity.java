/*
 * Lets a merchant choose which entry type to edit, starting from the entry details passed in under
 * "type_modify". The merchant's current type code decides which icon each of the three image views
 * shows and which info screen each opens. A tap routes to that type's base-info screen with
 * entry_type 1, passing the entry details only when the tapped type equals the current one.
 * Without details in the intent, or with an unknown code, the icons and listeners stay as the
 * layout set them.
 */
package com.galmeto.dripopcircle.business.entering.pbrz;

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

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.StepViewLayout;

/**
 * 修改入驻类型
 */
@Route(path = "/navigateTo/PbModifyEntryTypeActivity")
public class PbModifyEntryTypeActivity extends BaseActivity {

    public static final String TAG = PbModifyEntryTypeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view)
    StepViewLayout stepView;
    @BindView(R.id.iv_enterprise_enter)
    ImageView ivEnterpriseEnter;
    @BindView(R.id.iv_unit_enter)
    ImageView ivUnitEnter;
    @BindView(R.id.iv_natural_enter)
    ImageView ivNaturalEnter;

    private RateLimiter debouncer;//防连点
    private Intent intent;
    private WsEntryInfoBean entryInfo;//入驻基本信息
    /**
     * Set once in applyMerchantType before any icon listener is attached. The open methods compare
     * it to pick whether to pass entryInfo on.
     */
    private String merchantType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_modify_entry_type);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        initStepView();
        debouncer = new RateLimiter();
        intent = getIntent();
        // Reads the same key that PbCheckStatusActivity writes when it navigates here.
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        if (entryInfo != null) {
            applyMerchantType();
        }
    }

    private void applyMerchantType() {
        WsEntryInfoBean.BodyBean merchant = entryInfo.getBody();
        // A bean without a body leaves merchantType null and no listeners attached, so the icons
        // cannot be tapped.
        if (merchant == null) {
            return;
        }

        merchantType = merchant.getMerchantType();
        // Codes other than the three cases below fall through with no icons or listeners changed.
        switch (merchantType) {
            case "01":  // 个人商家
                setTypeIcons(ivUnitEnter, ivNaturalEnter, ivEnterpriseEnter);
                break;
            case "02":  // 事业单位
                setTypeIcons(ivUnitEnter, ivEnterpriseEnter, ivNaturalEnter);
                break;
            case "03":  // 企业商家
                setTypeIcons(ivEnterpriseEnter, ivUnitEnter, ivNaturalEnter);
                break;
        }
    }

    /**
     * The argument order sets both icon and target: the first view gets the enterprise icon and
     * screen, the second the unit ones, the third the natural ones. For "03", ivEnterpriseEnter,
     * ivUnitEnter and ivNaturalEnter get enterprise, unit and natural in that order.
     */
    private void setTypeIcons(ImageView type1, ImageView type2, ImageView type3) {
        if(null == entryInfo){
            return;
        }
        type1.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.enterprise_disorder));
        type2.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.unit_disorder));
        type3.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.natural_disorder));
        type1.setOnClickListener(view -> openEnterpriseInfo(view));
        type2.setOnClickListener(view -> openUnitInfo(view));
        type3.setOnClickListener(view -> openNaturalInfo(view));
    }

    private void initStepView() {
        // Step 0, the type choice, is the active one. Its icon below is ing, and the other two use
        // un_complete.
        stepView.setComplectingPosition(0);
        String[] stepsTexts = new String[]{"入驻类型", "基本信息", "提交申请"};
        Drawable[] stepsDrawables = new Drawable[3];
        stepsDrawables[0] = ContextCompat.getDrawable(this, R.drawable.ing);
        stepsDrawables[1] = ContextCompat.getDrawable(this, R.drawable.un_complete);
        stepsDrawables[2] = ContextCompat.getDrawable(this, R.drawable.un_complete);

        // Passes -1 as the text index, matching that no step is finished yet.
        stepView.setStepViewTexts(stepsTexts, -1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stepsDrawables);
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
     * Passes the loaded details only if the current type is "03". Otherwise it passes null, so the
     * enterprise screen opens without prefilled data.
     */
    private void openEnterpriseInfo(View view) {
        // One limiter is shared by all three icons, so a quick tap on a different icon is dropped
        // as well.
        if (debouncer.check()) {
            return;
        }
        WsEntryInfoBean info = merchantType.equals("03") ? entryInfo : null;
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/BaseInfoActivity")
                .withInt("entry_type", 1)
                .withSerializable("type_modify", info)
                .navigation();
    }

    private void openUnitInfo(View view) {
        if (debouncer.check()) {
            return;
        }
        // Details are passed on only when the current type is "02".
        WsEntryInfoBean info = merchantType.equals("02") ? entryInfo : null;
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/UnitBaseInfoActivity")
                .withInt("entry_type", 1)
                .withSerializable("type_modify", info)
                .navigation();
    }

    private void openNaturalInfo(View view) {
        if (debouncer.check()) {
            return;
        }
        // Details are passed on only when the current type is "01".
        WsEntryInfoBean info = merchantType.equals("01") ? entryInfo : null;
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/NaturalBaseInfoActivity")
                .withInt("entry_type", 1)
                .withSerializable("type_modify", info)
                .navigation();
    }
}
