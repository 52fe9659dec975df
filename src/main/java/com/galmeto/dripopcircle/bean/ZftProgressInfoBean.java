/*
 * Holds a progress answer shaped like the first five body fields of WsProgressInfoBean, plus an
 * int isShowConfirm flag, and without that class's other five fields.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of zftProgressInfoUrl. */
public class ZftProgressInfoBean implements Serializable {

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
         * Null until set.
         */
        private List<String> hintList;
        /**
         * The int flags and flowStep read 0 when never set, the same as a real 0.
         */
        private int isShowOper;
        private int isFail;
        private String auditFailText;
        private int flowStep;
        /**
         * Another int flag; 0 when unset.
         */
        private int isShowConfirm;

        public List<String> getHintList() {
            return hintList;
        }

        public int getIsShowOper() {
            return isShowOper;
        }

        public int getIsFail() {
            return isFail;
        }

        public String getAuditFailText() {
            return auditFailText;
        }

        public int getFlowStep() {
            return flowStep;
        }

        public int getIsShowConfirm() {
            return isShowConfirm;
        }
    }
}
