/*
 * Holds one team-details response: a status code, a message and a BodyBean with a team name, an
 * invitation code and count, and two URL strings. Values enter only through the setters and leave
 * through the getters unchanged, with no checks or conversion in between.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamInfoBean extends BaseBean implements Serializable {

    /**
     * Stays null until setBody is called, so chained reads such as getBody().getTeamName() depend
     * on a body having been set first.
     */
    private BodyBean body;
    private String message;
    /**
     * As a primitive int it reads 0 before setStatus runs, which cannot be told apart from a
     * stored 0.
     */
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    /**
     * Static nested, so it is built without a TeamInfoBean instance, and Serializable so it can be
     * serialized along with the outer object.
     */
    public static class BodyBean implements Serializable{

        private String invitationCode;
        private String teamName;
        private String zfblxUrl;
        private int invitationNum;
        private String stlxUrl;

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getZfblxUrl() {
            return zfblxUrl;
        }

        public int getInvitationNum() {
            return invitationNum;
        }

        public String getStlxUrl() {
            return stlxUrl;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setZfblxUrl(String zfblxUrl) {
            this.zfblxUrl = zfblxUrl;
        }

        public void setInvitationNum(int invitationNum) {
            this.invitationNum = invitationNum;
        }

        public void setStlxUrl(String stlxUrl) {
            this.stlxUrl = stlxUrl;
        }
    }
}
