/*
 * Logs in by user id through ApiRequests.changeRole and posts the outcome to its own loginResult,
 * separate from the one in AccountViewModel. The callbacks are switched with ioToMain before they
 * call setValue, which LiveData requires on the main thread.
 */
package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;

import java.util.HashMap;

/**
 * 登陆相关数据
 */

@SuppressWarnings({"CheckResult", "ConstantConditions", "WeakerAccess"})
public class LoginViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<LoginResultBean>> loginResult = new MutableLiveData<>();

    public MutableLiveData<Resource<LoginResultBean>> getLoginResult() {
        return loginResult;
    }

    /**
     * 使用用户id进行登录
     */
    public void loginByUserId(long userId) {
        // The single-entry map carries the id boxed as a Long.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userId", userId);
        ApiRequests.changeRole(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<LoginResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        // Only onError passes the message on. onFail posts the two-argument
                        // Resource without one.
                        loginResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        loginResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<LoginResultBean> response) {
                        // Success posts the body with no server message, unlike the login methods
                        // in AccountViewModel.
                        loginResult.setValue(new Resource<>(response.getBody(), true));
                    }
                });
    }
}
