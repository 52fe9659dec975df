/*
 * Shows the order items for one credit card product page by page, and lets the user switch to
 * another product. The product arrives as the serializable "request_bean" extra, and initView
 * binds its header and requests page 1. Separately, loadCardList fetches all products to decide
 * whether the switch control is shown and to fill the selection dialog. Refresh, load-more and
 * product switching all share the page field: each one sets it before calling loadDetailPage, and
 * rollBackPage undoes a failed load-more. showItems replaces the list for page 1 and appends for
 * later pages.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.bean.CreditCardOrderBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CardOwnDataListAdapter;
import com.galmeto.dripopcircle.ui.adapter.SelectCardTypeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/navigateTo/CardOwnDetailActivity")
public class CardOwnDetailActivity extends BaseActivity {
    public static final String TAG = CardOwnDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_goods_icon)
    ImageView ivTitleGoodsIcon;
    @BindView(R.id.tv_title_goods_name)
    TextView tvTitleGoodsName;
    @BindView(R.id.tv_title_goods_desc)
    TextView tvTitleGoodsDesc;
    @BindView(R.id.ll_change_card)
    LinearLayout llChangeCard;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private Intent intent;
    /**
     * Product whose orders are shown. It is null when the extra is missing, and in that case
     * refresh and load-more only stop their spinners.
     */
    private CreditCardListBean.BodyBean.DataBean selectedCard;
    /**
     * Holds the list from the last page-1 load; it is cleared when the user picks another product.
     */
    private List<CreditCardOrderBean.BodyBean.ItemsBean> items;
    private CardOwnDataListAdapter adapter;
    /**
     * Page to request, starting at 1. onLoadMore raises it before the request, and rollBackPage
     * lowers it again if that request fails.
     */
    private int page = 1;
    private View emptyView;
    /**
     * A single footer label reused across pages; its text switches between the scroll-for-more
     * hint and the end-of-data message.
     */
    private TextView footerText;
    /**
     * Created on first use and then reused; its content is rebuilt each time it opens.
     */
    private Dialog cardTypeDialog;
    /**
     * Last parsed product-list response, kept for the selection dialog; it stays null until
     * loadCardList parses a response.
     */
    private CreditCardListBean cardListBean;

    /**
     * Fetches all card products only to decide whether switching is possible and to feed the
     * dialog; it never changes selectedCard.
     */
    private void loadCardList() {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        String jsonStr = GsonUtils.getGson().toJson(bean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().creditCardListUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(jsonStr)
                .execute(new DialogCallback<String>(this, jsonStr) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        cardListBean = GsonUtils.getGson().fromJson(response.body(),
                                CreditCardListBean.class);
                        if (cardListBean == null) return;
                        switch (cardListBean.getStatus()) {
                            case 200: {
                                if (cardListBean.getBody() == null) break;
                                List<CreditCardListBean.BodyBean.DataBean> data =
                                        cardListBean.getBody().getData();
                                // The switch control is hidden, keeping its space, when the list
                                // is missing or holds exactly one product. Any other count shows
                                // it; for example, three products make it visible.
                                if (data == null || data.size() == 1) {
                                    llChangeCard.setVisibility(View.INVISIBLE);
                                } else {
                                    llChangeCard.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                            case 499: {
                                AppUtils.logoutAndGoToLogin(CardOwnDetailActivity.this, true);
                                break;
                            }
                            default: {
                                showToast(StringUtils.nullToEmpty(cardListBean.getMessage()));
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_own_detail);
        // Binding must come before initView, which uses the bound views right away.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the detail request for the incoming product is sent first; the
        // two requests then proceed independently.
        loadCardList();
    }

    private void initView() {
        tvTitle.setText("个人数据明细");
        intent = getIntent();
        // A missing extra leaves selectedCard null, so no header is bound and no page is requested
        // until the user picks a product in the dialog.
        selectedCard = (CreditCardListBean.BodyBean.DataBean) intent.
                getSerializableExtra("request_bean");
        if (selectedCard != null) {
            bindHeader(selectedCard);
            loadDetailPage(selectedCard, page);
        }
        // Inflated against the list's parent without attaching it, so its layout params fit that
        // parent; showItems hands it to the adapter when it creates the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无数据");
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(manager);
        // The layout's root must be a TextView, because the inflated view itself is cast and later
        // used as the adapter footer.
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
        footerText = (TextView) footerView;
    }

    /**
     * A null name or description shows as empty text; the image is center-cropped into the icon
     * with no fade animation.
     */
    private void bindHeader(CreditCardListBean.BodyBean.DataBean selectTypeBean) {
        tvTitleGoodsName.setText(StringUtils.nullToEmpty(selectTypeBean.getName()));
        tvTitleGoodsDesc.setText(
                StringUtils.nullToEmpty(selectTypeBean.getDescribe()));
        com.bumptech.glide.Glide.with(this).load(selectTypeBean.getImgUrl()).apply(new RequestOptions().centerCrop().dontAnimate())
                .into(ivTitleGoodsIcon);
    }

    /**
     * Dispatches by id: the title closes the screen and the change-card row opens the product
     * dialog.
     */
    @OnClick({R.id.tv_title, R.id.ll_change_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title: {
                finish();
                break;
            }
            case R.id.ll_change_card: {
                showCardTypeDialog();
                break;
            }
        }
    }

    /**
     * Does nothing until loadCardList has stored a response with a non-empty product list.
     */
    private void showCardTypeDialog() {
        if (cardListBean == null || cardListBean.getBody() == null) return;
        List<CreditCardListBean.BodyBean.DataBean> data = cardListBean.getBody().getData();
        if (data == null || data.size() == 0) return;

        // The dialog object is reused, but setContentView replaces its content each time, so every
        // opening builds a fresh list and adapter.
        if (cardTypeDialog == null)
            cardTypeDialog = new Dialog(this, R.style.DialogStyle);
        cardTypeDialog.setContentView(R.layout.dialog_select_card_type);
        // Touches outside do not close it; choosing an item dismisses it in onCardTypeSelected.
        cardTypeDialog.setCanceledOnTouchOutside(false);

        Window window = cardTypeDialog.getWindow();
        if (window == null) return;
        RecyclerView types = window.findViewById(R.id.rv_select_type);

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        types.setLayoutManager(manager);
        SelectCardTypeAdapter adapter = new SelectCardTypeAdapter(R.layout.item_select_card_type_layout,
                data);
        types.setAdapter(adapter);
        // The handler captures this opening's data list, so a position always indexes the list the
        // dialog is showing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onCardTypeSelected(data, adapter1, view, position);
        });
        if (cardTypeDialog != null)
            cardTypeDialog.show();
    }

    /**
     * Posts one page request for the given product; the parameter shadows the field. requestedPage
     * records the page this request asked for, so a late failure rolls back only its own
     * increment.
     */
    private void loadDetailPage(CreditCardListBean.BodyBean.DataBean cardType, int page) {
        final int requestedPage = page;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.pageNo = page;
        requestBean.productId = cardType.getProductId();
        String requestStr = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().creditCardOrderUrl).
                tag(this)).isSpliceUrl(true).upJson(requestStr).
                execute(new DialogCallback<String>(this, requestStr, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CreditCardOrderBean cardOrderBean = GsonUtils.getGson().fromJson(response.body(),
                                CreditCardOrderBean.class);
                        // Both spinners stop before the parse result is checked, so a null result
                        // still ends the refresh or load-more animation.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (cardOrderBean == null) return;
                        switch (cardOrderBean.getStatus()) {
                            case 200: {
                                if (cardOrderBean.getBody() == null) break;
                                List<CreditCardOrderBean.BodyBean.ItemsBean> items =
                                        cardOrderBean.getBody().getItems();
                                // A missing items list still reaches showItems, which treats it as
                                // the end of the data.
                                showItems(items);
                                break;
                            }
                            case 499: {
                                // On any status other than 200, as on a network error, the page
                                // this request asked for is rolled back.
                                rollBackPage(requestedPage);
                                AppUtils.logoutAndGoToLogin(CardOwnDetailActivity.this, true);
                                break;
                            }
                            default: {
                                rollBackPage(requestedPage);
                                showToast(cardOrderBean.getMessage());
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        rollBackPage(requestedPage);
                    }
                });
    }

    /**
     * Undoes onLoadMore's increment only for a page past the first, and only if no refresh or
     * product switch has reset page since. For example, a failed request for page 3 with page
     * still 3 sets it to 2, so the next load-more asks for page 3 again; page 1 is never changed.
     */
    private void rollBackPage(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) page--;
    }

    private void showItems(List<CreditCardOrderBean.BodyBean.ItemsBean> body) {
        // The adapter is created on the first response, starting from the items field, and gets
        // its empty view and footer only this once.
        if (adapter == null) {
            adapter = new CardOwnDataListAdapter(R.layout.item_card_own_detail_layout, items);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerText);
            rvLaxinList.setAdapter(adapter);
        }
        // An empty or missing page marks the end: the footer shows the no-more-data text and
        // load-more is turned off until a refresh or product switch turns it back on. The rows
        // already shown stay as they are.
        if (body == null || body.size() == 0) {
            footerText.setText("没有更多数据了");
            footerText.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        if (page == 1) {
            // Page 1 flags its first item as the head row and becomes the items list that a later
            // product switch clears.
            body.get(0).setHead(true);
            items = body;
            adapter.setNewData(body);
            adapter.notifyDataSetChanged();
        } else {
            // Later pages are appended after the rows already shown.
            adapter.addData(body);
            adapter.notifyDataSetChanged();
        }
        // Shows the footer again; onLoadMore hid it while the request was pending.
        footerText.setVisibility(View.VISIBLE);
    }

    /**
     * @param  data,列表,
     * @param  adapter,适配器,
     * @param  view,当前item
     * @param  position,点击位置
     * @Return void
     */
    private void onCardTypeSelected(List<CreditCardListBean.BodyBean.DataBean> data,
                                    BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions past the end of the list, for example position 3 in a three-item list.
        if (position + 1 > data.size()) return;
        selectedCard = data.get(position);
        bindHeader(selectedCard);
        // Clears the stored page-1 list and refreshes the adapter before the new product's first
        // page is requested.
        if (items != null) items.clear();
        if (this.adapter != null) this.adapter.notifyDataSetChanged();
        // Resets paging the same way a pull-to-refresh does, because the previous product may have
        // reached its end and turned load-more off.
        mRefreshLayout.setEnableLoadMore(true);
        footerText.setText("上滑显示更多数据");
        page = 1;
        loadDetailPage(selectedCard, page);
        if (cardTypeDialog != null) cardTypeDialog.dismiss();
    }

    /**
     * @description 下拉刷新
     * @param  refreshLayout,
     * @Return void
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // With no product there is nothing to reload, so only the spinner is stopped.
        if (selectedCard == null) {
            mRefreshLayout.finishRefresh();
            return;
        }
        // Turns load-more back on, since an earlier empty page may have disabled it, and restarts
        // from page 1.
        mRefreshLayout.setEnableLoadMore(true);
        footerText.setText("上滑显示更多数据");
        page = 1;
        loadDetailPage(selectedCard,page);
    }

    /**
     * @description 上拉加载
     * @param  refreshLayout,
     * @Return void
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (selectedCard == null) {
            mRefreshLayout.finishLoadMore();
            return;
        }
        // The page number is raised before the request is sent; rollBackPage lowers it if the
        // request fails. The footer stays hidden until showItems shows it again.
        page ++;
        loadDetailPage(selectedCard,page);
        footerText.setVisibility(View.INVISIBLE);
    }
}
