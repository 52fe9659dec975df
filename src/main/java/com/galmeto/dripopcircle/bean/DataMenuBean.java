/*
 * Menu reply whose body lists entries with a name, an image address and a link, under the shared
 * status and message fields.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Rows of DataLxAdapter (BodyBean.DataBean: name, imgUrl). */
public class DataMenuBean implements Serializable {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String name;
            private String imgUrl;
            /**
             * This is held alongside name and imgUrl although the class comment does not name it;
             * it is null when the reply leaves it out.
             */
            private String link;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
