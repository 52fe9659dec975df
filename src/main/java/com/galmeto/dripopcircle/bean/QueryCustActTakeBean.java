/*
 * Holds the reply to a member lookup. The top level has the status and message, and the body has
 * the customer phone and a list of activity records, each naming an activity, when it was taken
 * and a customer name. Every nested class implements Serializable, which Java serialization
 * requires of each object reachable from a serialized bean. That lets the body and its records be
 * written out together with the outer bean.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认是否是会员，返回会员信息，然后 将会员领取的活动列表。
 */

public class QueryCustActTakeBean extends BaseBean implements Serializable{

    /**
     * body : {"custPhone":"","data":[{"actId":9,"actName":"2019年全员促销活动","actTakeTime":"2019/07/26 14:27:07","custName":""}]}
     * message : 查询成功
     * status : 200
     */

    private BodyBean body;
    private String message;
    /**
     * Primitive int, so it reads 0 when never set; the sample success value is 200.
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

    public static class BodyBean implements Serializable{
        /**
         * custPhone :
         * data : [{"actId":9,"actName":"2019年全员促销活动","actTakeTime":"2019/07/26 14:27:07","custName":""}]
         */

        private String custPhone;
        /**
         * The getter returns the stored list itself, so it is null until set and callers iterating
         * it need a null check.
         */
        private List<DataBean> data;

        public String getCustPhone() {
            return custPhone;
        }

        public void setCustPhone(String custPhone) {
            this.custPhone = custPhone;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable{
            /**
             * actId : 9
             * actName : 2019年全员促销活动
             * actTakeTime : 2019/07/26 14:27:07
             * custName :
             */

            private Long actId;
            private String actName;
            /**
             * The time is kept as a plain string in the sample's year/month/day hour:minute:second
             * layout, not as a date type.
             */
            private String actTakeTime;
            private String custName;

            /**
             * actId is a boxed Long, so it stays null when never set; unboxing it into a long
             * without a check throws NullPointerException.
             */
            public Long getActId() {
                return actId;
            }

            public void setActId(Long actId) {
                this.actId = actId;
            }

            public String getActName() {
                return actName;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public String getActTakeTime() {
                return actTakeTime;
            }

            public void setActTakeTime(String actTakeTime) {
                this.actTakeTime = actTakeTime;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }
        }
    }
}
