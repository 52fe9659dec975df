/*
 * Carries one user's profile as plain properties: ids, names, contact handles, company,
 * department, post and parent links, plus a token and a selection flag. Beyond getters and setters
 * there is no logic; each accessor reads or writes one field with no checks, so any value is
 * accepted as given, including null for the boxed fields. Being Serializable, the whole object is
 * written out as one unit, and its serial version is the default one computed from the class
 * shape, so adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
package com.galmeto.dripopcircle.bean.user;

import com.galmeto.dripopcircle.bean.BaseBean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBean extends BaseBean implements Serializable {
    /**
     * String fields stay null until set, and nothing here trims or validates them.
     */
    private String alipayLogonId;

    /**
     * Boxed Integer and Long fields like this one are null until set, so unboxing them into int or
     * long at a caller throws NullPointerException; the primitive int fields instead default to 0
     * and cannot tell an unset value from zero.
     */
    private Integer bindStatus;

    private String birthday;

    private String companyFullName;

    /**
     * companyId, departmentId, departmentTypeId, postId, parentId and userDepartmentId are each
     * set independently, so nothing keeps them consistent with the matching name fields such as
     * companyShortName or postName.
     */
    private Long companyId;

    private String companyShortName;

    private Long departmentId;

    private Long departmentTypeId;

    private String fullName;

    private String headimgUrl;

    /**
     * isTrueName is an int, not a boolean, so callers compare numeric codes; an unset bean reports
     * 0.
     */
    private int isTrueName;

    private Integer isUsed;

    /**
     * Kept beside the Integer isUsed; the two are set separately, and this class never derives one
     * from the other.
     */
    private String isUsedText;

    private int manyRole;

    private Long parentId;

    private String parentName;

    private String phone;

    private Long postId;

    private String postName;

    private String qq;

    private String realname;

    /**
     * The only boolean field; it starts false and is read through isSelect rather than a
     * get-prefixed method.
     */
    private boolean select;

    private String shortName;

    private int staffType;

    private String teamName;

    /**
     * The token is an ordinary field, not transient, so it goes into the serialized form along
     * with every other field.
     */
    private String token;

    private Integer type;

    private Long userDepartmentId;

    /**
     * Compare userId and the other Long ids with equals, since == on two Long objects compares
     * references and only happens to work for small cached values.
     */
    private Long userId;

    private int userType;

    private String username;

    private String wx;

    private String zfbName;

    public String getAlipayLogonId() {
        return alipayLogonId;
    }

    public Integer getBindStatus() {
        return bindStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCompanyFullName() {
        return companyFullName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public Long getDepartmentTypeId() {
        return departmentTypeId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public int getIsTrueName() {
        return isTrueName;
    }

    public Integer getIsUsed() {
        return isUsed;
    }

    public String getIsUsedText() {
        return isUsedText;
    }

    public int getManyRole() {
        return manyRole;
    }

    public Long getParentId() {
        return parentId;
    }

    public Object getParentName() {
        return parentName;
    }

    public String getPhone() {
        return phone;
    }

    public Long getPostId() {
        return postId;
    }

    public String getPostName() {
        return postName;
    }

    public String getQq() {
        return qq;
    }

    public String getRealname() {
        return realname;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStaffType() {
        return staffType;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getToken() {
        return token;
    }

    public Integer getType() {
        return type;
    }

    public Long getUserDepartmentId() {
        return userDepartmentId;
    }

    public Long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }

    public String getWx() {
        return wx;
    }

    public String getZfbName() {
        return zfbName;
    }


    /**
     * Each setter stores its argument as given, so passing null clears the field.
     */
    public void setAlipayLogonId(String alipayLogonId) {
        this.alipayLogonId = alipayLogonId;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCompanyFullName(String companyFullName) {
        this.companyFullName = companyFullName;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentTypeId(Long departmentTypeId) {
        this.departmentTypeId = departmentTypeId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public void setIsTrueName(int isTrueName) {
        this.isTrueName = isTrueName;
    }

    public void setIsUsed(Integer isUsed) {
        this.isUsed = isUsed;
    }

    public void setIsUsedText(String isUsedText) {
        this.isUsedText = isUsedText;
    }

    /**
     * setParentId and setParentName are independent, so changing one leaves the other stale unless
     * both are called.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setManyRole(int manyRole) {
        this.manyRole = manyRole;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserDepartmentId(Long userDepartmentId) {
        this.userDepartmentId = userDepartmentId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
