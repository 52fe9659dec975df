/*
 * Holds a parsed answer with only a status and a message, and no body; status reads 0 when absent.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of screensaverChangeImeiUrl. */
public class ChangeIMEIBean implements Serializable {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
