/*
 * Holds the results of login, password reset and app-info requests in LiveData fields for a screen
 * to observe, and registers the push client id with the server. Each request method builds a small
 * parameter map and calls an ApiRequests method. It switches the callbacks with ioToMain, then
 * posts a Resource to one field from whichever of onError, onFail or onSuccess fires. Both login
 * methods post to the same loginResult, so an observer sees only the latest outcome and cannot
 * tell which method produced it. reset clears the two app-info fields and leaves the login and
 * reset results as they are.
 */
package com.galmeto.dripopcircle.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.igexin.sdk.PushManager;
import com.xiaopu.address.address.Toast.ToastUtils;
import com.xiaopu.address.address.utils.ContextUtils;

import java.util.HashMap;

/**
 * 账号相关数据
 */

@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public class AccountViewModel extends BaseViewModel {

    /**
     * 登录结果
     */
    private final MutableLiveData<Resource<LoginResultBean>> loginResult = new MutableLiveData<>();

    // Returns the mutable holder itself, so code outside this class can also set values on it.
    public MutableLiveData<Resource<LoginResultBean>> getLoginResult() {
        return loginResult;
    }

    /**
     * 用户版本信息
     */
    private final MutableLiveData<Resource<AppInfoBean>> userAppInfo = new MutableLiveData<>();

    public MutableLiveData<Resource<AppInfoBean>> getUserAppInfo() {
        return userAppInfo;
    }

    /**
     * 注册结果
     */
    private final MutableLiveData<Resource<String>> registerResult = new MutableLiveData<>();

    public MutableLiveData<Resource<String>> getRegisterResult() {
        return registerResult;
    }

    /**
     * 应用版本信息
     */
    private final MutableLiveData<Resource<AppInfoBean>> appInfo = new MutableLiveData<>();

    public MutableLiveData<Resource<AppInfoBean>> getAppInfo() {
        return appInfo;
    }

    /**
     * 通过验证码登录
     */
    public void loginByVerifyCode(String userName, String vaildCode) {
        // The map keys are sent as written, including the spelling "vaildCode", and renaming a key
        // changes the request.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("userName", userName);
        params.put("vaildCode", vaildCode);
        ApiRequests.dynamicLogin(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<LoginResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        // onError keeps the message in the Resource. onFail below posts the
                        // two-argument form with no message, so an observer that shows text must
                        // handle a missing one.
                        loginResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        loginResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<LoginResultBean> response) {
                        // LiveData.setValue must run on the main thread, so these callbacks depend
                        // on the ioToMain step before subscribe.
                        loginResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

    /**
     * 通过密码登录
     */
    public void loginByPassword(String userName, String pwd) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("userName", userName);
        params.put("pwd", pwd);
        ApiRequests.login(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<LoginResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        loginResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        loginResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<LoginResultBean> response) {
                        loginResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

    /**
     * 加载用户版本
     */
    public void loadUserAppInfo(long userId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userId", userId);
        // The user version is fetched through ApiRequests.logoff with only userId, and the result
        // goes to userAppInfo, not loginResult.
        ApiRequests.logoff(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<AppInfoBean>>() {
                    @Override
                    protected void onError(String msg) {
                        userAppInfo.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        userAppInfo.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<AppInfoBean> response) {
                        // Unlike the login callbacks, success here posts no server message.
                        userAppInfo.setValue(new Resource<>(response.getBody(), true));
                    }
                });
    }

    /**
     * 重置密码
     */
    public void resetPassword(String userName, String verifyCode, String pwd) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("userName", userName);
        params.put("verifyCode", verifyCode);
        params.put("pwd", pwd);
        // Reset goes through ApiRequests.registerValid and reports into registerResult, so
        // observers of the register result also receive reset outcomes.
        ApiRequests.registerValid(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<String>>() {
                    @Override
                    protected void onError(String msg) {
                        registerResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        registerResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<String> response) {
                        registerResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

    /**
     * 加载应用信息
     */
    public void loadAppInfo() {
        // Takes no parameters and calls ApiRequests.tokenLogin, and the response body becomes the
        // app info.
        ApiRequests.tokenLogin()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<AppInfoBean>>() {
                    @Override
                    protected void onError(String msg) {
                        // This is the only callback here that shows a toast itself, and the
                        // Resource it then posts carries no message.
                        ToastUtils.showShortToast(msg);
                        appInfo.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onFail(String msg) {
                        appInfo.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<AppInfoBean> response) {
                        appInfo.setValue(new Resource<>(response.getBody(), true));
                    }
                });
    }

    /**
     * 清除缓存的用户与应用信息（登录成功、离开页面前调用）
     */
    public void reset() {
        // After this call, observers of these two fields receive null rather than a Resource, so
        // they must check for null before reading it.
        userAppInfo.setValue(null);
        appInfo.setValue(null);
    }

    /**
     * 注册clientId
     */
    public void registerPushClient() {
        String clientId = PushManager.getInstance().getClientid(ContextUtils.getContext());
        // TextUtils.isEmpty is true for both null and an empty string, so an unavailable client id
        // is logged and no request is sent.
        if (TextUtils.isEmpty(clientId)) {
            LogUtils.error("获取clientId出错");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("clientId", clientId);
        ApiRequests.syncClientId(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<Void>>() {
                    // All three callbacks are empty, so the sync result is ignored on success and
                    // on failure, and no LiveData is updated.
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onFail(String msg) {

                    }

                    @Override
                    protected void onSuccess(ResponseBean<Void> response) {

                    }
                });
    }
}
