/*
 * Holds a parsed answer whose body carries a single link string. With no setters, values come only
 * from deserialization: status reads 0 and the others null when absent.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of addCreditCardOrderUrl. */
public class AddCreditCardOrderBean implements Serializable {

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

        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
