/*
 * Wraps a status, a message and a body whose rows each pair an isvTypeName with a boxed isChecked
 * value.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Rows of RateChannelAdapter (BodyBean.DataBean: isvTypeName, isChecked); answer of zftAccountInfoUrl. */
public class ZfbAccountInfoBean implements Serializable {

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

            private String isvTypeName;
            /**
             * A boxed Integer, so null marks a row with no value; code that unboxes it to test a
             * row must handle null first.
             */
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
