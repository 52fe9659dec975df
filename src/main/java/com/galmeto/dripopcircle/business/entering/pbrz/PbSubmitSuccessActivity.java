/*
 * Confirms that an entry application was submitted and shows what comes next. It reads the save
 * reply passed under "wsEntryInfoSaveBean", prints its hint lines, and fills two fixed step
 * indicators. The upper one sits at position 3 with text index 2. The lower one sits at position 1
 * with its first two icons set to suc. Leaving through the title or the back key goes to the main
 * screen instead of back to the entry forms.
 */
package com.galmeto.dripopcircle.business.entering.pbrz;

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
 * 入驻申请提交成功提示
 */
@Route(path = "/navigateTo/PbSubmitSuccessActivity")
public class PbSubmitSuccessActivity extends BaseActivity {

    public static final String TAG = PbSubmitSuccessActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.step_view_layout_down)
    StepViewLayoutDown stepViewLayoutDown;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    /**
     * Accumulates across calls, so the text stays correct only because showAttention runs once,
     * from onCreate.
     */
    private String hintText = "";

    private WsEntryInfoSaveBean saveInfo;//入驻基本信息保存后的返回信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        Intent intent = getIntent();
        // The extra may be absent. showAttention then returns early and the hint view keeps its
        // layout text.
        saveInfo = (WsEntryInfoSaveBean) intent.getSerializableExtra("wsEntryInfoSaveBean");
        initStepViewLayout();
        initStepViewLayoutDown();
        showAttention();
    }

    private void showAttention() {
        if(null == saveInfo) {
            return;
        }
        WsEntryInfoSaveBean.BodyBean bodyBean = saveInfo.getBody();
        List<String> hintList = bodyBean.getHintList();
        // Each hint is followed by a newline, so ["a", "b"] becomes "a\nb\n".
        for (int i = 0; i < hintList.size(); i++) {
            hintText = hintText + hintList.get(i) + "\n";
        }
        tvAttention.setText(hintText);
    }

    private void initStepViewLayout() {
        // Position 3 lies past the last of the three steps, and all three icons use the same ing
        // drawable.
        stepViewLayout.setComplectingPosition(3);
        String[] stepsTexts = new String[]{"入驻类型", "基本信息", "提交申请"};
        Drawable[] stepsDrawables = new Drawable[3];
        stepsDrawables[0] = ContextCompat.getDrawable(this, R.drawable.ing);
        stepsDrawables[1] = ContextCompat.getDrawable(this, R.drawable.ing);
        stepsDrawables[2] = ContextCompat.getDrawable(this, R.drawable.ing);
        stepViewLayout.setStepViewTexts(stepsTexts, 2)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stepsDrawables);
    }

    private void initStepViewLayoutDown() {
        // Position 1 with text index 0 matches the icons below, where the first two are suc and
        // the last is down_un_ing.
        stepViewLayoutDown.setComplectingPosition(1);
        String[] stepsTexts = new String[]{"提交申请", "示例公司审核", "入驻成功"};
        Drawable[] stepsDrawables = new Drawable[3];
        stepsDrawables[0] = ContextCompat.getDrawable(this, R.drawable.suc);
        stepsDrawables[1] = ContextCompat.getDrawable(this, R.drawable.suc);
        stepsDrawables[2] = ContextCompat.getDrawable(this, R.drawable.down_un_ing);
        stepViewLayoutDown.setStepViewTexts(stepsTexts, 0)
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
                // The title opens the main screen instead of calling finish.
                AppUtils.goToMain(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back action never runs. Back always goes to the main
        // screen.
        AppUtils.goToMain(this);
    }
}
