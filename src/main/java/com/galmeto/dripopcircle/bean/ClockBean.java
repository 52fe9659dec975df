/*
 * Holds a clock reply as a message, an int status and a body. The body has a date string, an
 * Integer type and a list of AttendanceListBean entries. The fields are plain holders; nothing
 * checks that the list matches the date.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockBean extends BaseBean implements Serializable {

    /**
     * message : 错误信息
     * body : {"date":"2019-01-02","list":[{"isClock":0,"startClockTime":"09:00:00","endClockTime":"22:00:00"}],"type":2}
     * status : 1
     */

    private String message;
    /**
     * Null when the reply has no body, so guard it before reading date or list.
     */
    private BodyBean body;
    private int status;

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

    public static class BodyBean implements Serializable {
        /**
         * date : 2019-01-02
         * list : [{"isClock":0,"startClockTime":"09:00:00","endClockTime":"22:00:00"}]
         * type : 2
         */

        private String date;
        /**
         * A boxed Integer that is null when absent; the sample gives 2.
         */
        private Integer type;
        /**
         * Null when the key is absent and possibly empty otherwise. The sample has one entry, with
         * start and end clock times given as strings.
         */
        private List<AttendanceListBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public List<AttendanceListBean> getList() {
            return list;
        }

        public void setList(List<AttendanceListBean> list) {
            this.list = list;
        }
    }
}
