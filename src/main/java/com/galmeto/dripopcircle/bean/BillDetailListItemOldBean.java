/*
 * Holds a bill detail list as plain data: an int status, a message string and a list of body
 * entries, each pairing one order-total summary with a list of order rows. Data only enters
 * through setters and leaves through getters. No method computes, checks or converts a value, so
 * each getter returns exactly what was last set, and unset fields stay null or 0. Every class here
 * is Serializable with no declared serialVersionUID, so the JVM derives one from the class shape,
 * and any field change stops earlier serialized copies from being read back.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：账单详情列表
 */

public class BillDetailListItemOldBean extends BaseBean implements Serializable {

    /**
     * Unlike the single body object in BussInfoBean and CertInfoBean, body here is a list, so each
     * element carries its own total and its own order rows. It stays null, not empty, until
     * setBody is called, so check for null before iterating.
     */
    private List<BodyBean> body;


    private String message;
    /**
     * An int, so an unset status reads as 0 and cannot be told apart from a status that really is
     * 0.
     */
    private int status;

    /**
     * Returns the very list the bean holds, so adding to or clearing the result changes this bean.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list show
     * through getBody. Passing null empties the body.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    /**
     * One element of body. It must stay Serializable, together with both nested classes, because
     * serializing the outer bean walks into this list's elements and fails with
     * NotSerializableException on any element type that is not.
     */
    public static class BodyBean implements Serializable {

        private OrderTotalBean orderTotal;

        /**
         * Null until set. getOrderPageList returns the stored list itself, and setOrderPageList
         * stores the passed list without copying.
         */
        private List<OrderPageListBean> orderPageList;

        public OrderTotalBean getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(OrderTotalBean orderTotal) {
            this.orderTotal = orderTotal;
        }

        public List<OrderPageListBean> getOrderPageList() {
            return orderPageList;
        }

        public void setOrderPageList(List<OrderPageListBean> orderPageList) {
            this.orderPageList = orderPageList;
        }

        /**
         * Summary for one body entry. Most amounts are kept twice, as a long and as a text string,
         * and nothing in the class links the pair: after setWxPay(500), getWxPayText() still
         * returns whatever was set before, or null.
         */
        public static class OrderTotalBean implements Serializable {
            private String createTime;
            /**
             * All long amounts default to 0, so an amount that was never set reads the same as a
             * real zero.
             */
            private long aliPay;
            private long refundHbPay;
            private long refundAliPay;
            private long refundWxPay;
            private long hbPay;
            private long refundMoney;
            private long wxPay;
            private long payMoney;

            /**
             * Boxed, so it can be null. Unboxing it, as in int more = getIsMore(), throws
             * NullPointerException when nothing was set.
             */
            private Integer isMore;
            /**
             * Kept apart from createTime; setting either one leaves the other unchanged.
             */
            private String createTimeText;

            private String refundAliPayText;

            private String wxPayText;

            private String hbPayText;
            private String refundWxPayText;


            private String refundHbPayText;

            /**
             * These two text fields sit beside payMoney and refundMoney, but their property names
             * end in TotalText, so this class has no payMoneyText or refundMoneyText property.
             */
            private String payMoneyTotalText;
            private String refundMoneyTotalText;

            private String aliPayText;

            /**
             * The totals from here down exist only as text: no long field backs any of them.
             * bkpayTotalText and cmpayTotalText also have no matching per-item amount in this
             * class.
             */
            private String hbTotalText;
            private String wxTotalText;
            /**
             * Spelled alipay, in lower case, unlike aliPay and aliPayText above. The getter and
             * setter follow this spelling, so renaming the field to match the others changes its
             * property name.
             */
            private String alipayTotalText;

            private String bkpayTotalText;
            private String cmpayTotalText;




            public String getCreateTimeText() {
                return createTimeText;
            }

            public void setCreateTimeText(String createTimeText) {
                this.createTimeText = createTimeText;
            }

            public long getRefundAliPay() {
                return refundAliPay;
            }

            public void setRefundAliPay(long refundAliPay) {
                this.refundAliPay = refundAliPay;
            }

            public String getRefundAliPayText() {
                return refundAliPayText;
            }

            public void setRefundAliPayText(String refundAliPayText) {
                this.refundAliPayText = refundAliPayText;
            }

            public long getWxPay() {
                return wxPay;
            }

            public void setWxPay(long wxPay) {
                this.wxPay = wxPay;
            }

            public String getWxPayText() {
                return wxPayText;
            }

            public void setWxPayText(String wxPayText) {
                this.wxPayText = wxPayText;
            }

            public long getHbPay() {
                return hbPay;
            }

            public void setHbPay(long hbPay) {
                this.hbPay = hbPay;
            }

            public String getHbPayText() {
                return hbPayText;
            }

            public void setHbPayText(String hbPayText) {
                this.hbPayText = hbPayText;
            }

            public long getRefundWxPay() {
                return refundWxPay;
            }

            public void setRefundWxPay(long refundWxPay) {
                this.refundWxPay = refundWxPay;
            }

            public String getRefundWxPayText() {
                return refundWxPayText;
            }

            public void setRefundWxPayText(String refundWxPayText) {
                this.refundWxPayText = refundWxPayText;
            }

            public long getRefundHbPay() {
                return refundHbPay;
            }

            public void setRefundHbPay(long refundHbPay) {
                this.refundHbPay = refundHbPay;
            }

            public String getRefundHbPayText() {
                return refundHbPayText;
            }

            public void setRefundHbPayText(String refundHbPayText) {
                this.refundHbPayText = refundHbPayText;
            }

            public long getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(long payMoney) {
                this.payMoney = payMoney;
            }

            public String getPayMoneyTotalText() {
                return payMoneyTotalText;
            }

            public void setPayMoneyTotalText(String payMoneyTotalText) {
                this.payMoneyTotalText = payMoneyTotalText;
            }

            public long getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(long refundMoney) {
                this.refundMoney = refundMoney;
            }



            public String getRefundMoneyTotalText() {
                return refundMoneyTotalText;
            }

            public void setRefundMoneyTotalText(String refundMoneyTotalText) {
                this.refundMoneyTotalText = refundMoneyTotalText;
            }

            public long getAliPay() {
                return aliPay;
            }

            public void setAliPay(long aliPay) {
                this.aliPay = aliPay;
            }

            public String getAliPayText() {
                return aliPayText;
            }

            public void setAliPayText(String aliPayText) {
                this.aliPayText = aliPayText;
            }

            public String getHbTotalText() {
                return hbTotalText;
            }

            public void setHbTotalText(String hbTotalText) {
                this.hbTotalText = hbTotalText;
            }

            public String getWxTotalText() {
                return wxTotalText;
            }

            public void setWxTotalText(String wxTotalText) {
                this.wxTotalText = wxTotalText;
            }

            public String getAlipayTotalText() {
                return alipayTotalText;
            }

            public void setAlipayTotalText(String alipayTotalText) {
                this.alipayTotalText = alipayTotalText;
            }

            public String getBkpayTotalText() {
                return bkpayTotalText;
            }

            public void setBkpayTotalText(String bkpayTotalText) {
                this.bkpayTotalText = bkpayTotalText;
            }

            public String getCmpayTotalText() {
                return cmpayTotalText;
            }

            public void setCmpayTotalText(String cmpayTotalText) {
                this.cmpayTotalText = cmpayTotalText;
            }

            /**
             * Accepts null, which leaves isMore empty rather than 0.
             */
            public void setIsMore(Integer isMore) {
                this.isMore = isMore;
            }

            public Integer getIsMore() {
                return isMore;
            }

            /**
             * Returns the string as stored. No parsing happens here, so its format is whatever the
             * setter received.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One order row. Like the summary, it keeps numbers and their text forms in separate
         * fields, and no code derives one from another. Its field declarations are split, with a
         * second group placed after the first getters.
         */
        public static class OrderPageListBean implements Serializable {
            /**
             * Ids and amounts are long and default to 0 when unset, so 0 cannot mark a missing id
             * apart from a real one.
             */
            private long stagingId;
            private String brand;
            private String createTime;
            private long creator;
            private String customerName;
            private long departmentId;
            private String departmentName;
            /**
             * flag, payModel and status are plain ints. Their text forms, statusText and
             * payModelText, are separate fields and are not derived from these numbers.
             */
            private int flag;
            /**
             * imei and orderImei are two independent fields; setting one never fills the other.
             */
            private String imei;
            private String model;
            private long orderId;
            private String orderNo;
            private int payModel;
            private long payMoney;
            private String payNo;
            /**
             * phone and custPhone are likewise separate, and neither getter falls back to the
             * other when empty.
             */
            private String phone;
            private long poundage;
            private int status;
            /**
             * tradeTime and tradeTimeText are independent strings, and no formatting converts one
             * into the other.
             */
            private String tradeTime;
            private String userName;

            private String orderImei;
            /**
             * The staging amounts are not tied together. After setStagingCost(1000) and
             * setStagingInterest(50), getStagingTotalCost() still returns 0 unless
             * setStagingTotalCost was called, and nothing compares it with 1050.
             */
            private long stagingCost;
            private long stagingInterest;
            /**
             * stagingNum is an int; nothing checks that it is positive or that it matches any cost
             * field.
             */
            private int stagingNum;
            private long stagingTotalCost;
            private String statusText;
            private String tradeTimeText;

            public String getOrderImei() {
                return orderImei;
            }

            public void setOrderImei(String orderImei) {
                this.orderImei = orderImei;
            }

            public long getStagingCost() {
                return stagingCost;
            }

            public void setStagingCost(long stagingCost) {
                this.stagingCost = stagingCost;
            }

            public long getStagingId() {
                return stagingId;
            }

            public void setStagingId(long stagingId) {
                this.stagingId = stagingId;
            }

            public long getStagingInterest() {
                return stagingInterest;
            }

            public void setStagingInterest(long stagingInterest) {
                this.stagingInterest = stagingInterest;
            }

            public int getStagingNum() {
                return stagingNum;
            }

            public void setStagingNum(int stagingNum) {
                this.stagingNum = stagingNum;
            }

            public long getStagingTotalCost() {
                return stagingTotalCost;
            }

            public void setStagingTotalCost(long stagingTotalCost) {
                this.stagingTotalCost = stagingTotalCost;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public String getTradeTimeText() {
                return tradeTimeText;
            }

            public void setTradeTimeText(String tradeTimeText) {
                this.tradeTimeText = tradeTimeText;
            }

            /**
             * This second group of fields belongs to the same row as the fields declared above.
             * Their place after methods has no effect on behaviour.
             */
            private String payMoneyText;
            /**
             * Not computed from payMoney and poundage: with payMoney 10000 and poundage 60,
             * realEnterMoney stays 0 until setRealEnterMoney is called.
             */
            private long realEnterMoney;
            private String payModelText;
            private String poundageText;
            private String custPhone;



            public String getPayMoneyText() {
                return payMoneyText;
            }

            public void setPayMoneyText(String payMoneyText) {
                this.payMoneyText = payMoneyText;
            }

            public long getRealEnterMoney() {
                return realEnterMoney;
            }

            public void setRealEnterMoney(long realEnterMoney) {
                this.realEnterMoney = realEnterMoney;
            }

            public String getPayModelText() {
                return payModelText;
            }

            public void setPayModelText(String payModelText) {
                this.payModelText = payModelText;
            }

            public String getPoundageText() {
                return poundageText;
            }

            public void setPoundageText(String poundageText) {
                this.poundageText = poundageText;
            }

            public String getCustPhone() {
                return custPhone;
            }

            public void setCustPhone(String custPhone) {
                this.custPhone = custPhone;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public long getCreator() {
                return creator;
            }

            public void setCreator(long creator) {
                this.creator = creator;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public long getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(long departmentId) {
                this.departmentId = departmentId;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public long getOrderId() {
                return orderId;
            }

            public void setOrderId(long orderId) {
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

            public long getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(long payMoney) {
                this.payMoney = payMoney;
            }

            public String getPayNo() {
                return payNo;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public long getPoundage() {
                return poundage;
            }

            public void setPoundage(long poundage) {
                this.poundage = poundage;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTradeTime() {
                return tradeTime;
            }

            public void setTradeTime(String tradeTime) {
                this.tradeTime = tradeTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

    }
}
