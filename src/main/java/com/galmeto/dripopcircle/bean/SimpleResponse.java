/*
 * Holds a status and a message in public fields and can copy them into a new LzyResponse.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization of this class stable when the class is
     * recompiled.
     */
    private static final long serialVersionUID = -1477609349345966116L;
    public String message;
    public int     status;

    public SimpleResponse() {
    }

    /** 将简单的对象转成 LzyResponse */
    public LzyResponse toLzyResponse(){
        // Only status and message are copied; no other LzyResponse member is set here.
        LzyResponse lzyResponse = new LzyResponse<>();
        lzyResponse.setStatus(status);
        lzyResponse.setMessage(message);
        return lzyResponse;
    }
}
