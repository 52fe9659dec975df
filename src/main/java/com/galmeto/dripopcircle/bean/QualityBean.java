/*
 * Holds one display item with a title, a cover image address, an update flag and a hint text; the
 * constructor fixes title and image, while the flag and hint are filled in later through setters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class QualityBean extends BaseBean implements Serializable{
    private String title; //item的标题
    private String imgUrl; //item的封面
    private boolean update; //商品是否产生了更新
    private String hintText; //相应的提示文字内容

    /**
     * Only title and imgUrl are set here; update starts false and hintText starts null until their
     * setters run.
     */
    public QualityBean(String title, String imgUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
