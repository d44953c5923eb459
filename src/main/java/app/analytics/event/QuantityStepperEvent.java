/*
 * Reports a quantity-stepper change from either a product detail or a cart line. The location
 * label shows which source was used.
 */
package app.analytics.event;

import android.text.TextUtils;

import com.ixvoro.reslibrary.resp.CartSkuResp;
import com.ixvoro.reslibrary.resp.ProductResp;

import org.json.JSONObject;

import analytics.event.TrackEvent;

/**
 * 加减器
 */

public class QuantityStepperEvent implements TrackEvent {
    /**
     * When this is null or empty, getEventName falls back to the default stepper name.
     */
    private String title;
    private ProductResp product;
    private CartSkuResp cartSku;
    private String source;

    public QuantityStepperEvent(ProductResp product, String source) {
        this.product = product;
        this.source = source;
    }

    public QuantityStepperEvent(CartSkuResp cartSku, String source) {
        this.cartSku = cartSku;
        this.source = source;
    }

    @Override
    public String getEventName() {
        return TextUtils.isEmpty(title) ? "加减器" : title;
    }

    @Override
    public JSONObject getParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("来源", source);
            // The product source is labelled as inside the product detail and the cart source as
            // outside it. With neither set, only the source key is reported.
            if (product != null) {
                params.put("位置", "商品详情内");
                params.put("商品名称", product.skuName);
                params.put("商品价格", product.salesPrice);
                params.put("商品编码", product.skuCode);
            } else if (cartSku != null) {
                params.put("位置", "商品详情外");
                params.put("商品名称", cartSku.skuName);
                params.put("商品价格", cartSku.salesPrice);
                // Cart lines report skuId as the product code, while products report skuCode.
                params.put("商品编码", cartSku.skuId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
