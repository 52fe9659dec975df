package com.galmeto.dripopcircle.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * @description Gson工具
 */
public class GsonUtils {
    private static Gson gson;

    /**
     * 获取gson对象
     *
     * @return Gson
     */
    public static Gson getGson() {
        if (gson == null) {
            // Built on the first call and reused afterwards.
            gson = new GsonBuilder().serializeNulls().create();
        }
        return gson;
    }

    public static boolean isJson(String message){
        if (StringUtils.isEmpty(message)) {
            return false;
        }
        // Checks only the outer braces after trimming: "{}" passes, "[1]", null and "" fail. The
        // content is not parsed.
        if (message.trim().startsWith("{") && message.trim().endsWith("}")) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Reads one value of type from the reader with the shared instance (the network callbacks
     * stream response bodies through it).
     */
    public static <T> T fromJson(JsonReader reader, Type type) {
        return getGson().fromJson(reader, type);
    }
}
