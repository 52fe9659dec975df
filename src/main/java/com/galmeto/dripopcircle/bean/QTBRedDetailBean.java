/*
 * Holds a reply made of a status code, a message and a body; the body keeps one preformatted
 * amount string and one url string, and every member is read and written through plain getters and
 * setters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class QTBRedDetailBean extends BaseBean {

    /**
     * body : {"amount":"¥1.00","url":""}
     * message : 成功
     * status : 200
     */

    private BodyBean body;
    private String message;
    /**
     * Primitive int, so a status that was never set reads 0 rather than null; the sample success
     * value is 200.
     */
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

    /**
     * BodyBean implements Serializable itself, so the body can be serialized without the outer
     * reply object.
     */
    public static class BodyBean implements Serializable{
        /**
         * amount : ¥1.00
         * url :
         */

        private String amount;
        private String url;

        /**
         * The amount arrives already formatted with its currency sign, as in the sample ¥1.00, so
         * it is display text and needs parsing before any arithmetic.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
