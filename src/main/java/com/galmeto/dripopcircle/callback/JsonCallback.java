/*
 * Base OkGo callback that turns a response body into T through JsonConvert. The target type comes
 * from a constructor argument or, if none is given, from the subclass's generic type argument.
 * onStart adds token and client fields to every request. onError shows a toast when the failed
 * response carries a raw call. Handling a successful result is left to subclasses.
 */
package com.galmeto.dripopcircle.callback;

import android.app.Activity;

import common.ui.toast.ToastHelper;
import com.lzy.okgo.callback.AbsCallback;

import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Activity activity;
    private Type type;
    private Class<T> clazz;

    //不能直接new JsonCallback<xxx>
    public JsonCallback() {

    }

    public JsonCallback(Activity activity) {
        this.activity = activity;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    /**
     * 直接传入实体类的Class进行解析
     */
    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        T data = null;
        LogUtils.log("----time","获取到接口返回数据"+System.currentTimeMillis()+response.body());
        // A body whose content type lacks json is not parsed. A toast is shown and null is
        // returned as the result.
        if(!response.body().contentType().toString().contains("json")){
            ToastHelper.show("请求失败，请稍后重试");
            return data;
        }
        if (type == null) {
            if (clazz == null) {
                // With neither a type nor a class given, T is read from the subclass declaration.
                // For example, a subclass of JsonCallback<LzyResponse<Foo>> yields
                // LzyResponse<Foo> at index 0. The result is cached in type, so later calls take
                // the last branch.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                JsonConvert<T> convert = new JsonConvert<>(type);
                data = convert.convertResponse(response);
            } else {
                // A class given to the constructor is handed to JsonConvert as a class, which
                // parses it directly without generic inference.
                JsonConvert<T> convert = new JsonConvert<>(clazz);
                data = convert.convertResponse(response);
            }
        } else {
            JsonConvert<T> convert = new JsonConvert<>(type);
            data = convert.convertResponse(response);
        }
        return data;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        if(response == null){
            return;
        }
        // The toast appears only when the response carries a raw call; otherwise the error passes
        // silently.
        final Call call =  response.getRawCall();
        if(call != null){
            ToastHelper.show("请求失败，请检查网络！");
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Unlike DialogCallback, this adds no time or sign parameters.
        request.params("token", SignUtils.getToken())
                .params("client_channel",1)
                .params("api_version","2.2.6");
    }
}
