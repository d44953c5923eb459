/*
 * Binds a today-promotion item into a custom promotion view and attaches a cart callback to it.
 * When the view reports a page update, the image URL is forwarded to an optional listener. When
 * the view produces an add-to-cart request, a tracking event is sent and then the request is
 * submitted to the cart repository. A tips toast, a cart-full dialog or an error toast is shown
 * depending on the result.
 */
package app.home.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.event.AddToCartEvent;
import app.cart.dispatch.CartCallback;
import app.cart.dispatch.CartRepository;
import app.cart.dispatch.CartRequest;
import app.cart.dispatch.PageCartCallback;
import app.cart.ui.CartFullDialog;
import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.util.AppUtils;
import com.ixvoro.business_home.widget.TodayPromotionView;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.TodayPromotionResp;

/**
 * 功能: 今日推荐Cell
 */

public class TodayPromotionCell extends AbsRVAdapter<TodayPromotionResp> {

    /**
     * Optional, and set through setListener. While it is null, image URL updates from the view are
     * dropped.
     */
    private ImageUrlCallback listener;

    public TodayPromotionCell(TodayPromotionResp todayPromotion) {
        super(todayPromotion);
    }

    @Override public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes2.today_promotion_cell_item, parent, false);
        return new RVBaseViewHolder(v);
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public TodayPromotionCell setListener(ImageUrlCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override public void onBindViewHolder(RVBaseViewHolder holder, int position) {

        TodayPromotionView tp = (TodayPromotionView) holder.getView(ResourceIds.today_promotion_cell_item_tp_promotion);

        tp.setInfo(item);

        // A new callback is attached on each bind. It captures tp so that toasts and the dialog
        // use the view's context.
        tp.setOnShoppingListener(new PageCartCallback() {

            @Override
            public void onPageUpdate(String imageUrl) {

                if (listener != null) {
                    listener.onImageUrl(imageUrl);
                }
            }

            @Override
            public void onRequestResult(CartRequest request) {

                // 加购统计
                ZhugeTracker tracker = ZhugeTracker.create(null);
                AddToCartEvent event = new AddToCartEvent(request.product);
                event.setSource(PageName.HOME_TODAY_RECOMMENDS.label);
                event.setGuide("正常加购");
                event.setClickPosition("详情页外");
                tracker.setEventParams(event);
                tracker.track();

                CartRepository.getInstance().submit(request, new CartCallback() {

                    @Override
                    public void onSuccess(CartResponse resp) {

                        // A null response is ignored. A toast appears only when showType is
                        // non-zero and showTips is non-empty, so showType 0 shows nothing.
                        if (resp == null) return;

                        if (resp.showType != 0 && !TextUtils.isEmpty(resp.showTips)) {
                            AppUtils.showToast(tp.getContext(), resp.showTips);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure failure) {

                        // A failure whose type equals this code opens the cart-full dialog. Any
                        // other type, including an empty one, shows failure.detail in a bottom
                        // toast. failure must be non-null.
                        if (!TextUtils.isEmpty(failure.type) && failure.type.equals("10131030")) {
                            new CartFullDialog(tp.getContext()).show();
                        } else {
                            AppUtils.showBottomToast(failure.detail);
                        }
                    }
                });
            }
        });

    }

    /**
     * Distinct from the 12 and 13 used by the other cells here.
     */
    @Override public int getItemViewType() {
        return 14;
    }
}
