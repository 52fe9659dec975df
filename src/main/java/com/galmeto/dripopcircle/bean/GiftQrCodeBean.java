/*
 * Reply with a QR code string and a list of gift entries, each giving a name, a money text and an
 * image address.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of giftQrCodeUrl. */
public class GiftQrCodeBean implements Serializable {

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

        private String qrcode;
        /**
         * This is independent of qrcode, so it may be null or empty while qrcode is set; check the
         * list separately.
         */
        private List<QListBean> qList;

        public String getQrcode() {
            return qrcode;
        }

        public List<QListBean> getQList() {
            return qList;
        }

        public static class QListBean implements Serializable {

            private String name;
            /**
             * The money value is text, not a number, so any sum needs parsing first.
             */
            private String money;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
