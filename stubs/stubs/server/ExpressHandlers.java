package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Part of the stand-in server: the older life tab's parcel service ("收发快递", service/app/wat/*)
 * in the older layer's forms. A shop opens an account, records the waybill codes it scans (their
 * receivers looked up in the carriers' waybills), stores them as parcels waiting for pick-up, and
 * hands them over, refuses them or reminds the receiver by SMS; the account and the statistics
 * count the shop's parcels as they are now. Goods statuses: 1 waiting, 2 retained, 3 refused,
 * 4 taken; record (storage) statuses: 1 no receiver found, 2 no phone, 3 ready, 4 stored.
 */
public final class ExpressHandlers {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** The "express" section of the data file. */
    public static class Data {
        /** WatAccountModel of each shop that opened the service. */
        public List<Account> accounts = new ArrayList<>();
        /** The site new accounts are served by. */
        public String site;
        /** The carriers' waybills: a recorded code finds its receiver here. */
        public List<Record> waybills = new ArrayList<>();
        /** Codes the shops recorded (ExWaitingStoreExpressModel). */
        public List<Record> records = new ArrayList<>();
        /** Parcels kept at the shops. */
        public List<Parcel> parcels = new ArrayList<>();
        /** The goods statuses the manage screen lists (-1: all). */
        public List<JsonObject> statuses = new ArrayList<>();
        public List<String> rejectReasons = new ArrayList<>();
    }

    /** WatAccountModel without its counts, which are computed from the shop's parcels. */
    public static class Account {
        public long memberId;
        public int id;
        public String serviceCode;
        public String ownSiteName;
        public int areaEnable;
        public String serviceAddress;
        /** 4: paused (the hub blocks adding, taking and managing until the service is opened again). */
        public int serviceStatus;
        public String reward;
        public String alipayAccount;
        public String alipayAccountName;
        public String city;
        public String contact;
        public String county;
        public String detailAddress;
        public String province;
        public int shopArea;
        public String shopName;
    }

    public static class Record {
        public long shopMemberId;
        public String billCode;
        public String receiverName;
        public String receiverPhone;
        public int storageStatus;
    }

    /** WatOrderModel with the shop that keeps it and the code it is picked up by. */
    public static class Parcel {
        public long shopMemberId;
        public String billCode;
        public String pickCode;
        public String receiverName;
        public String receiverPhone;
        public int goodsStatus;
        public String goodsStatusName;
        public String storageTime;
        public String lastUpdateTime;
        public String pickTypeName;
        public String rejectReason;
        public int isSMSSend;
        public int rententionDays;
    }

    static void register(Routes routes) {
        String s = "service/app/wat/";
        routes.post(s + "getWatAccountDetail", call -> Reply.json(account(call)));
        routes.post(s + "openWatAccount", ExpressHandlers::open);
        routes.post(s + "getRecordOrder", call -> Reply.json(records(call, r -> true)));
        routes.post(s + "recordOrder", ExpressHandlers::recordCodes);
        routes.post(s + "orderReAdd", ExpressHandlers::reAdd);
        routes.post(s + "orderUpdate", ExpressHandlers::update);
        routes.post(s + "orderDelete", call -> {
            Record record = record(call, r -> r.storageStatus != 4);
            call.state.express.records.remove(record);
            return Reply.json("status", 200);
        });
        routes.post(s + "singleStorage", call -> {
            Record record = record(call, r -> true);
            if (record.storageStatus != 3) {
                return Reply.failure(400, "400", record.storageStatus == 4 ? "该快件已入库" : "快件人电话不能为空");
            }
            store(call, record);
            return Reply.json("status", 200);
        });
        routes.post(s + "orderStorage", ExpressHandlers::storeAll);
        routes.post(s + "getOrderStatus", call -> Reply.json(call.state.express.statuses));
        routes.post(s + "orderPickManage", ExpressHandlers::manage);
        routes.post(s + "orderDetail", call -> Reply.json(parcel(call, p -> true)));
        routes.post(s + "sendSMS", call -> {
            Parcel parcel = parcel(call, p -> p.goodsStatus <= 2);
            if (parcel.isSMSSend == 1) {
                return Reply.failure(400, "400", "短信已发送");
            }
            parcel.isSMSSend = 1;
            return Reply.json("status", 200);
        });
        routes.post(s + "rejectReasonList", call -> Reply.json(call.state.express.rejectReasons));
        routes.post(s + "orderReject", call -> {
            Parcel parcel = parcel(call, p -> p.goodsStatus <= 2);
            parcel.rejectReason = call.json().get("rejectReason").getAsString();
            change(call, parcel, 3);
            return Reply.json("status", 200);
        });
        routes.post(s + "singleAcquireOrder", ExpressHandlers::takeOne);
        routes.post(s + "getOrderInfo", call -> Reply.json(takeable(call, call.json().get("inputStr").getAsString(), call.json().get("type").getAsInt())));
        routes.post(s + "acquireOrder", ExpressHandlers::takeAll);
        routes.post(s + "orderStatistics", ExpressHandlers::statistics);
        routes.post(s + "pickUpDetail", ExpressHandlers::pickUpDetail);
    }

    static Account findAccount(Call call) {
        State.Member member = call.member();
        return call.state.express.accounts.stream().filter(a -> a.memberId == member.memberId).findFirst().orElse(null);
    }

    /** WatAccountModel: the account with the counts of the shop's parcels. */
    static JsonObject account(Call call) {
        Account account = findAccount(call);
        if (account == null) {
            throw new Reply.Refusal(Reply.failure(400, "400", "未开通收发快递服务"));
        }
        JsonObject answer = Reply.GSON.toJsonTree(account).getAsJsonObject();
        List<Parcel> parcels = parcels(call, p -> true);
        answer.addProperty("putawayCount", parcels.size());
        answer.addProperty("pickUpCount", parcels.stream().filter(p -> p.goodsStatus == 4).count());
        answer.addProperty("totalRetentionCount", parcels.stream().filter(p -> p.goodsStatus == 2).count());
        answer.addProperty("deliveryTotalCount", parcels.stream().filter(p -> p.goodsStatus >= 3).count());
        return answer;
    }

    /** Opens the service with the application's details; an account in service is refused. */
    static Reply open(Call call) {
        Account account = findAccount(call);
        if (account != null && account.serviceStatus != 4) {
            return Reply.failure(400, "400", "已开通收发快递服务");
        }
        Account applied = Reply.GSON.fromJson(call.body, Account.class);
        applied.memberId = call.member().memberId;
        applied.id = call.state.express.accounts.size() + 1;
        applied.serviceCode = "WAT" + applied.memberId;
        applied.ownSiteName = call.state.express.site;
        applied.areaEnable = 1;
        applied.serviceAddress = applied.province + applied.city + applied.county + applied.detailAddress;
        applied.serviceStatus = 1;
        applied.reward = account != null ? account.reward : "0";
        call.state.express.accounts.remove(account);
        call.state.express.accounts.add(applied);
        return Reply.json("status", 200);
    }

    static List<Record> records(Call call, Predicate<Record> which) {
        State.Member member = call.member();
        List<Record> records = new ArrayList<>();
        for (Record record : call.state.express.records) {
            if (record.shopMemberId == member.memberId && which.test(record)) {
                records.add(record);
            }
        }
        return records;
    }

    /** The shop's record of the request's billCode that the condition allows. */
    static Record record(Call call, Predicate<Record> allowed) {
        String billCode = call.json().get("billCode").getAsString();
        for (Record record : records(call, r -> r.billCode.equals(billCode))) {
            if (allowed.test(record)) {
                return record;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "400", "快件不存在"));
    }

    /** The receiver of the waybill, status 3 with a phone, 2 without; 1 when no waybill has the code. */
    static void lookUp(Call call, Record record) {
        for (Record waybill : call.state.express.waybills) {
            if (waybill.billCode.equals(record.billCode)) {
                record.receiverName = waybill.receiverName;
                record.receiverPhone = waybill.receiverPhone;
                record.storageStatus = waybill.receiverPhone == null || waybill.receiverPhone.isEmpty() ? 2 : 3;
                return;
            }
        }
        record.storageStatus = 1;
    }

    /** Records the scanned codes a shop has not recorded and no shop keeps; message counts them. */
    static Reply recordCodes(Call call) {
        State.Member member = call.member();
        int recorded = 0;
        for (JsonElement code : call.json().getAsJsonArray("billCodeList")) {
            String billCode = code.getAsString();
            boolean known = call.state.express.parcels.stream().anyMatch(p -> p.billCode.equals(billCode))
                    || !records(call, r -> r.billCode.equals(billCode)).isEmpty();
            if (!known) {
                Record record = new Record();
                record.shopMemberId = member.memberId;
                record.billCode = billCode;
                lookUp(call, record);
                call.state.express.records.add(record);
                recorded++;
            }
        }
        return Reply.json("message", "成功录入" + recorded + "件");
    }

    /** Looks a record whose receiver was not found up again. */
    static Reply reAdd(Call call) {
        Record record = record(call, r -> r.storageStatus == 1);
        lookUp(call, record);
        if (record.storageStatus == 1) {
            return Reply.failure(400, "400", "未查到该快件的收件人信息");
        }
        return Reply.json(record);
    }

    static Reply update(Call call) {
        JsonObject request = call.json();
        Record record = record(call, r -> r.storageStatus == 2 || r.storageStatus == 3);
        String phone = request.has("receiverPhone") ? request.get("receiverPhone").getAsString() : "";
        if (phone.isEmpty()) {
            return Reply.failure(400, "400", "收件人电话不能为空");
        }
        record.receiverName = request.has("receiverName") ? request.get("receiverName").getAsString() : "";
        record.receiverPhone = phone;
        record.storageStatus = 3;
        return Reply.json("status", 200);
    }

    /** The record becomes a parcel waiting at the shop with the next pick-up code. */
    static void store(Call call, Record record) {
        int last = 1000;
        for (Parcel parcel : parcels(call, p -> true)) {
            last = Math.max(last, Integer.parseInt(parcel.pickCode.substring(1)));
        }
        Parcel parcel = new Parcel();
        parcel.shopMemberId = record.shopMemberId;
        parcel.billCode = record.billCode;
        parcel.pickCode = "A" + (last + 1);
        parcel.receiverName = record.receiverName;
        parcel.receiverPhone = record.receiverPhone;
        parcel.storageTime = LocalDateTime.now().format(TIME);
        change(call, parcel, 1);
        call.state.express.parcels.add(parcel);
        record.storageStatus = 4;
    }

    /** Stores the listed records that are ready; message counts them, none stored is refused. */
    static Reply storeAll(Call call) {
        List<String> codes = new ArrayList<>();
        call.json().getAsJsonArray("billCodeList").forEach(code -> codes.add(code.getAsString()));
        List<Record> ready = records(call, r -> r.storageStatus == 3 && codes.contains(r.billCode));
        if (ready.isEmpty()) {
            return Reply.failure(400, "400", "没有可入库的快件");
        }
        ready.forEach(record -> store(call, record));
        return Reply.json("message", "成功入库" + ready.size() + "件");
    }

    static List<Parcel> parcels(Call call, Predicate<Parcel> which) {
        State.Member member = call.member();
        List<Parcel> parcels = new ArrayList<>();
        for (Parcel parcel : call.state.express.parcels) {
            if (parcel.shopMemberId == member.memberId && which.test(parcel)) {
                parcels.add(parcel);
            }
        }
        parcels.sort((a, b) -> b.storageTime.compareTo(a.storageTime));
        return parcels;
    }

    /** The shop's parcel of the request's billCode, if the condition allows what is asked. */
    static Parcel parcel(Call call, Predicate<Parcel> allowed) {
        String billCode = call.json().get("billCode").getAsString();
        for (Parcel parcel : parcels(call, p -> p.billCode.equals(billCode))) {
            if (!allowed.test(parcel)) {
                throw new Reply.Refusal(Reply.failure(400, "400", "该快件" + parcel.goodsStatusName + "，不能办理"));
            }
            return parcel;
        }
        throw new Reply.Refusal(Reply.failure(400, "400", "快件不存在"));
    }

    static void change(Call call, Parcel parcel, int status) {
        parcel.goodsStatus = status;
        for (JsonObject known : call.state.express.statuses) {
            if (known.get("goodsStatus").getAsInt() == status) {
                parcel.goodsStatusName = known.get("goodsStatusName").getAsString();
            }
        }
        parcel.lastUpdateTime = LocalDateTime.now().format(TIME);
    }

    /** WatOrderListModel: the shop's parcels of one status (-1: all) matching the input, by page. */
    static Reply manage(Call call) {
        JsonObject request = call.json();
        int status = request.get("goodsStatus").getAsInt();
        String input = request.has("inputStr") && !request.get("inputStr").isJsonNull() ? request.get("inputStr").getAsString() : "";
        int size = request.get("objectsPerPage").getAsInt();
        int page = request.get("pageNumber").getAsInt();
        List<Parcel> parcels = parcels(call, p -> (status == -1 || p.goodsStatus == status)
                && (p.billCode.contains(input) || p.receiverPhone.contains(input) || p.receiverName.contains(input)));
        int from = Math.min((page - 1) * size, parcels.size());
        return Reply.json("list", parcels.subList(from, Math.min(from + size, parcels.size())));
    }

    /** Parcels that can be taken (waiting or retained) whose pick-up code (type 1) or phone (type 2) is the input. */
    static List<Parcel> takeable(Call call, String input, int type) {
        return parcels(call, p -> p.goodsStatus <= 2 && input.equals(type == 1 ? p.pickCode : p.receiverPhone));
    }

    static void take(Call call, Parcel parcel, int type) {
        parcel.pickTypeName = type == 1 ? "凭码取件" : "手机号取件";
        change(call, parcel, 4);
    }

    /**
     * Hands over the listed parcels that the input still finds; status is the count of listed
     * parcels that could not be taken. None taken is refused.
     */
    static Reply takeAll(Call call) {
        JsonObject request = call.json();
        int type = request.get("pickType").getAsInt();
        List<Parcel> takeable = takeable(call, request.get("inputStr").getAsString(), type);
        int listed = 0;
        int notTaken = 0;
        for (JsonElement bill : request.getAsJsonArray("billCodeList")) {
            listed++;
            Parcel parcel = takeable.stream().filter(p -> p.billCode.equals(bill.getAsString())).findFirst().orElse(null);
            if (parcel == null) {
                notTaken++;
            } else {
                take(call, parcel, type);
            }
        }
        if (listed == notTaken) {
            return Reply.failure(400, "400", "没有可取的快件");
        }
        return Reply.json("status", notTaken);
    }

    /** One parcel, waiting, retained or refused, handed over on its pick-up code or phone. */
    static Reply takeOne(Call call) {
        JsonObject request = call.json();
        int type = request.get("pickType").getAsInt();
        String input = request.get("inputStr").getAsString();
        Parcel parcel = parcel(call, p -> p.goodsStatus != 4);
        if (!input.equals(type == 1 ? parcel.pickCode : parcel.receiverPhone)) {
            return Reply.failure(400, "400", type == 1 ? "取件码不正确" : "手机号与收件人不符");
        }
        take(call, parcel, type);
        return Reply.json("status", 200);
    }

    /**
     * The months to choose from (this month and each month the shop stored parcels in, newest
     * first, this month named 本月), the chosen one (none: this month) and its title.
     */
    static JsonObject months(Call call) {
        JsonObject request = call.json();
        String current = LocalDateTime.now().format(TIME).substring(0, 7);
        String key = request.has("dateParamKey") && !request.get("dateParamKey").isJsonNull() ? request.get("dateParamKey").getAsString() : current;
        TreeSet<String> keys = new TreeSet<>();
        keys.add(current);
        parcels(call, p -> true).forEach(p -> keys.add(p.storageTime.substring(0, 7)));
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (String month : keys.descendingSet()) {
            JsonObject param = new JsonObject();
            param.addProperty("dateParamKey", month);
            param.addProperty("dateParamValue", month.equals(current) ? "本月" : month.substring(0, 4) + "年" + month.substring(5) + "月");
            list.add(param);
            if (month.equals(key)) {
                answer.addProperty("dateTitle", param.get("dateParamValue").getAsString());
            }
        }
        answer.addProperty("dateParamKey", key);
        answer.add("dateParamList", list);
        return answer;
    }

    /** ExBusinessStatisticsModel: per day of the month that parcels came in, their counts by status. */
    static Reply statistics(Call call) {
        JsonObject answer = months(call);
        String key = answer.get("dateParamKey").getAsString();
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (Parcel parcel : parcels(call, p -> p.storageTime.startsWith(key))) {
            JsonObject day = days.computeIfAbsent(parcel.storageTime.substring(0, 10), date -> {
                JsonObject counts = new JsonObject();
                counts.addProperty("storageTime", date);
                for (String count : new String[]{"totalCount", "toBeTakenCount", "rententionCount", "rejectCount", "pickUpCount"}) {
                    counts.addProperty(count, 0);
                }
                return counts;
            });
            String count = new String[]{"toBeTakenCount", "rententionCount", "rejectCount", "pickUpCount"}[parcel.goodsStatus - 1];
            day.addProperty(count, day.get(count).getAsInt() + 1);
            day.addProperty("totalCount", day.get("totalCount").getAsInt() + 1);
        }
        answer.add("orderDetailList", Reply.GSON.toJsonTree(new ArrayList<>(days.values())));
        return Reply.json(answer);
    }

    /** ExBusinessDetailModel: the parcels that came in in the month, newest first, by page. */
    static Reply pickUpDetail(Call call) {
        JsonObject answer = months(call);
        String key = answer.get("dateParamKey").getAsString();
        int size = call.json().get("objectsPerPage").getAsInt();
        int page = call.json().get("pageNumber").getAsInt();
        List<Parcel> parcels = parcels(call, p -> p.storageTime.startsWith(key));
        int from = Math.min((page - 1) * size, parcels.size());
        answer.add("orderDetailList", Reply.GSON.toJsonTree(parcels.subList(from, Math.min(from + size, parcels.size()))));
        return Reply.json(answer);
    }
}
