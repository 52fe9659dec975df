/*
 * OkGo callback that signs each request before it is sent and can show a loading dialog while the
 * request runs. The dialog is dismissed when the request finishes or fails. onStart adds time,
 * sign, token and client fields to the request. Parsing is inherited from JsonCallback, and
 * success handling is left to subclasses.
 */
package com.galmeto.dripopcircle.callback;

import android.app.Activity;

import common.ui.toast.ToastHelper;

import com.galmeto.dripopcircle.dialog.LoadingDialog;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.Call;

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private Activity activity;
    /**
     * This is true only through the three-argument constructor; the two-argument constructor
     * passes false, so no dialog is shown.
     */
    private boolean isShow;
    private String json;

    public DialogCallback(Activity activity, String json) {
        this.json = json;
        initDialog(activity,false);
    }

    public DialogCallback(Activity activity, String json,boolean isShow) {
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
        // The dialog is dismissed only while the activity is still alive.
        if(!activity.isFinishing()){
            LoadingDialog.dismissLoading(activity);
        }
        final Call call =  response.getRawCall();
        if(activity.isFinishing() || call == null || activity == null){

        }else{
            ToastHelper.show("请求失败，请检查网络！");
        }
    }



    @Override
    public void onFinish() {
        if(!activity.isFinishing()) {
            LoadingDialog.dismissLoading(activity);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The same millis value is used to compute the sign from the body json and is also sent as
        // time, so the two always match.
        long millis = SignUtils.getTimestamp();
        String sign = SignUtils.getSignWithBody(json, millis);
        request.params("time",millis)
                .params("sign",sign)
                .params("token", SignUtils.getToken())
                .params("client_channel", 1)
                .params("api_version","2.2.6");
        // The dialog is shown only when isShow was requested and the activity is not finishing.
        if(!activity.isFinishing()&&isShow) {
            LoadingDialog.showLoadingDialog(activity, "", false);
        }
    }

}
