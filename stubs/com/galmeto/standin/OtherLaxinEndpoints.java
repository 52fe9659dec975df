package com.galmeto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The laxin (customer acquisition) endpoints besides LaxinEndpoints': the promotion codes of the
 * JD, UC, YYB, iQiyi, ETC, Meituan, Yu'e Bao and CMB activities, the reward policies of all the
 * laxin screens, the common businesses, the personal and store-wide acquisition data (JD finance,
 * UC, YYB), the JD web activity list, the UnionPay (YSF) binding and code upload, and JD Baitiao
 * instalments.
 *
 * A user's promotion code is the activity's link with the user's id; an activity that asks for an
 * area gives no code until the user has chosen one of its areas, the UC one none until the user
 * has signed in to Taobao (tbtoken). Acquisitions are recorded per user and day ({@link #record});
 * the store-wide lists sum the day's records of the caller's store (departmentId), and only the
 * users of StartEndpoints.managers see them offered. JD Baitiao orders join PayEndpoints' orders
 * (payModel {@link #JDBT}); the customer pays the code, which a test does with PayEndpoints.pay.
 */
public class OtherLaxinEndpoints implements StandInServer.Endpoints {

    /** payModel of a JD Baitiao instalment order. */
    public static final int JDBT = 12;
    /** The kinds of acquisition data and the names their beans read: day list and store totals. */
    public static final String JDJR = "jdjr", UC = "uc", YYB = "yyb";
    private static final Map<String, String[]> NAMES = Map.of(
            JDJR, new String[]{"timeText", "t1NumText", "t7NumText", "t1NumTotal", "t7NumTotal"},
            UC, new String[]{"ucTime", "xzNumText", "yxNumText", "xzTotalNumText", "yxTotalNumText"},
            YYB, new String[]{"timeText", "addNum", "incomeText", "addNumTotal", "incomeTotalText"});
    static final int PAGE_SIZE = 10;

    /**
     * Activities by key (aqy, etc, mtwm, yebtyj, zsyh, jd, jdweb, uc, yyb): "link" (the code is the
     * link with the user's id), contenturl, policyLink, businessId, codeIsImg, "areaList"
     * (areaName, areaCode) when the user must choose an area, "tburl" when a Taobao sign-in comes
     * first.
     */
    public final Map<String, JsonObject> activities = new ConcurrentHashMap<>();
    /**
     * Businesses by id, as the common business screens read them (businessName, operationProcess,
     * isImg, isRecordPhone, copywriting, headColor, ...); "link" gives the user's qrCode as above.
     */
    public final Map<Long, JsonObject> businesses = new ConcurrentHashMap<>();
    /** Reward policies by page type: businessId, policyHadefficeId, prompt. */
    public final Map<Integer, JsonObject> policies = new ConcurrentHashMap<>();
    /** The Alipay red-envelope page (contentList, isRecordPhone, isPhoneQuery, type, policyLink, "link"). */
    public final JsonObject superRed = new JsonObject();
    /** Customers' phones left at a code before it shows: kind ("zfbhb" or the businessId), userId, phoneNo. */
    public final List<JsonObject> phones = new CopyOnWriteArrayList<>();
    /** The area each user chose (areaCode). */
    public final Map<Long, String> areas = new ConcurrentHashMap<>();
    /** The Taobao sign-in token each user's UC code rests on. */
    public final Map<Long, String> tbTokens = new ConcurrentHashMap<>();
    /** Acquisitions: kind, userId, date (yyyy-MM-dd), first (count), second (count or income). */
    public final List<JsonObject> records = new CopyOnWriteArrayList<>();
    /** The JD web activities listed (title, descriptions, logo, imgUrl, linkUrl). */
    public final JsonArray jdWebActivities = new JsonArray();
    /** Per user: who pays the JD Baitiao fee (1 the merchant chooses, 0 the customer). */
    public final Map<Long, Integer> sellerFee = new ConcurrentHashMap<>();
    /** JD Baitiao instalments offered: number of terms -> fee rate of the whole amount. */
    public final Map<Integer, BigDecimal> jdbtRates = new ConcurrentHashMap<>(Map.of(
            3, new BigDecimal("0.03"), 6, new BigDecimal("0.05"), 12, new BigDecimal("0.08")));
    /** Seconds a JD Baitiao pay code lives before the app asks for a new one. */
    public int jdbtCodeRefresh = 60;
    /** Per user: the JD account's frozen amount and its pre-collection account's balance. */
    public final Map<Long, BigDecimal> jdFrozen = new ConcurrentHashMap<>(), jdPrepaid = new ConcurrentHashMap<>();
    /** UnionPay: the YSF page (infoUrl, policyLink, imgUrl); per user the bound store and uploaded code. */
    public final JsonObject ysf = new JsonObject();
    public final Map<Long, Long> ysfBound = new ConcurrentHashMap<>();
    public final Map<Long, String> ysfCodes = new ConcurrentHashMap<>();

    private final AtomicLong nextId = new AtomicLong(50001);
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        String[][] codes = {{"/tblx/getAqylxactInfo", "aqy"}, {"/tblx/getEtclxactInfo", "etc"}, {"/tblx/mtInfo", "mtwm"},
                {"/toblx/getYebtyjlxInfo", "yebtyj"}, {"/toblx/getZsyhlxInfo", "zsyh"}, {"/tblx/jdLxActInfo", "jd"},
                {"/tblx/jdWebLxActInfo", "jdweb"}, {"/tblx/getUclxactInfo", "uc"}, {"/tblx/yybLxInfo", "yyb"}};
        for (String[] code : codes) {
            server.on(code[0], call -> actInfo(call, code[1]));
        }
        server.on("/toblx/getPolicyById", this::policy);
        server.on("/toblx/getBusinessInfo", this::businessInfo);
        server.on("/toblx/submitZsyhArea", this::submitArea);
        server.on("/tblx/zfbHbLxInfo", this::superRedInfo);
        server.on("/tblx/saveZfbHbPhone", call -> savePhone(call, "zfbhb"));
        server.on("/toblx/saveBusinessPhone", call -> savePhone(call, call.param("businessId")));
        server.on("/tblx/getJdjrLxDataOwn", call -> own(call, JDJR));
        server.on("/tblx/getJdjrLxDataStore", call -> store(call, JDJR));
        server.on("/tblx/getUcLxData", call -> own(call, UC));
        server.on("/tblx/getUcLxDataAll", call -> store(call, UC));
        server.on("/tblx/getYybLxDataOwn", call -> own(call, YYB));
        server.on("/tblx/getYybLxDataStore", call -> store(call, YYB));
        server.on("/tblx/getJdWebLxList", this::jdWebList);
        server.on("/jdbtfq/companyInfo", this::companyInfo);
        server.on("/jdbtfq/stagingItem", this::stages);
        server.on("/jdbtfq/payQrCode", this::payCode);
        server.on("/jdbtfq/payQrCodeRefresh", this::refreshPayCode);
        server.on("/jdbtfq/balance", this::balance);
        server.on("/tblx/ysfInfo", this::ysfInfo);
        server.on("/tblx/ysfBind", this::ysfBind);
        server.on("/tblx/ysfQrcode", this::ysfUpload);
    }

    /** Records acquisitions of one user on one day (added to what the day holds). */
    public void record(String kind, long userId, String date, int first, String second) {
        JsonObject record = new JsonObject();
        record.addProperty("kind", kind);
        record.addProperty("userId", userId);
        record.addProperty("date", date);
        record.addProperty("first", first);
        record.addProperty("second", second);
        records.add(record);
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    /** ActInfoBean's body: the activity as seeded, with the caller's code. */
    private Reply actInfo(Call call, String key) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject activity = activities.get(key);
        if (activity == null) {
            return Reply.fail(500, "活动暂未开放");
        }
        JsonObject body = activity.deepCopy();
        String link = body.has("link") ? body.remove("link").getAsString() : null;
        if (body.has("areaList")) {
            String areaName = areaName(body.getAsJsonArray("areaList"), areas.get(id(user)));
            if (areaName == null) {
                body.addProperty("isShowArea", 1);
                return Reply.ok(body);
            }
            body.addProperty("isShowArea", 0);
            body.addProperty("areaName", areaName);
        }
        if (body.has("tburl")) {
            String token = call.param("tbtoken");
            if (token != null && !token.isEmpty()) {
                tbTokens.put(id(user), token);
            }
            if (!tbTokens.containsKey(id(user))) {
                body.addProperty("errInfo", "请先登录淘宝账号");
                return Reply.ok(body);
            }
        }
        if (link != null) {
            body.addProperty("qrcode", code(link, user));
        }
        return Reply.ok(body);
    }

    private Reply policy(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject policy = policies.get((int) call.longParam("type", 0));
        return policy == null ? Reply.fail(500, "暂无该业务的政策") : Reply.ok(policy);
    }

    private Reply businessInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject business = businesses.get(call.longParam("businessId", 0));
        if (business == null) {
            return Reply.fail(500, "该业务暂未开放");
        }
        JsonObject body = business.deepCopy();
        if (body.has("link")) {
            body.addProperty("qrCode", code(body.remove("link").getAsString(), user));
        }
        return Reply.ok(body);
    }

    private static String code(String link, JsonObject user) {
        return link + (link.contains("?") ? "&" : "?") + "uid=" + id(user);
    }

    private Reply superRedInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject body = superRed.deepCopy();
        if (body.has("link")) {
            body.addProperty("qrcode", code(body.remove("link").getAsString(), user));
            body.addProperty("qrcodeId", id(user));
        }
        return Reply.ok(body);
    }

    /** A customer's phone, once per kind of code. */
    private Reply savePhone(Call call, String kind) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String phoneNo = call.param("phoneNo");
        if (phoneNo == null || !phoneNo.matches("1\\d{10}")) {
            return Reply.fail(500, "请输入正确的手机号");
        }
        for (JsonObject phone : phones) {
            if (phone.get("kind").getAsString().equals(kind) && phone.get("phoneNo").getAsString().equals(phoneNo)) {
                return Reply.fail(500, "该手机号已登记");
            }
        }
        JsonObject phone = new JsonObject();
        phone.addProperty("kind", kind);
        phone.addProperty("userId", id(user));
        phone.addProperty("phoneNo", phoneNo);
        phones.add(phone);
        return Reply.ok(new JsonObject());
    }

    private static String areaName(JsonArray areaList, String areaCode) {
        for (JsonElement area : areaList) {
            if (area.getAsJsonObject().get("areaCode").getAsString().equals(areaCode)) {
                return area.getAsJsonObject().get("areaName").getAsString();
            }
        }
        return null;
    }

    /** The area chosen for the activities that ask for one: a code none of them offers is refused in errMsg. */
    private Reply submitArea(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String areaCode = call.param("areaCode");
        JsonObject body = new JsonObject();
        for (JsonObject activity : activities.values()) {
            if (activity.has("areaList") && areaName(activity.getAsJsonArray("areaList"), areaCode) != null) {
                areas.put(id(user), areaCode);
                return Reply.ok(body);
            }
        }
        body.addProperty("errMsg", "该地区暂未开展业务");
        return Reply.ok(body);
    }

    /** The caller's days, newest first, a page of PAGE_SIZE at a time (pageNo from 1). */
    private Reply own(Call call, String kind) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String[] names = NAMES.get(kind);
        Map<String, Object[]> days = new TreeMap<>((a, b) -> b.compareTo(a));
        for (JsonObject record : records) {
            if (record.get("kind").getAsString().equals(kind) && record.get("userId").getAsLong() == id(user)) {
                add(days, record.get("date").getAsString(), record);
            }
        }
        int from = (int) (call.longParam("pageNo", 1) - 1) * PAGE_SIZE;
        JsonArray data = new JsonArray();
        List<String> dates = new ArrayList<>(days.keySet());
        for (int i = Math.max(from, 0); i < dates.size() && i < from + PAGE_SIZE; i++) {
            data.add(row(names[0], dates.get(i), names, days.get(dates.get(i))));
        }
        JsonObject body = new JsonObject();
        body.addProperty("viewFlag", server.endpoints(StartEndpoints.class).managers.contains(id(user)) ? 1 : 0);
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The day's acquisitions of the caller's store, one row per salesman, with the totals. */
    private Reply store(Call call, String kind) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String date = call.param("queryDate");
        String[] names = NAMES.get(kind);
        Map<String, Object[]> salesmen = new TreeMap<>();
        Object[] total = {0, BigDecimal.ZERO};
        for (JsonObject record : records) {
            JsonObject owner = server.users.byId(record.get("userId").getAsLong());
            if (record.get("kind").getAsString().equals(kind) && record.get("date").getAsString().equals(date)
                    && owner != null && String.valueOf(owner.get("departmentId")).equals(String.valueOf(user.get("departmentId")))) {
                add(salesmen, owner.get("realname").getAsString(), record);
                total[0] = (int) total[0] + record.get("first").getAsInt();
                total[1] = ((BigDecimal) total[1]).add(new BigDecimal(record.get("second").getAsString()));
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Object[]> salesman : salesmen.entrySet()) {
            data.add(row("salesmanName", salesman.getKey(), names, salesman.getValue()));
        }
        JsonObject body = new JsonObject();
        body.addProperty(names[3], String.valueOf(total[0]));
        body.addProperty(names[4], ((BigDecimal) total[1]).toPlainString());
        body.add("data", data);
        return Reply.ok(body);
    }

    private static void add(Map<String, Object[]> sums, String key, JsonObject record) {
        Object[] sum = sums.computeIfAbsent(key, k -> new Object[]{0, BigDecimal.ZERO});
        sum[0] = (int) sum[0] + record.get("first").getAsInt();
        sum[1] = ((BigDecimal) sum[1]).add(new BigDecimal(record.get("second").getAsString()));
    }

    private static JsonObject row(String keyName, String key, String[] names, Object[] sum) {
        JsonObject row = new JsonObject();
        row.addProperty(keyName, key);
        row.addProperty(names[1], String.valueOf(sum[0]));
        row.addProperty(names[2], ((BigDecimal) sum[1]).toPlainString());
        return row;
    }

    private Reply jdWebList(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.add("laxinList", jdWebActivities);
        return Reply.ok(body);
    }

    private Reply companyInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.addProperty("isSellerFee", sellerFee.getOrDefault(id(user), 0));
        return Reply.ok(body);
    }

    /** One instalment of the amount over terms, the fee on the customer (isSellerFee 0) or the merchant (1). */
    private JsonObject stage(BigDecimal money, int terms, boolean sellerPays) {
        BigDecimal fee = money.multiply(jdbtRates.get(terms)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal total = sellerPays ? money : money.add(fee);
        JsonObject stage = new JsonObject();
        stage.addProperty("stagingNum", terms);
        // what the app reads as a stage that can be picked
        stage.addProperty("isDisabled", 1);
        stage.addProperty("poundageCostTotal", fee.toPlainString());
        stage.addProperty("poundageCost", fee.divide(BigDecimal.valueOf(terms), 2, RoundingMode.HALF_UP).toPlainString());
        stage.addProperty("terminallyPayTotal", total.toPlainString());
        stage.addProperty("terminallyPay", total.divide(BigDecimal.valueOf(terms), 2, RoundingMode.HALF_UP).toPlainString());
        return stage;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
            return money.signum() > 0 ? money : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply stages(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        BigDecimal money = amount(call.param("stagesMoney"));
        if (money == null) {
            return Reply.fail(500, "请输入正确的收款金额");
        }
        JsonArray data = new JsonArray();
        for (Integer terms : new TreeMap<>(jdbtRates).keySet()) {
            data.add(stage(money, terms, call.longParam("isSellerFee", 0) == 1));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The order is recorded with PayEndpoints' orders, unpaid; the body is its first pay code. */
    private Reply payCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        BigDecimal money = amount(call.param("money"));
        int terms = (int) call.longParam("stagingNum", 0);
        if (money == null || !jdbtRates.containsKey(terms)) {
            return Reply.fail(500, "收款金额或分期数有误");
        }
        long orderId = nextId.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
        order.addProperty("userId", id(user));
        order.addProperty("payModel", JDBT);
        order.addProperty("money", money.toPlainString());
        order.addProperty("payType", call.longParam("payType", 0));
        order.addProperty("stagingNum", terms);
        for (String field : new String[]{"custPhone", "imei", "brand", "model"}) {
            order.addProperty(field, call.param(field));
        }
        order.addProperty("payStatus", 0);
        order.addProperty("codeVersion", 1);
        server.endpoints(PayEndpoints.class).orders.put(orderId, order);
        JsonObject body = stage(money, terms, call.longParam("isSellerFee", 0) == 1);
        body.addProperty("orderId", orderId);
        body.addProperty("jdbtCodeRefresh", jdbtCodeRefresh);
        body.addProperty("payCode", payCodeOf(order));
        return Reply.ok(body);
    }

    private static String payCodeOf(JsonObject order) {
        return "https://jdbt.standin.pay/" + order.get("orderNo").getAsString() + "/" + order.get("codeVersion").getAsInt();
    }

    private Reply refreshPayCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = server.endpoints(PayEndpoints.class).orders.get(call.longParam("orderId", -1));
        if (order == null || order.get("userId").getAsLong() != id(user)) {
            return Reply.fail(500, "订单不存在");
        }
        order.addProperty("codeVersion", order.get("codeVersion").getAsInt() + 1);
        JsonObject body = new JsonObject();
        body.addProperty("payCode", payCodeOf(order));
        return Reply.ok(body);
    }

    /** Account 1: the paid JD Baitiao orders, less what is frozen; account 2: the pre-collection balance. */
    private Reply balance(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject order : server.endpoints(PayEndpoints.class).orders.values()) {
            if (order.get("payModel").getAsInt() == JDBT && order.get("userId").getAsLong() == id(user)
                    && order.get("payStatus").getAsInt() == 1) {
                paid = paid.add(new BigDecimal(order.get("money").getAsString()));
            }
        }
        BigDecimal frozen = jdFrozen.getOrDefault(id(user), BigDecimal.ZERO);
        BigDecimal prepaid = jdPrepaid.getOrDefault(id(user), BigDecimal.ZERO);
        JsonArray accounts = new JsonArray();
        accounts.add(account(1, paid.subtract(frozen), frozen));
        accounts.add(account(2, prepaid, BigDecimal.ZERO));
        JsonObject body = new JsonObject();
        body.add("accountList", accounts);
        return Reply.ok(body);
    }

    private static JsonObject account(int type, BigDecimal available, BigDecimal frozen) {
        JsonObject account = new JsonObject();
        account.addProperty("accountType", type);
        account.addProperty("allAmountText", "¥" + available.add(frozen).setScale(2, RoundingMode.HALF_UP).toPlainString());
        account.addProperty("availableAmountText", available.setScale(2, RoundingMode.HALF_UP).toPlainString());
        account.addProperty("frozenAmountText", frozen.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return account;
    }

    private Reply ysfInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject body = ysf.deepCopy();
        body.addProperty("bindStatus", ysfBound.containsKey(id(user)) ? 1 : 0);
        body.addProperty("qrcode", ysfCodes.get(id(user)));
        return Reply.ok(body);
    }

    /** Binds the caller to one of the stores its roles belong to. */
    private Reply ysfBind(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String departmentId = call.param("departmentId");
        for (JsonObject role : server.users.byPhone(user.get("phone").getAsString())) {
            if (role.has("departmentId") && role.get("departmentId").getAsString().equals(departmentId)) {
                ysfBound.put(id(user), Long.parseLong(departmentId));
                return Reply.ok(new JsonObject());
            }
        }
        return Reply.fail(500, "请选择所属门店");
    }

    /** The caller's own YSF code picture (multipart "file"): its address becomes the user's code. */
    private Reply ysfUpload(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        if (!call.body.contains("filename=")) {
            return Reply.fail(500, "请选择图片上传");
        }
        String filePath = server.baseUrl() + "/tblx/ysfQrcode/" + nextId.getAndIncrement() + ".jpg";
        ysfCodes.put(id(user), filePath);
        JsonObject body = new JsonObject();
        body.addProperty("filePath", filePath);
        return Reply.ok(body);
    }
}
