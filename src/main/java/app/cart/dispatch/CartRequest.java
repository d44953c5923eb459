/*
 * Plain request data: type 1 uses product and skuParams, type 2 uses packageParams, and pageId
 * picks the refresh route.
 */
package app.cart.dispatch;

import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.Map;

public final class CartRequest {
    // 请求类型：1 单品加购，2 组品加购
    public int type;
    public Map<String, Object> skuParams;
    public Map<String, Object> packageParams;
    public ProductResp product;
    public String pageId;
    public boolean showToast = true;
}
