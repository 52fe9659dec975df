/*
 * Immutable carrier of one request outcome for LiveData. data may be null even on success, and
 * message is null when the two-argument constructor is used.
 */
package com.galmeto.dripopcircle.viewmodel;

/**
 * 请求结果：数据、是否成功、提示信息
 */
public class Resource<T> {
    private final T data;
    private final boolean success;
    private final String message;

    public Resource(T data, boolean success) {
        this(data, success, null);
    }

    public Resource(T data, boolean success, String message) {
        this.data = data;
        this.success = success;
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
