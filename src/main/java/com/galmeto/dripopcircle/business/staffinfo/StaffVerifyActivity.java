/*
 * Shows one pending employee's details and lets the reviewer approve or reject the registration.
 * The employee arrives as a serializable intent extra and is first used to request the full
 * record, which then replaces it and fills the views. Approve sends operation type 3 at once,
 * while reject asks for confirmation in a dialog and then sends type 4. After a successful submit,
 * a reject closes the page and an approve shows a result dialog whose button closes it. Both post
 * an event so other screens can refresh.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.StaffBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;

/**
 * 员工审核详情页
 */
@Route(path = "/navigateTo/staffVerifyActivity")
public class StaffVerifyActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_staff_head)
  ImageView ivStaffHead;
  @BindView(R.id.tv_staff_name)
  TextView tvStaffName;
  @BindView(R.id.tv_staff_type)
  TextView tvStaffType;
  @BindView(R.id.tv_staff_position)
  TextView tvStaffPosition;
  @BindView(R.id.tv_staff_phone)
  TextView tvStaffPhone;
  @BindView(R.id.tv_staff_department)
  TextView tvStaffDepartment;
  @BindView(R.id.tv_staff_birthday)
  TextView tvStaffBirthday;
  @BindView(R.id.tv_staff_status)
  TextView tvStaffStatus;
  @BindView(R.id.tv_company_name)
  TextView tvCompanyName;

  /**
   * Null until an intent extra is read. Pass and reject both refuse to act while it is null.
   */
  private UserBean staffUser;
  /**
   * Dialogs are created once and reused, and onDestroy dismisses whichever is still showing.
   */
  private Dialog rejectDialog;
  private Dialog passDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_staff_verify);
    // Binding must come before the title text is set, since tvTitle is null until then.
    ButterKnife.bind(this);
    tvTitle.setText("员工信息");
    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));

    initStaffData();
  }

  @OnClick({R.id.tv_title, R.id.btn_pass, R.id.btn_reject})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_title:
        finish();
        break;
      case R.id.btn_pass:  // 通过
        // Approve has no confirmation step, unlike reject below.
        submitOperation(3);
        break;
      case R.id.btn_reject:  // 拒绝
        showRejectDialog();
        break;
    }
  }

  /**
   * 显示拒绝弹窗
   */
  private void showRejectDialog() {
    if (staffUser == null) {
      showToast("暂未获取到员工信息");
      return;
    }
    if (rejectDialog == null) {
      // Reused on later calls. setContentView below replaces its content each time, so the views
      // and listeners are looked up and set afresh.
      rejectDialog = new Dialog(this, R.style.DialogStyle);
    }
    rejectDialog.setContentView(R.layout.dialog_attention_register);
    rejectDialog.setCanceledOnTouchOutside(false);
    Window window = rejectDialog.getWindow();
    if (window != null) {
      SuperTextView cancel = window.findViewById(R.id.stv_cancel);
      SuperTextView confirm = window.findViewById(R.id.stv_register);
      TextView tvContent = window.findViewById(R.id.tv_content);
      confirm.setCenterString("确认");
      // The message names the employee from the current staffUser, which after the detail request
      // is the server's record.
      tvContent.setText("注册审核拒绝后，“" + staffUser.getRealname() + "”注册失败，无法登录APP，确定拒绝?");
      cancel.setOnClickListener(this::dismissRejectDialog);
      confirm.setOnClickListener(this::onRejectConfirm);
      // Showing a dialog on a finishing activity can fail because its window is going away, so the
      // show is skipped then.
      if (!isFinishing()) {
        rejectDialog.show();
      }
    }
  }

  /**
   * 显示通过弹窗
   */
  private void showPassDialog() {
    // Only reached after a successful approve.
    if (passDialog == null) {
      passDialog = new Dialog(this, R.style.DialogStyle);
    }
    passDialog.setContentView(R.layout.dialog_staff_pass);
    passDialog.setCanceledOnTouchOutside(false);
    Window window = passDialog.getWindow();
    if (window != null) {
      Button confirm = window.findViewById(R.id.btn_confirm);
      confirm.setOnClickListener(this::onPassConfirm);
      if (!isFinishing()) {
        passDialog.show();
      }
    }
  }

  /**
   * 审核通过、拒绝提交数据操作
   *
   * @param operType 拒绝 4/通过 3
   */
  private void submitOperation(final int operType) {
    // Same guard as the reject dialog: without an employee there are no ids to send.
    if (staffUser == null) {
      showToast("暂未获取到员工信息");
      return;
    }
    // The object from getInstance gets the phone, operation type, user id and the user's
    // department id, and is then serialized whole with Gson.
    BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
    baseRequestBean.phoneNo = staffUser.getPhone();
    baseRequestBean.operType = operType;
    baseRequestBean.userId = staffUser.getUserId();
    baseRequestBean.userDepartmentId = staffUser.getUserDepartmentId();
    final String json = GsonUtils.getGson().toJson(baseRequestBean);
    OkGo.<String>post(ApiUrls.getInstance().tobOperUrl)
        .tag(this)
        .isSpliceUrl(true)
        .upJson(json)
        .execute(new DialogCallback<String>(StaffVerifyActivity.this, json) {
          @Override
          public void onError(Response<String> response) {
            super.onError(response);
          }

          @Override
          public void onSuccess(Response<String> response) {
            ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
            // A body that parses to nothing is ignored without a message.
            if (resultBean == null) return;
            switch (resultBean.getStatus()) {
              case 200:
                // Example: a reject (4) with status 200 closes the page, and an approve (3) opens
                // the pass dialog instead. Both then post the same event.
                if (operType == 4) {  // 拒绝操作
                  finish();
                } else {
                  showPassDialog();
                }
                EventBus.getDefault().post(new MessageEvent("staff_manager_success"));
                break;
              // Status 499 logs the user out and goes to the login screen.
              case 499:
                AppUtils.logoutAndGoToLogin(StaffVerifyActivity.this, true);
                break;
              default:
                showToast(resultBean.getMessage());
                break;
            }
          }
        });
  }

  /**
   * 拒绝注册点击取消,关闭对话框
   */
  private void dismissRejectDialog(View v) {
    rejectDialog.dismiss();
  }

  /**
   * 拒绝点击确定,提交审核失败
   */
  private void onRejectConfirm(View v) {
    // The dialog closes right away. The outcome arrives later in submitOperation's callback.
    submitOperation(4);
    if (rejectDialog != null) rejectDialog.dismiss();
  }

  /**
   * 通过点击确定
   */
  private void onPassConfirm(View v) {
    if (passDialog != null) passDialog.dismiss();
    finish();
  }

  /**
   * 展示员工信息
   */
  private void fillStaffInfo(UserBean staff) {
    // Text values pass through nullToEmpty before being shown.
    tvCompanyName.setText(StringUtils.nullToEmpty(staff.getCompanyFullName()));
    tvStaffPosition.setText("(" + StringUtils.nullToEmpty(staff.getPostName()) + ")");
    tvStaffStatus.setText(StringUtils.nullToEmpty(staff.getIsUsedText()));
    tvStaffPhone.setText(StringUtils.nullToEmpty(staff.getPhone()));
    tvStaffBirthday.setText(StringUtils.nullToEmpty(staff.getBirthday()));
    tvStaffName.setText(StringUtils.nullToEmpty(staff.getRealname()));
    // Staff type 2 shows as village doctor and 3 as operator. Every other value, including unknown
    // ones, shows as an ordinary employee.
    String staffType = "普通员工";
    if (staff.getStaffType() == 2) staffType = "村医";
    if (staff.getStaffType() == 3) staffType = "作业人员";
    tvStaffType.setText(staffType);
    tvStaffDepartment.setText(StringUtils.nullToEmpty(staff.getShortName()));

    // The head image load is skipped once the activity is finishing, so Glide is not started for a
    // page that is going away.
    if (!isFinishing()) {
      Glide.with(this)
          .load(staff.getHeadimgUrl())
          .apply(RequestOptions.circleCropTransform()
              .placeholder(R.mipmap.headportrait)
              .dontAnimate())
          .into(ivStaffHead);
    }
  }


  private void initStaffData() {
    Serializable serializable = getIntent().getSerializableExtra("STAFF_DETAIL_BEAN");
    // Without the extra nothing is requested and staffUser stays null. The page stays empty and
    // both buttons only show a toast.
    if (serializable == null) return;
    // The cast throws if the extra is not a UserBean.
    staffUser = (UserBean) serializable;
    requestStaffDetail();
  }

  /**
   * 获取员工信息详情
   */
  private void requestStaffDetail() {
    // Department id, user id and post id from the list item identify the record to fetch.
    BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
    baseRequestBean.departmentId = staffUser.getDepartmentId();
    baseRequestBean.userId = staffUser.getUserId();
    baseRequestBean.postId = staffUser.getPostId();
    final String json = GsonUtils.getGson().toJson(baseRequestBean);
    OkGo.<String>post(ApiUrls.getInstance().detailUrl)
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
            StaffBean staffBean = GsonUtils.getGson().fromJson(response.body(), StaffBean.class);
            if (staffBean == null) return;
            switch (staffBean.getStatus()) {
              case 200:
                // The server's record replaces the list item, so later submits use its phone and
                // department ids.
                staffUser = staffBean.getBody();
                fillStaffInfo(staffUser);
                break;
              case 499:
                AppUtils.logoutAndGoToLogin(StaffVerifyActivity.this, true);
                break;
              default:
                showToast(staffBean.getMessage());
                break;
            }
          }
        });
  }

  @Override
  protected void onDestroy() {
    // Dialogs still showing are dismissed before the activity's window is destroyed.
    if (rejectDialog != null && rejectDialog.isShowing()) {
      rejectDialog.dismiss();
    }
    if (passDialog != null && passDialog.isShowing()) {
      passDialog.dismiss();
    }
    super.onDestroy();
  }
}
