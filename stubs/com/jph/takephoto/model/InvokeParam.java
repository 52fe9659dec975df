package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * Stand-in for TakePhoto's InvokeParam (not served by any registry): a TakePhoto call waiting for
 * its permission check.
 */
public class InvokeParam {

    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
