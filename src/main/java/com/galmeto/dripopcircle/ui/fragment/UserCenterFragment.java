/*
 * Shows the signed-in user's head image, name, company and position, and offers role switching,
 * navigation rows and an optional environment switch. Each time the fragment is resumed or shown
 * again, the user is read from UserPrefs and a fresh load is requested. The result comes back
 * through LiveData observed in observeViewModel and fills the views in updateUserInfo. Tapping the
 * role label requests a login by user id. Its result opens a dialog listing roles, and picking one
 * saves that user to UserPrefs and redraws the header.
 */
package com.galmeto.dripopcircle.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import common.ui.toast.ToastHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.TestActivity;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.ui.adapter.SelectRoleAdapter;
import com.galmeto.dripopcircle.ui.base.BaseFragment;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;

import java.util.List;

public class UserCenterFragment extends BaseFragment {
    /**
     * Holds the binding that ButterKnife.bind returns in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Assigned in observeViewModel during onCreateView; loadUserData and the role click both rely
     * on it being set first.
     */
    private UserCenterViewModel viewModel;
    @BindView(R.id.tv_change_role)
    TextView tvChangeRole;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_switch_environment)
    TextView tvSwitch;
    /**
     * Created on first use and reused for every later role prompt.
     */
    private Dialog roleDialog;
    /**
     * The last known user, from UserPrefs in reloadUser or from a successful load; the role click
     * reads its user id from it.
     */
    private UserBean userBean;


    private void updateUserInfo(UserBean userBean) {
        // A null user leaves every view as it was.
        if (userBean == null) {
            return;
        }
        // The label is only ever made visible here, never hidden, so it stays shown once a
        // multi-role user has been displayed.
        if (userBean.getManyRole() == 1) {
            tvChangeRole.setText("切换角色");
            tvChangeRole.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(userBean.getHeadimgUrl())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.headportrait)
                        .dontAnimate())
                .into(ivUserHead);
        tvUserName.setText(StringUtils.safeText(userBean.getRealname()));
        tvCompanyName.setText(StringUtils.safeText(userBean.getCompanyFullName()));
        String teamName = userBean.getTeamName();
        String shortName = userBean.getShortName();
        String postName = userBean.getPostName();
        // A userType of 2 with a team name shows the team. Otherwise both short name and post name
        // are needed: for example "Sales" and "Manager" give "Sales—Manager". With neither, the
        // position text keeps its previous value.
        if (userBean.getUserType() == 2 && !TextUtils.isEmpty(teamName)) {
            tvUserPosition.setText(StringUtils.safeText(teamName));
        } else if (!TextUtils.isEmpty(shortName) && !TextUtils.isEmpty(postName)) {
            tvUserPosition.setText(StringUtils.safeText(userBean.getShortName() + "—" + userBean.getPostName()));
        }

    }

    private void loadUserData() {
        // Only starts the request; the data arrives later through the userInfo LiveData and
        // reaches onUserLoaded.
        viewModel.userRepo.loadUserInfo();
    }

    private void reloadUser() {
        // The stored user is loaded first so userBean has a value before the network result comes
        // back.
        userBean = UserPrefs.getUserInfo(mContext);
        loadUserData();
    }

    private void showEnvironmentSwitch() {
        String appName = AppUtils.getAppName(mContext);
        // String.contains is case-sensitive, so only an app name holding an uppercase T shows the
        // switch.
        if (appName != null && appName.contains("T")) {
            tvSwitch.setVisibility(View.VISIBLE);
            tvSwitch.setText(App.environmentName);
        }
    }

    private void observeViewModel() {
        // Using getViewLifecycleOwner ties the observers to the current view, so observers from a
        // destroyed view are removed rather than stacking up on each onCreateView.
        viewModel = getViewModel(UserCenterViewModel.class);
        viewModel.userRepo.getUserInfo().observe(getViewLifecycleOwner(), this::onUserLoaded);
        viewModel.roleRepo.getLoginResult().observe(getViewLifecycleOwner(), this::onRoleLoginResult);
    }

    private void onUserLoaded(Resource<UserBean> res) {
        // On failure the stored userBean and the views are left unchanged and only the message is
        // shown.
        if (res.isSuccess()) {
            userBean = res.getData();
            updateUserInfo(userBean);
        } else {
            ToastHelper.show(res.getMessage());
        }
    }

    private void onRoleLoginResult(Resource<LoginResultBean> res) {
        if (res.isSuccess()) {
            // A successful role login hands its user list straight to the picker dialog.
            showSelectRoleDialog(res.getData());
        } else {
            ToastHelper.show(res.getMessage());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An already inflated rootView is reused, but binding, observing and the environment check
        // run again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_center, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        observeViewModel();
        showEnvironmentSwitch();
        return rootView;
    }

    /**
     * Show and hide transactions do not trigger onResume, so the user is reloaded here when the
     * fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {//显示时调用
        if (!hidden) {
            reloadUser();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from another activity, such as the ones the navigation rows open.
        reloadUser();
    }


    @OnClick({R.id.tv_change_role, R.id.ll_per_info, R.id.ll_company_announce, R.id.ll_change_pwd, R.id.ll_collection_set, R.id.ll_setting,
            R.id.ll_about_us, R.id.tv_switch_environment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_role:
                // Needs userBean to be non-null; its result goes to onRoleLoginResult through the
                // observed loginResult LiveData.
                viewModel.roleRepo.loginByUserId(userBean.getUserId());
                break;
            case R.id.ll_per_info:
                // Each remaining case opens a screen by its ARouter path, except the environment
                // switch, which starts TestActivity directly.
                ARouter.getInstance().build("/navigateTo/personalInfoActivity").navigation();
                break;
            case R.id.ll_company_announce:
                ARouter.getInstance().build("/navigateTo/announcementActivity").navigation();
                break;
            case R.id.ll_change_pwd:
                ARouter.getInstance().build("/navigateTo/changePasswordActivity").navigation();
                break;
            case R.id.ll_setting:
                ARouter.getInstance().build("/navigateTo/systemSettingActivity").navigation();
                break;
            case R.id.ll_about_us:
                ARouter.getInstance().build("/navigateTo/helpActivity").navigation();
                break;
            case R.id.ll_collection_set:
                ARouter.getInstance().build("/navigateTo/ReceiptSettingActivity").navigation();
                break;
            case R.id.tv_switch_environment:
                startActivity(new Intent(mContext, TestActivity.class));
                break;
        }
    }

    //角色选择
    public void showSelectRoleDialog(final LoginResultBean loginBean) {
        if (roleDialog == null) {
            roleDialog = new Dialog(mContext, R.style.DialogStyle);
        }
        // The content view is set again on every call, so each prompt builds a fresh list from the
        // current login result.
        roleDialog.setContentView(R.layout.dialog_select_role);
        roleDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        roleDialog.setCancelable(false);// 设置点击返回键Dialog不消失
        Window window = roleDialog.getWindow();
        // With no window, nothing is wired or shown.
        if (window != null) {
            TextView tvTitle = window.findViewById(R.id.tv_dialog_select_role_title);
            ImageView ivClose = window.findViewById(R.id.iv_close);
            ivClose.setVisibility(View.VISIBLE);
            tvTitle.setText("请选择需要登录的角色");
            ivClose.setOnClickListener(v -> dismissRoleDialog(v));
            RecyclerView recy = window.findViewById(R.id.rv_dialog_select_role);
            LinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
            // Roles are laid out side by side in a horizontal list.
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recy.setLayoutManager(mLinearLayoutManager);
            List<UserBean> userList = loginBean.getUserList();
            BaseQuickAdapter mAdapter = new SelectRoleAdapter(R.layout.item_select_role_layout, userList);
            // The same userList is passed on, so a click position indexes the list the adapter was
            // built from.
            mAdapter.setOnItemClickListener((adapter, view, position) -> onRoleItemClick(userList, adapter, view, position));
            recy.setAdapter(mAdapter);
            // Skips showing the dialog while the host activity is finishing.
            if (!getActivity().isFinishing()) {
                roleDialog.show();
            }
        }
    }

    private void dismissRoleDialog(View view) {
        roleDialog.dismiss();
    }

    private void onRoleItemClick(List userList, BaseQuickAdapter adapter, View view, int position) {
        // Ignores clicks when the list is empty or the position is past its end; with 2 users,
        // position 2 gives 3 > 2 and returns.
        if (userList.size() == 0 || position + 1 > userList.size()) {
            return;
        }
        // This local shadows the field, so the field keeps its old value until reloadUser next
        // reads UserPrefs.
        UserBean userBean = (UserBean) userList.get(position);
        // Saved before the redraw, so the next reloadUser picks the chosen role.
        UserPrefs.setUserInfo(mContext, userBean);
        updateUserInfo((UserBean) userList.get(position));
        roleDialog.dismiss();
    }
}
