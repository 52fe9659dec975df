package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class CheckUpdateBean implements Serializable {

    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        private String appVersion;
        private String issureNote;
        private String issureUrl;

        public String getAppVersion() {
            return appVersion;
        }

        public String getIssureNote() {
            return issureNote;
        }

        public String getIssureUrl() {
            return issureUrl;
        }
    }
}
