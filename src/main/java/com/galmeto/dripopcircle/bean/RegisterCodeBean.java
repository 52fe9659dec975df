/*
 * Carries three Long ids, companyId, departmentTypeId and departmentId, which the constructor sets
 * together and the setters can change one at a time; bean2Json returns null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCodeBean extends BaseBean implements Serializable {
    private Long companyId;
    private Long departmentTypeId;
    private Long departmentId;

    public RegisterCodeBean(Long companyId, Long departmentTypeId, Long departmentId) {
        this.companyId = companyId;
        this.departmentTypeId = departmentTypeId;
        this.departmentId = departmentId;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public Long getCompanyId() {
        return companyId;
    }

    /**
     * Returns a primitive long while the field is a Long, so the value is unboxed here and a null
     * departmentId makes this call throw NullPointerException; the other two getters return Long
     * and pass null through.
     */
    public long getDepartmentId() {
        return departmentId;
    }

    public Long getDepartmentTypeId() {
        return departmentTypeId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentTypeId(Long departmentTypeId) {
        this.departmentTypeId = departmentTypeId;
    }


}
