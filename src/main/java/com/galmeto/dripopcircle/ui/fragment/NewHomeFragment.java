/*
 * Builds the home screen: a pull-to-refresh list whose sections come from one index request, a
 * colored header with the city name and an unread badge, and a draggable floating ad.
 * loadIndexData fills the shared itemList and popList. The pop-ad chain (tryShowPops, showPopAd,
 * adViewDismiss) then walks popList one entry at a time, and only then does
 * requestLocationPermission start location, whose listener writes the city into the title and
 * preferences. Menu taps reach checkMenuClick; menus with a nonzero type go through a server check
 * whose answer may first require the signing pops, and then dispatchMenuClick opens a dialog, a
 * web page or an update prompt. One Dialog field is shared by three dialogs, and signIndex and
 * popIndex are cursors into the sign and pop lists.
 */
package com.galmeto.dripopcircle.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import common.ui.toast.ToastHelper;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.ActivityAreaListBean;
import com.galmeto.dripopcircle.bean.ActivityListBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CashMenuListBean;
import com.galmeto.dripopcircle.bean.CheckMenuBean;
import com.galmeto.dripopcircle.bean.CommonMenuListBean;
import com.galmeto.dripopcircle.bean.CompanyNoticeBean;
import com.galmeto.dripopcircle.bean.HotMenuListBean;
import com.galmeto.dripopcircle.bean.IndexBean;
import com.galmeto.dripopcircle.bean.IndexFloatListBean;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.bean.OtherMenuListBean;
import com.galmeto.dripopcircle.bean.PopListBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.RollBean;
import com.galmeto.dripopcircle.bean.RollListBean;
import com.galmeto.dripopcircle.bean.SlipBean;
import com.galmeto.dripopcircle.bean.SlipListBean;
import com.galmeto.dripopcircle.bean.SpreadMenuListBean;
import com.galmeto.dripopcircle.bean.SysMsgDtoBean;
import com.galmeto.dripopcircle.bean.SysNoticeListBean;
import com.galmeto.dripopcircle.bean.UnOpenMenuInfoBean;
import com.galmeto.dripopcircle.bean.appinfo.SignItemBean;
import com.galmeto.dripopcircle.bean.appinfo.SignResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.entering.BindCooperationActivity;
import com.galmeto.dripopcircle.business.entering.BindMerchantActivity;
import com.galmeto.dripopcircle.business.entering.SelectEntryTypeActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.ZftSelectEnterTypeActivity;
import com.galmeto.dripopcircle.callback.CheckMenuInterface;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.DialogDismissInterface;
import com.galmeto.dripopcircle.location.BaiduLocator;
import com.galmeto.dripopcircle.location.LocationActivity;
import com.galmeto.dripopcircle.route.LinkRouter;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.dripopcircle.ui.activity.MainActivity;
import com.galmeto.dripopcircle.ui.adapter.NewHomeMultipleItemAdapter;
import com.galmeto.dripopcircle.ui.base.BaseFragment;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.MmkvUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.CheckSignPop;
import com.galmeto.dripopcircle.widget.NeedReadView;
import com.galmeto.dripopcircle.widget.PermissionSetPop;
import com.galmeto.dripopcircle.widget.dragview.DragViewGroup;
import com.galmeto.dripopcircle.widget.dragview.OnVideoDragListener;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页fragment
 */
public class NewHomeFragment extends BaseFragment implements CheckMenuInterface, DialogDismissInterface {

    /**
     * Log tag for the index-response and location debug output.
     */
    public static final String TAG = NewHomeFragment.class.getSimpleName();
    /**
     * Header bar; loadIndexData colors it from the first activity-area menu's color value, and
     * applyDefaultHeadStyle turns it back to white.
     */
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    /**
     * Unread-message badge, shown with the count from the index body only when that count is above
     * zero.
     */
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * 刷新组件
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeToLoadLayout;
    /**
     * Floating ad container, loaded from the first index float entry once per fragment and hidden
     * by its close callback.
     */
    @BindView(R.id.drawerLayout)
    DragViewGroup dragViewGroup;
    /**
     * Binding returned by ButterKnife in onCreateView.
     */
    Unbinder unbinder;
    /**
     * 刷新状态
     */
    private Boolean refreshing = false;
    /**
     * 适配器
     */
    private NewHomeMultipleItemAdapter adapter;
    /**
     * 底部布局
     */
    private LinearLayout footerView;
    /**
     * 数据源
     */
    private List<MultiItemEntity> itemList = new ArrayList<>();
    /**
     * Single dialog shared by the attention, role-select and update dialogs. Each of them swaps in
     * its own content view. dismissDialog nulls this field, so the next dialog builds a fresh
     * instance, while a dialog that was only dismissed stays here for reuse.
     */
    private Dialog dialog;
    /**
     * 悬浮入口
     */
    private IndexFloatListBean floatItem;
    /**
     * Location client taken from App in startLocation. It is set to null after the first fix that
     * carries a city, and in onDestroy, which makes any later onReceiveLocation callback return
     * early.
     */
    private BaiduLocator locationService;
    /**
     * City and province of the latest fix; saveLocationBean turns them into codes before storing
     * them.
     */
    private String cityName;
    private String provinceName;
    /**
     * 签署弹框集合
     */
    private List<SignItemBean> signItemList;
    /**
     * Position in signItemList of the signing pop to show next. It moves forward when a contract
     * is put off or skipped, and goes back to 0 when the user signs, exits, or the list runs out.
     */
    private int signIndex;

    /**
     * Set when tryShowPops runs before indexBean exists, so that loadIndexData can restart the
     * chain once popList is filled; showPopAd clears it.
     */
    private boolean pendingPop = false;

    /**
     * Latest parsed index response, or null until one parses; tryShowPops uses this null check to
     * know whether popList can be read yet.
     */
    private IndexBean indexBean;

    /**
     * Current header color as a hex string, which applyHeadColor copies to the status bar;
     * "#ffffff" marks the default style.
     */
    private String headColor;

    /**
     * Once true, later index responses leave floatItem and the float image as they are.
     */
    private boolean floatShown = false;

    /**
     * Taken from the latest index body; checkMenuClick opens a type-0 link only while this is
     * non-null and passes it along in the bundle.
     */
    private UnOpenMenuInfoBean unOpenMenuInfo;

    /**
     * Pop-ad view built by showPopAd with this fragment as its callback target.
     */
    private NeedReadView needReadView;

    /**
     * Runs only after the location permission is granted in requestLocationPermission. It
     * registers locationListener on the App-wide client, applies the client's default option and
     * starts it. The listener unregisters itself after the first fix that has a city.
     */
    private void startLocation() {
        App app = (App) activity.getApplication();
        locationService = app.locationService;
        locationService.registerListener(locationListener);
        locationService.applyOption(locationService.getDefaultOption());
        // 开始定位
        locationService.startIfIdle();
        LogUtils.d(TAG, "开始定位");
    }

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 回到默认头部样式
     */
    private void applyDefaultHeadStyle() {
        // headColor is set first because applyHeadColor reads the field, so the status bar turns
        // white together with the header. loadIndexData's later "#ffffff" comparison then sees the
        // default.
        headColor = "#ffffff";
        clHead.setBackgroundColor(Color.parseColor("#ffffff"));
        tvTitle.setTextColor(Color.parseColor("#354043"));
        ivMsg.setImageResource(R.drawable.head_message);
        applyHeadColor();
    }

    /**
     * 菜单-弹框-操作类型的弹框：展示消息文案    0：提示信息 1：修改申请 2、3：申请开通
     *
     * @param menu
     */
    private void showAttentionDialog(CheckMenuBean.BodyBean menu) {
        // A non-empty contact phone takes precedence over operType: it always gives a dismiss
        // button plus a tappable phone row. Without a phone, operType 0 only closes, 1 opens
        // BindMerchantActivity, 2 SelectEntryTypeActivity and 3 ZftSelectEnterTypeActivity.
        final String operType = menu.getOperType();
        final String content = menu.getContent();
        final String contactPhone = menu.getContactPhone();
        // dismissDialog nulls the field, so the null check below always builds a new Dialog for
        // this message.
        dismissDialog();
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_fragment_atten_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // With no window the views can't be looked up, so the method returns and the dialog is
        // never shown.
        if (null == window) {
            return;
        }
        SuperButton sbModifyEnter = window.findViewById(R.id.sb_modify_enter);
        TextView tvContent = window.findViewById(R.id.tv_content);
        LinearLayout llContract = window.findViewById(R.id.ll_contract);
        TextView tvServicePhoneNo = window.findViewById(R.id.tv_service_phone_no);
        tvContent.setText(content);
        if (!TextUtils.isEmpty(contactPhone)) {
            llContract.setVisibility(View.VISIBLE);
            tvServicePhoneNo.setText(contactPhone);
            sbModifyEnter.setText("我知道了");
            sbModifyEnter.setOnClickListener(view -> onKnowClick(view));
            llContract.setOnClickListener(view -> {
                onCallPhoneClick(contactPhone, view);
            });
        } else {
            llContract.setVisibility(View.GONE);
            // Any operType other than 0 to 3 sets no text or listener on the button here.
            if ("0".equals(operType)) {
                sbModifyEnter.setText("确定");
                sbModifyEnter.setOnClickListener(view -> onConfirmClick(view));
            } else if ("1".equals(operType)) {
                sbModifyEnter.setText("修改申请");
                sbModifyEnter.setOnClickListener(view -> onModifyApplyClick(view));
            } else if ("2".equals(operType)) {
                sbModifyEnter.setText("申请开通");
                sbModifyEnter.setOnClickListener(view -> onApplyOpenClick(view));
            } else if ("3".equals(operType)) {
                sbModifyEnter.setText("申请开通");
                sbModifyEnter.setOnClickListener(view -> onApplyZftClick(view));
            }
        }
        // Skips the show when the activity is finishing, since a dialog can't attach its window to
        // an activity that is going away.
        if (!activity.isFinishing()) {
            if (null != dialog) {
                dialog.show();
            }
        }
    }

    /**
     * 签约再次确认
     *
     * @param index
     * @param menu
     */
    private void showNextSignPop(Integer index, CheckMenuBean.BodyBean menu) {
        // Recursive walk over signItemList starting at signIndex. Each contract either pops up, or
        // is skipped when an earlier "later" or contact choice marked it. When the cursor passes
        // the end it resets, and the menu action runs only when index is 1, the value every
        // recursive call passes. Example with two contracts, the first already marked: 0 is
        // skipped and the walk recurses with 1. Contract 1 pops, and choosing later marks it and
        // recurses at 2, which equals the size. signIndex then returns to 0 and dispatchMenuClick
        // runs.
        if (signIndex < signItemList.size()) {
            SignItemBean signItemBean = signItemList.get(signIndex);
            int flag = signItemBean.getVersionFlag();
            String gdDate = signItemBean.getGdDate();
            // A non-empty gdDate forces flag 0. That enables the skip check below and makes the
            // contact-manager choice mark the contract and move on.
            if (!TextUtils.isEmpty(gdDate)) {
                //有gdDate时按标志0处理
                flag = 0;
            }
            if (flag == 0) {
                //查看该合同是否已标记跳过，已跳过就不展示
                UserBean userInfoBean = UserPrefs.getUserInfo(getActivity());
                // Skip key is the prefix, then the user id (left out when no user is stored), then
                // the contract version id. For example, user 7 with version 12 gives
                // home_pact_on_later712. onLater and onNeedContactManager write the same key.
                String jumpKey = "home_pact_on_later";
                if (null != userInfoBean) {
                    jumpKey = jumpKey + userInfoBean.getUserId();
                }
                jumpKey = jumpKey + signItemBean.getContractVersionId();
                // Contracts that were never marked read as the default 0; only 1 counts as
                // skipped.
                int jumpflag = (int) MmkvUtils.get(jumpKey, 0);
                if (jumpflag == 1) {
                    //1：已跳过
                    signIndex += 1;
                    showNextSignPop(1, menu);
                    return;
                }
            }
            // Copied to an effectively final local so the anonymous listener below can read it.
            int versionFlag = flag;
            // Back, outside touch and drag can't close this pop, so one of the four callbacks
            // always decides how the walk goes on.
            new com.lxj.xpopup.XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new CheckSignPop(getActivity(), signItemBean, true, new CheckSignPop.OnSelectListener() {
                        @Override
                        public void onApplyNow(CheckSignPop pop, SignItemBean item) {
                            //去签署
                            String linkUrl = item.getSignUrl();
                            if (!TextUtils.isEmpty(linkUrl)) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                        .withSerializable("linkUrl", linkUrl).navigation();
                            }
                            // Signing ends the walk: the cursor resets and the menu action does
                            // not run, even if more contracts remain.
                            signIndex = 0;
                            pop.dismiss();
                        }

                        @Override
                        public void onLater(CheckSignPop pop, SignItemBean item) {
                            //稍后签署
                            UserBean userInfoBean = UserPrefs.getUserInfo(getActivity());
                            String jumpKey = "home_pact_on_later";
                            if (null != userInfoBean) {
                                jumpKey = jumpKey + userInfoBean.getUserId();
                            }
                            jumpKey = jumpKey + item.getContractVersionId();
                            // Marking the contract keeps later walks from showing it again. The
                            // walk then goes on with index 1, so the menu opens once the list is
                            // exhausted.
                            MmkvUtils.put(jumpKey, 1);
                            pop.dismiss();
                            signIndex += 1;
                            showNextSignPop(1, menu);
                        }

                        @Override
                        public void onExit(CheckSignPop pop, SignItemBean item) {
                            //点击退出
                            pop.dismiss();
                            // Exit stops the walk without marking the contract or running the
                            // menu.
                            signIndex = 0;
                        }

                        @Override
                        public void onNeedContactManager(CheckSignPop pop, String buttonText) {
                            pop.dismiss();
                            // Only flag-0 contracts can be put off through this button; any other
                            // version ends the walk as onExit does.
                            if (versionFlag == 0) {
                                //标记跳过该合同
                                UserBean userInfoBean = UserPrefs.getUserInfo(getActivity());
                                String jumpKey = "home_pact_on_later";
                                if (null != userInfoBean) {
                                    jumpKey = jumpKey + userInfoBean.getUserId();
                                }
                                jumpKey = jumpKey + signItemBean.getContractVersionId();
                                MmkvUtils.put(jumpKey, 1);
                                signIndex += 1;
                                showNextSignPop(1, menu);
                            } else {
                                signIndex = 0;
                            }
                        }
                    }))
                    .show();
        } else {
            // Reached when the cursor is past the end; with a null index (the first, non-recursive
            // call) the menu is not run from here.
            signIndex = 0;
            if (null != index) {
                if (1 == index.intValue()) {
                    dispatchMenuClick(menu);
                }
            }
        }
    }

    private void showRoleSelectDialog(CheckMenuBean.BodyBean menu) {
        // Unlike showAttentionDialog, this reuses a dialog that is still held and only replaces
        // its content view.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.DialogStyle);
        }
        SpHelper.setNotificationSwitch(true);
        dialog.setContentView(R.layout.dialog_menu_select_role);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        TextView tvBusi = window.findViewById(R.id.tv_busi);
        TextView tvClerk = window.findViewById(R.id.tv_clerk);
        TextView tvDesc = window.findViewById(R.id.tv_desc);
        String menuIntroduct = menu.getMenuIntroduct();
        // An empty introduction keeps the layout's own description text.
        if (!TextUtils.isEmpty(menuIntroduct)) {
            tvDesc.setText(menuIntroduct);
        }
        // tv_busi leads to BindCooperationActivity and tv_clerk to BindMerchantActivity; both
        // handlers dismiss the dialog without clearing the field.
        tvBusi.setOnClickListener(view -> onBusiClick(view));
        tvClerk.setOnClickListener(view -> onClerkClick(view));
        if (!activity.isFinishing()) {
            if (null != dialog) {
                dialog.show();
            }
        }
    }

    /**
     * app更新提示
     */
    private void showUpdateDialog(String linkUrl) {
        // Same shared-dialog reuse as the role dialog; the message text is fixed, and only the
        // link passed in changes.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.DialogStyle);
        }
        SpHelper.setNotificationSwitch(true);
        dialog.setContentView(R.layout.dialog_update_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        SuperTextView tvCancel = window.findViewById(R.id.stv_cancel);
        SuperTextView tvUpdate = window.findViewById(R.id.st_update);
        TextView tvContent = window.findViewById(R.id.tv_content);
        tvContent.setText("当前版本过低，请升级到最新版本。");
        tvCancel.setOnClickListener(view -> onCancelUpdateClick(view));
        // The link is captured by the lambda and handed to LinkRouter after the dialog is
        // dismissed.
        tvUpdate.setOnClickListener(view -> onUpdateClick(linkUrl, view));
        if (!activity.isFinishing()) {
            if (null != dialog) {
                dialog.show();
            }
        }
    }

    /**
     * 菜单是否可以操作
     *
     * @param menuId
     */
    private void requestCheckMenu(Long menuId, Integer indexType, String title) {
        // Without a menu id nothing can be checked, so the tap has no effect.
        if (null == menuId) {
            return;
        }
        // Only menuId is set on the request bean before it is serialized as the JSON body.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.menuId = menuId;
        String jsonStr = GsonUtils.getGson().toJson(baseRequestBean);
        // The fragment is the OkGo tag, which is the handle for cancelling these requests by tag.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().checkMenuUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(jsonStr)
                .execute(new DialogCallback<String>(activity, jsonStr, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CheckMenuBean checkMenuBean = GsonUtils.getGson().fromJson(response.body(), CheckMenuBean.class);
                        if (null == checkMenuBean) {
                            return;
                        }
                        // On 200 the tapped menu's type is stamped onto the body as indexType, so
                        // dispatchMenuClick can hand it to LinkRouter. 499 logs the user out to
                        // the login screen, and any other status toasts the server message.
                        int status = checkMenuBean.getStatus();
                        switch (status) {
                            case 200:
                                CheckMenuBean.BodyBean body = checkMenuBean.getBody();
                                if (null != body) {
                                    body.setIndexType(indexType);
                                }
                                handleCheckMenuResult(checkMenuBean, title);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(activity, true);
                                break;
                            default:
                                ToastHelper.show(checkMenuBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 根据菜单类型做不同处理
     *
     * @param body
     */
    private void dispatchMenuClick(CheckMenuBean.BodyBean body) {
        // type is the route kind from the check response, separate from the menu type stored as
        // indexType. A null type throws NullPointerException in the string switch, so the body
        // must carry a type.
        String type = body.getType();
        String h5Link;
        switch (type) {
            case "1":
                //提示信息弹框
                showAttentionDialog(body);
                break;
            case "2":
                //角色选择弹框
                showRoleSelectDialog(body);
                break;
            case "3":
                //H5链接 ===》原生页面展示
                String link = body.getLink();
                String imgUrl = body.getImgUrl();
                if (!TextUtils.isEmpty(link)) {
                    // The image URL goes under img_link, while the title and indexType go to
                    // openLinkWithType as separate arguments.
                    Bundle bun = new Bundle();
                    bun.putString("img_link", imgUrl);
                    LinkRouter.getInstance().openLinkWithType(getActivity(), link, bun, body.getTitle(), body.getIndexType());
                }
                break;
            case "4":
                //H5链接 ====》HkWebActivity
                h5Link = body.getLink();
                if (!TextUtils.isEmpty(h5Link)) {
                    //加token
                    String token = SignUtils.getToken();
                    // The token is appended with no separator, so the link must already end where
                    // the token value belongs. Compare the "token=" form in
                    // openActivityWithToken.
                    String linkUrl = h5Link + token;
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/HkWebActivity")
                            .withString("linkUrl", linkUrl).navigation();
                }
                break;
            case "5":
                //app更新
                h5Link = body.getLink();
                if (!TextUtils.isEmpty(h5Link)) {
                    // An update prompt opens only when there is a link; an empty one leaves the
                    // tap without effect.
                    showUpdateDialog(h5Link);
                }
                break;
            case "6":
                //H5链接 ===》原生页面展示
                String linkUrl = body.getLink();
                if (!TextUtils.isEmpty(linkUrl)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withSerializable("linkUrl", linkUrl)
                            .withSerializable("sources_info", "6")
                            .navigation();
                }
                break;
            // Unknown route kinds are ignored.
            default:
                break;
        }
    }

    /**
     * 菜单检查结果
     *
     * @param checkMenuBean
     */
    private void handleCheckMenuResult(CheckMenuBean checkMenuBean, String title) {

        CheckMenuBean.BodyBean body = checkMenuBean.getBody();
        if (null == body) {
            return;
        }
        // The tapped menu's name replaces the body title, which case 3 of dispatchMenuClick passes
        // on to LinkRouter.
        body.setTitle(title);
        // No signInfo, or a check status of 1, runs the menu at once. Any other status shows the
        // signing pops first, and the menu runs only if the walk reaches the end. With a null or
        // empty signing list the tap then does nothing.
        SignResultBean signInfo = body.getSignInfo();
        if (null != signInfo) {
            int status = signInfo.getCheckStatus();
            //签约标志：1：不需要签约
            if (1 != status) {
                //需要签约
                signItemList = signInfo.getSignList();
                //展示签约弹框
                if (null != signItemList && signItemList.size() > 0) {
                    showNextSignPop(null, body);
                }
            } else {
                dispatchMenuClick(body);
            }
        } else {
            dispatchMenuClick(body);
        }
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        // Nulling the field is what makes showAttentionDialog build a new Dialog; the role-dialog
        // handlers only dismiss, so their instance is reused.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * token的校验
     *
     * @param bean
     */
    private void openActivityWithToken(MultiItemEntity bean) {
        // Used for list items of type 5. A token-login request gates the web page: a non-200
        // status, a network error, or an empty local token sends the user to LoginActivity and
        // finishes the host activity. A body that parses to null does nothing.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().tokenLoginUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(activity, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (null == resultBean) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        if (status == 200) {
                            // The clicked entity must be an ActivityListBean for this cast to
                            // hold, which onItemClick relies on item type 5 to guarantee.
                            ActivityListBean activityList = (ActivityListBean) bean;
                            String linkUrl = activityList.getLinkUrl();
                            // An empty link after a successful check does nothing and does not
                            // fall back to login.
                            if (linkUrl != null && !TextUtils.isEmpty(linkUrl)) {
                                //加token
                                String token = SignUtils.getToken();
                                if (null != token && !token.isEmpty()) {
                                    // "&" joins the token to an existing query string, else "?" starts one.
                                    linkUrl += (linkUrl.contains("?") ? "&" : "?") + "token=" + token;
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                            .withString("linkUrl", linkUrl).navigation();
                                } else {
                                    startActivity(new Intent(activity, LoginActivity.class));
                                    getActivity().finish();
                                }

                            }
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        startActivity(new Intent(activity, LoginActivity.class));
                        getActivity().finish();
                    }

                });
    }

    /**
     * Called with true from onResume and onHiddenChanged, which clears the list and footers before
     * rebuilding. onRefresh passes false and relies on the refreshing flag to clear instead. In
     * each of these callers the list is emptied before sections are appended.
     */
    private void loadIndexData(boolean initFlag) {
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().indexUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(activity, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG, response.body());
                        // Stored before the status check, so even a non-200 response counts as
                        // data having arrived for tryShowPops.
                        indexBean = GsonUtils.getGson().fromJson(response.body(), IndexBean.class);
                        if (null == indexBean) {
                            return;
                        }
                        int status = indexBean.getStatus();
                        switch (status) {
                            case 200:
                                // A pull-to-refresh clears the old sections and stops the spinner
                                // before the new ones go in.
                                if (refreshing) {
                                    //刷新状态下
                                    itemList.clear();
                                    adapter.notifyDataSetChanged();
                                    mSwipeToLoadLayout.setRefreshing(false);
                                    refreshing = false;
                                }
                                //初始化
                                if (initFlag) {
                                    //清空数据源
                                    if (null != itemList) {
                                        // Footers are removed together with the data; the footer
                                        // view is added back after the sections below.
                                        itemList.clear();
                                        adapter.removeAllFooterView();
                                    }
                                }
                                IndexBean.BodyBean body = indexBean.getBody();
                                // unOpenMenuInfo and popList are replaced on every successful
                                // load, so checkMenuClick and the pop chain read the newest
                                // values.
                                unOpenMenuInfo = body.getUnOpenMenuInfo();
                                //弹框集合
                                popList = body.getPopList();
                                Integer contentTime = body.getContentDataTriggerTime();
                                // Hands the server's content trigger time to
                                // MainActivity.scheduleAutoRefresh; the cast requires the host
                                // activity to be MainActivity.
                                if (null != getActivity()) {
                                    ((MainActivity) getActivity()).scheduleAutoRefresh(contentTime);
                                }
                                // Restarts a pop chain that tryShowPops put off while indexBean
                                // was still null.
                                if (pendingPop) {
                                    tryShowPops();
                                }
                                //banner图
                                List<SlipBean> slipList = body.getSlipList();
                                SlipListBean slipListBean = new SlipListBean(slipList);
                                //滚筒
                                List<RollBean> rollList = body.getRollList();
                                RollListBean rollListBean = new RollListBean(rollList);
                                //热门菜单icon
                                List<CommonMenuListBean> hotMenuList = body.getHotMenuList();
                                HotMenuListBean hotMenuListBean = new HotMenuListBean(hotMenuList);
                                //现金管理菜单
                                List<CommonMenuListBean> cashMenuList = body.getCashMenuList();
                                CashMenuListBean cashMenuListBean = new CashMenuListBean(cashMenuList);
                                //活动专区
                                List<CommonMenuListBean> activityAreaList = body.getActivityAreaData();
                                ActivityAreaListBean activityAreaListBean = new ActivityAreaListBean(activityAreaList);
                                //铺货商城
                                List<CommonMenuListBean> spreadMenuList = body.getSpreadMenuList();
                                SpreadMenuListBean spreadMenuListBean = new SpreadMenuListBean(spreadMenuList);
                                //其他
                                List<CommonMenuListBean> otherMenuList = body.getOtherMenuList();
                                OtherMenuListBean otherMenuListBean = new OtherMenuListBean(otherMenuList);
                                //公司通知
                                body.getCompanyNoticeList();
                                //系统通知
                                body.getSysNoticeList();
                                //系统消息
                                SysMsgDtoBean sysMsgDto = body.getSysMsgDto();

                                // Section order on screen is fixed here: activity area, slips,
                                // rolls, hot, cash, spread and other menus, then the system
                                // message. A null or empty list adds no section.
                                if (null != activityAreaList && activityAreaList.size() > 0) {
                                    itemList.add(activityAreaListBean);
                                }
                                if (null != slipList && slipList.size() > 0) {
                                    itemList.add(slipListBean);
                                }
                                if (null != rollList && rollList.size() > 0) {
                                    itemList.add(rollListBean);
                                }
                                if (null != hotMenuList && hotMenuList.size() > 0) {
                                    itemList.add(hotMenuListBean);
                                }
                                if (null != cashMenuList && cashMenuList.size() > 0) {
                                    itemList.add(cashMenuListBean);
                                }
                                if (null != spreadMenuList && spreadMenuList.size() > 0) {
                                    itemList.add(spreadMenuListBean);
                                }
                                if (null != otherMenuList && otherMenuList.size() > 0) {
                                    itemList.add(otherMenuListBean);
                                }
                                if (null != sysMsgDto) {
                                    itemList.add(sysMsgDto);
                                }
                                // The adapter was built over itemList itself, so setNewData passes
                                // the same list back. The footer is added last so it stays below
                                // every section.
                                adapter.notifyDataSetChanged();
                                adapter.setNewData(itemList);
                                adapter.removeAllFooterView();
                                adapter.addFooterView(footerView);
                                Integer msgNotReadNum = body.getMsgNotReadNum();
                                List<IndexFloatListBean> indexFloatList = body.getIndexFloatList();
                                try {
                                    // The header color comes from the first activity-area menu. A
                                    // non-empty colorValue paints the header that color with a
                                    // white title and icon, and an empty value falls back to
                                    // white. parseColor throws on a malformed value before
                                    // anything changes; the catch swallows that, so the header
                                    // keeps its previous look.
                                    if (null != activityAreaList && activityAreaList.size() > 0) {
                                        List<CommonMenuListBean> memberMenuList = activityAreaListBean.getBody();
                                        headColor = memberMenuList.get(0).getColorValue();
                                        if (!TextUtils.isEmpty(headColor)) {
                                            clHead.setBackgroundColor(Color.parseColor(headColor));
                                            tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                            ivMsg.setImageResource(R.drawable.white_head_msg);
                                            applyHeadColor();
                                        } else {
                                            applyDefaultHeadStyle();
                                        }
                                    } else {
                                        // With no activity area, the header returns to white only
                                        // if it was colored before, which avoids redoing the
                                        // default style on every load.
                                        if (null != headColor && !headColor.equals("#ffffff")) {
                                            applyDefaultHeadStyle();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only the first float entry is used, and only once per fragment,
                                // because floatShown blocks reloading on later responses.
                                if (null != indexFloatList && indexFloatList.size() > 0) {
                                    if (!floatShown) {
                                        floatItem = indexFloatList.get(0);
                                        dragViewGroup.loadImgUrl(floatItem.getImgUrl());
                                        dragViewGroup.setVisibility(View.VISIBLE);
                                        floatShown = true;
                                    }
                                }
                                // Each load while the float is visible reports one more exposure
                                // of floatItem's ad id, so refreshes and resumes count again.
                                if (dragViewGroup.getVisibility() == View.VISIBLE) {
                                    ((MainActivity) getActivity()).reportDataItem(AppConstants.FLOAT_AD_EXPOSURE, AppConstants.PAGE_HOME, floatItem.getAdId());
                                }
                                // For example, 3 unread shows "3", while null or 0 hides the
                                // badge.
                                if (null != msgNotReadNum && msgNotReadNum > 0) {
                                    tvMsgNum.setText(msgNotReadNum + "");
                                    tvMsgNum.setVisibility(View.VISIBLE);
                                } else {
                                    tvMsgNum.setVisibility(View.GONE);
                                }
                                // The footer starts hidden in initView and appears after the first
                                // successful load.
                                footerView.setVisibility(View.VISIBLE);

                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(activity, true);
                                break;
                            default:
                                ToastHelper.show(indexBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The null check covers errors that arrive after the views are gone. Only
                        // the spinner stops: refreshing stays set, so the next successful load
                        // also takes the refresh branch.
                        if (null != mSwipeToLoadLayout) {
                            if (mSwipeToLoadLayout.isRefreshing()) {
                                mSwipeToLoadLayout.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflated without a parent and kept for the view's life; loadIndexData adds it back as
        // the adapter footer after each rebuild.
        footerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_home_bottom_layout, null);
        // Close hides the float ad. Join opens its link and reports a click only when both the
        // link and the ad id are present.
        dragViewGroup.setOnVideoDragListener(new OnVideoDragListener() {
            @Override
            public void onCloseRoom(String roomId) {
                dragViewGroup.setVisibility(View.GONE);
            }

            @Override
            public void onJoinRoom(String roomId) {
                if (null != floatItem) {
                    String linkUrl = floatItem.getLinkUrl();
                    Long adId = floatItem.getAdId();
                    if (!TextUtils.isEmpty(linkUrl) && null != adId) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                .withString("linkUrl", linkUrl).navigation();
                        ((MainActivity) getActivity()).reportDataItem(AppConstants.FLOAT_AD_CLICK, AppConstants.PAGE_HOME, adId);
                    }
                }
            }
        });
        footerView.setVisibility(View.GONE);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity, RecyclerView
                .VERTICAL, false);
        // The adapter gets itemList itself, so loadIndexData changes the shown data in place; it
        // also receives this fragment.
        adapter = new NewHomeMultipleItemAdapter(itemList, activity, this);
        adapter.removeAllFooterView();
        adapter.addFooterView(footerView);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setItemAnimator(null);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view,
                position));
        mSwipeToLoadLayout.setOnRefreshListener(() -> onRefresh());
    }

    /**
     * 子布局点击事件的监听
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position + 1 <= size is the same as position < size, so with 4 sections positions 0 to 3
        // pass and 4 does not.
        if (itemList.size() != 0) {
            if (position + 1 <= itemList.size()) {
                switch (view.getId()) {
                    case R.id.tv_more_notice:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/messageCenterActivity").navigation();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 列表点击事件的监听
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemList.size() != 0) {
            if (position + 1 <= itemList.size()) {
                MultiItemEntity data = itemList.get(position);
                int itemType = data.getItemType();
                // The item type picks the entity cast: 5 goes through the token check as
                // ActivityListBean, 2 is CompanyNoticeBean, 3 is SysNoticeListBean and 1 is
                // SysMsgDtoBean.
                switch (itemType) {
                    case 5:
                        openActivityWithToken(data);
                        break;
                    case 2:
                        CompanyNoticeBean companyNoticeBean = (CompanyNoticeBean) data;
                        String linkUrl = companyNoticeBean.getLinkUrl();
                        if (!TextUtils.isEmpty(linkUrl)) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                    .withString("linkUrl", linkUrl).navigation();
                        }
                        break;
                    case 3:
                        SysNoticeListBean sysNoticeListBean = (SysNoticeListBean) data;
                        String sysLinkUrl = sysNoticeListBean.getLinkUrl();
                        // Only a null link is rejected here; an empty one is still passed to the
                        // web page.
                        if (null == sysLinkUrl) {
                            return;
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                .withString("linkUrl", sysLinkUrl).navigation();
                        break;
                    case 1:
                        //系统消息
                        SysMsgDtoBean sysMsgDto = (SysMsgDtoBean) data;
                        String relId = sysMsgDto.getRelId();
                        long orderId;
                        // relId must parse as a decimal long. Long.parseLong throws
                        // NumberFormatException for null as well, so any unparsable id leaves the
                        // tap without effect.
                        try {
                            orderId = Long.parseLong(relId);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/billDetailActivity")
                                .withLong("orderId", orderId).navigation();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Set before the request so the success path knows to clear the list and stop the spinner.
        refreshing = true;
        loadIndexData(false);
    }

    private void onKnowClick(View view) {
        dismissDialog();
    }

    private void onCallPhoneClick(String contactPhone, View view) {
        AppUtils.dialNumber(activity, contactPhone);
        dismissDialog();
    }

    private void onConfirmClick(View view) {
        dismissDialog();
    }

    private void onModifyApplyClick(View view) {
        dismissDialog();
        startActivity(new Intent(activity, BindMerchantActivity.class));
    }

    private void onApplyOpenClick(View view) {
        dismissDialog();
        startActivity(new Intent(activity, SelectEntryTypeActivity.class));
    }

    private void onApplyZftClick(View view) {
        dismissDialog();
        startActivity(new Intent(activity, ZftSelectEnterTypeActivity.class));
    }

    /**
     * Dismisses without nulling the field, unlike dismissDialog, so the next role or update dialog
     * reuses this instance.
     */
    private void onBusiClick(View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
        startActivity(new Intent(activity, BindCooperationActivity.class));
    }

    private void onClerkClick(View view) {
        if (null != dialog) {
            dialog.dismiss();
        }
        startActivity(new Intent(activity, BindMerchantActivity.class));
    }

    private void onCancelUpdateClick(View view) {
        dismissDialog();
    }

    private void onUpdateClick(String h5Link, View view) {
        dismissDialog();
        LinkRouter.getInstance().openLink(getActivity(), h5Link, null, null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached across view recreations, but binding and initView run each time,
        // building a new adapter and footer over the same itemList.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.new_fragment_home, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible reloads the index with a full clear; setStatEnabled follows the same
        // visibility flag.
        if (!hidden) {
            loadIndexData(true);
        }
        super.onHiddenChanged(hidden);
        // 标记页面可见性
        if (adapter != null) {
            adapter.setStatEnabled(!hidden);
        }
    }

    @Override
    public void onResume() {
        // Shows the last stored city before the reload; saveLocationBean writes it under the same
        // "location_bean" key.
        LocationBean location = SpHelper.getLocation("location_bean");
        if (null != location) {
            tvTitle.setText(location.getCityName());
        }
        loadIndexData(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the client from calling into this fragment after it is gone. The
        // block is skipped when a fix has already released locationService.
        if (null != locationService) {
            locationService.unregisterListener(locationListener);
            locationService = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_msg, R.id.tv_title})
    public void onViewClicked(View view) {
        // rl_msg opens the message center, and the title opens LocationActivity.
        switch (view.getId()) {
            case R.id.rl_msg:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/messageCenterActivity").navigation();
                break;
            case R.id.tv_title:
                startActivity(new Intent(activity, LocationActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 保存城市定位信息
     */
    public void saveLocationBean() {
        // Nothing is stored unless both names map to codes. An empty or unknown province, or an
        // unknown city, returns before the write, so the previously stored location stays.
        if (TextUtils.isEmpty(provinceName)) {
            return;
        }
        String provinceCode = AppUtils.getProvinceIdByName(activity, provinceName);
        if (TextUtils.isEmpty(provinceCode)) {
            return;
        }
        LocationBean locationBean = new LocationBean();
        locationBean.setProvinceName(provinceName);
        locationBean.setProvinceCode(provinceCode);
        String cityCode = AppUtils.getCityIdByName(activity, cityName);
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        locationBean.setCityName(cityName);
        locationBean.setCityCode(cityCode);
        SpHelper.setLocation("location_bean", locationBean);
    }

    public void applyHeadColor() {
        // An empty headColor leaves the status bar as it is. The cast and the call sit inside the
        // try, so a host that isn't MainActivity, or any error from the color update, is only
        // printed.
        if (TextUtils.isEmpty(headColor)) {
            return;
        }
        // 改变状态栏颜色
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (null != activity) {
                activity.setStatusBarColorHex(headColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives results from the client registered in startLocation and removes itself after the
     * first fix that has a city.
     */
    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Every diagnostic callback sets the title to the failure text first, whatever its
            // type.
            tvTitle.setText("定位失败");
            // Builds a diagnosis text from locType and diagnosticType; combinations not listed
            // below leave only the prefix.
            StringBuilder sb = new StringBuilder(256);
            sb.append("诊断结果: ");
            if (locType == 161) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好").append("\n").append(diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好").append("\n").append(diagnosticMessage);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态").append("\n").append(diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据").append("\n").append(diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位").append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试").append("\n").append(diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试").append("\n").append(diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据").append("\n").append(diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限").append("\n").append(diagnosticMessage);
                }
            }
        }

        /**
         * 定位请求回调函数
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server-error results are dropped without touching the title or the
            // stored coordinates.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            // A null client means a fix was already taken or the fragment was destroyed, so late
            // callbacks are ignored.
            if (null == locationService) {
                return;
            }
            cityName = location.getCity();
            provinceName = location.getProvince();
            // The first fix with a city is final: coordinates and title are saved, the listener is
            // removed, and the client is stopped and released before saveLocationBean runs.
            if (!TextUtils.isEmpty(cityName)) {
                SpHelper.setLongitude(String.valueOf(location.getLongitude()));
                SpHelper.setLatitude(String.valueOf(location.getLatitude()));
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(cityName);
                locationService.unregisterListener(locationListener);
                locationService.stopIfRunning();
                locationService = null;
                saveLocationBean();
            } else {
                // A fix without a city is reported to CrashReport with its type description and
                // clears the stored coordinates; the client keeps running for another fix.
                CrashReport.postCatchedException(new Throwable(location.getLocTypeDescription()));
                SpHelper.setLatitude("");
                SpHelper.setLongitude("");
            }
        }
    };

    // 记录弹框
    public void showPopAd() {
        // Either hands one entry to a NeedReadView, which gets this fragment as its callback, or
        // moves on through tryShowPops. adViewDismiss continues the chain when a pop closes.
        if (popList == null) {
            return;
        }
        if (popList.size() == 0) {
            return;
        }
        // popIndex advances before any check, so a skipped or null entry is never visited again.
        // tryShowPops compares it with the list size to end the chain.
        PopListBean popBean = popList.get(popIndex);
        //记录下标，用于下一次判断
        popIndex += 1;
        if (null == popBean) {
            pendingPop = false;
            tryShowPops();
            return;
        }
        String adImg = popBean.getImgUrl();
        if (TextUtils.isEmpty(adImg)) {
            pendingPop = false;
            tryShowPops();
            return;
        }
        UserBean userInfoBean = UserPrefs.getUserInfo(activity);
        Long userId = null;
        if (null != userInfoBean) {
            userId = userInfoBean.getUserId();
        }
        // Without a stored user id no record key can be built, so the entry is skipped.
        if (null == userId) {
            tryShowPops();
            return;
        }
        needReadView = new NeedReadView(activity, userId, this);
        Long adId = popBean.getAdId();
        Integer pushTimes = popBean.getPushTimes();
        Integer pushRule = popBean.getPushRule();
        String currentDate = DateUtils.getCurrentDate();
        if (null == pushTimes) {
            tryShowPops();
            return;
        }
        if (null == pushRule) {
            tryShowPops();
            return;
        }
        if (null == adId) {
            tryShowPops();
            return;
        }
        // pushTimes and pushRule decide when to show, using a record under "home_ad" + userId +
        // adId. Times 0 never shows. Times 1 with rule 1 always shows, and with rule 2 shows only
        // while no record exists; this path writes none. Times 2 with rule 1 shows once per day,
        // and times 2 with rule 2 is shown below. Any other value skips the entry.
        switch (pushTimes) {
            case 0:
                tryShowPops();
                break;
            case 1:
                if (1 == pushRule) {
                    needReadView.setBean(popBean);
                } else if (2 == pushRule) {
                    String adRecord = SpHelper.getRawValue("home_ad" + userId + adId);
                    if (TextUtils.isEmpty(adRecord)) {
                        needReadView.setBean(popBean);
                    } else {
                        tryShowPops();
                    }
                } else {
                    tryShowPops();
                }
                break;
            case 2:
                if (1 == pushRule) {
                    String adRecord = SpHelper.getRawValue("home_ad" + userId + adId);
                    // For example, a record equal to today's date skips the ad. An empty or older
                    // date shows it and overwrites the record with today's date.
                    if (!TextUtils.isEmpty(adRecord) && adRecord.equals(currentDate)) {
                        tryShowPops();
                    } else {
                        needReadView.setBean(popBean);
                        //首次存入日期
                        SpHelper.setAdId("home_ad" + userId + adId, currentDate);
                    }
                } else if (2 == pushRule) {
                    // For example, the first show on day d writes d_unread. A second call the same
                    // day finds d in the record and skips; a later day shows the ad again and
                    // rewrites the record with the new date. A record without "_unread" skips the
                    // ad.
                    String adRecord = SpHelper.getRawValue("home_ad" + userId + adId);
                    if (TextUtils.isEmpty(adRecord)) {
                        needReadView.setBean(popBean);
                        //首次存入日期(判断是否已经展示过且未阅读)
                        SpHelper.setAdId("home_ad" + userId + adId, currentDate + "_unread");
                    } else if (adRecord.contains("_unread")) {
                        if (adRecord.contains(currentDate)) {
                            tryShowPops();
                        } else {
                            needReadView.setBean(popBean);
                            SpHelper.setAdId("home_ad" + userId + adId, currentDate + "_unread");
                        }
                    } else {
                        tryShowPops();
                    }
                } else {
                    tryShowPops();
                }
                break;
            default:
                tryShowPops();
                break;

        }
        // Cleared on every path that reaches the switch, whether the entry was shown or skipped.
        pendingPop = false;
    }

    /**
     * Pop entries from the latest index body, read in order through popIndex.
     */
    private List<PopListBean> popList;

    /**
     * Index of the next popList entry that showPopAd reads; starts at 0.
     */
    private int popIndex;

    /**
     * 申请定位权限
     */
    public void requestLocationPermission() {
        // Needs an attached activity; when detached, neither location nor the settings pop
        // happens.
        FragmentActivity fragmentActivity = getActivity();
        if (null == fragmentActivity) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        // RxPermissions emits one result for both permissions, true only when both are granted,
        // which starts location. Otherwise the title shows the failure text and a PermissionSetPop
        // is offered.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        //定位权限授权失败 弹出授权弹框
                        if (granted) {
                            startLocation();
                        } else {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText("定位失败");
                            new com.lxj.xpopup.XPopup.Builder(fragmentActivity)
                                    .isRequestFocus(false)
                                    .asCustom(new PermissionSetPop(fragmentActivity))
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取曝光数量
     */
    public HashMap<Long, Integer> getExposedItems() {
        // Returns null until initView has built the adapter; otherwise it passes on whatever
        // takeExposureCounts returns.
        if (null == adapter) {
            return null;
        }
        HashMap<Long, Integer> exposedItems = adapter.takeExposureCounts();
        return exposedItems;
    }

    /**
     * Drives the pop-ad chain. Before the index data exists it only sets pendingPop, and
     * loadIndexData resumes the chain once data arrives. When the list is null, empty or fully
     * walked (popIndex reaches its size), it asks for the location permission instead. So location
     * starts only after every pop ad has been handled.
     */
    public void tryShowPops() {
        if (indexBean == null) {
            pendingPop = true;
        } else if (popList == null || popList.size() == 0 || popList.size() <= popIndex) {
            pendingPop = false;
            requestLocationPermission();
        } else {
            showPopAd();
        }
    }

    /**
     * Forwards the given event index and ad id to MainActivity.reportDataItem under the home page
     * constant.
     */
    @Override
    public void adDialogExposed(Integer index, Long adId) {
        ((MainActivity) getActivity()).reportDataItem(index, AppConstants.PAGE_HOME, adId);
    }

    /**
     * Each closed pop runs tryShowPops again, which shows the next entry or, past the end, asks
     * for location.
     */
    @Override
    public void adViewDismiss() {
        tryShowPops();
    }



    @Override
    public void checkMenuClick(CommonMenuListBean commonMenu) {
        // A non-null, nonzero type goes through the server check; for example, type 3 calls
        // requestCheckMenu(menuId, 3, name). Type 0 or null opens the link directly, but only when
        // both the link and unOpenMenuInfo exist; unOpenMenuInfo travels in the bundle as
        // un_open_menu.
        Long menuId = commonMenu.getMenuId();
        Integer type = commonMenu.getType();
        String name = commonMenu.getName();
        String link = commonMenu.getLink();
        //type不为0时先校验菜单
        if (null != type && type != 0) {
            requestCheckMenu(menuId, type, name);
        } else {
            if (!TextUtils.isEmpty(link)) {
                if (null != unOpenMenuInfo) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("un_open_menu", unOpenMenuInfo);
                    LinkRouter.getInstance().openLink(getActivity(), link, bundle, name);
                }
            }
        }
    }


}
