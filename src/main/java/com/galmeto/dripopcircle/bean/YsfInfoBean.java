/*
 * Wraps a status, a message and a body of a boxed bindStatus and four text fields for links and
 * images, read through getters only.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of ysfInfoUrl. */
public class YsfInfoBean implements Serializable {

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
         * Integer rather than int, so an unset status is null, not 0; comparing it to an int
         * unboxes it and throws NullPointerException when it is null.
         */
        private Integer bindStatus;
        private String policyLink;
        private String infoUrl;
        private String qrcode;
        private String imgUrl;

        public Integer getBindStatus() {
            return bindStatus;
        }

        public String getPolicyLink() {
            return policyLink;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
