package com.galmeto.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in server's accounts and sessions, shared by every class of endpoints. An account is
 * the user as the app's UserBean reads it (userId, phone, username, realname, companyFullName,
 * postName, manyRole, token ...) plus its password, which is never sent. One phone may hold several
 * accounts (roles of one person in several companies).
 */
public class Users {

    private final List<JsonObject> accounts = new ArrayList<>();
    private long nextId = 1;

    /** Adds an account; more UserBean fields can be set on the returned object. */
    public synchronized JsonObject add(String phone, String password, String realname) {
        JsonObject account = new JsonObject();
        account.addProperty("userId", nextId++);
        account.addProperty("phone", phone);
        account.addProperty("username", phone);
        account.addProperty("realname", realname);
        account.addProperty("fullName", realname);
        account.addProperty("password", password);
        accounts.add(account);
        List<JsonObject> roles = byPhone(phone);
        for (JsonObject role : roles) {
            role.addProperty("manyRole", roles.size() > 1 ? 1 : 0);
        }
        return account;
    }

    public synchronized List<JsonObject> byPhone(String phone) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject account : accounts) {
            if (account.get("phone").getAsString().equals(phone)) {
                found.add(account);
            }
        }
        return found;
    }

    /** Every account, in the order they were added. */
    public synchronized List<JsonObject> all() {
        return new ArrayList<>(accounts);
    }

    public synchronized JsonObject byId(long userId) {
        for (JsonObject account : accounts) {
            if (account.get("userId").getAsLong() == userId) {
                return account;
            }
        }
        return null;
    }

    public synchronized JsonObject byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonObject account : accounts) {
            if (account.has("token") && account.get("token").getAsString().equals(token)) {
                return account;
            }
        }
        return null;
    }

    /** Opens a session for the account: a new token, which the app sends back with each request. */
    public synchronized String startSession(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("token", token);
        return token;
    }

    public synchronized void endSession(JsonObject account) {
        account.remove("token");
    }

    /** A new password for the person of that phone (every account the phone holds). */
    public synchronized void setPassword(String phone, String password) {
        for (JsonObject account : byPhone(phone)) {
            account.addProperty("password", password);
        }
    }

    /** Moves the account to a new phone, which is also its user name. */
    public synchronized void setPhone(JsonObject account, String phone) {
        account.addProperty("phone", phone);
        account.addProperty("username", phone);
    }

    /** The account as the app sees it: without the password. */
    public synchronized JsonObject view(JsonObject account) {
        JsonObject copy = account.deepCopy();
        copy.remove("password");
        return copy;
    }
}
