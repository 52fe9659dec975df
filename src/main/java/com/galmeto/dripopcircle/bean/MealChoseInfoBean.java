/*
 * Holds a meal-choice response as a three-level tree: a status code and message at the top, a body
 * with a list of meal groups, and under each group a list of meal detail entries. Every class here
 * is a plain holder: setters store the given value or list reference as it is, and getters hand
 * back that same reference, so a caller that edits a returned list also edits the bean. All three
 * nested types implement Serializable, so none of them stops Java serialization of the tree when
 * body is set.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The outer object has no logic of its own; status is a primitive int and reads 0 until setStatus
 * is called, while body and message stay null until set.
 */
public class MealChoseInfoBean extends BaseBean implements Serializable {

    /**
     * Null until setBody is called, so callers must check it before calling getMealList.
     */
    private BodyBean body;
    private String message;
    private int status;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Wraps only the meal group list; getMealList returns null, not an empty list, when nothing
     * was set.
     */
    public static class BodyBean implements Serializable {
        /**
         * Inside this class, MealListBean names the nested class below. It shadows the top-level
         * com.galmeto.dripopcircle.bean.MealListBean of the same package, and the two types are not
         * interchangeable.
         */
        private List<MealListBean> mealList;

        public void setMealList(List<MealListBean> mealList) {
            this.mealList = mealList;
        }

        public List<MealListBean> getMealList() {
            return mealList;
        }

        /**
         * One meal group: a type, a motion name, a selection value and the detail entries that
         * belong to it.
         */
        public static class MealListBean implements Serializable {

            private String mealType;
            private String motionName;
            /**
             * Holds a single primitive int rather than a collection, and reads 0 when never set.
             */
            private int periodsDtoList;
            /**
             * Boxed, but starts at 0, so unlike the other boxed fields it is non-null on a fresh
             * instance; setSelected(null) can still make it null, and unboxing it into an int then
             * throws NullPointerException.
             */
            private Integer selected=0;
            private List<MealDetailDtoListBean> mealDetailDtoList;

            public void setMealType(String mealType) {
                this.mealType = mealType;
            }

            public void setMotionName(String motionName) {
                this.motionName = motionName;
            }

            public void setPeriodsDtoList(int periodsDtoList) {
                this.periodsDtoList = periodsDtoList;
            }

            public void setSelected(Integer selected) {
                this.selected = selected;
            }

            /**
             * Stores the caller's list reference without copying it, so later additions to that
             * list show up in getMealDetailDtoList.
             */
            public void setMealDetailDtoList(List<MealDetailDtoListBean> mealDetailDtoList) {
                this.mealDetailDtoList = mealDetailDtoList;
            }

            public String getMealType() {
                return mealType;
            }

            public String getMotionName() {
                return motionName;
            }

            public int getPeriodsDtoList() {
                return periodsDtoList;
            }

            public Integer getSelected() {
                return selected;
            }

            public List<MealDetailDtoListBean> getMealDetailDtoList() {
                return mealDetailDtoList;
            }

            /**
             * Pairs each numeric amount with a String field of the same name plus Text, such as
             * mealMoney with mealMoneyText and downPrice with downPriceText; nothing here derives
             * one from the other, so setting a number leaves its text unchanged and both must be
             * set to stay consistent.
             */
            public static class MealDetailDtoListBean implements Serializable{

                /**
                 * All numeric fields are boxed Long or Integer and are null when absent; for
                 * example, long m = bean.getMealMoney() throws NullPointerException when mealMoney
                 * was never set.
                 */
                private Long mealId;
                private Integer periods;
                private Long firstAccount;
                private String content;
                private Long downPrice;
                private Long periodsPrice;
                private Long terminallyMoney;
                private Long otherPrice;
                private Long mealMoney;
                /**
                 * Kept as the raw string that was set; no date parsing or format check happens in
                 * this class.
                 */
                private String createTime;
                private String mealName;
                private String downPriceText;
                private String firstAccountText;
                private String mealMoneyText;
                private String otherPriceText;
                private String periodsPriceText;
                private String terminallyMoneyText;

                public void setMealId(Long mealId) {
                    this.mealId = mealId;
                }

                public void setPeriods(Integer periods) {
                    this.periods = periods;
                }

                public void setFirstAccount(Long firstAccount) {
                    this.firstAccount = firstAccount;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setDownPrice(Long downPrice) {
                    this.downPrice = downPrice;
                }

                public void setPeriodsPrice(Long periodsPrice) {
                    this.periodsPrice = periodsPrice;
                }

                public void setTerminallyMoney(Long terminallyMoney) {
                    this.terminallyMoney = terminallyMoney;
                }

                public void setOtherPrice(Long otherPrice) {
                    this.otherPrice = otherPrice;
                }

                public void setMealMoney(Long mealMoney) {
                    this.mealMoney = mealMoney;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setMealName(String mealName) {
                    this.mealName = mealName;
                }

                public void setDownPriceText(String downPriceText) {
                    this.downPriceText = downPriceText;
                }

                public void setFirstAccountText(String firstAccountText) {
                    this.firstAccountText = firstAccountText;
                }

                public void setMealMoneyText(String mealMoneyText) {
                    this.mealMoneyText = mealMoneyText;
                }

                public void setOtherPriceText(String otherPriceText) {
                    this.otherPriceText = otherPriceText;
                }

                public void setPeriodsPriceText(String periodsPriceText) {
                    this.periodsPriceText = periodsPriceText;
                }

                public void setTerminallyMoneyText(String terminallyMoneyText) {
                    this.terminallyMoneyText = terminallyMoneyText;
                }

                public Long getMealId() {
                    return mealId;
                }

                public Integer getPeriods() {
                    return periods;
                }

                public Long getFirstAccount() {
                    return firstAccount;
                }

                public String getContent() {
                    return content;
                }

                public Long getDownPrice() {
                    return downPrice;
                }

                public Long getPeriodsPrice() {
                    return periodsPrice;
                }

                public Long getTerminallyMoney() {
                    return terminallyMoney;
                }

                public Long getOtherPrice() {
                    return otherPrice;
                }

                public Long getMealMoney() {
                    return mealMoney;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getMealName() {
                    return mealName;
                }

                public String getDownPriceText() {
                    return downPriceText;
                }

                public String getFirstAccountText() {
                    return firstAccountText;
                }

                public String getMealMoneyText() {
                    return mealMoneyText;
                }

                public String getOtherPriceText() {
                    return otherPriceText;
                }

                public String getPeriodsPriceText() {
                    return periodsPriceText;
                }

                public String getTerminallyMoneyText() {
                    return terminallyMoneyText;
                }
            }
        }
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
