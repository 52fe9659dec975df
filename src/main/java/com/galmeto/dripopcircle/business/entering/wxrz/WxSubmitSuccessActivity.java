/*
 * Shows the result screen after an entry application is submitted. initView reads a
 * WsEntryInfoSaveBean from the "wsEntryInfoSaveBean" extra and sets up a four-step main indicator
 * on its last step plus a second indicator for the review stages. It then lists the bean's hint
 * strings in tvAttention. Both the back key and the title lead to AppUtils.goToMain rather than
 * back to the form screens.
 */
package com.galmeto.dripopcircle.business.entering.wxrz;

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
 * 提交成功界面
 */
@Route(path = "/navigateTo/WxSubmitSuccessActivity")
public class WxSubmitSuccessActivity extends BaseActivity {
    public static final String TAG = WxSubmitSuccessActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.step_view_layout_down)
    StepViewLayoutDown stepViewLayoutDown;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    private WsEntryInfoSaveBean saveBean;
    /**
     * Starts empty and is only ever appended to, so showHints must build the text just once per
     * activity instance.
     */
    private String hintText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_submit_success);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        tvTitle.setText("商家入驻");
        // initView needs this extra to carry a body with a non-null hint list, because showHints
        // reads them without checks.
        saveBean = (WsEntryInfoSaveBean) getIntent().getSerializableExtra("wsEntryInfoSaveBean");
        //设置主流程信息
        initStepViewLayout();
        //设置子流程信息
        initStepViewLayoutDown();
        //显示提醒信息
        showHints();
    }

    private void showHints() {
        List<String> hintList = saveBean.getBody().getHintList();
        // Each hint is followed by a newline, so ["a", "b"] becomes "a\nb\n" with a trailing line
        // break; an empty list leaves the text empty.
        for (int i = 0; i < hintList.size(); i++) {
            hintText += hintList.get(i) + "\n";
        }
        tvAttention.setText(hintText);
    }

    /**
     * 初始化setpviewLayout主流程
     */
    private void initStepViewLayout() {
        // Position 3 is the last of the four labels, and all four icons use "ing", so no step here
        // gets the "un_complete" icon used on the type screen.
        stepViewLayout.setComplectingPosition(3);
        String[] texts = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] defRes = new Drawable[]{ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing)};
        stepViewLayout.setStepViewTexts(texts, 2)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(defRes);
    }

    /**
     * 初始化stepviewLayout子流程
     */
    private void initStepViewLayoutDown() {
        // Position 1 pairs with the icon array, where the first two labels use "suc" and the last
        // two use "down_un_ing".
        stepViewLayoutDown.setComplectingPosition(1);
        String[] textsDown = {"提交申请", "示例公司审核", "微信支付审核", "入驻成功"};
        Drawable[] defResDown = new Drawable[]{ContextCompat.getDrawable(this, R.drawable.suc),
                ContextCompat.getDrawable(this, R.drawable.suc),
                ContextCompat.getDrawable(this, R.drawable.down_un_ing),
                ContextCompat.getDrawable(this, R.drawable.down_un_ing),};
        stepViewLayoutDown.setStepViewTexts(textsDown, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(defResDown);
    }

    /**
     * Replaces the default back behaviour entirely, since super.onBackPressed is never called.
     */
    @Override
    public void onBackPressed() {
        AppUtils.goToMain(this);
    }

    /**
     * The title leads to the same place as the back key.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_title) {
            AppUtils.goToMain(this);
        }
    }
}
