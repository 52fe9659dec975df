/*
 * Holds a status, a message and a body whose data list pairs a channel type number with its
 * display text. All three levels implement Serializable, so the whole answer can go through Java
 * serialization.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of orderChannelTypeListUrl. */
public class OrderChannelTypeListBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        /**
         * Stays null unless filled. The getter hands back this same list, so changes made by a
         * caller show in the bean.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String channelTypeText;
            /**
             * An Integer rather than an int, so an entry without a type reads null, and unboxing
             * it then throws NullPointerException.
             */
            private Integer channelType;

            public String getChannelTypeText() {
                return channelTypeText;
            }

            public Integer getChannelType() {
                return channelType;
            }
        }
    }
}
