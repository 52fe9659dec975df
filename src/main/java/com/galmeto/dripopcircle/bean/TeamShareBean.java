/*
 * Holds a status, a message and a body with four strings: shareUrl, head, pic and content. Any of
 * them, and the body itself, stays null when the answer leaves it out, so callers check before
 * use.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of teamShareUrl. */
public class TeamShareBean implements Serializable {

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

        private String shareUrl;
        private String head;
        private String pic;
        private String content;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getHead() {
            return head;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }
    }
}
