/*
 * Holds the reply that lists credit purchase options as a message, an int status and a body. The
 * body has two URL strings, three ChannelListBean lists and a motionList. Each MotionListBean
 * groups MealTypeListBean entries under a motionName. Values are stored as received, and nothing
 * here links a motion's meal types to the channel lists.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditBuyMealTypeBean extends BaseBean implements Serializable{

    /**
     * message : 返回提示内容
     * body : {"channelList":[{"productId":0,"productName":"抖音消耗","productOrder":91},{"productId":0,"productName":"拼多多","productOrder":92},{"productId":0,"productName":"京东","productOrder":93},{"productId":0,"productName":"快手","productOrder":94},{"productId":0,"productName":"分众开屏","productOrder":95},{"productId":0,"productName":"相互投","productOrder":97},{"productId":0,"productName":"风扬引擎","productOrder":98},{"productId":0,"productName":"360引擎","productOrder":99}],"fileUrl":"","channelListYsq":[{"productId":0,"productName":"抖音消耗","productOrder":91}],"motionList":[{"js":"1、投流、品牌、效果 \n2、所有渠道都可以申请\n3、0首付，0利息分期 \n4、工期短，节省20%-50%投放成本 ","mealTypeList":[{"mealType":10},{"mealType":11},{"mealType":12},{"mealType":13},{"mealType":14},{"mealType":15},{"mealType":16},{"mealType":19}],"motionName":"普通期限提现"},{"js":"1、日常广告消耗 2、先用后付，分期还款\n3、无需支付广告费\n4、随时中断或停止 ","mealTypeList":[{"mealType":17},{"mealType":18}],"motionName":"长期使用提现"},{"js":"1、满足期限提现50w即可申请\n2、返点只收取利息，本金不收取服务费 ","mealTypeList":[],"motionName":"低返点提现"}],"channelListYyf":[{"productId":0,"productName":"抖音消耗","productOrder":91}],"exampleUrl":"示例图片地址"}
     * status : 1
     */

    private String message;
    /**
     * Null when the reply has no body; guard it before reading any list.
     */
    private BodyBean body;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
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
         * channelList : [{"productId":0,"productName":"抖音消耗","productOrder":91},{"productId":0,"productName":"拼多多","productOrder":92},{"productId":0,"productName":"京东","productOrder":93},{"productId":0,"productName":"快手","productOrder":94},{"productId":0,"productName":"分众开屏","productOrder":95},{"productId":0,"productName":"相互投","productOrder":97},{"productId":0,"productName":"风扬引擎","productOrder":98},{"productId":0,"productName":"360引擎","productOrder":99}]
         * fileUrl :
         * channelListYsq : [{"productId":0,"productName":"抖音消耗","productOrder":91}]
         * motionList : [{"js":"1、投流、品牌、效果 \n2、所有渠道都可以申请\n3、0首付，0利息分期 \n4、工期短，节省20%-50%投放成本 ","mealTypeList":[{"mealType":10},{"mealType":11},{"mealType":12},{"mealType":13},{"mealType":14},{"mealType":15},{"mealType":16},{"mealType":19}],"motionName":"普通期限提现"},{"js":"1、日常广告消耗 2、先用后付，分期还款\n3、无需支付广告费\n4、随时中断或停止 ","mealTypeList":[{"mealType":17},{"mealType":18}],"motionName":"长期使用提现"},{"js":"1、满足期限提现50w即可申请\n2、返点只收取利息，本金不收取服务费 ","mealTypeList":[],"motionName":"低返点提现"}]
         * channelListYyf : [{"productId":0,"productName":"抖音消耗","productOrder":91}]
         * exampleUrl : 示例图片地址
         */

        private String fileUrl;
        /**
         * The sample gives a descriptive placeholder here, and fileUrl is empty in the sample, so
         * both may arrive empty.
         */
        private String exampleUrl;
        /**
         * channelList, channelListYsq and channelListYyf share the ChannelListBean element type.
         * In the sample, the two shorter lists repeat the first entry of channelList, but each is
         * stored as its own list.
         */
        private List<ChannelListBean> channelList;
        private List<ChannelListBean> channelListYsq;
        /**
         * Each element groups meal types under a name. The sample's third element has an empty
         * mealTypeList, so callers must handle an empty list as well as null.
         */
        private List<MotionListBean> motionList;
        private List<ChannelListBean> channelListYyf;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getExampleUrl() {
            return exampleUrl;
        }

        public void setExampleUrl(String exampleUrl) {
            this.exampleUrl = exampleUrl;
        }

        public List<ChannelListBean> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelListBean> channelList) {
            this.channelList = channelList;
        }

        public List<ChannelListBean> getChannelListYsq() {
            return channelListYsq;
        }

        public void setChannelListYsq(List<ChannelListBean> channelListYsq) {
            this.channelListYsq = channelListYsq;
        }

        public List<MotionListBean> getMotionList() {
            return motionList;
        }

        public void setMotionList(List<MotionListBean> motionList) {
            this.motionList = motionList;
        }

        public List<ChannelListBean> getChannelListYyf() {
            return channelListYyf;
        }

        public void setChannelListYyf(List<ChannelListBean> channelListYyf) {
            this.channelListYyf = channelListYyf;
        }

        /**
         * Keeps only mealTypeList and motionName. The sample's js text has no field here, so it is
         * not stored on this bean.
         */
        public static class MotionListBean implements Serializable {
            /**
             * js : 1、投流、品牌、效果
             2、所有渠道都可以申请
             3、0首付，0利息分期
             4、工期短，节省20%-50%投放成本
             * mealTypeList : [{"mealType":10},{"mealType":11},{"mealType":12},{"mealType":13},{"mealType":14},{"mealType":15},{"mealType":16},{"mealType":19}]
             * motionName : 普通期限提现
             */


            private List<MealTypeListBean> mealTypeList;
            /**
             * Stored as received; the sample gives names such as "普通期限提现".
             */
            private String motionName;

            /**
             * Returns the stored list itself, so changes made by a caller show up in this bean.
             */
            public List<MealTypeListBean> getMealTypeList() {
                return mealTypeList;
            }

            public void setMealTypeList(List<MealTypeListBean> mealTypeList) {
                this.mealTypeList = mealTypeList;
            }

            public String getMotionName() {
                return motionName;
            }

            public void setMotionName(String motionName) {
                this.motionName = motionName;
            }

            /**
             * Holds one meal type code for its enclosing motion.
             */
            public static class MealTypeListBean implements Serializable {
                /**
                 * mealType : 10
                 */

                private String mealType;

                public String getMealType() {
                    return mealType;
                }

                public void setMealType(String mealType) {
                    this.mealType = mealType;
                }
            }
        }
    }
}
