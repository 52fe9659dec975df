/*
 * Lets the user pick an installment plan for the amount passed in as "install_money".
 * requestStages posts the amount, stores the returned common and high-fee plan lists, and shows
 * the common list in a RecyclerView with a footer. The radio group switches the shown list and
 * sets useHighFee, which is put on the chosen item. Tapping an item whose isDisabled is 1 returns
 * it to the caller under "stage_bean" with result code 100. stages is the one list the adapter
 * holds, so switching clears it and refills it.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.StageItemBean;
import com.galmeto.dripopcircle.bean.StagingItemBean2;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.SelectStageNumAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/navigateTo/HighRateActivity")
public class HighRateActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_select_stage_num)
    RecyclerView rvSelectStageNum;
    //存放当前显示的分期规则
    private List<StageItemBean> stages = new ArrayList<>();
    //存放普通费率的分期规则
    private List<StageItemBean> commonStages = new ArrayList<>();
    //存放高费率的分期规则
    private List<StageItemBean> highFeeStages = new ArrayList<>();
    private String installMoney;
    private SelectStageNumAdapter stageAdapter;
    private Intent intent;
    private LinearLayout footerView;
    @BindView(R.id.rg_select_fee)
    RadioGroup rgSelectFee;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * 1 while the high-fee option is checked, otherwise null, including before any radio change.
     */
    private Integer useHighFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_rate);
        ButterKnife.bind(this);
        intent = getIntent();
        installMoney = intent.getStringExtra("install_money");
        if (TextUtils.isEmpty(installMoney)) {
            showToast("分期金额有误，请重试！");
            finish();
        }

        initView();

        requestStages();

    }

    /**
     * 初始化View
     */
    private void initView() {
        tvTitle.setText("选择分期");

        WrapContentLinearLayoutManager rvManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);

        rvSelectStageNum.setLayoutManager(rvManager);

        // Inflated once with no parent and reused on every showStages call.
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_stage_info_desc, null);

        rgSelectFee.setOnCheckedChangeListener(this);

    }

    /**
     * 根据支付金额请求分期规则
     */
    private void requestStages() {

        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.stagesMoney = installMoney;
        // The request sends the amount as stagesMoney with type 1.
        baseRequestBean.type = 1;
        final String body = GsonUtils.getGson().toJson(baseRequestBean);

        OkGo.<String>post(ApiUrls.getInstance().stagingItem2Url)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(body)
                .execute(new DialogCallback<String>(this, body) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        StagingItemBean2 result = GsonUtils.getGson().fromJson(response.body(), StagingItemBean2.class);

                        if (result == null) {
                            return;
                        }

                        int status = result.getStatus();
                        switch (status) {
                            case 200:
                                StagingItemBean2.BodyBean body = result.getBody();

                                if (body == null) {
                                    return;
                                }

                                // Both fields are replaced by the server's lists, which may be
                                // null.
                                commonStages = body.getCommon();

                                highFeeStages = body.getHighFee();

                                // The head row is shown only when at least one high-fee plan
                                // exists.
                                if (highFeeStages == null || highFeeStages.size() == 0) {
                                    llHead.setVisibility(View.GONE);
                                } else {
                                    llHead.setVisibility(View.VISIBLE);
                                }

                                // The common plans are shown first, which matches the initial null
                                // useHighFee.
                                showStages(commonStages);

                                break;
                            case 499:
                                AppUtils.handleLoginExpired(HighRateActivity.this, true);
                                break;
                            default:
                                showToast(result.getMessage());
                                break;
                        }


                    }
                });
    }

    /**
     * 显示新的分期数据
     */
    private void showStages(final List<StageItemBean> body) {
        // Appends: with 3 common plans shown, choosing high fee clears stages and then adds, for
        // example, 2 high-fee plans, giving 2 rows.
        stages.addAll(body);

        // The adapter is created once and then refreshed with the same list.
        if (stageAdapter == null) {
            stageAdapter = new SelectStageNumAdapter(R.layout.item_select_stage_num_new_layout, stages);

            rvSelectStageNum.setAdapter(stageAdapter);
        }

        // The footer is removed before it is added again, so repeated calls keep a single footer.
        stageAdapter.removeAllFooterView();
        stageAdapter.addFooterView(footerView);
        stageAdapter.setNewData(stages);
        stageAdapter.notifyDataSetChanged();
        stageAdapter.setOnItemClickListener((adapter, view, position) -> onStageItemClicked(adapter, view, position));

    }

    private void onStageItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past stages.size() return, so rows without a backing item are ignored.
        if (stages.size() == 0 || (position + 1 > stages.size())) {
            return;
        }
        StageItemBean stageItemBean = stages.get(position);
        Integer isDisabled = stageItemBean.getIsDisabled();
        // Only items whose isDisabled is 1 are returned; tapping any other item does nothing.
        if (isDisabled != null && isDisabled == 1) {
            Intent intent = new Intent();
            stageItemBean.setUseHighFee(useHighFee);
            intent.putExtra("stage_bean", stageItemBean);
            // The caller reads result code 100 and the "stage_bean" extra.
            setResult(100, intent);
            finish();
        }
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }

    /**
     * Each option clears the shown list before refilling it; useHighFee follows the checked
     * option.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_high_fee:
                stages.clear();
                useHighFee = 1;
                showStages(highFeeStages);
                break;
            case R.id.rb_normal_fee:
                stages.clear();
                useHighFee = null;
                showStages(commonStages);
                break;
        }
    }
}
