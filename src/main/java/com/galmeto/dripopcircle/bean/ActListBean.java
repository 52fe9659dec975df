/*
 * Holds a list of activities in three levels: the outer bean keeps status and message, BodyBean
 * keeps the list, and each DataBean describes one activity with its name, summary, link, ID,
 * status and times. Reading an entry means calling getBody(), then getData(), then picking an
 * index, and each step can give null until its setter has run. Every level is Serializable, so the
 * whole tree serializes together.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActListBean extends BaseBean implements Serializable {
    private int status;
    /**
     * Null until setBody runs; check it before calling getData.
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
     * Static nested, so it carries no reference to the outer bean.
     */
    public static class BodyBean implements Serializable {
        /**
         * The list is stored by reference as given, not copied; later changes the caller makes to
         * it show through getData, and a null list stays null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested, so entries can exist without any BodyBean instance.
         */
        public static class DataBean implements Serializable {
            private int type;
            private String actName;
            private String shareAbstract;
            /**
             * Named activeUrl here while ActDetailBean uses actUrl; code moving a value between
             * the two beans must map the names by hand.
             */
            private String activeUrl;
            /**
             * Boxed Long, so a missing ID is null; unboxing it to long without a check throws
             * NullPointerException.
             */
            private Long actId;
            /**
             * The numeric status and actStatusText are separate fields; changing one leaves the
             * other as it was.
             */
            private int actStatus;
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

            public String getShareAbstract() {
                return shareAbstract;
            }

            public void setShareAbstract(String shareAbstract) {
                this.shareAbstract = shareAbstract;
            }

            public String getActiveUrl() {
                return activeUrl;
            }

            public void setActiveUrl(String activeUrl) {
                this.activeUrl = activeUrl;
            }

            public Long getActId() {
                return actId;
            }

            public void setActId(Long actId) {
                this.actId = actId;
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
}
