/*
 * Holds two strings, a branch name and a contact line, set and read as given. It is Serializable
 * but, unlike its neighbours, does not extend BaseBean.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class BranchListBean implements Serializable {

    private String branchName;
    private String contactLine;

    public String getBranchName() {
        return branchName;
    }

    public String getContactLine() {
        return contactLine;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setContactLine(String contactLine) {
        this.contactLine = contactLine;
    }
}
