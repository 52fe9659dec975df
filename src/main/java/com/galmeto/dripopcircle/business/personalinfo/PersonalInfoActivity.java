/*
 * Shows the signed-in user's profile (name, phone, real-name verification state and avatar) and
 * sends taps on its rows to the screens that edit them. onCreate binds the views, subscribes to
 * the view model's user-info, upload and app-info LiveData, and then seeds userBean from prefs.
 * Every onResume fetches user info again, and each successful result replaces userBean and redraws
 * the screen. An avatar change runs from SelectPicPop to selectMethod, then the picker,
 * onActivityResult and an upload; a successful upload stores the new URL in prefs and shows a
 * dialog whose confirm button reloads user info.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.user.UploadFileResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.widget.SelectPicPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/navigateTo/personalInfoActivity")
public class PersonalInfoActivity extends BaseActivity implements SelectPicCallback {

    public static final String TAG = PersonalInfoActivity.class.getSimpleName();
    /**
     * Mirrors the last isTrueName value drawn by showUserInfo. It stays 0 until user info arrives,
     * so an early tap on the real-info row opens the verification page.
     */
    private int certState;
    /**
     * Comes from prefs in initView and is replaced by each successful fetch. While null, avatar
     * uploads do nothing and logout goes straight to login.
     */
    private UserBean userBean;
    /**
     * Created on first use and reused for later messages; onDestroy dismisses it.
     */
    private Dialog dialog;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.stv_user_name)
    SuperTextView stvUserName;

    @BindView(R.id.stv_user_phone)
    SuperTextView stvUserPhone;

    @BindView(R.id.tv_cert_state)
    TextView tvCertState;

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;

    @BindView(R.id.layout_root)
    LinearLayout rootView;

    private PersonalInfoViewModel viewModel;

    @SuppressLint("CheckResult")
    private void initView() {
        tvTitle.setText("个人资料");
        // initView runs after observeViewModel, so this stored copy only serves until the onResume
        // fetch delivers fresh data.
        userBean = UserPrefs.getUserInfo(this);
    }

    private void showUserInfo(UserBean mUserBean) {
        // Results can arrive after the activity starts finishing; the check skips view updates and
        // the Glide load in that case.
        if (mUserBean != null && !isFinishing()) {
            stvUserName.setRightString(StringUtils.safeText(mUserBean.getRealname()));
            stvUserPhone.setRightString(StringUtils.safeText(mUserBean.getPhone()));
            // Four states get a label: 0, 1, 2 and 3, with 1 as success. Any other value keeps the
            // previous label and colour, but certState still takes the new value.
            int isTrueName = mUserBean.getIsTrueName();
            certState = isTrueName;
            if (certState == 0) {
                tvCertState.setText("未实名");
                tvCertState.setTextColor(Color.parseColor("#ff3b2c"));
            } else if (1 == isTrueName) {
                tvCertState.setText("认证成功");
                tvCertState.setTextColor(Color.parseColor("#1b90f0"));
            } else if (2 == isTrueName) {
                tvCertState.setText("未认证");
                tvCertState.setTextColor(Color.parseColor("#ff3b2c"));
            } else if (3 == isTrueName) {
                tvCertState.setText("认证失败");
                tvCertState.setTextColor(Color.parseColor("#ff3b2c"));
            }
            // The image is cropped to a circle, and the placeholder shows until the URL loads.
            // dontAnimate drops Glide's default fade.
            Glide.with(this).load(mUserBean.getHeadimgUrl())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.headportrait_personal_info).dontAnimate())
                    .into(ivUserHead);
        }
    }

    private void loadUserInfo() {
        // Returns nothing; the result comes back through getUserInfo, which observeViewModel
        // routes to onUserInfoResult.
        viewModel.certRepository.loadUserInfo();
    }

    private void observeViewModel() {
        // viewModel must be set before onResume calls loadUserInfo, which is why observeViewModel
        // runs first in onCreate. The observers follow this activity's lifecycle.
        viewModel = getViewModel(PersonalInfoViewModel.class);
        viewModel.certRepository.getUploadResult().observe(this, this::onUploadHeadResult);
        viewModel.certRepository.getUserInfo().observe(this, this::onUserInfoResult);
        viewModel.infoRepository.getUserAppInfo().observe(this, this::onLogoutResult);
    }

    private void onUploadHeadResult(Resource resource) {
        if (resource.isSuccess()) {
            // The returned file path becomes the stored avatar URL. The image on screen changes
            // only after the dialog's confirm reloads user info.
            UploadFileResultBean body = (UploadFileResultBean) resource.getData();
            UserBean user = UserPrefs.getUserInfo(this);
            user.setHeadimgUrl(body.getFilePath());
            UserPrefs.setUserInfo(this, user);
            showAttentionDialog(getString(R.string.modify_success));
        }
    }

    private void onUserInfoResult(Resource resource) {
        if (resource.isSuccess()) {
            userBean = (UserBean) resource.getData();
            showUserInfo(userBean);
        } else {
            showToast(resource.getMessage());
        }
    }

    private void onLogoutResult(Resource resource) {
        // An empty message counts as success and logs out. Any message is shown as a toast, and
        // the user stays signed in.
        if (TextUtils.isEmpty(resource.getMessage())) {
            AppUtils.logoutAndGoToLogin(this, false);
        } else {
            showToast(resource.getMessage());
        }
    }

    private void onDialogConfirm(View view) {
        // Reloading pulls fresh data from the server, so the new avatar is drawn.
        loadUserInfo();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void showSelectPicPop() {
        // Back presses and outside touches do not close the pop. SelectPicPop receives this
        // activity as its SelectPicCallback.
        new com.lxj.xpopup.XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    private void showAttentionDialog(String message) {
        if (message == null) {
            return;
        }
        // setContentView inflates the layout again on each call, so the text and the confirm
        // listener are set anew for each message.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            TextView tvContent = window.findViewById(R.id.tv_content);
            tvContent.setText(message);
            btnConfirm.setOnClickListener(this::onDialogConfirm);
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void selectMethod(int type) {
        // Type 2 opens the camera, type 1 the gallery, and other values do nothing. Both allow a
        // single image, compressed and cropped under a circular dim layer. Both return through
        // CHOOSE_REQUEST to onActivityResult.
        if (type == 2) {
            PictureSelector.create(PersonalInfoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .isEnableCrop(true)
                    .minimumCompressSize(20)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        } else if (type == 1) {
            PictureSelector.create(PersonalInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .isEnableCrop(true)
                    .minimumCompressSize(20)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Needs userBean set, either from prefs or from a fetch, to supply the userId. Without it
     * nothing is uploaded.
     */
    public void uploadHeadImage(String compressPath) {
        if (userBean == null) {
            return;
        }
        // The outcome arrives through getUploadResult in onUploadHeadResult.
        viewModel.certRepository.uploadFile(userBean.getUserId(), compressPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // With single selection the list normally holds one item. Each item's compressed
                // path is uploaded separately.
                for (LocalMedia media : selectList) {
                    LogUtils.log("---path= " + media.getCompressPath());
                    uploadHeadImage(media.getCompressPath());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // observeViewModel comes before initView, so viewModel exists by the time onResume calls
        // loadUserInfo.
        observeViewModel();
        initView();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume shows changes made in screens opened from here once the user
        // returns.
        loadUserInfo();
    }

    @OnClick({R.id.tv_title, R.id.stv_user_name, R.id.stv_user_phone, R.id.tv_logout, R.id.ll_real_info, R.id.ll_user_head, R.id.stv_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.stv_user_name:
                ARouter.getInstance().build("/navigateTo/changeNameActivity")
                        .withInt("change_type", 1)
                        .navigation();
                break;
            case R.id.stv_user_phone:
                ARouter.getInstance().build("/navigateTo/changePhoneActivity").navigation();
                break;
            case R.id.tv_logout:
                // With no user loaded, logout happens at once. Otherwise the app-info request
                // decides, in onLogoutResult.
                if (userBean == null) {
                    AppUtils.logoutAndGoToLogin(this, false);
                    return;
                }
                viewModel.infoRepository.loadUserAppInfo(userBean.getUserId());
                break;
            case R.id.ll_real_info:
                // State 1 opens the certificate details. States 0, 2 and 3 open the verification
                // page with the state passed as "true_name", and any other state does nothing.
                if (1 == certState) {
                    Intent intent = new Intent(this, CertInfoActivity.class);
                    startActivity(intent);
                } else if (certState == 0 || 2 == certState || 3 == certState) {
                    ARouter.getInstance().build("/navigateTo/VerifyCertActivity")
                            .withInt("true_name", certState)
                            .navigation();
                }
                break;
            case R.id.ll_user_head:
                showSelectPicPop();
                break;
            case R.id.stv_alipay:
                ARouter.getInstance().build("/navigateTo/CollectionAccountActivity").navigation();
                break;
        }

    }
}
