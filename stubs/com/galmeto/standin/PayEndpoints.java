package com.galmeto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The payment endpoints (cashier, face-to-face pay, Huabei instalments and free-interest,
 * receipts by scan): the merchant's channel statuses, orders submitted for a QR code or for a
 * scanned customer code, the instalment stages and fees, and the payment status queries.
 *
 * Payments are a third party's: an order is recorded as the app submits it; a customer's payment
 * code scanned by the app pays the caller's unpaid order (a code that is no payment code, 16 to
 * 24 digits, is refused),
 * and an order shown as a QR code stays unpaid until the customer pays it, which a test does with
 * {@link #pay}. Status queries answer from the record. Paid orders join the day's receipts of
 * {@link StartEndpoints#orders}.
 */
public class PayEndpoints implements StandInServer.Endpoints {

    /** payModel of an order, as QueryPayResultBean reads it. */
    static final int ALIPAY = 1, WEIXIN = 2, HUABEI = 3, MYBANK = 11;

    /** Per user id: the merchant's channels (MerchantInfoBean's body: wxStatus, zftStatus, wsjhStatus ...). */
    public final Map<Long, JsonObject> merchants = new ConcurrentHashMap<>();
    /**
     * Orders by id: userId, payModel, money, custPhone, imei, stagingNum ..., source (the path it was
     * submitted through), type (2: the merchant bears the instalment fees), payStatus (0 unpaid, 1 paid).
     */
    public final Map<Long, JsonObject> orders = new ConcurrentHashMap<>();
    /** Huabei instalments offered: number of terms -> fee rate of the whole amount. */
    public final Map<Integer, BigDecimal> stageRates = new ConcurrentHashMap<>(Map.of(
            3, new BigDecimal("0.023"), 6, new BigDecimal("0.045"), 12, new BigDecimal("0.075")));
    /** The rate added to each stage's when the merchant takes the high-fee offer. */
    public BigDecimal highFeeExtra = new BigDecimal("0.01");
    /** The technical service fee, as a rate of the whole amount. */
    public BigDecimal serviceRate = new BigDecimal("0.006");
    /** The smallest amount an instalment of each term count takes, per term. */
    public BigDecimal minTermPay = new BigDecimal("1.00");
    /** The merchant's Huabei limit raise code (Huabei tie), shown by the app as a QR code. */
    public String huabeitieCode = "https://render.alipay.com/p/hbtie";
    /** The picture that explains it (an image address). */
    public String huabeitieContent = "";

    private final AtomicLong nextOrderId = new AtomicLong(1001);
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/merchantInfo", this::merchantInfo);
        server.on("/order/submitFtfpayOrder", call -> submitOrder(call, ALIPAY));
        server.on("/mybank/wstlPayOrderSubmit", call -> submitOrder(call, WEIXIN));
        server.on("/order/weixinPayQrCode", call -> submitOrder(call, MYBANK));
        server.on("/order/myBankScan", this::scanPay);
        server.on("/order/weixinScan", this::scanPay);
        server.on("/mybank/wstlPayOrderScan", this::scanPay);
        server.on("/order/ftfpayScan", this::scanPay);
        server.on("/staging/scanPay", this::scanPay);
        server.on("/order/submitAndPay", this::submitAndPay);
        server.on("/order/orderSync", this::payResult);
        server.on("/staging/queryPayResult", this::payResult);
        server.on("/order/weixinPayQuery", this::payResult);
        server.on("/mybank/wstlPayOrderQuery", this::payResult);
        server.on("/staging/periods", this::periods);
        server.on("/staging/stagingItem", this::stagingItems);
        server.on("/staging/stagingItem2", this::stagingItems2);
        server.on("/staging/payCode", this::payCode);
        server.on("/staging/getHbtieCode", this::hbtieCode);
    }

    /** The customer pays an order shown as a QR code (what the third party would report). */
    public void pay(long orderId, String customerName) {
        JsonObject order = orders.get(orderId);
        order.addProperty("customerName", customerName);
        paid(order);
    }

    private Reply merchantInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        return Reply.ok(merchants.getOrDefault(user.get("userId").getAsLong(), new JsonObject()));
    }

    /** An order to be paid by QR code (payType 0) or by the customer's scanned code (payType 1). */
    private Reply submitOrder(Call call, int payModel) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        BigDecimal money = amount(call.param("money"));
        if (money == null) {
            return Reply.fail(500, "收款金额有误");
        }
        JsonObject order = newOrder(user, payModel, money, call);
        JsonObject body = new JsonObject();
        body.addProperty("orderId", order.get("orderId").getAsLong());
        body.addProperty("payMoney", money(money));
        body.addProperty("qrcode", order.get("qrcode").getAsString());
        body.addProperty("payMode", payModel == ALIPAY ? 1 : payModel == WEIXIN ? 2 : 4);
        // WeChat can't pay what the merchant has not opened WeChat for
        JsonObject merchant = merchants.get(user.get("userId").getAsLong());
        boolean weixinOpen = merchant != null && merchant.has("wxStatus") && merchant.get("wxStatus").getAsInt() == 4;
        body.addProperty("isPayWx", weixinOpen ? 1 : 2);
        if (!weixinOpen) {
            body.addProperty("notPayWx", "未开通微信收款，请顾客使用支付宝扫码支付");
        }
        return Reply.ok(body);
    }

    private JsonObject newOrder(JsonObject user, int payModel, BigDecimal money, Call call) {
        long orderId = nextOrderId.getAndIncrement();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
        order.addProperty("userId", user.get("userId").getAsLong());
        order.addProperty("payModel", payModel);
        order.addProperty("money", money(money));
        order.addProperty("payType", call.longParam("payType", 0));
        for (String field : new String[]{"custPhone", "imei", "brand", "model", "mealId"}) {
            if (call.param(field) != null) {
                order.addProperty(field, call.param(field));
            }
        }
        order.addProperty("source", call.path);
        order.addProperty("qrcode", "https://qr.standin.pay/" + order.get("orderNo").getAsString());
        order.addProperty("payStatus", 0);
        orders.put(orderId, order);
        return order;
    }

    /** The customer's payment code, scanned by the app, pays the caller's own order, once. */
    private Reply scanPay(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = orders.get(call.longParam("orderId", -1));
        if (order == null || !order.get("userId").equals(user.get("userId"))) {
            return Reply.fail(500, "订单不存在");
        }
        if (order.get("payStatus").getAsInt() == 1) {
            return Reply.fail(500, "该订单已支付，请勿重复收款");
        }
        String authCode = call.param("authCode");
        if (!isPaymentCode(authCode)) {
            return Reply.fail(500, "无效的付款码，请顾客刷新付款码后重试");
        }
        order.addProperty("authCode", authCode);
        order.addProperty("customerName", "顾客" + authCode.substring(authCode.length() - 4));
        paid(order);
        return Reply.ok(null);
    }

    /** The amount and the customer's scanned code in one: payStatus 1 paid, -1 refused. */
    private Reply submitAndPay(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        BigDecimal money = amount(call.param("money"));
        if (money == null) {
            return Reply.fail(500, "收款金额有误");
        }
        JsonObject order = newOrder(user, ALIPAY, money, call);
        String code = call.param("userToken");
        JsonObject body = new JsonObject();
        body.addProperty("orderId", order.get("orderId").getAsLong());
        if (isPaymentCode(code)) {
            order.addProperty("customerName", "顾客" + code.substring(code.length() - 4));
            paid(order);
            body.addProperty("payStatus", 1);
        } else {
            order.addProperty("payStatus", -1);
            body.addProperty("payStatus", -1);
        }
        return Reply.ok(body);
    }

    private static boolean isPaymentCode(String code) {
        return code != null && code.matches("\\d{16,24}");
    }

    private void paid(JsonObject order) {
        order.addProperty("payStatus", 1);
        order.addProperty("enterTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject receipt = new JsonObject();
        receipt.add("userId", order.get("userId"));
        receipt.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        int payModel = order.get("payModel").getAsInt();
        receipt.addProperty("channel", payModel == HUABEI ? "花呗分期" : payModel == WEIXIN ? "微信" : payModel == MYBANK ? "网商聚合" : "支付宝");
        receipt.addProperty("payMoney", order.get("money").getAsString());
        receipt.addProperty("refundMoney", "0");
        server.endpoints(StartEndpoints.class).orders.add(receipt);
    }

    /** QueryPayResultBean's body for the order, from its record. */
    private Reply payResult(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject order = orders.get(call.longParam("orderId", -1));
        if (order == null || order.get("userId").getAsLong() != user.get("userId").getAsLong()) {
            return Reply.fail(500, "订单不存在");
        }
        BigDecimal money = new BigDecimal(order.get("money").getAsString());
        JsonObject body = new JsonObject();
        body.add("orderId", order.get("orderId"));
        body.add("orderNo", order.get("orderNo"));
        body.add("payModel", order.get("payModel"));
        body.add("payStatus", order.get("payStatus"));
        body.add("status", order.get("payStatus"));
        body.addProperty("payMoney", money.movePointRight(2).longValue());
        body.addProperty("payMoneyText", money(money));
        for (String field : new String[]{"customerName", "enterTime", "stagingNum", "stagingCostText"}) {
            if (order.has(field)) {
                body.add(field, order.get(field));
            }
        }
        body.addProperty("sellerAccount", user.get("phone").getAsString());
        if (order.get("payModel").getAsInt() == HUABEI) {
            body.addProperty("sellerEmail", user.get("phone").getAsString());
        }
        return Reply.ok(body);
    }

    private Reply periods(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        StringBuilder terms = new StringBuilder();
        for (Integer term : new java.util.TreeSet<>(stageRates.keySet())) {
            terms.append(terms.length() == 0 ? "" : "、").append(term);
        }
        JsonObject body = new JsonObject();
        body.addProperty("periodsInfo", "支持" + terms + "期分期");
        body.addProperty("huabeitieCode", huabeitieCode);
        return Reply.ok(body);
    }

    /** Stages for an amount (stagesMoney): type 1 the customer pays the fees, type 2 the merchant (free interest). */
    private Reply stagingItems(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        BigDecimal money = amount(call.param("stagesMoney"));
        if (money == null) {
            return Reply.fail(500, "分期金额有误");
        }
        return Reply.ok(stages(money, (int) call.longParam("type", 1), null));
    }

    private Reply stagingItems2(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        BigDecimal money = amount(call.param("stagesMoney"));
        if (money == null) {
            return Reply.fail(500, "分期金额有误");
        }
        JsonObject body = new JsonObject();
        body.add("common", stages(money, (int) call.longParam("type", 1), null));
        body.add("highFee", stages(money, (int) call.longParam("type", 1), 1));
        return Reply.ok(body);
    }

    private JsonArray stages(BigDecimal money, int type, Integer useHighFee) {
        JsonArray list = new JsonArray();
        for (Integer term : new java.util.TreeSet<>(stageRates.keySet())) {
            list.add(stage(money, term, type, useHighFee));
        }
        return list;
    }

    /** One stage (StageItemBean) with its fees for the amount. */
    private JsonObject stage(BigDecimal money, int term, int type, Integer useHighFee) {
        BigDecimal rate = stageRates.get(term).add(useHighFee != null && useHighFee == 1 ? highFeeExtra : BigDecimal.ZERO);
        BigDecimal terms = BigDecimal.valueOf(term);
        BigDecimal hbFee = money.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        BigDecimal serviceFee = money.multiply(serviceRate).setScale(2, RoundingMode.HALF_UP);
        // free interest (type 2): the merchant bears both fees; else the customer pays them by term
        boolean customerPays = type != 2;
        BigDecimal total = customerPays ? money.add(hbFee).add(serviceFee) : money;
        JsonObject stage = new JsonObject();
        stage.addProperty("stagingNum", term);
        stage.addProperty("type", useHighFee != null && useHighFee == 1 ? 2 : 1);
        if (useHighFee != null) {
            stage.addProperty("useHighFee", useHighFee);
        }
        stage.addProperty("terminallyPay", money(total.divide(terms, 2, RoundingMode.HALF_UP)));
        stage.addProperty("terminallyPayTotal", money(total));
        stage.addProperty("hbPoundage", money(customerPays ? hbFee.divide(terms, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO));
        stage.addProperty("xpPoundage", money(customerPays ? serviceFee.divide(terms, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO));
        stage.addProperty("companyPayPoundage", money(customerPays ? BigDecimal.ZERO : hbFee.add(serviceFee)));
        stage.addProperty("poundageCost", money(hbFee.divide(terms, 2, RoundingMode.HALF_UP)));
        stage.addProperty("poundageCostTotal", money(hbFee));
        stage.addProperty("payPoundage", money(hbFee.add(serviceFee)));
        stage.addProperty("discountPoundage", 0);
        stage.addProperty("isDisabled", total.divide(terms, 2, RoundingMode.DOWN).compareTo(minTermPay) >= 0 ? 1 : 0);
        return stage;
    }

    /** An instalment order (price, stagingNum, useHighFee, type 2 for free interest ...) and its pay code. */
    private Reply payCode(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        BigDecimal money = amount(call.param("price"));
        int term = (int) call.longParam("stagingNum", 0);
        if (money == null) {
            return Reply.fail(500, "分期金额有误");
        }
        if (!stageRates.containsKey(term)) {
            return Reply.fail(500, "请选择分期期数");
        }
        Integer useHighFee = call.param("useHighFee") == null ? null : (int) call.longParam("useHighFee", 0);
        int type = (int) call.longParam("type", 1);
        JsonObject body = stagedCode(user, money, term, type, useHighFee, call);
        return body == null ? Reply.fail(500, "该金额不支持" + term + "期分期") : Reply.ok(body);
    }

    /**
     * A Huabei instalment order of the amount in term stages and its pay code (PayCodeBean's body),
     * or null when the amount can't be staged so; also for the packages (the contract packages and
     * misc's smoke-detector package).
     */
    public JsonObject stagedCode(JsonObject user, BigDecimal money, int term, int type, Integer useHighFee, Call call) {
        JsonObject stage = stageRates.containsKey(term) ? stage(money, term, type, useHighFee) : null;
        if (stage == null || stage.get("isDisabled").getAsInt() != 1) {
            return null;
        }
        JsonObject order = newOrder(user, HUABEI, money, call);
        order.addProperty("type", type);
        order.addProperty("stagingNum", term);
        order.addProperty("stagingCostText", stage.get("terminallyPay").getAsString());
        JsonObject body = stage.deepCopy();
        body.add("orderId", order.get("orderId"));
        body.add("payCode", order.get("qrcode"));
        body.addProperty("freefee", type == 2 ? 1 : 0);
        body.addProperty("isSellerFee", type == 2 ? 1 : 0);
        return body;
    }

    private Reply hbtieCode(Call call) {
        if (call.user() == null) {
            return Reply.expired();
        }
        JsonObject body = new JsonObject();
        body.addProperty("huabeitieCode", huabeitieCode);
        body.addProperty("huabeitieContent", huabeitieContent);
        return Reply.ok(body);
    }

    /** A positive amount of money, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text.trim());
            return money.signum() > 0 ? money : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
