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

import io.reactivex.w;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.q.a_2;
import retrofit2.q.f;
import retrofit2.q.k;
import retrofit2.q.l;
import retrofit2.q.o;
import retrofit2.q.q;
import retrofit2.q.s;
import retrofit2.q.u;

/**
 * Calls reach this interface through the static wrappers in ApiRequests, which build each
 * RequestBody. The media type used there and the header string used here both read
 * "application/json;charset=UTF-8", and they are kept equal by hand.
 */
public interface ApiService {
    /**
     * 测试Post
     */
    @o("/test/getTest")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<String>> getTest(@a_2 RequestBody requestBody);

    /**
     * 测试Find
     */
    @k("Content-type:application/json;charset=UTF-8")
    @f("/test/findTest")
    w<ResponseBean<Void>> findTest();

    /**
     * 测试Post保存
     */
    @o("/test/addTest")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<Void>> addTest(@a_2 RequestBody requestBody);


    /**
     * 注册校验
     */
    @o("/open/registerValid")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<String>> registerValid(@a_2 RequestBody requestBody);

    /**
     * 登录
     */
    @o("/open/dynamicLogin")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<LoginResultBean>> dynamicLogin(@a_2 RequestBody requestBody);

    /**
     * 登录
     */
    @o("/open/login")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<LoginResultBean>> login(@a_2 RequestBody requestBody);

    /**
     * 区域接口
     */
    @o("/open/area")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<AreaBean>> queryArea(@a_2 RequestBody requestBody);

    /**
     * 修改密码
     */
    @o("/test/revisePsd")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<Void>> revisePsd(@a_2 RequestBody requestBody);

    //=============================跟逻辑相关的接口==================

    /**
     * 检查升级
     *
     * @param requestBody 请求体
     * @param params      查询参数
     */
    @o("/open/checkUpdate")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<CheckUpdateResultBean>> checkUpdate(@a_2 RequestBody requestBody, @u Map<String, Object> params);

    /**
     * app信息
     */
    @o("/open/appInfo")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<AppInfoBean>> appInfo(@a_2 RequestBody requestBody);

    /**
     * 区域刷新
     */
    @o("/open/areaRefresh")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<AppInfoBean>> refreshArea(@a_2 RequestBody requestBody);

    /**
     * token登录
     */
    @o("/open/tokenLogin")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<AppInfoBean>> tokenLogin();

    /**
     * 切换角色
     */
    @o("/tobUser/roleChange")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<LoginResultBean>> changeRole(@a_2 RequestBody requestBody);

    /**
     * 我的信息
     */
    @o("/tobUser/myDetail")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<UserBean>> getMyDetail();

    /**
     * 获取code信息
     */
    @o("/open/code")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<OpenCodeResultBean>> openCode(@a_2 RequestBody requestBody);

    /**
     * 按产品ID查询
     */
    @o("/contract/open/queryByProductId")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<QueryByProductIdResultBean>> queryByProductId(@a_2 RequestBody requestBody);

    /**
     * 检查签约
     */
    @o("/contract/open/checkSign")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<SignResultBean>> checkSign(@a_2 RequestBody requestBody);

    /**
     * 登出
     */
    @o("/tobUser/logoff")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<AppInfoBean>> logoff(@a_2 RequestBody requestBody);

    /**
     * 同步client id
     */
    @o("/syncClientId")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<Void>> syncClientId(@a_2 RequestBody requestBody);

    /**
     * fzft显示校验
     */
    @o("/entry/fzftShowCheck")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<FzftShowCheckResultBean>> fzftShowCheck();

    //=======================红包=========================

    /**
     * 获取未抢红包数量
     */
    @o("/redpacket/getHbUnclaimedNum")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<HbUnclaimedNumResultBean>> getHbUnclaimedNum();

    /**
     * 路径
     */
    @o("{path}")
    @k("Content-type:application/json;charset=UTF-8")
    w<ResponseBean<Void>> postPath(@s(encoded = true, value = "path") String path, @a_2 RequestBody requestBody);

    /**
     * 文件上传
     */
    @o("/tobUser/uploadFile")
    @l
    w<ResponseBean<UploadFileResultBean>> uploadFile(@q List<MultipartBody.Part> parts);
}
