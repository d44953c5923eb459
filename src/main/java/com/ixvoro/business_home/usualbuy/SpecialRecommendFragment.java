/*
 * Shows a paged list of recommended products in a pull-to-refresh list. Page 1 is fetched once the
 * tab is both visible and has its view, and later pages are appended on load-more. loadFirstPage
 * is reached from onCreateView, setUserVisibleHint and pull-to-refresh, and runs only when the
 * user-visible hint is set, the view exists and loaded is false; a refresh clears loaded first.
 * Both loaders share one request object whose pageNumber tracks the page last requested. The
 * adapter's add-to-cart callbacks submit through CartRepository, update the host
 * UsualBuyActivity's cart amount and fly the product image toward that amount view.
 */
package com.ixvoro.business_home.usualbuy;

import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.network.callback.NetworkSubscriber;
import app.cart.ui.CartFullDialog;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;

import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.common.animation.LinearEvaluator;
import com.ixvoro.toolbox.common.animation.PositionCache;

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
import com.ixvoro.reslibrary.req.SpecialRecommendReq;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.UsualBuyResp;
import com.ixvoro.reslibrary.widget.LoadingView;
import com.ixvoro.reslibrary.widget.swipe.SwipeToRefreshLayout;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects to be hosted by UsualBuyActivity, since onPageUpdate and addToCart cast the activity and
 * context to that type.
 */
public class SpecialRecommendFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach. Every network callback returns early while it is
     * null or its Activity is finishing, so late responses don't touch the views of a detached
     * fragment.
     */
    private Context context;
    /**
     * Filled by SpecialRecommendFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and null before that.
     */
    @BindView(ResourceIds.frag_special_recommend_sf)
    SwipeToRefreshLayout sf;
    @BindView(ResourceIds.swipe_target)
    RecyclerView rv;
    @BindView(ResourceIds.frag_special_recommend_cl_empty)
    ConstraintLayout clEmpty;
    @BindView(ResourceIds.frag_special_recommend_tv_shopping)
    TextView tvShopping;

    private SkuHorizontalAdapter adapter;

    /**
     * Set true in onCreateView and never reset here. loadFirstPage needs it because
     * setUserVisibleHint can arrive before the views exist.
     */
    private boolean viewCreated;
    /**
     * Created in onAttach, so it exists before any load. It is shown for each request and
     * dismissed in each callback that gets past the context check.
     */
    private LoadingView loadingView;

    /**
     * Reused across pages and null until the first page load starts, which is why loadNextPage
     * bails out while it is null.
     */
    private SpecialRecommendReq request;
    /**
     * Set after the first page's response, whether success or failure, so later visibility changes
     * don't reload; only pull-to-refresh clears it.
     */
    private boolean loaded;

    /**
     * Loads page 1 and replaces the adapter's products. The guard makes repeated calls from
     * visibility changes and view creation harmless.
     */
    private void loadFirstPage() {
        if (!getUserVisibleHint()//Perhaps user hasn't select this tab.
                || !viewCreated//Perhaps view hasn't been created yet.
                || loaded) {
            // When the load is skipped during a pull-to-refresh, the spinners are still stopped so
            // the layout doesn't stay in its refreshing state.
            if (sf != null && sf.isRefreshing()) {
                sf.stopLoadingMore();
                sf.stopRefreshing();
            }
            return;
        }

        if (request == null) {
            request = new SpecialRecommendReq();
        }

        loadingView.show();
        // Resets paging to page 1 with 20 items per page, so a refresh after several load-mores
        // starts over.
        request.pageNumber = 1;
        request.objectsPerPage = 20;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getSpecialRecommend(request))
                .execute(new NetworkSubscriber<UsualBuyResp, NetworkFailure>() {

                    @Override
                    public void onSuccess(UsualBuyResp data) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }

                        loadingView.dismiss();

                        // Marked loaded before the null check, so a null body still counts as
                        // loaded; in that case the adapter and empty view are left as they were.
                        loaded = true;
                        sf.stopRefreshing();
                        if (data == null) return;

                        // Each product's position is its index within this page, 0 to n-1.
                        // loadNextPage continues numbering from the adapter's count.
                        List<ProductResp> datas = new ArrayList<>();
                        if (!AppUtils.isListEmpty(data.list)) {
                            for (int i = 0; i < data.list.size(); i++) {
                                ProductResp product = data.list.get(i);
                                product.position = i;
                                datas.add(product);
                            }
                            clEmpty.setVisibility(View.GONE);
                            sf.setVisibility(View.VISIBLE);
                        } else {
                            // An empty list shows the empty-state view with the shopping button
                            // and hides the list. The adapter still receives the empty list, which
                            // replaces any old rows.
                            clEmpty.setVisibility(View.VISIBLE);
                            sf.setVisibility(View.GONE);
                        }

                        adapter.setProducts(datas);
                    }

                    @Override
                    public void onFailure(NetworkFailure e) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();
                        // A failure also counts as loaded, so only a pull-to-refresh retries.
                        loaded = true;
                        AppUtils.showBottomToast(e.detail);
                        sf.stopLoadingMore();
                        sf.stopRefreshing();
                    }
                });
    }

    /**
     * Fetches the page after the current one and appends it. pageNumber is advanced before the
     * call and stepped back when the call fails or returns a null or empty page, so the next
     * load-more asks for the same page again.
     */
    private void loadNextPage() {
        // A load-more before any first page has started has nothing to continue from, so it only
        // stops the spinners.
        if (request == null) {
            if (sf != null) {
                sf.stopLoadingMore();
                sf.stopRefreshing();
            }
            return;
        }

        loadingView.show();
        request.pageNumber++;
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getSpecialRecommend(request))
                .execute(new NetworkSubscriber<UsualBuyResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(UsualBuyResp data) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }

                        loadingView.dismiss();

                        if (data != null) {
                            if (!AppUtils.isListEmpty(data.list)) {
                                List<ProductResp> datas = new ArrayList<>();

                                for (int i = 0; i < data.list.size(); i++) {
                                    ProductResp product = data.list.get(i);
                                    // Positions continue after the rows already in the adapter:
                                    // with 20 products shown, the new page's items get 20, 21 and
                                    // so on.
                                    product.position = adapter.getProductCount() + i;
                                    datas.add(product);
                                }

                                adapter.appendProducts(datas);
                            } else {
                                // An empty page is treated as the end of the list, and the counter
                                // steps back.
                                AppUtils.showBottomToast("已经到最后一页啦");
                                request.pageNumber--;
                            }
                        } else {
                            request.pageNumber--;
                        }

                        sf.stopLoadingMore();
                    }

                    @Override
                    public void onFailure(NetworkFailure e) {
                        if (context == null || ((Activity) context).isFinishing()) {
                            return;
                        }
                        loadingView.dismiss();

                        request.pageNumber--;

                        AppUtils.showBottomToast(e.detail);
                        sf.stopLoadingMore();
                        sf.stopRefreshing();
                    }
                });
    }

    /**
     * The arguments bundle is empty; onCreate checks for it but reads no values.
     */
    public static SpecialRecommendFragment newInstance() {
        SpecialRecommendFragment fragment = new SpecialRecommendFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {//ViewCreated会调用（晚于onAttach）
        super.onAttach(context);
        // Kept for the callbacks' liveness checks and to build the LoadingView before the view
        // exists.
        this.context = context;
        loadingView = new LoadingView(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_special_recommend, container, false);
        ButterKnife.bind(this, view);

        // Set before loadFirstPage below, which refuses to run without it.
        viewCreated = true;

        sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing loaded is what lets a pull-to-refresh get past loadFirstPage's guard.
                loaded = false;
                loadFirstPage();
            }
        });
        sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        tvShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedTab", 0);
                ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
            }
        });

        adapter = new SkuHorizontalAdapter();
        // Tags the adapter's events with this list's page label.
        adapter.setSource(PageName.I_OFTEN_BY_IT.label);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);

        adapter.setOnShoppingListener(new PageCartCallback() {
            @Override
            public void onRequestResult(CartRequest request) {
                // Cart requests from the rows go through addToCart, which tracks the event and
                // submits the request.
                addToCart(request);
            }

            @Override
            public void onPageUpdate(String productImage) {
                // The animation needs a live window, so a finishing activity, or a destroyed one
                // on API 17 and up where isDestroyed exists, skips it.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed()) {
                    return;
                }

                // Measures the host's cart amount view once and caches its window position under
                // this screen's route; later flights reuse the cached coordinates.
                if (PositionCache.getInstance().getPosition("/home/usual/buy") == null) {
                    int[] location = new int[2];
                    ((UsualBuyActivity) getActivity()).getTvAmount().getLocationInWindow(location);
                    PositionCache.getInstance().putPosition("/home/usual/buy", location);
                }

                PositionCache positionCache = PositionCache.getInstance();
                CurveAnimationView animationView = CurveAnimationView.create(getActivity());
                animationView.loadImage(productImage);
                animationView.setCurve(new LinearEvaluator());
                // Flies the product image along a linear curve to the cached position, drawn over
                // the window's decor view.
                positionCache.startFlight(animationView, "/home/usual/buy", (ViewGroup) getActivity().getWindow().getDecorView());
            }
        });

        // Covers the case where the tab was already visible before the view existed.
        loadFirstPage();

        return view;
    }

    @Override
    public void onDetach() {//ViewDestroyed之后会调用
        super.onDetach();
        // From here on, in-flight callbacks see a null context and return early.
        context = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            loadFirstPage();
        }
    }

    /**
     * Sends an add-to-cart tracking event tagged with this page's source, then submits the request
     * to CartRepository and shows the new cart total on the host activity.
     */
    private void addToCart(CartRequest request) {
            ZhugeTracker tracker = ZhugeTracker.create((Context) null);
            AddToCartEvent event = new AddToCartEvent(request.product);
            event.setSource(PageName.USUAL_BUY_SPECIAL.label);
            event.setGuide("正常加购");
            event.setClickPosition("详情页外");
            tracker.setEventParams(event);
            tracker.track();

        loadingView.show();
        CartRepository.getInstance().submit(request, new CartCallback() {
            @Override
            public void onSuccess(CartResponse response) {
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                loadingView.dismiss();

                if (response == null) return;

                if (context != null) {
                    ((UsualBuyActivity) context).showCartAmount(CartRepository.getInstance().getTotalAmountText());
                }

                // A tips dialog appears only when showType is nonzero and there is tip text;
                // otherwise the call ends quietly after the amount is updated.
                if (response.showType == 0 || TextUtils.isEmpty(response.showTips)) {
                    return;
                }

                AppUtils.showSpannableDialog(getActivity(), response.showTips);
            }

            @Override
            public void onFailure(NetworkFailure e) {
                if (context == null || ((Activity) context).isFinishing()) {
                    return;
                }
                loadingView.dismiss();
                // A failure with this type code opens CartFullDialog; any other failure shows its
                // detail text as a toast.
                if (!TextUtils.isEmpty(e.type) && e.type.equals("10131030")) {
                    new CartFullDialog(getActivity()).show();
                } else {
                    AppUtils.showBottomToast(e.detail);
                }

            }
        });
    }

}
