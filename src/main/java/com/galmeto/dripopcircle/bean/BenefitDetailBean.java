/*
 * Carries one benefit activity's detail as a status, a message and a body with three strings: a
 * code URL, a title and a content image. Status defaults to 0 and the other fields to null until
 * set, and the nested body serializes along with the outer bean.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BenefitDetailBean extends BaseBean implements Serializable {
    private int status;
    /**
     * Null until setBody runs, so check it before reading the title or URLs.
     */
    private BodyBean body;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    /**
     * Static nested, so a body can be built without an outer bean.
     */
    public static class BodyBean implements Serializable {
        /**
         * Stored as text only; nothing here checks that the URLs are well formed.
         */
        private String actCodeUrl;
        private String actTitle;
        private String actContentImage;

        public String getActCodeUrl() {
            return actCodeUrl;
        }

        public void setActCodeUrl(String actCodeUrl) {
            this.actCodeUrl = actCodeUrl;
        }

        public String getActTitle() {
            return actTitle;
        }

        public void setActTitle(String actTitle) {
            this.actTitle = actTitle;
        }

        public String getActContentImage() {
            return actContentImage;
        }

        public void setActContentImage(String actContentImage) {
            this.actContentImage = actContentImage;
        }
    }
}
