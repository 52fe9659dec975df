/*
 * Reply for a department data report. Unlike the list replies, body holds a single DataBean: one
 * department's name, formatted pay and refund amounts, a showBefore flag and a list of child
 * department rows. Each child row adds a search time text, the department id, and flags for
 * whether users exist and whether the department is virtual. The child rows are the only level
 * with a setter.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of dataReportUrl. */
public class DataReportBean implements Serializable {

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
         * This is a single object, not a list, and it is null if the reply has no data key.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String departmentName;
            private String refundMoneyText;
            private String payMoneyText;
            /**
             * Primitive booleans here and in the child rows read as false when the key is absent.
             */
            private boolean showBefore;
            private List<ChildrenDataReportDtosBean> childrenDataReportDtos;

            public String getDepartmentName() {
                return departmentName;
            }

            public String getRefundMoneyText() {
                return refundMoneyText;
            }

            public String getPayMoneyText() {
                return payMoneyText;
            }

            public boolean isShowBefore() {
                return showBefore;
            }

            public List<ChildrenDataReportDtosBean> getChildrenDataReportDtos() {
                return childrenDataReportDtos;
            }

            public static class ChildrenDataReportDtosBean implements Serializable {

                private String departmentName;
                private String payMoneyText;
                private String refundMoneyText;
                private boolean existUsers;
                private String searchTimeText;
                /**
                 * A boxed Long that is null when absent, so check it before using it as a key or
                 * unboxing it.
                 */
                private Long departmentId;
                private boolean virtualDepartment;

                public String getDepartmentName() {
                    return departmentName;
                }

                public String getPayMoneyText() {
                    return payMoneyText;
                }

                public String getRefundMoneyText() {
                    return refundMoneyText;
                }

                public boolean isExistUsers() {
                    return existUsers;
                }

                public String getSearchTimeText() {
                    return searchTimeText;
                }

                public Long getDepartmentId() {
                    return departmentId;
                }

                public boolean isVirtualDepartment() {
                    return virtualDepartment;
                }

                /**
                 * This is the only mutator in the file. Callers may replace the parsed time text
                 * on a row in place, and every holder of that row sees the change.
                 */
                public void setSearchTimeText(String searchTimeText) {
                    this.searchTimeText = searchTimeText;
                }
            }
        }
    }
}
