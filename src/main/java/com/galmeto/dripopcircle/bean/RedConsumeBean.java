/*
 * Holds a consumption-record reply in three levels. The body has a viewFlag and a list of groups;
 * each group has a date label, a summary text and a list of payment rows. Each row names the
 * customer, amount text, time text, pay mode, order id and salesperson. Every level implements
 * Serializable so the whole tree can be serialized together, and the row type is also the item
 * type wrapped by RedConsumeBillListSectionBean.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedConsumeBean extends BaseBean implements Serializable{
    /**
     * body : {"list":[{"data":[{"customerName":"testt","payMoneyText":"100.00","payTimeText":"14:52","payModel":2,"orderId":123456789,"salesmanName":"第一名"}],"dateText":"07月13日","statisInfo":"消费3笔/9800元"}],"viewFlag":1}
     * message : 成功
     * status : 200
     */

    private BodyBean body;
    private String message;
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
         * list : [{"data":[{"customerName":"testt","payMoneyText":"100.00","payTimeText":"14:52","payModel":2,"orderId":123456789,"salesmanName":"第一名"}],"dateText":"07月13日","statisInfo":"消费3笔/9800元"}]
         * viewFlag : 1
         */

        private int viewFlag;
        /**
         * The groups keep the order in which they were set. The sample has one group holding a
         * single row while its statisInfo reports three purchases, so statisInfo is a given string
         * and not derived from the size of data in this class.
         */
        private List<ListBean> list;

        /**
         * viewFlag is a primitive int code, 1 in the sample, with no meaning assigned in this
         * class; when unset it reads 0.
         */
        public int getViewFlag() {
            return viewFlag;
        }

        public void setViewFlag(int viewFlag) {
            this.viewFlag = viewFlag;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean is one group: its data list holds the payment rows, and dateText and statisInfo
         * are ready-made labels, shown in the sample as a month-day date and a count/amount
         * summary.
         */
        public static class ListBean implements Serializable{
            /**
             * data : [{"customerName":"testt","payMoneyText":"100.00","payTimeText":"14:52","payModel":2,"orderId":123456789,"salesmanName":"第一名"}]
             * dateText : 07月13日
             * statisInfo : 消费3笔/9800元
             */

            private String dateText;
            private String statisInfo;
            private List<DataBean> data;

            public String getDateText() {
                return dateText;
            }

            public void setDateText(String dateText) {
                this.dateText = dateText;
            }

            public String getStatisInfo() {
                return statisInfo;
            }

            public void setStatisInfo(String statisInfo) {
                this.statisInfo = statisInfo;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean implements Serializable{
                /**
                 * customerName : testt
                 * payMoneyText : 100.00
                 * payTimeText : 14:52
                 * payModel : 2
                 * orderId : 123456789
                 * salesmanName : 第一名
                 */

                private String customerName;
                /**
                 * payMoneyText and payTimeText are display strings, 100.00 and 14:52 in the
                 * sample, not numbers or times, so any arithmetic or sorting needs parsing first.
                 */
                private String payMoneyText;
                private String payTimeText;
                private int payModel;
                /**
                 * orderId is a boxed Long and may be null, while payModel beside it is a primitive
                 * int that reads 0 when unset.
                 */
                private Long orderId;
                private String salesmanName;

                public String getCustomerName() {
                    return customerName;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public String getPayMoneyText() {
                    return payMoneyText;
                }

                public void setPayMoneyText(String payMoneyText) {
                    this.payMoneyText = payMoneyText;
                }

                public String getPayTimeText() {
                    return payTimeText;
                }

                public void setPayTimeText(String payTimeText) {
                    this.payTimeText = payTimeText;
                }

                public int getPayModel() {
                    return payModel;
                }

                public void setPayModel(int payModel) {
                    this.payModel = payModel;
                }

                public Long getOrderId() {
                    return orderId;
                }

                public void setOrderId(Long orderId) {
                    this.orderId = orderId;
                }

                public String getSalesmanName() {
                    return salesmanName;
                }

                public void setSalesmanName(String salesmanName) {
                    this.salesmanName = salesmanName;
                }
            }
        }
    }
}
