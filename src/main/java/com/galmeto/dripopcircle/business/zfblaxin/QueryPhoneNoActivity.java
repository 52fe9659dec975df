/*
 * Checks one phone number against the server and shows the returned result text. The daily query
 * limit comes from the starting intent and is shown as text. The query button first validates the
 * input locally, then hides the keyboard and posts the number. A 200 reply fills in the phone and
 * result views through showResult, 499 signs the user out, and other statuses show the server
 * message.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.QueryPhoneBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 说明：查询手机号码
 */

public class QueryPhoneNoActivity extends BaseActivity {
    public static final String TAG = QueryPhoneNoActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.edit_phone_no)
    EditTextField editPhoneNo;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_times)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private Intent intent;
    private void initView() {
        tvTitle.setText("支付宝拉新");
        intent=getIntent();
        // Reads the limit from the intent extra "string_num", which is shown as 0 when the extra
        // is absent.
        int num=intent.getIntExtra("string_num",0);

        tvTime.setText("每天最多查询"+num+"次;");



    }

    /**
     * 显示查询结果
     */
    private void showResult(QueryPhoneBean queryPhoneBean){
        // A reply without a body leaves the previous result on screen unchanged.
        if(queryPhoneBean.getBody()==null){
            return;
        }
        QueryPhoneBean.BodyBean bodyBean=queryPhoneBean.getBody();
        tvPhone.setText(StringUtils.safeString(bodyBean.getPhoneNo()));
        tvResult.setText(StringUtils.safeString(bodyBean.getConsultResultText()));
        // A result code of 1 gets one text color, and every other code gets a second color.
        if(1==bodyBean.getConsultResultInt()){
            tvResult.setTextColor(Color.parseColor("#208fec"));
        }else{
            tvResult.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 查询手机号码
     */
    private void queryPhone(){
        String phoneNo=editPhoneNo.getText().toString();
        // Invalid input stops here with a toast, so no request is sent and the keyboard stays
        // open.
        if(!AppUtils.isPhoneNumber(phoneNo)){
            showToast("请输入正确的手机号！");
            return;
        }

        KeyboardUtils.hideSoftInputView(editPhoneNo);
        // The object from getInstance is reused, so the phone number is written on each query just
        // before serialising.
        BaseRequestBean baseRequestBean=BaseRequestBean.getInstance();
        baseRequestBean.phoneNo=phoneNo;
        String json= GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest postRequest=((PostRequest) OkGo.post(ApiUrls.getInstance().queryZfbPhoneUrl).tag(this))
                .isSpliceUrl(true).upJson(json);
        postRequest.execute(new DialogCallback<String>(this,json){

            @Override
            public void onError(Response<String> response) {
                // Failure handling is left to the DialogCallback base, and the previous result
                // stays on screen.
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<String> response) {
                QueryPhoneBean queryPhoneBean= GsonUtils.getGson().fromJson(response.body(),QueryPhoneBean.class);
                // A body that parses to null is ignored without any message.
                if(queryPhoneBean==null){
                    return;
                }
                switch (queryPhoneBean.getStatus()){
                    case 200:
                        showResult(queryPhoneBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(QueryPhoneNoActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.safeString(queryPhoneBean.getMessage()));
                        break;
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_phone_no);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both the title and the query button land here, and the view id picks back-out or query.
     */
    @OnClick({R.id.tv_title,R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_query:
                queryPhone();
                break;
        }
    }
}
