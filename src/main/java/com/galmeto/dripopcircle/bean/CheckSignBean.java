/*
 * Holds a sign-check reply as a message, an int status and a SignInfoBean body. Unlike most beans
 * in this package, it does not extend BaseBean, so it has no bean2Json override.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class CheckSignBean implements Serializable{
    /**
     * message : 返回提示内容
     * body : {"distance":-179567.1245911244,"currSignTime":1504147200000,"smrzCode":2,"index":0,"canLocation":1,"scanLocation":1,"isEnough":0,"circleId":21,"longitude":"121.100000","latitude":"31.100000"}
     * status : 1
     */

    private String message;
    /**
     * Null unless set; the sample shows location, time and index keys under this body.
     */
    private SignInfoBean body;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SignInfoBean getBody() {
        return body;
    }

    public void setBody(SignInfoBean body) {
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
