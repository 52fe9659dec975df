package com.galmeto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The endpoints the shared pop-ups call: files offered for download
 * (the update package an update check points at), the bank-name and WeChat branch searches of the
 * bank pickers, and the early repayment of an order confirmed by a code sent to its customer.
 * Test data goes into the public fields.
 */
public class InfraEndpoints implements StandInServer.Endpoints {

    /** Bank names the bank search looks through. */
    public final List<String> banks = new CopyOnWriteArrayList<>();
    /** WeChat branches (branchName, contactLine, city) the branch search looks through. */
    public final JsonArray branches = new JsonArray();
    /** Orders that may be repaid early: order id to the customer's phone. */
    public final Map<Long, String> prepayOrders = new ConcurrentHashMap<>();
    /** Orders repaid early. */
    public final List<Long> prepaid = new CopyOnWriteArrayList<>();

    private final Map<String, String> files = new ConcurrentHashMap<>();
    /** Codes sent, per order: the stand-in for the SMS to the customer. */
    private final Map<Long, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/entry/queryBankName", this::queryBankName);
        server.on("/entry/wxBranchList", this::wxBranchList);
        server.on("/creditbuy/prepaySendCode", this::prepaySendCode);
        server.on("/creditbuy/prepaySumbit", this::prepaySubmit);
    }

    /** Offers content for download at path. */
    public void publish(String path, String content) {
        files.put(path, content);
        server.on(path, call -> Reply.raw(files.get(call.path), "application/octet-stream"));
    }

    /** The code last sent for an order, or null. */
    public String code(long orderId) {
        return codes.get(orderId);
    }

    private Reply queryBankName(Call call) {
        String name = call.param("bankName");
        JsonArray found = new JsonArray();
        for (String bank : banks) {
            if (name != null && bank.contains(name)) {
                found.add(bank);
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", found);
        return Reply.ok(body);
    }

    private Reply wxBranchList(Call call) {
        String name = call.param("branchName");
        String city = call.param("city");
        JsonArray found = new JsonArray();
        for (int i = 0; i < branches.size(); i++) {
            JsonObject branch = branches.get(i).getAsJsonObject();
            if (name != null && branch.get("branchName").getAsString().contains(name)
                    && (city == null || city.equals(branch.get("city").getAsString()))) {
                found.add(branch);
            }
        }
        JsonObject body = new JsonObject();
        body.add("branchList", found);
        return Reply.ok(body);
    }

    private Reply prepaySendCode(Call call) {
        Long orderId = orderId(call);
        if (orderId == null || !prepayOrders.containsKey(orderId)) {
            return Reply.fail(500, "订单不存在");
        }
        codes.put(orderId, String.format("%06d", random.nextInt(1_000_000)));
        return Reply.ok(null, "验证码已发送至" + prepayOrders.get(orderId));
    }

    private Reply prepaySubmit(Call call) {
        Long orderId = orderId(call);
        String code = orderId == null ? null : codes.get(orderId);
        if (code == null || !code.equals(call.param("vaildCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        codes.remove(orderId);
        prepaid.add(orderId);
        return Reply.ok(null, "提前还款已提交");
    }

    private static Long orderId(Call call) {
        String id = call.param("orderId");
        return id == null ? null : Long.valueOf(id);
    }
}
