/*
 * Searches activities by name and lists the results page by page. Tapping the search icon resets
 * pageNo to 1 and posts the keyword with the page number. Pull-to-refresh reloads page 1 and
 * load-more moves to the next page, but both only run while a keyword is held. Replies go through
 * showResults, which replaces the list for page 1 and appends for later pages, and a tapped row
 * routes to ShareActivity with its actId. pageNo and keyword are shared by the listeners and
 * callbacks, so the page is set before each request and read again when its reply arrives.
 */
package com.galmeto.dripopcircle.business.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：搜索活动分享Activity
 */
@Route(path = "/navigateTo/SearchShareActivity")
public class SearchShareActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.edit_search_content)
  EditTextField editSearchContent;

  @BindView(R.id.rv_search_result)
  RecyclerView mRvShareList;

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  private ActListAdapter adapter;
  private String keyword;
  /**
   * Page number (starting at 1) sent with each search; the reply callbacks read this field rather
   * than the value sent, so it must not change between a request and its reply.
   */
  private int pageNo = 1;
  /**
   * Rows used for click lookups, replaced by the page-1 list on each new search.
   */
  private List<ActListBean.BodyBean.DataBean> items= new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_share);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    tvTitle.setText("活动分享");

    mRefreshLayout.setEnableRefresh(true);
    mRefreshLayout.setEnableAutoLoadMore(true);

    mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;

        if(!TextUtils.isEmpty(keyword)) {
          searchActivities(keyword);
        } else {
          // Without a keyword there is nothing to reload, but the spinner still has to stop.
          mRefreshLayout.finishRefresh();
        }
      }
    });

    mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Increased before the request; onError undoes this so a failed load-more tries the same
        // page again.
        pageNo++;

        if(!TextUtils.isEmpty(keyword)) {
          searchActivities(keyword);
        } else {
          mRefreshLayout.finishLoadMore();
        }
      }
    });

    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false);
    mRvShareList.setLayoutManager(layoutManager);
  }

  @OnClick({R.id.tv_title, R.id.iv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_title:
        finish();
        break;

      case R.id.iv_search:
        // The keyword is stored before the empty check, so an empty search clears it and turns
        // refresh and load-more into no-ops until a new search.
        keyword = editSearchContent.getText().toString();

        if(TextUtils.isEmpty(keyword)) {
          return;
        }

        pageNo = 1;
        searchActivities(keyword);
        break;
    }
  }

  private void searchActivities(String inputContent) {
    BaseRequestBean requestBean = BaseRequestBean.getInstance();
    requestBean.pageNo = pageNo;
    requestBean.actName = inputContent;
    String json = GsonUtils.getGson().toJson(requestBean);

    PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().actListUrl)
        .tag(this)
        .isSpliceUrl(true)
        .upJson(json);

    request.execute(new DialogCallback<String>(this, json) {
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        // Undoes the increment: after a failed load of page 3, pageNo goes back to 2, so the next
        // load-more asks for page 3 again; page 1 is never decreased.
        if (pageNo > 1) {
          pageNo--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
      }

      @Override
      public void onSuccess(Response<String> response) {
        ActListBean actListBean = GsonUtils.getGson().fromJson(response.body(), ActListBean.class);

        // Both spinners stop before any check, so a null body or an error status cannot leave the
        // layout spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (actListBean == null) {
          return;
        }

        int status = actListBean.getStatus();

        switch (status) {
          case 200:
            showResults(actListBean);
            break;

          case 499:
            AppUtils.logoutAndGoToLogin(SearchShareActivity.this, true);
            break;

          default:
            SearchShareActivity.this.showToast(actListBean.getMessage());
            break;
        }
      }
    });
  }

  private void showResults(ActListBean actListBean) {
    ActListBean.BodyBean body = actListBean.getBody();

    if(body == null || body.getData() == null) {
      return;
    }

    List<ActListBean.BodyBean.DataBean> itemList = body.getData();
    // The adapter is created on the first reply with data, not in initView.
    if(adapter == null) {
      adapter = new ActListAdapter(R.layout.item_activity_layout, items);
      mRvShareList.setAdapter(adapter);
    }

    // pageNo is 1 for a new search or a refresh, so that result replaces the list; any later page
    // is added to the end.
    if(pageNo == 1) {
      items = itemList;
      adapter.setNewData(items);
      adapter.notifyDataSetChanged();
    } else {
      adapter.addData(itemList);
      adapter.notifyDataSetChanged();
    }

    adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int index) {
    // Skips indexes outside the current items; for example, index 5 with five items fails because
    // 5 + 1 > 5.
    if (items.size() == 0 || index + 1 > items.size()) {
      return;
    }

    Long actId = items.get(index).getActId();
    // The activity id is passed under the key orderId.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/ShareActivity")
        .withLong("orderId", actId)
        .navigation();
  }
}
