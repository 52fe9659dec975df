/*
 * Carries a status code, a message and a body holding two strings, huabeitieContent and
 * huabeitieCode, each stored and returned unchanged by its setter and getter. The body stays null
 * until setBody is called, and the outer class and BodyBean both implement Serializable.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HbteCodeBean extends BaseBean implements Serializable {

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

    /**
     * The two strings are independent; setting one never touches the other, and either may be
     * null.
     */
    public static class BodyBean implements Serializable {

        private String huabeitieContent;
        private String huabeitieCode;

        public String getHuabeitieContent() {
            return huabeitieContent;
        }

        public String getHuabeitieCode() {
            return huabeitieCode;
        }

        public void setHuabeitieContent(String huabeitieContent) {
            this.huabeitieContent = huabeitieContent;
        }

        public void setHuabeitieCode(String huabeitieCode) {
            this.huabeitieCode = huabeitieCode;
        }
    }
}
