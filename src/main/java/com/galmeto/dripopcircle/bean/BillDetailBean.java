/*
 * Holds a parsed bill detail answer: status and message wrap a body whose single OrderDetailBean
 * carries one bill's state, amounts, texts, device, seller and payer fields, plus lists of pay
 * lines and refund requests. Values are set only by deserialization; no class has setters.
 * Primitive fields (status, orderId, payModel, stagingNum) read 0 when absent. Boxed Integer and
 * Long fields, and every String and List, read null. So "absent" can be told apart from zero only
 * for the boxed ones.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of orderDetailUrl. */
public class BillDetailBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        /**
         * This is the one detail object. It is null if the answer lacks orderDetail, so check it
         * before reading any field.
         */
        private OrderDetailBean orderDetail;

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public static class OrderDetailBean implements Serializable {

            /**
             * This is the order's own status, apart from the outer answer status that shares the
             * name.
             */
            private int status;
            /**
             * This is a long, not a Long, so an order id missing from the answer reads as 0 rather
             * than null.
             */
            private long orderId;
            private String stagingInfo;
            /**
             * Amounts, times and modes come as ready-made text in the fields ending in Text,
             * beside raw codes such as payModel; nothing here formats or converts them.
             */
            private String payMoneyText;
            private Integer payStatus;
            private String financialTel;
            private String iconUrl;
            private String customerName;
            private String statusText;
            private String payModelText;
            private String tradeTimeText;
            private String orderNo;
            private String payNo;
            private String orderSourceText;
            /**
             * This is the numeric pay mode code paired with payModelText; it reads 0 when absent.
             */
            private int payModel;
            private String realEnterMoneyText;
            private String userName;
            /**
             * These flags are boxed, so null shows the field was missing from the answer, which an
             * int could not show.
             */
            private Integer creditbuyPrepayStatus;
            private Integer creditbuyRefundFlag;
            private Integer refundFlag;
            private Long creator;
            private String sellerAccount;
            private String sellerEmail;
            private String custPhone;
            /**
             * orderImei and imei, like phone and custPhone, are separate answer fields kept apart;
             * nothing here makes them agree.
             */
            private String orderImei;
            private String phone;
            private String brand;
            private String model;
            private String imei;
            private String alipayNo;
            private String alipayName;
            private String poundageText;
            /**
             * This is the instalment count; as a primitive it reads 0 when absent, while
             * stagingInfo carries the text.
             */
            private int stagingNum;
            /**
             * The per-channel fees arrive as strings, whereas discountPoundage is a boxed Integer
             * that reads null when absent.
             */
            private String hbPoundage;
            private String xpPoundage;
            private String companyPayPoundage;
            private Integer discountPoundage;
            /**
             * Each refund request gives an apply time as text and a reason. The list is null when
             * absent, so check it before iterating.
             */
            private List<RefundOrderDtoListBean> refundOrderDtoList;
            /**
             * These are the payment breakdown lines, each a name with an amount text.
             */
            private List<PayDetailsBean> payDetails;

            public int getStatus() {
                return status;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getStagingInfo() {
                return stagingInfo;
            }

            public String getPayMoneyText() {
                return payMoneyText;
            }

            public Integer getPayStatus() {
                return payStatus;
            }

            public String getFinancialTel() {
                return financialTel;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getPayModelText() {
                return payModelText;
            }

            public String getTradeTimeText() {
                return tradeTimeText;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPayNo() {
                return payNo;
            }

            public String getOrderSourceText() {
                return orderSourceText;
            }

            public int getPayModel() {
                return payModel;
            }

            public String getRealEnterMoneyText() {
                return realEnterMoneyText;
            }

            public String getUserName() {
                return userName;
            }

            public Integer getCreditbuyPrepayStatus() {
                return creditbuyPrepayStatus;
            }

            public Integer getCreditbuyRefundFlag() {
                return creditbuyRefundFlag;
            }

            public Integer getRefundFlag() {
                return refundFlag;
            }

            public Long getCreator() {
                return creator;
            }

            public String getSellerAccount() {
                return sellerAccount;
            }

            public String getSellerEmail() {
                return sellerEmail;
            }

            public String getCustPhone() {
                return custPhone;
            }

            public String getOrderImei() {
                return orderImei;
            }

            public String getPhone() {
                return phone;
            }

            public String getBrand() {
                return brand;
            }

            public String getModel() {
                return model;
            }

            public String getImei() {
                return imei;
            }

            public String getAlipayNo() {
                return alipayNo;
            }

            public String getAlipayName() {
                return alipayName;
            }

            public String getPoundageText() {
                return poundageText;
            }

            public int getStagingNum() {
                return stagingNum;
            }

            public String getHbPoundage() {
                return hbPoundage;
            }

            public String getXpPoundage() {
                return xpPoundage;
            }

            public String getCompanyPayPoundage() {
                return companyPayPoundage;
            }

            public Integer getDiscountPoundage() {
                return discountPoundage;
            }

            public List<RefundOrderDtoListBean> getRefundOrderDtoList() {
                return refundOrderDtoList;
            }

            public List<PayDetailsBean> getPayDetails() {
                return payDetails;
            }

            /**
             * Holds one payment line as a label and a display-ready amount string, with no numeric
             * value.
             */
            public static class PayDetailsBean implements Serializable {

                private String name;
                private String moneyText;

                public String getName() {
                    return name;
                }

                public String getMoneyText() {
                    return moneyText;
                }
            }

            /**
             * Holds one refund request: when it was applied, as text, and the reason given.
             */
            public static class RefundOrderDtoListBean implements Serializable {

                private String applyRefundTimeText;
                private String refundReason;

                public String getApplyRefundTimeText() {
                    return applyRefundTimeText;
                }

                public String getRefundReason() {
                    return refundReason;
                }
            }
        }
    }
}
