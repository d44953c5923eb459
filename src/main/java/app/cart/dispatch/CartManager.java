/*
 * Holds the cart state used by CartRepository: the dispatcher, the cached snapshot, the pay
 * request and the parameter map. It also builds CartTask jobs bound to itself. Page refreshes are
 * sent as a Bundle through ActivityStack, either to every page or to a single route.
 */
package app.cart.dispatch;

import android.os.Bundle;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CartPayReq;

import java.util.HashMap;

public class CartManager {
    private CartDispatcher dispatcher;

    private HashMap<String, String> params;
    private CartSnapshot snapshot;
    private  CartPayReq payReq;


    /**
     * Each holder builds its own dispatcher, so every CartManager made with the public constructor
     * gets a separate queue.
     */
    public static final class DispatcherHolder {
        private CartDispatcher dispatcher = new CartDispatcher();
    }

    public CartManager() {
        this(new DispatcherHolder());
    }


    CartManager(DispatcherHolder holder) {
        this.dispatcher = holder.dispatcher;
    }


public void resetParams(HashMap<String , String> params) {

}


    // 获取任务分发器
    CartDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Each request gets a new task, whose execute may be called only once.
     */
    public CartJob newTask(CartRequest request) {
        return new CartTask(this, request);

    }


    public CartPayReq getPayReq() {
        return payReq;
    }

   public CartSnapshot getSnapshot() {
        if (this.snapshot == null) {
            return null;
        }

        return snapshot;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    synchronized void setSnapshot(CartSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setPayReq(CartPayReq payReq) {
        this.payReq = payReq;
    }

    /**
     * 刷新界面
     * @param routeString 页面传入的路由
     */
    void refreshPage(String routeString) {
        Bundle message  = new Bundle();
        // Receivers see one entry whose key and value are both updatePageCart.
        message.putString("updatePageCart" , "updatePageCart");
        // The route "all" broadcasts to every page; any other string is used as a route name.
        if ("all".equals(routeString)) {
            ActivityStack.getInstance().deliverMessage(message);
        } else {
            ActivityStack.getInstance().deliverMessageToRoute(routeString, message);
        }
    }


    /**
     * Uses the same delivery as refreshPage, but the key and value are the caller's key, e.g. fail
     * after a failed cart load.
     */
    void refreshPageWithKey(String routeString , String key) {
        Bundle message  = new Bundle();
        message.putString(key , key);
        if ("all".equals(routeString)) {
            ActivityStack.getInstance().deliverMessage(message);
        } else {
            ActivityStack.getInstance().deliverMessageToRoute(routeString, message);
        }
    }
}
