/*
 * Answers the people routes from memory: handlers that need a signed-in caller answer expired
 * without one, then read or change the shared account objects and this class's public lists and
 * maps, which test data fills directly, while the laxin routes pass LaxinEndpoints a check for
 * team leaders or a way to gather a leader's team.
 */
package com.galmeto.standin;

import static com.galmeto.standin.Call.text;
import static com.galmeto.standin.WxMybankEntryEndpoints.find;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The endpoints about people: registration (by the texted code; a new staff member's personal
 * info sent for the store manager's review), forgotten and changed passwords, name, WeChat, QQ and
 * phone changes, the head picture, logout, the real-name certificate (checked by Alipay's face
 * verification) and the collection account, the staff of a store (lists, detail, review, stop,
 * restore, leave), partner teams (creation, info, share, invited members and the team's figures,
 * which LaxinEndpoints counts for the team instead of the store), attendance (clock-ins by
 * location or with photos, records by month) and missions.
 *
 * Everything about a person is kept on the shared account (server.users): password, realname,
 * wx, qq, headimgUrl, the certificate (isTrueName, certName, certNo, certOrg, certValidStart,
 * certValidEnd), the store (departmentId, shortName, postId, postName, isUsed) and "pending" while
 * the manager has not reviewed the registration. A team member carries "teamLeaderId", the userId
 * of the member who created the team. Codes are the ones StartEndpoints texted. Test data goes
 * into the public fields.
 */
public class PeopleEndpoints implements StandInServer.Endpoints {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Companies' store QR codes that are valid to register with: companyId, departmentTypeId, departmentId. */
    public final List<JsonObject> registerCodes = new CopyOnWriteArrayList<>();
    /** Teams by their creator's userId: teamName, invitationCode. */
    public final Map<Long, JsonObject> teams = new ConcurrentHashMap<>();
    /** Clock-ins: userId, date (yyyy-MM-dd), time (HH:mm:ss), village, dkType (1 location, 2 photos), typeText, remark, imgUrl. */
    public final List<JsonObject> clockIns = new CopyOnWriteArrayList<>();
    /** Missions: taskId, title, imgUrl, helpUrl, remark (the description lines). */
    public final JsonArray tasks = new JsonArray();
    /** What users did for a mission: userId, taskId, status (1 mobile, 2 unicom), dataId, phoneNo, endDateText, statusText. */
    public final List<JsonObject> taskData = new CopyOnWriteArrayList<>();
    /** Alipay face verifications asked for: userId, certNo, certName, url. */
    public final List<JsonObject> certifications = new CopyOnWriteArrayList<>();

    private final AtomicLong nextId = new AtomicLong(1);
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/open/registerValid", this::register);
        server.on("/open/registerCheck", call -> registerCode(call) == null ? Reply.fail(500, "请扫描本公司的注册二维码") : Reply.ok(null));
        server.on("/open/departmentPostList", this::departmentPosts);
        server.on("/open/register", this::personalInfo);
        server.on("/open/forgetPwd", this::forgetPassword);
        server.on("/tobUser/modifyPwd", this::modifyPassword);
        server.on("/tobUser/updateEmployeeInfo", this::updateInfo);
        server.on("/tobUser/logoff", this::logoff);
        server.on("/tobUser/uploadFile", this::uploadHead);
        server.on("/tobUser/getCertInfo", call -> call.user() == null ? Reply.expired() : Reply.ok(certInfo(call.user())));
        server.on("/tobUser/getPaymentAccount", call -> call.user() == null ? Reply.expired() : Reply.ok(certInfo(call.user())));
        server.on("/tobUser/savePaymentAccount", this::savePaymentAccount);
        server.on("/tobUser/addCertInfo", this::addCertInfo);
        server.on("/tobUser/queryCertInfo", this::queryCertInfo);
        server.on("/tobUser/newUserList", this::staffList);
        server.on("/tobUser/pendingUserList", this::staffList);
        server.on("/tobUser/detail", this::staffDetail);
        server.on("/tobUser/tobOper", this::staffOperation);
        server.on("/team/createTeam", this::createTeam);
        server.on("/team/teamInfo", this::teamInfo);
        server.on("/team/share", this::teamShare);
        server.on("/team/invitationRecord", this::invitationRecord);
        server.on("/tblx/getZfblxUrl", call -> call.user() == null ? Reply.expired() : Reply.ok(field("zfblxUrl", zfblxUrl())));
        server.on("/tblx/getLxPageData", call -> laxin().lxData(call, this::leadsTeam));
        server.on("/tblx/getTeamLxData", call -> laxin().departmentLxData(call, this::team));
        server.on("/tblx/getTeamTbLxData", call -> laxin().departmentTbLxData(call, this::team));
        server.on("/tblx/getHhrHfLxData", call -> laxin().freeFeeData(call, this::leadsTeam));
        server.on("/tblx/getTeamHfLxDataAll", call -> laxin().freeFeeDataAll(call, this::team));
        server.on("/clockin/dk", this::clockIn);
        server.on("/clockin/currInfo", this::clockToday);
        server.on("/clockin/page", this::clockPage);
        server.on("/task/getTaskList", call -> call.user() == null ? Reply.expired() : Reply.ok(field("data", tasks)));
        server.on("/task/getUserTaskData", this::userTaskData);
    }

    private LaxinEndpoints laxin() {
        return server.endpoints(LaxinEndpoints.class);
    }

    // ---- registration and passwords ----

    /** A new account for the phone the code was texted to (AccountViewModel sends it as userName). */
    private Reply register(Call call) {
        String phone = call.param("userName");
        String password = call.param("pwd");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.fail(500, "请输入正确格式的手机号！");
        }
        if (!server.users.byPhone(phone).isEmpty()) {
            return Reply.fail(500, "该手机号已注册");
        }
        if (!codeMatches(phone, call.param("verifyCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        if (password == null || !password.matches("[0-9A-Za-z]{6,20}")) {
            return Reply.fail(500, "请设置符合要求的密码！");
        }
        JsonObject account = server.users.add(phone, password, "");
        account.addProperty("isTrueName", 0);
        account.addProperty("isUsed", 1);
        return Reply.ok(null, "注册成功");
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(server.endpoints(StartEndpoints.class).code(phone));
    }

    /** The registration QR code's company and store, if it is one the server knows. */
    private JsonObject registerCode(Call call) {
        for (JsonObject code : registerCodes) {
            if (String.valueOf(call.longParam("companyId", -1)).equals(text(code, "companyId"))
                    && String.valueOf(call.longParam("departmentId", -1)).equals(text(code, "departmentId"))) {
                return code;
            }
        }
        return null;
    }

    /** The scanned code's ids with its store and the store's posts, as WxMybankEntryEndpoints' store managers hold them. */
    private Reply departmentPosts(Call call) {
        JsonObject code = registerCode(call);
        if (code == null) {
            return Reply.fail(500, "请扫描本公司的注册二维码");
        }
        JsonArray departments = new JsonArray();
        for (JsonObject manager : server.endpoints(WxMybankEntryEndpoints.class).managers.values()) {
            JsonObject department = find(manager.getAsJsonArray("departmentList"), "departmentId", text(code, "departmentId"));
            if (department != null && !departments.contains(department)) {
                departments.add(department);
            }
        }
        JsonObject body = code.deepCopy();
        body.add("departmentList", departments);
        return Reply.ok(body);
    }

    /**
     * A new staff member's personal info: the store and post must be the manager's (the store
     * managers WxMybankEntryEndpoints knows); the account joins the store pending the manager's review.
     */
    private Reply personalInfo(Call call) {
        JsonObject manager = server.endpoints(WxMybankEntryEndpoints.class).managers.get(String.valueOf(call.param("managerPhoneNo")));
        JsonObject department = manager == null ? null : find(manager.getAsJsonArray("departmentList"), "departmentId", call.param("departmentId"));
        JsonObject post = department == null ? null : find(department.getAsJsonArray("postList"), "postId", call.param("postId"));
        if (post == null) {
            return Reply.fail(500, "所选门店或岗位不存在");
        }
        String realName = call.param("realName");
        if (realName == null || realName.trim().isEmpty()) {
            return Reply.fail(500, "请填写真实姓名");
        }
        JsonObject account = call.user();
        if (account == null) {
            String phone = call.param("userName");
            if (phone == null || server.users.byPhone(phone).isEmpty()) {
                return Reply.expired();
            }
            account = server.users.byPhone(phone).get(0);
        }
        account.addProperty("realname", realName);
        account.addProperty("fullName", realName);
        account.add("departmentId", department.get("departmentId"));
        account.add("shortName", department.get("departmentName"));
        account.add("postId", post.get("postId"));
        account.add("postName", post.get("postName"));
        account.addProperty("pending", true);
        account.addProperty("isUsedText", "待审核");
        return Reply.ok(null, "提交成功");
    }

    private Reply forgetPassword(Call call) {
        String phone = call.param("userName");
        if (phone == null || server.users.byPhone(phone).isEmpty()) {
            return Reply.fail(500, "该手机号尚未注册");
        }
        if (!codeMatches(phone, call.param("verifyCode"))) {
            return Reply.fail(500, "验证码错误");
        }
        return newPassword(phone, call);
    }

    private Reply modifyPassword(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        if (!user.get("password").getAsString().equals(call.param("oldPwd"))) {
            return Reply.fail(500, "原密码错误");
        }
        return newPassword(text(user, "phone"), call);
    }

    private Reply newPassword(String phone, Call call) {
        String password = call.param("pwd");
        if (password == null || !password.matches("[0-9A-Za-z]{6,20}")) {
            return Reply.fail(500, "请设置符合要求的密码！");
        }
        if (!password.equals(call.param("confirmPwd"))) {
            return Reply.fail(500, "两次输入密码不一致！");
        }
        server.users.setPassword(phone, password);
        return Reply.ok(null, "密码修改成功");
    }

    // ---- the account ----

    /** userInfoType 1 the name, 2 the phone (texted code and password), 3 WeChat, 4 QQ; answers the account. */
    private Reply updateInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        switch ((int) call.longParam("userInfoType", 0)) {
            case 1:
                String name = call.param("realName");
                if (name == null || name.trim().isEmpty()) {
                    return Reply.fail(500, "请输入昵称");
                }
                user.addProperty("realname", name.trim());
                user.addProperty("fullName", name.trim());
                break;
            case 2:
                String phone = call.param("phoneNo");
                if (!user.get("password").getAsString().equals(call.param("srcPwd"))) {
                    return Reply.fail(500, "登录密码错误");
                }
                if (phone == null || !server.users.byPhone(phone).isEmpty()) {
                    return Reply.fail(500, "该手机号已注册");
                }
                if (!codeMatches(phone, call.param("verifyCode"))) {
                    return Reply.fail(500, "验证码错误");
                }
                server.users.setPhone(user, phone);
                break;
            case 3:
                user.addProperty("wx", String.valueOf(call.param("wx")));
                break;
            case 4:
                user.addProperty("qq", String.valueOf(call.param("qq")));
                break;
            default:
                return Reply.fail(500, "修改类型有误");
        }
        return Reply.ok(server.users.view(user), "修改成功");
    }

    private Reply logoff(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        server.users.endSession(user);
        return Reply.ok(null);
    }

    /** The head picture: kept under a path of the server, which becomes the account's headimgUrl. */
    private Reply uploadHead(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        byte[] file = ZftWsEntryEndpoints.filePart(call);
        if (file == null || file.length == 0) {
            return Reply.fail(500, "请选择要上传的图片");
        }
        String path = server.baseUrl() + "/tobUser/head/" + user.get("userId").getAsLong() + "-" + nextId.getAndIncrement() + ".jpg";
        user.addProperty("headimgUrl", path);
        return Reply.ok(field("filePath", path), "上传成功");
    }

    // ---- certificate and collection account ----

    /** The certificate and Alipay binding as CertInfoBean's body reads them. */
    private static JsonObject certInfo(JsonObject user) {
        JsonObject body = new JsonObject();
        for (String name : new String[]{"certName", "certNo", "certOrg", "certValidStart", "certValidEnd", "zfbName"}) {
            if (user.has(name)) {
                body.add(name, user.get(name));
            }
        }
        body.addProperty("certType", "身份证");
        body.addProperty("nationality", "中国大陆");
        body.addProperty("bindStatus", user.has("bindStatus") ? user.get("bindStatus").getAsInt() : 0);
        return body;
    }

    private Reply savePaymentAccount(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String name = call.param("certName");
        String number = call.param("certNo");
        if (name == null || name.trim().isEmpty() || number == null || !number.matches("\\d{17}[\\dXx]")) {
            return Reply.fail(500, "请填写正确的姓名和身份证号");
        }
        user.addProperty("certName", name.trim());
        user.addProperty("certNo", number.toUpperCase());
        return Reply.ok(null, "保存成功");
    }

    /**
     * The certificate read from the ID card, kept until Alipay's face verification: the answer is
     * the verification page, which returns to the app's galmeto://verify.
     */
    private Reply addCertInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String number = call.param("certNo");
        if (call.param("certName") == null || number == null || call.param("certFrontImg") == null || call.param("certBackImg") == null) {
            return Reply.fail(500, "请上传身份证正反面");
        }
        JsonObject certification = call.json.deepCopy();
        certification.add("userId", user.get("userId"));
        certification.addProperty("url", server.baseUrl() + "/alipay/certify?certify_id=" + nextId.getAndIncrement()
                + "&return_url=galmeto%3A%2F%2Fverify");
        certifications.add(certification);
        user.addProperty("isTrueName", 2);
        return Reply.ok(field("url", certification.get("url").getAsString()));
    }

    /**
     * The result of the latest face verification: Alipay passes it when the ID number is a valid
     * one (its check digit), and the certificate becomes the account's; else it fails (3).
     */
    private Reply queryCertInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject latest = null;
        for (JsonObject certification : certifications) {
            if (certification.get("userId").getAsLong() == user.get("userId").getAsLong()) {
                latest = certification;
            }
        }
        if (latest != null && user.has("isTrueName") && user.get("isTrueName").getAsInt() == 2) {
            if (validIdNumber(text(latest, "certNo"))) {
                for (String name : new String[]{"certName", "certNo", "certOrg", "certValidStart", "certValidEnd"}) {
                    user.add(name, latest.get(name));
                }
                user.addProperty("isTrueName", 1);
            } else {
                user.addProperty("isTrueName", 3);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("isTrueName", user.has("isTrueName") ? user.get("isTrueName").getAsInt() : 0);
        body.addProperty("bindStatus", user.has("bindStatus") ? user.get("bindStatus").getAsInt() : 0);
        return Reply.ok(body);
    }

    /** An 18-digit ID number whose last character is the ISO 7064 check of the first 17. */
    static boolean validIdNumber(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    // ---- staff of a store ----

    /** The caller's colleagues in the store: userList the reviewed ones, pendingUserList those to review. */
    private Reply staffList(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray staff = new JsonArray();
        JsonArray pending = new JsonArray();
        for (JsonObject member : colleagues(user)) {
            JsonObject view = server.users.view(member);
            if (!view.has("type")) {
                view.addProperty("type", 2); // the list tells the manager (1) from the staff
            }
            if (member.has("pending") && member.get("pending").getAsBoolean()) {
                pending.add(view);
            } else {
                staff.add(view);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("pendingSize", pending.size());
        body.add("userList", staff);
        body.add("pendingUserList", pending);
        return Reply.ok(body);
    }

    private List<JsonObject> colleagues(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject account : server.users.all()) {
            if (account != user && user.has("departmentId") && !user.get("departmentId").isJsonNull()
                    && user.get("departmentId").equals(account.get("departmentId"))) {
                found.add(account);
            }
        }
        return found;
    }

    private JsonObject colleague(JsonObject user, Call call) {
        for (JsonObject member : colleagues(user)) {
            if (String.valueOf(call.longParam("userId", -1)).equals(text(member, "userId"))) {
                return member;
            }
        }
        return null;
    }

    private Reply staffDetail(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject member = colleague(user, call);
        if (member == null) {
            member = server.users.byId(call.longParam("userId", -1));
            if (member == null || !user.get("userId").equals(member.get("teamLeaderId"))) {
                return Reply.fail(500, "未查询到该员工信息");
            }
        }
        return Reply.ok(server.users.view(member));
    }

    /** operType 1 stop, 2 restore, 3 pass the review, 4 refuse it, 5 leave the store. */
    private Reply staffOperation(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject member = colleague(user, call);
        if (member == null) {
            return Reply.fail(500, "未查询到该员工信息");
        }
        int operType = (int) call.longParam("operType", 0);
        boolean pending = member.has("pending") && member.get("pending").getAsBoolean();
        if (pending != (operType == 3 || operType == 4)) {
            return Reply.fail(500, pending ? "该员工尚未审核" : "该员工已审核");
        }
        switch (operType) {
            case 1:
            case 2:
            case 3:
                member.remove("pending");
                member.addProperty("isUsed", operType == 1 ? 0 : 1);
                member.addProperty("isUsedText", operType == 1 ? "已停用" : "在职");
                break;
            case 4:
            case 5:
                member.remove("pending");
                for (String name : new String[]{"departmentId", "shortName", "postId", "postName", "isUsedText"}) {
                    member.remove(name);
                }
                break;
            default:
                return Reply.fail(500, "操作类型有误");
        }
        return Reply.ok(null, "操作成功");
    }

    // ---- partner teams ----

    private boolean leadsTeam(JsonObject user) {
        return teams.containsKey(user.get("userId").getAsLong());
    }

    /** The team the user leads: the user and the members who joined with its code. */
    private List<JsonObject> team(JsonObject user) {
        List<JsonObject> members = new ArrayList<>();
        members.add(user);
        for (JsonObject account : server.users.all()) {
            if (user.get("userId").equals(account.get("teamLeaderId"))) {
                members.add(account);
            }
        }
        return members;
    }

    private String zfblxUrl() {
        return server.baseUrl() + "/team/zfblxRule";
    }

    private Reply createTeam(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String name = call.param("teamName");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(500, "请输入团队名称");
        }
        long userId = user.get("userId").getAsLong();
        if (teams.containsKey(userId)) {
            return Reply.fail(500, "您已创建过团队");
        }
        JsonObject team = new JsonObject();
        team.addProperty("teamName", name.trim());
        team.addProperty("invitationCode", Long.toString(100000 + userId * 7919 % 900000, 36).toUpperCase());
        teams.put(userId, team);
        return teamInfo(call);
    }

    private Reply teamInfo(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject team = teams.get(user.get("userId").getAsLong());
        if (team == null) {
            return Reply.fail(500, "您还没有创建团队");
        }
        JsonObject body = team.deepCopy();
        body.addProperty("invitationNum", team(user).size() - 1);
        body.addProperty("zfblxUrl", zfblxUrl());
        body.addProperty("stlxUrl", server.baseUrl() + "/team/stlxRule");
        return Reply.ok(body);
    }

    private Reply teamShare(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject team = teams.get(user.get("userId").getAsLong());
        if (team == null) {
            return Reply.fail(500, "您还没有创建团队");
        }
        JsonObject body = new JsonObject();
        body.addProperty("shareUrl", server.baseUrl() + "/team/join?code=" + text(team, "invitationCode"));
        body.addProperty("head", "邀请您加入" + text(team, "teamName"));
        body.addProperty("content", "团队专属邀请码：" + text(team, "invitationCode"));
        body.addProperty("pic", server.baseUrl() + "/team/logo.png");
        return Reply.ok(body);
    }

    private Reply invitationRecord(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray data = new JsonArray();
        List<JsonObject> members = team(user);
        for (JsonObject member : members.subList(1, members.size())) {
            JsonObject row = new JsonObject();
            row.add("userId", member.get("userId"));
            row.add("realName", member.get("realname"));
            row.add("headingUrl", member.get("headimgUrl"));
            row.add("postId", member.get("postId"));
            row.add("departmentId", member.get("departmentId"));
            int used = member.has("isUsed") ? member.get("isUsed").getAsInt() : 1;
            row.addProperty("isUsed", used);
            row.addProperty("isUsedText", used == 0 ? "已停用" : "");
            data.add(row);
        }
        return Reply.ok(field("data", data));
    }

    // ---- attendance ----

    private Reply clockIn(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String address = call.param("address");
        if (address == null || address.isEmpty() || call.param("city") == null) {
            return Reply.fail(500, "定位失败，请稍后重试");
        }
        long dkType = call.longParam("dkType", 1);
        if (dkType == 2 && (call.param("imgUrl") == null || call.param("imgUrl").isEmpty())) {
            return Reply.fail(500, "请上传照片");
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject record = new JsonObject();
        record.add("userId", user.get("userId"));
        record.addProperty("date", now.format(DAY));
        record.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        String village = call.param("village");
        record.addProperty("village", village == null ? address : village);
        record.addProperty("dkType", dkType);
        record.addProperty("typeText", dkType == 2 ? "拍照签到" : "位置签到");
        record.addProperty("remark", call.param("remark"));
        record.addProperty("imgUrl", call.param("imgUrl"));
        clockIns.add(record);
        return Reply.ok(null, "签到成功");
    }

    /** The user's clock-ins of a day, oldest first, as AttendanceListBean reads them. */
    private JsonArray dayRecords(JsonObject user, String date) {
        JsonArray list = new JsonArray();
        for (JsonObject record : clockIns) {
            if (user.get("userId").equals(record.get("userId")) && date.equals(text(record, "date"))) {
                JsonObject row = new JsonObject();
                row.add("village", record.get("village"));
                row.addProperty("createTime", text(record, "time").substring(0, 5));
                row.add("typeText", record.get("typeText"));
                list.add(row);
            }
        }
        return list;
    }

    private Reply clockToday(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String today = LocalDateTime.now().format(DAY);
        JsonObject body = new JsonObject();
        body.addProperty("date", today);
        JsonArray list = dayRecords(user, today);
        body.addProperty("type", list.size() == 0 ? 1 : 2);
        body.add("list", list);
        return Reply.ok(body);
    }

    /** The days of the month (startDate yyyy-MM) with clock-ins, newest first, a page at a time. */
    private Reply clockPage(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        String month = String.valueOf(call.param("startDate"));
        TreeMap<String, Boolean> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject record : clockIns) {
            if (user.get("userId").equals(record.get("userId")) && text(record, "date").startsWith(month)) {
                days.put(text(record, "date"), true);
            }
        }
        JsonArray items = new JsonArray();
        for (String day : call.page(new ArrayList<>(days.keySet()))) {
            JsonObject item = new JsonObject();
            item.addProperty("recordDate", day);
            item.add("list", dayRecords(user, day));
            items.add(item);
        }
        return Reply.ok(field("items", items));
    }

    // ---- missions ----

    private Reply userTaskData(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject data : taskData) {
            if (user.get("userId").equals(data.get("userId"))
                    && String.valueOf(call.param("taskId")).equals(text(data, "taskId"))
                    && String.valueOf(call.param("status")).equals(text(data, "status"))) {
                found.add(data);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject data : call.page(found)) {
            rows.add(data);
        }
        return Reply.ok(field("data", rows));
    }

    // ---- shared ----

    private static JsonObject field(String name, Object value) {
        JsonObject object = new JsonObject();
        object.add(name, Reply.GSON.toJsonTree(value));
        return object;
    }
}
