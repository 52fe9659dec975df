/*
 * Holds a parsed attendance page answer whose body lists items, each a record date with that day's
 * attendance entries. AttendanceListBean is not nested here but comes from this package. Lists
 * stay null when absent, so check body, items and each list before iterating.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of clockinPageUrl. */
public class ClockPageBean implements Serializable {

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

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            /**
             * The date is kept as the answer's text; no date parsing happens here.
             */
            private String recordDate;
            private List<AttendanceListBean> list;

            public String getRecordDate() {
                return recordDate;
            }

            public List<AttendanceListBean> getList() {
                return list;
            }
        }
    }
}
