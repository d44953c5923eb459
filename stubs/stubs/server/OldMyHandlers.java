package stubs.server;

import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.config.AppConfig;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in server: the paths the older generation's my-account screens call (OkHttp 2
 * services of com.ixvoro.android.dianjia.service) that no newer path serves.
 * Where an older path is an earlier version of a newer one with the same request and answer
 * (order list and detail, login, registration, contact, wallet opening and withdrawal), it is served by the
 * newer handler on the same state, so an order placed in the newer cart shows in the older list;
 * the older detail names its cancel and evaluation states in its own form.
 * The older return detail is asked by order code: the order's return, as the newer detail shows it.
 * Its own: the bean account (百世豆, "oldMy" section: balance, auto charge, records; charged from
 * the wallet with the trade password under a one-time pay id), the error log and banner counts,
 * notices marked read, a coupon's detail, the review of the photos a display task was taken up
 * with, the special-invoice template, and the wallet's
 * security questions: the list to choose from, each member's question, and the first step of a
 * forgotten trade password (the SMS code sent to the phone gives a reset id). The older rating
 * screen and its detail read the order part's labels and evaluations.
 */
public final class OldMyHandlers {

    /** The "oldMy" section of the data file, and what the handlers keep. */
    public static class Data {
        public List<Beans> beans = new ArrayList<>();
        /** BeanRecordTypeModel{type, typeName, statusList[{status, statusName}]}: the records filter. */
        public List<JsonObject> beanRecordTypes = new ArrayList<>();
        /** Pay ids handed out and not yet used by a charge. */
        public Set<String> payIds = new HashSet<>();
        /** Error reports of the app (loggerType, loggerMessage). */
        public List<JsonObject> logs = new ArrayList<>();
        /** Banner taps (BannerRecordRequestModel as sent). */
        public List<JsonObject> bannerRecords = new ArrayList<>();
        /** Each member's question: {memberId, securityQuestionId, securityAnswer}. */
        public List<JsonObject> memberQuestions = new ArrayList<>();
        /** Each member's special-invoice template: SpecialInvoiceTempModel with its memberId. */
        public List<JsonObject> invoiceTemplates = new ArrayList<>();
        /** Reset ids handed out by the first step of a forgotten trade password. */
        public Set<String> resetUuids = new HashSet<>();
    }

    /** A member's bean account (BestBeanInfoModel) with its records (BeanRecordModel). */
    public static class Beans {
        public long memberId;
        public long pointNum;
        /** 1 open, else closed (tips says why). */
        public int status = 1;
        public String tips;
        /** 1 on, 0 off. */
        public int autoCharge;
        public List<JsonObject> records = new ArrayList<>();
    }

    /** Beans one yuan of the wallet buys. */
    static final int BEANS_PER_YUAN = 100;

    static void register(Routes routes) {
        String s = "service/app/";
        String p = "PayService/app/";
        routes.post(s + "order/getOrderPageListV470", OrderHandlers::pageList);
        routes.post(s + "order/getOrderNew500", OldMyHandlers::orderDetail);
        routes.post(s + "login/loginNew480", LoginHandlers::login);
        routes.post(s + "login/registerNew410", LoginHandlers::registerAccount);
        routes.post(s + "contact/getContact", call -> Reply.json(call.member().contact));
        routes.post(s + "orderReturn/getReturnV500", OldMyHandlers::orderReturn);
        routes.post(s + "instorevisuals/joinrecord/getJoin", OldMyHandlers::joinReview);
        routes.post(s + "loggerError/iosLoggerError", call -> {
            call.state.oldMy.logs.add(call.json());
            return Reply.json(new JsonObject());
        });
        routes.post(s + "numRecord/recordBanner", call -> {
            call.state.oldMy.bannerRecords.add(call.json());
            return Reply.json(new JsonObject());
        });
        routes.post(p + "bind/bindMemberAccountStep1V500", WalletHandlers::open);
        routes.post(p + "bind/reActiveMemberAccount", WalletHandlers::reactivate);
        routes.post(p + "bind/bindMemberAccountStep2V500", WalletHandlers::setPassword);
        routes.post(p + "extract/extractAccountV500", WalletHandlers::extract);
        routes.post(p + "extract/getCaptcha4ExtractNew", call -> WalletHandlers.sms(call, "extract:"));
        routes.post(p + "charge/chargeAccountV500", WalletHandlers::createCharge);
        routes.post(p + "alipay/chargeByAliPayV540", WalletHandlers::alipayCharge);
        routes.post(p + "bestpoint/getBestBeanStatus", OldMyHandlers::beanInfo);
        routes.post(p + "bestpoint/getBestPointStatusOnly", OldMyHandlers::beanInfo);
        routes.post(p + "bestpoint/getPayId", OldMyHandlers::payId);
        routes.post(p + "bestpoint/chargeAmount", OldMyHandlers::charge);
        routes.post(p + "bestpoint/ChangeAutoChargeStatus", OldMyHandlers::autoCharge);
        routes.post(p + "accountInfo/getPointFlowPageQueryType", call -> Reply.json("list", call.state.oldMy.beanRecordTypes));
        routes.post(p + "accountInfo/getPointFlowPageList", OldMyHandlers::records);
        routes.post(s + "homepage/chanageNoticeReadStatus", OldMyHandlers::noticesRead);
        routes.post(s + "coupon/getCoupon1130", OldMyHandlers::coupon);
        routes.post(s + "orderInvoice/getDefaultSpecialInvoiceTitle", call -> Reply.json(invoiceTemplate(call)));
        routes.post(s + "orderInvoice/updateDefaultSpecialInvoiceTitle", OldMyHandlers::saveInvoiceTemplate);
        routes.post(p + "accountInfo/getMemberSecurityQuestion", OldMyHandlers::memberQuestion);
        routes.post(p + "accountInfo/forceResetPaymentPasswordStep1330", OldMyHandlers::forceReset);
        routes.post(s + "order/getAdviceLabelList", OldMyHandlers::adviceLabels);
        routes.post(s + "order/getAdvice", OldMyHandlers::advice);
    }

    /**
     * EvaluationLabelModel of the older rating screen: the order as the list shows it and the
     * bad-review labels (those of the lowest star of each advice type the order part keeps).
     */
    static Reply adviceLabels(Call call) throws java.io.IOException {
        Order order = OrderHandlers.order(call, OrderHandlers.code(call));
        com.google.gson.JsonArray labels = new com.google.gson.JsonArray();
        for (JsonObject model : call.state.order.adviceLabels) {
            if (model.get("star").getAsInt() == 1) {
                labels.addAll(model.getAsJsonArray("labelInfoList"));
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("labelList", labels);
        resp.add("orderSimpleInfo", OrderHandlers.listForm(call, order));
        return Reply.json(resp);
    }

    /**
     * EvaluationDetailModel of the older detail: the comment and the names of the labels picked
     * in the order's evaluation.
     */
    static Reply advice(Call call) {
        JsonObject advice = OrderHandlers.track(call, OrderHandlers.order(call, OrderHandlers.code(call))).advice;
        if (advice == null) {
            return Reply.failure(400, "advice0002", "该订单尚未评价");
        }
        Set<Integer> picked = new HashSet<>();
        if (advice.has("adviceOrderList") && advice.get("adviceOrderList").isJsonArray()) {
            advice.getAsJsonArray("adviceOrderList").forEach(given -> {
                if (given.getAsJsonObject().has("labelList") && given.getAsJsonObject().get("labelList").isJsonArray()) {
                    given.getAsJsonObject().getAsJsonArray("labelList").forEach(index -> picked.add(index.getAsInt()));
                }
            });
        }
        com.google.gson.JsonArray names = new com.google.gson.JsonArray();
        for (JsonObject model : call.state.order.adviceLabels) {
            model.getAsJsonArray("labelInfoList").forEach(label -> {
                if (picked.contains(label.getAsJsonObject().get("index").getAsInt())) {
                    names.add(label.getAsJsonObject().get("labelName"));
                }
            });
        }
        JsonObject resp = new JsonObject();
        resp.add("adviceDetail", advice.get("adviceDetail"));
        resp.add("labelList", names);
        return Reply.json(resp);
    }

    /**
     * The older order detail (OrderDetailModel): the newer detail, with cancelStatus and
     * adviceStatus in the older form the model names: 1 the order may be cancelled (still before
     * delivery, no cancel asked) or evaluated (completed, not yet evaluated), else 0; 2 evaluated.
     */
    static Reply orderDetail(Call call) throws java.io.IOException {
        Order order = OrderHandlers.order(call, OrderHandlers.code(call));
        JsonObject detail = OrderHandlers.detail(call, order);
        OrderHandlers.Track track = OrderHandlers.track(call, order);
        int progress = OrderHandlers.progress(call, order);
        detail.addProperty("cancelStatus", progress < 3 && track.cancelStatus == 0 ? 1 : 0);
        detail.addProperty("adviceStatus", track.adviceStatus == 1 ? 2 : progress == 5 && order.ifDirectDelivery != 1 ? 1 : 0);
        return Reply.json(detail);
    }

    /** OrderReturnVOModel: the order's return, the one its detail shows (orderReturn). */
    static Reply orderReturn(Call call) throws java.io.IOException {
        Order order = OrderHandlers.order(call, OrderHandlers.code(call));
        List<OrderHandlers.Return> returns = OrderHandlers.track(call, order).returns;
        if (returns.isEmpty()) {
            return Reply.failure(400, "return0005", "退货单不存在");
        }
        return Reply.json(OrderHandlers.returnForm(call, order, returns.get(0)));
    }

    /**
     * PicPreviewModel: the review of the photos the member took a display task up with (the
     * join's first day; status 0 waiting, 1 passed, 2 refused, approvalComment says why).
     */
    static Reply joinReview(Call call) throws IOException {
        JsonObject req = call.json();
        MyHandlers.Exhibition exhibition = MyHandlers.exhibition(call, req);
        MyHandlers.Join join = MyHandlers.join(call, exhibition, false);
        if (join == null || join.joinId != req.get("joinId").getAsLong()) {
            return Reply.failure(400, "exhibition0002", "报名记录不存在");
        }
        MyHandlers.Sign first = join.signs.get(0);
        JsonObject answer = new JsonObject();
        answer.addProperty("today", System.currentTimeMillis());
        answer.addProperty("joinId", join.joinId);
        answer.addProperty("inStoreVisualsActiveId", exhibition.id);
        answer.addProperty("status", first.status == 1 ? 2 : first.status == 0 ? 0 : 1);
        answer.addProperty("enableStatus", exhibition.enableStatus);
        answer.addProperty("activeStatus", MyHandlers.activeStatus(exhibition));
        answer.addProperty("approvalComment", first.outTypeStr);
        answer.add("picList", HomeHandlers.withUrls(call, first.picList, "picUrl"));
        return Reply.json(answer);
    }

    /** CouponDetailModel: the member's coupon of the memberCouponCode. */
    static Reply coupon(Call call) {
        long memberId = call.member().memberId;
        String code = LoginHandlers.string(call.json(), "memberCouponCode");
        for (MyHandlers.Coupon coupon : call.state.my.coupons) {
            if (coupon.memberId == memberId && coupon.memberCouponCode.equals(code)) {
                return Reply.json(coupon);
            }
        }
        return Reply.failure(400, "coupon0001", "优惠券不存在");
    }

    /** The member's special-invoice template, empty when none is saved. */
    static JsonObject invoiceTemplate(Call call) {
        long memberId = call.member().memberId;
        for (JsonObject template : call.state.oldMy.invoiceTemplates) {
            if (template.get("memberId").getAsLong() == memberId) {
                return template;
            }
        }
        return new JsonObject();
    }

    /** Keeps the template as sent, in place of the member's earlier one. */
    static Reply saveInvoiceTemplate(Call call) {
        JsonObject template = call.json();
        if (LoginHandlers.string(template, "username") == null) {
            return Reply.failure(400, "invoice0010", "公司名称不能为空");
        }
        call.state.oldMy.invoiceTemplates.remove(invoiceTemplate(call));
        template.addProperty("memberId", call.member().memberId);
        call.state.oldMy.invoiceTemplates.add(template);
        return Reply.json(new JsonObject());
    }

    /** Marks the member's notices of the ids read; answers the member's unread count left. */
    static Reply noticesRead(Call call) {
        long memberId = call.member().memberId;
        Set<Long> ids = new HashSet<>();
        if (call.json().has("ids")) {
            call.json().getAsJsonArray("ids").forEach(id -> ids.add(id.getAsLong()));
        }
        for (HomeHandlers.Message message : HomeHandlers.home(call).messages) {
            if (ids.contains(message.id) && HomeHandlers.forMember(message, memberId) && !message.readBy.contains(memberId)) {
                message.readBy.add(memberId);
            }
        }
        return Reply.json("unreadCount", HomeHandlers.unread(call, -1));
    }

    /** MemberSecurityQuestionModel: the member's question and the wallet's phone. */
    static Reply memberQuestion(Call call) {
        long memberId = call.member().memberId;
        for (JsonObject question : call.state.oldMy.memberQuestions) {
            if (question.get("memberId").getAsLong() == memberId) {
                long id = question.get("securityQuestionId").getAsLong();
                JsonObject answer = new JsonObject();
                answer.addProperty("securityQuestionId", id);
                // the questions OldHandlers serves to choose from
                for (OldHandlers.SecurityQuestion known : call.state.old.securityQuestions) {
                    if (known.id == id) {
                        answer.addProperty("securityQuestion", known.securityQuestion);
                    }
                }
                Wallet wallet = WalletHandlers.wallet(call);
                answer.addProperty("phoneNumber", wallet == null ? call.member().memberName : wallet.phoneNumber);
                return Reply.json(answer);
            }
        }
        return Reply.failure(400, "wallet0005", "未设置密保问题");
    }

    /** The first step of a forgotten trade password: the code sent to the phone gives a reset id. */
    static Reply forceReset(Call call) {
        Wallet wallet = WalletHandlers.wallet(call);
        if (wallet == null || wallet.qbAccountStatus != 2) {
            return Reply.failure(400, "wallet0001", "钱包未开通");
        }
        JsonObject req = call.json();
        if (!WalletHandlers.smsPasses(call, "lostPay:", LoginHandlers.string(req, "phoneNumber"), LoginHandlers.string(req, "captcha"))) {
            return Reply.failure(400, "sms0004", "验证码错误");
        }
        String uuid = java.util.UUID.randomUUID().toString();
        call.state.oldMy.resetUuids.add(uuid);
        return Reply.json("forceResetUuid", uuid);
    }

    /** The member's bean account, opened empty on first use. */
    static Beans beans(Call call) {
        long memberId = call.member().memberId;
        for (Beans beans : call.state.oldMy.beans) {
            if (beans.memberId == memberId) {
                return beans;
            }
        }
        Beans beans = new Beans();
        beans.memberId = memberId;
        call.state.oldMy.beans.add(beans);
        return beans;
    }

    /** BestBeanInfoModel: the balance and today's income and release from the records. */
    static Reply beanInfo(Call call) {
        Beans beans = beans(call);
        long today = MyHandlers.dayOf(System.currentTimeMillis());
        long income = 0;
        long release = 0;
        for (JsonObject record : beans.records) {
            if (record.get("createTime").getAsLong() >= today) {
                long num = Long.parseLong(record.get("pointNum").getAsString());
                if (record.get("financialType").getAsInt() == 1) {
                    income += num;
                } else {
                    release += num;
                }
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("pointNum", String.valueOf(beans.pointNum));
        // The wallet balance the beans are bought from (the charge screen shows it as such).
        Wallet wallet = WalletHandlers.wallet(call);
        info.addProperty("accountAmount", wallet == null ? "0.00" : wallet.accountAmount);
        info.addProperty("todayIncome", String.valueOf(income));
        info.addProperty("todayRelease", String.valueOf(release));
        info.addProperty("autoCharge", beans.autoCharge);
        info.addProperty("status", beans.status);
        info.addProperty("tips", beans.tips);
        return Reply.json(info);
    }

    static Reply payId(Call call) {
        String payId = app.util.AppUtils.md5("bean" + call.member().memberId + call.state.oldMy.payIds.size() + System.nanoTime());
        call.state.oldMy.payIds.add(payId);
        return Reply.json("payId", payId);
    }

    /**
     * The wallet's failure for a trade password sent as passWord (10000111 frozen or not open,
     * 10000110 wrong), or null when it passes.
     */
    static Reply wrongPassword(Call call, Wallet wallet) {
        if (wallet == null || wallet.status != 1 || wallet.qbAccountStatus != 2) {
            return Reply.failure(400, "10000111", "店加余额账户不可用");
        }
        String sent = LoginHandlers.string(call.json(), "passWord");
        String md5 = sent == null ? null
                : MyHandlers.decrypt(sent, call.member().memberName + new AppConfig().getEncryptSuffix());
        if (md5 == null || !md5.equals(wallet.passwordMd5())) {
            return Reply.failure(400, "10000110", "交易密码错误，请重新输入");
        }
        return null;
    }

    /** Buys amount yuan of beans from the wallet under a pay id, which is used up. */
    static Reply charge(Call call) {
        JsonObject req = call.json();
        Wallet wallet = WalletHandlers.wallet(call);
        Beans beans = beans(call);
        if (!call.state.oldMy.payIds.remove(String.valueOf(LoginHandlers.string(req, "payId")))) {
            return Reply.failure(400, "10000114", "支付信息已失效，请重试");
        }
        Reply wrong = wrongPassword(call, wallet);
        if (wrong != null) {
            return wrong;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(LoginHandlers.string(req, "amount"));
        } catch (RuntimeException e) {
            return Reply.failure(400, "10000115", "请输入充值数量");
        }
        BigDecimal balance = new BigDecimal(wallet.accountAmount);
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return Reply.failure(400, "10000112", "店加余额不足");
        }
        wallet.accountAmount = CartHandlers.money(balance.subtract(amount));
        WalletHandlers.addFlow(call, 3, CartHandlers.money(amount), 1, null);
        long num = amount.multiply(BigDecimal.valueOf(BEANS_PER_YUAN)).longValue();
        beans.pointNum += num;
        JsonObject record = new JsonObject();
        record.addProperty("type", 1);
        record.addProperty("typeName", "充值");
        record.addProperty("status", 1);
        record.addProperty("statusName", "已完成");
        record.addProperty("financialType", 1);
        record.addProperty("pointNum", String.valueOf(num));
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("pointOrderCode", "BD" + (beans.records.size() + 1));
        beans.records.add(0, record);
        return Reply.json(new JsonObject());
    }

    /** Turning on asks for the trade password; turning off does not. */
    static Reply autoCharge(Call call) {
        Beans beans = beans(call);
        int enable = call.json().has("enable") ? call.json().get("enable").getAsInt() : 0;
        if (enable == 1) {
            Reply wrong = wrongPassword(call, WalletHandlers.wallet(call));
            if (wrong != null) {
                return wrong;
            }
        }
        beans.autoCharge = enable == 1 ? 1 : 0;
        return Reply.json(new JsonObject());
    }

    /** One page of the records of a type and status (-1, as the screen sends it, or 0: all). */
    static Reply records(Call call) {
        JsonObject req = call.json();
        int type = req.has("type") ? req.get("type").getAsInt() : 0;
        int status = req.has("status") ? req.get("status").getAsInt() : 0;
        int page = Math.max(1, req.has("pageNumber") ? req.get("pageNumber").getAsInt() : 1);
        int perPage = req.has("objectsPerPage") && req.get("objectsPerPage").getAsInt() > 0 ? req.get("objectsPerPage").getAsInt() : 20;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject record : beans(call).records) {
            if ((type <= 0 || record.get("type").getAsInt() == type) && (status <= 0 || record.get("status").getAsInt() == status)) {
                matching.add(record);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", Reply.GSON.toJsonTree(matching.subList(Math.min(matching.size(), (page - 1) * perPage),
                Math.min(matching.size(), page * perPage))));
        answer.addProperty("fullListSize", matching.size());
        return Reply.json(answer);
    }
}
