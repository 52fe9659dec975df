/*
 * Requests a verification code for a phone number and posts the outcome as a Resource in
 * openCodeResult for a screen to observe. The call goes through ApiRequests.openCode, with
 * callbacks switched by ioToMain before setValue. Each call overwrites the previous result.
 */
package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.user.OpenCodeResultBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;

import java.util.HashMap;

/**
 * 验证码相关数据
 */

@SuppressWarnings({"CheckResult", "ConstantConditions"})
public class VerifyCodeViewModel extends BaseViewModel {
    private final MutableLiveData<Resource<OpenCodeResultBean>> openCodeResult = new MutableLiveData<>();

    public MutableLiveData<Resource<OpenCodeResultBean>> getOpenCodeResult() {
        return openCodeResult;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone, int codeType) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("phone", phone);
        // codeType is boxed to an Integer in the map and sent as given, with no range checked
        // here.
        params.put("codeType", codeType);

        ApiRequests.openCode(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<OpenCodeResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        openCodeResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        // onFail drops the message, so only onError and onSuccess give the
                        // observer text to show.
                        openCodeResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<OpenCodeResultBean> response) {
                        openCodeResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }
}
