/*
 * Help and feedback screen with entries that open the version-update and about pages. Each time
 * the screen resumes, it sends a signed version check. When the server returns an update body, it
 * shows the new-version badge; no code here hides the badge again. Clicks on the version row and
 * the about row navigate through ARouter paths, and onDestroy cancels requests tagged with the
 * activity.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CheckUpdateBean;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_new_version)
    ImageView ivNewVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.tv_about_pubu)
    SuperTextView tvAboutPubu;

    /**
     * Bound, but not used in this class.
     */
    @BindView(R.id.activity_help)
    LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        ViewUtils.fitSystemWindows(this, R.id.activity_help);
        initTitle();
    }

    private void initTitle() {
        tvTitle.setText("帮助和反馈");
    }

    /**
     * Running the check in onResume repeats it every time the user returns to this screen, for
     * example after coming back from the version-update page.
     */
    @Override
    protected void onResume() {
        checkVersion();
        super.onResume();
    }

    private void checkVersion() {
        // The three fields are written into the object returned by BaseRequestBean.getInstance()
        // just before it is encoded, so the encoded JSON carries these values.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.appOs = "ANDROID";
        requestBean.appName = SessionUtils.getAppName(context);
        requestBean.version = AppConstants.APP_VERSION_NAME;
        // The encoded string is both the JSON body and the input to the signature, so the two must
        // come from this one encode call.
        String encode = RequestEncoder.getInstance().encode(requestBean);

        // The same timestamp goes into the time parameter and into the signature.
        // isSpliceUrl(true) puts time and sign on the URL, while the JSON travels in the body.
        long time = SignUtils.currentTimestamp();
        OkGo.<String>post(AppConfig.getInstance().checkUpdateUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("time", time)
                .params("sign", SignUtils.sign(encode, time))
                .upJson(encode)
                .execute(new JsonCallback<String>(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CheckUpdateBean loginRes = gson.fromJson(response.body(), CheckUpdateBean.class);
                        if (loginRes != null) {
                            switch (loginRes.getStatus()) {
                                case 200:
                                    // A 200 with a non-null body counts as an update being
                                    // available. A 200 with a null body leaves the badge as the
                                    // layout set it.
                                    if (loginRes.getBody() != null) {
                                        ivNewVersion.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 499:
                                    SessionUtils.handleLoginExpired(context, true);
                                    break;
                                default:
                                    // The toast shows OkGo's response.message(), not a message
                                    // field from the parsed bean.
                                    showToast(response.message());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    @OnClick({R.id.btn_back, R.id.ll_version, R.id.tv_about_pubu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_version:
                // Navigation is by path string, so each path must match the route registered for
                // the target screen.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/versionUpdateActivity").navigation();
                break;
            case R.id.tv_about_pubu:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/aboutPubuActivity").navigation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any version check still tagged with this activity, then runs the base teardown.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
