/*
 * Models a task-list response: a status, a message and a BodyBean holding a list of DataBean rows,
 * each with a Long dataId, a phone number, an end-date text and a status text. All members are
 * plain accessors, and bean2Json returns null. The rows are read through getBody().getData() and
 * then each row's getters, with a null check needed at each level.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDataBean extends BaseBean implements Serializable {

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
        // Returns null; the rows are not turned into JSON here.
        return null;
    }

    public static class BodyBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * dataId is a Long, so it is null when absent; endDateText and statusText are display
             * strings, and no date or status code is parsed from them here.
             */
            private Long dataId;
            private String phoneNo;
            private String endDateText;
            private String statusText;

            public Long getDataId() {
                return dataId;
            }

            public void setDataId(Long dataId) {
                this.dataId = dataId;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public String getEndDateText() {
                return endDateText;
            }

            public void setEndDateText(String endDateText) {
                this.endDateText = endDateText;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }
        }
    }
}
