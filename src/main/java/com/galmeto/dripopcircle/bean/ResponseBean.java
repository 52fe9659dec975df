package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** The server's answer wrapper {status, message, body}; body is T (NewDialogCallback: 200 ok, 499 logged out). */
public class ResponseBean<T> implements Serializable {

    private int status;
    private String message;
    private T body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
