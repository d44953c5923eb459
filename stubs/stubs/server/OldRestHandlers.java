package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in server: the paths only the older generation's main screen and its tabs
 * call (view.main, first, category, product, cart, life, react, linkedme), in the older layer's
 * forms (bare models, ErrorMessageModel on failure). Where the older path is an earlier version
 * of a newer one, the newer handler computes the answer from the same state.
 */
public final class OldRestHandlers {

    /** The "oldRest" section of the data file. */
    public static class Data {
        /** The React Native bundle the older home tab keeps up to date. */
        public Bundle bundle;
        /** Hot patches by the app's versionCode. */
        public List<Patch> patches = new ArrayList<>();
        /** Counts sent by InsertNumRecordService, by actionName. */
        public Map<String, Integer> numRecords = new LinkedHashMap<>();
        /** Festival coupons, by couponTabId (festival) or brandTabCode (formal festival). */
        public List<FestivalCoupon> festivalCoupons = new ArrayList<>();
        /** Laundry (yolexi) orders of the members' shops, the statuses to filter by, the images. */
        public List<LaundryOrder> laundryOrders = new ArrayList<>();
        public List<JsonObject> laundryStatuses = new ArrayList<>();
        public JsonObject laundryImages;
        /** Laundry service accounts (YlxAccountDetailModel) by the shop's memberId, kept by OldLifeHandlers. */
        public Map<String, JsonObject> laundryAccounts = new LinkedHashMap<>();
    }

    public static class FestivalCoupon {
        public String id;
        public int left;
        public long endTime = Long.MAX_VALUE;
        public List<Long> takenBy = new ArrayList<>();
    }

    /** YlxOrderModel with the shop it belongs to. */
    public static class LaundryOrder {
        public long shopMemberId;
        public int guid;
        public String memberName;
        public String memberMobile;
        public String amount;
        public String payPrice;
        public long orderTime;
        public long transDate;
        public int version;
        public int clothingCount;
        public int orderStatus;
        public String orderStatusName;
        public int payStatus;
        public String payStatusName;
        public int giveStatus;
        public String giveStatusName;
        public List<JsonObject> clothingDetail = new ArrayList<>();
        public List<String> expressBillList = new ArrayList<>();
    }

    public static class Bundle {
        public int version;
        /** The script packed as index.android.bundle into the zip the app downloads. */
        public String script;
    }

    public static class Patch {
        public String versionCode;
        public String patchProgramName;
        public int patchProgramVersion;
        /** 0 withdraws every patch, 1 downloads this one (served from files/patchProgramName). */
        public int status;
    }

    static void register(Routes routes) {
        String s = "service/app/";
        routes.post(s + "homepage/getHomePageInfoV313", HomeHandlers::homePage);
        // the older client reads the key with getString: a month without a notice answers it empty
        routes.post(s + "notice/getCumulativeNotice", call -> Reply.json("noticeContent", call.state.home.monthNotice == null ? "" : call.state.home.monthNotice));
        routes.post(s + "numRecord/insertNumRecord", call -> count(call, call.state.oldRest.numRecords, "actionName"));
        routes.post(s + "district/androidAttachment", OldRestHandlers::bundle);
        routes.post(s + "patchProgram/getPatchProgram", OldRestHandlers::patch);
        routes.post(s + "shoppingcar/getShoppingCarInfoVersion500", call -> Reply.json(CartHandlers.cart(call)));
        routes.post(s + "shoppingcar/addToShoppingCarV500", CartHandlers::add);
        routes.post(s + "sku/getSkuVersion450", HomeHandlers::skuDetail);
        routes.post(s + "festivalactivity/takeCoupon", call -> takeFestivalCoupon(call, "couponTabId"));
        routes.post(s + "formalfestivalactivity/takeCoupon", call -> takeFestivalCoupon(call, "brandTabCode"));
        routes.post(s + "yolexi/orders", OldRestHandlers::laundryOrders);
        routes.post(s + "yolexi/orderStatus", call -> Reply.json("orderStatusList", call.state.oldRest.laundryStatuses));
        routes.post(s + "yolexi/profitAmount/getActiveImages", OldLifeHandlers::laundryImages);
        routes.post(s + "yolexi/orderDetail", call -> Reply.json(laundryOrder(call, call.json().get("guid").getAsInt())));
        routes.post(s + "yolexi/editYLXExpressBill", OldRestHandlers::bindSealCodes);
        // the older cart's confirm order and search: earlier versions of the newer paths, same forms
        routes.post(s + "shoppingcar/affirmOrderNew500", OldRestHandlers::affirm);
        routes.post(s + "shoppingcar/calculateAmountWithPointsNew500", CartHandlers::calculate);
        routes.post(s + "shoppingcar/submitOrderNew500", CartHandlers::submit);
        routes.post(s + "hotsearch/getHotSearchList", OldRestHandlers::hotWords);
        // a shared link's codes (LinkedME's handlers)
        routes.post(s + "shareUrl/getActivityInfoByUrl", OldRestHandlers::sharedActivity);
        routes.post(s + "headline/decode", OldRestHandlers::sharedHeadline);
    }

    /** NewActivityDecryptModel{activityName, newSubjectActivityUrl} of the shared activity's code. */
    static Reply sharedActivity(Call call) throws IOException {
        HomeHandlers.Activity activity = HomeHandlers.activity(call, call.json().get("newSubjectActivityCode").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("activityName", activity.name);
        answer.addProperty("newSubjectActivityUrl", HomeHandlers.url(call, activity.url));
        return Reply.json(answer);
    }

    /** The headline (as the headline list shows it) whose id the shared code is. */
    static Reply sharedHeadline(Call call) throws IOException {
        String code = call.json().get("code").getAsString();
        return Reply.json(HomeHandlers.headline(call, HomeHandlers.headline(call, code.matches("\\d+") ? Long.parseLong(code) : -1)));
    }

    /**
     * The older confirm order: the newer answer, each order with the promotions its goods matched
     * (matchPromot; the stand-in's cart holds no promotions).
     */
    static Reply affirm(Call call) throws IOException {
        Reply reply = CartHandlers.affirm(call);
        if (reply.status != 200) {
            return reply;
        }
        JsonObject answer = Reply.GSON.fromJson(new String(reply.body, StandardCharsets.UTF_8), JsonObject.class);
        answer.getAsJsonArray("preOrderList").forEach(order -> order.getAsJsonObject().add("matchPromot", new JsonArray()));
        return Reply.json(answer);
    }

    /** The older hot words: the words alone, of the newer list. */
    static Reply hotWords(Call call) {
        List<String> words = new ArrayList<>();
        call.state.category.hotWords.forEach(word -> words.add(word.get("hotWords").getAsString()));
        return Reply.json("list", words);
    }

    /** A count by the request's key; the older services read the status only. */
    static Reply count(Call call, Map<String, Integer> counts, String key) {
        JsonObject request = call.json();
        String name = request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
        counts.merge(name, 1, Integer::sum);
        return Reply.json(new JsonObject());
    }

    /** BundleVersionModel{version, url}: the bundle zipped where url points. */
    static Reply bundle(Call call) throws IOException {
        Bundle bundle = call.state.oldRest.bundle;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.android.bundle"));
            zip.write(bundle.script.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        String path = "files/index.android." + bundle.version + ".zip";
        call.state.files.put(path, bytes.toByteArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("version", bundle.version);
        answer.addProperty("url", call.url(path));
        return Reply.json(answer);
    }

    /** ApkPatchVersionModel of the app's version; status -1 when there is none. */
    static Reply patch(Call call) {
        String versionCode = call.json().has("versionCode") ? call.json().get("versionCode").getAsString() : "";
        for (Patch patch : call.state.oldRest.patches) {
            if (patch.versionCode.equals(versionCode)) {
                String path = "files/" + patch.patchProgramName;
                JsonObject answer = Reply.GSON.toJsonTree(patch).getAsJsonObject();
                answer.addProperty("patchProgramUrl", call.url(path));
                return Reply.json(answer);
            }
        }
        return Reply.json("status", -1);
    }

    /**
     * TakeCouponModel / FormalTakeCouponModel: status 1 taken, 2 none left, 3 taken before, 4
     * past its time.
     */
    static Reply takeFestivalCoupon(Call call, String key) {
        State.Member member = call.member();
        String id = call.json().get(key).getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty(key, id);
        for (FestivalCoupon coupon : call.state.oldRest.festivalCoupons) {
            if (coupon.id.equals(id)) {
                int status = coupon.takenBy.contains(member.memberId) ? 3
                        : System.currentTimeMillis() > coupon.endTime ? 4
                        : coupon.left <= 0 ? 2 : 1;
                if (status == 1) {
                    coupon.left--;
                    coupon.takenBy.add(member.memberId);
                }
                answer.addProperty("status", status);
                return Reply.json(answer);
            }
        }
        return Reply.failure(400, "400", "活动不存在");
    }

    /** YlxOrderListModel{list}: the shop's orders, newest first, of one status (-1: all), by page. */
    static Reply laundryOrders(Call call) {
        State.Member member = call.member();
        JsonObject request = call.json();
        int status = request.get("orderStatus").getAsInt();
        int size = request.get("objectsPerPage").getAsInt();
        int page = request.get("pageNumber").getAsInt();
        List<LaundryOrder> orders = new ArrayList<>();
        for (LaundryOrder order : call.state.oldRest.laundryOrders) {
            if (order.shopMemberId == member.memberId && (status == -1 || order.orderStatus == status)) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(b.orderTime, a.orderTime));
        int from = Math.min((page - 1) * size, orders.size());
        return Reply.json("list", orders.subList(from, Math.min(from + size, orders.size())));
    }

    static LaundryOrder laundryOrder(Call call, int guid) {
        State.Member member = call.member();
        for (LaundryOrder order : call.state.oldRest.laundryOrders) {
            if (order.shopMemberId == member.memberId && order.guid == guid) {
                return order;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "400", "订单不存在"));
    }

    /**
     * EditYlxBindCodeModel: the seal codes go on the order, which is then bound and paid; an order
     * changed since the client read it (version), or a code already on another order, is refused
     * with that code.
     */
    static Reply bindSealCodes(Call call) {
        JsonObject request = call.json();
        LaundryOrder order = laundryOrder(call, request.get("guid").getAsInt());
        List<String> bills = new ArrayList<>();
        request.getAsJsonArray("expressBillList").forEach(bill -> bills.add(bill.getAsString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("orderGuid", String.valueOf(order.guid));
        for (String bill : bills) {
            for (LaundryOrder other : call.state.oldRest.laundryOrders) {
                if ((other != order && other.expressBillList.contains(bill)) || request.get("version").getAsInt() != order.version) {
                    answer.addProperty("status", 400);
                    answer.addProperty("expressBill", bill);
                    return Reply.json(answer);
                }
            }
        }
        order.expressBillList = bills;
        order.orderStatus = 20;
        order.orderStatusName = "已绑定";
        order.payStatus = 5;
        order.payStatusName = "已付款";
        order.version++;
        answer.addProperty("status", 200);
        return Reply.json(answer);
    }
}
