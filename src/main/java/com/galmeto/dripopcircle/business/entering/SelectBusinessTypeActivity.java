/*
 * Shows a business-type choice screen. It reads a CooperInfoBean from the launching intent and,
 * depending on which image is tapped, passes that same bean through ARouter to the entry-type
 * screen or to the spread-entry screen. onCreate must inflate the layout and bind the views before
 * initView runs, because initView writes to tvTitle.
 */
package com.galmeto.dripopcircle.business.entering;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;

@Route(path = "/navigateTo/MYBankSelectBusinessTypeActivity")
public class SelectBusinessTypeActivity extends BaseActivity {

    public static final String TAG = SelectBusinessTypeActivity.class.getSimpleName();
    private Intent intent;
    private CooperInfoBean cooperInfoBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private void initView() {
        tvTitle.setText("选择经营业务类型");
        intent = getIntent();
        // Stays null when the launcher passed no "cooper_info_bean" extra, and both navigation
        // branches then forward that null unchanged.
        cooperInfoBean = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_business_type);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_title, R.id.iv_all_buss, R.id.iv_spread_buss})
    public void onViewClicked(View view) {
        // The title view also serves as a back control: tapping it closes this screen instead of
        // navigating.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_all_buss:
                ARouter.getInstance().build("/navigateTo/SelectEntryTypeActivity")
                        .withSerializable("cooper_info_bean", cooperInfoBean)
                        .navigation();
                break;
            case R.id.iv_spread_buss:
                ARouter.getInstance().build("/navigateTo/SpreadEnterActivity")
                        .withSerializable("cooper_info_bean", cooperInfoBean)
                        .navigation();
                break;
            default:
                break;
        }
    }
}
