/*
 * Holds an entry with a name and a url, plus a selected flag. Only selected has a setter, so it is
 * the one value that can change after deserialization.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class CommonLxContentBean implements Serializable {

    private String name;
    private boolean selected;
    private String url;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getUrl() {
        return url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
