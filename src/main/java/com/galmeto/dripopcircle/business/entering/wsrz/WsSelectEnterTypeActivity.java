/*
 * Opening step of the merchant sign-up flow: it shows a four-step indicator at its first step and
 * lets the user choose an enterprise or a unit entry. A CooperInfoBean arrives in the
 * "cooper_info_bean" extra; if it is absent, an empty bean with an empty body is made, so the
 * click handler can call getBody() even without the extra. The choice writes merchant type "03" or
 * "02" into that bean. The screen then routes, with entry_type 2 and the bean, to the matching
 * base info screen.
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
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.widget.StepViewLayout;

@Route(path = "/navigateTo/WsSelectEnterTypeActivity")
public class WsSelectEnterTypeActivity extends BaseActivity {
    public final static String TAG = WsSelectEnterTypeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view)
    StepViewLayout mStepView;
    private Intent intent;
    /**
     * One bean serves both choices and is changed in place, so choosing again after returning
     * overwrites the earlier merchant type.
     */
    private CooperInfoBean cooperInfo;

    private void initView() {
        tvTitle.setText("商家入驻");
        intent = getIntent();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        if (cooperInfo == null) {
            cooperInfo = new CooperInfoBean();
            CooperInfoBean.BodyBean bean = new CooperInfoBean.BodyBean();
            cooperInfo.setBody(bean);
        }
        setupStepView();
    }

    private void setupStepView() {

        // Marks step 0, the entry type, as current.
        mStepView.setComplectingPosition(0);

        String[] texts = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        // One icon per step text: the first marks the current step, and the other three mark steps
        // not yet reached.
        Drawable[] iconRes = {
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };

        mStepView.setStepViewTexts(texts, -1)//总步骤
                .setTextSize(10)//显示文字大小
                .setStepsViewIndicatorCompletedLineColor(
                        ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(
                        ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(
                        ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView已完成文字的颜色
                .setStepViewUnComplectedTextColor(
                        ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(iconRes);//设置StepsViewIndicator默认图片

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_enter_type);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The title closes the screen. Each image writes the merchant type before routing, so the next
     * screen receives it inside the bean.
     */
    @OnClick({R.id.tv_title, R.id.iv_enterprise_enter, R.id.iv_unit_enter})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_enterprise_enter:
                cooperInfo.getBody().setMerchantType("03");
                ARouter.getInstance().build("/navigateTo/WSEnterBaseInfoActivity")
                        .withInt("entry_type", 2)
                        .withSerializable("cooper_info_bean", cooperInfo)
                        .navigation();
                break;
            case R.id.iv_unit_enter:
                cooperInfo.getBody().setMerchantType("02");
                ARouter.getInstance().build("/navigateTo/WSUnitBaseInfoActivity")
                        .withInt("entry_type", 2)
                        .withSerializable("cooper_info_bean", cooperInfo)
                        .navigation();
                break;
        }
    }
}
