/*
 * Holds a list answer whose body is a list of LaxinListBean rows, each carrying a logo, an image
 * URL, a title, descriptions and a link URL as Strings.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of jdWebLxListUrl, lxListUrl. */
public class ZFBLXListBean implements Serializable {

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
         * Null until set; each row's Strings also stay null when never set.
         */
        private List<LaxinListBean> laxinList;

        public List<LaxinListBean> getLaxinList() {
            return laxinList;
        }

        /**
         * Static and Serializable, so rows can be built without an outer instance and travel with
         * the outer bean when it is serialized.
         */
        public static class LaxinListBean implements Serializable {

            private String logo;
            private String imgUrl;
            private String title;
            private String descriptions;
            private String linkUrl;

            public String getLogo() {
                return logo;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getDescriptions() {
                return descriptions;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
