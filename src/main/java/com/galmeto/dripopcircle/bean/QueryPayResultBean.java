/*
 * Holds the reply to a payment-result query. The top level has the status and message, and the
 * body describes one order: its payment mode, amount, instalment count, fees and interest. Most of
 * these values appear twice, once as a number and once as ready-made display text. BodyBean, like
 * the outer class, implements Serializable so a whole result can be serialized together.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryPayResultBean extends BaseBean implements Serializable{


    /**
     * body : {}
     * message : 查询成功
     * status : 200
     */

    private BodyBean body;
    private String message;
    /**
     * This outer status is the reply code, 200 in the sample; the body has its own separate status
     * field, 3 in the sample, so the two must not be mixed up.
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
         * customerName :
         * enterTime : 2019/09/10 13:47:40
         * orderId : 155135
         * orderNo : MG20109070026230
         * payModel : 2
         * payModelText : 分期
         * payMoney : 777700
         * payMoneyText : ￥777700.00
         * payStatus : 2
         * sellerAccount :
         * sellerEmail :
         * stagingCost : 2240
         * stagingCostText : 总手续费￥22.40
         * stagingInterest : 568740
         * stagingInterestText : 总利息￥5687.40
         * stagingNum : 36
         * status : 3
         */

        private String customerName;
        private String enterTime;
        /**
         * orderId is a boxed Long that may be null, and orderNo is a separate string identifier,
         * so one cannot stand in for the other.
         */
        private Long orderId;
        private String orderNo;
        /**
         * payModel is a numeric code whose label comes pre-rendered in payModelText; the sample
         * pairs 2 with the instalment label.
         */
        private int payModel;
        private String payModelText;
        /**
         * payMoney, stagingCost and stagingInterest are primitive longs that read 0 when never
         * set, so a real 0 cannot be told apart from a missing value.
         */
        private long payMoney;
        private String payMoneyText;
        private int payStatus;
        private String sellerAccount;
        private String sellerEmail;
        /**
         * The sample pairs stagingCost 2240 with the text ￥22.40 and stagingInterest 568740 with
         * ￥5687.40, so these two numbers are in hundredths of the displayed unit: 2240 / 100 =
         * 22.40.
         */
        private long stagingCost;
        private String stagingCostText;
        private long stagingInterest;
        private String stagingInterestText;
        /**
         * stagingNum is a boxed Integer so it can stay null when no instalment count was set; the
         * sample holds 36.
         */
        private Integer stagingNum;
        private int status;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public Long getOrderId() {
            return orderId;
        }

        public void setOrderId(Long orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public String getPayModelText() {
            return payModelText;
        }

        public void setPayModelText(String payModelText) {
            this.payModelText = payModelText;
        }

        public long getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(long payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayMoneyText() {
            return payMoneyText;
        }

        public void setPayMoneyText(String payMoneyText) {
            this.payMoneyText = payMoneyText;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getSellerAccount() {
            return sellerAccount;
        }

        public void setSellerAccount(String sellerAccount) {
            this.sellerAccount = sellerAccount;
        }

        public String getSellerEmail() {
            return sellerEmail;
        }

        public void setSellerEmail(String sellerEmail) {
            this.sellerEmail = sellerEmail;
        }

        public long getStagingCost() {
            return stagingCost;
        }

        public void setStagingCost(long stagingCost) {
            this.stagingCost = stagingCost;
        }

        public String getStagingCostText() {
            return stagingCostText;
        }

        public void setStagingCostText(String stagingCostText) {
            this.stagingCostText = stagingCostText;
        }

        public long getStagingInterest() {
            return stagingInterest;
        }

        public void setStagingInterest(long stagingInterest) {
            this.stagingInterest = stagingInterest;
        }

        public String getStagingInterestText() {
            return stagingInterestText;
        }

        public void setStagingInterestText(String stagingInterestText) {
            this.stagingInterestText = stagingInterestText;
        }

        /**
         * Unboxing a null Integer would throw NullPointerException, so a missing stagingNum is
         * reported as 0; callers cannot tell a count of 0 from no count at all.
         */
        public int getStagingNum() {
            return stagingNum == null ? 0 : stagingNum;
        }

        /**
         * This setter takes a primitive, so once it is called the field can no longer return to
         * the null state that getStagingNum maps to 0.
         */
        public void setStagingNum(int stagingNum) {
            this.stagingNum = stagingNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
