/*
 * Reply listing meal entries, each with a name and a list of items that carry only a motion name,
 * so reading the motion names takes two nested loops.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of mealListInfoUrl. */
public class MealListInfoBean implements Serializable {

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

        public static class MealListBean implements Serializable {

            private String name;
            /**
             * Either level may be null when the reply omits it, so check mealList and each items
             * list before iterating.
             */
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean implements Serializable {

                private String motionName;

                public String getMotionName() {
                    return motionName;
                }
            }
        }
    }
}
