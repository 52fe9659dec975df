/*
 * Holds either an upload answer or a result built in code: a status, a message and a body
 * describing the image, plus an update flag. The extra constructors and setters let code build an
 * instance without a server answer. In that case status stays 0 and body stays null until setBody
 * runs.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of contractCertifyUploadUrl, entryUploadImageUrl, uploadImageUrl, wstlUploadImageUrl. */
public class UploadImageBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;
    /**
     * Defaults to false; in this code only the constructors and setUpdate change it.
     */
    private boolean update;

    public UploadImageBean() {
    }

    public UploadImageBean(boolean update) {
        this.update = update;
    }

    /**
     * Sets only update and message, so status stays 0 and body stays null.
     */
    public UploadImageBean(boolean update, String message) {
        this.update = update;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public static class BodyBean implements Serializable {

        private String imageUrl;
        /**
         * A primitive int, so it reads 0 until the answer or setCategory gives it another value.
         */
        private int category;
        /**
         * A separate field from imageUrl and it has no setter, so it is filled only by parsing or
         * deserialization; a body built in code leaves it null.
         */
        private String imgUrl;
        private String imageCode;
        private String imageId;
        private String photoType;
        private String imgCodeTwo;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getCategory() {
            return category;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImageCode() {
            return imageCode;
        }

        public String getImageId() {
            return imageId;
        }

        public String getPhotoType() {
            return photoType;
        }

        public String getImgCodeTwo() {
            return imgCodeTwo;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setImageCode(String imageCode) {
            this.imageCode = imageCode;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public void setImgCodeTwo(String imgCodeTwo) {
            this.imgCodeTwo = imgCodeTwo;
        }
    }
}
