package com.galmeto.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * An answer of the stand-in server in the envelope the app's beans parse:
 * {"status": 200, "message": "...", "body": ...}.
 */
public class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int httpCode;
    final String text;
    final String contentType;

    Reply(int httpCode, String text) {
        this(httpCode, text, "application/json;charset=UTF-8");
    }

    Reply(int httpCode, String text, String contentType) {
        this.httpCode = httpCode;
        this.text = text;
        this.contentType = contentType;
    }

    static String envelope(int status, String message, Object body) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("message", message);
        envelope.add("body", GSON.toJsonTree(body));
        return GSON.toJson(envelope);
    }

    public static Reply ok(Object body) {
        return ok(body, "成功");
    }

    public static Reply ok(Object body, String message) {
        return new Reply(200, envelope(200, message, body));
    }

    /** A refusal the app shows: its status and the server's message. */
    public static Reply fail(int status, String message) {
        return new Reply(200, envelope(status, message, null));
    }

    /** The answer to a request whose token names no session: the app logs out. */
    public static Reply expired() {
        return fail(499, "登录已失效，请重新登录");
    }

    /** A plain body (a file, a page) with its content type. */
    public static Reply raw(String text, String contentType) {
        return new Reply(200, text, contentType);
    }
}
