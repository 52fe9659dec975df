/*
 * Shows a paged, pull-to-refresh list of activities and opens the chosen one for sharing. Every
 * onResume, pull-down refresh and scroll-up load posts the current pageNo to the list endpoint.
 * Page 1 replaces the list and later pages append, while an empty page shows the no-more-data
 * footer and turns load-more off until the next reset. A load that hits onError rolls pageNo back
 * so the same page is asked for again. Tapping an item routes type 3 entries with a URL to
 * ShareWebActivity and all others to ShareActivity, passing the activity id as "orderId".
 */
package com.galmeto.dripopcircle.business.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ActListBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ActListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity {


	@BindView(R.id.rv_share_list)
	RecyclerView mRvShareList;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	/**
	 * 1-based page to request; onResume and onRefresh reset it to 1, and onLoadMore increments it
	 * before the request.
	 */
	private int pageNo = 1;
	/**
	 * Items read on click; replaced by the response list whenever page 1 loads.
	 */
	private List<ActListBean.BodyBean.DataBean> dataList = new ArrayList<>();
	private ActListAdapter adapter;
	/**
	 * Shown by the adapter when it has no items.
	 */
	private View emptyView;
	/**
	 * Text switches between the load-more hint and the no-more-data message.
	 */
	private TextView footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_list);
		ButterKnife.bind(this);
		initView();
	}

	@OnClick({R.id.tv_title, R.id.tv_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_title:
				finish();
				break;
			case R.id.tv_right:
				com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/ViewDataActivity").navigation();
				break;
			default:
				break;
		}
	}

	private void initView() {
		tvRight.setText("查看报名");
		tvTitle.setText("活动分享");
		tvRight.setVisibility(View.VISIBLE);
		// Inflated without a parent; the adapter attaches it as its footer when bindList creates
		// the adapter.
		footerView = (TextView) LayoutInflater.from(ShareListActivity.this)
				.inflate(R.layout.view_bottom_msg, null);
		final ViewGroup viewGroup = (ViewGroup) mRvShareList.getParent();
		// The RecyclerView's parent is used only for layout params; attachToRoot false keeps the
		// view out of the hierarchy until the adapter shows it.
		emptyView = getLayoutInflater().inflate(R.layout.msg_empty_view,
				viewGroup, false);
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.setEnableAutoLoadMore(true);
		// 下拉刷新
		mRefreshLayout.setOnRefreshListener(refreshLayout -> ShareListActivity.this.onRefresh(refreshLayout));
		// 上拉加载更多
		mRefreshLayout.setOnLoadMoreListener(refreshLayout -> ShareListActivity.this.onLoadMore(refreshLayout));
		WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(ShareListActivity.this, LinearLayoutManager.VERTICAL, false);
		mRvShareList.setLayoutManager(wrapContentLinearLayoutManager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables load-more, which an earlier empty page may have switched off, resets the
		// footer hint and reloads page 1.
		mRefreshLayout.setEnableLoadMore(true);
		footerView.setText("上滑显示更多数据");
		pageNo = 1;
		loadShareList();
	}

	private void loadShareList() {
		BaseRequestBean instance = BaseRequestBean.getInstance();
		instance.pageNo = pageNo;
		String json = GsonUtils.getGson().toJson(instance);
		PostRequest<String> request = (PostRequest<String>) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().actListUrl).tag(this)).isSpliceUrl(true).upJson(json);
		request.execute(new DialogCallback<String>(this, json) {

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				// Undoes the increment from onLoadMore so the next scroll asks for the same page;
				// page 1 is never lowered.
				if (pageNo > 1) {
					pageNo--;
				}
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
			}

			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				ActListBean actListBean = GsonUtils.getGson().fromJson(body, ActListBean.class);
				// Both indicators stop before parsing, so they end even when the body is null or
				// the status is not 200.
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();

				if (actListBean == null) return;
				int status = actListBean.getStatus();
				switch (status) {
					case 200:
						bindList(actListBean);
						break;
					case 499:
						AppUtils.logoutAndGoToLogin(ShareListActivity.this, true);
						break;
					default:
						showToast(actListBean.getMessage());
						break;
				}
			}
		});
	}

	/**
	 * Runs only for status 200. The adapter is created on the first successful list, with dataList
	 * as its data and the empty and footer views attached.
	 */
	private void bindList(ActListBean actListBean) {
		final ActListBean.BodyBean bodyBean = actListBean.getBody();
		if (bodyBean == null) return;
		List<ActListBean.BodyBean.DataBean> data = bodyBean.getData();
		if (data == null) {
			return;
		}
		if (adapter == null) {
			adapter = new ActListAdapter(R.layout.item_activity_layout, dataList);
			adapter.setEmptyView(emptyView);
			adapter.setFooterView(footerView);
			mRvShareList.setAdapter(adapter);
		}
		// An empty page 1 clears the list so the empty view shows. An empty page of any number
		// shows the no-more-data footer and disables load-more until onResume or onRefresh resets
		// it.
		if (data == null || data.size() == 0) {
			if (pageNo == 1) {
				dataList = data;
				adapter.setNewData(data);
			}
			footerView.setText(R.string.no_more_data);
			footerView.setVisibility(View.VISIBLE);
			mRefreshLayout.setEnableLoadMore(false);
			return;
		}
		if (pageNo == 1) {
			dataList = data;
			adapter.setNewData(data);
			adapter.notifyDataSetChanged();
		} else {
			adapter.addData(data);
			adapter.notifyDataSetChanged();
		}
		footerView.setVisibility(View.VISIBLE);
		// The item listener is set again on each non-empty load, each one replacing the previous.
		adapter.setOnItemClickListener((adapter, view, position) -> {
			// 跳转分享页面
			ShareListActivity.this.onItemClicked(adapter, view, position);
		});
	}

	private void onItemClicked(BaseQuickAdapter adapter1, View view, int position) {
		// Ignores positions outside dataList; position 3 with 3 items gives 3 + 1 > 3 and returns.
		if (dataList.size() == 0 || position + 1 > dataList.size()) {
			return;
		}
		ActListBean.BodyBean.DataBean dataBean = dataList.get(position);
		int type = dataBean.getType();// 1展示邀约 2报名邀约 3h5活动详情
		Long actId = dataBean.getActId();
		String activeUrl = dataBean.getActiveUrl();
		if (3 == type) {// 跳转H5 详情页
			// Type 3 needs a non-empty URL; without one the tap does nothing.
			if (TextUtils.isEmpty(activeUrl)) return;
			com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/ShareWebActivity")
					.withLong("orderId", actId)
					.withString("linkUrl", activeUrl)
					.navigation();
		} else {// 原生 详情分享
			// ShareActivity reads this id with getLongExtra("orderId").
			com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/ShareActivity")
					.withLong("orderId", actId)
					.navigation();
		}
	}

	private void onRefresh(RefreshLayout refreshLayout) {
		mRefreshLayout.setEnableLoadMore(true);
		footerView.setText("上滑显示更多数据");
		pageNo = 1;
		loadShareList();
	}

	private void onLoadMore(RefreshLayout refreshLayout) {
		// INVISIBLE keeps the footer's space while the next page loads; bindList makes it visible
		// again.
		footerView.setVisibility(View.INVISIBLE);
		pageNo++;
		loadShareList();
	}

}
