package com.galmeto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The endpoints of the app's shared screens: the about-us text, the announcements with each user's read marks, the
 * company notices and each user's messages (by page), and the staff member's VIP card to hand out.
 * Test data goes into the public fields.
 */
public class UiEndpoints implements StandInServer.Endpoints {

    /** Rows a page of a list holds. */
    static final int PAGE_SIZE = 10;

    /** The about-us text (remarks, phoneDesc, serverPhone, businessDesc, businessCooperate). */
    public final JsonObject about = new JsonObject();
    /** Announcements (noticeId, title, imgUrl, linkUrl, startTime). */
    public final List<JsonObject> notices = new CopyOnWriteArrayList<>();
    /** Per user id: the announcements the user has opened. */
    public final Map<Long, Set<Long>> readNotices = new ConcurrentHashMap<>();
    /** Company notices (title, imgUrl, linkUrl, startTime), newest first. */
    public final List<JsonObject> companyNotices = new CopyOnWriteArrayList<>();
    /** Per user id: messages (relId, typeText, serviceTypeText, createTime, money, content, msgRemark). */
    public final Map<Long, List<JsonObject>> messages = new ConcurrentHashMap<>();
    /** The merchant's VIP card (cardName, backgroundUrl, logoUrl, receiveUrl); none refuses the card's code. */
    public JsonObject vipCard;

    @Override
    public void register(StandInServer server) {
        server.on("/tobUser/aboutOur", call -> call.user() == null ? Reply.expired() : Reply.ok(about));
        server.on("/notice/getNoticeMsgList", this::noticeList);
        server.on("/notice/updateNotice", this::updateNotice);
        server.on("/notice/companyNoticeList", call -> call.user() == null ? Reply.expired()
                : Reply.ok(page(companyNotices, call)));
        server.on("/msg/list", this::messageList);
        server.on("/card/getCardSpreadInfo", this::cardSpreadInfo);
    }

    private Reply noticeList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        Set<Long> read = readNotices.getOrDefault(user.get("userId").getAsLong(), Set.of());
        JsonArray data = new JsonArray();
        int notRead = 0;
        for (JsonObject notice : notices) {
            JsonObject row = notice.deepCopy();
            boolean isRead = read.contains(notice.get("noticeId").getAsLong());
            row.addProperty("readFlag", isRead ? 1 : 0);
            notRead += isRead ? 0 : 1;
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("notReadNum", notRead);
        return Reply.ok(body);
    }

    private Reply updateNotice(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        long noticeId = call.longParam("noticeId", -1);
        if (notices.stream().noneMatch(notice -> notice.get("noticeId").getAsLong() == noticeId)) {
            return Reply.fail(500, "公告不存在");
        }
        readNotices.computeIfAbsent(user.get("userId").getAsLong(), id -> ConcurrentHashMap.newKeySet()).add(noticeId);
        return Reply.ok(null);
    }

    private Reply messageList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        return Reply.ok(page(messages.getOrDefault(user.get("userId").getAsLong(), List.of()), call));
    }

    private Reply cardSpreadInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        if (vipCard == null) {
            return Reply.fail(500, "商户尚未开通会员卡");
        }
        JsonObject spreadInfo = vipCard.deepCopy();
        // the code a customer scans to receive the card, naming the staff member who hands it out
        spreadInfo.addProperty("spreadCode", vipCard.get("receiveUrl").getAsString() + "?spreadUserId=" + user.get("userId").getAsLong());
        JsonObject body = new JsonObject();
        body.add("spreadInfo", spreadInfo);
        return Reply.ok(body);
    }

    /** The page the request asks for (pageNo from 1). */
    private static JsonArray page(List<JsonObject> rows, Call call) {
        int from = (int) (call.longParam("pageNo", 1) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        return page;
    }
}
