/*
 * Holds a product's name and image URL, read through getters only.
 */
package com.galmeto.dripopcircle.bean.user;

public class ProductListBean {

    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
