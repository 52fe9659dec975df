/*
 * Reply with a total count and per-salesman rows, each giving a salesman name and that person's
 * count.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of departmentLxDataUrl. */
public class DepartmentLxDataBean implements Serializable {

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
         * Both totalNum and each row's num are Strings, so they must be parsed before summing;
         * nothing here checks that the rows add up to the total.
         */
        private String totalNum;
        private List<DataBean> data;

        public String getTotalNum() {
            return totalNum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String num;
            private String salesmanName;

            public String getNum() {
                return num;
            }

            public String getSalesmanName() {
                return salesmanName;
            }
        }
    }
}
