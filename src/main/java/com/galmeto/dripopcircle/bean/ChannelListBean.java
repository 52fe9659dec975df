/*
 * Holds one boxed type code, which reads null when the source omits it.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class ChannelListBean implements Serializable {

    private Integer type;

    public Integer getType() {
        return type;
    }
}
