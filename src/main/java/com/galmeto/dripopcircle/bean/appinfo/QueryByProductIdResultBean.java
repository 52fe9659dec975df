/*
 * Holds a list of ContractBean entries read through one getter; unlike the answer beans, it is not
 * Serializable.
 */
package com.galmeto.dripopcircle.bean.appinfo;

import java.util.List;

public class QueryByProductIdResultBean {

    private List<ContractBean> contractList;

    public List<ContractBean> getContractList() {
        return contractList;
    }
}
