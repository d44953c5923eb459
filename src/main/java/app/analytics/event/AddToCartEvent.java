/*
 * Builds the add-to-cart analytics event from either a product or a package, with optional context
 * supplied through chainable setters before getParams is read. getParams copies product fields
 * when a product was given, and otherwise the caller's click position. It then adds the shared
 * activity, category, package and source fields. Reading the parameters also reads and decrements
 * the static ZhugeTracker.retryCount, so building them changes state shared with other events.
 * Android's org.json removes a key whose value is null, so String setters that were never called
 * leave their keys out.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.PackageDetailResp;
import com.ixvoro.reslibrary.resp.ProductResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;
import analytics.event.ZhugeTracker;

/**
 * 加入购物车
 */
public class AddToCartEvent implements TrackEvent {
    /**
     * Set only by the product constructor; when the event is built from a package this stays null
     * and the else branch is taken.
     */
    private ProductResp product;
    /**
     * Set only by the package constructor, so package name and ID are reported only for
     * package-based events.
     */
    private PackageDetailResp packageInfo;
    private String activityId;
    private String activityName;
    private String activityCode;
    private String guide; // 是否是导购
    private String controlId;
    private String category1;
    private String category2;
    /**
     * An int, so it is reported as 0 when setProductPosition is not called, unlike the String
     * fields whose keys drop out.
     */
    private int productPosition;
    private String clickPosition;//点击位置
    private String bundlePrice;//套餐价格
    private String keywords;//关键词内容


    /**
     * Also defaults to 0 when unset and is then still reported.
     */
    private int slotPosition;//来源坑位
    private String sourceModule;//来源坑位模块
    private String source;//来源
    private String sourcePage;//来源页面
    private String timeSlot;//时间段


    public AddToCartEvent(ProductResp product) {
        this.product = product;
    }

    public AddToCartEvent(PackageDetailResp packageInfo) {
        this.packageInfo = packageInfo;
    }

    public AddToCartEvent setGuide(String guide) {
        this.guide = guide;
        return this;
    }

    public AddToCartEvent setUnused(String keyword) {
        return this;
    }

    public AddToCartEvent setActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    public AddToCartEvent setControlId(String controlId) {
        this.controlId = controlId;
        return this;
    }

    public AddToCartEvent setActivityCode(String activityCode) {
        this.activityCode = activityCode;
        return this;
    }

    public AddToCartEvent setCategory1(String category1) {
        this.category1 = category1;
        return this;
    }

    public AddToCartEvent setCategory2(String category2) {
        this.category2 = category2;
        return this;
    }

    public AddToCartEvent setProductPosition(int productPosition) {
        this.productPosition = productPosition;
        return this;
    }

    public AddToCartEvent setClickPosition(String clickPosition) {
        this.clickPosition = clickPosition;
        return this;
    }

    public AddToCartEvent setBundlePrice(String bundlePrice) {
        this.bundlePrice = bundlePrice;
        return this;
    }

    public AddToCartEvent setSlotPosition(int slotPosition) {
        this.slotPosition = slotPosition;
        return this;
    }

    public AddToCartEvent setSourceModule(String sourceModule) {
        this.sourceModule = sourceModule;
        return this;
    }

    public AddToCartEvent setSource(String source) {
        this.source = source;
        return this;
    }

    public AddToCartEvent setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
        return this;
    }

    public AddToCartEvent setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }






    @Override
    public String getEventName() {
        return "加入购物车";
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            if (product != null) {
                params.put("商品名称", product.skuName);
                params.put("商品价格", product.salesPrice);
                params.put("商品编码", product.skuCode);
                // For a product the position comes from product.position, and any value given to
                // setClickPosition is ignored.
                params.put("点击位置",product.position);
                params.put("品牌名",product.brandName);
            }else {
                params.put("点击位置",clickPosition);
            }
            params.put("是否导购", guide);
            params.put("活动ID", activityId);
            params.put("活动名称", activityName);
            params.put("控件ID", controlId);
            // Each getParams call made while the shared counter is positive reports yes and uses
            // up one count. For example, with a count of 2 the next two calls report yes and the
            // third reports no. Calling getParams twice on the same event consumes two counts.
            if(ZhugeTracker.retryCount>0){
                params.put("是否通过点击凑单","是");
                ZhugeTracker.retryCount--;
            }else {
                params.put("是否通过点击凑单","否");
            }
            params.put("活动Code", activityCode);
            params.put("一级类目",category1);
            params.put("二级类目",category2);
            params.put("商品坐标",productPosition);
            if(packageInfo != null){
                params.put("套餐名称",packageInfo.packageAreaSkuName);
                params.put("套餐ID",packageInfo.packageAreaSkuCode);
            }
            params.put("套餐价格",bundlePrice);
            params.put("关键词内容",keywords);
            params.put("时间段",timeSlot);
            params.put("来源页面",sourcePage);
            params.put("来源",source);
            params.put("来源坑位",slotPosition);
            params.put("来源坑位模块",sourceModule);
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
