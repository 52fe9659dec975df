/*
 * Holds a parsed server answer: a status, a message and a body of activity details such as a query
 * count, QR code, links, ids, prompt, area choices, image, close flag and warning texts. Every
 * class here is Serializable, as Java serialization needs for the whole object graph. None has
 * setters, so values come only from deserialization. Missing int fields read 0, while missing
 * boxed, String and List fields read null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of actInfoUrl, alipayLxActInfoUrl, aqyLxActInfoUrl, etcLxActInfoUrl, getActInfoUrl,
 * jdAppLxActInfoUrl, jdWebLxActInfoUrl, mtInfoUrl, ucLxActInfoUrl, yebtyjLxInfoUrl, yybLxInfoUrl,
 * zsyhLxInfoUrl.
 */
public class ActInfoBean implements Serializable {

    /**
     * This is the outer answer status, apart from any state inside the body; it reads 0 when the
     * answer omits it.
     */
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

        private int phoneQueryTimes;
        private String qrcode;
        private String contenturl;
        private String noticeUrl;
        private int userType;
        /**
         * These flags are boxed Integer, unlike userType, so an absent field stays null rather
         * than 0; unboxing one without a null check throws.
         */
        private Integer hbconsumeIsUsed;
        private String policyLink;
        /**
         * The ids are boxed Long, so each is null when absent and needs a check before unboxing.
         */
        private Long businessId;
        private Long policyHadefficeId;
        private String prompt;
        private Integer isShowArea;
        /**
         * Each entry pairs an area name with its code. The list is null when the answer has no
         * areaList, so check it before iterating, even when isShowArea is set.
         */
        private List<AreaListBean> areaList;
        private String areaName;
        private Integer codeIsImg;
        private String tburl;
        private String errInfo;
        private String imgUrl;
        private Integer isClose;
        /**
         * The warning lines come as plain strings, in the answer's order.
         */
        private List<String> warnList;

        public int getPhoneQueryTimes() {
            return phoneQueryTimes;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getContenturl() {
            return contenturl;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public int getUserType() {
            return userType;
        }

        public Integer getHbconsumeIsUsed() {
            return hbconsumeIsUsed;
        }

        public String getPolicyLink() {
            return policyLink;
        }

        public Long getBusinessId() {
            return businessId;
        }

        public Long getPolicyHadefficeId() {
            return policyHadefficeId;
        }

        public String getPrompt() {
            return prompt;
        }

        public Integer getIsShowArea() {
            return isShowArea;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public String getAreaName() {
            return areaName;
        }

        public Integer getCodeIsImg() {
            return codeIsImg;
        }

        public String getTburl() {
            return tburl;
        }

        public String getErrInfo() {
            return errInfo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Integer getIsClose() {
            return isClose;
        }

        public List<String> getWarnList() {
            return warnList;
        }

        public static class AreaListBean implements Serializable {

            private String areaName;
            private String areaCode;

            public String getAreaName() {
                return areaName;
            }

            public String getAreaCode() {
                return areaCode;
            }
        }
    }
}
