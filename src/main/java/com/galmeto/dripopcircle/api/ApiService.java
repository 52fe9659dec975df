/*
 * Declares the server endpoints as a Retrofit interface, and each method returns an RxJava
 * Observable of ResponseBean wrapping the typed result. ApiRequests prepares the RequestBody or
 * multipart parts before calling these methods. Every method is a POST except findTest, which is a
 * GET. Every method sends a JSON Content-type header except uploadFile, which is multipart
 * instead. Paths that start with '/' are resolved by Retrofit against the host of the base URL,
 * replacing any path segment the base URL carries.
 */
package com.galmeto.dripopcircle.api;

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
import com.xiaopu.address.address.bean.AreaBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * 测试Post
     */
    @POST("/test/getTest")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<String>> getTest(@Body RequestBody requestBody);

    /**
     * 测试Find
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @GET("/test/findTest")
    Observable<ResponseBean<Void>> findTest();

    /**
     * 测试Post保存
     */
    @POST("/test/addTest")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<Void>> addTest(@Body RequestBody requestBody);


    /**
     * 注册校验
     */
    @POST("/open/registerValid")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<String>> registerValid(@Body RequestBody requestBody);

    /**
     * 登录
     */
    @POST("/open/dynamicLogin")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<LoginResultBean>> dynamicLogin(@Body RequestBody requestBody);

    /**
     * 登录
     */
    @POST("/open/login")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<LoginResultBean>> login(@Body RequestBody requestBody);

    /**
     * 区域接口
     */
    @POST("/open/area")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<AreaBean>> queryArea(@Body RequestBody requestBody);

    /**
     * 修改密码
     */
    @POST("/test/revisePsd")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<Void>> revisePsd(@Body RequestBody requestBody);

    //=============================跟逻辑相关的接口==================

    /**
     * 检查升级
     *
     * @param requestBody 请求体
     * @param params      查询参数
     */
    @POST("/open/checkUpdate")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<CheckUpdateResultBean>> checkUpdate(@Body RequestBody requestBody, @QueryMap Map<String, Object> params);

    /**
     * app信息
     */
    @POST("/open/appInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<AppInfoBean>> appInfo(@Body RequestBody requestBody);

    /**
     * 区域刷新
     */
    @POST("/open/areaRefresh")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<AppInfoBean>> refreshArea(@Body RequestBody requestBody);

    /**
     * token登录
     */
    @POST("/open/tokenLogin")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<AppInfoBean>> tokenLogin();

    /**
     * 切换角色
     */
    @POST("/tobUser/roleChange")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<LoginResultBean>> changeRole(@Body RequestBody requestBody);

    /**
     * 我的信息
     */
    @POST("/tobUser/myDetail")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<UserBean>> getMyDetail();

    /**
     * 获取code信息
     */
    @POST("/open/code")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<OpenCodeResultBean>> openCode(@Body RequestBody requestBody);

    /**
     * 按产品ID查询
     */
    @POST("/contract/open/queryByProductId")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<QueryByProductIdResultBean>> queryByProductId(@Body RequestBody requestBody);

    /**
     * 检查签约
     */
    @POST("/contract/open/checkSign")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<SignResultBean>> checkSign(@Body RequestBody requestBody);

    /**
     * 登出
     */
    @POST("/tobUser/logoff")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<AppInfoBean>> logoff(@Body RequestBody requestBody);

    /**
     * 同步client id
     */
    @POST("/syncClientId")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<Void>> syncClientId(@Body RequestBody requestBody);

    /**
     * fzft显示校验
     */
    @POST("/entry/fzftShowCheck")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<FzftShowCheckResultBean>> fzftShowCheck();

    //=======================红包=========================

    /**
     * 获取未抢红包数量
     */
    @POST("/redpacket/getHbUnclaimedNum")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<HbUnclaimedNumResultBean>> getHbUnclaimedNum();

    /**
     * 路径
     */
    @POST("{path}")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<Void>> postPath(@Path(encoded = true, value = "path") String path, @Body RequestBody requestBody);

    /**
     * 文件上传
     */
    @POST("/tobUser/uploadFile")
    @Multipart
    Observable<ResponseBean<UploadFileResultBean>> uploadFile(@Part List<MultipartBody.Part> parts);
}
