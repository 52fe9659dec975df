/*
 * Main screen that hosts the home, data and user-center tabs and runs a chain of startup checks,
 * each started by the result of the one before. onCreate asks for a version check, which leads to
 * the update dialog or the contract signing check. Signing walks the contracts to sign, then
 * requests the fzft check. That check shows its dialog or goes straight to the unclaimed red
 * envelope check, which ends in a red envelope dialog or in asking the home tab to show its pops.
 * The dialog field, signIndex and pendingHomeRefresh are the state these steps share, and onResume
 * reads the last two to pick up the chain after another screen returns.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BatchReportBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.appinfo.CheckUpdateResultBean;
import com.galmeto.dripopcircle.bean.appinfo.SignItemBean;
import com.galmeto.dripopcircle.bean.appinfo.SignResultBean;
import com.galmeto.dripopcircle.bean.main.FzftShowCheckResultBean;
import com.galmeto.dripopcircle.bean.main.HbUnclaimedNumResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.redenvelope.RedEnvelopeRecordActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.DialogDismissInterface;
import com.galmeto.dripopcircle.dialog.CommonDialog;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.ui.fragment.DataFragment;
import com.galmeto.dripopcircle.ui.fragment.NewHomeFragment;
import com.galmeto.dripopcircle.ui.fragment.UserCenterFragment;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.MmkvUtils;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UriResponseCallback;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.viewmodel2.CommonViewModel;
import com.galmeto.dripopcircle.widget.CheckSignPop;
import com.galmeto.dripopcircle.widget.NestRadioGroup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaopu.address.address.Toast.ToastUtils;

import io.reactivex.annotations.Nullable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/navigateTo/mainActivity")
public class MainActivity extends BaseActivity implements NestRadioGroup.OnCheckedChangeListener, DialogDismissInterface {

    /**
     * Used as the log tag when a single data report fails.
     */
    public final String tag = MainActivity.class.getSimpleName();

    /**
     * Tab fragments. Each is null until initView finds it again by its class-name tag or
     * onCheckedChanged creates it on first selection.
     */
    NewHomeFragment homeFragment;
    DataFragment dataFragment;
    UserCenterFragment userCenterFragment;

    @BindView(R.id.main_tab_nrg)
    NestRadioGroup mainTabNrg;
    /**
     * Holds the update, fzft or red envelope dialog currently built. showUpdateDialog and
     * showUnclaimedRedEnvelopeDialog reuse an existing instance, and dismissDialog clears it so
     * the next step builds a fresh one.
     */
    private Dialog dialog;
    /**
     * Time of the last back press that showed the exit hint; exit compares against it to require a
     * second press within 2000 ms.
     */
    private long lastExitClickTime;

    /**
     * Non-null once scheduleAutoRefresh has started the interval, which stops a second call from
     * starting another; disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable timerDisposable;

    private AreaViewModel appInfoViewModel;
    private SettingsViewModel mainViewModel;
    private CommonViewModel signViewModel;

    /**
     * Set when a red envelope dialog closes. refreshHomeIfPending consumes it to ask the home tab
     * for its pops once, either at once or on the next resume after the user leaves for the record
     * screen.
     */
    private boolean pendingHomeRefresh = false;

    /**
     * Position in signItems: -1 means the signing check has not produced a list yet, 0 or more
     * means contracts are being walked, and -2 means signing is finished and the flow has moved on
     * to the fzft check.
     */
    private int signIndex = -1;
    private List<SignItemBean> signItems;

    /**
     * Set when the user opens a contract's sign page, so onResume knows to run the signing check
     * again on return.
     */
    private boolean returnedFromSignWeb = false;

    /**
     * Runs in onCreate before any request is made, so no result is missed; every observer is bound
     * to this activity's lifecycle.
     */
    private void observeViewModels() {
        appInfoViewModel = getViewModel(AreaViewModel.class);
        mainViewModel = getViewModel(SettingsViewModel.class);
        signViewModel = getViewModel(CommonViewModel.class);

        // app 信息
        appInfoViewModel.repository.getAppInfoResult().observe(this, this::onAppInfoLoaded);
        appInfoViewModel.repository.getRefreshResult().observe(this, this::onAppInfoRefreshed);

        mainViewModel.fzftCheck.getResult().observe(this, this::onFzftCheckResult);

        // 版本更新
        mainViewModel.versionCheck.getResult().observe(this, this::onUpdateCheckResult);

        // 未领取红包
        mainViewModel.unclaimedCheck.getResult().observe(this, this::onUnclaimedRedEnvelopeResult);

        // 电子签约
        signViewModel.repository.getSignResult().observe(this, this::onSignCheckResult);
    }

    /**
     * Same repository call as loadAppInfo; used when a result came from cache so the data is asked
     * for again.
     */
    private void reloadCachedAppInfo() {
        appInfoViewModel.repository.loadAppInfo();
    }

    /**
     * A success whose message is "cache" triggers another load. Any other success saves the home
     * tab's location, but only when nothing is stored under location_bean yet.
     */
    private void onAppInfoLoaded(Resource<AppInfoBean> resource) {
        if (resource.isSuccess()) {
            String status = resource.getMessage();
            if ("cache".equals(status)) {
                reloadCachedAppInfo();
            } else {
                if (SpHelper.get("location_bean") == null) {
                    homeFragment.saveLocationBean();
                }
            }
        }
    }

    /**
     * isRefresh equal to 1 asks for another refresh. Null or any other value counts as settled
     * and, as in onAppInfoLoaded, saves the location if none is stored.
     */
    private void onAppInfoRefreshed(Resource<AppInfoBean> resource) {
        if (resource.isSuccess()) {
            AppInfoBean result = resource.getData();
            Integer isRefresh = result.getIsRefresh();
            if (isRefresh == null || isRefresh != 1) {
                if (SpHelper.get("location_bean") == null) {
                    homeFragment.saveLocationBean();
                }
            } else {
                refreshAppInfo();
            }
        }
    }

    /**
     * Success decides in showFzftCheckDialog whether to show the dialog; a failure only toasts and
     * does not go on to the red envelope check.
     */
    private void onFzftCheckResult(Resource<FzftShowCheckResultBean> resource) {
        if (resource.isSuccess()) {
            showFzftCheckDialog(resource.getData());
        } else {
            ToastUtils.showShortToast(resource.getMessage());
        }
    }

    /**
     * 版本更新
     */
    private void onUpdateCheckResult(Resource<CheckUpdateResultBean> resource) {
        // A success with no data means no update is offered, so the flow moves straight to the
        // signing check. A failure only toasts its message and does not start the signing check.
        if (resource.isSuccess()) {
            CheckUpdateResultBean result = resource.getData();
            if (result == null) {
                postSignCheck();
                return;
            }
            handleUpdateResult(result);
        } else {
            ToastUtils.showShortToast(resource.getMessage());
        }
    }

    /**
     * 未领取红包
     */
    private void onUnclaimedRedEnvelopeResult(Resource<HbUnclaimedNumResultBean> resource) {
        // Failures are ignored here; a null data object is treated as zero unclaimed in the dialog
        // method.
        if (resource.isSuccess()) {
            showUnclaimedRedEnvelopeDialog(resource.getData());
        }
    }

    /**
     * checkStatus 1 means nothing to sign, so signIndex is marked done (-2) and the fzft check
     * follows; a failed request takes the same path. Otherwise the new list is stored and walked,
     * starting at 0 only if no index was set yet; an index already 0 or more is kept.
     */
    private void onSignCheckResult(Resource<SignResultBean> resource) {
        if (resource.isSuccess()) {
            SignResultBean result = resource.getData();
            if (result.getCheckStatus() == 1) {
                signIndex = -2;
                requestFzftCheck();
            } else {
                if (signIndex == -1) {
                    signIndex = 0;
                }
                signItems = result.getSignList();
                showNextSignContract();
            }
        } else {
            signIndex = -2;
            requestFzftCheck();
        }
    }

    /**
     * operType "1" opens the entry type selection screen, and "2" first fetches the current entry
     * info from the server. Any value closes the dialog and continues to the unclaimed red
     * envelope check.
     */
    private void onOldUpdateAction(String operType, View view) {
        if ("1".equals(operType)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/AlipaySelectEnterTypeActivity").navigation();
        } else if ("2".equals(operType)) {
            checkAlipayBinding();
        }
        dismissDialog();
        requestUnclaimedCheck();
    }

    /**
     * Cancelling skips the action but still continues the chain to the red envelope check.
     */
    private void onOldUpdateCancel(View view) {
        dismissDialog();
        requestUnclaimedCheck();
    }

    /**
     * Flags the home refresh instead of running it now. onResume runs it when the user comes back
     * from the record screen, because signIndex is -2 by this point of the chain.
     */
    private void onRedEnvelopeGoClick(View view) {
        startActivity(new Intent(MainActivity.this, RedEnvelopeRecordActivity.class));
        dismissDialog();
        pendingHomeRefresh = true;
    }

    /**
     * Sets and immediately consumes the flag, so the home tab shows its pops right away.
     */
    private void onRedEnvelopeLaterClick(View view) {
        dismissDialog();
        pendingHomeRefresh = true;
        refreshHomeIfPending();
    }

    /**
     * Clears the stored new_version note before the download starts; installation happens in
     * downloadApk's success callback.
     */
    private void onUpgradeClick(final CheckUpdateResultBean result, View view) {
        downloadApk(result.getIssureUrl());
        SpHelper.remove(App.getInstance(), "new_version");
        dismissDialog();
    }

    /**
     * mustFlag 1 marks a mandatory update, so closing the dialog quits the app. Otherwise the
     * signing check starts, and today's date joined with the version is stored as the skipped
     * version, which handleUpdateResult compares to stay quiet for the rest of that day.
     */
    private void onCloseUpdateClick(final CheckUpdateResultBean result, View view) {
        if (1 == result.getMustFlag()) {
            App.getInstance().exitApp();
        } else {
            //开始调接口进入下一流程
            postSignCheck();
            String message = DateUtils.getToday() + result.getAppVersion();
            SpHelper.put(App.getInstance(), "new_version", message);
            if (result.getAppVersion() != null) {
                SpHelper.setSkippedVersion(DateUtils.getToday() + result.getAppVersion());
                SpHelper.setPopupFlag(false);
            }
            dismissDialog();
        }
    }

    /**
     * Called on the main thread for each interval tick set up in scheduleAutoRefresh.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        uploadBatchReports();
    }

    /**
     * Posts an empty JSON body and parses the reply as WsEntryInfoBean. Status 200 opens the
     * modify screen with that bean, 499 logs the user out to the login screen, and any other
     * status toasts the server message; a reply that parses to null does nothing.
     */
    private void checkAlipayBinding() {
        PostRequest<String> request = ((PostRequest<String>) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().zftEntryInfoUrl).tag(this))
                .isSpliceUrl(true)).upJson("");
        request.execute(new DialogCallback<String>(MainActivity.this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                WsEntryInfoBean wsEntryInfo = GsonUtils.getGson().fromJson(data, WsEntryInfoBean.class);
                if (wsEntryInfo == null) return;
                int flag = wsEntryInfo.getStatus();
                switch (flag) {
                    case 200:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/AlipayModifyEnterTypeActivity").withSerializable("type_modify", wsEntryInfo).navigation();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(MainActivity.this, true);
                        break;
                    default:
                        MainActivity.this.showToast(StringUtils.safeString(wsEntryInfo.getMessage()));
                        break;
                }
            }
        });
    }

    /**
     * Nulling the field lets the next dialog step build a new Dialog instead of reusing the
     * dismissed one.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Shows the contract at signIndex or moves past it. A null or empty list, or an index past the
     * end, finishes signing (-2) and starts the fzft check; null items are skipped by recursion.
     * For example, with two items where the first was put off earlier, index 0 is skipped and the
     * second is shown.
     */
    private void showNextSignContract() {
        if (signItems == null || signItems.size() == 0 || signIndex >= signItems.size()) {
            signIndex = -2;
            requestFzftCheck();
            return;
        }
        SignItemBean item = signItems.get(signIndex);
        if (item == null) {
            signIndex++;
            showNextSignContract();
            return;
        }
        // versionFlag 0, or any non-empty gdDate, makes the contract one that can be put off; only
        // such contracts consult the stored put-off mark.
        int flag = item.getVersionFlag();
        if (!TextUtils.isEmpty(item.getGdDate())) {
            flag = 0;
        }
        if (flag == 0) {
            UserBean userInfo = UserPrefs.getUserInfo(this);
            // Key is pact_on_later plus the user id (when a user is stored) plus the contract
            // version id, so a put-off choice is kept per user and per version. onLater and
            // onNeedContactManager write the same key.
            String key = "pact_on_later";
            if (userInfo != null) {
                key += userInfo.getUserId();
            }
            key += item.getContractVersionId();
            int onLater = (int) MmkvUtils.get(key, 0);
            if (onLater == 1) {
                //对于版本来说，已经稍后签约，本次不再展示
                signIndex++;
                showNextSignContract();
                return;
            }
        }
        // Copied into a final local so the anonymous listener below can read it.
        int finalFlag = flag;
        // The popup can't be dragged or closed by back or an outside touch, so the user has to
        // pick one of its actions.
        new com.lxj.xpopup.XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new CheckSignPop(this, item, new CheckSignPop.OnSelectListener() {
                    @Override
                    public void onApplyNow(CheckSignPop pop, SignItemBean signItem) {
                        // Opens the sign page only when a URL exists, and setting
                        // returnedFromSignWeb makes onResume run the signing check again.
                        // Resetting signIndex to 0 walks the refreshed list from its start.
                        String url = signItem.getSignUrl();
                        if (!TextUtils.isEmpty(url)) {
                            returnedFromSignWeb = true;
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                    .withSerializable("linkUrl", url)
                                    .navigation();
                        }
                        signIndex = 0;
                        pop.dismiss();
                    }

                    @Override
                    public void onExit(CheckSignPop pop, SignItemBean signItem) {
                        // Exiting from a contract closes the main screen.
                        pop.dismiss();
                        finish();
                    }

                    @Override
                    public void onLater(CheckSignPop pop, SignItemBean signItem) {
                        // Stores the put-off mark so this contract version is skipped on later
                        // walks, then shows the next contract.
                        UserBean userInfo = UserPrefs.getUserInfo(MainActivity.this);
                        String key = "pact_on_later";
                        if (userInfo != null) {
                            key += userInfo.getUserId();
                        }
                        key += signItem.getContractVersionId();
                        MmkvUtils.put(key, 1);
                        signIndex++;
                        showNextSignContract();
                        pop.dismiss();
                    }

                    @Override
                    public void onNeedContactManager(CheckSignPop pop, String managerPhone) {
                        // For a contract that can be put off (finalFlag 0) this acts like onLater.
                        // Otherwise a dialog offers to call the manager, and both of its buttons
                        // finish this activity; the agree button first opens the dialer with
                        // managerPhone.
                        if (finalFlag == 0) {
                            pop.dismiss();
                            //跳过这个版本提示
                            UserBean userInfo = UserPrefs.getUserInfo(MainActivity.this);
                            String key = "pact_on_later";
                            if (userInfo != null) {
                                key += userInfo.getUserId();
                            }
                            key += item.getContractVersionId();
                            MmkvUtils.put(key, 1);
                            signIndex++;
                            showNextSignContract();
                            return;
                        }
                        CommonDialog dialog = new CommonDialog(MainActivity.this);
                        dialog.setContentText("在管理员完成商户的相关服务合同签约后再使用");
                        // 8 is the value of View.GONE, so the title is hidden.
                        dialog.setTitleVisibility(8);
                        dialog.setAgreeText("马上联系");
                        dialog.setOnSelectListener(new CommonDialog.SelectListener() {
                            @Override
                            public void onRefuse() {
                                dialog.dismiss();
                                pop.dismiss();
                                //退出
                                finish();
                            }

                            @Override
                            public void onAgree() {
                                //马上联系
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + managerPhone);
                                intent.setData(data);
                                startActivity(intent);
                                dialog.dismiss();
                                pop.dismiss();
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }))
                .show();
    }

    /**
     * Shows a non-cancelable progress dialog from 0 to 100, but only if the activity is not
     * finishing, and downloads the APK through UriResponseCallback. Success passes the file's Uri
     * to AppUtils.installApk and an error shows a toast; both close the progress dialog.
     */
    private void downloadApk(String apkUrl) {
        final ProgressDialog linearProgressDialog = new ProgressDialog(MainActivity.this);
        linearProgressDialog.setTitle("提醒");
        linearProgressDialog.setMessage("正在下载中,请稍后...");
        linearProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        linearProgressDialog.setMax(100);
        linearProgressDialog.setCancelable(false);
        if (!MainActivity.this.isFinishing()) {
            linearProgressDialog.show();
        }
        linearProgressDialog.setProgress(0);
        GetRequest<Uri> getRequest = com.lzy.okgo.OkGo.<Uri>get(apkUrl).tag(this);
        //回调请求
        getRequest.execute(new UriResponseCallback(MainActivity.this) {
            @Override
            public void onStart(Request<Uri, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<Uri> response) {
                Uri uri = response.body();
                AppUtils.installApk(MainActivity.this, uri);
                linearProgressDialog.dismiss();
            }

            @Override
            public void downloadProgress(Progress progress) {
                System.out.println(progress);
                // fraction runs from 0 to 1, so 0.425 becomes 42 after scaling by 100 and
                // truncating.
                float progressCount = progress.fraction;
                float value = progressCount * 100;
                int p = (int) value;
                linearProgressDialog.setProgress(p);
            }

            @Override
            public void onError(Response<Uri> response) {
                MainActivity.this.showToast("下载出错！");
                linearProgressDialog.dismiss();
            }
        });
    }

    //未领取红包弹框
    private void showUnclaimedRedEnvelopeDialog(HbUnclaimedNumResultBean result) {
        // A null result counts as zero, which skips the dialog and goes straight to the home tab's
        // pops.
        int unclaimedRedEnvelopeNum = 0;
        if (result != null) {
            unclaimedRedEnvelopeNum = result.getHbUnclaimedNum();
        }
        if (unclaimedRedEnvelopeNum > 0) {
            // Reuses the dialog field when it is set and replaces its content view.
            if (dialog == null) {
                dialog = new Dialog(this, R.style.DialogStyle);
            }
            SpHelper.setPopupFlag(true);
            dialog.setContentView(R.layout.dialog_wait_review_msg);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                TextView btnConfirm = window.findViewById(R.id.btn_confirm);
                TextView btnCancelTv = window.findViewById(R.id.btn_cancel);
                TextView contentTv = window.findViewById(R.id.tv_content);
                String redNumMsg = "你有红包未领取，请前往“我的红包”领取";
                contentTv.setText(redNumMsg);
                btnConfirm.setText("前往领取");
                btnConfirm.setOnClickListener(view -> onRedEnvelopeGoClick(view));
                btnCancelTv.setOnClickListener(view -> onRedEnvelopeLaterClick(view));

                // The dialog is not shown while the activity is finishing.
                if (!MainActivity.this.isFinishing()) {
                    dialog.show();
                }
            }
        } else {
            //刷新首界面tab
            refreshHomeFragment();
        }
    }

    private void refreshHomeFragment() {
        if (homeFragment != null) {
            homeFragment.tryShowPops();
        }
    }

    /**
     * Attaches the logged-in user's phone number to crash reports when user info is stored.
     */
    private void initView() {
        if (UserPrefs.getUserInfo(activity) != null) {
            CrashReport.putUserData(activity, "phoneNO", UserPrefs.getUserInfo(activity).getPhone());
        }

        mainTabNrg.setOnCheckedChangeListener(MainActivity.this);
        // A recreated screen gets back the tabs it held (by their class names), and the restored
        // tab button switches to the one shown; a new home tab is added only when there is none.
        homeFragment = (NewHomeFragment) fragmentManager.findFragmentByTag(NewHomeFragment.class.getName());
        dataFragment = (DataFragment) fragmentManager.findFragmentByTag(DataFragment.class.getName());
        userCenterFragment = (UserCenterFragment) fragmentManager.findFragmentByTag(UserCenterFragment.class.getName());
        if (homeFragment == null) {
            homeFragment = NewHomeFragment.newInstance();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_layout, homeFragment, NewHomeFragment.class.getName());
            fragmentTransaction.commit();
        }
        // currentFragment starts as the home tab whether it was found or newly added;
        // switchFragment uses it to know which tab to hide.
        currentFragment = homeFragment;
    }

    //新的更新逻辑
    private void showUpdateDialog(CheckUpdateResultBean dataBean) {
        // Reuses the dialog field when it is set; the content view and flags are applied again
        // either way.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_new_version);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            ImageView closeIv = window.findViewById(R.id.iv_close); //关闭
            TextView updateTv = window.findViewById(R.id.tv_upgrade); //升级
            TextView updateNote = window.findViewById(R.id.tv_update_note);
            // Semicolons in the release note become line breaks, so "a;b" shows as two lines.
            String noteText = StringUtils.safeString(dataBean.getIssureNote()).replaceAll(";", "\n");
            updateNote.setText(noteText);
            closeIv.setOnClickListener(view -> onCloseUpdateClick(dataBean, view));
            updateTv.setOnClickListener(view -> onUpgradeClick(dataBean, view));

            if (!MainActivity.this.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * The result of this check arrives in onSignCheckResult.
     */
    private void postSignCheck() {
        signViewModel.repository.checkSign(50L);
    }

    private void requestUpdateCheck() {
        mainViewModel.versionCheck.check();
    }

    /**
     * Collects the home tab's exposed item ids that have nonzero counts and posts them as one
     * batch with dataType 2. It returns without a request when there is no home tab, no map, or no
     * nonzero entry; for example {7=3, 9=0} sends only the pair for id 7.
     */
    private void uploadBatchReports() {
        if (homeFragment == null) return;
        HashMap<Long, Integer> map = homeFragment.getExposedItems();

        if (map == null || map.isEmpty()) {
            return;
        }

        List<BatchReportBean> list = new ArrayList<>();
        for (Map.Entry<Long, Integer> entry : map.entrySet()) {
            Integer value = entry.getValue();

            if (value == null || value == 0) {
                continue; // 不是0 才上传
            }

            BatchReportBean bean = new BatchReportBean(entry.getKey(), entry.getValue());
            list.add(bean);
        }

        if (list.isEmpty()) {
            return;
        }

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.dataType = 2;
        requestBean.dataIdList = GsonUtils.getGson().toJson(list);
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = ((PostRequest<String>) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().contentDataRecordBatchUrl).tag(this))
                .isSpliceUrl(true)).upJson(json);
        request.execute(new DialogCallback<String>(MainActivity.this, json) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    private void handleUpdateResult(CheckUpdateResultBean result) {
        // An optional update (mustFlag not 1) is skipped when the stored skipped version equals
        // today's date joined with this version, and the signing check then runs directly. For
        // example, with today as D and version 2.1, a stored "D2.1" matches. A mandatory update
        // always shows the dialog.
        if (result == null || 1 != result.getMustFlag()) {
            String versionInfo = SpHelper.getSkippedVersion(); //版本信息
            if (!TextUtils.isEmpty(versionInfo)) {
                String updateInfo = DateUtils.getToday() + (result != null ? result.getAppVersion() : "");
                if (versionInfo.equals(updateInfo)) {
                    //开始调接口进入下一流程
                    postSignCheck();
                } else {
                    showUpdateDialog(result);
                }
            } else {
                showUpdateDialog(result);
            }
        } else {
            showUpdateDialog(result);
        }
    }

    private void refreshAppInfo() {
        appInfoViewModel.repository.refreshAppInfo();
    }

    private void loadAppInfo() {
        appInfoViewModel.repository.loadAppInfo();
    }

    /**
     * Called when an ad view is dismissed; lets the home tab try showing its pops.
     */
    @Override
    public void adViewDismiss() {
        if (homeFragment != null) {
            homeFragment.tryShowPops();
        }
    }

    @Override
    public void adDialogExposed(Integer positionType, Long id) {

    }

    /**
     * The result of this check arrives in onFzftCheckResult.
     */
    public void requestFzftCheck() {
        mainViewModel.fzftCheck.check();
    }

    /**
     * A first back press shows the exit hint, and a second within two seconds finishes the
     * activity. Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only show the hint
     * again.
     */
    public void exit() {
        if (System.currentTimeMillis() - lastExitClickTime > 2000) {
            showToast(getString(R.string.sure_exit));
            lastExitClickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * isShow "1" shows the dialog. Any other value, or a null bean, skips it and goes on to the
     * unclaimed red envelope check, and both dialog buttons also lead to that check.
     */
    public void showFzftCheckDialog(FzftShowCheckResultBean resultBean) {
        String isShow = "0";
        if (resultBean != null) {
            isShow = resultBean.getIsShow();
        }
        if (!"1".equals(isShow)) { //1显示
            requestUnclaimedCheck();
            return;
        }
        String operType = resultBean.getOperType();
        String text = resultBean.getTipContent(); //提示文字
        // Always builds a new Dialog and replaces the field, unlike the other two dialog methods.
        dialog = new Dialog(MainActivity.this, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_old_update_msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            TextView tipTv = window.findViewById(R.id.tv_hint); //提示文字
            TextView updateTv = window.findViewById(R.id.tv_update); //升级
            ImageView cancelIv = window.findViewById(R.id.iv_cancel); //取消
            if (!TextUtils.isEmpty(text)) {
                tipTv.setVisibility(View.VISIBLE);
                tipTv.setText(text);
            }

            updateTv.setOnClickListener(view -> onOldUpdateAction(operType, view));
            cancelIv.setOnClickListener(view -> onOldUpdateCancel(view));

            if (!MainActivity.this.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Starts the exposure upload timer only once; later calls return while timerDisposable is set.
     * seconds is the interval, 60 when null; for example, 30 gives a tick every 30000 ms, and the
     * first tick comes after one full interval.
     */
    public void scheduleAutoRefresh(@Nullable Integer seconds) {
        if (timerDisposable != null) {
            return;
        }
        // 默认 60秒
        long time = seconds != null ? seconds * 1000 : 60 * 1000;
        timerDisposable = Observable.interval(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCountdownTick);
    }

    /**
     * Does nothing when to is already current. Otherwise it hides from, then adds to under its
     * class name (the tag initView searches for after recreation) or shows it if it was already
     * added.
     */
    protected void switchFragment(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.frame_layout, to, to.getClass().getName()).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    public void onCheckedChanged(NestRadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.rb_home:
                if (homeFragment == null) {
                    homeFragment = NewHomeFragment.newInstance();
                }
                homeFragment.applyHeadColor();
                switchFragment(currentFragment, homeFragment);
                break;
            case R.id.rb_data:
                if (dataFragment == null) {
                    dataFragment = DataFragment.newInstance();
                }
                switchFragment(currentFragment, dataFragment);
                setStatusBarColorHex("#ffffff");
                break;
            case R.id.rb_mine:
                if (userCenterFragment == null) {
                    userCenterFragment = new UserCenterFragment();
                }
                setStatusBarColorHex("#ffffff");
                switchFragment(currentFragment, userCenterFragment);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Observers are registered before the requests below so their results reach them.
        observeViewModels();
        initView();
        requestUpdateCheck(); //重新检查更新
        loadAppInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only once scheduleAutoRefresh has run.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated back press goes to the double-press exit; held-key repeats fall
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While contracts are being walked, only a return from the sign page triggers a new
        // signing check. Before and after signing, the pending home refresh runs instead.
        if (signIndex >= 0) {
            if (returnedFromSignWeb) {
                returnedFromSignWeb = false;
                postSignCheck();
            }
        } else {
            refreshHomeIfPending();
        }
    }

    @Override
    protected void onStop() {
        // Pauses Glide image requests for this screen while it is not visible.
        if (activity != null) {
            com.bumptech.glide.Glide.with(activity).pauseRequests();
        }
        super.onStop();
    }

    /**
     * Posts one data record built from the BaseRequestBean instance; errors are only logged, and
     * success is ignored.
     */
    public void reportDataItem(@Nullable Integer itemType, @Nullable Integer dataType, @Nullable Long dataId) {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.dataType = dataType;
        requestBean.itemType = itemType;
        requestBean.dataId = dataId;
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = ((PostRequest<String>) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().contentDataRecordSingleUrl).tag(this))
                .isSpliceUrl(true)).upJson(json);
        request.execute(new DialogCallback<String>(MainActivity.this, json) {
            @Override
            public void onError(Response<String> response) {
                LogUtils.log(MainActivity.this.tag, response.toString());
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Runs at most once per flag set, because the flag is cleared after refreshing.
     */
    public void refreshHomeIfPending() {
        if (pendingHomeRefresh) {
            refreshHomeFragment();
            pendingHomeRefresh = false;
        }
    }

    /**
     * The result of this check arrives in onUnclaimedRedEnvelopeResult.
     */
    public void requestUnclaimedCheck() {
        mainViewModel.unclaimedCheck.check();
    }
}
