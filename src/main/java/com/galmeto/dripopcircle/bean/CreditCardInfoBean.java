/*
 * Reply with four link and image address strings, wrapped in the usual status, message and body.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of creditCardInfoUrl. */
public class CreditCardInfoBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        /**
         * All four are plain Strings with no validation here, so each may be null or empty and
         * must be checked before use.
         */
        private String tbUrl;
        private String policyLink;
        private String linkUrl;
        private String tipImgUrl;

        public String getTbUrl() {
            return tbUrl;
        }

        public String getPolicyLink() {
            return policyLink;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTipImgUrl() {
            return tipImgUrl;
        }
    }
}
