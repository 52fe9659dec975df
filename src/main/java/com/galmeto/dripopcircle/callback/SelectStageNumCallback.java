/*
 * Callback that receives the stage-number item the user selected.
 */
package com.galmeto.dripopcircle.callback;

import com.galmeto.dripopcircle.bean.BaseBean;

public interface SelectStageNumCallback {
    void selectItem(BaseBean baseBean);
}
