/*
 * Builds a non-cancelable ad dialog once at construction, and setBean then fills in the ad's
 * image, link and token rule and shows it. The two constructors differ in who receives the
 * DialogDismissInterface callbacks and in the flag that picks the storage key prefix on click.
 * Tapping the image stores the day under a per-user, per-ad key, opens the link either in an
 * external viewer or in the in-app web page through ARouter, reports a click event and closes the
 * dialog. The cancel icon only closes it. Showing reports a show event, and closing reports
 * adViewDismiss.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.PopListBean;
import com.galmeto.dripopcircle.business.redenvelope.RedEnvelopeListActivity;
import com.galmeto.dripopcircle.callback.DialogDismissInterface;
import com.galmeto.dripopcircle.ui.fragment.NewHomeFragment;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.SpHelper;

/**
 * 广告弹窗
 */
public class NeedReadView {
    private Activity activity;//上下文，需要使用activity
    //需要修改的参数，声明这里
    private Dialog dialog;
    private ImageView ivAd;
    private String linkUrl;
    private Integer isToken;
    private Long adId;
    private Integer linkType;
    private DialogDismissInterface dialogDismiss;
    private Long userId;
    private int flag;//1 首页广告 2 口袋

    public NeedReadView(Activity mActivity, Long userId) {
        activity = mActivity;
        // The activity must be a RedEnvelopeListActivity, otherwise this cast throws
        // ClassCastException.
        dialogDismiss = (RedEnvelopeListActivity)mActivity;
        this.userId = userId;
        flag = 2;
        createView();
    }

    public NeedReadView(Activity mActivity, Long userId,NewHomeFragment mfragment) {
        activity = mActivity;
        this.userId = userId;
        dialogDismiss = mfragment;
        flag = 1;
        createView();
    }

    private void createView() {
        if (!activity.isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;//再检查一遍，需要将dialog置为空，否则前面配置的属性不会清除掉
            }
        }
        dialog = new Dialog(activity, R.style.DialogStyle);//创建dialog，设置style
        dialog.setCancelable(false);//不可取消
        dialog.setContentView(R.layout.dialog_ad_view);//设置自定义弹窗样式
        dialog.setCanceledOnTouchOutside(false);//点击空白处不能取消
        Window window = dialog.getWindow();
        if (window != null) {
            ivAd = window.findViewById(R.id.iv_ad);//配置广告
            ImageView iv_cancel = window.findViewById(R.id.iv_cancel);
            iv_cancel.setOnClickListener(v -> dismissDialog());//点击取消，关闭页面

            ivAd.setOnClickListener(v -> {
                //点击跳转
                if (1 == flag) {
                    // For example, userId 7 and adId 12 give the key home_ad712 (red_ad712 on the
                    // other path); the value is whatever DateUtils.getToday returns.
                    SpHelper.setId("home_ad" + userId + adId, DateUtils.getToday());
                } else if (2 == flag) {
                    SpHelper.setId("red_ad" + userId + adId, DateUtils.getToday());
                }

                // Link type 4 with a non-empty URL goes to any app that handles ACTION_VIEW; every
                // other case goes to the in-app web page below.
                if (linkType != null && linkType == 4 && !TextUtils.isEmpty(linkUrl)) {
                    Intent n = new Intent("android.intent.action.VIEW", Uri.parse(linkUrl));
                    activity.startActivity(n);
                } else {
                    String token = SignUtils.getToken();
                    // With isToken 1 but no token, or with any value other than null, 0 or 1,
                    // nothing opens, yet the click is still reported and the dialog still closes.
                    if (isToken == null || isToken == 0) {
                        ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                .withString("linkUrl", linkUrl)
                                .navigation();
                    } else if (1 == isToken && !TextUtils.isEmpty(token)) {
                        // Appends the token with the right separator: /page becomes
                        // /page?token=abc, and /page?a=1 becomes /page?a=1&token=abc.
                        linkUrl = linkUrl + (linkUrl.contains("?") ? "&" : "?") + "token=" + token;
                        ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                .withString("linkUrl", linkUrl)
                                .navigation();
                    }
                }
                dialogDismiss.adDialogExposed(AppConstants.AD_EVENT_CLICK, adId);
                dismissDialog();
            });
        }
    }

    private void showDialog(Long adId) {
        if (!activity.isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
                // Dismissing first lets a dialog that is already up be shown again with new
                // content; each call that gets here reports one show event.
                dialog.show();
                dialogDismiss.adDialogExposed(AppConstants.AD_EVENT_SHOW, adId);
            }
        }
    }

    public void dismissDialog() {
        if (!activity.isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
                // The listener hears about the close only when the activity is still alive and the
                // dialog exists.
                if (dialogDismiss != null) {
                    dialogDismiss.adViewDismiss();
                }
            }
        }
    }

    public void setBean(PopListBean slipListBean) {
        String imgUrl = slipListBean.getImgUrl();
        linkUrl = slipListBean.getLinkUrl();
        isToken = slipListBean.getIsToken();
        adId = slipListBean.getAdId();
        linkType = slipListBean.getLinkType();
        // An empty image URL still updates the link fields but shows nothing.
        if (!TextUtils.isEmpty(imgUrl) && !activity.isFinishing()) {
            // Loading is posted to the main looper while showDialog runs right away, so the dialog
            // can appear before its image; Glide gets the application context, not the activity.
            new Handler(activity.getMainLooper()).post(() -> Glide.with(App.getInstance().getApplicationContext()).load(imgUrl).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(ivAd));
            showDialog(adId);
        }
    }
}
