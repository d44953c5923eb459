/*
 * Turns one CartRequest into a dispatcher entry and handles its network result. execute wraps the
 * caller's listener in a CartTaskEntry and enqueues it; the dispatcher later calls run, which
 * sends the single-item or package add request with responseCallback as the subscriber. On success
 * the entry first leaves the dispatcher so the next one starts; then the tip text is built, the
 * response is stored into the snapshot, all pages are refreshed and the listener is told. On
 * failure every running entry with the same key is dropped. The inner entry reads the outer task's
 * request and manager.
 */
package app.cart.dispatch;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.log.AppLogger;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;

import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;

public class CartTask implements CartJob {
    private static final String TAG = "CartDispatcher";
    private CartManager manager;

    private CartRequest request;
    private boolean executed;

    CartTask(CartManager manager, CartRequest request) {
        this.request = request;
        this.manager = manager;
    }

    @Override
    public void execute(CartCallback listener) {
        // The flag is checked and set under the lock, so a second execute from any thread throws
        // instead of enqueuing twice.
        synchronized (this) {
            if (executed) throw new IllegalStateException("Cart Task Already Executed");
            executed = true;
        }
        manager.getDispatcher().enqueue(new CartTaskEntry(listener));
    }


    final class CartTaskEntry {
        /**
         * 请求主动出入的回调，为了本地刷新，有时候需要自己对返回结果进行处理
         */
        private final CartCallback listener;
        /**
         * 默认回调。
         */
        NetworkSubscriber<CartResponse, NetworkFailure> responseCallback = new NetworkSubscriber<CartResponse, NetworkFailure>() {
            @Override
            public void onSuccess(CartResponse response) {
                // Removing first lets the dispatcher start the next request before the UI work
                // below runs.
                manager.getDispatcher().remove(CartTaskEntry.this);
               AppLogger.logDebugWithTag(TAG, "接口请求返回 ====================");

                if (response != null) {
                    // The over-promotion text becomes a toast in case 0 and a suffix of the limit
                    // tips in cases 2 and 3.
                    String tips = "";
                    if (response.isOverPromotionLimit == 1) {
                        tips = "超过特价限购部分将按原价结算";
                    }

                    switch (response.showType) {
                        // The over-limit toast wins over the success toast; showToast false
                        // silences only the success toast.
                        case 0: //加车成功显示
                            if (response.isOverPromotionLimit == 1) {
                                AppUtils.showBottomToast(tips);
                            } else if (request != null && request.showToast) {
                                AppUtils.showBottomToast("已添加到购物车");
                            }
                            break;
                        case 2:   //加购数量超过最大可购买库存
                        {
                            String tip;
                            if (response.buyCount > 0) {
                                tip = "不能超过可购买库存" + response.buyCount;
                            } else {
                                tip = "已达到最大可购买库存";
                            }
                            // For a type-1 item named Tea with buyCount 5, this yields Tea
                            // followed by the stock tip and 5, with the first three characters
                            // coloured; package requests get an empty name, so no text is
                            // coloured.
                            String sku = getSkuName();

                            String showTipsString = sku + tip;
                            if (!TextUtils.isEmpty(tips)) {
                                showTipsString = showTipsString + "，" + tips;
                            }
                            SpannableString ss = new SpannableString(showTipsString);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0088CC"));
                            ss.setSpan(colorSpan, 0, sku.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            // These tips are not toasted here; they are stored on the response for
                            // the listener or page to show.
                            response.showTips = ss;
                            break;
                        }
                        case 3: //正常购物车商品超过最大限购数量
                        {
                            String tip;
                            if (response.buyCount > 0) {
                                tip = "不能超过最大限购数量" + response.buyCount;
                            } else {
                                tip = "已达到最大限购数量";
                            }

                            String sku = getSkuName();

                            String showTipsString = sku + tip;
                            if (!TextUtils.isEmpty(tips)) {
                                showTipsString = showTipsString + "，" + tips;
                            }
                            SpannableString ss = new SpannableString(showTipsString);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0088CC"));
                            ss.setSpan(colorSpan, 0, sku.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            response.showTips = ss;
                        }
                        break;

                    }

                }
                // This call starts a full cart load when nothing is cached; meanwhile a new
                // snapshot holding only this response is stored, with no recommendations and
                // timestamp 0.
                final CartSnapshot cartSnapshot = CartRepository.getInstance().getSnapshot();

                CartSnapshot snapshot = cartSnapshot != null ? cartSnapshot : new CartSnapshot();
                snapshot.response = response;
                manager.setSnapshot(snapshot);

                manager.refreshPage("all"); //任务结束立即通知所有页面刷新

                if (listener != null) {
                    listener.onSuccess(response);
                }

            }

            @Override
            public void onFailure(NetworkFailure error) {
                // Drops this entry and any other running entries with the same key, then lets the
                // next entry start.
                manager.getDispatcher().cancelBySku(getKey());
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        };

        /**
         * Set by markCancelled, or by getType when the request is null; cancelled entries skip
         * counting and end in run without a request.
         */
        private boolean cancelled;

        CartTaskEntry(CartCallback listener) {
            this.listener = listener;
        }

        /**
         * 单品请求时，提取商品名称
         *
         * @return 商品名称
         */
        String getSkuName() {

            if (request == null) {
                return "";
            }
            if (1 == request.type) {
                if (request.product == null) {
                    return "";
                }

                return request.product.skuName;
            }
            return "";
        }

        /**
         * 获取当前请求的key
         *
         * @return key
         */
        String getKey() {
            // Merging and cancelBySku both match on this value: sku_ plus the product id for
            // single items, or packageCode for packages.
            if (request == null) {
                return "";
            }
            if (1 == request.type) {
                if (request.product == null) {
                    return "";
                }
                return "sku_" + request.product.id;
            } else if (2 == request.type) {
                return (String) request.packageParams.get("packageCode");
            }
            return "";
        }

        int getType() {
            if (request == null) {
                // Marking here means a request-less entry is treated as cancelled by every later
                // dispatcher check.
                cancelled = true;
                return -1;
            }
            return request.type;
        }

        boolean isCancelled() {
            return cancelled;
        }

        /**
         * 标记为废弃请求，执行时直接结束
         */
        void markCancelled() {
            this.cancelled = true;
        }

        /**
         * The count may be a String, parsed as a decimal, or an Integer; for example "2" gives 2,
         * and any other type or a missing value gives 0.
         */
        int getCount() {
            if (request == null) {
                return 0;
            }
            if (1 == request.type) {
                if (request.skuParams == null) {
                    return 0;
                }
                Object count = request.skuParams.get("count");
                if (count instanceof String) {
                    return Integer.parseInt((String) count);
                }
                if (count instanceof Integer) {
                    return (Integer) count;
                }

            } else if (2 == request.type) {
                if (request.packageParams == null) {
                    return 0;
                }
                Object count = request.packageParams.get("count");
                if (count instanceof String) {
                    return Integer.parseInt((String) count);
                }
                if (count instanceof Integer) {
                    return (Integer) count;
                }
            }

            return 0;
        }

        /**
         * 合并相同商品的请求，将新请求的数量累加到当前请求
         *
         * @param task 新的请求
         */
        void mergeFrom(CartTaskEntry task) {
            if (request == null) {
                return;
            }
            if (1 == request.type) {
                // The sum is written back as an Integer into this entry's own params, so the next
                // getCount returns it; for example 2 plus 3 stores 5.
                request.skuParams.put("count", getCount() + task.getCount());
            } else if (2 == request.type) {
                //是组品暂时不管
            }
        }

        /**
         * Compares against the whole key, not the item name.
         */
        boolean matchesSku(String sku) {
            if (request == null) {
                return false;
            }
            if (getKey().equals(sku)) {
                return true;
            }
            return false;
        }

        void run() {
            if (request == null) {
                return;
            }
            // A cancelled entry still passes through remove so that the dispatcher moves on to the
            // next entry.
            if (cancelled) {
                AppLogger.logDebugWithTag(TAG, "是个废弃任务，直接结束 ");
                manager.getDispatcher().remove(this);
                return;
            }
            switch (request.type) {
                case 1: //加购
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                            .getDefaultService().addSkuToCart(request.skuParams)
                    ).subscribe(responseCallback);
                    break;
                case 2: //组品加购
                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance()
                            .getDefaultService().addPackageToCart(request.packageParams)
                    ).subscribe(responseCallback);
                    break;
            }

            // Without a listener, pages are refreshed right after subscribing rather than after
            // the response, targeting pageId when it is set and all pages otherwise.
            if (this.listener == null && !TextUtils.isEmpty(request.pageId)) {
                manager.refreshPage(request.pageId);
            } else if (this.listener == null && TextUtils.isEmpty(request.pageId)) {
                manager.refreshPage("all");
            }

        }
    }
}
