/*
 * Holds one attendance record as three strings: a village, a creation time and a type text. Unlike
 * the response beans, it has no status or nested body and keeps its values directly.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceListBean extends BaseBean implements Serializable {

    private String village;
    /**
     * Creation time is kept as text, so any ordering by this field compares strings, not points in
     * time.
     */
    private String createTime;
    private String typeText;

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
