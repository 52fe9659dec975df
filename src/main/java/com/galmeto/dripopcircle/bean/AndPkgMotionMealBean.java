/*
 * Holds a parsed answer nested as body, then named groups, then each group's named meals with
 * their ids. No field has a setter. Lists missing from the answer stay null, so check body,
 * motionList and each mealList before iterating.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of motionMealListUrl. */
public class AndPkgMotionMealBean implements Serializable {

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

        private List<MotionListBean> motionList;

        public List<MotionListBean> getMotionList() {
            return motionList;
        }

        public static class MotionListBean implements Serializable {

            private String itemName;
            private List<MealListBean> mealList;

            public String getItemName() {
                return itemName;
            }

            public List<MealListBean> getMealList() {
                return mealList;
            }

            /**
             * itemId is kept as a String, so no numeric parsing or range applies here.
             */
            public static class MealListBean implements Serializable {

                private String itemName;
                private String itemId;

                public String getItemName() {
                    return itemName;
                }

                public String getItemId() {
                    return itemId;
                }
            }
        }
    }
}
