/*
 * Runs the contract checks for a product. checkSign sets a SignResultBean on signResult, and
 * requestAgreements sets the product's contract list for a scene on agreementData. Both build a
 * small parameter map, send it through ApiRequests with ioToMain, and let an ApiObserver wrap the
 * outcome in a Resource. That Resource carries the message on error, no message on fail, and the
 * server's message on success.
 */
package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.appinfo.ContractBean;
import com.galmeto.dripopcircle.bean.appinfo.QueryByProductIdResultBean;
import com.galmeto.dripopcircle.bean.appinfo.SignResultBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 签约检查与协议数据
 */
@SuppressWarnings({"CheckResult", "ConstantConditions", "WeakerAccess"})
public class CaptchaRepository extends BaseViewModel {
    /**
     * 签约检查结果
     */
    private final MutableLiveData<Resource<SignResultBean>> signResult = new MutableLiveData<>();

    // Each checkSign call overwrites this value. Checks for different products are not told apart,
    // so observers see whichever response arrived last.
    public MutableLiveData<Resource<SignResultBean>> getSignResult() {
        return signResult;
    }

    /**
     * 协议列表
     */
    private final MutableLiveData<Resource<List<ContractBean>>> agreementData = new MutableLiveData<>();

    public MutableLiveData<Resource<List<ContractBean>>> getAgreementData() {
        return agreementData;
    }

    /**
     * 检查产品的合同是否都已签署
     */
    public void checkSign(long productId) {
        HashMap<String, Object> params = new HashMap<>(1);
        // The product id goes out as a long here, while requestAgreements sends it as a String.
        params.put("productId", productId);
        ApiRequests.checkSign(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<SignResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        signResult.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        signResult.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<SignResultBean> response) {
                        signResult.setValue(new Resource<>(response.getBody(), true, response.getMessage()));
                    }
                });
    }

    /**
     * 查询产品在某一场景下要展示的协议
     */
    public void requestAgreements(String productId, String contractType, String scene) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("productId", productId);
        params.put("contractType", contractType);
        // All three keys go in even when their values are null, since HashMap accepts null values.
        params.put("scene", scene);
        ApiRequests.queryByProductId(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<ResponseBean<QueryByProductIdResultBean>>() {
                    @Override
                    protected void onError(String msg) {
                        agreementData.setValue(new Resource<>(null, false, msg));
                    }

                    @Override
                    protected void onFail(String msg) {
                        agreementData.setValue(new Resource<>(null, false));
                    }

                    @Override
                    protected void onSuccess(ResponseBean<QueryByProductIdResultBean> response) {
                        QueryByProductIdResultBean body = response.getBody();
                        // Only the contract list is kept from the body. A missing body gives a
                        // successful Resource with null data, so success does not mean a non-null
                        // list.
                        agreementData.setValue(new Resource<>(body == null ? null : body.getContractList(), true, response.getMessage()));
                    }
                });
    }
}
