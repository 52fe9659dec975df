/*
 * Holds an order's entry data under status, message and body. The body gives the order id, the
 * brand, model and maintenance type by id or name, the sale price, an image address, the imei and
 * the applicant details. All fields are read-only.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of orderInfoUrl, screenOrderInfoUrl, screensaverOrderInfoUrl. */
public class ScreensaverOrderInfoBean implements Serializable {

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
         * A Long, so it is null unless filled; code that unboxes it to a long throws
         * NullPointerException in that case.
         */
        private Long orderId;
        private String applicantPhoneNo;
        private String brandCn;
        private String modelName;
        private String maintainTypeName;
        private String applicantName;
        private String applicantCertNo;
        /**
         * The price is kept as text, so it must be parsed before any arithmetic.
         */
        private String salesPrice;
        private String imgUrl;
        /**
         * brandId and maintainType are strings, so matching them against numeric ids needs a
         * conversion.
         */
        private String brandId;
        private String maintainType;
        private String imei;

        public Long getOrderId() {
            return orderId;
        }

        public String getApplicantPhoneNo() {
            return applicantPhoneNo;
        }

        public String getBrandCn() {
            return brandCn;
        }

        public String getModelName() {
            return modelName;
        }

        public String getMaintainTypeName() {
            return maintainTypeName;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantCertNo() {
            return applicantCertNo;
        }

        public String getSalesPrice() {
            return salesPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getImei() {
            return imei;
        }
    }
}
