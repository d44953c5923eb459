/*
 * Shows the detail page of a product bundle: a main item, selectable companion items, a buy count
 * and an add-to-cart button. Arguments arrive in onBundleReceive, which asks the presenter for the
 * detail, and the presenter answers through the view callbacks initData, setList, setNoPackage and
 * loadFail. The shared fields packageResp, mList, flag and buyCount are read by the click handlers
 * and by checkCount, and calculatingPrice recomputes the saving, bundle and original totals
 * whenever the selection or the count changes. Adding to cart sends a tracking event first and
 * then hands count, main SKU, bundle code and selected ids to the presenter.
 */
package com.ixvoro.business_home.detail.packagedetail;

import app.cart.ui.CartFullDialog;
import app.common.res.ColorIds;
import app.drawable2.DrawableIds;
import app.common.res.ImageIds;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.util.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_home.detail.BaseProductDetailActivity;
import com.ixvoro.reslibrary.resp.PackageDetailResp;
import com.ixvoro.reslibrary.resp.PackageModel;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.wheel.UnitaryWheelDialog;
import com.ixvoro.reslibrary.widget.wheel.WheelItem;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.common.animation.QuadraticBezierEvaluator;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/home/detail/packagedetail")
public class PackageDetailActivity extends BaseProductDetailActivity<PackageDetailView, PackageDetailPresenter> implements PackageDetailView {

    /**
     * This field and the next three are only copied into the add-to-cart tracking event; they stay
     * null when the bundle lacks their keys.
     */
    private String parentControlId;
    private String activityId;
    private String activeCode;
    private String activeName;
    /**
     * Null until initData runs, and most handlers return early while it is null, so the page stays
     * inert until the detail has loaded.
     */
    private PackageDetailResp packageResp;
    private PackageDetailAdapter adapter;
    /**
     * Starts as an empty list in onCreate and is replaced by setList or setNoPackage; both
     * initData and calculatingPrice iterate whatever list is current.
     */
    private List<ProductDetailAdapterModel> mList;
    /**
     * Only initData changes this, and only to false; while it is true, calculatingPrice returns
     * without touching any price text.
     */
    private boolean flag = true;
    /**
     * Kept between 1 and buyCountLimit by the add and subtract buttons; the wheel dialog sets it
     * from its chosen value.
     */
    private int buyCount = 1;
    /**
     * Written by calculatingPrice and sent as the bundle price in the tracking event, so it is
     * still null if no price has been calculated yet.
     */
    private String packagePrice;
    private String sourcePage;

    @Override
    protected PackageDetailPresenter createPresenter() {
        return new PackageDetailPresenter();
    }

    /**
     * Each key is read only when present, so a missing key leaves its field unchanged. The detail
     * request is made only for a non-empty packageCode; without one nothing loads and every
     * guarded handler keeps returning early.
     */
    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {return;}

        if (bundle.containsKey("parentControlId")) {
            parentControlId = bundle.getString("parentControlId");
        }

        if (bundle.containsKey("activityId")) {
            activityId = bundle.getString("activityId");
        }

        if (bundle.containsKey("activeCode")) {
            activeCode = bundle.getString("activeCode");
        }

        if (bundle.containsKey("activeName")) {
            activeName = bundle.getString("activeName");
        }

        if (bundle.containsKey("sourcePage")) {
            sourcePage = bundle.getString("sourcePage");
        }

        if(bundle.containsKey("packageCode")){
            String packageCode = bundle.getString("packageCode");
            if(!TextUtils.isEmpty(packageCode)){
                mPresenter.getDetail(packageCode);
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<>();
        tvTitle.setText("套餐详情");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        adapter = new PackageDetailAdapter(this);
        rvContent.setAdapter(adapter);
        rvContent.addOnScrollListener(onScrollListener);
        adapter.setOnPackageDetailAdapterListener(new PackageDetailAdapter.OnPackageDetailAdapterListener() {
            @Override
            public void onSelectionChanged() {
                // With nothing selected, the saving row is hidden and the button turns gray; the
                // cart click handler checks the selected count itself, so the gray color is only
                // visual.
                if (adapter.getSelectedCount() == 0) {
                    llSaveprice.setVisibility(View.GONE);
                    tvHint.setText("提示：请至少选择 1 种搭配商品");
                    tvOriginalPrice.setText("");
                    tvHint.setTextColor(Color.parseColor("#999999"));
                    tvShopping.setBackground(ContextCompat.getDrawable(PackageDetailActivity.this, ColorIds.color_AAAAAA));
                } else {
                    // Prices can only be computed once the detail with its main item has arrived;
                    // before that, just the visibility and button color change.
                    if (packageResp != null && packageResp.mainAreaSku != null) {
                        calculatingPrice();
                        tvHint.setTextColor(Color.parseColor("#333333"));
                    }
                    llSaveprice.setVisibility(View.VISIBLE);
                    tvShopping.setBackground(ContextCompat.getDrawable(PackageDetailActivity.this, DrawableIds.btn_gradient_orange_red_shape));
                }
            }

            @Override
            public void onCallPhone(String phone) {
                // Goes through the permission-guarded method, which shows the dial confirm dialog.
                checkPermission(phone);
            }
        });

        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packageResp == null) {return;}
                // The upper bound comes from the loaded detail; with a limit of 3 and a count of
                // 3, a further tap only shows a toast.
                if (buyCount >= packageResp.buyCountLimit) {
                    AppUtils.showBottomToast("已达到最大购买数");
                    return;
                }
                buyCount++;
                tvBuyNum.setText(String.valueOf(buyCount));
                // Refreshes the icons and, if any item is selected, the prices for the new count.
                checkCount(buyCount);
            }
        });

        rlSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One is the floor; a tap at 1 only shows a toast and leaves the count unchanged.
                if (buyCount <= 1) {
                    AppUtils.showBottomToast("已达到最小购买数");
                    return;
                }
                buyCount--;
                tvBuyNum.setText(String.valueOf(buyCount));
                checkCount(buyCount);
            }
        });

        tvBuyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packageResp == null) {return;}
                UnitaryWheelDialog.Builder builder = new UnitaryWheelDialog.Builder(PackageDetailActivity.this);
                builder.setRange(1, packageResp.buyCountLimit, 1);
                String num = tvBuyNum.getText().toString().trim();
                builder.setSelectedLabel(num);
                builder.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
                    @Override
                    public void onSelect(WheelItem item) {
                        tvBuyNum.setText(item.getValue());
                        // The field and the text are both set from the chosen value so that
                        // calculatingPrice, which reads the text, agrees with buyCount.
                        buyCount = Integer.valueOf(item.getValue());
                        checkCount(Integer.parseInt(item.getValue()));
                    }
                });
                builder.build();
            }
        });

        tvShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packageResp == null || packageResp.mainAreaSku == null || packageResp.mainAreaSku.isSaleOut
                        || adapter.getSelectedCount() == 0) {
                    return;
                }
                if (packageResp.mainAreaSku.putaway == 0){
                    return;
                }
                // The tracking event is sent before the cart request, so it fires even if the
                // request later fails.
                ZhugeTracker mZhugeTracker = ZhugeTracker.create(PackageDetailActivity.this);
                AddToCartEvent mAddToCartEvent = new AddToCartEvent(packageResp);
                mAddToCartEvent.setBundlePrice(packagePrice);
                mAddToCartEvent.setSource(sourcePage);
                mAddToCartEvent.setClickPosition("详情页内");
                mAddToCartEvent.setActivityId(activityId);
                mAddToCartEvent.setActivityCode(activeCode);
                mAddToCartEvent.setControlId(parentControlId);
                mAddToCartEvent.setActivityName(activeName);
                mZhugeTracker.setEventParams(mAddToCartEvent);
                mZhugeTracker.track();

                // These four entries are the whole add-package request; selectedSkus comes from
                // the adapter's current selection.
                Map<String, Object> map = new HashMap<>();
                map.put("count", buyCount);
                map.put("mainSkuId", packageResp.mainAreaSku.areaSkuId);
                map.put("packageCode", packageResp.packageAreaSkuCode);
                map.put("selectedSkus", adapter.getSelectedIds());
                mPresenter.addPackage(map);
            }
        });
        // Matches the starting count of 1: add is active, subtract is gray.
        ivAdd.setBackgroundResource(ImageIds.add_red_img);
        ivSub.setBackgroundResource(ImageIds.sub_gray_img);
        tvBuyNum.setText(String.valueOf(1));

    }

    /**
     * Sets the add and subtract icons for the given count, then recomputes the prices only when at
     * least one companion item is selected.
     */
    private void checkCount(int count) {
        if (packageResp == null) {return;}
        // The upper limit is tested before the lower one. With a limit of 1 the add icon therefore
        // turns gray, and the subtract icon is gray too while the count is 1.
        if (count >= packageResp.buyCountLimit) {
            ivAdd.setBackgroundResource(ImageIds.add_gray_img);
            ivSub.setBackgroundResource(count <= 1 ? ImageIds.sub_gray_img : ImageIds.sub_red_img);
        } else if (count<= 1) {
            ivAdd.setBackgroundResource(ImageIds.add_red_img);
            ivSub.setBackgroundResource(ImageIds.sub_gray_img);
        } else {
            ivAdd.setBackgroundResource(ImageIds.add_red_img);
            ivSub.setBackgroundResource(ImageIds.sub_red_img);
        }
        if (adapter.getSelectedCount() != 0) {
            calculatingPrice();
        }
    }

    @Override
    public void initData(PackageDetailResp resp) {
        if (resp == null) {return;}
        // Scans the current list for type 3 items; the first one that is on shelf (putaway 1) or
        // not sold out clears flag and ends the scan. An item with putaway 0 that is sold out is
        // skipped. If setList has not run yet, the list is still empty and flag stays true.
        for (ProductDetailAdapterModel data : mList) {
            if (data.type != 3) {continue;}
            if (data.packageModel.putaway != 1 && data.packageModel.isSaleOut) {
                continue;
            } else {
                flag = false;
                break;
            }
        }
        packageResp = resp;
        // With an available main item the button is grayed only while flag is true or nothing is
        // selected; otherwise the bundle is shown as restocking and the button is grayed
        // unconditionally.
        if (resp.mainAreaSku != null && !resp.mainAreaSku.isSaleOut) {
            if (flag || adapter.getSelectedCount() == 0) {
                tvShopping.setBackground(ContextCompat.getDrawable(PackageDetailActivity.this, ColorIds.color_AAAAAA));
                tvShopping.setText("加入购物车");
            }
            tvHint.setText("提示：请至少选择 1 种搭配商品");
        } else {
            tvShopping.setBackground(ContextCompat.getDrawable(PackageDetailActivity.this, ColorIds.color_AAAAAA));
            tvShopping.setText("补货中");
            tvHint.setText("提示：补货中...");
        }
        // Replaces the fixed title from onCreate with the bundle's name.
        tvTitle.setText(resp.packageAreaSkuName);
    }

    @Override
    public void setList(List<ProductDetailAdapterModel> list) {
        // The 46dp bottom margin keeps the list clear of the bottom bar, and the hint bar is shown
        // alongside.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, AppUtils.dpToPx(46f));
        rvContent.setLayoutParams(params);
        llHint.setVisibility(View.VISIBLE);
        // Replacing mList here is what calculatingPrice and initData later iterate; the adapter
        // gets the same list.
        mList = list;
        adapter.setItems(list);
    }

    /**
     * Shows the bundle as off shelf: clearing the listeners makes the count controls and the cart
     * button inert, and removing the scroll listener stops the toolbar fade. The list is still
     * displayed.
     */
    @Override
    public void setNoPackage(List<ProductDetailAdapterModel> list) {
        tvShopping.setBackground(ContextCompat.getDrawable(PackageDetailActivity.this, ColorIds.color_AAAAAA));
        tvShopping.setText("已下架");
        ivAdd.setBackgroundResource(ImageIds.add_gray_img);
        rlAdd.setOnClickListener(null);
        rlSub.setOnClickListener(null);
        tvBuyNum.setOnClickListener(null);
        tvShopping.setOnClickListener(null);
        rvContent.removeOnScrollListener(onScrollListener);
        mList = list;
        adapter.setItems(list);
    }

    /**
     * Starts whatever Intent the presenter hands back, such as the dial intent after a confirmed
     * call.
     */
    @Override
    public void call(Intent intent) {
        startActivity(intent);
    }

    /**
     * Declared with the CALL_PHONE permission. The body builds a join point for this call and
     * passes the activity, number and join point in a PermissionCheckTask to PermissionAspect,
     * which decides whether checkPermission_aroundBody0 runs.
     */
    @PermissionRequired(
            permission = "android.permission.CALL_PHONE",
            rationales = 1004,
            rejects = 1005)
    private void checkPermission(String number) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, number);
        PermissionAspect.aspectOf().checkPermission(
                new PermissionCheckTask(new Object[]{this, number, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("PackageDetailActivity.java", PackageDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_home.detail.packagedetail.PackageDetailActivity", "java.lang.String", "", "",
                        "void"), 0);
    }

    /**
     * Runs once the permission check lets the call through: shows a dialog with the number, and
     * only confirming asks the presenter to place the call; cancel does nothing.
     */
    static final void checkPermission_aroundBody0(final PackageDetailActivity activity, final String number, JoinPoint joinPoint) {
        new AlertDialog(activity, "联系商家" + number, "取消", "拨打", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                activity.mPresenter.call(number);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    @Override
    public void showDlgTip(SpannableString spannableString) {
        AppUtils.showSpannableDialog(this, spannableString);
    }

    /**
     * Shows a CartFullDialog instead of going on to payment.
     */
    @Override
    public void toPay() {
        new CartFullDialog(this).show();
    }

    /**
     * Hides the cart entry and marks the button as off shelf, so a failed load looks like a
     * withdrawn bundle.
     */
    @Override
    public void loadFail() {
        rlCart.setVisibility(View.GONE);
        tvShopping.setBackground(ContextCompat.getDrawable(PackageDetailActivity.this, ColorIds.color_AAAAAA));
        tvShopping.setText("已下架");
    }

    /**
     * A null or empty amount is shown as a zero price; anything else is shown as given.
     */
    @Override
    public void setAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "¥0.00";
        }
        tvPrice.setText(String.format("%s", amount));
    }

    /**
     * A message carrying the updatePageCart key triggers the no-argument setAmount, which
     * refreshes the cart amount.
     */
    @Override
    protected void onMsgReceive(Bundle bundle) {
        super.onMsgReceive(bundle);
        if (bundle == null) {return;}


        if (bundle.containsKey("updatePageCart")){
            setAmount();
        }

    }

    /**
     * Flies the main item's first image from the cart button toward the price label. The target
     * position is cached under the route path only on the first run, while the start point is
     * measured again from tvShopping each time. Nothing happens without a loaded main item that
     * has images.
     */
    @Override
    public void anim() {
        if (packageResp != null
                && packageResp.mainAreaSku != null
                && !AppUtils.isListEmpty(packageResp.mainAreaSku.imageUrls)) {
            if (PositionCache.getInstance().getPosition("/home/detail/packagedetail")==null){
                int[] positions = new int[2];
                tvPrice.getLocationInWindow(positions);
                PositionCache.getInstance().putPosition("/home/detail/packagedetail",positions);
            }
            int[] posLeft = new int[2];
            tvShopping.getLocationInWindow(posLeft);
            PositionCache.getInstance().setStartLocation(posLeft);
            CurveAnimationView view = CurveAnimationView.create(PackageDetailActivity.this);
            view.loadImage(packageResp.mainAreaSku.imageUrls.get(0));
            view.setCurve(new QuadraticBezierEvaluator());
            PositionCache.getInstance().startFlight(view,"/home/detail/packagedetail", (ViewGroup) getWindow().getDecorView());
        }
    }

    // Sums the saving and the bundle price of the main item and all selected items, times the buy count.
    private void calculatingPrice(){
        // Until initData has found an eligible companion item, no prices are shown.
        if (flag) {return;}
        if (packageResp == null || packageResp.mainAreaSku == null || packageResp.mainAreaSku.isSaleOut
                || packageResp.mainAreaSku.putaway == 0) {
            return;
        }
        // The count is read from the label rather than the field; the buttons and the wheel always
        // update both together.
        String buyCount = tvBuyNum.getText().toString().trim();
        double packageDifferenceInPrice = 0.0, packageFavorablePrice = 0.0;
        for (ProductDetailAdapterModel data : mList) {
            if (data.packageModel != null && data.packageModel.isSelect) {
                String differenceInPrice = data.packageModel.differenceInPrice;
                String favorablePrice = data.packageModel.favorablePrice;
                if (TextUtils.isEmpty(differenceInPrice)) {
                    differenceInPrice = "0.00";
                }
                if (TextUtils.isEmpty(favorablePrice)) {
                    favorablePrice = "0.00";
                }
                // Each selected item adds price times its own quantity times the count; an item
                // with difference 5.00, bundle price 20.00, quantity 2 and count 3 adds 30 to the
                // saving and 120 to the bundle price.
                packageDifferenceInPrice += Double.parseDouble(differenceInPrice) * data.packageModel.num * Double.parseDouble(buyCount);
                packageFavorablePrice += Double.parseDouble(favorablePrice) * data.packageModel.num * Double.parseDouble(buyCount);
            }
        }
        String differenceInPrice = packageResp.mainAreaSku.differenceInPrice, favorablePrice = packageResp.mainAreaSku.favorablePrice;
        if (TextUtils.isEmpty(differenceInPrice)) {
            differenceInPrice = "0.00";
        }
        if (TextUtils.isEmpty(favorablePrice)) {
            favorablePrice = "0.00";
        }
        // The main item adds the same way, so a main item with difference 10.00, bundle price
        // 50.00, quantity 1 and count 3 adds 30 and 150.
        double toatalDifferenceInPrice = (Double.parseDouble(differenceInPrice) * packageResp.mainAreaSku.num * Double.parseDouble(buyCount)) + packageDifferenceInPrice;
        double toatalFavorablePrice = (Double.parseDouble(favorablePrice) * packageResp.mainAreaSku.num * Double.parseDouble(buyCount)) + packageFavorablePrice;
        // The original price is the saving plus the bundle price, so 60 and 270 give 330.
        double totalPrice = toatalDifferenceInPrice + toatalFavorablePrice;
        double showPrice = toatalDifferenceInPrice < 0 ? 0 : toatalDifferenceInPrice;
        tvSaveprice.setText(String.valueOf(AppUtils.formatPrice(showPrice)));
        tvHint.setText("套餐价：¥ " + AppUtils.formatPrice(toatalFavorablePrice));
        // Stored so that the tracking event carries the same bundle price that is displayed.
        packagePrice = AppUtils.formatPrice(toatalFavorablePrice);
        tvOriginalPrice.setText("¥" + AppUtils.formatPrice(totalPrice));
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            LinearLayoutManager manger = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pos = manger.findFirstCompletelyVisibleItemPosition();
            // When scrolling settles with the first fully visible item at index 2 or later, the
            // opaque toolbar is forced fully visible in case the last scroll step left it partly
            // faded.
            if (pos >= 2) {
                toolbar.setAlpha(0);
                llOpaqueToolbar.setAlpha(1);
            }
        }

        // Cross-fades the transparent and the opaque toolbar while the first item scrolls away.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            View v = recyclerView.getChildAt(0);
            if (v != null) {
                int pos = recyclerView.getChildAdapterPosition(v);
                // Only the header item at index 0 drives the fade; once it has scrolled off, the
                // alpha is no longer updated here.
                if (pos < 1) {
                    float y = v.getY();
                    // Alpha grows with the header's offset: y of -200 gives 0.6, and -400 gives
                    // 1.2, which is clamped to 1.
                    float alpha = Math.abs(y * 0.003f);
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    llOpaqueToolbar.setAlpha(alpha);
                    toolbar.setAlpha(1 - alpha);
                }
            }
        }
    };

    /**
     * Taps on the mask layer do nothing on this page.
     */
    @Override
    protected void maskLayerClick() {
    }
}
