package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvoro.android.dianjia.config.AppConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import app.util.AppUtils;

/**
 * Part of the stand-in server: the "My" tab and the account. Member info and level (and the
 * level application), the address, the invoice title, cancelling the member, the login password,
 * changing the phone (SMS to the old phone, then to the new one), areas of a multi-area account,
 * the hand-over QR code, resource and explain images, points, feedback, coupons (usable, used,
 * expired, exchange codes, the SKUs a coupon applies to), the cumulative rebate (from the member's
 * completed orders) and the in-store display tasks (list, detail, sample pictures, daily photo
 * sign-in, awards). SMS codes are kept in the state, where a test reads them as a person reads
 * the message; a code is used up by the check it passes.
 */
public final class MyHandlers {

    /** The "my" section of the data file, and what the handlers keep. */
    public static class Data {
        public List<Profile> profiles = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        /** Exchange codes: code to the couponCode of a template in couponTemplates. */
        public Map<String, String> exchangeCodes = new HashMap<>();
        public List<Coupon> couponTemplates = new ArrayList<>();
        /** The cumulative-rebate activity: completed orders and amount to reach. */
        public Rebate rebate;
        /** Image resources by imageCode (APPLINLIJM, APPMemberServiceCode, DJ_Bank, APPFPXZ), and
         *  the help centre, points introduction and member-level pages, as paths after the host. */
        public Map<String, String> images = new HashMap<>();
        public List<Exhibition> exhibitions = new ArrayList<>();
        public List<Join> joins = new ArrayList<>();
        public List<Award> awards = new ArrayList<>();
        public List<JsonObject> feedbacks = new ArrayList<>();
        public List<JsonObject> neighbourApplications = new ArrayList<>();
        /** "replaceOld:", "replaceNew:" + phone to the SMS code sent. */
        public Map<String, String> smsCodes = new HashMap<>();
        /** The uuid of a passed old-phone check to the member it belongs to. */
        public Map<String, Long> phoneChecks = new HashMap<>();
    }

    /** What the member has besides the login: level, points, invoice title, areas. */
    public static class Profile {
        public long memberId;
        public String nameCN;
        public int memberLevel;
        /** The level applied for and waiting for review, or -1. */
        public int levelApplied = -1;
        public int points;
        public List<JsonObject> pointItems = new ArrayList<>();
        /** The invoice title (InvoiceInfoResp fields); null until one is saved. */
        public JsonObject invoice;
        /** The areas of a multi-area account (SuperAccountAreaResp). */
        public List<JsonObject> areas = new ArrayList<>();
        public String handoverCode;
    }

    /** A coupon of a member (CouponDetailResp), or a template that exchange codes hand out. */
    public static class Coupon {
        public long memberId;
        public String memberCouponCode;
        public String couponCode;
        /** 1 to 3 plain coupons, others exchange coupons. */
        public int type;
        public String couponName;
        public String discount;
        public String amountStr;
        public String useRange;
        public String useRules;
        public String useConditionStr;
        public String description;
        /** 1 usable, 0 used, -1 expired. */
        public int status = 1;
        public Long startTime;
        public Long endTime;
        public boolean isNew;
        /** What it applies to; both empty: every SKU on the shelf. */
        public List<Long> categoryIds = new ArrayList<>();
        public List<Long> brandIds = new ArrayList<>();
    }

    public static class Rebate {
        public long activeId;
        public int aimStageCount;
        public double aimStageAmount;
        public String description;
        public String detailImage;
    }

    /** An in-store display task; its dates are counted from today, so it is always current. */
    public static class Exhibition {
        public long id;
        public String activeName;
        public String logoUrl;
        public String awardNum;
        public String awardUnit;
        public String amount;
        public String couponDetail;
        public String regulation;
        public String description;
        /** It began this many days ago and lasts days days; a negative end means it has ended. */
        public int beganDaysAgo;
        public int days;
        /** 1 live, 0 taken off. */
        public int enableStatus = 1;
        public List<Sample> samples = new ArrayList<>();
        public List<Long> skuIds = new ArrayList<>();
    }

    public static class Sample {
        public long picId;
        public String picName;
        public List<String> picUrl = new ArrayList<>();
    }

    /** A member taking part in a task, with the days signed. */
    public static class Join {
        public long memberId;
        public long activeId;
        public long joinId;
        public List<Sign> signs = new ArrayList<>();
    }

    public static class Sign {
        public long signId;
        public long signDate;
        /** As the app reads them: 0 signed, waiting for review; 1 not passed, outTypeStr says why. */
        public int status;
        public String comment;
        public String outTypeStr;
        public List<JsonObject> picList = new ArrayList<>();
    }

    public static class Award {
        public long memberId;
        public long awardRecordId;
        public long inStoreVisualsActiveId;
        public String activeName;
        public String awardNum;
        public String awardUnit;
        public String couponDetail;
        public String amount;
        public long awardTime;
    }

    private static final Random RANDOM = new Random();
    private static final long DAY = 24L * 3600 * 1000;

    static void register(Routes routes) {
        String s = "service/app/";
        routes.post(s + "order/getMemberInfo", MyHandlers::memberInfo);
        routes.post(s + "memberLevel/getMemberLevel", call -> Reply.json("memberLevel", profile(call).memberLevel));
        routes.post(s + "memberLevel/getIntroduce4MemberLevel", call -> Reply.json(memberLevel(call)));
        routes.post(s + "memberLevel/applyChangeLevel", MyHandlers::applyLevel);
        routes.post(s + "active/getCumulativeReturnProgress", MyHandlers::rebate);
        routes.post(s + "contact/getContactNew", call -> Reply.json(call.member().contact));
        routes.post(s + "contact/createContact", MyHandlers::saveContact);
        routes.post(s + "contact/updateContact", MyHandlers::saveContact);
        routes.post(s + "invoiceInfo/getInvoiceTitle", MyHandlers::invoiceTitle);
        routes.post(s + "invoiceInfo/updateInvoiceTitle", MyHandlers::saveInvoiceTitle);
        routes.post(s + "member/cancel", MyHandlers::cancelMember);
        routes.post(s + "order/restPassword410", MyHandlers::changePassword);
        routes.post(s + "resetUserName/getCaptchaByOName", call -> sms(call, "replaceOld:", call.member().memberName));
        routes.post(s + "resetUserName/checkOldName", MyHandlers::checkOldPhone);
        routes.post(s + "resetUserName/getCaptchaByNewName", MyHandlers::newPhoneSms);
        routes.post(s + "resetUserName/checkNewName", MyHandlers::changePhone);
        routes.post(s + "member/getAreaList", MyHandlers::areas);
        routes.post(s + "member/changeArea", MyHandlers::changeArea);
        routes.get(s + "order/handover/qr", MyHandlers::handoverQr);
        routes.post(s + "resourceImage/getImage", call -> Reply.json("resourceImageUrl", image(call, string(call.json(), "imageCode"))));
        routes.post(s + "pointintroduction/getPointIntroduction", call -> Reply.json("imageUrl", image(call, "pointIntroduction")));
        routes.post(s + "helpCenter/getHelpCenter", call -> Reply.json("imageUrl", image(call, "helpCenter")));
        routes.post(s + "order/getMemberPointDetail", MyHandlers::points);
        routes.post(s + "suggestionFeedback/createFeedback", MyHandlers::feedback);
        routes.post(s + "participate/communityParticipateApplication", MyHandlers::neighbour);
        routes.post(s + "coupon/getCouponPageList460", MyHandlers::coupons);
        routes.post(s + "coupon/getPastCouponPageList460", MyHandlers::pastCoupons);
        routes.post(s + "coupon/changeHasNewCoupon", MyHandlers::couponsSeen);
        routes.post(s + "exchangeactive/exchange", MyHandlers::exchange);
        routes.post(s + "coupon/getSkuPageListInCouponV450", MyHandlers::couponSkus);
        routes.post(s + "instorevisuals/getMyActivePageList", call -> exhibitions(call, false));
        routes.post(s + "instorevisuals/getPageList", call -> exhibitions(call, true));
        routes.post(s + "instorevisuals/getActiveV450", MyHandlers::exhibitionDetail);
        routes.post(s + "instorevisuals/getSamplePicV2", MyHandlers::samplePicture);
        routes.post(s + "instorevisuals/signrecord/getRecordList", MyHandlers::signRecords);
        routes.post(s + "instorevisuals/signrecord/getSign", MyHandlers::signDetail);
        routes.post(s + "instorevisuals/signrecord/uploadPic", MyHandlers::sign);
        routes.post(s + "instorevisuals/awardrecord/getPageList", MyHandlers::awards);
    }

    static Profile profile(Call call) {
        State.Member member = call.member();
        for (Profile profile : call.state.my.profiles) {
            if (profile.memberId == member.memberId) {
                return profile;
            }
        }
        Profile profile = new Profile();
        profile.memberId = member.memberId;
        profile.nameCN = member.shopName;
        call.state.my.profiles.add(profile);
        return profile;
    }

    static List<Coupon> coupons(Call call, int status) {
        long memberId = call.member().memberId;
        List<Coupon> found = new ArrayList<>();
        for (Coupon coupon : call.state.my.coupons) {
            if (coupon.memberId == memberId && coupon.status == status) {
                found.add(coupon);
            }
        }
        return found;
    }

    /** MemberInfoResp: the member, its profile and the number of usable coupons. */
    static Reply memberInfo(Call call) {
        State.Member member = call.member();
        Profile profile = profile(call);
        JsonObject info = new JsonObject();
        info.addProperty("id", member.memberId);
        info.addProperty("memberName", member.memberName);
        info.addProperty("nameCN", profile.nameCN);
        info.addProperty("areaName", member.areaName);
        if (member.contact != null) {
            info.add("province", member.contact.get("province"));
            info.add("city", member.contact.get("city"));
        }
        info.addProperty("memberLevel", profile.memberLevel);
        info.addProperty("agreeServiceTerm", call.state.home.termsAgreedBy.contains(member.memberId) ? 1 : 0);
        info.addProperty("canUseCouponNum", coupons(call, 1).size());
        info.addProperty("points", profile.points);
        return Reply.json(info);
    }

    /** MemberLevel: the level's page, and the button to apply for the other level until one is applied for. */
    static JsonObject memberLevel(Call call) {
        Profile profile = profile(call);
        JsonObject level = new JsonObject();
        level.addProperty("levelType", profile.memberLevel);
        level.addProperty("appUrl", image(call, "memberLevel" + profile.memberLevel));
        boolean waiting = profile.levelApplied >= 0;
        level.addProperty("buttonEnable", waiting ? 0 : 1);
        level.addProperty("applyStatusStr", waiting ? "申请审核中" : profile.memberLevel == 0 ? "申请先锋会员" : "申请普通会员");
        level.addProperty("remark", waiting ? "您的申请已提交，请等待审核" : null);
        return level;
    }

    static Reply applyLevel(Call call) {
        Profile profile = profile(call);
        JsonObject req = call.json();
        int levelType = req.has("levelType") ? req.get("levelType").getAsInt() : -1;
        if (levelType != 0 && levelType != 1 || levelType == profile.memberLevel) {
            return Reply.failure(400, "level0001", "无法申请该会员等级");
        }
        if (profile.levelApplied >= 0) {
            return Reply.failure(400, "level0002", "已有申请在审核中");
        }
        profile.levelApplied = levelType;
        return Reply.json(memberLevel(call));
    }

    /** The rebate activity's progress: the member's completed orders and their amount. */
    static Reply rebate(Call call) {
        Rebate rebate = call.state.my.rebate;
        if (rebate == null) {
            return Reply.failure(400, "", "");
        }
        long memberId = call.member().memberId;
        int count = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (Order order : call.state.orders) {
            if (order.memberId == memberId && "交易已完成".equals(order.orderStatus)) {
                count++;
                amount = amount.add(new BigDecimal(order.actualAmount));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("activeId", rebate.activeId);
        answer.addProperty("aimStageCount", rebate.aimStageCount);
        answer.addProperty("aimStageAmount", rebate.aimStageAmount);
        answer.addProperty("currentDealCount", count);
        answer.addProperty("currentDealAmount", amount.doubleValue());
        answer.addProperty("description", rebate.description);
        answer.addProperty("detailImage", rebate.detailImage == null ? null : image(call, rebate.detailImage));
        return Reply.json(answer);
    }

    /** Create or update: the member has one address, which the later answers show. */
    static Reply saveContact(Call call) {
        State.Member member = call.member();
        JsonObject contact = call.json();
        for (String key : new String[]{"receiver", "mobilePhone", "province", "city", "county", "street"}) {
            if (string(contact, key) == null) {
                return Reply.failure(400, "contact0001", "请完善收货信息");
            }
        }
        if (!string(contact, "mobilePhone").matches("^1\\d{10}$")) {
            return Reply.failure(400, "contact0002", "手机号格式错误");
        }
        long id = member.contact != null && member.contact.has("id") ? member.contact.get("id").getAsLong() : member.memberId;
        int version = member.contact != null && member.contact.has("version") ? member.contact.get("version").getAsInt() : 0;
        contact.addProperty("id", id);
        contact.addProperty("memberId", member.memberId);
        contact.addProperty("version", version + 1);
        member.contact = contact;
        return Reply.json(contact);
    }

    /** InvoiceInfoResp; invoiceTitleId 0 means none has been filled in. */
    static Reply invoiceTitle(Call call) {
        JsonObject invoice = profile(call).invoice;
        if (invoice == null) {
            invoice = new JsonObject();
            invoice.addProperty("invoiceTitleId", 0);
        }
        return Reply.json(invoice);
    }

    /** A saved title goes back to review (status 0) with the next version. */
    static Reply saveInvoiceTitle(Call call) {
        Profile profile = profile(call);
        JsonObject req = call.json();
        int type = req.has("invoiceType") ? req.get("invoiceType").getAsInt() : 0;
        if (string(req, "customerName") == null || type != 1 && type != 2) {
            return Reply.failure(400, "invoice0001", "请完善发票信息");
        }
        if (type == 1 && (string(req, "taxpayerNumber") == null || string(req, "bankCardNumber") == null)) {
            return Reply.failure(400, "invoice0002", "专用发票需填写税号及开户行信息");
        }
        JsonObject old = profile.invoice;
        if (old != null && req.has("version") && req.get("version").getAsInt() != old.get("version").getAsInt()) {
            return Reply.failure(400, "invoice0003", "发票信息已变更，请刷新后重试");
        }
        req.addProperty("invoiceTitleId", old == null ? 100 + profile.memberId : old.get("invoiceTitleId").getAsLong());
        req.addProperty("version", old == null ? 1 : old.get("version").getAsInt() + 1);
        req.addProperty("status", 0);
        profile.invoice = req;
        return Reply.json(new JsonObject());
    }

    /**
     * LogoffStatus: status 1, the member is gone (its sessions close, it can no longer log in); status 2 with
     * errorMsg while an order of the member is not finished.
     */
    static Reply cancelMember(Call call) {
        State.Member member = call.member();
        JsonObject answer = new JsonObject();
        for (Order order : call.state.orders) {
            if (order.memberId == member.memberId && ("待付款".equals(order.orderStatus) || "待发货".equals(order.orderStatus))) {
                answer.addProperty("status", 2);
                answer.addProperty("errorMsg", "您还有未完成的订单，暂时无法注销账号");
                return Reply.json(answer);
            }
        }
        call.state.members.remove(member);
        call.state.sessions.values().removeIf(id -> id == member.memberId);
        answer.addProperty("status", 1);
        return Reply.json(answer);
    }

    /** oldPassword: the md5 encrypted with the phone; newPassword: the text encrypted with the app's key. */
    static Reply changePassword(Call call) {
        State.Member member = call.member();
        JsonObject req = call.json();
        String old = decrypt(string(req, "oldPassword"), member.memberName + new AppConfig().getEncryptSuffix());
        if (old == null || !old.equals(AppUtils.md5(member.password))) {
            return Reply.failure(400, "password0001", "原密码错误");
        }
        String password = decrypt(string(req, "newPassword"), new AppConfig().getEncryptKey());
        if (password == null || password.length() < 6 || password.length() > 20) {
            return Reply.failure(400, "password0002", "密码由6-20位字符组成");
        }
        member.password = password;
        call.state.sessions.values().removeIf(id -> id == member.memberId);
        return Reply.json(new JsonObject());
    }

    static Reply sms(Call call, String purpose, String phone) {
        if (phone == null || !phone.matches("^1\\d{10}$")) {
            return Reply.failure(400, "sms0001", "手机号格式错误");
        }
        call.state.my.smsCodes.put(purpose + phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return Reply.json(new JsonObject());
    }

    /** A code is used up by the check it passes. */
    static boolean smsPasses(Call call, String key, String code) {
        String expected = call.state.my.smsCodes.get(key);
        return expected != null && expected.equals(code) && call.state.my.smsCodes.remove(key) != null;
    }

    /** The code sent to the old phone; the answer's uuid lets the second step go on. */
    static Reply checkOldPhone(Call call) {
        State.Member member = call.member();
        if (!smsPasses(call, "replaceOld:" + member.memberName, string(call.json(), "captcha"))) {
            return Reply.failure(400, "phone0001", "验证码错误");
        }
        String uuid = AppUtils.md5("replace" + member.memberId + RANDOM.nextLong());
        call.state.my.phoneChecks.put(uuid, member.memberId);
        return Reply.json("uuid", uuid);
    }

    static Reply newPhoneSms(Call call) {
        call.member();
        String phone = string(call.json(), "mobilePhone");
        if (phone != null && call.state.memberByName(phone) != null) {
            return Reply.failure(400, "phone0002", "该手机号已注册");
        }
        return sms(call, "replaceNew:", phone);
    }

    /** The new phone becomes the member's login name; the sessions close. */
    static Reply changePhone(Call call) {
        State.Member member = call.member();
        JsonObject req = call.json();
        Long checked = call.state.my.phoneChecks.get(String.valueOf(string(req, "uuid")));
        if (checked == null || checked != member.memberId) {
            return Reply.failure(400, "phone0003", "请先验证原手机号");
        }
        String phone = string(req, "mobilePhone");
        if (!smsPasses(call, "replaceNew:" + phone, string(req, "captcha"))) {
            return Reply.failure(400, "phone0001", "验证码错误");
        }
        call.state.my.phoneChecks.remove(string(req, "uuid"));
        member.memberName = phone;
        call.state.sessions.values().removeIf(id -> id == member.memberId);
        return Reply.json(new JsonObject());
    }

    static Reply areas(Call call) {
        JsonObject answer = new JsonObject();
        answer.add("list", Reply.GSON.toJsonTree(profile(call).areas));
        return Reply.json(answer);
    }

    /** Moves the member to another of its areas; the answer is the user with that area. */
    static Reply changeArea(Call call) {
        State.Member member = call.member();
        JsonObject req = call.json();
        long areaId = req.has("areaId") ? req.get("areaId").getAsLong() : -1;
        for (JsonObject area : profile(call).areas) {
            if (area.get("id").getAsLong() == areaId) {
                member.areaId = areaId;
                member.areaName = area.get("areaName").getAsString();
                JsonObject user = new JsonObject();
                user.addProperty("memberId", member.memberId);
                user.addProperty("memberName", member.memberName);
                user.addProperty("areaId", member.areaId);
                user.addProperty("areaName", member.areaName);
                user.addProperty("token", call.header("XTOKEN"));
                return Reply.json(user);
            }
        }
        return Reply.failure(400, "area0001", "无权切换到该区域");
    }

    /** The member's hand-over code as a QR image (a PNG data URI), made once per member. */
    static Reply handoverQr(Call call) throws Exception {
        Profile profile = profile(call);
        if (profile.handoverCode == null) {
            profile.handoverCode = "DJ" + profile.memberId + String.format("%06d", RANDOM.nextInt(1000000));
        }
        BitMatrix matrix = new QRCodeWriter().encode(profile.handoverCode, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.json("qr", "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray()));
    }

    /** The absolute URL of an image resource; a placeholder file stands for its art. */
    static String image(Call call, String name) {
        String path = name == null ? null : call.state.my.images.get(name);
        if (path == null) {
            return null;
        }
        if (!call.state.files.containsKey(path)) {
            try {
                call.state.files.put(path, StartHandlers.placeholder(0x2E7D32));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return call.url(path);
    }

    static Reply points(Call call) {
        Profile profile = profile(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("totalPoints", profile.points);
        answer.add("items", Reply.GSON.toJsonTree(profile.pointItems));
        return Reply.json(answer);
    }

    static Reply feedback(Call call) {
        JsonObject req = call.json();
        String message = string(req, "message");
        if (message == null || message.trim().isEmpty()) {
            return Reply.failure(400, "feedback0001", "请填写意见");
        }
        req.addProperty("memberId", call.member().memberId);
        call.state.my.feedbacks.add(req);
        return Reply.json(new JsonObject());
    }

    static Reply neighbour(Call call) {
        JsonObject req = call.json();
        for (String key : new String[]{"storeName", "linkmanName", "mobilePhone", "province", "city", "street"}) {
            if (string(req, key) == null) {
                return Reply.failure(400, "neighbour0001", "请完善报名信息");
            }
        }
        req.addProperty("memberId", call.member().memberId);
        call.state.my.neighbourApplications.add(req);
        return Reply.json(new JsonObject());
    }

    /** CouponDetailResp of a coupon. */
    static JsonObject detail(Coupon coupon) {
        JsonObject detail = Reply.GSON.toJsonTree(coupon).getAsJsonObject();
        detail.remove("categoryIds");
        detail.remove("brandIds");
        return detail;
    }

    /** CouponResp: usable coupons, those ending within three days first (pastList). */
    static Reply coupons(Call call) {
        long soon = System.currentTimeMillis() + 3 * DAY;
        JsonArray list = new JsonArray();
        JsonArray pastList = new JsonArray();
        boolean hasNew = false;
        for (Coupon coupon : coupons(call, 1)) {
            (coupon.endTime != null && coupon.endTime < soon ? pastList : list).add(detail(coupon));
            hasNew |= coupon.isNew;
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("pastList", pastList);
        answer.addProperty("fullListSize", list.size() + pastList.size());
        answer.addProperty("hasNewCoupon", hasNew);
        return Reply.json(answer);
    }

    /** CouponPastResp: a page of the coupons whose status is in the request's status list. */
    static Reply pastCoupons(Call call) {
        JsonObject req = call.json();
        List<Integer> statuses = new ArrayList<>();
        if (req.has("status")) {
            for (JsonElement status : req.getAsJsonArray("status")) {
                statuses.add(status.getAsInt());
            }
        } else {
            // the older past-coupon tabs send no status: the past ones, used and expired
            statuses.add(0);
            statuses.add(-1);
        }
        JsonArray all = new JsonArray();
        for (int status : statuses) {
            for (Coupon coupon : coupons(call, status)) {
                all.add(detail(coupon));
            }
        }
        return Reply.json(page(req, all));
    }

    static Reply couponsSeen(Call call) {
        long memberId = call.member().memberId;
        for (Coupon coupon : call.state.my.coupons) {
            if (coupon.memberId == memberId) {
                coupon.isNew = false;
            }
        }
        return Reply.json(new JsonObject());
    }

    /** ExchangeCouponResp: status 6 and the new coupon for a good code, once per member. */
    static Reply exchange(Call call) {
        long memberId = call.member().memberId;
        String code = string(call.json(), "exchangeCode");
        String couponCode = code == null ? null : call.state.my.exchangeCodes.get(code.trim());
        JsonObject answer = new JsonObject();
        Coupon template = null;
        for (Coupon coupon : call.state.my.couponTemplates) {
            if (coupon.couponCode.equals(couponCode)) {
                template = coupon;
            }
        }
        if (template == null) {
            answer.addProperty("status", 1);
            answer.addProperty("message", "兑换码无效，请核对后重试");
            return Reply.json(answer);
        }
        for (Coupon coupon : call.state.my.coupons) {
            if (coupon.memberId == memberId && coupon.couponCode.equals(couponCode)) {
                answer.addProperty("status", 2);
                answer.addProperty("message", "您已兑换过该优惠券");
                return Reply.json(answer);
            }
        }
        Coupon coupon = Reply.GSON.fromJson(Reply.GSON.toJson(template), Coupon.class);
        coupon.memberId = memberId;
        coupon.memberCouponCode = "MC" + memberId + "-" + (call.state.my.coupons.size() + 1);
        coupon.status = 1;
        coupon.isNew = true;
        call.state.my.coupons.add(coupon);
        answer.addProperty("status", 6);
        answer.addProperty("message", "兑换成功，" + coupon.couponName + "已放入您的账户");
        return Reply.json(answer);
    }

    /** UsableSkusResp: the coupon and a page of the SKUs on the shelf that it applies to. */
    static Reply couponSkus(Call call) throws Exception {
        JsonObject req = call.json();
        String code = string(req, "couponCode");
        long memberId = call.member().memberId;
        Coupon found = null;
        for (Coupon coupon : call.state.my.coupons) {
            if (coupon.memberId == memberId && coupon.couponCode.equals(code)) {
                found = coupon;
            }
        }
        if (found == null) {
            return Reply.failure(400, "coupon0001", "优惠券不存在");
        }
        JsonArray skus = new JsonArray();
        for (Catalogue.Sku sku : call.state.catalogue.skus) {
            boolean inRange = found.categoryIds.isEmpty() && found.brandIds.isEmpty() || found.brandIds.contains(sku.brandId);
            for (long category : found.categoryIds) {
                inRange |= call.state.catalogue.inCategory(sku, category);
            }
            if (inRange && sku.putaway == 1) {
                skus.add(call.state.catalogue.answer(sku, call));
            }
        }
        JsonObject coupon = detail(found);
        coupon.addProperty("discountStr", found.discount);
        coupon.addProperty("useCondition", found.useConditionStr);
        JsonObject answer = new JsonObject();
        answer.add("coupon", coupon);
        answer.add("pageInfo", page(req, skus));
        return Reply.json(answer);
    }

    /** {list, pageNumber, objectsPerPage, fullListSize} of the request's page (1-based). */
    static JsonObject page(JsonObject req, JsonArray all) {
        int number = req.has("pageNumber") ? Math.max(1, req.get("pageNumber").getAsInt()) : 1;
        int size = req.has("objectsPerPage") ? Math.max(1, req.get("objectsPerPage").getAsInt()) : 20;
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNumber", number);
        page.addProperty("objectsPerPage", size);
        page.addProperty("fullListSize", all.size());
        return page;
    }

    /** Midnight of the day this time falls on. */
    static long dayOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static long begin(Exhibition exhibition) {
        return dayOf(System.currentTimeMillis()) - exhibition.beganDaysAgo * DAY;
    }

    static long end(Exhibition exhibition) {
        return begin(exhibition) + exhibition.days * DAY - 1;
    }

    /** 3 running, 4 ended. */
    static int activeStatus(Exhibition exhibition) {
        return end(exhibition) < System.currentTimeMillis() ? 4 : 3;
    }

    static Exhibition exhibition(Call call, JsonObject req) {
        long id = req.has("inStoreVisualsActiveId") ? req.get("inStoreVisualsActiveId").getAsLong() : -1;
        for (Exhibition exhibition : call.state.my.exhibitions) {
            if (exhibition.id == id) {
                return exhibition;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "exhibition0001", "活动不存在"));
    }

    static Join join(Call call, Exhibition exhibition, boolean create) {
        long memberId = call.member().memberId;
        for (Join join : call.state.my.joins) {
            if (join.memberId == memberId && join.activeId == exhibition.id) {
                return join;
            }
        }
        if (!create) {
            return null;
        }
        Join join = new Join();
        join.memberId = memberId;
        join.activeId = exhibition.id;
        join.joinId = call.state.my.joins.size() + 1;
        call.state.my.joins.add(join);
        return join;
    }

    static Award award(Call call, Exhibition exhibition) {
        long memberId = call.member().memberId;
        for (Award award : call.state.my.awards) {
            if (award.memberId == memberId && award.inStoreVisualsActiveId == exhibition.id) {
                return award;
            }
        }
        return null;
    }

    /**
     * 0 not taken up; 5 the photos it was taken up with refused; 3 taking part; after the end
     * 6 awarded, 7 not awarded (no day signed), 5 awaiting the award.
     */
    static int status(Call call, Exhibition exhibition) {
        Join join = join(call, exhibition, false);
        if (join == null) {
            return 0;
        }
        if (refused(join)) {
            return 5;
        }
        if (activeStatus(exhibition) == 3) {
            return 3;
        }
        return award(call, exhibition) != null ? 6 : join.signs.isEmpty() ? 7 : 5;
    }

    /** The photos the member took the task up with (its first day) did not pass review: failType 2 with status 5. */
    static boolean refused(Join join) {
        return !join.signs.isEmpty() && join.signs.get(0).status == 1;
    }

    /** ExhibitionResp / the common fields of the detail. */
    static JsonObject summary(Call call, Exhibition exhibition) throws Exception {
        JsonObject item = new JsonObject();
        Join join = join(call, exhibition, false);
        long begin = begin(exhibition);
        item.addProperty("inStoreVisualsActiveId", exhibition.id);
        item.addProperty("activeName", exhibition.activeName);
        item.addProperty("logoUrl", image(call, exhibition.logoUrl));
        item.addProperty("awardNum", exhibition.awardNum);
        item.addProperty("awardUnit", exhibition.awardUnit);
        item.addProperty("amount", exhibition.amount);
        item.addProperty("activeBeginTime", begin);
        item.addProperty("activeEndTime", end(exhibition));
        item.addProperty("activeTimeStr", dateText(begin) + "-" + dateText(end(exhibition)));
        item.addProperty("joinBeginTime", begin);
        item.addProperty("joinEndTime", end(exhibition));
        item.addProperty("days", String.valueOf(exhibition.days));
        item.addProperty("enableStatus", exhibition.enableStatus);
        item.addProperty("activeStatus", activeStatus(exhibition));
        item.addProperty("status", status(call, exhibition));
        item.addProperty("joinId", join == null ? 0 : join.joinId);
        item.addProperty("failType", join != null && refused(join) ? 2 : 0);
        item.addProperty("signDays", join == null ? 0 : join.signs.size());
        item.addProperty("today", System.currentTimeMillis());
        return item;
    }

    static String dateText(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.format("%d.%02d.%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    /** The tasks running (and taken up by the member: history false) or all that ended (history true). */
    static Reply exhibitions(Call call, boolean history) throws Exception {
        JsonArray all = new JsonArray();
        for (Exhibition exhibition : call.state.my.exhibitions) {
            if ((activeStatus(exhibition) == 4) == history) {
                all.add(summary(call, exhibition));
            }
        }
        return Reply.json(page(call.json(), all));
    }

    static Reply exhibitionDetail(Call call) throws Exception {
        Exhibition exhibition = exhibition(call, call.json());
        JsonObject detail = summary(call, exhibition);
        detail.addProperty("regulation", exhibition.regulation);
        detail.addProperty("description", exhibition.description);
        detail.addProperty("couponDetail", exhibition.couponDetail);
        JsonArray samples = new JsonArray();
        for (Sample sample : exhibition.samples) {
            samples.add(sample(call, sample));
        }
        detail.add("samplePicListNew", samples);
        JsonArray skus = new JsonArray();
        for (long id : exhibition.skuIds) {
            Catalogue.Sku sku = call.state.catalogue.sku(id);
            if (sku != null) {
                skus.add(call.state.catalogue.answer(sku, call));
            }
        }
        detail.add("sku4Display", skus);
        return Reply.json(detail);
    }

    /** ExhibitImgResp: a sample with its picture URLs made absolute. */
    static JsonObject sample(Call call, Sample sample) throws Exception {
        JsonObject answer = new JsonObject();
        answer.addProperty("picId", sample.picId);
        answer.addProperty("picName", sample.picName);
        JsonArray urls = new JsonArray();
        for (String path : sample.picUrl) {
            if (!call.state.files.containsKey(path)) {
                call.state.files.put(path, StartHandlers.placeholder(0x6A1B9A));
            }
            urls.add(call.url(path));
        }
        answer.add("picUrl", urls);
        return answer;
    }

    static Reply samplePicture(Call call) throws Exception {
        JsonObject req = call.json();
        Exhibition exhibition = exhibition(call, req);
        long picId = req.has("picId") ? req.get("picId").getAsLong() : -1;
        for (Sample sample : exhibition.samples) {
            if (sample.picId == picId) {
                return Reply.json(sample(call, sample));
            }
        }
        return Reply.failure(400, "exhibition0002", "示例图不存在");
    }

    /** SignBean of one day: the sign made that day, or the empty slots of the samples. */
    static JsonObject signBean(Call call, Exhibition exhibition, Sign sign, long day) throws IOException {
        JsonObject bean = new JsonObject();
        bean.addProperty("signDate", day);
        bean.addProperty("signId", sign == null ? 0 : sign.signId);
        bean.addProperty("status", sign == null ? -1 : sign.status);
        bean.addProperty("comment", sign == null ? null : sign.comment);
        bean.addProperty("outTypeStr", sign == null ? null : sign.outTypeStr);
        bean.addProperty("isToday", day == dayOf(System.currentTimeMillis()));
        JsonArray pictures = new JsonArray();
        if (sign != null) {
            pictures = HomeHandlers.withUrls(call, sign.picList, "picUrl");
        } else {
            for (Sample sample : exhibition.samples) {
                JsonObject slot = new JsonObject();
                slot.addProperty("sampleId", sample.picId);
                slot.addProperty("sampleName", sample.picName);
                slot.addProperty("picName", sample.picName);
                pictures.add(slot);
            }
        }
        bean.add("picList", pictures);
        return bean;
    }

    static Sign signOn(Join join, long day) {
        if (join != null) {
            for (Sign sign : join.signs) {
                if (sign.signDate == day) {
                    return sign;
                }
            }
        }
        return null;
    }

    /** SignRecordResp: every day of the task up to today, today's record, the award after the end. */
    static Reply signRecords(Call call) throws Exception {
        Exhibition exhibition = exhibition(call, call.json());
        Join join = join(call, exhibition, false);
        JsonObject answer = summary(call, exhibition);
        long today = dayOf(System.currentTimeMillis());
        JsonArray days = new JsonArray();
        JsonObject todayRecord = null;
        for (long day = begin(exhibition); day <= Math.min(today, end(exhibition)); day += DAY) {
            JsonObject bean = signBean(call, exhibition, signOn(join, day), day);
            days.add(bean);
            if (day == today) {
                todayRecord = bean;
            }
        }
        int signed = join == null ? 0 : join.signs.size();
        answer.add("signList", days);
        answer.add("todayRecord", todayRecord);
        answer.addProperty("noSignDays", days.size() - signed);
        answer.addProperty("leftDays", Math.max(0, (int) ((end(exhibition) - today) / DAY)));
        answer.addProperty("regulation", exhibition.regulation);
        // the latest day whose photos did not pass, which the page offers to show
        long lastFail = 0;
        for (Sign sign : join == null ? new ArrayList<Sign>() : join.signs) {
            lastFail = sign.status == 1 ? Math.max(lastFail, sign.signDate) : lastFail;
        }
        if (lastFail != 0) {
            answer.addProperty("lastFailSignTime", lastFail);
            answer.addProperty("lastFailSignMessage", dateText(lastFail) + "的签到照片未通过审核");
        }
        Award award = award(call, exhibition);
        answer.add("awardRecord", award == null ? null : Reply.GSON.toJsonTree(award));
        if (award == null && activeStatus(exhibition) == 4 && signed == 0) {
            answer.addProperty("awardComment", "活动期间未完成拍照签到");
        }
        return Reply.json(answer);
    }

    static Reply signDetail(Call call) throws IOException {
        JsonObject req = call.json();
        Exhibition exhibition = exhibition(call, req);
        Join join = join(call, exhibition, false);
        long signId = req.has("signId") ? req.get("signId").getAsLong() : -1;
        if (join != null) {
            for (Sign sign : join.signs) {
                if (sign.signId == signId) {
                    return Reply.json(signBean(call, exhibition, sign, sign.signDate));
                }
            }
        }
        return Reply.failure(400, "sign0001", "签到记录不存在");
    }

    /** Today's photos, one per sample: the member takes the task up and the day waits for review. */
    static Reply sign(Call call) {
        JsonObject req = call.json();
        Exhibition exhibition = exhibition(call, req);
        if (activeStatus(exhibition) != 3 || exhibition.enableStatus != 1) {
            return Reply.failure(400, "sign0002", "活动已结束");
        }
        long today = dayOf(System.currentTimeMillis());
        JsonArray pictures = req.has("picList") ? req.getAsJsonArray("picList") : new JsonArray();
        if (req.has("signDate") && dayOf(req.get("signDate").getAsLong()) != today) {
            return Reply.failure(400, "sign0003", "只能提交当天的照片");
        }
        if (pictures.size() < exhibition.samples.size()) {
            return Reply.failure(400, "sign0004", "请按示例拍齐照片");
        }
        for (JsonElement picture : pictures) {
            if (string(picture.getAsJsonObject(), "picUrl") == null) {
                return Reply.failure(400, "sign0004", "请按示例拍齐照片");
            }
        }
        Join join = join(call, exhibition, true);
        Sign sign = signOn(join, today);
        if (sign == null) {
            sign = new Sign();
            sign.signId = 1000 * join.joinId + join.signs.size() + 1;
            sign.signDate = today;
            join.signs.add(sign);
        }
        sign.status = 0;
        sign.picList.clear();
        for (JsonElement picture : pictures) {
            JsonObject copy = picture.getAsJsonObject().deepCopy();
            copy.remove("isLocal");
            copy.remove("isLeak");
            sign.picList.add(copy);
        }
        return Reply.json("signId", sign.signId);
    }

    static Reply awards(Call call) {
        long memberId = call.member().memberId;
        JsonArray all = new JsonArray();
        for (Award award : call.state.my.awards) {
            if (award.memberId == memberId) {
                all.add(Reply.GSON.toJsonTree(award));
            }
        }
        return Reply.json(page(call.json(), all));
    }

    static String decrypt(String hex, String key) {
        return hex == null || hex.isEmpty() ? null : AppUtils.decryptText(hex, key);
    }

    static String string(JsonObject object, String key) {
        return LoginHandlers.string(object, key);
    }
}
