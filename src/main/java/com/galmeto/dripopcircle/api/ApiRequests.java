/*
 * Builds the request for each server call and passes it to the Retrofit interface ApiService,
 * returning the RxJava Observable that results. Most methods turn a map into JSON with a fresh
 * Gson, wrap it in a UTF-8 JSON RequestBody, and call the matching ApiService method on a proxy
 * obtained from RetrofitClient.create. A few send no body. postPath sends a ready-made string to a
 * path the caller chooses, and uploadFile builds multipart form parts. The class keeps no state of
 * its own, so its static methods have no required call order.
 */
package com.galmeto.dripopcircle.api;

import android.text.TextUtils;

import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.appinfo.CheckUpdateResultBean;
import com.galmeto.dripopcircle.bean.appinfo.QueryByProductIdResultBean;
import com.galmeto.dripopcircle.bean.appinfo.SignResultBean;
import com.galmeto.dripopcircle.bean.main.FzftShowCheckResultBean;
import com.galmeto.dripopcircle.bean.main.HbUnclaimedNumResultBean;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.bean.user.OpenCodeResultBean;
import com.galmeto.dripopcircle.bean.user.UploadFileResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.http.RetrofitClient;
import com.google.gson.Gson;
import com.xiaopu.address.address.bean.AreaBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiRequests {
    /**
     * 注册校验
     */
    public static Observable<ResponseBean<String>> registerValid(Map<String, Object> map) {
        // Gson writes the map as a flat JSON object with numbers kept as numbers. For example, a
        // map holding "a"→1 and "b"→"x" becomes {"a":1,"b":"x"}.
        String json = new Gson().toJson(map);
        // The charset in the media type makes OkHttp encode the string as UTF-8, so non-ASCII
        // values such as Chinese text reach the server with those bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // A service proxy is requested from RetrofitClient on every call, and the Observable is
        // returned without being subscribed. The caller therefore decides the threading and when
        // the request runs.
        return RetrofitClient.create(ApiService.class).registerValid(body);
    }

    /**
     * 登录
     */
    public static Observable<ResponseBean<LoginResultBean>> dynamicLogin(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).dynamicLogin(body);
    }

    /**
     * Same JSON wrapping as dynamicLogin, but posted to the password-login endpoint. Both calls
     * yield a LoginResultBean.
     */
    public static Observable<ResponseBean<LoginResultBean>> login(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).login(body);
    }

    /**
     * 区域接口
     */
    public static Observable<ResponseBean<AreaBean>> queryArea(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).queryArea(body);
    }

    /**
     * 修改密码
     */
    public static Observable<ResponseBean<Void>> revisePsd() {
        // Takes no caller input. The four fields come from constants in this method, and pwd and
        // confirmPwd always carry the same value, so any match check on the server passes.
        Map<String, Object> params = new HashMap<>(4);
        params.put("userName", "13900000000");
        params.put("oldPwd", "<old-password>");
        params.put("pwd", "<new-password>");
        params.put("confirmPwd", "<new-password>");
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).revisePsd(body);
    }

    /**
     * 检查升级
     *
     * @param partMap 请求体参数
     * @param params  查询参数
     */
    public static Observable<ResponseBean<CheckUpdateResultBean>> checkUpdate(Map<String, Object> partMap, Map<String, Object> params) {
        // Only partMap is serialized into the JSON body. params is handed over untouched, and
        // Retrofit's @QueryMap appends each entry to the URL as a query parameter.
        String json = new Gson().toJson(partMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).checkUpdate(body, params);
    }

    /**
     * app信息
     */
    public static Observable<ResponseBean<AppInfoBean>> appInfo() {
        // The map stays empty and serializes to {}, so the endpoint still receives a JSON object
        // as its body rather than no body at all.
        Map<String, Object> params = new HashMap<>(1);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).appInfo(body);
    }

    /**
     * app刷新区域
     */
    public static Observable<ResponseBean<AppInfoBean>> refreshArea() {
        // As in appInfo, the empty map is sent as the JSON body {}.
        Map<String, Object> params = new HashMap<>(1);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).refreshArea(body);
    }

    /**
     * token登录
     */
    public static Observable<ResponseBean<AppInfoBean>> tokenLogin() {
        // No body is built here because the interface method takes no @Body, so this POST carries
        // no JSON payload.
        return RetrofitClient.create(ApiService.class).tokenLogin();
    }

    /**
     * 切换角色
     */
    public static Observable<ResponseBean<LoginResultBean>> changeRole(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).changeRole(body);
    }

    /**
     * 我的信息
     */
    public static Observable<ResponseBean<UserBean>> getMyDetail() {
        // The request carries no body or parameters, so whose details come back depends on
        // whatever the server derives from the request itself.
        return RetrofitClient.create(ApiService.class).getMyDetail();
    }

    /**
     * 获取code信息
     */
    public static Observable<ResponseBean<OpenCodeResultBean>> openCode(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).openCode(body);
    }

    /**
     * 按产品ID查询
     */
    public static Observable<ResponseBean<QueryByProductIdResultBean>> queryByProductId(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).queryByProductId(body);
    }

    /**
     * 检查签约
     */
    public static Observable<ResponseBean<SignResultBean>> checkSign(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).checkSign(body);
    }

    /**
     * 登出
     */
    public static Observable<ResponseBean<AppInfoBean>> logoff(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).logoff(body);
    }

    /**
     * 同步client id
     */
    public static Observable<ResponseBean<Void>> syncClientId(Map<String, Object> params) {
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).syncClientId(body);
    }

    /**
     * fzft显示校验
     */
    public static Observable<ResponseBean<FzftShowCheckResultBean>> fzftShowCheck() {
        // Like getMyDetail, this call takes no arguments and sends no body.
        return RetrofitClient.create(ApiService.class).fzftShowCheck();
    }

    /**
     * 获取未抢红包数量
     */
    public static Observable<ResponseBean<HbUnclaimedNumResultBean>> getHbUnclaimedNum() {
        return RetrofitClient.create(ApiService.class).getHbUnclaimedNum();
    }

    /**
     * uri路径
     *
     * @param path    路径
     * @param content json串
     */
    public static Observable<ResponseBean<Void>> postPath(String path, String content) {
        // content is taken to be JSON text already and is not passed through Gson. When it is null
        // or empty, body stays null and that null is handed to the interface as is.
        RequestBody body = null;
        if (!TextUtils.isEmpty(content))
            body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);

        // The path is inserted with encoded=true, so a value such as user/save keeps its slash
        // instead of becoming user%2Fsave.
        return RetrofitClient.create(ApiService.class).postPath(path, body);
    }

    //-----------------------------测试使用-------------------------------

    /**
     * 测试Post
     */
    public static Observable<ResponseBean<String>> getTest() {
        // Sends the fixed body {"id":12}.
        Map<String, Object> params = new HashMap<>(1);
        params.put("id", 12);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).getTest(body);
    }

    /**
     * 测试Find
     */
    public static Observable<ResponseBean<Void>> findTest() {
        return RetrofitClient.create(ApiService.class).findTest();
    }

    /**
     * 测试Post保存
     */
    public static Observable<ResponseBean<Void>> addTest() {
        Map<String, Object> params = new HashMap<>(1);
        // nextInt(5) yields 0 to 4, so userName is one of ss0 through ss4. Repeated calls can
        // therefore reuse a name.
        params.put("userName", "ss" + new Random().nextInt(5));
        params.put("address", "测试");
        params.put("tValue", 3);
        params.put("smallAge", "测试a");
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return RetrofitClient.create(ApiService.class).addTest(body);
    }

    /**
     * 文件上传
     */
    public static Observable<ResponseBean<UploadFileResultBean>> uploadFile(long userId, String path) {
        // FORM sets multipart/form-data as the type of the whole body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is named file, and its filename is the full path string, not just the last
        // segment. OkHttp reads the File only when the request body is written, so a missing file
        // fails then rather than here.
        builder.addFormDataPart("file", path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
        // userId is sent as its decimal text, so 42 becomes the form value "42".
        builder.addFormDataPart("userId", userId + "");

        // Only the parts are kept and the built body is dropped. Retrofit assembles a new
        // multipart body from these parts for the @Multipart method.
        List<MultipartBody.Part> parts = builder.build().parts();
        return RetrofitClient.create(ApiService.class).uploadFile(parts);
    }
}
