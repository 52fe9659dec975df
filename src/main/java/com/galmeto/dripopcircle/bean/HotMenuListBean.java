/*
 * Wraps a list of CommonMenuListBean as one entry of a multi-type list; getItemType always returns
 * 9, so an adapter using MultiItemEntity routes every instance to the layout registered for type
 * 9.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HotMenuListBean implements MultiItemEntity, Serializable {

    private List<CommonMenuListBean> body;


    public HotMenuListBean(List<CommonMenuListBean> body) {
        this.body = body;
    }

    public List<CommonMenuListBean> getBody() {
        return body;
    }

    public void setBody(List<CommonMenuListBean> body) {
        this.body = body;
    }

    @Override
    public int getItemType() {
        return 9;
    }
}
