package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Rows of RateChannelAdapter (BodyBean.DataBean: isvTypeName, isChecked). */
public class ZfbAccountInfoBean implements Serializable {

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            private String isvTypeName;
            private Integer isChecked;

            public String getIsvTypeName() {
                return isvTypeName;
            }

            public Integer getIsChecked() {
                return isChecked;
            }
        }
    }
}
