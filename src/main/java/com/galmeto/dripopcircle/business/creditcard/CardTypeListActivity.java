/*
 * Lists the available credit card products and sends the user onward from them. onCreate sets up
 * the views, then loadCardTypes posts a product-list request, and showCardTypes puts the response
 * into a single reusable adapter. Tapping a row or its apply button opens the route
 * /navigateTo/CreditCardCodeActivity with the chosen product as the "request_bean" extra. The
 * title closes the screen, the right-hand text opens CardOwnDataActivity, and pull-to-refresh
 * repeats the same request; no paging is requested.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CreditCartTypeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.SpacingItemDecoration;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class CardTypeListActivity extends BaseActivity {

    public static final String TAG = CardTypeListActivity.class.getSimpleName();


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private List<CreditCardListBean.BodyBean.DataBean> cardTypes;
    private CreditCartTypeAdapter adapter;
    private View emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_type_list);
        ButterKnife.bind(this);
        initView();
        loadCardTypes();
    }

    /**
     * @description 初始化界面
     * @Return void
     */
    private void initView() {
        // A missing or empty title extra falls back to the default heading.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("信用卡办理");
        } else {
            tvTitle.setText(title);
        }
        // Inflated without attaching it, so it can become the adapter's empty view when the first
        // response arrives.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) mRecycleView.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无数据");
        WrapContentLinearLayoutManager manager =
                new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL,
                        false);
        mRecycleView.setLayoutManager(manager);
        // Overscroll drag is allowed and load-more is off, so pull-to-refresh is the only gesture
        // that reloads.
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * Requests the product list with isUsed set to AppConstants.ALIAS_INTEGER_V3; both the first
     * load and every refresh go through here.
     */
    private void loadCardTypes() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.isUsed = AppConstants.ALIAS_INTEGER_V3;
        String requestJsonStr = GsonUtils.getGson().toJson(baseRequestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().creditCardListUrl).
                tag(this)).isSpliceUrl(true).upJson(requestJsonStr).
                execute(new DialogCallback<String>(this, requestJsonStr) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CreditCardListBean cardListBean =
                                GsonUtils.getGson().fromJson(response.body(), CreditCardListBean.class);
                        if (cardListBean == null) return;
                        switch (cardListBean.getStatus()) {
                            // Status 200 stops the refresh spinner and shows the list; other
                            // statuses except 499 stop it and show the server message.
                            case 200: {
                                mRefreshLayout.finishRefresh();
                                showCardTypes(cardListBean);
                                break;
                            }
                            case 499: {
                                AppUtils.logoutAndGoToLogin(CardTypeListActivity.this, true);
                                break;
                            }
                            default: {
                                mRefreshLayout.finishRefresh();
                                showToast(StringUtils.nullToEmpty(cardListBean.getMessage()));
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Expects a response with a body; a null data list leaves the current rows untouched.
     */
    private void showCardTypes(CreditCardListBean creditCardListBean) {
        List<CreditCardListBean.BodyBean.DataBean> data = creditCardListBean.getBody().getData();
        if (data == null) return;
        // The adapter, its empty view and the spacing decoration with value 20 are set up only
        // once, so repeated refreshes do not stack decorations.
        if (adapter == null) {
            adapter = new CreditCartTypeAdapter(R.layout.item_credit_card_type_layout, data);
            adapter.setEmptyView(emptyView);
            mRecycleView.addItemDecoration(new SpacingItemDecoration(20));
            mRecycleView.setAdapter(adapter);
        }
        cardTypes = data;
        // Each successful refresh swaps in the new list.
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
        // Listeners are set again on every call, so their bounds checks and lookups use this
        // response's list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (data.size() == 0 || position + 1 > data.size()) return;// 判断是否超出
                CreditCardListBean.BodyBean.DataBean cardType = data.get(position);
                ARouter.getInstance().build("/navigateTo/CreditCardCodeActivity").withSerializable("request_bean", cardType).navigation();
            }
        });
        // A child click on the apply button opens the same route as a row tap; other child views
        // are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (data.size() == 0 || position + 1 > data.size()) return;// 判断是否超出
            switch (view.getId()) {
                case R.id.btn_apply: {
                    CreditCardListBean.BodyBean.DataBean cardType = data.get(position);
                    ARouter.getInstance().build("/navigateTo/CreditCardCodeActivity").withSerializable("request_bean", cardType).navigation();
                    break;
                }
                default: {
                    break;
                }
            }
        });
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title: {
                finish();
                break;
            }
            case R.id.tv_right: {
                startActivity(new Intent(this, CardOwnDataActivity.class));
                break;
            }
        }
    }

    /**
     * A refresh just re-runs the initial request, and the request's callback stops the spinner.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadCardTypes();
    }
}
