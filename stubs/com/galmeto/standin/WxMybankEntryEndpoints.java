package com.galmeto.standin;

import static com.galmeto.standin.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The store-binding and WeChat pay / MYbank entry endpoints: a staff member binding a store (its manager's departments and
 * posts), the cooperator a merchant code names, the merchant invite code, the spread entry, and
 * the WeChat pay (wx) and MYbank (wstl) merchant entries: the form a merchant submits is kept per
 * user and channel, its audit state (set by the auditors through {@link #audit}) is what the
 * progress queries and the cashier's rows report, and MYbank's account check compares the amount
 * the merchant received with the one the bank sent. Test data goes into the public fields.
 */
public class WxMybankEntryEndpoints implements StandInServer.Endpoints {

    /** Audit steps (flowStep): submitted, company audit, channel audit, opened. */
    public static final int SUBMITTED = 1, COMPANY_AUDIT = 2, CHANNEL_AUDIT = 3, OPENED = 4;
    /** MYbank's state within its audit (otherFlag): refused, awaiting the account check, awaiting the signature, repair. */
    public static final int REFUSED = 1, CHECK_ACCOUNT = 2, SIGN = 3, REPAIR = 6;

    /** WeChat pay categories: industries, each with its categories (zzStatus 1 asks for a qualification picture, remark says which). */
    public final JsonArray wxCategories = new JsonArray();
    /** Cooperators by the uuid their code carries (cooperSellerName, isCanSettleSpread ...); "" is the default one. */
    public final Map<String, JsonObject> cooperators = new ConcurrentHashMap<>();
    /** Store managers by phone: isYb and departmentList (departmentId, departmentName, postList of postId, postName). */
    public final Map<String, JsonObject> managers = new ConcurrentHashMap<>();
    /** Staff members' requests to join a store, as registerSalesSave received them, with their userId. */
    public final List<JsonObject> staffRequests = new CopyOnWriteArrayList<>();
    /** Spread entries submitted. */
    public final List<JsonObject> spreadEntries = new CopyOnWriteArrayList<>();
    /** Entries by channel ("wx", "wstl") and user id: the submitted form and its audit state. */
    public final Map<String, JsonObject> entries = new ConcurrentHashMap<>();

    private final Map<Long, String> inviteCodes = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();
    private StandInServer server;

    public WxMybankEntryEndpoints() {
        wxCategories.add(category("1", "餐饮", category("753", "餐饮/食品", 0, ""),
                category("754", "食品生产/加工", 1, "请上传食品经营许可证")));
        wxCategories.add(category("2", "生活服务", category("762", "美发/美容", 0, "")));
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/entry/merchantInviteCode", this::inviteCode);
        server.on("/open/managerDepartmentAndPost", this::departments);
        server.on("/entry/getStoreAndPostByPhone", this::storeAndPost);
        server.on("/entry/registerSalesSave", this::registerSales);
        server.on("/entry/getCooperInfo", this::cooperInfo);
        server.on("/entry/spreadCompanySave", this::spreadSave);
        server.on("/open/categoryWeixin", call -> Reply.ok(tree(wxCategories)));
        server.on("/entry/wxEntryInfoSave", call -> save(call, "wx"));
        server.on("/entry/getWxEntryInfo", call -> entryInfo(call, "wx"));
        server.on("/entry/wxProgressInfo", call -> progress(call, "wx"));
        server.on("/mybank/wstlUploadImage", this::uploadImage);
        server.on("/mybank/wstlAccountInfoSave", call -> save(call, "wstl"));
        server.on("/mybank/wstlGetAccountInfo", call -> entryInfo(call, "wstl"));
        server.on("/mybank/wstlProgressInfo", call -> progress(call, "wstl"));
        server.on("/mybank/wstlKybMatch", this::kybMatch);
        server.on("/mybank/wstlGetSignUrl", this::signUrl);
        server.on("/mybank/protocol", call -> Reply.raw("<html><body><h3>网商银行订单账款合同</h3></body></html>", "text/html;charset=UTF-8"));
    }

    /**
     * The auditors' decision on a merchant's entry: on to the step with the channel's state
     * (otherFlag, MYbank), or refused with a reason. MYbank's account check sends a small amount
     * to the merchant's card, which the merchant then reports.
     */
    public void audit(String channel, long userId, int step, int state, String reason) {
        JsonObject entry = entries.get(channel + ":" + userId);
        entry.addProperty("flowStep", step);
        entry.addProperty("otherFlag", state);
        entry.addProperty("isFail", state == REFUSED ? 1 : 0);
        entry.addProperty("failReason", reason);
        if (state == CHECK_ACCOUNT) {
            entry.addProperty("kybAmount", new BigDecimal(1 + random.nextInt(99)).movePointLeft(2).toPlainString());
        }
        merchantStatus(channel, userId, entry);
    }

    /**
     * The entry's state in the cashier's row: WeChat 2 in audit, 3 refused, 4 open; MYbank 10 open,
     * else its otherFlag + 3 (3 in audit, 4 refused, 5 account check, 6 signing, 9 repair).
     */
    private void merchantStatus(String channel, long userId, JsonObject entry) {
        int step = entry.get("flowStep").getAsInt();
        boolean failed = entry.get("isFail").getAsInt() == 1;
        server.endpoints(ZftWsEntryEndpoints.class).merchantStatus(userId, channel.equals("wx") ? "wxStatus" : "wsjhStatus", channel.equals("wx")
                ? (failed ? 3 : step == OPENED ? 4 : 2) : step == OPENED ? 10 : entry.get("otherFlag").getAsInt() + 3);
    }

    /** The amount MYbank sent to the merchant's card for the account check (what the merchant reads on the card). */
    public String sentAmount(long userId) {
        return entries.get("wstl:" + userId).get("kybAmount").getAsString();
    }

    static JsonObject category(String id, String name, JsonObject... children) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        JsonArray list = new JsonArray();
        for (JsonObject child : children) {
            list.add(child);
        }
        node.add("cityList", list);
        return node;
    }

    static JsonObject category(String id, String name, int zzStatus, String remark) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        node.addProperty("zzStatus", zzStatus);
        node.addProperty("remark", remark);
        return node;
    }

    private static JsonObject tree(JsonArray list) {
        JsonObject body = new JsonObject();
        body.add("cityList", list);
        return body;
    }

    private Reply inviteCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String code = inviteCodes.computeIfAbsent(user.get("userId").getAsLong(),
                id -> server.baseUrl() + "/entry/invite?code=" + Long.toString(id * 7919 + random.nextInt(7919), 36));
        JsonObject body = new JsonObject();
        body.addProperty("inviteCode", code);
        return Reply.ok(body);
    }

    private Reply departments(Call call) {
        JsonObject manager = managers.get(String.valueOf(call.param("managerPhoneNo")));
        if (manager == null) {
            return Reply.fail(500, "未查询到该店长的门店信息");
        }
        JsonObject body = new JsonObject();
        body.add("departmentList", manager.get("departmentList"));
        return Reply.ok(body);
    }

    private Reply storeAndPost(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject manager = managers.get(String.valueOf(call.param("managerPhoneNo")));
        if (manager == null) {
            return Reply.fail(500, "未查询到该店长的门店信息");
        }
        JsonObject body = new JsonObject();
        body.add("isYb", manager.get("isYb"));
        body.add("departmentList", manager.get("departmentList"));
        return Reply.ok(body);
    }

    /** A staff member's request to join a store: the department and post must be the manager's. */
    private Reply registerSales(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject manager = managers.get(String.valueOf(call.param("managerPhoneNo")));
        JsonObject department = manager == null ? null : find(manager.getAsJsonArray("departmentList"), "departmentId", call.param("departmentId"));
        if (department == null || find(department.getAsJsonArray("postList"), "postId", call.param("postId")) == null) {
            return Reply.fail(500, "所选门店或岗位不存在");
        }
        JsonObject request = call.json.deepCopy();
        request.add("userId", user.get("userId"));
        staffRequests.add(request);
        return Reply.ok(null, "提交成功，请等待店长审核");
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            if (item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private Reply cooperInfo(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        String uuid = call.param("uuid");
        JsonObject cooperator = cooperators.get(uuid == null ? "" : uuid);
        if (cooperator == null) {
            return Reply.fail(500, "该合作商不存在");
        }
        return Reply.ok(cooperator);
    }

    /** A spread entry: the code sent to the operator's phone (ZftWsEntryEndpoints sends it) must match. */
    private Reply spreadSave(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        String code = server.endpoints(ZftWsEntryEndpoints.class).code(call.param("principalPhone"));
        if (code == null || !code.equals(call.param("vaildCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        JsonObject entry = call.json.deepCopy();
        entry.remove("vaildCode");
        spreadEntries.add(entry);
        return Reply.ok(null, "提交成功");
    }

    private Reply uploadImage(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.expired();
        }
        byte[] file = ZftWsEntryEndpoints.filePart(call);
        if (file == null || file.length == 0) {
            return Reply.fail(500, "请选择要上传的图片");
        }
        long id = nextId.getAndIncrement();
        JsonObject body = new JsonObject();
        body.addProperty("imageId", String.valueOf(id));
        body.addProperty("imageUrl", server.baseUrl() + "/mybank/image/" + id + ".jpg");
        body.addProperty("imageCode", "WS" + ZftWsEntryEndpoints.md5(file).substring(0, 12));
        return Reply.ok(body, "上传成功");
    }

    /** A submitted entry (the whole form of the three steps); resubmitting replaces it and restarts its audit. */
    private Reply save(Call call, String channel) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject form = call.json.deepCopy();
        String name = isEmpty(form, "fullName") ? text(form, "contactName") : text(form, "fullName");
        if (name == null || isEmpty(form, "merchantType") || isEmpty(form, "bankCardNo") || isEmpty(form, "certPhotoaUrl")) {
            return Reply.fail(500, "入驻信息不完整，请返回修改");
        }
        long userId = user.get("userId").getAsLong();
        String key = channel + ":" + userId;
        String accountKey = channel.equals("wx") ? "accountId" : "wstlAccountId";
        JsonObject before = entries.get(key);
        form.addProperty(accountKey, before != null ? before.get(accountKey).getAsLong() : nextId.getAndIncrement());
        form.addProperty("flowStep", COMPANY_AUDIT);
        form.addProperty("otherFlag", 0);
        form.addProperty("isFail", 0);
        entries.put(key, form);
        merchantStatus(channel, userId, form);
        JsonObject body = new JsonObject();
        JsonArray hints = new JsonArray();
        hints.add(name + "的入驻申请已提交");
        hints.add((channel.equals("wx") ? "微信支付" : "网商银行") + "审核结果将以短信通知" + user.get("phone").getAsString());
        body.add("hintList", hints);
        return Reply.ok(body, "提交成功");
    }

    private Reply entryInfo(Call call, String channel) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject entry = entries.get(channel + ":" + user.get("userId").getAsLong());
        if (entry == null) {
            // MYbank's: a merchant who has not applied, no merchant type (the cashier opens the entry-type screen); WeChat's screens read an existing entry only
            return channel.equals("wx") ? Reply.fail(500, "暂无入驻信息") : Reply.ok(new JsonObject());
        }
        JsonObject body = entry.deepCopy();
        body.remove("kybAmount");
        JsonObject category = channel.equals("wx") ? wxCategory(text(entry, "mcc"))
                : server.endpoints(ZftWsEntryEndpoints.class).categoryInfo(text(entry, "mcc"));
        if (category != null) {
            body.add("categoryInfo", category);
        }
        return Reply.ok(body);
    }

    private JsonObject wxCategory(String id) {
        for (JsonElement industry : wxCategories) {
            JsonObject found = find(industry.getAsJsonObject().getAsJsonArray("cityList"), "id", id);
            if (found != null) {
                return found.deepCopy();
            }
        }
        return null;
    }

    private Reply progress(Call call, String channel) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject entry = entries.get(channel + ":" + user.get("userId").getAsLong());
        if (entry == null) {
            return Reply.fail(500, "暂无入驻信息");
        }
        int step = entry.get("flowStep").getAsInt();
        int state = entry.get("otherFlag").getAsInt();
        boolean failed = entry.get("isFail").getAsInt() == 1;
        JsonObject body = new JsonObject();
        body.addProperty("flowStep", step);
        body.addProperty("otherFlag", state);
        body.addProperty("isFail", failed ? 1 : 0);
        body.addProperty("isShowOper", failed || (channel.equals("wstl") && state != 0) ? 1 : 0);
        body.addProperty("auditFailText", text(entry, "failReason"));
        body.addProperty("failText", text(entry, "failReason"));
        JsonArray hints = new JsonArray();
        if (failed) {
            hints.add("审核未通过，请修改资料后重新提交");
        } else if (step == OPENED) {
            hints.add("入驻成功");
        } else if (state == CHECK_ACCOUNT) {
            hints.add("网商银行已向尾号" + tail(entry) + "的银行卡打款，请填写收到的金额");
            body.addProperty("accountIno", text(entry, "bankName") + "(" + tail(entry) + ")");
        } else if (state == SIGN) {
            hints.add("账户验证通过，请完成签约");
        } else if (state == REPAIR) {
            hints.add("入驻信息需要修复");
            body.addProperty("tlblUrl", server.baseUrl() + "/mybank/repair?account=" + entry.get("wstlAccountId").getAsLong());
        } else {
            hints.add(step == COMPANY_AUDIT ? "示例公司审核中" : (channel.equals("wx") ? "微信支付审核中" : "网商银行审核中"));
        }
        if (channel.equals("wx") && step == CHANNEL_AUDIT && !failed) {
            body.addProperty("signUrl", server.baseUrl() + "/entry/wxSign?account=" + entry.get("accountId").getAsLong());
        }
        body.add("hintList", hints);
        return Reply.ok(body);
    }

    private static String tail(JsonObject entry) {
        String card = text(entry, "bankCardNo");
        return card.substring(Math.max(0, card.length() - 4));
    }

    /** MYbank's account check: the amount the merchant received on the card must be the one sent. */
    private Reply kybMatch(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject entry = entries.get("wstl:" + user.get("userId").getAsLong());
        if (entry == null || entry.get("otherFlag").getAsInt() != CHECK_ACCOUNT) {
            return Reply.fail(500, "当前无需验证账户");
        }
        BigDecimal money = new BigDecimal(String.valueOf(call.param("money")));
        if (money.compareTo(new BigDecimal(entry.get("kybAmount").getAsString())) != 0) {
            return Reply.fail(500, "金额验证失败，请核对银行卡收到的金额");
        }
        entry.addProperty("otherFlag", SIGN);
        entry.remove("kybAmount");
        merchantStatus("wstl", user.get("userId").getAsLong(), entry);
        return Reply.ok(null, "验证成功");
    }

    private Reply signUrl(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject entry = entries.get("wstl:" + user.get("userId").getAsLong());
        if (entry == null || entry.get("otherFlag").getAsInt() != SIGN) {
            return Reply.fail(500, "当前无需签约");
        }
        JsonObject body = new JsonObject();
        body.addProperty("theUrl", server.baseUrl() + "/mybank/sign?account=" + entry.get("wstlAccountId").getAsLong());
        return Reply.ok(body);
    }

    private static boolean isEmpty(JsonObject object, String name) {
        String value = text(object, name);
        return value == null || value.trim().isEmpty();
    }
}
