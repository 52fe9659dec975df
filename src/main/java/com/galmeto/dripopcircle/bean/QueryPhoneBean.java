/*
 * Holds the reply to a phone-number check: a status and a message, plus a body with a numeric
 * result code, its display text and the phone number. BodyBean implements Serializable alongside
 * the outer class.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryPhoneBean extends BaseBean implements Serializable{

    /**
     * body : {"consultResultInt":1,"consultResultText":"存在专卖","phoneNo":""}
     * message : 查询成功
     * status : 200
     */

    private BodyBean body;
    private String message;
    private int status;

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

    public static class BodyBean implements Serializable {
        /**
         * consultResultInt : 1
         * consultResultText : 存在专卖
         * phoneNo :
         */

        private int consultResultInt;
        private String consultResultText;
        /**
         * phoneNo is empty in the sample, so callers should handle an empty string as well as
         * null.
         */
        private String phoneNo;

        /**
         * consultResultInt is a primitive int, so an unset code reads 0; the sample pairs 1 with
         * its text, and consultResultText is the string meant for display next to it.
         */
        public int getConsultResultInt() {
            return consultResultInt;
        }

        public void setConsultResultInt(int consultResultInt) {
            this.consultResultInt = consultResultInt;
        }

        public String getConsultResultText() {
            return consultResultText;
        }

        public void setConsultResultText(String consultResultText) {
            this.consultResultText = consultResultText;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
