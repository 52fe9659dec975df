/*
 * Screen that fetches descriptive, contact and business text from the about-us endpoint and fills
 * its text views with it. onCreate binds the views, hides the root layout and then starts the
 * request. The root is shown again when the request either succeeds or fails, so half-empty labels
 * are not shown while the request is pending. Every request is tagged with the activity, which
 * lets onDestroy cancel any that are still running.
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

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.AboutOurBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AboutPubuActivity extends BaseActivity {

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
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_business_name)
    TextView tvBusiness;
    @BindView(R.id.tv_business_cooperation)
    TextView tvBusinessCooperation;

    @BindView(R.id.activity_about_pubu)
    LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_pubu);
        ButterKnife.bind(this);
        ViewUtils.fitSystemWindows(this, R.id.activity_about_pubu);
        // INVISIBLE keeps the layout's space. Both response callbacks below set it back to
        // VISIBLE.
        rootView.setVisibility(View.INVISIBLE);
        loadAboutInfo();
    }

    private void loadAboutInfo() {
        tvTitle.setText("关于瀑布圈子");

        // Posts an empty JSON body. tag(this) links the call to this activity so cancelTag in
        // onDestroy can find it, and isSpliceUrl(true) is set although no params are added.
        OkGo.<String>post(AppConfig.getInstance().aboutUsUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(context, "") {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The root is revealed before parsing, so the screen appears even when the
                        // body cannot fill any label.
                        rootView.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, and that skips all the handling
                        // below.
                        AboutOurBean loginRes = gson.fromJson(response.body(), AboutOurBean.class);
                        if (loginRes != null) {
                            // Status 200 fills the views, 499 hands off to the session-expired
                            // handling, and any other status shows the bean's message as a toast.
                            switch (loginRes.getStatus()) {
                                case 200:
                                    // A 200 with no body leaves every label with the text the
                                    // layout gave it.
                                    if (loginRes.getBody() != null) {
                                        tvDesc.setText(loginRes.getBody().getRemarks());

                                        // The contact and business fields go through
                                        // StringUtils.emptyIfNull before display. The remarks text
                                        // above is set directly.
                                        tvPhone.setText(StringUtils.emptyIfNull(loginRes.getBody().getPhoneDesc()));
                                        tvContactUs.setText(StringUtils.emptyIfNull(loginRes.getBody().getServerPhone()));

                                        tvBusiness.setText(StringUtils.emptyIfNull(loginRes.getBody().getBusinessDesc()));
                                        tvBusinessCooperation.setText(StringUtils.emptyIfNull(loginRes.getBody().getBusinessCooperate()));
                                    }
                                    break;
                                case 499:
                                    SessionUtils.handleLoginExpired(context, true);
                                    break;
                                default:
                                    showToast(loginRes.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The root is made visible before DialogCallback's own error handling
                        // runs.
                        rootView.setVisibility(View.VISIBLE);
                        super.onError(response);
                    }
                });
    }

    @OnClick({
            R.id.btn_back, R.id.iv_right
    })
    public void onViewClicked(View view) {
        // Only the back button has a case here. A click on iv_right reaches this method but
        // matches nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still tagged with this activity, then runs the base teardown.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
