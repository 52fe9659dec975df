/*
 * Holds a response envelope of an integer status, a message string and a nested body of five text
 * fields, all filled through setters and read back through getters. BodyBean is Serializable too,
 * so Java serialization writes the outer bean and its body as one object graph; without that,
 * serializing the outer bean would throw NotSerializableException once body is non-null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutOurBean extends BaseBean implements Serializable {
    /**
     * Primitive int, so it reads 0 until set; a caller cannot tell an unset status from a status
     * of 0.
     */
    private int status;
    /**
     * Null until setBody is called, so readers must check it before calling any BodyBean getter.
     */
    private BodyBean body;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    /**
     * Static nested, so it holds no reference to an outer instance and can be created and
     * serialized on its own.
     */
    public static class BodyBean implements Serializable {
        private String businessDesc;
        private String businessCooperate;
        private String phoneDesc;
        private String remarks;
        /**
         * Phone number kept as a String, which keeps leading zeros and separators that a numeric
         * type would drop.
         */
        private String serverPhone;

        public String getBusinessDesc() {
            return businessDesc;
        }

        public void setBusinessDesc(String businessDesc) {
            this.businessDesc = businessDesc;
        }

        public String getBusinessCooperate() {
            return businessCooperate;
        }

        public void setBusinessCooperate(String businessCooperate) {
            this.businessCooperate = businessCooperate;
        }

        public String getPhoneDesc() {
            return phoneDesc;
        }

        public void setPhoneDesc(String phoneDesc) {
            this.phoneDesc = phoneDesc;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getServerPhone() {
            return serverPhone;
        }

        public void setServerPhone(String serverPhone) {
            this.serverPhone = serverPhone;
        }
    }
}
