/*
 * Receives the outcome of one submitted cart request: the parsed response or the failure.
 */
package app.cart.dispatch;

import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;

public interface CartCallback {
    void onSuccess(CartResponse response);

    void onFailure(NetworkFailure failure);
}
