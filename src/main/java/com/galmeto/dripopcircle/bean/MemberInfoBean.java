/*
 * Holds a member-list response: a status and message at the top and a body with a list of member
 * entries. Each entry carries a name, an avatar URL, user, post and department ids, and a usage
 * state stored both as a number and as text. The classes only store and return values; setters
 * keep list references as given, without copying.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：成员信息
 */
public class MemberInfoBean extends BaseBean implements Serializable {

    /**
     * Null until setBody is called; status, being a primitive int, reads 0 instead.
     */
    private BodyBean body;
    private String message;
    private int status;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * getData returns null, not an empty list, when no list was set.
     */
    public static class BodyBean implements Serializable{
        private List<DataBean> data;

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One member entry; every numeric field is boxed and null when absent.
         */
        public static class DataBean implements Serializable{

            private String realName;
            /**
             * The post, user and department ids are Long, so compare them with equals: == on two
             * Long objects compares references and can be false for equal values outside the small
             * cached range.
             */
            private Long postId;
            private String headingUrl;
            private Long userId;
            private String isUsedText;
            /**
             * isUsed and isUsedText are set independently; changing one does not update the other.
             */
            private Integer isUsed;
            private Long departmentId;

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setPostId(Long postId) {
                this.postId = postId;
            }

            public void setHeadingUrl(String headingUrl) {
                this.headingUrl = headingUrl;
            }

            public void setUserId(Long userId) {
                this.userId = userId;
            }

            public void setIsUsedText(String isUsedText) {
                this.isUsedText = isUsedText;
            }

            public void setIsUsed(Integer isUsed) {
                this.isUsed = isUsed;
            }

            public void setDepartmentId(Long departmentId) {
                this.departmentId = departmentId;
            }

            public String getRealName() {
                return realName;
            }

            public Long getPostId() {
                return postId;
            }

            public String getHeadingUrl() {
                return headingUrl;
            }

            public Long getUserId() {
                return userId;
            }

            public String getIsUsedText() {
                return isUsedText;
            }

            public Integer getIsUsed() {
                return isUsed;
            }

            public Long getDepartmentId() {
                return departmentId;
            }
        }
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
