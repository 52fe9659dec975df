/*
 * Holds only a status and a body with an int payStatus. It has no message field, and payStatus
 * reads 0 when unfilled.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of submitAndPayUrl. */
public class SubmitAndPayBean implements Serializable {

    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }
    }
}
