/*
 * Acts as the process-wide entry point for cart work. submit turns a request into a dispatched
 * CartTask, and loadCart fetches the cart and the recommended SKUs together into the manager's
 * snapshot. Reads such as getSnapshot and getTotalAmountText use that cached snapshot, and
 * getSnapshot starts a load when none exists. A successful load or update ends with a broadcast
 * refresh so that pages reread the snapshot, and failures show a bottom toast.
 */
package app.cart.dispatch;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;

import com.ixvoro.reslibrary.req.CartPayReq;
import com.ixvoro.reslibrary.resp.CartOrderRebate;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.RecommendSkus;

import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.List;

public class CartRepository {

    /**
     * 静态内部类，延迟加载，以线程安全的方式实现单例模式
     */
    private static  class InstanceHolder {
        private static final CartRepository instance = new CartRepository();
    }

    /**
     * 获取 CartRepository 的单例实例
     *
     * @return CartRepository 的单例实例
     */
    public static CartRepository getInstance() {
        return InstanceHolder.instance;
    }

    private CartRepository() {
        manager = new CartManager();

    }

    /**
     * After this, the next getSnapshot call triggers a fresh load.
     */
    public void resetState(){
        manager.setSnapshot(null);
        manager.setPayReq(null);
        manager.setParams(null);
        manager.resetParams(null);
    }

    private CartManager manager;

    public void fetchRecommendSkus() {
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                .getDefaultService().getRecommendSkus()
        ).subscribe(new NetworkSubscriber<RecommendSkus, NetworkFailure>() {
            @Override
            public void onSuccess(RecommendSkus data) {
                // The recommendations are kept only when a snapshot exists, but pages are told to
                // refresh either way.
                if (manager.getSnapshot() != null) {
                    manager.getSnapshot().recommendSkus = data;
                }
                manager.refreshPage("all");
            }

            @Override
            public void onFailure(NetworkFailure error) {
               AppUtils.showBottomToast(error.detail);
            }
        });
    }

    /**
     * 提交购物车请求
     *
     * @param request 传入的请求体
     * @param listener 请求结果回调，可为空
     */
    public void submit(CartRequest request, CartCallback listener) {
        // A null request is ignored, and its listener is never called.
        if (request == null) {
            return;
        }

        // A fresh task is made per call, so CartTask's one-time execute check never trips here.
        manager.newTask(request).execute(listener);
    }

    public String getTotalAmountText() {
        // The result stays null when nothing is cached or the amount is not above 0.00.
        String amountTitle = null;
        if (manager.getSnapshot() != null && manager.getSnapshot().response != null) {
            //金额大于0时才显示
            if (AppUtils.compareNumericStrings("0.00", manager.getSnapshot().response.sumActualAmount) < 0) {

                // If the comparison gives the sign of the first value minus the second, then 45.50
                // shows as ¥45.50, 256.80 as ¥256 (the text before the dot) and 12000.00 as
                // ¥9999+.
                if (AppUtils.compareNumericStrings("100.00", manager.getSnapshot().response.sumActualAmount) > 0) {
                    amountTitle = "¥" + manager.getSnapshot().response.sumActualAmount;
                } else if (AppUtils.compareNumericStrings("9999.00", manager.getSnapshot().response.sumActualAmount) >= 0) {
                    String amount = manager.getSnapshot().response.sumActualAmount;
                    String replace = "¥" + amount.substring(0, amount.indexOf("."));
                    amountTitle = replace;
                } else {
                    amountTitle = "¥9999+";
                }
            }
        }
        return amountTitle;
    }

    public CartSnapshot  getSnapshot() {
        // Returns null while loading; callers get the data later through loadCart's refresh
        // broadcast.
        if (manager.getSnapshot() == null) {
            loadCart();
            return null;
        } else {
            return manager.getSnapshot();
        }
    }


    public void loadCart() {
        // The zip waits for both requests to emit before the combiner runs, and an error from
        // either one goes to onFailure, so the snapshot is written only with both parts.
        RxRequest.zipSubscribe(new BiFunction<CartResponse, RecommendSkus, CartResponse>() {
            @Override
            public CartResponse apply(CartResponse cartResponse, RecommendSkus recommendSkus) {
                return mergeCart(cartResponse , recommendSkus);
            }

            public  CartResponse mergeCart(CartResponse response, RecommendSkus recommendSkus) {
                // 当snapshot对象为空时，创建一个新的快照对象，并将获取的数据赋值给该对象
                if (manager.getSnapshot() == null) {
                    // A new snapshot is created only the first time; after that the same object is
                    // updated in place, so anyone holding it sees the new data.
                    CartSnapshot snapshot = new CartSnapshot();
                    snapshot.response = response;
                    snapshot.recommendSkus = recommendSkus;
                    snapshot.timestamp = System.currentTimeMillis();
                    manager.setSnapshot(snapshot);
                }
                // 当snapshot对象不为空时，将获取的数据赋值给已存在的snapshot对象
                else {
                    manager.getSnapshot().response = response;
                    manager.getSnapshot().recommendSkus = recommendSkus;
                    manager.getSnapshot().timestamp = System.currentTimeMillis();
                }
                // Only the cart response goes on to onSuccess; the recommendations stay in the
                // snapshot.
                return response;
            }

        } , new NetworkSubscriber<CartResponse, NetworkFailure>() {
            @Override
            public void onSuccess(CartResponse data) {
                manager.refreshPage("all");
            }

            @Override
            public void onFailure(NetworkFailure error) {
                AppUtils.showBottomToast(error.detail);
                // The fail key lets pages tell a failed load from a normal update.
                manager.refreshPageWithKey("all" , "fail");
            }
        }, RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService()
              .getCart()).getObservable(),
                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                        .getDefaultService().getRecommendSkus()).getObservable());

    }

    public CartPayReq getPayReq() {
        return manager.getPayReq();
    }

    public void setPayReq (CartPayReq payReq) {
        manager.setPayReq(payReq);
    }

    public void setParams(HashMap<String, String> params) {
        manager.setParams(params);
    }

    public List<CartOrderRebate> getRebates(String key) {
        HashMap<String, String> params = manager.getParams();

        // Values are JSON lists of CartOrderRebate; an absent key yields null rather than an empty
        // list.
        if (params.containsKey(key)) {
            String json = params.get(key);
            return GsonUtils.parseList(json, CartOrderRebate.class);
        }
        return null;
    }

    /**
     * Requests already sent still call back after this.
     */
    public void clearTasks() {
        manager.getDispatcher().clearAll();
    }

    public void updateCart(CartResponse response) {
        // The first getSnapshot call starts a load when nothing is cached, and in that case the
        // response is not stored.
        if (getSnapshot() != null) {
            getSnapshot().response = response;
        }
        manager.refreshPage("all");
    }
}
