/*
 * Callback that receives the branch entry the user selected.
 */
package com.galmeto.dripopcircle.callback;

import com.galmeto.dripopcircle.bean.BranchListBean;

public interface WxSelectBankCallback {
    void wxSelectBank(BranchListBean branchListBean);
}
