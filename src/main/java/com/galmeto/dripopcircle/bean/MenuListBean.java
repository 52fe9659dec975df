package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class MenuListBean implements Serializable {

    private String link;
    private String name;

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
