/*
 * Callback that receives a signing result together with the signer's info.
 */
package com.galmeto.dripopcircle.callback;

import com.galmeto.dripopcircle.bean.CheckMenuBean;
import com.galmeto.dripopcircle.bean.ContractUtilBean;

public interface ContractCallback {
    void signResult(ContractUtilBean contractUtilBean, CheckMenuBean.BodyBean signerInfo);
}
