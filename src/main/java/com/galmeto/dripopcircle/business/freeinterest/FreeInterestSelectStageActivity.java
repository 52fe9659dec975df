/*
 * Lets the user pick an instalment plan for the amount given in the "install_money" extra. It
 * closes at once when that extra is empty. Otherwise it posts the amount to the staging-item URL.
 * A 200 reply with a non-empty list fills the RecyclerView, and a footer explains the fee formula.
 * Tapping an item whose isDisabled is 1 returns that item as "stage_bean" with result code 100 and
 * finishes. The title bar closes the screen with no result set.
 */
package com.galmeto.dripopcircle.business.freeinterest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.StageItemBean;
import com.galmeto.dripopcircle.bean.StagingItemBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.SelectStageNumAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

@Route(path = "/navigateTo/FreeInterestSelectStageActivity")
public class FreeInterestSelectStageActivity extends BaseActivity {

    public static final String TAG = FreeInterestSelectStageActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_select_stage_num)
    RecyclerView mRecycleView;
    /**
     * Set on every in-range tap, including taps that do not close the screen.
     */
    private StageItemBean selectedStage;
    private String installMoney;
    private Intent intent;
    /**
     * Inflated once in initView and attached in showStageList, so initView must run before any
     * list is shown.
     */
    private LinearLayout stageInfoFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_interest_select_stage);
        ButterKnife.bind(this);
        intent = getIntent();
        installMoney = intent.getStringExtra("install_money");
        // finish() only schedules the close, so return to skip initView and the query.
        if (TextUtils.isEmpty(installMoney)) {
            showToast("分期金额有误，请重试！");
            finish();
            return;
        }
        initView();
        queryStagingItems();
    }

    private void initView() {
        tvTitle.setText("选择分期");
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // Inflated with no parent, so no parent layout params apply until the adapter adds it as a
        // footer.
        stageInfoFooter = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.view_stage_info_desc, null);
        TextView infoTv = stageInfoFooter.findViewById(R.id.tv_stage_info);
        infoTv.setText("由商家承担的服务费=花呗分期手续费+云桥技术服务费+通道费");
        mRecycleView.setLayoutManager(wrapContentLinearLayoutManager);
    }

    private void queryStagingItems() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // The request carries the amount string exactly as received in the extra.
        baseRequestBean.stagesMoney = installMoney;
        baseRequestBean.type = 2;
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().stagingItemUrl)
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
                        StagingItemBean stagingItemBean = GsonUtils.getGson().fromJson(response.body(), StagingItemBean.class);
                        // A null parse result, as from an empty body, is ignored.
                        if (stagingItemBean == null) {
                            return;
                        }
                        int status = stagingItemBean.getStatus();
                        // 499 logs out; 200 with an empty or null list leaves the RecyclerView
                        // without an adapter; any other status shows the server message.
                        switch (status) {
                            case 499:
                                AppUtils.logoutAndGoToLogin(FreeInterestSelectStageActivity.this, true);
                                break;
                            case 200:
                                List<StageItemBean> bodyList = stagingItemBean.getBody();
                                if (bodyList != null && bodyList.size() != 0) {
                                    showStageList(bodyList);
                                }
                                break;
                            default:
                                showToast(stagingItemBean.getMessage());
                        }
                    }
                });
    }

    private void showStageList(List<StageItemBean> bodyList) {
        // A fresh adapter is built per successful response, and the footer view is added to it.
        SelectStageNumAdapter selectStageNumAdapter = new SelectStageNumAdapter(R.layout.item_select_stage_num_new_layout, bodyList);
        selectStageNumAdapter.addFooterView(stageInfoFooter);
        // The lambda captures bodyList, so clicks index the same list the adapter displays.
        selectStageNumAdapter.setOnItemClickListener((adapter1, view, position) -> onStageItemClicked(bodyList, adapter1, view, position));
        mRecycleView.setAdapter(selectStageNumAdapter);
    }

    /**
     * Positions outside the list are ignored. With 3 items, position 3 gives 3 + 1 > 3 and
     * returns, which also covers a tap on the footer row.
     */
    private void onStageItemClicked(List bodyList, BaseQuickAdapter adapter1, View view, int position) {
        if (bodyList.size() == 0) {//空数组,直接返回
            return;
        }
        if (position + 1 > bodyList.size()) {//位置越界,直接返回
            return;
        }
        StageItemBean stageItemBean = (StageItemBean) bodyList.get(position);
        selectedStage = stageItemBean;
        Integer isDisabled = selectedStage.getIsDisabled();
        // Only an isDisabled value of exactly 1 returns the item; null or any other value leaves
        // the screen open.
        if (isDisabled != null && isDisabled == 1) {
            Intent data = new Intent();
            data.putExtra("stage_bean", selectedStage);
            // The caller has to check for result code 100 rather than RESULT_OK to read
            // "stage_bean".
            setResult(100, data);
            finish();
            finish();
        }
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }

}
