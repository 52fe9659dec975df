package com.galmeto.dripopcircle.bean.user;

import java.io.Serializable;

public class ProductListBean implements Serializable {

    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
