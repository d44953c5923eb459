/*
 * Shows the products found for a scanned barcode in a full-screen, bottom-anchored popup holding a
 * vertical list. Add-to-cart taps in the list are flagged to show a toast and passed to the
 * RequestCallback given at construction. showSkuPopup sizes the list by item count before showing
 * it, and clearSkus empties the list.
 */
package com.ixvoro.business_home.scan;

import analytics.event.PageName;
import app.util.AppUtils;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.cart.dispatch.RequestCallback;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.List;

public class SkuPopupWindow extends PopupWindow {
    private View contentView;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private SkuHorizontalAdapter adapter;
    private RequestCallback callback;
    private int repaintHeight;

    public SkuPopupWindow(Activity context, RequestCallback callback) {
        super(context);
        this.callback = callback;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's own layout params come from the popup, which
        // is set to fill the screen below.
        contentView = inflater.inflate(LayoutRes2.view_pop_sku_list, null);
        recyclerView = contentView.findViewById(ResourceIds.view_pop_sku_recycler);
        closeButton = contentView.findViewById(ResourceIds.view_pop_sku_iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        adapter = new SkuHorizontalAdapter();
        adapter.setSource(PageName.SCAN_CODE.label);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onRequestResult(CartRequest request) {
                // Set on every request from this popup, so the cart flow shows a toast for adds
                // made here.
                request.showToast = true;
                if (SkuPopupWindow.this.callback != null) {
                    callback.onRequestResult(request);
                }
            }

            @Override
            public void onPageUpdate(String sku) {

            }
        });
        // Outside taps do not dismiss; the close button is the shown way out.
        setOutsideTouchable(false);
        setBackgroundDrawable(null);
    }

    public void showSkuPopup(View anchor, List<ProductResp> skuDatas) {
        synchronized (this) {
            // With fewer than 3 products the list height comes from the adapter's first repaint
            // report. markLayoutPending comes before setProducts, presumably so the adapter
            // measures on the next layout.
            if (skuDatas.size() < 3) {
                // Reset on every show so the listener below applies only the first height reported
                // for this list.
                repaintHeight = 0;
                adapter.markLayoutPending();
                adapter.setProducts(skuDatas);
                adapter.setOnRepaintListener(new SkuHorizontalAdapter.OnRepaintListener() {
                    @Override
                    public void onRepaint(int height) {
                        if (repaintHeight == 0) {
                            repaintHeight = height;
                            LinearLayout.LayoutParams recyclerParam = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                            recyclerParam.height = repaintHeight;
                            recyclerParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            recyclerView.setLayoutParams(recyclerParam);
                        }
                    }
                });
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            } else {
                adapter.setProducts(skuDatas);
                // With 3 or more products the list is capped at 2.5 item heights, 136 dp × 2.5 =
                // 340 dp, so part of a third row shows and the rest scrolls.
                int itemHeight = AppUtils.dpToPx(136);
                //折叠包内是根据此高度测量的，所以需要一个乘数，透出两行多
                int maxHeight = (int) (itemHeight * 2.5);
                LinearLayout.LayoutParams recyclerParam = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                recyclerParam.height = maxHeight;
                recyclerParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.setLayoutParams(recyclerParam);
                showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Synchronized on the same monitor as showSkuPopup, so clearing and filling the adapter do not
     * overlap between threads.
     */
    public synchronized void clearSkus() {
        adapter.setProducts(null);
        contentView.clearAnimation();
    }

    public void addSku(ProductResp sku) {
        // Passes the product to the adapter's resetAddToCart, which updates that product's
        // add-to-cart state in the list.
        adapter.resetAddToCart(sku);
    }
}
