/*
 * Reply whose body is a list of SysMsgDtoBean directly, with no BodyBean wrapper, so getBody
 * returns the list itself.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of msgListUrl. */
public class MsgListBean implements Serializable {

    private int status;
    private String message;
    private List<SysMsgDtoBean> body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SysMsgDtoBean> getBody() {
        return body;
    }
}
