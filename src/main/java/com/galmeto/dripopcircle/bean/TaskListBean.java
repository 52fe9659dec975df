/*
 * Holds a list of tasks under status, message and body. Each task has a title, an image address, a
 * help address, an id and a list of remark lines. All fields are read-only.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of taskListUrl. */
public class TaskListBean implements Serializable {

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

            /**
             * A list rather than one string, so each remark comes as its own entry; it is null
             * unless filled.
             */
            private List<String> remark;
            private String title;
            private String imgUrl;
            /**
             * A Long, so a task without an id reads null.
             */
            private Long taskId;
            private String helpUrl;

            public List<String> getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public Long getTaskId() {
                return taskId;
            }

            public String getHelpUrl() {
                return helpUrl;
            }
        }
    }
}
