/*
 * Holds a list of benefit activities: the outer bean keeps status and message, BodyBean keeps the
 * list, and each DataBean gives one activity's ID, title, date text and image. Callers reach an
 * entry through getBody().getData().get(i), and the body and list stay null until set, so each
 * step needs a null check. All three levels are Serializable, so the tree is written together.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BenefitListBean extends BaseBean implements Serializable {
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
         * Kept by reference, not copied; a null list is stored as null and later changes to the
         * caller's list show through getData.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested, so entries do not need a BodyBean instance to exist.
         */
        public static class DataBean implements Serializable {
            /**
             * Boxed Long, null when unset, so unboxing without a check throws
             * NullPointerException.
             */
            private Long actId;
            private String actTitle;
            /**
             * The date arrives as one display string, not as parsed values, so it cannot be
             * compared as a date here.
             */
            private String actDateInfo;
            private String actImage;

            public Long getActId() {
                return actId;
            }

            public void setActId(Long actId) {
                this.actId = actId;
            }

            public String getActTitle() {
                return actTitle;
            }

            public void setActTitle(String actTitle) {
                this.actTitle = actTitle;
            }

            public String getActDateInfo() {
                return actDateInfo;
            }

            public void setActDateInfo(String actDateInfo) {
                this.actDateInfo = actDateInfo;
            }

            public String getActImage() {
                return actImage;
            }

            public void setActImage(String actImage) {
                this.actImage = actImage;
            }
        }
    }
}
