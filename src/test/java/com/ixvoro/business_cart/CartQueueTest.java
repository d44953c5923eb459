/*
 * Submits CartRequest objects to the CartRepository singleton, then waits with waitFor until the
 * CartCallback has recorded answers in results or until StandInServer's cart lines change. The
 * @Before in CartScreens resets StandInServer and clears the repository's tasks and state, so
 * every test starts with an empty cart and an empty queue. Each test checks one rule of the queue:
 * order and totals, merging of a same-SKU request that is still queued, the late answer of a
 * cleared request, the server's line limit, and the stock and purchase-limit tips.
 */
package com.ixvoro.business_cart;

import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The add-to-cart queue every part calls (CartRepository, CartDispatcher, CartTask) against the
 * stand-in's cart: one request at a time, same-SKU requests merged, snapshot and total updated, and
 * the cart-full and stock or limit answers handed to the caller.
 */
public class CartQueueTest extends CartScreens {

    /**
     * Successes and failures go into one list in arrival order, so its size counts answers and an
     * index tells which request answered.
     */
    final List<Object> results = new ArrayList<>();

    CartCallback callback = new CartCallback() {
        @Override
        public void onSuccess(CartResponse response) {
            results.add(response);
        }

        @Override
        public void onFailure(NetworkFailure failure) {
            results.add(failure);
        }
    };

    /**
     * Builds an add request the way addToCart in CartScreens does, with type 1 and skuParams
     * holding skuId and count, and also sets the product's name.
     */
    static CartRequest request(long skuId, String name, int count) {
        ProductResp product = new ProductResp();
        product.id = skuId;
        product.skuName = name;
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("count", count);
        CartRequest request = new CartRequest();
        request.type = 1;
        request.product = product;
        request.skuParams = params;
        return request;
    }

    @Test
    public void addsGoOutInTurnAndTheSnapshotCarriesTheTotal() {
        CartRepository.getInstance().submit(request(1001, "金龙鱼花生油5L", 2), callback);
        CartRepository.getInstance().submit(request(1003, "金龙鱼东北大米10kg", 1), callback);
        waitFor(() -> results.size() == 2);

        assertEquals(2, line(1001).num);
        assertEquals(1, line(1003).num);
        // Two of SKU 1001 and one of SKU 1003 total 229.70, while the text shows ¥229, so
        // getTotalAmountText cuts off the fraction instead of rounding it to 230.
        assertEquals("229.70", CartRepository.getInstance().getSnapshot().response.sumActualAmount);
        assertEquals("¥229", CartRepository.getInstance().getTotalAmountText());
    }

    @Test
    public void aRequestForTheSameSkuWhileOneIsQueuedIsMergedIntoIt() {
        CartRepository.getInstance().submit(request(1003, "金龙鱼东北大米10kg", 1), callback);
        CartRepository.getInstance().submit(request(1008, "奥利奥原味夹心饼干388g", 3), callback);
        // The first 1008 request is still queued behind 1003 when the second arrives, so its count
        // of 3 is added to the queued one, giving 6.
        CartRepository.getInstance().submit(request(1008, "奥利奥原味夹心饼干388g", 3), callback);
        waitFor(() -> results.size() == 2 && line(1008).num == 6);
        // One more looper turn lets any stray third answer arrive before the count is checked.
        waitFor(() -> true);

        // the merged request never runs by itself, so only two answers come back
        assertEquals(2, results.size());
    }

    @Test
    public void aRequestSentAfterTheQueueWasClearedGoesOutOnce() throws Exception {
        CartRepository.getInstance().submit(request(1001, "金龙鱼花生油5L", 2), callback);
        // its answer waits on the main thread, to be handled after the newer request is sent
        for (int i = 0; i < 500 && (line(1001) == null || callInFlight()); i++) {
            Thread.sleep(10);
        }
        // The queue is cleared while 1001's answer is still pending, before the newer request is
        // submitted.
        CartRepository.getInstance().clearTasks();
        CartRepository.getInstance().submit(request(1003, "金龙鱼东北大米10kg", 1), callback);
        waitFor(() -> results.size() >= 2);
        // The extra turns give a wrongful resend of 1003 or 1001 time to reach the server.
        settle(5);

        // the cleared request's answer must not send the newer one again
        assertEquals(2, line(1001).num);
        // A second send of 1003 would raise its count above 1.
        assertEquals(1, line(1003).num);
    }

    @Test
    public void aFullCartRefusesANewSkuWithItsErrorType() {
        // StandInServer then accepts one line per cart, so SKU 1001 fills it and the new SKU 1003
        // is refused.
        StandInServer.state().cart.maxLines = 1;
        CartRepository.getInstance().submit(request(1001, "金龙鱼花生油5L", 1), callback);
        CartRepository.getInstance().submit(request(1003, "金龙鱼东北大米10kg", 1), callback);
        waitFor(() -> results.size() == 2);

        // Index 1 is 1003's answer because the queue sends one request at a time, and it arrives
        // as a NetworkFailure that carries the server's type.
        assertEquals("10131030", ((NetworkFailure) results.get(1)).type);
        assertNull(line(1003));
    }

    @Test
    public void beyondStockOrLimitTheAnswerCarriesTheTipAndTheCartStays() {
        CartRepository.getInstance().submit(request(1006, "青岛啤酒500ml*12罐", 12), callback);
        CartRepository.getInstance().submit(request(1001, "金龙鱼花生油5L", 60), callback);
        waitFor(() -> results.size() == 2);

        CartResponse limit = (CartResponse) results.get(0);
        CartResponse stock = (CartResponse) results.get(1);
        // Over-limit and over-stock answers come back as successes, not failures: 12 beers against
        // a limit of 10 give showType 3, and 60 oil against a stock of 50 gives showType 2.
        assertEquals(3, limit.showType);
        assertEquals("青岛啤酒500ml*12罐不能超过最大限购数量10", limit.showTips.toString());
        assertEquals(2, stock.showType);
        assertEquals("金龙鱼花生油5L不能超过可购买库存50", stock.showTips.toString());
        // Neither refused request leaves a line on the server.
        assertNull(line(1006));
        assertNull(line(1001));
    }
}
