/*
 * Stores one meal entry as a flat set of fields: an id, a name, a type, a motion name, a period
 * count, content text, display texts for amounts and two URLs. It has only getters and setters,
 * and it does not extend BaseBean. It is a separate type from the nested MealListBean inside
 * MealChoseInfoBean, which has a selected value and a detail list that this class lacks.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class MealListBean implements Serializable {
    private String content;
    /**
     * Amounts exist here only as display strings with no numeric twin, so any arithmetic on them
     * needs the text to be parsed first.
     */
    private String downMoneyHbyyfText;
    private String downMoneyText;
    /**
     * Both URLs are stored as plain strings, with no check that they are well formed.
     */
    private String exampleUrl;
    private String fileUrl;
    /**
     * mealId and periods are boxed and stay null when unset, so unboxing them without a null check
     * throws NullPointerException.
     */
    private Long mealId;
    private String mealMoneyText;
    private String mealName;
    private String mealType;
    private String motionName;
    private Integer periods;
    private String terminallyMoneyText;

    public String getContent() {
        return content;
    }

    public String getDownMoneyHbyyfText() {
        return downMoneyHbyyfText;
    }

    public String getDownMoneyText() {
        return downMoneyText;
    }

    public String getExampleUrl() {
        return exampleUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Long getMealId() {
        return mealId;
    }

    public String getMealMoneyText() {
        return mealMoneyText;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMotionName() {
        return motionName;
    }

    public Integer getPeriods() {
        return periods;
    }

    public String getTerminallyMoneyText() {
        return terminallyMoneyText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownMoneyHbyyfText(String downMoneyHbyyfText) {
        this.downMoneyHbyyfText = downMoneyHbyyfText;
    }

    public void setDownMoneyText(String downMoneyText) {
        this.downMoneyText = downMoneyText;
    }

    public void setExampleUrl(String exampleUrl) {
        this.exampleUrl = exampleUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMealId(Long mealId) {
        this.mealId = mealId;
    }

    public void setMealMoneyText(String mealMoneyText) {
        this.mealMoneyText = mealMoneyText;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setMotionName(String motionName) {
        this.motionName = motionName;
    }

    public void setPeriods(Integer periods) {
        this.periods = periods;
    }

    public void setTerminallyMoneyText(String terminallyMoneyText) {
        this.terminallyMoneyText = terminallyMoneyText;
    }
}
