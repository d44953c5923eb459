/*
 * Builds the product detail view event from a product response and a caller-supplied source,
 * sending the product id, name, sales price and source.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.ProductResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

public class ProductDetailEvent implements TrackEvent {
    private ProductResp product;
    private String source;
    public ProductDetailEvent(ProductResp product, String source) {
        this.product = product;
        this.source = source;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            // If product is null the exception is caught below and no keys are added, though
            // source would otherwise be valid.
            params.put("商品id", product.id);
            params.put("商品名称", product.skuName);
            params.put("商品价格", product.salesPrice);
            params.put("来源", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getEventName() {
        return "商品详情页";
    }
}
