/*
 * Holds the reply to a package purchase check as a message, an int status and a body. The body
 * carries an optional checkSign, a huabeitieCode and a nested mealDto with the package details, so
 * a reader walks body, then mealDto, then its fields. Each level only stores values through
 * getters and setters; nothing is computed, converted or validated here. All three classes
 * implement Serializable, so the whole tree can be serialized together.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证购买的产品是否可以购买
 */
public class CheckMealBean extends BaseBean implements Serializable {

    /**
     * message : 返回提示内容
     * body : {"huabeitieCode":"连续包月","mealDto":{"mealId":400,"originalMoney":"原价：880元，赠送任务包4个","createTime":"2018-09-11","downPrice":19900,"downPriceText":"一次性见导：1.99万元","goodsPrice":"899","mealMoneyText":"保底月进金额：15000元","terminallyMoneyText":"终端辅助：4万元","otherPrice":8800,"otherPriceText":"以月包付费","firstAccount":1000,"firstAccountText":"1000级别金","mealMoney":15000,"mealName":"成长","periods":3,"content":"仅需8.99元，得：<br/>黄金极速垫 可线上提现<br/>人民币 为：千元每日<br/>今日签到 可抢现金红包<br/>0元复制 专属免费任务<br/>观看视频 全额赚现金<br/>推荐微信 任务不减换<br/>赤手空拳 效果第一店","periodsPriceText":"首付金额：900元","huabeitieCode":"连续","terminallyMoney":40000,"periodsPrice":900}
     * status : 1
     */

    private String message;
    /**
     * Stays null until set, so check it before calling getBody().getMealDto().
     */
    private BodyBean body;
    /**
     * A primitive int, so a reply without this key reads as 0 rather than null; the sample shows
     * 1.
     */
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
         * huabeitieCode : 连续包月
         * mealDto : {"mealId":400,"originalMoney":"原价：880元，赠送任务包4个","createTime":"2018-09-11","downPrice":19900,"downPriceText":"一次性见导：1.99万元","goodsPrice":"899","mealMoneyText":"保底月进金额：15000元","terminallyMoneyText":"终端辅助：4万元","otherPrice":8800,"otherPriceText":"以月包付费","firstAccount":1000,"firstAccountText":"1000级别金","mealMoney":15000,"mealName":"成长","periods":3,"content":"仅需8.99元，得：<br/>黄金极速垫 可线上提现<br/>人民币 为：千元每日<br/>今日签到 可抢现金红包<br/>0元复制 专属免费任务<br/>观看视频 全额赚现金<br/>推荐微信 任务不减换<br/>赤手空拳 效果第一店","periodsPriceText":"首付金额：900元","huabeitieCode":"连续","terminallyMoney":40000,"periodsPrice":900}
         */

    /**
     * 校验标识
     */
    private Long checkSign;
    /**
     * This huabeitieCode is separate from the one inside mealDto. The sample gives different
     * strings for the two, so neither is filled from the other.
     */
    private String huabeitieCode;
    /**
     * Package details sit one level deeper than the body. Either this field or the body above it
     * may be null.
     */
    private MealDtoBean mealDto;

        public Long getCheckSign() {
            return checkSign;
        }

        public void setCheckSign(Long checkSign) {
            this.checkSign = checkSign;
        }

        public String getHuabeitieCode() {
            return huabeitieCode;
        }

        public void setHuabeitieCode(String huabeitieCode) {
            this.huabeitieCode = huabeitieCode;
        }

        public MealDtoBean getMealDto() {
            return mealDto;
        }

        public void setMealDto(MealDtoBean mealDto) {
            this.mealDto = mealDto;
        }

        /**
         * Stores each package field exactly as received. Amounts sit beside ready-made display
         * strings, such as downPrice beside downPriceText and mealMoney beside mealMoneyText. No
         * text is built from the numbers here, so changing an amount does not update its matching
         * text.
         */
        public static class MealDtoBean implements Serializable {
            /**
             * mealId : 400
             * originalMoney : 原价：880元，赠送任务包4个
             * createTime : 2018-09-11
             * downPrice : 19900
             * downPriceText : 一次性见导：1.99万元
             * goodsPrice : 899
             * mealMoneyText : 保底月进金额：15000元
             * terminallyMoneyText : 终端辅助：4万元
             * otherPrice : 8800
             * otherPriceText : 以月包付费
             * firstAccount : 1000
             * firstAccountText : 1000级别金
             * mealMoney : 15000
             * mealName : 成长
             * periods : 3
             * content : 仅需8.99元，得：<br/>黄金极速垫 可线上提现<br/>人民币 为：千元每日<br/>今日签到 可抢现金红包<br/>0元复制 专属免费任务<br/>观看视频 全额赚现金<br/>推荐微信 任务不减换<br/>赤手空拳 效果第一店
             * periodsPriceText : 首付金额：900元
             * huabeitieCode : 连续
             * terminallyMoney : 40000
             * periodsPrice : 900
             */

            private Long mealId;
            /**
             * A String despite the name; the sample holds a whole sentence here, not a number.
             */
            private String originalMoney;
            /**
             * Kept as a String in the sample's year-month-day form; no date parsing happens in
             * this class.
             */
            private String createTime;
            /**
             * A boxed Long that is null when absent. Unboxing it to long without a null check
             * throws NullPointerException, and the same holds for every Long and Integer field
             * below.
             */
            private Long downPrice;
            private String downPriceText;
            /**
             * A String, matching the quoted "899" in the sample, unlike the Long amounts around
             * it. Any arithmetic on it needs an explicit parse first.
             */
            private String goodsPrice;
            private String mealMoneyText;
            private String terminallyMoneyText;
            private Long otherPrice;
            private String otherPriceText;
            private Long firstAccount;
            private String firstAccountText;
            private Long mealMoney;
            private String mealName;
            /**
             * An Integer count that may be null; the sample gives 3.
             */
            private Integer periods;
            /**
             * The sample value embeds <br/> tags. They are stored unchanged, so whatever displays
             * this text must render or strip them.
             */
            private String content;
            private String periodsPriceText;
            /**
             * The package-level code; it is independent of the body-level huabeitieCode above.
             */
            private String huabeitieCode;
            private Long terminallyMoney;
            /**
             * The sample pairs 900 here with periodsPriceText, which repeats the same figure as
             * display text.
             */
            private Long periodsPrice;

            public Long getMealId() {
                return mealId;
            }

            public void setMealId(Long mealId) {
                this.mealId = mealId;
            }

            public String getOriginalMoney() {
                return originalMoney;
            }

            public void setOriginalMoney(String originalMoney) {
                this.originalMoney = originalMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Long getDownPrice() {
                return downPrice;
            }

            public void setDownPrice(Long downPrice) {
                this.downPrice = downPrice;
            }

            public String getDownPriceText() {
                return downPriceText;
            }

            public void setDownPriceText(String downPriceText) {
                this.downPriceText = downPriceText;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getMealMoneyText() {
                return mealMoneyText;
            }

            public void setMealMoneyText(String mealMoneyText) {
                this.mealMoneyText = mealMoneyText;
            }

            public String getTerminallyMoneyText() {
                return terminallyMoneyText;
            }

            public void setTerminallyMoneyText(String terminallyMoneyText) {
                this.terminallyMoneyText = terminallyMoneyText;
            }

            public Long getOtherPrice() {
                return otherPrice;
            }

            public void setOtherPrice(Long otherPrice) {
                this.otherPrice = otherPrice;
            }

            public String getOtherPriceText() {
                return otherPriceText;
            }

            public void setOtherPriceText(String otherPriceText) {
                this.otherPriceText = otherPriceText;
            }

            public Long getFirstAccount() {
                return firstAccount;
            }

            public void setFirstAccount(Long firstAccount) {
                this.firstAccount = firstAccount;
            }

            public String getFirstAccountText() {
                return firstAccountText;
            }

            public void setFirstAccountText(String firstAccountText) {
                this.firstAccountText = firstAccountText;
            }

            public Long getMealMoney() {
                return mealMoney;
            }

            public void setMealMoney(Long mealMoney) {
                this.mealMoney = mealMoney;
            }

            public String getMealName() {
                return mealName;
            }

            public void setMealName(String mealName) {
                this.mealName = mealName;
            }

            public Integer getPeriods() {
                return periods;
            }

            public void setPeriods(Integer periods) {
                this.periods = periods;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPeriodsPriceText() {
                return periodsPriceText;
            }

            public void setPeriodsPriceText(String periodsPriceText) {
                this.periodsPriceText = periodsPriceText;
            }

            public String getHuabeitieCode() {
                return huabeitieCode;
            }

            public void setHuabeitieCode(String huabeitieCode) {
                this.huabeitieCode = huabeitieCode;
            }

            public Long getTerminallyMoney() {
                return terminallyMoney;
            }

            public void setTerminallyMoney(Long terminallyMoney) {
                this.terminallyMoney = terminallyMoney;
            }

            /**
             * Returns the boxed value as stored; assign it to a long only after a null check.
             */
            public Long getPeriodsPrice() {
                return periodsPrice;
            }

            public void setPeriodsPrice(Long periodsPrice) {
                this.periodsPrice = periodsPrice;
            }
        }
    }
}
