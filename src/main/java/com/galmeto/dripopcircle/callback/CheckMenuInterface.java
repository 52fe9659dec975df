/*
 * Callback that receives the menu entry the user clicked.
 */
package com.galmeto.dripopcircle.callback;

import com.galmeto.dripopcircle.bean.CommonMenuListBean;

public interface CheckMenuInterface {
    void checkMenuClick(CommonMenuListBean commonMenuListBean);
}
