package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in server: the older life tab's laundry calls not served by OldRestHandlers,
 * on the same laundry orders (State.oldRest), and the older product screens' calls not served
 * elsewhere.
 */
public final class OldLifeHandlers {

    static void register(Routes routes) {
        routes.post("service/app/yolexi/ordersByInput", OldLifeHandlers::searchLaundryOrders);
        // the older package detail's add, an earlier form of addPackageToShoppingCarV670
        routes.post("service/app/shoppingcar/addPackageToShoppingCar", CartHandlers::addPackage);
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
