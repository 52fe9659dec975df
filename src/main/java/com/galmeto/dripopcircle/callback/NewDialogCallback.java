/*
 * Signed request callback like DialogCallback, but it also routes results to the abstract success
 * and fail methods. onSuccess chooses between them from the ResponseBean status. onError shows a
 * toast when the activity is alive and then always calls fail. The loading dialog is shown in
 * onStart when requested and dismissed in both onFinish and onError.
 */
package com.galmeto.dripopcircle.callback;

import android.app.Activity;

import common.ui.toast.ToastHelper;

import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.dialog.LoadingDialog;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.Call;

public abstract class NewDialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    private boolean isShow;
    private String json;

    public NewDialogCallback(Activity activity, String json) {
        this.json = json;
        initDialog(activity,false);
    }

    public NewDialogCallback(Activity activity, String json,boolean isShow) {
        this.json = json;
        initDialog(activity,isShow);
    }


    private void initDialog(Activity activity,boolean isShow) {
        this.activity = activity;
        this.isShow = isShow;
    }

    @Override
    public void onError(Response<T> response) {
        if(response == null){
            return;
        }
        // Dismisses the dialog without checking whether the activity is finishing, unlike
        // DialogCallback.
        LoadingDialog.dismissLoading(activity);
        final Call call =  response.getRawCall();
        if(activity == null || activity.isFinishing() || call == null){

        }else{
            ToastHelper.show("请求失败，请检查网络！");
        }
        // fail runs for every non-null error response, even when no toast was shown, and receives
        // whatever body that response holds.
        fail(response.body());
    }

    public abstract void fail(T data);

    @Override
    public void onFinish() {
        LoadingDialog.dismissLoading(activity);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        long millis = SignUtils.getTimestamp();
        String sign = SignUtils.getSignWithBody(json, millis);
        request.params("time",millis)
                .params("sign",sign)
                .params("token", SignUtils.getToken())
                .params("client_channel", 1)
                .params("api_version","2.2.6");
        // Unlike DialogCallback, the dialog is shown without first checking whether the activity
        // is finishing.
        if(isShow) {
            LoadingDialog.showLoadingDialog(activity, "", false);
        }
    }



    @Override
    public void onSuccess(Response<T> response) {
        // With a null body, neither success nor fail is called.
        if(response.body() == null){
            return;
        }
        // Only ResponseBean bodies are checked. Status 200 goes to success, and any status other
        // than 200 or 499 goes to fail. Bodies of other types always go to success.
        if (response.body() instanceof ResponseBean){
            int code = ((ResponseBean) response.body()).getStatus();
            switch (code){
                case 200:
                    success(response.body());
                    break;
                case 499:
                    // On status 499, AppUtils logs out using the app's current activity, and
                    // neither success nor fail runs.
                    AppUtils.logoutAndGoToLogin(App.getInstance().getCurrentActivity(), false);
                    break;
                default:
                    fail(response.body());
                    break;
            }
        }else{
            success(response.body());
        }
    }

    public abstract void success(T data);
}
