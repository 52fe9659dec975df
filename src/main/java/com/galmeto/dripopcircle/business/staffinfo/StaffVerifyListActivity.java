/*
 * Lists employees waiting for registration review and opens the detail screen for the one tapped.
 * Each time the page resumes it posts for the pending list, so returning from a review shows the
 * updated list. A successful reply builds a new adapter over the returned list. Tapping a row
 * passes that item as a serializable extra under the key the detail screen reads. Requests are
 * tagged with the activity and cancelled in onDestroy.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.VerifyUserListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.StaffVerifyAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 员工审核
 */
@Route(path = "/navigateTo/staffVerifyListActivity")
public class StaffVerifyListActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_staff_verify)
  RecyclerView rvStaffVerify;
  @BindView(R.id.frame_title_content)
  FrameLayout frameTitleContent;
  @BindView(R.id.tv_right)
  TextView tvRight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_staff_verify_lsit);
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels requests still in flight so their callbacks do not update a destroyed page.
    OkGo.getInstance().cancelTag(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on first show as well as after returning from the detail page.
    requestVerifyList();

  }

  /**
   * 获取审核列表
   */
  private void requestVerifyList() {
    // The request body is empty, so no filter is sent with the request.
    final String json = "";
    OkGo.<String>post(ApiUrls.getInstance().pendingUserListUrl)
        .tag(this)
        .isSpliceUrl(true)
        .upJson(json)
        .execute(new DialogCallback<String>(this, json) {
          @Override
          public void onError(Response<String> response) {
            super.onError(response);
          }

          @Override
          public void onSuccess(Response<String> response) {
            VerifyUserListBean verifyUserListBean = GsonUtils.getGson().fromJson(response.body(), VerifyUserListBean.class);
            // A body that parses to nothing is ignored without a message.
            if (verifyUserListBean == null) return;
            switch (verifyUserListBean.getStatus()) {
              case 200:
                showVerifyList(verifyUserListBean);
                break;
              // 499 logs out and sends the user to login, as in the detail screen.
              case 499:
                AppUtils.logoutAndGoToLogin(StaffVerifyListActivity.this, true);
                break;
              default:
                showToast(verifyUserListBean.getMessage());
                break;
            }
          }
        });
  }

  @OnClick(R.id.tv_title)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_title:
        finish();
        break;
    }
  }

  private void initView() {
    tvTitle.setText("员工审核");
  }

  /**
   * 展示审核列表
   */
  private void showVerifyList(final VerifyUserListBean verifyUserListBean) {
    // A new layout manager and adapter replace the old ones on every successful load, so each
    // resume redraws the whole list.
    List staffList = verifyUserListBean.getBody().getPendingUserList();
    WrapContentLinearLayoutManager linearLayoutManager =
        new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
    rvStaffVerify.setLayoutManager(linearLayoutManager);
    BaseQuickAdapter staffVerifyAdapter = new StaffVerifyAdapter(R.layout.item_staff_veriy_layout, staffList);
    staffVerifyAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Guards against a tap outside the list. With 3 items, position 3 gives 4 > 3 and returns.
      if (staffList.size() == 0 || position + 1 > staffList.size()) return;
      ARouter.getInstance()
          .build("/navigateTo/staffVerifyActivity")
          .withSerializable("STAFF_DETAIL_BEAN", (Serializable) staffList.get(position))
          .navigation();
    });
    // Inflated against the RecyclerView's parent only for layout parameters, without attaching.
    // The adapter shows it when the list is empty.
    View emptyView = getLayoutInflater().inflate(R.layout.staff_verify_empty_view, (ViewGroup) rvStaffVerify.getParent(), false);
    staffVerifyAdapter.setEmptyView(emptyView);
    rvStaffVerify.setAdapter(staffVerifyAdapter);
  }
}
