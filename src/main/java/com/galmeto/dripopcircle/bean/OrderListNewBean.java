/*
 * Holds an order-list response. The body has three independent parts: a list of order records, a
 * list of per-channel sums and one totals object. Money values appear only as display strings.
 * Order records use primitive fields, so unset values read 0, while a channel sum uses a boxed
 * channel type that can be null. The classes only store and return values, and setters keep list
 * references without copying.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListNewBean extends BaseBean implements Serializable {

    /**
     * Null until setBody is called; status is a primitive int and reads 0 instead.
     */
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

    /**
     * recordList, sumList and orderTotal are set separately, and nothing here checks that the sums
     * or totals match the records.
     */
    public static class BodyBean implements Serializable {

        /**
         * Returned by reference, so sorting or filtering the list from getRecordList changes the
         * bean's own list.
         */
        private List<RecordListBean> recordList;

        private List<SumListBean> sumList;

        private OrderTotalBean orderTotal;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public List<SumListBean> getSumList() {
            return sumList;
        }

        public OrderTotalBean getOrderTotal() {
            return orderTotal;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public void setSumList(List<SumListBean> sumList) {
            this.sumList = sumList;
        }

        public void setOrderTotal(OrderTotalBean orderTotal) {
            this.orderTotal = orderTotal;
        }

        /**
         * One order row; status, channelType, flag and orderId are primitives, so an unset value
         * reads 0 and cannot be told apart from a real 0.
         */
        public static class RecordListBean implements Serializable {
            private String iconUrl;
            /**
             * Kept as a number next to statusText; the two are set separately and are not linked.
             */
            private int status;
            private int channelType;
            private String tradeTimeText;
            /**
             * A primitive long, so a missing id becomes 0 rather than null.
             */
            private long orderId;
            private String userName;
            private String payMoneyText;
            private int flag;
            private String statusText;
            private String customerName;

            public String getIconUrl() {
                return iconUrl;
            }

            public int getStatus() {
                return status;
            }

            public int getChannelType() {
                return channelType;
            }

            public String getTradeTimeText() {
                return tradeTimeText;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getUserName() {
                return userName;
            }

            public String getPayMoneyText() {
                return payMoneyText;
            }

            public int getFlag() {
                return flag;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setChannelType(int channelType) {
                this.channelType = channelType;
            }

            public void setTradeTimeText(String tradeTimeText) {
                this.tradeTimeText = tradeTimeText;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setPayMoneyText(String payMoneyText) {
                this.payMoneyText = payMoneyText;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }
        }

        /**
         * One per-channel sum row; checked is the only field that is not received as a value like
         * the others, and it starts false.
         */
        public static class SumListBean implements Serializable {
            private String iconUrl;
            private String oneValText;
            private String paySumText;
            /**
             * Boxed, unlike RecordListBean's int channelType; comparing record.getChannelType() ==
             * sum.getChannelType() unboxes this Integer and throws NullPointerException when it is
             * null.
             */
            private Integer channelType;
            /**
             * A plain boolean that defaults to false and is changed only through setChecked.
             */
            private boolean checked;
            /**
             * Refund and pay sums are strings, so adding them up needs the text to be parsed
             * first.
             */
            private String refundSumText;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getOneValText() {
                return oneValText;
            }

            public String getPaySumText() {
                return paySumText;
            }

            public Integer getChannelType() {
                return channelType;
            }

            public boolean isChecked() {
                return checked;
            }

            public String getRefundSumText() {
                return refundSumText;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setOneValText(String oneValText) {
                this.oneValText = oneValText;
            }

            public void setPaySumText(String paySumText) {
                this.paySumText = paySumText;
            }

            public void setChannelType(Integer channelType) {
                this.channelType = channelType;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setRefundSumText(String refundSumText) {
                this.refundSumText = refundSumText;
            }
        }

        /**
         * Holds the period bounds and overall totals as strings; no date parsing or summing
         * happens here.
         */
        public static class OrderTotalBean implements Serializable {
            private String queryDate;
            private String endDate;
            private String payMoneyTotalText;
            private String refundMoneyTotalText;

            public String getQueryDate() {
                return queryDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getPayMoneyTotalText() {
                return payMoneyTotalText;
            }

            public String getRefundMoneyTotalText() {
                return refundMoneyTotalText;
            }

            public void setQueryDate(String queryDate) {
                this.queryDate = queryDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setPayMoneyTotalText(String payMoneyTotalText) {
                this.payMoneyTotalText = payMoneyTotalText;
            }

            public void setRefundMoneyTotalText(String refundMoneyTotalText) {
                this.refundMoneyTotalText = refundMoneyTotalText;
            }
        }
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
