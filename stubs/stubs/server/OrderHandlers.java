package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: the member's orders (State.orders, placed by the cart part's
 * checkout, which also serves the pay status) as the order screens see them: list, search, detail,
 * cancel, receipt, rebuy into the cart, express parcels, evaluation, statistics, returns and
 * invoices. What happens to an order after checkout (delivery, receipt, evaluation, returns,
 * invoicing) is kept per order code in the "order" section of the data file, with the return
 * reasons, evaluation labels and invoices.
 */
public final class OrderHandlers {

    /** Unpaid orders close this long after they were placed (the list counts down to it). */
    static final long PAY_WINDOW = 60 * 60 * 1000L;

    /** The "order" section of the data file. */
    public static class Data {
        /** ReturnReasonResp{reason, reasonStr}. */
        public List<JsonObject> returnReasons = new ArrayList<>();
        /** EvaluationLableModel{adviceType, adviceTypeStr, star, starStr, labelInfoList[{labelName, index}]}. */
        public List<JsonObject> adviceLabels = new ArrayList<>();
        public List<Invoice> invoices = new ArrayList<>();
        /** What happened to each order after checkout, by order code. */
        public Map<String, Track> tracks = new LinkedHashMap<>();
    }

    /** An order after checkout. */
    public static class Track {
        /**
         * 3 delivering, 4 delivered (set when the order goes out); 0 follows the payment: unpaid
         * orders wait (0), paid ones wait for the warehouse (1). Receipt and cancel end the order
         * in the order's own status (交易已完成, 交易已关闭).
         */
        public int orderProgress;
        /** 0 none, 2 cancelled. */
        public int cancelStatus;
        /** 0 not evaluated, 1 evaluated. */
        public int adviceStatus;
        /** The member has seen that this completed order waits for an evaluation. */
        public boolean adviceSeen;
        public long finishTime;
        public String phoneNumber;
        public List<Parcel> parcels = new ArrayList<>();
        public List<Return> returns = new ArrayList<>();
        /** EvaluationReq as submitted. */
        public JsonObject advice;
        /** The invoice this order went into, 0 none. */
        public long orderInvoiceId;
    }

    /** An express parcel: ExpressPackageResp with its tracking nodes (ExpressPackageNodeResp). */
    public static class Parcel {
        public String expressNumber;
        public String expressCompanyCode;
        public String expressCompanyName;
        public String status;
        public List<JsonObject> trackingInfoList = new ArrayList<>();
    }

    public static class Return {
        public long id;
        public String returnCode;
        public long createTime;
        /** 0 under review, 1 approved, 2 awaiting inbound, 3 refunding, 4 done, 5 closed, 6 rejected. */
        public int status;
        public int reason;
        public String reasonDesc;
        public List<String> reasonImage = new ArrayList<>();
        public int version = 1;
        public List<ReturnLine> lines = new ArrayList<>();
    }

    public static class ReturnLine {
        public long orderItemId;
        public long skuId;
        public int returnNum;
        public String returnAmount;
    }

    /** An invoice application (InvoiceResp / InvoiceDetailResp). */
    public static class Invoice {
        public long orderInvoiceId;
        public long memberId;
        public long version = 1;
        public long createTime;
        /** 10 under review, 20 invoicing, 30 awaiting dispatch, 40 dispatched, 50 closed, 60 rejected. */
        public int frontStatus = 10;
        public List<String> orderCodes = new ArrayList<>();
        public long invoiceTitleInfoId;
        /** The member's invoice title (the My part's InvoiceInfoResp) when the application was made. */
        public JsonObject invoiceTitleInfo;
        public int invoiceContentType;
        public String remark;
        /** ReceiverInfoResp{receiverAddress, receiverName, receiverTel}. */
        public JsonObject address;
        public String invoiceSerialNumber;
        public String expressNumber;
        public String expressName;
    }

    static void register(Routes routes) {
        routes.post("service/app/order/getOrderPageListV6120", OrderHandlers::pageList);
        routes.get("service/app/order/searchV6120", OrderHandlers::search);
        routes.post("service/app/order/getOrderNew6120", call -> Reply.json(detail(call, order(call, code(call)))));
        routes.post("service/app/orderReturn/getOrderNew500", call -> Reply.json(detail(call, order(call, code(call)))));
        routes.post("service/app/order/cancelOrderNew", OrderHandlers::cancel);
        routes.post("service/app/order/checkReturnCoupon", OrderHandlers::checkReturnCoupon);
        routes.post("service/app/order/affirmDeliverNew", OrderHandlers::affirmDeliver);
        routes.post("service/app/shoppingcar/reBuyNew500", OrderHandlers::reBuy);
        routes.get("service/app/order/express", OrderHandlers::express);
        routes.post("service/app/order/hasNewAdviceOrder", OrderHandlers::hasNewAdvice);
        routes.post("service/app/order/cancelHasNewAdviceOrder", OrderHandlers::cancelNewAdvice);
        routes.post("service/app/order/getAdviceLabelListNew", OrderHandlers::adviceLabels);
        routes.post("service/app/order/adviceNew", OrderHandlers::advice);
        routes.post("service/app/order/getAdviceNew", OrderHandlers::adviceDetail);
        routes.post("service/app/order/getOrderFinishStatistic", OrderHandlers::statistics);
        routes.post("service/app/orderReturn/calculateDiscountShareRefundAmount", OrderHandlers::calculateReturn);
        routes.post("service/app/orderReturn/getReason", call -> Reply.json("list", call.state.order.returnReasons));
        routes.post("service/app/orderReturn/uploadImage", LoginHandlers::uploadImage);
        routes.post("service/app/orderReturn/createNew", OrderHandlers::createReturn);
        routes.post("service/app/orderReturn/getReturnByOrderCode", OrderHandlers::returnList);
        routes.post("service/app/orderReturn/getReturnByReturnCode", OrderHandlers::returnDetail);
        routes.post("service/app/orderReturn/getOrderReturnReason", OrderHandlers::returnReview);
        routes.post("service/app/orderReturn/updateOrderReturnReasons", OrderHandlers::updateReturnReason);
        routes.post("service/app/orderInvoice/orderListV480", OrderHandlers::invoiceOrders);
        routes.post("service/app/orderInvoice/confirmInfo4CreateInvoice", OrderHandlers::confirmInvoice);
        routes.post("service/app/orderInvoice/submitCreateInvoiceApply", OrderHandlers::applyInvoice);
        routes.post("service/app/orderInvoice/invoicePage480", OrderHandlers::invoicePage);
        routes.post("service/app/orderInvoice/invoiceInfo480", OrderHandlers::invoiceDetail);
        routes.post("service/app/orderInvoice/invoiceCancel480", OrderHandlers::cancelInvoice);
    }

    // ---- orders ----

    /** The member's orders, newest first; unpaid orders past their window are closed first. */
    static List<Order> orders(Call call) {
        State.Member member = call.member();
        long now = System.currentTimeMillis();
        List<Order> list = new ArrayList<>();
        for (Order order : call.state.orders) {
            if (order.memberId != member.memberId) {
                continue;
            }
            if (progress(call, order) == 0 && now > order.createTime + PAY_WINDOW) {
                close(call, order);
            }
            list.add(0, order);
        }
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** The order's after-checkout record, made on first use. */
    static Track track(Call call, Order order) {
        Track track = call.state.order.tracks.get(order.orderCode);
        if (track == null) {
            track = new Track();
            call.state.order.tracks.put(order.orderCode, track);
        }
        return track;
    }

    /** OrderVOResp.orderProgress: 0 unpaid ... 5 completed, 6 closed (see Track.orderProgress). */
    static int progress(Call call, Order order) {
        if ("交易已关闭".equals(order.orderStatus)) {
            return 6;
        }
        if ("交易已完成".equals(order.orderStatus)) {
            return 5;
        }
        if (track(call, order).orderProgress > 0) {
            return track(call, order).orderProgress;
        }
        return "待付款".equals(order.orderStatus) ? 0 : 1;
    }

    static void close(Call call, Order order) {
        order.orderStatus = "交易已关闭";
        track(call, order).cancelStatus = 2;
    }

    /** OrderDetailSkuResp.id of a line (the orderItemId of returns): its place in the order. */
    static long itemId(Order order, Order.Item item) {
        return order.id * 1000 + order.orderItem.indexOf(item) + 1;
    }

    /** The orders placed by the same submit share a coupon; cancelling one does not return it. */
    static boolean couponShared(Call call, Order order) {
        if (new BigDecimal(order.couponDeductAmount).signum() == 0 || order.submitCode == null) {
            return false;
        }
        for (Order other : call.state.orders) {
            if (other != order && order.submitCode.equals(other.submitCode)) {
                return true;
            }
        }
        return false;
    }

    static String code(Call call) {
        JsonElement code = call.json().get("orderCode");
        return code == null || code.isJsonNull() ? null : code.getAsString();
    }

    static Order order(Call call, String orderCode) {
        for (Order order : orders(call)) {
            if (order.orderCode.equals(orderCode)) {
                return order;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "order0001", "订单不存在"));
    }

    static Reply pageList(Call call) throws IOException {
        JsonObject req = call.json();
        List<Order> matching = new ArrayList<>();
        for (Order order : orders(call)) {
            if (req.has("orderProgress") && progress(call, order) != req.get("orderProgress").getAsInt()) {
                continue;
            }
            if (req.has("adviceStatus")) {
                // Orders waiting for an evaluation: completed, with an advice status in the list.
                boolean listed = false;
                for (JsonElement status : req.getAsJsonArray("adviceStatus")) {
                    listed |= status.getAsInt() == track(call, order).adviceStatus;
                }
                if (!listed || progress(call, order) != 5 || order.ifDirectDelivery == 1) {
                    continue;
                }
            }
            matching.add(order);
        }
        return Reply.json(page(call, matching, intOf(req, "pageNumber", 1), intOf(req, "objectsPerPage", 20)));
    }

    /** The key matches an order code or the name of a SKU in the order; start is the page number. */
    static Reply search(Call call) throws IOException {
        String key = call.query("key") == null ? "" : call.query("key").trim();
        List<Order> matching = new ArrayList<>();
        for (Order order : orders(call)) {
            boolean hit = order.orderCode.contains(key);
            for (Order.Item item : order.orderItem) {
                Catalogue.Sku sku = call.state.catalogue.sku(item.skuId);
                hit |= sku != null && sku.skuName.contains(key);
            }
            if (hit) {
                matching.add(order);
            }
        }
        return Reply.json(page(call, matching, Integer.parseInt(call.query("start")), Integer.parseInt(call.query("size"))));
    }

    /** OrderResp: one page plus this month's completed deals and the completed total. */
    static JsonObject page(Call call, List<Order> orders, int pageNumber, int perPage) throws IOException {
        JsonObject resp = new JsonObject();
        long now = System.currentTimeMillis();
        resp.addProperty("serverCurrentTime", now);
        resp.addProperty("pageNumber", pageNumber);
        resp.addProperty("objectsPerPage", perPage);
        resp.addProperty("fullListSize", orders.size());
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * perPage; i >= 0 && i < orders.size() && i < pageNumber * perPage; i++) {
            list.add(listForm(call, orders.get(i)));
        }
        resp.add("list", list);
        String month = month(now);
        BigDecimal monthSum = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        int monthCount = 0;
        for (Order order : orders(call)) {
            if (progress(call, order) == 5) {
                total = total.add(finished(call, order));
                if (month.equals(month(track(call, order).finishTime))) {
                    monthSum = monthSum.add(finished(call, order));
                    monthCount++;
                }
            }
        }
        resp.addProperty("dealMonth", month);
        resp.addProperty("dealSum", money(monthSum));
        resp.addProperty("dealCount", String.valueOf(monthCount));
        resp.addProperty("orderTotalAmount", money(total));
        return resp;
    }

    /** OrderVOResp. */
    static JsonObject listForm(Call call, Order order) throws IOException {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", order.id);
        vo.addProperty("orderCode", order.orderCode);
        vo.addProperty("createTime", order.createTime);
        vo.addProperty("actualAmount", money(actual(order)));
        vo.addProperty("orderStatus", order.orderStatus);
        vo.addProperty("payStatus", order.payStatus);
        vo.addProperty("deliverStatus", progress(call, order) >= 3 && progress(call, order) != 6 ? "已发货" : "未发货");
        vo.addProperty("paymentMode", order.paymentMode);
        vo.addProperty("phoneNumber", track(call, order).phoneNumber);
        vo.addProperty("orderProgress", progress(call, order));
        vo.addProperty("orderProgressName", progressName(progress(call, order)));
        vo.addProperty("returnStatus", returnStatus(call, order));
        if (!track(call, order).returns.isEmpty()) {
            vo.add("orderReturn", returnsForm(call, order).get(0));
        }
        vo.addProperty("cancelStatus", track(call, order).cancelStatus);
        vo.addProperty("unpaidOrderExpireTime", order.createTime + PAY_WINDOW);
        vo.addProperty("ifDirectDelivery", order.ifDirectDelivery);
        vo.addProperty("adviceStatus", track(call, order).adviceStatus);
        vo.addProperty("walletPayment", order.walletPayment);
        vo.addProperty("otherPayment", order.otherPayment);
        vo.addProperty("warehouseCode", order.warehouseCode);
        vo.addProperty("warehouseName", order.warehouseName);
        vo.addProperty("orderSource", "0");
        vo.addProperty("returnCoupon", !couponShared(call, order));
        if (progress(call, order) == 5) {
            vo.addProperty("finishedAmountStr", money(finished(call, order)));
        }
        int count = 0;
        JsonArray images = new JsonArray();
        for (Order.Item item : order.orderItem) {
            count += item.buyNum;
            if (images.size() < 3) {
                images.add(image(call, item));
            }
        }
        vo.addProperty("count", count);
        vo.add("imageUrls", images);
        vo.add("orderReturnList", returnsForm(call, order));
        return vo;
    }

    /** OrderDetailResp: the list form's facts plus receiver, amounts, items and parcels. */
    static JsonObject detail(Call call, Order order) throws IOException {
        JsonObject detailForm = listForm(call, order);
        detailForm.remove("imageUrls");
        detailForm.remove("count");
        detailForm.addProperty("serverCurrentTime", System.currentTimeMillis());
        detailForm.addProperty("receiver", order.receiver);
        detailForm.addProperty("mobilePhone", order.mobilePhone);
        detailForm.addProperty("telephone", order.telephone);
        detailForm.addProperty("province", order.province);
        detailForm.addProperty("city", order.city);
        detailForm.addProperty("county", order.county);
        detailForm.addProperty("township", order.township);
        detailForm.addProperty("street", order.street);
        detailForm.addProperty("needDeliverGoodsToFloor", order.needDeliverGoodsToFloor);
        detailForm.addProperty("totalAmount", money(total(order)));
        detailForm.addProperty("couponDeductAmount", order.couponDeductAmount);
        detailForm.addProperty("pointDeductAmount", order.pointDeductAmount);
        detailForm.addProperty("buyerRemark", order.buyerRemark);
        detailForm.addProperty("supplierCode", order.supplierCode);
        detailForm.addProperty("supplierName", order.supplierName);
        detailForm.addProperty("invoiceFrontStatus", invoiceable(call, order) ? 1 : 0);
        detailForm.addProperty("orderInvoiceId", track(call, order).orderInvoiceId);
        detailForm.addProperty("returnPaymentType", returnPaymentType(order.paymentMode));
        detailForm.addProperty("hasDonation", 0);
        JsonArray items = new JsonArray();
        for (Order.Item item : order.orderItem) {
            items.add(itemForm(call, order, item));
        }
        detailForm.add("orderItem", items);
        JsonArray parcels = new JsonArray();
        for (Parcel parcel : track(call, order).parcels) {
            JsonObject express = new JsonObject();
            express.addProperty("warehouseCode", order.warehouseCode);
            express.addProperty("expressNumber", parcel.expressNumber);
            express.addProperty("expressCompanyCode", parcel.expressCompanyCode);
            express.addProperty("expressCompanyName", parcel.expressCompanyName);
            parcels.add(express);
        }
        detailForm.add("orderExpressVOList", parcels);
        if (!track(call, order).returns.isEmpty()) {
            detailForm.add("orderReturn", returnsForm(call, order).get(0));
        }
        return detailForm;
    }

    /** OrderDetailSkuResp with what may still be returned of it (returnItem). */
    static JsonObject itemForm(Call call, Order order, Order.Item item) throws IOException {
        Catalogue.Sku sku = call.state.catalogue.sku(item.skuId);
        JsonObject line = new JsonObject();
        line.addProperty("id", itemId(order, item));
        line.addProperty("skuId", item.skuId);
        line.addProperty("type", 1);
        if (sku != null) {
            line.addProperty("skuCode", sku.skuCode);
            line.addProperty("skuName", sku.skuName);
            line.addProperty("specifications", sku.specifications);
            line.addProperty("supplierCode", sku.supplierCode);
        }
        JsonArray images = new JsonArray();
        images.add(image(call, item));
        line.add("imageUrls", images);
        line.addProperty("buyNum", item.buyNum);
        line.addProperty("salesPrice", item.salesPrice);
        line.addProperty("promotionPrice", item.salesPrice);
        BigDecimal lineTotal = new BigDecimal(item.salesPrice).multiply(BigDecimal.valueOf(item.buyNum));
        line.addProperty("totalAmount", money(lineTotal));
        line.addProperty("actualAmount", money(refund(call, order, item, item.buyNum)));
        line.addProperty("outboundQuantity", progress(call, order) >= 3 && progress(call, order) != 6 ? item.buyNum : 0);
        int returnable = returnable(call, order, item);
        line.addProperty("canReturn", returnable > 0 ? 1 : 0);
        JsonObject returnItem = new JsonObject();
        returnItem.addProperty("id", itemId(order, item));
        returnItem.addProperty("orderItemId", itemId(order, item));
        returnItem.addProperty("skuId", item.skuId);
        returnItem.addProperty("canReturnNum", returnable);
        returnItem.addProperty("returnNum", 0);
        returnItem.addProperty("returnTotal", "0.00");
        line.add("returnItem", returnItem);
        return line;
    }

    static String image(Call call, Order.Item item) throws IOException {
        if (!item.imageUrls.isEmpty()) {
            return item.imageUrls.get(0);
        }
        Catalogue.Sku sku = call.state.catalogue.sku(item.skuId);
        return sku == null ? null : call.state.catalogue.answer(sku, call).get("image").getAsString();
    }

    /** Cancel: possible before the order goes out (progress below 3); it closes the order. */
    static Reply cancel(Call call) {
        Order order = order(call, code(call));
        if (progress(call, order) >= 3 || track(call, order).cancelStatus != 0) {
            return Reply.failure(400, "order0002", "订单当前状态不能取消");
        }
        close(call, order);
        return Reply.json("cancelStatus", track(call, order).cancelStatus);
    }

    /** Whether cancelling gives the coupon back: not when one coupon was shared by orders paid together. */
    static Reply checkReturnCoupon(Call call) {
        JsonObject req = call.json();
        long id = req.has("orderId") ? req.get("orderId").getAsLong() : -1;
        for (Order order : orders(call)) {
            if (order.id == id) {
                return Reply.json("returnCoupon", !couponShared(call, order));
            }
        }
        return Reply.failure(400, "order0001", "订单不存在");
    }

    /** Receipt: a delivering or delivered order is completed. */
    static Reply affirmDeliver(Call call) {
        Order order = order(call, code(call));
        if (progress(call, order) != 3 && progress(call, order) != 4) {
            return Reply.failure(400, "order0003", "订单当前状态不能确认收货");
        }
        order.orderStatus = "交易已完成";
        track(call, order).finishTime = System.currentTimeMillis();
        return Reply.json("finishedAmountStr", money(finished(call, order)));
    }

    /**
     * Puts the order's SKUs into the member's cart again (the cart part's lines), each up to what
     * may be bought; the warning names those no longer on sale. A full cart refuses with 10131030.
     */
    static Reply reBuy(Call call) {
        Order order = order(call, code(call));
        List<CartHandlers.Line> lines = CartHandlers.lines(call);
        List<String> missing = new ArrayList<>();
        for (Order.Item item : order.orderItem) {
            Catalogue.Sku sku = call.state.catalogue.sku(item.skuId);
            if (sku == null || !CartHandlers.sellable(sku)) {
                missing.add(item.skuName);
                continue;
            }
            CartHandlers.Line line = CartHandlers.line(lines, sku.id);
            if (line == null) {
                if (lines.size() >= call.state.cart.maxLines) {
                    return Reply.failure(400, "10131030", "您的购物车已满，快去结算吧");
                }
                line = new CartHandlers.Line();
                line.skuId = sku.id;
                lines.add(line);
            }
            int max = sku.purchaseMaximum > 0 ? Math.min(sku.stock, sku.purchaseMaximum) : sku.stock;
            line.num = Math.min(line.num + item.buyNum, max);
            line.selected = true;
        }
        // always present: the older client reads it as a required field
        JsonObject answer = new JsonObject();
        answer.addProperty("warning", missing.isEmpty() ? "" : String.join("、", missing) + "已售罄或下架，未加入购物车");
        return Reply.json(answer);
    }

    static Reply express(Call call) {
        Order order = order(call, call.query("orderCode"));
        return Reply.json(track(call, order).parcels);
    }

    // ---- evaluation ----

    static Reply hasNewAdvice(Call call) {
        int status = 0;
        for (Order order : orders(call)) {
            if (progress(call, order) == 5 && track(call, order).adviceStatus == 0 && !track(call, order).adviceSeen && order.ifDirectDelivery != 1) {
                status = 1;
            }
        }
        return Reply.json("status", status);
    }

    static Reply cancelNewAdvice(Call call) {
        for (Order order : orders(call)) {
            if (progress(call, order) == 5) {
                track(call, order).adviceSeen = true;
            }
        }
        return Reply.json(new JsonObject());
    }

    static Reply adviceLabels(Call call) throws IOException {
        Order order = order(call, code(call));
        JsonObject resp = new JsonObject();
        resp.add("orderSimpleInfo", listForm(call, order));
        resp.add("adviceLabelList", Reply.GSON.toJsonTree(call.state.order.adviceLabels));
        return Reply.json(resp);
    }

    /** A completed order not yet evaluated takes one star rating per advice type. */
    static Reply advice(Call call) {
        JsonObject req = call.json();
        Order order = order(call, code(call));
        if (progress(call, order) != 5 || track(call, order).adviceStatus != 0) {
            return Reply.failure(400, "advice0001", "该订单不能评价");
        }
        track(call, order).advice = req;
        track(call, order).adviceStatus = 1;
        JsonObject resp = new JsonObject();
        resp.addProperty("adviceResult", "感谢您的评价");
        resp.addProperty("awardType", 0);
        return Reply.json(resp);
    }

    /** The submitted evaluation: per advice type the label set of the chosen star, with only the picked labels. */
    static Reply adviceDetail(Call call) {
        Order order = order(call, code(call));
        if (track(call, order).advice == null) {
            return Reply.failure(400, "advice0002", "该订单尚未评价");
        }
        JsonArray labels = new JsonArray();
        if (track(call, order).advice.has("adviceOrderList")) {
            for (JsonElement element : track(call, order).advice.getAsJsonArray("adviceOrderList")) {
                JsonObject given = element.getAsJsonObject();
                for (JsonObject model : call.state.order.adviceLabels) {
                    if (model.get("adviceType").getAsInt() != given.get("adviceType").getAsInt()
                            || model.get("star").getAsInt() != given.get("star").getAsInt()) {
                        continue;
                    }
                    JsonObject shown = model.deepCopy();
                    JsonArray picked = new JsonArray();
                    for (JsonElement label : model.getAsJsonArray("labelInfoList")) {
                        if (given.has("labelList") && given.get("labelList").isJsonArray() && given.getAsJsonArray("labelList").contains(label.getAsJsonObject().get("index"))) {
                            picked.add(label);
                        }
                    }
                    shown.add("labelInfoList", picked);
                    labels.add(shown);
                }
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("adviceDetail", track(call, order).advice.get("adviceDetail"));
        resp.add("adviceLabelList", labels);
        return Reply.json(resp);
    }

    /** Completed orders by month of completion, newest month first. */
    static Reply statistics(Call call) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Order> done = new ArrayList<>();
        for (Order order : orders(call)) {
            if (progress(call, order) == 5) {
                done.add(order);
            }
        }
        done.sort((a, b) -> Long.compare(track(call, b).finishTime, track(call, a).finishTime));
        for (Order order : done) {
            String month = month(track(call, order).finishTime);
            sums.put(month, sums.getOrDefault(month, BigDecimal.ZERO).add(finished(call, order)));
            counts.put(month, counts.getOrDefault(month, 0) + 1);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal> entry : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("month", entry.getKey());
            row.addProperty("dealSum", money(entry.getValue()));
            row.addProperty("dealCount", String.valueOf(counts.get(entry.getKey())));
            list.add(row);
        }
        return Reply.json("list", list);
    }

    // ---- returns ----

    /** The refund of each chosen line: its share of the amount actually paid. */
    static Reply calculateReturn(Call call) throws IOException {
        JsonObject req = call.json();
        Order order = order(call, req.get("orderCode").getAsString());
        JsonArray lines = new JsonArray();
        JsonArray chosenItems = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        if (req.has("returnSkuList")) {
            for (JsonElement element : req.getAsJsonArray("returnSkuList")) {
                JsonObject sku = element.getAsJsonObject();
                Order.Item item = item(order, sku.get("orderItemId").getAsLong());
                int num = sku.get("returnNum").getAsInt();
                if (num < 0 || num > returnable(call, order, item)) {
                    return Reply.failure(400, "return0001", "退货数量超过可退数量");
                }
                BigDecimal amount = refund(call, order, item, num);
                total = total.add(amount);
                if (num > 0) {
                    JsonObject chosen = itemForm(call, order, item);
                    chosen.getAsJsonObject("returnItem").addProperty("returnNum", num);
                    chosen.getAsJsonObject("returnItem").addProperty("returnTotal", money(amount));
                    chosenItems.add(chosen);
                }
                JsonObject line = new JsonObject();
                line.addProperty("orderItemId", itemId(order, item));
                line.addProperty("returnNum", num);
                line.addProperty("returnAmount", money(amount));
                lines.add(line);
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("returnSkuList", lines);
        resp.addProperty("totalReturnAmount", money(total));
        resp.add("appItemList", chosenItems);
        return Reply.json(resp);
    }

    /** A return of the chosen lines of a completed order, under review; answers {returnCode}. */
    static Reply createReturn(Call call) {
        JsonObject req = call.json();
        Order order = order(call, req.get("orderCode").getAsString());
        if (progress(call, order) != 5 || order.ifDirectDelivery == 1) {
            return Reply.failure(400, "return0002", "该订单不能退货");
        }
        Return ret = new Return();
        if (req.has("orderItem")) {
            for (JsonElement element : req.getAsJsonArray("orderItem")) {
                JsonObject line = element.getAsJsonObject();
                if (!line.has("returnItem") || line.get("returnItem").isJsonNull()) {
                    continue;
                }
                int num = line.getAsJsonObject("returnItem").get("returnNum").getAsInt();
                if (num <= 0) {
                    continue;
                }
                Order.Item item = item(order, line.get("id").getAsLong());
                if (num > returnable(call, order, item)) {
                    return Reply.failure(400, "return0001", "退货数量超过可退数量");
                }
                ReturnLine returnLine = new ReturnLine();
                returnLine.orderItemId = itemId(order, item);
                returnLine.skuId = item.skuId;
                returnLine.returnNum = num;
                returnLine.returnAmount = money(refund(call, order, item, num));
                ret.lines.add(returnLine);
            }
        }
        if (ret.lines.isEmpty()) {
            return Reply.failure(400, "return0003", "请至少选择1件退货商品");
        }
        if (reasonText(call, intOf(req, "reason", 0)) == null) {
            return Reply.failure(400, "return0004", "请选择退货原因");
        }
        long id = 1;
        for (Track other : call.state.order.tracks.values()) {
            for (Return r : other.returns) {
                id = Math.max(id, r.id + 1);
            }
        }
        ret.id = id;
        ret.returnCode = "TH" + (100000000L + id);
        ret.createTime = System.currentTimeMillis();
        ret.reason = req.get("reason").getAsInt();
        ret.reasonDesc = req.has("reasonDesc") && !req.get("reasonDesc").isJsonNull() ? req.get("reasonDesc").getAsString() : null;
        if (req.has("reasonImage") && req.get("reasonImage").isJsonArray()) {
            for (JsonElement url : req.getAsJsonArray("reasonImage")) {
                ret.reasonImage.add(url.getAsString());
            }
        }
        track(call, order).returns.add(ret);
        return Reply.json("returnCode", ret.returnCode);
    }

    static Reply returnList(Call call) throws IOException {
        Order order = order(call, code(call));
        JsonArray list = new JsonArray();
        for (Return ret : track(call, order).returns) {
            list.add(returnForm(call, order, ret));
        }
        return Reply.json("returnOrderList", list);
    }

    static Reply returnDetail(Call call) throws IOException {
        JsonElement code = call.json().get("returnCode");
        for (Order order : orders(call)) {
            for (Return ret : track(call, order).returns) {
                if (code != null && !code.isJsonNull() && ret.returnCode.equals(code.getAsString())) {
                    return Reply.json(returnForm(call, order, ret));
                }
            }
        }
        return Reply.failure(400, "return0005", "退货单不存在");
    }

    /** The order's return still under review or rejected, the one whose reason may be changed. */
    static Reply returnReview(Call call) {
        Order order = order(call, code(call));
        for (Return ret : track(call, order).returns) {
            if (ret.status == 0 || ret.status == 6) {
                JsonObject review = new JsonObject();
                review.addProperty("orderReturnId", ret.id);
                review.addProperty("orderCode", order.orderCode);
                review.addProperty("reason", ret.reason);
                review.addProperty("reasonStr", reasonText(call, ret.reason));
                review.addProperty("reasonDesc", ret.reasonDesc);
                review.add("reasonImage", Reply.GSON.toJsonTree(ret.reasonImage));
                review.addProperty("version", ret.version);
                return Reply.json(review);
            }
        }
        return Reply.failure(400, "return0006", "没有审核中的退货单");
    }

    /**
     * New reason, text and photos for a return under review, or a rejected one, which goes back to
     * review; the version must be the current one.
     */
    static Reply updateReturnReason(Call call) {
        JsonObject req = call.json();
        Order order = order(call, req.get("orderCode").getAsString());
        for (Return ret : track(call, order).returns) {
            if (ret.id != req.get("orderReturnId").getAsLong()) {
                continue;
            }
            if (ret.status != 0 && ret.status != 6) {
                return Reply.failure(400, "return0007", "退货单已审核，不能修改");
            }
            if (intOf(req, "version", -1) != ret.version) {
                return Reply.failure(400, "return0008", "退货单已被修改，请刷新后重试");
            }
            if (reasonText(call, intOf(req, "reason", 0)) == null) {
                return Reply.failure(400, "return0004", "请选择退货原因");
            }
            ret.reason = req.get("reason").getAsInt();
            ret.reasonDesc = req.has("reasonDesc") && !req.get("reasonDesc").isJsonNull() ? req.get("reasonDesc").getAsString() : null;
            ret.reasonImage.clear();
            if (req.has("reasonImage") && req.get("reasonImage").isJsonArray()) {
                for (JsonElement url : req.getAsJsonArray("reasonImage")) {
                    ret.reasonImage.add(url.getAsString());
                }
            }
            ret.version++;
            ret.status = 0;
            return Reply.json("returnCode", ret.returnCode);
        }
        return Reply.failure(400, "return0005", "退货单不存在");
    }

    /** OrderReturnResp: the return with its order and its lines as order items. */
    static JsonObject returnForm(Call call, Order order, Return ret) throws IOException {
        JsonObject form = simpleReturn(call, order, ret);
        form.addProperty("reason", reasonText(call, ret.reason));
        form.add("reasonImage", Reply.GSON.toJsonTree(ret.reasonImage));
        form.addProperty("ifDirectDelivery", order.ifDirectDelivery);
        form.addProperty("returnPayMentType", returnPaymentType(order.paymentMode));
        form.add("orderVO", detail(call, order));
        JsonArray items = new JsonArray();
        for (ReturnLine line : ret.lines) {
            JsonObject item = itemForm(call, order, item(order, line.orderItemId));
            JsonObject returnItem = item.getAsJsonObject("returnItem");
            returnItem.addProperty("returnId", ret.id);
            returnItem.addProperty("returnNum", line.returnNum);
            returnItem.addProperty("returnTotal", line.returnAmount);
            items.add(item);
        }
        form.add("orderItem", items);
        return form;
    }

    /** OrderReturnSimpleVOResp of each return of the order. */
    static JsonArray returnsForm(Call call, Order order) {
        JsonArray list = new JsonArray();
        for (Return ret : track(call, order).returns) {
            list.add(simpleReturn(call, order, ret));
        }
        return list;
    }

    static JsonObject simpleReturn(Call call, Order order, Return ret) {
        BigDecimal amount = BigDecimal.ZERO;
        for (ReturnLine line : ret.lines) {
            amount = amount.add(new BigDecimal(line.returnAmount));
        }
        JsonObject simple = new JsonObject();
        simple.addProperty("id", ret.id);
        simple.addProperty("returnCode", ret.returnCode);
        simple.addProperty("orderCode", order.orderCode);
        simple.addProperty("checkStatus", ret.status == 0 ? 0 : 1);
        simple.addProperty("status", ret.status);
        simple.addProperty("reasonDesc", ret.reasonDesc);
        simple.addProperty("type", 5);
        simple.addProperty("shouldReturnAmountStr", money(amount));
        simple.addProperty("actualReturnAmountStr", money(amount));
        simple.addProperty("createTime", ret.createTime);
        return simple;
    }

    static String reasonText(Call call, int reason) {
        for (JsonObject r : call.state.order.returnReasons) {
            if (r.get("reason").getAsInt() == reason) {
                return r.get("reasonStr").getAsString();
            }
        }
        return null;
    }

    // ---- invoices ----

    /** A completed order not yet in an open invoice may be invoiced. */
    static boolean invoiceable(Call call, Order order) {
        if (progress(call, order) != 5) {
            return false;
        }
        Invoice invoice = invoice(call, track(call, order).orderInvoiceId);
        return invoice == null || invoice.frontStatus == 50 || invoice.frontStatus == 60;
    }

    static Invoice invoice(Call call, long id) {
        for (Invoice invoice : call.state.order.invoices) {
            if (invoice.orderInvoiceId == id && invoice.memberId == call.member().memberId) {
                return invoice;
            }
        }
        return null;
    }

    /** {list: [OrderForInvoiceFirstResp]}: the orders that may be invoiced, one page. */
    static Reply invoiceOrders(Call call) throws IOException {
        JsonObject req = call.json();
        List<Order> open = new ArrayList<>();
        for (Order order : orders(call)) {
            if (invoiceable(call, order)) {
                open.add(order);
            }
        }
        int pageNumber = intOf(req, "pageNumber", 1);
        int perPage = intOf(req, "objectsPerPage", 20);
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * perPage; i >= 0 && i < open.size() && i < pageNumber * perPage; i++) {
            Order order = open.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("orderCode", order.orderCode);
            row.addProperty("actualAmountStr", money(finished(call, order)));
            row.addProperty("finishTime", track(call, order).finishTime);
            JsonObject supplier = new JsonObject();
            supplier.addProperty("supplierCode", order.supplierCode);
            supplier.addProperty("supplierName", order.supplierName);
            supplier.addProperty("skuCount", skuCount(call, order));
            JsonArray images = new JsonArray();
            for (Order.Item item : order.orderItem) {
                images.add(image(call, item));
            }
            supplier.add("skuImageUrls", images);
            JsonArray suppliers = new JsonArray();
            suppliers.add(supplier);
            row.add("supplierOrderItems", suppliers);
            list.add(row);
        }
        return Reply.json("list", list);
    }

    /** InvoiceOrderResp: the chosen orders grouped by supplier, one invoice per supplier. */
    static Reply confirmInvoice(Call call) {
        List<Order> chosen = chosenOrders(call, call.json());
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Order order : chosen) {
            JsonObject group = groups.get(order.supplierName);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("supplierName", order.supplierName);
                group.addProperty("actualAmountStr", "0.00");
                group.add("supplierOrders", new JsonArray());
                groups.put(order.supplierName, group);
            }
            JsonObject row = new JsonObject();
            row.addProperty("orderCode", order.orderCode);
            row.addProperty("skuCount", skuCount(call, order));
            row.addProperty("actualAmountStr", money(finished(call, order)));
            group.getAsJsonArray("supplierOrders").add(row);
            group.addProperty("actualAmountStr", money(new BigDecimal(group.get("actualAmountStr").getAsString()).add(finished(call, order))));
            total = total.add(finished(call, order));
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("actualAmountStr", money(total));
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        resp.add("list", list);
        return Reply.json(resp);
    }

    /** The orders named in orderCodes, each of which must still be open for invoicing. */
    static List<Order> chosenOrders(Call call, JsonObject req) {
        List<Order> chosen = new ArrayList<>();
        if (req.has("orderCodes") && req.get("orderCodes").isJsonArray()) {
            for (JsonElement code : req.getAsJsonArray("orderCodes")) {
                Order order = order(call, code.getAsString());
                if (!invoiceable(call, order)) {
                    throw new Reply.Refusal(Reply.failure(400, "invoice0001", "订单" + order.orderCode + "不能开票"));
                }
                chosen.add(order);
            }
        }
        if (chosen.isEmpty()) {
            throw new Reply.Refusal(Reply.failure(400, "invoice0002", "请至少选择1个订单"));
        }
        return chosen;
    }

    static Reply applyInvoice(Call call) {
        JsonObject req = call.json();
        List<Order> chosen = chosenOrders(call, req);
        if (intOf(req, "invoiceContentType", 0) < 1 || !req.has("address") || req.get("address").isJsonNull()) {
            return Reply.failure(400, "invoice0003", "请将信息填写完整");
        }
        JsonObject title = MyHandlers.profile(call).invoice;
        if (title == null || title.get("status").getAsInt() != 1
                || title.get("invoiceTitleId").getAsLong() != intOf(req, "invoiceTitleInfoId", -1)) {
            return Reply.failure(400, "invoice0007", "发票信息未通过审核");
        }
        Invoice invoice = new Invoice();
        invoice.invoiceTitleInfo = title.deepCopy();
        long id = 1;
        for (Invoice other : call.state.order.invoices) {
            id = Math.max(id, other.orderInvoiceId + 1);
        }
        invoice.orderInvoiceId = id;
        invoice.memberId = call.member().memberId;
        invoice.createTime = System.currentTimeMillis();
        invoice.invoiceSerialNumber = "FP" + (100000000L + id);
        invoice.invoiceTitleInfoId = req.get("invoiceTitleInfoId").getAsLong();
        invoice.invoiceContentType = req.get("invoiceContentType").getAsInt();
        invoice.remark = req.has("remark") && !req.get("remark").isJsonNull() ? req.get("remark").getAsString() : null;
        invoice.address = req.getAsJsonObject("address");
        for (Order order : chosen) {
            invoice.orderCodes.add(order.orderCode);
            track(call, order).orderInvoiceId = id;
        }
        call.state.order.invoices.add(invoice);
        return Reply.json(new JsonObject());
    }

    static Reply invoicePage(Call call) throws IOException {
        JsonObject req = call.json();
        List<Invoice> mine = new ArrayList<>();
        for (Invoice invoice : call.state.order.invoices) {
            if (invoice.memberId == call.member().memberId) {
                mine.add(0, invoice);
            }
        }
        int pageNumber = intOf(req, "pageNumber", 1);
        int perPage = intOf(req, "objectsPerPage", 20);
        JsonArray list = new JsonArray();
        for (int i = (pageNumber - 1) * perPage; i >= 0 && i < mine.size() && i < pageNumber * perPage; i++) {
            list.add(invoiceForm(call, mine.get(i)));
        }
        return Reply.json("list", list);
    }

    static Reply invoiceDetail(Call call) throws IOException {
        JsonObject req = call.json();
        Invoice invoice = invoice(call, intOf(req, "orderInvoiceId", -1));
        if (invoice == null) {
            return Reply.failure(400, "invoice0004", "发票申请不存在");
        }
        JsonObject detail = invoiceForm(call, invoice);
        detail.addProperty("invoiceContentType", invoice.invoiceContentType);
        detail.addProperty("remark1", invoice.remark);
        detail.addProperty("username", call.member().memberName);
        detail.add("address", invoice.address);
        detail.add("invoiceTitleInfo", invoice.invoiceTitleInfo);
        return Reply.json(detail);
    }

    /** Only an application under review or being invoiced may be cancelled, at its current version. */
    static Reply cancelInvoice(Call call) {
        JsonObject req = call.json();
        Invoice invoice = invoice(call, intOf(req, "orderInvoiceId", -1));
        if (invoice == null) {
            return Reply.failure(400, "invoice0004", "发票申请不存在");
        }
        if (invoice.frontStatus != 10 && invoice.frontStatus != 20) {
            return Reply.failure(400, "invoice0005", "当前状态不能取消开票");
        }
        if (intOf(req, "version", -1) != invoice.version) {
            return Reply.failure(400, "invoice0006", "发票申请已变更，请刷新后重试");
        }
        invoice.frontStatus = 50;
        invoice.version++;
        return Reply.json(new JsonObject());
    }

    /** InvoiceResp (and the common part of InvoiceDetailResp). */
    static JsonObject invoiceForm(Call call, Invoice invoice) throws IOException {
        JsonObject form = new JsonObject();
        form.addProperty("orderInvoiceId", invoice.orderInvoiceId);
        form.addProperty("version", invoice.version);
        form.addProperty("createTime", invoice.createTime);
        form.addProperty("frontStatus", invoice.frontStatus);
        form.addProperty("invoiceSerialNumber", invoice.invoiceSerialNumber);
        form.addProperty("expressNumber", invoice.expressNumber);
        form.addProperty("expressName", invoice.expressName);
        BigDecimal total = BigDecimal.ZERO;
        int skus = 0;
        String supplier = null;
        JsonArray orders = new JsonArray();
        for (String code : invoice.orderCodes) {
            Order order = order(call, code);
            supplier = order.supplierName;
            total = total.add(finished(call, order));
            skus += skuCount(call, order);
            JsonObject row = new JsonObject();
            row.addProperty("orderCode", order.orderCode);
            row.addProperty("actualAmountStr", money(finished(call, order)));
            row.addProperty("skuCount", skuCount(call, order));
            JsonArray images = new JsonArray();
            JsonArray items = new JsonArray();
            for (Order.Item item : order.orderItem) {
                Catalogue.Sku sku = call.state.catalogue.sku(item.skuId);
                images.add(image(call, item));
                JsonObject line = new JsonObject();
                line.addProperty("skuName", sku == null ? null : sku.skuName);
                line.addProperty("imageUrl", image(call, item));
                line.addProperty("salePriceStr", item.salesPrice);
                line.addProperty("buyNum", item.buyNum);
                line.addProperty("actualNum", item.buyNum);
                line.addProperty("totalAmountStr", money(new BigDecimal(item.salesPrice).multiply(BigDecimal.valueOf(item.buyNum))));
                line.addProperty("actualAmountStr", money(refund(call, order, item, item.buyNum)));
                items.add(line);
            }
            row.add("imageUrls", images);
            row.add("orderItem", items);
            orders.add(row);
        }
        form.addProperty("supplierName", supplier);
        form.addProperty("skuCount", skus);
        form.addProperty("actualAmountStr", money(total));
        form.add("orderList", orders);
        return form;
    }

    // ---- amounts and texts ----

    static Order.Item item(Order order, long itemId) {
        for (Order.Item item : order.orderItem) {
            if (itemId(order, item) == itemId) {
                return item;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "return0009", "订单中没有该商品"));
    }

    static BigDecimal total(Order order) {
        if (order.totalAmount != null) {
            return new BigDecimal(order.totalAmount);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Order.Item item : order.orderItem) {
            total = total.add(new BigDecimal(item.salesPrice).multiply(BigDecimal.valueOf(item.buyNum)));
        }
        return total;
    }

    static BigDecimal actual(Order order) {
        if (order.actualAmount != null) {
            return new BigDecimal(order.actualAmount);
        }
        BigDecimal actual = total(order).subtract(new BigDecimal(order.couponDeductAmount)).subtract(new BigDecimal(order.pointDeductAmount));
        return actual.signum() < 0 ? BigDecimal.ZERO : actual;
    }

    /** What a completed order came to: the amount paid less what its returns refund. */
    static BigDecimal finished(Call call, Order order) {
        BigDecimal amount = actual(order);
        for (Return ret : track(call, order).returns) {
            if (ret.status == 4) {
                for (ReturnLine line : ret.lines) {
                    amount = amount.subtract(new BigDecimal(line.returnAmount));
                }
            }
        }
        return amount;
    }

    /** num pieces of the item at its share of the amount paid (discounts spread by value). */
    static BigDecimal refund(Call call, Order order, Order.Item item, int num) {
        BigDecimal total = total(order);
        BigDecimal value = new BigDecimal(item.salesPrice).multiply(BigDecimal.valueOf(num));
        if (total.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return value.multiply(actual(order)).divide(total, 2, RoundingMode.HALF_UP);
    }

    /** Pieces of the item not in a return that is open or done (closed and rejected ones free them). */
    static int returnable(Call call, Order order, Order.Item item) {
        if (progress(call, order) != 5 || order.ifDirectDelivery == 1) {
            return 0;
        }
        int left = item.buyNum;
        for (Return ret : track(call, order).returns) {
            if (ret.status == 5 || ret.status == 6) {
                continue;
            }
            for (ReturnLine line : ret.lines) {
                if (line.orderItemId == itemId(order, item)) {
                    left -= line.returnNum;
                }
            }
        }
        return Math.max(left, 0);
    }

    /** 0 no after-sales, 1 something may still be returned, 2 everything went back. */
    static int returnStatus(Call call, Order order) {
        if (progress(call, order) != 5) {
            return 0;
        }
        for (Order.Item item : order.orderItem) {
            if (returnable(call, order, item) > 0) {
                return 1;
            }
        }
        return track(call, order).returns.isEmpty() ? 0 : 2;
    }

    static int skuCount(Call call, Order order) {
        int count = 0;
        for (Order.Item item : order.orderItem) {
            count += item.buyNum;
        }
        return count;
    }

    static int returnPaymentType(String paymentMode) {
        if ("alipay".equals(paymentMode)) {
            return 1;
        }
        if ("wxpay".equals(paymentMode)) {
            return 6;
        }
        return "dianjiaPay".equals(paymentMode) ? 2 : 4;
    }

    static String progressName(int progress) {
        String[] names = {"待付款", "待接单", "待派车", "待收货", "已配送", "订单已完成", "订单已关闭"};
        return progress >= 0 && progress < names.length ? names[progress] : "";
    }

    static String month(long time) {
        return new SimpleDateFormat("yyyy年M月").format(new Date(time));
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int intOf(JsonObject req, String key, int otherwise) {
        return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsInt() : otherwise;
    }
}
