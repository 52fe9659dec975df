/*
 * Holds a reply about a cooperation partner as a message, an int status and a body. The body has
 * two names, a merchantType string, a uuid and an isCanSettleSpread flag. All values are stored as
 * received, with no conversion.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CooperInfoBean extends BaseBean implements Serializable{
    /**
     * message : 返回提示内容
     * body : {"cooperUserName":"","cooperSellerName":"","merchantType":"10","uuid":""}
     * status : 1
     */

    private String message;
    /**
     * Null when the reply has no body; guard it before reading partner fields.
     */
    private BodyBean body;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable{
        /**
         * cooperUserName :
         * cooperSellerName :
         * merchantType : 10
         * uuid :
         */

        private String cooperUserName;
        private String cooperSellerName;
        /**
         * A primitive int missing from the sample, so it reads 0 when the reply omits it.
         */
        private int isCanSettleSpread;
        /**
         * A String; the sample quotes "10", so compare it as text with equals.
         */
        private String merchantType;
        /**
         * Empty in the sample; expect an empty string or null.
         */
        private String uuid;

        public String getCooperUserName() {
            return cooperUserName;
        }

        public void setCooperUserName(String cooperUserName) {
            this.cooperUserName = cooperUserName;
        }

        public String getCooperSellerName() {
            return cooperSellerName;
        }

        public void setCooperSellerName(String cooperSellerName) {
            this.cooperSellerName = cooperSellerName;
        }

        public int getIsCanSettleSpread() {
            return isCanSettleSpread;
        }

        public void setIsCanSettleSpread(int isCanSettleSpread) {
            this.isCanSettleSpread = isCanSettleSpread;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public void setMerchantType(String merchantType) {
            this.merchantType = merchantType;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
