/*
 * Holds a parsed answer whose body holds a list of MealListBean, a type from this package rather
 * than a nested one. A missing list reads null and a missing status reads 0.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of creditBuyMealInfoUrl. */
public class CreditBuyMealInfoBean implements Serializable {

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

        private List<MealListBean> mealList;

        public List<MealListBean> getMealList() {
            return mealList;
        }
    }
}
