/*
 * Read-only profile screen for one partner, reachable through the ARouter path
 * "/navigateTo/MemberInfoActivity". In onCreate it binds the views, colors the status bar and
 * reads a serialized MemberInfoBean.BodyBean.DataBean from the intent. Its department, user and
 * post ids are posted to the detail endpoint, and a 200 response fills the name, phone, WeChat,
 * QQ, birthday and circular avatar from the returned UserBean. The root layout is made visible on
 * success and on error. Status 499 logs out, and other statuses show the message as a toast.
 */
package com.galmeto.dripopcircle.business.partner;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.MemberInfoBean;
import com.galmeto.dripopcircle.bean.StaffBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 *
 * 合伙人基本信息
 */
@Route(path = "/navigateTo/MemberInfoActivity")
public class MemberInfoActivity extends BaseActivity {

    public static final String TAG = MemberInfoActivity.class.getSimpleName();
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_staff_head)
    ImageView ivStaffHead;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_staff_phone)
    TextView tvStaffPhone;
    @BindView(R.id.tv_wx_number)
    TextView tvWxNumber;
    @BindView(R.id.tv_qq_number)
    TextView tvQqNumber;
    @BindView(R.id.tv_staff_birthday)
    TextView tvStaffBirthday;
    @BindView(R.id.layout_root)
    LinearLayout rootView;

    /**
     * Holds the ids from the launching intent; requestStaffDetail reads it and runs only after
     * loadFromIntent has confirmed it is non-null.
     */
    private MemberInfoBean.BodyBean.DataBean staffDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        ButterKnife.bind(this);
        // getColor(int) is the older Resources call without a theme argument; the color fills the
        // status bar behind the title.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        loadFromIntent();
    }



    private void showStaffInfo(UserBean item) {
        //判断当前Activity是否已经销毁
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                isDestroyed()) {
            return;
        }

        // Each text is passed through nullToEmpty, so a missing field shows as blank instead of
        // failing.
        tvStaffPhone.setText(StringUtils.nullToEmpty(item.getPhone()));
        tvWxNumber.setText(StringUtils.nullToEmpty(item.getWx()));
        tvQqNumber.setText(StringUtils.nullToEmpty(item.getQq()));
        tvStaffBirthday.setText(StringUtils.nullToEmpty(item.getBirthday()));
        tvStaffName.setText(StringUtils.nullToEmpty(item.getRealname()));

        // circleCropTransform crops the avatar to a circle. The placeholder shows while it loads,
        // and dontAnimate keeps the cropped image from fading in.
        Glide.with(this)
                .load(item.getHeadimgUrl())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.headportrait)
                        .dontAnimate())
                .into(ivStaffHead);

    }

    private void loadFromIntent() {
        // The caller must put this bean under the "STAFF_DETAIL_BEAN" key; a missing extra leaves
        // the screen with no request and no data.
        staffDetail = (MemberInfoBean.BodyBean.DataBean) getIntent().getSerializableExtra("STAFF_DETAIL_BEAN");
        if (staffDetail == null) {
            return;
        }

        requestStaffDetail();
    }

    private void requestStaffDetail() {
        // Only the three ids are set here; the shared request bean is then serialized with
        // whatever else it holds.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.departmentId = staffDetail.getDepartmentId();
        baseRequestBean.userId = staffDetail.getUserId();
        baseRequestBean.postId = staffDetail.getPostId();
        String requestBody = GsonUtils.getGson().toJson(baseRequestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().detailUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestBody)
                .execute(new DialogCallback<String>(this, requestBody) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The root is shown before parsing, so the layout appears even if the body
                        // cannot be parsed or the status is not 200.
                        rootView.setVisibility(View.VISIBLE);
                        StaffBean staffBean = GsonUtils.getGson().fromJson(response.body(), StaffBean.class);
                        if (staffBean == null) {
                            return;
                        }
                        switch (staffBean.getStatus()) {
                            case 200:
                                UserBean userBean = staffBean.getBody();
                                showStaffInfo(userBean);
                                break;
                            case 499:
                                // Unlike the team creation screen, this logout passes true as the
                                // second argument.
                                AppUtils.logoutAndGoToLogin(MemberInfoActivity.this, true);
                                break;
                            default:
                                showToast(staffBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The layout is revealed on failure too, so the user sees the empty fields
                        // and not a blank screen.
                        rootView.setVisibility(View.VISIBLE);
                        super.onError(response);
                    }
                });
    }


    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        // Only the title is bound for clicks, so the default branch never runs through
        // ButterKnife.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }
}
