/*
 * Shows one staff member's details and lets the user stop, reinstate or remove that person.
 * onCreate binds the views and reads the UserBean passed under STAFF_DETAIL_BEAN. If one is
 * present, requestStaffDetail posts its ids, and a 200 reply replaces staffUser and fills the
 * views through fillStaffInfo. The title and three buttons go through onViewClicked to one reused
 * confirmation dialog, whose confirm button calls requestStaffOperation with the chosen operation
 * type. A successful operation either reloads the detail (stop, reinstate) or finishes (leave),
 * then posts a staff_manager_success event that StaffManageActivity listens for to reload its
 * list; a 499 status from either request logs out to the login screen.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

@Route(path = "/navigateTo/staffInfoActivity")
public class StaffInfoActivity extends BaseActivity {
    public static final String TAG = StaffInfoActivity.class.getSimpleName();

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
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_staff_department)
    TextView tvStaffDepartment;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.tv_staff_birthday)
    TextView tvStaffBirthday;
    @BindView(R.id.btn_stop_use)
    Button btnStopUse;
    @BindView(R.id.activity_staff_info)
    LinearLayout rootView;
    @BindView(R.id.tv_staff_status)
    TextView tvStaffStatus;
    /**
     * Starts as the bean from the intent and is replaced by each successful detail response; the
     * dialog texts and operation requests read from it, so the button handlers need it to be
     * non-null.
     */
    private UserBean staffUser;
    /**
     * Usage flag from the last filled bean; 0 shows the control row and 1 shows the stop button,
     * and it is read only inside fillStaffInfo.
     */
    private Integer isUsed;
    /**
     * Created on the first confirmation and reused for every later one; onDestroy dismisses it if
     * it is still showing.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_staff_info);
        // Views are bound before any request starts, because fillStaffInfo writes into these
        // fields when the reply arrives.
        ButterKnife.bind(this);
        loadStaffFromIntent();
        tvTitle.setText("员工信息");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
    }

    /**
     * Without a bean under STAFF_DETAIL_BEAN, no request is sent and the views keep the layout's
     * placeholder content; the key matches the one StaffManageActivity uses when it navigates
     * here.
     */
    private void loadStaffFromIntent() {
        Intent intent = getIntent();
        staffUser = (UserBean) intent.getSerializableExtra("STAFF_DETAIL_BEAN");
        if (staffUser == null) {
            return;
        }
        requestStaffDetail();
    }

    /**
     * Posts the department, user and post ids of the current staffUser as JSON. Status 200 redraws
     * from the body, 499 logs out, and any other status shows the server message; a body that Gson
     * parses to null is ignored.
     */
    private void requestStaffDetail() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.departmentId = staffUser.getDepartmentId();
        baseRequestBean.userId = staffUser.getUserId();
        baseRequestBean.postId = staffUser.getPostId();

        String json = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().detailUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(StaffInfoActivity.this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StaffBean staffBean = GsonUtils.getGson().fromJson(response.body(), StaffBean.class);
                        if (staffBean == null) {
                            return;
                        }
                        int staffStatus = staffBean.getStatus();
                        switch (staffStatus) {
                            case 200:
                                // Replacing the field, and not just drawing the body, makes later
                                // stop, reinstate and leave requests use the refreshed phone and
                                // userDepartmentId.
                                staffUser = staffBean.getBody();
                                fillStaffInfo(staffUser);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(StaffInfoActivity.this, true);
                                break;
                            default:
                                showMessage(staffBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void fillStaffInfo(UserBean staffUser) {
        if (staffUser == null) {
            return;
        }
        tvCompanyName.setText(StringUtils.nullToEmpty(staffUser.getCompanyFullName()));
        tvStaffPhone.setText(StringUtils.nullToEmpty(staffUser.getPhone()));
        tvStaffBirthday.setText(StringUtils.nullToEmpty(staffUser.getBirthday()));
        tvStaffName.setText(StringUtils.nullToEmpty(staffUser.getRealname()));
        // Staff types 2 and 3 pick their own labels; any other value, including 1, keeps the
        // default label.
        String user_type = "普通员工";
        if (staffUser.getStaffType() == 2) {
            user_type = "村医";
        } else if (staffUser.getStaffType() == 3) {
            user_type = "作业人员";
        }
        tvStaffType.setText(user_type);
        // The post name is wrapped in parentheses, so the parentheses appear even when the name is
        // empty.
        tvStaffPosition.setText("(" + StringUtils.nullToEmpty(staffUser.getPostName()) + ")");
        tvStaffDepartment.setText(StringUtils.nullToEmpty(staffUser.getShortName()));
        tvStaffStatus.setText(StringUtils.nullToEmpty(staffUser.getIsUsedText()));

        // Skips the avatar load while the activity is finishing, since the image could no longer
        // be shown.
        if (!isFinishing()) {
            Glide.with(this)
                    .load(staffUser.getHeadimgUrl())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.headportrait).dontAnimate())
                    .into(ivStaffHead);
        }
        isUsed = staffUser.getIsUsed();
        Integer type = staffUser.getType();

        // A null or any other isUsed value leaves both views as they were, either the layout
        // defaults or the previous fill. For example, a reply with isUsed 0 hides the stop button
        // and shows the control row.
        if (isUsed != null && isUsed == 0) {
            btnStopUse.setVisibility(View.GONE);
            llControl.setVisibility(View.VISIBLE);
        } else if (isUsed != null && isUsed == 1) {
            btnStopUse.setVisibility(View.VISIBLE);
            llControl.setVisibility(View.GONE);
        }
        // Type 1 overrides the isUsed result above and hides both the stop button and the control
        // row.
        if (type != null && type == 1) {
            btnStopUse.setVisibility(View.GONE);
            llControl.setVisibility(View.GONE);
        }
    }

    /**
     * The confirmation texts embed the name and post; operation types 1, 2 and 5 match those
     * documented on requestStaffOperation.
     */
    @OnClick({R.id.btn_stop_use, R.id.tv_title, R.id.btn_reinstatement, R.id.btn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_stop_use:
                showConfirmDialog(1, "确定将“" + staffUser.getRealname() + " (" + staffUser.getPostName() + ")”停用吗？");
                break;
            case R.id.btn_reinstatement:
                showConfirmDialog(2, "确定恢复“" + staffUser.getRealname() + " (" + staffUser.getPostName() + ")”的职位吗”？");
                break;
            case R.id.btn_out:
                showConfirmDialog(5, "离职后将会删除员工信息，确认该员工已完成所有工作交接并离职？");
                break;
            default:
                break;
        }
    }

    /**
     * Each call resets the content view and the listeners on the shared dialog, so the confirm
     * lambda captures this call's operType and not an earlier one. The dialog is shown only if its
     * window exists and the activity is not finishing, and a touch outside does not cancel it.
     */
    private void showConfirmDialog(int operType, String content) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_register);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            SuperTextView btnCancel = window.findViewById(R.id.stv_cancel);
            SuperTextView btnClose = window.findViewById(R.id.stv_register);
            btnClose.setCenterString("确定");
            TextView tvCenter = window.findViewById(R.id.tv_content);
            tvCenter.setText(content);
            btnCancel.setOnClickListener(this::dismissDialog);
            btnClose.setOnClickListener(view -> confirmOperation(operType, view));
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Dismissing before super.onDestroy keeps the dialog from outliving its activity window.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The request is sent first and the dialog is dismissed right after, without waiting for the
     * reply; the result is handled in the callback of requestStaffOperation.
     */
    private void confirmOperation(int operType, View v) {
        requestStaffOperation(operType);
        dialog.dismiss();
    }

    /**
     * @param operType 职员操作类型  1:职员停用，2:职员恢复，5:职员离职
     */
    private void requestStaffOperation(int operType) {
        // Sends the phone, operation type, user id and user-department id taken from the latest
        // staffUser.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.phoneNo = staffUser.getPhone();
        baseRequestBean.operType = operType;
        baseRequestBean.userId = staffUser.getUserId();
        baseRequestBean.userDepartmentId = staffUser.getUserDepartmentId();

        String json = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().tobOperUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (result == null) {
                            return;
                        }
                        int staffResultStatus = result.getStatus();
                        switch (staffResultStatus) {
                            case 200:
                                // Stop and reinstate reload the detail so the buttons reflect the
                                // new isUsed value; leaving closes the screen. In every 200 case,
                                // including an unknown operType, the refresh event is posted
                                // afterwards.
                                switch (operType) {
                                    case 1:
                                        requestStaffDetail();
                                        break;
                                    case 2:
                                        requestStaffDetail();
                                        break;
                                    case 5:
                                        finish();
                                        break;
                                    default:
                                        break;
                                }
                                EventBus.getDefault().post(new MessageEvent("staff_manager_success"));
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(StaffInfoActivity.this, true);
                                break;
                            default:
                                showMessage(result.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
