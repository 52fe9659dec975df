/*
 * Lists the user's credit card entries fetched from the server with the used flag set, and
 * pull-to-refresh reloads the same list. Tapping a row or its detail button opens the detail page
 * for that entry. The title closes the page, and the right-hand text opens the statistics
 * activity. The adapter is built on the first non-null result and then reused, so later loads only
 * replace its data.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CreditCartTypeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.SpacingItemDecoration;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class CreditCardDataListActivity extends BaseActivity {
    public static final String TAG = CreditCardDataListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created by bindCardList; it stays null until the first successful load that has data.
     */
    private CreditCartTypeAdapter cardAdapter;
    private List<CreditCardListBean.BodyBean.DataBean> cardList;
    /**
     * The adapter shows this view when its list is empty.
     */
    private View emptyView;


    private void initView() {
        tvTitle.setText("信用卡办理数据");
        tvRight.setText("数据统计");
        tvRight.setVisibility(View.VISIBLE);
        // Inflating against the list's parent with attach set to false gives the empty view layout
        // params for that container without adding it there.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) mRecycleView.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.tv_attention);
        emptyText.setText("暂无数据");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Only isUsed is set on the request, so every load fetches the whole list and
        // pull-to-refresh is the only way to reload.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            reloadCardList(refreshLayout);
        });
    }

    /**
     * Posts the list request; onCreate and each pull-to-refresh call it. Both callbacks finish the
     * refresh first, so the spinner stops even when the body parses to null or status 499 sends
     * the user to the login page.
     */
    private void loadCardList() {
        String requestJson;
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.isUsed = AppConstants.USED_FLAG;
        requestJson = GsonUtils.getGson().toJson(bean);
        OkGo.<String>post(ApiUrls.getInstance().creditCardListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>(this, requestJson) {

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        mRefreshLayout.finishRefresh();
                        CreditCardListBean creditCardListBean = GsonUtils.getGson().fromJson(response.body(), CreditCardListBean.class);
                        if (creditCardListBean == null) {
                            return;
                        }
                        int status = creditCardListBean.getStatus();
                        switch (status) {
                            case 200: {
                                mRefreshLayout.finishRefresh();
                                bindCardList(creditCardListBean);
                                break;
                            }
                            case 499:
                                AppUtils.logoutAndGoToLogin(CreditCardDataListActivity.this, true);
                                break;
                            default:
                                mRefreshLayout.finishRefresh();
                                showToast(StringUtils.safeString(creditCardListBean.getMessage()));
                                break;
                        }
                    }
                });
    }


    /**
     * Puts a status-200 reply into the list. A null data list returns early and keeps the previous
     * rows on screen.
     */
    private void bindCardList(CreditCardListBean creditCardListBean) {
        List<CreditCardListBean.BodyBean.DataBean> data = creditCardListBean.getBody().getData();
        if (data == null) {
            return;
        }
        // This setup runs once. The spacing decoration is added only here, so repeated loads do
        // not stack gaps, and the adapter is attached a single time.
        if (cardAdapter == null) {
            cardAdapter = new CreditCartTypeAdapter(R.layout.item_credit_card_data_layout, data);
            cardAdapter.setEmptyView(emptyView);
            mRecycleView.addItemDecoration(new SpacingItemDecoration(20));
            mRecycleView.setAdapter(cardAdapter);
        }
        this.cardList = data;
        cardAdapter.setNewData(cardList);
        cardAdapter.notifyDataSetChanged();
        // Both listeners are replaced on each load and hold that load's list. The check position +
        // 1 <= size is the same as position < size: with 3 rows, position 2 passes and position 3
        // is rejected.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (data.size() != 0 && position + 1 <= data.size()) {
                CreditCardListBean.BodyBean.DataBean item = data.get(position);
                ARouter.getInstance().build("/navigateTo/CardOwnDetailActivity")//
                        .withSerializable("request_bean", item)
                        .navigation();
            }
        });
        cardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (data.size() != 0 && position + 1 <= data.size()) {
                // Among the child views, only the detail button reacts, and it opens the same page
                // as tapping the row.
                if (view.getId() == R.id.btn_detail_data) {
                    CreditCardListBean.BodyBean.DataBean item = data.get(position);
                    ARouter.getInstance().build("/navigateTo/CardOwnDetailActivity")//
                            .withSerializable("request_bean", item)
                            .navigation();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_data_list);
        ButterKnife.bind(this);
        initView();
        loadCardList();
    }

    /**
     * The refresh layout argument is unused, since loadCardList finishes the refresh itself.
     */
    private void reloadCardList(RefreshLayout refreshlayout) {
        loadCardList();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                this.finish();
                break;
            case R.id.tv_right:
                // The statistics screen is opened directly by class, not through a route.
                startActivity(new Intent(this, CardOwnDataActivity.class));
                break;
        }
    }
}
