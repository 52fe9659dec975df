/*
 * Holds a red packet detail reply. The top level has the status and message. The body has the
 * packet name, type, amount texts, a set of Integer display switches, summary and zfb info, and a
 * ranking list of RankListBean rows. Only getType turns a missing wrapper into 0; the other
 * Integer getters hand back the wrapper, which may be null. All nested classes implement
 * Serializable, so a serialized detail keeps its ranking.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedpacketDetailInfoBean extends BaseBean implements Serializable {

    /**
     * body : {"alipayAmountText":"1200.00","isAmount":0,"isDepartmentName":0,"isSalesmanName":0,"isSort":0,"isTaxShow":1,"name":"ydf红包","rankList":[{"amountText":"1200.00","departmentName":"通信事业部","headImg":"","isFrist":true,"rankNo":0,"salesmanInfo":"","salesmanName":""}],"statisInfo":"0赏/0.0元","taxAmountText":"¥ 0","type":2,"zfbInfo":"","zfbPhoto":""}
     * message : 查询成功
     * status : 200
     */

    private BodyBean body;
    private String message;
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable {
        /**
         * alipayAmountText : 1200.00
         * isAmount : 0
         * isDepartmentName : 0
         * isSalesmanName : 0
         * isSort : 0
         * isTaxShow : 1
         * name : ydf红包
         * rankList : [{"amountText":"1200.00","departmentName":"通信事业部","headImg":"","isFrist":true,"rankNo":0,"salesmanInfo":"","salesmanName":""}]
         * statisInfo : 0赏/0.0元
         * taxAmountText : ¥ 0
         * type : 2
         * zfbInfo : 
         * zfbPhoto : 
         */

        private String alipayAmountText;
        /**
         * isAmount, isDepartmentName, isSalesmanName, isSort and isTaxShow are boxed Integers
         * whose getters may return null; comparing getIsSort() == 1 throws NullPointerException
         * when the field was never set, so check for null or compare boxed values first.
         */
        private Integer isAmount;
        private Integer isDepartmentName;
        private Integer isSalesmanName;
        private Integer isSort;
        /**
         * In the sample only isTaxShow is 1 and the other four switches are 0, paired with
         * taxAmountText showing ¥ 0.
         */
        private Integer isTaxShow;
        private String name;
        /**
         * statisInfo is a ready-made summary string pairing a count with an amount, 0 and 0.0 in
         * the sample, and nothing in this class computes it from rankList.
         */
        private String statisInfo;
        private String taxAmountText;
        /**
         * type is boxed like the switches, but getType maps null to 0, so 0 stands both for an
         * unset type and for a real 0; the sample holds 2.
         */
        private Integer type;
        private String zfbInfo;
        private String zfbPhoto;
        /**
         * rankList is returned as stored: it is null until set, and edits through the returned
         * list change this body.
         */
        private List<RankListBean> rankList;

        public String getAlipayAmountText() {
            return alipayAmountText;
        }

        public void setAlipayAmountText(String alipayAmountText) {
            this.alipayAmountText = alipayAmountText;
        }

        public Integer getIsAmount() {
            return isAmount;
        }

        public void setIsAmount(Integer isAmount) {
            this.isAmount = isAmount;
        }

        public Integer getIsDepartmentName() {
            return isDepartmentName;
        }

        public void setIsDepartmentName(Integer isDepartmentName) {
            this.isDepartmentName = isDepartmentName;
        }

        public Integer getIsSalesmanName() {
            return isSalesmanName;
        }

        public void setIsSalesmanName(Integer isSalesmanName) {
            this.isSalesmanName = isSalesmanName;
        }

        public Integer getIsSort() {
            return isSort;
        }

        public void setIsSort(Integer isSort) {
            this.isSort = isSort;
        }

        public Integer getIsTaxShow() {
            return isTaxShow;
        }

        public void setIsTaxShow(Integer isTaxShow) {
            this.isTaxShow = isTaxShow;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatisInfo() {
            return statisInfo;
        }

        public void setStatisInfo(String statisInfo) {
            this.statisInfo = statisInfo;
        }

        public String getTaxAmountText() {
            return taxAmountText;
        }

        public void setTaxAmountText(String taxAmountText) {
            this.taxAmountText = taxAmountText;
        }

        public int getType() {
            return type == null ? 0 : type;
        }

        /**
         * setType accepts an Integer, so passing null is allowed and later reads back as 0 through
         * getType.
         */
        public void setType(Integer type) {
            this.type = type;
        }

        public String getZfbInfo() {
            return zfbInfo;
        }

        public void setZfbInfo(String zfbInfo) {
            this.zfbInfo = zfbInfo;
        }

        public String getZfbPhoto() {
            return zfbPhoto;
        }

        public void setZfbPhoto(String zfbPhoto) {
            this.zfbPhoto = zfbPhoto;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        /**
         * RankListBean is one ranking row with the amount as text, a department, a head image
         * address, a first-place flag, a rank number and salesperson texts.
         */
        public static class RankListBean implements Serializable {
            /**
             * amountText : 1200.00
             * departmentName : 通信事业部
             * headImg :
             * isFrist : true
             * rankNo : 0
             * salesmanInfo :
             * salesmanName :
             */

            private String amountText;
            private String departmentName;
            private String headImg;
            /**
             * isFrist is a primitive boolean exposed as isFrist() and set through setFrist, so
             * JavaBeans introspection names the property frist, not isFrist.
             */
            private boolean isFrist;
            /**
             * rankNo is a primitive int; the sample's only row has rankNo 0 together with isFrist
             * true, so ranks here can start at 0.
             */
            private int rankNo;
            private String salesmanInfo;
            private String salesmanName;

            /**
             * amountText is display text, 1200.00 in the sample, equal to the body's
             * alipayAmountText, so ordering rows by amount needs parsing.
             */
            public String getAmountText() {
                return amountText;
            }

            public void setAmountText(String amountText) {
                this.amountText = amountText;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public boolean isFrist() {
                return isFrist;
            }

            public void setFrist(boolean frist) {
                isFrist = frist;
            }

            public int getRankNo() {
                return rankNo;
            }

            public void setRankNo(int rankNo) {
                this.rankNo = rankNo;
            }

            public String getSalesmanInfo() {
                return salesmanInfo;
            }

            public void setSalesmanInfo(String salesmanInfo) {
                this.salesmanInfo = salesmanInfo;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }
        }
    }
}
