// Stand-in for OkGo 3's Progress (com.lzy.okgo.model): how far a transfer has come.
package com.lzy.okgo.model;

public class Progress {
    /** Share of the body transferred so far, 0 to 1. */
    public float fraction;
}
