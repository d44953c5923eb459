/*
 * Abstract base for product-detail screens. It sets a shared layout, binds its views with
 * ButterKnife, and wires the back, cart and mask clicks. Subclasses choose the view and presenter
 * types, implement maskLayerClick, and reuse the protected views for prices, quantity controls and
 * the promotion popup. setAmount fills the cart total once during onCreate and can be called again
 * later to refresh it. animation flies a product image from the shopping label to the cart area.
 */
package com.ixvoro.business_home.detail;

import app.cart.dispatch.CartRepository;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_home.widget.PromotionPop;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.common.animation.AnimationHelper;

public abstract class BaseProductDetailActivity<V, T extends BasePresenter<V>> extends AbstractView<V, T> {
    @BindView(ResourceIds.activity_product_detail_rv_content)
    protected RecyclerView rvContent;
    @BindView(ResourceIds.activity_product_detail_ll_back)
    protected LinearLayout llBack;
    @BindView(ResourceIds.activity_product_detail_toolbar)
    protected LinearLayout toolbar;
    @BindView(ResourceIds.activity_product_detail_tv_title)
    protected TextView tvTitle;
    @BindView(ResourceIds.activity_product_detail_ll_opaque_back)
    protected LinearLayout llOpaqueBack;
    @BindView(ResourceIds.activity_product_detail_opaque_toolbar)
    protected LinearLayout llOpaqueToolbar;
    @BindView(ResourceIds.activity_product_detail_tv_hint)
    protected TextView tvHint;
    @BindView(ResourceIds.activity_product_detail_tv_original_price)
    protected TextView tvOriginalPrice;
    @BindView(ResourceIds.activity_set_meal_deatils_tv_saveprice)
    protected TextView tvSaveprice;
    @BindView(ResourceIds.activity_set_meal_deatils_ll_saveprice)
    protected LinearLayout llSaveprice;
    @BindView(ResourceIds.activity_product_detail_ll_hint)
    protected LinearLayout llHint;
    @BindView(ResourceIds.activity_product_detail_iv_sub)
    protected ImageView ivSub;
    @BindView(ResourceIds.activity_product_detail_rl_sub)
    protected RelativeLayout rlSub;
    @BindView(ResourceIds.activity_product_detail_buy_num_text)
    protected TextView tvBuyNum;
    @BindView(ResourceIds.activity_product_detail_iv_add)
    protected ImageView ivAdd;
    @BindView(ResourceIds.activity_product_detail_rl_add)
    protected RelativeLayout rlAdd;
    @BindView(ResourceIds.activity_product_detail_tv_price)
    protected TextView tvPrice;
    @BindView(ResourceIds.activity_product_detail_rl_cart)
    protected RelativeLayout rlCart;
    @BindView(ResourceIds.activity_product_detail_tv_shopping)
    protected TextView tvShopping;
    @BindView(ResourceIds.activity_product_detail_root)
    protected RelativeLayout rlRoot;
    @BindView(ResourceIds.activity_product_detail_v_active_mask)
    protected View viewMask;
    /**
     * Not assigned in this class; it stays null unless a subclass creates it.
     */
    protected PromotionPop popWindow;

    public BaseProductDetailActivity() {
    }

    /**
     * Animates from tvShopping to rlCart, so it can only run after onCreate has bound both views.
     */
    public void animation(String productImage) {
        AnimationHelper.getInstance().flyFromView(this, tvShopping, rlCart, productImage);
    }

    @Override
    protected void onMsgReceive(Bundle msgData) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up every
        // @BindView id in it. Each id is required, so a layout missing one makes bind fail.
        this.setContentView(LayoutRes2.activity_product_detail);
        ButterKnife.bind(this);

        // Both back buttons, on the transparent toolbar and the opaque one, close the top activity
        // of ActivityStack instead of calling finish() on this instance.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStack.getInstance().finishTop();
            }
        });

        llOpaqueBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityStack.getInstance().finishTop();
            }
        });

        rlCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a tracking event with a fixed title first. It then navigates to the cart
                // route with the commodity-details page label under the key "source".
                ZhugeTracker zhugeTracker = ZhugeTracker.create(BaseProductDetailActivity.this);
                zhugeTracker.setEventParams(new PlainTitleEvent("去购物车结算"));
                zhugeTracker.track();
                Bundle bundle = new Bundle();
                bundle.putString("source", PageName.COMMODITY_DETAILS.label);
                ActivityStack.getInstance()
                        .navigate("/cart/framework/activity", bundle);
            }
        });

        // What a mask tap does is left to each subclass.
        viewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maskLayerClick();
            }
        });

        // Runs after binding, so tvPrice already exists when the total is written.
        setAmount();
    }

    protected abstract void maskLayerClick();

    /**
     * When a cart snapshot exists, the cart's total text is shown as is, with ¥0.00 used if it is
     * empty. With no snapshot, ¥0.00 is formatted directly. For example, a total text of ¥12.50 is
     * shown unchanged, and an empty one becomes ¥0.00. The label is never left blank.
     */
    public void setAmount() {
        if (CartRepository.getInstance().getSnapshot() != null) {
            String amount = CartRepository.getInstance().getTotalAmountText();
            if (TextUtils.isEmpty(amount)) {
                amount = "¥0.00";
            }
            // Formatting with "%s" passes the amount through unchanged.
            tvPrice.setText(String.format("%s", amount));
        } else {
            tvPrice.setText(String.format("¥%s", "0.00"));
        }
    }
}
