package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in server: the category tab, search and life services. Category tree of the
 * catalogue's categories that hold SKUs, the hot-sale (recommend) page, SKU search with filters,
 * sorting and paging, hot words, search hints (dark text), the life-service list and the
 * third-party recharge page of a service.
 */
public final class CategoryHandlers {

    /** The "category" section of the data file. */
    public static class Data {
        public List<Banner> topBanners = new ArrayList<>();
        public List<Module> modules = new ArrayList<>();
        /** HotSearchItemResp{hotWords, highlight, jumpType, activityName, newSubjectActivityUrl, ...}. */
        public List<JsonObject> hotWords = new ArrayList<>();
        public List<Hint> hints = new ArrayList<>();
        public List<LifeService> lifeServices = new ArrayList<>();
    }

    /** A banner online between its two times; its images are links (HotSaleBasicResp). */
    public static class Banner {
        public long bannerId;
        public String bannerName;
        public int sort;
        public long onlineBeginTime;
        public long onlineEndTime = Long.MAX_VALUE;
        /** {linkType, imageUrl (path after the host), keywords, brandIdList, categoryIdList, ...}. */
        public List<JsonObject> bannerImageList = new ArrayList<>();
    }

    public static class Module {
        public long moduleId;
        public String moduleName;
        public int sort;
        public List<Banner> bannerList = new ArrayList<>();
    }

    /** A search hint (SearchHintModel) for the areas listed; none listed: every area. */
    public static class Hint {
        public String darkText;
        public int jumpType;
        public String jumpKey;
        public String activityName;
        public String newSubjectActivityCode;
        public String newSubjectActivityUrl;
        public List<Long> areaIds = new ArrayList<>();
    }

    /** ServiceModel plus where it lies and whether the member's area has it. */
    public static class LifeService {
        public int baseProjectId;
        public String code;
        public String projectName;
        /** 1 usable, -1 not. */
        public int enable;
        public boolean pinned;
        /** 1 the area has it; 0 the service is closed there. */
        public int areaEnable = 1;
    }

    static void register(Routes routes) {
        routes.post("service/app/category/getAllCategoryRelatedSku310", CategoryHandlers::categories);
        routes.post("service/app/moduleRecommend/getRecommend", CategoryHandlers::recommend);
        routes.post("service/app/sku/getSkuPageListV450", CategoryHandlers::searchSkus);
        routes.post("service/app/hotsearch/getHotSearchListNew", CategoryHandlers::hotWords);
        routes.post("service/app/darktext/getDarkText", CategoryHandlers::darkText);
        routes.post("service/app/lifeService/getLifeServiceList", CategoryHandlers::lifeServices);
        routes.post("service/app/ofpay/payUrl", CategoryHandlers::payUrl);
        routes.get("ofpay/recharge/*", CategoryHandlers::rechargePage);
    }

    /** The categories that hold SKUs on shelf, as a tree (CategoryCollectionResp{list}). */
    static Reply categories(Call call) {
        Catalogue catalogue = call.state.catalogue;
        JsonObject answer = new JsonObject();
        answer.add("list", tree(catalogue, catalogue.categories, onShelf(catalogue)));
        return Reply.json(answer);
    }

    /** The hot-sale page: banners online now, modules with their cells, in sort order. */
    static Reply recommend(Call call) throws IOException {
        Data data = call.state.category;
        JsonObject answer = new JsonObject();
        answer.add("topBannerList", banners(call, data.topBanners));
        JsonArray modules = new JsonArray();
        List<Module> sorted = new ArrayList<>(data.modules);
        sorted.sort(Comparator.comparingInt(m -> m.sort));
        for (Module module : sorted) {
            JsonArray cells = banners(call, module.bannerList);
            if (cells.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("moduleId", module.moduleId);
                item.addProperty("moduleName", module.moduleName);
                item.addProperty("sort", module.sort);
                item.add("bannerList", cells);
                modules.add(item);
            }
        }
        answer.add("moduleList", modules);
        return Reply.json(answer);
    }

    /**
     * TextSearchReq: keywords (every word in the name, brand or category), categoryId (or below),
     * categoryIds3Level (any of them), brandId (0 or none: all), showSoldout 0 hides sold-out
     * SKUs, filterDirectDelivery 1 hides direct-delivery ones, regulationId (above 0) keeps the
     * SKUs of that promotion and answers its description; orderField/orderType sort; one page
     * of objectsPerPage. brandList and categoryList name what the keyword matches hold.
     */
    static Reply searchSkus(Call call) throws IOException {
        JsonObject req = call.json();
        Catalogue catalogue = call.state.catalogue;
        String keywords = string(req, "keywords");
        Long categoryId = number(req, "categoryId");
        Long brandId = number(req, "brandId");
        List<Long> categoryIds = new ArrayList<>();
        if (req.has("categoryIds3Level") && req.get("categoryIds3Level").isJsonArray()) {
            for (JsonElement id : req.getAsJsonArray("categoryIds3Level")) {
                categoryIds.add(id.getAsLong());
            }
        }
        int showSoldout = req.has("showSoldout") ? req.get("showSoldout").getAsInt() : 1;
        int filterDirectDelivery = req.has("filterDirectDelivery") ? req.get("filterDirectDelivery").getAsInt() : 0;
        Long regulationId = number(req, "regulationId");
        HomeHandlers.Promotion promotion = regulationId != null && regulationId > 0 ? HomeHandlers.promotion(call, regulationId) : null;

        List<Catalogue.Sku> byWord = new ArrayList<>();
        for (Catalogue.Sku sku : onShelf(catalogue)) {
            if (matches(catalogue, sku, keywords)) {
                byWord.add(sku);
            }
        }
        List<Catalogue.Sku> found = new ArrayList<>();
        List<Catalogue.Sku> brandsOf = new ArrayList<>();
        for (Catalogue.Sku sku : byWord) {
            if (categoryId != null && !catalogue.inCategory(sku, categoryId)) {
                continue;
            }
            if (!categoryIds.isEmpty() && categoryIds.stream().noneMatch(id -> catalogue.inCategory(sku, id))) {
                continue;
            }
            if (showSoldout == 0 && sku.stock <= 0 || filterDirectDelivery == 1 && sku.ifDirectDelivery == 1) {
                continue;
            }
            if (promotion != null && !promotion.skuIds.contains(sku.id)) {
                continue;
            }
            brandsOf.add(sku);
            if (brandId == null || brandId == 0 || sku.brandId == brandId) {
                found.add(sku);
            }
        }
        sort(found, string(req, "orderField"), string(req, "orderType"));

        int perPage = req.has("objectsPerPage") ? Math.max(1, req.get("objectsPerPage").getAsInt()) : 20;
        int page = req.has("pageNumber") ? Math.max(1, req.get("pageNumber").getAsInt()) : 1;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            list.add(catalogue.answer(found.get(i), call));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("list", list);
        pageInfo.addProperty("pageNumber", page);
        pageInfo.addProperty("objectsPerPage", perPage);
        pageInfo.addProperty("fullListSize", found.size());
        if (promotion != null) {
            pageInfo.addProperty("activeDescription", promotion.skuRegulationStr);
        }

        JsonArray brands = new JsonArray();
        for (Catalogue.Brand brand : catalogue.brands) {
            if (brandsOf.stream().anyMatch(sku -> sku.brandId == brand.id)) {
                brands.add(Reply.GSON.toJsonTree(brand));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("pageInfo", pageInfo);
        answer.add("brandList", brands);
        answer.add("categoryList", tree(catalogue, catalogue.categories, byWord));
        return Reply.json(answer);
    }

    /** HotSearchResp{list}. */
    static Reply hotWords(Call call) {
        return Reply.json("list", call.state.category.hotWords);
    }

    /** SearchHintResp{list}: the hints of the area asked for. */
    static Reply darkText(Call call) {
        Long areaId = number(call.json(), "areaId");
        List<Hint> hints = new ArrayList<>();
        for (Hint hint : call.state.category.hints) {
            if (hint.areaIds.isEmpty() || areaId != null && hint.areaIds.contains(areaId)) {
                hints.add(hint);
            }
        }
        JsonArray list = Reply.GSON.toJsonTree(hints).getAsJsonArray();
        for (JsonElement hint : list) {
            hint.getAsJsonObject().remove("areaIds");
        }
        return Reply.json("list", list);
    }

    /** LifeServiceModel{pinnedList, list} of ServiceModel{baseProjectId, code, projectName, enable}. */
    static Reply lifeServices(Call call) {
        JsonArray pinned = new JsonArray();
        JsonArray list = new JsonArray();
        for (LifeService service : call.state.category.lifeServices) {
            JsonObject model = new JsonObject();
            model.addProperty("baseProjectId", service.baseProjectId);
            model.addProperty("code", service.code);
            model.addProperty("projectName", service.projectName);
            model.addProperty("enable", service.enable);
            (service.pinned ? pinned : list).add(model);
        }
        JsonObject answer = new JsonObject();
        answer.add("pinnedList", pinned);
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** OfServiceModel{areaEnable, payUrl} of the service whose baseProjectId is payType. */
    static Reply payUrl(Call call) {
        State.Member member = call.member();
        Long payType = number(call.json(), "payType");
        for (LifeService service : call.state.category.lifeServices) {
            if (payType != null && service.baseProjectId == payType) {
                JsonObject answer = new JsonObject();
                answer.addProperty("areaEnable", service.areaEnable);
                if (service.areaEnable != 0) {
                    answer.addProperty("payUrl", call.url("ofpay/recharge/" + service.baseProjectId + "?member=" + member.memberId));
                }
                return Reply.json(answer);
            }
        }
        return Reply.failure(500, "500", "该服务不存在");
    }

    /** The recharge provider's page: the service's name and its two ways to pay, as app links. */
    static Reply rechargePage(Call call) {
        String id = call.path.substring("ofpay/recharge/".length());
        for (LifeService service : call.state.category.lifeServices) {
            if (String.valueOf(service.baseProjectId).equals(id)) {
                String order = "of" + id + "_" + call.query("member");
                String html = "<html><head><meta charset=\"utf-8\"><title>" + service.projectName + "</title></head><body>"
                        + "<h3>" + service.projectName + "</h3>"
                        + "<p><a href=\"weixin://wap/pay?order=" + order + "\">微信支付</a></p>"
                        + "<p><a href=\"alipays://platformapi/startapp?order=" + order + "\">支付宝支付</a></p>"
                        + "</body></html>";
                return Reply.bytes("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.notFound();
    }

    private static List<Catalogue.Sku> onShelf(Catalogue catalogue) {
        List<Catalogue.Sku> skus = new ArrayList<>();
        for (Catalogue.Sku sku : catalogue.skus) {
            if (sku.putaway == 1) {
                skus.add(sku);
            }
        }
        return skus;
    }

    private static boolean matches(Catalogue catalogue, Catalogue.Sku sku, String keywords) {
        if (keywords == null || keywords.trim().isEmpty()) {
            return true;
        }
        Catalogue.Brand brand = catalogue.brand(sku.brandId);
        Catalogue.Category category = catalogue.category(sku.categoryId);
        String text = (sku.skuName + " " + (brand == null ? "" : brand.name) + " " + (category == null ? "" : category.name))
                .toLowerCase(Locale.ROOT);
        for (String word : keywords.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Sorts by salesNum, onlineTime or salesPrice, ASC or DESC; otherwise by id. */
    private static void sort(List<Catalogue.Sku> skus, String field, String type) {
        Comparator<Catalogue.Sku> order;
        if ("salesNum".equals(field)) {
            order = Comparator.comparingInt(sku -> sku.salesNum);
        } else if ("onlineTime".equals(field)) {
            order = Comparator.comparingLong(sku -> sku.onlineTime);
        } else if ("salesPrice".equals(field)) {
            order = Comparator.comparingDouble(sku -> Double.parseDouble(sku.salesPrice));
        } else {
            order = Comparator.comparingLong(sku -> sku.id);
        }
        skus.sort("DESC".equalsIgnoreCase(type) ? order.reversed() : order);
    }

    /** The categories of this level that hold one of the SKUs, each with such children. */
    private static JsonArray tree(Catalogue catalogue, List<Catalogue.Category> categories, List<Catalogue.Sku> skus) {
        JsonArray list = new JsonArray();
        for (Catalogue.Category category : categories) {
            if (skus.stream().anyMatch(sku -> catalogue.inCategory(sku, category.id))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", category.id);
                item.addProperty("parentId", category.parentId);
                item.addProperty("level", category.level);
                item.addProperty("name", category.name);
                item.addProperty("imageUrl", category.imageUrl);
                item.add("children", tree(catalogue, category.children, skus));
                list.add(item);
            }
        }
        return list;
    }

    /** Banners online now, in sort order, their images as absolute URLs (a placeholder each). */
    private static JsonArray banners(Call call, List<Banner> banners) throws IOException {
        long now = System.currentTimeMillis();
        List<Banner> online = new ArrayList<>();
        for (Banner banner : banners) {
            if (banner.onlineBeginTime <= now && now <= banner.onlineEndTime) {
                online.add(banner);
            }
        }
        online.sort(Comparator.comparingInt(b -> b.sort));
        JsonArray list = new JsonArray();
        for (Banner banner : online) {
            JsonObject item = Reply.GSON.toJsonTree(banner).getAsJsonObject();
            for (JsonElement image : item.getAsJsonArray("bannerImageList")) {
                JsonObject link = image.getAsJsonObject();
                if (link.has("imageUrl")) {
                    String path = link.get("imageUrl").getAsString();
                    if (!call.state.files.containsKey(path)) {
                        call.state.files.put(path, StartHandlers.placeholder(0xE65100));
                    }
                    link.addProperty("imageUrl", call.url(path));
                }
            }
            list.add(item);
        }
        return list;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static Long number(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsLong() : null;
    }
}
