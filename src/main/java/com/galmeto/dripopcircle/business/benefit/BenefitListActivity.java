/*
 * Lists benefit activities and opens the detail screen for a tapped one. onCreate runs initView,
 * which sets the title and builds the adapter with an empty-state view, and then runs loadList,
 * which posts the request bean to the list endpoint. A 200 response is appended to dataList and
 * handed to the adapter. An item click sends the item's actId under the "orderId" extra through
 * ARouter to BenefitCenterActivity, which sends it back to the server as actId. Status 499 logs
 * out, and other statuses show the server message.
 */
package com.galmeto.dripopcircle.business.benefit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BenefitListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.BenefitAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BenefitListActivity extends BaseActivity {

    public static final String TAG = BenefitListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private Intent intent;
    private LinearLayout emptyView;
    /**
     * Created when the activity is constructed, so it is non-null when initView passes it to the
     * adapter; the adapter and this field share the same list.
     */
    private List<BenefitListBean.BodyBean.DataBean> dataList = new ArrayList<>();
    private BenefitAdapter adapter;

    private void initView() {
        intent = getIntent();
        if (intent != null) {
            // The title extra is read as a Serializable and cast to String; an empty or missing
            // value leaves the layout's own title text, and the fallback title below applies only
            // when there is no intent.
            String title = (String) intent.getSerializableExtra("title");
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        } else {
            tvTitle.setText("权益中心");
        }
        // Inflated with recycleView's parent for layout params but not attached; its tv_attention
        // text view is reused to show the no-benefits message.
        emptyView = (LinearLayout) getLayoutInflater().inflate(R.layout.bill_no_data_view, (ViewGroup) recycleView.getParent(), false);
        TextView tvNoData = emptyView.findViewById(R.id.tv_attention);
        tvNoData.setText("暂无权益");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new BenefitAdapter(R.layout.item_benefit_layout, dataList);
            adapter.setEmptyView(emptyView);
            recycleView.setAdapter(adapter);
        }
    }

    private void loadList() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        final String json = GsonUtils.getGson().toJson(baseRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().benefitActListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        BenefitListBean listBean = GsonUtils.getGson().fromJson(response.body(), BenefitListBean.class);
                        if (listBean == null) {
                            return;
                        }
                        switch (listBean.getStatus()) {
                            case 200:
                                BenefitListBean.BodyBean body = listBean.getBody();
                                // getData() may return null; showList ignores that case and leaves
                                // the list unchanged.
                                List<BenefitListBean.BodyBean.DataBean> dataBeans = body.getData();
                                showList(dataBeans);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(BenefitListActivity.this, true);
                                break;
                            default:
                                showToast(listBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showList(List<BenefitListBean.BodyBean.DataBean> dataBeans) {
        if (dataBeans == null) {
            return;
        }
        // initView has already created the adapter before loadList runs, so this branch builds one
        // only if it is missing, and that adapter gets no empty view.
        if (adapter == null) {
            adapter = new BenefitAdapter(R.layout.item_benefit_layout, dataList);
            recycleView.setAdapter(adapter);
        }
        // Items are appended, not replaced; loadList runs once from onCreate, so the list starts
        // empty.
        dataList.addAll(dataBeans);
        adapter.setNewData(dataList);
        // The click handler is set again on each successful load, replacing the earlier one.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (dataList.size() == 0) {
            return;
        }
        // Rejects positions past the end: with 3 items, position 3 gives 4 > 3, so the method
        // returns.
        if (position + 1 > dataList.size()) {
            return;
        }
        Long actId = dataList.get(position).getActId();
        // Items without an actId are not opened.
        if (actId != null) {
            // The path matches BenefitCenterActivity's @Route, and "orderId" is the key that
            // activity reads.
            ARouter.getInstance().build("/navigateTo/BenefitCenterActivity").withLong("orderId", actId).navigation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qyzx_list);
        ButterKnife.bind(this);
        initView();
        loadList();
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked() {
        finish();
    }
}
