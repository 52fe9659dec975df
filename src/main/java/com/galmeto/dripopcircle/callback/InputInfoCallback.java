/*
 * Callback that receives the list of form entries the user filled in.
 */
package com.galmeto.dripopcircle.callback;

import com.galmeto.dripopcircle.bean.YbFormInfoBean;

import java.util.List;

public interface InputInfoCallback {
    void input(List<YbFormInfoBean> infoBeans);
}
