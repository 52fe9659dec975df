/*
 * Holds a parsed answer of status and message over a body with one spread info object: a card
 * name, background and logo image addresses, and a spread code. Every inner value is a String with
 * no setter, so absent fields read null. Callers go from body to spreadInfo, checking each for
 * null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of cardSpreadInfoUrl. */
public class CardSpreadInfoBean implements Serializable {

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

        private SpreadInfoBean spreadInfo;

        public SpreadInfoBean getSpreadInfo() {
            return spreadInfo;
        }

        public static class SpreadInfoBean implements Serializable {

            private String cardName;
            private String backgroundUrl;
            private String logoUrl;
            private String spreadCode;

            public String getCardName() {
                return cardName;
            }

            public String getBackgroundUrl() {
                return backgroundUrl;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getSpreadCode() {
                return spreadCode;
            }
        }
    }
}
