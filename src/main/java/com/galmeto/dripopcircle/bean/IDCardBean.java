/*
 * Holds a response whose body carries the fields of one identity-card record, a file path, a list
 * of messages and a nullable status. Unlike most beans beside it, it does not extend BaseBean and
 * only implements Serializable, as does its nested BodyBean. All members are getters and setters
 * with no checks.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

public class IDCardBean implements Serializable {

    private String message;
    private BodyBean body;
    /**
     * Response-level status as an int, so it reads 0 when unset, unlike the Integer status inside
     * BodyBean, which reads null.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested holder reached only through getBody(), which returns null until setBody is
     * called.
     */
    public static class BodyBean implements Serializable {

        /**
         * Stored as given like every other field here; nothing ties it to the cert fields or
         * checks that it points anywhere.
         */
        private String filePath;
        private String certName;
        private String certSex;
        private String certNation;
        private String certBirthday;
        private String certAddress;
        private String certNo;
        private String certOrg;
        private String certValidStart;
        private String certValidEnd;
        /**
         * The getter returns the same list reference that was set, so changes made through it show
         * up in this object; it is null if never set.
         */
        private List<String> msgList;

        public List<String> getMsgList() {
            return msgList;
        }

        public void setMsgList(List<String> msgList) {
            this.msgList = msgList;
        }

        /**
         * Declared as Integer rather than int, so it stays null when unset and must be
         * null-checked before unboxing to avoid a NullPointerException.
         */
        private Integer status;

        public String getFilePath() {
            return filePath;
        }

        public String getCertName() {
            return certName;
        }

        public String getCertSex() {
            return certSex;
        }

        public String getCertNation() {
            return certNation;
        }

        public String getCertBirthday() {
            return certBirthday;
        }

        public String getCertAddress() {
            return certAddress;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getCertOrg() {
            return certOrg;
        }

        public String getCertValidStart() {
            return certValidStart;
        }

        public String getCertValidEnd() {
            return certValidEnd;
        }

        public Integer getStatus() {
            return status;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

        public void setCertSex(String certSex) {
            this.certSex = certSex;
        }

        public void setCertNation(String certNation) {
            this.certNation = certNation;
        }

        public void setCertBirthday(String certBirthday) {
            this.certBirthday = certBirthday;
        }

        public void setCertAddress(String certAddress) {
            this.certAddress = certAddress;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setCertOrg(String certOrg) {
            this.certOrg = certOrg;
        }

        public void setCertValidStart(String certValidStart) {
            this.certValidStart = certValidStart;
        }

        public void setCertValidEnd(String certValidEnd) {
            this.certValidEnd = certValidEnd;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
