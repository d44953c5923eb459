/*
 * Shows one product's details in a three-column grid and lets the user pick a quantity and add it
 * to the cart. The presenter loads the product by the skuId taken from the launch bundle, then
 * calls back into initData, setList and setAmount. mSku and buyNum are shared by the stepper, the
 * quantity wheel and the cart button. Until initData stores a product, every purchase control
 * returns early. The toolbar crossfades with scrolling, promotions open in a dimmed popup, and a
 * merchant call goes through a permission check before its confirm dialog.
 */
package com.ixvoro.business_home.detail.productdetail;

import app.cart.ui.CartFullDialog;
import analytics.event.PageName;
import analytics.event.ZhugeTracker;
import app.analytics.event.AddToCartEvent;
import app.analytics.event.QuantityStepperEvent;
import app.util.AppUtils;
import app.util.BaseBatchClickListener;
import app.drawable2.AnimResources;
import app.drawable2.DrawableIds;
import app.drawable2.Drawables;
import com.ixvoro.msgbus.business.verify.aliyun.AliyunVerifyManager;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_home.detail.BaseProductDetailActivity;
import com.ixvoro.business_home.widget.PromotionPop;
import com.ixvoro.reslibrary.resp.ActiveResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.ProductDetailAdapterModel;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.reslibrary.widget.wheel.UnitaryWheelDialog;
import com.ixvoro.reslibrary.widget.wheel.WheelItem;
import com.ixvoro.toolbox.common.animation.CurveAnimationView;
import com.ixvoro.toolbox.common.animation.PositionCache;
import com.ixvoro.toolbox.common.animation.QuadraticBezierEvaluator;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/detail/productdetail")
public class ProductDetailActivity extends BaseProductDetailActivity<ProductDetailView, ProductDetailPresenter> implements ProductDetailView {


    /**
     * Created in onCreate before any listener is attached; onDestroy releases it.
     */
    private ProductDetailAdapter adapter;


    /**
     * Must be the same list the adapter shows, because getSpanSize indexes it by adapter position;
     * setList replaces both together.
     */
    private List<ProductDetailAdapterModel> mList;

    private ProductResp mSku;

    /**
     * Stays 1 until initData sets it from the product's limits; the add and subtract buttons then
     * move it in steps of buyMultiple.
     */
    private int buyNum = 1;
    /**
     * Set when the bundle has an "exchange" key, whatever its value; it only adds a
     * customer-service toast when the product is off shelf or sold out.
     */
    private boolean isExchange;
    /**
     * Kept so onResume, the refreshProduct message and verifySuccess can reload the same product;
     * stays 0 if the bundle had no skuId.
     */
    private long skuId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mList = new ArrayList<>();

        tvTitle.setText("商品详情");
        adapter = new ProductDetailAdapter(this);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // Types 7 and 4 take one of the three columns, so three of them share a row; every other
        // type spans the full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mList.get(position).type;
                return (type ==7 || type ==4) ? 1:3;
            }
        });


        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.setAdapter(adapter);

        llOpaqueToolbar.setAlpha(0);
        toolbar.setAlpha(1);


        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only while the first adapter item is on screen does the toolbar fade. For
                // example child.getY() of -200 gives 0.6, so the opaque bar shows at 0.6 and the
                // clear one at 0.4; at -400 the 1.2 is clamped to 1.
                View child = recyclerView.getChildAt(0);
                if (child == null) {
                    return;
                }
                int first = recyclerView.getChildAdapterPosition(child);
                if (first < 1) {
                    float y = Math.abs(child.getY() * 0.003f);
                    if (y > 1) y = 1;
                    llOpaqueToolbar.setAlpha(y);
                    toolbar.setAlpha(1 - y);
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // onScrolled stops updating once position 0 leaves the screen, so a fast fling
                // could leave a half-faded toolbar; when scrolling settles with position 2 or
                // later fully visible, the opaque bar is forced on.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position >= 2) {
                    toolbar.setAlpha(0);
                    llOpaqueToolbar.setAlpha(1);
                }
            }

        });

        adapter.setOnProductDetailAdapterListener(new ProductDetailAdapter.OnProductDetailAdapterListener() {
            @Override
            public void onActivesClick(List<ActiveResp> actives) {
                // A new popup is built on each tap, and the field keeps it so maskLayerClick can
                // dismiss it.
                popWindow = new PromotionPop(ProductDetailActivity.this,actives);
                popWindow.showAt(rlRoot);

                viewMask.setVisibility(View.VISIBLE);
                viewMask.startAnimation(AnimationUtils.loadAnimation(ProductDetailActivity.this, AnimResources.bg_to_dark));

                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        viewMask.startAnimation(AnimationUtils.loadAnimation(ProductDetailActivity.this, AnimResources.bg_to_light));
                        viewMask.setVisibility(View.GONE);
                        // The mask fades back and is hidden before the popup is reset, so the page
                        // is no longer dimmed after any dismissal.
                        popWindow.reset();
                    }
                });
            }

            @Override
            public void onAddToCart(ProductResp sku, int buyNum) {
                if (sku == null) {
                    return;
                }
                // List-item adds pass false as the third argument, while the bottom cart button
                // passes true.
                mPresenter.addSku(sku, buyNum, false);
            }

            @Override
            public void onPhoneCall(String phone) {
                checkPermission(phone);
            }
        });

        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while no product is loaded, while putaway is 0 or 2, or while it is
                // sold out.
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway ==2) {
                    return;
                }

                // A maximum of 0 or less means no limit was set, so 199 is used. With buyNum 198
                // and buyMultiple 2, the sum 200 exceeds 199 and the toast is shown instead.
                int maxAmount = mSku.purchaseMaximum <= 0 ? 199 : mSku.purchaseMaximum;


                if ((buyNum + mSku.buyMultiple) > maxAmount) {
                    AppUtils.showBottomToast("已达到最大购买数");
                    return;
                }
                ZhugeTracker zhugeTracker = ZhugeTracker.create(ProductDetailActivity.this);
                QuantityStepperEvent quantityStepperEvent = new QuantityStepperEvent(mSku, PageName.COMMODITY_DETAILS.label);
                zhugeTracker.setEventParams(quantityStepperEvent);
                zhugeTracker.track();

                // The event is tracked before the count changes, and only when the step is
                // allowed.
                buyNum += mSku.buyMultiple;
                tvBuyNum.setText(String.valueOf(buyNum));

                checkImgState(buyNum);
            }
        });

        rlSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway ==2) {
                    return;
                }

                // The floor is purchaseMinimum when above 1, otherwise buyMultiple, otherwise 1.
                // With minimum 1 and multiple 3 the floor is 3, so from buyNum 3 a step to 0 is
                // refused.
                int minAmount = mSku.purchaseMinimum > 1 ? mSku.purchaseMinimum : (mSku.buyMultiple > 0 ? mSku.buyMultiple : 1);
                if ((buyNum - mSku.buyMultiple) < minAmount) {
                    AppUtils.showBottomToast("已达到最小购买数");
                    return;
                }
                ZhugeTracker zhugeTracker = ZhugeTracker.create(ProductDetailActivity.this);
                QuantityStepperEvent quantityStepperEvent = new QuantityStepperEvent(mSku, PageName.COMMODITY_DETAILS.label);
                zhugeTracker.setEventParams(quantityStepperEvent);
                zhugeTracker.track();
                buyNum -= mSku.buyMultiple;
                tvBuyNum.setText(String.valueOf(buyNum));

                checkImgState(buyNum);
            }
        });

        tvBuyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway ==2) {
                    return;
                }

                // 展示数量选择弹层
                UnitaryWheelDialog.Builder builder = new UnitaryWheelDialog.Builder(ProductDetailActivity.this);
                // The wheel offers purchaseMinimum to purchaseMaximum in steps of buyMultiple and
                // preselects the number now shown.
                builder.setRange(mSku.purchaseMinimum,mSku.purchaseMaximum,mSku.buyMultiple);

                String value = tvBuyNum.getText().toString().trim();
                builder.setSelectedLabel(value);
                builder.setSelectListener(new UnitaryWheelDialog.OnSelectListener() {
                    @Override
                    public void onSelect(WheelItem selectData) {
                        tvBuyNum.setText(selectData.getValue());
                        // A value picked on the wheel replaces buyNum directly, and the button
                        // icons are then recomputed from it.
                        buyNum = Integer.valueOf(selectData.getValue());
                        checkImgState(buyNum);
                    }
                });
                builder.build();
            }
        });


        tvShopping.setOnClickListener(new BaseBatchClickListener(1) {
            @Override
            public void onBatchComplete(int validClickCount) {
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway ==2) {
                    return;
                }
                // Tracks one add-to-cart event carrying the source page kept by onBundleReceive.
                ZhugeTracker zhugeTracker = ZhugeTracker.create(null);
                AddToCartEvent addToCartEvent = new AddToCartEvent(mSku);
                addToCartEvent.setSource(mPresenter.getSourcePage());
                addToCartEvent.setGuide("正常加购");
                addToCartEvent.setClickPosition("详情页内");
                zhugeTracker.setEventParams(addToCartEvent);
                zhugeTracker.track();

                // Clicks gathered in one batch are added as a single request, for example 3 clicks
                // at buyNum 2 add 6.
                mPresenter.addSku(mSku, buyNum * validClickCount, true);
            }

            @Override
            public boolean acceptsClick(int completedCount) {

                // Returning false for an unavailable product rejects the click, so no animation
                // plays and it is not counted.
                if (mSku == null || mSku.putaway == 0 || mSku.isSaleOut || mSku.putaway ==2) {
                    return false;
                }

                // The landing point, taken from tvPrice, is cached only the first time for this
                // route key; the start point is re-read from tvShopping on every click.
                if (PositionCache.getInstance().getPosition("/home/detail/productdetail") == null) {
                    int[] location = new int[2];
                    tvPrice.getLocationInWindow(location);
                    PositionCache.getInstance().putPosition("/home/detail/productdetail", location);
                }

                int[] location = new int[2];
                tvShopping.getLocationInWindow(location);
                PositionCache.getInstance().setStartLocation(location);


                PositionCache instance = PositionCache.getInstance();
                CurveAnimationView curveView = CurveAnimationView.create(ProductDetailActivity.this);
                curveView.loadImage(mSku.image);
                curveView.setCurve(new QuadraticBezierEvaluator());
                // Launches an image of the product along a quadratic curve from the cart button to
                // the cached point, drawn over the window's decor view.
                instance.startFlight(curveView, "/home/detail/productdetail", (ViewGroup) getWindow().getDecorView());


                return true;
            }
        });

    }






    @Override
    protected void onBundleReceive(Bundle bundle) {
        // Key order matters: the source page is stored before getDetail runs, so it is in place
        // when the detail request starts.
        if (bundle == null) {
            return;
        }

        if(bundle.containsKey("source")){
            mPresenter.storeSourcePage(bundle.getString("source"));
        }


        if (bundle.containsKey("skuId")) {
            long skuId_ = bundle.getLong("skuId");
            skuId = skuId_;
            mPresenter.getDetail(skuId_);
        }


        if (bundle.containsKey("exchange")) {
            isExchange = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on return only when the verify manager allows a refresh.
        if (AliyunVerifyManager.getInstance().isRefreshAllowed()) {
            mPresenter.getDetail(skuId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The promotion countdown stops with the page, so it no longer ticks or asks for a reload.
        adapter.release();
    }

    @Override
    public void initData(ProductResp sku) {
        if (sku == null) {
            return;
        }
        this.mSku = sku;
        // A putaway of 2 returns before buyNum is recomputed; the quantity shows 0, both stepper
        // icons turn gray and the button reads as off shelf.
        if(sku.putaway==2){
            tvBuyNum.setText("0");
            tvShopping.setText("已下架");
            tvShopping.setBackgroundColor(Color.parseColor("#aaaaaa"));
            ivSub.setBackgroundResource(Drawables.sub_gray_img);
            ivAdd.setBackgroundResource(Drawables.add_gray_img);
            if(isExchange){
                AppUtils.showBottomToast("找不到对应商品，请联系客服");
            }
            return;
        }


        // The starting quantity is the larger of the step and the minimum, for example multiple 2
        // and minimum 5 start at 5.
        buyNum = Math.max(sku.buyMultiple, sku.purchaseMinimum);
        tvBuyNum.setText(String.valueOf(buyNum));

        checkImgState(buyNum);

        // A putaway other than 1 or a sold-out product grays both icons after checkImgState,
        // undoing the colours it set.
        if (sku.putaway != 1 || sku.isSaleOut) {
            ivSub.setBackgroundResource(Drawables.sub_gray_img);
            ivAdd.setBackgroundResource(Drawables.add_gray_img);

            // putaway 0 shows the off-shelf label and a quantity of 0; a sold-out product keeps
            // its quantity and shows the restocking label.
            if (sku.putaway == 0 || sku.isSaleOut) {
                if (sku.putaway== 0) {
                    tvShopping.setText("已下架");
                    tvBuyNum.setText("0");
                    if(isExchange){
                        AppUtils.showBottomToast("找不到对应商品，请联系客服");
                    }
                } else {
                    tvShopping.setText("补货中");
                    if(isExchange){
                        AppUtils.showBottomToast("找不到对应商品，请联系客服");
                    }
                }
                tvShopping.setBackgroundColor(Color.parseColor("#aaaaaa"));
            }
        } else {
            // Only here does the button get the active label and gradient background.
            tvShopping.setText("加入购物车");
            tvShopping.setBackgroundResource(DrawableIds.btn_gradient_orange_red_shape);
        }
    }



    @Override
    protected void onMsgReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The updatePageCart key refreshes the amount line, and refreshProduct reloads the product
        // by the stored skuId.
        if (bundle.containsKey("updatePageCart")) {
            setAmount();
        }

        if (bundle.containsKey("refreshProduct")) {
           mPresenter.getDetail(skuId);
        }
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter();
    }

    @Override
    public void showInterfaceVerification(NetworkFailure networkFailure) {
        // That one failure type opens the cart-full dialog; any other failure shows its detail
        // text as a toast.
        if("10131030".equals(networkFailure.type)) {
           new CartFullDialog(this).show();
        } else {
            AppUtils.showBottomToast(networkFailure.detail);
        }
    }

    @Override
    protected void verifySuccess() {
        super.verifySuccess();
        // A reload follows a successful verification, using the skuId kept from the bundle.
        mPresenter.getDetail(skuId);
    }

    @Override
    public void setAmount(String amount) {
        String value = "";
        // An empty or null amount shows as ¥0.00.
        if (TextUtils.isEmpty(amount)) {
            value = "¥0.00";
        } else {
            value = amount;
        }
        tvPrice.setText(String.format("%s", value));
    }

    @Override
    public void loadFail() {
        // Only the cart button is grayed; its label and the stepper are left as they are.
        tvShopping.setBackgroundColor(Color.parseColor("#aaaaaa"));
    }

    @Override
    protected void maskLayerClick() {
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    @Override
    public void setList(List<ProductDetailAdapterModel> list) {
        // Both references are replaced together so span lookups and the adapter see the same
        // items.
        mList = list;
        adapter.setData(list);
    }

    /**
     * Applies the same floor and 199 default cap as the add and subtract handlers, so a red icon
     * means the next step would be accepted. mSku must already be set, or the field reads fail.
     */
    private void checkImgState(int amount) {
        int minAmount = mSku.purchaseMinimum> 1 ? mSku.purchaseMinimum: (mSku.buyMultiple > 0 ? mSku.buyMultiple : 1);
        if ((amount - mSku.buyMultiple) < minAmount) {
            ivSub.setBackgroundResource(Drawables.sub_gray_img);
        } else {
            ivSub.setBackgroundResource(Drawables.sub_red_img);
        }
        int maxAmount = mSku.purchaseMaximum<= 0 ? 199 : mSku.purchaseMaximum;
        if ((amount + mSku.buyMultiple) > maxAmount) {
            ivAdd.setBackgroundResource(Drawables.add_gray_img);
        } else {
            ivAdd.setBackgroundResource(Drawables.add_red_img);
        }
    }

    @Override
    public void showDlgTip(SpannableString spannableString) {
        AppUtils.showSpannableDialog(this, spannableString);
    }

    @Override
    public void call(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void toPay() {
        new CartFullDialog(this).show();
    }

    /**
     * Does nothing until a product has been loaded.
     */
    public void anim() {
        if (mSku == null) {
            return;
        }
        animation(mSku.image);
    }


    /**
     * CALL_PHONE must be granted before the call dialog can appear.
     */
    @PermissionRequired(permission = Manifest.permission.CALL_PHONE, rationales = 1004, rejects = 1005)
    private void checkPermission(final String number) {
        // Builds a join point from the static part set up in the static block, then hands a
        // closure with this activity, the number and the join point to the permission aspect.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, number);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionClosure(new Object[]{this, number, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Fills ajc$tjp_0 once per class load, describing checkPermission as taking one String and
        // returning void.
        Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.business_home.detail.productdetail.ProductDetailActivity", "java.lang.String", "", "",
                        "void"), 0);
    }

    /**
     * Asks the user to confirm calling the merchant at that number; only confirming hands the
     * number to the presenter's call, and cancelling does nothing.
     */
    static final void checkPermission_aroundBody0(final ProductDetailActivity activity, final String number, JoinPoint joinPoint) {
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




}
