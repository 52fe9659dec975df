/*
 * Abstract base that makes subclasses Serializable and requires a bean2Json method building an
 * org.json JSONObject.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBean implements Serializable {
    //将bean对象转换为json对象
    public abstract JSONObject bean2Json() throws JSONException;
}
