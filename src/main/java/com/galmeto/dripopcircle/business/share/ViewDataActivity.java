/*
 * Looks up a customer's sign-ups by phone number. The button checks the typed number and posts it
 * to the server. On status 200 it opens the result screen with the server's body; 499 logs the
 * user out, and any other status shows the server's message.
 */
package com.galmeto.dripopcircle.business.share;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.QueryCustActTakeBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 查看报名: the customer's phone is checked against the members (queryCustActTakeUrl); a member's
 * sign-ups open in ViewDataResultActivity. Opened from the share screens' "查看报名".
 */
@Route(path = "/navigateTo/ViewDataActivity")
public class ViewDataActivity extends BaseActivity {

    /**
     * Read only when the query button is tapped.
     */
    private EditText editPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_data);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("查看报名");
        tvTitle.setOnClickListener(v -> finish());
        editPhone = findViewById(R.id.edit_phone);
        findViewById(R.id.btn_query).setOnClickListener(v -> queryActTake());
    }

    private void queryActTake() {
        // Surrounding spaces are trimmed, so a pasted number with spaces around it still passes
        // the check.
        String phone = editPhone.getText().toString().trim();
        // AppUtils.isPhoneNumber decides validity; an invalid number stops here with a toast and
        // no request is sent.
        if (!AppUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号！");
            return;
        }
        // Only custPhone is set on the common request bean before it is turned into JSON.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.custPhone = phone;
        String json = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().queryCustActTakeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty answer parses to null and is ignored without a message.
                        QueryCustActTakeBean bean = GsonUtils.getGson().fromJson(response.body(), QueryCustActTakeBean.class);
                        if (bean == null) {
                            return;
                        }
                        switch (bean.getStatus()) {
                            case 200:
                                // The body is passed as a Serializable under "act_take", the key
                                // ViewDataResultActivity reads. It is passed even when it is null,
                                // and that screen then shows its empty view.
                                ARouter.getInstance().build("/navigateTo/ViewDataResultActivity")
                                        .withSerializable("act_take", bean.getBody())
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ViewDataActivity.this, true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }
}
