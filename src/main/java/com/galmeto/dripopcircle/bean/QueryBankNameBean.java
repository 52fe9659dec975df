/*
 * Holds a status, a message and a body whose data is a plain list of strings. The body or the list
 * reads null when unfilled, and getData returns the held list rather than a copy.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of queryBankNameUrl. */
public class QueryBankNameBean implements Serializable {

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

        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }
}
