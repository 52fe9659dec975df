package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Rows of DataLxAdapter (BodyBean.DataBean: name, imgUrl). */
public class DataMenuBean implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            private String name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
