/*
 * Callback that receives the meal item the user selected.
 */
package com.galmeto.dripopcircle.callback;

import com.galmeto.dripopcircle.bean.MealListInfoBean;

public interface SelectOperInterface {
    void checkMenuClick(MealListInfoBean.BodyBean.MealListBean.ItemsBean itemsBean);
}
