/*
 * Carries an int status, a message and a body whose only content is a list of CommonLxContentBean
 * entries. This is the same list type that BussInfoBean's body holds under the same property name.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：获取业务办理流程
 */

public class BussProcessBean extends BaseBean implements Serializable {

    private BodyBean body;
    private String message;
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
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
         * Null until set. The list is stored and returned as the same object, not copied.
         */
        private List<CommonLxContentBean> operationProcess;

        public List<CommonLxContentBean> getOperationProcess() {
            return operationProcess;
        }

        public void setOperationProcess(List<CommonLxContentBean> operationProcess) {
            this.operationProcess = operationProcess;
        }

    }
}
