/*
 * Holds a notice-list response: a status and message at the top, and a body with a list of notices
 * plus a separate unread count. Each notice has an id, a title, an image URL, a link URL, a start
 * time and a read flag. The classes only store and return values.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息，类
 */

public class NoticeMsgListBean extends BaseBean implements Serializable {

    /**
     * Null until setBody is called; status is a primitive int and reads 0 instead.
     */
    private BodyBean body;
    private String message;
    private int status;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class BodyBean implements Serializable{

        private List<DataBean> data;
        /**
         * Set on its own and not computed from the readFlag values in data, so nothing here keeps
         * the two in agreement.
         */
        private int notReadNum;

        /**
         * Keeps the caller's list reference as given; getData returns null when it was never set.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setNotReadNum(int notReadNum) {
            this.notReadNum = notReadNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getNotReadNum() {
            return notReadNum;
        }

        public static class DataBean implements Serializable{

            private String imgUrl;
            private String linkUrl;
            /**
             * Boxed Long, so compare ids with equals rather than ==.
             */
            private Long noticeId;
            /**
             * Boxed Integer that is null when absent; unboxing it for a comparison such as
             * readFlag == 0 throws NullPointerException in that case.
             */
            private Integer readFlag;
            /**
             * Stored as the raw string that was set; no parsing into a date takes place.
             */
            private String startTime;
            private String title;

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setNoticeId(Long noticeId) {
                this.noticeId = noticeId;
            }

            public void setReadFlag(Integer readFlag) {
                this.readFlag = readFlag;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public Long getNoticeId() {
                return noticeId;
            }

            public Integer getReadFlag() {
                return readFlag;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
