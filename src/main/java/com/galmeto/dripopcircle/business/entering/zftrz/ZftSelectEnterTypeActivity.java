/*
 * Shows the first screen of the entry flow, where the user picks enterprise or unit entry and
 * moves on to the matching base-info screen. onCreate sets the layout, binds the views, then calls
 * initView, which creates the click limiter and draws a four-step bar with the first step active.
 * Clicks on the two images are checked by one shared RateLimiter, then navigate through ARouter
 * with entry_type 3. A click on the title closes the screen.
 */
package com.galmeto.dripopcircle.business.entering.zftrz;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.StepViewLayout;

@Route(path = "/navigateTo/AlipaySelectEnterTypeActivity")
public class ZftSelectEnterTypeActivity extends BaseActivity {
    public static final String TAG = ZftSelectEnterTypeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.step_view)
    StepViewLayout mStepView;

    /**
     * Created in initView and shared by both image branches, so a click on either counts against
     * the same limit. check() returning true means the click is dropped.
     */
    private RateLimiter clickHelper;

    /**
     * Must run after ButterKnife.bind, since it writes to tvTitle and mStepView.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        clickHelper = new RateLimiter();
        setupStepView();
    }

    private void setupStepView() {
        // Position 0 marks the first step as in progress. This matches the single ing icon in the
        // drawable array, where the other three steps use un_complete.
        mStepView.setComplectingPosition(0);
        String[] stepsBeanStrings = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        // One drawable per label, index for index, kept in step with the four labels above.
        Drawable[] stepsBeanDrawable = {ContextCompat.getDrawable(this, R.drawable.ing), ContextCompat.getDrawable(this, R.drawable.un_complete), ContextCompat.getDrawable(this, R.drawable.un_complete), ContextCompat.getDrawable(this, R.drawable.un_complete)};
        // The -1 goes to the step view unchanged. The submit screen passes 2 and 0 here for its
        // two bars.
        mStepView.setStepViewTexts(stepsBeanStrings, -1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成的颜色
                .setStepsViewIndicatorDefaultIcon(stepsBeanDrawable)//设置StepsViewIndicator默认图片;

        ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_enter);
        // Binding has to follow setContentView so the views exist, and precede initView, which
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_title, R.id.iv_enterprise_enter, R.id.iv_unit_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_enterprise_enter:
                // A limited click returns at once and skips navigation. This screen stays open
                // beneath the next one.
                if (clickHelper.check()) return;
                ARouter.getInstance().build("/navigateTo/ZftEnterBaseInfoActivity")
                        .withInt("entry_type", 3)//支付宝入驻标识
                        .navigation();
                break;
            case R.id.iv_unit_enter:
                if (clickHelper.check()) return;
                ARouter.getInstance().build("/navigateTo/ZftUnitBaseInfoActivity")
                        .withInt("entry_type", 3)//支付宝入驻标识
                        .navigation();
                break;
            case R.id.tv_title:
                // The title acts as the back control here and only closes this screen.
                finish();
                break;
        }
    }
}
