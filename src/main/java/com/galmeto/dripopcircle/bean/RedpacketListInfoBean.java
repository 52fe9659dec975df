/*
 * Holds a response made of a status code, a message and a body. The body carries an amount-total
 * text, the zfb name and photo, two int flags and a list of RedPackageBean rows. Every member is a
 * plain getter or setter with no checks, and bean2Json yields null, so the object is read only
 * through its accessors.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedpacketListInfoBean extends BaseBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    @Override
    public JSONObject bean2Json() throws JSONException {
        // Returns null instead of building a JSONObject, so any caller that serializes through
        // bean2Json gets null and has to handle it.
        return null;
    }

    public static class BodyBean implements Serializable{

        private String amountTotalText;
        /**
         * bindStatus and isTrueName are primitive ints, so a value that was never set reads as 0
         * rather than null.
         */
        private int bindStatus;
        private String zfbName;
        private String zfbPhoto;
        private int isTrueName;
        /**
         * May be null when never set; getData returns the stored list itself, so a caller that
         * changes it changes the body's list.
         */
        private List<RedPackageBean> data;

        public String getAmountTotalText() {
            return amountTotalText;
        }

        public void setAmountTotalText(String amountTotalText) {
            this.amountTotalText = amountTotalText;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        public String getZfbName() {
            return zfbName;
        }

        public void setZfbName(String zfbName) {
            this.zfbName = zfbName;
        }

        public String getZfbPhoto() {
            return zfbPhoto;
        }

        public void setZfbPhoto(String zfbPhoto) {
            this.zfbPhoto = zfbPhoto;
        }

        public int getIsTrueName() {
            return isTrueName;
        }

        public void setIsTrueName(int isTrueName) {
            this.isTrueName = isTrueName;
        }

        public List<RedPackageBean> getData() {
            return data;
        }

        public void setData(List<RedPackageBean> data) {
            this.data = data;
        }

    }
}
