/*
 * Shows a titled screen with a two-step progress indicator set at its first step. It sends the
 * user to the main screen both on a back press and on a tap of the title. Views are bound with
 * ButterKnife in onCreate, before initView fills them in.
 */
package com.galmeto.dripopcircle.business.entering;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;

/**
 * Registers the activity under this path with ARouter, so callers open it by that string rather
 * than by referencing the class.
 */
@Route(path = "/navigateTo/SpreadEnterCompleteActivity")
public class SpreadEnterCompleteActivity extends BaseActivity {
    public static final String TAG = SpreadEnterCompleteActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.step_view)
    StepViewLayoutDown mStepView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must be set before bind can find views, and initView
        // needs the bound fields, which stay null until bind has run.
        setContentView(R.layout.activity_spread_enter_complete);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        // Marks position 0, the first of the two step labels set below, as the current step.
        mStepView.setComplectingPosition(0);
        String[] stepsBeanStrings = {"提交申请", "示例公司审核"};
        Drawable[] drawables = {ContextCompat.getDrawable(this, R.drawable.ing), ContextCompat.getDrawable(this, R.drawable.un_complete)};
        mStepView.setStepViewTexts(stepsBeanStrings, -1)//总步骤
                .setTextSize(10)//显示数字的大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_999999))//StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//StepsView text未完成线的颜色
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    @Override
    public void onBackPressed() {
        AppUtils.goToMain(this);
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        // Only tv_title is registered through OnClick, so this switch has one live case, and it
        // does the same thing as a back press.
        switch (view.getId()) {
            case R.id.tv_title:
                AppUtils.goToMain(this);
            default:
        }
    }
}
