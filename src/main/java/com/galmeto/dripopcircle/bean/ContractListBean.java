/*
 * Holds a contract-list reply as a message, an int status and a body whose productList holds
 * ItemsBean rows. Each row keeps a contract name, an Integer type, a Long record id and three
 * strings that the sample labels as a signing page, a download address and a sign/view address.
 * None of these values are built or checked here.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同列表bean
 */
public class ContractListBean extends BaseBean implements Serializable {

    /**
     * message : 返回提示内容
     * body : {"productList":[{"content":"自助式合同签署页面url","contractName":"开通虚拟会员协议","contractType":1,"downloadUrl":"合同下载地址","recordId":1,"signUrl":"合同签署（查看）地址"}]}
     * status : 1
     */

    private String message;
    /**
     * A primitive int that reads 0 when the reply omits it.
     */
    private int status;
    private BodyBean body;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable {

        /**
         * Null when the key is absent and possibly empty otherwise; rows keep the order they were
         * set in.
         */
        private List<ItemsBean> productList;

        public List<ItemsBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ItemsBean> productList) {
            this.productList = productList;
        }

        public static class ItemsBean implements Serializable {
            /**
             * content : 自助式合同签署页面url
             * contractName : 开通虚拟会员协议
             * contractType : 1
             * downloadUrl : 合同下载地址
             * recordId : 1
             * signUrl : 合同签署（查看）地址
             */

            private String content;
            private String contractName;
            /**
             * A boxed Integer that is null when absent; the sample gives 1.
             */
            private Integer contractType;
            private String downloadUrl;
            /**
             * A boxed Long, so unboxing a missing id throws NullPointerException.
             */
            private Long recordId;
            /**
             * Stored as a plain string; nothing here checks that it is a usable address.
             */
            private String signUrl;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContractName() {
                return contractName;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public Integer getContractType() {
                return contractType;
            }

            public void setContractType(Integer contractType) {
                this.contractType = contractType;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public Long getRecordId() {
                return recordId;
            }

            public void setRecordId(Long recordId) {
                this.recordId = recordId;
            }

            public String getSignUrl() {
                return signUrl;
            }

            public void setSignUrl(String signUrl) {
                this.signUrl = signUrl;
            }
        }
    }
}
