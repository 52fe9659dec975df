/*
 * Holds one category entry with id, firstId, secondId, name and remark as strings, plus a boxed
 * zzStatus that reads null when absent. Ids are strings, so compare them with equals, not ==.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class CategoryInfoBean implements Serializable {

    private String id;
    private String firstId;
    private String secondId;
    private String name;
    private String remark;
    private Integer zzStatus;

    public String getId() {
        return id;
    }

    public String getFirstId() {
        return firstId;
    }

    public String getSecondId() {
        return secondId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getZzStatus() {
        return zzStatus;
    }
}
