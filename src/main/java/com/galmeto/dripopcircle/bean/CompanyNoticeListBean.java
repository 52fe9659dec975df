/*
 * Holds a parsed answer whose body is directly a list of CompanyNoticeBean, not a wrapper object.
 * The list reads null when absent, and status reads 0.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of companyNoticeListUrl. */
public class CompanyNoticeListBean implements Serializable {

    private int status;
    private String message;
    private List<CompanyNoticeBean> body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CompanyNoticeBean> getBody() {
        return body;
    }
}
