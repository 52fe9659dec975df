package com.galmeto.standin;

import static com.galmeto.standin.PayEndpoints.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The bills and the other orders' endpoints: the bills (the orders of {@link PayEndpoints}, their
 * detail, refund requests and the manager's refund audit), credit-buy orders (packages, the
 * Huabei monthly-pay check, the pre-authorisation order and its code, early repayment, the
 * online refund code), credit card applications and their data, and the contract packages
 * (operator packages by province, the "and" packages) whose instalment orders are paid through
 * {@link PayEndpoints}' status queries.
 *
 * Payments, card approvals and the customer's Huabei answers are a third party's: each is
 * recorded as the app sends it and answered from the record; a test plays the third party with
 * {@link #freeze}, {@link #creditbuyResult}, {@link #yyfChecked}, {@link #refundPaid} and
 * {@link #cardApproved}. Catalogues (cards, credit-buy packages, contract packages) are what a
 * test adds to the public fields. An account's "type" 1 is a store manager, who audits refunds;
 * accounts with the same "companyId" are one store.
 */
public class BillEndpoints implements StandInServer.Endpoints {

    /** A bill's pay model and its channel name (QueryPayResultBean's payModel). */
    static final Map<Integer, String> CHANNELS = new LinkedHashMap<>();
    static final int CREDIT_BUY = 10;

    static {
        CHANNELS.put(PayEndpoints.ALIPAY, "支付宝");
        CHANNELS.put(PayEndpoints.WEIXIN, "微信");
        CHANNELS.put(PayEndpoints.HUABEI, "花呗分期");
        CHANNELS.put(CREDIT_BUY, "信用购机");
        CHANNELS.put(PayEndpoints.MYBANK, "网商聚合");
    }

    /** Refund requests by id: orderId, userId (who asked), refundStatus (1 asked, 2 done, 3 refused, 4 awaiting the refund payment) ... */
    public final Map<Long, JsonObject> refunds = new ConcurrentHashMap<>();
    /** Credit cards offered (CreditCardListBean's DataBean, with policyLink, linkUrl, tipImgUrl, tbUrl when the bank wants a Taobao login). */
    public final JsonArray cards = new JsonArray();
    /** Card applications: orderId, productId, userId, phoneNo, lxDate, success. */
    public final List<JsonObject> cardOrders = new CopyOnWriteArrayList<>();
    /** Credit-buy packages (MealListBean, with openType 1 pre-authorisation or 2 Huabei monthly-pay check first). */
    public final JsonArray creditbuyMeals = new JsonArray();
    /** The pay channels (ChannelListBean: type 1..4) offered for pre-authorisation and for monthly pay. */
    public final JsonArray channelsYsq = new JsonArray(), channelsYyf = new JsonArray();
    /** Contract packages (CheckMealBean's MealDtoBean, with operator, motionName, mealType and areaCode). */
    public final JsonArray meals = new JsonArray();
    /** "And" packages: itemId, itemName, operator, freeFeePerPeriod (the interest-free amount per term). */
    public final JsonArray andPackages = new JsonArray();
    /** Huabei monthly-pay checks by id: the customer's answer resultType (1 not yet, 2 refused, 3 passed). */
    public final Map<String, Integer> yyfChecks = new ConcurrentHashMap<>();

    private final AtomicLong nextId = new AtomicLong(5001);
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/order/orderListNew", this::orderListNew);
        server.on("/order/getOrderChannelTypeList", this::channelTypes);
        server.on("/order/billList", this::billList);
        server.on("/order/orderDetail", this::orderDetail);
        server.on("/order/orderRefund", this::orderRefund);
        server.on("/order/cancelOrderRefund", this::cancelRefund);
        server.on("/order/refundAuditList", this::refundAuditList);
        server.on("/order/refundDetail", this::refundDetail);
        server.on("/order/refundAudit", this::refundAudit);
        server.on("/creditbuy/getMealType", this::creditbuyMealType);
        server.on("/creditbuy/getMealInfo", this::creditbuyMealInfo);
        server.on("/creditbuy/getCreditbuyOpenType", this::creditbuyOpenType);
        server.on("/creditbuy/hbyyfCheckQuery", this::yyfCheckQuery);
        server.on("/creditbuy/contractCertifyUpload", this::upload);
        server.on("/creditbuy/orderSumbit", this::creditbuySubmit);
        server.on("/creditbuy/orderQuery", this::creditbuyQuery);
        server.on("/creditbuy/orderList", this::creditbuyList);
        server.on("/creditbuy/orderInfo", this::creditbuyInfo);
        server.on("/creditbuy/prepayCheck", this::prepayCheck);
        server.on("/creditbuy/getOnlineRefundCodeInfo", this::refundCodeInfo);
        server.on("/creditbuy/onlineRefundCodeChange", this::refundCodeChange);
        server.on("/tblx/creditCardList", this::cardList);
        server.on("/tblx/creditCardInfo", this::cardInfo);
        server.on("/tblx/addCreditCardOrder", this::addCardOrder);
        server.on("/tblx/creditCardOrder", this::cardOrderDays);
        server.on("/tblx/creditCardGroupOrder", this::cardGroupOrder);
        server.on("/meal/mealListInfo", this::mealListInfo);
        server.on("/redpacket/getDetailInfo", this::mealChoices);
        server.on("/meal/checkMeal", this::checkMeal);
        server.on("/staging/payMealCode", this::payMealCode);
        server.on("/andPackage/motionMealList", this::andPackages);
        server.on("/andPackage/calMaxFreeFee", this::maxFreeFee);
        server.on("/andPackage/calPayInfo", this::andPayInfo);
    }

    private PayEndpoints pay() {
        return server.endpoints(PayEndpoints.class);
    }

    // ---- bills --------------------------------------------------------------------------------

    /** The orders the caller sees: its own, or with scope 2 its store's. */
    private List<JsonObject> visibleOrders(JsonObject user, long scope) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : pay().orders.values()) {
            JsonObject owner = server.users.byId(order.get("userId").getAsLong());
            if (order.get("userId").equals(user.get("userId")) || (scope == 2 && sameStore(user, owner))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject order) -> order.get("orderId").getAsLong()).reversed());
        return found;
    }

    private static boolean sameStore(JsonObject user, JsonObject other) {
        return other != null && user.has("companyId") && user.get("companyId").equals(other.get("companyId"));
    }

    /** The refund request of the order that counts: the one asked last. */
    private JsonObject lastRefund(long orderId) {
        JsonObject last = null;
        for (JsonObject refund : refunds.values()) {
            if (refund.get("orderId").getAsLong() == orderId
                    && (last == null || refund.get("refundId").getAsLong() > last.get("refundId").getAsLong())) {
                last = refund;
            }
        }
        return last;
    }

    /** 1 paid, 2 refund asked, 3 refunded, 4 refund refused, 5 not paid. */
    private int billStatus(JsonObject order) {
        if (order.get("payStatus").getAsInt() != 1) {
            return 5;
        }
        JsonObject refund = lastRefund(order.get("orderId").getAsLong());
        if (refund == null) {
            return 1;
        }
        switch (refund.get("refundStatus").getAsInt()) {
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 2;
        }
    }

    private static final String[] BILL_STATUS_TEXT = {"", "交易成功", "退款申请中", "已退款", "退款被拒绝", "未支付"};

    private static String orderDate(JsonObject order) {
        if (order.has("enterTime")) {
            return order.get("enterTime").getAsString().substring(0, 10);
        }
        String no = order.get("orderNo").getAsString();
        return no.substring(0, 4) + "-" + no.substring(4, 6) + "-" + no.substring(6, 8);
    }

    private String payMoneyText(JsonObject order) {
        return (billStatus(order) == 3 ? "-" : "") + order.get("money").getAsString();
    }

    private JsonObject billRow(JsonObject order) {
        int status = billStatus(order);
        JsonObject cashier = server.users.byId(order.get("userId").getAsLong());
        JsonObject row = new JsonObject();
        row.add("orderId", order.get("orderId"));
        row.addProperty("status", status);
        row.addProperty("statusText", BILL_STATUS_TEXT[status]);
        row.add("channelType", order.get("payModel"));
        row.addProperty("iconUrl", "");
        row.addProperty("customerName", text(order, "customerName", order.get("orderNo").getAsString()));
        row.addProperty("userName", cashier == null ? "" : text(cashier, "realname", ""));
        row.addProperty("payMoneyText", payMoneyText(order));
        row.addProperty("tradeTimeText", text(order, "enterTime", orderDate(order)));
        return row;
    }

    private Reply orderListNew(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String from = call.param("queryDate");
        String to = call.param("endDate") == null ? from : call.param("endDate");
        String channel = call.param("channelType");
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal refunded = BigDecimal.ZERO;
        JsonArray records = new JsonArray();
        for (JsonObject order : visibleOrders(user, call.longParam("scopeFlag", 1))) {
            String date = orderDate(order);
            if ((from != null && date.compareTo(from) < 0) || (to != null && date.compareTo(to) > 0)
                    || (channel != null && !channel.equals(order.get("payModel").getAsString()))) {
                continue;
            }
            records.add(billRow(order));
            int status = billStatus(order);
            BigDecimal money = new BigDecimal(order.get("money").getAsString());
            if (status != 5) {
                paid = paid.add(money);
            }
            if (status == 3) {
                refunded = refunded.add(money);
            }
        }
        JsonObject total = new JsonObject();
        total.addProperty("queryDate", from);
        total.addProperty("endDate", to);
        total.addProperty("payMoneyTotalText", money(paid));
        total.addProperty("refundMoneyTotalText", money(refunded));
        JsonObject body = new JsonObject();
        body.add("orderTotal", total);
        body.add("recordList", records);
        return Reply.ok(body);
    }

    /** The channels the bills were paid through: the user's own, or with scope 2 the store's. */
    private Reply channelTypes(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, String> channel : CHANNELS.entrySet()) {
            for (JsonObject order : visibleOrders(user, call.longParam("scopeFlag", 1))) {
                if (order.get("payModel").getAsInt() == channel.getKey()) {
                    JsonObject type = new JsonObject();
                    type.addProperty("channelType", channel.getKey());
                    type.addProperty("channelTypeText", channel.getValue());
                    data.add(type);
                    break;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The older grouped bill list: one group a day (newest first), 10 bills a page; flag 1 own, 2 store. */
    private Reply billList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> bills = visibleOrders(user, call.longParam("flag", 1));
        int pageNo = (int) call.longParam("pageNo", 1);
        List<JsonObject> page = bills.subList(Math.min(bills.size(), (pageNo - 1) * 10), Math.min(bills.size(), pageNo * 10));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject order : page) {
            JsonObject row = billRow(order);
            row.addProperty("payModelText", CHANNELS.get(order.get("payModel").getAsInt()));
            days.computeIfAbsent(orderDate(order), day -> new JsonArray()).add(row);
        }
        JsonArray body = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            BigDecimal paid = BigDecimal.ZERO;
            for (JsonObject order : bills) {
                if (orderDate(order).equals(day.getKey()) && billStatus(order) != 5) {
                    paid = paid.add(new BigDecimal(order.get("money").getAsString()));
                }
            }
            JsonObject total = new JsonObject();
            total.addProperty("createTimeText", day.getKey());
            total.addProperty("payMoneyTotalText", money(paid));
            total.addProperty("isMore", bills.size() > pageNo * 10 ? 1 : 2);
            JsonObject group = new JsonObject();
            group.add("orderTotal", total);
            group.add("orderPageList", day.getValue());
            body.add(group);
        }
        return Reply.ok(body);
    }

    private JsonObject visibleOrder(JsonObject user, long orderId) {
        JsonObject order = pay().orders.get(orderId);
        if (order == null) {
            return null;
        }
        JsonObject owner = server.users.byId(order.get("userId").getAsLong());
        return order.get("userId").equals(user.get("userId")) || sameStore(user, owner) ? order : null;
    }

    private Reply orderDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = visibleOrder(user, call.longParam("orderId", -1));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        int status = billStatus(order);
        int payModel = order.get("payModel").getAsInt();
        JsonObject owner = server.users.byId(order.get("userId").getAsLong());
        JsonObject detail = billRow(order);
        detail.add("orderNo", order.get("orderNo"));
        detail.add("payStatus", order.get("payStatus"));
        detail.add("payModel", order.get("payModel"));
        detail.addProperty("payModelText", CHANNELS.get(payModel));
        detail.addProperty("payNo", text(order, "authCode", order.get("orderNo").getAsString()));
        detail.addProperty("orderSourceText", orderSource(order));
        detail.add("creator", order.get("userId"));
        detail.addProperty("sellerAccount", owner == null ? "" : text(owner, "phone", ""));
        detail.addProperty("refundFlag", status == 1 || status == 4 ? 1 : 0);
        detail.addProperty("creditbuyRefundFlag", payModel == CREDIT_BUY ? 1 : 0);
        if (payModel == CREDIT_BUY && status == 1) {
            detail.addProperty("creditbuyPrepayStatus", prepaid(order) ? 2 : 1);
        }
        for (String field : new String[]{"custPhone", "brand", "model", "imei"}) {
            if (order.has(field)) {
                detail.add(field, order.get(field));
            }
        }
        if (order.has("imei")) {
            detail.add("orderImei", order.get("imei"));
        }
        if (order.has("stagingNum")) {
            detail.addProperty("stagingInfo", order.get("stagingNum").getAsString() + "期");
            detail.add("stagingNum", order.get("stagingNum"));
        }
        JsonArray refused = new JsonArray();
        for (JsonObject refund : refunds.values()) {
            if (refund.get("orderId").equals(order.get("orderId")) && refund.get("refundStatus").getAsInt() == 3) {
                JsonObject reason = new JsonObject();
                reason.add("applyRefundTimeText", refund.get("refundCreateTime"));
                reason.add("refundReason", refund.get("refundDesc"));
                refused.add(reason);
            }
        }
        detail.add("refundOrderDtoList", refused);
        JsonObject body = new JsonObject();
        body.add("orderDetail", detail);
        return Reply.ok(body);
    }

    /** The screen the order was made on, by the path it was submitted through; else the cashier. */
    private static String orderSource(JsonObject order) {
        switch (text(order, "source", "")) {
            case "/staging/payCode":
                return order.get("type").getAsInt() == 2 ? "商户贴息购" : "花呗分期";
            case "/staging/payMealCode":
                return order.has("mealId") ? "套餐购机" : "和包分期";
            case "/staging/getYanganCode":
                return "烟感套餐";
            default:
                return order.get("payModel").getAsInt() == CREDIT_BUY ? "信用购机" : "收银台";
        }
    }

    /** A cashier asks to refund a paid order (or one whose refund was refused). */
    private Reply orderRefund(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = visibleOrder(user, call.longParam("orderId", -1));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        int status = billStatus(order);
        if (status != 1 && status != 4) {
            return Reply.fail(500, "该订单当前不能申请退款");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("refundId", nextId.getAndIncrement());
        refund.add("orderId", order.get("orderId"));
        refund.add("userId", user.get("userId"));
        refund.addProperty("refundStatus", 1);
        refund.addProperty("refundCreateTime", now());
        if (call.param("creditbuyRefundType") != null) {
            refund.addProperty("creditbuyRefundType", call.longParam("creditbuyRefundType", 0));
        }
        refunds.put(refund.get("refundId").getAsLong(), refund);
        return Reply.ok(null);
    }

    /** The one who asked, or a manager, withdraws a refund request not yet audited. */
    private Reply cancelRefund(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = visibleOrder(user, call.longParam("orderId", -1));
        JsonObject refund = order == null ? null : lastRefund(order.get("orderId").getAsLong());
        if (refund == null || refund.get("refundStatus").getAsInt() != 1) {
            return Reply.fail(500, "没有待审核的退款申请");
        }
        if (!isManager(user) && !refund.get("userId").equals(user.get("userId"))) {
            return Reply.fail(500, "只有申请人或店长可以撤回退款申请");
        }
        refunds.remove(refund.get("refundId").getAsLong());
        return Reply.ok(null);
    }

    private static boolean isManager(JsonObject user) {
        return user.has("type") && user.get("type").getAsInt() == 1;
    }

    private static final String[] REFUND_STATUS_TEXT = {"", "待审核", "已退款", "已拒绝", "待支付退款"};

    /** The store's refund requests, newest first, 10 a page. */
    private Reply refundAuditList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject refund : refunds.values()) {
            if (visibleOrder(user, refund.get("orderId").getAsLong()) != null) {
                found.add(refund);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject refund) -> refund.get("refundId").getAsLong()).reversed());
        int pageNo = (int) call.longParam("pageNo", 1);
        JsonArray data = new JsonArray();
        for (JsonObject refund : found.subList(Math.min(found.size(), (pageNo - 1) * 10), Math.min(found.size(), pageNo * 10))) {
            data.add(refundView(refund, user));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    private JsonObject refundView(JsonObject refund, JsonObject user) {
        JsonObject order = pay().orders.get(refund.get("orderId").getAsLong());
        JsonObject applicant = server.users.byId(refund.get("userId").getAsLong());
        int refundStatus = refund.get("refundStatus").getAsInt();
        JsonObject view = new JsonObject();
        view.add("refundId", refund.get("refundId"));
        view.add("refundStatus", refund.get("refundStatus"));
        view.addProperty("refundStatusText", REFUND_STATUS_TEXT[refundStatus]);
        view.add("refundCreateTime", refund.get("refundCreateTime"));
        view.addProperty("refundMoneyText", order.get("money").getAsString());
        view.addProperty("payModel", order.get("payModel").getAsString());
        view.addProperty("iconUrl", "");
        view.addProperty("salesmanInfo", applicant == null ? "" : text(applicant, "realname", "") + " " + text(applicant, "phone", ""));
        view.add("orderNo", order.get("orderNo"));
        view.addProperty("accountInfo", text(server.users.byId(order.get("userId").getAsLong()), "phone", ""));
        if (order.has("stagingNum")) {
            view.addProperty("stagingInfo", order.get("stagingNum").getAsString() + "期");
        }
        if (refund.has("refundAuditTime")) {
            view.add("refundAuditTime", refund.get("refundAuditTime"));
        }
        if (refund.has("refundDesc")) {
            view.add("refundDesc", refund.get("refundDesc"));
        }
        view.addProperty("flag", refundStatus == 1 && isManager(user) ? 1 : 0);
        return view;
    }

    private Reply refundDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject refund = refunds.get(call.longParam("refundId", -1));
        if (refund == null || visibleOrder(user, refund.get("orderId").getAsLong()) == null) {
            return Reply.fail(500, "退款申请不存在");
        }
        JsonObject body = new JsonObject();
        body.add("refundDetail", refundView(refund, user));
        return Reply.ok(body);
    }

    /**
     * A manager passes (operType 1) or refuses (2) a refund request. A credit-buy order refunded
     * online (creditbuyRefundType 2) is paid back through a code, and the refund is done once paid;
     * offline (1) the store pays the customer itself.
     */
    private Reply refundAudit(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject refund = refunds.get(call.longParam("refundId", -1));
        if (refund == null || visibleOrder(user, refund.get("orderId").getAsLong()) == null) {
            return Reply.fail(500, "退款申请不存在");
        }
        if (!isManager(user)) {
            return Reply.fail(500, "只有店长可以审核退款");
        }
        if (refund.get("refundStatus").getAsInt() != 1) {
            return Reply.fail(500, "该退款申请已审核");
        }
        refund.addProperty("refundAuditTime", now());
        JsonObject order = pay().orders.get(refund.get("orderId").getAsLong());
        if (call.longParam("operType", 0) != 1) {
            refund.addProperty("refundStatus", 3);
            refund.addProperty("refundDesc", "店长" + text(user, "realname", "") + "拒绝了退款申请");
            return Reply.ok(null);
        }
        if (order.get("payModel").getAsInt() != CREDIT_BUY || refund.get("creditbuyRefundType").getAsInt() != 2) {
            refunded(refund);
            return Reply.ok(null);
        }
        refund.addProperty("refundStatus", 4);
        refund.addProperty("payCode", "https://qr.standin.pay/refund/" + refund.get("refundId").getAsString() + "/1");
        return Reply.ok(refundPayCode(refund, order));
    }

    private void refunded(JsonObject refund) {
        refund.addProperty("refundStatus", 2);
        JsonObject order = pay().orders.get(refund.get("orderId").getAsLong());
        JsonObject receipt = new JsonObject();
        receipt.add("userId", order.get("userId"));
        receipt.addProperty("date", now().substring(0, 10));
        receipt.addProperty("channel", CHANNELS.get(order.get("payModel").getAsInt()));
        receipt.addProperty("payMoney", "0");
        receipt.addProperty("refundMoney", order.get("money").getAsString());
        server.endpoints(StartEndpoints.class).orders.add(receipt);
    }

    /** The code the merchant pays a credit-buy refund with (AppInfoBean's creditbuy fields). */
    private static JsonObject refundPayCode(JsonObject refund, JsonObject order) {
        JsonObject body = new JsonObject();
        body.add("creditbuyRefundId", refund.get("refundId"));
        body.add("creditbuyPayCode", refund.get("payCode"));
        body.add("payAmountText", order.get("money"));
        body.add("enterAmountText", order.get("money"));
        body.add("custRefundAmountText", order.get("money"));
        body.add("payChannel", order.get("payChannel"));
        return body;
    }

    /** The merchant paid the refund code (what the payment platform reports). */
    public void refundPaid(long refundId) {
        refunded(refunds.get(refundId));
    }

    /** The refund's state: refundId once the refund is paid. */
    private Reply refundCodeInfo(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject refund = refunds.get(call.longParam("creditbuyRefundId", -1));
        if (refund == null) {
            return Reply.fail(500, "退款申请不存在");
        }
        JsonObject body = new JsonObject();
        if (refund.get("refundStatus").getAsInt() == 2) {
            body.add("refundId", refund.get("refundId"));
        }
        return Reply.ok(body);
    }

    /** A fresh code for a refund not yet paid. */
    private Reply refundCodeChange(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject refund = refunds.get(call.longParam("creditbuyRefundId", -1));
        if (refund == null || refund.get("refundStatus").getAsInt() != 4) {
            return Reply.fail(500, "该退款无需支付");
        }
        String code = refund.get("payCode").getAsString();
        int version = Integer.parseInt(code.substring(code.lastIndexOf('/') + 1)) + 1;
        refund.addProperty("payCode", code.substring(0, code.lastIndexOf('/') + 1) + version);
        return Reply.ok(refundPayCode(refund, pay().orders.get(refund.get("orderId").getAsLong())));
    }

    // ---- credit buy ---------------------------------------------------------------------------

    private Reply creditbuyMealType(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        Map<String, JsonArray> motions = new LinkedHashMap<>();
        for (JsonElement element : creditbuyMeals) {
            JsonObject meal = element.getAsJsonObject();
            JsonArray types = motions.computeIfAbsent(meal.get("motionName").getAsString(), name -> new JsonArray());
            JsonObject type = new JsonObject();
            type.add("mealType", meal.get("mealType"));
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        JsonArray motionList = new JsonArray();
        motions.forEach((name, types) -> {
            JsonObject motion = new JsonObject();
            motion.addProperty("motionName", name);
            motion.add("mealTypeList", types);
            motionList.add(motion);
        });
        JsonObject body = new JsonObject();
        body.add("motionList", motionList);
        body.add("channelListYsq", channelsYsq);
        body.add("channelListYyf", channelsYyf);
        return Reply.ok(body);
    }

    private Reply creditbuyMealInfo(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonArray mealList = new JsonArray();
        for (JsonElement element : creditbuyMeals) {
            JsonObject meal = element.getAsJsonObject();
            if (meal.get("motionName").getAsString().equals(call.param("motionName"))
                    && meal.get("mealType").getAsString().equals(call.param("mealType"))) {
                mealList.add(meal);
            }
        }
        JsonObject body = new JsonObject();
        body.add("mealList", mealList);
        return Reply.ok(body);
    }

    /** The package with this id in the list (credit-buy or contract packages), or null. */
    private static JsonObject meal(JsonArray list, long mealId) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("mealId").getAsLong() == mealId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** How the package is opened; a monthly-pay package first has the customer's Huabei checked by a code. */
    private Reply creditbuyOpenType(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject meal = meal(creditbuyMeals, call.longParam("mealId", -1));
        if (meal == null) {
            return Reply.fail(500, "套餐不存在");
        }
        JsonObject body = new JsonObject();
        body.add("creditbuyOpenType", meal.get("openType"));
        if (meal.get("openType").getAsInt() == 2) {
            String checkId = "YYF" + nextId.getAndIncrement();
            yyfChecks.put(checkId, 1);
            body.addProperty("hbyyfCheckCodeId", checkId);
            body.addProperty("hbyyfCheckUrl", "https://qr.standin.pay/hbyyf/" + checkId);
        }
        return Reply.ok(body);
    }

    /** The customer scanned the check code: 2 Huabei refused monthly pay, 3 passed. */
    public void yyfChecked(String checkId, int resultType) {
        yyfChecks.put(checkId, resultType);
    }

    private Reply yyfCheckQuery(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        Integer result = yyfChecks.get(String.valueOf(call.param("hbyyfCheckCodeId")));
        if (result == null) {
            return Reply.fail(500, "验证码不存在");
        }
        JsonObject body = new JsonObject();
        body.addProperty("resultType", result);
        return Reply.ok(body);
    }

    /** A photo (multipart "file"); with orderId it is the order's contract. */
    private Reply upload(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        if (!call.body.contains("filename=")) {
            return Reply.fail(500, "请选择图片");
        }
        String imageUrl = server.baseUrl() + "/creditbuy/image/" + nextId.getAndIncrement();
        JsonObject order = pay().orders.get(call.longParam("orderId", -1));
        if (order != null) {
            order.addProperty("contractCertifyUrl", imageUrl);
        }
        JsonObject body = new JsonObject();
        body.addProperty("imageUrl", imageUrl);
        return Reply.ok(body);
    }

    /** The pre-authorisation (or monthly-pay) order of a package: recorded with its form, paid by its code. */
    private Reply creditbuySubmit(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject meal = meal(creditbuyMeals, call.longParam("mealId", -1));
        if (meal == null) {
            return Reply.fail(500, "套餐不存在");
        }
        for (String field : new String[]{"realname", "custPhone", "brand", "model", "imei", "idCardImgUrl", "businessSysImgUrl"}) {
            if (call.param(field) == null || call.param(field).isEmpty()) {
                return Reply.fail(500, "请完善订单信息：" + field);
            }
        }
        String checkId = call.param("hbyyfCheckCodeId");
        if (checkId != null && !Integer.valueOf(3).equals(yyfChecks.get(checkId))) {
            return Reply.fail(500, "顾客尚未通过花呗月月付验证");
        }
        long orderId = nextId.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
        order.add("userId", user.get("userId"));
        order.addProperty("payModel", CREDIT_BUY);
        order.addProperty("money", money(new BigDecimal(meal.get("mealMoneyText").getAsString())));
        order.addProperty("payStatus", 0);
        order.addProperty("creditbuyStatus", 1);
        order.addProperty("createTime", now());
        order.add("stagingNum", meal.get("periods"));
        order.add("mealName", meal.get("mealName"));
        order.add("mealType", meal.get("mealType"));
        order.addProperty("payChannel", call.longParam("payChannel", 1));
        for (String field : new String[]{"realname", "custPhone", "brand", "model", "imei", "contractCertifyUrl"}) {
            if (call.param(field) != null) {
                order.addProperty(field, call.param(field));
            }
        }
        order.addProperty("qrcode", "https://qr.standin.pay/creditbuy/" + orderId);
        pay().orders.put(orderId, order);
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.add("qrcode", order.get("qrcode"));
        body.add("payMoneyText", order.get("money"));
        body.add("payChannel", order.get("payChannel"));
        return Reply.ok(body);
    }

    /** The customer's funds for the order are frozen (pre-authorisation done). */
    public void freeze(long orderId) {
        pay().orders.get(orderId).addProperty("creditbuyStatus", 2);
    }

    /** The payment platform's last word on the order: 3 paid, 4 or 5 failed with the reason. */
    public void creditbuyResult(long orderId, int status, String failText) {
        JsonObject order = pay().orders.get(orderId);
        order.addProperty("creditbuyStatus", status);
        if (status == 3) {
            pay().pay(orderId, order.get("realname").getAsString());
        } else {
            order.addProperty("failText", failText);
        }
    }

    private boolean prepaid(JsonObject order) {
        return server.endpoints(InfraEndpoints.class).prepaid.contains(order.get("orderId").getAsLong());
    }

    private JsonObject creditbuyOrder(JsonObject user, long orderId) {
        JsonObject order = visibleOrder(user, orderId);
        return order != null && order.has("creditbuyStatus") ? order : null;
    }

    private Reply creditbuyQuery(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = creditbuyOrder(user, call.longParam("orderId", -1));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        JsonObject body = new JsonObject();
        body.add("status", order.get("creditbuyStatus"));
        if (order.has("failText")) {
            body.add("failText", order.get("failText"));
        }
        return Reply.ok(body);
    }

    private static final String[] CREDIT_BUY_STATUS_TEXT = {"", "待付款", "资金已冻结", "交易成功", "交易失败", "交易关闭"};
    private static final String[] PAY_CHANNEL_TEXT = {"", "花呗", "花呗+余额宝", "余额宝", "花呗月月付"};

    private JsonObject creditbuyView(JsonObject order) {
        int status = order.get("creditbuyStatus").getAsInt();
        JsonObject view = new JsonObject();
        view.add("orderId", order.get("orderId"));
        view.add("orderNo", order.get("orderNo"));
        view.addProperty("status", status);
        view.addProperty("statusText", CREDIT_BUY_STATUS_TEXT[status]);
        view.add("payMoneyText", order.get("money"));
        view.add("custPhone", order.get("custPhone"));
        view.add("timeText", order.get("createTime"));
        view.addProperty("payChannelText", PAY_CHANNEL_TEXT[order.get("payChannel").getAsInt()]);
        return view;
    }

    /** The caller's credit-buy orders, newest first, 10 a page. */
    private Reply creditbuyList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : visibleOrders(user, 1)) {
            if (order.has("creditbuyStatus")) {
                found.add(order);
            }
        }
        int pageNo = (int) call.longParam("pageNo", 1);
        JsonArray data = new JsonArray();
        for (JsonObject order : found.subList(Math.min(found.size(), (pageNo - 1) * 10), Math.min(found.size(), pageNo * 10))) {
            data.add(creditbuyView(order));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    private Reply creditbuyInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = creditbuyOrder(user, call.longParam("orderId", -1));
        if (order == null) {
            return Reply.fail(500, "订单不存在");
        }
        JsonObject body = creditbuyView(order);
        body.addProperty("orderTimeText", order.get("createTime").getAsString());
        body.addProperty("stagingNum", order.get("stagingNum").getAsString());
        JsonObject cashier = server.users.byId(order.get("userId").getAsLong());
        body.addProperty("salesmanInfo", cashier == null ? "" : text(cashier, "realname", ""));
        body.add("realName", order.get("realname"));
        for (String field : new String[]{"mealName", "mealType", "brand", "model", "imei", "contractCertifyUrl", "failText"}) {
            if (order.has(field)) {
                body.add(field, order.get(field));
            }
        }
        return Reply.ok(body);
    }

    /**
     * Early repayment of a paid credit-buy order: the customer confirms with a code sent to the
     * phone, which {@link InfraEndpoints} sends and checks for the orders this hands it.
     */
    private Reply prepayCheck(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = creditbuyOrder(user, call.longParam("orderId", -1));
        if (order == null || order.get("payStatus").getAsInt() != 1) {
            return Reply.fail(500, "该订单不能提前还款");
        }
        if (prepaid(order)) {
            return Reply.fail(500, "该订单已提交提前还款申请，请耐心等待审核结果");
        }
        server.endpoints(InfraEndpoints.class).prepayOrders.put(order.get("orderId").getAsLong(), order.get("custPhone").getAsString());
        JsonObject body = new JsonObject();
        body.add("custPhone", order.get("custPhone"));
        return Reply.ok(body);
    }

    // ---- credit cards -------------------------------------------------------------------------

    private JsonObject card(long productId) {
        for (JsonElement element : cards) {
            if (element.getAsJsonObject().get("productId").getAsLong() == productId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cards (isUsed 1 offered, 0 taken down); asked with isUsed (the apply list's 3), only those offered. */
    private Reply cardList(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject();
            if (call.param("isUsed") == null || card.get("isUsed").getAsInt() == 1) {
                JsonObject view = new JsonObject();
                for (String field : new String[]{"productId", "name", "describe", "imgUrl", "isUsed"}) {
                    view.add(field, card.get(field));
                }
                data.add(view);
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /** What the card's code page shows; a bank that wants a Taobao login first answers its tbUrl until a tbtoken comes. */
    private Reply cardInfo(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject card = card(call.longParam("productId", -1));
        if (card == null) {
            return Reply.fail(500, "信用卡不存在");
        }
        JsonObject body = new JsonObject();
        for (String field : new String[]{"policyLink", "linkUrl", "tipImgUrl"}) {
            if (card.has(field)) {
                body.add(field, card.get(field));
            }
        }
        if (card.has("tbUrl") && call.param("tbtoken") == null) {
            body.add("tbUrl", card.get("tbUrl"));
        }
        return Reply.ok(body);
    }

    /** An application for the customer (phone head and tail, 7 digits): its link, shown as a QR code. */
    private Reply addCardOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject card = card(call.longParam("productId", -1));
        String phoneNo = call.param("phoneNo");
        if (card == null || card.get("isUsed").getAsInt() != 1) {
            return Reply.fail(500, "该信用卡已下线");
        }
        if (phoneNo == null || !phoneNo.matches("1\\d{6}")) {
            return Reply.fail(500, "请输入顾客手机号前3位和后4位");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", nextId.getAndIncrement());
        order.add("productId", card.get("productId"));
        order.add("userId", user.get("userId"));
        order.addProperty("phoneNo", phoneNo);
        order.addProperty("lxDate", now().substring(0, 10));
        order.addProperty("success", false);
        cardOrders.add(order);
        JsonObject body = new JsonObject();
        body.addProperty("linkUrl", "https://card.standin.pay/apply/" + order.get("orderId").getAsString());
        return Reply.ok(body);
    }

    /** The bank approved the application's card. */
    public void cardApproved(long orderId) {
        for (JsonObject order : cardOrders) {
            if (order.get("orderId").getAsLong() == orderId) {
                order.addProperty("success", true);
            }
        }
    }

    /** The caller's applications a day (newest day first, the first the head row), 10 days a page. */
    private Reply cardOrderDays(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        Map<String, int[]> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject order : cardOrders) {
            if (order.get("userId").equals(user.get("userId"))
                    && (call.param("productId") == null || order.get("productId").getAsString().equals(call.param("productId")))) {
                int[] counts = days.computeIfAbsent(order.get("lxDate").getAsString(), day -> new int[2]);
                counts[0]++;
                counts[1] += order.get("success").getAsBoolean() ? 1 : 0;
            }
        }
        List<String> dates = new ArrayList<>(days.keySet());
        int pageNo = (int) call.longParam("pageNo", 1);
        JsonArray items = new JsonArray();
        for (String date : dates.subList(Math.min(dates.size(), (pageNo - 1) * 10), Math.min(dates.size(), pageNo * 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("lxDate", date);
            item.addProperty("orderNum", String.valueOf(days.get(date)[0]));
            item.addProperty("successNum", String.valueOf(days.get(date)[1]));
            item.addProperty("head", pageNo == 1 && items.size() == 0);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return Reply.ok(body);
    }

    /** The store's applications on a day (lxDate), per staff member, optionally of one card. */
    private Reply cardGroupOrder(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        Map<Long, int[]> staff = new LinkedHashMap<>();
        for (JsonObject order : cardOrders) {
            JsonObject owner = server.users.byId(order.get("userId").getAsLong());
            if ((order.get("userId").equals(user.get("userId")) || sameStore(user, owner))
                    && order.get("lxDate").getAsString().equals(call.param("lxDate"))
                    && (call.param("productId") == null || order.get("productId").getAsString().equals(call.param("productId")))) {
                int[] counts = staff.computeIfAbsent(order.get("userId").getAsLong(), id -> new int[2]);
                counts[0]++;
                counts[1] += order.get("success").getAsBoolean() ? 1 : 0;
            }
        }
        int orders = 0;
        int successes = 0;
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, int[]> member : staff.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("realname", text(server.users.byId(member.getKey()), "realname", ""));
            row.addProperty("orderNum", String.valueOf(member.getValue()[0]));
            row.addProperty("successNum", String.valueOf(member.getValue()[1]));
            list.add(row);
            orders += member.getValue()[0];
            successes += member.getValue()[1];
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalOrderNum", String.valueOf(orders));
        body.addProperty("totalSuccessNum", String.valueOf(successes));
        body.add("list", list);
        return Reply.ok(body);
    }

    // ---- contract packages --------------------------------------------------------------------

    private List<JsonObject> mealsIn(String areaCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : meals) {
            JsonObject meal = element.getAsJsonObject();
            if (meal.get("areaCode").getAsString().equals(areaCode)) {
                found.add(meal);
            }
        }
        return found;
    }

    /** The province's packages, by operator: their products (motionName). */
    private Reply mealListInfo(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        Map<String, JsonArray> operators = new LinkedHashMap<>();
        for (JsonObject meal : mealsIn(call.param("areaCode"))) {
            JsonArray items = operators.computeIfAbsent(meal.get("operator").getAsString(), name -> new JsonArray());
            JsonObject item = new JsonObject();
            item.add("motionName", meal.get("motionName"));
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        JsonArray mealList = new JsonArray();
        operators.forEach((name, items) -> {
            JsonObject operator = new JsonObject();
            operator.addProperty("name", name);
            operator.add("items", items);
            mealList.add(operator);
        });
        JsonObject body = new JsonObject();
        body.add("mealList", mealList);
        return Reply.ok(body);
    }

    /** A product's packages in the province, by package type. */
    private Reply mealChoices(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        Map<String, JsonArray> types = new LinkedHashMap<>();
        for (JsonObject meal : mealsIn(call.param("areaCode"))) {
            if (meal.get("motionName").getAsString().equals(call.param("motionName"))) {
                types.computeIfAbsent(meal.get("mealType").getAsString(), type -> new JsonArray()).add(meal);
            }
        }
        if (types.isEmpty()) {
            return Reply.fail(500, "当前地区暂无该套餐");
        }
        JsonArray mealList = new JsonArray();
        types.forEach((type, details) -> {
            JsonObject choice = new JsonObject();
            choice.addProperty("mealType", type);
            choice.addProperty("motionName", call.param("motionName"));
            choice.add("mealDetailDtoList", details);
            mealList.add(choice);
        });
        JsonObject body = new JsonObject();
        body.add("mealList", mealList);
        return Reply.ok(body);
    }

    /** The package for the order form; checkSign 1 while the merchant has agreements left to sign. */
    private Reply checkMeal(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject meal = meal(meals, call.longParam("mealId", -1));
        if (meal == null || meal.get("periods").getAsLong() != call.longParam("periods", -1)) {
            return Reply.fail(500, "套餐不存在");
        }
        JsonArray unsigned = server.endpoints(StartEndpoints.class).unsignedContracts.get(user.get("userId").getAsLong());
        JsonObject body = new JsonObject();
        body.addProperty("checkSign", unsigned != null && unsigned.size() > 0 ? 1 : 0);
        body.addProperty("huabeitieCode", pay().huabeitieCode);
        body.add("mealDto", meal);
        return Reply.ok(body);
    }

    /**
     * The instalment order of a package: an order of {@link PayEndpoints} with its fees as the
     * request's type asks (2: the merchant's), paid by its code or a scanned one.
     */
    private Reply payMealCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        BigDecimal price;
        try {
            price = new BigDecimal(call.param("price"));
        } catch (RuntimeException e) {
            return Reply.fail(500, "分期金额有误");
        }
        int term = (int) call.longParam("stagingNum", 0);
        if (price.signum() <= 0) {
            return Reply.fail(500, "分期金额有误");
        }
        if (call.param("custPhone") == null || !call.param("custPhone").matches("1\\d{10}")) {
            return Reply.fail(500, "请输入正确的顾客手机号");
        }
        JsonObject body = pay().stagedCode(user, price, term, (int) call.longParam("type", 1), null, call);
        return body == null ? Reply.fail(500, "该金额不支持" + term + "期分期") : Reply.ok(body);
    }

    /** The "and" packages, by operator. */
    private Reply andPackages(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        Map<String, JsonArray> operators = new LinkedHashMap<>();
        for (JsonElement element : andPackages) {
            JsonObject item = element.getAsJsonObject();
            JsonObject meal = new JsonObject();
            meal.add("itemId", item.get("itemId"));
            meal.add("itemName", item.get("itemName"));
            operators.computeIfAbsent(item.get("operator").getAsString(), name -> new JsonArray()).add(meal);
        }
        JsonArray motionList = new JsonArray();
        operators.forEach((name, mealList) -> {
            JsonObject motion = new JsonObject();
            motion.addProperty("itemName", name);
            motion.add("mealList", mealList);
            motionList.add(motion);
        });
        JsonObject body = new JsonObject();
        body.add("motionList", motionList);
        return Reply.ok(body);
    }

    private JsonObject andPackage(String itemId) {
        for (JsonElement element : andPackages) {
            if (element.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The most a package's terms leave interest free: its per-term amount times the terms. */
    private BigDecimal maxFreeFee(JsonObject item, int period) {
        return new BigDecimal(item.get("freeFeePerPeriod").getAsString()).multiply(BigDecimal.valueOf(period));
    }

    private Reply maxFreeFee(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject item = andPackage(String.valueOf(call.param("packageId")));
        int period = (int) call.longParam("period", 0);
        if (item == null || period <= 0) {
            return Reply.fail(500, "请选择套餐和期数");
        }
        JsonObject body = new JsonObject();
        body.addProperty("maxFreeFee", money(maxFreeFee(item, period)));
        return Reply.ok(body);
    }

    /** The instalments of an amount within the package's interest-free amount. */
    private Reply andPayInfo(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject item = andPackage(String.valueOf(call.param("packageId")));
        int period = (int) call.longParam("period", 0);
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("money"));
        } catch (RuntimeException e) {
            return Reply.fail(500, "分期金额有误");
        }
        if (item == null || period <= 0) {
            return Reply.fail(500, "请选择套餐和期数");
        }
        if (amount.signum() <= 0 || amount.compareTo(maxFreeFee(item, period)) > 0) {
            return Reply.fail(500, "分期金额超出免息额度");
        }
        BigDecimal perTerm = amount.divide(BigDecimal.valueOf(period), 2, RoundingMode.HALF_UP);
        JsonObject body = new JsonObject();
        body.addProperty("payMoney", money(amount));
        body.addProperty("period", period);
        body.addProperty("deductMoney", money(perTerm));
        body.addProperty("repayInfo", "每月" + money(perTerm) + "元，共" + period + "期，由话费返还");
        return Reply.ok(body);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static String text(JsonObject object, String field, String otherwise) {
        return object != null && object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : otherwise;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
