/*
 * Lets a merchant pick an entry type (unit, enterprise or natural) and opens the matching
 * base-info screen. It passes along an entry-type number and a CooperInfoBean whose merchant type
 * has just been set. initView reads both values from the launching intent, fills in defaults, and
 * then draws a step indicator whose number of steps depends on the entry type. The activity keeps
 * one bean for its whole lifetime, so each tap overwrites the merchant type before forwarding it.
 */
package com.galmeto.dripopcircle.business.entering;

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
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.StepViewLayout;

@Route(path = "/navigateTo/SelectEntryTypeActivity")
public class SelectEntryTypeActivity extends BaseActivity {

    public static final String TAG = SelectEntryTypeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view)
    StepViewLayout mStepView;
    @BindView(R.id.iv_enterprise_enter)
    ImageView ivEnterpriseEnter;
    @BindView(R.id.iv_natural_enter)
    ImageView ivNaturalEnter;
    @BindView(R.id.iv_unit_enter)
    ImageView ivUnitEnter;
    private Intent intent;
    private CooperInfoBean cooperInfoBean;
    /**
     * A value of 1 selects the three-step flow; any other value selects the four-step flow, which
     * adds an account step.
     */
    private int entryType;
    private RateLimiter clickHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_entry_type);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        clickHelper = new RateLimiter();
        intent = getIntent();
        // Defaults to 1 and is replaced only by a non-zero "entry_type" extra. With no extra,
        // getIntExtra returns 0 and the value stays 1; with an extra of 2, it becomes 2 and the
        // four-step indicator is shown.
        entryType = 1;
        cooperInfoBean = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        int tempEntryType = intent.getIntExtra("entry_type", 0);
        if (tempEntryType != 0)
            entryType = tempEntryType;
        // When no bean arrives, a fresh one with an empty body is built, so getBody() in the click
        // handler has a body to write the merchant type into.
        if (cooperInfoBean == null) {
            cooperInfoBean = new CooperInfoBean();
            CooperInfoBean.BodyBean body = new CooperInfoBean.BodyBean();
            cooperInfoBean.setBody(body);
        }
        updateStepView();
    }

    private void updateStepView() {
        // Marks position 0, which matches the arrays below: the first step gets the ing drawable
        // and every later step gets un_complete.
        mStepView.setComplectingPosition(0);
        String[] stepsTexts;
        Drawable[] res;
        if (entryType == 1) {
            stepsTexts = new String[]{
                    "入驻类型",
                    "基本信息",
                    "提交申请"};
            res = new Drawable[]{
                    ContextCompat.getDrawable(this, R.drawable.ing),
                    ContextCompat.getDrawable(this, R.drawable.un_complete),
                    ContextCompat.getDrawable(this, R.drawable.un_complete),
            };
            // Only the three-step branch resets the three images; in the other branch they keep
            // whatever the layout set.
            ivEnterpriseEnter.setImageResource(R.mipmap.enterprise1);
            ivNaturalEnter.setImageResource(R.mipmap.natural1);
            ivUnitEnter.setImageResource(R.mipmap.unit1);
        } else {
            stepsTexts = new String[]{
                    "入驻类型",
                    "基本信息",
                    "添加账户",
                    "提交申请"};
            res = new Drawable[]{
                    ContextCompat.getDrawable(this, R.drawable.ing),
                    ContextCompat.getDrawable(this, R.drawable.un_complete),
                    ContextCompat.getDrawable(this, R.drawable.un_complete),
                    ContextCompat.getDrawable(this, R.drawable.un_complete),
            };
        }
        // Each branch builds the label array and the icon array with the same length, three or
        // four, so there is one icon per label.
        mStepView.setStepViewTexts(stepsTexts, -1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(res);
    }

    @OnClick({R.id.tv_title, R.id.iv_unit_enter, R.id.iv_enterprise_enter,
            R.id.iv_natural_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_unit_enter:
                // When the RateLimiter check returns true, the tap is ignored and nothing is
                // changed or opened; the same guard comes before each navigation branch.
                if (clickHelper.check())
                    return;
                // The merchant type is written into the shared bean before navigating. The next
                // screen receives "02" for this image, "03" for the enterprise image and "01" for
                // the natural image.
                cooperInfoBean.getBody().setMerchantType("02");
                ARouter.getInstance().build("/navigateTo/UnitBaseInfoActivity").withInt("entry_type", entryType)
                        .withSerializable("cooper_info_bean", cooperInfoBean)
                        .navigation();
                break;
            case R.id.iv_enterprise_enter:
                if (clickHelper.check())
                    return;
                cooperInfoBean.getBody().setMerchantType("03");
                ARouter.getInstance().build("/navigateTo/BaseInfoActivity").withInt("entry_type", entryType)
                        .withSerializable("cooper_info_bean", cooperInfoBean)
                        .navigation();
                break;
            case R.id.iv_natural_enter:
                if (clickHelper.check())
                    return;
                cooperInfoBean.getBody().setMerchantType("01");
                ARouter.getInstance().build("/navigateTo/NaturalBaseInfoActivity").withInt("entry_type", entryType)
                        .withSerializable("cooper_info_bean", cooperInfoBean)
                        .navigation();
                break;
        }
    }
}
