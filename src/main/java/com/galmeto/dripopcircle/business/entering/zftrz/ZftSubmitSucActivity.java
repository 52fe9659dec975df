/*
 * Shows the confirmation screen after an entry application is submitted. It draws an upper
 * four-step bar with every step reached and a lower four-step review bar with its first two steps
 * done. It also lists hints from the WsEntryInfoSaveBean passed in the intent. onCreate sets the
 * layout and binds the views, then initView reads the bean, configures both bars and fills the
 * hint text. Both the back key and the title click leave through AppUtils.goToMain instead of
 * finishing back to earlier steps.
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

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;

import java.util.List;

@Route(path = "/navigateTo/AlipayEnterSubmitSucActivity")
public class ZftSubmitSucActivity extends BaseActivity {
    public static final String TAG = ZftSubmitSucActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;

    @BindView(R.id.step_view_layout_down)
    StepViewLayoutDown stepViewLayoutDown;

    @BindView(R.id.tv_attention)
    TextView tvAttention;

    /**
     * Read once from the intent in initView. showHints calls getBody on it with no null check, so
     * a launch without the extra fails there.
     */
    private WsEntryInfoSaveBean entryInfo;

    /**
     * Starts empty and collects each hint followed by a newline. showHints runs once per onCreate,
     * so one instance appends the list only once.
     */
    private String hintText = "";

    private void initView() {
        tvTitle.setText("商家入驻");
        // getSerializableExtra returns null when the extra is absent, and the cast passes that
        // null through to showHints.
        entryInfo = (WsEntryInfoSaveBean) getIntent().getSerializableExtra("wsEntryInfoSaveBean");
        setupStepViewLayout();
        setupStepViewLayoutDown();

        showHints();
    }

    private void showHints() {
        WsEntryInfoSaveBean.BodyBean body = entryInfo.getBody();
        // With no body, tvAttention keeps whatever text the layout gives it. The hint list below
        // is used without a null check, so a body is expected to carry a list, possibly empty.
        if (body == null) {
            return;
        }
        List<String> hintList = body.getHintList();

        // For hints a and b the text becomes a, newline, b, newline, with a trailing line break.
        // An empty list sets the view to an empty string.
        for (int i = 0; i < hintList.size(); i++) {
            hintText += hintList.get(i) + "\n";
        }

        tvAttention.setText(hintText);
    }

    private void setupStepViewLayout() {
        // Position 3 is the last of the four steps. Together with all four icons set to ing, the
        // whole upper bar shows as reached.
        stepViewLayout.setComplectingPosition(3);
        String[] stepsBeanStrings = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] stepsBeanDrawable = {ContextCompat.getDrawable(this, R.drawable.ing), ContextCompat.getDrawable(this, R.drawable.ing), ContextCompat.getDrawable(this, R.drawable.ing), ContextCompat.getDrawable(this, R.drawable.ing)};
        stepViewLayout.setStepViewTexts(stepsBeanStrings, 2)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成的颜色
                .setStepsViewIndicatorDefaultIcon(stepsBeanDrawable)//设置StepsViewIndicator默认图片;
        ;
    }

    private void setupStepViewLayoutDown() {
        // Position 1, with two suc icons followed by two down_un_ing icons, shows the first two
        // review steps as done and the last two as pending.
        stepViewLayoutDown.setComplectingPosition(1);
        String[] stepsBeanStrings = {"提交申请", "示例公司审核", "支付宝审核", "入驻成功"};
        Drawable[] stepsBeanDrawable = {ContextCompat.getDrawable(this, R.drawable.suc), ContextCompat.getDrawable(this, R.drawable.suc), ContextCompat.getDrawable(this, R.drawable.down_un_ing), ContextCompat.getDrawable(this, R.drawable.down_un_ing)};
        stepViewLayoutDown.setStepViewTexts(stepsBeanStrings, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成的颜色
                .setStepsViewIndicatorDefaultIcon(stepsBeanDrawable)//设置StepsViewIndicator默认图片;
        ;
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would finish this screen, with the same exit
        // the title click uses.
        AppUtils.goToMain(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_enter_submit_suc);
        // Binding must follow setContentView and precede initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        // Only the title is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_title:
                AppUtils.goToMain(this);

                break;
        }
    }
}
