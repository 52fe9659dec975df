/*
 * Reply of the index request whose body gathers many sections: slip and roll lists, several menu
 * lists, company and system notices, a system message, an unread count, float and pop lists, a
 * view flag, unopened-menu info and a trigger time. None of the element types is imported, so each
 * one resolves to a class in this same package. The body has getters only.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of indexUrl. */
public class IndexBean implements Serializable {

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
         * These are Integer rather than int, so a missing key leaves null instead of 0;
         * contentDataTriggerTime, msgNotReadNum and isView all need a null check before unboxing.
         */
        private Integer contentDataTriggerTime;
        private List<SlipBean> slipList;
        private List<RollBean> rollList;
        /**
         * Six lists share CommonMenuListBean, so a change to that class affects every menu section
         * at once.
         */
        private List<CommonMenuListBean> hotMenuList;
        private List<CommonMenuListBean> cashMenuList;
        private List<CommonMenuListBean> activityAreaData;
        private List<CommonMenuListBean> spreadMenuList;
        private List<CommonMenuListBean> otherMenuList;
        private List<CompanyNoticeBean> companyNoticeList;
        private List<SysNoticeListBean> sysNoticeList;
        /**
         * This is a single object, while sysNoticeList and companyNoticeList are lists; it is null
         * when absent.
         */
        private SysMsgDtoBean sysMsgDto;
        private Integer msgNotReadNum;
        private List<IndexFloatListBean> indexFloatList;
        private Integer isView;
        private List<PopListBean> popList;
        /**
         * This is also a single object, and it is null when the reply omits it.
         */
        private UnOpenMenuInfoBean unOpenMenuInfo;
        private List<CommonMenuListBean> menuList;

        public Integer getContentDataTriggerTime() {
            return contentDataTriggerTime;
        }

        public List<SlipBean> getSlipList() {
            return slipList;
        }

        public List<RollBean> getRollList() {
            return rollList;
        }

        public List<CommonMenuListBean> getHotMenuList() {
            return hotMenuList;
        }

        public List<CommonMenuListBean> getCashMenuList() {
            return cashMenuList;
        }

        public List<CommonMenuListBean> getActivityAreaData() {
            return activityAreaData;
        }

        public List<CommonMenuListBean> getSpreadMenuList() {
            return spreadMenuList;
        }

        public List<CommonMenuListBean> getOtherMenuList() {
            return otherMenuList;
        }

        public List<CompanyNoticeBean> getCompanyNoticeList() {
            return companyNoticeList;
        }

        public List<SysNoticeListBean> getSysNoticeList() {
            return sysNoticeList;
        }

        public SysMsgDtoBean getSysMsgDto() {
            return sysMsgDto;
        }

        public Integer getMsgNotReadNum() {
            return msgNotReadNum;
        }

        public List<IndexFloatListBean> getIndexFloatList() {
            return indexFloatList;
        }

        public Integer getIsView() {
            return isView;
        }

        public List<PopListBean> getPopList() {
            return popList;
        }

        public UnOpenMenuInfoBean getUnOpenMenuInfo() {
            return unOpenMenuInfo;
        }

        public List<CommonMenuListBean> getMenuList() {
            return menuList;
        }
    }
}
