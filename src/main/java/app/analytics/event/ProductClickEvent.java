/*
 * Builds the tracking event for a click on a recommended product, copying name, sales price, SKU
 * code and position from the product response into JSON parameters.
 */
package app.analytics.event;

import com.ixvoro.reslibrary.resp.ProductResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

public class ProductClickEvent implements TrackEvent {
    private ProductResp product;
    public ProductClickEvent(ProductResp product) {
        this.product = product;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("商品名称", product.skuName);
            params.put("商品价格", product.salesPrice);
            params.put("商品编码", product.skuCode);
            // Position is reported as stored on the product; a null product makes the first put
            // fail and yields empty params.
            params.put("商品坐标", product.position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public String getEventName() {
        return "点击首页推荐商品";
    }
}
