/*
 * Reply listing credit card products; each DataBean gives a name, description, image address, a
 * usage flag and the product id.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of creditCardListUrl. */
public class CreditCardListBean implements Serializable {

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
            private String describe;
            private String imgUrl;
            /**
             * This is an int rather than a boolean, so a missing key reads as 0; the meaning of
             * other values is left to callers.
             */
            private int isUsed;
            /**
             * Boxed, so null when absent; HKRequestBean.setProductId takes the same Long type and
             * can receive it unchanged.
             */
            private Long productId;

            public String getName() {
                return name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIsUsed() {
                return isUsed;
            }

            public Long getProductId() {
                return productId;
            }
        }
    }
}
