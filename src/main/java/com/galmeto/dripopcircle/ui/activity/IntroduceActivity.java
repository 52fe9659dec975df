/*
 * Shows the product introduction screen: it posts an empty request for the about info and fills
 * the description, phone, contact, business and cooperation texts from the response. The root
 * layout is hidden in onCreate and shown again by either callback, so the texts appear together
 * once the request ends. Status 200 fills the views, 499 logs out to the login screen, and other
 * statuses show the server message.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.AboutOurBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * <pre>
 *     desc   : 产品介绍
 * </pre>
 */
@Route(path = "/navigateTo/introduceActivity")
public class IntroduceActivity extends BaseActivity  {
    public static final String TAG = IntroduceActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_business_name)
    TextView tvBusiness;
    @BindView(R.id.activity_about_pubu)
    LinearLayout rootView;
    @BindView(R.id.tv_business_cooperation)
    TextView tvBusinessCooperation;
    /**
     * The request starts here, so initView must run after ButterKnife.bind for the callbacks to
     * reach their views.
     */
    private void initView() {
        tvTitle.setText("产品介绍");
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().aboutOurUrl)
                .tag(this);
        request.isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(activity, "") {
                    @Override
                    public void onError(Response<String> response) {
                        // Shown before the base error handling runs, so the screen becomes visible
                        // even when loading fails.
                        rootView.setVisibility(View.VISIBLE);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Made visible before parsing, so a null bean or body still reveals the
                        // layout with its default texts.
                        rootView.setVisibility(View.VISIBLE);
                        AboutOurBean abountOurBean = GsonUtils.getGson().fromJson(response.body(), AboutOurBean.class);
                        if (abountOurBean == null) {
                            return;
                        }
                        switch (abountOurBean.getStatus()) {
                            case 200:
                                // Returns without touching the texts when the body is missing.
                                if (abountOurBean.getBody() == null) {
                                    return;
                                }
                                // Remarks are set as given, while the other fields pass through
                                // nullToEmpty.
                                tvDesc.setText(abountOurBean.getBody().getRemarks());
                                tvPhone.setText(StringUtils.nullToEmpty(abountOurBean.getBody().getPhoneDesc()));
                                tvContactUs.setText(StringUtils.nullToEmpty(abountOurBean.getBody().getServerPhone()));
                                tvBusiness.setText(StringUtils.nullToEmpty(abountOurBean.getBody().getBusinessDesc()));
                                tvBusinessCooperation.setText(StringUtils.nullToEmpty(abountOurBean.getBody().getBusinessCooperate()));
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(activity, true);
                                break;
                            default:
                                showToast(abountOurBean.getMessage());
                                break;
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        ButterKnife.bind(this);
        // Hidden until the request started in initView calls back.
        rootView.setVisibility(View.INVISIBLE);
        initView();
    }


    /**
     * Clicks on both the title and the contact field are routed here by the binding.
     */
    @OnClick({R.id.tv_title,R.id.tv_contact_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title://返回
                finish();
                break;
            case R.id.tv_contact_us:
                break;
            default:
                break;
        }
    }


}
