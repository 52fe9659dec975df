/*
 * Carries a status, a message and a body holding only a list of hint strings, read through
 * getters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of wsEntryInfoSaveUrl, wsEntrySaveUrl, wstlAccountInfoSaveUrl, wxEntryInfoSaveUrl,
 * zftEntryInfoSaveUrl, zftEntryInfoUrl.
 */
public class WsEntryInfoSaveBean implements Serializable {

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
         * May be null when never set; an empty list and null are different cases for a caller
         * deciding whether to show hints.
         */
        private List<String> hintList;

        public List<String> getHintList() {
            return hintList;
        }
    }
}
