package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: the older life tab's laundry calls not served by OldRestHandlers,
 * on the same laundry orders (State.oldRest), and the older product screens' calls not served
 * elsewhere.
 */
public final class OldLifeHandlers {

    static void register(Routes routes) {
        routes.post("service/app/yolexi/ordersByInput", OldLifeHandlers::searchLaundryOrders);
        routes.post("service/app/yolexi/getAccountDetail", OldLifeHandlers::laundryAccount);
        routes.post("service/app/yolexi/openService", OldLifeHandlers::openLaundryService);
        routes.post("service/app/yolexi/updateAccount", OldLifeHandlers::updateLaundryAccount);
        // the older package detail's add, an earlier form of addPackageToShoppingCarV670
        routes.post("service/app/shoppingcar/addPackageToShoppingCar", CartHandlers::addPackage);
    }

    /** YlxImagesModel: the laundry service's pictures (propaganda, reward details, user guide), each at its address. */
    static Reply laundryImages(Call call) throws IOException {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> image : call.state.oldRest.laundryImages.entrySet()) {
            answer.addProperty(image.getKey(), HomeHandlers.url(call, image.getValue().getAsString()));
        }
        return Reply.json(answer);
    }

    /** The shop fields that the apply (YlxApplyRequestModel) and modify (YlxShopModel) forms send. */
    private static final String[] SHOP_FIELDS =
            {"shopName", "shopkeeperName", "contact", "province", "city", "county", "detailAddress"};

    /**
     * YlxAccountDetailModel of the member's laundry account, its order counts taken from the
     * shop's laundry orders; a member who never applied has none.
     */
    static Reply laundryAccount(Call call) {
        State.Member member = call.member();
        JsonObject account = call.state.oldRest.laundryAccounts.get(String.valueOf(member.memberId));
        if (account == null) {
            return Reply.failure(400, "yolexi0001", "尚未开通洗衣服务");
        }
        int orders = 0;
        for (OldRestHandlers.LaundryOrder order : call.state.oldRest.laundryOrders) {
            if (order.shopMemberId == member.memberId) {
                orders++;
            }
        }
        JsonObject answer = account.deepCopy();
        answer.addProperty("releasedOrderNum", orders);
        answer.addProperty("totalReleasedOrderNum", orders);
        return Reply.json(answer);
    }

    /**
     * Opens (or, after a refusal, applies again for) the member's laundry service with the form's
     * shop and space; the account waits for review (status 0). Answers {status}.
     */
    static Reply openLaundryService(Call call) {
        State.Member member = call.member();
        JsonObject request = call.json();
        JsonObject account = call.state.oldRest.laundryAccounts
                .computeIfAbsent(String.valueOf(member.memberId), id -> new JsonObject());
        copyShop(request, account);
        account.add("isFreeSpace", request.get("isFreeSpace"));
        account.addProperty("status", 0);
        account.addProperty("statusName", "审核中");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        return Reply.json(answer);
    }

    /** Changes the shop fields of the member's laundry account; an empty answer. */
    static Reply updateLaundryAccount(Call call) {
        State.Member member = call.member();
        JsonObject account = call.state.oldRest.laundryAccounts.get(String.valueOf(member.memberId));
        if (account == null) {
            return Reply.failure(400, "yolexi0001", "尚未开通洗衣服务");
        }
        copyShop(call.json(), account);
        return Reply.json(new JsonObject());
    }

    private static void copyShop(JsonObject from, JsonObject to) {
        for (String field : SHOP_FIELDS) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
    }

    /**
     * YlxOrderListModel{list}: the shop's orders whose number, customer name, phone or a seal code
     * holds inputStr, newest first, by page.
     */
    static Reply searchLaundryOrders(Call call) {
        State.Member member = call.member();
        JsonObject request = call.json();
        String input = request.get("inputStr").getAsString();
        int size = request.get("objectsPerPage").getAsInt();
        int page = request.get("pageNumber").getAsInt();
        List<OldRestHandlers.LaundryOrder> orders = new ArrayList<>();
        for (OldRestHandlers.LaundryOrder order : call.state.oldRest.laundryOrders) {
            boolean found = String.valueOf(order.guid).contains(input)
                    || (order.memberName != null && order.memberName.contains(input))
                    || (order.memberMobile != null && order.memberMobile.contains(input))
                    || (order.expressBillList != null && order.expressBillList.contains(input));
            if (order.shopMemberId == member.memberId && found) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(b.orderTime, a.orderTime));
        int from = Math.min((page - 1) * size, orders.size());
        return Reply.json("list", orders.subList(from, Math.min(from + size, orders.size())));
    }
}
