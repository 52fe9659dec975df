/*
 * Shows the user's own credit card order records as a paged list with pull-to-refresh and
 * load-more, plus links to a store-wide screen and a per-card detail screen. pageNo is the shared
 * page cursor: refresh resets it to 1, load-more increments it before loadOrders, and onError
 * steps it back. showOrders replaces the rows on page 1 and appends on later pages. An empty page
 * disables load-more and shows a "no more data" footer. A separate card list request supplies the
 * card passed to the detail screen.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.bean.CreditCardOrderBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CardOwnDataListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class CardOwnDataActivity extends BaseActivity {
	public static final String TAG = CardOwnDataActivity.class.getSimpleName();
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.ll_head)
	LinearLayout llHead;
	@BindView(R.id.tv_attention)
	TextView tvAttention;
	@BindView(R.id.rv_laxin_list)
	RecyclerView rvLaxinList;
	@BindView(R.id.ll_data_detail)
	LinearLayout llDataDetail;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	/**
	 * Null until loadCardList parses a response; the detail click checks it before navigating.
	 */
	private CreditCardListBean cardListBean;
	private CardOwnDataListAdapter adapter;
	/**
	 * List given to the adapter on page 1; later pages are appended through the adapter instead.
	 */
	private List<CreditCardOrderBean.BodyBean.ItemsBean> orderItems;
	/**
	 * One-based page cursor sent as pageNo in each order request.
	 */
	private int pageNo = 1;
	private View emptyView;
	/**
	 * Footer hint below the rows; its text switches between the "load more" prompt and the
	 * end-of-data message.
	 */
	private TextView footerText;


	private void initView() {
		tvTitle.setText("个人信用卡办理数据");
		//右边
		tvRight.setText("全店数据");
		tvRight.setVisibility(View.VISIBLE);
		//空数据
		LayoutInflater inflater = getLayoutInflater();
		// Inflated against the list's parent so it gets proper layout params, but not attached;
		// the adapter shows it when it has no rows.
		emptyView = inflater.inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
		TextView tvHintMsg = emptyView.findViewById(R.id.tv_attention);
		tvHintMsg.setText("暂无数据");
		//刷新和加载
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableAutoLoadMore(true);
		mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
		mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
		rvLaxinList.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		footerText = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_own_data);
		ButterKnife.bind(this);
		initView();
		//加载数据
		loadOrders();
		//加载信用卡列表
		loadCardList();
	}

	/**
	 * Re-enables load-more, which an earlier empty page may have disabled, and restores the prompt
	 * text before reloading page 1.
	 */
	private void onRefresh(RefreshLayout refreshLayout) {
		//可以上拉加载了
		mRefreshLayout.setEnableLoadMore(true);
		//正常显示
		footerText.setText("上滑显示更多数据");
		//重置page
		pageNo = 1;
		loadOrders();
	}

	/**
	 * Increments before the request; onError undoes it, so a failed load retries the same page
	 * next time.
	 */
	private void onLoadMore(RefreshLayout refreshLayout) {
		pageNo++;
		loadOrders();
		//隐藏底部提示
		footerText.setVisibility(View.INVISIBLE);
	}

	private void loadOrders() {
		//参数构造
		BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
		baseRequestBean.pageNo = pageNo;
		String json = GsonUtils.getGson().toJson(baseRequestBean);
		//开始请求网络
		PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().creditCardOrderUrl)
				.tag(this)
				.isSpliceUrl(true)
				.upJson(json);
		request.execute(new DialogCallback<String>(this, json) {
			@Override
			public void onError(com.lzy.okgo.model.Response<String> response) {
				super.onError(response);
				// The cursor never drops below 1: a failure on page 3 returns it to 2, while a
				// failure on page 1 leaves it at 1.
				if (pageNo > 1) {
					pageNo--;
				}

				mRefreshLayout.finishLoadMore();
				mRefreshLayout.finishRefresh();
			}

			@Override
			public void onSuccess(com.lzy.okgo.model.Response<String> response) {
				//处理返回来的数据
				CreditCardOrderBean orderBean = GsonUtils.getGson().fromJson(response.body(), CreditCardOrderBean.class);
				if (orderBean == null) {
					return;
				}
				int status = orderBean.getStatus();
				switch (status) {
					case 200:
						if (orderBean.getBody() == null) {
							return;
						}
						List<CreditCardOrderBean.BodyBean.ItemsBean> items = orderBean.getBody().getItems();
						//展示一下
						showOrders(items);
						//结束刷新
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadMore();
						break;
					case 499:
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadMore();
						AppUtils.logoutAndGoToLogin(CardOwnDataActivity.this, true);
						break;
					default:
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadMore();
						showToast(orderBean.getMessage());
						break;
				}
			}
		});
	}

	/**
	 * Builds the adapter on first use, then either replaces or appends rows depending on pageNo.
	 */
	private void showOrders(List<CreditCardOrderBean.BodyBean.ItemsBean> items) {
		if (adapter == null) {
			// On the first call orderItems is still null, so the adapter starts without rows until
			// setNewData runs below.
			adapter = new CardOwnDataListAdapter(R.layout.item_card_own_layout, orderItems);
			//默认图
			adapter.setEmptyView(emptyView);
			//底部有数据
			adapter.setFooterView(footerText);
			rvLaxinList.setAdapter(adapter);
		}
		//有数据的就走这里
		if (items != null && items.size() != 0) {
			if (pageNo == 1) {
				//设置第一个为头标题
				items.get(0).setHead(true);
				orderItems = items;
				adapter.setNewData(orderItems);
				adapter.notifyDataSetChanged();
			} else {
				adapter.addData(items);
				adapter.notifyDataSetChanged();
			}
			//显示FooterView
			footerText.setVisibility(View.VISIBLE);
		} else {//没数据了走的是这里
			// An empty page 1 clears the rows so the empty view shows; an empty later page keeps
			// the rows already loaded.
			if (pageNo == 1) {
				orderItems = null;
				adapter.setNewData(orderItems);
			}
			footerText.setText("没有更多数据了");
			footerText.setVisibility(View.VISIBLE);
			// Load-more stays off until onRefresh turns it back on.
			mRefreshLayout.setEnableLoadMore(false);
		}
	}

	@OnClick({R.id.tv_title, R.id.tv_right, R.id.ll_data_detail})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_title:
				finish();
				break;
			case R.id.tv_right:
				startActivity(new Intent(CardOwnDataActivity.this, CardAllDataActivity.class));
				break;
			case R.id.ll_data_detail:
				if (cardListBean == null) {
					showToast("数据有误，请稍后重试！");
					return;
				}
				try {
					// Always sends the first card of the list; a null body, a null data list or an
					// empty list throws here and is caught below with the same toast.
					CreditCardListBean.BodyBean.DataBean cardBean = cardListBean.getBody().getData().get(0);
					ARouter.getInstance()
							.build("/navigateTo/CardOwnDetailActivity")
							.withSerializable("request_bean", cardBean)
							.navigation();
				} catch (Exception e) {
					showToast("数据有误，请稍后重试！");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 请求网络数据
	 */
	private void loadCardList() {
		BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
		String json = GsonUtils.getGson().toJson(baseRequestBean);
		PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().creditCardListUrl)
				.tag(this)
				.isSpliceUrl(true)
				.upJson(json);
		request.execute(new DialogCallback<String>(this, json) {
			@Override
			public void onError(com.lzy.okgo.model.Response<String> response) {
				super.onError(response);
			}

			@Override
			public void onSuccess(com.lzy.okgo.model.Response<String> response) {
				cardListBean = GsonUtils.getGson().fromJson(response.body(), CreditCardListBean.class);
				if (cardListBean == null) {
					return;
				}
				int status = cardListBean.getStatus();
				switch (status) {
					case 200:
						break;
					case 499:
						AppUtils.logoutAndGoToLogin(CardOwnDataActivity.this, true);
						break;
					default:
						showToast(StringUtils.safeString(cardListBean.getMessage()));
						break;
				}
			}
		});
	}
}
