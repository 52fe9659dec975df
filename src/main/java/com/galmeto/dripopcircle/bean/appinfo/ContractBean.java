/*
 * Holds a link, a name and two int identifiers as a plain mutable holder, whose getters return
 * exactly what the setters stored, with no checks.
 */
package com.galmeto.dripopcircle.bean.appinfo;

public class ContractBean {
    private String contentUrl;
    /**
     * Both ids are primitive ints, so an unset id reads as 0 and cannot be told apart from an id
     * that really is 0.
     */
    private int contractId;
    private String contractName;
    private int contractVersionId;

    public String getContentUrl() {
        return this.contentUrl;
    }

    public int getContractId() {
        return this.contractId;
    }

    public String getContractName() {
        return this.contractName;
    }

    public int getContractVersionId() {
        return this.contractVersionId;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractVersionId(int contractVersionId) {
        this.contractVersionId = contractVersionId;
    }
}
