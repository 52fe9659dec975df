package com.galmeto.standin;

import static com.galmeto.standin.Call.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The screen-damage plan ("screensaver") orders, the store's transaction report, the smoke-detector
 * package and some web pages.
 *
 * A plan is sold for a phone model of the brands held in {@link #brands}: the app checks the phone
 * (brand, model, plan type, a 15-digit IMEI), sends the customer's details with the code texted to
 * the customer's phone, and the order is paid by the customer scanning its pay code ({@link #pay},
 * what the payment party would report) or by the company from its {@link #balance}. Once paid the
 * insurer takes the phone when its IMEI passes the check digit (Luhn) that every IMEI carries, and
 * refuses it otherwise (orderStatus 1 taken, 2 refused); a refused order can be applied again with
 * another IMEI or refunded to the customer at once (4). A taken order can change its IMEI with a
 * code texted to the applicant (a change the insurer refuses is kept with its reason), or be
 * surrendered with a reason and that code, which waits for the insurer. An
 * account sees its own orders, or its store's (the accounts of its companyId).
 *
 * The store's transaction report (DataFormActivity): the receipts and refunds of
 * StartEndpoints.orders whose accounts belong to a department (account "departmentId") or to the
 * departments under it ({@link #departments}), in a day, a month or a range of days, with a line for
 * each department under it. The smoke-detector package: its price, and its code, a Huabei
 * instalment order that PayEndpoints records and answers as its other pay codes. The web pages:
 * a Hong Kong card product's share code (the products of LaxinEndpoints), and the Eleme rebate
 * page, which needs the salesman's Taobao authorisation first: the stand-in's authorisation page
 * hands its bridge (WebContrl.getCode) a code that the app trades for the page. Also a business's H5 page, answered from the businesses of
 * OtherLaxinEndpoints.
 */
public class ScreensaverEndpoints implements StandInServer.Endpoints {

    static final int PAGE_SIZE = 10;

    /**
     * Brands offered: itemId, itemName, modelList of {itemName, maintainTypeList of {itemId,
     * itemName, salesPrice, screenTypeId, companyCostPrice (yuan)}}.
     */
    public final JsonArray brands = new JsonArray();
    /** The company's balance (yuan) from which it may pay its customers' plans. */
    public long balance;
    /** The picture showing how to photograph the phone's IMEI. */
    public String exampleImgUrl = "https://example.com/screen/imei-example.png";
    /** Orders by orderId, as the app submitted them and as they went on since. */
    public final Map<Long, JsonObject> orders = new ConcurrentHashMap<>();
    /** Pictures uploaded (their URLs). */
    public final List<String> images = new CopyOnWriteArrayList<>();

    /** The smoke-detector package: its price (yuan) and the Huabei stages it is paid in. */
    public String yanganMoney = "1188.00";
    public int yanganStages = 12;
    /** The Eleme rebate page; each salesman's link carries his id. */
    public String elemeLink = "https://example.com/eleme/fanli";
    /** Departments by id: departmentId, departmentName, parentId (none for the store itself), virtualDepartment. */
    public final Map<Long, JsonObject> departments = new ConcurrentHashMap<>();

    /** Codes texted, per phone: the stand-in for the SMS. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Eleme's Taobao authorisation: codes its page handed out (to whom), and who is authorised. */
    private final Map<String, Long> elemeCodes = new ConcurrentHashMap<>();
    private final List<Long> elemeAuthorised = new CopyOnWriteArrayList<>();
    private final AtomicLong nextOrderId = new AtomicLong(5001);
    private final Random random = new Random();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/screen/phoneData", this::phoneData);
        server.on("/screen/uploadImage", this::uploadImage);
        server.on("/screen/checkPhoneInfo", this::checkPhoneInfo);
        server.on("/screen/checkCode", this::sendCode);
        server.on("/screen/submitOrder", this::submitOrder);
        server.on("/screen/orderInfo", call -> withOrder(call, order -> Reply.ok(info(order))));
        server.on("/screen/orderDetail", call -> withOrder(call, order -> Reply.ok(detail(order))));
        server.on("/screen/payStatus", call -> withOrder(call, order -> order.has("payTime") ? Reply.ok(detail(order)) : Reply.fail(201, "订单未支付")));
        server.on("/screen/confirmCompanyPay", call -> withOrder(call, this::companyPay));
        server.on("/screen/changeImei", call -> withOrder(call, order -> changeImei(call, order)));
        server.on("/screen/instantRefund", call -> withOrder(call, this::refundNow));
        server.on("/screen/applyRefund", call -> withOrder(call, order -> applyRefund(call, order)));
        server.on("/screen/orderList", this::orderList);
        server.on("/order/dataReport", this::dataReport);
        server.on("/staging/getYanganMoney", call -> call.user() == null ? Reply.expired() : Reply.ok(yangan()));
        server.on("/staging/getYanganCode", this::yanganCode);
        // a business's H5 page (CommonH5LxActivity) is the business OtherLaxinEndpoints holds, with its link for the caller
        server.on("/toblx/getBusinessH5Info", call -> server.handler("/toblx/getBusinessInfo").handle(call));
        server.on("/tblx/getHkQrCode", this::hkShareCode);
        server.on("/toblx/getElemefanliInfo", this::elemeInfo);
        server.on("/toblx/elemeAuth", this::elemeAuthPage);
        server.on("/toblx/elemefanliTbauth", this::elemeAuthorise);
    }

    /** The text of the code last sent to the phone. */
    public String code(String phone) {
        return codes.get(phone);
    }

    /** The customer pays the order by its pay code (what the payment party reports). */
    public void pay(long orderId) {
        paid(orders.get(orderId));
    }

    private interface OrderReply {
        Reply answer(JsonObject order) throws Exception;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean sameStore(JsonObject user, JsonObject other) {
        return other != null && (user.get("userId").equals(other.get("userId"))
                || user.has("companyId") && user.get("companyId").equals(other.get("companyId")));
    }

    /** The caller's order (or its store's) named by orderId; null when none is named. */
    private JsonObject ownOrder(Call call) {
        JsonObject order = orders.get(call.longParam("orderId", -1));
        return order != null && sameStore(call.user(), server.users.byId(order.get("userId").getAsLong())) ? order : null;
    }

    private Reply withOrder(Call call, OrderReply reply) throws Exception {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject order = ownOrder(call);
        return order == null ? Reply.fail(500, "订单不存在") : reply.answer(order);
    }

    private Reply phoneData(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.add("brandList", brands);
        body.addProperty("exampleImgUrl", exampleImgUrl);
        body.addProperty("balance", balance);
        return Reply.ok(body);
    }

    private Reply uploadImage(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        if (call.bodyBytes.length == 0) {
            return Reply.fail(500, "请选择图片");
        }
        String url = server.baseUrl() + "/screen/images/" + (images.size() + 1) + ".jpg";
        images.add(url);
        JsonObject body = new JsonObject();
        body.addProperty("imgUrl", url);
        return Reply.ok(body);
    }

    private static JsonObject byField(JsonArray items, String field, String value) {
        if (items != null && value != null) {
            for (JsonElement item : items) {
                if (value.equals(text(item.getAsJsonObject(), field))) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Reply checkPhoneInfo(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        String refusal = phoneRefusal(call, ownOrder(call));
        return refusal == null ? Reply.ok(null) : Reply.fail(500, refusal);
    }

    /** Why the phone's brand, model, plan type, IMEI and picture as the app sent them are refused, or null. */
    private String phoneRefusal(Call call, JsonObject order) {
        if (call.param("orderId") != null && order == null) {
            return "订单不存在";
        }
        JsonObject brand = byField(brands, "itemId", call.param("brandId"));
        JsonObject model = brand == null ? null : byField(brand.getAsJsonArray("modelList"), "itemName", call.param("modelName"));
        JsonObject type = model == null ? null : byField(model.getAsJsonArray("maintainTypeList"), "itemId", call.param("maintainType"));
        if (type == null) {
            return "该机型暂不支持碎屏服务";
        }
        String imei = call.param("imei");
        if (imei == null || !imei.matches("\\d{15}")) {
            return "请填写正确的手机IMEI";
        }
        String image = call.param("imgUrl");
        if (image == null || !images.contains(image) && (order == null || !image.equals(text(order, "imgUrl")))) {
            return "请上传图片";
        }
        return null;
    }

    private Reply sendCode(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(500, "手机号码有误");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return Reply.ok(null);
    }

    /** The code sent to the phone, used up when it matches. */
    private boolean codeMatches(String phone, String code) {
        return phone != null && code != null && codes.remove(phone, code);
    }

    private Reply submitOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = ownOrder(call);
        String refusal = phoneRefusal(call, order);
        if (refusal != null) {
            return Reply.fail(500, refusal);
        }
        if (order != null && order.get("operType").getAsInt() != 2) {
            return Reply.fail(500, "该订单不能重新申请");
        }
        String phone = order != null ? text(order, "applicantPhoneNo") : call.param("applicantPhoneNo");
        if (!codeMatches(phone, call.param("checkCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        JsonObject brand = byField(brands, "itemId", call.param("brandId"));
        JsonObject model = byField(brand.getAsJsonArray("modelList"), "itemName", call.param("modelName"));
        JsonObject type = byField(model.getAsJsonArray("maintainTypeList"), "itemId", call.param("maintainType"));
        int payModel = (int) call.longParam("payModel", 1);
        if (order == null) {
            if (payModel == 2 && balance < type.get("companyCostPrice").getAsLong()) {
                return Reply.fail(500, "公司余额不足");
            }
            long orderId = nextOrderId.getAndIncrement();
            order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
            order.add("userId", user.get("userId"));
            order.addProperty("payModel", payModel);
            order.addProperty("payMoney", new BigDecimal(payModel == 2 ? type.get("companyCostPrice").getAsString()
                    : call.param("salesPrice")).setScale(2).toPlainString());
            order.addProperty("salesPrice", call.param("salesPrice"));
            for (String field : new String[]{"applicantName", "applicantCertNo", "applicantPhoneNo"}) {
                order.addProperty(field, call.param(field));
            }
            order.addProperty("operType", 0);
            order.add("imeiChangeList", new JsonArray());
            order.add("refundList", new JsonArray());
            orders.put(orderId, order);
        }
        order.add("brandId", brand.get("itemId"));
        order.add("brandCn", brand.get("itemName"));
        order.add("modelName", model.get("itemName"));
        order.add("maintainType", type.get("itemId"));
        order.add("maintainTypeName", type.get("itemName"));
        order.addProperty("imei", call.param("imei"));
        order.addProperty("imgUrl", call.param("imgUrl"));
        JsonObject body = new JsonObject();
        body.add("orderId", order.get("orderId"));
        body.add("payModel", order.get("payModel"));
        if (order.has("payTime")) {
            // applied again: paid already, the insurer looks at the phone again
            insure(order);
        } else if (payModel == 1) {
            body.addProperty("payCode", "https://pay.standin.screen/" + text(order, "orderNo"));
        }
        body.addProperty("modelInfo", text(order, "brandCn") + " " + text(order, "modelName"));
        for (String field : new String[]{"imei", "applicantName", "applicantPhoneNo", "applicantCertNo", "payMoney"}) {
            body.add(field, order.get(field));
        }
        body.add("maintainType", order.get("maintainTypeName"));
        return Reply.ok(body);
    }

    private Reply companyPay(JsonObject order) {
        if (order.has("payTime")) {
            return Reply.fail(500, "订单已支付");
        }
        long cost = new BigDecimal(text(order, "payMoney")).longValue();
        if (order.get("payModel").getAsInt() != 2 || balance < cost) {
            return Reply.fail(500, "公司余额不足");
        }
        balance -= cost;
        paid(order);
        return Reply.ok(detail(order));
    }

    private void paid(JsonObject order) {
        order.addProperty("payTime", now());
        insure(order);
    }

    /** The insurer takes the phone when its IMEI's check digit is right. */
    private static void insure(JsonObject order) {
        boolean taken = luhn(text(order, "imei"));
        order.addProperty("orderStatus", taken ? 1 : 2);
        order.addProperty("operType", taken ? 1 : 2);
        order.addProperty("payResultDesc", taken ? "碎屏服务已生效" : "碎屏服务办理失败");
        if (taken) {
            order.remove("failInfo");
        } else {
            order.addProperty("failInfo", "IMEI校验未通过");
            order.addProperty("refundTimeInfo", "未重新申请的订单将于7日内退款");
        }
    }

    static boolean luhn(String digits) {
        if (digits == null || !digits.matches("\\d{15}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private Reply changeImei(Call call, JsonObject order) {
        if (order.get("operType").getAsInt() != 1) {
            return Reply.fail(500, "该订单不能变更IMEI");
        }
        String imei = call.param("imei");
        if (!codeMatches(text(order, "applicantPhoneNo"), call.param("checkCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        // the insurer looks at the new phone: a change it refuses is kept with the reason
        JsonObject change = new JsonObject();
        change.add("oldImei", order.get("imei"));
        change.addProperty("theTime", now());
        if (luhn(imei)) {
            change.addProperty("theDesc", "IMEI变更为" + imei);
            order.addProperty("imei", imei);
        } else {
            change.addProperty("theDesc", "IMEI变更失败");
            change.addProperty("failReason", "IMEI校验未通过");
        }
        order.getAsJsonArray("imeiChangeList").add(change);
        return Reply.ok(null);
    }

    /** A plan in force surrendered, with the applicant's code: recorded with its reason, awaiting the insurer (operType 3). */
    private Reply applyRefund(Call call, JsonObject order) {
        if (order.get("operType").getAsInt() != 1) {
            return Reply.fail(500, "该订单不能申请退保");
        }
        if (call.param("remark") == null || call.param("remark").isEmpty()) {
            return Reply.fail(500, "请输入退保原因");
        }
        if (!codeMatches(text(order, "applicantPhoneNo"), call.param("checkCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("theTime", now());
        refund.addProperty("theDesc", "申请退保");
        refund.addProperty("cancelReason", call.param("remark"));
        order.getAsJsonArray("refundList").add(refund);
        order.addProperty("operType", 3);
        return Reply.ok(null);
    }

    private Reply refundNow(JsonObject order) {
        if (order.get("operType").getAsInt() != 2) {
            return Reply.fail(500, "该订单不能退款");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("theTime", now());
        refund.addProperty("theDesc", "已退款¥" + text(order, "payMoney") + "给用户");
        refund.add("cancelReason", order.get("failInfo"));
        order.getAsJsonArray("refundList").add(refund);
        order.addProperty("orderStatus", 4);
        order.addProperty("operType", 0);
        JsonObject body = new JsonObject();
        body.add("orderId", order.get("orderId"));
        return Reply.ok(body);
    }

    private static String statusText(JsonObject order) {
        if (!order.has("orderStatus")) {
            return "待支付";
        }
        switch (order.get("orderStatus").getAsInt()) {
            case 1:
                return "已生效";
            case 2:
                return "办理失败";
            default:
                return "已退款";
        }
    }

    private static JsonObject info(JsonObject order) {
        JsonObject body = new JsonObject();
        for (String field : new String[]{"orderId", "applicantPhoneNo", "brandCn", "modelName", "maintainTypeName", "applicantName",
                "applicantCertNo", "salesPrice", "imgUrl", "brandId", "maintainType", "imei"}) {
            body.add(field, order.get(field));
        }
        return body;
    }

    private static JsonObject detail(JsonObject order) {
        JsonObject body = new JsonObject();
        for (String field : new String[]{"payMoney", "payModel", "payResultDesc", "orderStatus", "orderId", "imgUrl", "orderNo", "payTime",
                "imei", "applicantName", "applicantPhoneNo", "applicantCertNo", "operType", "refundTimeInfo", "failInfo",
                "imeiChangeList", "refundList"}) {
            body.add(field, order.get(field));
        }
        body.addProperty("orderStatusText", statusText(order));
        body.addProperty("modelInfo", text(order, "brandCn") + " " + text(order, "modelName"));
        body.add("maintainType", order.get("maintainTypeName"));
        return body;
    }

    /** The caller's orders (type 1) or its store's (type 2), newest first, by page. */
    private Reply orderList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        boolean store = call.longParam("type", 1) == 2;
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            JsonObject salesman = server.users.byId(order.get("userId").getAsLong());
            if (store ? sameStore(user, salesman) : user.get("userId").equals(order.get("userId"))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"applicantName", "payTime", "orderStatus", "payMoney", "payModel", "orderId"}) {
                    row.add(field, order.get(field));
                }
                row.addProperty("phoneInfo", text(order, "brandCn") + " " + text(order, "modelName"));
                row.addProperty("orderStatusText", statusText(order));
                row.addProperty("salesmanInfo", text(salesman, "realname") + " " + text(salesman, "phone"));
                listed.add(row);
            }
        }
        listed.sort((a, b) -> Long.compare(b.get("orderId").getAsLong(), a.get("orderId").getAsLong()));
        int from = (int) Math.min(listed.size(), (Math.max(call.longParam("pageNo", 1), 1) - 1) * PAGE_SIZE);
        JsonArray page = new JsonArray();
        listed.subList(from, Math.min(listed.size(), from + PAGE_SIZE)).forEach(page::add);
        JsonObject body = new JsonObject();
        body.add("data", page);
        return Reply.ok(body);
    }

    // ---- the store's transaction report ---------------------------------------------------------

    /** Whether the department is the ancestor one or lies under it. */
    private boolean within(Long departmentId, long ancestor) {
        for (JsonObject department = departmentId == null ? null : departments.get(departmentId); department != null;
             department = department.has("parentId") ? departments.get(department.get("parentId").getAsLong()) : null) {
            if (department.get("departmentId").getAsLong() == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** A day (yyyy-MM-dd), a month (yyyy-MM) or "first,last" day, holding the date. */
    private static boolean inPeriod(String date, String period) {
        if (period.contains(",")) {
            String[] range = period.split(",");
            return date.compareTo(range[0]) >= 0 && date.compareTo(range[1]) <= 0;
        }
        return date.startsWith(period);
    }

    /** The department's receipts and refunds in the period, and whether any account belongs to it. */
    private JsonObject figures(JsonObject department, String period) {
        long id = department.get("departmentId").getAsLong();
        BigDecimal pay = BigDecimal.ZERO;
        BigDecimal refund = BigDecimal.ZERO;
        boolean users = false;
        for (JsonObject account : server.users.all()) {
            users |= account.has("departmentId") && within(account.get("departmentId").getAsLong(), id);
        }
        for (JsonElement element : server.endpoints(StartEndpoints.class).orders) {
            JsonObject order = element.getAsJsonObject();
            JsonObject account = server.users.byId(order.get("userId").getAsLong());
            if (account != null && account.has("departmentId") && within(account.get("departmentId").getAsLong(), id)
                    && inPeriod(order.get("date").getAsString(), period)) {
                pay = pay.add(order.get("payMoney").getAsBigDecimal());
                refund = refund.add(order.get("refundMoney").getAsBigDecimal());
            }
        }
        JsonObject figures = new JsonObject();
        figures.add("departmentId", department.get("departmentId"));
        figures.add("departmentName", department.get("departmentName"));
        figures.add("virtualDepartment", department.get("virtualDepartment"));
        figures.addProperty("payMoneyText", pay.setScale(2).toPlainString());
        figures.addProperty("refundMoneyText", refund.setScale(2).toPlainString());
        figures.addProperty("existUsers", users);
        return figures;
    }

    /** The caller's store, or the department under it that the app asks for, in the period. */
    private Reply dataReport(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String period = call.param("searchTimeText");
        if (period == null || !period.matches("\\d{4}-\\d{2}(-\\d{2})?(,\\d{4}-\\d{2}-\\d{2})?")) {
            return Reply.fail(500, "请选择查询时间");
        }
        Long store = null;
        for (JsonObject department = user.has("departmentId") ? departments.get(user.get("departmentId").getAsLong()) : null; department != null;
             department = department.has("parentId") ? departments.get(department.get("parentId").getAsLong()) : null) {
            store = department.get("departmentId").getAsLong();
        }
        long asked = call.longParam("departmentId", store == null ? -1 : store);
        JsonObject department = departments.get(asked);
        if (store == null || department == null || !within(asked, store)) {
            return Reply.fail(500, "暂无门店数据");
        }
        JsonObject data = figures(department, period);
        data.addProperty("showBefore", asked != store);
        JsonArray children = new JsonArray();
        for (JsonObject child : departments.values()) {
            if (child.has("parentId") && child.get("parentId").getAsLong() == asked) {
                JsonObject line = figures(child, period);
                line.addProperty("searchTimeText", period);
                children.add(line);
            }
        }
        data.add("childrenDataReportDtos", children);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    // ---- the smoke-detector package ---------------------------------------------------------------

    private JsonObject yangan() {
        JsonObject body = new JsonObject();
        body.addProperty("money", yanganMoney);
        return body;
    }

    private Reply yanganCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject body = server.endpoints(PayEndpoints.class).stagedCode(user, new BigDecimal(yanganMoney), yanganStages, 1, null, call);
        return body == null ? Reply.fail(500, "该套餐暂不支持" + yanganStages + "期分期") : Reply.ok(body);
    }

    // ---- web pages --------------------------------------------------------------------------------

    /** A Hong Kong card product's share code for the caller: its name, abstract, picture and link. */
    private Reply hkShareCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        for (JsonObject product : server.endpoints(LaxinEndpoints.class).products) {
            if (String.valueOf(call.longParam("productId", -1)).equals(text(product, "productId"))) {
                JsonObject body = new JsonObject();
                for (String field : new String[]{"name", "abstracts", "imgUrl"}) {
                    body.add(field, product.get(field));
                }
                String link = text(product, "linkUrl");
                body.addProperty("qrCode", link + (link.contains("?") ? "&" : "?") + "salesman=" + user.get("userId").getAsLong());
                return Reply.ok(body);
            }
        }
        return Reply.fail(500, "该产品暂无推广码");
    }

    private Reply elemeInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long id = user.get("userId").getAsLong();
        JsonObject body = new JsonObject();
        body.addProperty("isAuth", elemeAuthorised.contains(id) ? 1 : 0);
        body.addProperty("authUrl", server.baseUrl() + "/toblx/elemeAuth?salesman=" + id);
        body.addProperty("linkUrl", elemeLink + "?uid=" + id);
        return Reply.ok(body);
    }

    /** Taobao's authorisation page: its button hands the page's bridge a code for the salesman. */
    private Reply elemeAuthPage(Call call) {
        String code = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        elemeCodes.put(code, call.longParam("salesman", -1));
        return Reply.raw("<html><body><button onclick=\"WebContrl.getCode('" + code + "')\">授权</button></body></html>",
                "text/html;charset=UTF-8");
    }

    private Reply elemeAuthorise(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long id = user.get("userId").getAsLong();
        Long holder = call.param("authCode") == null ? null : elemeCodes.remove(call.param("authCode"));
        if (holder == null || holder != id) {
            return Reply.fail(500, "授权失败，请重新授权");
        }
        elemeAuthorised.add(id);
        JsonObject body = new JsonObject();
        body.addProperty("linkUrl", elemeLink + "?uid=" + id);
        return Reply.ok(body);
    }
}
