/*
 * Callback handed the CartRequest whose result is being reported.
 */
package app.cart.dispatch;

public interface RequestCallback {
    void onRequestResult(CartRequest request);
}
