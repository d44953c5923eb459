package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in server: the shop's catalogue (the "catalogue" section of the data file),
 * shared by the handlers that list, search, show or sell SKUs. A SKU is answered in the client's
 * ProductResp form (see answer()).
 */
public final class Catalogue {

    /** The category tree: level-1 categories, their children (level 2, 3) inside. */
    public List<Category> categories = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Sku> skus = new ArrayList<>();

    public static class Category {
        public long id;
        public long parentId;
        public int level;
        public String name;
        public String imageUrl;
        public List<Category> children = new ArrayList<>();
    }

    public static class Brand {
        public long id;
        public String name;
        public String imageUrl;
    }

    /** The fields the clients read of a SKU (ProductResp); stock 0 or less is sold out. */
    public static class Sku {
        public long id;
        public String skuCode;
        public String barCode;
        public String skuName;
        public long categoryId;
        public long brandId;
        public String supplierCode;
        public String supplierName;
        public String warehouseCode;
        public String warehouseName;
        public String salesPrice;
        public String originalPrice;
        public String marketPrice;
        public String unit;
        public String specifications;
        /** A path after the host in the data file; answered as an absolute URL. */
        public String image;
        public int stock;
        public int salesNum;
        /** When it went on sale (epoch ms); the "newest" sort uses it. */
        public long onlineTime;
        public int buyMultiple = 1;
        public int purchaseMinimum = 1;
        /** 0 or less: no limit. */
        public int purchaseMaximum;
        /** 1 on shelf; 0 or 2 off shelf. */
        public int putaway = 1;
        /** 1: delivered by the supplier itself, not from a warehouse. */
        public int ifDirectDelivery;
        /** 1 plain SKU. */
        public int type = 1;
        /** 1 may be returned after delivery; 0 can't (the cart says so on its lines). */
        public int canReturn = 1;
        public List<String> activeLabels = new ArrayList<>();
    }

    public Sku sku(long id) {
        for (Sku sku : skus) {
            if (sku.id == id) {
                return sku;
            }
        }
        return null;
    }

    public Brand brand(long id) {
        for (Brand brand : brands) {
            if (brand.id == id) {
                return brand;
            }
        }
        return null;
    }

    /** The category with this id anywhere in the tree, or null. */
    public Category category(long id) {
        return find(categories, id);
    }

    private static Category find(List<Category> list, long id) {
        for (Category category : list) {
            if (category.id == id) {
                return category;
            }
            Category found = find(category.children, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when the SKU's category is this category or lies below it. */
    public boolean inCategory(Sku sku, long categoryId) {
        Category category = category(categoryId);
        return category != null && (category.id == sku.categoryId || find(category.children, sku.categoryId) != null);
    }

    /** The SKU as the clients read it (ProductResp): its fields, names looked up, URLs absolute. */
    public JsonObject answer(Sku sku, Call call) throws IOException {
        JsonObject product = Reply.GSON.toJsonTree(sku).getAsJsonObject();
        product.addProperty("isSaleOut", sku.stock <= 0);
        Category category = category(sku.categoryId);
        product.addProperty("categoryName", category == null ? null : category.name);
        Brand brand = brand(sku.brandId);
        product.addProperty("brandName", brand == null ? null : brand.name);
        if (sku.image != null) {
            if (!call.state.files.containsKey(sku.image)) {
                call.state.files.put(sku.image, StartHandlers.placeholder(0x1565C0));
            }
            product.addProperty("image", call.url(sku.image));
        }
        return product;
    }
}
