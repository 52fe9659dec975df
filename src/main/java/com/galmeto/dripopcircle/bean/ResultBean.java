package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;

import java.io.Serializable;

/**
 * The common answer (body: AppInfoBean) of appInfoUrl, tokenLoginUrl and most save, bind and
 * submit endpoints.
 */
public class ResultBean implements Serializable {

    private int status;
    private String message;
    private AppInfoBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AppInfoBean getBody() {
        return body;
    }
}
