/*
 * Loads the current user's profile and uploads a file for a user, each posting a Resource into its
 * own LiveData for a screen to observe. Both requests switch their callbacks with ioToMain before
 * setValue, which LiveData requires on the main thread. The two fields are independent, so an
 * upload does not touch userInfo. userInfo changes only when loadUserInfo is called again.
 */
package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.user.UploadFileResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;

/**
 * 用户个人信息相关数据
 */

@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public class UserProfileViewModel extends BaseViewModel {
    /**
     * 上传文件结果
     */
    private final MutableLiveData<Resource<UploadFileResultBean>> uploadResult = new MutableLiveData<>();

    public MutableLiveData<Resource<UploadFileResultBean>> getUploadResult() {
        return uploadResult;
    }

    /**
     * 用户信息
     */
    private final MutableLiveData<Resource<UserBean>> userInfo = new MutableLiveData<>();

    public MutableLiveData<Resource<UserBean>> getUserInfo() {
        return userInfo;
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Takes no argument, so the request alone decides whose details come back.
        ApiRequests.getMyDetail()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<UserBean>>() {
                    @Override
                    protected void onError(String msg) {
                        // onError keeps the message. onFail below posts none, so observers must
                        // allow for it being absent.
                        userInfo.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        userInfo.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<UserBean> response) {
                        userInfo.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

    /**
     * 上传文件
     */
    public void uploadFile(long userId, String filePath) {
        // userId and filePath go straight to ApiRequests.uploadFile rather than into a parameter
        // map as the other requests do.
        ApiRequests.uploadFile(userId, filePath)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<UploadFileResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        uploadResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        uploadResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<UploadFileResultBean> response) {
                        // On success, both the upload result body and the server message are kept
                        // for the observer.
                        uploadResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

}
