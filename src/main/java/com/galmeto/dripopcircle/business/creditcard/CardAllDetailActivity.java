/*
 * Shows per-day credit card order statistics for one card. The card comes from the launching
 * intent under "request_bean", fills the header, and has its stats fetched for today. A separate
 * request loads the full card list, so the user can switch cards from a dialog. currentDate is the
 * shared date cursor: onCreate seeds it, the left and right arrows step it one day, and
 * loadOrderStats writes it and shows it in tvDate. Server status 200 fills the views, 499 logs out
 * to the login screen, and any other status shows the server message as a toast.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditCardGroupOrderBean;
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CardAllDataListAdapter;
import com.galmeto.dripopcircle.ui.adapter.SelectCardTypeAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * Registered with ARouter under this path; callers open it by path and supply the selected card as
 * the "request_bean" serializable extra, which initView reads.
 */
@Route(path = "/navigateTo/CardAllDetailActivity")
public class CardAllDetailActivity extends BaseActivity {
	public static final String TAG = CardAllDetailActivity.class.getSimpleName();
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
	@BindView(R.id.iv_before)
	ImageView ivBefore;
	@BindView(R.id.ll_left)
	LinearLayout llLeft;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.iv_next)
	ImageView ivNext;
	@BindView(R.id.ll_right)
	LinearLayout llRight;
	@BindView(R.id.tv_first_buy)
	TextView tvFirstBuy;
	@BindView(R.id.tv_effective)
	TextView tvEffective;
	@BindView(R.id.tv_ftmt1)
	TextView tvFtmt1;
	@BindView(R.id.tv_ftmt7)
	TextView tvFtmt7;
	@BindView(R.id.rv_laxin_list)
	RecyclerView rvLaxinList;
	@BindView(R.id.layout_root)
	LinearLayout layoutRoot;
	/**
	 * Last parsed card list response; null until loadCardList succeeds, and showCardTypeDialog
	 * does nothing while it is null.
	 */
	private CreditCardListBean cardListBean;
	/**
	 * Created on first use and reused afterwards; its content view and adapter are rebuilt each
	 * time it is shown.
	 */
	private Dialog cardTypeDialog;
	private CardAllDataListAdapter listAdapter;
	/**
	 * Card whose stats are displayed; when the intent carried no card it stays null and both date
	 * arrows do nothing.
	 */
	private CreditCardListBean.BodyBean.DataBean selectedCard;
	/**
	 * Date string produced by DateUtils; sent as lxDate in the stats request and shown in tvDate.
	 */
	private String currentDate;

	/**
	 * Must run after ButterKnife.bind and after currentDate is set, because it writes bound views
	 * and starts the first stats request with currentDate.
	 */
	private void initView() {
		tvTitle.setText("全店数据明细");
		// A missing extra yields null, which skips the header and the first load; an extra of
		// another Serializable type would make this cast throw ClassCastException.
		selectedCard = (CreditCardListBean.BodyBean.DataBean) getIntent().getSerializableExtra("request_bean");
		if (selectedCard != null) {
			//头显示
			bindCardHeader(selectedCard);
			//加载数据
			loadOrderStats(selectedCard, currentDate);
		}
		//列表
		rvLaxinList.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
	}

	/**
	 * Fills the header from one card, with safeString applied to both texts; Glide loads the image
	 * with the application context, so the load is tied to the application lifecycle rather than
	 * to this activity.
	 */
	private void bindCardHeader(CreditCardListBean.BodyBean.DataBean cardItem) {
		tvTitleGoodsName.setText(StringUtils.safeString(cardItem.getName()));
		tvTitleGoodsDesc.setText(StringUtils.safeString(cardItem.getDescribe()));
		Glide.with(App.getInstance().getApplicationContext()).load(cardItem.getImgUrl()).apply(new RequestOptions().centerCrop().dontAnimate())
				.into(ivTitleGoodsIcon);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_all_detail);
		ButterKnife.bind(this);
		// Seeds the date cursor before initView, which uses it for the first stats request.
		currentDate = DateUtils.getCurrentDate();
		initView();
		// The card list request is independent of selectedCard, so it runs even when the intent
		// carried no card.
		loadCardList();
	}

	/**
	 * Title tap closes the screen, the change-card row opens the card dialog, and the two arrows
	 * move the date cursor and reload stats.
	 */
	@OnClick({R.id.ll_change_card, R.id.ll_left, R.id.ll_right, R.id.tv_title})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_title:
				finish();
				break;
			case R.id.ll_change_card:
				showCardTypeDialog();
				break;
			case R.id.ll_left:
				if (selectedCard == null) {
					break;
				}
				// Both arrows stay disabled until a stats callback re-enables them, so repeated
				// taps cannot start overlapping requests that step the date twice before a
				// response arrives.
				llLeft.setClickable(false);
				llRight.setClickable(false);
				currentDate = DateUtils.getPreviousDate(currentDate);
				loadOrderStats(selectedCard, currentDate);
				break;
			case R.id.ll_right:
				if (selectedCard == null) {
					break;
				}
				llRight.setClickable(false);
				llLeft.setClickable(false);
				currentDate = DateUtils.getNextDate(currentDate);
				loadOrderStats(selectedCard, currentDate);
				break;
			default:
				break;
		}
	}

	/**
	 * Returns silently when the card list has not loaded, has no body, or is empty, so tapping the
	 * change-card row before loadCardList succeeds has no effect.
	 */
	private void showCardTypeDialog() {
		if (cardListBean == null || cardListBean.getBody() == null) {
			return;
		}
		List<CreditCardListBean.BodyBean.DataBean> cardList = cardListBean.getBody().getData();
		if (cardList == null || cardList.size() == 0) {
			return;
		}
		if (cardTypeDialog == null) {
			cardTypeDialog = new Dialog(this, R.style.DialogStyle);
		}
		// Setting the content view on every call gives a fresh RecyclerView and adapter built from
		// the current list each time the dialog opens.
		cardTypeDialog.setContentView(R.layout.dialog_select_card_type);
		// Outside taps do not dismiss the dialog; in this code only picking a card closes it.
		cardTypeDialog.setCanceledOnTouchOutside(false);
		Window window = cardTypeDialog.getWindow();
		if (window != null) {
			//绑定列表
			RecyclerView recyclerView = window.findViewById(R.id.rv_select_type);
			recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
			SelectCardTypeAdapter cardTypeAdapter = new SelectCardTypeAdapter(R.layout.item_select_card_type_layout, cardList);
			recyclerView.setAdapter(cardTypeAdapter);
			cardTypeAdapter.setOnItemClickListener((adapter, view1, position) -> onCardTypeSelected(cardList, adapter, view1, position));
			if (cardTypeDialog != null) {
				cardTypeDialog.show();
			}
		}
	}

	/**
	 * Positions past the list end are dropped, e.g. position 3 with 3 cards gives 3 + 1 > 3 and
	 * returns. After the header is swapped, stats reload for today's date rather than the date the
	 * user had navigated to, and loadOrderStats resets currentDate to it.
	 */
	private void onCardTypeSelected(List<CreditCardListBean.BodyBean.DataBean> cardList, BaseQuickAdapter adapter, View view, int position) {
		if (position + 1 > cardList.size()) {
			return;
		}
		selectedCard = cardList.get(position);
		bindCardHeader(selectedCard);
		String now = DateUtils.getCurrentDate();
		loadOrderStats(selectedCard, now);
		if (cardTypeDialog != null) {
			cardTypeDialog.dismiss();
		}
	}

	/**
	 * 请求网络数据
	 */
	private void loadCardList() {
		BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
		String json = GsonUtils.getGson().toJson(baseRequestBean);
		// Requests are tagged with the activity so OkGo can cancel them by that tag.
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
						if (cardListBean.getBody() == null) {
							return;
						}
						List<CreditCardListBean.BodyBean.DataBean> cardList = cardListBean.getBody().getData();
						// The change-card row is hidden (its space kept) when the data list is
						// null or has exactly one card, and shown otherwise.
						if (cardList == null || cardList.size() == 1) {
							llChangeCard.setVisibility(View.INVISIBLE);
						} else {
							llChangeCard.setVisibility(View.VISIBLE);
						}
						break;
					case 499:
						AppUtils.logoutAndGoToLogin(CardAllDetailActivity.this, true);
						break;
					default:
						showToast(StringUtils.safeString(cardListBean.getMessage()));
						break;
				}
			}
		});
	}

	/**
	 * Updates the label and the date cursor before sending, so tvDate shows the requested date
	 * even if the request fails; the body carries lxDate and the card's productId.
	 */
	private void loadOrderStats(CreditCardListBean.BodyBean.DataBean cardBean, String lxDate) {
		tvDate.setText(lxDate);
		currentDate = lxDate;
		//构造参数
		BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
		baseRequestBean.lxDate = lxDate;
		baseRequestBean.productId = cardBean.getProductId();
		String json = GsonUtils.getGson().toJson(baseRequestBean);
		//开始网络请求
		PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().creditCardGroupOrderUrl)
				.tag(this)
				.isSpliceUrl(true)
				.upJson(json);
		postRequest.execute(new DialogCallback<String>(this, json, true) {
			@Override
			public void onError(com.lzy.okgo.model.Response<String> response) {
				// Re-enables the arrows that onViewClicked disabled, so a failed request does not
				// lock date navigation.
				llLeft.setClickable(true);
				llRight.setClickable(true);
				super.onError(response);
			}

			@Override
			public void onSuccess(com.lzy.okgo.model.Response<String> response) {
				llLeft.setClickable(true);
				llRight.setClickable(true);
				CreditCardGroupOrderBean groupOrderBean = GsonUtils.getGson().fromJson(response.body(), CreditCardGroupOrderBean.class);
				if (groupOrderBean == null) {
					return;
				}
				int status = groupOrderBean.getStatus();
				switch (status) {
					case 200:
						CreditCardGroupOrderBean.BodyBean body = groupOrderBean.getBody();
						if (body != null) {
							tvFirstBuy.setText(StringUtils.safeString(String.valueOf(body.getTotalOrderNum())));
							tvEffective.setText(StringUtils.safeString(String.valueOf(body.getTotalSuccessNum())));
							//展示列表
							List<CreditCardGroupOrderBean.BodyBean.ListBean> list = body.getList();
							// Replaces the list with this date's rows; a null body skips both
							// counts and the list, leaving the previous date's values on screen.
							showOrderList(list);
						}
						break;
					case 499:
						AppUtils.logoutAndGoToLogin(CardAllDetailActivity.this, true);
						break;
					default:
						showToast(groupOrderBean.getMessage());
						break;
				}
			}
		});
	}

	/**
	 * The adapter is created once from the first list and later refilled with setNewData;
	 * setAdapter runs each time, re-attaching the same adapter.
	 */
	private void showOrderList(List<CreditCardGroupOrderBean.BodyBean.ListBean> list) {
		if (listAdapter == null) {
			listAdapter = new CardAllDataListAdapter(R.layout.item_card_all_detail_layout, list);
		} else {
			listAdapter.setNewData(list);
			listAdapter.notifyDataSetChanged();
		}
		rvLaxinList.setAdapter(listAdapter);
	}
}
