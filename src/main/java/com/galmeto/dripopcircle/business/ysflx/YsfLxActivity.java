/*
 * Loads an info record from the server each time the screen resumes, shows its banner image and an
 * optional policy link, and keeps the two action buttons inactive until the account is bound.
 * onResume calls loadInfo, and its success path runs applyInfo. When the returned bind status is
 * 0, checkBindStatus calls fetchDepartments, which opens a dialog listing users and their
 * departments. Confirming posts bindDepartment with the picked entry's department, or with the
 * current one if nothing was picked. On success the dialog closes and bindStatus becomes 1, which
 * lets onViewClicked navigate. The single Dialog instance lives in a field, is reused each time it
 * opens and is dismissed in onDestroy.
 */
package com.galmeto.dripopcircle.business.ysflx;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import common.ui.toast.ToastHelper;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OpenLoginBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.YsfInfoBean;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.SelectDepartmentAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * 云闪付拉新
 */
@Route(path = "/navigateTo/YsfLxActivity")
public class YsfLxActivity extends BaseActivity {
    public static final String TAG = YsfLxActivity.class.getSimpleName();

    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Set from the info response. A non-empty value makes tvRight visible, and tapping tvRight
     * opens this link in the web page route.
     */
    private String policyLink;
    /**
     * Opened in the web page route by tv_begin once the account is bound.
     */
    private String infoUrl;
    /**
     * Chooses tv_code's target: the code screen when non-empty, the upload screen when empty.
     */
    private String qrcodeUrl;
    /**
     * Created on first use and reused afterwards; dismissed on bind success, on cancel and in
     * onDestroy.
     */
    private Dialog dialog;

    //绑定部门弹框中选中的用户
    private UserBean selectedUser;
    /**
     * Null until the first info response arrives. While null or 0, tv_begin and tv_code do
     * nothing. bindDepartment sets it to 1 locally, and the next loadInfo on resume overwrites it
     * again.
     */
    private Integer bindStatus;


    /**
     * Falls back to curDepartmentId, the department of the logged-in user when fetchDepartments
     * ran, if no entry has been tapped since the dialog opened.
     */
    @SuppressLint("CheckResult")
    private void confirmBind(Long curDepartmentId, View view) {
        //未选择时绑定当前部门
        if (selectedUser == null) {
            bindDepartment(curDepartmentId);
        } else {
            //绑定所选用户的部门
            bindDepartment(selectedUser.getDepartmentId());
        }
    }

    /**
     * Posts the stored user's id to the role-change endpoint. On 200 it opens the dialog with that
     * user's department preselected; 499 logs out, and any other status shows the server message.
     * departmentId is read before the request, so the callback compares against the value from
     * request time.
     */
    private void fetchDepartments() {
        UserBean userInfo = UserPrefs.getUserInfo(this);
        final Long departmentId = userInfo.getDepartmentId();
        @SuppressWarnings("unchecked") BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.userId = userInfo.getUserId();
        String httpTextParams = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = com.lzy.okgo.OkGo
                .<String>post(ApiUrls.getInstance().roleChangeUrl)
                .tag(this);
        request.isSpliceUrl(true)
                .upJson(httpTextParams)
                .execute(new DialogCallback<String>(this, httpTextParams) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Gson returns null for an empty body, so that case ends the callback
                        // without any feedback.
                        OpenLoginBean loginBean = GsonUtils.getGson().fromJson(response.body(), OpenLoginBean.class);
                        if (loginBean == null) {
                            return;
                        }
                        int status = loginBean.getStatus();
                        switch (status) {
                            case 499:
                                AppUtils.logoutAndGoToLogin(YsfLxActivity.this, true);
                                break;
                            case 200:
                                showDepartmentDialog(loginBean, departmentId);
                                break;
                            default:
                                ToastHelper.show(loginBean.getMessage());
                                break;
                        }
                    }
                });
    }


    /**
     * Flags each entry whose department equals curDepartmentId, then rebuilds the dialog's content
     * and listeners. This loop only sets flags and never clears them, so any entry already flagged
     * in the response stays flagged.
     */
    private void showDepartmentDialog(OpenLoginBean loginBean, Long curDepartmentId) {
        LoginResultBean body = loginBean.getBody();
        if (body == null) {
            return;
        }
        // Clears the earlier pick, so a reopened dialog falls back to the current department until
        // the user taps an entry.
        selectedUser = null;
        List<UserBean> userList = body.getUserList();
        for (int i = 0; i < userList.size(); i++) {
            UserBean userBean = userList.get(i);
            if (userList.get(i).getDepartmentId().equals(curDepartmentId)) {
                userBean.setSelect(true);
            }
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        // Runs on every call, so the views and listeners found below are new even when the Dialog
        // object is reused.
        dialog.setContentView(R.layout.dialog_ysf_bind_department);
        // With both settings off, the user can only leave the dialog through its two buttons, not
        // with back or an outside tap.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            Button mSbConfirm = (SuperButton) window.findViewById(R.id.sb_confirm);
            Button mSbCancel = (SuperButton) window.findViewById(R.id.sb_cancel);
            RecyclerView mRvDepartment = window.findViewById(R.id.rv_department);

            mRvDepartment.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            SelectDepartmentAdapter mDepartmentAdapter = new SelectDepartmentAdapter(R.layout.item_select_department_layout, userList);
            // The handler gets the same list the adapter displays, so flag changes show after
            // notifyDataSetChanged.
            mDepartmentAdapter.setOnItemClickListener((adapter, view, position) -> onDepartmentSelected(userList, mDepartmentAdapter, adapter, view, position));
            mRvDepartment.setAdapter(mDepartmentAdapter);

            mSbCancel.setOnClickListener(this::onCancelClick);
            mSbConfirm.setOnClickListener((view) -> confirmBind(curDepartmentId, view));

            // Showing a dialog on a finishing activity's window fails, so in that case the dialog
            // is not shown.
            if (!isFinishing() && dialog != null) {
                dialog.show();
            }
        }
    }


    /**
     * tvRight keeps its layout visibility until applyInfo finds a policy link. The title bar and
     * the status bar are painted the same colour.
     */
    private void initView() {
        tvTitle.setText("云闪付拉新");
        tvRight.setText("酬金政策");
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_7c20cd));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_7c20cd));
    }


    /**
     * On 200 it closes the dialog and sets bindStatus to 1, so tv_begin and tv_code work without
     * waiting for another info load. On 499 it logs out. Any other status shows a toast and leaves
     * the dialog open for another try.
     */
    private void bindDepartment(Long curDepartmentId) {

        @SuppressWarnings("unchecked") BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.departmentId = curDepartmentId;
        String httpTextParams = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = com.lzy.okgo.OkGo
                .<String>post(ApiUrls.getInstance().ysfBindUrl)
                .tag(this);
        request.isSpliceUrl(true)
                .upJson(httpTextParams)
                .execute(new DialogCallback<String>(this, httpTextParams) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 499:
                                AppUtils.logoutAndGoToLogin(YsfLxActivity.this, true);
                                break;
                            case 200:
                                if (YsfLxActivity.this.dialog != null) {
                                    YsfLxActivity.this.dialog.dismiss();
                                }
                                YsfLxActivity.this.bindStatus = 1;
                                break;
                            default:
                                showToast(StringUtils.safeString(resultBean.getMessage()));
                                break;
                        }
                    }
                });


    }

    /**
     * Only an explicit 0 starts the department flow; null and any other value leave the dialog
     * closed. Because loadInfo runs on every resume, an unbound account sees the dialog again each
     * time the screen resumes.
     */
    private void checkBindStatus(YsfInfoBean.BodyBean body) {
        Integer bindStatus = body.getBindStatus();
        if (bindStatus == null) {
            return;
        }
        if (bindStatus == 0) {
            fetchDepartments();
        }
    }


    /**
     * Fills the fields that the buttons read before checkBindStatus runs, so a fast bind finds
     * them already set.
     */
    private void applyInfo(YsfInfoBean mInfoBean) {
        YsfInfoBean.BodyBean body = mInfoBean.getBody();
        if (body == null) {
            showToast("数据有误，请稍后重试");
            return;
        }
        bindStatus = body.getBindStatus();// 0:未绑定, 1:已绑定
        policyLink = body.getPolicyLink();//政策链接
        infoUrl = body.getInfoUrl();
        qrcodeUrl = body.getQrcode();
        String imgUrl = body.getImgUrl();
        // Only ever makes the button visible. An empty link in a later response leaves the button
        // in whatever state it already had.
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setVisibility(View.VISIBLE);
        }
        checkBindStatus(body);
        // Posted to the main looper, so Glide starts on the UI thread after the network callback
        // returns.
        new Handler(activity.getMainLooper()).post(() -> loadImage(imgUrl));

    }

    /**
     * Called from onResume, so the bind state and URLs refresh whenever the screen comes back,
     * including after the web page or the code screen closes.
     */
    private void loadInfo() {
        @SuppressWarnings("unchecked") BaseRequestBean info = BaseRequestBean.getInstance();
        String httpTextParams = GsonUtils.getGson().toJson(info);
        PostRequest<String> request = com.lzy.okgo.OkGo
                .<String>post(ApiUrls.getInstance().ysfInfoUrl)
                .tag(this);
        request.isSpliceUrl(true)
                .upJson(httpTextParams)
                .execute(new DialogCallback<String>(this, httpTextParams) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        YsfInfoBean mInfoBean = GsonUtils.getGson().fromJson(response.body(), YsfInfoBean.class);
                        if (mInfoBean == null) {
                            return;
                        }
                        int status = mInfoBean.getStatus();
                        switch (status) {
                            case 499:
                                AppUtils.logoutAndGoToLogin(YsfLxActivity.this, true);
                                break;
                            case 200:
                                applyInfo(mInfoBean);
                                break;
                            default:
                                showToast(StringUtils.safeString(mInfoBean.getMessage()));
                                break;
                        }
                    }
                });

    }


    /**
     * Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is decoded at its own size.
     * DiskCacheStrategy.ALL stores both the source and the transformed data, and dontAnimate turns
     * off the fade-in.
     */
    @SuppressLint("CheckResult")
    private void loadImage(String imgUrl) {
        Glide
                .with(getApplicationContext())
                .load(imgUrl)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);
    }


    /**
     * Ignores positions past the end: with 3 entries, position 3 gives 4 > 3 and the method
     * returns. Otherwise it remembers the tapped user and leaves only that entry flagged, so the
     * list shows a single selection.
     */
    private void onDepartmentSelected(List<UserBean> userList, SelectDepartmentAdapter mDepartmentAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (userList.size() == 0 || position + 1 > userList.size()) {
            return;
        }
        selectedUser = userList.get(position);
        for (int i = 0; i < userList.size(); i++) {
            if (i == position) {
                userList.get(i).setSelect(true);
            } else {
                userList.get(i).setSelect(false);
            }
            mDepartmentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Cancelling closes the whole screen, not just the dialog.
     */
    private void onCancelClick(View view) {
        finish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysf_lx);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Dismissing before the activity's window goes away keeps the dialog's window from leaking.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInfo();
    }


    /**
     * tv_title acts as a back button. tv_right opens the policy link only when one is set.
     * tv_begin and tv_code act only once bindStatus is known and non-zero.
     */
    @OnClick({R.id.tv_title, R.id.tv_right, R.id.tv_begin, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                if (!TextUtils.isEmpty(policyLink)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();
                }
                break;
            case R.id.tv_begin:
                if (bindStatus == null) {
                    return;
                }
                if (bindStatus == 0) {
                    return;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                        .withString("linkUrl", infoUrl)
                        .navigation();
                break;
            case R.id.tv_code:
                if (bindStatus == null) {
                    return;
                }
                if (bindStatus == 0) {
                    return;
                }
                if (TextUtils.isEmpty(qrcodeUrl)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/YsfUploadPicActivity").navigation();
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/YsfLxCodeActivity")
                            .withString("linkUrl", qrcodeUrl)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }
}
