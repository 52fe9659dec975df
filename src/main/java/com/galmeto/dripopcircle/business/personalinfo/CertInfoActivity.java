/*
 * Shows the user's verified identity details: name, ID number, issuing authority and validity
 * period. onCreate binds the views, and initView sets the title and asks ActivityStack to finish
 * NeedVerifyActivity. loadCertInfo then posts an empty body, and a 200 response goes to
 * showCertInfo, which fills in the text and hides rows whose source fields are empty.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.CertInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;

public class CertInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_idcard_no)
    TextView tvIdCardNo;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.ll_valid_time)
    LinearLayout llValidTime;
    @BindView(R.id.ll_issue)
    LinearLayout llIssue;

    public static final String TAG = CertInfoActivity.class.getSimpleName();

    private void initView() {
        tvTitle.setText("实名信息");

        ActivityStack.getInstance().finishActivityByClass(NeedVerifyActivity.class);
    }

    private void showCertInfo(CertInfoBean certInfoBean){
        CertInfoBean.BodyBean body = certInfoBean.getBody();
        tvRealName.setText(StringUtils.toDisplayText(body.getCertName()));
        tvIdCardNo.setText(StringUtils.toDisplayText(body.getCertNo()));

        String certOrg = body.getCertOrg();
        String certValidStart = body.getCertValidStart();
        String certValidEnd = body.getCertValidEnd();
        // An empty issuer hides the whole issuer row; the text below is still set, but it is not
        // visible.
        if (TextUtils.isEmpty(certOrg)){
            llIssue.setVisibility(View.GONE);
        }
        // The validity row needs both ends; missing either one hides it.
        if (TextUtils.isEmpty(certValidEnd) || TextUtils.isEmpty(certValidStart)){
            llValidTime.setVisibility(View.GONE);
        }
        tvIssue.setText(StringUtils.toDisplayText(body.getCertOrg()));
        // Joins the display form of the start with the raw end value, so a start of "A" and an end
        // of "B" give "A-B".
        tvValidTime.setText(StringUtils.toDisplayText(body.getCertValidStart()) + "-" + body.getCertValidEnd());
    }

    private void loadCertInfo(){
        // The request has no parameters; the empty string is sent as the JSON body and is also
        // passed to the dialog callback.
        String body = "";

        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().certInfoUrl)
                .tag(this).isSpliceUrl(true).upJson(body).execute(new DialogCallback<String>(this,body) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                CertInfoBean certInfoBean = GsonUtils.getGson().fromJson(response.body(),CertInfoBean.class);
                // A response that parses to null is ignored, and the screen keeps its unfilled
                // fields.
                if (certInfoBean ==null){
                    return;
                }
                int status = certInfoBean.getStatus();
                switch (status){
                    case 200:
                        showCertInfo(certInfoBean);
                        break;
                    // 499 logs out and opens login; any other non-200 status shows the server's
                    // message as a toast.
                    case 499:
                        AppUtils.logoutAndGoToLogin(CertInfoActivity.this,true);
                        break;
                        default:
                        showToast(certInfoBean.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_info);
        // Binding comes before initView and loadCertInfo because both use the bound views.
        ButterKnife.bind(this);
        initView();
        loadCertInfo();
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_title:
                finish();
                break;
                default:
                break;
        }
    }
}
