package com.galmeto.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in server, read as the app writes it: path, headers, query and form
 * parameters, and the JSON body.
 */
public class Call {

    public final String method;
    public final String path;
    public final String body;
    public final byte[] bodyBytes;
    /** The JSON body's fields; empty when the body is not a JSON object. */
    public final JsonObject json;

    private final HttpExchange exchange;
    private final Users users;
    private final Map<String, String> params = new HashMap<>();

    Call(HttpExchange exchange, Users users) throws IOException {
        this.exchange = exchange;
        this.users = users;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            bodyBytes = in.readAllBytes();
        }
        body = new String(bodyBytes, StandardCharsets.UTF_8);
        parseParams(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.contains("application/x-www-form-urlencoded")) {
            parseParams(body);
        }
        JsonObject parsed = new JsonObject();
        if (body.trim().startsWith("{")) {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                parsed = element.getAsJsonObject();
            }
        }
        json = parsed;
    }

    private void parseParams(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A field of the JSON body, else a query or form parameter; null when absent. */
    public String param(String name) {
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return params.get(name);
    }

    public long longParam(String name, long otherwise) {
        String value = param(name);
        return value == null || value.isEmpty() ? otherwise : (long) Double.parseDouble(value);
    }

    /** The page of all that the request's pageNo asks (1 the first), ten a page as the app asks. */
    public <T> List<T> page(List<T> all) {
        int from = (int) Math.max(0, (longParam("pageNo", 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + 10));
    }

    /** A field of a JSON record as text; null when the record or the field is absent or null. */
    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * The account whose session token the request carries, or null: the "token" header (Retrofit
     * calls) or parameter (OkGo calls, whose callbacks add it to the query).
     */
    public JsonObject user() {
        String token = header("token");
        return users.byToken(token != null ? token : params.get("token"));
    }

    /**
     * A request signed by the app carries "time" and "sign" (header or parameter), sign being the
     * md5 of the body followed by the time; an unsigned request passes.
     */
    boolean signatureValid() {
        String sign = header("sign") != null ? header("sign") : params.get("sign");
        if (sign == null) {
            return true;
        }
        String time = header("time") != null ? header("time") : params.get("time");
        // a file upload (multipart) is signed with an empty body, the JSON the app hands its callback
        String type = header("Content-Type");
        String signed = type != null && type.startsWith("multipart/") ? "" : body;
        return sign.equals(md5(signed + time));
    }

    static String md5(String text) {
        try {
            // the bytes as the app's Md5Encoder takes them
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
