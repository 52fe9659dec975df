/*
 * Holds a status, a message and a body that is itself a list of StageItemBean, with no wrapping
 * object, unlike answers that nest their data inside a body.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of stagingItemUrl. */
public class StagingItemBean implements Serializable {

    private int status;
    private String message;
    private List<StageItemBean> body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StageItemBean> getBody() {
        return body;
    }
}
