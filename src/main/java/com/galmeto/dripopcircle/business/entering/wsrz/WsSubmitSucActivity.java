/*
 * Shows the last screen of the merchant onboarding flow after the bank-account submission
 * succeeds. onCreate inflates the layout, binds the views and calls initView. initView reads the
 * WsEntryInfoSaveBean passed under the "wsEntryInfoSaveBean" extra. Only when that bean is present
 * does it set up two step bars and fill the attention text from the bean's hint list. A tap on the
 * title and the back key both go to the main screen instead of returning to the form.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;

import java.util.List;

/**
 * WsEnterBankInfoActivity navigates to this exact path after a status 200 reply, so renaming it
 * breaks that hand-off.
 */
@Route(path = "/navigateTo/WsSubmitSucActivity")
public class WsSubmitSucActivity extends BaseActivity {

    public static final String TAG = WsSubmitSucActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;

    @BindView(R.id.step_view_layout_down)
    StepViewLayoutDown stepVIewlayoutDown;
    /**
     * Set once in initView; while it is null the screen shows only its title.
     */
    private WsEntryInfoSaveBean entryInfoSaveBean;
    /**
     * Hints are appended to this text, not swapped in, so it relies on setupAttentionHints running
     * only once per instance, as initView arranges.
     */
    private String attentionText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_enter_submit_suc);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        Intent intent = getIntent();
        entryInfoSaveBean = (WsEntryInfoSaveBean) intent.getSerializableExtra("wsEntryInfoSaveBean");
        // Without the bean, neither step bar nor the hints are set up, but the title set above
        // still shows.
        if (entryInfoSaveBean == null) {
            return;
        }
        setupStepViewLayout();
        setupStepViewLayoutDown();
        setupAttentionHints();
    }

    private void setupAttentionHints() {
        WsEntryInfoSaveBean.BodyBean body = entryInfoSaveBean.getBody();
        if (body == null) {
            return;
        }
        List<String> hintList = body.getHintList();
        // Each hint is followed by a newline, so hints "a" and "b" produce a, newline, b, newline,
        // and the text ends in a newline.
        for (int i = 0; i < hintList.size(); i++) {
            String hint = hintList.get(i);
            attentionText += hint + "\n";
        }
        tvAttention.setText(attentionText);
    }

    /**
     * The upper bar reuses the four labels of the bank-info screen, which passes completing
     * position 2; this screen passes 3, the last index, and gives every step the same drawable.
     */
    private void setupStepViewLayout() {
        stepViewLayout.setComplectingPosition(3);
        String[] mLabels = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] stateOnearray = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing)
        };
        stepViewLayout.setStepViewTexts(mLabels, 2)//总共步骤
                .setTextSize(10)//设置字体大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stateOnearray);
    }

    /**
     * The lower bar tracks review after submission: the first two steps share one drawable and the
     * last two another, with completing position 1, the second label.
     */
    private void setupStepViewLayoutDown() {
        stepVIewlayoutDown.setComplectingPosition(1);
        String[] mLabels = new String[]{"提交申请", "示例公司审核", "网商审核", "入驻成功"};
        Drawable[] stateOnearray = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.suc),
                ContextCompat.getDrawable(this, R.drawable.suc),
                ContextCompat.getDrawable(this, R.drawable.down_un_ing),
                ContextCompat.getDrawable(this, R.drawable.down_un_ing)
        };
        stepVIewlayoutDown.setStepViewTexts(mLabels, 0)//总共步骤
                .setTextSize(10)//设置字体大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stateOnearray);
    }

    /**
     * The title tap leaves the flow for the main screen rather than calling finish, matching
     * onBackPressed.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_title) {
            AppUtils.goToMain(this);
        }
    }

    /**
     * The superclass is not called, so back always goes through AppUtils.goToMain and never
     * returns to the submitted form.
     */
    @Override
    public void onBackPressed() {
        AppUtils.goToMain(this);
    }
}
