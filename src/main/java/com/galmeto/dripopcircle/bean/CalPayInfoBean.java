/*
 * Holds a parsed answer whose body has a pay amount, a period, repay text and a deducted amount.
 * The amounts are strings. period is a boxed Integer, so it is null rather than 0 when omitted.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of calPayInfoUrl. */
public class CalPayInfoBean implements Serializable {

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

        private String payMoney;
        private Integer period;
        private String repayInfo;
        private String deductMoney;

        public String getPayMoney() {
            return payMoney;
        }

        public Integer getPeriod() {
            return period;
        }

        public String getRepayInfo() {
            return repayInfo;
        }

        public String getDeductMoney() {
            return deductMoney;
        }
    }
}
