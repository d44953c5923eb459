/*
 * Opens product detail, package detail and supplier certification by route, with the bundle extras
 * the lists pass, then drives them as a user would. The tests step the quantity and add to the
 * cart, check sold-out and promotion states, and call a direct supplier through the permission
 * proxy and a confirm dialog. They also add a package with its chosen SKUs. Results are checked
 * against the server's cart, package and catalogue state, which freshStateAndUser resets before
 * each test.
 */
package com.ixvoro.business_home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.business_home.detail.businesscertification.BusinessCertificationActivity;
import com.ixvoro.business_home.detail.packagedetail.PackageDetailActivity;
import com.ixvoro.business_home.detail.productdetail.ProductDetailActivity;
import com.ixvoro.business_home.rebate.OrderRebateActivity;
import com.ixvoro.toolbox.permission.PermissionProxyActivity;
import com.youth.banner.view.ImageWithMarkerView;

import com.ixvoro.msgbus.page.ActivityStack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.CartHandlers;
import stubs.server.Catalogue;
import stubs.server.Reply;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ixvoro.android.dianjia.host.OnScreen.shown;
import static com.ixvoro.android.dianjia.host.OnScreen.shownTexts;
import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product detail, package detail and supplier certification, from their routes with the extras the
 * lists pass.
 */
public class ProductDetailTest extends HomeScreens {

    /**
     * skuId and source are the extras the route passes; the product's name showing signals that
     * the SKU has loaded.
     */
    private static ProductDetailActivity detail(long skuId, String name) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putLong("skuId", skuId);
        bundle.putString("source", "首页");
        ProductDetailActivity detail = open("/home/detail/productdetail", bundle);
        await(() -> shows(detail, name));
        settle();
        return detail;
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void productDetail_showsTheSku_stepsTheQuantity_andAddsItToTheCart() throws Exception {
        ProductDetailActivity detail = detail(1001, "金龙鱼花生油5L");
        // on the phone, the banner's shown page holds the product's picture at a picture's height (not the dots' strip)
        await(() -> {
            ViewPager pages = view(onScreen(detail).findViewById(R.id.view_product_detail_banner), ViewPager.class);
            boolean seen = false;
            for (int i = 0; i < pages.getChildCount(); i++) {
                ImageView each = ((ImageWithMarkerView) pages.getChildAt(i)).getImageView();
                seen |= shown(each) && each.getDrawable() != null && each.getHeight() > each.getWidth() / 2;
            }
            return seen;
        });
        // the promotions' block opens their pop-up: a promotion there opens its goods, and the pop-up closes
        tap(scrolledIn(detail, R.id.activity_product_detail_rv_content, "满200返5元券", R.id.view_product_detail_promotion_ll_more));
        PopupWindow promotions = shadowOf(app()).getLatestPopupWindow();
        assertTrue(promotions.isShowing());
        assertNotNull(find(promotions.getContentView(), "满200返5元券"));
        tap(promotions.getContentView().findViewById(R.id.view_product_active_item_ll_active));
        // nextScreen() only reads the started intent, so the popup still belongs to this screen
        // and is closed next.
        assertEquals(OrderRebateActivity.class.getName(), nextScreen());
        tap(promotions.getContentView().findViewById(R.id.view_promotion_ll_active_close));
        assertFalse(promotions.isShowing());
        TextView count = detail.findViewById(R.id.activity_product_detail_buy_num_text);
        // The quantity starts at 1, and one plus makes it 2, the number the cart line must carry.
        assertEquals("1", count.getText().toString());
        click(detail.findViewById(R.id.activity_product_detail_rl_add));
        assertEquals("2", count.getText().toString());
        click(detail.findViewById(R.id.activity_product_detail_tv_shopping));
        idleFor(600);
        await(() -> cart().size() == 1);
        assertEquals(1001, cart().get(0).skuId);
        assertEquals(2, cart().get(0).num);
    }

    @Test
    public void productDetail_offShelfAndSoldOut_cannotBeAdded() throws Exception {
        ProductDetailActivity soldOut = detail(1002, "福临门大豆油5L");
        TextView button = soldOut.findViewById(R.id.activity_product_detail_tv_shopping);
        // For this SKU the shopping button's text changes once the detail loads, so the test waits
        // for it before tapping.
        await(() -> "补货中".equals(button.getText().toString()));
        click(button);
        idleFor(600);
        // Settling after the tap gives any add-to-cart call time to reach the server before the
        // empty cart is asserted.
        settle();
        assertTrue(cart().isEmpty());
    }

    /** A SKU on a promotion that ends in an hour, by the server's clock. */
    public static class PromotionSku extends Catalogue.Sku {
        /**
         * These fields extend the catalogue SKU, so the server's reply for it carries a promotion
         * price and an end time.
         */
        public int isNewActiveSku = 1;
        public String promotionPrice = "99.00";
        public long currentTime = System.currentTimeMillis();
        /**
         * The end lies 60 * 60 * 1000 = 3,600,000 ms after currentTime, so the countdown has an
         * hour to run and keeps ticking throughout the test.
         */
        public long promotionEndTime = currentTime + 60 * 60 * 1000;
    }

    @Test
    public void leavingAProductOnPromotion_stopsItsCountdown() throws Exception {
        List<Catalogue.Sku> skus = StandInServer.state().catalogue.skus;
        Catalogue.Sku oil = StandInServer.state().catalogue.sku(1001);
        // The seeded SKU is copied through JSON into a PromotionSku, which keeps its fields and
        // adds the promotion ones, and it replaces the original at the same index.
        skus.set(skus.indexOf(oil), Reply.GSON.fromJson(Reply.GSON.toJson(oil), PromotionSku.class));
        Bundle bundle = new Bundle();
        bundle.putLong("skuId", 1001);
        ActivityStack.getInstance().navigate("/home/detail/productdetail", bundle);
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The controller is built straight from the started intent, so the test can later pause,
        // stop and destroy this screen.
        ActivityController<ProductDetailActivity> page =
                Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        await(() -> shows(page.get(), "99.00"));
        TextView seconds = laidOut(page.get().getWindow().getDecorView()).findViewById(R.id.view_product_detail_sku_tv_sec);
        await(() -> seconds.getText().length() > 0);
        settle();

        // The seconds text is read after destroy and compared after 3000 ms of idle time; a
        // countdown still running would have changed it.
        page.pause().stop().destroy();
        String left = seconds.getText().toString();
        idleFor(3000);
        assertEquals(left, seconds.getText().toString());
    }

    /** What a direct supplier's certification says of its goods. */
    public static final String DIRECT_NOTE = "直配商品不支持全场促销活动，不支持优惠券抵用,不支持余额支付；商品由第三方供应商直接配送，不支持在线售后服务，任何问题，可联系第三方供应商客服电话进行咨询。";

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void directDeliverySku_callsItsSupplier_andShowsItsCertification() throws Exception {
        ProductDetailActivity detail = detail(1005, "饮品直供");
        // CALL_PHONE is granted so the number tap gets past the permission step; next() builds the
        // screen that the tap starts first.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(find(laidOut(detail.getWindow().getDecorView()), "01000000002"));
        next();
        click(detail.getWindow().getDecorView().findViewById(R.id.dialog_ok));
        // Confirming the dialog starts an ACTION_CALL intent whose tel: URI holds the number
        // shown.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01000000002", call.getDataString());

        click(laidOut(detail.getWindow().getDecorView()).findViewById(R.id.view_product_detail_supplier_tv_certification));
        BusinessCertificationActivity certification = (BusinessCertificationActivity) next();
        // on a phone it shows its own texts alone (the older screen's, in the same layout, stay empty)
        View screen = certification.getWindow().getDecorView();
        await(() -> shownTexts(screen).contains("饮品直供有限公司"));
        // shownTexts lists only the visible texts in order, so exactly these four must appear,
        // with nothing from the layout's other fields.
        assertEquals(Arrays.asList("营业执照", "饮品直供有限公司", "01000000002", DIRECT_NOTE), shownTexts(screen));
    }

    @Test
    public void supplierCall_whosePermissionRequestTheSystemInterrupts_isNotOffered() throws Exception {
        ProductDetailActivity detail = detail(1005, "饮品直供");
        click(find(laidOut(detail.getWindow().getDecorView()), "01000000002"));
        // Without a granted permission, the number tap starts PermissionProxyActivity.
        PermissionProxyActivity proxy = (PermissionProxyActivity) next();
        // an interrupted request comes back with empty arrays
        proxy.onRequestPermissionsResult(100, new String[0], new int[0]);
        settle();
        // The proxy finishes and no dialog_ok view is added, so no call is offered.
        assertTrue(proxy.isFinishing());
        assertNull(detail.getWindow().getDecorView().findViewById(R.id.dialog_ok));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void packageDetail_addsThePackageWithTheChosenSkus_andAnUnknownPackageSaysSo() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("packageCode", "P01");
        PackageDetailActivity pack = open("/home/detail/packagedetail", bundle);
        await(() -> shows(pack, "金龙鱼东北大米10kg"));
        settle();
        // Ticks the checkbox in this product's row, which puts that SKU into the chosen set sent
        // with the package.
        tap(scrolledIn(pack, R.id.activity_product_detail_rv_content, "奥利奥原味夹心饼干388g", R.id.package_detail_sku_item_ll_checkbox));
        click(pack.findViewById(R.id.activity_product_detail_tv_shopping));
        // packages maps members to their package lines; getOrDefault keeps the poll from failing
        // before the member has any.
        await(() -> !StandInServer.state().cart.packages.getOrDefault(MEMBER, Collections.emptyList()).isEmpty());
        CartHandlers.PackageLine added = StandInServer.state().cart.packages.get(MEMBER).get(0);
        assertEquals("P01", added.packageCode);
        // Only the ticked SKU, 1008, is expected in skuIds.
        assertEquals(Arrays.asList(1008L), added.skuIds);

        // The same bundle is reused with an unknown code; a single item in the list is what the
        // screen shows for a package that cannot be found.
        bundle.putString("packageCode", "P99");
        PackageDetailActivity none = open("/home/detail/packagedetail", bundle);
        RecyclerView rows = none.findViewById(R.id.activity_product_detail_rv_content);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void packageDetail_withoutAPackage_keepsItsCountOnPlus() throws Exception {
        // An empty bundle carries no packageCode, and pressing plus must then leave the count at
        // 1.
        PackageDetailActivity pack = open("/home/detail/packagedetail", new Bundle());
        settle();
        click(pack.findViewById(R.id.activity_product_detail_rl_add));
        assertEquals("1", ((TextView) pack.findViewById(R.id.activity_product_detail_buy_num_text)).getText().toString());
    }
}
