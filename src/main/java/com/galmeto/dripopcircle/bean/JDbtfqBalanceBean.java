/*
 * Holds a response whose body carries a list of accounts, each with three amount strings and an
 * accountType code. Data goes outer bean, BodyBean, List of AccountListBean; all three levels
 * implement Serializable and only store and return values. Amounts are held as text, so nothing
 * here does arithmetic on them.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JDbtfqBalanceBean   extends BaseBean implements Serializable {

    /**
     * status : 1
     * message :
     * body : {"accountList":[{"availableAmountText":"0.00","frozenAmountText":"0.00","allAmountText":"0.00","accountType":1},{"availableAmountText":"0.00","frozenAmountText":"0.00","allAmountText":"0.00","accountType":2},{"availableAmountText":"0.00","frozenAmountText":"0.00","allAmountText":"0.00","accountType":3}]}
     */

    private int status;
    private String message;
    /**
     * Null until setBody, so reading accounts needs a check here and again on getAccountList().
     */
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean  implements Serializable{
        /**
         * Null until set; the getter returns the same list reference it was set with.
         */
        private List<AccountListBean> accountList;

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }

        /**
         * One account; the amounts are held as display strings, so comparing or summing them needs
         * parsing first.
         */
        public static class AccountListBean  implements Serializable{
            /**
             * availableAmountText : 0.00
             * frozenAmountText : 0.00
             * allAmountText : 0.00
             * accountType : 1
             */

            private String availableAmountText;
            private String frozenAmountText;
            /**
             * Nothing checks that this total equals the available plus frozen amounts; each string
             * is stored on its own.
             */
            private String allAmountText;
            /**
             * Boxed Integer, so it is null when unset; compare it with equals or unbox it only
             * after a null check, and note that no set of valid codes is fixed here.
             */
            private Integer accountType;

            public String getAvailableAmountText() {
                return availableAmountText;
            }

            public String getFrozenAmountText() {
                return frozenAmountText;
            }

            public String getAllAmountText() {
                return allAmountText;
            }

            public Integer getAccountType() {
                return accountType;
            }

            public void setAvailableAmountText(String availableAmountText) {
                this.availableAmountText = availableAmountText;
            }

            public void setFrozenAmountText(String frozenAmountText) {
                this.frozenAmountText = frozenAmountText;
            }

            public void setAllAmountText(String allAmountText) {
                this.allAmountText = allAmountText;
            }

            public void setAccountType(Integer accountType) {
                this.accountType = accountType;
            }
        }
    }
}
