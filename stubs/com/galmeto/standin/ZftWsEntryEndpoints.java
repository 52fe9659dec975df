package com.galmeto.standin;

import static com.galmeto.standin.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The merchant-entry endpoints of the Alipay direct (zft) and Pubu (ws) channels, and what every
 * entry screen shares: the category tree, picture uploads, ID card recognition, the code that
 * confirms a submission and the company protocol.
 *
 * An entry is the form the app submits (BaseRequestBean's fields), kept per merchant and channel
 * and answered back as the saved entry (WsEntryInfoBean) and its audit progress. The audit is the
 * company's and then Alipay's: {@link #audit} moves an entry on or refuses it, as the auditors
 * would. ID card recognition is a third party's: it reads the cards it knows ({@link #idCards}, by
 * the photo's md5) and refuses any other photo.
 */
public class ZftWsEntryEndpoints implements StandInServer.Endpoints {

    /** Audit steps an entry's progress reports (flowStep): submitted, company, Alipay, opened. */
    public static final int SUBMITTED = 1, COMPANY_AUDIT = 2, ALIPAY_AUDIT = 3, OPENED = 4;

    /** The merchant categories, three levels, the third with the qualifications it asks for. */
    public final JsonArray categories = new JsonArray();
    /** What an ID card photo reads (certName, certNo, certValidStart, certValidEnd ...), by its md5. */
    public final Map<String, JsonObject> idCards = new ConcurrentHashMap<>();
    /** Entries by channel ("zft", "ws") and user id: the submitted form and its audit state. */
    public final Map<String, JsonObject> entries = new ConcurrentHashMap<>();
    /** Codes sent to confirm a submission, per phone (the SMS the server would send). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private final Random random = new Random();
    private StandInServer server;

    public ZftWsEntryEndpoints() {
        categories.add(category("1", "餐饮", category("101", "餐饮服务", category("10101", "快餐", 0, ""),
                category("10102", "食品生产", 1, "需上传食品经营许可证", "食品经营许可证"))));
        categories.add(category("2", "零售", category("201", "医药", category("20101", "药店", 1, "需上传药品经营许可证",
                "药品经营许可证", "医疗器械经营许可证")), category("202", "百货", category("20201", "便利店", 0, ""))));
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/open/category", call -> Reply.ok(tree()));
        server.on("/entry/entryUploadImage", this::uploadImage);
        server.on("/tobUser/idCardOcr", this::idCardOcr);
        server.on("/entry/spreadCompanyVaildCode", this::sendCode);
        server.on("/entry/getCompanyProtocol", this::companyProtocol);
        server.on("/entry/companyProtocol", call -> Reply.raw("<html><body><h3>商户服务协议</h3></body></html>", "text/html;charset=UTF-8"));
        server.on("/entry/zftEntryInfoSave", call -> save(call, "zft"));
        server.on("/entry/getZftEntryInfo", call -> entryInfo(call, "zft"));
        server.on("/entry/zftProgressInfo", call -> progress(call, "zft"));
        server.on("/entry/wsEntryInfoSave", call -> save(call, "ws"));
        server.on("/entry/getWsEntryInfo", call -> entryInfo(call, "ws"));
        server.on("/entry/wsProgressInfo", call -> progress(call, "ws"));
    }

    /** A card the recognition service reads off this photo. */
    public void idCard(byte[] photo, JsonObject reads) throws Exception {
        idCards.put(md5(photo), reads);
    }

    /** The last code sent to the phone, as the merchant would read it from the SMS. */
    public String code(String phone) {
        return codes.get(phone);
    }

    /** The auditors' decision on a merchant's entry: on to the given step, or refused with a reason. */
    public void audit(String channel, long userId, int step, String refusal) {
        audit(channel, userId, step, refusal, false);
    }

    /** The same; confirm: Alipay has passed the entry and waits for the merchant to confirm it. */
    public void audit(String channel, long userId, int step, String refusal, boolean confirm) {
        JsonObject entry = entries.get(channel + ":" + userId);
        entry.addProperty("flowStep", step);
        entry.addProperty("isFail", refusal == null ? 0 : 1);
        entry.addProperty("failReason", refusal);
        entry.addProperty("isShowConfirm", confirm ? 1 : 0);
        if (channel.equals("zft")) {
            merchantStatus(userId, "zftStatus", refusal != null ? 3 : confirm ? 5 : step == OPENED ? 4 : 2);
        }
    }

    private static JsonObject category(String id, String name, JsonObject... children) {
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

    private static JsonObject category(String id, String name, int zzStatus, String remark, String... qualifications) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        node.addProperty("zzStatus", zzStatus);
        node.addProperty("remark", remark);
        JsonArray names = new JsonArray();
        for (String qualification : qualifications) {
            names.add(qualification);
        }
        node.add("qualifications", names);
        return node;
    }

    private JsonObject tree() {
        JsonObject body = new JsonObject();
        body.add("cityList", categories);
        return body;
    }

    /** The third-level category with the id, with its parents' ids (CategoryInfoBean), or null. */
    JsonObject categoryInfo(String id) {
        for (JsonElement first : categories) {
            for (JsonElement second : first.getAsJsonObject().getAsJsonArray("cityList")) {
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("cityList")) {
                    JsonObject node = third.getAsJsonObject();
                    if (node.get("id").getAsString().equals(id)) {
                        JsonObject info = node.deepCopy();
                        info.remove("qualifications");
                        info.addProperty("firstId", first.getAsJsonObject().get("id").getAsString());
                        info.addProperty("secondId", second.getAsJsonObject().get("id").getAsString());
                        return info;
                    }
                }
            }
        }
        return null;
    }

    private Reply uploadImage(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.expired();
        }
        byte[] file = filePart(call);
        if (file == null || file.length == 0) {
            return Reply.fail(500, "请选择要上传的图片");
        }
        long id = nextId.getAndIncrement();
        JsonObject body = new JsonObject();
        body.addProperty("imageId", String.valueOf(id));
        body.addProperty("imageUrl", imageUrl(id));
        body.addProperty("imageCode", "IMG" + md5(file).substring(0, 12));
        String type = call.param("wsImageType");
        body.addProperty("photoType", type);
        if ("99".equals(type)) {
            // the three-in-one licence also stands for the organisation code certificate
            body.addProperty("imgCodeTwo", "ORG" + md5(file).substring(0, 12));
        }
        return Reply.ok(body, "上传成功");
    }

    /** Where the server keeps an uploaded picture. */
    private String imageUrl(long id) {
        return server.baseUrl() + "/entry/image/" + id + ".jpg";
    }

    private Reply idCardOcr(Call call) throws Exception {
        if (call.user() == null) {
            return Reply.expired();
        }
        byte[] file = filePart(call);
        JsonObject body = new JsonObject();
        JsonObject card = file == null ? null : idCards.get(md5(file));
        boolean front = "1".equals(call.param("idCardType"));
        if (card == null || (front ? !card.has("certNo") : !card.has("certValidEnd"))) {
            body.addProperty("status", 0);
            JsonArray reasons = new JsonArray();
            reasons.add(front ? "未识别到身份证人像面" : "未识别到身份证国徽面");
            reasons.add("请对准身份证重新拍摄");
            body.add("msgList", reasons);
            return Reply.ok(body);
        }
        body = card.deepCopy();
        body.addProperty("status", 1);
        body.addProperty("filePath", imageUrl(nextId.getAndIncrement()));
        return Reply.ok(body, "识别成功");
    }

    private Reply sendCode(Call call) {
        String phone = call.param("principalPhone");
        if (phone == null || phone.isEmpty()) {
            return Reply.fail(500, "手机号不能为空");
        }
        if (call.user() == null) {
            return Reply.expired();
        }
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return Reply.ok(new JsonObject(), "验证码已发送");
    }

    private Reply companyProtocol(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.addProperty("theUrl", server.baseUrl() + "/entry/companyProtocol");
        body.addProperty("wstlProtocolUrl", server.baseUrl() + "/mybank/protocol");
        return Reply.ok(body);
    }

    /** A submitted entry: the zft one needs the Alipay account, the ws one the code sent to the merchant. */
    private Reply save(Call call, String channel) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject form = call.json.deepCopy();
        if (channel.equals("zft") && isEmpty(form, "alipayLogonId")) {
            return Reply.fail(500, "请输入支付宝账号");
        }
        if (channel.equals("ws")) {
            String phone = user.get("phone").getAsString();
            String code = codes.get(phone);
            if (code == null || !code.equals(text(form, "vaildCode"))) {
                return Reply.fail(500, "验证码错误");
            }
            codes.remove(phone);
            form.remove("vaildCode");
        }
        String name = channel.equals("zft") ? text(form, "merchantName") : text(form, "fullName");
        if (name == null && channel.equals("ws")) {
            name = text(form, "contactName");
        }
        if (name == null || isEmpty(form, "merchantType")) {
            return Reply.fail(500, "入驻信息不完整，请返回修改");
        }
        long userId = user.get("userId").getAsLong();
        String key = channel + ":" + userId;
        JsonObject before = entries.get(key);
        if (channel.equals("zft")) {
            long accountId = before != null && before.has("zftAccountId") ? before.get("zftAccountId").getAsLong() : nextId.getAndIncrement();
            form.addProperty("zftAccountId", accountId);
            merchantStatus(userId, "zftStatus", 2);
        }
        form.addProperty("flowStep", COMPANY_AUDIT);
        form.addProperty("isFail", 0);
        entries.put(key, form);
        JsonObject body = new JsonObject();
        JsonArray hints = new JsonArray();
        hints.add(name + "的入驻申请已提交");
        hints.add(channel.equals("zft") ? "示例公司审核通过后将提交支付宝审核" : "审核结果将以短信通知" + user.get("phone").getAsString());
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
            // Alipay's: a merchant who has not applied, no merchant type (the cashier opens the entry-type screen)
            return channel.equals("zft") ? Reply.ok(new JsonObject()) : Reply.fail(500, "暂无入驻信息");
        }
        JsonObject body = entry.deepCopy();
        JsonObject category = categoryInfo(text(entry, channel.equals("zft") ? "merchantMcc" : "mcc"));
        if (category != null) {
            body.add("categoryInfo", category);
            body.addProperty("mccText", category.get("name").getAsString());
        }
        return Reply.ok(body);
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
        boolean failed = entry.get("isFail").getAsInt() == 1;
        JsonObject body = new JsonObject();
        body.addProperty("flowStep", step);
        body.addProperty("isFail", failed ? 1 : 0);
        body.addProperty("isShowOper", failed ? 1 : 0);
        body.addProperty("isShowConfirm", "1".equals(text(entry, "isShowConfirm")) ? 1 : 0);
        body.addProperty("auditFailText", failed ? text(entry, "failReason") : null);
        JsonArray hints = new JsonArray();
        String[] steps = channel.equals("zft") ? new String[]{"已提交申请", "示例公司审核中", "支付宝审核中", "入驻成功"}
                : new String[]{"已提交申请", "示例公司审核中", "银行审核中", "入驻成功"};
        hints.add(failed ? "审核未通过，请修改资料后重新提交" : steps[Math.min(step, OPENED) - 1]);
        body.add("hintList", hints);
        return Reply.ok(body);
    }

    /** A channel's status (zftStatus, wxStatus, wsjhStatus) in what the cashier reads of the merchant. */
    void merchantStatus(long userId, String field, int status) {
        PayEndpoints pay = server.endpoints(PayEndpoints.class);
        if (pay != null) {
            pay.merchants.computeIfAbsent(userId, id -> new JsonObject()).addProperty(field, status);
        }
    }

    private static boolean isEmpty(JsonObject object, String name) {
        String value = text(object, name);
        return value == null || value.trim().isEmpty();
    }

    /** The bytes of the file part of a multipart request, or null. */
    static byte[] filePart(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.bodyBytes;
        List<Integer> marks = new ArrayList<>();
        for (int i = indexOf(body, boundary, 0); i >= 0; i = indexOf(body, boundary, i + boundary.length)) {
            marks.add(i);
        }
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + boundary.length + 2;
            int content = indexOf(body, headEnd, start);
            String headers = new String(body, start, content - start, StandardCharsets.UTF_8);
            if (headers.contains("filename=")) {
                return Arrays.copyOfRange(body, content + 4, marks.get(m + 1) - 2);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
