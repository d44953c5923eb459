/*
 * A one-shot cart job; execute submits it and reports to the callback.
 */
package app.cart.dispatch;

public interface CartJob {
    void execute(CartCallback listener);

}
