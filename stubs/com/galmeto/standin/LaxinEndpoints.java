package com.galmeto.standin;

import static com.galmeto.standin.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The laxin endpoints of Alipay, Taobao and Hong Kong card customer acquisition:
 * each staff member's promotion codes, the customers and orders they brought in, and the personal
 * and whole-store statistics the data screens page through.
 *
 * A store is the accounts of one departmentId; only the users of StartEndpoints.managers are
 * offered the store's data (viewFlag 1). The reward policies are OtherLaxinEndpoints'. What Alipay and Taobao report (customers who
 * scanned a code, first logins and purchases, the free-fee figures per day, Hong Kong card orders,
 * red-envelope payments) is held in the public lists below, which tests fill as those third
 * parties would; a customer's red-envelope payment is {@link #payRed}.
 */
public class LaxinEndpoints implements StandInServer.Endpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /**
     * Customers brought in by code: userId, kind ("zfb" Alipay, "tb" Taobao, "hf" a phone number
     * left at the free-fee code), date (yyyy-MM-dd), phoneNo; Taobao ones may have firstLoginTime,
     * firstPurchaseTime (yyyy-MM-dd HH:mm:ss), orderNo and isTm (1 Tmall).
     */
    public final List<JsonObject> customers = new CopyOnWriteArrayList<>();
    /**
     * Alipay's free-fee (Huabei) figures per staff member and day: userId, date, writeOffNum and
     * the counts t7NumText, dgcMonthNumText, realNameNumText, hfsmt7NumText, hfbkt1NumText,
     * hfbkt7NumText.
     */
    public final List<JsonObject> freeFeeDays = new CopyOnWriteArrayList<>();
    /**
     * Hong Kong card products: productId, name, abstracts, moneyText, imgUrl, operator (1 mobile, 2
     * unicom, 3 telecom), cityCode (absent: every city), supplier (1 self-run), isSee, dataUrl,
     * linkUrl, courseUrl, webHead, isUsed.
     */
    public final List<JsonObject> products = new CopyOnWriteArrayList<>();
    /**
     * Hong Kong card orders: orderId, productId, userId, date, customerName, customerPhone,
     * address, identity (real-name checked, boolean), active (boolean), logisticsCompany,
     * logisticsCompanyCode.
     */
    public final List<JsonObject> hkOrders = new CopyOnWriteArrayList<>();
    /** The Alipay acquisition modes the mode screen lists: title, descriptions, logo, imgUrl, linkUrl. */
    public final List<JsonObject> zfbModes = new CopyOnWriteArrayList<>();
    /** Red-envelope (Huabei consumption) orders: orderId, orderNo, userId, payMoney, payCode, payStatus. */
    public final Map<Long, JsonObject> redOrders = new ConcurrentHashMap<>();
    /** Phones registered with Alipay already: a query of one answers that it can't be acquired. */
    public final List<String> alipayPhones = new CopyOnWriteArrayList<>();
    /** The free-fee code screen's settings (HfLxInfoBean's body fields other than the code). */
    public final JsonObject freeFeeAct = new JsonObject();
    /** The Alipay code screen's settings: hbconsumeIsUsed, noticeUrl, contenturl. */
    public final JsonObject zfbAct = new JsonObject();
    /** How many phone queries a staff member has a day. */
    public int phoneQueryTimes = 5;
    /** Users whose Taobao acquisition is closed for risk (isClose 0). */
    public final List<Long> closedUsers = new CopyOnWriteArrayList<>();
    /** What the app reported: screenshots of the code screens (addJpInfo) and the filled forms. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    /** Taobao authorisation: tokens the stand-in's login page handed out, and who holds one. */
    private final Map<String, Long> tbTokens = new ConcurrentHashMap<>();
    private final Map<Long, String> tbAuthorised = new ConcurrentHashMap<>();
    /** Phone queries per user and day. */
    private final Map<String, Integer> phoneQueries = new ConcurrentHashMap<>();
    private final AtomicLong nextRedOrderId = new AtomicLong(5001);
    private StandInServer server;

    public LaxinEndpoints() {
        freeFeeAct.addProperty("lxType", 1);
        freeFeeAct.addProperty("type", 0);
        freeFeeAct.addProperty("isRecordPhone", 0);
        freeFeeAct.addProperty("isPhoneQuery", 1);
        freeFeeAct.addProperty("qqhIsUsed", 0);
        freeFeeAct.addProperty("yebtyjIsUsed", 0);
        freeFeeAct.addProperty("isLx", 0);
        freeFeeAct.addProperty("copywriting", "请使用支付宝扫码");
        freeFeeAct.addProperty("backColor", "#FFF4E5");
        zfbAct.addProperty("hbconsumeIsUsed", 1);
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/tblx/getLxData", call -> lxData(call, this::isManager));
        server.on("/tblx/getDepartmentLxData", call -> departmentLxData(call, this::store));
        server.on("/tblx/getDepartmentTbLxData", call -> departmentTbLxData(call, this::store));
        server.on("/tblx/getLxDataDetail", this::lxDataDetail);
        server.on("/tblx/getActInfo", this::tbActInfo);
        server.on("/tblx/tbAuth", this::tbAuthPage);
        server.on("/tblx/alipayLxActInfo", call -> codeInfo(call, "zfb", zfbAct));
        server.on("/tblx/getYeblxactInfo", call -> codeInfo(call, "yeb", new JsonObject()));
        server.on("/tblx/hfLxInfo", call -> codeInfo(call, "hf", freeFeeAct));
        server.on("/tblx/getLxList", this::modes);
        server.on("/tblx/saveZfbPhone", this::savePhone);
        server.on("/tblx/saveYbjhmInfo", call -> report(call, "form"));
        server.on("/tblx/addJpInfo", call -> report(call, "screenshot"));
        server.on("/tblx/queryZfbphone", this::queryPhone);
        server.on("/tblx/getHfLxData", call -> freeFeeData(call, this::isManager));
        server.on("/tblx/getHfLxDataAll", call -> freeFeeDataAll(call, this::store));
        server.on("/tblx/getHbconsumePayCode", this::redPayCode);
        server.on("/tblx/queryHbconsumeOrder", this::redOrder);
        server.on("/tblx/hbOrderList", this::redOrderList);
        server.on("/tblx/getHkList", call -> hkProducts(call, new int[]{0, 1, 2, 3}));
        server.on("/tblx/getHkDataList", call -> hkProducts(call, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 3, 2, 1}));
        server.on("/tblx/getHkData", this::hkData);
        server.on("/tblx/getHkAllData", this::hkAllData);
        server.on("/tblx/getHkOrder", this::hkOrderList);
        server.on("/tblx/getHkOrderDetail", this::hkOrderDetail);
    }

    /** A customer brought in (what Alipay or Taobao reports); more fields can be set on it. */
    public JsonObject customer(long userId, String kind, String date, String phoneNo) {
        JsonObject customer = new JsonObject();
        customer.addProperty("userId", userId);
        customer.addProperty("kind", kind);
        customer.addProperty("date", date);
        customer.addProperty("phoneNo", phoneNo);
        customers.add(customer);
        return customer;
    }

    /** The customer pays a red-envelope order shown as a code (what Alipay would report). */
    public void payRed(long orderId, String customerName) {
        JsonObject order = redOrders.get(orderId);
        order.addProperty("customerName", customerName);
        order.addProperty("payNo", "2088" + order.get("orderNo").getAsString());
        order.addProperty("payTime", now());
        order.addProperty("payStatus", 1);
    }

    // ---- customers brought in by code (Alipay, Taobao) ----

    /** The caller's customers of a kind per day, newest first: type 1 Alipay, 2 Taobao. */
    Reply lxData(Call call, Predicate<JsonObject> seesGroup) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String kind = call.longParam("type", 1) == 2 ? "tb" : "zfb";
        TreeMap<String, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject customer : customers) {
            if (customer.get("userId").getAsLong() == id(user) && kind.equals(text(customer, "kind"))) {
                days.computeIfAbsent(text(customer, "date"), d -> new ArrayList<>()).add(customer);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : call.page(new ArrayList<>(days.entrySet()))) {
            JsonObject row = lxFigures(day.getValue());
            row.addProperty("timeText", day.getKey().substring(5));
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("viewFlag", seesGroup.test(user) ? 1 : 0);
        body.add("data", data);
        return Reply.ok(body);
    }

    /** num, zfbNum (first Alipay logins), t1Num (first purchases) and the share that bought within 1 and 7 days. */
    private JsonObject lxFigures(List<JsonObject> group) {
        int firstLogins = 0, firstPurchases = 0, withinDay = 0, withinWeek = 0;
        for (JsonObject customer : group) {
            if (customer.has("firstLoginTime")) {
                firstLogins++;
            }
            if (customer.has("firstPurchaseTime")) {
                firstPurchases++;
                long days = LocalDate.parse(text(customer, "date"), DAY)
                        .until(LocalDate.parse(text(customer, "firstPurchaseTime").substring(0, 10), DAY)).getDays();
                withinDay += days <= 1 ? 1 : 0;
                withinWeek += days <= 7 ? 1 : 0;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("num", group.size());
        row.addProperty("zfbNum", firstLogins);
        row.addProperty("t1Num", firstPurchases);
        row.addProperty("ftmT1NumText", percent(withinDay, group.size()));
        row.addProperty("ftmT7NumText", percent(withinWeek, group.size()));
        return row;
    }

    /** The store's Alipay customers on the day, per staff member. */
    Reply departmentLxData(Call call, Function<JsonObject, List<JsonObject>> group) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String date = call.param("queryDate");
        JsonArray data = new JsonArray();
        int total = 0;
        for (JsonObject member : group.apply(user)) {
            int num = dayCustomers(member, "zfb", date).size();
            total += num;
            JsonObject row = new JsonObject();
            row.addProperty("salesmanName", text(member, "realname"));
            row.addProperty("num", String.valueOf(num));
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalNum", String.valueOf(total));
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The store's Taobao customers on the day, per staff member, with the store's figures. */
    Reply departmentTbLxData(Call call, Function<JsonObject, List<JsonObject>> group) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String date = call.param("queryDate");
        JsonArray data = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject member : group.apply(user)) {
            List<JsonObject> own = dayCustomers(member, "tb", date);
            all.addAll(own);
            JsonObject row = lxFigures(own);
            row.addProperty("salesmanName", text(member, "realname"));
            data.add(row);
        }
        JsonObject body = lxFigures(all);
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The caller's Taobao customers of a day (MM-dd or yyyy-MM-dd): type 1 first purchases, 2 first logins. */
    private Reply lxDataDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        boolean purchases = call.longParam("type", 1) == 1;
        JsonArray data = new JsonArray();
        for (JsonObject customer : dayCustomers(user, "tb", call.param("queryDate"))) {
            String time = purchases ? "firstPurchaseTime" : "firstLoginTime";
            if (!customer.has(time)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("phoneNo", masked(text(customer, "phoneNo")));
            if (purchases) {
                row.addProperty("firstPurchaseTime", text(customer, time));
                row.addProperty("orderNo", text(customer, "orderNo"));
                int isTm = customer.has("isTm") ? customer.get("isTm").getAsInt() : 0;
                row.addProperty("isTm", isTm);
                row.addProperty("isTmText", isTm == 1 ? "天猫" : "淘宝");
            } else {
                row.addProperty("zfbFirstLoginTime", text(customer, time));
            }
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /**
     * The Taobao acquisition code. It needs the staff member's Taobao authorisation: a tbtoken
     * the stand-in's login page (tburl) handed out authorises the caller; until then the answer
     * carries tburl and no code.
     */
    private Reply tbActInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String tbtoken = call.param("tbtoken");
        JsonObject body = new JsonObject();
        body.addProperty("isClose", closedUsers.contains(id(user)) ? 0 : 1);
        body.addProperty("contenturl", "");
        if (tbtoken != null && !tbtoken.isEmpty()) {
            Long holder = tbTokens.remove(tbtoken);
            if (holder != null && holder == id(user)) {
                tbAuthorised.put(id(user), tbtoken);
            } else {
                body.addProperty("errInfo", "淘宝授权已失效，请重新授权");
            }
        }
        if (tbAuthorised.containsKey(id(user))) {
            body.addProperty("qrcode", "https://s.click.taobao.com/lx?salesman=" + id(user));
        } else {
            body.addProperty("tburl", server.baseUrl() + "/tblx/tbAuth?salesman=" + id(user));
            if (!body.has("errInfo")) {
                body.addProperty("errInfo", "请先授权淘宝账号");
            }
        }
        return Reply.ok(body);
    }

    /** Taobao's login page: it hands the page's bridge (Android.getToken) a new token for the salesman. */
    private Reply tbAuthPage(Call call) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tbTokens.put(token, call.longParam("salesman", -1));
        return Reply.raw("<html><body><button onclick=\"Android.getToken('" + token + "')\">授权登录</button>"
                + "</body></html>", "text/html;charset=UTF-8");
    }

    /** A code screen's settings with the caller's own code and account type. */
    private Reply codeInfo(Call call, String kind, JsonObject settings) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject body = settings.deepCopy();
        body.addProperty("qrcode", "https://qr.alipay.com/" + kind + "?salesman=" + id(user));
        body.addProperty("userType", user.has("userType") ? user.get("userType").getAsInt() : 1);
        body.addProperty("phoneQueryTimes", phoneQueryTimes);
        return Reply.ok(body);
    }

    private Reply modes(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.add("laxinList", Reply.GSON.toJsonTree(zfbModes));
        return Reply.ok(body);
    }

    /** A customer's phone left at the free-fee code: recorded as the caller's customer. */
    private Reply savePhone(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String phoneNo = call.param("phoneNo");
        if (phoneNo == null || !phoneNo.matches("1\\d{10}")) {
            return Reply.fail(500, "请输入正确的手机号");
        }
        for (JsonObject customer : customers) {
            if ("hf".equals(text(customer, "kind")) && phoneNo.equals(text(customer, "phoneNo"))) {
                return Reply.fail(500, "该手机号已登记");
            }
        }
        customer(id(user), "hf", LocalDate.now().format(DAY), phoneNo);
        return Reply.ok(null);
    }

    private Reply report(Call call, String what) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject report = call.json.deepCopy();
        report.addProperty("report", what);
        report.addProperty("userId", id(user));
        reports.add(report);
        return Reply.ok(null);
    }

    /** Whether a phone can still be brought to Alipay, within the caller's queries of the day. */
    private Reply queryPhone(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String phoneNo = call.param("phoneNo");
        if (phoneNo == null || !phoneNo.matches("1\\d{10}")) {
            return Reply.fail(500, "请输入正确的手机号");
        }
        String key = id(user) + "/" + LocalDate.now();
        int queries = phoneQueries.merge(key, 1, Integer::sum);
        if (queries > phoneQueryTimes) {
            return Reply.fail(500, "今日查询次数已用完");
        }
        boolean registered = alipayPhones.contains(phoneNo);
        for (JsonObject customer : customers) {
            registered |= "zfb".equals(text(customer, "kind")) && phoneNo.equals(text(customer, "phoneNo"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("phoneNo", phoneNo);
        body.addProperty("consultResultInt", registered ? 0 : 1);
        body.addProperty("consultResultText", registered ? "该手机号已是支付宝用户，不可拉新" : "该手机号可拉新");
        return Reply.ok(body);
    }

    // ---- Alipay free-fee figures ----

    Reply freeFeeData(Call call, Predicate<JsonObject> seesGroup) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject day : freeFeeDays) {
            if (day.get("userId").getAsLong() == id(user)) {
                own.add(day);
            }
        }
        own.sort(Comparator.comparing((JsonObject day) -> text(day, "date")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject day : call.page(own)) {
            JsonObject row = day.deepCopy();
            row.addProperty("hfTime", text(day, "date").substring(5));
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("viewFlag", seesGroup.test(user) ? 1 : 0);
        body.add("data", data);
        return Reply.ok(body);
    }

    private static final String[] FREE_FEE_TEXTS = {"t7NumText", "dgcMonthNumText", "realNameNumText",
            "hfsmt7NumText", "hfbkt1NumText", "hfbkt7NumText"};

    /** The store's free-fee figures on the day, per staff member, with the sums. */
    Reply freeFeeDataAll(Call call, Function<JsonObject, List<JsonObject>> group) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String date = call.param("queryDate");
        JsonArray data = new JsonArray();
        long[] sums = new long[FREE_FEE_TEXTS.length + 1];
        for (JsonObject member : group.apply(user)) {
            for (JsonObject day : freeFeeDays) {
                if (day.get("userId").getAsLong() == id(member) && text(day, "date").equals(date)) {
                    JsonObject row = day.deepCopy();
                    row.addProperty("salesmanName", text(member, "realname"));
                    data.add(row);
                    sums[0] += day.get("writeOffNum").getAsLong();
                    for (int i = 0; i < FREE_FEE_TEXTS.length; i++) {
                        sums[i + 1] += Long.parseLong(text(day, FREE_FEE_TEXTS[i]));
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("writeOffTotalNum", sums[0]);
        for (int i = 0; i < FREE_FEE_TEXTS.length; i++) {
            body.addProperty(FREE_FEE_TEXTS[i].replace("NumText", "TotalNumText"), String.valueOf(sums[i + 1]));
        }
        body.add("data", data);
        return Reply.ok(body);
    }

    // ---- red envelopes (Huabei consumption) ----

    /** An order of payMoney for the customer to pay by the code answered. */
    private Reply redPayCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        BigDecimal money;
        try {
            money = new BigDecimal(call.param("payMoney")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return Reply.fail(500, "收款金额有误");
        }
        if (money.signum() <= 0) {
            return Reply.fail(500, "收款金额有误");
        }
        long orderId = nextRedOrderId.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + orderId);
        order.addProperty("userId", id(user));
        order.addProperty("payMoney", money.toPlainString());
        order.addProperty("payCode", "https://qr.alipay.com/hbconsume/" + order.get("orderNo").getAsString());
        order.addProperty("payStatus", 0);
        order.addProperty("date", LocalDate.now().format(DAY));
        redOrders.put(orderId, order);
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.addProperty("payMoney", money.toPlainString());
        body.addProperty("payCode", text(order, "payCode"));
        return Reply.ok(body);
    }

    private Reply redOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = redOrders.get(call.longParam("orderId", -1));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        JsonObject body = new JsonObject();
        for (String field : new String[]{"orderNo", "payTime", "payNo", "customerName"}) {
            body.add(field, order.get(field));
        }
        body.addProperty("payStatus", order.get("payStatus").getAsInt());
        body.addProperty("payMoneyText", text(order, "payMoney"));
        JsonObject seller = server.users.byId(order.get("userId").getAsLong());
        body.addProperty("sellerEmail", text(seller, "phone"));
        body.addProperty("salesmanName", text(seller, "realname"));
        return Reply.ok(body);
    }

    /** Paid red-envelope orders per day, newest first: the caller's (viewType 1) or the store's (2). */
    private Reply redOrderList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        List<Long> staff = new ArrayList<>();
        for (JsonObject member : call.longParam("viewType", 1) == 2 && isManager(user) ? store(user) : List.of(user)) {
            staff.add(id(member));
        }
        TreeMap<String, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject order : redOrders.values()) {
            if (order.get("payStatus").getAsInt() == 1 && staff.contains(order.get("userId").getAsLong())) {
                days.computeIfAbsent(text(order, "date"), d -> new ArrayList<>()).add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : call.page(new ArrayList<>(days.entrySet()))) {
            JsonArray data = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject order : day.getValue()) {
                JsonObject row = new JsonObject();
                row.add("orderId", order.get("orderId"));
                row.add("customerName", order.get("customerName"));
                row.addProperty("payMoneyText", text(order, "payMoney"));
                row.addProperty("payTimeText", text(order, "payTime"));
                row.addProperty("salesmanName", text(server.users.byId(order.get("userId").getAsLong()), "realname"));
                data.add(row);
                total = total.add(new BigDecimal(text(order, "payMoney")));
            }
            JsonObject section = new JsonObject();
            section.addProperty("dateText", day.getKey());
            section.addProperty("statisInfo", total.toPlainString());
            section.add("data", data);
            list.add(section);
        }
        JsonObject body = new JsonObject();
        body.addProperty("viewFlag", isManager(user) ? 1 : 0);
        body.add("list", list);
        return Reply.ok(body);
    }

    // ---- Hong Kong cards ----

    /** The products of an operator (the request's code read through codes: 1 mobile, 2 unicom, 3 telecom) and city. */
    private Reply hkProducts(Call call, int[] codes) {
        if (call.user() == null) {
            return Reply.expired();
        }
        int code = (int) call.longParam("operator", 1);
        int operator = code >= 0 && code < codes.length ? codes[code] : 0;
        String cityCode = call.param("cityCode");
        JsonArray data = new JsonArray();
        for (JsonObject product : products) {
            if (product.get("operator").getAsInt() == operator
                    && (!product.has("cityCode") || cityCode == null || cityCode.equals(text(product, "cityCode")))) {
                JsonObject row = product.deepCopy();
                row.addProperty("operatorText", new String[]{"", "移动", "联通", "电信"}[operator]);
                data.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The caller's orders of a product per day, newest first: orders, real-name checked, activated. */
    private Reply hkData(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        TreeMap<String, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject order : productOrders(call.longParam("productId", -1), List.of(user), null)) {
            days.computeIfAbsent(text(order, "date"), d -> new ArrayList<>()).add(order);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> day : call.page(new ArrayList<>(days.entrySet()))) {
            JsonObject row = hkFigures(day.getValue());
            row.addProperty("lxDate", day.getKey());
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("viewFlag", isManager(user) ? 1 : 0);
        body.add("data", data);
        return Reply.ok(body);
    }

    private Reply hkAllData(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long productId = call.longParam("productId", -1);
        String date = call.param("queryDate");
        JsonArray data = new JsonArray();
        for (JsonObject member : store(user)) {
            JsonObject row = hkFigures(productOrders(productId, List.of(member), date));
            row.addProperty("salesmanName", text(member, "realname"));
            data.add(row);
        }
        JsonObject body = hkFigures(productOrders(productId, store(user), date));
        body.add("data", data);
        return Reply.ok(body);
    }

    private JsonObject hkFigures(List<JsonObject> orders) {
        int identity = 0, active = 0;
        for (JsonObject order : orders) {
            identity += order.has("identity") && order.get("identity").getAsBoolean() ? 1 : 0;
            active += order.has("active") && order.get("active").getAsBoolean() ? 1 : 0;
        }
        JsonObject row = new JsonObject();
        row.addProperty("orderNumText", String.valueOf(orders.size()));
        row.addProperty("identityNumText", String.valueOf(identity));
        row.addProperty("activeNumText", String.valueOf(active));
        return row;
    }

    /** The caller's orders of a product on a day: type 1 all, 2 real-name checked, 3 activated. */
    private Reply hkOrderList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long type = call.longParam("type", 1);
        JsonArray data = new JsonArray();
        for (JsonObject order : productOrders(call.longParam("productId", -1), List.of(user), call.param("queryDate"))) {
            if (type == 2 && !order.get("identity").getAsBoolean() || type == 3 && !order.get("active").getAsBoolean()) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"orderId", "orderNo", "customerName", "customerPhone"}) {
                row.add(field, order.get(field));
            }
            JsonObject product = product(order.get("productId").getAsLong());
            row.addProperty("productName", text(product, "name"));
            row.addProperty("operatorText", new String[]{"", "移动", "联通", "电信"}[product.get("operator").getAsInt()]);
            row.addProperty("statusText", statusText(order));
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    private Reply hkOrderDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long orderId = call.longParam("orderId", -1);
        for (JsonObject order : hkOrders) {
            if (order.get("orderId").getAsLong() == orderId && order.get("userId").getAsLong() == id(user)) {
                JsonObject product = product(order.get("productId").getAsLong());
                JsonObject detail = order.deepCopy();
                detail.addProperty("productName", text(product, "name"));
                detail.addProperty("operatorText", new String[]{"", "移动", "联通", "电信"}[product.get("operator").getAsInt()]);
                detail.addProperty("statusText", statusText(order));
                detail.addProperty("createTimeText", text(order, "date"));
                detail.addProperty("isSendText", order.has("logisticsCompanyCode") ? "已发货" : "未发货");
                detail.addProperty("isActiveText", order.get("active").getAsBoolean() ? "已激活" : "未激活");
                detail.addProperty("notifyTimeText", order.get("identity").getAsBoolean() ? text(order, "date") : "");
                JsonObject body = new JsonObject();
                body.add("data", detail);
                return Reply.ok(body);
            }
        }
        return Reply.fail(500, "订单不存在");
    }

    private List<JsonObject> productOrders(long productId, List<JsonObject> staff, String date) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject member : staff) {
            ids.add(id(member));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : hkOrders) {
            if (order.get("productId").getAsLong() == productId && ids.contains(order.get("userId").getAsLong())
                    && (date == null || text(order, "date").equals(date))) {
                found.add(order);
            }
        }
        return found;
    }

    private JsonObject product(long productId) {
        for (JsonObject product : products) {
            if (product.get("productId").getAsLong() == productId) {
                return product;
            }
        }
        return new JsonObject();
    }

    private static String statusText(JsonObject order) {
        return order.get("active").getAsBoolean() ? "已激活" : order.get("identity").getAsBoolean() ? "已实名" : "待实名";
    }

    // ---- shared ----

    /** The caller's store: the accounts of its departmentId. */
    private List<JsonObject> store(JsonObject user) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject account : server.users.all()) {
            if (String.valueOf(account.get("departmentId")).equals(String.valueOf(user.get("departmentId")))) {
                members.add(account);
            }
        }
        return members;
    }

    /** Whether the user is offered the store's data. */
    private boolean isManager(JsonObject user) {
        return server.endpoints(StartEndpoints.class).managers.contains(id(user));
    }

    /** The member's customers of a kind on a day given as yyyy-MM-dd or MM-dd. */
    private List<JsonObject> dayCustomers(JsonObject member, String kind, String date) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject customer : customers) {
            if (customer.get("userId").getAsLong() == id(member) && kind.equals(text(customer, "kind"))
                    && date != null && !date.isEmpty() && text(customer, "date").endsWith(date)) {
                found.add(customer);
            }
        }
        return found;
    }

    /** The request's page (pageNo from 1) of the list. */

    private static String percent(int part, int whole) {
        return whole == 0 ? "-" : part * 100 / whole + "%";
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static long id(JsonObject account) {
        return account.get("userId").getAsLong();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
