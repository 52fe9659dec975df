/*
 * Describes one input field of a form: label, message, key, a regex string and a must flag, plus
 * inputInfo, the only field with a setter, which holds the value written back.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class YbFormInfoBean implements Serializable {

    private String message;
    private String label;
    /**
     * Boxed, so it can be null; unboxing it then throws.
     */
    private Integer must;
    private String inputInfo;
    private String key;
    private String regex;

    public String getMessage() {
        return message;
    }

    public String getLabel() {
        return label;
    }

    public Integer getMust() {
        return must;
    }

    public String getInputInfo() {
        return inputInfo;
    }

    public String getKey() {
        return key;
    }

    public String getRegex() {
        return regex;
    }

    public void setInputInfo(String inputInfo) {
        this.inputInfo = inputInfo;
    }
}
