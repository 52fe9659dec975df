/*
 * Carries a status code, a message and a body of three values: payMoney and payCode as strings and
 * orderId as a nullable Long. They pass through plain getters and setters with no checks or
 * conversions, and the outer class and its nested BodyBean are both Serializable.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HbconsumePayCodeBean extends BaseBean  implements Serializable {

    private BodyBean body;
    private String message;
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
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
         * Held as a String, so nothing here parses or validates the amount; any arithmetic needs
         * an explicit conversion by the caller.
         */
        private String payMoney;
        private String payCode;
        private Long orderId;

        public String getPayMoney() {
            return payMoney;
        }

        public String getPayCode() {
            return payCode;
        }

        public Long getOrderId() {
            return orderId;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }
    }
}
