package com.galmeto.dripopcircle.utils;

/**
 * Writes a request bean as the JSON body the server reads (and SignUtils signs).
 */
public class RequestEncoder {

    private static RequestEncoder instance;

    public static RequestEncoder getInstance() {
        if (instance == null) {
            instance = new RequestEncoder();
        }
        return instance;
    }

    public String encode(Object request) {
        return GsonUtils.getGson().toJson(request);
    }
}
