package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in server: the home tab and its screens. Home page (banners, flash sale,
 * brand museum, display guide, recommended modules) with today's sales, popup, monthly notice,
 * password tip, SKU and package detail, supplier licences, promotion/rebate/direct-delivery
 * lists, usual buy, recommend-for-you, brand museum, SKUs by barcode, coupon centre (taking a
 * coupon puts it among the member's coupons, see MyHandlers), headlines with stars and comments,
 * propaganda pages, online selection, the message centre, and the H5 activity calls. SKUs come
 * from the shared catalogue; image and page paths in the data file are answered as absolute URLs.
 */
public final class HomeHandlers {

    /** The "home" section of the data file. */
    public static class Data {
        /** BannerResp / SmallBannerResp objects; "imageUrl", "appImageUrl" and "url" are paths. */
        public List<JsonObject> banners = new ArrayList<>();
        public List<JsonObject> smallBanners = new ArrayList<>();
        public List<JsonObject> horizontalBanners = new ArrayList<>();
        public SnapUp snapUp;
        /** Today's sales, in order. */
        public List<Long> todaySkuIds = new ArrayList<>();
        /** The "guess you like" tabs. */
        public List<Module> modules = new ArrayList<>();
        /** BrandMuseumResp (newBannerList images are paths) and its brands' SKUs by brand id. */
        public JsonObject brandMuseum;
        public List<JsonObject> displayTasks = new ArrayList<>();
        public boolean hasInStoreVisualsActive;
        public Popup popup;
        public String monthNotice;
        /** Shown to members whose id is listed (the default password is still in use). */
        public String passwordNotice;
        public List<Long> defaultPasswordMembers = new ArrayList<>();
        /** Members who agreed to the service terms on the home tab. */
        public List<Long> termsAgreedBy = new ArrayList<>();
        public List<Promotion> promotions = new ArrayList<>();
        public List<CouponActivity> coupons = new ArrayList<>();
        public List<Taken> taken = new ArrayList<>();
        public List<Headline> headlines = new ArrayList<>();
        /** PropagandaResp objects; "imageUrl" is a path. */
        public List<JsonObject> propaganda = new ArrayList<>();
        public List<Package> packages = new ArrayList<>();
        /** SupplierCertificateResp objects; the licence fields are paths. */
        public List<JsonObject> suppliers = new ArrayList<>();
        /** Usual-buy SKUs by promotType; "" is the plain list. */
        public Map<String, List<Long>> usualBuy = new HashMap<>();
        public List<Long> recommendForYou = new ArrayList<>();
        public List<Selection> selections = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        public List<Activity> activities = new ArrayList<>();
    }

    public static class SnapUp {
        public String name;
        public String url;
        public List<Period> periods = new ArrayList<>();
    }

    public static class Period {
        public String name;
        public long begin;
        public long end;
        public List<Long> skuIds = new ArrayList<>();
    }

    public static class Module {
        public String moduleCode;
        public String moduleName;
        public List<Long> skuIds = new ArrayList<>();
    }

    public static class Popup {
        public long homePagePopupId;
        public String imageUrl;
        public String activeId;
        public String activeName;
        /** What acting on it answers (HomePopWindowActionResp): linkType 0 H5, 1 coupons. */
        public int linkType;
        public String activeUrl;
        public int couponNum;
        public String couponCode;
        /** Members who acted on it or closed it; they are not shown it again. */
        public List<Long> doneBy = new ArrayList<>();
    }

    /** A promotion (ActiveResp / ActiveRegulation) over some SKUs; type "8" is an order rebate. */
    public static class Promotion {
        public long regulationId;
        public long activeId;
        public String type;
        public String activeName;
        public String label;
        public String skuRegulationStr;
        public List<Long> skuIds = new ArrayList<>();
    }

    /** A coupon on offer in the coupon centre (CouponCenterItemResp) and what it becomes. */
    public static class CouponActivity {
        public long regulationId;
        public String couponCode;
        public String couponName;
        public int type = 1;
        public String typeName;
        public String discount;
        public String amountStr;
        public String useRules;
        public String useConditionStr;
        public String useRange;
        /** How many are left; each member takes one. */
        public int stock;
        /** When a coupon taken from it stops being valid. */
        public long endTime;
    }

    public static class Taken {
        public long memberId;
        public long regulationId;
        public String memberCouponCode;
        public long time;
    }

    public static class Headline {
        public long id;
        public String title;
        public String thumbnail;
        public String h5Url;
        public long createTime;
        public int includeVideo;
        public List<Long> starredBy = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public long memberId;
        public String content;
        public long time;
    }

    public static class Package {
        public String packageAreaSkuCode;
        public String packageAreaSkuName;
        public String activeTimeRange;
        public int buyCountLimit;
        public long mainSkuId;
        public String favorablePrice;
        public List<Long> attachedSkuIds = new ArrayList<>();
    }

    public static class Selection {
        public long selectionId;
        public String title;
        public String nextNotice;
        /** 1 running. */
        public int status = 1;
        public List<JsonObject> imageGroupList = new ArrayList<>();
        public List<Choice> skus = new ArrayList<>();
        public List<Long> previousSkuIds = new ArrayList<>();
        public List<Long> recommendSkuIds = new ArrayList<>();
        /** How many SKUs each member (by id) has answered; all of them finishes the member's choosing. */
        public Map<Long, Integer> progress = new HashMap<>();
    }

    public static class Choice {
        public long selectSkuRelationId;
        public int sortIndex;
        public String skuName;
        public List<String> imageUrlList = new ArrayList<>();
        public int wantNumber;
        public int sellNumber;
    }

    /** Message centre: type 0 platform notice, 1 benefit, 2 life service, 3 order. */
    public static class Message {
        public long id;
        public int type;
        /** 0: every member. */
        public long memberId;
        public String title;
        public String content;
        public long time;
        public int noticeType;
        public String orderCode;
        public String returnCode;
        public List<Long> readBy = new ArrayList<>();
    }

    /** An H5 subject activity: its share page, group, lottery rules and coupon blocks. */
    public static class Activity {
        public String code;
        /** Its name and page, as a shared link's code is decoded to them. */
        public String name;
        public String url;
        public String shareUrl;
        public String group;
        /** widgetCode to rule text. */
        public Map<String, String> drawRules = new HashMap<>();
        public List<Block> couponBlocks = new ArrayList<>();
    }

    public static class Block {
        public String couponBlockCode;
        public String couponCode;
        public String couponName;
        public String discount;
        public int stock;
        public long endTime;
        public List<Long> takenBy = new ArrayList<>();
    }

    private static final String[] MESSAGE_TITLES = {"店加公告", "优惠消息", "生活服务", "订单消息"};

    static void register(Routes routes) {
        String s = "service/app/";
        routes.get(s + "homepage/getHomePageInfo/v1", HomeHandlers::homePage);
        routes.post(s + "couponactive/getNum", HomeHandlers::couponNum);
        routes.post(s + "todaysales/getpagelistV450", HomeHandlers::todaySales);
        routes.post(s + "homepage/getTodaySaleListV450", HomeHandlers::todaySpecial);
        routes.post(s + "homepage/getCurrentSysTime", call -> Reply.json("currentSysTime", System.currentTimeMillis()));
        routes.get(s + "recommendSku/modules", HomeHandlers::moduleSkus);
        routes.get(s + "popup", HomeHandlers::popup);
        routes.put(s + "popup/result", HomeHandlers::popupResult);
        routes.post(s + "popup/closed", HomeHandlers::popupClosed);
        routes.post(s + "notice/getCumulativeNoticeNew", call -> Reply.json("noticeContent", home(call).monthNotice));
        routes.post(s + "defaultPasswdNotice/getDefaultPasswdNotice", HomeHandlers::passwordNotice);
        routes.post(s + "serviceTerm/confirm", HomeHandlers::confirmTerms);
        routes.post(s + "sku/getSkuVersion690", HomeHandlers::skuDetail);
        routes.post(s + "packageAreaSku/getPackageAreaSku", HomeHandlers::packageDetail);
        routes.post(s + "supplier/getSupplierInfo", HomeHandlers::supplier);
        routes.post(s + "orderrebate/getSkuPageListV450", HomeHandlers::rebateSkus);
        routes.post(s + "active/getSkuPageListInRegulationV450", HomeHandlers::promotionSkus);
        routes.post(s + "sku/getDirectDeliverySkuPageListV450", HomeHandlers::supplierSkus);
        routes.post(s + "homepage/getPromotItemsV450", HomeHandlers::usualBuy);
        routes.post(s + "sku/getRecommend4YouList", call -> Reply.json("list", page(call, skus(call, home(call).recommendForYou), call.json())));
        routes.post(s + "brandMuseum/getInnerBrandMuseum", HomeHandlers::brandMuseum);
        routes.post(s + "sku/getSkusByBarCode", HomeHandlers::byBarcode);
        routes.post(s + "couponactive/getList460", HomeHandlers::couponCentre);
        routes.post(s + "couponactive/takeCoupon", HomeHandlers::takeCoupon);
        routes.post(s + "couponactive/getRecordList460", HomeHandlers::couponRecords);
        routes.post(s + "headline/getPageList", HomeHandlers::headlines);
        routes.post(s + "headline/star", HomeHandlers::star);
        routes.post(s + "headlinecomment/createHeadlineComment", HomeHandlers::comment);
        routes.post(s + "propagandisticpage/getPropagandisticPage", HomeHandlers::propaganda);
        routes.post(s + "onlineSelection/get", HomeHandlers::selection);
        routes.post(s + "onlineSelection/listSelectedSku", HomeHandlers::selectedSkus);
        routes.post(s + "onlineSelection/chooseSku", HomeHandlers::chooseSku);
        routes.post(s + "onlineSelection/previousUpperShelfSku", HomeHandlers::previousSkus);
        routes.post(s + "notice/checkNewNoticeV420", HomeHandlers::messageCentre);
        routes.post(s + "notice/getTotalUnreadNoticeCountV420", call -> Reply.json("unreadCount", unread(call, -1)));
        routes.post(s + "homepage/getNoticePageList", call -> messages(call, 0));
        routes.post(s + "notice/getMemberNoticeList", call -> messages(call, 1));
        routes.post(s + "notice/getLifeServiceNotificationV420", call -> messages(call, 2));
        routes.post(s + "notice/getOrderNotification", call -> messages(call, 3));
        routes.post(s + "shareUrl/getActivityUrl4Share", HomeHandlers::activityShare);
        routes.post(s + "newsubjectactivity/getDrawRule", HomeHandlers::drawRule);
        routes.post(s + "newsubjectactivity/takeCoupon", HomeHandlers::takeH5Coupon);
        routes.get(s + "newsubjectactivity/getGroup", call -> Reply.json("group", activity(call, call.query("newSubjectActivityCode")).group));
    }

    static Data home(Call call) {
        return call.state.home;
    }

    // ---- helpers

    /** An image or page path of the data file as an absolute URL (a placeholder file is served there). */
    static String url(Call call, String path) throws IOException {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        String file = path.split("\\?")[0];
        if (!call.state.files.containsKey(file)) {
            // a page of an H5 activity or headline: a plain page; anything else: an image
            call.state.files.put(file, file.endsWith(".html")
                    ? ("<html><body><h1>" + file + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)
                    : StartHandlers.placeholder(0xEF6C00));
        }
        return call.url(path);
    }

    /** A copy of the object with the named image fields made absolute. */
    static JsonObject withUrls(Call call, JsonObject object, String... fields) throws IOException {
        JsonObject copy = object.deepCopy();
        for (String field : fields) {
            if (copy.has(field) && copy.get(field).isJsonPrimitive()) {
                copy.addProperty(field, url(call, copy.get(field).getAsString()));
            }
        }
        return copy;
    }

    static JsonArray withUrls(Call call, List<JsonObject> list, String... fields) throws IOException {
        JsonArray array = new JsonArray();
        for (JsonObject object : list) {
            array.add(withUrls(call, object, fields));
        }
        return array;
    }

    /** The SKU in the ProductResp form, with its images and promotions. */
    static JsonObject product(Call call, Catalogue.Sku sku) throws IOException {
        JsonObject product = call.state.catalogue.answer(sku, call);
        JsonArray images = new JsonArray();
        if (product.has("image")) {
            images.add(product.get("image"));
        }
        product.add("imageUrls", images);
        JsonArray actives = new JsonArray();
        for (Promotion promotion : home(call).promotions) {
            if (promotion.skuIds.contains(sku.id)) {
                JsonObject active = new JsonObject();
                active.addProperty("regulationId", promotion.regulationId);
                active.addProperty("activeId", promotion.activeId);
                active.addProperty("type", promotion.type);
                active.addProperty("activeName", promotion.activeName);
                active.addProperty("skuRegulationStr", promotion.skuRegulationStr);
                active.addProperty("skuId", sku.id);
                actives.add(active);
            }
        }
        product.add("actives", actives);
        Catalogue.Brand brand = call.state.catalogue.brand(sku.brandId);
        if (brand != null && brand.imageUrl != null) {
            product.addProperty("brandLogo", url(call, brand.imageUrl));
        }
        if (sku.warehouseCode != null && call.state.cart != null) {
            // the warehouse's delivery threshold, as the cart applies it
            product.addProperty("deliveryAmount", call.state.cart.deliveryAmounts.getOrDefault(sku.warehouseCode, "0.00"));
        }
        JsonObject supplier = supplierOf(call, sku.supplierCode);
        if (supplier != null) {
            product.addProperty("supplierShortName", string(supplier, "supplierShortName"));
            product.addProperty("phoneNumber", string(supplier, "phoneNumber"));
        }
        return product;
    }

    static JsonArray skus(Call call, List<Long> ids) throws IOException {
        JsonArray list = new JsonArray();
        for (Long id : ids) {
            Catalogue.Sku sku = call.state.catalogue.sku(id);
            if (sku != null) {
                list.add(product(call, sku));
            }
        }
        return list;
    }

    /** The page {pageNumber, objectsPerPage} of the list (pages count from 1; 20 a page by default). */
    static JsonArray page(Call call, JsonArray all, JsonObject req) {
        int number = Math.max(1, integer(req, "pageNumber", 1));
        int size = integer(req, "objectsPerPage", 20);
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i < all.size() && i < number * size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    static int integer(JsonObject object, String key, int fallback) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    static long number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject supplierOf(Call call, String code) {
        for (JsonObject supplier : home(call).suppliers) {
            if (code != null && code.equals(string(supplier, "supplierCode"))) {
                return supplier;
            }
        }
        return null;
    }

    static Promotion promotion(Call call, long regulationId) {
        for (Promotion promotion : home(call).promotions) {
            if (promotion.regulationId == regulationId) {
                return promotion;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "400", "活动已结束"));
    }

    static Activity activity(Call call, String code) {
        for (Activity activity : home(call).activities) {
            if (activity.code.equals(code)) {
                return activity;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "400", "活动不存在"));
    }

    // ---- home page

    /** FirstPageResp: the data file's home page, the flash sale with its SKUs, the modules' tabs. */
    static Reply homePage(Call call) throws IOException {
        call.member();
        Data home = home(call);
        JsonObject page = new JsonObject();
        page.add("banners", withUrls(call, home.banners, "imageUrl", "appImageUrl", "url"));
        page.add("newSmallBanners", withUrls(call, home.smallBanners, "imageUrl"));
        page.add("horizontalBanners", withUrls(call, home.horizontalBanners, "imageUrl", "appImageUrl"));
        JsonArray headlines = new JsonArray();
        for (Headline headline : home.headlines) {
            headlines.add(headline(call, headline));
        }
        page.add("headlineList", headlines);
        page.addProperty("hasInStoreVisualsActive", home.hasInStoreVisualsActive);
        if (home.snapUp != null) {
            page.add("homePageSnapUp", snapUp(call, home.snapUp));
        }
        if (home.brandMuseum != null) {
            JsonObject museum = home.brandMuseum.deepCopy();
            JsonArray banners = new JsonArray();
            for (JsonElement banner : home.brandMuseum.getAsJsonArray("newBannerList")) {
                banners.add(withUrls(call, banner.getAsJsonObject(), "homeBannerApp", "newAppBanner"));
            }
            museum.add("newBannerList", banners);
            museum.remove("brandList");
            page.add("brandMuseum", museum);
        }
        page.add("displayTaskList", withUrls(call, home.displayTasks, "appBannerImage"));
        JsonArray modules = new JsonArray();
        for (Module module : home.modules) {
            JsonObject tab = new JsonObject();
            tab.addProperty("moduleCode", module.moduleCode);
            tab.addProperty("moduleName", module.moduleName);
            modules.add(tab);
        }
        page.add("recommendModule4AppVOList", modules);
        return Reply.json(page);
    }

    /** FlashSaleResp: workStatus 1 while a period runs (server time now). */
    static JsonObject snapUp(Call call, SnapUp snapUp) throws IOException {
        long now = System.currentTimeMillis();
        JsonObject sale = new JsonObject();
        sale.addProperty("homePageSnapUpName", snapUp.name);
        sale.addProperty("homePageSnapUpUrl", url(call, snapUp.url));
        sale.addProperty("currentServerTime", now);
        JsonArray periods = new JsonArray();
        boolean running = false;
        for (Period period : snapUp.periods) {
            JsonObject block = new JsonObject();
            block.addProperty("snapUpPeriodName", period.name);
            block.addProperty("periodBeginTime", period.begin);
            block.addProperty("periodEndTime", period.end);
            block.addProperty("switchPointTime", period.end);
            block.add("periodSkuMapperList4Display", skus(call, period.skuIds));
            periods.add(block);
            running |= period.begin <= now && now < period.end;
        }
        sale.addProperty("workStatus", running ? 1 : 0);
        sale.add("snapUpPeriodList", periods);
        return sale;
    }

    /** CouponCenterInfoResp: coupons the member can still take. */
    static Reply couponNum(Call call) {
        State.Member member = call.member();
        int num = 0;
        for (CouponActivity coupon : home(call).coupons) {
            if (coupon.stock > 0 && taken(call, member.memberId, coupon.regulationId) == null) {
                num++;
            }
        }
        return Reply.json("num", num);
    }

    /** ToDayRecommendResp{pageInfo{list, next}, next}. */
    static Reply todaySales(Call call) throws IOException {
        call.member();
        JsonObject req = call.json();
        JsonArray list = page(call, skus(call, home(call).todaySkuIds), req);
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("list", list);
        int number = Math.max(1, integer(req, "pageNumber", 1));
        int next = number * integer(req, "objectsPerPage", 20) < home(call).todaySkuIds.size() ? 1 : 0;
        pageInfo.addProperty("next", next);
        pageInfo.addProperty("pageNumber", number);
        JsonObject answer = new JsonObject();
        answer.add("pageInfo", pageInfo);
        answer.addProperty("next", next);
        return Reply.json(answer);
    }

    /** TodaySpecialListResp{todaysaleList: [{sku}]}. */
    static Reply todaySpecial(Call call) throws IOException {
        call.member();
        JsonArray list = new JsonArray();
        for (JsonElement sku : skus(call, home(call).todaySkuIds)) {
            JsonObject item = new JsonObject();
            item.add("sku", sku);
            list.add(item);
        }
        return Reply.json("todaysaleList", list);
    }

    static Reply moduleSkus(Call call) throws IOException {
        call.member();
        for (Module module : home(call).modules) {
            if (module.moduleCode.equals(call.query("moduleCode"))) {
                return Reply.json(skus(call, module.skuIds));
            }
        }
        return Reply.json(new JsonArray());
    }

    // ---- popup, notices

    /** HomePopWindowResp; none (404) once the member has acted on it or closed it. */
    static Reply popup(Call call) throws IOException {
        State.Member member = call.member();
        Popup popup = home(call).popup;
        if (popup == null || popup.doneBy.contains(member.memberId)) {
            return Reply.failure(404, "404", "暂无弹窗");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("homePagePopupId", popup.homePagePopupId);
        answer.addProperty("imageUrl", url(call, popup.imageUrl));
        answer.addProperty("activeId", popup.activeId);
        answer.addProperty("activeName", popup.activeName);
        answer.addProperty("onlineStatus", 1);
        return Reply.json(answer);
    }

    static Popup popup(Call call, long id) {
        Popup popup = home(call).popup;
        if (popup == null || popup.homePagePopupId != id) {
            throw new Reply.Refusal(Reply.failure(400, "400", "活动已下线"));
        }
        return popup;
    }

    /** HomePopWindowActionResp: where the popup leads. */
    static Reply popupResult(Call call) throws IOException {
        State.Member member = call.member();
        Popup popup = popup(call, number(call.json(), "id"));
        if (!popup.doneBy.contains(member.memberId)) {
            popup.doneBy.add(member.memberId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("linkType", popup.linkType);
        answer.addProperty("activeUrl", url(call, popup.activeUrl));
        answer.addProperty("activeName", popup.activeName);
        answer.addProperty("couponNum", popup.couponNum);
        answer.addProperty("couponCode", popup.couponCode);
        return Reply.json(answer);
    }

    static Reply popupClosed(Call call) {
        State.Member member = call.member();
        Popup popup = popup(call, number(call.json(), "id"));
        if (!popup.doneBy.contains(member.memberId)) {
            popup.doneBy.add(member.memberId);
        }
        return Reply.json("result", true);
    }

    static Reply passwordNotice(Call call) {
        State.Member member = call.member();
        boolean has = home(call).defaultPasswordMembers.contains(member.memberId);
        JsonObject answer = new JsonObject();
        answer.addProperty("hasNotice", has ? 1 : 0);
        answer.addProperty("notice", has ? home(call).passwordNotice : null);
        return Reply.json(answer);
    }

    /** The member agrees to the service terms. */
    static Reply confirmTerms(Call call) {
        State.Member member = call.member();
        if (!home(call).termsAgreedBy.contains(member.memberId)) {
            home(call).termsAgreedBy.add(member.memberId);
        }
        return Reply.json("result", true);
    }

    // ---- detail pages

    /** ProductDetailResp{sku, brandSkuList (same brand), recommendSkuList (same category)}. */
    static Reply skuDetail(Call call) throws IOException {
        call.member();
        Catalogue.Sku sku = call.state.catalogue.sku(number(call.json(), "skuId"));
        if (sku == null) {
            return Reply.failure(400, "400", "商品不存在");
        }
        JsonArray brand = new JsonArray();
        JsonArray recommend = new JsonArray();
        for (Catalogue.Sku other : call.state.catalogue.skus) {
            if (other.id != sku.id && other.brandId == sku.brandId) {
                brand.add(product(call, other));
            } else if (other.id != sku.id) {
                recommend.add(product(call, other));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("sku", product(call, sku));
        answer.add("brandSkuList", brand);
        answer.add("recommendSkuList", recommend);
        return Reply.json(answer);
    }

    /** PackageDetailResp; an unknown code is failure 1050001 (no such package). */
    static Reply packageDetail(Call call) throws IOException {
        call.member();
        String code = string(call.json(), "packageAreaSkuCode");
        for (Package pack : home(call).packages) {
            if (pack.packageAreaSkuCode.equals(code)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("packageAreaSkuCode", pack.packageAreaSkuCode);
                answer.addProperty("packageAreaSkuName", pack.packageAreaSkuName);
                answer.addProperty("activeTimeRange", pack.activeTimeRange);
                answer.addProperty("buyCountLimit", pack.buyCountLimit);
                JsonObject main = packageSku(call, pack, pack.mainSkuId);
                main.addProperty("favorablePrice", pack.favorablePrice);
                answer.add("mainAreaSku", main);
                JsonArray attached = new JsonArray();
                for (Long id : pack.attachedSkuIds) {
                    attached.add(packageSku(call, pack, id));
                }
                answer.add("attachedAreaSkuList", attached);
                answer.addProperty("originalPrice", string(main, "salesPrice"));
                return Reply.json(answer);
            }
        }
        return Reply.failure(400, "1050001", "套餐不存在");
    }

    static JsonObject packageSku(Call call, Package pack, long skuId) throws IOException {
        Catalogue.Sku sku = call.state.catalogue.sku(skuId);
        JsonObject model = product(call, sku);
        model.addProperty("areaSkuId", sku.id);
        model.addProperty("packageAreaSkuCode", pack.packageAreaSkuCode);
        model.addProperty("num", 1);
        return model;
    }

    /** SupplierCertificateResp with the licence images as URLs. */
    static Reply supplier(Call call) throws IOException {
        call.member();
        JsonObject supplier = supplierOf(call, string(call.json(), "supplierCode"));
        if (supplier == null) {
            return Reply.failure(400, "400", "供应商不存在");
        }
        return Reply.json(withUrls(call, supplier, "businessLicense", "productionCertificate", "taxCertificate", "accountOpeningLicense"));
    }

    // ---- SKU lists

    /** OrderRebateResp{orderRebate, list} of an order-rebate promotion. */
    static Reply rebateSkus(Call call) throws IOException {
        call.member();
        JsonObject req = call.json();
        Promotion promotion = promotion(call, number(req, "orderRebateId"));
        JsonObject answer = new JsonObject();
        answer.add("orderRebate", regulation(promotion));
        answer.add("list", page(call, skus(call, promotion.skuIds), req));
        answer.addProperty("pageNumber", integer(req, "pageNumber", 1));
        return Reply.json(answer);
    }

    static JsonObject regulation(Promotion promotion) {
        JsonObject regulation = new JsonObject();
        regulation.addProperty("activeId", promotion.activeId);
        regulation.addProperty("regulationId", promotion.regulationId);
        regulation.addProperty("activeName", promotion.activeName);
        regulation.addProperty("lable", promotion.label);
        regulation.addProperty("skuRegulationStr", promotion.skuRegulationStr);
        regulation.addProperty("type", Integer.parseInt(promotion.type));
        return regulation;
    }

    /** SearchResultResp{activeRegulation, activeDescription, list} of a promotion. */
    static Reply promotionSkus(Call call) throws IOException {
        call.member();
        JsonObject req = call.json();
        Promotion promotion = promotion(call, number(req, "regulationId"));
        JsonObject answer = new JsonObject();
        answer.add("activeRegulation", regulation(promotion));
        answer.addProperty("activeDescription", promotion.skuRegulationStr);
        answer.add("list", page(call, skus(call, promotion.skuIds), req));
        // the older list pages by these two (TextSearchResultModel.ProductsPageInfo)
        answer.addProperty("fullListSize", promotion.skuIds.size());
        answer.addProperty("objectsPerPage", integer(req, "objectsPerPage", 20));
        return Reply.json(answer);
    }

    /** SupplierSkuResp: the SKUs of a supplier or of a warehouse (showSoldout 0 leaves sold-out ones out). */
    static Reply supplierSkus(Call call) throws IOException {
        call.member();
        JsonObject req = call.json();
        String supplierCode = string(req, "supplierCode");
        String warehouseCode = string(req, "warehouseCode");
        boolean soldOut = integer(req, "showSoldout", 1) != 0;
        List<Long> ids = new ArrayList<>();
        for (Catalogue.Sku sku : call.state.catalogue.skus) {
            boolean match = supplierCode != null ? supplierCode.equals(sku.supplierCode) && sku.ifDirectDelivery == 1
                    : warehouseCode != null && warehouseCode.equals(sku.warehouseCode);
            if (match && (soldOut || sku.stock > 0)) {
                ids.add(sku.id);
            }
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("list", page(call, skus(call, ids), req));
        pageInfo.addProperty("pageNumber", integer(req, "pageNumber", 1));
        JsonObject answer = new JsonObject();
        answer.add("pageInfo", pageInfo);
        JsonObject supplier = supplierOf(call, supplierCode);
        answer.addProperty("supplierCode", supplierCode);
        answer.addProperty("supplierName", supplier == null ? null : string(supplier, "supplierName"));
        answer.addProperty("supplierShortName", supplier == null ? null : string(supplier, "supplierShortName"));
        return Reply.json(answer);
    }

    static Reply usualBuy(Call call) throws IOException {
        call.member();
        JsonObject req = call.json();
        String type = string(req, "promotType");
        List<Long> ids = home(call).usualBuy.get(type == null ? "" : type);
        return Reply.json("list", page(call, skus(call, ids == null ? new ArrayList<Long>() : ids), req));
    }

    /** BrandMuseumResp of the area with its brands (BrandSmallResp, images as URLs). */
    static Reply brandMuseum(Call call) throws IOException {
        call.member();
        JsonObject museum = home(call).brandMuseum;
        if (museum == null || number(museum, "areaId") != number(call.json(), "id")) {
            return Reply.failure(400, "400", "品牌馆不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("areaId", number(museum, "areaId"));
        answer.addProperty("museumId", number(museum, "museumId"));
        answer.addProperty("putWay", number(museum, "putWay"));
        JsonArray brands = new JsonArray();
        for (JsonElement brand : museum.getAsJsonArray("brandList")) {
            brands.add(withUrls(call, brand.getAsJsonObject(), "logo", "banner", "appBanner"));
        }
        answer.add("brandList", brands);
        return Reply.json(answer);
    }

    /** ScanSearchResp: the SKUs with this barcode. */
    static Reply byBarcode(Call call) throws IOException {
        call.member();
        String code = string(call.json(), "barCode");
        JsonArray list = new JsonArray();
        for (Catalogue.Sku sku : call.state.catalogue.skus) {
            if (code != null && code.equals(sku.barCode)) {
                list.add(product(call, sku));
            }
        }
        return Reply.json("list", list);
    }

    // ---- coupon centre

    static Taken taken(Call call, long memberId, long regulationId) {
        for (Taken taken : home(call).taken) {
            if (taken.memberId == memberId && taken.regulationId == regulationId) {
                return taken;
            }
        }
        return null;
    }

    /** CouponCenterListResp: canTake 1 until the member took it; canUse 2 when none are left. */
    static Reply couponCentre(Call call) {
        State.Member member = call.member();
        JsonArray list = new JsonArray();
        for (CouponActivity coupon : home(call).coupons) {
            JsonObject item = Reply.GSON.toJsonTree(coupon).getAsJsonObject();
            boolean mine = taken(call, member.memberId, coupon.regulationId) != null;
            item.addProperty("canTake", !mine && coupon.stock > 0 ? 1 : 0);
            item.addProperty("canUse", !mine && coupon.stock <= 0 ? 2 : 1);
            list.add(item);
        }
        return Reply.json("list", list);
    }

    /** One coupon per member while stock lasts; it goes among the member's coupons (MyHandlers). */
    static Reply takeCoupon(Call call) {
        State.Member member = call.member();
        long regulationId = number(call.json(), "regulationId");
        for (CouponActivity coupon : home(call).coupons) {
            if (coupon.regulationId == regulationId) {
                if (taken(call, member.memberId, regulationId) != null) {
                    return Reply.failure(400, "400", "您已领取过该优惠券");
                }
                if (coupon.stock <= 0) {
                    return Reply.failure(400, "400", "优惠券已经被领完啦");
                }
                coupon.stock--;
                Taken taken = new Taken();
                taken.memberId = member.memberId;
                taken.regulationId = regulationId;
                taken.time = System.currentTimeMillis();
                taken.memberCouponCode = give(call, member.memberId, coupon.couponCode, coupon.couponName,
                        coupon.type, coupon.discount, coupon.amountStr, coupon.useRange, coupon.useRules, coupon.useConditionStr, coupon.endTime);
                home(call).taken.add(taken);
                return Reply.json("canUse", 1);
            }
        }
        return Reply.failure(400, "400", "优惠券不存在");
    }

    /** Adds a usable coupon, valid from now until endTime, to the member's coupons and returns its code. */
    static String give(Call call, long memberId, String couponCode, String name, int type, String discount,
                       String amount, String useRange, String useRules, String condition, long endTime) {
        MyHandlers.Coupon mine = new MyHandlers.Coupon();
        mine.memberId = memberId;
        mine.memberCouponCode = "MC" + memberId + "-" + (call.state.my.coupons.size() + 1);
        mine.couponCode = couponCode;
        mine.couponName = name;
        mine.type = type;
        mine.discount = discount;
        mine.amountStr = amount;
        mine.useRange = useRange;
        mine.useRules = useRules;
        mine.useConditionStr = condition;
        mine.isNew = true;
        mine.startTime = System.currentTimeMillis();
        mine.endTime = endTime;
        call.state.my.coupons.add(mine);
        return mine.memberCouponCode;
    }

    /** CouponRecordListResp: the member's taken coupons, newest first. */
    static Reply couponRecords(Call call) {
        State.Member member = call.member();
        JsonArray all = new JsonArray();
        List<Taken> taken = home(call).taken;
        for (int i = taken.size() - 1; i >= 0; i--) {
            Taken record = taken.get(i);
            if (record.memberId != member.memberId) {
                continue;
            }
            for (CouponActivity coupon : home(call).coupons) {
                if (coupon.regulationId == record.regulationId) {
                    JsonObject item = new JsonObject();
                    item.addProperty("couponName", coupon.couponName);
                    item.addProperty("amount", coupon.amountStr);
                    item.addProperty("type", coupon.type);
                    item.addProperty("typeName", coupon.typeName);
                    item.addProperty("memberCouponCode", record.memberCouponCode);
                    item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(record.time)));
                    all.add(item);
                }
            }
        }
        JsonObject req = call.json();
        JsonObject answer = new JsonObject();
        answer.add("list", page(call, all, req));
        answer.addProperty("pageNumber", integer(req, "pageNumber", 1));
        answer.addProperty("objectsPerPage", integer(req, "objectsPerPage", 20));
        return Reply.json(answer);
    }

    // ---- headlines

    static JsonObject headline(Call call, Headline headline) throws IOException {
        State.Member member = call.member();
        JsonObject item = new JsonObject();
        item.addProperty("id", headline.id);
        item.addProperty("title", headline.title);
        item.addProperty("thumbnail", url(call, headline.thumbnail));
        item.addProperty("h5Url", headline.h5Url == null ? null : url(call, headline.h5Url));
        item.addProperty("createTime", headline.createTime);
        item.addProperty("includeVideo", headline.includeVideo);
        item.addProperty("starCount", headline.starredBy.size());
        item.addProperty("hasStar", headline.starredBy.contains(member.memberId) ? 1 : 0);
        return item;
    }

    static Reply headlines(Call call) throws IOException {
        JsonArray all = new JsonArray();
        for (Headline headline : home(call).headlines) {
            all.add(headline(call, headline));
        }
        return Reply.json("list", page(call, all, call.json()));
    }

    static Headline headline(Call call, long id) {
        for (Headline headline : home(call).headlines) {
            if (headline.id == id) {
                return headline;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "400", "头条不存在"));
    }

    /** A star from a member (one each); HeadlineStarResp{id, starCount}. */
    static Reply star(Call call) {
        State.Member member = call.member();
        Headline headline = headline(call, number(call.json(), "id"));
        if (!headline.starredBy.contains(member.memberId)) {
            headline.starredBy.add(member.memberId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", headline.id);
        answer.addProperty("starCount", headline.starredBy.size());
        return Reply.json(answer);
    }

    static Reply comment(Call call) {
        State.Member member = call.member();
        JsonObject req = call.json();
        String content = string(req, "content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.failure(400, "400", "评论内容不能为空");
        }
        Comment comment = new Comment();
        comment.memberId = member.memberId;
        comment.content = content;
        comment.time = System.currentTimeMillis();
        headline(call, number(req, "headlineId")).comments.add(comment);
        return Reply.json("result", true);
    }

    static Reply propaganda(Call call) throws IOException {
        call.member();
        long id = number(call.json(), "propagandisticPageId");
        for (JsonObject page : home(call).propaganda) {
            if (number(page, "propagandisticPageId") == id) {
                return Reply.json(withUrls(call, page, "imageUrl"));
            }
        }
        return Reply.failure(400, "400", "宣传页不存在");
    }

    // ---- online selection

    static Selection selection(Call call, long id) {
        for (Selection selection : home(call).selections) {
            if (selection.selectionId == id) {
                return selection;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "400", "选品活动不存在"));
    }

    static JsonArray choices(Call call, Selection selection) throws IOException {
        JsonArray list = new JsonArray();
        for (Choice choice : selection.skus) {
            JsonObject item = Reply.GSON.toJsonTree(choice).getAsJsonObject();
            JsonArray images = new JsonArray();
            for (String image : choice.imageUrlList) {
                images.add(url(call, image));
            }
            item.add("imageUrlList", images);
            list.add(item);
        }
        return list;
    }

    /** OnlineSelectionDetailResponse. */
    static Reply selection(Call call) throws IOException {
        State.Member member = call.member();
        Selection selection = selection(call, number(call.json(), "selectionId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("selectionId", selection.selectionId);
        answer.addProperty("status", selection.status);
        int done = selection.progress.getOrDefault(member.memberId, 0);
        answer.addProperty("isFinish", done >= selection.skus.size() ? 1 : 0);
        answer.addProperty("chooseIndex", Math.min(done, selection.skus.size() - 1));
        answer.addProperty("nextNotice", selection.nextNotice);
        answer.add("skuList", choices(call, selection));
        JsonArray groups = new JsonArray();
        for (JsonObject group : selection.imageGroupList) {
            groups.add(withUrls(call, group, "imageUrl"));
        }
        answer.add("imageGroupList", groups);
        return Reply.json(answer);
    }

    static Reply selectedSkus(Call call) throws IOException {
        call.member();
        return Reply.json(choices(call, selection(call, number(call.json(), "onlineSelectionId"))));
    }

    /** A vote (want / sell) for the member's next SKU; answering the last one finishes the choosing. */
    static Reply chooseSku(Call call) {
        State.Member member = call.member();
        JsonObject req = call.json();
        Selection selection = selection(call, number(req, "onlineSelectionId"));
        int done = selection.progress.getOrDefault(member.memberId, 0);
        if (done >= selection.skus.size()) {
            return Reply.failure(400, "400", "本期选品已完成");
        }
        Choice choice = selection.skus.get(done);
        if (choice.selectSkuRelationId != number(req, "selectSkuRelationId")) {
            return Reply.failure(400, "400", "商品不在本期选品中");
        }
        choice.wantNumber += integer(req, "isWant", 0) == 1 ? 1 : 0;
        choice.sellNumber += integer(req, "isSell", 0) == 1 ? 1 : 0;
        selection.progress.put(member.memberId, done + 1);
        return Reply.json("isFinish", done + 1 >= selection.skus.size() ? 1 : 0);
    }

    /** PreviousShelfSkuResponse{selectedSkuList, recommendSkuList}. */
    static Reply previousSkus(Call call) throws IOException {
        call.member();
        Selection selection = selection(call, number(call.json(), "onlineSelectionId"));
        JsonObject answer = new JsonObject();
        answer.add("selectedSkuList", skus(call, selection.previousSkuIds));
        answer.add("recommendSkuList", skus(call, selection.recommendSkuIds));
        return Reply.json(answer);
    }

    // ---- messages

    static boolean forMember(Message message, long memberId) {
        return message.memberId == 0 || message.memberId == memberId;
    }

    /** Unread messages of the member, of one type or (-1) of all. */
    static int unread(Call call, int type) {
        long memberId = call.member().memberId;
        int count = 0;
        for (Message message : home(call).messages) {
            if ((type < 0 || message.type == type) && forMember(message, memberId) && !message.readBy.contains(memberId)) {
                count++;
            }
        }
        return count;
    }

    /** MessageListResp: the four categories with their latest message and unread count. */
    static Reply messageCentre(Call call) {
        long memberId = call.member().memberId;
        JsonArray list = new JsonArray();
        for (int type = 0; type < MESSAGE_TITLES.length; type++) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("title", MESSAGE_TITLES[type]);
            Message latest = null;
            for (Message message : home(call).messages) {
                if (message.type == type && forMember(message, memberId) && (latest == null || message.time > latest.time)) {
                    latest = message;
                }
            }
            if (latest != null) {
                item.addProperty("firstNoticeContent", latest.content);
                item.addProperty("firstNoticeTime", latest.time);
            }
            int unread = unread(call, type);
            item.addProperty("hasNew", unread > 0 ? 1 : 0);
            item.addProperty("newNoticeCount", unread);
            list.add(item);
        }
        return Reply.json("noticeList", list);
    }

    /** One category's messages, newest first; reading them marks them read. */
    static Reply messages(Call call, int type) {
        long memberId = call.member().memberId;
        JsonArray all = new JsonArray();
        List<Message> messages = new ArrayList<>(home(call).messages);
        messages.sort((a, b) -> Long.compare(b.time, a.time));
        for (Message message : messages) {
            if (message.type != type || !forMember(message, memberId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("title", message.title);
            item.addProperty("content", message.content);
            if (type == 0) {
                item.addProperty("id", message.id);
                item.addProperty("createTime", message.time);
                item.addProperty("readStatus", message.readBy.contains(memberId));
            } else {
                item.addProperty("noticeDate", message.time);
                item.addProperty("noticeType", message.noticeType);
                item.addProperty("orderCode", message.orderCode);
                item.addProperty("returnCode", message.returnCode);
            }
            all.add(item);
            if (!message.readBy.contains(memberId)) {
                message.readBy.add(memberId);
            }
        }
        return Reply.json("list", page(call, all, call.json()));
    }

    // ---- H5 activities

    static Reply activityShare(Call call) {
        call.member();
        Activity activity = activity(call, string(call.json(), "newSubjectActivityCode"));
        return Reply.json("activityPageUrl", activity.shareUrl);
    }

    static Reply drawRule(Call call) {
        call.member();
        String widgetCode = string(call.json(), "widgetCode");
        for (Activity activity : home(call).activities) {
            String rule = activity.drawRules.get(widgetCode);
            if (rule != null) {
                return Reply.json("drawRule", rule);
            }
        }
        return Reply.failure(400, "400", "抽奖活动不存在");
    }

    /**
     * H5TakeCouponResp: status 1 taken (it goes among the member's coupons), 3 taken before,
     * 5 none left, 2 no such coupon.
     */
    static Reply takeH5Coupon(Call call) {
        State.Member member = call.member();
        JsonObject req = call.json();
        Activity activity = activity(call, string(req, "newSubjectActivityCode"));
        String blockCode = string(req, "couponBlockCode");
        JsonObject answer = new JsonObject();
        for (Block block : activity.couponBlocks) {
            if (block.couponBlockCode.equals(blockCode)) {
                if (block.takenBy.contains(member.memberId)) {
                    answer.addProperty("status", 3);
                } else if (block.stock <= 0) {
                    answer.addProperty("status", 5);
                } else {
                    block.stock--;
                    block.takenBy.add(member.memberId);
                    give(call, member.memberId, block.couponCode, block.couponName, 1, block.discount, block.discount, null, null, null, block.endTime);
                    answer.addProperty("status", 1);
                    answer.addProperty("resultHint", "领取成功，可在我的优惠券中查看");
                }
                return Reply.json(answer);
            }
        }
        answer.addProperty("status", 2);
        return Reply.json(answer);
    }
}
