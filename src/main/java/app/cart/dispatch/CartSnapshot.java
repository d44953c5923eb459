/*
 * Cached cart state; timestamp is the System.currentTimeMillis value set when loadCart stored the
 * data.
 */
package app.cart.dispatch;

import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.RecommendSkus;

public final class CartSnapshot {
    public CartResponse response;
    public RecommendSkus recommendSkus;
    public long timestamp;
}
