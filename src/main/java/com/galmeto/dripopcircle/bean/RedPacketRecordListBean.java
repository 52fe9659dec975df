/*
 * Holds a red packet list reply: a status and a message, plus a body with a total amount text, an
 * isTrueName flag and hbList, whose entries are full RedPackageBean records. BodyBean and
 * RedPackageBean both implement Serializable, so a serialized reply carries every record.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketRecordListBean extends BaseBean implements Serializable{
    /**
     * body : {"amountTotal":"30.00","hbList":[{"isSign":0,"groupId":38273680,"inStatusText":"转入中","name":"yfq测试","inStatus":60,"type":1,"hbStatusText":"正在转入中","sendTimeText":"15:51"}],"isTrueName":0}
     * message : 成功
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

    public static class BodyBean implements Serializable {
        /**
         * amountTotal : 30.00
         * hbList : [{"isSign":0,"groupId":38273680,"inStatusText":"转入中","name":"yfq测试","inStatus":60,"type":1,"hbStatusText":"正在转入中","sendTimeText":"15:51"}]
         * isTrueName : 0
         */

        private String amountTotal;
        /**
         * isTrueName here is a primitive int that reads 0 when unset; each RedPackageBean in
         * hbList has its own isTrueName as well.
         */
        private int isTrueName;
        private List<RedPackageBean> hbList;

        /**
         * amountTotal is kept as text, 30.00 in the sample, so summing or comparing it needs
         * parsing first.
         */
        public String getAmountTotal() {
            return amountTotal;
        }

        public void setAmountTotal(String amountTotal) {
            this.amountTotal = amountTotal;
        }

        public int getIsTrueName() {
            return isTrueName;
        }

        public void setIsTrueName(int isTrueName) {
            this.isTrueName = isTrueName;
        }

        /**
         * The list is returned as stored, so it is null until set, and edits through it change
         * this body.
         */
        public List<RedPackageBean> getHbList() {
            return hbList;
        }

        public void setHbList(List<RedPackageBean> hbList) {
            this.hbList = hbList;
        }


    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
