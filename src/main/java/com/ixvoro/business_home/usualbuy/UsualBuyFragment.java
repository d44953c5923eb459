/*
 * Shows a paged vertical list of the products the user often buys, filtered by a promotion type
 * taken from the fragment arguments, and lets the user add them to the cart. refresh loads page
 * one only when the fragment is visible, its view is bound and data has not yet been loaded.
 * loadMore reuses the same request object, moving its page number forward and back. Tapping add in
 * the adapter plays an image flight toward the cart badge of the host UsualBuyActivity and submits
 * the cart request through CartRepository. Every network callback checks that context is set and
 * the activity is not finishing before it touches views.
 */
package com.ixvoro.business_home.usualbuy;

import app.network.callback.NetworkSubscriber;
import app.cart.ui.CartFullDialog;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.util.AppUtils;
import app.core.res.LayoutIds;
import app.drawable2.ResourceIds;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.ixvoro.business_cart.ui.SkuHorizontalAdapter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.UsualBuyReq;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.UsualBuyResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be a UsualBuyActivity, since the cart callbacks cast to it.
 */
public class UsualBuyFragment extends Fragment {

    /**
     * Pull-down here drives refresh and pull-up drives loadMore; it is hidden when the first page
     * comes back empty.
     */
    @BindView(ResourceIds.frag_usual_buy_sf)
    SwipeToRefreshLayout sf;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;

    /**
     * Created lazily by refresh and shared with loadMore, its pageNumber holds the last page asked
     * for; loadMore does nothing until refresh has created it.
     */
    private UsualBuyReq usualBuyReq;
    private SkuHorizontalAdapter skuAdapter;
    private String promotionType;

    /**
     * Set in onAttach and cleared in onDetach; the callbacks treat null as detached and cast it to
     * Activity.
     */
    private Context context;

    private LoadingView loadingView;

    /**
     * Set once the views are bound, so refresh triggered by visibility before onCreateView does
     * nothing.
     */
    private boolean viewReady;
    /**
     * Becomes true when the first-page request ends, on success or failure, and stops later
     * visibility changes from fetching again; only pull-to-refresh and a new view clear it.
     */
    private boolean dataLoaded;

    @BindView(ResourceIds.frag_usual_buy_cl_empty)
    ConstraintLayout clEmpty;

    @BindView(ResourceIds.frag_usual_buy_tv_shopping)
    TextView tvShopping;

    private void refresh() {
        // Example: switching back to an already loaded tab gives dataLoaded true, so only a
        // running spinner is stopped and no request is sent.
        if (!getUserVisibleHint() || !viewReady || dataLoaded) {
            // sf is null until the view is bound, because setUserVisibleHint can run before
            // onCreateView.
            if (sf != null && sf.isRefreshing()) {
                sf.stopLoadingMore();
                sf.stopRefreshing();
            }
            return;
        }
        if (usualBuyReq == null) {
            usualBuyReq = new UsualBuyReq();
        }
        loadingView.show();
        // Resetting to page 1 makes a refresh after several load-more pages start over, 20 items
        // per page.
        usualBuyReq.pageNumber = 1;
        usualBuyReq.objectsPerPage = 20;
        usualBuyReq.promotType = promotionType;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getUsualBuyList(usualBuyReq)).subscribe(
                new NetworkSubscriber<UsualBuyResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();
                        // Set on failure as well, so a failed first load is not retried by
                        // visibility alone, only by pulling to refresh.
                        dataLoaded = true;
                        AppUtils.showBottomToast(failure.detail);
                        sf.stopLoadingMore();
                        sf.stopRefreshing();
                    }

                    @Override
                    public void onSuccess(UsualBuyResp response) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();
                        dataLoaded = true;
                        if (response != null) {
                            sf.stopRefreshing();
                            List<ProductResp> products = new ArrayList<>();
                            // Positions are indexes within this first page, 0 to 19 for a full
                            // page; the list then replaces whatever the adapter held.
                            if (!AppUtils.isListEmpty(response.list)) {
                                for (int i = 0; i < response.list.size(); i++) {
                                    ProductResp p = response.list.get(i);
                                    p.position = i;
                                    products.add(p);
                                }
                                clEmpty.setVisibility(View.GONE);
                                sf.setVisibility(View.VISIBLE);
                            } else {
                                clEmpty.setVisibility(View.VISIBLE);
                                sf.setVisibility(View.GONE);
                            }

                            // An empty response reaches here with an empty list, so old items are
                            // cleared as well.
                            skuAdapter.setProducts(products);
                        }

                    }
                });
    }

    private void loadMore() {
        // Without a request object no first page was ever asked for, so the spinners are stopped
        // and nothing is sent.
        if (usualBuyReq == null) {
            if (sf != null) {
                sf.stopLoadingMore();
                sf.stopRefreshing();
            }
            return;
        }
        loadingView.show();
        // Moved forward before sending; for example page 1 becomes 2, and failure or an empty page
        // moves it back.
        usualBuyReq.pageNumber++;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getUsualBuyList(usualBuyReq)).subscribe(
                new NetworkSubscriber<UsualBuyResp, NetworkFailure>() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();
                        // Rolling back means the next load-more asks for the same page again.
                        usualBuyReq.pageNumber--;
                        AppUtils.showBottomToast(failure.detail);
                        sf.stopLoadingMore();
                        sf.stopRefreshing();
                    }

                    @Override
                    public void onSuccess(UsualBuyResp response) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();
                        if (response != null) {
                            if (!AppUtils.isListEmpty(response.list)) {
                                List<ProductResp> products = new ArrayList<>();
                                for (int i = 0; i < response.list.size(); i++) {
                                    ProductResp p = response.list.get(i);
                                    // Positions continue after the items already shown: with 20
                                    // loaded, the new page gets 20 to 39.
                                    p.position = skuAdapter.getProductCount() + i;
                                    products.add(p);
                                }
                                skuAdapter.appendProducts(products);
                            } else {
                                // An empty page shows a last-page toast and undoes the increment,
                                // so the page number stays at the last page that had items.
                                AppUtils.showBottomToast("已经到最后一页啦");
                                usualBuyReq.pageNumber--;
                            }
                        }
                        sf.stopLoadingMore();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Built here with the attached context, so it exists before refresh can run.
        loadingView = new LoadingView(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Filled by newInstance; stays null when the fragment has no arguments.
            promotionType = getArguments().getString("promotionType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_usual_buy, container, false);
        ButterKnife.bind(this, view);
        viewReady = true;
        // A recreated view gets a new, empty adapter, so its data must be loaded again.
        dataLoaded = false;

        // Clearing dataLoaded first is what lets refresh pass its guard on a user pull.
        sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataLoaded = false;
                refresh();
            }
        });

        sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        tvShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                // Goes to the main route with tab index 0 selected.
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }
        });

        // A new adapter per view; refresh fills it, so it must exist before the refresh call at
        // the end of this method.
        skuAdapter = new SkuHorizontalAdapter();
        skuAdapter.setSource(PageName.I_OFTEN_BY_IT.label);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv.setAdapter(skuAdapter);
        skuAdapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onPageUpdate(String imgUrl) {
                // The image flight needs a live activity window; on API 17 and above a destroyed
                // activity is skipped as well.
                if (getActivity() == null || getActivity().isFinishing() ||
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed())) {
                    return;
                }

                // Cache the cart badge position once as the flight target
                if (PositionCache.getInstance().getPosition("/home/usual/buy") == null) {
                    // The badge position is read in window coordinates from the host activity's
                    // amount view and cached under this page's key.
                    int[] end = new int[2];
                    ((UsualBuyActivity) getActivity()).getTvAmount().getLocationInWindow(end);
                    PositionCache.getInstance().putPosition("/home/usual/buy", end);
                }
                PositionCache positionCache = PositionCache.getInstance();
                // The flight image is added to the decor view and follows a linear curve to the
                // cached badge position.
                CurveAnimationView animationView = CurveAnimationView.create(getActivity());
                animationView.loadImage(imgUrl);
                animationView.setCurve(new LinearEvaluator());
                positionCache.startFlight(animationView, "/home/usual/buy", (ViewGroup) getActivity().getWindow().getDecorView());
            }

            @Override
            public void onRequestResult(CartRequest request) {
                addToCart(request);
            }
        });


        // Only loads now if the fragment is already marked visible; otherwise setUserVisibleHint
        // starts the load later.
        refresh();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null here tells pending callbacks to skip their view updates.
        context = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible is the other load trigger; refresh itself rejects it when the view
            // is not ready or data is loaded.
            refresh();
        }
    }

    /**
     * Stores the promotion type in the arguments, where onCreate reads it back.
     */
    public static UsualBuyFragment newInstance(String promotionType) {
        UsualBuyFragment usualBuyFragment = new UsualBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("promotionType", promotionType);
        usualBuyFragment.setArguments(bundle);
        return usualBuyFragment;
    }

    /**
     * Records an add-to-cart analytics event with fixed source, guide and position labels, then
     * submits the request and updates the host badge on success.
     */
    private void addToCart(CartRequest request) {
        ZhugeTracker tracker = ZhugeTracker.create((Context) null);
        AddToCartEvent addToCartEvent = new AddToCartEvent(request.product);
        addToCartEvent.setSource(PageName.I_OFTEN_BY_IT.label);
        addToCartEvent.setGuide("正常加购");
        addToCartEvent.setClickPosition("详情页外");
        tracker.setEventParams(addToCartEvent);
        tracker.track();
        loadingView.show();
        CartRepository.getInstance().submit(request,
                new CartCallback() {
                    @Override
                    public void onFailure(NetworkFailure failure) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();
                        // One specific failure type code opens the cart-full dialog; any other
                        // failure shows its detail as a toast.
                        if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                            new CartFullDialog(getActivity()).show();
                        } else {
                            AppUtils.showBottomToast(failure.detail);
                        }
                    }

                    @Override
                    public void onSuccess(CartResponse response) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();
                        if (response == null) {
                            return;
                        }
                        // After a success the badge shows the repository's total amount text.
                        if (context != null) {
                            ((UsualBuyActivity) context).showCartAmount(CartRepository.getInstance().getTotalAmountText());
                        }
                        // A tips dialog appears only when showType is non-zero and the tips text
                        // is not empty.
                        if (response.showType != 0) {
                            if (!TextUtils.isEmpty(response.showTips)) {
                                AppUtils.showSpannableDialog(getActivity(), response.showTips);
                            }
                        }
                    }
                });
    }

}
