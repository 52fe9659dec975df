/*
 * Reply listing departments, each with its id, its name and a list of posts, where each post gives
 * a post id and name. DepartmentListBean is also the parent of DepartmentBean, so that type
 * inherits these fields and getters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of managerDepartmentAndPostUrl, managerDepartmentUrl. */
public class ManagerDepartmentAndPostBean implements Serializable {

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

        private List<DepartmentListBean> departmentList;

        public List<DepartmentListBean> getDepartmentList() {
            return departmentList;
        }

        /**
         * Changing a field here also changes DepartmentBean, which extends this class and adds no
         * members of its own.
         */
        public static class DepartmentListBean implements Serializable {

            private Long departmentId;
            private String departmentName;
            /**
             * This is null when absent, and a department with no posts may arrive as null or
             * empty, so check both.
             */
            private List<PostListBean> postList;

            public Long getDepartmentId() {
                return departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public List<PostListBean> getPostList() {
                return postList;
            }

            public static class PostListBean implements Serializable {

                private Long postId;
                private String postName;

                public Long getPostId() {
                    return postId;
                }

                public String getPostName() {
                    return postName;
                }
            }
        }
    }
}
