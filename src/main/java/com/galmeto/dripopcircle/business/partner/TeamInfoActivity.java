/*
 * Team invitation screen: it loads the user's team name, invitation code and invite count, and
 * lets the user copy the code, open the invitation record, open a rules web page or share an
 * invite link to WeChat. onCreate requests permissions, creates the click limiter, sets the title
 * and posts the team info request. The parsed teamInfo response is kept and read by both
 * bindTeamInfo and the rules click. Sharing runs a separate request whose body feeds a full-screen
 * popup; its buttons pass that body to the share SDK and close the popup. sharePopup is the one
 * popup instance, dismissed before it is replaced and when the activity is destroyed.
 */
package com.galmeto.dripopcircle.business.partner;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.ui.toast.ToastHelper;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.TeamInfoBean;
import com.galmeto.dripopcircle.bean.TeamShareBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 团队详情
 */
public class TeamInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_exclusive_code)
    TextView tvExclusiveCode;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;

    public static final String TAG = TeamInfoActivity.class.getSimpleName();

    // 防止快速重复点击
    private RateLimiter rateLimiter;
    /**
     * Last parsed team info response, null until the first request succeeds; clicks that need it
     * return early while it is null.
     */
    private TeamInfoBean teamInfo;
    /**
     * Only the most recent share popup is kept, so older ones must be dismissed before this
     * reference is replaced.
     */
    private PopupWindow sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info);
        ButterKnife.bind(this);

        // Permissions are requested before the layout is populated; no result handling follows,
        // because onRequestPermissionsResult is empty.
        requestPermissions();
        rateLimiter = new RateLimiter();

        initView();
        requestTeamInfo();

    }

    private void initView() {
        tvTitle.setText("邀请合伙人");
    }


    @OnClick({R.id.tv_title, R.id.tv_copy_url, R.id.tv_invitation_record, R.id.stv_zfblx_rule, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title: { // 返回
                finish();
            }
            break;

            case R.id.tv_copy_url: { // 复制

                // The copied text is whatever tvExclusiveCode shows, which stays empty until team
                // info has loaded.
                ClipboardManager cmb = (ClipboardManager) getSystemService(TeamInfoActivity.this.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", tvExclusiveCode.getText());
                cmb.setPrimaryClip(clipData);
                showToast("复制成功!");
            }
            break;

            case R.id.tv_invitation_record: { // 邀请记录
                Intent intent = new Intent(this, TeamMemberActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.tv_share: { // 分享邀请码
                requestShareInfo();
            }
            break;

            case R.id.stv_zfblx_rule: {
                // A click that check() rejects is dropped before any navigation.
                if (rateLimiter.check()) {
                    return;
                }
                // The rules link comes only from the stored response, so before it arrives, or
                // when the URL is blank, the click does nothing.
                if (teamInfo == null
                        || teamInfo.getBody() == null
                        || TextUtils.isEmpty(teamInfo.getBody().getZfblxUrl())) {
                    return;
                }

                String linkUrl = teamInfo.getBody().getZfblxUrl();
                ARouter.getInstance()
                        .build("/navigateTo/activityWebActivity")
                        .withString("linkUrl", linkUrl)
                        .navigation();
            }
            break;
        }
    }

    private void bindTeamInfo() {
        // Runs only after a status 200, and reads the body from the stored teamInfo field rather
        // than a parameter.
        TeamInfoBean.BodyBean body = teamInfo.getBody();
        if (body == null) {
            return;
        }
        tvTeamName.setText(StringUtils.nullToEmpty(body.getTeamName()));
        tvExclusiveCode.setText(StringUtils.nullToEmpty(body.getInvitationCode()));
        // Appending an empty string turns the invite count into text, e.g. 12 becomes "12".
        tvInviteNum.setText(body.getInvitationNum() + "");
    }

    /**
     * The share request posts an empty JSON body; the popup is built only when the server answers
     * with status 200.
     */
    private void requestShareInfo() {

        ((PostRequest) (com.lzy.okgo.OkGo.post(ApiUrls.getInstance().teamShareUrl).tag(this)).isSpliceUrl(true)).upJson("").execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                TeamShareBean teamShareBean = GsonUtils.getGson().fromJson(response.body(), TeamShareBean.class);
                if (teamShareBean == null) return;

                int resultCode = teamShareBean.getStatus();
                switch (resultCode) {
                    case 200:
                        showSharePopup(teamShareBean);
                        break;

                    // A 499 status sends the user back to login instead of showing anything.
                    case 499:
                        // 登录超时
                        AppUtils.logoutAndGoToLogin(TeamInfoActivity.this, false);
                        break;

                    default:
                        showToast(StringUtils.nullToEmpty(teamShareBean.getMessage()));
                        break;
                }
            }
        });
    }

    private void requestTeamInfo() {

        ((PostRequest) (com.lzy.okgo.OkGo.post(ApiUrls.getInstance().teamInfoUrl).tag(this)).isSpliceUrl(true)).upJson("").execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The parsed response is stored before its status is checked, so even a non-200
                // reply replaces any earlier teamInfo.
                teamInfo = GsonUtils.getGson().fromJson(response.body(), TeamInfoBean.class);
                if (teamInfo == null) return;

                int resultCode = teamInfo.getStatus();
                switch (resultCode) {
                    case 200:
                        bindTeamInfo();
                        break;

                    case 499:
                        // 登录超时
                        AppUtils.logoutAndGoToLogin(TeamInfoActivity.this, false);
                        break;

                    default:
                        showToast(StringUtils.nullToEmpty(teamInfo.getMessage()));
                        break;
                }
            }
        });
    }

    /**
     * Share SDK callback: start is silent, while success, failure and cancel each show a short
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.show("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastHelper.show("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.show("取消");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private void requestPermissions() {
        // Runtime permission requests only apply from API level 23; below that, permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= 23) {
            // 申请权限(参数上下文,权限列表对应的字符串数组，返回码)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW}, 123);
        }
    }

    private void showSharePopup(TeamShareBean teamShareBean) {
        TeamShareBean.BodyBean body = teamShareBean.getBody();
        if (body == null) {
            return;
        }

        // 防止重复按按钮，弹出多个popupwindow
        if (sharePopup != null) {
            // A second tap on share while a popup is open dismisses the old one first, so only one
            // stays on screen.
            sharePopup.dismiss();
        }

        //获取根视图及其第一个子视图
        ViewGroup llAct = findViewById(R.id.layout_root);
        // The root's first child is used only as the anchor for showAtLocation; with bottom
        // gravity and zero offsets the popup's position comes from the window, not from where the
        // child sits.
        View dateSelView = llAct.getChildAt(0);

        View view = View.inflate(TeamInfoActivity.this, R.layout.popwindow_share_invitate_code, null);

        //宽和高取决于当前屏幕，自适应
        int width = this.getResources().getDisplayMetrics().widthPixels;
        // Width and height are the full display size in pixels, so the popup covers the screen and
        // its translucent background dims the page.
        int height = this.getResources().getDisplayMetrics().heightPixels;

        // Each share response builds a new popup and inflated layout; the click handlers capture
        // body, so they share the content that came with this response.
        sharePopup = new PopupWindow(view, width, height);
        LinearLayout llWx = view.findViewById(R.id.ll_wx);
        LinearLayout llWxCircle = view.findViewById(R.id.ll_wx_circle);
        SuperTextView stvCancel = view.findViewById(R.id.stv_cancel);

        //设置点击事件
        llWx.setOnClickListener(new View.OnClickListener() { // 分享到微信好友
            @Override
            public void onClick(View view) {
                shareToPlatform(SHARE_MEDIA.WEIXIN, body);
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });
        llWxCircle.setOnClickListener(new View.OnClickListener() { // 分享到微信朋友圈
            @Override
            public void onClick(View view) {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, body);
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });
        stvCancel.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View v) {
                if (sharePopup != null) {
                    sharePopup.dismiss();
                }
            }
        });

        //设置PopupWindow属性
        sharePopup.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the content or the back key dismiss
        // the popup.
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.AnimBottom);    //设置动画

        //设置半透明背景
        ColorDrawable dw = new ColorDrawable(0xB2000000);
        // 0xB2000000 is an ARGB colour: black, with 0xB2 as the alpha byte, so it is partly
        // transparent.
        sharePopup.setBackgroundDrawable(dw);

        // Showing is posted to the root's queue so it runs after the current layout pass, when the
        // anchor is attached to a window.
        llAct.post(() -> showPopupAt(dateSelView));
    }

    private void showPopupAt(View view) {
        // Depends on sharePopup having been set by showSharePopup before this posted call runs.
        sharePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a popup from staying attached to a window that is being destroyed.
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
        super.onDestroy();
    }


    private void shareToPlatform(SHARE_MEDIA platform, TeamShareBean.BodyBean body) {
        // The popup never passes a null body, because showSharePopup returns before building it in
        // that case; this check guards other callers.
        if (body == null) {
            showToast("暂无分享信息");
            return;
        }
        // The share is a web link: the URL, title, thumbnail image and description all come from
        // the share response body.
        UMWeb web = new UMWeb(body.getShareUrl());
        web.setTitle(body.getHead());//标题
        web.setThumb(new UMImage(this, body.getPic()));//缩略图
        web.setDescription(body.getContent());//描述

        // The same shareListener receives the result for every platform, so outcomes cannot be
        // told apart by platform in its toasts.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }


}
