/*
 * Each test logs in, builds an older list or detail screen from a Bundle of extras with open, and
 * waits until the screen's answers from StandInServer have filled it. It then checks what the rows
 * show, or what StandInServer's cart state holds after a purchase. loaded is the shared wait: it
 * returns the RecyclerView only once its adapter reports exactly the expected number of items, so
 * the row and texts reads that follow see a filled list. Flows that lead to another screen pick it
 * up with next after the click, and idle or settle run between steps so that taps and dialogs have
 * taken effect before the assertions.
 */
package com.ixvoro.android.dianjia.view.product;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.view.manager.OldScreens;
import com.ixvoro.android.dianjia.view.product.detail.BusinessCertificationActivity;
import com.ixvoro.android.dianjia.view.product.detail.NewProductDetailActivity;
import com.ixvoro.android.dianjia.view.product.detail.SetMealDetailsActivity;
import com.ixvoro.android.dianjia.view.product.list.OrderRebateActivity;
import com.ixvoro.android.dianjia.view.product.list.ProductsGridActivity;
import com.ixvoro.android.dianjia.view.product.list.SameActiveProductsActivity;
import com.ixvoro.business_home.ProductDetailTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubs.server.CartHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older product lists and the package detail, opened with the extras the older cart, product
 * detail and home build: a promotion's products under its rule, an order rebate's products (from
 * the product detail's promotion sheet), a direct-delivery supplier's
 * products, a home recommendation's products, a package bought with a chosen add-on, and a
 * direct supplier's certification.
 */
public class ProductListsTest extends OldScreens {

    /**
     * Returns the list only when its item count equals count exactly, so a list that loads more or
     * fewer items than expected makes waitFor fail instead of passing early.
     */
    private static RecyclerView loaded(android.app.Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // The adapter is checked for null first because it may not be set yet when the screen
        // opens, and asking it for a count would then throw.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void aPromotionListsItsProductsUnderItsRule() throws Exception {
        login();
        Bundle active = new Bundle();
        // The promotion is picked by ActiveId 501 with RangeType 0, and the expected item count of
        // 3 comes from that promotion's products on StandInServer.
        active.putLong("ActiveId", 501);
        active.putString("ActiveName", "饮料满减");
        active.putInt("RangeType", 0);
        RecyclerView list = loaded(open(SameActiveProductsActivity.class, active), R.id.recyclerView, 3);
        settle();
        // The first row carries the promotion's rule in tvHint, so the rule text is read from row
        // 0 rather than from the toolbar.
        assertEquals("满100减10", ((TextView) row(list, 0).findViewById(R.id.tvHint)).getText().toString());
    }

    @Test
    public void anOrderRebateFromTheProductDetailListsItsProductsUnderItsRule() throws Exception {
        login();
        Bundle product = new Bundle();
        product.putString("ProductRequest", "{\"skuId\":1001}");
        NewProductDetailActivity detail = open(NewProductDetailActivity.class, product);
        RecyclerView content = detail.findViewById(R.id.rv_content);
        // Any number of rows is accepted here, because the product detail's sections are not fixed
        // by this test.
        waitFor(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0);
        settle();
        View more = null;
        // Scans rows from the top until one holds the check-more link, since its position depends
        // on which sections the detail shows; the loop stops only when such a row is found.
        for (int i = 0; more == null; i++) {
            more = row(content, i).findViewById(R.id.product_detail_adapter_check_more);
        }
        more.performClick();
        idle();
        ViewGroup actives = detail.findViewById(R.id.ll_active_container);
        // The sheet that the link opens lists exactly one promotion for SKU 1001, and it is tagged
        // as a rebate.
        assertEquals(1, actives.getChildCount());
        assertEquals("满返", ((TextView) actives.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        actives.getChildAt(0).findViewById(R.id.ll_root).performClick();

        OrderRebateActivity rebate = (OrderRebateActivity) next();
        // Four adapter items but only three product names: item 0 is the rule hint row read
        // through tv_hint, so texts over R.id.content returns just the product rows.
        RecyclerView list = loaded(rebate, R.id.rv_skus, 4);
        assertEquals("订单返利", ((Toolbar) rebate.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("满200返5元券", ((TextView) row(list, 0).findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(Arrays.asList("金龙鱼花生油5L", "金龙鱼东北大米10kg", "奥利奥原味夹心饼干388g"), texts(list, R.id.content));
    }

    @Test
    public void aSupplierListsItsDirectDeliveryProducts() throws Exception {
        login();
        Bundle supplier = new Bundle();
        supplier.putString("supplierCode", "S02");
        supplier.putString("supplierName", "饮品直供");
        // The same OrderRebateActivity serves a supplier when it is given supplierCode and
        // supplierName instead of the promotion sheet's extras, and its toolbar then shows the
        // name that was passed.
        OrderRebateActivity screen = open(OrderRebateActivity.class, supplier);
        loaded(screen, R.id.rv_skus, 2);
        settle();
        assertEquals("饮品直供", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void aHomeRecommendationListsItsProducts() throws Exception {
        login();
        Bundle recommendation = new Bundle();
        recommendation.putString("promoteType", "");
        recommendation.putString("title", "常购清单");
        // The list counts as loaded only when the recommendation returns three items.
        loaded(open(ProductsGridActivity.class, recommendation), R.id.recylerView, 3);
    }

    @Test
    public void aPackageIsBoughtWithAChosenAddOn() throws Exception {
        login();
        Bundle pack = new Bundle();
        pack.putString("packageCode", "P01");
        SetMealDetailsActivity screen = open(SetMealDetailsActivity.class, pack);
        // The package screen lists four items for P01, and row 2 is the add-on whose checkbox is
        // tapped.
        RecyclerView list = loaded(screen, R.id.rv_content, 4);
        settle();
        row(list, 2).findViewById(R.id.ll_checkbox).performClick();
        idle();
        screen.findViewById(R.id.tv_shopping).performClick();
        // The purchase is confirmed through StandInServer's package lines under the member's key
        // 10001, not through anything on screen.
        waitFor(() -> StandInServer.state().cart.packages.containsKey(10001L));
        List<CartHandlers.PackageLine> lines = StandInServer.state().cart.packages.get(10001L);
        assertEquals("P01", lines.get(0).packageCode);
        // Only SKU 1003, the add-on tapped in row 2, is sent as chosen, with one set of the
        // package.
        assertEquals(Arrays.asList(1003L), lines.get(0).skuIds);
        assertEquals(1, lines.get(0).num);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void aDirectSuppliersCertificationShowsItsContact() throws Exception {
        login();
        Bundle supplier = new Bundle();
        supplier.putString("supplierCode", "S02");
        BusinessCertificationActivity screen = open(BusinessCertificationActivity.class, supplier);
        TextView name = screen.findViewById(R.id.tv_supplier_name);
        waitFor(() -> "饮品直供有限公司".equals(name.getText().toString()));
        // The phone number comes from the supplier's phoneNumber field on StandInServer, the field
        // that the next test removes.
        assertEquals("01000000002", ((TextView) screen.findViewById(R.id.tv_supplier_tel)).getText().toString());
        // on a phone it shows its own texts alone (the newer screen's, in the same layout, stay empty)
        idleFor(100);
        // The decor view's texts are compared in order, so an extra visible text or a reordered
        // field fails the assertion.
        assertEquals(Arrays.asList("营业执照", "饮品直供有限公司", "01000000002", ProductDetailTest.DIRECT_NOTE),
                OnScreen.shownTexts(screen.getWindow().getDecorView()));
    }

    @Test
    public void aSupplierWithoutAPhoneOffersNoCall() throws Exception {
        login();
        // Every supplier in StandInServer's home state loses its phoneNumber before the screen
        // opens, so S02 arrives without a number.
        for (com.google.gson.JsonObject supplier : StandInServer.state().home.suppliers) {
            supplier.remove("phoneNumber");
        }
        // CALL_PHONE is granted up front, so a missing dialog can only come from the missing
        // number and not from a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Bundle supplier = new Bundle();
        supplier.putString("supplierCode", "S02");
        BusinessCertificationActivity screen = open(BusinessCertificationActivity.class, supplier);
        TextView name = screen.findViewById(R.id.tv_supplier_name);
        waitFor(() -> "饮品直供有限公司".equals(name.getText().toString()));
        screen.findViewById(R.id.tv_supplier_tel).performClick();
        // No dialog_title in the decor view means the tap on the phone field opened no call
        // dialog.
        assertNull(screen.getWindow().getDecorView().findViewById(R.id.dialog_title));
    }
}
