package com.galmeto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The start part's endpoints: login by password or dynamic code, the app info and agreements the
 * login screen shows, and the checks the main screen runs on start (version, e-sign, fzft notice,
 * unclaimed red envelopes). Test data goes into the public fields.
 */
public class StartEndpoints implements StandInServer.Endpoints {

    /** The app info the screens read (protocolLink, privacyUrl, isRefresh ...). */
    public final JsonObject appInfo = new JsonObject();
    /** Agreements as ContractBean reads them, each with the productId it belongs to. */
    public final JsonArray contracts = new JsonArray();
    /** The newest release (appVersion, issureUrl, issureNote, mustFlag), or none. */
    public JsonObject latestRelease;
    /** Per user id: contracts (SignItemBean) the user still has to sign. */
    public final Map<Long, JsonArray> unsignedContracts = new ConcurrentHashMap<>();
    /** Per user id: the fzft notice (isShow, operType, tipContent) to show. */
    public final Map<Long, JsonObject> fzftNotices = new ConcurrentHashMap<>();
    /** Per user id: red envelopes not yet claimed. */
    public final Map<Long, Integer> unclaimedRedEnvelopes = new ConcurrentHashMap<>();

    /** Dynamic codes sent, per phone: the stand-in for the SMS the server would send. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/open/login", this::login);
        server.on("/open/code", this::sendCode);
        server.on("/open/dynamicLogin", this::dynamicLogin);
        server.on("/open/tokenLogin", call -> Reply.ok(appInfo));
        server.on("/open/appInfo", call -> Reply.ok(appInfo));
        server.on("/open/areaRefresh", call -> Reply.ok(appInfo));
        server.on("/contract/open/queryByProductId", this::contracts);
        server.on("/syncClientId", call -> call.user() == null ? Reply.expired() : Reply.ok(null));
        server.on("/open/checkUpdate", this::checkUpdate);
        server.on("/contract/open/checkSign", this::checkSign);
        server.on("/entry/fzftShowCheck", this::fzftShowCheck);
        server.on("/redpacket/getHbUnclaimedNum", this::unclaimedNum);
    }

    /** The last dynamic code sent to the phone, as the user would read it from the SMS. */
    public String code(String phone) {
        return codes.get(phone);
    }

    private Reply login(Call call) {
        List<JsonObject> roles = server.users.byPhone(call.param("userName"));
        if (roles.isEmpty()) {
            return Reply.ok(loginResult(2, new JsonArray()), "该手机号尚未注册");
        }
        JsonArray userList = new JsonArray();
        for (JsonObject role : roles) {
            if (role.get("password").getAsString().equals(call.param("pwd"))) {
                server.users.startSession(role);
                userList.add(server.users.view(role));
            }
        }
        if (userList.size() == 0) {
            return Reply.fail(500, "账号或密码错误");
        }
        return Reply.ok(loginResult(1, userList), "登录成功");
    }

    private Reply sendCode(Call call) {
        String phone = call.param("phone");
        if (phone == null || phone.isEmpty()) {
            return Reply.fail(500, "手机号不能为空");
        }
        JsonObject result = new JsonObject();
        if (server.users.byPhone(phone).isEmpty()) {
            result.addProperty("isRegister", 2);
            return Reply.ok(result, "该手机号尚未注册");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        result.addProperty("isRegister", 1);
        return Reply.ok(result, "验证码已发送");
    }

    private Reply dynamicLogin(Call call) {
        String phone = call.param("userName");
        List<JsonObject> roles = server.users.byPhone(phone);
        if (roles.isEmpty()) {
            return Reply.ok(loginResult(2, new JsonArray()), "该手机号尚未注册");
        }
        String code = codes.get(phone);
        if (code == null || !code.equals(call.param("vaildCode"))) {
            return Reply.fail(500, "动态密码错误");
        }
        codes.remove(phone);
        JsonArray userList = new JsonArray();
        for (JsonObject role : roles) {
            server.users.startSession(role);
            userList.add(server.users.view(role));
        }
        return Reply.ok(loginResult(1, userList), "登录成功");
    }

    private static JsonObject loginResult(int isRegister, JsonArray userList) {
        JsonObject result = new JsonObject();
        result.addProperty("isRegister", isRegister);
        result.add("userList", userList);
        return result;
    }

    private Reply contracts(Call call) {
        JsonArray found = new JsonArray();
        for (int i = 0; i < contracts.size(); i++) {
            JsonObject contract = contracts.get(i).getAsJsonObject();
            if (contract.get("productId").getAsString().equals(call.param("productId"))) {
                found.add(contract);
            }
        }
        JsonObject result = new JsonObject();
        result.add("contractList", found);
        return Reply.ok(result);
    }

    /** A release newer than the version the app reports, or no body when the app is current. */
    private Reply checkUpdate(Call call) {
        if (latestRelease == null || compareVersions(latestRelease.get("appVersion").getAsString(), call.param("version")) <= 0) {
            return Reply.ok(null, "已是最新版本");
        }
        return Reply.ok(latestRelease);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private Reply checkSign(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray unsigned = unsignedContracts.getOrDefault(user.get("userId").getAsLong(), new JsonArray());
        JsonObject result = new JsonObject();
        result.addProperty("checkStatus", unsigned.size() == 0 ? 1 : 0);
        result.add("signList", unsigned);
        return Reply.ok(result);
    }

    private Reply fzftShowCheck(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject notice = fzftNotices.get(user.get("userId").getAsLong());
        if (notice == null) {
            notice = new JsonObject();
            notice.addProperty("isShow", "0");
        }
        return Reply.ok(notice);
    }

    private Reply unclaimedNum(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject result = new JsonObject();
        result.addProperty("hbUnclaimedNum", unclaimedRedEnvelopes.getOrDefault(user.get("userId").getAsLong(), 0));
        return Reply.ok(result);
    }
}
