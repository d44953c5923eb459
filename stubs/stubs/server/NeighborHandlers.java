package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the stand-in server: the neighbour parcel station (bestRmsDelivery/delivery/...), answered
 * in the neighbour envelope {serverFlag, result, errorCode, responseData}. The station of one member
 * records parcels in tasks (a courier and a count); each recorded parcel gets the pickup code issued
 * for it, waits (status 1) until it is taken by that code (2) or refused (3), or is deleted (4).
 * Every change raises the parcel's version; a request with an older version, or on a parcel no
 * longer waiting, answers serverFlag 203. A member without a station gets HTTP 500 type 10011001.
 */
public final class NeighborHandlers {

    static final int WAITING = 1;
    static final int TAKEN = 2;
    static final int REFUSED = 3;
    static final int DELETED = 4;

    /** The "neighbor" section of the data file. */
    public static class Data {
        public Store store;
        public List<Company> companies = new ArrayList<>();
        public List<Courier> couriers = new ArrayList<>();
        /** Refusal reasons: code and name. */
        public List<Map<String, String>> refuseTypes = new ArrayList<>();
        /** Receivers of waybills known to the BESTEXP system, by bill code. */
        public List<Receiver> receivers = new ArrayList<>();
        public List<Task> tasks = new ArrayList<>();
        public List<Parcel> parcels = new ArrayList<>();
        /** Pickup notices sent: phone and pickup code. */
        public List<Map<String, String>> notices = new ArrayList<>();
        public long nextId = 1;
    }

    public static class Store {
        public long memberId;
        public String shopName;
        public String expressContact;
        public String expressAddress;
        public String waybillPickupPrice;
    }

    public static class Company {
        public long expressCompanyId;
        public String expressCompanyName;
        public String expressCompanyCode;
    }

    public static class Courier {
        public long courierId;
        public String courierName;
        public String telephone;
        public String station;
        public long expressCompanyId;
        public int version;
        public int isDelete;
    }

    public static class Receiver {
        public String billCode;
        public String receiverName;
        public String receiverPhone;
    }

    public static class Task {
        public long taskId;
        public String uuid;
        public long courierId;
        public int totalNum;
        public int recordNum;
        public long createTime;
        /** The pickup code issued for the next parcel. */
        public String expressOrderKey;
    }

    public static class Parcel {
        public long expressOrderId;
        public long expressTaskId;
        public String expressOrderKey;
        public int expressOrderType;
        public String num;
        public String phone;
        public int wrongType;
        public long courierId;
        public int status = WAITING;
        public int version;
        public long createTime;
        public long takeTime;
        public long refundTime;
        public long lastUpdateTime;
        /** For a refused parcel: the code the courier takes it back with. */
        public String refundKey;
        public String refuseReason;
        public String refuseReasonName;
    }

    private static final String D = "bestRmsDelivery/delivery/";

    static void register(Routes routes) {
        routes.post(D + "store/getStoreInfo", call -> Reply.neighbour(station(call).store));
        routes.post(D + "company/getExpressCompanyList", call -> Reply.neighbour(one("list", station(call).companies)));
        routes.post(D + "company/getExpressCompanyAndCourier", call -> Reply.neighbour(couriers(station(call), true)));
        routes.post(D + "courier/queryCourierList", call -> Reply.neighbour(couriers(station(call), false)));
        routes.post(D + "courier/queryCourierDetail", call -> courierDetail(call));
        routes.post(D + "courier/addCourier", NeighborHandlers::addCourier);
        routes.post(D + "courier/modifyCourier", NeighborHandlers::modifyCourier);
        routes.post(D + "courier/deleteCourier", NeighborHandlers::deleteCourier);
        routes.post(D + "expressTask/createExpressTask", NeighborHandlers::createTask);
        routes.post(D + "expressTask/queryExpressTaskDetail", NeighborHandlers::taskDetail);
        routes.post(D + "expressTask/queryNotFinishExpressTask", NeighborHandlers::home);
        routes.post(D + "expressOrder/createExpressOrder", NeighborHandlers::record);
        routes.post(D + "twinkle/billReceiver", NeighborHandlers::billReceiver);
        routes.post(D + "expressOrder/listExpressOrder", NeighborHandlers::list);
        routes.post(D + "expressOrder/queryExpressOrderDetail", NeighborHandlers::parcelDetail);
        routes.post(D + "expressOrder/modifyExpressOrder", NeighborHandlers::modify);
        routes.post(D + "expressOrder/deleteExpressOrder", NeighborHandlers::delete);
        routes.post(D + "expressOrder/sendSMS", NeighborHandlers::notice);
        routes.post(D + "operateExpressOrder/queryExpressInfo", NeighborHandlers::byPickupCode);
        routes.post(D + "operateExpressOrder/takeExpress", NeighborHandlers::take);
        routes.post(D + "operateExpressOrder/getRefuseTypeList", call -> Reply.neighbour(one("list", station(call).refuseTypes)));
        routes.post(D + "operateExpressOrder/refuseExpress", NeighborHandlers::refuse);
    }

    /** The member's station; a member without one is refused as the neighbour service not opened. */
    static Data station(Call call) {
        State.Member member = call.member();
        Data data = call.state.neighbor;
        if (data.store == null || data.store.memberId != member.memberId) {
            throw new Reply.Refusal(Reply.failure(500, "10011001", "未开通邻里助手服务"));
        }
        return data;
    }

    // ---- couriers and companies

    static Object couriers(Data data, boolean withAll) {
        List<Object> groups = new ArrayList<>();
        if (withAll) {
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("expressCompanyId", -1);
            all.put("expressCompanyName", "全部");
            all.put("courierList", new ArrayList<>());
            groups.add(all);
        }
        for (Company company : data.companies) {
            List<Object> members = new ArrayList<>();
            for (Courier courier : data.couriers) {
                if (courier.isDelete == 0 && courier.expressCompanyId == company.expressCompanyId) {
                    members.add(courierModel(data, courier));
                }
            }
            if (!members.isEmpty()) {
                JsonObject group = Reply.GSON.toJsonTree(company).getAsJsonObject();
                group.add("courierList", Reply.GSON.toJsonTree(members));
                groups.add(group);
            }
        }
        return one("list", groups);
    }

    static JsonObject courierModel(Data data, Courier courier) {
        JsonObject model = Reply.GSON.toJsonTree(courier).getAsJsonObject();
        Company company = company(data, courier.expressCompanyId);
        if (company != null) {
            model.addProperty("expressCompanyName", company.expressCompanyName);
            model.addProperty("expressCompanyCode", company.expressCompanyCode);
        }
        return model;
    }

    static Reply courierDetail(Call call) {
        Data data = station(call);
        Courier courier = courier(data, longOf(call.json(), "courierId"));
        return courier == null ? Reply.neighbourFailure(400, "快递员不存在") : Reply.neighbour(courierModel(data, courier));
    }

    static Reply addCourier(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        Courier courier = new Courier();
        courier.courierId = data.nextId++;
        Reply refused = fillCourier(data, courier, body);
        if (refused != null) {
            return refused;
        }
        data.couriers.add(courier);
        return Reply.neighbour(courierModel(data, courier));
    }

    static Reply modifyCourier(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        Courier courier = courier(data, longOf(body, "courierId"));
        if (courier == null || courier.version != longOf(body, "version")) {
            return Reply.neighbourFailure(203, "快递员信息已变更，请刷新后重试");
        }
        Reply refused = fillCourier(data, courier, body);
        if (refused != null) {
            return refused;
        }
        courier.version++;
        return Reply.neighbour(courierModel(data, courier));
    }

    /** Name, phone and station from the request; the company must exist and the phone be unused. */
    static Reply fillCourier(Data data, Courier courier, JsonObject body) {
        long companyId = longOf(body, "expressCompanyId");
        String telephone = string(body, "telephone");
        if (company(data, companyId) == null) {
            return Reply.neighbourFailure(400, "请选择快递公司");
        }
        for (Courier other : data.couriers) {
            if (other != courier && other.isDelete == 0 && other.telephone.equals(telephone)) {
                return Reply.neighbourFailure(400, "该手机号的快递员已存在");
            }
        }
        courier.courierName = string(body, "courierName");
        courier.telephone = telephone;
        courier.station = string(body, "station");
        courier.expressCompanyId = companyId;
        return null;
    }

    static Reply deleteCourier(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        Courier courier = courier(data, longOf(body, "courierId"));
        if (courier == null || courier.version != longOf(body, "version")) {
            return Reply.neighbourFailure(203, "快递员信息已变更，请刷新后重试");
        }
        courier.isDelete = 1;
        courier.version++;
        return Reply.neighbour(null);
    }

    // ---- recording tasks and parcels

    static Reply createTask(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        String uuid = string(body, "uuid");
        for (Task task : data.tasks) {
            if (task.uuid.equals(uuid)) {
                // the same request sent again creates nothing new
                return Reply.neighbour(taskModel(data, task));
            }
        }
        Courier courier = courier(data, longOf(body, "courierId"));
        int total = (int) longOf(body, "totalNum");
        if (courier == null || courier.isDelete != 0) {
            return Reply.neighbourFailure(400, "请选择快递员");
        }
        if (total <= 0) {
            return Reply.neighbourFailure(400, "快件数量必须大于0");
        }
        Task task = new Task();
        task.taskId = data.nextId++;
        task.uuid = uuid;
        task.courierId = courier.courierId;
        task.totalNum = total;
        task.createTime = System.currentTimeMillis();
        task.expressOrderKey = newKey(data);
        data.tasks.add(task);
        return Reply.neighbour(taskModel(data, task));
    }

    static Reply taskDetail(Call call) {
        Data data = station(call);
        Task task = task(data, longOf(call.json(), "expressTaskId"));
        return task == null ? Reply.neighbourFailure(400, "任务不存在") : Reply.neighbour(taskModel(data, task));
    }

    static JsonObject taskModel(Data data, Task task) {
        Courier courier = courier(data, task.courierId);
        JsonObject model = courierModel(data, courier);
        model.addProperty("taskId", task.taskId);
        model.addProperty("uuid", task.uuid);
        model.addProperty("totalNum", task.totalNum);
        model.addProperty("recordNum", task.recordNum);
        model.addProperty("createTime", task.createTime);
        model.addProperty("expressOrderKey", task.expressOrderKey);
        model.addProperty("courierPhone", courier.telephone);
        // 0 nothing recorded yet, 1 recording, 2 every parcel recorded
        model.addProperty("status", String.valueOf(task.recordNum == 0 ? 0 : task.recordNum < task.totalNum ? 1 : 2));
        return model;
    }

    /** The home: today's and this month's counts and the unfinished tasks, a page of them. */
    static Reply home(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        long today = startOf(Calendar.DAY_OF_MONTH);
        long month = startOf(Calendar.MONTH);
        int receipt = 0;
        int notTakenToday = 0;
        int notTaken = 0;
        int takenToday = 0;
        int takenMonth = 0;
        for (Parcel parcel : data.parcels) {
            if (parcel.status == DELETED) {
                continue;
            }
            if (parcel.createTime >= today) {
                receipt++;
                notTakenToday += parcel.status == WAITING ? 1 : 0;
            }
            notTaken += parcel.status == WAITING ? 1 : 0;
            takenToday += parcel.status == TAKEN && parcel.takeTime >= today ? 1 : 0;
            takenMonth += parcel.status == TAKEN && parcel.takeTime >= month ? 1 : 0;
        }
        List<Object> unfinished = new ArrayList<>();
        for (int i = data.tasks.size() - 1; i >= 0; i--) {
            Task task = data.tasks.get(i);
            if (task.recordNum < task.totalNum) {
                unfinished.add(taskModel(data, task));
            }
        }
        JsonObject model = new JsonObject();
        model.addProperty("recordsTotal", unfinished.size());
        model.addProperty("monthTakeNum", takenMonth);
        model.addProperty("totalNotTakeNum", notTaken);
        model.addProperty("dailyTakeNum", takenToday);
        model.addProperty("dailyNotTakeNum", notTakenToday);
        model.addProperty("dailyReceiptNum", receipt);
        model.add("list", Reply.GSON.toJsonTree(page(unfinished, body)));
        return Reply.neighbour(model);
    }

    /**
     * One parcel of a task, under the pickup code issued for it. A code that is not the one issued
     * (or is held by a waiting parcel) is late: serverFlag 1001 with a new code, nothing recorded.
     */
    static Reply record(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        Task task = task(data, longOf(body, "expressTaskId"));
        if (task == null) {
            return Reply.neighbourFailure(400, "任务不存在");
        }
        if (task.recordNum >= task.totalNum) {
            return Reply.neighbourFailure(400, "该任务已录入完成");
        }
        String key = string(body, "experssOrderKey");
        int type = (int) longOf(body, "expressOrderType");
        String num = string(body, "num");
        if (type == 1) {
            for (Parcel parcel : data.parcels) {
                if (parcel.status == WAITING && num.equals(parcel.num)) {
                    return Reply.neighbourFailure(400, "运单号" + num + "已录入");
                }
            }
        }
        if (!key.equals(task.expressOrderKey) || waitingByKey(data, key) != null) {
            task.expressOrderKey = newKey(data);
            JsonObject late = new JsonObject();
            late.addProperty("serverFlag", 1001);
            late.addProperty("result", false);
            late.add("responseData", recorded(task));
            return Reply.json(late);
        }
        Parcel parcel = new Parcel();
        parcel.expressOrderId = data.nextId++;
        parcel.expressTaskId = task.taskId;
        parcel.expressOrderKey = key;
        parcel.expressOrderType = type;
        parcel.num = num;
        parcel.phone = string(body, "phone");
        parcel.wrongType = (int) longOf(body, "wrongType");
        parcel.courierId = task.courierId;
        parcel.createTime = System.currentTimeMillis();
        data.parcels.add(parcel);
        task.recordNum++;
        task.expressOrderKey = task.recordNum < task.totalNum ? newKey(data) : null;
        return Reply.neighbour(recorded(task));
    }

    static JsonObject recorded(Task task) {
        JsonObject model = new JsonObject();
        model.addProperty("expressOrderKey", task.expressOrderKey);
        model.addProperty("totalNum", task.totalNum);
        model.addProperty("recordNum", task.recordNum);
        return model;
    }

    static Reply billReceiver(Call call) {
        Data data = station(call);
        String bill = string(call.json(), "billCode");
        for (Receiver receiver : data.receivers) {
            if (receiver.billCode.equals(bill)) {
                return Reply.neighbour(receiver);
            }
        }
        return Reply.neighbour(new JsonObject());
    }

    // ---- parcels at the station

    /** Parcels of one state (tag), newest first, filtered by company, courier and creation date. */
    static Reply list(Call call) throws ParseException {
        Data data = station(call);
        JsonObject body = call.json();
        int tag = (int) longOf(body, "tag");
        long companyId = longOf(body, "expressCompanyId");
        long courierId = longOf(body, "courierId");
        long from = day(string(body, "startTime"), 0);
        long to = day(string(body, "endTime"), 1);
        long today = startOf(Calendar.DAY_OF_MONTH);
        List<Parcel> found = new ArrayList<>();
        int todayCount = 0;
        for (Parcel parcel : data.parcels) {
            Courier courier = courier(data, parcel.courierId);
            if (parcel.status == tag && (courierId == -1 || parcel.courierId == courierId)
                    && (companyId == -1 || courier.expressCompanyId == companyId)
                    && parcel.createTime >= from && parcel.createTime < to) {
                found.add(parcel);
                todayCount += parcel.createTime >= today ? 1 : 0;
            }
        }
        found.sort(Comparator.comparingLong((Parcel p) -> p.createTime).thenComparingLong(p -> p.expressOrderId).reversed());
        List<Object> models = new ArrayList<>();
        for (Object parcel : page(found, body)) {
            models.add(parcelModel(data, (Parcel) parcel));
        }
        JsonObject model = new JsonObject();
        model.addProperty("allCount", found.size());
        model.addProperty("todayCount", todayCount);
        model.add("expressOrderList", Reply.GSON.toJsonTree(models));
        return Reply.neighbour(model);
    }

    static JsonObject parcelModel(Data data, Parcel parcel) {
        Courier courier = courier(data, parcel.courierId);
        JsonObject model = Reply.GSON.toJsonTree(parcel).getAsJsonObject();
        model.remove("courierId");
        model.remove("refuseReason");
        model.addProperty("courierName", courier.courierName);
        model.addProperty("courierPhone", courier.telephone);
        model.addProperty("expressCompanyName", company(data, courier.expressCompanyId).expressCompanyName);
        long hours = Math.max(0, System.currentTimeMillis() - parcel.createTime) / 3_600_000L;
        model.addProperty("waitingTime", hours >= 24 ? "已等待" + hours / 24 + "天" : "已等待" + hours + "小时");
        return model;
    }

    /** A waiting parcel as it is now (the version sent may be the one before a change). */
    static Reply parcelDetail(Call call) {
        Data data = station(call);
        Parcel parcel = parcel(data, longOf(call.json(), "expressOrderId"));
        return parcel == null || parcel.status != WAITING ? stale() : Reply.neighbour(parcelModel(data, parcel));
    }

    static Reply modify(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        Parcel parcel = current(data, body);
        if (parcel == null) {
            return stale();
        }
        parcel.num = string(body, "num");
        parcel.phone = string(body, "phone");
        changed(parcel);
        if (longOf(body, "needNotice") == 1) {
            notice(data, parcel);
        }
        return Reply.neighbour(null);
    }

    static Reply delete(Call call) {
        Data data = station(call);
        Parcel parcel = current(data, call.json());
        if (parcel == null) {
            return stale();
        }
        parcel.status = DELETED;
        changed(parcel);
        return Reply.neighbour(null);
    }

    static Reply notice(Call call) {
        Data data = station(call);
        Parcel parcel = parcel(data, longOf(call.json(), "expressOrderId"));
        if (parcel == null || parcel.status != WAITING) {
            return Reply.neighbourFailure(400, "快件不在待取状态，无法发送通知");
        }
        notice(data, parcel);
        return Reply.neighbour(null);
    }

    static void notice(Data data, Parcel parcel) {
        Map<String, String> notice = new LinkedHashMap<>();
        notice.put("phone", parcel.phone);
        notice.put("expressOrderKey", parcel.expressOrderKey);
        data.notices.add(notice);
    }

    static Reply byPickupCode(Call call) {
        Data data = station(call);
        Parcel parcel = waitingByKey(data, string(call.json(), "expressOrderKey"));
        if (parcel == null) {
            return Reply.neighbourFailure(400, "取件码不存在或快件已取走");
        }
        return Reply.neighbour(parcelModel(data, parcel));
    }

    static Reply take(Call call) {
        Data data = station(call);
        Parcel parcel = current(data, call.json());
        if (parcel == null) {
            return stale();
        }
        parcel.status = TAKEN;
        parcel.takeTime = System.currentTimeMillis();
        changed(parcel);
        return Reply.neighbour(null);
    }

    static Reply refuse(Call call) {
        Data data = station(call);
        JsonObject body = call.json();
        Parcel parcel = current(data, body);
        if (parcel == null) {
            return stale();
        }
        String code = string(body, "refuseReason");
        for (Map<String, String> reason : data.refuseTypes) {
            if (reason.get("code").equals(code)) {
                parcel.status = REFUSED;
                parcel.refuseReason = code;
                parcel.refuseReasonName = reason.get("name");
                parcel.refundTime = System.currentTimeMillis();
                parcel.refundKey = newKey(data);
                changed(parcel);
                return Reply.neighbour(null);
            }
        }
        return Reply.neighbourFailure(400, "请选择拒收原因");
    }

    static void changed(Parcel parcel) {
        parcel.version++;
        parcel.lastUpdateTime = System.currentTimeMillis();
    }

    /** The waiting parcel the request names, at the version it names. */
    static Parcel current(Data data, JsonObject body) {
        Parcel parcel = parcel(data, longOf(body, "expressOrderId"));
        if (parcel == null || parcel.version != longOf(body, "version") || parcel.status != WAITING) {
            return null;
        }
        return parcel;
    }

    static Reply stale() {
        return Reply.neighbourFailure(203, "快件信息已变更，请刷新后重试");
    }

    // ---- look-ups

    static Parcel waitingByKey(Data data, String key) {
        for (Parcel parcel : data.parcels) {
            if (parcel.status == WAITING && parcel.expressOrderKey.equals(key)) {
                return parcel;
            }
        }
        return null;
    }

    /** A six-digit pickup code that no waiting parcel and no open task holds. */
    static String newKey(Data data) {
        Random random = new Random();
        while (true) {
            String key = String.format("%06d", random.nextInt(1000000));
            boolean used = waitingByKey(data, key) != null;
            for (Task task : data.tasks) {
                used |= key.equals(task.expressOrderKey);
            }
            if (!used) {
                return key;
            }
        }
    }

    static Parcel parcel(Data data, long id) {
        for (Parcel parcel : data.parcels) {
            if (parcel.expressOrderId == id) {
                return parcel;
            }
        }
        return null;
    }

    static Task task(Data data, long id) {
        for (Task task : data.tasks) {
            if (task.taskId == id) {
                return task;
            }
        }
        return null;
    }

    static Courier courier(Data data, long id) {
        for (Courier courier : data.couriers) {
            if (courier.courierId == id) {
                return courier;
            }
        }
        return null;
    }

    static Company company(Data data, long id) {
        for (Company company : data.companies) {
            if (company.expressCompanyId == id) {
                return company;
            }
        }
        return null;
    }

    static List<Object> page(List<?> all, JsonObject body) {
        int start = (int) Math.max(0, longOf(body, "start"));
        int length = body.has("length") ? (int) longOf(body, "length") : all.size();
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(all.size(), start + length)));
    }

    static JsonObject one(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, Reply.GSON.toJsonTree(value));
        return object;
    }

    static long longOf(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsLong();
    }

    static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Start of the current day or month. */
    static long startOf(int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (field == Calendar.MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The start of a yyyy-MM-dd day plus the given days; no date is no bound. */
    static long day(String date, int plusDays) throws ParseException {
        if (date.isEmpty()) {
            return plusDays == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() + plusDays * 86_400_000L;
    }
}
