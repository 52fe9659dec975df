package com.galmeto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The endpoints of the smaller features: red envelopes (list, tax note, receiving, detail with the
 * colleagues' ranking, records, QTB detail, pop-ups), the Alipay account and identity bound to
 * them, benefits, the gift code, shared activities with their customers' sign-ups, the user's
 * signed contracts and collection channels.
 *
 * A red envelope is one receiver's share of a sending (groupId, shared by the colleagues who got
 * one): receiving it needs a real name and a bound Alipay account (kept on the account:
 * isTrueName, certName, certNo, bindStatus, zfbName, alipayLogonId, which /tobUser/myDetail shows);
 * the server records the receipt and the list, detail and records answer from it. Alipay is a third
 * party: its authorisation is answered with an auth string for the caller, and the openId the app
 * hands back after it is recorded as the bound account. Test data goes into the public fields.
 */
public class MiscEndpoints implements StandInServer.Endpoints {

    static final int PAGE_SIZE = 10;

    /**
     * Red envelopes: groupId, userId, name, type (1 to receive, 0 a colleague's, to look at),
     * typeText, sendTimeText, amount (yuan), redpacketChannel, taxShow (1: tax is held back), url
     * (QTB protocol picture), what its detail's ranking shows (isDepartmentName, isSalesmanName,
     * isAmount, isSort: 1 shown); the server keeps receiveStatus (1 received) and receiveTime.
     */
    public final List<JsonObject> redPackets = new CopyOnWriteArrayList<>();
    /** Pop-ups of the red envelope list (PopListBean: adId, imgUrl, pushTimes, pushRule ...). */
    public final JsonArray redAds = new JsonArray();
    /** Benefits: actId, actTitle, actDateInfo, actImage, actCodeUrl, actContentImage. */
    public final JsonArray benefits = new JsonArray();
    /** Gifts of the gift code (name, money, imgUrl). */
    public final JsonArray gifts = new JsonArray();
    /**
     * Activities to share: actId, actName, type (1 shown, 2 sign-up, 3 H5), actStatus,
     * actStatusText, actTimeStartStop, issueTimeText, shareAbstract, shareLogo, activeUrl, actUrl,
     * pvNum, uvNum, shareTitle, shareContent, sharePic, shareUrl.
     */
    public final JsonArray activities = new JsonArray();
    /** Customers' sign-ups: custPhone, custName, actId, actTakeTime. */
    public final JsonArray actTakes = new JsonArray();
    /** Shares asked for: userId, actId, channel; the n-th has shareId n. */
    public final List<JsonObject> shares = new CopyOnWriteArrayList<>();
    /** Per user id: signed contracts (contractName, contractType, signUrl, downloadUrl, recordId). */
    public final Map<Long, JsonArray> signedContracts = new ConcurrentHashMap<>();
    /** Per user id: collection channels (isvTypeName, isChecked). */
    public final Map<Long, JsonArray> channels = new ConcurrentHashMap<>();

    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/redpacket/getListInfo", this::redPacketList);
        server.on("/redpacket/checkTaxShow", call -> withPacket(call, packet -> Reply.ok(flag("showFlag", packet.get("taxShow")))));
        server.on("/redpacket/receiveOper", call -> withPacket(call, packet -> receive(call.user(), packet)));
        StandInServer.Handler meals = server.handler("/redpacket/getDetailInfo");
        // the same path answers the contract packages' choices (BillEndpoints), asked without a groupId
        server.on("/redpacket/getDetailInfo", call -> call.param("groupId") == null && meals != null ? meals.handle(call) : redPacketDetail(call));
        server.on("/redpacket/getRecordList", this::recordList);
        server.on("/redpacket/qtbDetail", call -> withPacket(call, packet -> Reply.ok(pick(packet, "amount", "url"))));
        server.on("/ad/getAdList", call -> call.user() == null ? Reply.expired() : Reply.ok(flag("slipList", redAds)));
        server.on("/alipayLogin/getAuth", this::alipayAuth);
        server.on("/redpacket/changeBind", this::changeBind);
        server.on("/tobUser/saveAlipayInfo", this::saveAlipayAccount);
        server.on("/tobUser/saveAlipayCertInfo", this::saveCert);
        server.on("/benefit/getActList", call -> call.user() == null ? Reply.expired() : Reply.ok(flag("data", benefits)));
        server.on("/benefit/getActDetail", call -> byActId(call, benefits, benefit -> Reply.ok(benefit)));
        server.on("/gift/getQrCode", this::giftCode);
        server.on("/activity/getActList", this::activityList);
        server.on("/activity/getActDetail", call -> byActId(call, activities, this::activityDetail));
        server.on("/activity/getActShareInfo", call -> byActId(call, activities, activity -> share(call, activity)));
        server.on("/activity/queryCustActTake", this::custActTakes);
        server.on("/contract/userContractList", call -> call.user() == null ? Reply.expired()
                : Reply.ok(flag("productList", signedContracts.getOrDefault(userId(call.user()), new JsonArray()))));
        server.on("/tobUser/getZftAccountInfo", call -> call.user() == null ? Reply.expired()
                : Reply.ok(flag("data", channels.getOrDefault(userId(call.user()), new JsonArray()))));
    }

    private interface PacketReply {
        Reply answer(JsonObject packet) throws Exception;
    }

    private static long userId(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static int intOf(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static JsonObject flag(String name, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(name, value);
        return body;
    }

    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject picked = new JsonObject();
        for (String name : names) {
            picked.add(name, from.get(name));
        }
        return picked;
    }

    /** Page pageNo (from 1) of the items. */

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    // ---- red envelopes ------------------------------------------------------------------------

    private List<JsonObject> packetsOf(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject packet : redPackets) {
            if (packet.get("userId").getAsLong() == userId(user)) {
                mine.add(packet);
            }
        }
        mine.sort(Comparator.comparingLong(packet -> packet.get("groupId").getAsLong()));
        return mine;
    }

    private Reply withPacket(Call call, PacketReply reply) throws Exception {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long groupId = call.longParam("groupId", 0);
        for (JsonObject packet : packetsOf(user)) {
            if (packet.get("groupId").getAsLong() == groupId) {
                return reply.answer(packet);
            }
        }
        return Reply.fail(500, "红包不存在");
    }

    /** The packet as the app reads it (RedPackageBean), with the receiver's state. */
    private JsonObject packetView(JsonObject packet, JsonObject user) {
        JsonObject view = packet.deepCopy();
        boolean received = intOf(packet, "receiveStatus") == 1;
        view.addProperty("receiveStatus", received ? 1 : 0);
        view.addProperty("hbStatusText", received ? "已领取" : "待领取");
        view.addProperty("inStatus", received ? 2 : 0);
        view.addProperty("inStatusText", received ? "已到账" : "待领取");
        view.addProperty("isTrueName", intOf(user, "isTrueName"));
        view.addProperty("zfbBindStatus", intOf(user, "bindStatus"));
        view.add("zfbName", user.get("zfbName"));
        if (!view.has("isSign")) {
            view.addProperty("isSign", 1);
        }
        return view;
    }

    private Reply redPacketList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        // page 1 is the newest; a further page holds the older ones, which the list puts on top
        List<JsonObject> mine = packetsOf(user);
        int to = (int) Math.max(0, mine.size() - (Math.max(call.longParam("pageNo", 1), 1) - 1) * PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (JsonObject packet : mine.subList(Math.max(0, to - PAGE_SIZE), to)) {
            data.add(packetView(packet, user));
        }
        JsonObject body = flag("data", data);
        body.addProperty("isTrueName", intOf(user, "isTrueName"));
        body.addProperty("bindStatus", intOf(user, "bindStatus"));
        body.add("zfbName", user.get("zfbName"));
        return Reply.ok(body);
    }

    private Reply receive(JsonObject user, JsonObject packet) {
        if (intOf(packet, "type") == 0) {
            return Reply.fail(500, "无权领取该红包");
        }
        if (intOf(packet, "receiveStatus") == 1) {
            return Reply.fail(500, "红包已领取");
        }
        if (intOf(user, "isTrueName") != 1) {
            return Reply.fail(500, "领取红包要求先完成实名信息认证");
        }
        if (intOf(user, "bindStatus") != 1) {
            return Reply.fail(500, "您尚未绑定您的支付宝收款账号");
        }
        packet.addProperty("receiveStatus", 1);
        packet.addProperty("receiveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return Reply.ok(null);
    }

    private Reply redPacketDetail(Call call) throws Exception {
        return withPacket(call, mine -> {
            JsonObject user = call.user();
            List<JsonObject> received = new ArrayList<>();
            int total = 0;
            for (JsonObject packet : redPackets) {
                if (packet.get("groupId").equals(mine.get("groupId")) && intOf(packet, "type") != 0) {
                    total++;
                    if (intOf(packet, "receiveStatus") == 1) {
                        received.add(packet);
                    }
                }
            }
            received.sort(Comparator.comparing((JsonObject packet) -> packet.get("amount").getAsBigDecimal()).reversed());
            JsonArray rankList = new JsonArray();
            for (JsonObject packet : received) {
                JsonObject rank = new JsonObject();
                JsonObject receiver = server.users.byId(packet.get("userId").getAsLong());
                JsonObject department = receiver == null || !receiver.has("departmentId") ? null
                        : server.endpoints(ScreensaverEndpoints.class).departments.get(receiver.get("departmentId").getAsLong());
                rank.add("departmentName", department == null ? null : department.get("departmentName"));
                rank.add("salesmanName", receiver == null ? null : receiver.get("realname"));
                rank.addProperty("amountText", packet.get("amount").getAsString());
                rank.addProperty("rankNo", rankList.size() + 1);
                rankList.add(rank);
            }
            JsonObject body = pick(mine, "name", "isDepartmentName", "isAmount", "isSalesmanName", "isSort");
            body.addProperty("type", intOf(mine, "receiveStatus") == 1 ? 1 : 0);
            body.addProperty("alipayAmountText", mine.get("amount").getAsString());
            body.add("zfbInfo", user.get("zfbName"));
            body.addProperty("statisInfo", "已领取" + received.size() + "/" + total + "个");
            body.addProperty("isTaxShow", intOf(mine, "taxShow"));
            body.add("rankList", rankList);
            return Reply.ok(body);
        });
    }

    private Reply recordList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> records = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject packet : packetsOf(user)) {
            if (intOf(packet, "type") != 0) {
                records.add(0, packetView(packet, user));
                if (intOf(packet, "receiveStatus") == 1) {
                    total = total.add(packet.get("amount").getAsBigDecimal());
                }
            }
        }
        JsonObject body = flag("hbList", array(call.page(records)));
        body.addProperty("amountTotal", total.setScale(2).toPlainString());
        return Reply.ok(body);
    }

    // ---- Alipay account and identity ----------------------------------------------------------

    private Reply alipayAuth(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.addProperty("bindUrl", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + userId(user));
        return Reply.ok(body);
    }

    private Reply changeBind(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        if (call.longParam("operType", 0) == 1) {
            String openId = call.param("openId");
            if (openId == null || openId.isEmpty() || call.param("authCode") == null) {
                return Reply.fail(500, "支付宝授权信息有误");
            }
            user.addProperty("bindStatus", 1);
            user.addProperty("zfbName", "支付宝用户" + openId.substring(Math.max(0, openId.length() - 4)));
        } else {
            user.addProperty("bindStatus", 0);
            user.remove("zfbName");
        }
        return Reply.ok(flag("zfbName", user.get("zfbName")));
    }

    private Reply saveAlipayAccount(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String account = call.param("alipayLogonId");
        if (account == null || account.isEmpty()) {
            return Reply.fail(500, "请输入支付宝账号");
        }
        user.addProperty("alipayLogonId", account);
        return Reply.ok(null);
    }

    private Reply saveCert(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String name = call.param("certName");
        String number = call.param("certNo");
        if (name == null || name.isEmpty() || number == null || !number.matches("\\d{17}[\\dXx]")) {
            return Reply.fail(500, "请填写正确的姓名和身份证号");
        }
        user.addProperty("certName", name);
        user.addProperty("certNo", number);
        user.addProperty("isTrueName", 1);
        return Reply.ok(null);
    }

    // ---- benefits, gifts, shared activities ---------------------------------------------------

    private Reply byActId(Call call, JsonArray items, PacketReply reply) throws Exception {
        if (call.user() == null) {
            return Reply.expired();
        }
        long actId = call.longParam("actId", 0);
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("actId").getAsLong() == actId) {
                return reply.answer(item.getAsJsonObject());
            }
        }
        return Reply.fail(500, "活动不存在");
    }

    private Reply giftCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject body = flag("qList", gifts);
        body.addProperty("qrcode", "gift:" + userId(user) + ":" + user.get("phone").getAsString());
        return Reply.ok(body);
    }

    private Reply activityList(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        String name = call.param("actName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement activity : activities) {
            if (name == null || activity.getAsJsonObject().get("actName").getAsString().contains(name)) {
                found.add(activity.getAsJsonObject());
            }
        }
        return Reply.ok(flag("data", array(call.page(found))));
    }

    private int takeCount(long actId) {
        int count = 0;
        for (JsonElement take : actTakes) {
            if (take.getAsJsonObject().get("actId").getAsLong() == actId) {
                count++;
            }
        }
        return count;
    }

    private Reply activityDetail(JsonObject activity) {
        JsonObject body = activity.deepCopy();
        body.addProperty("takeNum", takeCount(activity.get("actId").getAsLong()));
        return Reply.ok(body);
    }

    private Reply share(Call call, JsonObject activity) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId(call.user()));
        record.add("actId", activity.get("actId"));
        record.addProperty("channel", call.longParam("channel", 0));
        shares.add(record);
        JsonObject body = pick(activity, "shareTitle", "shareContent", "sharePic");
        body.addProperty("shareId", shares.size());
        body.addProperty("shareUrl", activity.get("shareUrl").getAsString() + "?shareId=" + shares.size());
        return Reply.ok(body);
    }

    private Reply custActTakes(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        String phone = call.param("custPhone");
        JsonArray data = new JsonArray();
        for (JsonElement take : actTakes) {
            JsonObject taken = take.getAsJsonObject();
            if (taken.get("custPhone").getAsString().equals(phone)) {
                JsonObject row = taken.deepCopy();
                for (JsonElement activity : activities) {
                    if (activity.getAsJsonObject().get("actId").equals(taken.get("actId"))) {
                        row.add("actName", activity.getAsJsonObject().get("actName"));
                    }
                }
                data.add(row);
            }
        }
        if (data.size() == 0) {
            return Reply.fail(500, "该客户不是会员");
        }
        JsonObject body = flag("data", data);
        body.addProperty("custPhone", phone);
        return Reply.ok(body);
    }
}
