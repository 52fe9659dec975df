/*
 * Reply with one QR code entry: an image address, an abstracts text, the QR code string and a
 * name.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of hkQrCodeUrl. */
public class HKQrCodeBean implements Serializable {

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

        private String imgUrl;
        private String abstracts;
        /**
         * The field here is spelled qrCode, while GiftQrCodeBean and CreditBuyOrderSubmitBean use
         * qrcode; the names differ by case.
         */
        private String qrCode;
        private String name;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAbstracts() {
            return abstracts;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getName() {
            return name;
        }
    }
}
