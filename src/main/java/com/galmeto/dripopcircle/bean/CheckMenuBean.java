/*
 * Carries the reply to a menu check as a message, an int status and a body describing what to show
 * and where to jump. The body also nests a SignResultBean and two contact/intro strings. The body
 * fields are independent holders; nothing here ties type, operType or indexType to one another.
 */
package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.appinfo.SignResultBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckMenuBean extends BaseBean implements Serializable {


    /**
     * message : 返回提示内容
     * body : {"imgUrl":"图片地址","link":"跳转标识","content":"显示内容","type":"0","title":"标题","indexType":0}
     * status : 1
     */

    private String message;
    private BodyBean body;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable {
        /**
         * imgUrl : 图片地址
         * link : 跳转标识
         * content : 显示内容
         * type : 0
         * title : 标题
         * indexType : 0
         */

        private String imgUrl;
        private String link;
        private String content;
        /**
         * A String whose sample value is a quoted "0", unlike indexType, which is an Integer.
         * Compare it with equals, not ==.
         */
        private String type;
        private String title;
        /**
         * Has no sample value, so it stays null unless the reply or a caller sets it.
         */
        private String operType;
        /**
         * A boxed Integer that is null when absent; unboxing it without a check throws
         * NullPointerException.
         */
        private Integer indexType;
        /**
         * A nested object from the appinfo package; it is null when the reply carries none.
         */
        private SignResultBean signInfo;
        /**
         * contactPhone :
         * menuIntroduct :
         */

        private String contactPhone;
        /**
         * The sample leaves both contactPhone and menuIntroduct empty, so callers should expect
         * empty strings as well as null.
         */
        private String menuIntroduct;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOperType() {
            return operType;
        }

        public void setOperType(String operType) {
            this.operType = operType;
        }

        public Integer getIndexType() {
            return indexType;
        }

        public void setIndexType(Integer indexType) {
            this.indexType = indexType;
        }

        public SignResultBean getSignInfo() {
            return signInfo;
        }

        public void setSignInfo(SignResultBean signInfo) {
            this.signInfo = signInfo;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getMenuIntroduct() {
            return menuIntroduct;
        }

        public void setMenuIntroduct(String menuIntroduct) {
            this.menuIntroduct = menuIntroduct;
        }

    }
}
