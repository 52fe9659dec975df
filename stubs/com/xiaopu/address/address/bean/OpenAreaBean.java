package com.xiaopu.address.address.bean;

/**
 * Stand-in for the address library's OpenAreaBean (not served by any registry): a server reply
 * (status, message) whose body is an AreaBean tree.
 */
public class OpenAreaBean {

    private int status;
    private String message;
    private AreaBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AreaBean getBody() {
        return body;
    }
}
