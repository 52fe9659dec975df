/*
 * Models a share response: a status, a message and a BodyBean with the share URL, id, picture,
 * title and content. All members are plain accessors, and bean2Json returns null, so data leaves
 * this object only through the getters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInfoBean extends BaseBean implements Serializable {

    /**
     * As an int, an unset status reads as 0; nothing here checks it before body is used.
     */
    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }


    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable {

        private String shareUrl;
        /**
         * shareId is a primitive int, so a missing id reads as 0 instead of null, while the String
         * body fields read as null.
         */
        private int shareId;
        private String sharePic;
        private String shareTitle;
        private String shareContent;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getShareId() {
            return shareId;
        }

        public void setShareId(int shareId) {
            this.shareId = shareId;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }
    }
}
