/*
 * Holds the reply to a team creation as a message, an int status and a body. The body has an
 * invitation code, an invitation count and two URL strings. The class only stores these values and
 * derives nothing from them.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTeamBean extends BaseBean implements Serializable {
    /**
     * message : 返回提示内容
     * body : {"invitationCode":"创建团队编号","invitationNum":"任务完成数量"}
     * status : 1
     */

    private String message;
    /**
     * Null when the reply has no body; guard it before reading the code.
     */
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
         * invitationCode : 创建团队编号
         * invitationNum : 任务完成数量
         */

        private String invitationCode;
        /**
         * An int, so the value must arrive as a number. It reads 0 when absent, even though the
         * sample shows only descriptive text.
         */
        private int invitationNum;
        /**
         * stlxUrl :
         * zfblxUrl :
         */

        private String stlxUrl;
        /**
         * stlxUrl and zfblxUrl are both empty in the sample, so treat empty and null as "no link".
         */
        private String zfblxUrl;

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public int getInvitationNum() {
            return invitationNum;
        }

        public void setInvitationNum(int invitationNum) {
            this.invitationNum = invitationNum;
        }

        public String getStlxUrl() {
            return stlxUrl;
        }

        public void setStlxUrl(String stlxUrl) {
            this.stlxUrl = stlxUrl;
        }

        public String getZfblxUrl() {
            return zfblxUrl;
        }

        public void setZfblxUrl(String zfblxUrl) {
            this.zfblxUrl = zfblxUrl;
        }
    }
}
