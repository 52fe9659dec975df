package com.galmeto.dripopcircle.bean.appinfo;

import java.io.Serializable;
import java.util.List;

public class QueryByProductIdResultBean implements Serializable {
    private List<ContractBean> contractList;

    public List<ContractBean> getContractList() {
        return contractList;
    }
}
