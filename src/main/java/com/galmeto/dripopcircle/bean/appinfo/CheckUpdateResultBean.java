/*
 * Holds four text fields and one int flag behind plain getters and setters. Nothing is parsed, so
 * any comparison of appVersion or reading of issureTime is left to the code that reads them.
 */
package com.galmeto.dripopcircle.bean.appinfo;

public class CheckUpdateResultBean {
    private String appVersion;
    private String issureNote;
    private String issureTime;
    private String issureUrl;
    /**
     * A primitive int that reads 0 when never set; the class gives no meaning to particular
     * values.
     */
    private int mustFlag;

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getIssureNote() {
        return this.issureNote;
    }

    public String getIssureTime() {
        return this.issureTime;
    }

    public String getIssureUrl() {
        return this.issureUrl;
    }

    public int getMustFlag() {
        return this.mustFlag;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIssureNote(String issureNote) {
        this.issureNote = issureNote;
    }

    public void setIssureTime(String issureTime) {
        this.issureTime = issureTime;
    }

    public void setIssureUrl(String issureUrl) {
        this.issureUrl = issureUrl;
    }

    public void setMustFlag(int mustFlag) {
        this.mustFlag = mustFlag;
    }
}
