/*
 * Screen for the today's special route, with a cart badge, an empty-state view and the product
 * grid. onCreate binds the views and calls the presenter's init, which calls back initView, then
 * showCartAmount, and later setData once the list has loaded. Add-to-cart taps go from
 * SkuVerticalAdapter through the listener set in initView to the presenter's addCart, whose
 * outcome returns as stopCartAnim, showCartAmount, showDlgTip or toCart. onResume records an
 * analytics event carrying the page title each time the screen comes back to the foreground.
 */
package com.ixvoro.business_home.todayspecial;

import app.cart.dispatch.CartRequest;
import app.cart.dispatch.RequestCallback;
import analytics.event.ZhugeTracker;
import app.analytics.event.PlainTitleEvent;
import app.util.AppUtils;
import app.cart.ui.CartFullDialog;
import app.drawable2.LayoutRes2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.ArrayList;
import java.util.List;
import app.drawable2.ResourceIds;

@Route(path = "/home/today/special")
public class TodaySpecialActivity extends AbstractView<TodaySpecialView, TodaySpecialPresenter> implements TodaySpecialView {



    @BindView(ResourceIds.activity_today_right_corner_cl_cart)
    ConstraintLayout clCart;
    @BindView(ResourceIds.activity_today_ll_empty)
    LinearLayout llEmpty;
    @BindView(ResourceIds.activity_today_rv)
    RecyclerView rv;
    @BindView(ResourceIds.toolbar)
    Toolbar toolbar;
    @BindView(ResourceIds.activity_today_right_corner_tv_amount)
    TextView tvAmount;
    private SkuVerticalAdapter skuAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_today_special);
        // Views must be bound before init, because init calls initView, which uses them.
        ButterKnife.bind(this);

        mPresenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZhugeTracker tracker = ZhugeTracker.create(this);
        tracker.setEventParams(new PlainTitleEvent("今日推荐-更多"));
        tracker.track();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {

    }

    @Override
    protected TodaySpecialPresenter createPresenter() {
        return new TodaySpecialPresenter();
    }

    @Override
    protected void onMsgReceive(Bundle bundle) {

    }

    @Override
    public void initView() {
        toolbar.setTitle("今日推荐");
        // The back arrow finishes the top activity held by ActivityStack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTop();
            }
        });

        clCart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityStack.getInstance().navigateToRoute("/cart/framework/activity", null,false);
            }
        });

        skuAdapter = new SkuVerticalAdapter();
        // Cart requests from the adapter go straight to the presenter, which tracks and submits
        // them.
        skuAdapter.setOnShoppingListener(new RequestCallback() {
            @Override
            public void onRequestResult(CartRequest request) {
                mPresenter.addCart(request);
            }
        });

        // Two vertical columns; the decoration gets 14 dp horizontal and 10 dp bottom spacing,
        // converted to pixels.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.addItemDecoration(new StaggeredDividerItemDecoration(AppUtils.dpToPx(14.0F), AppUtils.dpToPx(10.0F)));
        rv.setItemAnimator(null);
        rv.setAdapter(skuAdapter);
    }

    /**
     * Writes each product's index in the received list into its position field before passing the
     * list on; a null or empty list swaps the grid for the empty view, yet the adapter still gets
     * a list, so the title row is added either way.
     */
    @Override
    public void setData(List<ProductResp> list) {
        List<ProductResp> newList = new ArrayList<>();
        if (!AppUtils.isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ProductResp product = list.get(i);
                product.position = i;
                newList.add(product);
            }

            rv.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }

        skuAdapter.setProductList(newList);
    }

    /**
     * An empty or null amount hides the badge as INVISIBLE, which keeps its layout space, rather
     * than GONE.
     */
    @Override
    public void showCartAmount(String amoutStr) {
        if (TextUtils.isEmpty(amoutStr)) {
            tvAmount.setVisibility(View.INVISIBLE);
        } else {
            tvAmount.setText(amoutStr);
            tvAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDlgTip(SpannableString showTips) {
        AppUtils.showSpannableDialog(this, showTips);
    }

    @Override
    public void stopCartAnim(ProductResp product) {
        skuAdapter.stopCartAnim(product);
    }

    /**
     * Called by the presenter for one particular add-to-cart failure type, in place of the toast
     * shown for other failures.
     */
    @Override
    public void toCart() {
        new CartFullDialog(this).show();
    }
}
