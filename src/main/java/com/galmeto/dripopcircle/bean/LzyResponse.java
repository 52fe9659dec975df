package com.galmeto.dripopcircle.bean;

/** The wrapper JsonConvert checks (status 0 = ok); the same {status, message, body} as ResponseBean. */
public class LzyResponse<T> extends ResponseBean<T> {
}
