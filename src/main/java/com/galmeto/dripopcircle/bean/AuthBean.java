/*
 * Holds an authorization response: an integer status, a message, and a body whose only field is a
 * binding URL. Status is a primitive that reads 0 until set, while body and message stay null
 * until their setters run.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthBean extends BaseBean implements Serializable {
    private int status;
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

    public static class BodyBean implements Serializable {
        /**
         * Stored as plain text; nothing here checks that it is a well-formed URL.
         */
        private String bindUrl;

        public String getBindUrl() {
            return bindUrl;
        }

        public void setBindUrl(String bindUrl) {
            this.bindUrl = bindUrl;
        }
    }
}
