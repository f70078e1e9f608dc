/*
 * Stand-in for the app's backend, which can't be had here: the /ftapi/... endpoints the app calls
 * (shared/API.md §5) and its update check (§8 X1). Every answer is computed from the Store's
 * state and the request; mutations change that state. Envelope: {"code":0,"msg":...,"data":...}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import static backend.Store.A;
import static backend.Store.I;
import static backend.Store.L;
import static backend.Store.S;
import static backend.Store.ints;
import static backend.Store.obj;

final class Api {
    static final String SECRET = "YOUR_SECRET_KEY";
    static final String UPDATE_PATH = "/ftapi/pub/q/common/checkAssistantUpdate";
    static final int CODE_ERROR = 1, CODE_SESSION = 104, CODE_SIGNATURE = 403, CODE_NOT_FOUND = 404;
    static final String DEFAULT_REMIND = "家长您好，请按照随访时间定期复诊，祝早日康复";
    private static final Set<String> LOGIN_FREE = Set.of(
            "/ftapi/comm/q/assistant/getSmsCode", "/ftapi/comm/p/assistant/smsTokenLogin");
    private static final String[] STATUS_CN = {"", "待接受", "未接受", "执行中", "已完成", "已关闭"};

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One API call: its parameters (query + form), the logged-in assistant (or null), reply msg. */
    static final class Req {
        final Map<String, String> p;
        JsonObject assistant;
        String msg = "成功";

        Req(Map<String, String> p) {
            this.p = p;
        }

        String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw err("缺少参数" + k);
            return v;
        }

        int num(String k, int def) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw err("参数" + k + "格式错误");
            }
        }

        int needNum(String k) {
            need(k);
            return num(k, 0);
        }
    }

    static ApiError err(String msg) {
        return new ApiError(CODE_ERROR, msg);
    }

    private final Store s;
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();

    Api(Store s) {
        this.s = s;
        // 5.1 auth / assistant
        routes.put("/ftapi/comm/q/assistant/getSmsCode", this::getSmsCode);
        routes.put("/ftapi/comm/p/assistant/smsTokenLogin", this::smsTokenLogin);
        routes.put("/ftapi/comm/q/assistant/listDoctor", this::listDoctor);
        routes.put("/ftapi/comm/p/assistant/comfirmDoctor", this::comfirmDoctor);
        routes.put("/ftapi/comm/p/assistant/getAssistant", this::getAssistant);
        routes.put("/ftapi/comm/p/assistant/updateCallPhoneNo", this::updateCallPhoneNo);
        // 5.2 home
        routes.put("/ftapi/comm/q/assistant/homePageInfo", this::homePageInfo);
        routes.put("/ftapi/ihos/q/outline/tabGroups", this::tabGroups);
        // 5.3 configuration, agreements, QR
        routes.put("/ftapi/pub/q/common/getDefStrForAsss", r -> s.arr("defStrings").deepCopy());
        routes.put("/ftapi/pub/p/article/getInfoByCode", this::getInfoByCode);
        routes.put("/ftapi/comm/q/qr/queryQrStr", this::queryQrStr);
        // 5.4 patients
        routes.put("/ftapi/comm/q/doctor/searchPatientsInfo", this::searchPatients);
        routes.put("/ftapi/comm/q/patient/patInfo", this::patInfo);
        routes.put("/ftapi/comm/q/patient/patBaseInfo", this::patBaseInfo);
        routes.put("/ftapi/comm/q/patient/patDoctorTags", this::patDoctorTags);
        routes.put("/ftapi/comm/q/doctor/queryCustomTags", this::queryCustomTags);
        routes.put("/ftapi/comm/p/doctor/customTags", this::addCustomTag);
        routes.put("/ftapi/comm/p/doctor/setPatTags", this::setPatTags);
        routes.put("/ftapi/comm/p/doctor/patRemarks", this::patRemarks);
        routes.put("/ftapi/ihos/q/patient/patDoctorGroups", this::patDoctorGroups);
        routes.put("/ftapi/ihos/p/doctor/setPatGroups", this::setPatGroups);
        routes.put("/ftapi/ihos/p/outline/verifyStatus", this::verifyStatus);
        // 5.5 check-in orders
        routes.put("/ftapi/ihos/q/outline/checkInOrders", this::checkInOrders);
        routes.put("/ftapi/ihos/q/inqorder/orderCondition", this::orderCondition);
        routes.put("/ftapi/comm/q/doctor/disease", this::adeptDiseases);
        routes.put("/ftapi/ihos/p/outline/acceptOrder", r -> decideOrder(r, true));
        routes.put("/ftapi/ihos/p/outline/refuseOrder", r -> decideOrder(r, false));
        routes.put("/ftapi/ihos/p/outline/invite", this::invite);
        // 5.6 groups and group messages
        routes.put("/ftapi/ihos/q/outline/groups", this::groups);
        routes.put("/ftapi/ihos/q/outline/doctorGroupMember", this::groupMembers);
        routes.put("/ftapi/ihos/q/outline/groupInfo", this::groupInfo);
        routes.put("/ftapi/ihos/p/outline/createGroup", this::createGroup);
        routes.put("/ftapi/ihos/p/outline/updateGroup", this::updateGroup);
        routes.put("/ftapi/ihos/p/outline/groupVisible", this::groupVisible);
        routes.put("/ftapi/ihos/p/outline/deleteGroup", this::deleteGroup);
        routes.put("/ftapi/ihos/q/outline/judgeGroupStatus", this::judgeGroupStatus);
        routes.put("/ftapi/ihos/q/outline/messages", this::messages);
        routes.put("/ftapi/ihos/p/outline/message", this::message);
        routes.put("/ftapi/ihos/q/outline/checkInMsgType", r -> s.arr("checkInMsgTypes").deepCopy());
        routes.put("/ftapi/ihos/q/outline/articles", this::groupArticles);
        // 5.7 follow-up plans
        routes.put("/ftapi/ihos/q/visit/queryConfigs", r -> {
            doctor(r);
            return s.db.getAsJsonObject("visitConfigs").deepCopy();
        });
        routes.put("/ftapi/ihos/q/visit/doctor/queryMyVisitPlans", this::myPlans);
        routes.put("/ftapi/ihos/q/visit/doctor/queryVisitTempPlans", this::templates);
        routes.put("/ftapi/ihos/q/visit/doctor/queryDoctorVisitPlanInfo", r -> planView(plan(r, doctor(r))));
        routes.put("/ftapi/ihos/q/visit/doctor/queryDoctorTempVisitPlanInfo", this::templateInfo);
        routes.put("/ftapi/ihos/q/visit/doctor/queryPatientVisitPlanInfo", r -> patientPlanView(patientPlan(r, doctor(r))));
        routes.put("/ftapi/ihos/p/visit/doctor/saveDoctorPlan", this::savePlan);
        routes.put("/ftapi/ihos/p/visit/doctor/updateDoctorPlan", this::updatePlan);
        routes.put("/ftapi/ihos/p/visit/doctor/deleteDoctorPlan", this::deletePlan);
        routes.put("/ftapi/ihos/p/visit/doctor/giveVisitPlan", this::givePlan);
        routes.put("/ftapi/ihos/p/visit/doctor/reGiveVisitPlan", this::reGivePlan);
        routes.put("/ftapi/ihos/q/visit/doctor/queryPlanGiveRecords", this::giveRecords);
        routes.put("/ftapi/ihos/q/visit/doctor/queryPatientList", this::planPatients);
        routes.put("/ftapi/ihos/p/visit/feedbackReply/reply", this::feedbackReply);
        routes.put("/ftapi/ihos/q/visit/feedbackReply/getQiniuToken", this::qiniuToken);
        // 5.8 products and drugs
        routes.put("/ftapi/mall/q/queryNourishment", r -> {
            doctor(r);
            return s.arr("products").deepCopy();
        });
        routes.put("/ftapi/mall/q/doctorQueryMallDrugs", this::drugs);
        // 5.9 diseases and departments
        routes.put("/ftapi/ihos/q/comm/queryDiseaseList", this::diseaseList);
        routes.put("/ftapi/pub/q/unidept/queryUniDepts", r -> depts());
        routes.put("/ftapi/pub/q/disease/queryDiseaseWithBigTag", this::diseasesByBigTag);
        routes.put("/ftapi/pub/q/disease/queryDiseaseWithDept", this::diseasesByDept);
        // 5.10 articles, 5.11 phone calls
        routes.put("/ftapi/pub/q/drblog/doctor/queryDoctorBlogArticles", this::blogArticles);
        routes.put("/ftapi/ihos/q/telephone/checkCallEnable", this::checkCallEnable);
        routes.put("/ftapi/ihos/p/telephone/startMultiCall", this::startMultiCall);
    }

    // ---- dispatch -----------------------------------------------------------------------------

    /**
     * Answers one /ftapi call. {@code signPath} is the path (plus "?query" if any) as the app
     * signs it; {@code form} holds the form fields only (the app signs those); {@code params}
     * holds query + form fields. Header names are lower-case.
     */
    JsonObject handle(String path, String signPath, Map<String, String> headers, Map<String, String> form,
                      Map<String, String> params) {
        Function<Req, JsonElement> h = routes.get(path);
        if (h == null) return envelope(CODE_NOT_FOUND, "接口不存在: " + path, null);
        synchronized (s) {
            try {
                checkSignature(signPath, headers, form);
                Req r = new Req(params);
                String sid = headers.getOrDefault("x-ftapi-sessionid", "");
                Integer aid = sid.isEmpty() ? null : s.sessions.get(sid);
                String claimed = headers.getOrDefault("x-ftapi-assistantid", "");
                if (aid != null && (claimed.isEmpty() || claimed.equals(String.valueOf(aid)))) {
                    r.assistant = s.find("assistants", "id", aid);
                }
                boolean loginFree = path.startsWith("/ftapi/pub/") || LOGIN_FREE.contains(path);
                if (!loginFree && r.assistant == null) throw new ApiError(CODE_SESSION, "登录已失效，请重新登录");
                JsonElement data = h.apply(r);
                return envelope(0, r.msg, data);
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(500, "服务器内部错误", null);
            }
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        return obj("code", code, "msg", msg, "data", data == null ? JsonNull.INSTANCE : data);
    }

    /** signature = md5(path ^ sorted "k=v;" params ^ timestamp ^ secret), as HeaderUtil sends it. */
    static void checkSignature(String signPath, Map<String, String> headers, Map<String, String> form) {
        String ts = headers.getOrDefault("x-ftapi-timestamp", "");
        String sig = headers.getOrDefault("x-ftapi-signature", "");
        if (ts.isEmpty() || sig.isEmpty()) throw new ApiError(CODE_SIGNATURE, "请求签名缺失");
        if (!sig.equalsIgnoreCase(sign(signPath, form, ts))) throw new ApiError(CODE_SIGNATURE, "请求签名错误");
    }

    static String sign(String path, Map<String, String> form, String timestamp) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append(';');
        }
        return Store.md5(path + "^" + b + "^" + timestamp + "^" + SECRET);
    }

    // ---- shared lookups -----------------------------------------------------------------------

    /** The doctor named by doctorid/doctorId (default: the assistant's chosen doctor), if allowed. */
    JsonObject doctor(Req r) {
        String key = r.p.containsKey("doctorid") ? "doctorid" : "doctorId";
        int id = r.num(key, 0);
        if (r.assistant != null) {
            if (id == 0) id = I(r.assistant, "chosenDoctorId");
            if (id == 0) throw err("请先选择服务医生");
            if (!ints(A(r.assistant, "doctorIds")).contains(id)) throw err("您不是该医生的助理，无权操作");
        } else if (id == 0) {
            throw err("缺少参数doctorid");
        }
        JsonObject d = s.find("doctors", "doctorId", id);
        if (d == null) throw err("医生不存在");
        return d;
    }

    JsonObject patient(JsonObject doc, int patId) {
        JsonObject p = s.find("patients", "patId", patId);
        if (p == null || I(p, "doctorId") != I(doc, "doctorId")) throw err("患者不存在");
        return p;
    }

    JsonObject patient(Req r, JsonObject doc) {
        return patient(doc, r.needNum("patId"));
    }

    JsonObject group(JsonObject doc, int groupId) {
        JsonObject g = s.find("groups", "id", groupId);
        if (g == null || I(g, "doctorId") != I(doc, "doctorId")) throw err("分组不存在");
        return g;
    }

    List<JsonObject> patientsOf(JsonObject doc) {
        return s.where("patients", "doctorId", I(doc, "doctorId"));
    }

    List<JsonObject> groupsOf(JsonObject doc) {
        return s.where("groups", "doctorId", I(doc, "doctorId"));
    }

    static JsonArray page(List<? extends JsonElement> rows, Req r) {
        int page = Math.max(1, r.num("page", 1));
        int size = r.p.containsKey("pageSize") ? r.num("pageSize", 10) : r.num("pagesize", 10);
        if (size <= 0) size = 10;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) out.add(rows.get(i));
        return out;
    }

    /** Comma-separated ids as the app sends them ("1,2", "" or even "[1, 2]"). */
    static List<Integer> csv(String v) {
        List<Integer> out = new ArrayList<>();
        for (String part : v.replace("[", "").replace("]", "").split("[,\\s]+")) {
            if (part.isEmpty()) continue;
            try {
                out.add(Integer.parseInt(part));
            } catch (NumberFormatException e) {
                throw err("参数格式错误: " + v);
            }
        }
        return out;
    }

    List<String> names(String table, String key, String nameKey, JsonArray ids) {
        List<String> out = new ArrayList<>();
        for (int id : ints(ids)) {
            JsonObject o = s.find(table, key, id);
            if (o != null) out.add(S(o, nameKey));
        }
        return out;
    }

    List<String> diseaseNames(JsonObject p) {
        return names("diseases", "diseaseId", "diseaseName", A(p, "diseaseIds"));
    }

    List<String> customNames(JsonObject p) {
        return names("customTags", "id", "name", A(p, "customTagIds"));
    }

    List<String> groupNames(JsonObject p) {
        return names("groups", "id", "name", A(p, "groupIds"));
    }

    static boolean isMobile(String v) {
        return v.matches("1\\d{10}");
    }

    JsonObject assistantByPhone(String phone) {
        return s.find("assistants", "phone", phone);
    }

    // ---- 5.1 auth / assistant -----------------------------------------------------------------

    JsonElement getSmsCode(Req r) {
        String phone = r.need("phone").trim();
        if (!isMobile(phone)) throw err("请输入正确手机号");
        String verifyId = r.str("requestId");
        if (verifyId.isEmpty() || !phone.equals(s.verifyIds.remove(verifyId))) throw err("请先完成滑块验证");
        if (assistantByPhone(phone) == null) throw err("该手机号未开通助理账号");
        String code = String.format("%06d", s.random.nextInt(1_000_000));
        s.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        r.msg = "验证码发送成功";
        return new JsonPrimitive(true);
    }

    JsonElement smsTokenLogin(Req r) {
        String phone = r.need("phone").trim();
        String code = r.need("smsToken").trim();
        if (!code.equals(s.smsCodes.get(phone))) throw err("验证码错误");
        JsonObject a = assistantByPhone(phone);
        if (a == null) throw err("该手机号未开通助理账号");
        s.smsCodes.remove(phone);
        String sid = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(sid, I(a, "id"));
        a.add("lastLogin", obj("time", Store.now(), "appVersion", r.str("appVersion"), "deviceOS", r.str("deviceOS"),
                "deviceModel", r.str("deviceModel"), "deviceID", r.str("deviceID")));
        r.msg = "登录成功";
        return obj("doctorId", I(a, "chosenDoctorId"), "id", String.valueOf(I(a, "id")), "sessionid", sid,
                "expireTime", Store.fmt(System.currentTimeMillis() + 30L * 24 * 3600 * 1000), "phone", phone, "rongId", "");
    }

    static JsonObject doctorBean(JsonObject d) {
        return obj("doctorId", I(d, "doctorId"), "hospId", I(d, "hospId"), "serverStatus", I(d, "serverStatus"),
                "deptName", S(d, "deptName"), "hospName", S(d, "hospName"), "doctorAvatar", S(d, "doctorAvatar"),
                "doctorName", S(d, "doctorName"), "proTitle", S(d, "proTitle"));
    }

    JsonElement listDoctor(Req r) {
        JsonArray out = new JsonArray();
        for (int id : ints(A(r.assistant, "doctorIds"))) {
            JsonObject d = s.find("doctors", "doctorId", id);
            if (d != null) out.add(doctorBean(d));
        }
        return out;
    }

    JsonElement comfirmDoctor(Req r) {
        int id = r.needNum("doctorid");
        if (!ints(A(r.assistant, "doctorIds")).contains(id) || s.find("doctors", "doctorId", id) == null) {
            throw err("您不是该医生的助理，无法选择");
        }
        r.assistant.addProperty("chosenDoctorId", id);
        r.msg = "设置成功";
        return new JsonPrimitive(true);
    }

    JsonElement getAssistant(Req r) {
        JsonObject a = r.assistant;
        JsonObject d = s.find("doctors", "doctorId", I(a, "chosenDoctorId"));
        if (d == null) throw err("请先选择服务医生");
        return obj("id", I(a, "id"), "name", S(a, "name"), "phone", S(a, "phone"), "avatar", S(a, "avatar"),
                "account_type", I(a, "accountType"), "doctor", doctorBean(d), "status", I(a, "status"),
                "doctorId", I(d, "doctorId"), "call_phone_no", S(a, "callPhoneNo"));
    }

    JsonElement updateCallPhoneNo(Req r) {
        String no = r.need("callPhoneNo").trim();
        if (!isMobile(no)) throw err("请输入正确的手机号码");
        r.assistant.addProperty("callPhoneNo", no);
        r.msg = "修改成功";
        return new JsonPrimitive(no);
    }

    // ---- 5.2 home -----------------------------------------------------------------------------

    JsonElement homePageInfo(Req r) {
        int doc = I(r.assistant, "chosenDoctorId");
        long n = s.where("orders", "doctorId", doc).stream().filter(o -> I(o, "type") == 1).count();
        return obj("checkInWaitAcceptOrderNum", (int) n);
    }

    JsonObject memberBean(JsonObject p, JsonObject doc) {
        List<String> dis = diseaseNames(p), cus = customNames(p);
        boolean labels = !dis.isEmpty() || !cus.isEmpty();
        return obj("patId", I(p, "patId"), "patName", S(p, "patName"), "patGender", I(p, "gender"), "patAge", S(p, "age"),
                "patAvatar", S(p, "avatar"), "customLabels", cus, "diseaseLabels", dis, "subInfoShowType", labels ? 1 : 2,
                "txtInfo", labels ? "" : "暂无疾病及自定义标签", "tagVerifyEnable", I(doc, "tagVerifyEnable"),
                "verified", I(p, "verified"));
    }

    List<JsonObject> members(JsonObject doc, int groupId) {
        return patientsOf(doc).stream().filter(p -> groupId == -1 ? I(p, "historyPat") == 1
                : ints(A(p, "groupIds")).contains(groupId)).collect(Collectors.toList());
    }

    JsonElement tabGroups(Req r) {
        JsonObject doc = doctor(r);
        boolean withMembers = r.num("containMember", 0) == 1;
        JsonArray list = new JsonArray();
        for (JsonObject g : groupsOf(doc)) {
            List<JsonObject> m = members(doc, I(g, "id"));
            JsonObject row = obj("id", I(g, "id"), "name", S(g, "name"), "groupNum", m.size());
            if (withMembers) row.add("groupMembers", Store.toArray(m.stream().map(p -> memberBean(p, doc)).collect(Collectors.toList())));
            list.add(row);
        }
        return obj("patNum", patientsOf(doc).size(), "historyPatNum", members(doc, -1).size(), "groupList", list);
    }

    // ---- 5.3 configuration, agreements, QR ----------------------------------------------------

    JsonElement getInfoByCode(Req r) {
        String code = r.need("articalCode").trim();
        JsonObject a = s.find("codeArticles", "code", code);
        if (a == null) throw err("未找到相关文章");
        JsonObject out = obj("id", I(a, "id"), "title", S(a, "title"), "subTitle", "", "contentUrl", s.base + "/article/" + code,
                "publishTime", "2024-01-01 00:00:00", "openAccess", 1, "openWebType", 0, "orgName", "", "groupId", 0);
        if (r.str("optionFields").contains("content")) out.addProperty("content", S(a, "content"));
        return out;
    }

    JsonElement queryQrStr(Req r) {
        int type = r.needNum("objType");
        String objId = r.need("objId").trim();
        if (type != 3 || !objId.equals(String.valueOf(I(r.assistant, "id")))) throw err("无权获取该二维码");
        String sig = Store.md5(type + ":" + objId + ":" + SECRET).substring(0, 16);
        return obj("QRSecretStr", "ftqr:" + type + ":" + objId + ":" + sig, "inquiry", "");
    }

    // ---- 5.4 patients -------------------------------------------------------------------------

    JsonElement searchPatients(Req r) {
        JsonObject doc = doctor(r);
        String key = r.str("patName").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : patientsOf(doc)) {
            if (!key.isEmpty() && !S(p, "patName").contains(key)) continue;
            List<String> dis = diseaseNames(p), cus = customNames(p), grp = groupNames(p);
            boolean labels = !dis.isEmpty() || !cus.isEmpty() || !grp.isEmpty();
            String identity = I(p, "checkinUser") == 1 ? "报到患者" : I(p, "historyPat") == 1 ? "历史患者" : "未报到";
            rows.add(obj("id", I(p, "patId"), "hospId", I(doc, "hospId"), "patId", I(p, "patId"), "patName", S(p, "patName"),
                    "avatar", S(p, "avatar"), "patAvatar", S(p, "avatar"), "gender", I(p, "gender"), "patGender", I(p, "gender"),
                    "age", S(p, "age"), "birthDay", S(p, "birthdate"), "patIdentity", identity, "parentName", S(p, "parentName"),
                    "parentPhone", S(p, "parentPhone"), "telphone", S(p, "parentPhone"), "medCardId", S(p, "medCardId"),
                    "mcid", S(p, "mcid"), "address", S(p, "address"), "deptName", S(doc, "deptName"),
                    "doctorName", S(doc, "doctorName"), "checkinFlag", I(p, "checkinUser"), "showLabels", labels ? 1 : 0,
                    "showNullLabelsMsg", "暂无标签", "diseases", dis, "cutomTags", cus, "groupLabels", grp,
                    "diseaseLabels", dis, "customLabels", cus));
        }
        return page(rows, r);
    }

    JsonObject pendingOrder(JsonObject p) {
        for (JsonObject o : s.list("orders")) {
            if (I(o, "patId") == I(p, "patId") && I(o, "doctorId") == I(p, "doctorId") && I(o, "type") == 1) return o;
        }
        return null;
    }

    JsonElement patInfo(Req r) {
        JsonObject doc = doctor(r);
        JsonObject p = patient(r, doc);
        JsonObject pending = pendingOrder(p);
        int checkin = I(p, "checkinUser");
        return obj("orderId", pending == null ? "" : S(pending, "orderId"),
                "buttomLayout", pending != null ? 1 : checkin == 0 ? 2 : 0, "avatar", S(p, "avatar"), "patId", I(p, "patId"),
                "patName", S(p, "patName"), "gender", I(p, "gender"), "age", S(p, "age"), "area", S(p, "area"),
                "remark", S(p, "remark"), "collected", 0, "groupShowEnable", doc.has("groupShowEnable") ? I(doc, "groupShowEnable") : 1,
                "diseaseTags", diseaseNames(p),
                "customTags", customNames(p), "groups", groupNames(p), "checkinApply", I(p, "checkinApply"),
                "checkinUser", checkin, "parentName", S(p, "parentName"), "parentPhone", S(p, "parentPhone"),
                "patType", I(p, "historyPat"), "userid", S(p, "userid"), "medCardId", I(p, "medCardId"), "chating", 0,
                "hospId", I(doc, "hospId"), "verified", I(p, "verified"), "tagVerifyEnable", I(doc, "tagVerifyEnable"),
                "userPlatform", I(p, "userPlatform"));
    }

    JsonElement patBaseInfo(Req r) {
        JsonObject p = patient(r, doctor(r));
        return obj("mcid", S(p, "mcid"), "miid", S(p, "miid"), "birthdate", S(p, "birthdate"), "address", S(p, "address"),
                "parentName", S(p, "parentName"), "parentPhone", S(p, "parentPhone"), "healthInfo", A(p, "healthInfo").deepCopy());
    }

    JsonElement patDoctorTags(Req r) {
        JsonObject doc = doctor(r);
        JsonObject p = patient(r, doc);
        List<Integer> dis = ints(A(p, "diseaseIds")), cus = ints(A(p, "customTagIds"));
        JsonArray diseaseTags = new JsonArray(), customTags = new JsonArray();
        for (JsonObject d : s.list("diseases")) {
            int id = I(d, "diseaseId");
            diseaseTags.add(obj("id", id, "name", S(d, "diseaseName"), "selected", dis.contains(id) ? 1 : 0));
        }
        for (JsonObject t : customTagsOf(doc)) {
            customTags.add(obj("id", I(t, "id"), "name", S(t, "name"), "selected", cus.contains(I(t, "id")) ? 1 : 0));
        }
        return obj("diseaseTags", diseaseTags, "customTags", customTags);
    }

    List<JsonObject> customTagsOf(JsonObject doc) {
        return s.where("customTags", "doctorId", I(doc, "doctorId"));
    }

    JsonElement queryCustomTags(Req r) {
        return Store.toArray(customTagsOf(doctor(r)).stream().map(t -> obj("id", I(t, "id"), "name", S(t, "name")))
                .collect(Collectors.toList()));
    }

    JsonElement addCustomTag(Req r) {
        JsonObject doc = doctor(r);
        if (r.num("ctrlType", 1) != 1) throw err("不支持的操作类型");
        String name = r.str("name").trim();
        if (name.isEmpty()) throw err("请输入想要添加的内容");
        if (name.length() > 20) throw err("最多输入20字");
        if (customTagsOf(doc).stream().anyMatch(t -> S(t, "name").equals(name))) throw err("该标签已存在");
        JsonObject t = obj("id", s.nextId(), "doctorId", I(doc, "doctorId"), "name", name);
        s.arr("customTags").add(t);
        r.msg = "添加成功";
        return obj("id", I(t, "id"), "name", name);
    }

    JsonElement setPatTags(Req r) {
        JsonObject doc = doctor(r);
        JsonObject p = patient(r, doc);
        List<Integer> dis = new ArrayList<>(new LinkedHashSet<>(csv(r.str("diseaseId"))));
        List<Integer> cus = new ArrayList<>(new LinkedHashSet<>(csv(r.str("customTag"))));
        for (int id : dis) if (s.find("diseases", "diseaseId", id) == null) throw err("疾病标签不存在: " + id);
        List<Integer> own = customTagsOf(doc).stream().map(t -> I(t, "id")).collect(Collectors.toList());
        for (int id : cus) if (!own.contains(id)) throw err("自定义标签不存在: " + id);
        p.add("diseaseIds", Store.toArray(dis));
        p.add("customTagIds", Store.toArray(cus));
        r.msg = "设置成功";
        return JsonNull.INSTANCE;
    }

    JsonElement patRemarks(Req r) {
        JsonObject p = patient(r, doctor(r));
        String remark = r.str("remark");
        if (remark.length() > 100) throw err("最多输入100字");
        p.addProperty("remark", remark);
        r.msg = "修改成功";
        return JsonNull.INSTANCE;
    }

    JsonElement patDoctorGroups(Req r) {
        JsonObject doc = doctor(r);
        List<Integer> mine = ints(A(patient(r, doc), "groupIds"));
        return Store.toArray(groupsOf(doc).stream().map(g -> obj("id", I(g, "id"), "name", S(g, "name"),
                "selected", mine.contains(I(g, "id")) ? 1 : 0)).collect(Collectors.toList()));
    }

    JsonElement setPatGroups(Req r) {
        JsonObject doc = doctor(r);
        JsonObject p = patient(r, doc);
        if (I(p, "checkinUser") != 1) throw err("该患者尚未报到");
        List<Integer> ids = new ArrayList<>(new LinkedHashSet<>(csv(r.str("group"))));
        for (int id : ids) group(doc, id);
        p.add("groupIds", Store.toArray(ids));
        if (r.p.containsKey("historyPat")) p.addProperty("historyPat", r.num("historyPat", 0) == 1 ? 1 : 0);
        r.msg = "修改成功";
        return JsonNull.INSTANCE;
    }

    JsonElement verifyStatus(Req r) {
        patient(r, doctor(r)).addProperty("verified", 1);
        r.msg = "核验成功";
        return JsonNull.INSTANCE;
    }

    // ---- 5.5 check-in orders ------------------------------------------------------------------

    static String ago(long ms) {
        long min = Math.max(0, (System.currentTimeMillis() - ms) / 60_000);
        if (min < 60) return "已等待" + Math.max(1, min) + "分钟";
        if (min < 24 * 60) return "已等待" + min / 60 + "小时";
        return "已等待" + min / (24 * 60) + "天";
    }

    String orderStatusLabel(int type) {
        for (JsonElement e : s.db.getAsJsonObject("orderCondition").getAsJsonArray("orderStatus")) {
            if (I(e.getAsJsonObject(), "id") == type) return S(e.getAsJsonObject(), "label");
        }
        return "待处理";
    }

    JsonElement checkInOrders(Req r) {
        JsonObject doc = doctor(r);
        List<Integer> types = csv(r.need("type"));
        List<Integer> dis = csv(r.str("diseaseIds"));
        int days = 0, timeId = r.num("orderTimeId", 0);
        if (timeId != 0) {
            JsonObject t = null;
            for (JsonElement e : s.db.getAsJsonObject("orderCondition").getAsJsonArray("times")) {
                if (I(e.getAsJsonObject(), "id") == timeId) t = e.getAsJsonObject();
            }
            if (t == null) throw err("时间条件不存在");
            days = I(t, "days");
        }
        long since = days == 0 ? Long.MIN_VALUE : System.currentTimeMillis() - days * 24L * 3600 * 1000;
        List<JsonObject> rows = s.where("orders", "doctorId", I(doc, "doctorId"));
        Comparator<JsonObject> byTime = Comparator.comparingLong(o -> L(o, "createMs"));
        rows.sort(r.num("orders", 0) == 1 ? byTime : byTime.reversed());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject o : rows) {
            if (!types.contains(I(o, "type")) || L(o, "updateMs") < since) continue;
            JsonObject p = s.find("patients", "patId", I(o, "patId"));
            if (p == null) continue;
            if (!dis.isEmpty() && ints(A(p, "diseaseIds")).stream().noneMatch(dis::contains)) continue;
            int type = I(o, "type");
            String updated = Store.fmt(L(o, "updateMs"));
            beans.add(obj("patId", I(p, "patId"), "patName", S(p, "patName"), "patAvatar", S(p, "avatar"),
                    "shortName", S(p, "patName").substring(0, 1), "patGender", I(p, "gender"), "patAge", S(p, "age"),
                    "area", S(p, "area"), "orderId", S(o, "orderId"), "serviceId", "0", "doctorType", 1, "info", S(o, "info"),
                    "waitTime", type == 1 ? ago(L(o, "createMs")) : "", "diseaseTags", diseaseNames(p), "groupTags", groupNames(p),
                    "customTags", customNames(p), "orderStatus", orderStatusLabel(type),
                    "lastMsgLabel", type == 1 ? S(o, "info") : type == 4 ? "已同意报到申请" : "已拒绝报到申请",
                    "lastMsgTime", L(o, "updateMs"), "lastMsgTimeLabel", updated.substring(5, 16), "msgSourceLabel", "诊后报到",
                    "updateTime", updated.substring(0, 16), "inqStatus", I(o, "inqStatus"), "targetId", ""));
        }
        return page(beans, r);
    }

    JsonElement orderCondition(Req r) {
        JsonObject c = s.db.getAsJsonObject("orderCondition");
        JsonArray times = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("times")) {
            times.add(obj("id", I(e.getAsJsonObject(), "id"), "label", S(e.getAsJsonObject(), "label")));
        }
        return obj("orderStatus", c.get("orderStatus").deepCopy(), "times", times, "complainStatus", c.get("complainStatus").deepCopy());
    }

    JsonElement adeptDiseases(Req r) {
        JsonArray out = new JsonArray();
        for (int id : ints(A(doctor(r), "adeptDiseaseIds"))) {
            JsonObject d = s.find("diseases", "diseaseId", id);
            if (d != null) out.add(obj("id", id, "name", S(d, "diseaseName"), "status", 1, "diseaseId", id, "select", false));
        }
        return out;
    }

    JsonElement decideOrder(Req r, boolean accept) {
        JsonObject doc = doctor(r);
        JsonObject o = s.find("orders", "orderId", r.need("orderId").trim());
        if (o == null || I(o, "doctorId") != I(doc, "doctorId")) throw err("报到申请不存在");
        if (I(o, "type") != 1) throw err("该申请已处理");
        JsonObject p = s.find("patients", "patId", I(o, "patId"));
        o.addProperty("type", accept ? 4 : 5);
        o.addProperty("inqStatus", accept ? 4 : 7);
        o.addProperty("updateMs", System.currentTimeMillis());
        if (accept) {
            p.addProperty("checkinUser", 1);
            p.addProperty("checkinApply", 1);
            p.addProperty("historyPat", 0);
            if (r.num("verified", 0) == 1) p.addProperty("verified", 1);
        } else {
            p.addProperty("checkinApply", 0);
        }
        r.msg = accept ? "报到成功" : "已拒绝";
        return JsonNull.INSTANCE;
    }

    JsonElement invite(Req r) {
        JsonObject p = patient(r, doctor(r));
        if (I(p, "checkinUser") == 1) throw err("该患者已报到");
        if (pendingOrder(p) != null) throw err("该患者已提交报到申请，请先处理");
        A(p, "invites").add(obj("time", Store.now(), "type", r.num("type", 1), "assistantId", I(r.assistant, "id"),
                "channel", I(p, "userPlatform") == 1 ? "sms" : "app"));
        r.msg = "邀请成功";
        return JsonNull.INSTANCE;
    }

    // ---- 5.6 groups and group messages --------------------------------------------------------

    JsonElement groups(Req r) {
        return Store.toArray(groupsOf(doctor(r)).stream().map(g -> obj("id", I(g, "id"), "name", S(g, "name")))
                .collect(Collectors.toList()));
    }

    JsonElement groupMembers(Req r) {
        JsonObject doc = doctor(r);
        int gid = r.needNum("groupId");
        if (gid != -1) group(doc, gid);
        return page(members(doc, gid).stream().map(p -> memberBean(p, doc)).collect(Collectors.toList()), r);
    }

    JsonElement groupInfo(Req r) {
        JsonObject g = group(doctor(r), r.needNum("groupId"));
        return obj("id", I(g, "id"), "name", S(g, "name"), "canCheckIn", I(g, "canCheckIn"), "autoSendMsg", I(g, "autoSendMsg"));
    }

    String groupName(Req r, JsonObject doc, int exceptId) {
        String name = r.str("name").trim();
        if (name.isEmpty()) throw err("分组名称不能为空");
        if (name.length() > 15) throw err("最多输入15字");
        if (groupsOf(doc).stream().anyMatch(g -> I(g, "id") != exceptId && S(g, "name").equals(name))) throw err("分组名称已存在");
        return name;
    }

    static int canCheckIn(Req r, int def) {
        int v = r.num("canCheckIn", def);
        if (v != 1 && v != 2) throw err("参数canCheckIn格式错误");
        return v;
    }

    JsonElement createGroup(Req r) {
        JsonObject doc = doctor(r);
        JsonObject g = obj("id", s.nextId(), "doctorId", I(doc, "doctorId"), "name", groupName(r, doc, 0),
                "canCheckIn", canCheckIn(r, 1), "autoSendMsg", 0);
        s.arr("groups").add(g);
        r.msg = "创建成功";
        return obj("id", I(g, "id"), "name", S(g, "name"));
    }

    JsonElement updateGroup(Req r) {
        JsonObject doc = doctor(r);
        JsonObject g = group(doc, r.needNum("groupId"));
        g.addProperty("name", groupName(r, doc, I(g, "id")));
        g.addProperty("canCheckIn", canCheckIn(r, I(g, "canCheckIn")));
        g.addProperty("autoSendMsg", r.num("autoSendMsg", I(g, "autoSendMsg")));
        checkInGroupOptionalIfNoneVisible(doc);
        r.msg = "修改成功";
        return JsonNull.INSTANCE;
    }

    /** content = comma-separated ids of the groups visible at check-in; all others are hidden. */
    JsonElement groupVisible(Req r) {
        JsonObject doc = doctor(r);
        List<Integer> visible = csv(r.str("content"));
        for (int id : visible) group(doc, id);
        for (JsonObject g : groupsOf(doc)) g.addProperty("canCheckIn", visible.contains(I(g, "id")) ? 2 : 1);
        r.msg = "设置成功";
        return JsonNull.INSTANCE;
    }

    JsonElement deleteGroup(Req r) {
        JsonObject doc = doctor(r);
        JsonObject g = group(doc, r.needNum("groupId"));
        JsonPrimitive gid = new JsonPrimitive(I(g, "id"));
        s.remove("groups", g);
        for (JsonObject p : patientsOf(doc)) A(p, "groupIds").remove(gid);
        for (JsonObject m : s.list("groupMessages")) if (I(m, "groupId") == I(g, "id")) s.remove("groupMessages", m);
        checkInGroupOptionalIfNoneVisible(doc);
        r.msg = "删除成功";
        return JsonNull.INSTANCE;
    }

    /** Hiding or deleting the last group visible at check-in makes the group optional there, as the app's warning says. */
    void checkInGroupOptionalIfNoneVisible(JsonObject doc) {
        if (groupsOf(doc).stream().noneMatch(x -> I(x, "canCheckIn") == 2)) doc.addProperty("requireVisibleGroup", 0);
    }

    JsonElement judgeGroupStatus(Req r) {
        JsonObject doc = doctor(r);
        JsonObject g = group(doc, r.needNum("groupId"));
        boolean otherVisible = groupsOf(doc).stream().anyMatch(x -> I(x, "id") != I(g, "id") && I(x, "canCheckIn") == 2);
        return obj("required", I(doc, "requireVisibleGroup"), "showFlag", otherVisible ? 1 : 0);
    }

    List<JsonObject> messagesOf(int groupId) {
        return s.where("groupMessages", "groupId", groupId);
    }

    JsonElement messages(Req r) {
        JsonObject g = group(doctor(r), r.needNum("groupId"));
        return Store.toArray(messagesOf(I(g, "id")).stream().map(m -> obj("id", I(m, "id"), "msgType", S(m, "msgType"),
                "title", S(m, "title"), "icon", S(m, "icon"), "articleId", I(m, "articleId"))).collect(Collectors.toList()));
    }

    JsonElement message(Req r) {
        JsonObject doc = doctor(r);
        JsonObject g = group(doc, r.needNum("groupId"));
        int ctrl = r.needNum("ctrlType");
        String type = r.need("msgType").trim();
        if (!List.of("TEXT", "ARTICLE", "QSA").contains(type)) throw err("消息类型错误");
        JsonObject m = null;
        if (ctrl == 2 || ctrl == 3) {
            m = s.find("groupMessages", "id", r.needNum("msgId"));
            if (m == null || I(m, "groupId") != I(g, "id")) throw err("消息不存在");
        }
        if (ctrl == 3) {
            s.remove("groupMessages", m);
            r.msg = "删除成功";
            return JsonNull.INSTANCE;
        }
        if (ctrl != 1 && ctrl != 2) throw err("不支持的操作类型");
        if (ctrl == 1 && messagesOf(I(g, "id")).size() >= 3) throw err("每个分组最多设置3条自动消息");
        String title, icon = "";
        int articleId = 0;
        if (type.equals("TEXT")) {
            title = r.str("content").trim();
            if (title.isEmpty()) throw err("消息不能为空");
            if (title.length() > 300) throw err("最多输入300字");
        } else if (type.equals("ARTICLE")) {
            articleId = r.needNum("articleId");
            JsonObject a = s.find("blogArticles", "articleId", articleId);
            if (a == null || I(a, "doctorId") != I(doc, "doctorId")) throw err("文章不存在");
            title = S(a, "articleTitle");
            icon = S(a, "icon");
        } else {
            throw err("暂不支持添加问诊表消息");
        }
        if (m == null) {
            m = obj("id", s.nextId(), "groupId", I(g, "id"));
            s.arr("groupMessages").add(m);
        }
        m.addProperty("msgType", type);
        m.addProperty("title", title);
        m.addProperty("icon", icon);
        m.addProperty("articleId", articleId);
        r.msg = ctrl == 1 ? "添加成功" : "修改成功";
        return obj("id", I(m, "id"));
    }

    JsonObject articleBean(JsonObject a, int publish) {
        return obj("articleId", S(a, "articleId"), "articleTitle", S(a, "articleTitle"), "updateTime", S(a, "updateTime"),
                "publish", publish, "publishUrl", s.base + "/article/" + S(a, "articleId"), "icon", S(a, "icon"));
    }

    List<JsonObject> articlesOf(JsonObject doc) {
        return s.where("blogArticles", "doctorId", I(doc, "doctorId"));
    }

    JsonElement groupArticles(Req r) {
        JsonObject doc = doctor(r);
        int gid = r.num("groupId", 0);
        List<Integer> used = messagesOf(gid).stream().map(m -> I(m, "articleId")).collect(Collectors.toList());
        return page(articlesOf(doc).stream().map(a -> articleBean(a, used.contains(I(a, "articleId")) ? 1 : 0))
                .collect(Collectors.toList()), r);
    }

    JsonElement blogArticles(Req r) {
        return page(articlesOf(doctor(r)).stream().map(a -> articleBean(a, 0)).collect(Collectors.toList()), r);
    }

    // ---- 5.7 follow-up plans ------------------------------------------------------------------

    static JsonObject parseObject(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw err("计划内容格式错误");
    }

    /** The plan's "disease" field is itself JSON text: [{"id":1,"name":"…","isSelect":false}]. */
    static JsonArray diseasesOf(JsonObject content) {
        JsonArray out = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(S(content, "disease")).getAsJsonArray()) {
                out.add(obj("id", I(e.getAsJsonObject(), "id"), "name", S(e.getAsJsonObject(), "name")));
            }
        } catch (RuntimeException ignored) {
            // a plan without a readable disease list shows none
        }
        return out;
    }

    static int itemCount(JsonObject content, boolean finishedOnly) {
        int n = 0;
        for (JsonElement t : A(content, "taskList")) {
            for (JsonElement it : A(t.getAsJsonObject(), "taskItemList")) {
                if (!finishedOnly || I(it.getAsJsonObject(), "finishFlag") == 1) n++;
            }
        }
        return n;
    }

    List<JsonObject> plansOf(JsonObject doc) {
        return s.where("plans", "doctorId", I(doc, "doctorId"));
    }

    List<JsonObject> givenOf(int doctorPlanId) {
        return s.where("patientPlans", "doctorPlanId", doctorPlanId);
    }

    JsonObject planSummary(int id, JsonObject content, String dept, int deptId, String created, String updated) {
        List<JsonObject> given = givenOf(id);
        return obj("planId", id, "planTitle", S(content, "planTitle"), "giveTotalCnt", given.size(),
                "giveDoingCnt", (int) given.stream().filter(pp -> I(pp, "visitStatus") == 3).count(), "uniDeptId", deptId,
                "uniDeptName", dept, "diseases", diseasesOf(content),
                "createDesc", created.isEmpty() ? "" : "创建于 " + created.substring(0, 10),
                "updateDesc", updated.isEmpty() ? "" : "更新于 " + updated.substring(0, 10));
    }

    JsonElement myPlans(Req r) {
        JsonObject doc = doctor(r);
        int scene = r.num("sceneCode", 1);
        List<JsonObject> plans = plansOf(doc);
        plans.sort(Comparator.comparing((JsonObject p) -> S(p, "updateTime")).thenComparing(p -> I(p, "doctorPlanId")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : plans) {
            JsonObject row = planSummary(I(p, "doctorPlanId"), parseObject(S(p, "content")), S(p, "uniDeptName"), 0,
                    S(p, "createTime"), S(p, "updateTime"));
            if (scene != 2 || I(row, "giveTotalCnt") > 0) rows.add(row);
        }
        return scene == 2 ? Store.toArray(rows) : page(rows, r);
    }

    JsonElement templates(Req r) {
        doctor(r);
        int dept = r.num("uniDeptId", 0), disease = r.num("diseaseId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.list("templates")) {
            JsonObject content = parseObject(S(t, "content"));
            JsonObject tDept = s.find("departments", "deptId", I(t, "uniDeptId"));
            if (dept != 0 && I(t, "uniDeptId") != dept && I(tDept, "parentId") != dept) continue;
            JsonArray dis = diseasesOf(content);
            boolean hit = false;
            for (JsonElement d : dis) hit |= I(d.getAsJsonObject(), "id") == disease;
            if (disease != 0 && !hit) continue;
            rows.add(planSummary(I(t, "tempId"), content, S(t, "uniDeptName"), I(t, "uniDeptId"), "", ""));
        }
        return page(rows, r);
    }

    JsonObject plan(Req r, JsonObject doc) {
        return plan(doc, r.needNum("doctorPlanId"));
    }

    JsonObject plan(JsonObject doc, int id) {
        JsonObject p = s.find("plans", "doctorPlanId", id);
        if (p == null || I(p, "doctorId") != I(doc, "doctorId")) throw err("随访计划不存在");
        return p;
    }

    /** The stored content as the app sent it, with the server-owned fields set. */
    JsonObject planView(JsonObject p) {
        JsonObject doc = s.find("doctors", "doctorId", I(p, "doctorId"));
        JsonObject c = parseObject(S(p, "content"));
        A(c, "taskList");
        c.addProperty("doctorPlanId", I(p, "doctorPlanId"));
        c.addProperty("doctorId", String.valueOf(I(doc, "doctorId")));
        c.addProperty("doctorName", S(doc, "doctorName"));
        c.addProperty("uniDeptName", S(p, "uniDeptName"));
        c.addProperty("createTime", S(p, "createTime"));
        c.addProperty("assistantDel", I(p, "assistantDel"));
        c.addProperty("templateFlag", 0);
        c.addProperty("patientPlanId", 0);
        c.addProperty("patId", 0);
        c.addProperty("taskItemSum", itemCount(c, false));
        return c;
    }

    JsonElement templateInfo(Req r) {
        JsonObject doc = doctor(r);
        JsonObject t = s.find("templates", "tempId", r.needNum("tempId"));
        if (t == null) throw err("模板不存在");
        JsonObject c = parseObject(S(t, "content"));
        A(c, "taskList");
        c.addProperty("doctorPlanId", 0);
        c.addProperty("templateId", I(t, "tempId"));
        c.addProperty("templateFlag", 1);
        c.addProperty("doctorId", String.valueOf(I(doc, "doctorId")));
        c.addProperty("doctorName", S(doc, "doctorName"));
        c.addProperty("uniDeptName", S(t, "uniDeptName"));
        c.addProperty("taskItemSum", itemCount(c, false));
        return c;
    }

    JsonObject checkedContent(Req r) {
        String raw = r.need("content");
        JsonObject c = parseObject(raw);
        if (S(c, "planTitle").trim().isEmpty()) throw err("请输入随访计划名称");
        if (!c.has("taskList") || !c.get("taskList").isJsonArray() || c.getAsJsonArray("taskList").size() == 0) {
            throw err("请先创建内容");
        }
        return c;
    }

    JsonElement savePlan(Req r) {
        JsonObject doc = doctor(r);
        JsonObject c = checkedContent(r);
        JsonObject t = s.find("templates", "tempId", I(c, "templateId"));
        String now = Store.now();
        JsonObject p = obj("doctorPlanId", s.nextId(), "doctorId", I(doc, "doctorId"), "assistantDel", 1,
                "createdBy", I(r.assistant, "id"), "uniDeptName", t != null ? S(t, "uniDeptName") : S(doc, "deptName"),
                "createTime", now, "updateTime", now, "content", r.need("content"));
        s.arr("plans").add(p);
        r.msg = "保存成功";
        return obj("doctorPlanId", I(p, "doctorPlanId"));
    }

    JsonElement updatePlan(Req r) {
        JsonObject doc = doctor(r);
        JsonObject c = checkedContent(r);
        if (I(c, "doctorPlanId") <= 0) throw err("缺少计划编号doctorPlanId");
        JsonObject p = plan(doc, I(c, "doctorPlanId"));
        p.addProperty("content", r.need("content"));
        p.addProperty("updateTime", Store.now());
        r.msg = "保存成功";
        return obj("doctorPlanId", I(p, "doctorPlanId"));
    }

    JsonElement deletePlan(Req r) {
        JsonObject p = plan(r, doctor(r));
        if (I(p, "assistantDel") <= 0) throw err("该计划由医生创建，助理不能删除");
        s.remove("plans", p);
        r.msg = "删除成功";
        return new JsonPrimitive(true);
    }

    /** executionTime "+,3,w" = 3 weeks after the base time (d/w/M/y; "-" = before). */
    static String beginTime(String executionTime, long baseMs) {
        LocalDateTime t = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(baseMs), Store.ZONE);
        String[] parts = executionTime.split(",");
        if (parts.length != 3) return t.toLocalDate().toString();
        try {
            int n = Integer.parseInt(parts[1].trim()) * ("-".equals(parts[0].trim()) ? -1 : 1);
            switch (parts[2].trim()) {
                case "d": t = t.plusDays(n); break;
                case "w": t = t.plusWeeks(n); break;
                case "M": t = t.plusMonths(n); break;
                case "y": t = t.plusYears(n); break;
                default: break;
            }
        } catch (NumberFormatException ignored) {
            // keep the base date
        }
        return t.toLocalDate().toString();
    }

    JsonElement givePlan(Req r) {
        JsonObject doc = doctor(r);
        JsonObject plan = plan(doc, r.needNum("planId"));
        List<Integer> ids = new ArrayList<>(new LinkedHashSet<>(csv(r.str("patId"))));
        if (ids.isEmpty()) throw err("请先选择患者");
        String remind = r.str("remindMsg").trim();
        if (remind.length() > 200) throw err("最多输入200字");
        if (remind.isEmpty()) remind = DEFAULT_REMIND;
        List<JsonObject> pats = new ArrayList<>();
        for (int id : ids) {
            JsonObject p = patient(doc, id);
            if (I(p, "checkinUser") != 1) throw err(S(p, "patName") + "不是您的报到患者，无法对该患者进行随访管理");
            for (JsonObject pp : givenOf(I(plan, "doctorPlanId"))) {
                int st = I(pp, "visitStatus");
                if (I(pp, "patId") == id && (st == 1 || st == 3)) throw err(S(p, "patName") + "已有进行中的该随访计划");
            }
            pats.add(p);
        }
        JsonArray created = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject p : pats) {
            JsonObject c = parseObject(S(plan, "content"));
            for (JsonElement te : A(c, "taskList")) {
                JsonObject t = te.getAsJsonObject();
                t.addProperty("patientTaskId", s.nextId());
                t.addProperty("beginTime", beginTime(S(t, "executionTime"), now));
                for (JsonElement ie : A(t, "taskItemList")) {
                    JsonObject it = ie.getAsJsonObject();
                    it.addProperty("patientTaskItemId", s.nextId());
                    it.addProperty("createTime", Store.fmt(now));
                    it.addProperty("finishFlag", 0);
                    it.addProperty("replyLimitCount", 3);
                    it.addProperty("replySurplusCount", 3);
                    it.add("feedbackReplyList", new JsonArray());
                }
            }
            c.addProperty("doctorPlanId", I(plan, "doctorPlanId"));
            JsonObject pp = obj("patientPlanId", s.nextId(), "doctorPlanId", I(plan, "doctorPlanId"), "doctorId", I(doc, "doctorId"),
                    "patId", I(p, "patId"), "visitStatus", 1, "sendTime", Store.fmt(now), "planMessage", remind,
                    "givenBy", I(r.assistant, "id"), "content", c);
            s.arr("patientPlans").add(pp);
            created.add(I(pp, "patientPlanId"));
        }
        r.msg = "发放成功";
        return created;
    }

    JsonObject patientPlan(Req r, JsonObject doc) {
        JsonObject pp = s.find("patientPlans", "patientPlanId", r.needNum("patientPlanId"));
        if (pp == null || I(pp, "doctorId") != I(doc, "doctorId")) throw err("患者随访计划不存在");
        return pp;
    }

    JsonElement reGivePlan(Req r) {
        JsonObject pp = patientPlan(r, doctor(r));
        int type = r.needNum("reGiveType"), st = I(pp, "visitStatus");
        if (type == 2) {
            if (st != 1) throw err("只有待接受的计划可以发送提醒");
            pp.addProperty("remindCount", I(pp, "remindCount") + 1);
            pp.addProperty("lastRemindTime", Store.now());
            r.msg = "提醒已发送";
        } else if (type == 1) {
            if (st != 2 && st != 5) throw err("只有未接受或已关闭的计划可以重新发送");
            String remind = r.str("remindMsg").trim();
            if (remind.length() > 200) throw err("最多输入200字");
            pp.addProperty("visitStatus", 1);
            pp.addProperty("sendTime", Store.now());
            pp.remove("receiveTime");
            pp.remove("finishTime");
            pp.addProperty("planMessage", remind.isEmpty() ? DEFAULT_REMIND : remind);
            r.msg = "重新发送成功";
        } else {
            throw err("参数reGiveType格式错误");
        }
        return JsonNull.INSTANCE;
    }

    static String summaryShow(JsonObject pp, int end, int sum) {
        switch (I(pp, "visitStatus")) {
            case 1: return "等待患者接受计划";
            case 2: return "患者未接受计划";
            case 3: return "已完成" + end + "/" + sum + "项任务";
            case 4: return "已完成全部随访任务";
            default: return "计划已关闭";
        }
    }

    static String timeShow(JsonObject pp) {
        switch (I(pp, "visitStatus")) {
            case 3: return "接受时间：" + S(pp, "receiveTime");
            case 4: return "完成时间：" + S(pp, "finishTime");
            case 5: return "关闭时间：" + S(pp, "finishTime");
            default: return "发送时间：" + S(pp, "sendTime");
        }
    }

    JsonObject patientPlanView(JsonObject pp) {
        JsonObject c = pp.getAsJsonObject("content").deepCopy();
        JsonObject p = s.find("patients", "patId", I(pp, "patId"));
        JsonObject doc = s.find("doctors", "doctorId", I(pp, "doctorId"));
        int sum = itemCount(c, false), end = itemCount(c, true), st = I(pp, "visitStatus");
        c.addProperty("doctorPlanId", I(pp, "doctorPlanId"));
        c.addProperty("patientPlanId", I(pp, "patientPlanId"));
        c.addProperty("doctorId", String.valueOf(I(doc, "doctorId")));
        c.addProperty("doctorName", S(doc, "doctorName"));
        c.addProperty("patId", I(p, "patId"));
        c.addProperty("patName", S(p, "patName"));
        c.addProperty("visitStatus", st);
        c.addProperty("visitStatusCn", STATUS_CN[st]);
        c.addProperty("visitStatusSummaryShow", summaryShow(pp, end, sum));
        c.addProperty("visitStatusTimeShow", timeShow(pp));
        c.addProperty("taskItemSum", sum);
        c.addProperty("taskItemEnd", end);
        c.addProperty("sendTime", S(pp, "sendTime"));
        c.addProperty("receiveTime", S(pp, "receiveTime"));
        c.addProperty("finishTime", S(pp, "finishTime"));
        c.addProperty("planMessage", S(pp, "planMessage"));
        c.addProperty("assistantDel", 0);
        return c;
    }

    JsonElement giveRecords(Req r) {
        JsonObject doc = doctor(r);
        int[] n = new int[6];
        for (JsonObject pp : s.list("patientPlans")) {
            if (I(pp, "doctorId") == I(doc, "doctorId")) n[Math.min(5, Math.max(0, I(pp, "visitStatus")))]++;
        }
        return obj("todoCnt", n[1], "noReceiveCnt", n[2], "doingCnt", n[3], "finishCnt", n[4], "closedCnt", n[5],
                "totalCnt", n[1] + n[2] + n[3] + n[4] + n[5]);
    }

    JsonElement planPatients(Req r) {
        JsonObject doc = doctor(r);
        List<Integer> statuses = csv(r.str("visitStatus"));
        String key = r.str("patientNameLikeKey").trim();
        int planId = r.num("doctorPlanId", 0), patId = r.num("patId", 0);
        List<JsonObject> rows = s.where("patientPlans", "doctorId", I(doc, "doctorId"));
        rows.sort(Comparator.comparing((JsonObject pp) -> S(pp, "sendTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject pp : rows) {
            JsonObject p = s.find("patients", "patId", I(pp, "patId"));
            if (p == null) continue;
            if (!statuses.isEmpty() && !statuses.contains(I(pp, "visitStatus"))) continue;
            if ((planId != 0 && I(pp, "doctorPlanId") != planId) || (patId != 0 && I(pp, "patId") != patId)) continue;
            if (!key.isEmpty() && !S(p, "patName").contains(key)) continue;
            JsonObject c = pp.getAsJsonObject("content");
            out.add(obj("patientPlanId", I(pp, "patientPlanId"), "doctorPlanId", I(pp, "doctorPlanId"),
                    "patientId", I(p, "patId"), "patientName", S(p, "patName"), "patientGender", I(p, "gender"),
                    "patientAge", S(p, "age"), "planTitle", S(c, "planTitle"), "visitStatus", I(pp, "visitStatus"),
                    "visitStatusSummaryShow", summaryShow(pp, itemCount(c, true), itemCount(c, false)),
                    "visitStatusTimeShow", timeShow(pp)));
        }
        return out;
    }

    JsonElement feedbackReply(Req r) {
        JsonObject pp = s.find("patientPlans", "patientPlanId", r.needNum("planId"));
        if (pp == null || !ints(A(r.assistant, "doctorIds")).contains(I(pp, "doctorId"))) throw err("患者随访计划不存在");
        if (I(pp, "visitStatus") != 3 && I(pp, "visitStatus") != 4) throw err("当前计划状态不能回复");
        int taskId = r.needNum("taskId"), itemId = r.needNum("taskItemId"), replyId = r.num("replyId", 0);
        JsonObject task = null, item = null;
        for (JsonElement te : A(pp.getAsJsonObject("content"), "taskList")) {
            if (I(te.getAsJsonObject(), "patientTaskId") == taskId) task = te.getAsJsonObject();
        }
        if (task != null) {
            for (JsonElement ie : A(task, "taskItemList")) {
                if (I(ie.getAsJsonObject(), "patientTaskItemId") == itemId) item = ie.getAsJsonObject();
            }
        }
        if (item == null) throw err("随访任务不存在");
        JsonArray replies = A(item, "feedbackReplyList");
        if (replyId != 0) {
            boolean found = false;
            for (JsonElement e : replies) found |= I(e.getAsJsonObject(), "id") == replyId && I(e.getAsJsonObject(), "type") == 1;
            if (!found) throw err("患者反馈不存在");
        }
        if (I(item, "replySurplusCount") <= 0) throw err("回复次数已用完");
        String createId = r.str("createId").trim();
        if (!createId.isEmpty() && !createId.equals(String.valueOf(I(r.assistant, "id")))) throw err("回复人信息错误");
        String text = r.str("text").trim();
        JsonArray audios = new JsonArray();
        for (String qid : r.str("audios").split(",")) {
            if (qid.trim().isEmpty()) continue;
            String key = s.qiniuKeys.get(qid.trim());
            if (key == null || !s.files.containsKey(key)) throw err("语音上传失败，请重新上传");
            audios.add(obj("picId", Integer.parseInt(qid.trim()), "picUrl", s.base + "/files/" + key, "duration", mp3Seconds(s.files.get(key))));
        }
        if (text.isEmpty() && audios.size() == 0) throw err("请先输入康复情况或者录制语音回复");
        if (!text.isEmpty() && text.length() < 10) throw err("最少输入10个字");
        int frequency = 1;
        for (JsonElement e : replies) if (I(e.getAsJsonObject(), "type") == 2) frequency++;
        String now = Store.now();
        JsonObject reply = obj("id", s.nextId(), "createId", I(r.assistant, "id"), "createType", r.num("createType", 4),
                "createTime", now, "planId", I(pp, "patientPlanId"), "taskId", taskId, "taskItemId", itemId,
                "channel", r.str("channel"), "frequency", frequency, "text", text, "type", 2,
                "createDesc", S(r.assistant, "name") + " 回复于 " + now.substring(0, 16), "replyTo", replyId,
                "audiosResp", audios, "imgsResp", new JsonArray(), "videosResp", new JsonArray());
        replies.add(reply);
        item.addProperty("replySurplusCount", I(item, "replySurplusCount") - 1);
        r.msg = "回复成功";
        return obj("id", I(reply, "id"));
    }

    /** Whole seconds of an MP3 (MPEG Layer III): the samples of all its frames over their sample rate. */
    static int mp3Seconds(byte[] f) {
        int[][] kbps = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},  // MPEG-1
                {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};             // MPEG-2, 2.5
        int[] sampleRates = {44100, 48000, 32000};  // MPEG-1; halved for MPEG-2, quartered for 2.5
        double seconds = 0;
        int i = 0;
        while (i + 4 <= f.length && (f[i] & 0xFF) == 0xFF && (f[i + 1] & 0xE6) == 0xE2) {
            int version = (f[i + 1] >> 3) & 3, rateIndex = (f[i + 2] & 0xFF) >> 4, srIndex = (f[i + 2] >> 2) & 3;
            if (version == 1 || rateIndex == 0 || rateIndex == 15 || srIndex == 3) break;
            int sampleRate = sampleRates[srIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            int samples = version == 3 ? 1152 : 576;
            int bitRate = kbps[version == 3 ? 0 : 1][rateIndex] * 1000;
            i += samples / 8 * bitRate / sampleRate + ((f[i + 2] >> 1) & 1);
            seconds += (double) samples / sampleRate;
        }
        return (int) seconds;
    }

    JsonElement qiniuToken(Req r) {
        int count = r.num("audioCount", 1);
        if (count < 1 || count > 9) throw err("参数audioCount格式错误");
        String host = s.base.replaceFirst("^https?://", "");
        JsonArray audios = new JsonArray();
        for (int i = 0; i < count; i++) {
            String qiniuId = String.valueOf(s.nextId());
            String key = "audio/" + I(r.assistant, "id") + "/" + qiniuId + ".mp3";
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getUrlEncoder().encodeToString(
                    Store.GSON.toJson(obj("scope", "assistant-media:" + key, "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
            String token = "stub-ak:" + Store.md5(policy + SECRET).substring(0, 28) + ":" + policy;
            s.uploadTokens.put(token, obj("key", key, "deadline", deadline));
            s.qiniuKeys.put(qiniuId, key);
            audios.add(obj("qiniuId", qiniuId, "qiniuKey", key, "qiniuToken", token, "qiniuZone", "z0", "resdomain", host + "/files"));
        }
        return obj("audios", audios);
    }

    // ---- 5.8 products and drugs, 5.9 diseases and departments ---------------------------------

    JsonElement drugs(Req r) {
        doctor(r);
        String key = r.str("key").trim();
        return Store.toArray(s.list("drugs").stream().filter(d -> key.isEmpty() || S(d, "goods_name").contains(key))
                .map(JsonObject::deepCopy).collect(Collectors.toList()));
    }

    JsonElement diseaseList(Req r) {
        doctor(r);
        String key = r.str("nameLikeKey").trim();
        return Store.toArray(s.list("diseases").stream().filter(d -> key.isEmpty() || S(d, "diseaseName").contains(key))
                .map(d -> obj("id", I(d, "diseaseId"), "name", S(d, "diseaseName"))).collect(Collectors.toList()));
    }

    JsonObject diseaseBean(JsonObject d, JsonObject tag) {
        return obj("diseaseId", I(d, "diseaseId"), "diseaseName", S(d, "diseaseName"), "tagId", I(tag, "tagId"),
                "tagIconUrl", S(tag, "tagIconUrl"));
    }

    List<JsonObject> diseasesInDept(int deptId) {
        return s.list("diseases").stream().filter(d -> I(d, "deptId") == deptId
                || I(s.find("departments", "deptId", I(d, "deptId")), "parentId") == deptId).collect(Collectors.toList());
    }

    JsonElement depts() {
        JsonArray out = new JsonArray();
        for (JsonObject d : s.list("departments")) {
            if (I(d, "parentId") != 0) continue;
            JsonArray children = new JsonArray();
            for (JsonObject c : s.list("departments")) {
                if (I(c, "parentId") == I(d, "deptId")) {
                    children.add(obj("deptId", I(c, "deptId"), "deptName", S(c, "deptName"), "parentId", I(d, "deptId"),
                            "deptImageUrl", S(c, "deptImageUrl")));
                }
            }
            out.add(obj("deptId", I(d, "deptId"), "deptName", S(d, "deptName"), "parentId", 0, "deptImageUrl", S(d, "deptImageUrl"),
                    "children", children, "diseases", Store.toArray(diseasesInDept(I(d, "deptId")).stream()
                            .map(x -> diseaseBean(x, null)).collect(Collectors.toList()))));
        }
        return out;
    }

    JsonElement diseasesByBigTag(Req r) {
        int tagId = r.needNum("tagId");
        JsonArray out = new JsonArray();
        for (JsonObject t : s.list("bigTags")) {
            if (I(t, "parentTagId") != tagId && I(t, "tagId") != tagId) continue;
            JsonArray dis = new JsonArray();
            for (int id : ints(A(t, "diseaseIds"))) {
                JsonObject d = s.find("diseases", "diseaseId", id);
                if (d != null) dis.add(diseaseBean(d, t));
            }
            out.add(obj("tagId", I(t, "tagId"), "tagName", S(t, "tagName"), "tagIconUrl", S(t, "tagIconUrl"), "diseases", dis));
        }
        return out;
    }

    JsonElement diseasesByDept(Req r) {
        int deptId = r.needNum("deptId");
        if (s.find("departments", "deptId", deptId) == null) throw err("科室不存在");
        return Store.toArray(diseasesInDept(deptId).stream().map(d -> diseaseBean(d, null)).collect(Collectors.toList()));
    }

    // ---- 5.11 phone calls ---------------------------------------------------------------------

    JsonElement checkCallEnable(Req r) {
        JsonObject doc = doctor(r);
        String phone = r.need("phone").trim();
        JsonObject p = patientsOf(doc).stream().filter(x -> S(x, "parentPhone").equals(phone)).findFirst().orElse(null);
        if (p == null) throw err("未找到该患者的联系电话");
        String orderId = "C" + s.nextId();
        s.callOrders.put(orderId, obj("patId", I(p, "patId"), "doctorId", I(doc, "doctorId")));
        return obj("assistantPhone", S(r.assistant, "callPhoneNo"), "orderId", orderId, "patName", S(p, "patName"),
                "patPhone", phone, "doctorPhone", S(doc, "phone"));
    }

    JsonElement startMultiCall(Req r) {
        JsonObject doc = doctor(r);
        String orderId = r.need("orderId").trim();
        JsonObject order = s.callOrders.get(orderId);
        if (order == null || I(order, "doctorId") != I(doc, "doctorId")) throw err("呼叫单不存在，请重新发起");
        // the assistant's number as stored (updateCallPhoneNo); the app echoes the one of the check
        String assistantPhone = S(r.assistant, "callPhoneNo");
        if (!isMobile(assistantPhone)) throw err("请先设置正确的助理手机号码");
        JsonObject p = s.find("patients", "patId", I(order, "patId"));
        if (!S(p, "parentPhone").equals(r.str("patPhone").trim())) throw err("患者电话不匹配");
        JsonObject call = obj("callId", s.nextId(), "orderId", orderId, "time", Store.now(), "doctorId", I(doc, "doctorId"),
                "assistantId", I(r.assistant, "id"), "organizerRole", r.num("organizerRole", 4), "assistantPhone", assistantPhone,
                "patPhone", S(p, "parentPhone"), "doctorPhone", r.str("doctorPhone"), "patName", S(p, "patName"));
        s.calls.add(call);
        r.msg = "正在拨打电话，请耐心等候";
        return obj("callId", I(call, "callId"));
    }

    // ---- §8 X1 update check (no envelope check of session or signature: XUpdate sends neither) --

    JsonObject checkUpdate(Map<String, String> params) {
        synchronized (s) {
            JsonObject app = s.db.getAsJsonObject("app");
            int current;
            try {
                current = Integer.parseInt(params.getOrDefault("versionCode", "0").trim());
            } catch (NumberFormatException e) {
                return envelope(CODE_ERROR, "参数versionCode格式错误", null);
            }
            int latest = I(app, "latestVersionCode");
            int result = current >= latest ? 0 : current < I(app, "minVersionCode") ? 2 : 1;
            JsonObject data = obj("result", result, "versionName", S(app, "latestVersionName"), "versionCode", latest,
                    "updateLog", S(app, "updateLog"), "downUrl", S(app, "downUrl"), "marketSupport", app.get("marketSupport"));
            return envelope(0, result == 0 ? "已是最新版本" : "发现新版本", data);
        }
    }
}
