/*
 * Pairs a headColor string with a bussinessId. The only constructor takes both, so there is no
 * no-argument way to create one, and either value may be passed as null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共bean
 */
public class CommonBean extends BaseBean implements Serializable {

    private String headColor;
    private Long bussinessId;


    public CommonBean(String headColor, Long bussinessId) {
        this.headColor = headColor;
        this.bussinessId = bussinessId;
    }

    public Long getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(Long bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getHeadColor() {
        return headColor;
    }

    public void setHeadColor(String headColor) {
        this.headColor = headColor;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
