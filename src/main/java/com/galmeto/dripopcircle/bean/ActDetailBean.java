/*
 * Wraps one activity's detail as a status code, a message and a nested body holding the activity's
 * name, link, share image, counters, status and times. Both levels are Serializable, so the whole
 * tree is written together by Java serialization. The getters and setters only store and return
 * fields, with no parsing or checks, so any value set is read back as given.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActDetailBean extends BaseBean implements Serializable {
    /**
     * Primitive int that reads 0 until set, so an unset status looks the same as a status of 0.
     */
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

    /**
     * Static nested, so a body can be built and serialized without an outer bean.
     */
    public static class BodyBean implements Serializable {
        private int type;
        private String actName;
        private String actUrl;
        /**
         * Boxed Long, so an unset or absent ID is null rather than 0; unboxing it into a long
         * without a check throws NullPointerException.
         */
        private Long actId;
        /**
         * The three counters are primitive ints that start at 0 and are not checked for negative
         * values; nothing above Integer.MAX_VALUE (2147483647) fits.
         */
        private int pvNum;
        private int uvNum;
        private int takeNum;
        /**
         * The numeric status and its display text in actStatusText are stored independently;
         * setting one does not update the other, so callers must set both to keep them consistent.
         */
        private int actStatus;
        /**
         * Start and stop times are kept as one preformatted string rather than two time values, so
         * nothing here can compare or sort activities by time.
         */
        private String actTimeStartStop;
        private String actStatusText;
        private String issueTimeText;
        private String shareLogo;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getActUrl() {
            return actUrl;
        }

        public void setActUrl(String actUrl) {
            this.actUrl = actUrl;
        }

        public Long getActId() {
            return actId;
        }

        public void setActId(Long actId) {
            this.actId = actId;
        }

        public int getPvNum() {
            return pvNum;
        }

        public void setPvNum(int pvNum) {
            this.pvNum = pvNum;
        }

        public int getUvNum() {
            return uvNum;
        }

        public void setUvNum(int uvNum) {
            this.uvNum = uvNum;
        }

        public int getTakeNum() {
            return takeNum;
        }

        public void setTakeNum(int takeNum) {
            this.takeNum = takeNum;
        }

        public int getActStatus() {
            return actStatus;
        }

        public void setActStatus(int actStatus) {
            this.actStatus = actStatus;
        }

        public String getActTimeStartStop() {
            return actTimeStartStop;
        }

        public void setActTimeStartStop(String actTimeStartStop) {
            this.actTimeStartStop = actTimeStartStop;
        }

        public String getActStatusText() {
            return actStatusText;
        }

        public void setActStatusText(String actStatusText) {
            this.actStatusText = actStatusText;
        }

        public String getIssueTimeText() {
            return issueTimeText;
        }

        public void setIssueTimeText(String issueTimeText) {
            this.issueTimeText = issueTimeText;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public void setShareLogo(String shareLogo) {
            this.shareLogo = shareLogo;
        }
    }
}
