package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.q;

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
    private final q<Resource<OpenCodeResultBean>> openCodeResult = new q<>();

    public q<Resource<OpenCodeResultBean>> getOpenCodeResult() {
        return openCodeResult;
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone, int codeType) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("phone", phone);
        // codeType is boxed to an Integer and sent unchecked; the range of values it may take is
        // not enforced here.
        params.put("codeType", codeType);

        ApiRequests.openCode(params)
                .p0(RxSchedulers.ioToMain())
                .a(new ApiObserver<ResponseBean<OpenCodeResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        // An error result keeps msg, while a failure result has no message; only
                        // success carries the body.
                        openCodeResult.q(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        openCodeResult.q(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<OpenCodeResultBean> response) {
                        openCodeResult.q(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }
}
