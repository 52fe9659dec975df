/*
 * Describes a single menu entry by itself rather than wrapping a reply, so it has no message,
 * status or body. Ids and type are boxed and may be null, while the counters are primitive ints
 * that read 0 when not set.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonMenuListBean extends BaseBean implements Serializable {


    /**
     * menuId : 1
     * flag : 0
     * name :
     * number :
     * type : 1
     * imgUrl :
     * link : user/working.do
     * colorValue :
     * adId :
     */

    private Long menuId;
    /**
     * A primitive int, so it reads 0 when unset, which matches the sample value.
     */
    private int flag;
    private String name;
    /**
     * An int, so an unset number reads 0 rather than null.
     */
    private int number;
    private Integer type;
    private String imgUrl;
    /**
     * Holds a path such as the sample's relative "user/working.do". It is a separate field from
     * linkUrl, and neither one is filled from the other.
     */
    private String link;
    private String colorValue;
    /**
     * A boxed Long with an empty sample value; expect null.
     */
    private Long adId;
    /**
     * Has no sample value; it stays null unless set.
     */
    private String linkUrl;
    /**
     * notFinishNum and hbUnclaimedNum are counters with no sample value, so they are 0 unless set.
     */
    private int notFinishNum;
    private int hbUnclaimedNum;

    public Long getMenuId() {
        return menuId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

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

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public Long getAdId() {
        return adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getNotFinishNum() {
        return notFinishNum;
    }

    public void setNotFinishNum(int notFinishNum) {
        this.notFinishNum = notFinishNum;
    }

    public int getHbUnclaimedNum() {
        return hbUnclaimedNum;
    }

    public void setHbUnclaimedNum(int hbUnclaimedNum) {
        this.hbUnclaimedNum = hbUnclaimedNum;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
