/*
 * Adds a page-update hook, given the current route, to RequestCallback.
 */
package app.cart.dispatch;

public interface PageCartCallback extends RequestCallback {
    void onPageUpdate(String currentRoute);
}
