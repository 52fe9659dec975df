/*
 * Asks the server for the user's real-name state and sends the user on from there. onCreate calls
 * initView, which closes any open BindInfoActivity and VerifyCertActivity and then posts the
 * stored user's id as JSON to the cert-info URL. On status 200, state 1 opens
 * CollectionAccountActivity when bindStatus is 0 and either App flag is set, and CertInfoActivity
 * otherwise; state 3 reopens the verification page. Status 499 logs out, and other statuses show
 * the server message. Every path except 499 finishes this activity.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.content.Intent;
import android.os.Bundle;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.redenvelope.BindInfoActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.alibaba.android.arouter.launcher.ARouter;

/*
 * 实名认证之前校验类
 */
public class VerifyActivity extends BaseActivity {

    public static final String TAG = VerifyActivity.class.getSimpleName();

    private void initView(){
        ActivityStack.getInstance().finishActivityByClass(BindInfoActivity.class);
        ActivityStack.getInstance().finishActivityByClass(VerifyCertActivity.class);
        checkTrueName();
    }

    //查询是否实名，返回实名状态
    private void checkTrueName(){
        UserBean userBean = UserPrefs.getUserInfo(this);
        // Without a stored user there is no id to send, so the screen shows a retry message and
        // closes.
        if (userBean == null){
            showToast(getString(R.string.try_again_later));
            finish();
            return;
        }
        BaseRequestBean base = BaseRequestBean.getInstance();
        // userId is the only field this request sets.
        base.userId = userBean.getUserId();

        String json = GsonUtils.getGson().toJson(base);
        // The tag ties the request to this activity. The JSON body goes through upJson, and
        // isSpliceUrl(true) has OkGo also add any parameters to the URL.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().queryCertInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json) // 请求参数
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // On a failed request the activity closes after the parent callback runs.
                        finish();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ResultBean result = GsonUtils.getGson().fromJson(
                                response.body(), ResultBean.class);
                        // A null parse result, for example from an empty body, just closes the
                        // screen.
                        if (result == null) {
                            finish();
                            return;
                        }
                        switch (result.getStatus()) {
                            case 200:
                                AppInfoBean appInfoBean = result.getBody();
                                int isTrueName = appInfoBean.getIsTrueName();
                                // bindStatus is an Integer and may be null; the null check comes
                                // first so the == 0 comparison never unboxes null.
                                Integer bindStatus = appInfoBean.getBindStatus();
                                // True when either App flag is set.
                                boolean appFlag = App.getInstance().fromRedEnvelope || App.getInstance().realNamePrgFlag;
                                if (1 == isTrueName) {  //已实名  提示 实名成功 ，返回之前页面
                                    showToast("实名成功！");
                                    if (bindStatus != null && bindStatus == 0 && appFlag) {
                                        Intent collectionIntent = new Intent(VerifyActivity.this, CollectionAccountActivity.class);
                                        startActivity(collectionIntent);
                                    } else {
                                        Intent personalIntent = new Intent(VerifyActivity.this, CertInfoActivity.class);
                                        startActivity(personalIntent);
                                    }
                                    // Closes any VerifyCertActivity again so Back does not return
                                    // to the form.
                                    ActivityStack.getInstance().finishActivityByClass(VerifyCertActivity.class);
                                } else if (3 == isTrueName) {  //认证失败  跳转到认证界面
                                    showToast("认证失败!");
                                    // A fresh VerifyCertActivity opens with state 3 so the user
                                    // can submit again.
                                    ARouter.getInstance().build("/navigateTo/VerifyCertActivity")
                                            .withInt("true_name", isTrueName)
                                            .navigation();
                                }
                                // Runs for every state, so states 0, 2 and other values close the
                                // screen with no toast or navigation.
                                finish();
                                break;
                            case 499:
                                // Status 499 does not finish here; the logout helper is passed
                                // true, unlike the false used on the profile screen.
                                AppUtils.logoutAndGoToLogin(VerifyActivity.this, true);
                                break;
                            default:
                                // Any other status shows the server's message and closes the
                                // screen.
                                showToast(result.getMessage());
                                finish();
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        initView();
    }
}
