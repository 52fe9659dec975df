package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;
import com.xiaopu.address.address.bean.AreaBean;

import java.util.HashMap;

/**
 * 区域数据: the region tree (provinces, their cities and districts) the server answers.
 */
public class AreaRepository {

    private final MutableLiveData<Resource<AreaBean>> area = new MutableLiveData<>();

    public MutableLiveData<Resource<AreaBean>> getAreaData() {
        return area;
    }

    /**
     * 请求区域数据
     */
    public void loadData() {
        ApiRequests.queryArea(new HashMap<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<AreaBean>>() {
                    @Override
                    protected void onError(String msg) {
                        area.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        area.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<AreaBean> response) {
                        area.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }
}
