package com.galmeto.standin;

import static com.galmeto.standin.PayEndpoints.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The endpoints of the app's start: login by password or dynamic code, the app info and agreements the
 * login screen shows, the checks the main screen runs on start (version, e-sign, fzft notice,
 * unclaimed red envelopes), the home page and its menus, the data tab's day totals and menu, the
 * user centre's detail and role change. Test data goes into the public fields.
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

    /**
     * The home page (IndexBean's body): menu sections (hotMenuList, cashMenuList, spreadMenuList,
     * otherMenuList, activityAreaData as CommonMenuListBean), slipList, rollList, popList,
     * companyNoticeList, sysNoticeList, sysMsgDto ... A menu may carry "check", the answer to
     * /entry/checkMenu for it (CheckMenuBean's body); without one the menu opens its link.
     */
    public final JsonObject home = new JsonObject();
    /** The data tab's menu (name, imgUrl, link). */
    public final JsonArray dataMenus = new JsonArray();
    /** Receipts: userId, date (yyyy-MM-dd), channel, iconUrl, payMoney, refundMoney. */
    public final JsonArray orders = new JsonArray();
    /** Users (by id) who may see every store's data. */
    public final Set<Long> managers = ConcurrentHashMap.newKeySet();
    /** Content exposures and clicks the app reported (itemType, dataType, dataId ...). */
    public final List<JsonObject> contentRecords = new CopyOnWriteArrayList<>();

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
        server.on("/open/tokenLogin", this::tokenLogin);
        server.on("/open/appInfo", call -> Reply.ok(appInfo));
        server.on("/open/areaRefresh", call -> Reply.ok(appInfo));
        server.on("/contract/open/queryByProductId", this::contracts);
        server.on("/syncClientId", call -> call.user() == null ? Reply.expired() : Reply.ok(null));
        server.on("/open/checkUpdate", this::checkUpdate);
        server.on("/contract/open/checkSign", this::checkSign);
        server.on("/entry/fzftShowCheck", this::fzftShowCheck);
        server.on("/redpacket/getHbUnclaimedNum", this::unclaimedNum);
        server.on("/index", call -> call.user() == null ? Reply.expired() : Reply.ok(home));
        server.on("/entry/checkMenu", this::checkMenu);
        server.on("/dataMenu", this::dataMenu);
        server.on("/order/userBillTotal", this::billTotal);
        server.on("/tobUser/myDetail", call -> call.user() == null ? Reply.expired() : Reply.ok(server.users.view(call.user())));
        server.on("/tobUser/roleChange", this::roleChange);
        server.on("/ad/contentDataRecordSingle", this::contentRecord);
        server.on("/ad/contentDataRecordBatch", this::contentRecord);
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

    /** The app info; the login screen asks before any session, so only a token that names none (ended or unknown) is refused. */
    private Reply tokenLogin(Call call) {
        String token = call.header("token") != null ? call.header("token") : call.param("token");
        return token != null && !token.isEmpty() && call.user() == null ? Reply.expired() : Reply.ok(appInfo);
    }

    private Reply sendCode(Call call) {
        String phone = call.param("phone");
        if (phone == null || phone.isEmpty()) {
            return Reply.fail(500, "手机号不能为空");
        }
        JsonObject result = new JsonObject();
        boolean registered = !server.users.byPhone(phone).isEmpty();
        // a code to register (codeType 1) or to move an account to a new phone (4) goes to a phone without an account
        long codeType = call.longParam("codeType", 0);
        if ((codeType == 1 || codeType == 4) && registered) {
            result.addProperty("isRegister", 1);
            return Reply.ok(result, "该手机号已注册");
        }
        if (codeType != 1 && codeType != 4 && !registered) {
            result.addProperty("isRegister", 2);
            return Reply.ok(result, "该手机号尚未注册");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        result.addProperty("isRegister", registered ? 1 : 2);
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

    private Reply checkMenu(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        long menuId = call.longParam("menuId", -1);
        for (Map.Entry<String, JsonElement> section : home.entrySet()) {
            if (!section.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement element : section.getValue().getAsJsonArray()) {
                JsonObject menu = element.getAsJsonObject();
                if (menu.has("menuId") && menu.get("menuId").getAsLong() == menuId) {
                    if (menu.has("check")) {
                        return Reply.ok(menu.get("check"));
                    }
                    JsonObject open = new JsonObject();
                    open.addProperty("type", "3");
                    open.add("link", menu.get("link"));
                    return Reply.ok(open);
                }
            }
        }
        return Reply.fail(500, "菜单不存在");
    }

    private Reply dataMenu(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.add("data", dataMenus);
        return Reply.ok(body);
    }

    /** The day's receipts and refunds of the caller, in total and per channel. */
    private Reply billTotal(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long userId = user.get("userId").getAsLong();
        String date = call.param("startDate");
        Map<String, BigDecimal[]> channels = new LinkedHashMap<>();
        Map<String, String> icons = new LinkedHashMap<>();
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal refund = BigDecimal.ZERO;
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("userId").getAsLong() != userId || !order.get("date").getAsString().equals(date)) {
                continue;
            }
            BigDecimal[] sums = channels.computeIfAbsent(order.get("channel").getAsString(), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            sums[0] = sums[0].add(order.get("payMoney").getAsBigDecimal());
            sums[1] = sums[1].add(order.get("refundMoney").getAsBigDecimal());
            icons.put(order.get("channel").getAsString(), order.has("iconUrl") ? order.get("iconUrl").getAsString() : "");
            pay = pay.add(order.get("payMoney").getAsBigDecimal());
            refund = refund.add(order.get("refundMoney").getAsBigDecimal());
        }
        JsonArray channelList = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> channel : channels.entrySet()) {
            JsonObject total = new JsonObject();
            total.addProperty("iconText", channel.getKey());
            total.addProperty("iconUrl", icons.get(channel.getKey()));
            total.addProperty("paySumText", "收款 " + money(channel.getValue()[0]));
            if (channel.getValue()[1].signum() != 0) {
                total.addProperty("refundSumText", "退款 " + money(channel.getValue()[1]));
            }
            channelList.add(total);
        }
        JsonObject body = new JsonObject();
        body.addProperty("startDate", date);
        body.addProperty("payMoneyTotalText", money(pay));
        body.addProperty("refundMoneyTotalText", money(refund));
        body.addProperty("permission", managers.contains(userId) ? 1 : 0);
        body.add("channelTypeTotalList", channelList);
        return Reply.ok(body);
    }

    /** The roles the caller's phone holds, to pick another from. */
    private Reply roleChange(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray userList = new JsonArray();
        for (JsonObject role : server.users.byPhone(user.get("phone").getAsString())) {
            if (!role.has("token")) {
                server.users.startSession(role);
            }
            userList.add(server.users.view(role));
        }
        return Reply.ok(loginResult(1, userList));
    }

    private Reply contentRecord(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        contentRecords.add(call.json);
        return Reply.ok(null);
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
