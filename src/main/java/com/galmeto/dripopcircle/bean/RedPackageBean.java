/*
 * Holds one red packet record. It carries the group id, name, type, transfer status codes with
 * their display texts and the send time. It also holds links, signing, identity and zfb binding
 * details, plus a nested UserIdentityInfoBean for certificate data. It is flat rather than wrapped
 * in a status/message reply, so RedPacketRecordListBean uses it directly as the element type of
 * hbList.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPackageBean extends BaseBean implements Serializable{


    /**
     * yzhSignUrl :
     * userIdentityInfo : null
     * isSign : null
     * groupId : 38273680
     * inStatusText : 转入中
     * name : yfq测试
     * inStatus : 60
     * type : 1
     * typeText : 办公红包
     * hbStatusText : 正在转入中
     * sendTimeText : 10:23
     * url : c
     * isTrueName : 0
     */

    private String yzhSignUrl;
    /**
     * userIdentityInfo is null in the sample, so reading its fields needs a null check first.
     */
    private UserIdentityInfoBean userIdentityInfo;
    /**
     * isSign is a boxed Integer, which lets the sample's null survive; unboxing it without a check
     * throws NullPointerException.
     */
    private Integer isSign;
    /**
     * groupId is a primitive long that reads 0 when unset, so 0 cannot be told apart from a
     * missing id.
     */
    private long groupId;
    private String inStatusText;
    private String name;
    /**
     * inStatus is a numeric code whose label comes pre-rendered in inStatusText; the sample pairs
     * 60 with its transfer-in text, and hbStatusText is a second, separate status text.
     */
    private int inStatus;
    private int type;
    private String typeText;
    private String hbStatusText;
    private String sendTimeText;
    private String url;
    /**
     * isTrueName is an int flag, 0 in the sample; the record list body also carries its own
     * isTrueName.
     */
    private int isTrueName;
    /**
     * Because zfbBindStatus is a boxed Integer, it can be null when never set, besides the 1 and 0
     * its comment lists.
     */
    private Integer zfbBindStatus;  //1已绑定,0未绑定
    private String zfbName; //绑定时的支付宝姓名
    private String alipayLogonId; //绑定支付宝的时候的登录号
    private String failText; //失败文案
    /**
     * When unset, smbindStatus reads 0, which is the same value as its not-sent state.
     */
    private int smbindStatus; //下发消息 0未下发,1下发中, 2下发完成
    /**
     * Until set, the list is null, so check it before joining or iterating its lines.
     */
    private List<String> smbindText; //下发消息后的提示文案 可能不一行
    /**
     * receiveStatus and redpacketChannel are primitive ints. An unset receiveStatus reads 0, the
     * not-received value, while an unset redpacketChannel reads 0, which matches neither 1 nor 2
     * from its comment.
     */
    private int receiveStatus;//是否已领取 0-否，1-是
    private int redpacketChannel;//(1：返旧红包   2: 普通红包)

    public String getAlipayLogonId() {
        return alipayLogonId;
    }

    public String getFailText() {
        return failText;
    }

    public int getSmbindStatus() {
        return smbindStatus;
    }

    public List<String> getSmbindText() {
        return smbindText;
    }

    public String getZfbName() {
        return zfbName;
    }

    public Integer getZfbBindStatus() {
        return zfbBindStatus;
    }

    public void setAlipayLogonId(String alipayLogonId) {
        this.alipayLogonId = alipayLogonId;
    }

    public void setFailText(String failText) {
        this.failText = failText;
    }

    public void setSmbindStatus(int smbindStatus) {
        this.smbindStatus = smbindStatus;
    }

    public void setSmbindText(List<String> smbindText) {
        this.smbindText = smbindText;
    }

    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }

    public void setZfbBindStatus(Integer zfbBindStatus) {
        this.zfbBindStatus = zfbBindStatus;
    }

    public String getYzhSignUrl() {
        return yzhSignUrl;
    }

    public void setYzhSignUrl(String yzhSignUrl) {
        this.yzhSignUrl = yzhSignUrl;
    }

    public UserIdentityInfoBean getUserIdentityInfo() {
        return userIdentityInfo;
    }

    public void setUserIdentityInfo(UserIdentityInfoBean userIdentityInfo) {
        this.userIdentityInfo = userIdentityInfo;
    }

    public Integer getIsSign() {
        return isSign;
    }

    public void setIsSign(Integer isSign) {
        this.isSign = isSign;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getInStatusText() {
        return inStatusText;
    }

    public void setInStatusText(String inStatusText) {
        this.inStatusText = inStatusText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInStatus() {
        return inStatus;
    }

    public void setInStatus(int inStatus) {
        this.inStatus = inStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getHbStatusText() {
        return hbStatusText;
    }

    public void setHbStatusText(String hbStatusText) {
        this.hbStatusText = hbStatusText;
    }

    public String getSendTimeText() {
        return sendTimeText;
    }

    public void setSendTimeText(String sendTimeText) {
        this.sendTimeText = sendTimeText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsTrueName() {
        return isTrueName;
    }

    public void setIsTrueName(int isTrueName) {
        this.isTrueName = isTrueName;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getRedpacketChannel() {
        return redpacketChannel;
    }

    public void setRedpacketChannel(int redpacketChannel) {
        this.redpacketChannel = redpacketChannel;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }


    /**
     * UserIdentityInfoBean holds the certificate number, name, type and nationality as strings;
     * certType is a string even though the sample value is 2, so compare it as text.
     */
    public static class UserIdentityInfoBean implements Serializable{
        /**
         * certNo :
         * certName :
         * certType : 2
         * nationality : 中国
         */

        private String certNo;
        private String certName;
        private String certType;
        private String nationality;

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getCertName() {
            return certName;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }
    }
}
