/*
 * Fetches the region tree and app information for screens. Each load method builds its request and
 * runs it through ApiRequests with RxSchedulers.ioToMain. An ApiObserver then wraps the outcome in
 * a Resource and sets it on one of three LiveData. Screens observe areaData, appInfoResult or
 * refreshResult through the getters and read isSuccess, getData and getMessage from each Resource.
 * loadAppInfo and refreshAppInfo both yield AppInfoBean but set separate LiveData, so an observer
 * of one never sees the other's results. Calls can overlap, and each sets its result when it ends,
 * so the value held is from whichever response arrived last.
 */
package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;
import com.xiaopu.address.address.bean.AreaBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 省市区数据与应用信息
 */
@SuppressWarnings({"CheckResult", "ConstantConditions", "WeakerAccess"})
public class AreaRepository extends BaseViewModel {
    /**
     * 省市区
     */
    private final MutableLiveData<Resource<AreaBean>> areaData = new MutableLiveData<>();

    // Handed out as MutableLiveData, so a caller can set a value too, and observers then see it
    // like a server result.
    public MutableLiveData<Resource<AreaBean>> getAreaData() {
        return areaData;
    }

    /**
     * 应用信息
     */
    private final MutableLiveData<Resource<AppInfoBean>> appInfoResult = new MutableLiveData<>();

    public MutableLiveData<Resource<AppInfoBean>> getAppInfoResult() {
        return appInfoResult;
    }

    /**
     * 区域刷新结果
     */
    private final MutableLiveData<Resource<AppInfoBean>> refreshResult = new MutableLiveData<>();

    public MutableLiveData<Resource<AppInfoBean>> getRefreshResult() {
        return refreshResult;
    }

    /**
     * 加载省市区
     */
    public void loadData() {
        // Sends an empty parameter map, so the request carries no type.
        queryArea(new HashMap<>(1));
    }

    /**
     * 加载某一类型的省市区
     */
    public void loadData(int type) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("type", type);
        queryArea(params);
    }

    private void queryArea(Map<String, Object> params) {
        ApiRequests.queryArea(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<AreaBean>>() {
                    @Override
                    protected void onError(String msg) {
                        // The callbacks call setValue, which LiveData allows only on the main
                        // thread, so they depend on ioToMain delivering there.
                        areaData.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Unlike onError, no message is passed here, so getMessage() on this
                        // Resource is null.
                        areaData.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<AreaBean> response) {
                        // Success is marked even when getBody() is null, so observers must check
                        // getData() as well as isSuccess().
                        areaData.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

    /**
     * 加载应用信息
     */
    public void loadAppInfo() {
        ApiRequests.appInfo()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<AppInfoBean>>() {
                    @Override
                    protected void onError(String msg) {
                        appInfoResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        appInfoResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<AppInfoBean> response) {
                        // The server's message goes with the body: "cache" asks for a reload.
                        appInfoResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

    /**
     * 刷新区域
     */
    public void refreshAppInfo() {
        // Uses the refreshArea request but sets its AppInfoBean results on refreshResult, not
        // appInfoResult.
        ApiRequests.refreshArea()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<AppInfoBean>>() {
                    @Override
                    protected void onError(String msg) {
                        refreshResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        refreshResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<AppInfoBean> response) {
                        refreshResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }
}
